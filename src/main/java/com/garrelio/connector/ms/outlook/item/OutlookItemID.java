package com.garrelio.connector.ms.outlook.item;

import java.io.Serializable;

/**
 * Class to uniquely identify and MS Outlook item.
 */
public class OutlookItemID implements Serializable{
	/**
	 * A null entry ID is allowed, but such an ID never equals any ID, not even itself.
	 */
	private String entryId = null;
	
	/**
	 * Constructor.
	 * @param id a string that represent an Outlook item ID
	 */
	public OutlookItemID(String id) {
		this.entryId=id;
	}
	
	/**
	 * @return the item entry ID
	 */
	public String getEntryId() {
		return entryId;
	}

	public boolean equals(Object obj) {
		if(obj instanceof OutlookItemID){
			String otherId=((OutlookItemID)obj).getEntryId();
			if(otherId==null || entryId==null) return false;
			return otherId.equals(entryId);
		}
		return false;
	}

	public int hashCode() {
		return entryId == null ? 0 : entryId.hashCode();
	}
	
	public String toString() {
		// Concatenating with an empty string renders a null ID as "null" instead of throwing.
		return ""+entryId;
	}
}
