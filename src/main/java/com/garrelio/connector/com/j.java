package com.garrelio.connector.com;

/**
 * A reference to a SAFEARRAY pointer, kept by the memory manager until it is released.
 */
final class j
{
  private final long pointer;

  j(long pointer)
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
