/*
 * Typesafe set of eight item kinds, with codes 0 to 7 running from MAIL to DISTRIBUTION_LIST.
 * getById resolves a raw integer code to the shared constant by checking each in turn, and each
 * isX predicate compares a value with a single constant via AbstractType.equals. The private
 * constructor means the constants declared here are the only instances, so a type obtained from
 * getById is always one of them or null.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Specifies the type of an item.
 * 
 */
public class ItemType extends AbstractType {

	/**
	 * Mail item
	 */
	public static final ItemType MAIL = new ItemType(0);

	/**
	 * Appointment item.
	 */
	public static final ItemType APPOINTMENT = new ItemType(1);
	   
	/**
	 * Contact item.
	 */
	public static final ItemType CONTACT = new ItemType(2);

	/**
	 * Task item.
	 */
	public static final ItemType TASK = new ItemType(3);
	   
	/**
	 * Journal item.
	 */
	public static final ItemType JOURNAL = new ItemType(4);
	   
	/**
	 * Note item.
	 */
	public static final ItemType NOTE = new ItemType(5);
	   
	/**
	 * Post item.
	 */
	public static final ItemType POST = new ItemType(6);
	   
	/**
	 * Distribution list item.
	 */
	public static final ItemType DISTRIBUTION_LIST = new ItemType(7);
	
   private ItemType(final int typeValue) {
	   super(typeValue);
   }

   /**
    * Uses a chain of comparisons rather than an array lookup; for example, 3 fails MAIL,
    * APPOINTMENT and CONTACT and returns TASK.
    */
   public static ItemType getById(final int typeValue) {
      if (MAIL.mTypeValue == typeValue) {
         return MAIL;

      } else if (APPOINTMENT.mTypeValue == typeValue) {
    	  return APPOINTMENT;

      } else if (CONTACT.mTypeValue == typeValue) {
    	  return CONTACT;
    
      } else if (TASK.mTypeValue == typeValue) {
    	  return TASK;
    
      } else if (JOURNAL.mTypeValue == typeValue) {
    	  return JOURNAL;
    
      } else if (NOTE.mTypeValue == typeValue) {
    	  return NOTE;
    
      } else if (POST.mTypeValue == typeValue) {
    	  return POST;
    
      } else if (DISTRIBUTION_LIST.mTypeValue == typeValue) {
    	  return DISTRIBUTION_LIST;
    
      } else {
    	  // Codes below 0 or above 7 return null, which callers must check before using the
    	  // result.
    	  return null;
      }
   }

   /**
    * Callers use these predicates instead of comparing integer codes directly.
    */
   public boolean isMail() {
      return AbstractType.equals(this, MAIL);
   }

   public boolean isAppointment() {
      return AbstractType.equals(this, APPOINTMENT);
   }

   public boolean isContact() {
      return AbstractType.equals(this, CONTACT);
   }
   
   public boolean isTask() {
	   return AbstractType.equals(this, TASK);
   }
   
   public boolean isJournal() {
	   return AbstractType.equals(this, JOURNAL);
   }
   
   public boolean isNote() {
	   return AbstractType.equals(this, NOTE);
   }
   
   public boolean isPost() {
	   return AbstractType.equals(this, POST);
   }
  
   public boolean isDistributionList() {
	   return AbstractType.equals(this, DISTRIBUTION_LIST);
   }
}
