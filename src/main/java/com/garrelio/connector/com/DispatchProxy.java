/*
 * Presents a Dispatch whose work is done by a DispatchImpl, and hands nearly every operation to
 * the thread manager of that implementation's ComManager instead of running it on the caller's
 * thread. Results that are implementation objects are wrapped again: a DispatchImpl goes into a
 * new DispatchProxy and a VariantImpl into a VariantProxy, so calls on them take the same route.
 * Primitive results come back boxed and are unboxed here. The exceptions are getPointer,
 * getComManager and dispose, which act on the implementation directly. The wrapped implementation
 * is the only state, and the thread manager is looked up from it again on each call.
 */
package com.garrelio.connector.com;

/**
 * Every public call forwards to the wrapped DispatchImpl. Most calls pass through
 * getThreadManager().invoke(...) with a target, a method name, an argument array and a matching
 * parameter-type array, rather than calling the implementation directly.
 */
public class DispatchProxy implements Dispatch {

	/**
	 * The single implementation that every call targets. It is assigned once in a constructor, and
	 * it also supplies the ComManager whose thread manager routes the calls.
	 */
	private DispatchImpl dispatchImpl;
	
	/**
	 * Wraps an implementation that already exists, as is done for the objects returned by
	 * queryInterface. The argument is stored as is with no null check, so a null here throws
	 * NullPointerException on the first routed call.
	 */
	protected DispatchProxy(DispatchImpl dispatchImpl) {
		this.dispatchImpl = dispatchImpl;
	}
	
	protected DispatchProxy(ComManager comManager, String progId) {
		// The implementation is not created with new here. The thread manager's construct receives
		// the DispatchImpl class, the comManager and progId values, and the ComManager and String
		// parameter types that pick the constructor. Its result is cast and passed to the wrapping
		// constructor above.
		this((DispatchImpl) comManager.getThreadManager().construct(DispatchImpl.class,

	                                                            new Object[] {
	                                                                comManager, progId
	                                                            },
	                                                            new Class[] {
	                                                                ComManager.class,

	                                                                String.class
	                                                            }));
	}
	
	/**
	 * {@link Dispatch#getPointer()}
	 */
	public long getPointer() {
		// Read straight from the implementation on the caller's thread, without going through the
		// thread manager.
		return dispatchImpl.getPointer();
	}

	/**
	 * {@link Dispatch#getComManager()}
	 */
	public ComManager getComManager() {
		return dispatchImpl.getComManager();
	}

	/**
	 * {@link Dispatch#queryInterface(String)}
	 */
	public Dispatch queryInterface(final String iid) {
		DispatchImpl disImpl;
         // The iid is passed with String.class, so the String overload is named rather than the
         // int one below. The result comes back as Object and is cast to the implementation type.
         disImpl = (DispatchImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                             "queryInterface",
                                                             new Object[] {
                                                                iid
                                                             },
                                                             new Class[] {
                                                                String.class
                                                             });
		// A non-null implementation is wrapped in a new proxy, so calls on the queried interface
		// are routed too. A null result is passed on as null instead of as an empty proxy.
		if(disImpl != null) {
			return new DispatchProxy(disImpl);
		}
		else {
			return null;
		}
	}

	/**
	 * {@link Dispatch#queryInterface(int)}
	 */
	public Dispatch queryInterface(final int id) {
		DispatchImpl disImpl;
         // The int is boxed into an Integer to fit the Object array. Meanwhile int.class in the
         // type array names the primitive parameter, so this overload is the target and not the
         // String one.
         disImpl = (DispatchImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                             "queryInterface",
                                                             new Object[] {
                                                                new Integer(id)
                                                             },
                                                             new Class[] {
                                                                int.class
                                                             });
		if(disImpl != null) {
			return new DispatchProxy(disImpl);
		}
		else {
			return null;
		}
	}

