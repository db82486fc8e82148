package com.garrelio.connector.ms.outlook.note;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ConflictsCollection;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

/**
 * A note that exists in a note folder.
 */
public class OutlookNote extends OutlookItem {

	/**
	 * Initializes a new instance of this class that will be created in the
	 * specified folder.
	 * 
	 * @param aFolder
	 *            The folder in which this item should be created.
	 * 
	 * @throws ComponentObjectModelException
	 *             If the underlying native layer failed to create the new note.
	 */
	public OutlookNote(OutlookFolder aFolder)
			throws ComponentObjectModelException {
		// The folder creates the native item and only its Dispatch is kept, so this note wraps the
		// same native object the folder produced.
		Dispatch aDispatch = aFolder.createItem(ItemType.NOTE).getDispatch();
		// mDispatch is assigned directly because the super constructor taking a Dispatch cannot be
		// called after the item has been created.
		this.mDispatch = aDispatch;
	}

	/**
	 * Initializes a new instance of this class that will be created in the
	 * default notes folder of the underlying Outlook instance.
	 * 
	 * @param aOutlook
	 *            The Outlook application to use to create the new note.
	 * 
	 * @throws ComponentObjectModelException
	 *             If the underlying native layer failed to create the new note.
	 */
	public OutlookNote(Outlook aOutlook) throws ComponentObjectModelException {
		// The chain fails if getDefaultFolder returns null; the new note is created in the default
		// notes folder, not in any folder the caller chose.
		Dispatch aDispatch = aOutlook.getDefaultFolder(FolderType.NOTES)
				.createItem(ItemType.NOTE).getDispatch();
		this.mDispatch = aDispatch;
	}

	/**
	 * Initializes a new instance of this class based on the specified
	 * <code>Dispatch</code> that represents the underlying Outlook note.
	 * 
	 * @param aDispatch
	 *            The <code>Dispatch</code> instance that represents the
	 *            underlying Outlook note.
	 */
	public OutlookNote(Dispatch aDispatch) {
		super(aDispatch);
	}

	@Override
	public OutlookItemType getType() {
		return OutlookItemType.NOTE;
	}

	/**
	 * Used by the base class to wrap a Dispatch as the same item type, so copies of a note stay
	 * OutlookNote instances.
	 */
	@Override
	protected OutlookItem createInstance(Dispatch aDispatch) {
		return new OutlookNote(aDispatch);
	}

	/**
	 * @return Gets the text in the body of the note
	 * 
	 * @category note accessor
	 */
	public String getBody() {
		Variant aVariant = this.mDispatch.invokeGetter("Body");
		return aVariant.getString();
	}

	/**
	 * Sets the text in the body of the note
	 * 
	 * @category note mutator
	 */
	public void setBody(String aBody) {
		this.mDispatch.invokeSetter("Body", ComUtil.createVariant(
				this.mDispatch, aBody));
	}

	/**
	 * @return Gets the categories assigned to the note
	 * 
	 * @category note accessor
	 */
	public String getCategories() {
		Variant aVariant = this.mDispatch.invokeGetter("Categories");
		return aVariant.getString();
	}

	/**
	 * Sets the categories assigned to the note
	 * 
	 * @category note mutator
	 */
	public void setCategories(String aCategories) {
		this.mDispatch.invokeSetter("Categories", ComUtil.createVariant(
				this.mDispatch, aCategories));
	}

	/**
	 * @return The color associated with the note.
	 * 
	 * @category note accessor
	 */
	public NoteColor getColor() {
		Variant aVariant = this.mDispatch.invokeGetter("Color");
		// getAsInt is used rather than getInt, and getById returns null for an unknown color, so
		// this getter can return null.
		return NoteColor.getById(aVariant.getAsInt());
	}

	/**
	 * Sets the color associated with this item.
	 *
	 * @param aColor Type of color
	 * 
	 * @category note mutator
	 */
	public void setColor(NoteColor aColor) {
		// aColor must not be null; its numeric identifier, 0 to 4, is what is sent to the native
		// property.
		this.mDispatch.invokeSetter("Color", ComUtil.createVariant(
				this.mDispatch, aColor.getTypeValue()));
	}

	/**
	 * @return Returns the Inspector object associated with the note.
	 */
	public Inspector getInspector() {
		// The Inspector is obtained through a getter named GetInspector; a null Dispatch yields
		// null instead of an Inspector wrapping nothing.
		Variant aVariant = this.mDispatch.invokeGetter("GetInspector");
		Dispatch aDispatch = aVariant.getDispatch();

		if (aDispatch == null) {
			return null;
		}

		return new Inspector(aDispatch);
	}

	/**
	 * @return The height of the note window displayed on the screen, in screen
	 *         pixels
	 * 
	 * @category note accessor
	 */
	public int getHeight() {
		Variant aVariant = this.mDispatch.invokeGetter("Height");
		// getInt is used here, while enum-backed getters use getAsInt; the two conversions may
		// behave differently on other variant kinds.
		return aVariant.getInt();
	}

	/**
	 * Sets the height of the note window displayed on the screen, in screen
	 * pixels
	 * 
	 * @category note mutator
	 */
	public void setHeight(int aHeight) {
		this.mDispatch.invokeSetter("Height", ComUtil.createVariant(
				this.mDispatch, aHeight));
	}

	/**
	 * @return The distance (in screen pixels) of the note window from the left
	 *         edge of the screen (if it is displayed)
	 * 
	 * @category note accessor
	 */
	public int getLeft() {
		Variant aVariant = this.mDispatch.invokeGetter("Left");
		return aVariant.getInt();
	}

