/*
 * Wraps a native COM SAFEARRAY of one or two dimensions and copies Java primitive, Date and String
 * arrays into and out of it through native methods. Each public constructor calls init, which
 * creates the native array with zero lower bounds and registers its pointer with the ComManager's
 * memory manager, then fills it through setValues. Every accessor fetches the pointer through
 * getPointer and passes it to a native method with an index pair (i, j); one-dimensional access
 * always passes j as 0. Bulk getters size their Java arrays from getCount, and dates go through an
 * OLE day-number conversion in both directions.
 */
package com.garrelio.connector.com;

import java.util.Calendar;
import java.util.Date;

/**
 * Actual SafeArray implementation.
 */
final public class SafeArrayImpl implements SafeArray {

    /**
     * Supplies the memory manager that each native pointer is registered with, and is handed to
     * SafeArrayProxy through getComManager so it can reach the thread manager.
     */
    private ComManager comManager;
    /**
     * Holds the registered native pointer; getPointer reads it through this reference and yields 0
     * while it is null.
     */
    private SafeArrayReference memoryRef;

    /**
     * Wraps a native array pointer that already exists instead of creating one, so no values are
     * written; the pointer is registered with the memory manager the same way init does it.
     */
    protected static final SafeArrayImpl create(ComManager comManager, long ptr) {
        SafeArrayImpl array = new SafeArrayImpl();
        array.comManager = comManager;
        array.memoryRef = (SafeArrayReference) comManager.getMemoryManager().add(new SafeArrayReference(ptr));
        return array;
    }

    /**
     * Only create calls this, and create fills both fields right after construction.
     */
    private SafeArrayImpl() {
    }

    //
    // Various constructors
    //

