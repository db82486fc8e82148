/*
 * Exercises OutlookItem and its subclasses on notes in the default notes folder: saving and
 * identity, copy and move, saving to files, inspectors, printing and deletion; reading and writing
 * MAPI properties through a DefaultOutlookItem subclass that exposes its helpers; and
 * OutlookItem.create choosing a wrapper class from the message class. Equality and hashing of
 * items and of their OutlookItemIDs are checked against references reopened by id. Items are added
 * through the base class's add helper so any message class can be set directly.
 */
package com.garrelio.connector.ms.outlook.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiManager;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.note.OutlookNote;
import com.garrelio.connector.ms.outlook.remote.OutlookRemoteItem;
import com.garrelio.connector.ms.outlook.task.OutlookTask;
import com.garrelio.connector.ms.outlook.util.Mapi;

public class OutlookItemTest extends OutlookTestCase {
	private OutlookFolder notes;

	@Before
	public void open() {
		notes = outlook.getDefaultFolder(FolderType.NOTES);
	}

	/** Reaches the MAPI helpers an item's subclasses use. */
	private static class Probe extends DefaultOutlookItem {
		Probe(Dispatch dispatch) {
			super(dispatch);
		}
	}

	@Test
	public void savesCopiesMovesWritesAndDeletes() throws Exception {
		OutlookNote note = new OutlookNote(outlook);
		// An unsaved note has no item id, and two unsaved notes are not equal.
		assertNull(note.getItemId());
		assertFalse(note.equals(new OutlookNote(outlook)));
		note.setBody("Milk\nEggs");
		note.save();
		// After saving, the entry id must be 48 upper-case hex digits.
		assertTrue(note.getEntryId().matches("[0-9A-F]{48}"));
		Date created = note.getCreationTime();
		assertNotNull(created);
		// The modification time may equal the creation time but not precede it.
		assertFalse(note.getLastModificationTime().before(created));
		OutlookItemID id = note.getItemId();
		OutlookItem again = notes.getItems().getItemById(id);
		// The reopened reference equals the first, and it and its id must hash alike for the
		// HashSet lookups to succeed.
		assertEquals(note, again);
		assertTrue(new HashSet<OutlookItemID>(Arrays.asList(id)).contains(again.getItemId()));
		assertTrue(new HashSet<OutlookItem>(Arrays.asList(note)).contains(again));

		OutlookItem copy = note.copy();
		// Rewrapped through create, the copy and the original still differ.
		assertFalse(OutlookItem.create(copy.getDispatch()).equals(OutlookItem.create(note.getDispatch())));
		assertTrue(copy instanceof OutlookNote);
		assertFalse(copy.getEntryId().equals(note.getEntryId()));
		// The copy lands in the same folder, making two notes.
		assertEquals(2, notes.getItems().size());
		// move returns the item in its new folder; Notes drops back to one note, and the original
		// stays there.
		OutlookItem moved = copy.move(outlook.getDefaultFolder(FolderType.JOURNAL));
		assertEquals("Journal", moved.getParentFolder().getDispatch().invokeGetter("Name").getString());
		assertEquals(1, notes.getItems().size());
		assertEquals("Notes", note.getParentFolder().getDispatch().invokeGetter("Name").getString());

		File file = File.createTempFile("note", ".txt");
		file.deleteOnExit();
		// Each saveAs overwrites the same file; the text form holds the body, the HTML form starts
		// with <html>.
		note.saveAs(file.getPath(), SaveAsType.TXT);
		assertTrue(new String(Files.readAllBytes(file.toPath()), "windows-1252").contains("Milk\nEggs"));
		note.saveAs(file.getPath(), SaveAsType.HTML);
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("<html>"));

		Dispatch inspectors = outlook.getDispatch().invokeGetter("Inspectors").getDispatch();
		note.display();
		// After displaying twice, the inspector count is one.
		note.display(false);
		assertEquals(1, inspectors.invokeGetter("Count").getInt());
		note.printOut();

