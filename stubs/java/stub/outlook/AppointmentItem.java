/*
 * Part of the stand-in for Outlook (see README): an appointment.
 */
package stub.outlook;

/**
 * An appointment (olAppointment).
 */
public class AppointmentItem extends RecipientItem {
    public AppointmentItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
    }
}
