package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * A display mode for an explorer object.
 */
public class FolderDisplayMode extends AbstractType {

	/**
	 * Normal mode, where all navigation methods can be used and 
	 * the layout is determined by the application.
	 */
	public static final FolderDisplayMode NORMAL = new FolderDisplayMode(0);

	/**
	 * Folder Only mode, where all navigation methods are available 
	 * but the only folder displayed in the explorer is the specified 
	 * folder.
	 */
	public static final FolderDisplayMode FOLDER_ONLY = new FolderDisplayMode(1);
	
	/**
	 * No Navigation mode, where navigation methods such as Back, Forward, 
	 * High, Up are disabled or hidden and the display cannot navigate up 
	 * above the specified folder.
	 */
	public static final FolderDisplayMode NO_NAVIGATION = new FolderDisplayMode(2);

	/**
	 * Creates a new type value with the specified ID.
	 * 
	 * @param typeValue the type value.
	 */
	private FolderDisplayMode(int typeValue) {
		// Only the three constants below call this constructor.
		super(typeValue);
	}
	
	/**
	 * Returns the {@link FolderDisplayMode} which corresponds to the specified type value id.
	 * 
	 * @param id the type value id.
	 * @return the {@link FolderDisplayMode} which is an id match, or 
	 * 		   {@code null} if a match could not be found.
	 */
	public static FolderDisplayMode getById(int id) {
		// The ids 0 to 2 are distinct, so at most one branch matches; any other id gives null.
		if (NORMAL.getTypeValue() == id) {
			return NORMAL;
		}
		if (FOLDER_ONLY.getTypeValue() == id) {
			return FOLDER_ONLY;
		}
		if (NO_NAVIGATION.getTypeValue() == id) {
			return NO_NAVIGATION;
		}
		
		// The value could not be found
		return null;
	} 
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this folder display mode is normal.
	 * 
	 * @return {@code true} if this folder display mode is {@link FolderDisplayMode#NORMAL},
	 *         or {@code false} otherwise.
	 */
	public boolean isNormal() {
		// This compares identity-style against the NORMAL singleton.
		return equals(this, NORMAL);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this folder display mode is folder only.
	 * 
	 * @return {@code true} if this folder display mode is {@link FolderDisplayMode#FOLDER_ONLY},
	 *         or {@code false} otherwise.
	 */
	public boolean isFolderOnly() {
		return equals(this, FOLDER_ONLY);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this folder display mode is no navigation.
	 * 
	 * @return {@code true} if this folder display mode is {@link FolderDisplayMode#NO_NAVIGATION},
	 *         or {@code false} otherwise.
	 */
	public boolean isNoNavigation() {
		return equals(this, NO_NAVIGATION);
	}
}
