/*
 * Part of the stand-in for Windows COM (see README): a VARIANT as the host keeps it, with the
 * conversions VariantChangeType makes between its types.
 */
package stub;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * A VARIANT: its type (VT_*) and its value. Values are kept as Java objects: Integer (VT_I4),
 * Double (VT_R8, and VT_DATE as OLE days), Boolean, String, an object (VT_DISPATCH, null where it
 * holds none), any object for VT_UNKNOWN, and a SafeArrayImplHost.Array for VT_ARRAY.
 */
public final class Var {
    public static final int EMPTY = 0, NULL = 1, I4 = 3, R8 = 5, DATE = 7, BSTR = 8, DISPATCH = 9,
            BOOL = 11, UNKNOWN = 13, ARRAY = 0x2000;

    /** The date Outlook stores for "none": 4501-01-01. */
    public static final double NO_DATE = 949998;

    /** The days between the OLE epoch (1899-12-30) and 1970-01-01. */
    private static final double DAYS_1970 = 25569;

    public int type;
    public Object value;

    public Var(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public Var copy() {
        return new Var(type, value);
    }

    public static Var str(String value) { return new Var(BSTR, value); }
    public static Var num(int value) { return new Var(I4, Integer.valueOf(value)); }
    public static Var real(double value) { return new Var(R8, Double.valueOf(value)); }
    public static Var bool(boolean value) { return new Var(BOOL, Boolean.valueOf(value)); }
    public static Var date(double days) { return new Var(DATE, Double.valueOf(days)); }
    public static Var object(Object dispatch) { return new Var(DISPATCH, dispatch); }
    public static Var unknown(Object unknown) { return new Var(UNKNOWN, unknown); }

    /** The variant of a Java value: a Var stays itself, any other object is a VT_DISPATCH. */
    public static Var of(Object value) {
        if (value instanceof Var) return ((Var) value).copy();
        if (value instanceof String) return str((String) value);
        if (value instanceof Integer) return num(((Integer) value).intValue());
        if (value instanceof Double) return real(((Double) value).doubleValue());
        if (value instanceof Boolean) return bool(((Boolean) value).booleanValue());
        return object(value);
    }

    public boolean isMissing() {
        return type == EMPTY;
    }

    public static ComponentObjectModelException mismatch() {
        return new ComponentObjectModelException("Type mismatch. (DISP_E_TYPEMISMATCH)");
    }

    /** The value of a variant of this type; a missing one gives the type's zero. */
    private Object plain(int wanted, Object zero) {
        if (type == wanted) return value;
        if (type == EMPTY || type == NULL) return zero;
        throw mismatch();
    }

    public int getInt() { return ((Integer) plain(I4, Integer.valueOf(0))).intValue(); }
    public boolean getBoolean() { return ((Boolean) plain(BOOL, Boolean.FALSE)).booleanValue(); }
    public String getString() { return (String) plain(BSTR, null); }
    /**
     * A missing date gives NO_DATE here, while VariantChangeType turns VT_EMPTY into date 0, the
     * OLE epoch.
     */
    public double getDate() { return ((Double) plain(DATE, Double.valueOf(NO_DATE))).doubleValue(); }
    public Object getDispatch() { return plain(DISPATCH, null); }
    public Object getUnknown() { return type == DISPATCH ? value : plain(UNKNOWN, null); }

    /** The number a numeric, boolean (-1 for true), date or numeric string variant stands for. */
    public double toDouble() {
        switch (type) {
            case EMPTY: return 0;
            case I4: case R8: case DATE: return ((Number) value).doubleValue();
            case BOOL: return ((Boolean) value).booleanValue() ? -1 : 0;
            case BSTR:
                try {
                    return Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException e) {
                    throw mismatch();
                }
            default: throw mismatch();
        }
    }

    /** Converts as VariantChangeType to VT_I4 does, rounding halves to even. */
    public int toInt() {
        // A value beyond the int range is clamped by the cast here, while VariantChangeType fails
        // with DISP_E_OVERFLOW.
        return (int) Math.rint(toDouble());
    }

    public boolean toBoolean() {
        if (type == BSTR) {
            String text = ((String) value).trim();
            if (text.equalsIgnoreCase("true")) return true;
            if (text.equalsIgnoreCase("false")) return false;
        }
        return toDouble() != 0;
    }

    public String toText() {
        switch (type) {
            case EMPTY: return "";
            case BSTR: return (String) value;
            case I4: return value.toString();
            case BOOL: return ((Boolean) value).booleanValue() ? "True" : "False";
            case R8: {
                double d = ((Double) value).doubleValue();
                // Other doubles take Java's format, such as 1.0E20 or up to 17 digits.
                // VariantChangeType gives at most 15 significant digits with the locale's decimal
                // separator.
                return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
            }
            case DATE: return format().format(toJavaDate(((Double) value).doubleValue()));
            default: throw mismatch();
        }
    }

    /** OLE days of a date, a number, or a date or number written as a string. */
    public double toDays() {
        if (type == BSTR) {
            try {
                return toDays(format().parse(((String) value).trim()));
            } catch (ParseException e) {
                return toDouble();
            }
        }
        return toDouble();
    }

    private static DateFormat format() {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
    }

    /** Converts to the given variant type. */
    public Var to(int wanted) {
        switch (wanted) {
            case I4: return num(toInt());
            case R8: return real(toDouble());
            case BOOL: return bool(toBoolean());
            case BSTR: return str(toText());
            case DATE: return date(toDays());
            case DISPATCH: case UNKNOWN:
                if (type == EMPTY || type == NULL) return new Var(wanted, null);
                if (type == DISPATCH || type == UNKNOWN) return new Var(wanted, value);
                throw mismatch();
            default: return copy();
        }
    }

    /** OLE days of a Java date, as local wall-clock time. */
    public static double toDays(Date date) {
        long millis = date.getTime();
        millis += java.util.TimeZone.getDefault().getOffset(millis);
        return millis / 86400000.0 + DAYS_1970;
    }

    /** The Java date of OLE days read as local wall-clock time. */
    public static Date toJavaDate(double days) {
        long millis = Math.round((days - DAYS_1970) * 86400000.0);
        return new Date(millis - java.util.TimeZone.getDefault().getOffset(millis - java.util.TimeZone.getDefault().getRawOffset()));
    }
}
