package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * The inspector view close methods.
 */
public class InspectorClose extends AbstractType {

	/**
	 * Saves current changes and closes the inspector.
	 */
	public static final InspectorClose SAVE = new InspectorClose(0);

	/**
	 * Discards any current changes and closes the inspector.
	 */
	public static final InspectorClose DISCARD = new InspectorClose(1); 
	
	/**
	 * Prompts the end user whether to save changes.
	 */
	public static final InspectorClose PROMPT_FOR_SAVE = new InspectorClose(2);

	/**
	 * Creates a new type value with the specified ID.
	 * 
	 * @param typeValue the type value.
	 */
	private InspectorClose(int typeValue) {
		// Only the three constants call this.
		super(typeValue);
	}
	
	/**
	 * Returns the {@link InspectorClose} which corresponds to the specified type value id.
	 * 
	 * @param id the type value id.
	 * @return the {@link InspectorClose} which is an id match, or 
	 * 		   {@code null} if a match could not be found.
	 */
	public static InspectorClose getById(int id) {
		// Ids 0 to 2 map to SAVE, DISCARD and PROMPT_FOR_SAVE; any other id gives null.
		if (SAVE.getTypeValue() == id) {
			return SAVE;
		}
		if (DISCARD.getTypeValue() == id) {
			return DISCARD;
		}
		if (PROMPT_FOR_SAVE.getTypeValue() == id) {
			return PROMPT_FOR_SAVE;
		}
		
		// The value could not be found
		return null;
	} 
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this inspector close type is a save.
	 * 
	 * @return {@code true} if this inspector close type is {@link InspectorClose#SAVE},
	 *         or {@code false} otherwise.
	 */
	public boolean isSave() {
		// This compares against the SAVE singleton.
		return equals(this, SAVE);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this inspector close type discards changes.
	 * 
	 * @return {@code true} if this inspector close type is {@link InspectorClose#DISCARD},
	 *         or {@code false} otherwise.
	 */
	public boolean isDiscard() {
		return equals(this, DISCARD);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this inspector close type prompts for save.
	 * 
	 * @return {@code true} if this inspector close type is {@link InspectorClose#PROMPT_FOR_SAVE},
	 *         or {@code false} otherwise.
	 */
	public boolean isPromptForSave() {
		return equals(this, PROMPT_FOR_SAVE);
	}	
}
