/*
 * Drives a RecurrencePattern obtained from an appointment. The weekly test narrows the pattern to
 * two days every other week with four occurrences, saves it, moves one occurrence and deletes
 * another, then checks that the exceptions, free/busy and a reload through the session all reflect
 * those changes. The second test switches one series through nth-weekday monthly, monthly, yearly
 * and daily rules, showing how out-of-range days are clamped and how the end date and occurrence
 * count follow each other. getOccurrence returns an occurrence only on a day the current rule
 * yields, and throws otherwise.
 */
package com.garrelio.connector.ms.outlook.recurrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.recipient.OutlookRecipient;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;

public class RecurrencePatternTest extends OutlookTestCase {
	/**
	 * Takes a 1-based month and subtracts one for GregorianCalendar, whose months count from 0.
	 */
	private static Date at(int month, int day, int hour, int minute) {
		return new GregorianCalendar(2024, month - 1, day, hour, minute).getTime();
	}

	/**
	 * Builds an unsaved appointment; the caller decides whether and when to save it.
	 */
	private Dispatch appointment(String subject, Date start, Date end) {
		Dispatch application = outlook.getDispatch();
		Dispatch appointment = application.invokeMethod("CreateItem", new Variant[] {ComUtil.createVariant(application, ItemType.APPOINTMENT)}).getDispatch();
		appointment.invokeSetter("Subject", ComUtil.createVariant(appointment, subject));
		appointment.invokeSetter("Start", ComUtil.createVariant(appointment, start));
		appointment.invokeSetter("End", ComUtil.createVariant(appointment, end));
		return appointment;
	}

	private static RecurrencePattern patternOf(Dispatch appointment) {
		return new RecurrencePattern(appointment.invokeMethod("GetRecurrencePattern").getDispatch());
	}

	/**
	 * Reads a date property straight from the appointment's dispatch.
	 */
	private static Date get(OutlookAppointment appointment, String name) {
		return appointment.getDispatch().invokeGetter(name).getDate();
	}

	private static RecurrenceState state(OutlookAppointment appointment) {
		// Turns the raw recurrence-state number into its enumeration constant.
		return RecurrenceState.getById(appointment.getDispatch().invokeGetter("RecurrenceState").getInt());
	}

	/**
	 * Asserts that the pattern has no occurrence on the given day, which getOccurrence signals by
	 * throwing.
	 */
	private static void noOccurrence(RecurrencePattern pattern, Date date) {
		try {
			pattern.getOccurrence(date);
			fail("an occurrence on " + date);
		} catch (ComponentObjectModelException expected) {
		}
	}

