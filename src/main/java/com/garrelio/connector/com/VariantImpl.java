package com.garrelio.connector.com;

import java.util.Date;

/**
 * Implementation of <code>Variant</code> that holds a native VARIANT. Its methods must run on
 * the COM thread of its <code>ComManager</code>; other threads reach it through a
 * <code>VariantProxy</code>.
 */
public class VariantImpl implements Variant
{
  private ComManager comManager;

  /**
   * The native VARIANT, freed when this object is finalized.
   */
  private long pointer;

  /**
   * Internal use only: wraps a VARIANT that a native call handed back.
   */
  protected static VariantImpl create(ComManager comManager, long varPtr)
  {
    // The new object takes over varPtr, and the finalizer frees it.
    return new VariantImpl(comManager, varPtr);
  }

  private VariantImpl(ComManager comManager, long varPtr)
  {
    this.comManager = comManager;
    this.pointer = varPtr;
  }

  /**
   * Creates an empty variant (VT_EMPTY).
   */
  protected VariantImpl(ComManager comManager)
  {
    this.comManager = comManager;
    // Every typed constructor chains here first, so its setter writes into a freshly made VT_EMPTY
    // variant.
    this.pointer = createImpl();
  }
  private native long createImpl();

  /**
   * Creates a VT_I4 variant.
   */
  protected VariantImpl(ComManager comManager, int value)
  {
    this(comManager);
    setIntImpl(pointer, value);
  }
  private native void setIntImpl(long varPtr, int value);

  /**
   * Creates a VT_R8 variant.
   */
  protected VariantImpl(ComManager comManager, double value)
  {
    this(comManager);
    setDoubleImpl(pointer, value);
  }
  private native void setDoubleImpl(long varPtr, double value);

  /**
   * Creates a VT_BOOL variant.
   */
  protected VariantImpl(ComManager comManager, boolean value)
  {
    this(comManager);
    setBooleanImpl(pointer, value);
  }
  private native void setBooleanImpl(long varPtr, boolean value);

  /**
   * Creates a VT_BSTR variant.
   */
  protected VariantImpl(ComManager comManager, String value)
  {
    this(comManager);
    setStringImpl(pointer, value);
  }
  private native void setStringImpl(long varPtr, String value);

  /**
   * Creates a VT_DATE variant; a null date is stored as the date that stands for none.
   */
  protected VariantImpl(ComManager comManager, Date value)
  {
    this(comManager);
    setDateImpl(pointer, SafeArrayImpl.dateToOle(value));
  }
  private native void setDateImpl(long varPtr, double value);

  /**
   * Creates a VT_DISPATCH variant; a null dispatch gives a variant that holds no object.
   */
  protected VariantImpl(ComManager comManager, Dispatch value)
  {
    this(comManager);
    // A pointer of 0 stands for no object.
    setDispatchImpl(pointer, value == null ? 0 : value.getPointer());
  }
  private native void setDispatchImpl(long varPtr, long dispPtr);

  /**
   * Creates a VT_ARRAY variant holding the safe array.
   */
  protected VariantImpl(ComManager comManager, SafeArray value)
  {
    this(comManager);
    // A null array throws NullPointerException here, unlike a null dispatch.
    setSafeArrayImpl(pointer, value.getPointer());
  }
  private native void setSafeArrayImpl(long varPtr, long arrayPtr);

  /**
   * VariantProxy uses this to find the thread manager its calls go through.
   */
  final protected ComManager getComManager()
  {
    return comManager;
  }

  /**
   * Internal use only.
   */
  public long getPointer()
  {
    return pointer;
  }

  public int getVariantType()
  {
    return getVariantTypeImpl(pointer);
  }
  private native int getVariantTypeImpl(long varPtr);

  public void setNull()
  {
    setNullImpl(pointer);
  }
  private native void setNullImpl(long varPtr);

  public int getInt()
  {
    return getIntImpl(pointer);
  }
  private native int getIntImpl(long varPtr);

  public boolean getBoolean()
  {
    return getBooleanImpl(pointer);
  }
  private native boolean getBooleanImpl(long varPtr);

  public String getString()
  {
    return getStringImpl(pointer);
  }
  private native String getStringImpl(long varPtr);

  public Date getDate()
  {
    // Uses the same OLE date conversion as the Date constructor and getAsDate.
    return SafeArrayImpl.fromOleDate(getDateImpl(pointer));
  }
  private native double getDateImpl(long varPtr);

  /**
   * The object comes back registered with this variant's <code>ComManager</code>.
   */
  public Dispatch getDispatch()
  {
    long dispPtr = getDispatchImpl(pointer);
    if(dispPtr != 0)
    {
      // Goes through ComUtil so the object is tied to this variant's ComManager. A pointer of 0
      // gives null instead.
      return ComUtil.toDispatch(comManager, dispPtr);
    }
    return null;
  }
  private native long getDispatchImpl(long varPtr);

  public long getUnknown()
  {
    // This object does not track the returned reference; the caller must release it.
    return getUnknownImpl(pointer);
  }
  private native long getUnknownImpl(long varPtr);

  public int getAsInt()
  {
    return getAsIntImpl(pointer);
  }
  private native int getAsIntImpl(long varPtr);

  public boolean getAsBoolean()
  {
    return getAsBooleanImpl(pointer);
  }
  private native boolean getAsBooleanImpl(long varPtr);

  public String getAsString()
  {
    return getAsStringImpl(pointer);
  }
  private native String getAsStringImpl(long varPtr);

  public Date getAsDate()
  {
    return SafeArrayImpl.fromOleDate(getAsDateImpl(pointer));
  }
  private native double getAsDateImpl(long varPtr);

  /**
   * Frees the native VARIANT.
   */
  protected void finalize()
  {
    // Runs on the finalizer thread, not on the COM thread.
    releaseImpl(pointer);
  }
  private static native void releaseImpl(long varPtr);
}
