package com.garrelio.connector.ms.outlook;

import com.garrelio.connector.com.ComManager;
import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.ThreadingModel;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.util.Mapi;

/**
 * A connection to Outlook: the start of the library. It builds the <code>ComManager</code> that
 * all objects reached from it share, registers MAPI on it, initializes COM and attaches to the
 * Outlook application and its MAPI namespace.
 */
public class Outlook {

	private ComManager comManager;

	private Mapi mapi;

	/**
	 * The Outlook Application object.
	 */
	private Dispatch mDispatch;

	/**
	 * The MAPI namespace of the application.
	 */
	private Dispatch namespace;

	/**
	 * Connects to Outlook, starting it if it is not running.
	 *
	 * @throws ComponentObjectModelException if COM or Outlook cannot be reached.
	 */
	public Outlook() throws ComponentObjectModelException {
		// The manager comes first because Mapi registers on it and every COM call below goes
		// through it.
		this.comManager = new ComManager();
		// Registers itself as the manager's application object, which every MAPI call looks up.
		this.mapi = new Mapi(this.comManager);
		// COM must be initialized on the manager before any dispatch is created, or createDispatch
		// fails.
		ComUtil.initialize(this.comManager, ThreadingModel.APARTMENT_THREADED);
		this.mDispatch = ComUtil.createDispatch(this.comManager, "Outlook.Application");
		// Default folders are looked up through this namespace, so it has to be reached before
		// getDefaultFolder can work.
		this.namespace = this.mDispatch.invokeMethod("GetNamespace",
				new Variant[] { ComUtil.createVariant(this.mDispatch, "MAPI") }).getDispatch();
	}

	/**
	 * @return the Dispatch of the Outlook Application object.
	 */
	public Dispatch getDispatch() {
		return this.mDispatch;
	}

	/**
	 * Gets a default folder of the session.
	 *
	 * @param type the folder to get.
	 * @return the folder, or null if the session has none of that type.
	 */
	public OutlookFolder getDefaultFolder(final FolderType type) {
		final Dispatch folder = this.namespace.invokeMethod("GetDefaultFolder",
				new Variant[] { ComUtil.createVariant(this.namespace, type) }).getDispatch();
		// GetDefaultFolder gave no object, so there is no folder of that type.
		if (folder == null) {
			return null;
		}
		return new OutlookFolder(folder);
	}

	/**
	 * Ends the connection: releases MAPI, every COM reference made through it and the COM thread.
	 * Outlook itself keeps running.
	 */
	public void dispose() {
		// MAPI is released while COM is still initialized. The manager is disposed last, and after
		// that it refuses every call.
		this.mapi.uninitialize();
		ComUtil.uninitialize(this.comManager, ThreadingModel.APARTMENT_THREADED);
		this.comManager.dispose();
	}
}
