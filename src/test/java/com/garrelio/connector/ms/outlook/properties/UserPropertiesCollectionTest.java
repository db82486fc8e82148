/*
 * Checks the two property collections of an item. UserPropertiesCollection adds typed custom
 * fields to a mail, keeps their values, formulas and validation across a save and reload, finds
 * them by name or index and removes them. ItemPropertiesCollection lists an item's built-in
 * properties first and its user properties after them, so a new property's index equals the
 * built-in count; built-ins can be read and set but not removed or given formulas. Name lookups
 * ignore case and give null when nothing matches, while index lookups past the end throw.
 */
package com.garrelio.connector.ms.outlook.properties;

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
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.note.OutlookNote;

public class UserPropertiesCollectionTest extends OutlookTestCase {
	/**
	 * Builds a new wrapper each call over whatever UserProperties object the dispatch returns at
	 * that moment.
	 */
	private static UserPropertiesCollection propertiesOf(Dispatch item) {
		return new UserPropertiesCollection(item.invokeGetter("UserProperties").getDispatch());
	}

	@Test
	public void userPropertiesKeepTheirFields() {
		Dispatch application = outlook.getDispatch();
		Dispatch mail = application.invokeMethod("CreateItem", new Variant[] {ComUtil.createVariant(application, ItemType.MAIL)}).getDispatch();
		UserPropertiesCollection properties = propertiesOf(mail);
		OutlookUserProperty room = properties.add("Room", UserPropertyType.TEXT);
		room.setValue("B12");
		room.setValidationFormula("[Room] <> \"\"");
		room.setValidationText("A room is needed");
		OutlookUserProperty seats = properties.add("Seats", UserPropertyType.NUMBER, true);
		seats.setValue(12);
		seats.setFormula("[Chairs] + 2");
		Date due = new Date(1700000000000L);
		properties.add("Due", UserPropertyType.DATE_TIME, false, 0).setValue(due);
		properties.add("Booked", UserPropertyType.YES_NO).setValue(true);
		assertEquals(4, properties.getCount());
		// Properties keep the order they were added in: Room 0, Seats 1, Due 2, Booked 3.
		assertEquals("Seats", properties.getItem(1).getName());
		// The lowercase "seats" still finds Seats, so names match without regard to case.
		assertEquals(UserPropertyType.NUMBER, properties.getItem("seats").getType());

		// Saved with the item, they come back with it.
		mail.invokeMethod("Save");
		Dispatch session = application.invokeGetter("Session").getDispatch();
		// The item is fetched again through the session by its entry id, so the checks below read
		// what the store kept rather than the object that set the values.
		Dispatch again = session.invokeMethod("GetItemFromID",
				new Variant[] {ComUtil.createVariant(session, mail.invokeGetter("EntryID").getString())}).getDispatch();
		UserPropertiesCollection kept = propertiesOf(again);
		OutlookUserProperty keptRoom = kept.find("Room");
		assertEquals("B12", keptRoom.getValueAsString());
		assertEquals("[Room] <> \"\"", keptRoom.getValidationFormula());
		assertEquals("A room is needed", keptRoom.getValidationText());
		assertTrue(keptRoom.isUserProperty());
		// find with true locates Seats among the user properties; its number comes back as 12.
		assertEquals(12, kept.find("Seats", true).getValueAsInt());
		assertEquals("[Chairs] + 2", kept.getItem("Seats").getFormula());
		assertEquals(due, kept.getItem(2).getValueAsDate());
		assertTrue(kept.getItem("Booked").getValueAsBoolean());
		Iterator iterator = kept.iterator();
		assertEquals("Room", ((OutlookUserProperty) iterator.next()).getName());

		// A missing name gives null from both find and getItem, not an exception.
		assertNull(kept.find("Floor"));
		assertNull(kept.getItem("Floor"));
		// With false, find also reaches built-in fields such as Subject, which report
		// isUserProperty false.
		OutlookUserProperty subject = kept.find("Subject", false);
		assertFalse(subject.isUserProperty());
		try {
			// Seats is a number property, so a text value is refused with an exception.
			kept.getItem("Seats").setValue("many");
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		kept.remove(0);
		kept.find("Seats").delete();
		// remove(0) drops Room and delete drops Seats, leaving Due at index 0 and Booked at 1.
		assertEquals(2, kept.getCount());
		assertEquals("Due", kept.getItem(0).getName());
		try {
			// With two left, index 2 is past the end and throws on remove as well as on getItem.
			kept.remove(2);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		try {
			kept.getItem(2);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		// The removals were made on the reloaded item, so the first collection still counts four.
		assertEquals(4, properties.getCount());
	}

	@Test
	public void itemPropertiesListTheItemsOwnThenUserProperties() {
		OutlookNote note = new OutlookNote(outlook);
		note.setBody("Call Anna");
		ItemPropertiesCollection properties = note.getItemProperties();
		// Body is a built-in field, listed as TEXT and not as a user property.
		OutlookItemProperty body = properties.getItem("Body");
		assertEquals("Call Anna", body.getValueAsString());
		assertEquals(UserPropertyType.TEXT, body.getType());
		assertFalse(body.isUserProperty());
		// Setting the value through the property writes through to the note's body.
		body.setValue("Call Bob");
		assertEquals("Call Bob", note.getBody());
		try {
			// Built-in fields take no formula; the setter throws.
			body.setFormula("[Subject]");
			fail();
		} catch (ComponentObjectModelException expected) {
		}

		int own = properties.getCount();
		OutlookItemProperty tag = properties.add("Tag", UserPropertyType.TEXT);
		tag.setValue("home");
		properties.add("Priority", UserPropertyType.NUMBER).setValue(2);
		assertEquals(own + 2, properties.getCount());
		// User properties follow the built-ins, so the first one added sits at index own.
		assertTrue(properties.getItem(own).isUserProperty());
		assertEquals("home", properties.getItem(own).getValueAsString());
		assertEquals(2, properties.getItem("priority").getValueAsInt());
		assertNull(properties.getItem("Floor"));
		int seen = 0;
		// Iteration yields the same properties in the same order as getItem by index.
		for (Iterator iterator = properties.iterator(); iterator.hasNext(); seen++) {
			assertEquals(properties.getItem(seen).getName(), ((OutlookItemProperty) iterator.next()).getName());
		}
		assertEquals(own + 2, seen);

		// Removing Tag shifts Priority down into its index.
		properties.remove(own);
		assertEquals("Priority", properties.getItem(own).getName());
		properties.getItem(own).delete();
		assertEquals(own, properties.getCount());
		try {
			// Built-in properties cannot be removed, either by index here or by delete below.
			properties.remove(0);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		try {
			body.delete();
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		try {
			properties.getItem(own);
			fail();
		} catch (ComponentObjectModelException expected) {
		}
	}
}
