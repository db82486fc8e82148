/*
 * Wraps a COM links collection and converts the dispatches it returns into OutlookLink objects. It
 * offers a count, indexed lookup, add, two forms of remove and an index-based iterator. Indexes
 * passed in are 0-based and are shifted to the 1-based form the COM methods expect.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

public class LinksCollection {
	
	private Dispatch dispatch;
	
	public LinksCollection(Dispatch dispatch) {
		this.dispatch = dispatch;
	}
	
	public int getCount() {
		return dispatch.invokeGetter("Count").getInt();
	}
	
	public OutlookLink getItem(int nIndex) {
		nIndex++; // 0-based.
		Dispatch itemDispatch = dispatch.invokeMethod("Item", new Variant[] {ComUtil.createVariant(dispatch, nIndex)}).getDispatch();
		if (itemDispatch == null) return null;
		
		return new OutlookLink(itemDispatch);
	}
	
	public OutlookLink add(OutlookItem item) {
		// Passes the item's own dispatch as the argument, so item must not be null. A null result
		// dispatch yields null.
		Dispatch itemDispatch = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, item.getDispatch())}).getDispatch();
		if (itemDispatch == null) return null;
		
		return new OutlookLink(itemDispatch);
	}
	
	public void remove(int index) {
		// Convert to a one-based index.
		index++;
		dispatch.invokeMethod("Remove", new Variant[] {ComUtil.createVariant(dispatch, index)});
	}
	
	public void remove(final String display) {
		// Removes by display string rather than by position; the String argument selects this
		// overload.
		dispatch.invokeMethod("Remove", new Variant[] {ComUtil.createVariant(dispatch, display)});
	}
	
	public Iterator iterator() throws ComponentObjectModelException {
		// Only the wrapping of each dispatch into an OutlookLink is supplied here;
		// CollectionIndexIterator does the walking.
		return new CollectionIndexIterator(dispatch) {			
			@Override
			protected final Object createItem(Dispatch dispatch) {
				return new OutlookLink(dispatch);
			}			
		};
	}
}
