package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * 
 * ViewsCollection.
 * Returns a collection of View objects.
 * 
 * 
 */
public class ViewsCollection {

	/* The dispatch object */
	private Dispatch comDispatch;

	/** Creates a ViewsCollection instance. */
	public ViewsCollection(final Dispatch comDispatch) {
		// Wraps the Views collection. Positions given to getItem and remove are zero-based.
		this.comDispatch = comDispatch;
	}

	/** Returns the number of View objects in the collection. */
	public int getCount() {
		return this.comDispatch.invokeGetter("Count").getInt();
	}

	/** Returns a View object from a collection by passing the index of the object as an argument. */
	public View getItem(int rowPosition) {
		// Shifted to the one-based COM index: getItem(0) asks for Item(1), and getItem(getCount()
		// - 1) asks for the last view.
		rowPosition += 1;

		Dispatch itemDispatch;
		if ((itemDispatch = this.comDispatch.invokeMethod("Item", new Variant[] { ComUtil.createVariant(
				this.comDispatch, rowPosition) }).getDispatch()) != null) {
			return new View(itemDispatch);
		}
		return null;

	}

	/** Adds a View object to the collection, and returns the View object. */
	public View add(final String name, final ViewType viewType) {
		Dispatch viewDispatch;
		// The type is sent as its number. A null viewType throws NullPointerException before Add
		// is invoked.
		if ((viewDispatch = this.comDispatch.invokeMethod("Add", new Variant[] {
				ComUtil.createVariant(this.comDispatch, name), ComUtil.createVariant(this.comDispatch, viewType.getTypeValue()) })
				.getDispatch()) != null) {
			return new View(viewDispatch);
		}
		return null;

	}

	/** Adds a View object to the collection, and returns the View object. */
	public View add(final String name, final ViewType viewType, final ViewSaveOption saveOption) {
		Dispatch viewDispatch;
		// Same as the two-argument add, with the save option appended as a third number. A null
		// saveOption also fails before the COM call.
		if ((viewDispatch = this.comDispatch.invokeMethod("Add", new Variant[] {
				ComUtil.createVariant(this.comDispatch, name),
				ComUtil.createVariant(this.comDispatch, viewType.getTypeValue()),
				ComUtil.createVariant(this.comDispatch, saveOption.getTypeValue()) }).getDispatch()) != null) {
			return new View(viewDispatch);
		}
		return null;

	}

	/** Removes a View object from a collection by passing the index of the object as an argument. */
	public void remove(int rowPosition) {
		// Same shift as getItem, so remove(0) removes the first view.
		rowPosition += 1;
		this.comDispatch.invokeMethod("Remove", new Variant[] { ComUtil.createVariant(
				this.comDispatch, rowPosition) });

	}

	/**
	 * Returns an iterator, allowing iteration over the collection.
	 *
	 * @return an iterator.
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// Each dispatch from the index walk becomes a View.
		return new CollectionIndexIterator(comDispatch) {
			protected final Object createItem(final Dispatch dispatch) {
				return new View(dispatch);
			}
		};
	}

}// end ViewsCollection
