package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.Dispatch;

/**
 * Class that represent an item link.
 */
public class OutlookLink {

	// the unerlying Dispatch object
	private Dispatch link;

	/**
	 * Constructor.
	 * @param link the Dispatch object associated to this OutlookLink
	 */
	public OutlookLink(final Dispatch link) {
		// The dispatch is kept as given. getItem() passes its target to OutlookItem.create, so the
		// subclass follows the target's Class.
		this.link = link;
	}

	/**
	 * @return the link name.
	 */
	public String getName() {
		return this.link.invokeGetter("Name").getString();
	}

	/**
	 * @return the target Outlook item
	 */
	public OutlookItem getItem() {
		final Dispatch dispatch = this.link.invokeGetter("Item").getDispatch();
		if (dispatch == null) {
			// A link with no target item gives null.
			return null;
		}
		return OutlookItem.create(dispatch);
	}
}
