/*
 * Wraps a COM collection of user properties, sending each call to the held dispatch by member name
 * and wrapping each returned dispatch as an OutlookUserProperty. Numeric lookups and removals take
 * a zero-based index from the caller and add one before calling COM. Lookups by name and Find pass
 * their strings unchanged. The three add overloads send two, three or four arguments to the same
 * Add member, and the iterator uses the base index iterator without adjusting its indexes.
 */
package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

public class UserPropertiesCollection {
    
    /**
     * The single COM object behind every method, set once by the constructor.
     */
    private Dispatch dispatch;
    
    public UserPropertiesCollection(Dispatch dispatch) {
        super();
        this.dispatch = dispatch;
    }
    
    public int getCount(){
        return dispatch.invokeGetter("Count").getInt(); 
    }
    
    /**
     * Callers count from zero, so getItem(0) becomes Item(1), the first element, and
     * getItem(getCount() - 1) reaches the last one.
     */
    public OutlookUserProperty getItem(int index){
        // COM collection indexes start at 1
        index++;
        Dispatch d = dispatch.invokeMethod("Item", new Variant[]{
                ComUtil.createVariant(dispatch, index)
        }).getDispatch();
        
        // A null dispatch is reported as null instead of a wrapper around null.
        if (d == null)
         return null;
         
        return new OutlookUserProperty(d);
    }
    
    public OutlookUserProperty getItem(String name){
        Dispatch d = dispatch.invokeMethod("Item", new Variant[]{
                ComUtil.createVariant(dispatch, name)
        }).getDispatch();
        
        if (d == null)
            return null;
        
        return new OutlookUserProperty(d);
    }

    /**
     * propertyType must not be null, because its getTypeValue supplies the numeric type sent to
     * Add.
     */
    public OutlookUserProperty add(String name, UserPropertyType propertyType){
        Dispatch d = dispatch.invokeMethod("Add", new Variant[]{
                ComUtil.createVariant(dispatch, name),
                ComUtil.createVariant(dispatch, propertyType.getTypeValue())
        }).getDispatch();
        
        if (d == null)
            return null;
        
        return new OutlookUserProperty(d);
    }
    
    /**
     * Sends the addToFolderFields flag as a third argument after the name and the type.
     */
    public OutlookUserProperty add(String name, UserPropertyType propertyType, boolean addToFolderFields){
        Dispatch d = dispatch.invokeMethod("Add", new Variant[]{
                ComUtil.createVariant(dispatch, name),
                ComUtil.createVariant(dispatch, propertyType.getTypeValue()),
                ComUtil.createVariant(dispatch, addToFolderFields)
        }).getDispatch();
        
        if (d == null)
            return null;
        
        return new OutlookUserProperty(d);
    }
    
    /**
     * displayFormat is a long and is passed to Add as a fourth variant, with no check of its range
     * here.
     */
    public OutlookUserProperty add(String name, UserPropertyType propertyType, boolean addToFolderFields, long displayFormat){
        Dispatch d = dispatch.invokeMethod("Add", new Variant[]{
                ComUtil.createVariant(dispatch, name),
                ComUtil.createVariant(dispatch, propertyType.getTypeValue()),
                ComUtil.createVariant(dispatch, addToFolderFields),
                ComUtil.createVariant(dispatch, displayFormat)
        }).getDispatch();
        
        if (d == null)
            return null;
        
        return new OutlookUserProperty(d);
    }
    
    /**
     * Looks up by name through COM's Find member; null comes back when COM returns no dispatch.
     */
    public OutlookUserProperty find(String name){
        Dispatch d = dispatch.invokeMethod("Find", new Variant[]{
                ComUtil.createVariant(dispatch, name)
        }).getDispatch();
        
        if (d == null)
            return null;
        
        return new OutlookUserProperty(d);
    }
    
    /**
     * customOnly is sent as a second argument to Find, after the name.
     */
    public OutlookUserProperty find(String name, boolean customOnly){
        Dispatch d = dispatch.invokeMethod("Find", new Variant[]{
                ComUtil.createVariant(dispatch, name),
                ComUtil.createVariant(dispatch, customOnly)
        }).getDispatch();
        
        if (d == null)
            return null;
        
        return new OutlookUserProperty(d);
    }
    
    /**
     * Same zero-based shift as getItem(int): remove(0) removes COM item 1.
     */
    public void remove(int index){
        // COM collection indexes start at 1
        index++;
        dispatch.invokeMethod("Remove", new Variant[]{
                ComUtil.createVariant(dispatch, index)
        });
    }
    
    /**
     * getItem is not overridden here, so the base iterator's indexes go to COM unchanged; only
     * createItem is supplied, to wrap each dispatch.
     */
    public Iterator iterator() throws ComponentObjectModelException {
        return new CollectionIndexIterator(dispatch){
            protected final Object createItem(Dispatch dispatch){
                return new OutlookUserProperty(dispatch);
            }
        };
    }
    
}
