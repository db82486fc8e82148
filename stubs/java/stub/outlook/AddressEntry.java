/*
 * Part of the stand-in for Outlook (see README): an address book entry.
 */
package stub.outlook;

/**
 * An address entry (olAddressEntry). An entry of the Contacts list shows its contact's name and
 * first e-mail address, and its ID holds the contact's entry ID at characters 72 to 119.
 */
public class AddressEntry extends OutlookObject {
    private final AddressList list;
    /** The contact the entry follows; null for an entry added to its list. */
    final ContactItem contact;

    /** An entry of the list; with no list, a one-off entry of the address it is given. */
    AddressEntry(Application application, AddressList list, ContactItem contact) {
        super(application, 8, list);
        this.list = list;
        this.contact = contact;
        props("Name", "", "Address", "", "Type", "SMTP");
    }

    public String Name() {
        if (contact == null) return text("Name");
        String name = contact.text("Email1DisplayName");
        return name.length() > 0 ? name : contact.text("FullName");
    }

    public String Address() {
        return contact == null ? text("Address") : contact.text("Email1Address");
    }

    public String Type() {
        return contact == null ? text("Type") : contact.text("Email1AddressType");
    }

    /** olUser */
    public int DisplayType() {
        return 0;
    }

    public String ID() {
        if (contact != null) {
            return "00000000" + list.contactsUid() + "030000000400000000000000" + "18000000" + contact.entryId + "000000";
        }
        StringBuilder id = new StringBuilder(list == null ? "00000001" : "00000000" + list.contactsUid());
        for (char c : (Name() + "\0" + Type() + "\0" + Address()).toCharArray()) {
            id.append(String.format("%04X", Integer.valueOf(c)));
        }
        return id.toString();
    }
}
