package com.garrelio.connector.com;

/**
 * Every public call forwards to the wrapped DispatchImpl. Most calls pass through
 * getThreadManager().invoke(...) with a target, a method name, an argument array and a matching
 * parameter-type array, rather than calling the implementation directly.
 */
public class DispatchProxy implements Dispatch {

	private DispatchImpl dispatchImpl;
	
	/**
	 * Wraps an existing implementation without copying it. The proxy and any other holder of the
	 * same DispatchImpl share its lifetime, so dispose() here affects all of them.
	 */
	protected DispatchProxy(DispatchImpl dispatchImpl) {
		this.dispatchImpl = dispatchImpl;
	}
	
	/**
	 * Builds the DispatchImpl through the thread manager by passing its class, constructor
	 * arguments and parameter types. The two arrays must stay the same length and order,
	 * (comManager, progId) against (ComManager, String), or the constructor lookup will not match.
	 */
	protected DispatchProxy(ComManager comManager, String progId) {
		this((DispatchImpl) comManager.getThreadManager().construct(classDispatchImpl == null ? classDispatchImpl = classForName("com.garrelio.connector.com.DispatchImpl") : classDispatchImpl,

	                                                            new Object[] {
	                                                                comManager, progId
	                                                            },
	                                                            new Class[] {
	                                                                classComManager == null ? classComManager = classForName("com.garrelio.connector.com.ComManager") : classComManager,

	                                                                classString == null ? classString = classForName("java.lang.String") : classString
	                                                            }));
	}
	
