/*
 * Part of the stand-in for MAPI (see README): SPropValues made and read by the library.
 */
package stub;

/**
 * Natives of MapiPropertyValueImpl: each pointer is a handle to a {@link Value}.
 */
public final class MapiPropertyValueImplHost {
    private static final int PT_NULL = 1, PT_I2 = 2, PT_LONG = 3, PT_R4 = 4, PT_DOUBLE = 5,
            PT_BOOLEAN = 11, PT_UNICODE = 0x1f, PT_SYSTIME = 0x40;

    /** A property value: its MAPI type (PT_*) and its value. */
    public static final class Value {
        int type = PT_NULL;
        Object value;

        Value copy() {
            Value copy = new Value();
            copy.type = type;
            copy.value = value;
            return copy;
        }

        /** The number a numeric or boolean value stands for; 0 for any other. */
        Number number() {
            if (value instanceof Boolean) return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
            return value instanceof Number && type != PT_SYSTIME ? (Number) value : Integer.valueOf(0);
        }
    }

    private MapiPropertyValueImplHost() {
    }

    private static Value value(long pointer) {
        return (Value) Handles.get(pointer);
    }

    private static void set(long pointer, int type, Object object) {
        Value value = value(pointer);
        value.type = type;
        value.value = object;
    }

    public static long createPropertyValue() {
        return Handles.put(new Value());
    }

    public static void setStringImpl(long p, String v) { set(p, PT_UNICODE, v); }
    public static void setBooleanImpl(long p, boolean v) { set(p, PT_BOOLEAN, Boolean.valueOf(v)); }
    public static void setByteImpl(long p, byte v) { set(p, PT_I2, Short.valueOf(v)); }
    public static void setShortImpl(long p, short v) { set(p, PT_I2, Short.valueOf(v)); }
    public static void setIntImpl(long p, int v) { set(p, PT_LONG, Integer.valueOf(v)); }
    public static void setDoubleImpl(long p, double v) { set(p, PT_DOUBLE, Double.valueOf(v)); }
    public static void setFloatImpl(long p, float v) { set(p, PT_R4, Float.valueOf(v)); }
    public static void setDateImpl(long p, long fileTime) { set(p, PT_SYSTIME, Long.valueOf(fileTime)); }

    public static String getStringImpl(long p) {
        Object v = value(p).value;
        return v instanceof String ? (String) v : null;
    }

    public static boolean getBooleanImpl(long p) { return value(p).number().intValue() != 0; }
    public static byte getByteImpl(long p) { return value(p).number().byteValue(); }
    public static short getShortImpl(long p) { return value(p).number().shortValue(); }
    public static int getIntImpl(long p) { return value(p).number().intValue(); }
    public static double getDoubleImpl(long p) { return value(p).number().doubleValue(); }
    public static float getFloatImpl(long p) { return value(p).number().floatValue(); }

    public static long getDateImpl(long p) {
        Value value = value(p);
        return value.type == PT_SYSTIME ? ((Long) value.value).longValue() : 0;
    }

    public static void releaseImpl(long session, long p) {
        Handles.release(p);
    }
}
