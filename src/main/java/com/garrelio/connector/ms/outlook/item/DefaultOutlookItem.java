/*
 * Fallback OutlookItem wrapper for dispatches not given a more specific class. It reports UNKNOWN
 * as its type and produces another DefaultOutlookItem when a new instance is requested.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.Dispatch;

/**
 * Default implementation for OutlookItem.
 * 
 */
public class DefaultOutlookItem extends OutlookItem {

	public DefaultOutlookItem(Dispatch dispatch) {
		super(dispatch);
	}

	/*
	 * @see com.garrelio.connector.ms.outlook.item.OutlookItem#getType()
	 */
	public OutlookItemType getType() {
		return OutlookItemType.UNKNOWN;
	}

	/*
	 * @see com.garrelio.connector.ms.outlook.item.OutlookItem#createInstance(com.garrelio.connector.com.Dispatch)
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new DefaultOutlookItem(dispatch);
	}
}
