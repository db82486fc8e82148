package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiManager;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.distlist.OutlookDistributionList;
import com.garrelio.connector.ms.outlook.document.OutlookDocument;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.journal.OutlookJournal;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.mail.OutlookReport;
import com.garrelio.connector.ms.outlook.meeting.OutlookMeeting;
import com.garrelio.connector.ms.outlook.note.OutlookNote;
import com.garrelio.connector.ms.outlook.post.OutlookPost;
import com.garrelio.connector.ms.outlook.remote.OutlookRemoteItem;
import com.garrelio.connector.ms.outlook.task.OutlookTask;
import com.garrelio.connector.ms.outlook.task.OutlookTaskRequest;
import com.garrelio.connector.ms.outlook.util.Mapi;
import com.garrelio.connector.ms.outlook.util.ObjectClass;

import java.util.Date;

/**
 * Base class for all Outlook items.
 * To create an instance of the correct sub-class use the {@link #create(Dispatch)}
 * factory method.
 */
public abstract class OutlookItem {
	// The Dispatch associated to this object
	protected Dispatch mDispatch;

	// the cached outlook item ID
	private OutlookItemID itemId = null;

	// MapiProp object is stored and reused to speed up access to MAPI properties.
	// This object has to be disposed to release system resources.
	private MapiProp mapiProp = null;

	/**
	 * Factory method that will return the correct Outlook item according to
	 * the docucument type. By default a {@link DefaultOutlookItem} is instanciated.
	 * @param dispatch
	 * @return instance of a OutlookItem object
	 */
	public static OutlookItem create(final Dispatch dispatch){
		// A null dispatch gives back null rather than an item, so an absent COM result passes
		// straight through to the caller.
		if(dispatch == null){
			return null;
		}
		// The item's "Class" property picks the subclass; it is compared against the ObjectClass
		// constants in order and the first match wins.
		final int classType = dispatch.invokeGetter("Class").getInt();
		if(classType == ObjectClass.APPOINTMENT.getTypeValue()){
			return new OutlookAppointment(dispatch);
		}
		if(classType == ObjectClass.CONTACT.getTypeValue()){
			return new OutlookContact(dispatch);
		}
		if(classType == ObjectClass.JOURNAL.getTypeValue()){
			return new OutlookJournal(dispatch);
		}
		if(classType == ObjectClass.MAIL.getTypeValue()){
			return new OutlookMail(dispatch);
		}
		// Meeting requests, cancellations and the three response kinds all share one wrapper
		// class, OutlookMeeting.
		if(classType == ObjectClass.MEETING_REQUEST.getTypeValue()){
			return new OutlookMeeting(dispatch);
		}
		if(classType == ObjectClass.MEETING_CANCELLATION.getTypeValue()){
			return new OutlookMeeting(dispatch);
		}
		if(classType == ObjectClass.MEETING_RESPONSE_NEGATIVE.getTypeValue()){
			return new OutlookMeeting(dispatch);
		}
		if(classType == ObjectClass.MEETING_RESPONSE_POSITIVE.getTypeValue()){
			return new OutlookMeeting(dispatch);
		}
		if(classType == ObjectClass.MEETING_RESPONSE_TENTATIVE.getTypeValue()){
			return new OutlookMeeting(dispatch);
		}
		if(classType == ObjectClass.NOTE.getTypeValue()){
			return new OutlookNote(dispatch);
		}
		if(classType == ObjectClass.POST.getTypeValue()){
			return new OutlookPost(dispatch);
		}
		if(classType == ObjectClass.TASK.getTypeValue()){
			return new OutlookTask(dispatch);
		}
		if(classType == ObjectClass.DOCUMENT.getTypeValue()){
			return new OutlookDocument(dispatch);
		}
		if(classType == ObjectClass.REMOTE.getTypeValue()){
			return new OutlookRemoteItem(dispatch);
		}
		if(classType == ObjectClass.REPORT.getTypeValue()){
			return new OutlookReport(dispatch);
		}
		if(classType == ObjectClass.DISTRIBUTION_LIST.getTypeValue()){
			return new OutlookDistributionList(dispatch);
		}
		// Every task request variant (update, accept, decline and the plain request) maps to
		// OutlookTaskRequest.
		if(classType == ObjectClass.TASK_REQUEST_UPDATE.getTypeValue()){
			return new OutlookTaskRequest(dispatch);
		}
		if(classType == ObjectClass.TASK_REQUEST_ACCEPT.getTypeValue()){
			return new OutlookTaskRequest(dispatch);
		}
		if(classType == ObjectClass.TASK_REQUEST_DECLINE.getTypeValue()){
			return new OutlookTaskRequest(dispatch);
		}
		if(classType == ObjectClass.TASK_REQUEST.getTypeValue()){
			return new OutlookTaskRequest(dispatch);
		}
		// Any class value not matched above falls back to DefaultOutlookItem, so a non-null
		// dispatch never yields null here.
		return new DefaultOutlookItem(dispatch);
	}
	
