package com.garrelio.connector.com;

/**
 * A reference to a SAFEARRAY pointer, kept by the memory manager until it is released.
 */
final class SafeArrayReference
{
  /**
   * The memory manager compares references by identity, never by pointer value.
   */
  private final long pointer;

  SafeArrayReference(long pointer)
  {
    this.pointer = pointer;
  }

  /**
   * Returns the pointer.
   */
  long getPointer()
  {
    return pointer;
  }
}
