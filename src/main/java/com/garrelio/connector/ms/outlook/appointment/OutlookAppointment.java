package com.garrelio.connector.ms.outlook.appointment;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

/**
 * An appointment, a meeting or one occurrence of a recurring series in a calendar folder.
 */
public class OutlookAppointment extends OutlookItem {

	/**
	 * The dispatch is wrapped as given, and its Outlook class is not checked.
	 */
	public OutlookAppointment(Dispatch dispatch) {
		super(dispatch);
	}

	/**
	 * Always APPOINTMENT, whatever the wrapped object is.
	 */
	public OutlookItemType getType() {
		return OutlookItemType.APPOINTMENT;
	}

	/**
	 * Copies and moved items stay OutlookAppointment.
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookAppointment(dispatch);
	}
}
