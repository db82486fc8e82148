/*
 * Owns one native MAPI property value and registers it with the ComManager's memory manager
 * through a MapiPropertyValueReference. The value is either freshly allocated by the private
 * constructor or wraps a pointer obtained elsewhere. The static create factories allocate a new
 * value and then store the given Java value with the matching setter. Each getter and setter
 * passes the current pointer to a native method, and dates are converted between java.util.Date
 * milliseconds and the FILETIME count on the Java side before the native call. Release clears the
 * reference once, after which getPointer yields 0.
 */
package com.garrelio.connector.com;

import java.util.Date;

/**
 * Class representing the PropertyValue interface whose methods
 * create and modify MAPI property objects.
 */
public class MapiPropertyValueImpl implements MapiPropertyValue {

	public static MapiPropertyValueImpl create(MapiManager mapiManager,
			String value) {
        MapiPropertyValueImpl propValue = new MapiPropertyValueImpl(mapiManager);
        
		// The value is set only after the constructor has allocated and registered the native
		// value, because setString reads the pointer.
		propValue.setString(value);

		return propValue;
	}

	public static MapiPropertyValueImpl create(MapiManager mapiManager,int value) {
        MapiPropertyValueImpl propValue = new MapiPropertyValueImpl(mapiManager);
        
		propValue.setInt(value);

		return propValue;
	}

	public static MapiPropertyValueImpl create(MapiManager mapiManager,
			Date value) {
        MapiPropertyValueImpl propValue = new MapiPropertyValueImpl(mapiManager);
        
		// A null Date is stored as FILETIME 0 by way of toFileTime.
		propValue.setDate(value);

		return propValue;
	}

	public static MapiPropertyValueImpl create(MapiManager mapiManager,
			double value) {
        MapiPropertyValueImpl propValue = new MapiPropertyValueImpl(mapiManager);
        
		propValue.setDouble(value);

		return propValue;
	}

	public static MapiPropertyValueImpl create(MapiManager mapiManager,
			boolean value) {
        MapiPropertyValueImpl propValue = new MapiPropertyValueImpl(mapiManager);
        
		propValue.setBoolean(value);

		return propValue;
	}

	private MapiManager mapiManager;
	private MapiPropertyValueReference pointerRef;

	/**
	 * Wraps a pointer that already exists, as MapiPropImpl.getProperty does for a value read from
	 * a property. No new native value is allocated.
	 */
	protected MapiPropertyValueImpl(MapiManager mapiManager, long pointer) {
        this.mapiManager = mapiManager;

        this.pointerRef = (MapiPropertyValueReference) this.mapiManager.getComManager().getMemoryManager().add(new MapiPropertyValueReference(this.mapiManager, pointer));
	}

	private MapiPropertyValueImpl(MapiManager mapiManager) {
        this.mapiManager = mapiManager;

		// mapiManager is assigned before initialize because initialize reads it to reach the
		// memory manager.
		initialize();
	}

	private void initialize() {
		// The native allocation comes first. Its pointer is then registered and kept in the same
		// way as in the wrapping constructor.
		long pointer = createPropertyValue();
        
        this.pointerRef = (MapiPropertyValueReference) this.mapiManager.getComManager().getMemoryManager().add(new MapiPropertyValueReference(this.mapiManager, pointer));
	}

	private native long createPropertyValue();

	protected MapiManager getMapiManager() {
		return this.mapiManager;
	}

	/**
	 * Returns 0 after release, and every getter and setter passes this value on to native code.
	 */
	public long getPointer() {
		if (this.pointerRef == null) {
			return 0L;
		} else {
			return this.pointerRef.getPointer();
		}
	}

	/**
	 * {@link MapiPropertyValue#getString()}.
	 */
	public String getString() {
		return getStringImpl(getPointer());
	}

	private native String getStringImpl(long propertyValuePtr);

	/**
	 * {@link MapiPropertyValue#setString(String)}.
	 */
	public void setString(String value) {
		setStringImpl(getPointer(), value);
	}

	private native void setStringImpl(long propertyValuePtr, String value);

	/**
	 * {@link MapiPropertyValue#setBoolean(boolean)}.
	 */
	public void setBoolean(boolean value) {
		setBooleanImpl(getPointer(), value);
	}

	private native void setBooleanImpl(long propertyValuePtr, boolean value);

	/**
	 * {@link MapiPropertyValue#getBoolean()}.
	 */
	public boolean getBoolean() {
		return getBooleanImpl(getPointer());
	}

	private native boolean getBooleanImpl(long propertyValuePtr);

	/**
	 * {@link MapiPropertyValue#setByte(byte)}.
	 */
	public void setByte(byte value) {
		setByteImpl(getPointer(), value);
	}

	private native void setByteImpl(long propertyValuePtr, byte value);

	/**
	 * {@link MapiPropertyValue#getByte()}.
	 */
	public byte getByte() {
		return getByteImpl(getPointer());
	}

	private native byte getByteImpl(long propertyValuePtr);

