/*
 * Part of the stand-in for Outlook (see README): an address list.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

/**
 * An address list (olAddressList).
 */
public class AddressList extends OutlookObject {
    private final AddressLists lists;
    private final int index;
    private final boolean followsContacts;
    /** The entries added to a list that does not follow the contacts. */
    final List<AddressEntry> added = new ArrayList<AddressEntry>();
    private final List<AddressEntry> contactEntries = new ArrayList<AddressEntry>();

    AddressList(AddressLists lists, String name, int index, boolean followsContacts) {
        super(lists.application, 7, lists);
        this.lists = lists;
        this.index = index;
        this.followsContacts = followsContacts;
        props("Name", name);
    }

    public String Name() {
        return text("Name");
    }

    public String ID() {
        return String.format("00000000%s%08X", lists.contactsUid, Integer.valueOf(index));
    }

    public int Index() {
        return index;
    }

    public boolean IsReadOnly() {
        return followsContacts;
    }

    public AddressEntries AddressEntries() {
        return new AddressEntries(this, null);
    }

    /** The entries: for Contacts, one per contact item with an e-mail address, kept while it is. */
    List<AddressEntry> entries() {
        if (!followsContacts) {
            return added;
        }
        List<AddressEntry> entries = new ArrayList<AddressEntry>();
        for (Item item : Session().GetDefaultFolder(10).items) {
            if (item instanceof ContactItem && item.text("Email1Address").length() > 0) {
                AddressEntry entry = null;
                for (AddressEntry known : contactEntries) {
                    if (known.contact == item) entry = known;
                }
                if (entry == null) {
                    entry = new AddressEntry(application, this, (ContactItem) item);
                    contactEntries.add(entry);
                }
                entries.add(entry);
            }
        }
        return entries;
    }

    String contactsUid() {
        return lists.contactsUid;
    }
}
