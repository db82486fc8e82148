/*
 * Wraps a COM dispatch for one conflict and reads its Item and Name properties through late-bound
 * getters.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.Dispatch;

public class Conflict {
	
	private Dispatch dispatch;
	
	public Conflict(Dispatch dispatch) {
		this.dispatch = dispatch;
	}
	
	public OutlookItem getItem() {
		Dispatch itemDispatch = dispatch.invokeGetter("Item").getDispatch();
		// When COM returns no dispatch, callers get null rather than a wrapper.
		if (itemDispatch == null) return null;
		
		return OutlookItem.create(itemDispatch);
	}

	public String getName() {
		return dispatch.invokeGetter("Name").getString();
	}
}
