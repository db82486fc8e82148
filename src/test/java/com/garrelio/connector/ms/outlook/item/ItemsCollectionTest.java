/*
 * Tests ItemsCollection and ItemsIterator on the notes folder, which the setup fills with three
 * saved notes whose subjects come from their bodies. One test covers size, indexed access, sorting
 * an iterator and filter queries; the other covers createNew, lookup and deletion by id, removal
 * by index and the exceptions past the end.
 */
package com.garrelio.connector.ms.outlook.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.note.OutlookNote;

public class ItemsCollectionTest extends OutlookTestCase {
	private OutlookFolder notes;

	@Before
	public void open() {
		notes = outlook.getDefaultFolder(FolderType.NOTES);
		// Saved in this order, the notes are expected back unsorted in the same order: Pears,
		// Apples, Cherries.
		for (String body : new String[] {"Pears", "Apples", "Cherries"}) {
			OutlookNote note = (OutlookNote) notes.createItem(ItemType.NOTE);
			note.setBody(body);
			note.save();
		}
	}

	/**
	 * Drains the iterator, so an iterator passed here is used up.
	 */
	private static List<String> subjects(ItemsIterator iterator) {
		List<String> subjects = new ArrayList<String>();
		while (iterator.hasNext()) {
			subjects.add(((OutlookNote) iterator.next()).getSubject());
		}
		return subjects;
	}

	@Test
	public void iteratesSortsAndFinds() {
		ItemsCollection items = notes.getItems();
		assertEquals(3, items.size());
		assertFalse(items.isEmpty());
		assertEquals("Apples", ((OutlookNote) items.get(1)).getSubject());
		assertEquals("[Pears, Apples, Cherries]", subjects(items.iterator()).toString());

		ItemsIterator sorted = items.iterator();
		// true sorts descending by Subject, giving Pears, Cherries, Apples, and getItem on the
		// sorted iterator follows that order.
		sorted.sort("[Subject]", true);
		assertEquals("[Pears, Cherries, Apples]", subjects(sorted).toString());
		assertEquals("Cherries", ((OutlookNote) sorted.getItem(1)).getSubject());

		// The lower-case apples still matches Apples, so two notes are found.
		ItemsIterator found = items.findItems("[Subject] = 'apples' OR [Subject] = 'Pears'");
		assertEquals(2, found.getItemsCount());
		assertEquals(items, found.getParentCollection());
		assertEquals(1, items.findItems("[Subject] = 'Cherries'", true).getItemsCount());
		// A filter matching nothing gives null, not an empty iterator.
		assertNull(items.findItems("[Subject] = 'Plums'"));
		try {
			// An iterator from findItems refuses remove.
			found.remove();
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}

	@Test
	public void createsFindsByIdDeletesAndRemoves() {
		ItemsCollection items = notes.getItems();
		// createNew makes an item of the folder's own kind, here a note.
		OutlookItem added = items.createNew();
		assertTrue(added instanceof OutlookNote);
		((OutlookNote) added).setBody("Plums");
		added.save();
		assertEquals(4, items.size());

		OutlookItem byId = items.getItemById(added.getItemId());
		assertEquals("Plums", ((OutlookNote) byId).getSubject());
		items.deleteItem(added.getItemId());
		assertEquals(3, items.size());

		// remove(0) takes Pears, first in stored order, leaving Apples and Cherries.
		items.remove(0);
		assertEquals(2, items.size());
		assertEquals("[Apples, Cherries]", subjects(items.iterator()).toString());
		// Two items remain, so indexes 5 and 2 are both past the end.
		try {
			items.remove(5);
			fail("past the end");
		} catch (ComponentObjectModelException expected) {
		}
		try {
			items.get(2);
			fail("past the end");
		} catch (ComponentObjectModelException expected) {
		}
	}
}
