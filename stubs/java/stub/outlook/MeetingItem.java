/*
 * Part of the stand-in for Outlook (see README): a meeting request, cancellation or response.
 */
package stub.outlook;

/**
 * A meeting request, cancellation or response (olMeetingRequest and the others).
 */
public class MeetingItem extends RecipientItem {
    public MeetingItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }
}
