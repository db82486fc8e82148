package com.garrelio.connector.com;

/**
 * A reference to an IDispatch pointer, kept by the memory manager until it is released.
 */
final class DispatchReference
{
  /**
   * The memory manager compares references by identity, never by pointer value.
   */
  private final long pointer;

  DispatchReference(long pointer)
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
