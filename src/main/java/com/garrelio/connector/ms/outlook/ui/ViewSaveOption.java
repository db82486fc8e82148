package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * 
 * ViewSaveOption.
 * The SaveOption property returns or sets a ViewSaveOption value that specifies the manner in which to save a View object.
 * 
 * 
 */
public class ViewSaveOption extends AbstractType {

	/**
	 * Saves the View object in the current folder for all users. The View object is not available to other folders of the same type.
	 */
	public static final ViewSaveOption THIS_FOLDER_EVERYONE = new ViewSaveOption(0);

	/**
	 * Saves the View object in the current folder for the current user.
	 * The View object is not available to any other users or folders.
	 */
	public static final ViewSaveOption THIS_FOLDER_ONLY_ME = new ViewSaveOption(1);

	/**
	 * Saves the View object for all folders of this type and available to all users.
	 */
	public static final ViewSaveOption ALL_FOLDERS_OF_TYPE = new ViewSaveOption(2);

	/**
	 * Hidden constructor.
	 */
	private ViewSaveOption(int value) {
		// Private, so the three constants are the only instances. Their getTypeValue is what
		// View.copy and ViewsCollection.add send to COM.
		super(value);
	}

	/**
	 * Gets the type with the specified number
	 */
	public static ViewSaveOption getById(int value) {
		// Maps 0, 1 and 2 back to the constants. Any other number, including one read by
		// View.getSaveOption, gives null.
		ViewSaveOption typeToReturn = null;

		if (THIS_FOLDER_EVERYONE.mTypeValue == value) {
			typeToReturn = THIS_FOLDER_EVERYONE;
		} else if (THIS_FOLDER_ONLY_ME.mTypeValue == value) {
			typeToReturn = THIS_FOLDER_ONLY_ME;
		} else if (ALL_FOLDERS_OF_TYPE.mTypeValue == value) {
			typeToReturn = ALL_FOLDERS_OF_TYPE;
		}

		return typeToReturn;
	}

	/**
	 * Returns true if this is the "this folder, everyone" save option.
	 */
	public boolean isThisFolderEveryone() {
		return AbstractType.equals(this, THIS_FOLDER_EVERYONE);
	}

	/**
	 * Returns true if this is the "this folder, only me" save option.
	 */
	public boolean isThisFolderOnlyMe() {
		return AbstractType.equals(this, THIS_FOLDER_ONLY_ME);
	}

	/**
	 * Returns true if this is the "all folders of type" save option.
	 */
	public boolean isAllFoldersOfType() {
		return AbstractType.equals(this, ALL_FOLDERS_OF_TYPE);
	}

}// end ViewSaveOption
