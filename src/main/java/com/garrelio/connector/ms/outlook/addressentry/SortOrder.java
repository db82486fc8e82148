package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.util.AbstractType;

/**
 * Each constant is a fixed instance with a private constructor, so comparisons go through
 * AbstractType.equals on these instances.
 */
public class SortOrder extends AbstractType {

    /**
     * Not sorted.
     */
    public final static SortOrder NONE = new SortOrder(0);

    /**
     * Specifies an ascending sort order.
     */
    public final static SortOrder ASCENDING = new SortOrder(1);

    /**
     * Specifies an descending sort order.
     */
    public final static SortOrder DESCENDING = new SortOrder(2);

    /**
     * Creates a new <code>SortOrder</code> with the specified type value.
     *
     * @param typeValue the type value to use.
     */
    private SortOrder(int typeValue) {
        super(typeValue);
    }

    /**
     * Return the <code>SortOrder</code> instance corresponding to the specified integer value.
     *
     * @param value the integer value.
     * @return the <code>SortOrder</code> instance corresponding to the specified integer value or null if none.
     */
    public static SortOrder getById(int value) {
        // The checks run in a fixed order over 0, 1 and 2; any other value, such as 3 or -1, gives
        // null.
        if (NONE.mTypeValue == value) return NONE;
        else if (ASCENDING.mTypeValue == value) return ASCENDING;
        else if (DESCENDING.mTypeValue == value) return DESCENDING;
        return null;
    }

    /**
     * Returns <code>true</code> if this <code>SortOrder</code> instance equals NONE.
     *
     * @return <code>true</code> if this <code>SortOrder</code> instance equals NONE, <code>false</code> otherwise.
     */
    public boolean isNone() {
        // This compares against the shared NONE instance, not the raw integer.
        return AbstractType.equals(this, NONE);
    }

    /**
     * Returns <code>true</code> if this <code>SortOrder</code> instance equals ASCENDING.
     *
     * @return <code>true</code> if this <code>SortOrder</code> instance equals ASCENDING, <code>false</code> otherwise.
     */
    public boolean isAscending() {
        return AbstractType.equals(this, ASCENDING);
    }

    /**
     * Returns <code>true</code> if this <code>SortOrder</code> instance equals DESCENDING.
     *
     * @return <code>true</code> if this <code>SortOrder</code> instance equals DESCENDING, <code>false</code> otherwise.
     */
    public boolean isDescending() {
        return AbstractType.equals(this, DESCENDING);
    }
}
