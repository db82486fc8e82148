package com.garrelio.connector.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The memory manager of a <code>ComManager</code>: it keeps the references (DispatchReference,
 * SafeArrayReference, MapiPropReference, MapiPropertyValueReference) made through the manager
 * until they are released one by one or all together.
 */
final class MemoryManager
{
  private ComManager comManager;
  /**
   * An identity set, so two reference objects holding the same pointer are separate entries, and
   * each is released on its own.
   */
  private Set references = Collections.newSetFromMap(new IdentityHashMap());

  MemoryManager(ComManager comManager)
  {
    this.comManager = comManager;
  }

  /**
   * Registers the reference and hands it back.
   */
  synchronized Object add(Object reference)
  {
    references.add(reference);
    return reference;
  }

  /**
   * Releases one registered reference; null, or one already released, is ignored.
   */
  void release(Object reference)
  {
    boolean registered;
    synchronized(this)
    {
      // Removing under the lock makes sure each reference is released at most once, even when
      // release is called twice at the same time.
      registered = reference != null && references.remove(reference);
    }
    if(registered)
    {
      // The native release runs outside the lock, so a slow release does not hold up add.
      releaseNative(reference);
    }
  }

  /**
   * Releases every registered reference.
   */
  void releaseAll()
  {
    ArrayList all;
    synchronized(this)
    {
      // The set is copied and cleared under the lock and released outside it. References added
      // after the copy stay registered.
      all = new ArrayList(references);
      references.clear();
    }
    for(int n = 0; n < all.size(); n++)
    {
      releaseNative(all.get(n));
    }
  }

  private void releaseNative(Object reference)
  {
    // An object of any other type is removed without a native release.
    if(reference instanceof DispatchReference)
    {
      DispatchImpl.release(comManager, ((DispatchReference)reference).getPointer());
    }
    else if(reference instanceof SafeArrayReference)
    {
      SafeArrayImpl.release(comManager, ((SafeArrayReference)reference).getPointer());
    }
    else if(reference instanceof MapiPropReference)
    {
      MapiPropImpl.release(((MapiPropReference)reference).getMapiManager(), ((MapiPropReference)reference).getPointer());
    }
    else if(reference instanceof MapiPropertyValueReference)
    {
      MapiPropertyValueImpl.release(((MapiPropertyValueReference)reference).getMapiManager(), ((MapiPropertyValueReference)reference).getPointer());
    }
  }
}