    public SafeArrayImpl(ComManager comManager, boolean[] values) {
        // values must be non-null, because its length is read to size the single dimension before
        // setValues gets to check for null.
        init(comManager, 11 /* VT_BOOL */, new int[] {values.length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, byte[] values) {
        init(comManager, 16 /* VT_I1 */, new int[] {values.length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, int[] values) {
        init(comManager, 3 /* VT_I4 */, new int[] {values.length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, double[] values) {
        init(comManager, 5 /* VT_R8 */, new int[] {values.length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, long[] values) {
        // long values are stored under VT_I8 but written through the currency setters, so
        // getCurrencyValues is the matching read path.
        init(comManager, 20 /* VT_I8 */, new int[] {values.length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, Date[] values) {
        init(comManager, 7 /* VT_DATE */, new int[] {values.length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, String[] values) {
        init(comManager, 8 /* VT_BSTR */, new int[] {values.length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, boolean[][] values) {
        // The second extent comes from row 0 only, so values needs at least one row and every row
        // is expected to be as long as the first; an empty outer array throws
        // ArrayIndexOutOfBoundsException here.
        init(comManager, 11 /* VT_BOOL */, new int[] {values.length,
                values[0].length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, byte[][] values) {
        init(comManager, 16 /* VT_I1 */, new int[] {values.length,
                values[0].length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, int[][] values) {
        init(comManager, 3 /* VT_I4 */, new int[] {values.length,
                values[0].length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, double[][] values) {
        init(comManager, 5 /* VT_R8 */, new int[] {values.length,
                values[0].length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, long[][] values) {
        init(comManager, 20 /* VT_I8 */, new int[] {values.length,
                values[0].length});
        setValues(values);
    }

    public SafeArrayImpl(ComManager comManager, String[][] values) {
        init(comManager, 8 /* VT_BSTR */, new int[] {values.length,
                values[0].length});
        setValues(values);
    }

    private void init(ComManager comManager, int vt, int[] dimensionValues) {
        this.comManager = comManager;

        // One zero lower bound per dimension, so native index i maps directly to Java index i and
        // getCount reduces to upper bound plus one.
        int[] lowerBounds = dimensionValues == null ? new int[0]
                : new int[dimensionValues.length];
        for (int i = 0; i < lowerBounds.length; ++i)
            lowerBounds[i] = 0;

        // A null dimension list becomes an empty one, so the native call always receives two
        // arrays of equal length.
        if (dimensionValues == null)
            dimensionValues = new int[0];

        // Only the reference returned by the memory manager is kept, and it is cast to
        // SafeArrayReference, so add must hand back a reference of that kind.
        long ptr = createSafeArray(vt, lowerBounds, dimensionValues);
        memoryRef = (SafeArrayReference) this.comManager.getMemoryManager().add(new SafeArrayReference(ptr));
    }

    private native long createSafeArray(int vt, int[] lowerBounds,
            int[] dimensionValues);

    //
    // Some accessors
    //

    final protected ComManager getComManager() {
        return comManager;
    }

    /**
     * Returns 0 when no reference is attached, and every native call then receives 0 as its array
     * pointer.
     */
    public final long getPointer() {
        if (memoryRef == null)
            return 0;

        return memoryRef.getPointer();
    }

    //
    // Dimension bounds
    //

    private int getLowerBound(int dim) {
        // dim is passed through unchanged; getCount calls it with 1 for the first dimension and 2
        // for the second.
        return getLowerBoundImpl(getPointer(), dim);
    }

    private native int getLowerBoundImpl(long ptr, int dim);

    private int getUpperBound(int dim) {
        return getUpperBoundImpl(getPointer(), dim);
    }

    private native int getUpperBoundImpl(long ptr, int dim);

    //
    // Date (OLE to Java) conversion util
    //

    static Date fromOleDate(double d) {
        // 949998 stands for a null date
        if (d == 949998)
            return null;

        // The OLE value is treated as local wall-clock days: for example 25570.5 gives 1.5 days,
        // or 129,600,000 ms, after 1970-01-01, and the zone offset is then subtracted to turn that
        // wall time into UTC milliseconds.
        final int MILLIS_PER_DAY = 86400000; // 24 * 60 * 60 * 1000
        final double DAYS_1970_01_01 = 25569d; // OLE double (1970.01.01)

        double daysSince1970_01_01 = d - DAYS_1970_01_01;
        long millis = Math.round(daysSince1970_01_01
                * MILLIS_PER_DAY);
        Calendar calendar = Calendar.getInstance();
        // The raw zone offset is applied first; the DST offset is read only after the calendar is
        // set to this partly converted instant, so these steps must stay in this order.
        millis -= calendar.get(Calendar.ZONE_OFFSET);
        calendar.setTime(new Date(millis));
        millis -= calendar.get(Calendar.DST_OFFSET);
        return new Date(millis);
    }

    /**
     * Inverse of fromOleDate: the zone and DST offsets in effect at the instant are added to get
     * local wall time, which is turned into days and shifted by the OLE value of 1970-01-01; with
     * both offsets zero, millis 0 gives 25569.0 and 86,400,000 gives 25570.0.
     */
    private static double millisToOle(long millis) {
        final int MILLIS_PER_DAY = 86400000; // 24 * 60 * 60 * 1000
        final double DAYS_1970_01_01 = 25569d; // OLE double (1970.01.01)

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millis));
        millis += calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET);

        double daysSince1970_01_01 = (1.0 * millis) / MILLIS_PER_DAY;
        double d = daysSince1970_01_01 + DAYS_1970_01_01;
        return d;
    }

    /**
     * A null Date is encoded as the same null-date value that fromOleDate turns back into null, so
     * null survives a round trip.
     */
    static double dateToOle(Date date) {
        if (date == null)
            return 949998;
        else
            return millisToOle(date.getTime());
    }

    /**
     * Every date getter goes through this single point to reach fromOleDate.
     */
    private static Date convertToDate(double value) {
        return fromOleDate(value);
    }

    //
    // Setter methods
    //

    public final void setBooleanValue(int index, boolean value) {
        // Single-index setters address the first dimension and fix the second index at 0.
        setBooleanValueImpl(getPointer(), index, 0, value);
    }

    private native void setBooleanValueImpl(long ptr, int i, int j, boolean value);

    public final void setByteValue(int index, byte value) {
        setByteValueImpl(getPointer(), index, 0, value);
    }

    private native void setByteValueImpl(long ptr, int i, int j, byte value);

    public final void setIntValue(int index, int value) {
        setIntValueImpl(getPointer(), index, 0, value);
    }

    private native void setIntValueImpl(long ptr, int i, int j, int value);

    public final void setDoubleValue(int index, double value) {
        setDoubleValueImpl(getPointer(), index, 0, value);
    }

    private native void setDoubleValueImpl(long ptr, int i, int j, double value);

    public final void setCurrencyValue(int index, long value) {
        setCurrencyValueImpl(getPointer(), index, 0, value);
    }

    private native void setCurrencyValueImpl(long ptr, int i, int j, long value);

    public final void setDateValue(int index, Date value) {
        // A null Date is written as the null-date value chosen by dateToOle.
        setDateValueImpl(getPointer(), index, 0, dateToOle(value));
    }

    private native void setDateValueImpl(long ptr, int i, int j, double value);

    public final void setStringValue(int index, String value) {
        // NOTE: null is replaced with an empty String before passing it
        // to the native layer.
        if (value == null)
            value = "";

        setStringValueImpl(getPointer(), index, 0, value);
    }

    private native void setStringValueImpl(long ptr, int i, int j, String value);

    /**
     * A null array is skipped; elements are written one at a time at indices 0 to length-1, which
     * matches the zero lower bound set in init.
     */
    private void setValues(boolean[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                setBooleanValue(i, values[i]);
            }
        }
    }

    private void setValues(byte[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                setByteValue(i, values[i]);
            }
        }
    }

    private void setValues(int[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                setIntValue(i, values[i]);
            }
        }
    }

    private void setValues(double[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                setDoubleValue(i, values[i]);
            }
        }
    }

    private void setValues(long[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                setCurrencyValue(i, values[i]);
            }
        }
    }

    private void setValues(Date[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                setDateValue(i, values[i]);
            }
        }
    }

    private void setValues(String[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                setStringValue(i, values[i]);
            }
        }
    }

    /**
     * Writes row by row at native index pair (i, j); each row's own length drives the inner loop,
     * while the native extent was taken from row 0 in the constructor.
     */
    private void setValues(boolean[][] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                for (int j = 0; j < values[i].length; ++j) {
                    setBooleanValueImpl(getPointer(), i, j, values[i][j]);
                }
            }
        }
    }

    private void setValues(byte[][] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                for (int j = 0; j < values[i].length; ++j) {
                    setByteValueImpl(getPointer(), i, j, values[i][j]);
                }
            }
        }
    }

    private void setValues(int[][] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                for (int j = 0; j < values[i].length; ++j) {
                    setIntValueImpl(getPointer(), i, j, values[i][j]);
                }
            }
        }
    }

    private void setValues(double[][] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                for (int j = 0; j < values[i].length; ++j) {
                    setDoubleValueImpl(getPointer(), i, j, values[i][j]);
                }
            }
        }
    }

    /**
     * long values go through the currency setter, the same as on the one-dimensional long path.
     */
    private void setValues(long[][] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                for (int j = 0; j < values[i].length; ++j) {
                    setCurrencyValueImpl(getPointer(), i, j, values[i][j]);
                }
            }
        }
    }

    private void setValues(String[][] values) {
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                for (int j = 0; j < values[i].length; ++j) {
                    String value = values[i][j];
                    // NOTE: null is replaced with an empty String before
                    // passing it to the native layer.
                    if (value == null)
                        value = "";

                    setStringValueImpl(getPointer(), i, j, value);
                }
            }
        }
    }

