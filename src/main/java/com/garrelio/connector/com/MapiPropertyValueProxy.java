/*
 * Gives callers off the COM thread a MapiPropertyValue. The static create overloads build a
 * MapiPropertyValueImpl on the COM thread through invokeStatic and wrap it. Each getter or setter
 * forwards to the impl through the thread manager of the impl's MAPI session: a setter boxes its
 * one argument and sends it with its exact parameter type, and a getter unboxes the result. Only
 * dispose and getPointer reach the impl directly.
 */
package com.garrelio.connector.com;

import java.util.Date;

/**
 * A <code>MapiPropertyValue</code> that forwards every call to a MapiPropertyValueImpl through
 * the thread manager, so the native work runs on the COM thread.
 */
final class MapiPropertyValueProxy implements MapiPropertyValue
{
  private MapiPropertyValueImpl impl;

  MapiPropertyValueProxy(MapiPropertyValueImpl impl)
  {
    this.impl = impl;
  }

  /**
   * Creates the value on the COM thread and wraps it.
   */
  private static MapiPropertyValueProxy create(MapiManager mapiManager, Object value, Class type)
  {
    // The Class argument names the parameter type of the impl's static create, so primitives send
    // int.class, double.class or boolean.class while the value travels boxed. A mismatch raises
    // NoSuchMethodException, which the thread manager turns into a ComponentObjectModelException.
    return new MapiPropertyValueProxy((MapiPropertyValueImpl)mapiManager.getComManager().getThreadManager().invokeStatic(MapiPropertyValueImpl.class, "create", new Object[]{mapiManager, value}, new Class[]{MapiManager.class, type}));
  }

  static MapiPropertyValueProxy create(MapiManager mapiManager, String value) { return create(mapiManager, value, String.class); }
  /**
   * For example, create(manager, 5) sends Integer 5 with int.class, so the impl's
   * create(MapiManager, int) is chosen.
   */
  static MapiPropertyValueProxy create(MapiManager mapiManager, int value) { return create(mapiManager, Integer.valueOf(value), int.class); }
  static MapiPropertyValueProxy create(MapiManager mapiManager, Date value) { return create(mapiManager, value, Date.class); }
  static MapiPropertyValueProxy create(MapiManager mapiManager, double value) { return create(mapiManager, Double.valueOf(value), double.class); }
  static MapiPropertyValueProxy create(MapiManager mapiManager, boolean value) { return create(mapiManager, Boolean.valueOf(value), boolean.class); }

  /**
   * Serves the getters: the impl method takes no arguments, and its return value comes back boxed.
   */
  private Object call(String name)
  {
    return impl.getMapiManager().getComManager().getThreadManager().invoke(impl, name);
  }

  /**
   * Serves the setters; whatever the impl returns is dropped.
   */
  private void call(String name, Object value, Class type)
  {
    impl.getMapiManager().getComManager().getThreadManager().invoke(impl, name, new Object[]{value}, new Class[]{type});
  }

  public void setBoolean(boolean value) { call("setBoolean", Boolean.valueOf(value), boolean.class); }
  /**
   * Each getter casts the boxed result to the wrapper of its own type, so getBoolean expects a
   * Boolean and getDateValue a Long.
   */
  public boolean getBoolean() { return ((Boolean)call("getBoolean")).booleanValue(); }
  public void setByte(byte value) { call("setByte", Byte.valueOf(value), byte.class); }
  public byte getByte() { return ((Byte)call("getByte")).byteValue(); }
  public void setShort(short value) { call("setShort", Short.valueOf(value), short.class); }
  public short getShort() { return ((Short)call("getShort")).shortValue(); }
  public void setInt(int value) { call("setInt", Integer.valueOf(value), int.class); }
  public int getInt() { return ((Integer)call("getInt")).intValue(); }
  public void setDouble(double value) { call("setDouble", Double.valueOf(value), double.class); }
  public double getDouble() { return ((Double)call("getDouble")).doubleValue(); }
  public void setFloat(float value) { call("setFloat", Float.valueOf(value), float.class); }
  public float getFloat() { return ((Float)call("getFloat")).floatValue(); }
  public void setDate(Date value) { call("setDate", value, Date.class); }
  public void setDateValue(long value) { call("setDateValue", Long.valueOf(value), long.class); }
  public Date getDate() { return (Date)call("getDate"); }
  public long getDateValue() { return ((Long)call("getDateValue")).longValue(); }
  public void setString(String value) { call("setString", value, String.class); }
  public String getString() { return (String)call("getString"); }

  public void dispose()
  {
    // Like getPointer below, dispose runs on the caller's thread rather than going through the
    // thread manager.
    impl.dispose();
  }

  public long getPointer()
  {
    return impl.getPointer();
  }
}
