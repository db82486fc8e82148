package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

/****************************************************************************************************************
 * Item Collection                                                                                                *
 ****************************************************************************************************************/

final class ItemsCollection {
    private Dispatch dispatch;

    public ItemsCollection(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    public final Dispatch getDispatch() {
        return dispatch;
    }

    public final int getCount() {
        return dispatch.invokeGetter("Count").getInt();
    }

    /**
     * The Visual Basic equivalent is Item(index).
     * @param index index starts from 0 instread of the 1 in
     * VBA.
     */
    public final OutlookItem getItem(int index) {
        Dispatch item;

        // Converts the zero-based Java index to the one-based index the collection expects, so
        // getItem(0) asks for Item(1).
        index += 1;

        // Retrieves a member of a collection.
        if ((item = dispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(dispatch, index)}).getDispatch()) == null) {
            // Null when the call returns no object.
            return null;
        }

        return OutlookItem.create(item);
    }

    public final void setIncludeRecurrences(boolean value) {
              dispatch.invokeSetter("IncludeRecurrences", ComUtil.createVariant(dispatch, value));
       }

    public final OutlookItem add() {
        Dispatch item;

        if ((item = dispatch.invokeMethod("Add").getDispatch()) == null) {
            return null;
        }

        return OutlookItem.create(item);
    }

    /** Creates a new item. The Visual Basic equivalent is Add(). */
    public final OutlookItem add(ItemType type) {
        Dispatch item;

        if ((item = dispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(dispatch,
                type.getTypeValue())}).getDispatch()) == null) {
            return null;
        }

        return OutlookItem.create(item);
    }

    /** Returns the first item in a collection. The Visual Basic equivalent
     * is GetFirst(). */
    public final OutlookItem getFirst() {
        Dispatch item;

        if ((item = dispatch.invokeMethod("GetFirst").getDispatch()) == null) {
            return null;
        }

        return OutlookItem.create(item);
    }

    /** Returns the next item in a collection. The Visual Basic equivalent
     * is GetNext(). */
    public final OutlookItem getNext() {
        // Continues from the position left by getFirst or an earlier getNext on this same
        // dispatch, and yields null once the end is passed.
        Dispatch item;

        if ((item = dispatch.invokeMethod("GetNext").getDispatch()) == null) {
            return null;
        }

        return OutlookItem.create(item);
    }

    /**
     * Deletes a member from a collection.
     * @param index index starts from 0 instread of the 1 in
     * VBA.
     */
    public final void remove(int index) {
        // Uses the same zero-to-one shift as getItem, so remove(2) deletes Item(3).
        index += 1;

        dispatch.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(dispatch, index)});
    }

    public final ItemsCollection restrict(String filter) {
        Dispatch restriction;

        // The filtered result is wrapped in a new ItemsCollection with its own dispatch. The
        // result is null when the call returns no object.
        if ((restriction = dispatch.invokeMethod("Restrict", new Variant[]{ComUtil.createVariant(dispatch, filter)}).getDispatch()) == null) {
            return null;
        }

        return new ItemsCollection(restriction);
    }

    public final void sort(String property) {
        dispatch.invokeMethod("Sort", new Variant[]{ComUtil.createVariant(dispatch, property)});
    }

    /**
     * The second argument is the descending flag. The one-argument overload sends only the
     * property name.
     */
    public final void sort(String property, boolean descending) {
        dispatch.invokeMethod("Sort", new Variant[]
                {ComUtil.createVariant(dispatch, property), ComUtil.createVariant(dispatch, descending)});
    }
}
