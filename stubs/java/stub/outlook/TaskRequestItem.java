/*
 * Part of the stand-in for Outlook (see README): a task request or its update, accept or decline.
 */
package stub.outlook;

/**
 * A task request or its update, accept or decline (olTaskRequest and the others).
 */
public class TaskRequestItem extends RecipientItem {
    public TaskRequestItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }
}
