package com.garrelio.connector.com;

import com.garrelio.util.AbstractType;

import java.util.Date;

/**
 * A support class that provides a number of utility functions for managing
 * the creation and release of COM resources.
 * 
 */
public final class ComUtil
{
  /**
   * Every member is static, so instances are never needed.
   */
  private ComUtil() { } // Private constructor to prevent instantiation

  /**
   * Internal use only.
   */
  public static final void check2(ComManager comManager)
  {
    // Throws an unchecked exception with no message when there is no manager.
    if(comManager == null)
    {
      throw new RuntimeException();
    }
  }
  
  /**
   * Kills the com daemon thread.
   */
  public static final void disposeDaemonThread(ComManager comManager)
  {
    // A null manager is ignored here, unlike the other methods, which fail on null. A disposed
    // manager still throws from getThreadManager.
    if(comManager != null)
    {
      comManager.getThreadManager().shutdown();
    }
  }

  /**
   * Used to initialize COM
   */
  public static final void initialize(ComManager comManager, ThreadingModel threadingModel)
  {
    comManager.getThreadManager().initialize(threadingModel);
  }

  /**
   * Used to uninitialize COM
   */
  public static final void uninitialize(ComManager comManager, ThreadingModel threadingModel)
  {
    comManager.getThreadManager().uninitialize(threadingModel);
  }

  /**
   * Internal use only.
   */
  private static int multiThreadedModel = 0x00000000;
  /**
   * Passes 0 as the COM initialization flag, which selects the multithreaded apartment.
   */
  protected static final void initializeMultiThreaded()
  {
    initializeImpl_1(multiThreadedModel);
  }

  /**
   * Internal use only.
   */
  private static int apartmentThreadedModel = 0x00000002; // COINIT_APARTMENTTHREADED
  protected static final void initializeApartmentThreaded()
  {
    initializeImpl_1(apartmentThreadedModel);
  }

  private static native void initializeImpl_1(int coInit);

  /**
   * Internal use only.
   */
  protected static final void uninitializeThread()
  {
    // Runs a collection first so finalizers of unreachable Dispatch objects can release their COM
    // references on this thread before COM is shut down for it.
    System.gc(); 
    uninitializeImpl();
  }
  private static native void uninitializeImpl();

  /**
   * Gets the first running object that matches the progID.
   */
  public static final Dispatch getFirstRunningObject(ComManager comManager, String progID)
  {
    // If we're in the correct thread model then me make the call.
    if(comManager.getThreadManager().isComThread())
    {    
      long object = getFirstRunningObjectImpl(progID);
      // A zero pointer means no running object matched, so null is returned rather than an empty
      // Dispatch.
      if(object != 0) { return toDispatch(comManager, object); }
      return null;
    }
    else
    {
      // The method name and parameter types must match this overload exactly, otherwise the
      // reflective dispatch finds the wrong method or none.
      Dispatch wrapped = (Dispatch)comManager.getThreadManager().invokeStatic(ComUtil.class,"getFirstRunningObject",new Object[]{comManager, progID},new Class[]{ComManager.class,String.class});
      // A null result from the COM thread stays null, as on the direct path.
      return wrapped == null ? null : new DispatchProxy((DispatchImpl)wrapped);
    }
  }
  private static native long getFirstRunningObjectImpl(String cLSIDStr);

  /**
   * Gets the first running object that matches the moniker.
   */
  public static final Dispatch getFirstRunningObject(ComManager comManager, int moniker)
  {
    // If we're in the correct thread model then me make the call.
    if(comManager.getThreadManager().isComThread())
    {    
      long object = getFirstRunningObjectImpl(moniker);
      if(object != 0) { return toDispatch(comManager, object); }
      return null;
    }
    else
    {
      // The int argument is boxed because reflective invocation takes objects; the declared
      // int.class type picks the int overload.
      Dispatch wrapped = (Dispatch)comManager.getThreadManager().invokeStatic(ComUtil.class,"getFirstRunningObject",new Object[]{comManager, new Integer(moniker)},new Class[]{ComManager.class,int.class});
      return wrapped == null ? null : new DispatchProxy((DispatchImpl)wrapped);
    }
  }
  private static native long getFirstRunningObjectImpl (int moniker);
  
