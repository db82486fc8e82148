/*
 * Wraps one COM property object and exposes its Formula, Name, Type, validation settings and Value
 * as Java getters and setters. Each method reads or writes a named COM member on the held dispatch
 * at call time. Nothing is cached, so two reads can differ if the property changes between them.
 */
package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;

import java.util.Date;

public class OutlookItemProperty {
    
    /**
     * Set once in the constructor and used by every accessor; if it is null, every call fails with
     * a NullPointerException.
     */
    private Dispatch dispatch;
    
    public OutlookItemProperty(Dispatch dispatch) {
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
     * Reads the numeric Type and maps it through UserPropertyType.getById, so a number that
     * matches none of its constants yields null.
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
     * The four value getters read the same Value member and differ only in the Variant conversion
     * they use, so the caller picks the one that matches the property's type.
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
     * The setValue overloads all write the same Value member; Java picks the overload by argument
     * type, and that decides which kind of variant is created for COM.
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
     * Calls Delete on the COM object; the wrapper still holds its dispatch afterwards.
     */
    public void delete(){
        dispatch.invokeMethod("Delete");
    }
    
    public boolean isUserProperty(){
        return dispatch.invokeGetter("IsUserProperty").getBoolean();
    }
    
}
