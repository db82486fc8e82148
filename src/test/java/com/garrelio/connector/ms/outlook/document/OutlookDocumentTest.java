/*
 * Makes a document item in the journal folder through the base class's add helper, sets its
 * subject, mileage, importance, sensitivity, no-aging flag and categories, saves it and reads
 * every value back from a reference reopened by item id.
 */
package com.garrelio.connector.ms.outlook.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;

public class OutlookDocumentTest extends OutlookTestCase {
	@Test
	public void keepsADocument() {
		OutlookFolder journal = outlook.getDefaultFolder(FolderType.JOURNAL);
		// The message class alone decides the wrapper: OutlookItem.create is expected to give an
		// OutlookDocument whose type is DOCUMENT.
		OutlookItem item = add(journal, "IPM.Document.Word.Document.8");
		assertEquals(OutlookItemType.DOCUMENT, item.getType());
		OutlookDocument document = (OutlookDocument) item;
		document.setSubject("Budget.doc");
		document.setMileage("12 km");
		document.setImportance(ImportanceType.LOW);
		document.setSensitivity(SensitivityType.CONFIDENTIAL);
		document.setNoAging(true);
		document.setCategories("Finance");
		document.save();

		OutlookDocument again = (OutlookDocument) journal.getItems().getItemById(document.getItemId());
		assertEquals("Budget.doc", again.getSubject());
		assertEquals("12 km", again.getMileage());
		assertEquals(ImportanceType.LOW, again.getImportance());
		assertEquals(SensitivityType.CONFIDENTIAL, again.getSensitivity());
		assertTrue(again.isNoAging());
		// A newly saved item reads as already read.
		assertFalse(again.isUnRead());
		assertEquals("IPM.Document.Word.Document.8", again.getMessageClass());
		// Opening the categories dialog must neither change the categories nor mark the item
		// unsaved.
		again.showCategoriesDialog();
		assertEquals("Finance", again.getCategories());
		assertTrue(again.isSaved());

		// An importance the enumeration does not know reads as null.
		again.getDispatch().invokeSetter("Importance", ComUtil.createVariant(again.getDispatch(), 5));
		assertNull(again.getImportance());
	}
}
