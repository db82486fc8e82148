package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * A registry for a form.
 */
public class FormRegistry extends AbstractType {

	/**
	 * Retrieves or saves a form to the default registry location.
	 */
	public static final FormRegistry DEFAULT_REGISTRY = new FormRegistry(0);

	/**
	 * Retrieves or saves a form to the HKEY_CURRENT_USER branch of the registry.
	 */
	public static final FormRegistry PERSONAL_REGISTRY = new FormRegistry(2);
	
	/**
	 * Retrieves or saves a form to the folder's Properties dialog box.
	 */
	public static final FormRegistry FOLDER_REGISTRY = new FormRegistry(3);
	
	/**
	 * Retrieves or saves a form to the HKEY_LOCAL_MACHINE branch (if permission is granted).
	 */
	public static final FormRegistry ORGANIZATION_REGISTRY = new FormRegistry(4);
	
	/**
	 * Creates a new type value with the specified ID.
	 * 
	 * @param typeValue the type value.
	 */
	private FormRegistry(int typeValue) {
		// Only the four constants call this; the ids 0, 2, 3 and 4 are not contiguous, so 1 has no
		// constant.
		super(typeValue);
	}
	
	/**
	 * Returns the {@link FormRegistry} which corresponds to the specified type value id.
	 * 
	 * @param id the type value id.
	 * @return the {@link FormRegistry} which is an id match, or 
	 * 		   {@code null} if a match could not be found.
	 */
	public static FormRegistry getById(int id) {
		// An id of 1, or any id outside the four constants, falls through to null.
		if (DEFAULT_REGISTRY.getTypeValue() == id) {
			return DEFAULT_REGISTRY;
		}
		if (PERSONAL_REGISTRY.getTypeValue() == id) {
			return PERSONAL_REGISTRY;
		}
		if (FOLDER_REGISTRY.getTypeValue() == id) {
			return FOLDER_REGISTRY;
		}
		if (ORGANIZATION_REGISTRY.getTypeValue() == id) {
			return ORGANIZATION_REGISTRY;
		}
		
		// The value could not be found
		return null;
	} 
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this form registry is the default registry.
	 * 
	 * @return {@code true} if this form registry is {@link FormRegistry#DEFAULT_REGISTRY},
	 *         or {@code false} otherwise.
	 */
	public boolean isDefaultRegistry() {
		// This checks against the DEFAULT_REGISTRY singleton.
		return equals(this, DEFAULT_REGISTRY);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this form registry is personal registry.
	 * 
	 * @return {@code true} if this form registry is {@link FormRegistry#PERSONAL_REGISTRY},
	 *         or {@code false} otherwise.
	 */
	public boolean isPersonalRegistry() {
		return equals(this, PERSONAL_REGISTRY);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this form registry is folder registry.
	 * 
	 * @return {@code true} if this form registry is {@link FormRegistry#FOLDER_REGISTRY},
	 *         or {@code false} otherwise.
	 */
	public boolean isFolderRegistry() {
		return equals(this, FOLDER_REGISTRY);
	}
	
	/**
	 * Convenience method, which returns a boolean, indicating
	 * whether this form registry is an organization registry.
	 * 
	 * @return {@code true} if this form registry is {@link FormRegistry#ORGANIZATION_REGISTRY},
	 *         or {@code false} otherwise.
	 */
	public boolean isOrganizationRegistry() {
		return equals(this, ORGANIZATION_REGISTRY);
	}
}
