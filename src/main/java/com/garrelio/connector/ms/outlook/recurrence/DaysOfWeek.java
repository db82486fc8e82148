package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.util.AbstractType;

/**
 * Enumeration of days of the week.
 * 
 */
public class DaysOfWeek extends AbstractType {

	/**
	 * Each day is a single bit (1, 2, 4 … 64), so the values line up with the DAY_* bits of
	 * RecurrencePattern's day-of-week mask and can be OR-ed together. For example, MONDAY | FRIDAY
	 * gives 2 | 32 = 34.
	 */
	public static final DaysOfWeek SUNDAY = new DaysOfWeek(1);

	public static final DaysOfWeek MONDAY = new DaysOfWeek(2);

	public static final DaysOfWeek TUESDAY = new DaysOfWeek(4);
	
	public static final DaysOfWeek WEDNESDAY = new DaysOfWeek(8);

	public static final DaysOfWeek THURSDAY = new DaysOfWeek(16);
	
	public static final DaysOfWeek FRIDAY = new DaysOfWeek(32);
	
	public static final DaysOfWeek SATURDAY = new DaysOfWeek(64);

	/**
	 * Create new instance.
	 */
	private DaysOfWeek(int typeValue) {

		// The constructor is private, so the seven constants above are the only instances.
		super(typeValue);
	}

	/**
	 * Get the enum instance for a type value.
	 * 
	 * @return matching enum
	 */
	public static DaysOfWeek getById(int typeValue) {

		// This matches only one exact flag. A combined mask such as 34, or 0, matches no day and
		// yields null.
		if (SUNDAY.mTypeValue == typeValue) {
			return SUNDAY;
		} else if (MONDAY.mTypeValue == typeValue) {
			return MONDAY;
		} else if (TUESDAY.mTypeValue == typeValue) {
			return TUESDAY;
		} else if (WEDNESDAY.mTypeValue == typeValue) {
			return WEDNESDAY;
		} else if (THURSDAY.mTypeValue == typeValue) {
			return THURSDAY;
		} else if (FRIDAY.mTypeValue == typeValue) {
			return FRIDAY;
		} else if (SATURDAY.mTypeValue == typeValue) {
			return SATURDAY;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns true if enum represents the SUNDAY value.
	 * @return true if sunday, false otherwise
	 */
	public boolean isSunday() {
		return AbstractType.equals(this, SUNDAY);
	}

	/**
	 * Returns true if enum represents the MONDAY value.
	 * @return true if monday, false otherwise
	 */
	public boolean isMonday() {
		return AbstractType.equals(this, MONDAY);
	}
	
	/**
	 * Returns true if enum represents the TUESDAY value.
	 * @return true if tuesday, false otherwise
	 */
	public boolean isTuesday() {
		return AbstractType.equals(this, TUESDAY);
	}

	/**
	 * Returns true if enum represents the WEDNESDAY value.
	 * @return true if wednesday, false otherwise
	 */
	public boolean isWednesday() {
		return AbstractType.equals(this, WEDNESDAY);
	}
	
	/**
	 * Returns true if enum represents the THURSDAY value.
	 * @return true if thursday, false otherwise
	 */
	public boolean isThursday() {
		return AbstractType.equals(this, THURSDAY);
	}

	/**
	 * Returns true if enum represents the FRIDAY value.
	 * @return true if friday, false otherwise
	 */
	public boolean isFriday() {
		return AbstractType.equals(this, FRIDAY);
	}
	
	/**
	 * Returns true if enum represents the SATURDAY value.
	 * @return true if saturday, false otherwise
	 */
	public boolean isSaturday() {
		return AbstractType.equals(this, SATURDAY);
	}
}
