/*
 * Looks up running COM objects through the manager, first by program id and then by moniker kind,
 * before and after Outlook.Application is created.
 */
package com.garrelio.connector.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RunningObjectsTest {
	private static final int ITEM_MONIKER = 4;

	@Test
	public void runningObjectsAreFoundByProgIdAndMoniker() {
		ComManager comManager = new ComManager();
		ComUtil.initialize(comManager, ThreadingModel.APARTMENT_THREADED);
		// While Outlook is not running, both lookups return null rather than an empty array, so
		// the test expects Outlook to be closed when it starts.
		assertNull(ComUtil.getFirstRunningObject(comManager, "Outlook.Application"));
		assertNull(ComUtil.getRunningObjects(comManager, "Outlook.Application"));

		ComUtil.createDispatch(comManager, "Outlook.Application");
		ComUtil.createDispatch(comManager, "Outlook.Application");
		// Creating the dispatch twice still leaves one running object, and the program id matches
		// regardless of letter case.
		Dispatch running = ComUtil.getFirstRunningObject(comManager, "outlook.application");
		assertEquals("Outlook", running.invokeGetter("Name").getString());
		Dispatch[] all = ComUtil.getRunningObjects(comManager, "Outlook.Application");
		assertEquals(1, all.length);
		assertEquals("Outlook", all[0].invokeGetter("Name").getString());
		assertEquals("Outlook", ComUtil.getFirstRunningObject(comManager, ITEM_MONIKER).invokeGetter("Name").getString());
		assertEquals(1, ComUtil.getRunningObjects(comManager, ITEM_MONIKER).length);
		assertNull(ComUtil.getRunningObjects(comManager, "Word.Application"));
		assertNull(ComUtil.getFirstRunningObject(comManager, 1));
		comManager.dispose();
	}
}
