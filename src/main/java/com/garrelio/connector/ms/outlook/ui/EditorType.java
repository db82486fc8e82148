package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * An Item object's editor type.
 */
public class EditorType extends AbstractType {

	/**
	 * Plain text format.
	 */
	public static final EditorType TEXT = new EditorType(1);

	/**
	 * HTML format.
	 */
	public static final EditorType HTML = new EditorType(2);

	/**
	 * Rich text format.
	 */
	public static final EditorType RTF = new EditorType(3);

	/**
	 * Microsoft Word.
	 */
	public static final EditorType WORD = new EditorType(4);

	/**
	 * Creates a new type value with the specified ID.
	 * 
	 * @param typeValue the type value.
	 */
	private EditorType(int typeValue) {
		// Instances are only created here through the constants, so each editor type exists
		// exactly once per class loader.
		super(typeValue);
	}
	
	/**
	 * Returns the {@link EditorType} which corresponds to the specified type value id.
	 * 
	 * @param id the type value id.
	 * @return the {@link EditorType} which is an id match, or 
	 * 		   {@code null} if a match could not be found.
	 */
	public static EditorType getById(int id) {
		// The values are checked in declaration order, and the first match wins; the ids 1 to 4
		// are distinct, so at most one can match.
		if (TEXT.getTypeValue() == id) {
			return TEXT;
		}
		if (HTML.getTypeValue() == id) {
			return HTML;
		}
		if (RTF.getTypeValue() == id) {
			return RTF;
		}
		if (WORD.getTypeValue() == id) {
			return WORD;
		}
		
		// The value could not be found
		return null;
	} 
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this editor type is plain text.
	 * 
	 * @return {@code true} if this editor type is {@link EditorType#TEXT},
	 *         or {@code false} otherwise.
	 */
	public boolean isText() {
		// This compares against the TEXT singleton; it relies on the private constructor keeping
		// the constants unique.
		return equals(this, TEXT);
	}

	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this editor type is HTML.
	 * 
	 * @return {@code true} if this editor type is {@link EditorType#HTML},
	 *         or {@code false} otherwise.
	 */
	public boolean isHTML() {
		return equals(this, HTML);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this editor type is RTF.
	 * 
	 * @return {@code true} if this editor type is {@link EditorType#RTF},
	 *         or {@code false} otherwise.
	 */
	public boolean isRTF() {
		return equals(this, RTF);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this editor type is a WORD document.
	 * 
	 * @return {@code true} if this editor type is {@link EditorType#WORD},
	 *         or {@code false} otherwise.
	 */
	public boolean isWord() {
		return equals(this, WORD);
	}
}
