/*
 * Lets callers on any thread use a MapiPropImpl. Each method boxes its arguments, names the impl
 * method and lists its exact parameter types, and passes them to call. call hands the reflective
 * call to the thread manager of the impl's MAPI session's ComManager and waits for the result.
 * Primitive results come back boxed and are unboxed here, and a property value read back is
 * wrapped in its own proxy.
 */
package com.garrelio.connector.com;

/**
 * A <code>MapiProp</code> that forwards every call to a MapiPropImpl through the thread manager,
 * so the native work runs on the COM thread.
 */
final class MapiPropProxy implements MapiProp
{
  private MapiPropImpl impl;

  MapiPropProxy(MapiPropImpl impl)
  {
    this.impl = impl;
  }

  /**
   * The types array picks the overload by exact parameter types, so int.class and long.class must
   * match the impl's signatures. An unchecked exception the impl throws reaches the caller
   * unchanged.
   */
  private Object call(String name, Object[] args, Class[] types)
  {
    return impl.getMapiManager().getComManager().getThreadManager().invoke(impl, name, args, types);
  }

  public int hasIdOfName(String propertyName)
  {
    return ((Integer)call("hasIdOfName", new Object[]{propertyName}, new Class[]{String.class})).intValue();
  }

  public int hasIdOfName(byte[] guid, int id)
  {
    // This overload is told apart from the String one only by the types array sent along.
    return ((Integer)call("hasIdOfName", new Object[]{guid, Integer.valueOf(id)}, new Class[]{byte[].class, int.class})).intValue();
  }

  public int getIdFromName(String propertyName)
  {
    return ((Integer)call("getIdFromName", new Object[]{propertyName}, new Class[]{String.class})).intValue();
  }

  public int getIdFromName(byte[] guid, int id)
  {
    return ((Integer)call("getIdFromName", new Object[]{guid, Integer.valueOf(id)}, new Class[]{byte[].class, int.class})).intValue();
  }

  public String getNameFromId(int propertyId)
  {
    return (String)call("getNameFromId", new Object[]{Integer.valueOf(propertyId)}, new Class[]{int.class});
  }

  public void setProperty(int propertyId, MapiPropertyValue value)
  {
    call("setProperty", new Object[]{Integer.valueOf(propertyId), value}, new Class[]{int.class, MapiPropertyValue.class});
  }

  /**
   * A value read on the COM thread is handed on wrapped in its proxy.
   */
  public MapiPropertyValue getProperty(int propertyId)
  {
    MapiPropertyValueImpl value = (MapiPropertyValueImpl)call("getProperty", new Object[]{Integer.valueOf(propertyId)}, new Class[]{int.class});
    // A null result stays null rather than being wrapped.
    return value == null ? null : new MapiPropertyValueProxy(value);
  }

  public void deleteProperty(int propertyId)
  {
    call("deleteProperty", new Object[]{Integer.valueOf(propertyId)}, new Class[]{int.class});
  }

  public void saveChanges(long flags)
  {
    call("saveChanges", new Object[]{Long.valueOf(flags)}, new Class[]{long.class});
  }

  public void dispose()
  {
    // Disposal calls the impl directly on the caller's thread, without the thread manager.
    impl.dispose();
  }
}