	/**
	 * {@link Dispatch#getPointer()}
	 */
	public long getPointer() {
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
		// Both array entries must agree, so the String argument is paired with the String class.
		// The int overload below instead passes an Integer paired with int.class.
		DispatchImpl disImpl;
         disImpl = (DispatchImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                             "queryInterface",
                                                             new Object[] {
                                                                iid
                                                             },
                                                             new Class[] {
                                                                classString == null ? classString = classForName("java.lang.String") : classString
                                                             });
		// A null result from the forwarded call is passed on as null rather than wrapped. Callers
		// must check for null before using the returned Dispatch.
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
         // The id is boxed so it fits in the Object[] array. int.class, not Integer.class, is
         // named as its type so the primitive queryInterface(int) overload is selected.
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
		// The forwarded call returns an Object, which is unboxed here. A null result would throw
		// NullPointerException during the unboxing.
		return ((Boolean) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,
		                                                                      "isInstanceOf",
		                                                                      new Object[] {
		                                                                         iid
		                                                                      },
		                                                                      new Class[] {
		                                                                          classString == null ? classString = classForName("java.lang.String") : classString
		                                                                      })).booleanValue();
	}

	/**
	 * {@link Dispatch#isInstanceOf(int)}
	 */
	public boolean isInstanceOf(final int id) {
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
		// The result is unboxed from Integer. A null return from the forwarded call would throw
		// here instead of yielding a default id.
		return ((Integer) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		                                            "getIdOfName",
		                                            new Object[] {
		                                                name
		                                            },
		                                            new Class[] {
		                                                classString == null ? classString = classForName("java.lang.String") : classString
		                                            })).intValue();
	}

	/**
	 * {@link Dispatch#getIdsOfNames(String[])}
	 */
	public int[] getIdsOfNames(final String[] names) {
		// The parameter type is the String[] class, looked up by its JVM descriptor name, so the
		// array overload is matched rather than the single-String one.
		return (int[]) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                          "getIdsOfNames",
                                                          new Object[] {
                                                             names
                                                          },
                                                          new Class[] {
                                                             classStringArray == null ? classStringArray = classForName("[Ljava.lang.String;") : classStringArray
                                                          });
	}

	/**
	 * {@link Dispatch#hasIdOfName(String)}
	 */
	public int hasIdOfName(final String name) {
		return ((Integer) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		                                            "hasIdOfName",
		                                            new Object[] {
		                                                name
		                                            },
		                                            new Class[] {
		                                                classString == null ? classString = classForName("java.lang.String") : classString
		                                            })).intValue();
	}

	/**
	 * {@link Dispatch#invokeSetter(String,Variant)}
	 */
	public void invokeSetter(final String name, final Variant arg1) {
		// This overload passes a single Variant with the Variant class. The next method passes a
		// Variant[] with the array class, so the two must not be swapped.
		dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		              "invokeSetter",
		              new Object[] {
		                  name, arg1
		              },
		              new Class[] {
		                  classString == null ? classString = classForName("java.lang.String") : classString, classVariant == null ? classVariant = classForName("com.garrelio.connector.com.Variant") : classVariant
		              });
	}

	/**
	 * {@link Dispatch#invokeSetter(String,Variant[])}
	 */
	public void invokeSetter(final String name, final Variant[] args) {
		dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		              "invokeSetter",
		              new Object[] {
		                  name, args
		              },
		              new Class[] {
		                  classString == null ? classString = classForName("java.lang.String") : classString, classVariantArray == null ? classVariantArray = classForName("[Lcom.garrelio.connector.com.Variant;") : classVariantArray
		              });
	}

	/**
	 * {@link Dispatch#invokeSetterRef(String,Variant[])}
	 */
	public void invokeSetterRef(final String name, final Variant[] args) {
		dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

		              "invokeSetterRef",
		              new Object[] {
		                  name, args
		              },
		              new Class[] {
		                  classString == null ? classString = classForName("java.lang.String") : classString, classVariantArray == null ? classVariantArray = classForName("[Lcom.garrelio.connector.com.Variant;") : classVariantArray
		              });
	}

	/**
	 * {@link Dispatch#invokeGetter(String)}
	 */
	public Variant invokeGetter(final String name) {
		VariantImpl varImpl;
         // A non-null VariantImpl result is wrapped in a VariantProxy, matching how queryInterface
         // wraps a DispatchImpl. A null result stays null.
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invokeGetter",
                                                new Object[] {
                                                   name
                                                },
                                                new Class[] {
                                                   classString == null ? classString = classForName("java.lang.String") : classString
                                                });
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
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invokeGetter",
                                                new Object[] {
                                                   name, args
                                                },
                                                new Class[] {
                                                   classString == null ? classString = classForName("java.lang.String") : classString, classVariantArray == null ? classVariantArray = classForName("[Lcom.garrelio.connector.com.Variant;") : classVariantArray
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
                                                   classString == null ? classString = classForName("java.lang.String") : classString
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
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invokeMethod",
                                                new Object[] {
                                                   name, args
                                                },
                                                new Class[] {
                                                   classString == null ? classString = classForName("java.lang.String") : classString, classVariantArray == null ? classVariantArray = classForName("[Lcom.garrelio.connector.com.Variant;") : classVariantArray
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
         // dispatchFlags is boxed and typed as int.class so the three-argument invoke(String, int,
         // Variant[]) overload is matched. The argument order must follow the type order.
         varImpl = (VariantImpl) dispatchImpl.getComManager().getThreadManager().invoke(dispatchImpl,

                                                "invoke",
                                                new Object[] {
                                                   name, new Integer(dispatchFlags), args
                                                },
                                                new Class[] {
                                                   classString == null ? classString = classForName("java.lang.String") : classString, int.class, classVariantArray == null ? classVariantArray = classForName("[Lcom.garrelio.connector.com.Variant;") : classVariantArray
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
		// This forwards directly without going through the thread manager, unlike the other calls.
		this.dispatchImpl.dispose();
	}

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * lookups in expressions need no try block.
     */
    static final Class classForName(String _strClass)
    {
        try
        {
            return Class.forName(_strClass);
        }
        catch(ClassNotFoundException cnfexception)
        {
            throw new NoClassDefFoundError(cnfexception.getMessage());
        }
    }

    /**
     * These are lazily filled class caches. An unsynchronized race can at most repeat the same
     * Class.forName lookup, because every path assigns the same Class object.
     */
    static Class classDispatchImpl;
    static Class classComManager;
    static Class classString;
    static Class classStringArray;
    static Class classVariant;
    static Class classVariantArray;
}
