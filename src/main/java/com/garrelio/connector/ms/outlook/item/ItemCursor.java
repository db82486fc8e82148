package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

/****************************************************************************************************************
 * Item Cursor: the items of a folder, or a restriction of them, read one after another                          *
 ****************************************************************************************************************/

public final class ItemCursor {
    /**
     * Every call goes to this one dispatch. find returns a cursor over a different one.
     */
    private Dispatch dispatch;

    public ItemCursor(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    public final Dispatch getDispatch() {
        return dispatch;
    }

    public final int getCount() {
        // Count is read from Outlook on each call, not cached.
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

        // The returned dispatch is wrapped through OutlookItem.create.
        return OutlookItem.create(item);
    }

    public final void setIncludeRecurrences(boolean value) {
              dispatch.invokeSetter("IncludeRecurrences", ComUtil.createVariant(dispatch, value));
       }

    public final OutlookItem createNew() {
        Dispatch item;

        // Add with no argument. Null when Add returns no object.
        if ((item = dispatch.invokeMethod("Add").getDispatch()) == null) {
            return null;
        }

        return OutlookItem.create(item);
    }

    /** Creates a new item. The Visual Basic equivalent is Add(). */
    public final OutlookItem createNew(ItemType type) {
        Dispatch item;

        // Sends the type's numeric value, not the ItemType object.
        if ((item = dispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(dispatch,
                type.getTypeValue())}).getDispatch()) == null) {
            return null;
        }

        return OutlookItem.create(item);
    }

    /** Returns the first item in a collection. The Visual Basic equivalent
     * is GetFirst(). */
    public final OutlookItem first() {
        Dispatch item;

        // Starts the GetFirst/GetNext sequence that next continues.
        if ((item = dispatch.invokeMethod("GetFirst").getDispatch()) == null) {
            return null;
        }

        return OutlookItem.create(item);
    }

    /** Returns the next item in a collection. The Visual Basic equivalent
     * is GetNext(). */
    public final OutlookItem next() {
        // Continues from the position left by first or an earlier next on this same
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

        // The index is not range-checked here.
        dispatch.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(dispatch, index)});
    }

    public final ItemCursor find(String filter) {
        Dispatch restriction;

        // The filtered result is wrapped in a new ItemCursor with its own dispatch. The
        // result is null when the call returns no object or no item matches.
        if ((restriction = dispatch.invokeMethod("Restrict", new Variant[]{ComUtil.createVariant(dispatch, filter)}).getDispatch()) == null
                || restriction.invokeGetter("Count").getInt() == 0) {
            return null;
        }

        // The new cursor reads only the matching items and keeps its own GetFirst/GetNext
        // position.
        return new ItemCursor(restriction);
    }

    /**
     * Moves the cursor to a bookmark; "[Start]", the only one, is the first item, so the next
     * call to next gives the second.
     */
    public final void seek(String bookmark) {
        // Any other bookmark, null included, throws IllegalArgumentException.
        if (!"[Start]".equals(bookmark)) {
            throw new IllegalArgumentException("Unknown bookmark: " + bookmark);
        }
        // The item GetFirst returns is thrown away; only the position moves.
        dispatch.invokeMethod("GetFirst");
    }

    /**
     * Restarts the cursor when asked to, so that it reads from the first item again.
     */
    public final void reset(boolean restart) {
        // With false the position is left as it is.
        if (restart) {
            seek("[Start]");
        }
    }

    public final void sort(String property) {
        // Sends only the property name.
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