    //
    // Getters methods
    //

    public final boolean getBooleanValue(int index) {
        // Reads element (index, 0) from the first dimension, mirroring the single-index setters.
        return getBooleanValueImpl(getPointer(), index, 0);
    }

    private native boolean getBooleanValueImpl(long ptr, int i, int j);

    public final byte getByteValue(int index) {
        return getByteValueImpl(getPointer(), index, 0);
    }

    private native byte getByteValueImpl(long ptr, int i, int j);

    public final int getIntValue(int index) {
        return getIntValueImpl(getPointer(), index, 0);
    }

    private native int getIntValueImpl(long ptr, int i, int j);

    public final double getDoubleValue(int index) {
        return getDoubleValueImpl(getPointer(), index, 0);
    }

    private native double getDoubleValueImpl(long ptr, int i, int j);

    public final long getCurrencyValue(int index) {
        return getCurrencyValueImpl(getPointer(), index, 0);
    }

    private native long getCurrencyValueImpl(long ptr, int i, int j);

    public final Date getDateValue(int index) {
        // The stored OLE day number is converted, so a cell holding the null-date value comes back
        // as null.
        return convertToDate(getDateValueImpl(getPointer(), index, 0));
    }

    private native double getDateValueImpl(long ptr, int i, int j);

    public final String getStringValue(int index) {
        return getStringValueImpl(getPointer(), index, 0);
    }

