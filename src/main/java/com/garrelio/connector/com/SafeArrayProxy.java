/*
 * Forwards SafeArray operations to a SafeArrayImpl through the ComManager's thread manager, so
 * construction and bulk reads of the native array go through that manager rather than being called
 * directly. Each constructor asks the thread manager to build the SafeArrayImpl from the
 * implementation class, an argument array and a matching parameter-type array, then stores the
 * result. Getters invoke the named impl method through the same manager and cast the returned
 * Object to the expected type; only getPointer calls the impl directly.
 */
package com.garrelio.connector.com;

import java.util.Date;

public class SafeArrayProxy implements SafeArray {

    /**
     * The wrapped implementation; it also supplies the ComManager whose thread manager every
     * forwarded call uses.
     */
    private SafeArrayImpl impl;

    /**
     * Wraps an existing implementation, such as one made by SafeArrayImpl.create; every other
     * constructor ends up here.
     */
    protected SafeArrayProxy(SafeArrayImpl impl) {
        this.impl = impl;
    }

    //
    // Various constructors
    //

    protected SafeArrayProxy(ComManager comManager, boolean[] values) {
        // The Class array selects the SafeArrayImpl constructor overload, so it must list
        // ComManager and the exact element array type in the same order as the argument array;
        // boolean[] here picks the VT_BOOL constructor.
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, boolean[].class}));
    }

    protected SafeArrayProxy(ComManager comManager, byte[] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, byte[].class}));
    }

    protected SafeArrayProxy(ComManager comManager, int[] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, int[].class}));
    }

    protected SafeArrayProxy(ComManager comManager, double[] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, double[].class}));
    }

    protected SafeArrayProxy(ComManager comManager, long[] values) {
        // long arrays select the VT_I8 constructor, whose values are read back through
        // getCurrencyValues.
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, long[].class}));
    }

    protected SafeArrayProxy(ComManager comManager, Date[] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, Date[].class}));
    }

    protected SafeArrayProxy(ComManager comManager, String[] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, String[].class}));
    }

    protected SafeArrayProxy(ComManager comManager, boolean[][] values) {
        // Two-dimensional arrays are passed with their array-of-array type, which picks the
        // matching two-dimensional constructor, where row 0 fixes the second extent.
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, boolean[][].class}));
    }

    protected SafeArrayProxy(ComManager comManager, byte[][] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, byte[][].class}));
    }

    protected SafeArrayProxy(ComManager comManager, int[][] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, int[][].class}));
    }

    protected SafeArrayProxy(ComManager comManager, double[][] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, double[][].class}));
    }

    protected SafeArrayProxy(ComManager comManager, long[][] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, long[][].class}));
    }

    protected SafeArrayProxy(ComManager comManager, String[][] values) {
        this((SafeArrayImpl)comManager.getThreadManager().construct(SafeArrayImpl.class,
                new Object[] { comManager, values}, new Class[] { ComManager.class, String[][].class}));
    }

    public long getPointer() {
        // Reads the pointer straight from the impl without going through the thread manager.
        return impl.getPointer();
    }

    public boolean[] getBooleanValues() {
        // The method name string must match a public no-argument SafeArrayImpl getter, and the
        // cast must match that getter's return type, because the compiler checks neither.
        return (boolean[])impl.getComManager().getThreadManager().invoke(impl, "getBooleanValues");
    }

    public byte[] getByteValues() {
        return (byte[])impl.getComManager().getThreadManager().invoke(impl, "getByteValues");
    }

    public int[] getIntValues() {
        return (int[])impl.getComManager().getThreadManager().invoke(impl, "getIntValues");
    }

    public double[] getDoubleValues() {
        return (double[])impl.getComManager().getThreadManager().invoke(impl, "getDoubleValues");
    }

    public long[] getCurrencyValues() {
        return (long[])impl.getComManager().getThreadManager().invoke(impl, "getCurrencyValues");
    }

    public Date[] getDateValues() {
        return (Date[])impl.getComManager().getThreadManager().invoke(impl, "getDateValues");
    }

    public String[] getStringValues() {
        return (String[])impl.getComManager().getThreadManager().invoke(impl, "getStringValues");
    }

    public boolean[][] getBoolean2DValues() {
        return (boolean[][])impl.getComManager().getThreadManager().invoke(impl, "getBoolean2DValues");
    }

    public byte[][] getByte2DValues() {
        return (byte[][])impl.getComManager().getThreadManager().invoke(impl, "getByte2DValues");
    }

    public int[][] getInt2DValues() {
        return (int[][])impl.getComManager().getThreadManager().invoke(impl, "getInt2DValues");
    }

    public double[][] getDouble2DValues() {
        return (double[][])impl.getComManager().getThreadManager().invoke(impl, "getDouble2DValues");
    }

    public long[][] getCurrency2DValues() {
        return (long[][])impl.getComManager().getThreadManager().invoke(impl, "getCurrency2DValues");
    }

    public Date[][] getDate2DValues() {
        return (Date[][])impl.getComManager().getThreadManager().invoke(impl, "getDate2DValues");
    }

    public String[][] getString2DValues() {
        return (String[][])impl.getComManager().getThreadManager().invoke(impl, "getString2DValues");
    }

    public int getVariantType() {
        // The result arrives as an Integer and is unboxed on return, so a null result would throw
        // NullPointerException.
        return (Integer)impl.getComManager().getThreadManager().invoke(impl, "getVariantType");
    }
}
