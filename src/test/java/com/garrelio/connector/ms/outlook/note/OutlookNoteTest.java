/*
 * Saves a sticky note with colour, size, position, categories and download mark into the default
 * notes folder and reads it back by id. The second part shows how a note's subject comes from its
 * body, and how closing it with DISCARD or SAVE decides whether a body change survives.
 */
package com.garrelio.connector.ms.outlook.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

public class OutlookNoteTest extends OutlookTestCase {
	@Test
	public void keepsANote() {
		OutlookFolder notes = outlook.getDefaultFolder(FolderType.NOTES);
		OutlookNote note = new OutlookNote(notes);
		note.setBody("Shopping\r\nMilk");
		note.setColor(NoteColor.GREEN);
		note.setCategories("Home");
		note.setWidth(200);
		note.setHeight(150);
		note.setLeft(10);
		note.setTop(20);
		note.setMarkForDownload(RemoteStatus.MARKED_FOR_COPY);
		// isSaved stays false until save is called, then turns true.
		assertFalse(note.isSaved());
		note.save();
		assertTrue(note.isSaved());

		OutlookNote again = (OutlookNote) notes.getItems().getItemById(note.getItemId());
		// The subject is the first line of the body, cut at the CRLF, so "Shopping\r\nMilk" gives
		// "Shopping".
		assertEquals("Shopping", again.getSubject());
		assertTrue(again.getColor().isGreen());
		assertEquals("Home", again.getCategories());
		assertEquals(200, again.getWidth());
		assertEquals(150, again.getHeight());
		assertEquals(10, again.getLeft());
		assertEquals(20, again.getTop());
		assertEquals(RemoteStatus.MARKED_FOR_COPY, again.getMarkForDownload());
		assertEquals("IPM.StickyNote", again.getMessageClass());
		// The reread note is fully downloaded and has a nonzero size.
		assertEquals(DownloadState.FULL_ITEM, again.getDownloadState());
		assertTrue(again.getSize() > 0);

		// Closing without saving drops the change; the subject follows the body's first line.
		again.setBody("Bread");
		assertEquals("Bread", again.getSubject());
		again.close(InspectorClose.DISCARD);
		assertEquals("Shopping", again.getSubject());
		again.setBody("Bread\nButter");
		again.close(InspectorClose.SAVE);
		// A fresh lookup by id reads what the store kept rather than the object held in memory.
		assertEquals("Bread\nButter", ((OutlookNote) notes.getItems().getItemById(note.getItemId())).getBody());

		// A colour number the enumeration does not know reads as null.
		again.getDispatch().invokeSetter("Color", ComUtil.createVariant(again.getDispatch(), 7));
		assertNull(again.getColor());
	}
}
