package com.garrelio.connector.ms.outlook.folder;

import java.io.Serializable;

/**
 * Identifies an Outlook folder: its entry ID within the store that holds it.
 */
public class OutlookFolderID implements Serializable {

	/**
	 * Both IDs are plain strings, so the object can be serialized.
	 */
	private String entryId;

	private String storeId;

	/**
	 * @param entryId the folder's entry ID.
	 * @param storeId the store ID of the folder's store.
	 */
	public OutlookFolderID(final String entryId, final String storeId) {
		// Neither ID is checked for null.
		this.entryId = entryId;
		this.storeId = storeId;
	}

	/**
	 * @return the store ID of the folder's store.
	 */
	public String getStoreId() {
		return this.storeId;
	}
}
