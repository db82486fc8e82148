package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * 
 * PanesCollection.
 * Contains all the panes, or user interface elements, that are displayed in or can be added
 * to an Explorer object.
 * 
 *
 */
public class PanesCollection {

	/* The dispatch object */
	private Dispatch comDispatch;

	/**
	 * Wraps the Panes collection of an explorer window.
	 */
	public PanesCollection(final Dispatch comDispatch) {
		this.comDispatch = comDispatch;
	}

	/** Returns the number of panes in the collection. */
	public int getCount() {
		return this.comDispatch.invokeGetter("Count").getInt();
	}

	/** Retrieves the Microsoft Outlook bar interface element.*/
	public OutlookBarPane getOutlookBarPane() {
		Dispatch outlookPaneDispatch;
		// The pane is looked up by the name "OutlookBar", not by position, so its place in the
		// collection does not matter. A null dispatch gives null.
		if ((outlookPaneDispatch = this.comDispatch.invokeMethod("Item", new Variant[] { ComUtil.createVariant(
				this.comDispatch, "OutlookBar") }).getDispatch()) != null) {
			return new OutlookBarPane(outlookPaneDispatch);
		}
		return null;
	}

	/**
	 * Returns an iterator, allowing iteration over the collection.
	 *
	 * @return an iterator.
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// Every pane the iterator meets is wrapped as an OutlookBarPane, whatever kind of pane it
		// is.
		return new CollectionIndexIterator(comDispatch) {
			protected final Object createItem(final Dispatch dispatch) {
				return new OutlookBarPane(dispatch);
			}
		};
	}

}// end PanesCollection
