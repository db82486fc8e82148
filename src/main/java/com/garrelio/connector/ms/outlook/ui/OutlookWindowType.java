package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * 
 * OutlookWindowType.
 * 
 * 
 */
public class OutlookWindowType extends AbstractType {
	/**
	 * Specifies an Explorer object as the window type.
	 */
	public static final OutlookWindowType EXPLORER = new OutlookWindowType(0);

	/**
	 * Specifies an Inspector object as the window type.
	 */
	public static final OutlookWindowType INSPECTOR = new OutlookWindowType(1);

	/**
	 * Hidden constructor.
	 */
	private OutlookWindowType(int value) {
		// Private, so EXPLORER and INSPECTOR are the only instances.
		super(value);
	}

	/**
	 * Gets the type with the specified number
	 */
	public static OutlookWindowType getById(int value) {
		// Values other than 0 and 1 map to null. Callers must check the result before calling
		// isExplorer or isInspector on it.
		OutlookWindowType typeToReturn = null;

		if (EXPLORER.mTypeValue == value) {
			typeToReturn = EXPLORER;
		} else if (INSPECTOR.mTypeValue == value) {
			typeToReturn = INSPECTOR;
		}

		return typeToReturn;
	}

	/**
	 * Returns true if this is the Explorer window type.
	 */
	public boolean isExplorer() {
		return AbstractType.equals(this, EXPLORER);
	}

	/**
	 * Returns true if this is the Inspector window type.
	 */
	public boolean isInspector() {
		return AbstractType.equals(this, INSPECTOR);
	}

}// end OutlookWindowType
