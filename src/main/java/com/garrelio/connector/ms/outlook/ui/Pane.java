package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * 
 * Pane.
 * 
 * 
 */
public class Pane extends AbstractType {

	/**
	 * Specifies the Outlook bar
	 */
	public static final Pane OUTLOOK_BAR = new Pane(1);

	/**
	 * Specifies the folder list pane
	 */
	public static final Pane FOLDER_LIST = new Pane(2);

	/**
	 * Specifies the pane that contains
	 * the reading pane and the information bars for alerts and security warnings
	 */
	public static final Pane PREVIEW = new Pane(3);

	/**
	 * Specifies the Navigation Pane
	 */
	public static final Pane NAVIGATION_PANE = new Pane(4);

	/**
	 * Constructor.
	 */
	private Pane(final int value) {
		// Private, so the four constants are the only panes. Their numbers run from 1 to 4, not
		// from 0 as in the other types of this package.
		super(value);
	}

	/**
	 * Gets the pane with the specified number.
	 */
	public static Pane getById(final int value) {

		// Only 1 to 4 match. 0, 5 or any other number returns null.
		Pane pane = null;

		if (OUTLOOK_BAR.mTypeValue == value) {
			pane = OUTLOOK_BAR;
		} else if (FOLDER_LIST.mTypeValue == value) {
			pane = FOLDER_LIST;
		} else if (PREVIEW.mTypeValue == value) {
			pane = PREVIEW;
		} else if (NAVIGATION_PANE.mTypeValue == value) {
			pane = NAVIGATION_PANE;
		}

		return pane;
	}

	public boolean isOutlookBar() {
		return AbstractType.equals(this, OUTLOOK_BAR);
	}

	public boolean isFolderList() {
		return AbstractType.equals(this, FOLDER_LIST);
	}

	public boolean isPreview() {
		return AbstractType.equals(this, PREVIEW);
	}

	public boolean isNavigationPane() {
		return AbstractType.equals(this, NAVIGATION_PANE);
	}

}// end Pane
