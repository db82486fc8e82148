/*
 * Typesafe set of seven recipient display kinds, each a shared constant holding a fixed integer
 * code. getById maps a raw integer back to its constant, and each isX method tests a value against
 * one constant through AbstractType.equals. The constructor is private, so the constants declared
 * here are the only instances, and lookups hand back those same shared objects.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * 
 * Specifies the template used for display of this Recipient.
 *   
 */
public class DisplayType extends AbstractType{

	/**
	 * Mail user
	 */
	public static final DisplayType USER = new DisplayType(0);

	/**
	 * Distribution list.
	 */
	public static final DisplayType DIST_LIST = new DisplayType(1);
	   
	/**
	 * Forum.
	 */
	public static final DisplayType FORUM = new DisplayType(2);

	/**
	 * Agent.
	 */
	public static final DisplayType AGENT = new DisplayType(3);
	   
	/**
	 * Organization.
	 */
	public static final DisplayType ORGANIZATION = new DisplayType(4);
	   
	/**
	 * Private distribution list.
	 */
	public static final DisplayType PRIVATE_DIST_LIST = new DisplayType(5);
	   
	   /**
	    * Remote mail user.
	    */
	public static final DisplayType REMOTE_USER = new DisplayType(6);
	
	
   private DisplayType(final int typeValue) {
	   super(typeValue);
   }

   /**
    * Checks each constant in declaration order. Codes 0 to 6 map to USER through REMOTE_USER; for
    * example, 4 fails the first four checks and returns ORGANIZATION.
    */
   public static DisplayType getById(final int typeValue) {
      if (USER.mTypeValue == typeValue) {
         return USER;

      } else if (DIST_LIST.mTypeValue == typeValue) {
    	  return DIST_LIST;

      } else if (FORUM.mTypeValue == typeValue) {
    	  return FORUM;
    	  
      } else if (AGENT.mTypeValue == typeValue) {
    	  return AGENT;
    	  
      } else if (ORGANIZATION.mTypeValue == typeValue) {
    	  return ORGANIZATION;
    	  
      } else if (PRIVATE_DIST_LIST.mTypeValue == typeValue) {
    	  return PRIVATE_DIST_LIST;
    	  
      } else if (REMOTE_USER.mTypeValue == typeValue) {
    	  return REMOTE_USER;
    	  
      } else {
         // Any code outside 0 to 6, such as -1 or 7, yields null, so callers must handle a missing
         // type.
         return null;
      }
   }

   public boolean isUser() {
      // These predicates let callers branch on the kind without comparing raw integer codes.
      return AbstractType.equals(this, USER);
   }

   public boolean isDistList() {
      return AbstractType.equals(this, DIST_LIST);
   }

   public boolean isForum() {
      return AbstractType.equals(this, FORUM);
   }
   
   public boolean isAgent() {
	      return AbstractType.equals(this, AGENT);
   }
   
   public boolean isOrganization() {
	      return AbstractType.equals(this, ORGANIZATION);
   }
   
   public boolean isPrivateDistList() {
	      return AbstractType.equals(this, PRIVATE_DIST_LIST);
   }
   
   public boolean isRemoteUser() {
	      return AbstractType.equals(this, REMOTE_USER);
   }
}