	@Test
	public void occurrencesAndExceptionsOfAWeeklySeries() {
		Dispatch series = appointment("Standup", at(3, 4, 9, 0), at(3, 4, 9, 15));
		assertFalse(series.invokeGetter("IsRecurring").getBoolean());
		RecurrencePattern pattern = patternOf(series);
		// Asking for the pattern is enough to make the appointment recurring, with a weekly
		// default on the start's weekday.
		assertTrue(series.invokeGetter("IsRecurring").getBoolean());
		assertEquals(RecurrenceType.RECURS_WEEKLY, pattern.getRecurrenceType());
		assertEquals(RecurrencePattern.DAY_MONDAY, pattern.getDayOfWeekMask());
		// The pattern start is the start day at midnight, and its duration is the 15 minutes
		// between start and end.
		assertEquals(at(3, 4, 0, 0), pattern.getPatternStartDate());
		assertEquals(15, pattern.getDuration());
		assertTrue(pattern.hasNoEndDate());

		pattern.setDayOfWeekMask(RecurrencePattern.DAY_MONDAY | RecurrencePattern.DAY_WEDNESDAY);
		pattern.setInterval(2);
		pattern.setOccurrences(4);
		assertFalse(pattern.hasNoEndDate());
		// Mondays and Wednesdays every second week, four times from the first Monday, give that
		// Monday, the Wednesday after it, then the Monday and Wednesday two weeks on, so the end
		// lands 16 days after the start.
		assertEquals(at(3, 20, 0, 0), pattern.getPatternEndDate());
		series.invokeMethod("Save");

		OutlookAppointment occurrence = pattern.getOccurrence(at(3, 18, 0, 0));
		assertEquals(at(3, 18, 9, 0), get(occurrence, "Start"));
		assertEquals(at(3, 18, 9, 15), get(occurrence, "End"));
		assertEquals(RecurrenceState.OCCURRENCE, state(occurrence));
		// The 11th falls in the skipped week, and the first of the next month lies past the fourth
		// occurrence.
		noOccurrence(pattern, at(3, 11, 0, 0));
		noOccurrence(pattern, at(4, 1, 0, 0));

		Dispatch moved = occurrence.getDispatch();
		moved.invokeSetter("Subject", ComUtil.createVariant(moved, "Standup (late)"));
		moved.invokeSetter("Start", ComUtil.createVariant(moved, at(3, 18, 10, 0)));
		// Saving the changed occurrence turns it into an exception of the series.
		occurrence.save();
		pattern.getOccurrence(at(3, 6, 0, 0)).delete();

		ExceptionsCollection exceptions = pattern.getExceptions();
		// One exception for the moved occurrence and one for the deleted one.
		assertEquals(2, exceptions.getCount());
		// Exceptions come back in the order they were made: the moved occurrence is first although
		// its original date is the later one.
		RecurrenceException late = exceptions.getItem(0);
		assertFalse(late.isDeleted());
		assertEquals(at(3, 18, 9, 0), late.getOriginalDate());
		assertEquals("Standup (late)", late.getItemProperties().getItem("Subject").getValueAsString());
		// Moving the start kept the 15-minute length, so the end shifted to 10:15.
		assertEquals(at(3, 18, 10, 15), get(late.getAppointmentItem(), "End"));
		Iterator iterator = exceptions.iterator();
		assertEquals(late.getOriginalDate(), ((RecurrenceException) iterator.next()).getOriginalDate());
		RecurrenceException deleted = (RecurrenceException) iterator.next();
		assertFalse(iterator.hasNext());
		assertTrue(deleted.isDeleted());
		assertEquals(at(3, 6, 9, 0), deleted.getOriginalDate());
		try {
			// A deleted exception has no appointment to return.
			deleted.getAppointmentItem();
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		noOccurrence(pattern, at(3, 6, 0, 0));
		OutlookAppointment changed = pattern.getOccurrence(at(3, 18, 0, 0));
		assertEquals(at(3, 18, 10, 0), get(changed, "Start"));
		// Asking for the moved day now returns the exception at its new time.
		assertEquals(RecurrenceState.EXCEPTION, state(changed));

		// Free/busy shows the occurrences as they are now: hour 9 of each day, 10 on the 18th.
		RecipientsCollection recipients = new RecipientsCollection(OutlookItemType.APPOINTMENT, series.invokeGetter("Recipients").getDispatch());
		OutlookRecipient me = recipients.add("me@example.com");
		me.resolve();
		String hours = me.freeBusy(at(3, 4, 0, 0), 60);
		for (int day : new int[] {0, 2, 7, 14, 16}) {
			// Day offsets 0, 2, 14 and 16 are the four occurrences and 7 falls in the skipped
			// week; each two-character slice covers hours 9 and 10. The deleted occurrence at day
			// 2 shows "00", the moved one at day 14 "01", and the untouched ones "10".
			assertEquals(day == 0 || day == 16 ? "10" : day == 14 ? "01" : "00", hours.substring(day * 24 + 9, day * 24 + 11));
		}

		// The store keeps the pattern and its exceptions with the series.
		Dispatch session = outlook.getDispatch().invokeGetter("Session").getDispatch();
		Dispatch stored = session.invokeMethod("GetItemFromID",
				new Variant[] {ComUtil.createVariant(session, series.invokeGetter("EntryID").getString())}).getDispatch();
		RecurrencePattern kept = patternOf(stored);
		// The reload keeps the occurrence count, both exceptions and the untouched last occurrence
		// at its original time.
		assertEquals(4, kept.getOccurrences());
		assertEquals(2, kept.getExceptions().getCount());
		assertEquals(at(3, 20, 9, 0), get(kept.getOccurrence(at(3, 20, 0, 0)), "Start"));
		try {
			// With two exceptions, index 2 is past the end.
			kept.getExceptions().getItem(2);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
	}

	@Test
	public void monthlyYearlyAndDailyRules() {
		Dispatch series = appointment("Review", at(1, 26, 14, 0), at(1, 26, 15, 0));
		RecurrencePattern pattern = patternOf(series);
		pattern.setRecurrenceType(RecurrenceType.RECURS_MONTH_NTH);
		pattern.setDayOfWeek(DaysOfWeek.FRIDAY);
		// The month has only four Fridays, so instance 5 falls on the last one, the 23rd, and the
		// 16th does not match.
		pattern.setInstance(5);
		assertEquals(at(2, 23, 14, 0), get(pattern.getOccurrence(at(2, 23, 0, 0)), "Start"));
		noOccurrence(pattern, at(2, 16, 0, 0));
		// Instance 2 picks the second Friday instead.
		pattern.setInstance(2);
		pattern.getOccurrence(at(2, 9, 0, 0));

		pattern.setRecurrenceType(RecurrenceType.RECURS_MONTHLY);
		pattern.setDayOfMonth(31);
		pattern.setDuration(90);
		pattern.getOccurrence(at(3, 31, 0, 0));
		// Day 31 is clamped to the month's last day, so the shorter month still has an occurrence
		// on the 29th, and the 90-minute duration ends it at 15:30.
		assertEquals(at(2, 29, 15, 30), get(pattern.getOccurrence(at(2, 29, 0, 0)), "End"));
		// The 30th is not the last day of a 31-day month, so nothing falls there.
		noOccurrence(pattern, at(3, 30, 0, 0));
		// The series starts on its first occurrence.
		assertEquals(at(1, 31, 14, 0), series.invokeGetter("Start").getDate());

		pattern.setRecurrenceType(RecurrenceType.RECURS_YEARLY);
		pattern.setDayOfMonth(29);
		pattern.setMonthOfYear(2);
		// The year has no 29th of February, so the occurrence moves to the 28th; the 29th of
		// another month is no match.
		pattern.getOccurrence(new GregorianCalendar(2025, 1, 28).getTime());
		noOccurrence(pattern, at(3, 29, 0, 0));

		pattern.setRecurrenceType(RecurrenceType.RECURS_DAILY);
		pattern.setInterval(3);
		pattern.setPatternEndDate(at(1, 31, 0, 0));
		// Every third day from the 26th up to the 31st gives the 26th and the 29th, so the count
		// reads 2.
		assertEquals(2, pattern.getOccurrences());
		pattern.getOccurrence(at(1, 29, 0, 0));
		noOccurrence(pattern, at(1, 27, 0, 0));
		// The 27th falls between steps, and the first of the next month is past the end date.
		noOccurrence(pattern, at(2, 1, 0, 0));
		pattern.setInterval(1);
		// Changing the interval keeps the count of 2 and recomputes the end: daily from the 26th
		// ends on the 27th.
		assertEquals(at(1, 27, 0, 0), pattern.getPatternEndDate());
		pattern.setHasNoEndDate(true);
		// With no end date the daily series runs on past the old end.
		pattern.getOccurrence(at(2, 1, 0, 0));
	}
}
