/*
 * Exercises late-bound calls on the Outlook Application dispatch that ApplicationTestCase opens
 * for each test. It covers id lookup, getters and setters, raw invoke and interface queries, and
 * the failures for unknown names and disposed dispatches.
 */
package com.garrelio.connector.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DispatchTest extends ApplicationTestCase {
	private static final String IID_IDISPATCH = "{00020400-0000-0000-C000-000000000046}";

	@Test
	public void lateBoundCallsReachTheApplication() {
		int id = application.getIdOfName("Name");
		assertTrue(id != 0);
		// hasIdOfName ignores letter case and gives the same id; getIdsOfNames returns ids in the
		// order of the names.
		assertEquals(id, application.hasIdOfName("name"));
		assertArrayEquals(new int[] {id, application.getIdOfName("CreateItem")},
				application.getIdsOfNames(new String[] {"Name", "CreateItem"}));
		assertEquals("Outlook", application.invokeGetter("Name").getString());

		Dispatch mail = application.invokeMethod("CreateItem",
				new Variant[] {ComUtil.createVariant(application, 0)}).getDispatch();
		mail.invokeSetter("Subject", ComUtil.createVariant(mail, "Shopping"));
		mail.invokeSetter("Body", new Variant[] {ComUtil.createVariant(mail, "Milk")});
		// invoke with flag 2 reads the property, and with flag 4 plus one argument it writes the
		// property and returns no variant.
		assertEquals("Shopping", mail.invoke("Subject", 2, null).getString());
		assertEquals("Milk", mail.invokeGetter("Body", new Variant[0]).getString());
		// A member that answers nothing gives no variant.
		assertNull(mail.invoke("Subject", 4, new Variant[] {ComUtil.createVariant(mail, "Bread")}));
		assertEquals("Bread", mail.invokeGetter("Subject").getString());

		// queryInterface returns a separate Dispatch for an interface the object has and null for
		// one it lacks; isInstanceOf gives the same answer as a boolean.
		Dispatch queried = application.queryInterface(IID_IDISPATCH);
		assertNotNull(queried);
		assertEquals("Outlook", queried.invokeGetter("Name").getString());
		assertNull(application.queryInterface("{00000000-0000-0000-0000-000000000001}"));
		assertTrue(application.isInstanceOf(IID_IDISPATCH));
		assertFalse(application.isInstanceOf("{00000000-0000-0000-0000-000000000001}"));
	}

	@Test
	public void unknownNamesThrowOrGiveZero() {
		// On a miss hasIdOfName gives 0, getIdsOfNames gives null for the whole array, and
		// getIdOfName throws with the name in its message.
		assertEquals(0, application.hasIdOfName("NoSuchMember"));
		assertNull(application.getIdsOfNames(new String[] {"Name", "NoSuchMember"}));
		try {
			application.getIdOfName("NoSuchMember");
			fail();
		} catch (ComponentObjectModelException expected) {
			assertTrue(expected.getMessage().indexOf("NoSuchMember") >= 0);
		}
		try {
			application.invokeMethod("NoSuchMember");
			fail();
		} catch (ComponentObjectModelException expected) {
		}
	}

	@Test
	public void aDisposedDispatchNoLongerCalls() {
		// Disposing the queried Dispatch stops only that one; the application Dispatch still
		// answers.
		Dispatch second = application.queryInterface(IID_IDISPATCH);
		second.dispose();
		try {
			second.invokeGetter("Name");
			fail();
		} catch (ComponentObjectModelException expected) {
		}
		assertEquals("Outlook", application.invokeGetter("Name").getString());
	}
}
