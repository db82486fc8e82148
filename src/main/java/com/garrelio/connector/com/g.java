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
final class g
{
  static
  {
    System.loadLibrary("comconnector");
  }

  private ComManager comManager;
  private ExecutorService executor;
  private volatile Thread thread;

  g(ComManager comManager)
  {
    this.comManager = comManager;
  }

  /**
   * Tells whether the caller is the COM thread.
   */
  boolean c()
  {
    return Thread.currentThread() == thread;
  }

  private synchronized ExecutorService executor()
  {
    if(executor == null)
    {
      executor = Executors.newSingleThreadExecutor(new ThreadFactory()
      {
        public Thread newThread(Runnable runnable)
        {
          Thread daemon = new Thread(runnable, "COM daemon");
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
      if(c())
      {
        return task.call();
      }
      return executor().submit(task).get();
    }
    catch(Throwable thrown)
    {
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
      throw new ComponentObjectModelException(thrown.toString());
    }
  }

  private static Method method(Class type, String name, Class[] types) throws NoSuchMethodException
  {
    for(Class owner = type; owner != null; owner = owner.getSuperclass())
    {
      try
      {
        Method method = owner.getDeclaredMethod(name, types);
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
  Object a(Object target, String name)
  {
    return a(target, name, new Object[0], new Class[0]);
  }

  /**
   * Calls a method on the target, on the COM thread.
   */
  Object a(final Object target, final String name, final Object[] args, final Class[] types)
  {
    return run(new Callable()
    {
      public Object call() throws Exception
      {
        return method(target.getClass(), name, types).invoke(target, args);
      }
    });
  }

  /**
   * Calls a static method of the class, on the COM thread.
   */
  Object a(final Class type, final String name, final Object[] args, final Class[] types)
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
   * Calls a static method of the class, on the COM thread.
   */
  Object b(Class type, String name, Object[] args, Class[] types)
  {
    return a(type, name, args, types);
  }

  /**
   * Calls a constructor of the class, on the COM thread.
   */
  Object a(final Class type, final Object[] args, final Class[] types)
  {
    return run(new Callable()
    {
      public Object call() throws Exception
      {
        Constructor constructor = type.getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(args);
      }
    });
  }

  /**
   * Initializes COM on the COM thread.
   */
  void a(ThreadingModel threadingModel)
  {
    a(ComUtil.class, threadingModel.isApartmentThreaded() ? "initializeApartmentThreaded" : "initializeMultiThreaded", new Object[0], new Class[0]);
  }

  /**
   * Uninitializes COM on the COM thread.
   */
  void b(ThreadingModel threadingModel)
  {
    a(ComUtil.class, "uninitializeThread", new Object[0], new Class[0]);
  }

  /**
   * Ends the COM thread once the calls it has begun are done; a later call starts a new one.
   */
  void b()
  {
    ExecutorService ended;
    synchronized(this)
    {
      ended = executor;
      executor = null;
    }
    if(ended != null)
    {
      ended.shutdown();
      if(!c())
      {
        try
        {
          ended.awaitTermination(10, TimeUnit.SECONDS);
        }
        catch(InterruptedException e)
        {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  /**
   * Creates the object of the ProgID.
   */
  Dispatch a(String progID)
  {
    return c() ? (Dispatch)new DispatchImpl(comManager, progID) : new DispatchProxy(comManager, progID);
  }

  /**
   * Wraps a native IDispatch pointer.
   */
  Dispatch a(long dispPtr)
  {
    DispatchImpl impl = (DispatchImpl)a(DispatchImpl.class, "create", new Object[]{comManager, Long.valueOf(dispPtr)}, new Class[]{ComManager.class, long.class});
    return c() ? (Dispatch)impl : new DispatchProxy(impl);
  }

  /**
   * Wraps a native VARIANT pointer.
   */
  Variant b(long varPtr)
  {
    VariantImpl impl = (VariantImpl)a(VariantImpl.class, "create", new Object[]{comManager, Long.valueOf(varPtr)}, new Class[]{ComManager.class, long.class});
    return c() ? (Variant)impl : new VariantProxy(impl);
  }

  /**
   * Wraps a native SAFEARRAY pointer.
   */
  SafeArray c(long arrayPtr)
  {
    SafeArrayImpl impl = (SafeArrayImpl)a(SafeArrayImpl.class, "create", new Object[]{comManager, Long.valueOf(arrayPtr)}, new Class[]{ComManager.class, long.class});
    return c() ? (SafeArray)impl : new SafeArrayProxy(impl);
  }

  private Variant variant(Object value, Class type)
  {
    Object[] args = type == null ? new Object[]{comManager} : new Object[]{comManager, value};
    Class[] types = type == null ? new Class[]{ComManager.class} : new Class[]{ComManager.class, type};
    VariantImpl impl = (VariantImpl)a(VariantImpl.class, args, types);
    return c() ? (Variant)impl : new VariantProxy(impl);
  }

  /** Creates an empty variant. */
  Variant a() { return variant(null, null); }
  Variant a(int value) { return variant(Integer.valueOf(value), int.class); }
  Variant a(double value) { return variant(Double.valueOf(value), double.class); }
  Variant a(boolean value) { return variant(Boolean.valueOf(value), boolean.class); }
  Variant a(Date value) { return variant(value, Date.class); }
  Variant a(Dispatch value) { return variant(value, Dispatch.class); }
  Variant a(SafeArray value) { return variant(value, SafeArray.class); }
  Variant b(String value) { return variant(value, String.class); }

  /** Creates a safe array of the values. */
  SafeArray a(boolean[] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(byte[] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(int[] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(double[] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(long[] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(Date[] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(String[] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(boolean[][] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(byte[][] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(int[][] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(double[][] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(long[][] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
  SafeArray a(String[][] v) { return c() ? (SafeArray)new SafeArrayImpl(comManager, v) : new SafeArrayProxy(comManager, v); }
}
