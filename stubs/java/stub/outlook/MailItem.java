/*
 * Part of the stand-in for Outlook (see README): a mail message.
 */
package stub.outlook;

/**
 * A mail message (olMail).
 */
public class MailItem extends RecipientItem {
    public MailItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }
}
