package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Represents a recurrence pattern exceptions collection. This class embeds instances of {@link RecurrenceException} objects.
 * 
 */
public class ExceptionsCollection  {
    /** The associated COM object. */
    private Dispatch comObject;

    /**
     * Create a new instance.
     * 
     * @param obj
     *            The associated COM object.
     */
    public ExceptionsCollection(Dispatch obj) {
        this.comObject = obj;
    }		    
		
	/**
     * Get the item count in this collection.
     *
     * @return the item count
     */
    public int getCount() {
        
        // Count is read from the COM object on every call and is never cached, so it reflects any
        // change made since the last call.
        return comObject.invokeGetter("Count").getInt();
    }
    
    /**
     * Get the exception matching the specified index.
     * 
     * @param index
     *            The zero-based index of the item in the collection.
     * @return The matching exception. null if the COM collection returns no item.
     */
    public RecurrenceException getItem(int index) {
        // fix index - it's one-based at COM level
        index += 1;
        Dispatch item;
        // The index was made one-based just above, so getItem(0) asks COM for Item(1). A null
        // dispatch from COM yields null instead of a wrapper around nothing.
        if ((item = comObject.invokeMethod("Item", new Variant[] { ComUtil.createVariant(comObject, index) }).getDispatch()) == null) {
            return null;
        } else {
            return new RecurrenceException(item);
        }
    }
    
    /**
     * Get an iterator over all exceptions in this collection.
     * 
     * @return The iterator.
     * @throws ComponentObjectModelException If creating the iterator fails.
     */
    public Iterator iterator() throws ComponentObjectModelException {
        // The iterator wraps every element as a RecurrenceException, so callers cast the Objects
        // it returns to that type.
        return new CollectionIndexIterator(comObject) {
            
            @Override
            protected final Object createItem(Dispatch item){
                return new RecurrenceException(item);
            }
        };
    }
}
