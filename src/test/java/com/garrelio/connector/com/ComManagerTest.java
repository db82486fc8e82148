/*
 * Checks a ComManager's life cycle against a live Outlook: dispatches fail until COM is
 * initialized through the manager, and freeMemory cuts every dispatch made so far. close and then
 * dispose notify the registered listeners in fixed phases. A second test ends the daemon thread
 * after initializing.
 */
package com.garrelio.connector.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ComManagerTest {

	private static ComDisposeListener listener(final String name, final List<String> events) {
		return new ComDisposeListener() {
			public void beforeDispose() { events.add(name + " before"); }
			public void afterDispose() { events.add(name + " after"); }
			public void closing() { events.add(name + " closing"); }
		};
	}

	private static void assertFails(Runnable call) {
		try {
			call.run();
			fail("a ComponentObjectModelException was expected");
		} catch (ComponentObjectModelException expected) {
		}
	}

	@Test
	public void sessionInitializesFreesAndDisposes() {
		final ComManager comManager = new ComManager();
		List<String> events = new ArrayList<String>();
		// Both listeners log into one list, so its final order shows the phases and that listeners
		// run in the order they were added.
		comManager.addDisposeListener(listener("first", events));
		comManager.addDisposeListener(listener("second", events));

		// COM is initialized on the thread the calls run on, not on the caller's.
		assertFails(new Runnable() { public void run() { ComUtil.createDispatch(comManager, "Outlook.Application"); } });
		ComUtil.initialize(comManager, ThreadingModel.APARTMENT_THREADED);
		final Dispatch application = ComUtil.createDispatch(comManager, "Outlook.Application");
		assertEquals("Outlook", application.invokeGetter("Name").getString());

		// freeMemory releases every reference made through the manager.
		comManager.freeMemory();
		assertFails(new Runnable() { public void run() { application.invokeGetter("Name"); } });

		comManager.close();
		ComUtil.uninitialize(comManager, ThreadingModel.APARTMENT_THREADED);
		comManager.dispose();
		// close logs closing for each listener; dispose then logs before for all of them, then
		// after for all of them.
		assertEquals(Arrays.asList("first closing", "second closing", "first before", "second before",
				"first after", "second after"), events);
		// A disposed manager refuses new work: creating a dispatch and freeing memory both throw.
		assertFails(new Runnable() { public void run() { ComUtil.createDispatch(comManager, "Outlook.Application"); } });
		assertFails(new Runnable() { public void run() { comManager.freeMemory(); } });
	}

	@Test
	public void daemonThreadEndsAndAFreshOneNeedsInitializing() {
		final ComManager comManager = new ComManager();
		ComUtil.initialize(comManager, ThreadingModel.MULTI_THREADED);
		ComUtil.createDispatch(comManager, "Outlook.Application");
		// Once the daemon thread is ended, creating a dispatch fails as it did before initialize.
		ComUtil.disposeDaemonThread(comManager);
		assertFails(new Runnable() { public void run() { ComUtil.createDispatch(comManager, "Outlook.Application"); } });
		comManager.dispose();
	}
}
