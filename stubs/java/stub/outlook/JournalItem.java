/*
 * Part of the stand-in for Outlook (see README): a journal entry.
 */
package stub.outlook;

/**
 * A journal entry (olJournal).
 */
public class JournalItem extends RecipientItem {
    public JournalItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }
}