    private native String getStringValueImpl(long ptr, int i, int j);

    public final boolean[] getBooleanValues() {
        // The length is the element count of dimension 1; the pointer is fetched again for each
        // element read.
        boolean[] array = new boolean[getCount(1)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = getBooleanValueImpl(getPointer(), i, 0);
        }
        return array;
    }

    public final byte[] getByteValues() {
        byte[] array = new byte[getCount(1)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = getByteValueImpl(getPointer(), i, 0);
        }
        return array;
    }

    public final int[] getIntValues() {
        int[] array = new int[getCount(1)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = getIntValueImpl(getPointer(), i, 0);
        }
        return array;
    }

    public final double[] getDoubleValues() {
        double[] array = new double[getCount(1)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = getDoubleValueImpl(getPointer(), i, 0);
        }
        return array;
    }

    public final long[] getCurrencyValues() {
        long[] array = new long[getCount(1)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = getCurrencyValueImpl(getPointer(), i, 0);
        }
        return array;
    }

    public final Date[] getDateValues() {
        Date[] array = new Date[getCount(1)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = convertToDate(getDateValueImpl(getPointer(), i, 0));
        }
        return array;
    }

    public final String[] getStringValues() {
        String[] array = new String[getCount(1)];
        for (int i = 0; i < array.length; ++i) {
            array[i] = getStringValueImpl(getPointer(), i, 0);
        }
        return array;
    }

    public final boolean[][] getBoolean2DValues() {
        // Both extents come from the native bounds of dimensions 1 and 2, so the result is always
        // rectangular.
        boolean[][] array = new boolean[getCount(1)][getCount(2)];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = getBooleanValueImpl(getPointer(), i, j);
            }
        }
        return array;
    }

    public final byte[][] getByte2DValues() {
        byte[][] array = new byte[getCount(1)][getCount(2)];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = getByteValueImpl(getPointer(), i, j);
            }
        }
        return array;
    }

    public final int[][] getInt2DValues() {
        int[][] array = new int[getCount(1)][getCount(2)];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = getIntValueImpl(getPointer(), i, j);
            }
        }
        return array;
    }

    public final double[][] getDouble2DValues() {
        double[][] array = new double[getCount(1)][getCount(2)];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = getDoubleValueImpl(getPointer(), i, j);
            }
        }
        return array;
    }

    public final long[][] getCurrency2DValues() {
        long[][] array = new long[getCount(1)][getCount(2)];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = getCurrencyValueImpl(getPointer(), i, j);
            }
        }
        return array;
    }

    public final Date[][] getDate2DValues() {
        Date[][] array = new Date[getCount(1)][getCount(2)];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                // Each cell is converted on its own, so cells holding the null-date value become
                // null entries.
                array[i][j] = convertToDate(getDateValueImpl(getPointer(), i, j));
            }
        }
        return array;
    }

    public final String[][] getString2DValues() {
        String[][] array = new String[getCount(1)][getCount(2)];
        for (int i = 0; i < array.length; ++i) {
            for (int j = 0; j < array[i].length; ++j) {
                array[i][j] = getStringValueImpl(getPointer(), i, j);
            }
        }
        return array;
    }

    //
    // Returns the count of the elements for the given dimension. It is
    // calculated from the upper and lower bounds of that dimension.
    //
    private int getCount(int dim) {
        // With the zero lower bounds set by init, a dimension whose upper bound is 4 gives 4 - 0 +
        // 1 = 5 elements.
        final int lowerBound = getLowerBound(dim);
        final int upperBound = getUpperBound(dim);

        // A negative bound on either side counts as an empty dimension, and a negative difference
        // is clamped to 0 as well, so the Java arrays sized from this never get a negative length.
        if (lowerBound < 0 || upperBound < 0)
            return 0;

        int count = upperBound - lowerBound + 1;

        return count < 0 ? 0 : count;
    }

    /**
     * Returns the variant type code the native layer reports, the same kind of code that the
     * constructors pass to createSafeArray.
     */
    public final int getVariantType() {
        return getVariantTypeImpl(getPointer());
    }

    private native int getVariantTypeImpl(long ptr);

    public final void release() {
    }

    public static final void release(ComManager comManager, long ptr) {
    }

    protected final void finalize() {
    }

}
