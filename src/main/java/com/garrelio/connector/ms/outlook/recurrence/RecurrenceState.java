package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.util.AbstractType;

/**
 * Enumeration of recurrence states, indicating what type of appointment an object represents.
 * 
 */
public class RecurrenceState extends AbstractType {

    /**
     * The Appointment represents a non-recurring Appointment.
     */
    public static final RecurrenceState NOT_RECURRING = new RecurrenceState(0);
    /**
     * The Appointment represents the recurrence pattern (a master calendar entry for a set of recurring appointments, or a recurring series).
     */
    public static final RecurrenceState MASTER = new RecurrenceState(1);
    /**
     * The Appointment represents an appointment within the recurring series, not the master itself.
     */
    public static final RecurrenceState OCCURRENCE = new RecurrenceState(2);
    /**
     * The Appointment represents an exception to an appointment in the recurring series.
     */
    public static final RecurrenceState EXCEPTION = new RecurrenceState(3);

    /**
     * Creates a new instance.
     * 
     * @param typeValue
     *            Internal type value.
     */
    private RecurrenceState(int typeValue) {
        // The constructor is private, so the four constants above are the only instances and
        // getById can only return one of them or null.
        super(typeValue);
    }

    /**
     * Get the enum instance matching the specified type value.
     * 
     * @param typeValue the enum's Outlook type value
     * @return The matching enum instance. <code>null</code> if there is no matching instance for the specified type value.
     */
    public static RecurrenceState getById(int typeValue) {
        // Only the values 0 to 3 are mapped. Any other value returns null, so a caller converting
        // a COM value must handle a missing state.
        if (NOT_RECURRING.mTypeValue == typeValue) {
            return NOT_RECURRING;
        } else if (MASTER.mTypeValue == typeValue) {
            return MASTER;
        } else if (OCCURRENCE.mTypeValue == typeValue) {
            return OCCURRENCE;
        } else if (EXCEPTION.mTypeValue == typeValue) {
            return EXCEPTION;
        } else {
            return null;
        }
    }

    /**
     * @return Returns <code>true</code> if the Appointment represents a non-recurring Appointment, returns <code>false</code> otherwise.
     */
    public boolean isNotRecurring() {
        // Each is* check compares against one constant, so at most one of the four returns true
        // for a given instance.
        return AbstractType.equals(this, NOT_RECURRING);
    }

    /**
     * @return Returns <code>true</code> if the Appointment represents the recurrence pattern (a master calendar entry for a set of recurring appointments,
     *         or a recurring series), returns <code>false</code> otherwise
     */
    public boolean isMaster() {
        return AbstractType.equals(this, MASTER);
    }

    /**
     * @return Returns <code>true</code> if the Appointment represents an appointment within the recurring series, not the master itself, returns
     *         <code>false</code> otherwise
     */
    public boolean isOccurrence() {
        return AbstractType.equals(this, OCCURRENCE);
    }

    /**
     * @return Returns <code>true</code> if the Appointment represents an exception to an appointment in the recurring series, returns <code>false</code>
     *         otherwise.
     */
    public boolean isException() {
        return AbstractType.equals(this, EXCEPTION);
    }

}
