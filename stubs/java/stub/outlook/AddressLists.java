/*
 * Part of the stand-in for Outlook (see README): the address book.
 */
package stub.outlook;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import stub.Var;

/**
 * The address lists of the session (olAddressLists): Contacts, whose entries follow the contact
 * items that have an e-mail address, and the Personal Address Book, whose entries are added to it.
 */
public class AddressLists extends OutlookObject {
    /** The UID of the contacts address book provider, which starts the IDs of its entries. */
    final String contactsUid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    final List<AddressList> lists;

    AddressLists(Application application) {
        super(application, 20, null);
        lists = Arrays.asList(new AddressList(this, "Contacts", 1, true), new AddressList(this, "Personal Address Book", 2, false));
    }

    public Object Parent() {
        return Session();
    }

    public int Count() {
        return lists.size();
    }

    /** The list at a one-based index, or the one of the given name. */
    public AddressList Item(Var index) {
        return item(lists, index, "Name");
    }

    /** The first entry of any list whose name or address is the given text; null when none is. */
    AddressEntry find(String nameOrAddress) {
        for (AddressList list : lists) {
            for (AddressEntry entry : list.entries()) {
                if (entry.Name().equalsIgnoreCase(nameOrAddress) || entry.Address().equalsIgnoreCase(nameOrAddress)) {
                    return entry;
                }
            }
        }
        return null;
    }
}
