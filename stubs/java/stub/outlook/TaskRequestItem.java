/*
 * Part of the stand-in for Outlook (see README): a task request or its update, accept or decline.
 */
package stub.outlook;

/**
 * A task request or its update, accept or decline (olTaskRequest and the others). It carries the
 * task it is about: its subject, body and the other properties they share.
 */
public class TaskRequestItem extends RecipientItem {
    /** The properties of the task the request carries. */
    private static final String[] TASK = {"Subject", "Body", "Categories", "Importance", "Sensitivity",
        "BillingInformation", "Companies", "Mileage"};

    /** The entry ID of the task added to the Tasks folder; empty until one is. */
    private String taskId = "";

    public TaskRequestItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }

    protected void copyState(Item from) {
        super.copyState(from);
        taskId = ((TaskRequestItem) from).taskId;
    }

    /**
     * The task the request is about: the one added to the Tasks folder, when it is there still;
     * otherwise a new task holding the request's task properties, saved there when asked.
     */
    public Item GetAssociatedTask(boolean addToTaskList) {
        Folder tasks = Session().GetDefaultFolder(13);
        for (Item item : tasks.items) {
            if (item.entryId.equals(taskId)) return item.open();
        }
        Item task = create(application, tasks, "IPM.Task");
        for (String name : TASK) {
            task.prop(name, prop(name));
        }
        if (addToTaskList) {
            task.Save();
            taskId = task.entryId;
        }
        return task;
    }
}