	/**
	 * Sets the distance (in screen pixels) of the note window from the left
	 * edge of the screen (if it is displayed)
	 * 
	 * @category note mutator
	 */
	public void setLeft(int aLeft) {
		this.mDispatch.invokeSetter("Left", ComUtil.createVariant(
				this.mDispatch, aLeft));
	}

	/**
	 * @return MessageClass property Gets or sets a string associated with this
	 *         item.
	 * 
	 * @category note accessor
	 */
	public String getMessageClass() {
		Variant aVariant = this.mDispatch.invokeGetter("MessageClass");
		return aVariant.getString();
	}

	/**
	 * MessageClass property Gets or sets a string associated with this item.
	 * 
	 * @category note mutator
	 */
	public void setMessageClass(String aMessageClass) {
		this.mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(
				this.mDispatch, aMessageClass));
	}

	/**
	 * @return Checks whether note was saved since it was created or loaded by
	 *         the user.
	 */
	public boolean isSaved() {
		Variant aVariant = this.mDispatch.invokeGetter("Saved");
		return aVariant.getBoolean();
	}

	/**
	 * @return The size of this note in bytes.
	 */
	public int getSize() {
		Variant aVariant = this.mDispatch.invokeGetter("Size");
		return aVariant.getInt();
	}

	/**
	 * @return Gets the subject string associated with the note.
	 */
	public String getSubject() {
		Variant aVariant = this.mDispatch.invokeGetter("Subject");
		return aVariant.getString();
	}

	/**
	 * @return The distance (in screen pixels) of the note window from the top
	 *         edge of the screen (if it is displayed)
	 */
	public int getTop() {
		Variant aVariant = this.mDispatch.invokeGetter("Top");
		return aVariant.getInt();
	}

	/**
	 * Sets the distance (in screen pixels) of the note window from the top edge
	 * of the screen (if it is displayed)
	 * 
	 * @category note mutator
	 */
	public void setTop(int aTop) {
		this.mDispatch.invokeSetter("Top", ComUtil.createVariant(
				this.mDispatch, aTop));
	}

	/**
	 * @return The width (in screen pixels) of the note window displayed on the
	 *         screen
	 */
	public int getWidth() {
		Variant aVariant = this.mDispatch.invokeGetter("Width");
		return aVariant.getInt();
	}

	/**
	 * Sets the width (in screen pixels) of the note window displayed on the
	 * screen
	 * 
	 * @param aWidth
	 *            a new width value
	 */
	public void setWidth(int aWidth) {
		this.mDispatch.invokeSetter("Width", ComUtil.createVariant(
				this.mDispatch, aWidth));
	}

	/**
	 * Closes an inspector object associated with the note.
	 * 
	 * @param aSaveMode
	 *            Save mode
	 */
	public void close(InspectorClose aSaveMode) {
		// The save mode is passed by its numeric identifier as the only argument to Close;
		// aSaveMode must not be null.
		this.mDispatch.invokeMethod("Close", new Variant[] { ComUtil
				.createVariant(this.mDispatch, aSaveMode.getTypeValue()) });
	}

	/**
	 * @return Gets the current state of the status property of the underlying
	 *         item.
	 */
	public DownloadState getDownloadState() {
		Variant aVariant = this.mDispatch.invokeGetter("DownloadState");
		// DownloadState.getById may return null for an identifier it does not know.
		return DownloadState.getById(aVariant.getAsInt());
	}

	/**
	 * @return Gets the ItemProperties collection object for the item.
	 */
	public ItemPropertiesCollection getItemProperties() {

		Variant variant = this.mDispatch.invokeGetter("ItemProperties");
		Dispatch dispatch = variant.getDispatch();

		// The collection may be absent on the native side, and then null is returned rather than a
		// wrapper.
		if (dispatch == null) {
			return null;
		}

		return new ItemPropertiesCollection(dispatch);
	}

	/**
	 * @return Gets or sets a value that indicates whether full content from the
	 *         item should be downloaded.
	 */
	public RemoteStatus getMarkForDownload() {
		Variant variant = this.mDispatch.invokeGetter("MarkForDownload");
		// The remote status is decoded through getById, so an unknown value may come back as null.
		return RemoteStatus.getById(variant.getAsInt());
	}

	/**
	 * Sets a value that indicates whether full content from the item should be
	 * downloaded.
	 */
	public void setMarkForDownload(RemoteStatus aRemoteStatus) {
		// aRemoteStatus must not be null, since its identifier is read before the call.
		this.mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(
				this.mDispatch, aRemoteStatus.getTypeValue()));
	}

	/**
	 * @return Returns a Boolean value that indicates whether this Outlook item
	 *         is in conflict with another item on the Exchange Server.
	 */
	public boolean isConflict() {
		Variant variant = this.mDispatch.invokeGetter("IsConflict");
		return variant.getBoolean();
	}

	/**
	 * @return The value of this property is True if this item is the winning
	 *         copy of a conflict between two items.
	 */
	public boolean isAutoResolvedWinner() {
		Variant variant = this.mDispatch.invokeGetter("AutoResolvedWinner");
		return variant.getBoolean();
	}

	/**
	 * @return Returns a Conflicts collection object that represents all of the
	 *         items that are in conflict with this Outlook item on the Exchange
	 *         Server.
	 */
	public ConflictsCollection getConflicts() {
		Variant variant = this.mDispatch.invokeGetter("Conflicts");
		Dispatch dispatch = variant.getDispatch();

		// A null Dispatch means there is no Conflicts collection, and null is returned to the
		// caller.
		if (dispatch == null) {
			return null;
		}

		return new ConflictsCollection(dispatch);
	}
}
