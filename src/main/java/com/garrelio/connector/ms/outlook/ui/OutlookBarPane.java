package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;

/**
 * The OutlookBar Pane object represents the user interface to the OutlookBar.
 */
public class OutlookBarPane {

	/**
	 * Dispatch, which encapsulates the underlying OutlookBar.
	 */
	private Dispatch dispatch;
	
	/**
	 * Creates a new OutlookBar, which encapsulates the 
	 * specified Dispatch.
	 * 
	 * @param dispatch the underlying OutlookBar Dispatch.
	 */
	public OutlookBarPane(Dispatch dispatch) {
		// The dispatch is stored as given.
		this.dispatch = dispatch;
	}
	
	/** 
	 * Returns the OutlookBarStorage object being used to display the Outlook Bar panel.
	 * 
	 * @return the OutlookBarStorage object being used to display the Outlook Bar panel,
	 * 		   or {@code null} if none could be retrieved.
	 */
	public OutlookBarStorage getContents() {
		// A missing contents dispatch gives null.
		Dispatch contentsDispatch = dispatch.invokeGetter("Contents").getDispatch();
		if (contentsDispatch == null) {
			return null;
		} else {
			return new OutlookBarStorage(contentsDispatch);
		}
	}
	
	/** 
	 * Returns the current OutlookBar Group object. 
	 * 
	 * @return the current OutlookBar Group object, or 
	 * 		   {@code null} if no current OutlookBar Group 
	 * 		   could be retrieved.
	 */
	public OutlookBarGroup getCurrentGroup() {
		// Null is returned when no group dispatch comes back.
		Dispatch groupDispatch = dispatch.invokeGetter("CurrentGroup").getDispatch();
		if (groupDispatch == null) {
			return null;
		} else {
			return new OutlookBarGroup(groupDispatch);
		}
	}
	
	/**
	 * Returns a value that corresponds to the name of the OutlookBar pane.
	 * 
	 * @return a value that corresponds to the name of the OutlookBar pane.
	 */
	public String getName() {
		return dispatch.invokeGetter("Name").getString();
	}
	
	/** 
	 * Returns a boolean value indicating whether the OutlookBar is visible.
	 * 
	 * @return {@code true} if the OutlookBar is visible,
	 * 		   and {@code false} otherwise.
	 */
	public boolean isVisible() {
		return dispatch.invokeGetter("Visible").getBoolean();
	}
	
	/** 
	 * Sets a boolean value indicating whether the OutlookBar is visible.
	 * 
	 * @param visible {@code true} if the OutlookBar is visible,
	 * 		   		  and {@code false} otherwise.
	 */
	public void setVisible(boolean visible) {
		// The visibility is set on the live COM object at once.
		dispatch.invokeSetter("Visible", ComUtil.createVariant(dispatch, visible));
	}
}
