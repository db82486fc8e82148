package com.garrelio.connector.ms.outlook.attachment;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiManager;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.Mapi;

import java.io.File;

/**
 * The Attachment class represents an attachment.
 * 
 */
public class OutlookAttachment {
	
	private Dispatch dispatch;
	/**
	 * This is created lazily on the first MAPI property read and released by dispose.
	 */
	private MapiProp mapiProp = null;
	
	public OutlookAttachment(Dispatch dispatch) {
		this.dispatch = dispatch;
	}
	
	public Dispatch getDispatch() {
		return(dispatch);
	}
	
	/**
	 * Gets name of the attachemnt.
	 * @return Returns or sets the Display name of the Attachment
	 */
	public String getDisplayName() {
		return dispatch.invokeGetter("DisplayName").getString();
	}
	
	/**
	 * Sets name of the attachemnt.
	 * Returns or sets the Display name of the Attachment
	 */
	public void setDisplayName(String name) {
		dispatch.invokeSetter("DisplayName", ComUtil.createVariant(dispatch, name));
	}

	
	/**
	 * Returns a String containing the file name of this Attachment.
	 * @return
	 */
	public String getFileName() {
		return dispatch.invokeGetter("FileName").getString();
	}
	
	
	/**
	 * Returns an int representing the relative position of the attachment in the message.
	 * @return
	 */
	public int getIndex() {
		return dispatch.invokeGetter("Index").getInt();
	}
	
	
	/**
	 * Returns a String containing the path name of this Attachment.
	 * @return
	 */
	public String getPathName() {
		return dispatch.invokeGetter("PathName").getString();
	}
	
	
	/**
	 * Gets or sets an integer that represents the position of the Attachment within the message body.
	 * @return Returns or sets an integer that represents the position of the Attachment within the message body. 
	 * Read/write or read-only depending on the location of the Attachment. 
	 * OlPositionInBody constant if position is in body, FALSE if position is in the Rich Text attachment of this object.
	 */
	public int getPosition() {
		return dispatch.invokeGetter("Position").getInt();
	}
	
	/**
	 * Sets an integer that represents the position of the Attachment within the message body.
	 */
	public void setPosition(int position) {
		dispatch.invokeSetter("Position", ComUtil.createVariant(dispatch, position));
	}
	
	
	/**
	 * Returns the AttachmentType of the attachment, as defined in the AttachmentType enumeration. 
	 * @return
	 */
	public AttachmentType getType() {
		// getById returns null for type values outside AttachmentType's constants, so this may
		// return null.
		return(AttachmentType.getById(dispatch.invokeGetter("Type").getAsInt()));
	}
	
	/**
	 * Delete this attachment.
	 */
	public void delete() {
		dispatch.invokeMethod("Delete");
	}
	
	/**
	 * Saves an embedded Attachment object to the specified path and file name. 
	 * @param file
	 */
	public void saveAsFile(File file) {
		saveAsFile(file.getAbsolutePath());
	}
	
	/**
	 * Saves an embedded Attachment object to the specified path and file name. 
	 * @param fileName
	 */
	protected void saveAsFile(String fileName) {
		dispatch.invokeMethod("SaveAsFile", new Variant[] {ComUtil.createVariant(dispatch, fileName)});
	}
	
	/**
	 * Release resources and dispose native internal object
	 */
	public void dispose() {
		// The MapiProp is released before the dispatch and then cleared, so a second dispose does
		// not release it again.
		if(this.mapiProp != null) {
			this.mapiProp.dispose();
			this.mapiProp = null;
		}
		if(dispatch != null) {
			dispatch.dispose();
		}
	}
	
	/**
	 * Obtain a MapiProp instance to batch read multiple attachment properties at one call.
	 */
	private MapiProp getMapiProperties() {
		if(mapiProp == null) {
			// A null result is not cached, so the next property read tries to obtain it again.
			mapiProp = Mapi.getMapiProp(this);		
		}
		return(mapiProp);
	}
	
	/**
	 * Get a string property from a mapiProp instance.
	 */
	private String getStringProperty(MapiProp mapiProp, int tag) {
		// A tag of 0 is skipped and yields null.
		if(tag != 0) {
			// The upper 16 bits (property id) are kept and the lower 16 replaced by PT_STRING8
			// (0x1e). For example, 0x3712001E & 0xffff0000 = 0x37120000, then | 0x1e = 0x3712001E.
			tag &= 0xffff0000; 	// Clear the property type
			tag |= MapiManager.PT_STRING8;		// Property 'String'
			MapiPropertyValue propContentId = mapiProp.getProperty(tag);
			if(propContentId != null) {
				return(propContentId.getString());
			}
		}
		return(null);
	}
	
	private String getStringProperty(int typeTag) {
		MapiProp mapiProp = getMapiProperties();
		if(mapiProp == null) {
			return(null);
		}
		return(getStringProperty(mapiProp, typeTag));
	}


	/**
	 * Returns the Mime Content Id
	 * @return
	 */
	public String getContentId() {
		// This returns null when no MapiProp is available or the property is absent.
		return getStringProperty(0x3712001E); 
	}
}
