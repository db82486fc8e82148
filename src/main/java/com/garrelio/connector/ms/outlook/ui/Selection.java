package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

/**
 * Wraps the items selected in an explorer. This class offers only count and lookup, with no add or
 * remove.
 */
public class Selection {

	/* The dispatch object */
	private Dispatch comDispatch;

	/** Creates a Selection instance. */
	public Selection(final Dispatch comDispatch) {
		this.comDispatch = comDispatch;
	}

	/** Returns the number of items in the collection. */
	public int getCount() {
		return this.comDispatch.invokeGetter("Count").getInt();
	}

	/** Returns the specified item from the collection. */
	public OutlookItem getItem(int rowPosition) {
		// The zero-based position is shifted to the one-based Item index, so getItem(0) returns
		// the first selected item.
		rowPosition += 1;
		Dispatch itemDispatch;
		if ((itemDispatch = this.comDispatch.invokeMethod("Item", new Variant[] { ComUtil.createVariant(
				this.comDispatch, rowPosition) }).getDispatch()) != null) {
			// The item is built through OutlookItem.create rather than a fixed wrapper class.
			return OutlookItem.create(itemDispatch);
		}
		return null;

	}

}// end Selection
