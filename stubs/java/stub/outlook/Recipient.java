/*
 * Part of the stand-in for Outlook (see README): a recipient of an item.
 */
package stub.outlook;

import stub.Var;

/**
 * A recipient (olRecipient). It resolves to the address book entry of its name or address, or,
 * when its name is an e-mail address, to a one-off entry of that address.
 */
public class Recipient extends OutlookObject {
    private final Recipients recipients;
    private AddressEntry entry;

    Recipient(Recipients recipients, String name) {
        super(recipients.application, 4, recipients.parent);
        this.recipients = recipients;
        props("Name", name, "Type", recipients.parent instanceof TaskItem ? 2 : 1, "TrackingStatus", 0, "TrackingStatusTime", Var.date(Var.NO_DATE),
                "AutoResponse", "", "MeetingResponseStatus", 0);
    }

    Recipient copyFor(Recipients owner) {
        Recipient copy = new Recipient(owner, Name());
        copy.copyProps(this);
        copy.entry = entry;
        return copy;
    }

    public String Name() {
        return text("Name");
    }

    public boolean Resolved() {
        return entry != null;
    }

    public boolean Resolve() {
        if (entry == null) {
            entry = Session().AddressLists().find(Name());
            if (entry == null && Name().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                entry = new AddressEntry(application, null, null);
                entry.prop("Name", Name());
                entry.prop("Address", Name());
            }
        }
        return entry != null;
    }

    public AddressEntry AddressEntry() {
        return entry;
    }

    public String Address() {
        return entry == null ? "" : entry.Address();
    }

    public String EntryID() {
        return entry == null ? "" : entry.ID();
    }

    /** The display type of the entry it resolved to; olUser while unresolved. */
    public int DisplayType() {
        return entry == null ? 0 : entry.DisplayType();
    }

    public int Index() {
        return recipients.list.indexOf(this) + 1;
    }

    public void Delete() {
        recipients.list.remove(this);
    }

    /**
     * Free/busy for 30 days from the start date, from the appointments of the session's Calendar
     * folder, for any resolved recipient (the stand-in keeps the calendar of its own user only).
     */
    public String FreeBusy(double start, int minPerChar, Var completeFormat) {
        if (!Resolved()) throw failed("The recipient is not resolved.");
        return AppointmentItem.freeBusy(Session(), start, minPerChar, !completeFormat.isMissing() && completeFormat.toBoolean());
    }
}
