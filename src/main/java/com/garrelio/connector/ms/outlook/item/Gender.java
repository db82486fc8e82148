/*
 * Contact gender as one of three shared constants: unspecified 0, female 1, male 2. getById
 * converts a stored integer, and there is a predicate for each value.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * 
 * Specifies the gender of a contact.
 *   
 */
public class Gender extends AbstractType{

   public static final Gender UNSPECIFIED = new Gender(0);
   public static final Gender FEMALE = new Gender(1);
   public static final Gender MALE = new Gender(2);
   
   
   private Gender(final int typeValue) {
	   super(typeValue);
   }

   public static Gender getById(final int typeValue) {
      if (UNSPECIFIED.mTypeValue == typeValue) {
         return UNSPECIFIED;

      } else if (FEMALE.mTypeValue == typeValue) {
    	  return FEMALE;

      } else if (MALE.mTypeValue == typeValue) {
    	  return MALE;
    	  
      } else {
         // Values outside 0 to 2 return null rather than falling back to UNSPECIFIED.
         return null;
      }
   }

   public boolean isUnspecified() {
	   return AbstractType.equals(this, UNSPECIFIED);
   }
   
   public boolean isFemale() {
	   return AbstractType.equals(this, FEMALE);
   }
   
   public boolean isMale() {
	   return AbstractType.equals(this, MALE);
   }
}
