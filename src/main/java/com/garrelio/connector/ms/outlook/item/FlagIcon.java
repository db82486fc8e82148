/*
 * Typesafe set of seven follow-up flag colours, from NO_FLAG_ICON at code 0 through RED_FLAG_ICON
 * at code 6. getById converts a raw integer code into the matching shared constant, and each isX
 * predicate compares a value with one constant via AbstractType.equals. A private constructor
 * keeps the declared constants as the only instances.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * 	Specifies the color of the flag that appears when you flag a message for follow-up. 
 *  
 */
public class FlagIcon extends AbstractType{

	/**
	 * The integer given to each constant is the code getById matches. The colours are not in
	 * spectrum order; for example, 3 is green and 6 is red.
	 */
	public static final FlagIcon NO_FLAG_ICON = new FlagIcon(0);
	public static final FlagIcon PURPLE_FLAG_ICON = new FlagIcon(1);
	public static final FlagIcon ORANGE_FLAG_ICON = new FlagIcon(2);
	public static final FlagIcon GREEN_FLAG_ICON = new FlagIcon(3);
	public static final FlagIcon YELLOW_FLAG_ICON = new FlagIcon(4);
	public static final FlagIcon BLUE_FLAG_ICON = new FlagIcon(5);
	public static final FlagIcon RED_FLAG_ICON = new FlagIcon(6);


	
   private FlagIcon(final int typeValue) {
	   super(typeValue);
   }

   
   public static FlagIcon getById(final int typeValue) {
      // Tests the constants one by one; for example, 5 fails the checks for 0 to 4 and returns
      // BLUE_FLAG_ICON.
      if (NO_FLAG_ICON.mTypeValue == typeValue) {
         return NO_FLAG_ICON;

      } else if (PURPLE_FLAG_ICON.mTypeValue == typeValue) {
    	  return PURPLE_FLAG_ICON;

      } else if (ORANGE_FLAG_ICON.mTypeValue == typeValue) {
    	  return ORANGE_FLAG_ICON;
    	  
      } else if (GREEN_FLAG_ICON.mTypeValue == typeValue) {
    	  return GREEN_FLAG_ICON;
    	  
      } else if (YELLOW_FLAG_ICON.mTypeValue == typeValue) {
    	  return YELLOW_FLAG_ICON;
    	  
      } else if (BLUE_FLAG_ICON.mTypeValue == typeValue) {
    	  return BLUE_FLAG_ICON;
    	  
      } else if (RED_FLAG_ICON.mTypeValue == typeValue) {
    	  return RED_FLAG_ICON;
    	  
      } else {
         // Unknown codes give null, not NO_FLAG_ICON, so an unrecognised value stays
         // distinguishable from no flag.
         return null;
      }
   }

   
   public boolean isNoFlagIcon() {
      return AbstractType.equals(this, NO_FLAG_ICON);
   }

   public boolean isPurpleFlagIcon() {
      return AbstractType.equals(this, PURPLE_FLAG_ICON);
   }

   public boolean isOrangeFlagIcon() {
      return AbstractType.equals(this, ORANGE_FLAG_ICON);
   }
   
   
   public boolean isGreenFlagIcon() {
	      return AbstractType.equals(this, GREEN_FLAG_ICON);
	 }
   
   public boolean isYellowFlagIcon() {
	      return AbstractType.equals(this, YELLOW_FLAG_ICON);
	 }
   
   public boolean isBlueFlagIcon() {
	      return AbstractType.equals(this, BLUE_FLAG_ICON);
	 }
   
   public boolean isRedFlagIcon() {
	      return AbstractType.equals(this, RED_FLAG_ICON);
	 }
}
