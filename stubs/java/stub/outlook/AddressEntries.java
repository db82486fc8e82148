/*
 * Part of the stand-in for Outlook (see README): the entries of an address list.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stub.Var;

/**
 * The entries of an address list, or the members of a personal distribution list
 * (olAddressEntries): counted, read by index or name, read one after another and sorted.
 */
public class AddressEntries extends OutlookObject {
    private final AddressList list;
    /** The distribution list whose members these are; null for the entries of the list. */
    private final AddressEntry owner;
    private String sortProperty;
    /** The OlSortOrder: none 0, ascending 1, descending 2. */
    private int order;
    private int position = -1;

    AddressEntries(AddressList list, AddressEntry owner) {
        super((owner == null ? list : owner).application, 21, owner == null ? list : owner);
        this.list = list;
        this.owner = owner;
    }

    /** The entries in this collection's order. */
    private List<AddressEntry> entries() {
        List<AddressEntry> entries = new ArrayList<AddressEntry>(owner == null ? list.entries() : owner.members);
        if (order != 0) {
            Collections.sort(entries, new Comparator<AddressEntry>() {
                public int compare(AddressEntry a, AddressEntry b) {
                    int result = a.read(sortProperty).compareToIgnoreCase(b.read(sortProperty));
                    return order == 2 ? -result : result;
                }
            });
        }
        return entries;
    }

    public int Count() {
        return entries().size();
    }

    /** The entry at a one-based index, or the one of the given name. */
    public AddressEntry Item(Var index) {
        return item(entries(), index, "Name");
    }

    /**
     * Adds an entry of the address type ("SMTP", ...) to a list that takes entries, or a member to
     * a distribution list; the type "MAPIPDL" makes a personal distribution list.
     */
    public AddressEntry Add(String type, String name, String address) {
        if (owner == null && list.IsReadOnly()) {
            throw failed("The address list is read-only.");
        }
        AddressEntry entry = new AddressEntry(application, list, null);
        entry.prop("Type", type);
        entry.prop("Name", name);
        entry.prop("Address", address);
        entry.container = owner == null ? list.added : owner.members;
        entry.container.add(entry);
        return entry;
    }

    /** Orders the entries by the property, in the OlSortOrder (ascending when none is given). */
    public void Sort(String property, Var order) {
        this.sortProperty = property.replace("[", "").replace("]", "").trim();
        this.order = order.isMissing() ? 1 : order.toInt();
        this.position = -1;
    }

    private AddressEntry at(int index) {
        List<AddressEntry> entries = entries();
        position = Math.max(-1, Math.min(index, entries.size()));
        return position >= 0 && position < entries.size() ? entries.get(position) : null;
    }

    public AddressEntry GetFirst() { return at(0); }
    public AddressEntry GetNext() { return at(position + 1); }
    public AddressEntry GetLast() { return at(entries().size() - 1); }
    public AddressEntry GetPrevious() { return at(position - 1); }
}
