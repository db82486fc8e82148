package com.garrelio.connector.ms.outlook.remote;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

/**
 * A remote item: the header of an item left on the server, downloaded with the MarkForDownload status.
 */
public class OutlookRemoteItem extends OutlookItem {

	/**
	 * The dispatch is wrapped as given, and its Outlook class is not checked.
	 */
	public OutlookRemoteItem(Dispatch dispatch) {
		super(dispatch);
	}

	/**
	 * Always REMOTE_ITEM, whatever the wrapped object is.
	 */
	public OutlookItemType getType() {
		return OutlookItemType.REMOTE_ITEM;
	}

	/**
	 * Copies and moved items stay OutlookRemoteItem.
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookRemoteItem(dispatch);
	}
}
