/*
 * Defines a fixed set of eleven user property types, each holding the number that the property
 * wrappers send to Add and read back from Type. getById maps such numbers back to these shared
 * instances. The private constructor means no code outside this class can create another instance,
 * so getById returns one of the constants or null. Each is method compares this instance with one
 * constant through AbstractType.equals.
 */
package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.util.AbstractType;

public class UserPropertyType  extends AbstractType {
	
    /**
     * The numbers are not contiguous; gaps such as 2, 4 and 8 match no constant, so getById
     * returns null for them.
     */
    public static final UserPropertyType OUTLOOK_INTERNAL = new UserPropertyType(0);
    public static final UserPropertyType TEXT = new UserPropertyType(1);
    public static final UserPropertyType NUMBER = new UserPropertyType(3);
    public static final UserPropertyType DATE_TIME = new UserPropertyType(5);
    public static final UserPropertyType YES_NO = new UserPropertyType(6);
    public static final UserPropertyType DURATION = new UserPropertyType(7);
    public static final UserPropertyType KEYWORDS = new UserPropertyType(11);
    public static final UserPropertyType PERCENT = new UserPropertyType(12);
    public static final UserPropertyType CURRENCY = new UserPropertyType(14);
    public static final UserPropertyType FORMULA = new UserPropertyType(18);
    public static final UserPropertyType COMBINATION = new UserPropertyType(19);

    /**
     * Private, so the eleven constants are the only instances; typeValue goes to the AbstractType
     * constructor, and getById compares ids against the inherited mTypeValue.
     */
    private UserPropertyType(int typeValue) {
		super(typeValue);
	}
	
	/**
	 * Checks the constants in declaration order and returns the first whose mTypeValue equals the
	 * id, so 5 gives DATE_TIME; any id outside the eleven values, such as 2 or -1, falls through
	 * every test.
	 */
	public static UserPropertyType getById(int userPropertyTypeId){
	    if(OUTLOOK_INTERNAL.mTypeValue == userPropertyTypeId)
	        return OUTLOOK_INTERNAL;
	    else if(TEXT.mTypeValue == userPropertyTypeId)
	        return TEXT;
	    else if(NUMBER.mTypeValue == userPropertyTypeId)
	        return NUMBER;
	    else if(DATE_TIME.mTypeValue == userPropertyTypeId)
	        return DATE_TIME;
	    else if(YES_NO.mTypeValue == userPropertyTypeId)
	        return YES_NO;
	    else if(DURATION.mTypeValue == userPropertyTypeId)
	        return DURATION;
	    else if(KEYWORDS.mTypeValue == userPropertyTypeId)
	        return KEYWORDS;
	    else if(PERCENT.mTypeValue == userPropertyTypeId)
	        return PERCENT;
	    else if(CURRENCY.mTypeValue == userPropertyTypeId)
            return CURRENCY;
	    else if(FORMULA.mTypeValue == userPropertyTypeId)
            return FORMULA;
	    else if(COMBINATION.mTypeValue == userPropertyTypeId)
            return COMBINATION;
	    
	    // getType in the property wrappers returns this null unchanged, so an unknown type reaches
	    // their callers as null rather than as an exception.
	    return null;
	}
	
    /**
     * Each of these checks compares this instance with a single constant through
     * AbstractType.equals, so callers can test a type from getById without comparing numbers;
     * calling one on a null result from getById throws a NullPointerException.
     */
    public boolean isOutlookInternal() {
        return AbstractType.equals(this, OUTLOOK_INTERNAL);
    }
    
    public boolean isText() {
        return AbstractType.equals(this, TEXT);
    }
    
    public boolean isNumber() {
        return AbstractType.equals(this, NUMBER);
    }
    
    public boolean isDateTime() {
        return AbstractType.equals(this, DATE_TIME);
    }
    
    public boolean isYesNo() {
        return AbstractType.equals(this, YES_NO);
    }
    
    public boolean isDuration() {
        return AbstractType.equals(this, DURATION);
    }
    
    public boolean isKeywords() {
        return AbstractType.equals(this, KEYWORDS);
    }
    
    public boolean isPercent() {
        return AbstractType.equals(this, PERCENT);
    }
    
    public boolean isCurrency() {
        return AbstractType.equals(this, CURRENCY);
    }
    
    public boolean isFormula() {
        return AbstractType.equals(this, FORMULA);
    }
    
    public boolean isCombination() {
        return AbstractType.equals(this, COMBINATION);
    }
    
}
