/*
 * Part of the stand-in for Windows COM (see README): VARIANTs made and read by the library.
 */
package stub;

/**
 * Natives of VariantImpl: each pointer is a handle to a {@link Var}.
 */
public final class VariantImplHost {
    private VariantImplHost() {
    }

    private static Var var(long pointer) {
        return (Var) Handles.get(pointer);
    }

    private static void set(long pointer, int type, Object value) {
        Var var = var(pointer);
        var.type = type;
        var.value = value;
    }

    public static long createImpl() { return Handles.put(new Var(Var.EMPTY, null)); }
    public static void setIntImpl(long p, int value) { set(p, Var.I4, Integer.valueOf(value)); }
    public static void setDoubleImpl(long p, double value) { set(p, Var.R8, Double.valueOf(value)); }
    public static void setBooleanImpl(long p, boolean value) { set(p, Var.BOOL, Boolean.valueOf(value)); }
    public static void setStringImpl(long p, String value) { set(p, Var.BSTR, value); }
    public static void setDateImpl(long p, double value) { set(p, Var.DATE, Double.valueOf(value)); }
    public static void setNullImpl(long p) { set(p, Var.NULL, null); }

    public static void setDispatchImpl(long p, long dispatch) {
        set(p, Var.DISPATCH, dispatch == 0 ? null : Handles.get(dispatch));
    }

    public static void setSafeArrayImpl(long p, long array) {
        SafeArrayImplHost.Array held = (SafeArrayImplHost.Array) Handles.get(array);
        set(p, Var.ARRAY | held.vt, held);
    }

    public static int getVariantTypeImpl(long p) { return var(p).type; }
    public static int getIntImpl(long p) { return var(p).getInt(); }
    public static boolean getBooleanImpl(long p) { return var(p).getBoolean(); }
    public static String getStringImpl(long p) { return var(p).getString(); }
    public static double getDateImpl(long p) { return var(p).getDate(); }
    public static int getAsIntImpl(long p) { return var(p).toInt(); }
    public static boolean getAsBooleanImpl(long p) { return var(p).toBoolean(); }
    public static String getAsStringImpl(long p) { return var(p).toText(); }
    public static double getAsDateImpl(long p) { return var(p).toDays(); }

    public static long getDispatchImpl(long p) {
        Object object = var(p).getDispatch();
        return object == null ? 0 : Handles.put(object);
    }

    public static long getUnknownImpl(long p) {
        Object object = var(p).getUnknown();
        return object == null ? 0 : Handles.put(object);
    }

    public static void releaseImpl(long p) {
        Handles.release(p);
    }
}
