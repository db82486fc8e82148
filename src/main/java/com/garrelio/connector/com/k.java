package com.garrelio.connector.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The memory manager of a <code>ComManager</code>: it keeps the references (i, j, e, a) made
 * through the manager until they are released one by one or all together.
 */
final class k
{
  private ComManager comManager;
  private Set references = Collections.newSetFromMap(new IdentityHashMap());

  k(ComManager comManager)
  {
    this.comManager = comManager;
  }

  /**
   * Registers the reference and hands it back.
   */
  synchronized Object a(Object reference)
  {
    references.add(reference);
    return reference;
  }

  /**
   * Releases one registered reference; null, or one already released, is ignored.
   */
  void b(Object reference)
  {
    boolean registered;
    synchronized(this)
    {
      registered = reference != null && references.remove(reference);
    }
    if(registered)
    {
      release(reference);
    }
  }

  /**
   * Releases every registered reference.
   */
  void a()
  {
    ArrayList all;
    synchronized(this)
    {
      all = new ArrayList(references);
      references.clear();
    }
    for(int n = 0; n < all.size(); n++)
    {
      release(all.get(n));
    }
  }

  private void release(Object reference)
  {
    if(reference instanceof i)
    {
      DispatchImpl.release(comManager, ((i)reference).a());
    }
    else if(reference instanceof j)
    {
      SafeArrayImpl.release(comManager, ((j)reference).a());
    }
    else if(reference instanceof e)
    {
      MapiPropImpl.release(((e)reference).b(), ((e)reference).a());
    }
    else if(reference instanceof a)
    {
      MapiPropertyValueImpl.release(((a)reference).b(), ((a)reference).a());
    }
  }
}
