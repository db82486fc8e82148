package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * The AddressLists collection represents the set of AddressList objects for a NameSpace object.
 */
public class AddressListsCollection {

    /**
     * All calls go through this handle, which is set once in the constructor.
     */
    private Dispatch comObject;

    public AddressListsCollection(Dispatch comObject) {
        this.comObject = comObject;
    }

    /**
     * Returns the number of AddressList objects in the collection.
     *
     * @return The number of AddressList objects in the collection.
     * @category Properties
     */
    public int getCount() {
        return comObject.invokeGetter("Count").getInt();
    }

    /**
     * Returns an AddressList object from a collection of AddressList objects for a NameSpace object.
     *
     * @param index The zero-based number of an item in a collection.
     * @return The AddressList object.
     * @category Methods
     */
    public AddressList getItem(int index) {
        // COM collections are 1-based
        index += 1;
        // Because the index is shifted by one, index 0 maps to COM item 1, and getCount() - 1 maps
        // to the last item.
        Dispatch aDispatch;
        if ((aDispatch = comObject.invokeMethod("Item", new Variant[]{ComUtil.createVariant(comObject, index)})
                .getDispatch()) == null) {
            return null;
        }
        return new AddressList(aDispatch);
    }

    /**
     * Convenience method that returns an iterator over this collection.
     *
     * @return An <code>Iterator</code> over this collection.
     * @throws ComponentObjectModelException
     */
    public Iterator iterator() throws ComponentObjectModelException {
        // This walks by position through an index iterator, unlike the address entries, which use
        // the collection's own cursor.
        return new CollectionIndexIterator(comObject) {

            /**
             * Creates an item for the specified com object.
             *
             * @param comObject an instance of com object.
             *
             * @return a new item for the specified underlying com object.
             */
            protected final Object createItem(Dispatch comObject) {
                // Each element's dispatch is wrapped here, so iteration yields AddressList
                // objects.
                return new AddressList(comObject);
            }
        };
    }
}
