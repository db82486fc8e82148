/*
 * Part of the stand-in for Windows COM (see README): COM initialization, object creation by
 * ProgID and the running object table.
 */
package stub;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.util.ArrayList;
import java.util.List;

import stub.outlook.Application;

/**
 * Natives of ComUtil. COM must be initialized on a thread before objects are created or looked up
 * there. The one class that can be created is Outlook.Application, a single running instance that
 * registers itself in the running object table under an item moniker.
 */
public final class ComUtilHost {
    /** MKSYS_ITEMMONIKER: the kind of moniker a running application registers under. */
    public static final int ITEM_MONIKER = 4;

    private static final ThreadLocal<int[]> INITIALIZED = new ThreadLocal<int[]>() {
        protected int[] initialValue() {
            return new int[1];
        }
    };

    private static final List<Object[]> RUNNING = new ArrayList<Object[]>();

    private ComUtilHost() {
    }

    /**
     * The coInit flags are ignored here, unlike CoInitializeEx, which fails with
     * RPC_E_CHANGED_MODE when a thread asks for another concurrency model.
     */
    public static void initializeImpl_1(int coInit) {
        INITIALIZED.get()[0]++;
    }

    public static void uninitializeImpl() {
        if (INITIALIZED.get()[0] > 0) INITIALIZED.get()[0]--;
    }

    static void checkInitialized() {
        if (INITIALIZED.get()[0] == 0) {
            throw new ComponentObjectModelException("CoInitialize has not been called. (CO_E_NOTINITIALIZED)");
        }
    }

    /** Creates the object of the ProgID, or finds its single running instance. */
    static synchronized Object create(String progID) {
        checkInitialized();
        // Only this ProgID can be created, whatever else is registered.
        if (!"Outlook.Application".equalsIgnoreCase(progID)) {
            throw new ComponentObjectModelException("Invalid class string. (CO_E_CLASSSTRING)");
        }
        for (Object[] entry : RUNNING) {
            if (entry[0].equals("Outlook.Application")) return entry[2];
        }
        Object application = new Application();
        RUNNING.add(new Object[] {"Outlook.Application", Integer.valueOf(ITEM_MONIKER), application});
        return application;
    }

    /** Takes a running object out of the table, as an application that quits does. */
    public static synchronized void revoke(Object object) {
        for (int n = RUNNING.size() - 1; n >= 0; n--) {
            if (RUNNING.get(n)[2] == object) RUNNING.remove(n);
        }
    }

    private static synchronized long[] running(Object key, int column) {
        checkInitialized();
        List<Long> found = new ArrayList<Long>();
        for (Object[] entry : RUNNING) {
            Object value = entry[column];
            if (value instanceof String ? ((String) value).equalsIgnoreCase((String) key) : value.equals(key)) {
                found.add(Long.valueOf(Handles.put(entry[2])));
            }
        }
        long[] handles = new long[found.size()];
        for (int n = 0; n < handles.length; n++) handles[n] = found.get(n).longValue();
        return handles;
    }

    public static long getFirstRunningObjectImpl(String progID) {
        long[] found = running(progID, 0);
        return found.length == 0 ? 0 : found[0];
    }

    public static long getFirstRunningObjectImpl(int moniker) {
        long[] found = running(Integer.valueOf(moniker), 1);
        return found.length == 0 ? 0 : found[0];
    }

    public static long[] getRunningObjectsImpl(String progID) {
        return running(progID, 0);
    }

    public static long[] getRunningObjectsImpl(int moniker) {
        return running(Integer.valueOf(moniker), 1);
    }
}
