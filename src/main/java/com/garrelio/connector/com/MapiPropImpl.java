/*
 * Holds one native MAPI property object, whose pointer is registered with the ComManager's memory
 * manager through a MapiPropReference and read back on each call. Every operation passes the
 * MapiManager's native pointer together with this object's pointer to a native method, and makes
 * no thread check of its own. MapiManager.createProperty hands this class out directly only on the
 * COM thread and wraps it in MapiPropProxy otherwise. Releasing clears the reference, after which
 * getPointer yields 0.
 */
package com.garrelio.connector.com;

/**
 * Class representing the MAPIProp interface whose methods
 * work for all objects in Messaging API (MAPI)
 */
public class MapiPropImpl implements MapiProp {

	private MapiManager mapiManager;
	/**
	 * Becomes null once release has run, and getPointer falls back to 0 from then on.
	 */
	private MapiPropReference pointerRef;

	protected MapiPropImpl(MapiManager mapiManager, long pointer) {
		this.mapiManager = mapiManager;
		
		// The object kept is the one returned by the memory manager's add, cast back to
		// MapiPropReference. mapiManager must be assigned first because this line reads it.
		this.pointerRef = (MapiPropReference) this.mapiManager.getComManager().getMemoryManager().add(new MapiPropReference(this.mapiManager, pointer));
	}

	protected MapiManager getMapiManager() {
		return this.mapiManager;
	}

	public long getPointer() {
		if (this.pointerRef == null) {
			return 0L;
		} else {
			return this.pointerRef.getPointer();
		}
	}

	/**
	 * {@link MapiProp#getIdFromName(String)}.
	 */
	public int getIdFromName(String propertyName) {
        // The final flag is true here and false in hasIdOfName. That flag is the only difference
        // between the two calls to the same native method.
        return getIdFromNameImpl(this.mapiManager.getPointer(), getPointer(),
                                 propertyName, true);
	}

	private native int getIdFromNameImpl(long mapiManagerPtr, long mapiPropPtr, String propertyName, boolean b);

	/**
	 * {@link MapiProp#hasIdOfName(String)}
	 */
	public int hasIdOfName(String propertyName) {
		return getIdFromNameImpl(this.mapiManager.getPointer(), getPointer(),
															   propertyName, false);
	}

	/**
	 * {@link MapiProp#getIdFromName(byte[],int)}
	 */
	public int getIdFromName(byte[] guid, int id) {
		// The GUID-and-id overload follows the same flag convention: true here, false in
		// hasIdOfName(byte[], int).
		return getIdFromNameImpl(this.mapiManager.getPointer(), getPointer(),
															   guid, id, true);
	}

	private native int getIdFromNameImpl(long mapiManagerPtr, long mapiPropPtr, byte[] guid, int id, boolean b);

	/**
	 * {@link MapiProp#getNameFromId(int)}
	 */
	public String getNameFromId(int propertyId) {
		return getNameFromIdImpl(this.mapiManager.getPointer(), getPointer(),
				propertyId);
	}

	private native String getNameFromIdImpl(long mapiManagerPtr, long mapiPropPtr, int propertyId);

	/**
	 * {@link MapiProp#hasIdOfName(byte[],int)}
	 */
	public int hasIdOfName(byte[] guid, int id) {
		return getIdFromNameImpl(this.mapiManager.getPointer(), getPointer(),
															   guid, id, false);
	}

	/**
	 * {@link MapiProp#deleteProperty(int)}
	 */
	public void deleteProperty(int propertyId) {
		deletePropertyImpl(this.mapiManager.getPointer(), getPointer(), propertyId);
	}

	private native void deletePropertyImpl(long mapiManagerPtr, long mapiPropPtr,
									int propertyId);

	/**
	 * {@link MapiProp#setProperty(int,MapiPropertyValue)}
	 */
	public void setProperty(int propertyId, MapiPropertyValue value) {
		// A null value is sent to the native method as a 0 pointer rather than being dereferenced.
		setPropertyImpl(this.mapiManager.getPointer(), getPointer(),
				        propertyId, (value == null) ? 0L : value.getPointer());
	}

	private native void setPropertyImpl(long mapiManagerPtr, long mapiPropPtr,
										int propertyId, long propertyValuePtr);

	/**
	 * {@link MapiProp#getProperty(int)}
	 */
	public MapiPropertyValue getProperty(int propertyId) {
		long pointer = getPropertyImpl(this.mapiManager.getPointer(),
									   getPointer(), propertyId);

		// A 0 pointer from the native method means no value and becomes null. Otherwise the
		// pointer is wrapped in a new MapiPropertyValueImpl, which registers it with the memory
		// manager, and the caller should dispose it.
		if (pointer != 0L) {
			return new MapiPropertyValueImpl(this.mapiManager, pointer);
		} else {
			return null;
		}
	}

	private native long getPropertyImpl(long mapiManagerPtr, long mapiPropPtr,
											int propertyId);

	/**
	 * {@link MapiProp#saveChanges(long)}
	 */
	public void saveChanges(long flags) {
		saveChangesImpl(this.mapiManager.getPointer(), getPointer(), flags);
	}

	private native void saveChangesImpl(long mapiManagerPtr, long mapiPropPtr, long flags);

	/**
	 * Releases the MapiProp interface.
	 */
	public void release() {
		MapiPropReference ref = null;
		
		// The reference is taken and cleared under the lock, so concurrent release or finalize
		// calls see it at most once. The others pass null to release(...).
		synchronized (this) {
			ref = this.pointerRef;
			this.pointerRef = null;
		}
		
        // Whatever was swapped out is given to the memory manager, which is null on a second call.
        this.mapiManager.getComManager().getMemoryManager().release(ref);
	}

	/**
	 * Static release method based on the MapiProp interface pointer.
	 */
	public static void release(MapiManager mapiManager, long pointer) {
		// A 0 pointer leads to no action.
		if (pointer != 0L) {
            ThreadManager manager = mapiManager.getComManager().getThreadManager();

            if (manager.isComThread()) {
                releaseImpl(mapiManager.getPointer(), pointer);
            } else {
                // Off the COM thread, this same static method is handed to the thread manager by
                // name instead of calling releaseImpl here. The pointer is boxed as a Long and
                // typed long.class.
                manager.invokeStatic(MapiPropImpl.class,
                                "release",
                                                new Object[] { mapiManager, new Long(pointer) },
                                                new Class[] {
                                                    MapiManager.class, long.class
                                                });
            }
		}
	}

	static private native void releaseImpl(long mapiManagerPtr, long pointer);

	/**
	 * Disposes the interface. Same as release.
	 */
	public void dispose() {
		release();
	}

	/**
	 * Finalization reuses release, so an instance that was disposed earlier only passes null to
	 * the memory manager here.
	 */
	protected void finalize() {
        release();
	}
}
