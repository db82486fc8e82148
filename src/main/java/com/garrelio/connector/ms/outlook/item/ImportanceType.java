/*
 * Item importance as three constants: low 0, normal 1 and high 2. getById turns a raw code into
 * the matching shared constant, and the predicates check for each level.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * 
 * Specifies the importance level for an item.
 */
public class ImportanceType extends AbstractType{

	public static final ImportanceType LOW = new ImportanceType(0);
   
	public static final ImportanceType NORMAL = new ImportanceType(1);
   
	public static final ImportanceType HIGH = new ImportanceType(2);

	
   private ImportanceType(final int typeValue) {
	   super(typeValue);
   }

   public static ImportanceType getById(final int typeValue) {
      if (LOW.mTypeValue == typeValue) {
         return LOW;

      } else if (NORMAL.mTypeValue == typeValue) {
    	  return NORMAL;

      } else if (HIGH.mTypeValue == typeValue) {
    	  return HIGH;
    	  
      } else {
         // Unknown codes, for example 3, return null, so there is no silent fallback to NORMAL.
         return null;
      }
   }

   public boolean isLow() {
	   return AbstractType.equals(this, LOW);
   }
   
   public boolean isNormal() {
	   return AbstractType.equals(this, NORMAL);
   }
   
   public boolean isHigh() {
	   return AbstractType.equals(this, HIGH);
   }
   
}
