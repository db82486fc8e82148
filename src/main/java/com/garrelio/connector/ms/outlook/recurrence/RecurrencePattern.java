package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;

import java.util.Date;

/**
 * Represents the scheduling pattern of a recurring series of calendar {@link OutlookAppointment} items.
 * 
 */
public class RecurrencePattern {

    /** Represents a recurring series of Sunday occurrences */
    public static final int DAY_SUNDAY = 0x00000001;
    /** Represents a recurring series of Monday occurrences */
    public static final int DAY_MONDAY = 0x00000002;
    /** Represents a recurring series of Tuesday occurrences */
    public static final int DAY_TUESDAY = 0x00000004;
    /** Represents a recurring series of Wednesday occurrences */
    public static final int DAY_WEDNESDAY = 0x00000008;
    /** Represents a recurring series of Thursday occurrences */
    public static final int DAY_THURSDAY = 0x00000010;
    /** Represents a recurring series of Friday occurrences */
    public static final int DAY_FRIDAY = 0x00000020;
    /** Represents a recurring series of Saturday occurrences */
    public static final int DAY_SATURDAY = 0x00000040;

    /** The associated COM object. */
    private Dispatch comObject;

    /**
     * Create a new instance.
     * 
     * @param obj
     *            The associated COM object.
     */
    public RecurrencePattern(Dispatch obj) {
        // Every accessor below reads or writes this dispatch directly. Nothing is cached or
        // range-checked here, so getters reflect the current COM state and invalid values surface
        // only from the COM call.
        this.comObject = obj;
    }

    /**
     * Returns the day of the month on which the interval is based for monthly or yearly recurrences.
     * 
     * @return the day of the month on which the interval is based for monthly or yearly recurrences.
     */
    public int getDayOfMonth() {
        return comObject.invokeGetter("DayOfMonth").getInt();
    }

    /**
     * Instructs the Microsoft Outlook application to set the day of the month on which the interval is based for monthly or yearly recurrences.
     * 
     * @param day
     *            The day of the month on which the interval is based for monthly or yearly recurrences.
     */
    public void setDayOfMonth(int day) {
        comObject.invokeSetter("DayOfMonth", ComUtil.createVariant(comObject, day));
    }

    /**
     * Returns a bitmask (Sunday = 0x1, Monday = 0x2, Tuesday = 0x4, Wednesday = 0x8, Thursday = 0x10, Friday = 0x20, Saturday = 0x40) that specifies the
     * days of the week on which the recurrence pattern is based.
     * 
     * @see DaysOfWeek
     * @return A bitmask that specifies the days of the week on which the recurrence pattern is based.
     */
    public int getDayOfWeekMask() {
        // The mask combines the DAY_* bits. For example, Monday, Wednesday and Friday give 0x2 |
        // 0x8 | 0x20 = 0x2A (42). Test one day with (mask & DAY_MONDAY) != 0.
        return comObject.invokeGetter("DayOfWeekMask").getAsInt();
    }

    /**
     * Instructs the Microsoft Outlook application to set a bitmask (Sunday = 0x1, Monday = 0x2, Tuesday = 0x4, Wednesday = 0x8, Thursday = 0x10, Friday =
     * 0x20, Saturday = 0x40) that specifies the days of the week on which the recurrence pattern is based.
     * 
     * @param mask
     *            A bitmask that specifies the days of the week on which the recurrence pattern is based.
     */
    public void setDayOfWeekMask(int mask) {
        // This replaces the whole mask. To add a day, read the current mask, OR in the new bit and
        // write the result back. For example, 0x2A | DAY_SUNDAY = 0x2B.
        comObject.invokeSetter("DayOfWeekMask", ComUtil.createVariant(comObject, mask));
    }

    /**
     * Instructs the Microsoft Outlook application to set the day of week mask to the single specified day.
     * 
     * @param day
     *            The day of week.
     */
    public void setDayOfWeek(DaysOfWeek day) {
        // This writes a single bit and overwrites any other days already set in the mask. A null
        // day throws NullPointerException before COM is called.
        comObject.invokeSetter("DayOfWeekMask", ComUtil.createVariant(comObject, day.getTypeValue()));
    }

    /**
     * Returns the duration, in minutes, of an occurrence in this recurring series.
     * 
     * @return The duration, in minutes, of an occurrence in this recurring series.
     */
    public int getDuration() {
        return comObject.invokeGetter("Duration").getInt();
    }

