package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.util.Iterator;

/**
 * Iterator over the items of an {@link ItemsCollection}.
 * <p>
 * Removing items through the iterator is not supported.
 * 
 *
 */
public class ItemsIterator implements Iterator {
	
	/**
	 * The paren collection of this iterator.
	 */
	private ItemsCollection collection;
	
	/**
	 * The cursor the items are read from, unfiltered or filtered. 
	 */
	private ItemCursor cursor;
	
	/**
	 * Keeps the current cursor's item for lookahead.
	 */
	private OutlookItem current;
	
	/**
	 * Construct iterator.
	 * @param items The collection that gave birth to this iterator.
	 * @param cursor The cursor to iterate over.
	 */
	public ItemsIterator(final ItemsCollection items, final ItemCursor cursor) {
		this.collection = items;
		this.cursor = cursor;
		this.loadFirst();
	}
	
	/**
	 * Move to the first item within the loaded cursor.
	 */
	private void loadFirst() {
		// Lookahead: the first item is fetched at construction, so hasNext() only has to test
		// current.
		this.current = this.cursor.first();
	}
	
	/**
	 * Gets the collection that gave birth to this iterator.
	 * @return Parent items collection.
	 */
	public ItemsCollection getParentCollection() {
		return this.collection;
	}
	
	/**
	 * Gets the number of items within the cursor.
	 * @return Number of items within this iterator.
	 */
	public int getItemsCount() {
		return this.cursor.getCount();
	}
	
	/**
	 * Returns <code>true</code> if the iterator has more elements.
	 * @return <code>true</code> if the iterator has more elements.
	 */
	public boolean hasNext() {
		// Makes no cursor call; it relies on the item already loaded by loadFirst or nextItem.
		if(this.current != null) {return true;}	
		return false;
	}
	
	/**
	 * Same as {@link #nextItem()}.
	 */
	public Object next() {
		return nextItem();
	}
	
	/**
	 * Returns the next item in the iteration.
	 * @return The next item.
	 */
	public OutlookItem nextItem() {
		// Returns the item that was already loaded and fetches the following one. Past the end it
		// returns null.
		OutlookItem item = this.current;
		// Goto next.
		this.current = this.cursor.next();
		return item;
	}
	
	/**
	 * Sorts the iterator's items and moves back to the first item.
	 * @param property Property with wich to sort by, must be an OutlookItem property.
	 * @param descending <code>true</code> to set a descending sorting.
	 * @throws ComponentObjectModelException Failure.
	 */
	public void sort(final String property, final boolean descending) 
		throws ComponentObjectModelException {
		this.cursor.sort(property, descending);
		// Reloads after sorting, because the preloaded item came from the unsorted order.
		loadFirst();
	}
	
	/**
	 * Gets the item at the given index.
	 * 
	 * @param index The item's index within the iterator.
	 * @return The fetched item.
	 * @throws ComponentObjectModelException Failure.
	 */
	public OutlookItem getItem(final int index) throws ComponentObjectModelException {
		return this.cursor.getItem(index);
	}
	
	protected ItemsIterator find(final String criteria, final boolean searchSubFolders)
		throws ComponentObjectModelException {
		
		// Move the cursor back to the start before searching.
		if (searchSubFolders) {
			this.cursor.seek("[Start]");
			cursor.reset(searchSubFolders);
		}
		
		// A match produces a new iterator over the result cursor that shares this iterator's
		// parent collection. With no match this returns null rather than an empty iterator.
		ItemCursor found = this.cursor.find(criteria);
		if (found != null) {
			return new ItemsIterator(collection, found);
		}
		return null;
	}
		
	/**
	 * Unsupported operation.
	 * 
	 * @throws UnsupportedOperationException Always.
	 */
	public void remove() {
		throw new UnsupportedOperationException();	
	}
}
