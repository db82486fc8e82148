/*
 * Checks that OutlookDistributionList keeps its name, categories, sensitivity and members across a
 * save. Members come from the RecipientsCollection of an unsaved mail and must be resolved before
 * they can be added. The saved list is reopened by item id from its folder, then members are
 * removed and added again while the count and checksum are compared.
 */
package com.garrelio.connector.ms.outlook.distlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.recipient.OutlookRecipient;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;

public class OutlookDistributionListTest extends OutlookTestCase {
	@Test
	public void keepsMembers() {
		Dispatch application = outlook.getDispatch();
		OutlookFolder contacts = folder(10);
		// createItem returns the wrapper matching the item type, so the cast holds for a
		// distribution list.
		OutlookDistributionList list = (OutlookDistributionList) contacts.createItem(ItemType.DISTRIBUTION_LIST);
		list.setDLName("Team");
		list.setCategories("Work");
		list.setSensitivity(SensitivityType.PRIVATE);
		// Setting the DL name is expected to set the subject as well.
		assertEquals("Team", list.getSubject());

		Dispatch mail = application.invokeMethod("CreateItem", new Variant[] {ComUtil.createVariant(application, ItemType.MAIL)}).getDispatch();
		RecipientsCollection people = new RecipientsCollection(OutlookItemType.MAIL, mail.invokeGetter("Recipients").getDispatch());
		OutlookRecipient ann = people.add("ann@example.com");
		people.add("bob@example.com");
		assertTrue(people.resolveAll());
		list.addMembers(people);
		// Adding ann again after the whole collection makes no duplicate; the count stays 2.
		list.addMember(ann);
		assertEquals(2, list.getMemberCount());
		// The checksum read before saving must match the reopened list, and must change once a
		// member is removed.
		int checkSum = list.getCheckSum();
		list.save();

		OutlookDistributionList again = (OutlookDistributionList) contacts.getItems().getItemById(list.getItemId());
		assertEquals("Team", again.getDLName());
		assertEquals("Work", again.getCategories());
		assertEquals(SensitivityType.PRIVATE, again.getSensitivity());
		assertEquals(2, again.getMemberCount());
		assertEquals(checkSum, again.getCheckSum());
		assertEquals("ann@example.com", again.getMember(0).getAddress());
		// The recipients were added by address only, so the member's name is that address.
		assertEquals("bob@example.com", again.getMember(1).getName());

		again.removeMember(ann);
		assertEquals(1, again.getMemberCount());
		assertEquals("bob@example.com", again.getMember(0).getAddress());
		assertFalse(checkSum == again.getCheckSum());
		// Removing the whole collection takes out bob; ann, already gone, raises no error.
		again.removeMembers(people);
		assertEquals(0, again.getMemberCount());
		// The removals are unsaved changes, so isSaved is false.
		assertFalse(again.isSaved());

		// Only resolved recipients become members, and members are counted from 0.
		OutlookRecipient nobody = people.add("Nobody Known");
		try {
			again.addMember(nobody);
			fail("an unresolved recipient was added");
		} catch (ComponentObjectModelException expected) {
		}
		again.addMember(ann);
		assertEquals(1, again.getMemberCount());
		try {
			// With one member, index 1 is past the end.
			again.getMember(1);
			fail("a member past the end was answered");
		} catch (ComponentObjectModelException expected) {
		}
	}
}
