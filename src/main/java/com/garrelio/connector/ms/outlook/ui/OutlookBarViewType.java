package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * 
 * OutlookBarViewType.
 * 
 * 
 *
 */
public class OutlookBarViewType extends AbstractType {
	/**
	 * Specifies large icons as the view type.
	 */
	public static final OutlookBarViewType LARGE_ICON = new OutlookBarViewType(0);

	/**
	 * Specifies small icons as the view type.
	 */
	public static final OutlookBarViewType SMALL_ICON = new OutlookBarViewType(1);

	/**
	 * Hidden constructor.
	 */
	private OutlookBarViewType(int value) {
		// Private, so LARGE_ICON and SMALL_ICON are the only instances.
		super(value);
	}

	/**
	 * Gets the type with the specified number
	 */
	public static OutlookBarViewType getById(int value) {
		// Only 0 and 1 match. Any other number returns null, so callers mapping a value read from
		// COM must check for null.
		OutlookBarViewType typeToReturn = null;

		if (LARGE_ICON.mTypeValue == value) {
			typeToReturn = LARGE_ICON;
		} else if (SMALL_ICON.mTypeValue == value) {
			typeToReturn = SMALL_ICON;
		}

		return typeToReturn;
	}

	/**
	 * Returns true if this is the large icon view type.
	 */
	public boolean isLargeIcon() {
		return AbstractType.equals(this, LARGE_ICON);
	}

	/**
	 * Returns true if this is the small icon view type.
	 */
	public boolean isSmallIcon() {
		return AbstractType.equals(this, SMALL_ICON);
	}

}// end OutlookBarViewType
