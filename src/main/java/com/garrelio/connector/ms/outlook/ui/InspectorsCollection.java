package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * The InspectorsCollection object is a collection of all the open Inspector 
 * objects in the current Outlook session. An Inspector object represents a 
 * window in the Microsoft Outlook user interface where an item is being viewed.
 */
public class InspectorsCollection {
	
	/**
	 * Dispatch, which encapsulates the underlying inspectors object.
	 */
	private Dispatch dispatch;
	
	/**
	 * Creates a new collection, which encapsulates the
	 * specified Dispatch.
	 * 
	 * @param dispatch the underlying inspectors Dispatch.
	 */
	public InspectorsCollection(Dispatch dispatch) {
		this.dispatch = dispatch;
	}
	
	/**
	 * Returns the number of items in the collection.
	 * 
	 * @return the number of items in the collection.
	 */
	public int getCount() {
		// The count is read live from COM on each call.
		return dispatch.invokeGetter("Count").getInt();
	}

	/**
	 * Returns the inspector object at the specified index.
	 * 
	 * @param index the zero-based index of the inspector to retrieve.
	 * @return the inspector at the specified index.
	 */
	public Inspector getItem(int index) {
		// The COM collection is one-based
		index++;
		// The zero-based index has been shifted by one, so an index of 0 asks COM for item 1. A
		// null dispatch gives null.
		Dispatch inspectorDispatch = dispatch.invokeMethod("Item", new Variant[] { ComUtil.createVariant(dispatch, index) }).getDispatch();
		if (inspectorDispatch == null) {
			return null;
		} else {
			return new Inspector(inspectorDispatch);
		}
	}
	
	/**
	 * Adds a new inspector
	 * 
	 * @param item the item to inspect.
	 * @return the new inspector.
	 */
	public Inspector add(OutlookItem item) {
		// The item must be non-null, since its dispatch is read before the call.
		Dispatch inspectorDispatch = dispatch.invokeMethod("Add", 
				new Variant[] { ComUtil.createVariant(dispatch, item.getDispatch()) }).getDispatch();
		if (inspectorDispatch == null) {
			return null;
		} else {
			return new Inspector(inspectorDispatch);
		}
	}
	
	////////////////////////////////////////////////////////////////
	// Iterator support
	////////////////////////////////////////////////////////////////

	/**
	 * Returns an iterator over the inspectors in this collection.
	 * 
	 * @return an iterator over the inspectors in this collection.
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// The iterator builds an Inspector around each dispatch it yields.
		return new CollectionIndexIterator(dispatch) {
			protected final Object createItem(Dispatch dispatch) {
				return new Inspector(dispatch);
			}
		};
	}
}