	/**
	 * {@link Dispatch#isInstanceOf(String)}
	 */
	public boolean isInstanceOf(final String iid) {
		// The Boolean result is unboxed here. A null result from invoke would throw
		// NullPointerException at booleanValue rather than read as false.
		return ((Boolean) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,
		                                                                      "isInstanceOf",
		                                                                      new Object[] {
		                                                                         iid
		                                                                      },
		                                                                      new Class[] {
		                                                                          String.class
		                                                                      })).booleanValue();
	}

	/**
	 * {@link Dispatch#isInstanceOf(int)}
	 */
	public boolean isInstanceOf(final int id) {
		// Takes the same route as the String overload, with the id boxed for the argument array
		// and int.class naming the primitive parameter.
		return ((Boolean) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,
		                                                                      "isInstanceOf",
		                                                                      new Object[] {
		                                                                         new Integer(id)
		                                                                      },
		                                                                      new Class[] {
		                                                                          int.class
		                                                                      })).booleanValue();
	}

	/**
	 * {@link Dispatch#getIdOfName(String)}
	 */
	public int getIdOfName(final String name) {
		// The id comes back as an Integer and is unboxed, so a null result would throw
		// NullPointerException rather than yield 0.
		return ((Integer) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		                                            "getIdOfName",
		                                            new Object[] {
		                                                name
		                                            },
		                                            new Class[] {
		                                                String.class
		                                            })).intValue();
	}

	/**
	 * {@link Dispatch#getIdsOfNames(String[])}
	 */
	public int[] getIdsOfNames(final String[] names) {
		// The parameter type is the String[] class, so the array overload is matched rather than
		// the single-String one.
		return (int[]) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                          "getIdsOfNames",
                                                          new Object[] {
                                                             names
                                                          },
                                                          new Class[] {
                                                             String[].class
                                                          });
	}

	/**
	 * {@link Dispatch#hasIdOfName(String)}
	 */
	public int hasIdOfName(final String name) {
		// Built the same way as getIdOfName with only the method name changed, and the Integer
		// result is unboxed the same way.
		return ((Integer) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		                                            "hasIdOfName",
		                                            new Object[] {
		                                                name
		                                            },
		                                            new Class[] {
		                                                String.class
		                                            })).intValue();
	}

	/**
	 * {@link Dispatch#invokeSetter(String,Variant)}
	 */
	public void invokeSetter(final String name, final Variant arg1) {
		// No result is read because the setter returns nothing. Declaring the single Variant as
		// Variant.class separates this call from the array overload below.
		dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		              "invokeSetter",
		              new Object[] {
		                  name, arg1
		              },
		              new Class[] {
		                  String.class, Variant.class
		              });
	}

	/**
	 * {@link Dispatch#invokeSetter(String,Variant[])}
	 */
	public void invokeSetter(final String name, final Variant[] args) {
		// Declaring Variant[].class lets the same method name resolve to the array overload. The
		// array goes into the argument array as one element and is not spread into it.
		dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		              "invokeSetter",
		              new Object[] {
		                  name, args
		              },
		              new Class[] {
		                  String.class, Variant[].class
		              });
	}

	/**
	 * {@link Dispatch#invokeSetterRef(String,Variant[])}
	 */
	public void invokeSetterRef(final String name, final Variant[] args) {
		// Uses the same argument layout as the array invokeSetter, but the method name selects
		// invokeSetterRef on the implementation.
		dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		              "invokeSetterRef",
		              new Object[] {
		                  name, args
		              },
		              new Class[] {
		                  String.class, Variant[].class
		              });
	}

	/**
	 * {@link Dispatch#invokeGetter(String)}
	 */
	public Variant invokeGetter(final String name) {
		VariantImpl varImpl;
         // The VariantImpl the implementation returns is never handed to the caller directly.
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invokeGetter",
                                                new Object[] {
                                                   name
                                                },
                                                new Class[] {
                                                   String.class
                                                });
		// Wrapped in a VariantProxy so later calls on the value are routed too. A null result
		// stays null.
		if(varImpl != null) {
			return new VariantProxy(varImpl);
		}
		else {
			return null;
		}
	}

	/**
	 * {@link Dispatch#invokeGetter(String,Variant[])}
	 */
	public Variant invokeGetter(final String name, final Variant[] args) {
		VariantImpl varImpl;
         // The name and the argument array travel as two elements typed String and Variant[],
         // which matches the two-parameter getter.
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invokeGetter",
                                                new Object[] {
                                                   name, args
                                                },
                                                new Class[] {
                                                   String.class, Variant[].class
                                                });
		if(varImpl != null) {
			return new VariantProxy(varImpl);
		}
		else {
			return null;
		}
	}

	/**
	 * {@link Dispatch#invokeMethod(String)}
	 */
	public Variant invokeMethod(final String name) {
		VariantImpl varImpl;
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invokeMethod",
                                                new Object[] {
                                                   name
                                                },
                                                new Class[] {
                                                   String.class
                                                });
		if(varImpl != null) {
			return new VariantProxy(varImpl);
		}
		else {
			return null;
		}
	}

	/**
	 * {@link Dispatch#invokeMethod(String,Variant[])}
	 */
	public Variant invokeMethod(final String name, final Variant[] args) {
		VariantImpl varImpl;
         // Identical in shape to the two-parameter invokeGetter, with only the method name
         // changed. A non-null result is wrapped in the same way.
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invokeMethod",
                                                new Object[] {
                                                   name, args
                                                },
                                                new Class[] {
                                                   String.class, Variant[].class
                                                });
		if(varImpl != null) {
			return new VariantProxy(varImpl);
		}
		else {
			return null;
		}
	}

	/**
	 * {@link Dispatch#invoke(String,int,Variant[])}
	 */
	public Variant invoke(final String name, final int dispatchFlags, final Variant[] args) {
		VariantImpl varImpl;
         // dispatchFlags is boxed into an Integer for the argument array and declared as
         // int.class, so the three-parameter (String, int, Variant[]) method is the one invoked.
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invoke",
                                                new Object[] {
                                                   name, new Integer(dispatchFlags), args
                                                },
                                                new Class[] {
                                                   String.class, int.class, Variant[].class
                                                });
		if(varImpl != null) {
			return new VariantProxy(varImpl);
		}
		else {
			return null;
		}
	}

	/**
	 * {@link Dispatch#dispose()}
	 */
	public void dispose() {
		// Unlike the routed calls, dispose runs on the implementation directly, on the caller's
		// thread.
		this.dispatchImpl.dispose();
	}
}
