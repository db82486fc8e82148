package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * 
 * WindowState.
 * Returns or sets the window state of a Window object. Returns or sets the window state for the specified object.
 * 
 * 
 */
public class WindowState extends AbstractType {
	/**
	 * The window is maximized.
	 */
	public static final WindowState MAXIMIZED = new WindowState(0);

	/**
	 * The window is minimized.
	 */
	public static final WindowState MINIMIZED = new WindowState(1);

	/**
	 * The window assumes its default state.
	 */
	public static final WindowState NORMAL_WINDOW = new WindowState(2);

	/**
	 * Hidden constructor.
	 */
	private WindowState(int value) {
		// Private, so MAXIMIZED, MINIMIZED and NORMAL_WINDOW are the only instances.
		super(value);
	}

	/**
	 * Gets the type with the specified number
	 */
	public static WindowState getById(int value) {
		// Numbers other than 0, 1 and 2 return null, so a state that matches none of the three has
		// no constant.
		WindowState typeToReturn = null;

		if (MAXIMIZED.mTypeValue == value) {
			typeToReturn = MAXIMIZED;
		} else if (MINIMIZED.mTypeValue == value) {
			typeToReturn = MINIMIZED;
		} else if (NORMAL_WINDOW.mTypeValue == value) {
			typeToReturn = NORMAL_WINDOW;
		}

		return typeToReturn;
	}

	/**
	 * Returns true if this is the maximized window state.
	 */
	public boolean isMaximized() {
		return AbstractType.equals(this, MAXIMIZED);
	}

	/**
	 * Returns true if this is the minimized window state.
	 */
	public boolean isMinimized() {
		return AbstractType.equals(this, MINIMIZED);
	}

	/**
	 * Returns true if this is the normal window state.
	 */
	public boolean isNormalWindow() {
		return AbstractType.equals(this, NORMAL_WINDOW);
	}

}// end WindowState
