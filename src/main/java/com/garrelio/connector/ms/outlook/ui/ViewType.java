package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * 
 * ViewType.
 * Returns a OlViewType constant that represents the type of view that is active.
 * 
 *  
 */
public class ViewType extends AbstractType {
	/**
	 * The view is a table-appearance view.
	 */
	public static final ViewType TABLE_VIEW = new ViewType(0);

	/**
	 * The view is a card-appearance view.
	 */
	public static final ViewType CARD_VIEW = new ViewType(1);

	/**
	 * The view is a calendar-appearance view.
	 */
	public static final ViewType CALENDAR_VIEW = new ViewType(2);

	/**
	 * The view is an icon-appearance view.
	 */
	public static final ViewType ICON_VIEW = new ViewType(3);

	/**
	 * The view is a timeline-appearance view.
	 */
	public static final ViewType TIMELINE_VIEW = new ViewType(4);
	
	/**
	 * Hidden constructor for the ViewType class.
	 */
	private ViewType(int value) {
		// Private, so the five constants numbered 0 to 4 are the only instances.
		// ViewsCollection.add sends the getTypeValue of one of them.
		super(value);
	}

	/**
	 * Gets the type with the specified number
	 */
	public static ViewType getById(int value) {
		// Checks run from 0 to 4. An unmatched value gives null, which View.getViewType returns
		// unchanged.
		ViewType typeToReturn = null;

		if (TABLE_VIEW.mTypeValue == value) {
			typeToReturn = TABLE_VIEW;
		} else if (CARD_VIEW.mTypeValue == value) {
			typeToReturn = CARD_VIEW;
		} else if (CALENDAR_VIEW.mTypeValue == value) {
			typeToReturn = CALENDAR_VIEW;
		} else if (ICON_VIEW.mTypeValue == value) {
			typeToReturn = ICON_VIEW;
		} else if (TIMELINE_VIEW.mTypeValue == value) {
			typeToReturn = TIMELINE_VIEW;
		}
		
		return typeToReturn;
	}

	/**
	 * Returns true if this is the table view type.
	 */
	public boolean isTableView() {
		return AbstractType.equals(this, TABLE_VIEW);
	}
	
	/**
	 * Returns true if this is the card view type.
	 */
	public boolean isCardView() {
		return AbstractType.equals(this, CARD_VIEW);
	}

	/**
	 * Returns true if this is the calendar view type.
	 */
	public boolean isCalendarView() {
		return AbstractType.equals(this, CALENDAR_VIEW);
	}

	/**
	 * Returns true if this is the icon view type.
	 */
	public boolean isIconView() {
		return AbstractType.equals(this, ICON_VIEW);
	}

	/**
	 * Returns true if this is the timeline view type.
	 */
	public boolean isTimelineView() {
		return AbstractType.equals(this, TIMELINE_VIEW);
	}
	
}// end ViewType
