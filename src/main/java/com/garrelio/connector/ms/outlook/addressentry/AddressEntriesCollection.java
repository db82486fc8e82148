package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIterator;

import java.util.Iterator;

/**
 * <p>The AddressEntries collection represents the set of AddressEntry objects defined by either an AddressList object
 * or an AddressEntry object of type distribution list.</p>
 */
public class AddressEntriesCollection {

    /**
     * Every call on this wrapper goes through this handle; it is set once by the constructor and
     * never replaced here.
     */
    private Dispatch comObject;

    /**
     * Sole constructor.
     *
     * @param comObject the underlying com object.
     */
    public AddressEntriesCollection(Dispatch comObject) {
        this.comObject = comObject;
    }

    /**
     * Returns the number of AddressEntry objects in the collection.
     *
     * @return the number of address entries in the collection.
     * @category Properties
     */
    public int getCount() {
        // The count comes straight from the COM object on each call, so it reflects entries added
        // or deleted since the last call.
        return comObject.invokeGetter("Count").getInt();
    }

    /**
     * Returns an AddressEntry object from an AddressEntries collection.
     *
     * @param index The zero-based position of the AddressEntry object to be retrieved from the collection.
     *
     * @return An address entry.
     * @category Methods
     */
    public AddressEntry getItem(int index) {
        // COM collections are 1-based
        index += 1;
        // The caller's zero-based index has already been shifted by one, so 0 asks COM for item 1
        // and getCount() - 1 asks for the last item.
        Dispatch aDispatch;
        // A null dispatch from COM becomes a null result here instead of a wrapper around nothing.
        if ((aDispatch = comObject.invokeMethod("Item", new Variant[] { ComUtil.createVariant(comObject, index) })
                        .getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Returns an AddressEntry object from an AddressEntries collection.
     *
     * @param name Item name.
     *
     * @return An address entry matching the specified name (or null if none).
     * @category Methods
     */
    public AddressEntry getItem(String name) {
        Dispatch aDispatch;
        // Lookup is by name rather than position; a null dispatch means no entry matched and is
        // returned as null.
        if ((aDispatch = comObject.invokeMethod("Item", new Variant[] { ComUtil.createVariant(comObject, name) })
                        .getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Creates a new distribution list or personal contact to add to the AddressEntries collection.
     *
     * @param type The type of the new entry.
     *
     * @return An address entry of the requested type.
     * @category Methods
     */
    public AddressEntry add(String type) {
        Dispatch aDispatch;
        // The type string is passed to COM unchanged; if no object comes back, the caller gets
        // null.
        if ((aDispatch = comObject.invokeMethod("Add", new Variant[] { ComUtil.createVariant(comObject, type) })
                        .getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Creates a new distribution list or personal contact to add to the AddressEntries collection.
     *
     * @param type    The type of the new entry.
     * @param address Address value.
     *
     * @return An address entry of the requested type which has the specified email address.
     * @category Methods
     */
    public AddressEntry add(String type, String address) {
        Dispatch aDispatch;
        // COM binds the arguments by position as type, name, address, so an empty name goes
        // before the address.
        if ((aDispatch = comObject.invokeMethod("Add", new Variant[] { ComUtil.createVariant(comObject, type),
                        ComUtil.createVariant(comObject, ""), ComUtil.createVariant(comObject, address) }).getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Creates a new distribution list or personal contact to add to the AddressEntries collection.
     *
     * @param type    The type of the new entry.
     * @param address Address value.
     * @param name    Display name.
     *
     * @return An address entry of the requested type which has the specified email address and display name.
     * @category Methods
     */
    public AddressEntry add(String type, String address, String name) {
        Dispatch aDispatch;
        // The order type, name, address must match the positional parameters of the COM Add
        // method.
        if ((aDispatch = comObject.invokeMethod("Add", new Variant[] { ComUtil.createVariant(comObject, type),
                        ComUtil.createVariant(comObject, name), ComUtil.createVariant(comObject, address) })
                        .getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Returns the first item in an AddressEntries collection. Use getNext() to iterate through the remaining items.
     *
     * @return The first address entry in this collection.
     * @category Methods
     */
    public AddressEntry getFirst() {
        Dispatch aDispatch;
        // This starts the collection's own cursor; getNext() and getPrevious() then move from
        // wherever that cursor stands.
        if ((aDispatch = comObject.invokeMethod("GetFirst").getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Returns the last item in an AddressEntries collection. Use getPrevious() method to iterate backwards through the
     * remaining items.
     *
     * @return The last address entry in this collection.
     * @category Methods
     */
    public AddressEntry getLast() {
        Dispatch aDispatch;
        // The cursor is placed at the end so that getPrevious() can walk backwards from it.
        if ((aDispatch = comObject.invokeMethod("GetLast").getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Returns the next item in an AddressEntries collection. Use this method to iterate through the collection.
     *
     * @return The next address entry in this collection.
     * @category Methods
     */
    public AddressEntry getNext() {
        Dispatch aDispatch;
        // This depends on a position set earlier by getFirst(), getLast() or a previous step. A
        // null result marks the end of the walk.
        if ((aDispatch = comObject.invokeMethod("GetNext").getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Returns the previous item in an AddressEntries collection. Use this method to iterate backwards through the
     * collection.
     *
     * @return The previous address entry in this collection.
     * @category Methods
     */
    public AddressEntry getPrevious() {
        Dispatch aDispatch;
        // This moves the same shared cursor as getNext(), so mixing the two directions changes
        // where each next call lands.
        if ((aDispatch = comObject.invokeMethod("GetPrevious").getDispatch()) == null) {
            return null;
        }
        return new AddressEntry(aDispatch);
    }

    /**
     * Sorts a collection by the specified criteria.
     *
     * @param property The property that will act as the key to sort to this collection by.
     *
     * @see #getFirst()
     * @see #getLast()
     * @see #getNext()
     * @see #getPrevious()
     * @see #getItem(int)
     * @category Methods
     */
    public void sort(String property) {
        // Only the property is passed, so the sort direction is whatever the COM side uses by
        // default.
        comObject.invokeMethod("Sort", new Variant[] { ComUtil.createVariant(comObject, property) });
    }

    /**
     * Sorts a collection by the specified criteria.
     *
     * @param property The property that will act as the key to sort to this collection by.
     * @param order    Defines the sort order to use to arrange the collection.<br/>
     * Supported values are:<br/>
     * SortOrder.ASCENDING - Specifies an ascending sort order<br/>
     * SortOrder.DESCENDING - Specifies an descending sort order
     *
     * @see #getFirst()
     * @see #getLast()
     * @see #getNext()
     * @see #getPrevious()
     * @see #getItem(int)
     * @category Methods
     */
    public void sort(String property, SortOrder order) {
        // The SortOrder is sent as its integer type value, e.g. ASCENDING as 1. A null order fails
        // here before COM is called.
        comObject.invokeMethod("Sort", new Variant[] { ComUtil.createVariant(comObject, property),
                        ComUtil.createVariant(comObject, order.getTypeValue()) });
    }

    /**
     * Convenience method that returns an iterator over this collection.
     *
     * @return An <code>Iterator</code> over this collection.
     *
     * @throws ComponentObjectModelException
     */
    public Iterator iterator() throws ComponentObjectModelException {
        // The iterator wraps each element it walks in an AddressEntry, so callers get the same
        // type as from getItem.
        return new CollectionIterator(comObject) {

            /**
             * Creates an item for the specified com object.
             *
             * @param comObject an instance of com object.
             *
             * @return a new item for the specified underlying com object.
             */
            protected final Object createItem(Dispatch comObject) {
                // This runs once per element, and each call wraps that element's own dispatch.
                return new AddressEntry(comObject);
            }
        };
    }
}
