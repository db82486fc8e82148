package com.garrelio.connector.com;

/**
 * A reference to a MAPI property value pointer of a MAPI session, kept by the memory manager until it is
 * released.
 */
final class MapiPropertyValueReference
{
  /**
   * The session is kept with the pointer because the native release needs the MapiManager the
   * pointer came from.
   */
  private final MapiManager mapiManager;
  private final long pointer;

  MapiPropertyValueReference(MapiManager mapiManager, long pointer)
  {
    this.mapiManager = mapiManager;
    this.pointer = pointer;
  }

  /**
   * Returns the pointer.
   */
  long getPointer()
  {
    return pointer;
  }

  /**
   * Returns the MAPI session the pointer belongs to.
   */
  MapiManager getMapiManager()
  {
    return mapiManager;
  }
}
