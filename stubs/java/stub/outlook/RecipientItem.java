/*
 * Part of the stand-in for Outlook (see README): an item with recipients.
 */
package stub.outlook;

/**
 * An item that has recipients: mail, appointments, meetings, tasks, task requests and journal
 * entries.
 */
public class RecipientItem extends StandardItem {
    Recipients recipients = new Recipients(application, this);

    public RecipientItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }

    protected void copyState(Item from) {
        super.copyState(from);
        recipients = ((RecipientItem) from).recipients.copyFor(this);
    }

    public Recipients Recipients() {
        return recipients;
    }
}
