/*
 * Wraps a COM dispatch for a collection of item properties and turns each dispatch it returns into
 * an OutlookItemProperty. Every call goes straight to the held dispatch by member name, and the
 * class keeps no state besides that reference. Lookup by number passes the caller's index to COM
 * unchanged. The iterator lowers every index the base iterator asks for by one before fetching.
 */
package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Wraps a COM collection of item properties. Callers pass zero-based indexes, as the COM
 * collection counts from zero.
 */
public class ItemPropertiesCollection {
    
    /**
     * The COM object that every call goes through; it is set once in the constructor.
     */
    private Dispatch dispatch;
    
    public ItemPropertiesCollection(Dispatch dispatch) {
        super();
        this.dispatch = dispatch;
    }
    
    /**
     * Count is read from COM on each call and nothing is cached here.
     */
    public int getCount(){
        return dispatch.invokeGetter("Count").getInt(); 
    }
    /**
     * The index is zero-based, so 0 asks COM for item 0. Returns null when COM hands back no
     * dispatch.
     */
    public OutlookItemProperty getItem(int index){
        // The int is wrapped as a variant for this dispatch and sent as is, so getItem(3) asks COM
        // for Item(3).
        Dispatch d = dispatch.invokeMethod("Item", new Variant[]{
                ComUtil.createVariant(dispatch, index)
        }).getDispatch();
        
        if (d == null)
         return null;
         
        return new OutlookItemProperty(d);
    }
    
    /**
     * Looks the property up by name instead of by position; a null dispatch from COM gives null
     * rather than a wrapper around null.
     */
    public OutlookItemProperty getItem(String name){
        Dispatch d = dispatch.invokeMethod("Item", new Variant[]{
                ComUtil.createVariant(dispatch, name)
        }).getDispatch();
        
        if (d == null)
            return null;
        
        return new OutlookItemProperty(d);
    }

    /**
     * Sends the name and the numeric value of the type to COM's Add and wraps the new property;
     * propertyType must not be null, since its getTypeValue is called.
     */
    public OutlookItemProperty add(String name, UserPropertyType propertyType){
        Dispatch d = dispatch.invokeMethod("Add", new Variant[]{
                ComUtil.createVariant(dispatch, name),
                ComUtil.createVariant(dispatch, propertyType.getTypeValue())
        }).getDispatch();
        
        if (d == null)
            return null;
        
        return new OutlookItemProperty(d);
    }
    
    /**
     * Takes a zero-based index, passed as in getItem(int).
     */
    public void remove(int index){
        dispatch.invokeMethod("Remove", new Variant[]{
                ComUtil.createVariant(dispatch, index)
        });
    }
    
    /**
     * Each index the base iterator hands to getItem is lowered by one before the base lookup, so
     * index 1 fetches item 0; createItem wraps each fetched dispatch.
     */
    public Iterator iterator() throws ComponentObjectModelException {
        return new CollectionIndexIterator(dispatch){
            protected final Object createItem(Dispatch dispatch){
                return new OutlookItemProperty(dispatch);
            }
            
            protected final Dispatch getItem(int index){
                return super.getItem(index - 1);
            }
        };
    }
    
}
