/*
 * Fixed permission-service constants with codes 0, 1 and 2. The private constructor keeps these
 * three as the only instances.
 */
package com.garrelio.connector.ms.outlook.mail;

import com.garrelio.util.AbstractType;

public class PermissionService extends AbstractType{
	
	public static final PermissionService UNKNOWN 	= new PermissionService(0);
	public static final PermissionService WINDOWS 	= new PermissionService(1);
	public static final PermissionService PASSPORT 	= new PermissionService(2);
	
	private PermissionService(int typeValue) {
		super(typeValue);
	}
	
	/**
	 * Checks UNKNOWN, WINDOWS, then PASSPORT. An unmatched id such as -1 gives null rather than
	 * UNKNOWN, so callers must handle null.
	 */
	public static PermissionService getById(int id) {
		if(UNKNOWN.getTypeValue() == id) 
			return UNKNOWN;
		if(WINDOWS.getTypeValue() == id) 
			return WINDOWS;
		if(PASSPORT.getTypeValue() == id) 
			return PASSPORT;		
		return null;
	}	
	
	public boolean isUnknown(){
		return equals(this, UNKNOWN);
	}
	
	public boolean isWindows(){
		return equals(this, WINDOWS);
	}
	
	public boolean isPassport(){
		return equals(this, PASSPORT);
	}
	
}
