package com.garrelio.connector.com;

/**
 * Interface representing the MAPIProp interface whose methods
 * work for all objects in Messaging API® (MAPI)
 */
public interface MapiProp {

	/**
	 * Returns the ID of a named property
	 * but does not create it if it does not exist.
	 */
	public int hasIdOfName(String propertyName);

	/**
	 * Returns the ID of a property specified by a GUID
	 * and an id but does not create it if it does not exist.
	 */
	public int hasIdOfName(byte[] guid, int id);

	/**
	 * Returns the ID of a named property. If the property
	 * does not exist, a property tag is automatically created.
	 */
	public int getIdFromName(String propertyName);

	/**
	 * Returns the ID of a property specified by a GUID
	 * and an id. If the property does not exist, a property
	 * tag is automatically created.
	 */
    public int getIdFromName(byte[] guid, int id);

    /**
     * Maps a property id back to its name. This is the reverse of getIdFromName.
     */
    public String getNameFromId(int propertyId);

	/**
	 * Sets the {@link MapiPropertyValue} object for a MAPI property tag.
	 */
	public void setProperty(int propertyId, MapiPropertyValue value);

	/**
	 * Retrieves the MapiPropertyValue object for a
	 * MAPI property tag. When you are done using it,
	 * call its {@link MapiPropertyValue#dispose()} method to release the object.
	 */
	public MapiPropertyValue getProperty(int propertyId);

	/**
	 * Deletes a property.
	 */
	public void deleteProperty(int propertyId);

	/**
	 * Saves modified property values.
	 */
	public void saveChanges(long flags);

	/**
	 * Disposes the interface.
	 */
	public void dispose();
}
