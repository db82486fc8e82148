/*
 * Drives the address-book wrappers against a live session: contacts are made through raw dispatch
 * calls, then read back through AddressListsCollection, AddressList, AddressEntriesCollection and
 * AddressEntry. The first test reads the read-only list built from contacts, then fills the
 * writable personal list with plain and distribution-list entries and checks sorting, the
 * first/next/last/previous cursor, update, delete and free/busy. The second test checks that the
 * read-only list refuses changes and that indexes past the end throw. The counts asserted are
 * exact because the base class gives each test an empty store.
 */
package com.garrelio.connector.ms.outlook.addressentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.Iterator;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.item.DisplayType;
import com.garrelio.connector.ms.outlook.item.ItemType;

public class AddressBookTest extends OutlookTestCase {
	/** A contact saved into the Contacts folder. */
	private String contact(String name, String address) {
		Dispatch app = outlook.getDispatch();
		Dispatch contact = app.invokeMethod("CreateItem", new Variant[] {ComUtil.createVariant(app, ItemType.CONTACT)}).getDispatch();
		contact.invokeSetter("FullName", ComUtil.createVariant(contact, name));
		contact.invokeSetter("Email1Address", ComUtil.createVariant(contact, address));
		contact.invokeMethod("Save");
		// The entry id is returned so a test can match an address entry back to its contact
		// through getContact().
		return contact.invokeGetter("EntryID").getString();
	}

	private AddressListsCollection lists() {
		// Session and AddressLists are fetched on each call, so the wrapper shows the lists as
		// they stand at that moment.
		Dispatch session = outlook.getDispatch().invokeGetter("Session").getDispatch();
		return new AddressListsCollection(session.invokeGetter("AddressLists").getDispatch());
	}

	@Test
	public void contactsAndPersonalEntries() {
		String ann = contact("Ann Lee", "ann@example.com");
		contact("Bob Ray", "bob@example.com");
		// A contact with an empty address is saved but must not become an address entry, which is
		// why two entries are expected below, not three.
		contact("No Mail", "");
		AddressListsCollection lists = lists();
		assertEquals(2, lists.getCount());
		AddressList contacts = lists.getItem(0);
		assertEquals("Contacts", contacts.getName());
		assertTrue(contacts.isReadOnly());
		AddressEntriesCollection entries = contacts.getAddressEntries();
		assertEquals(2, entries.getCount());
		// Ann, created first, is expected first and Bob second; Ann's entry is kept to be
		// inspected after the iterator is exhausted.
		Iterator names = entries.iterator();
		AddressEntry first = (AddressEntry) names.next();
		assertEquals("Bob Ray", ((AddressEntry) names.next()).getName());
		assertFalse(names.hasNext());
		assertEquals("ann@example.com", first.getAddress());
		assertEquals("SMTP", first.getType());
		// Only the length of the id is pinned, not its content.
		assertEquals(126, first.getId().length());
		assertEquals(ann, first.getContact().getEntryId());
		assertEquals(DisplayType.USER, first.getDisplayType());
		// An SMTP user entry has neither manager nor members, and both getters answer null instead
		// of throwing.
		assertNull(first.getManager());
		assertNull(first.getMembers());
		// getItem(String) is expected to find the entry whatever the case of the name given.
		assertEquals("Ann Lee", entries.getItem("ann lee").getName());

		AddressList personal = lists.getItem(1);
		assertFalse(personal.isReadOnly());
		AddressEntriesCollection book = personal.getAddressEntries();
		// add takes type, address and name in that order; an entry made this way has no item
		// behind it, so getOutlookItem gives null.
		AddressEntry carl = book.add("SMTP", "carl@example.com", "Carl");
		assertEquals("Carl", carl.getName());
		assertEquals("carl@example.com", carl.getAddress());
		assertNull(carl.getOutlookItem());
		// A MAPIPDL entry with an empty address becomes a private distribution list, whose members
		// are added by type and address.
		AddressEntry team = book.add("MAPIPDL", "", "Team");
		assertEquals(DisplayType.PRIVATE_DIST_LIST, team.getDisplayType());
		team.getMembers().add("SMTP", "dan@example.com");
		assertEquals("dan@example.com", team.getMembers().getItem(0).getAddress());
		// Sorted by name descending, Team comes before Carl; getNext past the last entry gives
		// null, and getLast then getPrevious walk the same order backwards.
		book.sort("Name", SortOrder.DESCENDING);
		assertEquals("Team", book.getFirst().getName());
		assertEquals("Carl", book.getNext().getName());
		assertNull(book.getNext());
		assertEquals("Carl", book.getLast().getName());
		assertEquals("Team", book.getPrevious().getName());
		carl.setName("Carl Poe");
		carl.update(true, true);
		carl.displayDetails();
		// In the still descending order the renamed Carl Poe stays second, at index 1.
		assertEquals("Carl Poe", book.getItem(1).getName());
		carl.delete();
		assertEquals(1, book.getCount());

		// Free/busy: one character an hour for 30 days; nothing in the calendar is busy.
		carl.updateFreeBusy();
		// With 60-minute slots over 30 days the string has 30 × 24 = 720 characters, each of them
		// 0.
		assertTrue(team.getFreeBusy(new Date(), 60).matches("0{720}"));
	}

	@Test
	public void readOnlyListsAndBounds() {
		// Each try expects ComponentObjectModelException; the empty catch is the passing case, and
		// fail runs only if the call returned normally.
		contact("Ann Lee", "ann@example.com");
		AddressEntriesCollection entries = lists().getItem(0).getAddressEntries();
		AddressEntry ann = entries.getItem(0);
		try {
			entries.add("SMTP", "eve@example.com", "Eve");
			fail("the Contacts list takes no entries");
		} catch (ComponentObjectModelException expected) {
		}
		try {
			ann.setName("Someone else");
			fail("a Contacts entry follows its contact");
		} catch (ComponentObjectModelException expected) {
		}
		// The refused rename must leave the entry's name as it was.
		assertEquals("Ann Lee", ann.getName());
		try {
			ann.delete();
			fail("a Contacts entry cannot be deleted");
		} catch (ComponentObjectModelException expected) {
		}
		try {
			// Only one contact exists, so index 1 is past the end.
			entries.getItem(1);
			fail("past the end");
		} catch (ComponentObjectModelException expected) {
		}
		// getById gives null for an id with no constant; id 0 is the order whose isNone is true.
		assertNull(SortOrder.getById(3));
		assertTrue(SortOrder.getById(0).isNone());
	}
}
