/*
 * Part of the stand-in for Outlook (see README): a changed or deleted occurrence.
 */
package stub.outlook;

import stub.Var;

/**
 * An exception of a recurring series (olException): the original start of the occurrence and the
 * appointment it was changed to, none when it was deleted.
 */
public class RecurrenceException extends OutlookObject {
    final double originalDate;
    /** The changed occurrence; null for a deleted one. */
    final AppointmentItem appointment;

    RecurrenceException(RecurrencePattern pattern, double originalDate, AppointmentItem appointment) {
        super(pattern.application, 30, pattern);
        this.originalDate = originalDate;
        this.appointment = appointment;
    }

    /** The same exception, for the pattern of a copy of the series. */
    RecurrenceException copyFor(RecurrencePattern pattern, AppointmentItem series) {
        AppointmentItem copy = null;
        if (appointment != null) {
            copy = (AppointmentItem) appointment.duplicate();
            copy.series = series;
        }
        return new RecurrenceException(pattern, originalDate, copy);
    }

    public Var OriginalDate() {
        return Var.date(originalDate);
    }

    public boolean Deleted() {
        return appointment == null;
    }

    /** The changed occurrence; a deleted one no longer exists. */
    public AppointmentItem AppointmentItem() {
        if (appointment == null) {
            throw failed("You changed one of the recurrences of this item, and this instance no longer exists.");
        }
        return appointment;
    }

    public ItemProperties ItemProperties() {
        return AppointmentItem().ItemProperties();
    }
}
