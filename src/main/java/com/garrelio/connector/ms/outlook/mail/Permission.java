/*
 * A closed set of three permission constants with codes 0, 1 and 2. getById resolves a code to its
 * constant, and the isX predicates test which one an instance is.
 */
package com.garrelio.connector.ms.outlook.mail;

import com.garrelio.util.AbstractType;

public class Permission extends AbstractType{
	
	public static final Permission UNRESTRICTED 			= new Permission(0);
	public static final Permission DO_NOT_FORWARD 			= new Permission(1);
	public static final Permission PERMISSION_TEMPLATE 		= new Permission(2);
	
	private Permission(int typeValue) {
		super(typeValue);
	}
	
	/**
	 * Compares id with each constant in turn. Any code outside 0 to 2, such as 7, returns null.
	 */
	public static Permission getById(int id) {
		if(UNRESTRICTED.getTypeValue() == id) 
			return UNRESTRICTED;
		if(DO_NOT_FORWARD.getTypeValue() == id) 
			return DO_NOT_FORWARD;
		if(PERMISSION_TEMPLATE.getTypeValue() == id) 
			return PERMISSION_TEMPLATE;		
		return null;
	}	
	
	public boolean isUnrestricted(){
		return equals(this, UNRESTRICTED);
	}
	
	public boolean isDoNotForward(){
		return equals(this, DO_NOT_FORWARD);
	}
	
	public boolean isPermissionTemplate(){
		return equals(this, PERMISSION_TEMPLATE);
	}
	
}