  /**
   * Gets an array of running objects that match the progID.
   */
  public static final Dispatch[] getRunningObjects(ComManager comManager, String progID)
  {
    // If we're in the correct thread model then me make the call.
    if(comManager.getThreadManager().isComThread())
    {    
      long[] objects = getRunningObjectsImpl(progID);
      // Both a null array and an empty array come back as null, so callers never see an empty
      // array.
      if(objects != null && objects.length > 0)
      {
        return toDispatches(comManager, objects);
      }
      return null;
    }
    else
    {
      Dispatch[] wrapped = (Dispatch[])comManager.getThreadManager().invokeStatic(ComUtil.class,"getRunningObjects",new Object[]{comManager, progID},new Class[]{ComManager.class,String.class});
      // Each element is wrapped separately so callers off the COM thread receive proxies instead
      // of direct DispatchImpl references.
      return ComUtil.wrapDispatches(wrapped);
    }
  }
  private static native long[] getRunningObjectsImpl (String cLSIDStr);

  /**
   * Gets an array of running objects that match the moniker.
   */
  public static final Dispatch[] getRunningObjects(ComManager comManager, int moniker)
  {
    // If we're in the correct thread model then me make the call.
    if(comManager.getThreadManager().isComThread())
    {    
      long[] objects = getRunningObjectsImpl(moniker);
      if(objects != null && objects.length > 0)
      {
        return toDispatches(comManager, objects);
      }
      return null;
    }
    else
    {
      Dispatch[] wrapped = (Dispatch[])comManager.getThreadManager().invokeStatic(ComUtil.class,"getRunningObjects",new Object[]{comManager, new Integer(moniker)},new Class[]{ComManager.class,int.class});
      return ComUtil.wrapDispatches(wrapped);
    }
  }
  private static native long[] getRunningObjectsImpl(int moniker);

  /**
   * Internal use only.
   */
  private static Dispatch[] wrapDispatches(Dispatch[] dispatch)
  {
    // Every element must be a DispatchImpl, otherwise the cast fails. A null or empty input gives
    // null.
    if(dispatch != null && dispatch.length > 0)
    {
      Dispatch[] wrapped = new Dispatch[dispatch.length];
      for(int i=0; i<dispatch.length; i++)
      {
        wrapped[i] = new DispatchProxy((DispatchImpl)dispatch[i]);
      }
      return wrapped;
    }
    return null;
  }

  /**
   * Internal use only.
   */
  private static Dispatch[] toDispatches(ComManager comManager, long[] objects)
  {
    if(objects != null && objects.length > 0)
    {
      Dispatch[] dispatches = new Dispatch[objects.length];
      
      for(int i=0; i<objects.length; i++)
      {
        // Each pointer goes through the thread manager, which presumably registers it with the
        // memory manager; see the private constructor of DispatchImpl.
        dispatches[i] = toDispatch(comManager, objects[i]); 
      }
      return dispatches;
    }
    return null;
  }

  /**
   * Creates an object based upon a progID. This is analogous to doing a
   * Visual Basic CreateObject().
   */
  public static final Dispatch createDispatch(ComManager comManager, String progID)
  {
    // Creation is done by the thread manager so that it happens on the thread that owns COM for
    // this manager.
    return comManager.getThreadManager().createDispatch(progID);
  }
  
  /**
   * Internal use only.
   */
  protected static final Dispatch toDispatch(ComManager comManager, long object)
  {
    return comManager.getThreadManager().toDispatch(object);
  }
  
  /**
   * Creates a new <code>Variant</code> with an anonymous
   * <code>Dispatch</code> value.
   */
  public static final Variant createVariant(Dispatch dispatch)
  {
    // These Dispatch-based overloads only borrow the dispatch's manager, so the new variant is
    // tracked and freed by that same manager.
    return createVariant(dispatch.getComManager(), dispatch);
  }

