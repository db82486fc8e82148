package com.garrelio.connector.ms.outlook;

import org.junit.After;
import org.junit.Before;

/**
 * Connects each test to a new Outlook and ends that Outlook afterwards, so every test starts from
 * an empty store.
 */
public abstract class OutlookTestCase {
	protected Outlook outlook;

	@Before
	public void connect() {
		outlook = new Outlook();
	}

	@After
	public void quit() {
		outlook.getDispatch().invokeMethod("Quit");
		outlook.dispose();
	}
}
