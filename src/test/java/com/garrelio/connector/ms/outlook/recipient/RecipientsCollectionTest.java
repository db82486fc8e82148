/*
 * Checks recipients on mail, task and appointment items. The first test adds entries to the
 * personal address book, then adds, resolves, retypes, tracks and removes recipients, showing that
 * the collection hands back the recipient subclass that matches the item type it was built with.
 * The second test saves three appointments and reads a resolved recipient's free/busy string, in
 * which each character covers one slot of the given number of minutes, counted from midnight of
 * the start day across 30 days.
 */
package com.garrelio.connector.ms.outlook.recipient;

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
import com.garrelio.connector.ms.outlook.appointment.BusyStatus;
import com.garrelio.connector.ms.outlook.appointment.ResponseStatus;
import com.garrelio.connector.ms.outlook.item.DisplayType;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

public class RecipientsCollectionTest extends OutlookTestCase {
	/**
	 * Creates an unsaved item of the given type through the application object.
	 */
	private Dispatch create(ItemType itemType) {
		Dispatch application = outlook.getDispatch();
		return application.invokeMethod("CreateItem", new Variant[] {ComUtil.createVariant(application, itemType)}).getDispatch();
	}

	/**
	 * Turns each string, in order, into a variant bound to the dispatch, for methods that take
	 * several string arguments.
	 */
	private static Variant[] args(Dispatch dispatch, String... values) {
		Variant[] args = new Variant[values.length];
		for (int n = 0; n < values.length; n++) {
			args[n] = ComUtil.createVariant(dispatch, values[n]);
		}
		return args;
	}