    /**
     * Instructs the Microsoft Outlook application to set the duration, in minutes, of an occurrence in this recurring series.
     * 
     * @param duration
     *            The duration, in minutes, of an occurrence in this recurring series.
     */
    public void setDuration(int duration) {
        // The duration is in minutes. For example, 90 means one and a half hours per occurrence.
        comObject.invokeSetter("Duration", ComUtil.createVariant(comObject, duration));
    }

    /**
     * Returns the end time for an occurrence in this recurring series.
     * 
     * @return The end time for an occurrence in this recurring series.
     */
    public Date getEndTime() {
        return comObject.invokeGetter("EndTime").getDate();
    }

    /**
     * Instructs the Microsoft Outlook application to set the end time for an occurrence in this recurring series.
     * 
     * @param date
     *            The end time for an occurrence in this recurring series.
     */
    public void setEndTime(Date date) {
        comObject.invokeSetter("EndTime", ComUtil.createVariant(comObject, date));
    }

    /**
     * Gets the Exceptions collection.
     * 
     * @return The Exceptions collection.
     */
    public ExceptionsCollection getExceptions() {
        Dispatch item;
        // When COM gives no Exceptions dispatch this returns null, so callers must check it before
        // iterating.
        if ((item = comObject.invokeGetter("Exceptions").getDispatch()) == null) {
            return null;
        } else {
            return new ExceptionsCollection(item);
        }
    }

    /**
     * Returns the instance number for this recurring Calendar series.
     * 
     * @return The instance number for this recurring Calendar series.
     */
    public int getInstance() {
        return comObject.invokeGetter("Instance").getInt();
    }

    /**
     * Instructs the Microsoft Outlook application to set the instance number for this recurring Calendar series.
     * 
     * @param instance
     *            The instance number for this recurring Calendar series.
     */
    public void setInstance(int instance) {
        comObject.invokeSetter("Instance", ComUtil.createVariant(comObject, instance));
    }

    /**
     * Returns the interval between Calendar occurrences in this series.
     * 
     * @return The interval between Calendar occurrences in this series.
     */
    public int getInterval() {
        return comObject.invokeGetter("Interval").getInt();
    }

    /**
     * Instructs the Microsoft Outlook application to set the interval between Calendar occurrences in this series.
     * 
     * @param interval
     *            The interval between Calendar occurrences in this series.
     */
    public void setInterval(int interval) {
        comObject.invokeSetter("Interval", ComUtil.createVariant(comObject, interval));
    }

    /**
     * Returns the month on which an annually recurring Calendar series occurs.
     * 
     * @return The month on which an annually recurring Calendar series occurs.
     */
    public int getMonthOfYear() {
        return comObject.invokeGetter("MonthOfYear").getInt();
    }

    /**
     * Instructs the Microsoft Outlook application to set the month on which an annually recurring Calendar series occurs.
     * 
     * @param month
     *            The month on which an annually recurring Calendar series occurs.
     */
    public void setMonthOfYear(int month) {
        comObject.invokeSetter("MonthOfYear", ComUtil.createVariant(comObject, month));
    }

    /**
     * Returns a value that indicates whether the recurring Calendar series continues indefinitely.
     * 
     * @return <code>true</code> if the recurring Calendar series continues indefinitely, <code>false</code> otherwise.
     */
    public boolean hasNoEndDate() {
        return comObject.invokeGetter("NoEndDate").getBoolean();
    }

    /**
     * Indicates if the recurring Calendar series continues indefinitely.
     * 
     * @param noEndDate
     *            <code>true</code> if the recurring Calendar series continues indefinitely, <code>false</code> otherwise.
     */
    public void setHasNoEndDate(boolean noEndDate) {
        comObject.invokeSetter("NoEndDate", ComUtil.createVariant(comObject, noEndDate));
    }

    /**
     * Returns the number of occurrences in this recurring Calendar series.
     * 
     * @return The number of occurrences in this recurring Calendar series.
     */
    public int getOccurrences() {
        return comObject.invokeGetter("Occurrences").getInt();
    }

