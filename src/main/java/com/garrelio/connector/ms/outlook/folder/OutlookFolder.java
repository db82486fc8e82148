package com.garrelio.connector.ms.outlook.folder;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.ItemsCollection;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

/**
 * An Outlook folder (MAPIFolder) and the items it holds.
 */
public class OutlookFolder {

	// The Dispatch of the MAPIFolder
	private Dispatch mDispatch;

	/**
	 * @param dispatch the Dispatch of the folder.
	 */
	public OutlookFolder(final Dispatch dispatch) {
		this.mDispatch = dispatch;
	}

	/**
	 * @return the Dispatch of the folder.
	 */
	public Dispatch getDispatch() {
		return this.mDispatch;
	}

	/**
	 * @return the items of the folder.
	 */
	public ItemsCollection getItems() {
		// Each call reads Items again and returns a new ItemsCollection; nothing is cached.
		return new ItemsCollection(this, this.mDispatch.invokeGetter("Items").getDispatch());
	}

	/**
	 * Creates a new item of the given type in the folder; it is stored there once saved.
	 *
	 * @param type the type of the item.
	 * @return the new item.
	 * @throws ComponentObjectModelException on failure.
	 */
	public OutlookItem createItem(final ItemType type) throws ComponentObjectModelException {
		// Goes through a fresh getItems each time.
		return getItems().createNew(type);
	}

	/**
	 * @return the ID of the folder.
	 */
	public OutlookFolderID getFolderId() {
		// The entry ID alone is not enough; it is paired with the ID of the store that holds the
		// folder. This takes two getter calls.
		return new OutlookFolderID(this.mDispatch.invokeGetter("EntryID").getString(),
				this.mDispatch.invokeGetter("StoreID").getString());
	}
}