	/**
	 * Creates an item with no associated Dispatch.
	 */
	public OutlookItem() {
	}

	/**
	 * Creates an OutlookItem associated to given Dispatch.
	 *
	 * @param dispatch the Dispatch instance to use as the real part to
	 *            delegate to.
	 */
	public OutlookItem(final Dispatch dispatch) {
		// The reference is stored as given, and dispose() later releases this same dispatch.
		this.mDispatch = dispatch;
	}

	/**
	 * @return the Dispatch instance associated to this object.
	 */
	public Dispatch getDispatch() {
		return this.mDispatch;
	}

	/**
	 * Releases system resources associated with this wrapper.
	 */
	public void dispose() {
		// if a MapiProp object has been instancied destroy it
		if (this.mapiProp != null) {
			// The cached MapiProp is released first. The field is cleared so that a later
			// getMapiProp() builds a new one instead of returning a disposed object.
			this.mapiProp.dispose();
			this.mapiProp = null;
		}

		// destroy the associated dispatch object.
		if (this.mDispatch != null) {
			// Only mapiProp is reset; mDispatch keeps its reference after being disposed.
			this.mDispatch.dispose();
		}
	}

	/**
	 * @return an {@link OutlookItemType} enum object for the Outlook item type
	 */
	public abstract OutlookItemType getType();

	/**
	 * Creates a new object of the appropriate subclass.
	 *
	 * @param item
	 *            The associated Outlook item.
	 * @return a {@link OutlookItem} object
	 */
	protected abstract OutlookItem createInstance(final Dispatch item);

	/**
	 * @return the {@link OutlookItemID} object associated to this outlook item.
	 * @throws ComponentObjectModelException
	 */
	public OutlookItemID getItemId() throws ComponentObjectModelException {
		// The ID is built once and cached. A null or empty entry ID (an unsaved item) leaves the
		// cache empty, so the next call asks the dispatch again.
		if (this.itemId == null) {
			final String entryId = this.getEntryId();
			if (entryId != null && entryId.length() > 0) {
				this.itemId = new OutlookItemID(entryId);
			}
		}
		return this.itemId;
	}

	/**
	 * Equality that tolerates nulls: a null equals nothing, not even another null.
	 */
	private static boolean objectsEqual(final Object obj1, final Object obj2) {
		if (obj1 == obj2 && obj1 != null) {
			return true;
		}
		if (obj1 != null && obj2 != null) {
			return obj1.equals(obj2);
		}
		return false;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof OutlookItem) {
			final OutlookItem item = (OutlookItem) obj;
			return objectsEqual(this.getItemId(), item.getItemId()); // check that item ID are equal
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Equal items have equal IDs; an item without an ID hashes to 0.
		final OutlookItemID id = this.getItemId();
		return id == null ? 0 : id.hashCode();
	}

	/**
	 * Get the Date and time the item was created.
	 *
	 * @return The Date and time the item was created.
	 */
	public Date getCreationTime() {
		return (this.mDispatch.invokeGetter("CreationTime").getDate());
	}

