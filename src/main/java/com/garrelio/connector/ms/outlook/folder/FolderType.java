package com.garrelio.connector.ms.outlook.folder;

import com.garrelio.util.AbstractType;

/**
 * A default folder of the session, with Outlook's OlDefaultFolders values.
 */
public class FolderType extends AbstractType {

	/** The Journal folder. */
	public static final FolderType JOURNAL = new FolderType(11);

	/** The Notes folder. */
	public static final FolderType NOTES = new FolderType(12);

	/**
	 * Private, so JOURNAL (11) and NOTES (12) are the only instances; with no getById, values come
	 * only from these constants.
	 */
	private FolderType(final int typeValue) {
		super(typeValue);
	}
}
