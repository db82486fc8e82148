/*
 * Wraps a mail message's Dispatch as an OutlookItem whose getType is always MAIL; createInstance
 * builds another OutlookMail around whatever Dispatch it receives.
 */
package com.garrelio.connector.ms.outlook.mail;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

/**
 * A mail message.
 */
public class OutlookMail extends OutlookItem {

	public OutlookMail(Dispatch dispatch) {
		super(dispatch);
	}

	public OutlookItemType getType() {
		return OutlookItemType.MAIL;
	}

	/**
	 * Copies and moved items stay OutlookMail.
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookMail(dispatch);
	}
}
