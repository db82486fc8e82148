package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;

import java.util.Date;

/**
 * Represents a scheduled meeting occurrence, which is different from the series pattern (for example, the time or the location has been changed).
 * 
 */
public class RecurrenceException {
    /** The associated COM object. */
    private Dispatch comObject;

    /**
     * Create a new instance.
     * 
     * @param obj
     *            The associated COM object.
     */
    public RecurrenceException(Dispatch obj) {
        this.comObject = obj;
    }

    /**
     * Gets the AppointmentItem that describes the appointment for the occurrence.
     * 
     * @return The appointment.
     */
    public OutlookAppointment getAppointmentItem() {
        Dispatch item;
        // When COM gives no appointment dispatch this returns null, so callers must check before
        // using the result.
        if ((item = comObject.invokeGetter("AppointmentItem").getDispatch()) == null) {
            return null;
        } else {
            return new OutlookAppointment(item);
        }
    }

    /**
     * Returns a value that indicates if an exception represents a deleted occurrence.
     * 
     * @return true if the exception represents a removed occurrence from the series; otherwise, false.
     */
    public boolean isDeleted() {
        return comObject.invokeGetter("Deleted").getBoolean();
    }

    /**
     * Returns the original date of the occurrence that has an exception.
     * 
     * @return The original date of the occurrence that has an exception.
     */
    public Date getOriginalDate() {
        // This is the date the occurrence held in the series pattern. It identifies which
        // occurrence the exception stands for, even after the occurrence was moved or deleted.
        return comObject.invokeGetter("OriginalDate").getDate();
    }

    /**
     * Gets the ItemProperties collection of the associated RecurrenceException object.
     * 
     * @return The properties collection.
     */
    public ItemPropertiesCollection getItemProperties() {
        Dispatch item;
        // When COM gives no properties dispatch this returns null instead of an empty collection.
        if ((item = comObject.invokeGetter("ItemProperties").getDispatch()) == null) {
            return null;
        } else {
            return new ItemPropertiesCollection(item);
        }
    }
}
