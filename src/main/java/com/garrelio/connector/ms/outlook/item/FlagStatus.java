/*
 * Three-state follow-up flag status: none 0, complete 1, marked 2. getById maps a raw code to its
 * shared constant, and the predicates test against each one.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * 
 * Specifies the status of the flag that appears when you flag a message for follow-up. 
 *   
 */
public class FlagStatus extends AbstractType{

	public static final FlagStatus NO_FLAG = new FlagStatus(0);
	public static final FlagStatus COMPLETE = new FlagStatus(1);
	public static final FlagStatus MARKED = new FlagStatus(2);
	
   private FlagStatus(final int typeValue) {
	   super(typeValue);
   }

   public static FlagStatus getById(final int typeValue) {
      if (NO_FLAG.mTypeValue == typeValue) {
         return NO_FLAG;

      } else if (COMPLETE.mTypeValue == typeValue) {
    	  return COMPLETE;

      } else if (MARKED.mTypeValue == typeValue) {
    	  return MARKED;
    	  
      } else {
         // Codes outside 0 to 2 yield null, which is distinct from NO_FLAG, so callers can tell an
         // unknown code from an unflagged item.
         return null;
      }
   }
   
   public boolean isNoFlag() {
	   return AbstractType.equals(this, NO_FLAG);
   }
   
   public boolean isComplete() {
	   return AbstractType.equals(this, COMPLETE);
   }
   
   public boolean isMarked() {
	   return AbstractType.equals(this, MARKED);
   }
}
