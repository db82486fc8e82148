package com.garrelio.connector.ms.outlook.contact;

import com.garrelio.util.AbstractType;

/**
 * Indicates the color to use for the flag on a mail item.
 *
 */
public class FollowUpStatus extends AbstractType {

	/**
	 * No flag on the item.
	 */
	public static final FollowUpStatus NO_FLAG   = new FollowUpStatus(0);
	
	/**
	 * White flag on the item.
	 */
	public static final FollowUpStatus WHITE_FLAG   = new FollowUpStatus(1);
	
	/**
	 * Flag to indicate that an action is required.
	 */
	public static final FollowUpStatus RED_FLAG   = new FollowUpStatus(2);
	
	/**
	 * The constructor is private, so the three constants are the only instances and getById
	 * returns them directly.
	 */
	private FollowUpStatus(int type) {
		super(type);
	}
	
	/**
	 * Get FollowUpStatus instance by it's id.
	 * @param id FollowUpStatus Id
	 * @return FollowUpStatus instance for given Id. If such type does not exist returns null. 
	 */
	public static FollowUpStatus getById(int id) {
		// Only 0, 1 and 2 are recognised. Any other value, such as a status not listed here,
		// returns null, so callers must handle a null result.
		if (NO_FLAG.mTypeValue == id) {
			return NO_FLAG;
		} else if (WHITE_FLAG.mTypeValue == id) {
			return WHITE_FLAG;
		} else if (RED_FLAG.mTypeValue == id) {
			return RED_FLAG;
		} else {
			return null;
		}
	}

	/**
	 * Checks if this is the no flag status. 
	 * @return true if this item is marked with a No Flag. Otherwise FALSE.
	 */
	public boolean isNoFlag() {
		// This compares against the NO_FLAG constant, so a null returned by getById never reaches
		// this method as this.
		return (AbstractType.equals(this, NO_FLAG)); 
	}
	
	/**
	 * Checks if this is the white flag status. 
	 * @return true if the item is marked with a White Flag. Otherwise FALSE.
	 */
	public boolean isWhiteFlag() {
		return (AbstractType.equals(this, WHITE_FLAG)); 
	}

	/**
	 * Checks if this is the red flag status. 
	 * @return true if the item is marked with a Red Flag. Otherwise FALSE.
	 */
	public boolean isRedFlag() {
		return (AbstractType.equals(this, RED_FLAG)); 
	}
}
