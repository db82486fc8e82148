/*
 * Part of the stand-in for Outlook (see README): a task.
 */
package stub.outlook;

/**
 * A task (olTask).
 */
public class TaskItem extends RecipientItem {
    public TaskItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }
}
