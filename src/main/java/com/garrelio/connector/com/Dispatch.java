package com.garrelio.connector.com;

/**
 * Interface that represents the IDispatch family of COM objects.
 * <p>
 * This interface can be used to query for sub-interfaces via the
 * QueryInterface method.  It can also be used to interact with objects that
 * support late bound access through IDispatch.
 * 
 */
public interface Dispatch
{ 
    /**
     * Queries the Dispatch to see if it implements an interface
     * based on a IID string of the form '{00000000-0000-0000-C000-000000000046}'
     */
    public Dispatch queryInterface(String comInterfaceName);

    /**
     * Queries the Dispatch to see if it implements an interface
     * based on a typelib index.
     */
    public Dispatch queryInterface(int interfaceIndex);

    /**
     * Checks if this object implements the interface iid.
     * based on an IID string of the form '{00000000-0000-0000-C000-000000000046}'
     */
    public boolean isInstanceOf(String iid);

    /**
     * Checks if this object implements the interface iid.
     * based on an typelib index.
     */
    public boolean isInstanceOf(int interfaceIndex);

    /**
     * Returns the index for a property or method on the object, or 0 if
     * the name can't be resolved.
     */
    public int hasIdOfName(String name);

    /**
     * Finds a index for a property or method on the object.
     * This is the all important ID when performing IDispatch based operations.
     * Normally, invoke(String,int,Variant[]) is used for all invocations.
     * This method is made available for performance critical code.
     */
    public int getIdOfName(String name);

    /**
     * Gets the IDs of Names.
     * Finds a index for a property or method on the object.
     * This is the all important ID when performing IDispatch based operations.
     * Normally, invoke(String,int,Variant[]) is used for all invocations.
     * This method is made available for performance critical code.
     */
    public int[] getIdsOfNames(String[] names);

    /**
     * Invokes a property setter on the underlying object.  This is the equivalent of
     * doing DISPATCH_PROPERTYPUT.
     */
    public void invokeSetter(String name, Variant value);

    /**
     * Invokes a property setter on the underlying object.
     * This is the equivalent of doing DISPATCH_PROPERTYPUT.
     */
    public void invokeSetter(String name, Variant[] values);

    /**
     * Invokes a property setter on the underlying object.
     * This is the equivalent of doing a DISPATCH_PROPERTYPUTREF.
     */
    public void invokeSetterRef(String name, Variant[] values);

    /**
     * Invokes a property getter on the underlying object.
     * This is the equivalent of doing DISPATCH_PROPERTYGET.
     */
    public Variant invokeGetter(String name);

    /**
     * Invokes a property getter on the underlying object.
     * This is the equivalent of doing DISPATCH_PROPERTYGET.
     */
    public Variant invokeGetter(String name, Variant[] values);
  
    /**
     * Invokes a method on the underlying object.
     * This is the equivalent of doing DISPATCH_METHOD.
     */
    public Variant invokeMethod(String name);

    /**
     * Invokes a method on the underlying object.
     * This is the equivalent of doing DISPATCH_METHOD.
     */
    public Variant invokeMethod(String name, Variant[] values);

    /**
     * Invokes a member of the underlying object.
     * This is only required if you wish to invoke underlying objects
     * that require you to specify the method type.
     */
    public Variant invoke(String name, int flags, Variant[] values);

    /**
     * Disposes the connection to the underlying object that this holder
     * type represents.
     */
    public void dispose();

    /**
     * Gets the <code>ComManager</code> that handles the reference.
     */
    public ComManager getComManager();

    /**
     * Internal use only.
     */
    public long getPointer();
}
