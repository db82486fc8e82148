package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.Dispatch;

/**
 * 
 * OutlookBarStorage.
 * This class represents the Storage subobject of the NavigationPane object.
 * This subobject exposes the Outlook bar object model.
 * 
 * 
 */
public class OutlookBarStorage {

	/* The dispatch object */
	private Dispatch comDispatch;

	/**
	 * Entry point to the bar object model. It holds the Storage dispatch.
	 */
	public OutlookBarStorage(final Dispatch comDispatch) {
		this.comDispatch = comDispatch;
	}

	/** Returns an OutlookBarGroupsCollection that allows manipulating Group objects. */
	public OutlookBarGroupsCollection getGroups() {
		Dispatch groupCollDispatch;
		// Groups is read afresh on each call. A null dispatch gives null, not an empty collection.
		if ((groupCollDispatch = this.comDispatch.invokeGetter("Groups").getDispatch()) != null) {
			return new OutlookBarGroupsCollection(groupCollDispatch);
		}
		return null;

	}

}// end OutlookBarStorage
