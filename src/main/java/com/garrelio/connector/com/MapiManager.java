package com.garrelio.connector.com;

import java.util.Date;

/**
 * {@link MapiManager} service for interoperating with the MAPI subsystem.
 */
public final class MapiManager {

	/**
	 * Unspecified MAPI value type.
	 */
	public static final int PT_UNSPECIFIED = 0;

	/**
	 * Null MAPI value type.
	 */
	public static final int PT_NULL = 1;

	/**
	 * 2-byte integer MAPI value type.
	 */
	public static final int PT_I2 = 2;

	/**
	 * 4-byte integer MAPI value type.
	 */
	public static final int PT_LONG = 3;

	/**
	 * 32-bit floating point decimal MAPI value type.
	 */
	public static final int PT_R4 = 4;

	/**
	 * 64-bit floating point decimal MAPI value type.
	 */
	public static final int PT_DOUBLE = 5;

	/**
	 * 64-bit Currency value type.
	 */
	public static final int PT_CURRENCY = 6;

	/**
	 * 64-bit floating point decimal MAPI value type.
	 */
	public static final int PT_APPTIME = 7;

	/**
	 * Error MAPI value type.
	 */
	public static final int PT_ERROR = 10;

	/**
	 * Boolean MAPI value type.
	 */
	public static final int PT_BOOLEAN = 11;

	/**
	 * Object MAPI value type.
	 */
	public static final int PT_OBJECT = 13;

	/**
	 * 64-bit integer MAPI value type.
	 */
	public static final int PT_I8 = 20;

	/**
	 * 8-bit string value type.
	 */
	public static final int PT_STRING8 = 30;

	/**
	 * Unicode MAPI value type.
	 */
	public static final int PT_UNICODE = 31;

	/**
	 * Systime MAPI value type.
	 */
	public static final int PT_SYSTIME = 64;

	/**
	 * Guid MAPI value type.
	 */
	public static final int PT_CLSID = 72;

	/**
	 * Binary MAPI value type.
	 */
	public static final int PT_BINARY = 258;

	private ComManager comManager;
	/**
	 * A value of 0 means not initialized or already uninitialized. initialize and uninitialize
	 * both test this value to avoid repeating their work.
	 */
	private long pointer = 0L;

	public MapiManager(ComManager comManager) {
        this.comManager = comManager;

        // The native session is set up during construction, so getPointer() is normally non-zero
        // once the constructor returns.
        initialize();
	}

	public final ComManager getComManager() {
		return this.comManager;
	}

	final public void initialize() {
		// This is a no-op when already initialized. Off the COM thread, the same method is handed
		// to the thread manager by name instead of calling the native code here.
		if (this.pointer == 0L) {
            if (this.comManager.getThreadManager().isComThread()) {
				this.pointer = initializeImpl();
			} else {
				this.comManager.getThreadManager().invoke(this, "initialize");
			}
		}
	}

	private native long initializeImpl();

	public final void uninitialize() {
       	// The pointer is cleared only after the native release, and only on the direct branch.
       	// Otherwise the call is re-dispatched by name and the guard makes repeats harmless.
       	if (this.pointer != 0L) {
            if (this.comManager.getThreadManager().isComThread()) {
			    uninitializeImpl(this.pointer);
                this.pointer = 0L;
            } else {
                this.comManager.getThreadManager().invoke(this, "uninitialize");
            }
		}
	}

	private native void uninitializeImpl(long pointer);

	/**
	 * The plain MapiPropImpl is returned only on the COM thread. Otherwise it is wrapped in
	 * MapiPropProxy, so callers must use the MapiProp interface rather than cast to MapiPropImpl.
	 */
	public final MapiProp createProperty(long pointer) {
        if (this.comManager.getThreadManager().isComThread()) {
		    return new MapiPropImpl(this, pointer);
        } else {
            return new MapiPropProxy(new MapiPropImpl(this, pointer));
        }
	}

	/**
	 * This follows the same branching as createProperty. The concrete type returned depends on
	 * the calling thread, so only the MapiPropertyValue interface is guaranteed.
	 */
	public final MapiPropertyValue createPropertyValue(String value) {
        if (this.comManager.getThreadManager().isComThread()) {
		    return MapiPropertyValueImpl.create(this, value);
        } else {
            return MapiPropertyValueProxy.create(this, value);
        }
	}

	public final MapiPropertyValue createPropertyValue(int value) {
        if (this.comManager.getThreadManager().isComThread()) {
		    return MapiPropertyValueImpl.create(this, value);
        } else {
            return MapiPropertyValueProxy.create(this, value);
        }
	}

	public final MapiPropertyValue createPropertyValue(Date value) {
        if (this.comManager.getThreadManager().isComThread()) {
            return MapiPropertyValueImpl.create(this, value);
        } else {
            return MapiPropertyValueProxy.create(this, value);
        }
	}

	public final MapiPropertyValue createPropertyValue(double value) {
        if (this.comManager.getThreadManager().isComThread()) {
            return MapiPropertyValueImpl.create(this, value);
        } else {
            return MapiPropertyValueProxy.create(this, value);
        }
	}

	public final MapiPropertyValue createPropertyValue(boolean value) {
        if (this.comManager.getThreadManager().isComThread()) {
            return MapiPropertyValueImpl.create(this, value);
        } else {
            return MapiPropertyValueProxy.create(this, value);
        }
	}

	protected final long getPointer() {
		return this.pointer;
	}

	protected final void dispose() {
		uninitialize();
	}

	/**
	 * Finalization ends up in uninitialize, which skips the work if the pointer is already 0. An
	 * explicit dispose() followed by GC therefore releases only once.
	 */
	protected final void finalize() {
		dispose();
	}
}