    /**
     * Instructs the Microsoft Outlook application to set the number of occurrences in this recurring Calendar series.
     * 
     * @param occurrences
     *            The number of occurrences in this recurring Calendar series.
     */
    public void setOccurrences(int occurrences) {
        comObject.invokeSetter("Occurrences", ComUtil.createVariant(comObject, occurrences));
    }

    /**
     * Returns the end date of this recurring Calendar series.
     * 
     * @return The end date of this recurring Calendar series.
     */
    public Date getPatternEndDate() {
        return comObject.invokeGetter("PatternEndDate").getDate();
    }

    /**
     * Instructs the Microsoft Outlook application to set the end date of this recurring Calendar series.
     * 
     * @param date
     *            The end date of this recurring Calendar series.
     */
    public void setPatternEndDate(Date date) {
        comObject.invokeSetter("PatternEndDate", ComUtil.createVariant(comObject, date));
    }

    /**
     * Returns the start date of this recurring Calendar series.
     * 
     * @return The start date of this recurring Calendar series.
     */
    public Date getPatternStartDate() {
        return comObject.invokeGetter("PatternStartDate").getDate();
    }

    /**
     * Instructs the Microsoft Outlook application to set the start date of this recurring Calendar series.
     * 
     * @param date
     *            The start date of this recurring Calendar series.
     */
    public void setPatternStartDate(Date date) {
        comObject.invokeSetter("PatternStartDate", ComUtil.createVariant(comObject, date));
    }

    /**
     * Returns the frequency of this Calendar recurring series, as defined by the {@link RecurrenceType} class.
     * 
     * @return The frequency of this Calendar recurring series, as defined by the {@link RecurrenceType} class.
     */
    public RecurrenceType getRecurrenceType() {
        // getById maps only 0, 1, 2, 3, 5 and 6. Any other value from COM, including 4, comes back
        // as null instead of an exception, so callers must handle a null type.
        return RecurrenceType.getById(comObject.invokeGetter("RecurrenceType").getAsInt());
    }

    /**
     * Instructs the Microsoft Outlook application to set the frequency of this Calendar recurring series, as defined by the {@link RecurrenceType} class.
     * 
     * @param rt
     *            The frequency of this Calendar recurring series, as defined by the {@link RecurrenceType} class.
     */
    public void setRecurrenceType(RecurrenceType rt) {
        // A null RecurrenceType throws NullPointerException here, so a null can't be written to
        // clear the type.
        comObject.invokeSetter("RecurrenceType", ComUtil.createVariant(comObject, rt.getTypeValue()));
    }

    /**
     * Indicates whether the task should regenerate a new task when this task is marked complete.
     * 
     * @return <code>true</code> if the task should regenerate a new task when this task is marked complete, <code>false</code> otherwise.
     */
    public boolean isRegenerate() {
        return comObject.invokeGetter("Regenerate").getBoolean();
    }

    /**
     * Set whether the task should regenerate a new task when this task is marked complete.
     * 
     * @param regenerate
     *            <code>true</code> if the task should regenerate a new task when this task is marked complete, <code>false</code> otherwise.
     */
    public void setRegenerate(boolean regenerate) {
        comObject.invokeSetter("Regenerate", ComUtil.createVariant(comObject, regenerate));
    }

    /**
     * Returns the start time for an occurrence in this recurring series.
     * 
     * @return The start time for an occurrence in this recurring series.
     */
    public Date getStartTime() {
        return comObject.invokeGetter("StartTime").getDate();
    }

    /**
     * Instructs the Microsoft Outlook application to set the start time for an occurrence in this recurring series.
     * 
     * @param date
     *            The start time for an occurrence in this recurring series.
     */
    public void setStartTime(Date date) {
        comObject.invokeSetter("StartTime", ComUtil.createVariant(comObject, date));
    }

    /**
     * Returns the Appointment item for the occurrence that occurs on the specified date.
     * 
     * @param date
     *            Specifies the date in which a meeting occurrence occurs.
     * @return The AppointmentItem for the occurrence that occurs on the specified date.
     */
    public OutlookAppointment getOccurrence(Date date) {
        Dispatch item;
        // When COM returns no dispatch for the given date this yields null, so callers must check
        // the result before use.
        if ((item = comObject.invokeMethod("GetOccurrence", new Variant[] { ComUtil.createVariant(comObject, date) }).getDispatch()) == null) {
            return null;
        } else {
            return new OutlookAppointment(item);
        }
    }

}