	/**
	 * {@link MapiPropertyValue#setShort(short)}.
	 */
	public void setShort(short value) {
		setShortImpl(getPointer(), value);
	}

	private native void setShortImpl(long propertyValuePtr, short value);

	/**
	 * {@link MapiPropertyValue#getShort()}.
	 */
	public short getShort() {
		return getShortImpl(getPointer());
	}

	private native short getShortImpl(long propertyValuePtr);

	/**
	 * {@link MapiPropertyValue#setInt(int)}.
	 */
	public void setInt(int value) {
		setIntImpl(getPointer(), value);
	}

	private native void setIntImpl(long propertyValuePtr, int value);

	/**
	 * {@link MapiPropertyValue#getInt()}.
	 */
	public int getInt() {
		return getIntImpl(getPointer());
	}

	private native int getIntImpl(long propertyValuePtr);

	/**
	 * {@link MapiPropertyValue#setDouble(double)}.
	 */
	public void setDouble(double value) {
		setDoubleImpl(getPointer(), value);
	}

	private native void setDoubleImpl(long propertyValuePtr, double value);

	/**
	 * {@link MapiPropertyValue#getDouble()}.
	 */
	public double getDouble() {
		return getDoubleImpl(getPointer());
	}

	private native double getDoubleImpl(long propertyValuePtr);

	/**
	 * {@link MapiPropertyValue#setFloat(float)}.
	 */
	public void setFloat(float value) {
		setFloatImpl(getPointer(), value);
	}

	private native void setFloatImpl(long propertyValuePtr, float value);

	/**
	 * {@link MapiPropertyValue#getFloat()}.
	 */
	public float getFloat() {
		return getFloatImpl(getPointer());
	}

	private native float getFloatImpl(long propertyValuePtr);

	// FILETIME counts 100-ns intervals since 1601-01-01; the offset is the 1601..1970 span
	private static long toFileTime(java.util.Date date) {
		// A null Date maps to 0, the same value that fromFileTime turns back into null.
		if (date == null) {
			return 0;
		}

        // For example, 1,000 ms after 1970 gives 1,000 × 10,000 = 10,000,000 hundred-nanosecond
        // units. Adding 116444736000000000 gives 116444736010000000.
        return date.getTime() * 10000 + 116444736000000000L;
	}
	
	private static java.util.Date fromFileTime(long date) {
		// A count of 0 is read as no date and yields null, mirroring toFileTime.
		if (date == 0) {
			return null;
		}

        // Subtracting the offset and dividing by 10,000 turns 100-ns units into milliseconds, and
        // integer division drops any finer part. For example, 116444736010005000 gives 10,005,000
        // / 10,000 = 1,000 ms.
        return new java.util.Date((date - 116444736000000000L)/ 10000);
	}

	/**
	 * {@link MapiPropertyValue#setDate(Date)}.
	 */
	public void setDate(java.util.Date value) {
		// The conversion happens here, so setDateValue and the native call only ever see the
		// FILETIME count.
		setDateValue(toFileTime(value));
	}

	/**
	 * {@link MapiPropertyValue#setDateValue(long)}.
	 */
	public void setDateValue(long value) {
		setDateImpl(getPointer(), value);
	}

	private native void setDateImpl(long propertyValuePtr, long value);

	/**
	 * {@link MapiPropertyValue#getDate()}.
	 */
	public java.util.Date getDate() {
		// Reads the raw count through getDateValue, so a stored 0 comes back as null.
		return fromFileTime(getDateValue());
	}

	/**
	 * {@link MapiPropertyValue#getDateValue()}.
	 */
	public long getDateValue() {
		return getDateImpl(getPointer());
	}

	private native long getDateImpl(long propertyValuePtr);

	/**
	 * Releases the PropertyValue interface.
	 */
	public void release() {
		MapiPropertyValueReference ref = null;
		
		// Swaps the reference out under the lock so it is handed to release(...) only once across
		// dispose, release and finalize.
		synchronized (this) {
			ref = this.pointerRef;
			this.pointerRef = null;
		}
		
		// A null reference from a repeated call is still passed to the memory manager.
		this.mapiManager.getComManager().getMemoryManager().release(ref);
	}

	/**
	 * Static release method based on the PropertyValue interface pointer.
	 */
	public static void release(MapiManager mapiManager, long pointer) {
		// A 0 pointer is skipped. A non-zero one is released directly on the COM thread and
		// otherwise goes through the thread manager by name.
		if (pointer != 0L) {
            ThreadManager manager = mapiManager.getComManager().getThreadManager();

            if (manager.isComThread()) {
                releaseImpl(mapiManager.getPointer(), pointer);
            } else {
                // The same static method is requested by name through the thread manager, with the
                // pointer boxed as a Long and typed long.class.
                manager.invokeStatic(MapiPropertyValueImpl.class,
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
	 * Relies on the swap in release, so finalizing an instance that was already disposed only
	 * hands null to the memory manager.
	 */
	protected void finalize() {
        release();
	}
}