	/**
	 * Gets the entry ID, a unique string representation for every item in
	 * Microsoft Outlook.
	 *
	 * @return The entry ID, a unique string representation for every item in
	 *         Microsoft Outlook.
	 **/
	public String getEntryId() {
		// Read from the dispatch on every call, unlike getItemId(), which caches the value.
		return this.mDispatch.invokeGetter("EntryID").getString();
	}

	/**
	 * Date and time the item was last modified.
	 *
	 * @return The Date and time the item was last modified.
	 */
	public Date getLastModificationTime() {
		return (this.mDispatch.invokeGetter("LastModificationTime").getDate());
	}

	/**
	 * Deletes the item.
	 */
	public void delete() {
		this.mDispatch.invokeMethod("Delete");
	}

	/**
	 * Displays the form for this object.
	 */
	public void display() {
		this.mDispatch.invokeMethod("Display");
	}

	/**
	 * Displays the form for this object.
	 *
	 *@param modal
	 *            Indicates whether the object is to be displayed as a modal
	 *            dialog.
	 */
	public void display(final boolean modal) {
		// The flag is wrapped as a Variant through this item's dispatch and passed as the only
		// argument of Display.
		this.mDispatch.invokeMethod("Display", new Variant[] { ComUtil.createVariant(
				this.mDispatch, modal) });
	}

	/**
	 * Creates a duplicate of the object.
	 *
	 * @return a copy of this item as a different instance
	 */
	public OutlookItem copy() {
		// The copy is wrapped by createInstance, so it gets this item's own subclass rather than
		// one picked by create(). A null result from Copy gives null.
		final Dispatch dispatch = this.mDispatch.invokeMethod("Copy").getDispatch();
		if (dispatch == null) {
			return null;
		}
		return this.createInstance(dispatch);
	}

	/**
	 * Moves the outlook item to a specific folder
	 *
	 *@param destFolder
	 *            The destination {@link OutlookFolder} object
	 */
	public OutlookItem move(final OutlookFolder destFolder) {
		// destFolder must be non-null because its dispatch is read. The returned wrapper holds
		// whatever dispatch Move gives back, separate from this one.
		final Dispatch dispatch = this.mDispatch.invokeMethod("Move",
				new Variant[] { ComUtil.createVariant(this.mDispatch, destFolder.getDispatch()) })
				.getDispatch();
		if (dispatch == null) {
			return null;
		}
		return this.createInstance(dispatch);
	}

	/**
	 * Saves the outlook item
	 */
	public void save() {
		this.mDispatch.invokeMethod("Save");
	}

	/**
	 * Saves the outlook item
	 *
	 *@param path
	 *            The full path specifying the file (including the name) to which
	 *            the ActiveX OutlookItem is to be saved.
	 */
	public void saveAs(final String path) {
		this.mDispatch.invokeMethod("SaveAs",
				new Variant[] { ComUtil.createVariant(this.mDispatch, path) });
	}

	/**
	 * Saves the outlook item
	 *
	 *@param path
	 *            The full path specifying the file (including the name) to which
	 *            the ActiveX OutlookItem is to be saved.
	 *@param type
	 *            The file format of the saved item. Can be SaveAsType value.
	 */
	public void saveAs(final String path, final SaveAsType type) {
		// The format goes as its integer value, as the second argument after the path.
		this.mDispatch.invokeMethod("SaveAs",
				new Variant[] {
						ComUtil.createVariant(this.mDispatch, path),
						ComUtil.createVariant(this.mDispatch, type.getTypeValue()) });
	}

	/**
	 * Gets the links of this item.
	 *
	 *@return a {@link LinksCollection} object associated to this item.
	 * @throws ComponentObjectModelException
	 */
	public LinksCollection getLinks() throws ComponentObjectModelException {
		// A null Links dispatch gives null instead of an empty collection.
		final Dispatch dispatch = this.mDispatch.invokeGetter("Links").getDispatch();
		if (dispatch == null) {
			return null;
		}
		return new LinksCollection(dispatch);
	}

