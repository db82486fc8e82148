package com.garrelio.connector.com;

import java.util.Date;

/**
 * Forwards every operation to a VariantImpl through the ComManager's thread manager, so the
 * native work runs on the COM thread. Only getPointer reads the impl directly.
 */
public class VariantProxy implements Variant
{
  private VariantImpl impl;

  protected VariantProxy(VariantImpl impl)
  {
    this.impl = impl;
  }

  public long getPointer()
  {
    return impl.getPointer();
  }

  private Object call(String method)
  {
    // Every forwarded method here takes no arguments, so the no-argument invoke is used.
    return impl.getComManager().getThreadManager().invoke(impl, method);
  }

  public int getVariantType()
  {
    return ((Integer)call("getVariantType")).intValue();
  }

  public void setNull()
  {
    call("setNull");
  }

  public int getInt()
  {
    // The result comes back boxed from the reflective call and is unboxed here.
    return ((Integer)call("getInt")).intValue();
  }

  public boolean getBoolean()
  {
    return ((Boolean)call("getBoolean")).booleanValue();
  }

  public String getString()
  {
    return (String)call("getString");
  }

  public Date getDate()
  {
    return (Date)call("getDate");
  }

  /**
   * A DispatchImpl made on the COM thread is handed on wrapped in a DispatchProxy.
   */
  public Dispatch getDispatch()
  {
    DispatchImpl dispatch = (DispatchImpl)call("getDispatch");
    if(dispatch != null)
    {
      return new DispatchProxy(dispatch);
    }
    return null;
  }

  public long getUnknown()
  {
    // The IUnknown reference is handed on unchanged, and the caller owns it.
    return ((Long)call("getUnknown")).longValue();
  }

  public int getAsInt()
  {
    return ((Integer)call("getAsInt")).intValue();
  }

  public boolean getAsBoolean()
  {
    return ((Boolean)call("getAsBoolean")).booleanValue();
  }

  public String getAsString()
  {
    return (String)call("getAsString");
  }

  public Date getAsDate()
  {
    return (Date)call("getAsDate");
  }
}
