package com.garrelio.connector.ms.outlook.contact;

import com.garrelio.util.AbstractType;

/**
 * Represents the type of the mailing address for the contact.
 *
 */
public class MailingAddressType extends AbstractType {

	/**
	 * The contact has no mailing address.
	 */
	public static final MailingAddressType NONE   = new MailingAddressType(0);
	
	/**
	 * The contact has a home mailing address.
	 */
	public static final MailingAddressType HOME   = new MailingAddressType(1);
	
	/**
	 * The contact has a business mailing address.
	 */
	public static final MailingAddressType BUSINESS   = new MailingAddressType(2);
	
	/**
	 * The contact has an other mailing address.
	 */
	public static final MailingAddressType OTHER   = new MailingAddressType(3);
	
	/**
	 * The constructor is private, so the four constants are the only instances and getById returns
	 * the shared constant for a value.
	 */
	private MailingAddressType(int type) {
		super(type);
	}
	
	/**
	 * Get MailingAddressType instance by it's id.
	 * @param id MailingAddressType Id
	 * @return MailingAddressType instance for given Id. If such type does not exist returns null. 
	 */
	public static MailingAddressType getById(int id) {
		// Only 0 to 3 are recognised. Any other value returns null rather than an instance, so
		// callers reading a raw value must check for null before calling isNone or the other
		// checks.
		if (NONE.mTypeValue == id) {
			return NONE;
		} else if (HOME.mTypeValue == id) {
			return HOME;
		} else if (BUSINESS.mTypeValue == id) {
			return BUSINESS;
		} else if (OTHER.mTypeValue == id) {
			return OTHER;
		} else {
			return null;
		}
	}
	
	/**
	 * Checks if this is no address type. 
	 * @return true if this type is no address, false otherwise.
	 */
	public boolean isNone() {
		// NONE has value 0, so a raw value of 0 maps to this constant and not to null.
		return (AbstractType.equals(this, NONE)); 
	}
	
	/**
	 * Checks if this is home address.  
	 * @return true if the address is home address, false otherwise.
	 */
	public boolean isHome() {
		return (AbstractType.equals(this, HOME)); 
	}

	/**
	 * Checks if this is business address.  
	 * @return true if this type is registered as business address, false otherwise.
	 */
	public boolean isBusiness() {
		return (AbstractType.equals(this, BUSINESS)); 
	}

	/**
	 * Checks if this is other address.  
	 * @return true if this address is other address, false otherwise.
	 */
	public boolean isOther() {
		return (AbstractType.equals(this, OTHER)); 
	}

 }
