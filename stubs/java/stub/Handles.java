/*
 * Part of the stand-in for Windows COM (see README): the pointers the native layer hands to Java.
 */
package stub;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.util.HashMap;
import java.util.Map;

/**
 * Each object handed to Java is a non-zero handle into this table, one per reference; releasing
 * the handle drops that reference.
 */
public final class Handles {
    private static final Map<Long, Object> TABLE = new HashMap<Long, Object>();
    private static long next = 0x10000;

    private Handles() {
    }

    public static synchronized long put(Object object) {
        long handle = next;
        next += 8;
        TABLE.put(Long.valueOf(handle), object);
        return handle;
    }

    public static synchronized Object get(long handle) {
        Object object = TABLE.get(Long.valueOf(handle));
        if (object == null) {
            throw new ComponentObjectModelException("Invalid pointer. (E_POINTER)");
        }
        return object;
    }

    public static synchronized void release(long handle) {
        TABLE.remove(Long.valueOf(handle));
    }
}
