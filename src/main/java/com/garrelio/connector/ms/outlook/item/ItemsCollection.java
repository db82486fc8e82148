package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

/**
 * A Collection of the items within an Outlook folder that support methods of
 * adding, and removing items, as well as Iterator methods.
 * <p>
 * This class is an <code>ItemsIterator</code> factory.
 *
 */
public class ItemsCollection {

	private OutlookFolder folder;
	
	/**
	 * Every iterator from iterator() receives this same cursor, so iterating, sorting or searching
	 * acts on the object that size(), get() and remove() read.
	 */
	private ItemCursor cursor;

	/**
	 * Constructs an ItemsCollection.
	 * 
	 * @param folder The folder the colection represents.
	 * @param dispatch The com object to bind to.
	 */
	public ItemsCollection(final OutlookFolder folder, final Dispatch dispatch) {
		// Wraps the dispatch in a new cursor. The other constructor instead reuses an existing
		// cursor.
		this.folder = folder;
		this.cursor = new ItemCursor(dispatch);
	}

	/**
	 * Constructs an ItemsCollection.
	 * 
	 * @param folder The folder the colection represents.
	 * @param cursor The cursor to bind to.
	 */
	public ItemsCollection(final OutlookFolder folder, ItemCursor cursor) {
		this.folder = folder;
		this.cursor = cursor;
	}

	/**
	 * Resolves the item through the session of the cursor's dispatch. Returns null if either the
	 * session or the item comes back empty.
	 */
	private OutlookItem getItemFromId(final String entryId, final String storeId) {
		
		Dispatch session = cursor.getDispatch().
			invokeGetter("Session").getDispatch();
		if (session == null) return null;
		
		Dispatch itemDispatch = session.
			invokeMethod("GetItemFromID",
					new Variant[] {
						ComUtil.createVariant(session, entryId),
						ComUtil.createVariant(session, storeId) })
						.getDispatch();
		if (itemDispatch == null) return null;
		
		return OutlookItem.create(itemDispatch);
	}
	
	/**
	 * Returns the number of objects in the collection.<p>
	 *
	 * @return The number of objects in the collection.
	 */
	public int size() {
		return this.cursor.getCount();
	}
	
	/**
	 * Checks if colection is empty.
	 * @return <code>true</code> if colection is empty <code>false</code> otherwise.
	 */
	public boolean isEmpty() {
		// Calls size() each time, so every check asks the cursor for its count again.
		if(size() == 0) {return true;}		
		return false;
	}
	
	/**
	 * Returns a new ItemsIterator by which the collection's contents can be
	 * iterated.
	 * 
	 * @return an ItemsIterator.
	 */
	public ItemsIterator iterator() {
		// All iterators built here share the one cursor, and each one calls first() on it while it
		// is being constructed.
		return new ItemsIterator(this, this.cursor);
	}
	
	/**
	 * Returns the item at the given index.
	 * 
	 * @param index Index of the item to return.
	 * @return OutlookItem Item.
	 */
	public OutlookItem get(final int index) {
		return this.cursor.getItem(index);
	}
	
	/**
	 * Remove the item at the given index from the collection.
	 * 
	 * @param index Index of the item to remove.
	 */
	public void remove(final int index) {
		this.cursor.remove(index);
	}
	
	/**
	 * Create a new default type item.
	 * @return The new item.
	 * @throws ComponentObjectModelException Failure.
	 */
	public OutlookItem createNew() throws ComponentObjectModelException {
		return this.cursor.createNew();
	}
	
	/**
	 * Create a new item.
	 * @param type Type of the new item to create.
	 * @return The new item.
	 * @throws ComponentObjectModelException Failure.
	 */
	public OutlookItem createNew(final ItemType type) throws ComponentObjectModelException {
		return this.cursor.createNew(type);
	}
	
	/**
	 * Find items using given search string.
	 * @param criteria Findings to filter by.
	 * @return Filtered items iterator, <code>null</code> if no matches found.
	 * @throws ComponentObjectModelException Failure.
	 */
	public ItemsIterator findItems(final String criteria)
		throws ComponentObjectModelException {
		// With false, the cursor is neither seeked nor reset before the search.
		return findItems(criteria, false);
	}
	
	/**
	 * Find items using given search string.
	 * @param criteria Findings to filter by.
	 * @param searchSubFolders Whether to restart the cursor before searching.
	 * @return Filtered items iterator, <code>null</code> if no matches found.
	 * @throws ComponentObjectModelException
	 */
	public ItemsIterator findItems(
			final String criteria, final boolean searchSubFolders)
		throws ComponentObjectModelException {
		
		// A fresh iterator calls first() on the shared cursor before find runs.
		ItemsIterator iterator = iterator();
		return iterator.find(criteria, searchSubFolders);
	}
	
	/**
	 * Get an item by its ID within the collection's folder.
	 * @param id Item's ID.
	 * @return The item, or <code>null</code> if it could not be obtained.
	 * @throws ComponentObjectModelException Failure.
	 */
	public OutlookItem getItemById(final OutlookItemID id) throws ComponentObjectModelException {

		// Look up the entry ID within the folder's store.
		return getItemFromId(id.getEntryId(),this.folder.getFolderId().getStoreId());
	
	}
	
	/**
	 * Delete an item by its ID within the collection's folder.
	 * @param id Item's ID.
	 * @throws ComponentObjectModelException Failure.
	 */
	public void deleteItem(final OutlookItemID id) throws ComponentObjectModelException {
		
		// Does nothing when the ID resolves to no item; exceptions from the lookup or from the
		// delete propagate to the caller.
		OutlookItem item = getItemById(id);
		if (item != null) {
			item.delete();
		}
	}

}
