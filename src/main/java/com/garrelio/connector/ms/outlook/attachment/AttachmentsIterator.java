package com.garrelio.connector.ms.outlook.attachment;

import java.util.Iterator;

/**
 * Iterates through attachments collection Contains local copy of attachments count and does not handle attachments added to an outlook item while iteration is running.<br><br>
 * Iteration example:<br>
 * <pre>
 * AttachmentsIterator it = attachments.iterator();
 * while(it.hasNext()) {
 *	 OutlookAttachment att = it.nextItem();
 *	 System.out.println("Att name: "+att.getFileName());
 * }
 * </pre>
 *
 */
public class AttachmentsIterator implements Iterator {
	/**
	 * The iterator keeps its own position and a snapshot of the count, with no link to later
	 * changes in the collection.
	 */
	private AttachmentsCollection collection = null;
	private int index = 0;
	private int count = 0;

	public AttachmentsIterator(AttachmentsCollection collection) {
		this.collection = collection;
		reset();
	}

	private void reset() {
		index = 0;
		// Count is captured once here. Attachments added or removed during iteration do not change
		// how far hasNext lets the loop run.
		count = collection.getCount();
	}
	
	/**
	 * Return number of items in source collection. 
	 * @return number of items in source collection. 
	 */
	public int getItemsCount() {
		return count;
	}
	
	/**
	 * Check if there are more attachments in source collection.
	 */
	public boolean hasNext() {
		if (index < count) {
			return (true);
		} else {
			return (false);
		}
	} /* End hasNext */
	/**
	 * Fetches next attachment item. This method is similar to next from Iterator
	 * interface implemented by AttachmentsIterator, however it
	 * does not throw casting exceptions.
	 */
	public OutlookAttachment nextItem() {
		// There is no hasNext check here. Calling past the end still asks the collection for
		// getItem(count), with whatever Item returns for it.
		OutlookAttachment att = collection.getItem(index);
		index++;
		return att;
	} /* End nextItem */
	
	/**
	 * Fetches next attachment object from the iterator.
	 */
	public Object next() {
		// Because this is a raw Iterator, the element is an OutlookAttachment typed as Object.
		// nextItem avoids the cast.
		return nextItem();
	} /* End next */

	/**
	 * Unsupported.
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	} /* End remove */

}
