/*
 * Part of the stand-in for Windows COM (see README): SAFEARRAYs made and read by the library.
 */
package stub;

import com.garrelio.connector.com.ComponentObjectModelException;

/**
 * Natives of SafeArrayImpl: each pointer is a handle to an {@link Array}.
 */
public final class SafeArrayImplHost {
    /** A safe array: element type, bounds of each dimension and the elements, row after row. */
    public static final class Array {
        public final int vt;
        final int[] lowerBounds;
        final int[] counts;
        final Object[] values;

        Array(int vt, int[] lowerBounds, int[] counts) {
            this.vt = vt;
            this.lowerBounds = lowerBounds.clone();
            this.counts = counts.clone();
            int size = 1;
            for (int count : counts) size *= count;
            this.values = new Object[counts.length == 0 ? 0 : size];
        }

        /** The place of element (i, j); j is 0 in an array of one dimension. */
        int index(int i, int j) {
            // Only the first two dimensions can be indexed. The storage covers every dimension,
            // since size multiplies all counts: counts {2, 3, 4} give 24 slots. But (i, j) reaches
            // just i * 3 + j, at most 5. Windows' SafeArrayPutElement and SafeArrayGetElement take
            // one index for each dimension.
            int columns = counts.length > 1 ? counts[1] : 1;
            if (counts.length == 0 || i < 0 || i >= counts[0] || j < 0 || j >= columns) {
                throw new ComponentObjectModelException("Invalid index. (DISP_E_BADINDEX)");
            }
            return i * columns + j;
        }

        Object get(int i, int j, Object zero) {
            Object value = values[index(i, j)];
            return value == null ? zero : value;
        }
    }

    private SafeArrayImplHost() {
    }

    private static Array array(long pointer) {
        return (Array) Handles.get(pointer);
    }

    public static long createSafeArray(int vt, int[] lowerBounds, int[] counts) {
        return Handles.put(new Array(vt, lowerBounds, counts));
    }

    private static int dimension(Array array, int dim) {
        if (dim < 1 || dim > array.counts.length) {
            throw new ComponentObjectModelException("Invalid index. (DISP_E_BADINDEX)");
        }
        return dim - 1;
    }

    public static int getLowerBoundImpl(long p, int dim) {
        Array array = array(p);
        return array.lowerBounds[dimension(array, dim)];
    }

    public static int getUpperBoundImpl(long p, int dim) {
        Array array = array(p);
        int d = dimension(array, dim);
        return array.lowerBounds[d] + array.counts[d] - 1;
    }

    public static int getVariantTypeImpl(long p) {
        return array(p).vt;
    }

    private static void set(long p, int i, int j, Object value) {
        Array array = array(p);
        array.values[array.index(i, j)] = value;
    }

    public static void setBooleanValueImpl(long p, int i, int j, boolean v) { set(p, i, j, Boolean.valueOf(v)); }
    public static void setByteValueImpl(long p, int i, int j, byte v) { set(p, i, j, Byte.valueOf(v)); }
    public static void setIntValueImpl(long p, int i, int j, int v) { set(p, i, j, Integer.valueOf(v)); }
    public static void setDoubleValueImpl(long p, int i, int j, double v) { set(p, i, j, Double.valueOf(v)); }
    public static void setCurrencyValueImpl(long p, int i, int j, long v) { set(p, i, j, Long.valueOf(v)); }
    public static void setDateValueImpl(long p, int i, int j, double v) { set(p, i, j, Double.valueOf(v)); }
    public static void setStringValueImpl(long p, int i, int j, String v) { set(p, i, j, v); }

    private static Number number(long p, int i, int j) {
        return (Number) array(p).get(i, j, Integer.valueOf(0));
    }

    public static boolean getBooleanValueImpl(long p, int i, int j) { return ((Boolean) array(p).get(i, j, Boolean.FALSE)).booleanValue(); }
    public static byte getByteValueImpl(long p, int i, int j) { return number(p, i, j).byteValue(); }
    public static int getIntValueImpl(long p, int i, int j) { return number(p, i, j).intValue(); }
    public static double getDoubleValueImpl(long p, int i, int j) { return number(p, i, j).doubleValue(); }
    public static long getCurrencyValueImpl(long p, int i, int j) { return number(p, i, j).longValue(); }
    public static double getDateValueImpl(long p, int i, int j) { return number(p, i, j).doubleValue(); }
    public static String getStringValueImpl(long p, int i, int j) { return (String) array(p).get(i, j, null); }
}
