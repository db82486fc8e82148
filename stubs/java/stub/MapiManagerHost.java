/*
 * Part of the stand-in for MAPI (see README): the MAPI session.
 */
package stub;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.util.HashMap;
import java.util.Map;

/**
 * Natives of MapiManager. A session holds the names of the named properties, each mapped to an id
 * from 0x8000 up that stays the same for that name.
 */
public final class MapiManagerHost {
    /** The state of a MAPI session. */
    static final class Session {
        boolean open = true;
    }

    private static final Map<String, Integer> NAMED_IDS = new HashMap<String, Integer>();
    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();

    private MapiManagerHost() {
    }

    public static long initializeImpl() {
        return Handles.put(new Session());
    }

    public static void uninitializeImpl(long session) {
        ((Session) Handles.get(session)).open = false;
        Handles.release(session);
    }

    /** Fails unless the pointer is an open session. */
    static void check(long session) {
        Object object = session == 0 ? null : Handles.get(session);
        if (!(object instanceof Session) || !((Session) object).open) {
            throw new ComponentObjectModelException("MAPI is not initialized. (MAPI_E_NOT_INITIALIZED)");
        }
    }

    /** The id of a named property, made when asked to and new; 0 for an unknown name. */
    static synchronized int namedId(String key, String name, boolean create) {
        Integer id = NAMED_IDS.get(key);
        if (id == null) {
            if (!create) return 0;
            // Ids here are shared by all sessions; MAPI maps named properties per message store.
            id = Integer.valueOf(0x8000 + NAMED_IDS.size());
            NAMED_IDS.put(key, id);
            NAMES.put(id, name);
        }
        return id.intValue() << 16;
    }

    static synchronized String nameOf(int propertyId) {
        return NAMES.get(Integer.valueOf(propertyId >>> 16));
    }
}
