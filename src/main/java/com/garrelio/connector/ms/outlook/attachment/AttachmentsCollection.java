package com.garrelio.connector.ms.outlook.attachment;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

import java.io.File;

/**
 * The AttachmentsCollection class represents a collection of all of the non-hidden Attachment objects in a message or post. 
 */
public class AttachmentsCollection {
	/**
	 * Every call in this class goes through this dispatch. It is stored without a check, so a null
	 * dispatch fails only on first use.
	 */
	private Dispatch dispatch = null;

	public AttachmentsCollection(Dispatch dispatch) {
		this.dispatch = dispatch;
	}
	
	/**
	 * Returns the number of attachments in this collection. 
	 * @return number of attachments in this collection.
	 * @throws ComponentObjectModelException
	 */
	public int size() throws ComponentObjectModelException {
		return getCount();
	} 
	
	/**
	 * Returns iterator object for this collection. Preferred way to obtain the whole list of the attachments inside the Outlook item. 
	 * @return iterator object for this collection.
	 * @throws ComponentObjectModelException
	 */
	public AttachmentsIterator iterator() throws ComponentObjectModelException {
		return new AttachmentsIterator(this);
	} 

	
	/**
	 * Adding attachment with default BY_VALUE type.
	 * @param fileName Path to existing file or just file name  
	 * @return new attachment object
	 * @throws ComponentObjectModelException
	 */
	public OutlookAttachment createAttachment(String fileName) throws ComponentObjectModelException {
		// The name is resolved against the JVM working directory before Add sees it. For example,
		// "a.txt" becomes "<user.dir>/a.txt", not a path relative to the host process.
		return add(new File(fileName).getAbsolutePath());
	}
	
	/**
	 * Adding attachment with custom attachment type.
	 * @param fileName Path to existing file or just file name  
	 * @param type Attachemnt type (AttachmentType). Default value is BY_VALUE 
	 * @return new attachment object
	 * @throws ComponentObjectModelException
	 */
	public OutlookAttachment createAttachment(String fileName, AttachmentType type) throws ComponentObjectModelException {
		return add(new File(fileName).getAbsolutePath(), type);
	}
	
	/**
	 * Removes given attachment object from this collection. 
	 * @param att Attachment item to remove.  
	 * @throws ComponentObjectModelException
	 */
	public void removeAttachment(OutlookAttachment att) throws ComponentObjectModelException {
		// The attachment deletes itself. This collection's dispatch is not used, so att is not
		// checked against this collection.
		att.delete();
	}

	/**
	 * Adds a file to the collection of attachments.
	 * @param file
	 * @param displayName
	 * @return
	 */
	public OutlookAttachment addFile(File file, String displayName) throws ComponentObjectModelException {
		return add(file, displayName);
	}

	/**
	 * Adds a file to the collection of attachments. Uses file name as a display name for the new attachment.
	 * @param file
	 * @return
	 */
	public OutlookAttachment addFile(File file) throws ComponentObjectModelException {
		return add(file);
	}
	
	/**
	 * Returns the number of attachments in this collection,
	 * @return
	 */
	public int getCount() {
		// Count is read on every call, so the result reflects attachments added or removed since
		// the last call.
		return dispatch.invokeGetter("Count").getInt();
	}

