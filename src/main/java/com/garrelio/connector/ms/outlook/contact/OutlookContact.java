package com.garrelio.connector.ms.outlook.contact;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

/**
 * A contact in a contacts folder.
 */
public class OutlookContact extends OutlookItem {

	/**
	 * The dispatch is wrapped as given, and its Outlook class is not checked.
	 */
	public OutlookContact(Dispatch dispatch) {
		super(dispatch);
	}

	/**
	 * Always CONTACT, whatever the wrapped object is.
	 */
	public OutlookItemType getType() {
		return OutlookItemType.CONTACT;
	}

	/**
	 * Copies and moved items stay OutlookContact.
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookContact(dispatch);
	}
}