	@Test
	public void addsResolvesTracksAndRemoves() {
		Dispatch lists = outlook.getDispatch().invokeGetter("Session").getDispatch().invokeGetter("AddressLists").getDispatch();
		Dispatch entries = lists.invokeMethod("Item", args(lists, "Personal Address Book")).getDispatch()
				.invokeGetter("AddressEntries").getDispatch();
		// Anna Berg gets an SMTP entry so her name can resolve to an address; Team is added as a
		// distribution list with no address.
		entries.invokeMethod("Add", args(entries, "SMTP", "Anna Berg", "anna@example.com"));
		entries.invokeMethod("Add", args(entries, "MAPIPDL", "Team", ""));

		Dispatch mail = create(ItemType.MAIL);
		RecipientsCollection recipients = new RecipientsCollection(OutlookItemType.MAIL, mail.invokeGetter("Recipients").getDispatch());
		OutlookMailRecipient anna = (OutlookMailRecipient) recipients.add("Anna Berg");
		OutlookRecipient bob = recipients.createNew("bob@example.com");
		OutlookRecipient nobody = recipients.add("Nobody");
		// createNew adds to the collection as well, so the count is three.
		assertEquals(3, recipients.getCount());
		assertFalse(anna.isResolved());
		assertEquals(MailRecipientType.TO, anna.getType());
		// resolveAll returns false because Nobody has no match, yet it still resolves the others,
		// as the next checks show.
		assertFalse(recipients.resolveAll());
		assertTrue(anna.isResolved());
		assertEquals("anna@example.com", anna.getAddress());
		assertEquals("Anna Berg", anna.getAddressEntry().getName());
		// An address given as the name stays the recipient's address.
		assertEquals("bob@example.com", bob.getAddress());
		assertEquals(DisplayType.USER, anna.getDisplayType());
		OutlookRecipient team = recipients.add("Team");
		assertTrue(team.resolve());
		// Team resolves to the distribution-list entry added above.
		assertEquals(DisplayType.PRIVATE_DIST_LIST, team.getDisplayType());
		team.delete();
		OutlookTaskRecipient owner = (OutlookTaskRecipient) new RecipientsCollection(OutlookItemType.TASK,
				create(ItemType.TASK).invokeGetter("Recipients").getDispatch()).add("Anna Berg");
		// A recipient added through a task-type collection is an OutlookTaskRecipient and starts
		// as UPDATE, where a mail recipient starts as TO.
		assertEquals(TaskRecipientType.UPDATE, owner.getType());
		assertFalse(nobody.resolve());
		assertFalse(nobody.isResolved());

		anna.setType(MailRecipientType.CC);
		// Name lookup ignores case and returns the same recipient with its new type.
		assertEquals(MailRecipientType.CC, ((OutlookMailRecipient) recipients.getItem("anna berg")).getType());
		Date read = new Date(1700000000000L);
		bob.setTrackingStatus(TrackingStatus.READ);
		bob.setTrackingStatusTime(read);
		// With Team deleted, Bob sits at index 1, and the tracking values set on him read back
		// through this new reference.
		OutlookRecipient again = recipients.getItem(1);
		assertEquals(TrackingStatus.READ, again.getTrackingStatus());
		assertEquals(read, again.getTrackingStatusTime());

		nobody.delete();
		recipients.remove(0);
		assertEquals(1, recipients.getCount());
		Iterator iterator = recipients.iterator();
		// With Nobody and Anna removed only Bob remains, and his name is the address he was added
		// with.
		assertEquals("bob@example.com", ((OutlookMailRecipient) iterator.next()).getName());
		assertFalse(iterator.hasNext());
		try {
			// Index 1 is past the single remaining entry, so both remove and getItem throw.
			recipients.remove(1);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		try {
			recipients.getItem(1);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
	}

	/**
	 * Saves an appointment with the given times and busy status so that it shows up in free/busy.
	 */
	private void appointment(Date start, Date end, BusyStatus busyStatus) {
		Dispatch appointment = create(ItemType.APPOINTMENT);
		appointment.invokeSetter("Start", ComUtil.createVariant(appointment, start));
		appointment.invokeSetter("End", ComUtil.createVariant(appointment, end));
		appointment.invokeSetter("BusyStatus", ComUtil.createVariant(appointment, busyStatus));
		appointment.invokeMethod("Save");
	}

	/**
	 * Calendar months count from 0, so the month argument 2 is the third month of the fixed year.
	 */
	private static Date at(int day, int hour, int minute) {
		return new GregorianCalendar(2024, 2, day, hour, minute).getTime();
	}

	@Test
	public void freeBusyFollowsTheCalendar() {
		appointment(at(4, 9, 0), at(4, 10, 30), BusyStatus.TENTATIVE);
		appointment(at(4, 11, 0), at(4, 12, 0), BusyStatus.BUSY);
		appointment(at(5, 23, 30), at(6, 0, 30), BusyStatus.OUT_OF_OFFICE);
		Dispatch meeting = create(ItemType.APPOINTMENT);
		RecipientsCollection recipients = new RecipientsCollection(OutlookItemType.APPOINTMENT, meeting.invokeGetter("Recipients").getDispatch());
		OutlookAppointmentRecipient bob = (OutlookAppointmentRecipient) recipients.add("bob@example.com");
		OutlookRecipient nobody = recipients.add("Nobody");
		assertEquals(ResponseStatus.NONE, bob.getResponseStatus());
		assertTrue(bob.resolve());

		// Slots of 30 minutes give 48 a day and 1440 characters in all; the string starts at
		// midnight even though 15:00 is passed.
		String day = bob.freeBusy(at(4, 15, 0), 30);
		assertEquals(30 * 48, day.length());
		// Slots 17 to 24 run from 8:30 to 12:30: the 9:00–10:30 tentative booking fills slots 18
		// to 20 and the 11:00–12:00 busy one fills 22 and 23, each shown as 1 without detail.
		assertEquals("01110110", day.substring(17, 25));
		// With the detail flag the slots carry the status instead: 1 for the tentative booking and
		// 2 for the busy one.
		assertEquals("0111022", bob.freeBusy(at(4, 0, 0), 30, true).substring(17, 24));
		String hours = bob.freeBusy(at(4, 0, 0), 60, true);
		assertEquals(30 * 24, hours.length());
		// In one-hour slots a booking that covers part of an hour marks the whole hour, so the one
		// ending at 10:30 fills hours 9 and 10.
		assertEquals("0112000", hours.substring(8, 15));
		// Index 46 is 22:00 on the next day; the out-of-office booking covers hour 47 and,
		// crossing midnight, hour 48, both shown as 3.
		assertEquals("033", hours.substring(46, 49));
		try {
			// An unresolved recipient has no free/busy and throws.
			nobody.freeBusy(at(4, 0, 0), 30);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		try {
			// A slot length of zero is refused.
			bob.freeBusy(at(4, 0, 0), 0);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
	}
}
