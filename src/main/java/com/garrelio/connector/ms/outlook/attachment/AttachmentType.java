package com.garrelio.connector.ms.outlook.attachment;

import com.garrelio.util.AbstractType;

/**
 * The AttachmentType class represents a type of attachment created by the Add method. 
 *
 */
public class AttachmentType extends AbstractType {
	
	/**
	 * Attaches a copy of the original item. The recipient will be able to open this copy, 
	 * but the copy will not be synchronized with the original item. This is the default value if 
	 * the attType argument isn't specified.
	 */
	public static final AttachmentType BY_VALUE = new AttachmentType(1);
	
	/**
	 * Attaches an icon that represents the item being attached. 
	 * The recipient will be able to double-click the icon to view the item.
	 */
	public static final AttachmentType BY_REFERENCE = new AttachmentType(4);
	
	/**
	 * Attaches an embedded message, such as an e-mail message (.msg), 
	 * contact (.vcf), or appointment item (.ics).
	 */
	public static final AttachmentType EMBEDDEDITEM = new AttachmentType(5);
	
	/**
	 * Creates an empty OLE attachment. If you specify the FileName argument, the attachment represents an existing file; 
	 * otherwise, include the DisplayName argument to specify a name for the new attachment.
	 */
	public static final AttachmentType OLE = new AttachmentType(6);
	
	/**
	 * The constructor is private, so the four constants below are the only instances, and getById
	 * can hand back the shared constant for a value.
	 */
	private AttachmentType(int type) {
		super(type);
	}
	
	/**
	 * Get AttachmentType instance by it's id.
	 * @param id Attachment type Id
	 * @return AttachmentType instance for given Id. If such type does not exist returns null. 
	 */
	public static AttachmentType getById(int id) {
	// This is a linear match on the raw value. Any id other than 1, 4, 5 or 6 returns null, so
	// OutlookAttachment.getType can yield null for a type not listed here.
	if (BY_VALUE.mTypeValue == id) {
		return BY_VALUE;
	} else if (BY_REFERENCE.mTypeValue == id) {
		return BY_REFERENCE;
	} else if (EMBEDDEDITEM.mTypeValue == id) {
		return EMBEDDEDITEM;
	} else if (OLE.mTypeValue == id) {
		return OLE;
	}
	return null;
	}

	/**
	 * Checks if this type is BYVALUE type. 
	 * @return true if this is BYVALUE type false otherwise.
	 */
	public boolean isByValue() {
		return(AbstractType.equals(this, BY_VALUE));
	}
	/**
	 * Checks if this type is BYREFERENCE type. 
	 * @return true if this is BYREFERENCE type false otherwise.
	 */
	public boolean isByReference() {
		return(AbstractType.equals(this, BY_REFERENCE));
	}
	
	/**
	 * Checks if this type is EMBEDDEDITEM type. 
	 * @return true if this is EMBEDDEDITEM type false otherwise.
	 */
	public boolean isEmbeddeditem() {
		return(AbstractType.equals(this, EMBEDDEDITEM));
	}
	
	/**
	 * Checks if this type is OLE type. 
	 * @return true if this is OLE type false otherwise.
	 */
	public boolean isOLE() {
		return(AbstractType.equals(this, OLE));
	}
}
