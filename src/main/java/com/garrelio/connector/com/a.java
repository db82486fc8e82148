package com.garrelio.connector.com;

/**
 * A reference to a MAPI property value pointer of a MAPI session, kept by the memory manager until it is
 * released.
 */
final class a
{
  private final MapiManager mapiManager;
  private final long pointer;

  a(MapiManager mapiManager, long pointer)
  {
    this.mapiManager = mapiManager;
    this.pointer = pointer;
  }

  /**
   * Returns the pointer.
   */
  long a()
  {
    return pointer;
  }

  /**
   * Returns the MAPI session the pointer belongs to.
   */
  MapiManager b()
  {
    return mapiManager;
  }
}
