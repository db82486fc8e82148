/*
 * Creates a report item in a folder by message class, sets its text, read flag and download mark,
 * saves it, and checks that a copy read back by id carries the same values. It also shows that the
 * download mark reads as null when the stored number has no matching RemoteStatus constant.
 */
package com.garrelio.connector.ms.outlook.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;

public class OutlookReportTest extends OutlookTestCase {
	@Test
	public void keepsAReport() {
		OutlookFolder inbox = folder(6);
		OutlookItem item = add(inbox, "REPORT.IPM.Note.NDR");
		// The message class alone makes the factory hand back a report, so the cast below holds.
		assertEquals(OutlookItemType.REPORT, item.getType());
		OutlookReport report = (OutlookReport) item;
		report.setSubject("Undeliverable: Lunch");
		report.setBody("The address was not found.");
		report.setUnRead(true);
		report.setMarkForDownload(RemoteStatus.MARKED_FOR_DOWNLOAD);
		report.save();

		OutlookReport again = (OutlookReport) inbox.getItems().getItemById(report.getItemId());
		assertEquals("Undeliverable: Lunch", again.getSubject());
		assertEquals("The address was not found.", again.getBody());
		assertTrue(again.isUnRead());
		assertEquals(RemoteStatus.MARKED_FOR_DOWNLOAD, again.getMarkForDownload());
		assertEquals("REPORT.IPM.Note.NDR", again.getMessageClass());
		// A saved report gets a conversation index, whose text begins with "01".
		assertTrue(again.getConversationIndex().startsWith("01"));
		// Saving once leaves exactly one item in the folder; reading it back by id does not add
		// another.
		assertEquals(1, inbox.getItems().size());

		// Writing the raw property through the dispatch goes around the typed setter, so a value
		// outside RemoteStatus can be stored.
		again.getDispatch().invokeSetter("MarkForDownload", ComUtil.createVariant(again.getDispatch(), 9));
		assertNull(again.getMarkForDownload());
	}
}
