/*
 * Part of the stand-in for Windows COM (see README): IDispatch calls on the host's objects.
 */
package stub;

import com.garrelio.connector.com.Variant;

/**
 * Natives of DispatchImpl. Every object answers IUnknown and IDispatch; ids of names are those of
 * the members it serves.
 */
public final class DispatchImplHost {
    private static final String IID_IUNKNOWN = "{00000000-0000-0000-C000-000000000046}";
    private static final String IID_IDISPATCH = "{00020400-0000-0000-C000-000000000046}";

    private DispatchImplHost() {
    }

    public static long createDispatch(String progID) {
        return Handles.put(ComUtilHost.create(progID));
    }

    private static ComObject object(long pointer) {
        return (ComObject) Handles.get(pointer);
    }

    public static boolean isInstanceOfImpl(long pointer, String iid) {
        object(pointer);
        return IID_IUNKNOWN.equalsIgnoreCase(iid) || IID_IDISPATCH.equalsIgnoreCase(iid);
    }

    /** The objects have no type library, so no interface answers to an index. */
    public static boolean isInstanceOfImpl(long pointer, int index) {
        object(pointer);
        return false;
    }

    /**
     * Each call hands out a new handle, even for IUnknown, unlike COM, where querying IUnknown
     * always gives one pointer per object.
     */
    public static long queryInterfaceImpl(long pointer, String iid) {
        return isInstanceOfImpl(pointer, iid) ? Handles.put(object(pointer)) : 0;
    }

    public static long queryInterfaceImpl(long pointer, int index) {
        return isInstanceOfImpl(pointer, index) ? Handles.put(object(pointer)) : 0;
    }

    /** Null when any of the names is unknown. */
    public static int[] getIdsOfNamesImpl(long pointer, int lcid, String[] names, boolean asString) {
        ComObject object = object(pointer);
        int[] ids = new int[names.length];
        for (int n = 0; n < names.length; n++) {
            ids[n] = object.dispid(names[n]);
            if (ids[n] == 0) return null;
        }
        return ids;
    }

    public static long invokeImpl(long pointer, int id, int lcid, int flags, Variant[] args) {
        Var[] values = new Var[args == null ? 0 : args.length];
        for (int n = 0; n < values.length; n++) {
            values[n] = args[n] == null ? new Var(Var.EMPTY, null) : ((Var) Handles.get(args[n].getPointer())).copy();
        }
        Var result = object(pointer).invoke(ComObject.nameOf(id), flags, values);
        return result == null ? 0 : Handles.put(result);
    }

    public static void releaseImpl(long pointer) {
        Handles.release(pointer);
    }
}
