package com.garrelio.connector.ms.outlook.attachment;

import java.io.File;

/**
 * Supported by Outlook entities, capable of storing the list of attachments. 
 *
 */
public interface IAttachmentsContainer {

	/**
	 * Gets attachments associated with the item.
	 * @return Attachments associated with the item.
	 */
	public AttachmentsCollection getAttachments();
	/**
	 * Adds new attachment to the item.
	 * @param file Path to the local file. 
	 * @param type Attachment type
	 * @return New attachment instance.
	 */
	public OutlookAttachment createAttachment(File file, AttachmentType type);
	/**
	 * Returns number of attachments of the item.
	 * @return Number of attachments of the item.
	 */
	public int getAttachmentsCount(); 
	
}
