package com.garrelio.connector.com;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The thread manager of a <code>ComManager</code>. It owns one COM daemon thread on which every
 * native call of the manager's objects runs: a call from another thread is handed to that thread
 * reflectively and waits for its result, and the objects it creates off that thread are handed
 * back wrapped in their proxies. The thread starts with the first call that needs it.
 */
final class ThreadManager
{
  static
  {
    // Fails with UnsatisfiedLinkError when comconnector cannot be found on java.library.path.
    System.loadLibrary("comconnector");
  }

  private ComManager comManager;
  private ExecutorService executor;
  /**
   * Volatile because isComThread reads it from any thread. The thread factory sets it on whichever
   * thread first submits a task.
   */
  private volatile Thread thread;

  ThreadManager(ComManager comManager)
  {
    this.comManager = comManager;
  }

  /**
   * Tells whether the caller is the COM thread.
   */
  boolean isComThread()
  {
    return Thread.currentThread() == thread;
  }

  /**
   * Synchronized so only one executor is made. After shutdown the next call makes a new executor
   * and a new COM thread, and that thread replaces the old one in thread.
   */
  private synchronized ExecutorService executor()
  {
    if(executor == null)
    {
      executor = Executors.newSingleThreadExecutor(new ThreadFactory()
      {
        public Thread newThread(Runnable runnable)
        {
          Thread daemon = new Thread(runnable, "COM daemon");
          // A daemon thread, so a live COM thread does not keep the JVM from exiting.
          daemon.setDaemon(true);
          thread = daemon;
          return daemon;
        }
      });
    }
    return executor;
  }

  /**
   * Runs the task on the COM thread and hands back its result; an exception the task throws
   * reaches the caller unwrapped when it is unchecked.
   */
  private Object run(Callable task)
  {
    try
    {
      // A call already on the COM thread runs inline. Submitting it and waiting would block the
      // single thread on itself.
      if(isComThread())
      {
        return task.call();
      }
      return executor().submit(task).get();
    }
    catch(Throwable thrown)
    {
      // Unwraps nested wrappers, such as an ExecutionException around an InvocationTargetException
      // around the real exception, so that exception reaches the caller as itself.
      while((thrown instanceof ExecutionException || thrown instanceof InvocationTargetException) && thrown.getCause() != null)
      {
        thrown = thrown.getCause();
      }
      if(thrown instanceof RuntimeException)
      {
        throw (RuntimeException)thrown;
      }
      if(thrown instanceof Error)
      {
        throw (Error)thrown;
      }
      // Checked exceptions, such as NoSuchMethodException, IllegalAccessException or the
      // InterruptedException from get, become a ComponentObjectModelException that keeps only
      // their text.
      throw new ComponentObjectModelException(thrown.toString());
    }
  }

  /**
   * Searches the class, then each superclass, for a declared method with exactly these parameter
   * types, including private and protected ones. Interfaces are not searched.
   */
  private static Method method(Class type, String name, Class[] types) throws NoSuchMethodException
  {
    for(Class owner = type; owner != null; owner = owner.getSuperclass())
    {
      try
      {
        Method method = owner.getDeclaredMethod(name, types);
        // Needed for the protected, private and package-private methods of the impl classes.
        method.setAccessible(true);
        return method;
      }
      catch(NoSuchMethodException e)
      {
        // look in the superclass
      }
    }
    throw new NoSuchMethodException(type.getName() + "." + name);
  }

  /**
   * Calls a method without arguments on the target, on the COM thread.
   */
  Object invoke(Object target, String name)
  {
    return invoke(target, name, new Object[0], new Class[0]);
  }

  /**
   * Calls a method on the target, on the COM thread.
   */
  Object invoke(final Object target, final String name, final Object[] args, final Class[] types)
  {
    return run(new Callable()
    {
      public Object call() throws Exception
      {
        // The lookup starts at the target's runtime class. A boxed Integer.class never matches an
        // int parameter.
        return method(target.getClass(), name, types).invoke(target, args);
      }
    });
  }

  /**
   * Calls a static method of the class, on the COM thread.
   */
  Object invokeStatic(final Class type, final String name, final Object[] args, final Class[] types)
  {
    return run(new Callable()
    {
      public Object call() throws Exception
      {
        return method(type, name, types).invoke(null, args);
      }
    });
  }

  /**
   * Calls a constructor of the class, on the COM thread.
   */
  Object construct(final Class type, final Object[] args, final Class[] types)
  {
    return run(new Callable()
    {
      public Object call() throws Exception
      {
        // Only constructors declared by this class itself are found, and the parameter types must
        // match exactly.
        Constructor constructor = type.getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(args);
      }
    });
  }

