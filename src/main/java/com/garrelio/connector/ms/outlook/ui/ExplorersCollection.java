package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * The ExplorersCollection object is a collection of all the Explorer objects 
 * in the current Outlook session. An Explorer object represents a window in 
 * the Outlook user interface.
 */
public class ExplorersCollection {

	/** 
	 * Dispatch, which encapsulates the underlying explorers object.
	 */
	private Dispatch dispatch;
	
	/**
	 * Creates a new collection encapsulating the 
	 * specified Dispatch.
	 * 
	 * @param dispatch the underlying explorers Dispatch.
	 */
	public ExplorersCollection(Dispatch dispatch) {
		this.dispatch = dispatch;
	}
	
	/**
	 * Returns the number of items in the collection.
	 * 
	 * @return the number of items in the collection.
	 */
	public int getCount() {
		// The count is read live on every call, so it can change between calls while windows open
		// or close.
		return dispatch.invokeGetter("Count").getInt();
	}
	
	/**
	 * Returns the explorer object at the specified index.
	 * 
	 * @param index the zero-based index of the explorer to retrieve.
	 * @return the explorer at the specified index.
	 */
	public Explorer getItem(int index) {
		// The COM collection is one-based
		index++;
		// The index has already been shifted to one-based here; for example, a caller index of 0
		// becomes COM index 1. A null dispatch becomes a null result.
		Dispatch explorerDispatch = dispatch.invokeMethod("Item", new Variant[] { ComUtil.createVariant(dispatch, index) }).getDispatch();
		if (explorerDispatch == null) {
			return null;
		} else {
			return new Explorer(explorerDispatch);
		}
	}
	
	/**
	 * Adds a new Explorer object to the ExplorersCollection.
	 * 
	 * @param folder the folder to open.
	 * @return the new explorer.
	 */
	public Explorer add(OutlookFolder folder) {
		// This delegates with NORMAL, so opening a folder without a mode is the same as asking for
		// the normal display mode.
		return add(folder, FolderDisplayMode.NORMAL);
	}
	
	/**
	 * Adds a new Explorer object to the ExplorersCollection.
	 * 
	 * @param folder the folder to open.
	 * @param displayMode display mode of the explorer to open.
	 * @return the new explorer.
	 */
	public Explorer add(OutlookFolder folder, FolderDisplayMode displayMode) {
		// The folder dispatch and the display mode value are passed in that order; either one
		// being null throws before the call.
		Dispatch explorerDispatch = dispatch.invokeMethod("Add",
				new Variant[] { ComUtil.createVariant(dispatch, folder.getDispatch()),
								ComUtil.createVariant(dispatch, displayMode.getTypeValue()) }).getDispatch();
		if (explorerDispatch == null) {
			return null;
		} else {
			return new Explorer(explorerDispatch);
		}
	}
	
	////////////////////////////////////////////////////////////////
	// Iterator support
	////////////////////////////////////////////////////////////////
	
	/**
	 * Returns an iterator over the explorers in this collection.
	 * 
	 * @return an iterator over the explorers in this collection.
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// The iterator wraps each raw dispatch it yields as an Explorer through createItem.
		return new CollectionIndexIterator(dispatch) {
			protected final Object createItem(Dispatch dispatch) {
				return new Explorer(dispatch);
			}
		};
	}
}
