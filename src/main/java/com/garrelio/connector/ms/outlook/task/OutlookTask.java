package com.garrelio.connector.ms.outlook.task;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

/**
 * A task in a tasks folder.
 */
public class OutlookTask extends OutlookItem {

	/**
	 * The dispatch is wrapped as given, and its Outlook class is not checked.
	 */
	public OutlookTask(Dispatch dispatch) {
		super(dispatch);
	}

	/**
	 * Always TASK, whatever the wrapped object is.
	 */
	public OutlookItemType getType() {
		return OutlookItemType.TASK;
	}

	/**
	 * Copies and moved items stay OutlookTask.
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookTask(dispatch);
	}
}
