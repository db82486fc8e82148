package com.garrelio.connector.ms.outlook.ui;

/**
 * 
 * OutlookWindow.
 * Represents either a Microsoft Outlook Explorer object or an Inspector object. 
 * 
 * 
 */
public interface OutlookWindow {

	/**
	 * Returns the type of Outlook window
	 */
	public OutlookWindowType getWindowType();
	
}// end OutlookWindow
