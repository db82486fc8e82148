/*
 * Covers the links an item keeps to contacts and the conflicts recorded when stale references are
 * saved. Links are added to an unsaved note, saved with it and reread through a new reference from
 * the notes folder, showing that they follow a renamed contact and can be removed by name or index
 * without changing the first collection. The conflict test opens four references to one note and
 * saves them in turn; saves from a reference opened before another save become conflicts,
 * reachable through ConflictsCollection's cursor, index and iterator.
 */
package com.garrelio.connector.ms.outlook.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Iterator;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.note.OutlookNote;

public class LinksAndConflictsTest extends OutlookTestCase {
	/**
	 * Each contact is saved before it is linked; OutlookItem.create picks the wrapper from the
	 * item's kind.
	 */
	private OutlookItem contact(String fullName) {
		Dispatch application = outlook.getDispatch();
		Dispatch contact = application.invokeMethod("CreateItem", new Variant[] {ComUtil.createVariant(application, ItemType.CONTACT)}).getDispatch();
		contact.invokeSetter("FullName", ComUtil.createVariant(contact, fullName));
		contact.invokeMethod("Save");
		return OutlookItem.create(contact);
	}

	@Test
	public void linksKeepTheLinkedItems() {
		OutlookItem anna = contact("Anna Berg");
		OutlookItem bob = contact("Bob Stone");
		OutlookNote note = new OutlookNote(outlook);
		note.setBody("Lunch");
		LinksCollection links = note.getLinks();
		links.add(anna);
		links.add(bob);
		assertEquals(2, links.getCount());
		// Link indexes count from 0, and a link's name is the contact's full name.
		assertEquals("Anna Berg", links.getItem(0).getName());
		// getItem on a link opens the linked item itself, wrapped as an OutlookContact.
		OutlookItem linked = links.getItem(1).getItem();
		assertTrue(linked instanceof OutlookContact);
		assertEquals(bob.getEntryId(), linked.getEntryId());

		// Saved with the item, they come back with it, and follow the linked item.
		note.save();
		// The contact is renamed only after the note was saved, so the new name can come only from
		// the link following it.
		bob.getDispatch().invokeSetter("FullName", ComUtil.createVariant(bob.getDispatch(), "Robert Stone"));
		bob.save();
		OutlookFolder notes = outlook.getDefaultFolder(FolderType.NOTES);
		// In the empty store this note is the only item, at index 0.
		LinksCollection kept = notes.getItems().get(0).getLinks();
		Iterator iterator = kept.iterator();
		assertEquals("Anna Berg", ((OutlookLink) iterator.next()).getName());
		assertEquals("Robert Stone", ((OutlookLink) iterator.next()).getName());
		assertFalse(iterator.hasNext());

		// Removing by name and index through kept leaves links, the earlier collection, at two.
		kept.remove("Anna Berg");
		assertEquals("Robert Stone", kept.getItem(0).getName());
		kept.remove(0);
		assertEquals(0, kept.getCount());
		assertEquals(2, links.getCount());
		try {
			// An empty collection throws on remove(0), and index 2 is past the end of the two
			// links.
			kept.remove(0);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		try {
			links.getItem(2);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
	}

	@Test
	public void aStaleSaveKeepsBothVersions() {
		OutlookNote note = new OutlookNote(outlook);
		note.setBody("Plan");
		note.save();
		ItemsCollection items = outlook.getDefaultFolder(FolderType.NOTES).getItems();
		// All four references are opened before any of them saves, so each starts from the version
		// holding Plan.
		OutlookNote first = (OutlookNote) items.get(0);
		OutlookNote second = (OutlookNote) items.get(0);
		OutlookNote third = (OutlookNote) items.get(0);
		OutlookNote unchanged = (OutlookNote) items.get(0);

		first.setBody("Plan A");
		first.save();
		assertFalse(first.isConflict());
		// A reference saved without changes records no conflict, even after first's save.
		unchanged.save();
		assertFalse(unchanged.isConflict());
		second.setBody("Plan B");
		second.save();
		// second was opened before first saved and has changes, so its save records a conflict
		// with Plan A.
		assertTrue(second.isConflict());
		assertEquals("Plan A", second.getConflicts().getItem(0).getName());
		third.setBody("Plan C");
		// third was stale too; its body Plan C becomes the stored one, in conflict with both A and
		// B.
		third.save();

		// Any reference opened now sees the stored version and both it is in conflict with.
		OutlookNote now = (OutlookNote) items.get(0);
		assertEquals("Plan C", now.getBody());
		assertTrue(now.isConflict());
		ConflictsCollection conflicts = now.getConflicts();
		assertEquals(2, conflicts.getCount());
		// first and next run A then B, next past the end gives null, and last then previous walk
		// back.
		assertEquals("Plan A", conflicts.getFirst().getName());
		assertEquals("Plan B", conflicts.getNext().getName());
		assertNull(conflicts.getNext());
		assertEquals("Plan B", conflicts.getLast().getName());
		assertEquals("Plan A", conflicts.getPrevious().getName());
		// getItem(1) opens the Plan B version, wrapped as a note.
		OutlookItem other = conflicts.getItem(1).getItem();
		assertTrue(other instanceof OutlookNote);
		assertEquals("Plan B", ((OutlookNote) other).getBody());
		int seen = 0;
		// seen is increased in the loop's update clause, once per element returned.
		for (Iterator iterator = conflicts.iterator(); iterator.hasNext(); seen++) {
			assertTrue(iterator.next() instanceof Conflict);
		}
		assertEquals(2, seen);
		try {
			conflicts.getItem(2);
			fail();
		} catch (ComponentObjectModelException expected) {
		}

		// A save over the version it was opened from is no conflict.
		now.setBody("Plan D");
		// now was opened after the last save, so its save adds no conflict; the count stays two
		// and the folder still holds one item.
		now.save();
		assertEquals(2, now.getConflicts().getCount());
		assertEquals(1, items.size());
	}
}
