package com.garrelio.connector.com;

/**
 * A reference to an IDispatch pointer, kept by the memory manager until it is released.
 */
final class i
{
  private final long pointer;

  i(long pointer)
  {
    this.pointer = pointer;
  }

  /**
   * Returns the pointer.
   */
  long a()
  {
    return pointer;
  }
}
