package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;

/**
 * The OutlookBar Group object represents a single OutlookBar 
 * group in the OutlookBar pane.
 */
public class OutlookBarGroup {

	/**
	 * Dispatch, which encapsulates the underlying OutlookBar group.
	 */
	private Dispatch dispatch;
	
	/**
	 * Creates a new OutlookBar group, which encapsulates the 
	 * specified Dispatch.
	 * 
	 * @param dispatch the underlying OutlookBar group Dispatch.
	 */
	public OutlookBarGroup(Dispatch dispatch) {
		// The dispatch is kept as is, and every accessor uses it directly.
		this.dispatch = dispatch;
	}
	
	/**
	 * Returns the name of the OutlookBar group.
	 * 
	 * @return the name of the OutlookBar group.
	 */
	public String getName() {
		return dispatch.invokeGetter("Name").getString();
	}
	
	/**
	 * Sets the name of the OutlookBar group.
	 * 
	 * @param name the name of the OutlookBar group.
	 */
	public void setName(String name) {
		dispatch.invokeSetter("Name", ComUtil.createVariant(dispatch, name));
	}

	/**
	 * Returns the OutlookBarShortcuts collection for the specified OutlookBar group.
	 * 
	 * @return the OutlookBarShortcuts collection for the specified OutlookBar group,
	 * 		   or {@code null} if no shortcuts collection can be retrieved.
	 */
	public OutlookBarShortcutsCollection getShortcuts() {
		// Null is returned when COM gives no shortcuts dispatch.
		Dispatch shortcutsDispatch = dispatch.invokeGetter("Shortcuts").getDispatch();
		if (shortcutsDispatch == null) {
			return null;
		} else {
			return new OutlookBarShortcutsCollection(shortcutsDispatch);
		}
	}
	
	/**
	 * Returns the view type of the OutlookBar group. 
	 * 
	 * @return the view type of the OutlookBar group.
	 */
	public OutlookBarViewType getViewType() {
		// An unrecognised view type id maps to null.
		return OutlookBarViewType.getById(dispatch.invokeGetter("ViewType").getAsInt());
	}
	
	/**
	 * Sets the view type of the OutlookBar group. 
	 * 
	 * @param viewType the view type of the OutlookBar group.
	 */
	public void setViewType(OutlookBarViewType viewType) {
		// A null viewType throws here before any COM call is made.
		dispatch.invokeSetter("ViewType", ComUtil.createVariant(dispatch, viewType.getTypeValue()));
	}
}
