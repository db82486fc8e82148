package com.garrelio.connector.ms.outlook.note;

import com.garrelio.util.AbstractType;

/**
 * Types of Note Color.
 */
public class NoteColor extends AbstractType {

	/**
	 * The constructor is private, so the five constants below are the only instances and identity
	 * comparison against them holds.
	 */
	private NoteColor(int aTypeValue) {
		super(aTypeValue);
	}

	/**
	 * This type represents a note that has the blue color.
	 */
	public static final NoteColor BLUE = new NoteColor(0);

	/**
	 * This type represents a note that has the green color.
	 */
	public static final NoteColor GREEN = new NoteColor(1);

	/**
	 * This type represents a note that has the pink color.
	 */
	public static final NoteColor PINK = new NoteColor(2);

	/**
	 * This type represents a note that has the yellow color.
	 */
	public static final NoteColor YELLOW = new NoteColor(3);

	/**
	 * This type represents a note that has the white color.
	 */
	public static final NoteColor WHITE = new NoteColor(4);

	/**
	 * Returns an enumeration object that represents the note color
	 * identified by the specified identifier.
	 * 
	 * @param aTypeValue
	 *            The identifier of the color represented by this
	 *            enumeration object.
	 * 
	 * @return An enumeration object that represents the color, or null if the
	 *         identifier is unknown.
	 */
	public static NoteColor getById(int aTypeValue) {
		// Identifiers 0 to 4 are checked one by one; any other value from the native layer, such
		// as 5 or -1, falls through to the null return, so callers of getById must handle null.
		if (BLUE.getTypeValue() == aTypeValue) {
			return BLUE;
		}

		if (GREEN.getTypeValue() == aTypeValue) {
			return GREEN;
		}

		if (PINK.getTypeValue() == aTypeValue) {
			return PINK;
		}

		if (YELLOW.getTypeValue() == aTypeValue) {
			return YELLOW;
		}

		if (WHITE.getTypeValue() == aTypeValue) {
			return WHITE;
		}

		// Reached only for identifiers that match none of the five constants.
		return null;
	}

	/**
	 * Checks whether this enumeration object corresponds to BLUE item.
	 * 
	 * @return TRUE if this enumeration object corresponds to BLUE item, FALSE
	 *         otherwise.
	 */
	public boolean isBlue() {
		// Compares through AbstractType rather than a plain reference check, so the result follows
		// whatever equality AbstractType defines for type values.
		return AbstractType.equals(this, BLUE);
	}

	/**
	 * Checks whether this enumeration object corresponds to GREEN item.
	 * 
	 * @return TRUE if this enumeration object corresponds to GREEN item, FALSE
	 *         otherwise.
	 */
	public boolean isGreen() {
		return AbstractType.equals(this, GREEN);
	}

	/**
	 * Checks whether this enumeration object corresponds to PINK item.
	 * 
	 * @return TRUE if this enumeration object corresponds to PINK item, FALSE
	 *         otherwise.
	 */
	public boolean isPink() {
		return AbstractType.equals(this, PINK);
	}

	/**
	 * Checks whether this enumeration object corresponds to YELLOW item.
	 * 
	 * @return TRUE if this enumeration object corresponds to YELLOW item, FALSE
	 *         otherwise.
	 */
	public boolean isYellow() {
		return AbstractType.equals(this, YELLOW);
	}

	/**
	 * Checks whether this enumeration object corresponds to WHITE item.
	 * 
	 * @return TRUE if this enumeration object corresponds to WHITE item, FALSE
	 *         otherwise.
	 */
	public boolean isWhite() {
		return AbstractType.equals(this, WHITE);
	}
}
