package com.garrelio.connector.com;

/**
 * Implementation of <code>Dispatch</code> that holds a reference to an
 * IDispatch COM object.
 * 
 */
public class DispatchImpl implements Dispatch
{ 
  /**
   * Null after release; getPointer then returns 0, which the native calls receive as the pointer.
   */
  private DispatchReference handle;
  private ComManager comManager;

  /**
   * Internal use only.
   */
  protected static DispatchImpl create(ComManager comManager, long dispPtr)
  {
    return new DispatchImpl(comManager, dispPtr);
  }
 
  /**
   * Creates a Dispatch instance
   */
  private DispatchImpl(ComManager comManager, long dispPtr)
  {
    this.comManager = comManager;
    // The wrapper is registered with the manager's memory manager so freeMemory or dispose can
    // release it even if it is never disposed here.
    handle = (DispatchReference)comManager.getMemoryManager().add(new DispatchReference(dispPtr));
  }
  
  /**
   * Creates a dispatch given a progId.
   */
  public DispatchImpl(ComManager comManager, String progID)
  {
    this.comManager = comManager;
  
    long dispPtr = createDispatch(progID);
    handle = (DispatchReference)comManager.getMemoryManager().add(new DispatchReference(dispPtr));
  }
  private native long createDispatch(String progID);

  /**
   * Gets the <code>ComManager</code> that handles the reference.
   */
  public ComManager getComManager()
  {
    return comManager;
  }
  
  /**
   * Internal use only.
   */
  public long getPointer()
  {
    if(handle == null) { return 0; }
    return handle.getPointer();
  }
  
  /**
   * Queries the Dispatch to see if it implements an interface
   * based on a IID string of the form '{00000000-0000-0000-C000-000000000046}'
   */
  public Dispatch queryInterface(String cLSIDStr)
  {
    long object = queryInterfaceImpl(getPointer(),cLSIDStr);
    if(object != 0)
    {
      // Each successful query creates a new, separately registered wrapper that must be released
      // on its own.
      return new DispatchImpl(comManager, object);
    }
    return null;
  }
  private native long queryInterfaceImpl(long iUnknown, String cLSIDStr);

  /**
   * Queries the Dispatch to see if it implements an interface
   * based on a typelib index.
   */
  public Dispatch queryInterface(int index)
  {
	long object = queryInterfaceImpl(getPointer(), index);
    if(object != 0)
    {
      return new DispatchImpl(comManager, object);
    }
    return null;
  }
  private native long queryInterfaceImpl(long iUnknown, int index);

  /**
   * Checks if this object implements the interface iid.
   * based on an IID string of the form '{00000000-0000-0000-C000-000000000046}'
   */
  public boolean isInstanceOf(String iid)
  {
    return isInstanceOfImpl(getPointer(), iid);
  }
  private native boolean isInstanceOfImpl(long iUnknown, String iid);

  /**
   * Checks if this object implements the interface iid.
   * based on an typelib index.
   */
  public boolean isInstanceOf(int iid)
  {
    return isInstanceOfImpl(getPointer(), iid);
  }
  private native boolean isInstanceOfImpl(long iUnknown, int iid);

  /**
   * Finds a index for a property or method on the object.
   * Throws a <code>ComponentObjectModelException</code> if the name
   * can't be resolved.
   */
  public int getIdOfName(String name)
  {
    // 2048 is the locale id passed to the native call
    int[] ids = getIdsOfNamesImpl(getPointer(), 2048, new String[]{name}, true);
    // With asString true a missing name leads to this exception, while hasIdOfName passes false
    // and returns 0 instead.
    if(ids == null || ids.length != 1)
    {
      throw new ComponentObjectModelException("Unable to get the ID for '" + name + "'");
    }
    return ids[0];
  }

  /**
   * Finds a index for a property or method on the object.
   * This is the all important ID when performing IDispatch based operations.
   * Normally, invoke(String,int,Variant[]) is used for all invocations.
   * This method is made available for performance critical code.
   */
  public int[] getIdsOfNames(String[] names)
  {
    return getIdsOfNamesImpl(getPointer(),2048,names,true);
  }
  private native int[] getIdsOfNamesImpl(long iUnknown, int lcid, String[] name, boolean asString);

  /**
   * Returns the index for a property or method on the object, or 0 if
   * the name can't be resolved.
   */
  public int hasIdOfName(String name)
  {
    int[] ids = getIdsOfNamesImpl(getPointer(), 2048, new String[]{name}, false);
    if(ids == null || ids.length != 1)
    {
      return 0;
    }
    return ids[0];
  }

