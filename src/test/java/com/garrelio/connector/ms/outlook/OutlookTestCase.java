package com.garrelio.connector.ms.outlook;

import org.junit.After;
import org.junit.Before;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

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
		// Quit has to come before dispose, because a disposed connection makes no more calls and
		// Outlook would keep running into the next test.
		outlook.getDispatch().invokeMethod("Quit");
		outlook.dispose();
	}

	/** The default folder of an OlDefaultFolders number, reached as a caller reaches those FolderType lacks. */
	protected OutlookFolder folder(int type) {
		// Goes through Session so any OlDefaultFolders number can be passed, including ones with
		// no FolderType constant.
		Dispatch session = outlook.getDispatch().invokeGetter("Session").getDispatch();
		return new OutlookFolder(session.invokeMethod("GetDefaultFolder",
				new Variant[] {ComUtil.createVariant(session, type)}).getDispatch());
	}

	/** A new item of the message class in the folder, made as a caller makes those ItemType lacks. */
	protected static OutlookItem add(OutlookFolder folder, String messageClass) {
		// OutlookItem.create picks the wrapper class from the message class of the new item.
		Dispatch items = folder.getDispatch().invokeGetter("Items").getDispatch();
		return OutlookItem.create(items.invokeMethod("Add",
				new Variant[] {ComUtil.createVariant(items, messageClass)}).getDispatch());
	}
}
