package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.connector.com.Dispatch;

/**
 * The AddressList object represents an address list.
 */
public class AddressList {

    /**
     * Each getter goes straight to this COM object, so values are not cached between calls.
     */
    private Dispatch comObject;

    public AddressList(Dispatch comObject) {
        this.comObject = comObject;
    }

    /**
     * Returns the AddressEntries collection for this list.
     *
     * @return The AddressEntries collection for this list.
     * @category Properties
     */
    public AddressEntriesCollection getAddressEntries() {
        Dispatch aDispatch;
        // A null dispatch gives a null collection, so callers must check before iterating.
        if ((aDispatch = comObject.invokeGetter("AddressEntries").getDispatch()) == null) {
            return null;
        }
        return new AddressEntriesCollection(aDispatch);
    }

    /**
     * Returns the entry ID for the AddressList object. Read-only.
     *
     * @return The entry ID for the AddressList object.
     * @category Properties
     */
    public String getId() {
        return comObject.invokeGetter("ID").getString();
    }

    /**
     * Returns the index of the address list in the AddressLists collection.
     * Read-only.
     *
     * @return The index of the address list in the AddressLists collection.
     * @category Properties
     */
    public int getIndex() {
        // This is the raw COM index, not shifted, unlike the zero-based index that getItem takes.
        return comObject.invokeGetter("Index").getInt();
    }

    /**
     * Returns a boolean value indicating if the address list is a read-only list.
     *
     * @return A boolean value indicating if the address list is a read-only list.
     * @category Properties
     */
    public boolean isReadOnly() {
        return comObject.invokeGetter("IsReadOnly").getBoolean();
    }

    /**
     * Returns the name for the AddressList object. Read-only.
     *
     * @return The name for the AddressList object.
     * @category Properties
     */
    public String getName() {
        return comObject.invokeGetter("Name").getString();
    }
}
