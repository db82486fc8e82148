package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.util.AbstractType;

/**
 * Enumeration of recurrence pattern types for recurring items.
 * 
 */
public class RecurrenceType extends AbstractType {

    /** Indicates that appointments or tasks occur daily */
    public static final RecurrenceType RECURS_DAILY     = new RecurrenceType(0);
    /** Indicates that appointments or tasks occur weekly */
    public static final RecurrenceType RECURS_WEEKLY    = new RecurrenceType(1);
    /**
     * Indicates that appointments or tasks occur monthly by day of month (such as the 16th day of each month).
     */
    public static final RecurrenceType RECURS_MONTHLY   = new RecurrenceType(2);
    /**
     * Indicates that appointments or tasks occur monthly by specific weekday (such as the first Monday of every month).
     */
    public static final RecurrenceType RECURS_MONTH_NTH = new RecurrenceType(3);
    /** Indicates that appointments or tasks occur yearly by day of month (such as January 16). */
    public static final RecurrenceType RECURS_YEARLY    = new RecurrenceType(5);
    /**
     * Indicates that appointments or tasks occur yearly by specific weekday (such as the third Tuesday of August).
     */
    public static final RecurrenceType RECURS_YEAR_NTH  = new RecurrenceType(6);

    /**
     * Creates a new instance.
     * 
     * @param typeValue
     *            Internal type value.
     */
    private RecurrenceType(int typeValue) {
        // The constructor is private, so the six constants above are the only instances and
        // getById can only return one of them or null.
        super(typeValue);
    }

    /**
     * Gets the enum instance matching the specified type value.
     * 
     * @param typeValue
     *            The underlying enum's type value.
     * @return The matching enum instance. <code>null</code> if there is no matching instance for the specified type value.
     */
    public static RecurrenceType getById(int typeValue) {
        // The mapped values are 0, 1, 2, 3, 5 and 6, with no constant for 4. A value of 4, or any
        // value outside this set, falls through to null, and RecurrencePattern.getRecurrenceType
        // passes that null on to its caller.
        if (RECURS_DAILY.mTypeValue == typeValue) {
            return RECURS_DAILY;
        } else if (RECURS_WEEKLY.mTypeValue == typeValue) {
            return RECURS_WEEKLY;
        } else if (RECURS_MONTHLY.mTypeValue == typeValue) {
            return RECURS_MONTHLY;
        } else if (RECURS_MONTH_NTH.mTypeValue == typeValue) {
            return RECURS_MONTH_NTH;
        } else if (RECURS_YEARLY.mTypeValue == typeValue) {
            return RECURS_YEARLY;
        } else if (RECURS_YEAR_NTH.mTypeValue == typeValue) {
            return RECURS_YEAR_NTH;
        } else {
            return null;
        }
    }

    /**
     * @return <code>true</code> if this enum instance represents the RECURS_DAILY type, <code>false</code> otherwise.
     */
    public boolean isRecursDaily() {
        // Each is* check compares against one constant, so at most one returns true.
        // RECURS_MONTHLY (2) and RECURS_MONTH_NTH (3) are distinct types, and isRecursMonthly is
        // false for the nth-weekday form.
        return AbstractType.equals(this, RECURS_DAILY);
    }

    /**
     * @return <code>true</code> if this enum instance represents the RECURS_WEEKLY type, <code>false</code> otherwise.
     */
    public boolean isRecursWeekly() {
        return AbstractType.equals(this, RECURS_WEEKLY);
    }

    /**
     * @return <code>true</code> if this enum instance represents the RECURS_MONTHLY type, <code>false</code> otherwise.
     */
    public boolean isRecursMonthly() {
        return AbstractType.equals(this, RECURS_MONTHLY);
    }

    /**
     * @return <code>true</code> if this enum instance represents the RECURS_MONTH_NTH type, <code>false</code> otherwise.
     */
    public boolean isRecursMonthNth() {
        return AbstractType.equals(this, RECURS_MONTH_NTH);
    }

    /**
     * @return <code>true</code> if this enum instance represents the RECURS_YEARLY type, <code>false</code> otherwise.
     */
    public boolean isRecursYearly() {
        return AbstractType.equals(this, RECURS_YEARLY);
    }

    /**
     * @return <code>true</code> if this enum instance represents the RECURS_YEAR_NTH type, <code>false</code> otherwise.
     */
    public boolean isRecursYearNth() {
        return AbstractType.equals(this, RECURS_YEAR_NTH);
    }
}
