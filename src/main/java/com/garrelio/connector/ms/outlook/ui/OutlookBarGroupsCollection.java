package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * The OutlookBar Groups collection represents all the Outlook Bar 
 * groups in the OutlookBar pane. A single Outlook Bar group is 
 * represented by an Outlook Bar Group object.
 */
public class OutlookBarGroupsCollection {
	
	/**
	 * Dispatch, which encapsulates the underlying Outlook bar groups.
	 */
	private Dispatch dispatch;
	
	/**
	 * Creates a new Outlook bar groups collection, which encapsulates the 
	 * specified Dispatch.
	 * 
	 * @param dispatch the underlying Outlook bar groups Dispatch.
	 */
	public OutlookBarGroupsCollection(Dispatch dispatch) {
		// The dispatch is stored without checking.
		this.dispatch = dispatch;
	}
	
	/**
	 * Returns the number of items in the collection.
	 * 
	 * @return the number of items in the collection.
	 */
	public int getCount() {
		return dispatch.invokeGetter("Count").getInt();
	}
	
	/**
	 * Returns the Outlook bar group at the specified index.
	 * 
	 * @param index the zero-based index of the Outlook bar group to retrieve.
	 * @return the Outlook bar group at the specified index.
	 */
	public OutlookBarGroup getItem(int index) {
		// The COM collection is one-based
		index++;
		// The index has been shifted to one-based, so index 2 reaches COM as 3.
		Dispatch groupDispatch = dispatch.invokeMethod("Item", new Variant[] { ComUtil.createVariant(dispatch, index) }).getDispatch();
		if (groupDispatch == null) {
			return null;
		} else {
			return new OutlookBarGroup(groupDispatch);
		}
	}
	
	/**
	 * Creates a new OutlookBar group.
	 * 
	 * @param name the name of the new group.
	 * @return the new OutlookBar group.
	 */
	public OutlookBarGroup add(String name) {
		// Without an index, the placement is left to the COM Add default.
		Dispatch groupDispatch = dispatch.invokeMethod("Add", new Variant[] { ComUtil.createVariant(dispatch, name) }).getDispatch();
		if (groupDispatch == null) {
			return null;
		} else {
			return new OutlookBarGroup(groupDispatch);
		}		
	}
	
	/**
	 * Creates a new OutlookBar group.
	 * 
	 * @param name the name of the new group.
	 * @param index the position to place the group within the pane
	 * @return the new OutlookBar group.
	 */
	public OutlookBarGroup add(String name, long index) {
		// The index is passed unchanged as a long, with no +1 shift, unlike getItem and remove.
		Dispatch groupDispatch = dispatch.invokeMethod("Add", new Variant[] { ComUtil.createVariant(dispatch, name),
				 															  ComUtil.createVariant(dispatch, index) }).getDispatch();
		if (groupDispatch == null) {
			return null;
		} else {
			return new OutlookBarGroup(groupDispatch);
		}		
	}
	
	/**
	 * Removes the specified group from the Outlook bar groups collection.
	 * 
	 * @param index the zero-based index of the group to remove.
	 */
	public void remove(int index) {
		// The COM collection is one-based
		index++;
		// The index has been shifted to one-based, so removing index 0 removes COM item 1.
		dispatch.invokeMethod("Remove", new Variant[] { ComUtil.createVariant(dispatch, index) });
	}
	
	////////////////////////////////////////////////////////////////
	// Iterator support
	////////////////////////////////////////////////////////////////
	
	/**
	 * Returns an iterator over the groups in this collection.
	 * 
	 * @return an iterator over the groups in this collection.
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// The iterator wraps each dispatch it yields as an OutlookBarGroup.
		return new CollectionIndexIterator(dispatch) {
			protected final Object createItem(Dispatch dispatch) {
				return new OutlookBarGroup(dispatch);
			}
		};
	}
}