  /**
   * Initializes COM on the COM thread.
   */
  void initialize(ThreadingModel threadingModel)
  {
    // Runs on the COM thread because COM is initialized per thread. Any model other than
    // apartment-threaded initializes multithreaded.
    invokeStatic(ComUtil.class, threadingModel.isApartmentThreaded() ? "initializeApartmentThreaded" : "initializeMultiThreaded", new Object[0], new Class[0]);
  }

  /**
   * Uninitializes COM on the COM thread.
   */
  void uninitialize(ThreadingModel threadingModel)
  {
    // The threading model is not used; one uninitialize call serves both models.
    invokeStatic(ComUtil.class, "uninitializeThread", new Object[0], new Class[0]);
  }

  /**
   * Ends the COM thread once the calls it has begun are done; a later call starts a new one.
   */
  void shutdown()
  {
    ExecutorService ended;
    synchronized(this)
    {
      // The executor is detached under the lock, so a new call starts a fresh one. Tasks already
      // queued on the old executor still run.
      ended = executor;
      executor = null;
    }
    if(ended != null)
    {
      ended.shutdown();
      // On the COM thread itself, the wait would hold until the timeout, because the thread cannot
      // end while this task runs.
      if(!isComThread())
      {
        try
        {
          // Waits at most 10 seconds. A task still running after that keeps the old thread alive.
          ended.awaitTermination(10, TimeUnit.SECONDS);
        }
        catch(InterruptedException e)
        {
          // Restores the interrupt flag that awaitTermination cleared.
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  /**
   * Creates the object of the ProgID.
   */
  Dispatch createDispatch(String progID)
  {
    // The impl is handed back unwrapped only to the COM thread. Every other caller gets a proxy
    // that forwards its calls.
    return isComThread() ? (Dispatch)new DispatchImpl(comManager, progID) : new DispatchProxy(comManager, progID);
  }

  /**
   * Wraps a native IDispatch pointer.
   */
  Dispatch toDispatch(long dispPtr)
  {
    // The impl is always made on the COM thread; only callers on that thread get it unwrapped.
    DispatchImpl impl = (DispatchImpl)invokeStatic(DispatchImpl.class, "create", new Object[]{comManager, Long.valueOf(dispPtr)}, new Class[]{ComManager.class, long.class});
    return isComThread() ? (Dispatch)impl : new DispatchProxy(impl);
  }

  /**
   * Wraps a native VARIANT pointer.
   */
  Variant toVariant(long varPtr)
  {
    VariantImpl impl = (VariantImpl)invokeStatic(VariantImpl.class, "create", new Object[]{comManager, Long.valueOf(varPtr)}, new Class[]{ComManager.class, long.class});
    return isComThread() ? (Variant)impl : new VariantProxy(impl);
  }

  /**
   * Wraps a native SAFEARRAY pointer.
   */
  SafeArray toSafeArray(long arrayPtr)
  {
    SafeArrayImpl impl = (SafeArrayImpl)invokeStatic(SafeArrayImpl.class, "create", new Object[]{comManager, Long.valueOf(arrayPtr)}, new Class[]{ComManager.class, long.class});
    return isComThread() ? (SafeArray)impl : new SafeArrayProxy(impl);
  }

  private Variant variant(Object value, Class type)
  {
    // A null type selects the one-argument constructor, giving a VT_EMPTY variant.
    Object[] args = type == null ? new Object[]{comManager} : new Object[]{comManager, value};
    Class[] types = type == null ? new Class[]{ComManager.class} : new Class[]{ComManager.class, type};
    VariantImpl impl = (VariantImpl)construct(VariantImpl.class, args, types);
    return isComThread() ? (Variant)impl : new VariantProxy(impl);
  }

  /** Creates an empty variant. */
  Variant createVariant() { return variant(null, null); }
  Variant createVariant(int value) { return variant(Integer.valueOf(value), int.class); }
  Variant createVariant(double value) { return variant(Double.valueOf(value), double.class); }
  Variant createVariant(boolean value) { return variant(Boolean.valueOf(value), boolean.class); }
  Variant createVariant(Date value) { return variant(value, Date.class); }
  /**
   * The constructor is chosen by type, not by value, so a null Dispatch still reaches the Dispatch
   * constructor and gives a variant that holds no object.
   */
  Variant createVariant(Dispatch value) { return variant(value, Dispatch.class); }
  Variant createVariant(SafeArray value) { return variant(value, SafeArray.class); }
  Variant createVariant(String value) { return variant(value, String.class); }

  /** Creates a safe array of the values. */
  SafeArray createSafeArray(boolean[] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(byte[] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(int[] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(double[] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(long[] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(Date[] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(String[] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(boolean[][] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(byte[][] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(int[][] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(double[][] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(long[][] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray createSafeArray(String[][] v) { return isComThread() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
}
