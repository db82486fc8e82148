package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;

import java.util.Date;

/**
 * Wraps one COM user property object and exposes its Formula, Name, Type, validation settings and
 * Value as Java getters and setters. Each method reads or writes a named COM member on the held
 * dispatch when it is called. Nothing is stored besides the dispatch, so every read reflects the
 * property's state at that moment.
 */
public class OutlookUserProperty {
    
    /**
     * Assigned once in the constructor; a null dispatch makes every accessor throw a
     * NullPointerException.
     */
    private Dispatch dispatch;
    
    public OutlookUserProperty(Dispatch dispatch) {
        super();
        this.dispatch = dispatch;
    }
            
    public String getFormula(){
        return dispatch.invokeGetter("Formula").getString();
    }
    
    public void setFormula(String formula){
        dispatch.invokeSetter("Formula", ComUtil.createVariant(dispatch, formula));
    }
    
    public String getName(){
        return dispatch.invokeGetter("Name").getString();
    }
    
    /**
     * The numeric Type goes through UserPropertyType.getById, so a type number that no constant
     * defines comes back as null.
     */
    public UserPropertyType getType(){
        return UserPropertyType.getById(dispatch.invokeGetter("Type").getAsInt());
    }
    
    public String getValidationFormula(){
        return dispatch.invokeGetter("ValidationFormula").getString();
    }
    
    public void setValidationFormula(String formula){
        dispatch.invokeSetter("ValidationFormula", ComUtil.createVariant(dispatch, formula));
    }
    
    public String getValidationText(){
        return dispatch.invokeGetter("ValidationText").getString();
    }
    
    public void setValidationText(String text){
        dispatch.invokeSetter("ValidationText", ComUtil.createVariant(dispatch, text));
    }
    
    /**
     * The four value getters share the single Value member and differ only in the Variant
     * conversion, so the caller must choose the one that fits the property's type.
     */
    public String getValueAsString(){
        return dispatch.invokeGetter("Value").getAsString();
    }
    
    public int getValueAsInt(){
        return dispatch.invokeGetter("Value").getAsInt();
    }
    
    public boolean getValueAsBoolean(){
        return dispatch.invokeGetter("Value").getAsBoolean();
    }
    
    public Date getValueAsDate(){
        return dispatch.invokeGetter("Value").getAsDate();
    }
    
    /**
     * The setValue overloads target the same Value member; the argument's Java type selects the
     * overload and with it the variant sent to COM.
     */
    public void setValue(String value){
        dispatch.invokeSetter("Value", ComUtil.createVariant(dispatch, value));
    }
    
    public void setValue(int value){
        dispatch.invokeSetter("Value", ComUtil.createVariant(dispatch, value));
    }
    
    public void setValue(boolean value){
        dispatch.invokeSetter("Value", ComUtil.createVariant(dispatch, value));
    }
    
    public void setValue(Date date){
        dispatch.invokeSetter("Value", ComUtil.createVariant(dispatch, date));
    }
    
    /**
     * Invokes Delete on the COM object; this wrapper keeps its dispatch reference afterwards.
     */
    public void delete(){
        dispatch.invokeMethod("Delete");
    }
    
    public boolean isUserProperty(){
        return dispatch.invokeGetter("IsUserProperty").getBoolean();
    }
    
}
