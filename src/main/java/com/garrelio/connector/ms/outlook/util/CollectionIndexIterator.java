/*
 * Walks a COM collection by position. The constructor reads Count once, and each next fetches the
 * element at the current position through the collection's Item method and hands it to the
 * subclass's createItem. If Item yields null, next returns null without calling createItem.
 */
package com.garrelio.connector.ms.outlook.util;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

import java.util.Iterator;

public abstract class CollectionIndexIterator implements Iterator {
    private Dispatch dispatch;

    private int index;

    private int count;

    public CollectionIndexIterator(Dispatch dispatch) {
        this.dispatch = dispatch;

        init();
    }

    private void init() {
        index = 0;
        // The count is a snapshot taken at construction, and hasNext compares the position against
        // it only.
        count = getCount();
    }

    private int getCount() {
        return dispatch.invokeGetter("Count").getInt();
    }

    protected Dispatch getItem(int index) {
        index++; // the collection's "Item" is 1-based

        Dispatch result = dispatch.invokeMethod("Item", new Variant[] { ComUtil.createVariant(dispatch, index) }).getDispatch();

        return result;
    }

    public boolean hasNext() {
        if (index < count) {
            return true;
        }

        return false;
    }

    public Object next() {
        Dispatch item = getItem(index);

        Object result = null;

        if (item != null) {
            result = createItem(item);
        }

        // The position advances even after a null element, so the walk never stalls on a missing
        // entry.
        index++;
        return result;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    protected abstract Object createItem(Dispatch item);
}
