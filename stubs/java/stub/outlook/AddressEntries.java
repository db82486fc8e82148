/*
 * Part of the stand-in for Outlook (see README): the entries of an address list.
 */
package stub.outlook;

import java.util.List;

import stub.Var;

/**
 * The entries of an address list (olAddressEntries).
 */
public class AddressEntries extends OutlookObject {
    private final AddressList list;

    AddressEntries(AddressList list) {
        super(list.application, 21, list);
        this.list = list;
    }

    public int Count() {
        return list.entries().size();
    }

    /** The entry at a one-based index, or the one of the given name. */
    public AddressEntry Item(Var index) {
        List<AddressEntry> entries = list.entries();
        if (index.type == Var.BSTR) {
            for (AddressEntry entry : entries) {
                if (entry.text("Name").equalsIgnoreCase(index.toText())) return entry;
            }
            throw failed("An object could not be found.");
        }
        int n = index.toInt();
        if (n < 1 || n > entries.size()) throw outOfBounds();
        return entries.get(n - 1);
    }

    /** Adds an entry of the address type ("SMTP", ...) to a list that takes entries. */
    public AddressEntry Add(String type, String name, String address) {
        if (list.IsReadOnly()) {
            throw failed("The address list is read-only.");
        }
        AddressEntry entry = new AddressEntry(application, list, null);
        entry.prop("Type", type);
        entry.prop("Name", name);
        entry.prop("Address", address);
        list.added.add(entry);
        return entry;
    }
}
