package com.garrelio.connector.com;

import org.junit.After;
import org.junit.Before;

/**
 * Initializes COM on a new manager and creates the Outlook application for each test.
 */
public abstract class ApplicationTestCase {
	protected ComManager comManager;
	protected Dispatch application;

	@Before
	public void start() {
		// Each test gets its own manager, so references from one test never reach the next.
		comManager = new ComManager();
		// Must run before createDispatch, which fails on an uninitialized manager.
		ComUtil.initialize(comManager, ThreadingModel.APARTMENT_THREADED);
		application = ComUtil.createDispatch(comManager, "Outlook.Application");
	}

	@After
	public void end() {
		// Disposing the manager ends every reference the test made through it.
		comManager.dispose();
	}
}
