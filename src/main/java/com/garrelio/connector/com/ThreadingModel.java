package com.garrelio.connector.com;

import com.garrelio.util.AbstractType;

/**
 * The COM threading model the COM thread of a <code>ComManager</code> is initialized with.
 */
public class ThreadingModel extends AbstractType
{
  /**
   * The multithreaded apartment (COINIT_MULTITHREADED).
   */
  public static final ThreadingModel MULTI_THREADED = new ThreadingModel(0x0);

  /**
   * A single-threaded apartment (COINIT_APARTMENTTHREADED).
   */
  public static final ThreadingModel APARTMENT_THREADED = new ThreadingModel(0x2);

  private ThreadingModel(int typeValue)
  {
    // Private, so the two constants are the only models, and the two tests below never both hold.
    super(typeValue);
  }

  public boolean isMultiThreaded()
  {
    return AbstractType.equals(this, MULTI_THREADED);
  }

  public boolean isApartmentThreaded()
  {
    return AbstractType.equals(this, APARTMENT_THREADED);
  }
}