	/**
	 * Returns an Attachment object by index from the Attachments collection.
	 * @param index
	 * @return
	 */
	public OutlookAttachment getItem(int index) {
		// Callers pass a zero-based index and the increment turns it into the position sent to
		// Item. getItem(0) asks for Item(1), and AttachmentsIterator relies on this by walking 0
		// to count-1.
		index++;
		Dispatch dispatch_Attachment = null;
		// When Item returns no dispatch, the caller gets null rather than an exception.
		if((dispatch_Attachment = dispatch.invokeMethod("Item", new Variant[] {ComUtil.createVariant(dispatch, index)}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	/**
	 * Adds a file to the collection of attachments. Uses file name as a display name for the new attachment.
	 * @param file
	 * @return
	 */
	public OutlookAttachment add(File file) {
		// The display name is the last path segment only. For example, "C:\docs\a.txt" gives
		// "a.txt".
		return add(file, file.getName());
	}

	/**
	 * Adds a file to the collection of attachments.
	 * @param file
	 * @param displayName
	 * @return
	 */
	public OutlookAttachment add(File file, String displayName) {
		// Adding and renaming are two separate calls. The rename is skipped when Add returned no
		// dispatch, and if it fails the attachment stays in the collection under its default name.
		OutlookAttachment att = add(file.getAbsolutePath());
		if (att != null) {
			att.setDisplayName(displayName);
		}
		return att;
	}

	/**
	 * Adds a file to the collection of attachments. Uses file name as the default display name for the new Attachment.
	 * @param fileName
	 * @return
	 */
	protected OutlookAttachment add(String fileName) {
		// Only the file name is sent, so type, position and display name take whatever defaults
		// Add applies.
		Dispatch dispatch_Attachment = null;
		if((dispatch_Attachment = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, fileName)}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	public OutlookAttachment add(OutlookItem item) {
		Dispatch dispatch_Attachment = null;
		// item must be non-null, because its dispatch is read before Add is invoked.
		if((dispatch_Attachment = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, item.getDispatch())}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	/**
	 * Adds a file to the collection. Specifies whether the file represents an OLE object.
	 * @param file
	 * @param type
	 * @return
	 */
	public OutlookAttachment add(File file, AttachmentType type) {
		return add(file.getAbsolutePath(), type);
	}

	/**
	 * Adds a file to the collection. Specifies whether the file represents an OLE object.
	 * @param fileName
	 * @param type
	 * @return
	 */
	protected OutlookAttachment add(String fileName, AttachmentType type) {
		Dispatch dispatch_Attachment = null;
		// The arguments are positional: file, then type value (for example 1 for BY_VALUE). type
		// must be non-null, since getTypeValue is called on it.
		if((dispatch_Attachment = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, fileName), ComUtil.createVariant(dispatch, type.getTypeValue())}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	/**
	 * Adds a new attachment to the attachment collection, and returns a reference to the new attachment.
	 * @param item   The item object.
	 * @param type   One of the enums defined in AttachmentType indicating whether the source is by value, by reference, embedded (an e-mail message) or an OLE document (a Word doc embedded in an e-mail message). Default is Library::AttachmentTypeEnum.attachmentByValue.
	 */
	public OutlookAttachment add(OutlookItem item, AttachmentType type) {
		Dispatch dispatch_Attachment = null;
		if((dispatch_Attachment = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, item.getDispatch()), ComUtil.createVariant(dispatch, type.getTypeValue())}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	/**
	 * Adds a file to the collection. Specifies whether the file represents an OLE object and the position of the attachment in the message text.
	 * @param file The file to be attached; required.
	 * @param type	The type of attachment, as an AttachmentType. Can be one of AttachmentType::EMBEDDEDITEM, AttachmentType::BY_REFERENCE, AttachmentType::BY_VALUE or AttachmentType::OLE; can be omitted.
	 * @param position The position, in bytes, of the character at the beginning of the first line of the attachment icon. The first character is position zero. The default is 1, meaning that the attachment will be placed on its line above the first text.
	 * @return The new attachment.
	 */
	public OutlookAttachment add(File file, AttachmentType type, long position) {
		return add(file.getAbsolutePath(), type, position);
	}

	/**
	 * Adds a file to the collection. Specifies whether the file represents an OLE object and the position of the attachment in the message text.
	 * @param fileName The path and file name of the file to be attached; required.
	 * @param type	The type of attachment, as an AttachmentType. 		   Can be one of AttachmentType::EMBEDDEDITEM, AttachmentType::BY_REFERENCE, AttachmentType::BY_VALUE or AttachmentType::OLE; can be omitted.
	 * @param position The position, in bytes, of the character at the beginning of the first line of the attachment icon. The first character is position zero. The default is 1, meaning that the attachment will be placed on its line above the first text.
	 * @return The new attachment.
	 */
	protected OutlookAttachment add(String fileName, AttachmentType type, long position) {
		Dispatch dispatch_Attachment = null;
		// Position is sent as a long in the third slot, after the type. Reordering the array would
		// shift it into another parameter.
		if((dispatch_Attachment = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, fileName), ComUtil.createVariant(dispatch, type.getTypeValue()), ComUtil.createVariant(dispatch, position)}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	/**
	 * Adds an attachment to the attachment collection.
	 * @param item The item object.
	 * @param type One of the enums defined in AttachmentType indicating whether the source is by value, by reference, embedded (an e-mail message) or an OLE document (a Word doc embedded in an email message). 
	 * 			   Default is Library::AttachmentTypeEnum.attachmentByValue; can be omitted.
	 * @param position The position, in bytes, of the character at the beginning of the first line of the attachment icon. The first character is position zero. 
	 * 		   The default is 1, meaning that the attachment will be placed on its line above the first text; can be omitted.
	 */
	public OutlookAttachment add(OutlookItem item, AttachmentType type, long position) {
		Dispatch dispatch_Attachment = null;
		if((dispatch_Attachment = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, item.getDispatch()), ComUtil.createVariant(dispatch, type.getTypeValue()), ComUtil.createVariant(dispatch, position)}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	/**
	 * Adds a file to a collection. Specifies whether the file represents an OLE object, the position of the attachment in the message text, and the 
	 * display name of the attachment.  Adds a file to a collection. 
	 * Specifies whether the file represents an OLE object, the position of the attachment in the message text, and the display name of the attachment.
	 * @param file		The file to be attached; required.
	 * @param type		The type of attachment, as an AttachmentType. 
	 * 					Can be one of AttachmentType::EMBEDDEDITEM, AttachmentType::BY_REFERENCE, AttachmentType::BY_VALUE or 
	 * 					AttachmentType::OLE; can be omitted.
	 * @param position	The position, in bytes, of the character at the beginning of the first line of the attachment icon. 
	 * 					The first character is position zero. The default is 1, meaning that the attachment will be placed on its line above the first text.
	 * @param displayName The name that appears in the label below the attachment icon. 
	 * 					  The default is the file name specified with the path.
	 */
	public OutlookAttachment add(File file, AttachmentType type, long position, String displayName) {
		return add(file.getAbsolutePath(), type, position, displayName);
	}

	/**
	 * 
	 * Adds a file to a collection. Specifies whether the file represents an OLE object, the position of the attachment in the message text, and the 
	 * display name of the attachment.  Adds a file to a collection. 
	 * Specifies whether the file represents an OLE object, the position of the attachment in the message text, and the display name of the attachment.
	 * @param fileName The path and file name of the file to be attached; required.
	 * @param type	The type of attachment, as an AttachmentType. Can be one of AttachmentType::EMBEDDEDITEM, AttachmentType::BY_REFERENCE, 
	 * 				AttachmentType::BY_VALUE or AttachmentType::OLE; can be omitted.
	 * @param position	The position, in bytes, of the character at the beginning of the first line of the attachment icon. 
	 * 					The first character is position zero. The default is 1, meaning that the attachment will be placed on its line above the first text.
	 * @param displayName The name that appears in the label below the attachment icon. 
	 * 					  The default is the file name specified with the path.
	 * @return
	 */
	protected OutlookAttachment add(String fileName, AttachmentType type, long position, String displayName) {
		Dispatch dispatch_Attachment = null;
		// There are four positional arguments in the order file, type, position, display name.
		// Every overload that sends fewer simply drops them from the end.
		if((dispatch_Attachment = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, fileName), ComUtil.createVariant(dispatch, type.getTypeValue()), ComUtil.createVariant(dispatch, position), ComUtil.createVariant(dispatch, displayName)}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	/**
	 * Adds an attachment to the attachment collection.
	 * @param item	    The item object.
	 * @param type		One of the enums defined in AttachmentType indicating whether the source is by value, by reference, embedded (an e-mail message) or an OLE document (a Word doc embedded in an e-mail message). 
	 * 					Default is Library::AttachmentTypeEnum.attachmentByValue; can be omitted.
	 * @param position	The position, in bytes, of the character at the beginning of the first line of the attachment icon. 
	 * 					The first character is position zero. The default is 1, meaning that the attachment will be placed on its line above the first text; can be omitted.
	 * @param displayName The name that appears in the label below the attachment icon. The default is the file name specified with the path.
	 * @return
	 */
	public OutlookAttachment add(OutlookItem item, AttachmentType type, long position, String displayName) {
		Dispatch dispatch_Attachment = null;
		if((dispatch_Attachment = dispatch.invokeMethod("Add", new Variant[] {ComUtil.createVariant(dispatch, item.getDispatch()), ComUtil.createVariant(dispatch, type.getTypeValue()), ComUtil.createVariant(dispatch, position), ComUtil.createVariant(dispatch, displayName)}).getDispatch())==null) {
			return null;
		}
		OutlookAttachment attachment=new OutlookAttachment(dispatch_Attachment);
		return attachment;
	}

	/**
	 * Deletes an attachment, specified by index number.
	 * @param index
	 */
	public void remove(int index) {
		// This is the same zero-based to one-based shift as getItem, so remove(0) removes Item 1.
		index++;
		dispatch.invokeMethod("Remove", new Variant[] {ComUtil.createVariant(dispatch, index)});
	}
}
