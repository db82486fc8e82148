/*
 * Walks a COM collection through its GetFirst/GetNext cursor, keeping one element fetched ahead.
 * The constructor fetches the first element, each next returns the held element after fetching its
 * successor, and hasNext tests that look-ahead for null.
 */
package com.garrelio.connector.ms.outlook.util;

import com.garrelio.connector.com.Dispatch;

import java.util.Iterator;

public abstract class CollectionIterator implements Iterator {
    private Dispatch dispatch;

    private Dispatch next;

    public CollectionIterator(Dispatch dispatch) {
        this.dispatch = dispatch;

        init();
    }

    private void init() {
        next = fetchFirst();
    }

    private Dispatch fetchFirst() {
        return dispatch.invokeMethod("GetFirst").getDispatch();
    }

    private Dispatch fetchNext() {
        return dispatch.invokeMethod("GetNext").getDispatch();
    }

    public boolean hasNext() {
        if (next != null) {
            return true;
        }

        return false;
    }

    public Object next() {
        Dispatch current = next;
        // The successor is fetched before createItem runs, so the cursor has already moved on when
        // the subclass converts the current element.
        this.next = fetchNext();

        return createItem(current);
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    protected abstract Object createItem(Dispatch item);
}