  /**
   * Invokes a property setter on the underlying object.
   * This is the equivalent of doing DISPATCH_PROPERTYPUT.
   */
  public void invokeSetter(String name, Variant arg0)
  {
    // The invoke flags are IDispatch constants: 1 method, 2 property get, 4 property put, 8
    // property put by reference.
    invoke(name, 4, new Variant[]{arg0}); // DISPATCH_PROPERTYPUT
  }

  /**
   * Invokes a property setter on the underlying object.
   * This is the equivalent of doing DISPATCH_PROPERTYPUT.
   */
  public void invokeSetter(String name, Variant[] args)
  {
    invoke(name, 4, args); // DISPATCH_PROPERTYPUT
  }

  /**
   * Invokes a property setter on the underlying object.
   * This is the equivalent of doing a DISPATCH_PROPERTYPUTREF.
   */
  public void invokeSetterRef(String name, Variant[] args)
  {
    invoke(name, 8, args); // DISPATCH_PROPERTYPUTREF
  }

  /**
   * Invokes a property getter on the underlying object.
   * This is the equivalent of doing DISPATCH_PROPERTYGET.
   */
  public Variant invokeGetter(String name)
  {
    return invoke(name, 2, null); // DISPATCH_PROPERTYGET
  }

  /**
   * Invokes a property getter on the underlying object.
   * This is the equivalent of doing DISPATCH_PROPERTYGET.
   */
  public Variant invokeGetter(String name, Variant[] args)
  {
    return invoke(name, 2, args); // DISPATCH_PROPERTYGET
  }

  /**
   * Invokes a method on the underlying object.
   * This is the equivalent of doing DISPATCH_METHOD.
   */
  public Variant invokeMethod(String name)
  {
    return invoke(name, 1, null); // DISPATCH_METHOD
  }

  /**
   * Invokes a method on the underlying object.
   * This is the equivalent of doing DISPATCH_METHOD.
   */
  public Variant invokeMethod(String name, Variant[] args)
  {
    return invoke(name, 1, args); // DISPATCH_METHOD
  }

  /**
   * Invokes a member of the underlying object.
   * This is only required if you wish to invoke underlying objects
   * that require you to specify the method type.
   */
  public Variant invoke(String name, int type, Variant[] args)
  {
    // Each call by name resolves the id again. Callers that need speed can cache getIdOfName and
    // use the protected id overload.
    return invoke(getIdOfName(name), type, args);
  }

  /**
   * Invokes the property or method with this id.
   */
  protected Variant invoke(int id, int type, Variant[] args)
  {
    long object = invokeImpl(getPointer(), id, 2048, type, args);
    // A zero result, for example from a void method, gives null instead of a variant.
    if(object != 0)
    {
      return VariantImpl.create(comManager, object);
    }
    return null;
  }
  private native long invokeImpl(long iUnknown, int id, int lcid, int type, Variant[] args);

  /**
   * Finalizer that handles the dispose of any COM resources.
   */
  protected void finalize()
  {
    // Runs on the finalizer thread, so it relies on the memory manager to route the native release
    // to the COM thread.
    release();
  }

  /**
   * Disposes the Dispatch instance.
   */
  public void dispose()
  {
    release();
  }

  /**
   * Releases the Dispatch.
   */
  public void release()
  {
    DispatchReference holder;
    // The handle is swapped out under the lock so that a concurrent dispose and finalize pass it
    // to the memory manager only once; the second caller passes null.
    synchronized(this)
    {
      holder = handle;
      handle = null;
    }

    // Called outside the lock so that the memory manager's work does not hold this object's
    // monitor. It also throws if the manager is already disposed.
    comManager.getMemoryManager().release(holder);
  }
 
  /**
   * Releases the dispatch by the dispose long pointer.
   */
  public static void release(ComManager comManager, long ptr)
  {
    // A zero pointer means nothing to release, and the thread manager is not touched.
    if(ptr != 0)
    {
      ThreadManager threadManager = comManager.getThreadManager();
    
      // If we're in the correct thread model then me make the call.
      if(threadManager.isComThread())
      {
        releaseImpl(ptr);
      }
      else
      {
        // Calls this same method reflectively on the COM thread, where the direct branch runs; the
        // parameter types must match this signature.
        threadManager.invokeStatic(DispatchImpl.class, "release", new Object[]{comManager, new Long(ptr)},new Class[]{ComManager.class,long.class});
      }
    }
  }

  private static native void releaseImpl(long ptr);
}