	/**
	 * Gets the parent container of the object.
	 *
	 * @return an OutlookFolder object or null if it has not been able to
	 *         retrieve a parent folder or if the parent is not a folder.
	 */
	public OutlookFolder getParentFolder() {
		final Dispatch dispatch = this.mDispatch.invokeGetter("Parent").getDispatch();
		if (dispatch == null) {
			return null;
		}
		// The parent is wrapped only when its class is FOLDER; any other parent is released and
		// gives null.
		final int classType = dispatch.invokeGetter("Class").getInt();
		if (classType == ObjectClass.FOLDER.getTypeValue()) {
			return new OutlookFolder(dispatch);
		}
		dispatch.dispose();
		return null;
	}

	/**
	 * Prints a copy of the ActiveX OutlookItem
	 */
	public void printOut() {
		this.mDispatch.invokeMethod("PrintOut");
	}
	
	/**
	 * @return A MapiProp object allowing access to item properties.
	 *         This object has to be disposed either explicitly (call
	 *         dispose()) or by disposing the item object (usual way).
	 */
	protected MapiProp getMapiProp() {
		// if the mapiProp object has not been previously instanciated for this
		// object, create it
		if (this.mapiProp == null) {
			// Created on first use and then reused by every getter and setter until dispose()
			// releases it. If it stays null, each getter returns its default value.
			this.mapiProp = Mapi.getMapiProp(this);
		}
		return this.mapiProp;
	}
	
	/**
	 * Deletes the property with the specified ID.
	 * @param propId the MAPI property ID or unique name.
	 * @param type the type of the property
	 */
	protected void deleteMapiProp(MapiProp propAccessor, int propId, int type){
		if (propId != 0) {
			// The high 16 bits of propId are kept and the low 16 bits are replaced by type. For
			// example, 0x0037001F with type 0x1E becomes 0x0037001E. A zero ID deletes nothing.
			propAccessor.deleteProperty(propId & 0xFFFF0000 | type);
		}
	}

	/**
	 * Deletes the property with the specified ID.
	 * @param propId the MAPI property ID or unique name.
	 */
	protected void deleteMapiProp(MapiProp propAccessor, int propId){
		// propId is used as given, so it must already carry its type bits.
		if (propId != 0) {
			propAccessor.deleteProperty(propId);
		}
	}

	/**
	 * Deletes the property with the specified ID.
	 * @param propId the MAPI property ID or unique name.
	 * @param type the type of the property
	 */
	protected void deleteMapiProp(int propId, int type){
		MapiProp propAccessor = this.getMapiProp();
		if (propAccessor == null){
			return;
		}
		this.deleteMapiProp(propAccessor, propId, type);
	}

	/**
	 * Deletes the property with the specified ID.
	 * @param propId the MAPI property ID or unique name.
	 */
	protected void deleteMapiProp(int propId){
		MapiProp propAccessor = this.getMapiProp();
		if (propAccessor == null){
			return;
		}
		this.deleteMapiProp(propAccessor, propId);
	}

	/**
	 * Deletes the property with the specified unique name.
	 * @param stringGUID a unique identifier of a named property
	 * @param type the type of the property
	 */
	protected void deleteMapiProp(byte[] stringGUID, int nameIdentifier, int type){
		MapiProp propAccessor = this.getMapiProp();
		if (propAccessor == null){
			return;
		}
		// A zero ID from the name lookup is skipped by the zero check in the overload called next.
		int propId = propAccessor.hasIdOfName(stringGUID, nameIdentifier);
		this.deleteMapiProp(propAccessor, propId, type);
	}

	/**
	 * The type half is forced to PT_STRING8, so any type bits in propId are ignored. Null comes
	 * back for a zero ID or when no value is read.
	 */
	private String getStringProperty(MapiProp propAccessor, int propId){
		// check if the passed ID is correct
		if (propId != 0) {
			// get the property
			final MapiPropertyValue mpv = propAccessor.getProperty(propId & 0xFFFF0000
					| MapiManager.PT_STRING8);
			if (mpv != null) {
				return mpv.getString();
			}
		}
		return null;
	}