  /**
   * Creates a <code>Variant</code> with a Null Variant value.
   */  
  public static final Variant createNullVariant(Dispatch dispatch)
  {
    return createNullVariant(dispatch.getComManager());    
  }
  
  /**
   * Creates a <code>Variant</code> based on the type value of the given type.
   */
  public static final Variant createVariant(Dispatch dispatch, AbstractType type)
  {
    // The variant holds the type's int value, not the type object.
    return createVariant(dispatch.getComManager(), type.getTypeValue());
  }

  /**
   * Creates a new variant with an int value.
   */  
  public static final Variant createVariant(Dispatch dispatch, int value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a double value.
   */    
  public static final Variant createVariant(Dispatch dispatch, double value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a boolean value.
   */    
  public static final Variant createVariant(Dispatch dispatch, boolean value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a String value.
   */ 
  public static final Variant createVariant(Dispatch dispatch, String value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a Date value.
   */   
  public static final Variant createVariant(Dispatch dispatch, Date date)
  {
    return createVariant(dispatch.getComManager(), date);
  }

  /**
   * Creates a new variant with a Dispatch value.
   */   
  public static final Variant createVariant(Dispatch dispatch, Dispatch object)
  {
    return createVariant(dispatch.getComManager(), object);
  }

  /**
   * Creates a new variant with a boolean array.
   */    
  public static final Variant createVariant(Dispatch dispatch, boolean[] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a byte array.
   */   
  public static final Variant createVariant(Dispatch dispatch, byte[] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with an int array.
   */   
  public static final Variant createVariant(Dispatch dispatch, int[] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a double array.
   */   
  public static final Variant createVariant(Dispatch dispatch, double[] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a long array.
   */  
  public static final Variant createVariant(Dispatch dispatch, long[] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a date array.
   */  
  public static final Variant createVariant(Dispatch dispatch, Date[] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a String array.
   */  
  public static final Variant createVariant(Dispatch dispatch, String[] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a 2D boolean array.
   */  
  public static final Variant createVariant(Dispatch dispatch, boolean[][] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a 2D byte array.
   */  
  public static final Variant createVariant(Dispatch dispatch, byte[][] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a 2D int array.
   */ 
  public static final Variant createVariant(Dispatch dispatch, int[][] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a 2D double array.
   */ 
  public static final Variant createVariant(Dispatch dispatch, double[][] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a 2D long array.
   */ 
  public static final Variant createVariant(Dispatch dispatch, long[][] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates a new variant with a 2D String array.
   */ 
  public static final Variant createVariant(Dispatch dispatch, String[][] value)
  {
    return createVariant(dispatch.getComManager(), value);
  }

  /**
   * Creates an empty <code>Variant</code> instance.
   */
  public static final Variant createVariant(ComManager comManager)
  {
    return comManager.getThreadManager().createVariant();
  }

  /**
   * Creates a <code>Variant</code> with a Null Variant value.
   */  
  public static final Variant createNullVariant(ComManager comManager)
  {
    // Starts from an empty variant and then marks it null, so the result is a null value rather
    // than an empty one.
    Variant variant = createVariant(comManager);
    variant.setNull();
    return variant;
  }
     
  /**
   * Creates an object for an double variant
   */
  public static final Variant createVariant(ComManager comManager, double value)
  {
    return comManager.getThreadManager().createVariant(value);
  }

  /**
   * Creates an object for an int variant
   */
  public static final Variant createVariant(ComManager comManager, int value)
  {
    return comManager.getThreadManager().createVariant(value);
  }
 
  /**
   * Creates an object for a boolean variant
   */
  public static final Variant createVariant(ComManager comManager, boolean value)
  {
    return comManager.getThreadManager().createVariant(value);
  }
  
  /**
   * Creates an object for a String variant instance
   */
  public static final Variant createVariant(ComManager comManager, String value)
  {
    return comManager.getThreadManager().createVariant(value);
  }
  
  /**
   * Creates an object for a Date value
   */   
  public static final Variant createVariant(ComManager comManager, Date date)
  {
    return comManager.getThreadManager().createVariant(date);
  }
  
  /**
   * Creates an object for a Dispatch variant instance 
   */
  public static final Variant createVariant(ComManager comManager, Dispatch dispatch)
  {
    return comManager.getThreadManager().createVariant(dispatch);
  }

  /**
   * Internal use only.
   */
  protected static final Variant createVariant(ComManager comManager, SafeArray safeArray)
  {
    return comManager.getThreadManager().createVariant(safeArray);
  }

  /**
   * Internal use only.
   */
  protected static final Variant toVariant(ComManager comManager, long variant)
  {
    return comManager.getThreadManager().toVariant(variant);
  }
  
  /**
   * Converts the array to a variant
   */
  public static final Variant createVariant(ComManager comManager, boolean[] value)
  {
    // The array is first copied into a SafeArray owned by the same manager, then wrapped in a
    // variant.
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }
  
  /**
   * Converts the byte array to a variant instance.
   */
  public static final Variant createVariant(ComManager comManager, byte[] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }
  
  /**
   * Converts the array to a variant instance
   */
  public static final Variant createVariant(ComManager comManager, int[] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }
  
  /**
   * Converts the array to a variant instance
   */
  public static final Variant createVariant(ComManager comManager, double[] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }
  
  /**
   * Converts the array to a variant instance
   */
  public static final Variant createVariant(ComManager comManager, long[] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }

  /**
   * Converts the array to a variant instance     
   */    
  public static final Variant createVariant(ComManager comManager, Date[] dates)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, dates));
  }

  /**
   * Converts the array to a variant instance     
   */  
  public static final Variant createVariant(ComManager comManager, String[] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }

  /**
   * Converts the array to a variant instance
   */  
  public static final Variant createVariant(ComManager comManager, boolean[][] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }

  /**
   * Converts the array to a variant instance      
   */  
  public static final Variant createVariant(ComManager comManager, byte[][] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }

  /**
   * Converts the array to a variant instance
   */   
  public static final Variant createVariant(ComManager comManager, int[][] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }

  /**
   * Converts the array to a variant instance
   */   
  public static final Variant createVariant(ComManager comManager, double[][] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }

  /**
   * Converts the array to a variant instance
   */   
  public static final Variant createVariant(ComManager comManager, long[][] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }
  
  /**
   * Converts the array to a variant instance
   */ 
  public static final Variant createVariant(ComManager comManager, String[][] value)
  {
    return createVariant(comManager, ComUtil.createSafeArray(comManager, value));
  }

  /**
   * Internal use only.
   */
  protected static final SafeArray toSafeArray(ComManager comManager, long safeArray)
  {
    return comManager.getThreadManager().toSafeArray(safeArray);
  }

  /**
   * Internal use only.
   */
  protected static final SafeArray createSafeArray(ComManager comManager, boolean[] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */
  protected static final SafeArray createSafeArray(ComManager comManager, byte[] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */
  protected static final SafeArray createSafeArray(ComManager comManager, int[] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */
  protected static final SafeArray createSafeArray(ComManager comManager, double[] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */  
  protected static final SafeArray createSafeArray(ComManager comManager, long[] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  } 

  /**
   * Internal use only.
   */  
  protected static final SafeArray createSafeArray(ComManager comManager, Date[] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */  
  protected static final SafeArray createSafeArray(ComManager comManager, String[] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */
  protected static final SafeArray createSafeArray(ComManager comManager, boolean[][] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */
  protected static final SafeArray createSafeArray(ComManager comManager, byte[][] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */  
  protected static final SafeArray createSafeArray(ComManager comManager, int[][] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */  
  protected static final SafeArray createSafeArray(ComManager comManager, double[][] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */  
  protected static final SafeArray createSafeArray(ComManager comManager, long[][] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }

  /**
   * Internal use only.
   */  
  protected static final SafeArray createSafeArray(ComManager comManager, String[][] value)
  {
    return comManager.getThreadManager().createSafeArray(value);
  }
}