		// Deleting the only remaining note leaves the folder empty.
		note.delete();
		assertEquals(0, notes.getItems().size());
	}

	@Test
	public void mapiPropertiesOfAnItem() {
		OutlookNote note = new OutlookNote(outlook);
		note.save();
		// Probe wraps the saved note's dispatch so the protected MAPI helpers can be called on it.
		Probe probe = new Probe(note.getDispatch());
		// Named properties are addressed by a property-set id plus a number, and each typed setter
		// has a matching getter used below.
		probe.setMapiPropString(Mapi.MAPIPROPSETID1, 0x8501, "Kitchen");
		probe.setMapiPropInt(Mapi.MAPIPROPSETID1, 0x8502, 42);
		probe.setMapiPropBoolean(Mapi.MAPIPROPSETID1, 0x8503, true);
		probe.setMapiPropDouble(Mapi.MAPIPROPSETID1, 0x8504, 1.5);
		Date when = new Date(1200000000000L);
		probe.setMapiPropDate(Mapi.MAPIPROPSETID1, 0x8505, when);
		// The tag read back below differs from this one only in its last digit, yet the same
		// string is expected.
		probe.setMapiPropString(0x0070001F, "Topic");

		// A second Probe reads the values, so they must come back through the item and not from
		// the writing wrapper.
		Probe reader = new Probe(note.getDispatch());
		assertEquals("Kitchen", reader.getMapiPropString(Mapi.MAPIPROPSETID1, 0x8501));
		assertEquals(42, reader.getMapiPropInt(Mapi.MAPIPROPSETID1, 0x8502));
		assertTrue(reader.getMapiPropBoolean(Mapi.MAPIPROPSETID1, 0x8503));
		assertEquals(1.5, reader.getMapiPropDouble(Mapi.MAPIPROPSETID1, 0x8504), 0);
		assertEquals(when, reader.getMapiPropDate(Mapi.MAPIPROPSETID1, 0x8505));
		assertEquals("Topic", reader.getMapiPropString(0x0070001E));
		// A name never used has no id, and a property never set no value.
		assertNull(reader.getMapiPropString(Mapi.MAPIPROPSETID2, 0x8501));
		// An int property never set reads as 0 rather than throwing.
		assertEquals(0, reader.getMapiPropInt(0x0E070003));
		// Deleting needs the property type as well; afterwards the string reads null again.
		reader.deleteMapiProp(Mapi.MAPIPROPSETID1, 0x8501, MapiManager.PT_UNICODE);
		assertNull(reader.getMapiPropString(Mapi.MAPIPROPSETID1, 0x8501));

		// Names map to ids both ways: a name gets the same id on repeat, the id maps back to the
		// name, and hasIdOfName answers 0 for a name never mapped.
		MapiProp direct = Mapi.getMapiProp(note);
		int named = direct.getIdFromName("Room");
		assertEquals(named, direct.getIdFromName("Room"));
		assertEquals("Room", direct.getNameFromId(named));
		assertEquals(0, direct.hasIdOfName("Never"));
		reader.dispose();
	}

	/**
	 * Adds a new item of the given message class to the notes folder, whatever its kind.
	 */
	private OutlookItem add(String messageClass) {
		return add(notes, messageClass);
	}

	@Test
	public void createPicksTheClassOfEachKind() {
		// Each class is added twice, once to check the wrapper class and once the type, since
		// every add makes a new item.
		assertTrue(add("IPM.Note") instanceof OutlookMail);
		assertEquals(OutlookItemType.MAIL, add("IPM.Note").getType());
		assertTrue(add("IPM.Appointment") instanceof OutlookAppointment);
		assertEquals(OutlookItemType.APPOINTMENT, add("IPM.Appointment").getType());
		// All five meeting classes map to MEETING.
		for (String meeting : new String[] {"IPM.Schedule.Meeting.Request", "IPM.Schedule.Meeting.Canceled",
				"IPM.Schedule.Meeting.Resp.Neg", "IPM.Schedule.Meeting.Resp.Pos", "IPM.Schedule.Meeting.Resp.Tent"}) {
			assertEquals(OutlookItemType.MEETING, add(meeting).getType());
		}
		assertTrue(add("IPM.Contact") instanceof OutlookContact);
		assertEquals(OutlookItemType.CONTACT, add("IPM.Contact").getType());
		assertTrue(add("IPM.Task") instanceof OutlookTask);
		assertEquals(OutlookItemType.TASK, add("IPM.Task").getType());
		assertTrue(add("IPM.Remote") instanceof OutlookRemoteItem);
		assertEquals(OutlookItemType.REMOTE_ITEM, add("IPM.Remote").getType());
		// A copy keeps the class of the wrapper it was made from.
		OutlookItem mail = add("IPM.Note.Custom");
		mail.save();
		assertTrue(mail.copy() instanceof OutlookMail);

		// A folder is no item.
		OutlookItem unknown = OutlookItem.create(notes.getDispatch());
		assertTrue(unknown instanceof DefaultOutlookItem);
		assertEquals(OutlookItemType.UNKNOWN, unknown.getType());
		assertNull(OutlookItem.create(null));
	}
}
