/*
 * Part of the stand-in for Outlook (see README): an address book entry.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

/**
 * An address entry (olAddressEntry). An entry of the Contacts list shows its contact's name and
 * first e-mail address, its ID holds the contact's entry ID at characters 72 to 119, and it cannot
 * be changed; an entry of type "MAPIPDL" is a personal distribution list with members.
 */
public class AddressEntry extends OutlookObject {
    final AddressList list;
    /** The contact the entry follows; null for an entry added to its list. */
    final ContactItem contact;
    /** The entries holding this one, from which Delete takes it; null for the others. */
    List<AddressEntry> container;
    /** The members of a personal distribution list. */
    final List<AddressEntry> members = new ArrayList<AddressEntry>();

    /** An entry of the list; with no list, a one-off entry of the address it is given. */
    AddressEntry(Application application, AddressList list, ContactItem contact) {
        super(application, 8, list);
        this.list = list;
        this.contact = contact;
        props("Name", "", "Address", "", "Type", "SMTP");
    }

    protected void changed(String name) {
        if (contact != null) throw failed("The address list is read-only.");
    }

    /** Reads a property as a caller does. */
    String read(String name) {
        return invoke(name, 2, new stub.Var[0]).toText();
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

    private boolean isList() {
        return Type().equalsIgnoreCase("MAPIPDL");
    }

    /** olPrivateDistList for a personal distribution list, olUser for the others. */
    public int DisplayType() {
        return isList() ? 5 : 0;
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

    /** Only the users of an Exchange server have a manager. */
    public AddressEntry Manager() {
        return null;
    }

    public AddressEntries Members() {
        return isList() ? new AddressEntries(list, this) : null;
    }

    public void Delete() {
        if (container == null) throw failed("The entry cannot be deleted.");
        container.remove(this);
        container = null;
    }

    /** The details dialog is modal: it is closed again when the call returns. */
    public void Details() {
    }

    /** The entry is written as it is set: nothing is left to post. */
    public void Update(boolean makePermanent, boolean refresh) {
    }

    /** The free/busy times are read from the calendar each time. */
    public void UpdateFreeBusy() {
    }

    /** The free/busy times of the session's calendar, as a recipient's FreeBusy gives them. */
    public String GetFreeBusy(double start, int minPerChar, boolean completeFormat) {
        return AppointmentItem.freeBusy(Session(), start, minPerChar, completeFormat);
    }
}
