/*
 * Exercises a journal entry end to end: it sets times, flags and recipients on a new entry, saves
 * it, reads it back by item id from the default journal folder, and checks that the timer and the
 * reply, reply-all and forward actions build mail items from it. Start, end and duration are
 * linked, so changing either the end or the duration moves the other while the start stays put.
 */
package com.garrelio.connector.ms.outlook.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.recipient.JournalRecipientType;
import com.garrelio.connector.ms.outlook.recipient.OutlookJournalRecipient;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;

public class OutlookJournalTest extends OutlookTestCase {
	/**
	 * Milliseconds in a minute, used to turn the entry's minute durations into offsets for Date
	 * values.
	 */
	private static final long MINUTE = 60000;
	/**
	 * Wraps the mail's raw Recipients object as a mail-type collection, because the test holds
	 * only the OutlookMail and reaches its recipients through the dispatch.
	 */
	private static RecipientsCollection recipients(OutlookMail mail) {
		return new RecipientsCollection(OutlookItemType.MAIL, mail.getDispatch().invokeGetter("Recipients").getDispatch());
	}

	private static String subject(OutlookMail mail) {
		return mail.getDispatch().invokeGetter("Subject").getString();
	}

	@Test
	public void timesAndAnswersAnEntry() {
		OutlookJournal entry = new OutlookJournal(outlook);
		// A new entry gets a start time no later than the moment of the check.
		assertFalse(entry.getStart().after(new Date()));
		entry.setSubject("Call with Ann");
		entry.setJournalType("Phone call");
		entry.setDocPrinted(true);
		entry.setContactNames("Ann");
		Date start = new Date(1200000000000L);
		entry.setStart(start);
		entry.setDuration(45);
		// A duration of 45 adds 45 * 60000 ms to the start, so the end moves while the start stays
		// fixed.
		assertEquals(new Date(start.getTime() + 45 * MINUTE), entry.getEnd());
		entry.setEnd(new Date(start.getTime() + 90 * MINUTE));
		// Setting the end 90 minutes after the start feeds back into the duration, which now reads
		// 90.
		assertEquals(90, entry.getDuration());
		RecipientsCollection people = entry.getRecipients();
		people.add("ann@example.com");
		people.add("Nobody Known");
		// resolveAll returns false because one of the two names has no match, even though the
		// address resolves.
		assertFalse(people.resolveAll());
		// An unresolved recipient has no address entry.
		assertNull(people.getItem(1).getAddressEntry());
		entry.save();

		OutlookFolder journal = outlook.getDefaultFolder(FolderType.JOURNAL);
		OutlookJournal again = (OutlookJournal) journal.getItems().getItemById(entry.getItemId());
		assertEquals("Phone call", again.getJournalType());
		assertTrue(again.isDocPrinted());
		assertEquals("Ann", again.getContactNames());
		assertEquals(start, again.getStart());
		assertEquals(90, again.getDuration());
		// Recipients of a journal entry come back as journal recipients, and this one keeps the
		// address it was added with.
		OutlookJournalRecipient ann = (OutlookJournalRecipient) again.getRecipients().getItem(0);
		assertEquals(JournalRecipientType.ASSOCIATED_CONTACT, ann.getType());
		assertEquals("ann@example.com", ann.getAddress());

		// The timer adds the minutes it ran: none in this short run.
		again.startTimer();
		again.stopTimer();
		assertEquals(90, again.getDuration());
		assertEquals(new Date(start.getTime() + 90 * MINUTE), again.getEnd());

		OutlookMail all = again.replyAll();
		assertEquals("RE: Call with Ann", subject(all));
		// Reply-all copies both recipients in their original order, including the one that never
		// resolved, which keeps its name.
		assertEquals(2, recipients(all).getCount());
		assertEquals("ann@example.com", recipients(all).getItem(0).getAddress());
		assertEquals("Nobody Known", recipients(all).getItem(1).getName());
		// A journal entry has no sender to reply to, and a forward goes to no one yet.
		assertEquals(0, recipients(again.reply()).getCount());
		OutlookMail forward = again.forward();
		assertEquals("FW: Call with Ann", subject(forward));
		assertEquals(0, recipients(forward).getCount());
	}
}
