/*
 * Part of the stand-in for MAPI (see README): the IMAPIProp of an item or attachment.
 */
package stub;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.util.HashMap;
import java.util.Map;

/**
 * Natives of MapiPropImpl: each pointer is a handle to a {@link Store}.
 */
public final class MapiPropImplHost {
    private static final int PT_STRING8 = 0x1e, PT_UNICODE = 0x1f;

    /** The MAPI properties of one object, by property id, each value with its type. */
    public static final class Store {
        final Map<Integer, MapiPropertyValueImplHost.Value> values = new HashMap<Integer, MapiPropertyValueImplHost.Value>();

        /** A store holding the same values, as a copy of its object gets. */
        public Store copy() {
            Store copy = new Store();
            for (Map.Entry<Integer, MapiPropertyValueImplHost.Value> entry : values.entrySet()) {
                copy.values.put(entry.getKey(), entry.getValue().copy());
            }
            return copy;
        }
    }

    private MapiPropImplHost() {
    }

    private static Store store(long session, long pointer) {
        MapiManagerHost.check(session);
        return (Store) Handles.get(pointer);
    }

    private static Integer id(int tag) {
        return Integer.valueOf(tag >>> 16);
    }

    public static int getIdFromNameImpl(long session, long pointer, String name, boolean create) {
        store(session, pointer);
        return MapiManagerHost.namedId("name:" + name, name, create);
    }

    public static int getIdFromNameImpl(long session, long pointer, byte[] guid, int id, boolean create) {
        store(session, pointer);
        StringBuilder key = new StringBuilder("guid:");
        for (byte b : guid) key.append(String.format("%02x", Integer.valueOf(b & 0xff)));
        return MapiManagerHost.namedId(key.append(':').append(id).toString(), null, create);
    }

    /** The string name of a named property; null for one named by GUID and number or unknown. */
    public static String getNameFromIdImpl(long session, long pointer, int propertyId) {
        store(session, pointer);
        return MapiManagerHost.nameOf(propertyId);
    }

    public static void deletePropertyImpl(long session, long pointer, int tag) {
        store(session, pointer).values.remove(id(tag));
    }

    public static void setPropertyImpl(long session, long pointer, int tag, long value) {
        Store store = store(session, pointer);
        if (value == 0) {
            throw new ComponentObjectModelException("Invalid argument. (MAPI_E_INVALID_PARAMETER)");
        }
        store.values.put(id(tag), ((MapiPropertyValueImplHost.Value) Handles.get(value)).copy());
    }

    /**
     * A copy of the value when the tag's type is unspecified or the value's own; strings read as
     * either string type. 0 when there is none.
     */
    public static long getPropertyImpl(long session, long pointer, int tag) {
        MapiPropertyValueImplHost.Value value = store(session, pointer).values.get(id(tag));
        int type = tag & 0xffff;
        if (value == null) return 0;
        boolean strings = (type == PT_STRING8 || type == PT_UNICODE) && (value.type == PT_STRING8 || value.type == PT_UNICODE);
        if (type != 0 && type != value.type && !strings) return 0;
        return Handles.put(value.copy());
    }

    /** Properties are kept as they are set, so there is nothing left to write. */
    public static void saveChangesImpl(long session, long pointer, long flags) {
        // The flags are ignored, so the object stays open for more changes. In MAPI, an object
        // saved without KEEP_OPEN_READWRITE or KEEP_OPEN_READONLY need not be usable afterwards.
        store(session, pointer);
    }

    public static void releaseImpl(long session, long pointer) {
        Handles.release(pointer);
    }
}
