/*
 * Exercises AttachmentsCollection and OutlookAttachment on new mail items made through raw
 * dispatch calls. Temporary files are attached by value, by reference and as an embedded note,
 * then read back through their properties, saveAsFile and a MAPI property. The first test also
 * saves the mail and reopens it by entry id, showing that attachments persist with the item while
 * later removals through the first reference stay unsaved. The second covers content ids and the
 * exceptions for a missing file and out-of-range indexes.
 */
package com.garrelio.connector.ms.outlook.attachment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.note.OutlookNote;
import com.garrelio.connector.ms.outlook.util.Mapi;

public class AttachmentsCollectionTest extends OutlookTestCase {
	/**
	 * The mail is created unsaved; only the first test saves it, so it can be reopened by entry
	 * id.
	 */
	private Dispatch mail() {
		Dispatch application = outlook.getDispatch();
		return application.invokeMethod("CreateItem", new Variant[] {ComUtil.createVariant(application, ItemType.MAIL)}).getDispatch();
	}

	private static AttachmentsCollection attachmentsOf(Dispatch item) {
		return new AttachmentsCollection(item.invokeGetter("Attachments").getDispatch());
	}

	/**
	 * Each temp file holds exactly the given bytes and is deleted when the JVM exits, so copies
	 * saved later can be compared byte for byte.
	 */
	private static File file(String name, byte[] bytes) throws Exception {
		File file = File.createTempFile(name, ".dat");
		file.deleteOnExit();
		Files.write(file.toPath(), bytes);
		return file;
	}

	@Test
	public void addsListsSavesAndDeletesFiles() throws Exception {
		byte[] report = "Quarterly figures".getBytes("US-ASCII");
		byte[] photo = {0, 1, 2, (byte) 255};
		File reportFile = file("report", report);
		File photoFile = file("photo", photo);
		Dispatch mail = mail();
		// The empty mail's size is read first so the check below can demand growth by exactly the
		// two payloads.
		int empty = mail.invokeGetter("Size").getInt();
		AttachmentsCollection attachments = attachmentsOf(mail);
		OutlookAttachment first = attachments.createAttachment(reportFile.getPath());
		// This overload sets position 5 and a display name; createAttachment above takes only the
		// path and gives position 1 and the file name as display name.
		OutlookAttachment second = attachments.add(photoFile, AttachmentType.BY_VALUE, 5, "Holiday");
		assertEquals(2, attachments.size());
		assertEquals(reportFile.getName(), first.getFileName());
		assertEquals(reportFile.getName(), first.getDisplayName());
		assertEquals("", first.getPathName());
		assertEquals(1, first.getPosition());
		assertTrue(first.getType().isByValue());
		assertEquals("Holiday", second.getDisplayName());
		assertEquals(5, second.getPosition());
		// getIndex counts from 1, so the second attachment answers 2, while remove and getItem
		// below take indexes from 0.
		assertEquals(2, second.getIndex());
		// The report is 17 ASCII bytes and the photo 4, so the mail must grow by 21.
		assertEquals(empty + report.length + photo.length, mail.invokeGetter("Size").getInt());

		// Saved with the item, they come back with it.
		mail.invokeMethod("Save");
		Dispatch session = outlook.getDispatch().invokeGetter("Session").getDispatch();
		// GetItemFromID opens a second reference to the saved mail, so its attachments show what
		// was stored.
		Dispatch again = session.invokeMethod("GetItemFromID",
				new Variant[] {ComUtil.createVariant(session, mail.invokeGetter("EntryID").getString())}).getDispatch();
		AttachmentsIterator iterator = attachmentsOf(again).iterator();
		assertEquals(2, iterator.getItemsCount());
		File out = File.createTempFile("saved", ".dat");
		out.deleteOnExit();
		// nextItem returns attachments in the order they were added; the same output file is
		// overwritten by each save.
		iterator.nextItem().saveAsFile(out);
		assertArrayEquals(report, Files.readAllBytes(out.toPath()));
		iterator.nextItem().saveAsFile(out);
		assertArrayEquals(photo, Files.readAllBytes(out.toPath()));

		// These removals act on the first reference and are never saved, so the reopened item
		// still counts two.
		attachments.removeAttachment(first);
		assertEquals(1, attachments.size());
		assertEquals(1, second.getIndex());
		// Once the first attachment is gone the other's index drops from 2 to 1, and remove(0)
		// takes it as the first entry.
		attachments.remove(0);
		assertEquals(0, attachments.size());
		assertEquals(2, attachmentsOf(again).size());
	}

	@Test
	public void contentIdsItemsLinksAndErrors() throws Exception {
		File file = file("logo", new byte[] {7, 7});
		Dispatch mail = mail();
		AttachmentsCollection attachments = attachmentsOf(mail);
		// addFile attaches under the given display name; neither it nor add(file) sets a content
		// id, so both start null.
		OutlookAttachment logo = attachments.addFile(file, "logo.png");
		OutlookAttachment other = attachments.add(file);
		assertNull(logo.getContentId());
		MapiProp mapi = Mapi.getMapiProp(logo);
		// The tag written here is the one getContentId reads back, and since it is set on logo
		// only, other still answers null.
		mapi.setProperty(0x3712001F, Mapi.createPropertyValue(mail.getComManager(), "logo@example"));
		assertEquals("logo@example", logo.getContentId());
		assertNull(other.getContentId());
		mapi.dispose();

		OutlookAttachment linked = attachments.createAttachment(file.getPath(), AttachmentType.BY_REFERENCE);
		assertTrue(linked.getType().isByReference());
		// Attached by reference, the attachment reports the file's absolute path.
		assertEquals(file.getAbsolutePath(), linked.getPathName());

		OutlookNote note = new OutlookNote(outlook);
		note.setBody("Agenda\nItem one");
		// Adding an item embeds it; its display name is the first line of the note body, Agenda.
		OutlookAttachment embedded = attachments.add(note);
		assertTrue(embedded.getType().isEmbeddeditem());
		assertEquals("Agenda", embedded.getDisplayName());
		File saved = File.createTempFile("agenda", ".msg");
		saved.deleteOnExit();
		embedded.saveAsFile(saved);
		// The saved file is decoded as windows-1252 only to search it for the body text.
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "windows-1252").contains("Item one"));

		try {
			// A path that does not exist throws and adds nothing, so the count stays at 4: logo,
			// other, linked and embedded.
			attachments.createAttachment(new File(file.getPath() + ".missing").getPath());
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		assertEquals(4, attachments.getCount());
		try {
			// With four attachments, index 4 is past the end for getItem and remove alike.
			attachments.getItem(4);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		try {
			attachments.remove(4);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
	}
}
