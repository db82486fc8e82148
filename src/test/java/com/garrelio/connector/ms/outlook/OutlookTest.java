/*
 * Runs the Outlook class end to end: it connects, fetches the Notes and Journal default folders,
 * saves one note and disposes. It then checks that the old folder objects stop working while a new
 * connection still sees the saved note.
 */
package com.garrelio.connector.ms.outlook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.note.OutlookNote;

public class OutlookTest {

	@Test
	public void connectsToDefaultFoldersAndDisposes() {
		Outlook outlook = new Outlook();
		OutlookFolder notes = outlook.getDefaultFolder(FolderType.NOTES);
		OutlookFolder journal = outlook.getDefaultFolder(FolderType.JOURNAL);
		assertEquals("Notes", notes.getDispatch().invokeGetter("Name").getString());
		assertEquals("Journal", journal.getDispatch().invokeGetter("Name").getString());
		// Both default folders report the same store id, so they live in one store.
		assertEquals(notes.getFolderId().getStoreId(), journal.getFolderId().getStoreId());
		new OutlookNote(outlook).save();
		outlook.dispose();
		try {
			notes.getItems();
			fail("a disposed connection makes no more calls");
		} catch (ComponentObjectModelException expected) {
		}

		// Outlook keeps running, so a new connection finds what the first one saved.
		Outlook again = new Outlook();
		// The count of 1 holds only when the Notes folder was empty before the test ran.
		assertEquals(1, again.getDefaultFolder(FolderType.NOTES).getItems().size());
		again.dispose();
	}
}