	/**
	 * Gets the MAPI property value with the specified type as a string.
	 *@param propId
	 *            the property code(shifted int) or unique name (typically a
	 *            string)
	 *@return The value of the property as a string.
	 */
	protected String getMapiPropString(int propId) {
		MapiProp propAccessor = getMapiProp();
		if(propAccessor == null) return null;
		return getStringProperty(propAccessor, propId);
	}

	/**
	 * Gets the MAPI property value with the specified name as a string.
	 *@param stringGUID
	 *            a unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@return The value of the property as a string.
	 */
	protected String getMapiPropString(byte[] stringGUID, int nameIdentifier) {
		MapiProp propAccessor = getMapiProp();
		if(propAccessor == null) return null;
		// Named getters resolve with hasIdOfName, while the named setters use getIdFromName.
		int propId = propAccessor.hasIdOfName(stringGUID, nameIdentifier);
		return getStringProperty(propAccessor, propId);
	}

	/**
	 * propId is passed as given: unlike the getters, no type is OR-ed in and zero is not filtered
	 * here.
	 */
	private void setStringProperty(MapiProp propAccessor, int propId, String value){
		// create the mapi property value
		final MapiPropertyValue mpv = Mapi.createPropertyValue(mDispatch.getComManager(), value);
		// If no property value is produced, the set does nothing and reports no error.
		if (mpv == null) {
			return;
		}
		// set the property
		propAccessor.setProperty(propId, mpv);
	}

	/**
	 * Sets the MAPI property value with the specified ID as a string.
	 * @param propId
	 *            the property ID
	 * @param value
	 *            The value of the property as a string.
	 */
	protected void setMapiPropString(int propId, String value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		setStringProperty(propAccessor, propId, value); 
	}

	/**
	 * Sets the MAPI property value with the specified name as a string.
	 * @param stringGUID
	 *            an unique name for the property (typically a string)
	 * @param nameIdentifier
	 *            a unique identifier for this name
	 * @param value
	 *            The value of the property as a string.
	 */
	protected void setMapiPropString(byte[] stringGUID, int nameIdentifier, String value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		// The ID from getIdFromName goes to the setter unchanged, type bits included.
		int propId = propAccessor.getIdFromName(stringGUID, nameIdentifier);
		setStringProperty(propAccessor, propId, value); 
	}

	/**
	 * The caller supplies the type that replaces the low 16 bits. A result of 0 means either a
	 * missing property or a stored zero.
	 */
	private int getIntProperty(MapiProp propAccessor, int propId, int type){
		// check if the passed ID is correct
		if (propId != 0) {
			final MapiPropertyValue mpv = propAccessor.getProperty(propId & 0xFFFF0000 | type);
			if (mpv != null) {
				return mpv.getInt();
			}
		}
		return 0;
	}

