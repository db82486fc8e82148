package com.garrelio.connector.ms.outlook.meeting;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

/**
 * A meeting request, a cancellation or a response to a meeting request.
 */
public class OutlookMeeting extends OutlookItem {

	/**
	 * The dispatch is wrapped as given, and its Outlook class is not checked.
	 */
	public OutlookMeeting(Dispatch dispatch) {
		super(dispatch);
	}

	/**
	 * Always MEETING, whatever the wrapped object is.
	 */
	public OutlookItemType getType() {
		return OutlookItemType.MEETING;
	}

	/**
	 * Copies and moved items stay OutlookMeeting.
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookMeeting(dispatch);
	}
}
