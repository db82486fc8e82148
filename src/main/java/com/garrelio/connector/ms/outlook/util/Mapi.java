/*
 * Builds MAPI property values and property accessors for Outlook items and attachments through a
 * lazily created MapiManager. The constructor registers the instance as its ComManager's
 * application object. The static overloads read that object back and cast it to reach the instance
 * methods, so a Mapi must be constructed for a ComManager before those statics are called with it.
 * The manager is created on first use under this instance's lock and discarded by uninitialize,
 * and the next use creates a fresh one.
 */
package com.garrelio.connector.ms.outlook.util;

import com.garrelio.connector.com.ComManager;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiManager;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

import java.util.Date;

public final class Mapi {
    public static final byte[] MAPIPROPSETID1 = new byte[] { 0, 6, 32, 2, 0, 0, 0, 0, -64, 0, 0, 0, 0, 0, 0, 70 };

    public static final byte[] MAPIPROPSETID2 = new byte[] { 0, 6, 32, 3, 0, 0, 0, 0, -64, 0, 0, 0, 0, 0, 0, 70 };

    public static final byte[] MAPIPROPSETID3 = new byte[] { 0, 6, 32, 4, 0, 0, 0, 0, -64, 0, 0, 0, 0, 0, 0, 70 };

    public static final byte[] MAPIPROPSETID4 = new byte[] { 0, 6, 32, 8, 0, 0, 0, 0, -64, 0, 0, 0, 0, 0, 0, 70 };

    public static final byte[] MAPIPROPSETID5 = new byte[] { 0, 2, 3, 41, 0, 0, 0, 0, -64, 0, 0, 0, 0, 0, 0, 70 };

    public static final byte[] MAPIPROPSETID6 = new byte[] { 0, 6, 32, 14, 0, 0, 0, 0, -64, 0, 0, 0, 0, 0, 0, 70 };

    public static final byte[] MAPIPROPSETID7 = new byte[] { 0, 6, 32, 10, 0, 0, 0, 0, -64, 0, 0, 0, 0, 0, 0, 70 };

    /**
     * Null until first use and again after uninitialize; read and written only inside methods
     * synchronized on this instance.
     */
    private MapiManager manager = null;

    private ComManager comManager = null;

    public Mapi(ComManager comManager) {
        this.comManager = comManager;
        // Registering here lets callers that hold only a ComManager find this instance; if another
        // object is registered there instead, the casts in the static methods throw
        // ClassCastException.
        this.comManager.setApplicationObject(this);
    }

    /**
     * Returns the manager read under the lock, so a concurrent uninitialize cannot clear it
     * between its creation and its use.
     */
    private synchronized MapiManager ensureManager() {
        // createManager re-enters the monitor already held, which Java allows, so the null check,
        // the creation and the read all happen in one locked region.
        createManager();
        return manager;
    }

    private synchronized void createManager() {
        if (manager == null) {
            manager = new MapiManager(comManager);
        }
    }

    /**
     * Clearing the field after releasing the manager makes the next create call build a new
     * manager; calling this again while the field is null does nothing.
     */
    public final synchronized void uninitialize() {
        if (manager != null) {
            manager.uninitialize();
            manager = null;
        }
    }

    /**
     * Each static overload only forwards to the matching instance overload of the Mapi registered
     * on the given ComManager.
     */
    public static final MapiPropertyValue createPropertyValue(ComManager manager, int propertyId) {
        return ((Mapi) manager.getApplicationObject()).createPropertyValue(propertyId);
    }

    public static final MapiPropertyValue createPropertyValue(ComManager manager, String name) {
        return ((Mapi) manager.getApplicationObject()).createPropertyValue(name);
    }

    public static final MapiPropertyValue createPropertyValue(ComManager manager, Date time) {
        return ((Mapi) manager.getApplicationObject()).createPropertyValue(time);
    }

    public static final MapiPropertyValue createPropertyValue(ComManager manager, double number) {
        return ((Mapi) manager.getApplicationObject()).createPropertyValue(number);
    }

    public static final MapiPropertyValue createPropertyValue(ComManager manager, boolean flag) {
        return ((Mapi) manager.getApplicationObject()).createPropertyValue(flag);
    }

    /**
     * Each instance overload creates the manager on its first call and then delegates to it.
     */
    public final MapiPropertyValue createPropertyValue(int propertyId) {
        return ensureManager().createPropertyValue(propertyId);
    }

    public final MapiPropertyValue createPropertyValue(String name) {
        return ensureManager().createPropertyValue(name);
    }

    public final MapiPropertyValue createPropertyValue(Date time) {
        return ensureManager().createPropertyValue(time);
    }

    public final MapiPropertyValue createPropertyValue(double number) {
        return ensureManager().createPropertyValue(number);
    }

    public final MapiPropertyValue createPropertyValue(boolean flag) {
        return ensureManager().createPropertyValue(flag);
    }

    public static final MapiProp getMapiProp(OutlookItem item) {
        if (item == null) {
            return null;
        }

        // The registered Mapi is found through the item's own dispatch and ComManager, so no
        // ComManager argument is needed.
        return ((Mapi) item.getDispatch().getComManager().getApplicationObject()).createMapiProp(item);
    }

    public static final MapiProp getMapiProp(OutlookAttachment attachment) {
        if (attachment == null) {
            return null;
        }

        return ((Mapi) attachment.getDispatch().getComManager().getApplicationObject()).createMapiProp(attachment);
    }

    public final MapiProp createMapiProp(OutlookItem item) {
        if (item == null) {
            return null;
        }

        // Both createMapiProp overloads share mapiPropOf and differ only in the object that
        // supplies the dispatch.
        return mapiPropOf(item.getDispatch());
    }

    public final MapiProp createMapiProp(OutlookAttachment attachment) {
        if (attachment == null) {
            return null;
        }

        return mapiPropOf(attachment.getDispatch());
    }

    /**
     * Returns null when the dispatch is null, when the property get yields null or a variant of
     * another type, or when the pointer it carries is zero. Only a non-zero pointer reaches the
     * manager.
     */
    private MapiProp mapiPropOf(Dispatch dispatch) {
        if (dispatch == null) {
            return null;
        }

        Variant variant;

        // property get of "MAPIOBJECT", expecting an IUnknown variant (type 13)
        if ((variant = dispatch.invoke("MAPIOBJECT", 2, null)) != null && variant.getVariantType() == 13) {
            long unknown;

            if ((unknown = variant.getUnknown()) == 0L) {
                return null;
            }

            // The raw pointer value goes to the manager, which is created here if an earlier
            // uninitialize cleared it.
            return ensureManager().createProperty(unknown);
        }

        return null;
    }
}