	/**
	 * Gets the MAPI property value with the specified type as a Int.
	 * @param propId the property ID
	 * @param type the type of the property
	 * @return The value of the property as a Int.
	 */
	protected int getMapiPropInt(int propId, int type) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return 0;
		return getIntProperty(propAccessor, propId, type);
	}

	/**
	 * Gets the MAPI property value with the specified type as a int.
	 *@param propId
	 *            The ID of the property.
	 *@return The value of the property as a int.
	 */
	protected int getMapiPropInt(int propId) {
		return getMapiPropInt(propId, MapiManager.PT_LONG);
	}

	/**
	 * Gets the MAPI property value with the specified name and type as a int.
	 *@param stringGUID
	 *            a unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 * @param type the type of the property
	 *@return The value of the property as a int.
	 */
	protected int getMapiPropInt(byte[] stringGUID, int nameIdentifier, int type) {
		MapiProp propAccessor = getMapiProp();
		if(propAccessor == null) return 0;
		int propId = propAccessor.hasIdOfName(stringGUID, nameIdentifier);
		return getIntProperty(propAccessor, propId, type);
	}

	/**
	 * Gets the MAPI property value with the specified name as a int.
	 *@param stringGUID
	 *            a unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@return The value of the property as a int.
	 */
	protected int getMapiPropInt(byte[] stringGUID, int nameIdentifier) {
		return getMapiPropInt(stringGUID, nameIdentifier, MapiManager.PT_LONG);
	}

	private void setIntProperty(MapiProp propAccessor, int propId, int value){
		// create the mapi property value
		final MapiPropertyValue mpv = Mapi.createPropertyValue(mDispatch.getComManager(), value);
		if (mpv == null) {
			return;
		}
		// set the property
		propAccessor.setProperty(propId, mpv);
	}

	/**
	 * Sets the MAPI property value with the specified ID as a int.
	 *@param propId
	 *            The ID of the property.
	 *@param value
	 *            The value of the property as a int.
	 */
	protected void setMapiPropInt(int propId, int value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		// propId is used unmasked, so it must already hold the integer type bits.
		setIntProperty(propAccessor, propId, value);
	}

	/**
	 * Sets the MAPI property value with the specified name as a int.
	 *@param stringGUID
	 *            unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@param value
	 *            The value of the property as a int.
	 */
	protected void setMapiPropInt(byte[] stringGUID, int nameIdentifier, int value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		int propId = propAccessor.getIdFromName(stringGUID, nameIdentifier);
		setIntProperty(propAccessor, propId, value);
	}

	/**
	 * The type half is forced to PT_SYSTIME. Null comes back for a zero ID or a missing value.
	 */
	private Date getDateProperty(MapiProp propAccessor, int propId){
		// check if the passed ID is correct
		if (propId != 0) {
			final MapiPropertyValue mpv = propAccessor.getProperty(propId & 0xFFFF0000
					| MapiManager.PT_SYSTIME);
			if (mpv != null) {
				return mpv.getDate();
			}
		}
		return null;
	}

	/**
	 * Gets the MAPI property value with the specified ID as a Date.
	 * @param propId the property ID
	 * @return The value of the property as a Date.
	 */
	protected Date getMapiPropDate(int propId) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return null;
		return getDateProperty(propAccessor, propId);
	}

	/**
	 * Gets the MAPI property value with the specified name as a Date.
	 *@param stringGUID
	 *            unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@return The value of the property as a Date.
	 */
	protected Date getMapiPropDate(byte[] stringGUID, int nameIdentifier) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return null;
		int propId = propAccessor.hasIdOfName(stringGUID, nameIdentifier);
		return getDateProperty(propAccessor, propId);
	}
	
	private void setDateProperty(MapiProp propAccessor, int propId, Date value){
		// create the mapi property value
		final MapiPropertyValue mpv = Mapi.createPropertyValue(mDispatch.getComManager(), value);
		if (mpv == null) {
			return;
		}
		// set the property
		propAccessor.setProperty(propId, mpv);
	}

	/**
	 * Sets the MAPI property value with the specified ID as a Date.
	 *@param propId
	 *            the property ID
	 *@param value
	 *            The value of the property as a Date.
	 */
	protected void setMapiPropDate(int propId, Date value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		setDateProperty(propAccessor, propId, value);
	}

	/**
	 * Sets the MAPI property value with the specified name as a Date.
	 *@param stringGUID
	 *            unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@param value
	 *            The value of the property as a Date.
	 */
	protected void setMapiPropDate(byte[] stringGUID, int nameIdentifier, Date value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		int propId = propAccessor.getIdFromName(stringGUID, nameIdentifier);
		setDateProperty(propAccessor, propId, value);
	}

	/**
	 * The type half is forced to PT_DOUBLE. A result of 0.0 cannot be told apart from a missing
	 * property.
	 */
	private double getDoubleProperty(MapiProp propAccessor, int propId){
		// check if the passed ID is correct
		if (propId != 0) {
			final MapiPropertyValue mpv = propAccessor.getProperty(propId & 0xFFFF0000
					| MapiManager.PT_DOUBLE);
			if (mpv != null) {
				return mpv.getDouble();
			}
		}
		return 0.0;
	}

	/**
	 * Gets the MAPI property value with the specified ID as a double.
	 *
	 * @param propId the property ID
	 * @return The value of the property as a double.
	 */
	protected double getMapiPropDouble(int propId) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return 0.0;
		return getDoubleProperty(propAccessor, propId);
	}

	/**
	 * Gets the MAPI property value with the specified name as a double.
	 *@param stringGUID
	 *            unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@return The value of the property as a double.
	 */
	protected double getMapiPropDouble(byte[] stringGUID, int nameIdentifier) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return 0.0;
		int propId = propAccessor.hasIdOfName(stringGUID, nameIdentifier);
		return getDoubleProperty(propAccessor, propId);
	}

	private void setDoubleProperty(MapiProp propAccessor, int propId, double value){
		// create the mapi property value
		final MapiPropertyValue mpv = Mapi.createPropertyValue(mDispatch.getComManager(), value);
		if (mpv == null) {
			return;
		}
		// set the property
		propAccessor.setProperty(propId, mpv);
	}

	/**
	 * Sets the MAPI property value with the specified ID as a double.
	 *@param propId
	 *            the property ID
	 *@param value
	 *            The value of the property as a double.
	 */
	protected void setMapiPropDouble(int propId, double value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		setDoubleProperty(propAccessor, propId, value);
	}

	/**
	 * Sets the MAPI property value with the specified name as a double.
	 *@param stringGUID
	 *            unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@param value
	 *            The value of the property as a double.
	 */
	protected void setMapiPropDouble(byte[] stringGUID, int nameIdentifier, double value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		int propId = propAccessor.getIdFromName(stringGUID, nameIdentifier);
		setDoubleProperty(propAccessor, propId, value);
	}

	/**
	 * The type half is forced to PT_BOOLEAN. A result of false cannot be told apart from a missing
	 * property.
	 */
	private boolean getBooleanProperty(MapiProp propAccessor, int propId){
		// check if the passed ID is correct
		if (propId != 0) {
			final MapiPropertyValue mpv = propAccessor.getProperty(propId & 0xFFFF0000
					| MapiManager.PT_BOOLEAN);
			if (mpv != null) {
				return mpv.getBoolean();
			}
		}
		return false;
	}

	/**
	 * Gets the MAPI property value with the specified ID as a boolean.
	 *@param propId
	 *            the property ID
	 *@return The value of the property as a boolean.
	 */
	protected boolean getMapiPropBoolean(int propId) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return false;
		return getBooleanProperty(propAccessor, propId);
	}

	/**
	 * Gets the MAPI property value with the specified name as a boolean.
	 *@param stringGUID
	 *            unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@return The value of the property as a boolean.
	 */
	protected boolean getMapiPropBoolean(byte[] stringGUID, int nameIdentifier) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return false;
		int propId = propAccessor.hasIdOfName(stringGUID, nameIdentifier);
		return getBooleanProperty(propAccessor, propId);
	}

	private void setBooleanProperty(MapiProp propAccessor, int propId, boolean value){
		// create the mapi property value
		final MapiPropertyValue mpv = Mapi.createPropertyValue(mDispatch.getComManager(), value);
		if (mpv == null) {
			return;
		}
		// set the property
		propAccessor.setProperty(propId, mpv);
	}

	/**
	 * Sets the MAPI property value with the specified ID as a boolean.
	 *@param propId
	 *            the property ID
	 *@param value
	 *            The value to set.
	 */
	protected void setMapiPropBoolean(int propId, boolean value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		setBooleanProperty(propAccessor, propId, value);
	}

	/**
	 * Sets the MAPI property value with the specified name as a boolean.
	 *@param stringGUID
	 *            unique name for the property (typically a string)
	 * @param nameIdentifier a unique identifier for this name
	 *@param value
	 *            The value to set.
	 */
	protected void setMapiPropBoolean(byte[] stringGUID, int nameIdentifier, boolean value) {
		MapiProp propAccessor = this.getMapiProp();
		if(propAccessor == null) return;
		int propId = propAccessor.getIdFromName(stringGUID, nameIdentifier);
		setBooleanProperty(propAccessor, propId, value);
	}

}
