package com.garrelio.connector.ms.outlook.post;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.attachment.AttachmentType;
import com.garrelio.connector.ms.outlook.attachment.AttachmentsCollection;
import com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.item.ConflictsCollection;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.mail.BodyFormat;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

import java.io.File;
import java.util.Date;

/**
 * An instance of the Post class that represents an item posted in a folder.
 */
public class OutlookPost extends OutlookItem implements IAttachmentsContainer {

	/**
	 * @param aDispatch
	 *            The <code>Dispatch</code> instance that represents the
	 *            underlying post item.
	 */
	public OutlookPost(Dispatch aDispatch) {
		super(aDispatch);
	}

	@Override
	public OutlookItemType getType() {
		return OutlookItemType.POST;
	}

	/**
	 * Returns an OutlookPost so that items the base class creates from a Dispatch keep the post
	 * type.
	 */
	@Override
	protected OutlookItem createInstance(Dispatch aDispatch) {
		return new OutlookPost(aDispatch);
	}

	/**
	 * @return Returns an Attachments collection that represents all of the
	 *         attachments for the specified post.
	 */
	public AttachmentsCollection getAttachments() {

		Variant variant = this.mDispatch.invokeGetter("Attachments");
		Dispatch dispatch = variant.getDispatch();

		// Without this check a null Dispatch would be wrapped, leaving a collection whose calls
		// would fail later.
		if (dispatch == null) {
			return null;
		}

		return new AttachmentsCollection(dispatch);
	}

	@Override
	public OutlookAttachment createAttachment(File aFile,
			AttachmentType aAttachmentType) {
		// getAttachments can return null, and then this call throws NullPointerException instead
		// of creating the attachment.
		return this.getAttachments().add(aFile, aAttachmentType);
	}

	@Override
	public int getAttachmentsCount() {
		// Like createAttachment, this depends on getAttachments returning a collection; a null one
		// throws.
		return this.getAttachments().getCount();
	}

	/**
	 * @return Gets or sets a string associated with the item.
	 */
	public String getBillingInformation() {
		Variant variant = this.mDispatch.invokeGetter("BillingInformation");
		return variant.getString();
	}

	/**
	 * Sets a string associated with the item.
	 * 
	 * @category post mutator
	 */
	public void setBillingInformation(String aBillingInformation) {
		this.mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(
				this.mDispatch, aBillingInformation));
	}

	/**
	 * @return Gets or sets the body text of the item.
	 */
	public String getBody() {
		Variant variant = this.mDispatch.invokeGetter("Body");
		return variant.getString();
	}

	/**
	 * Sets the body text of the item.
	 * 
	 * @category post mutator
	 */
	public void setBody(String aBody) {
		this.mDispatch.invokeSetter("Body", ComUtil.createVariant(
				this.mDispatch, aBody));
	}

	/**
	 * @return Gets or sets the categories for the item.
	 */
	public String getCategories() {
		Variant variant = this.mDispatch.invokeGetter("Categories");
		return variant.getString();
	}

	/**
	 * Sets the categories for the item.
	 */
	public void setCategories(String aCategories) {
		this.mDispatch.invokeSetter("Categories", ComUtil.createVariant(
				this.mDispatch, aCategories));
	}

	/**
	 * @return Gets or sets a string associated with the item.
	 */
	public String getCompanies() {
		Variant variant = this.mDispatch.invokeGetter("Companies");
		return variant.getString();
	}

	/**
	 * Sets a string associated with the item.
	 */
	public void setCompanies(String aCompanies) {
		this.mDispatch.invokeSetter("Companies", ComUtil.createVariant(
				this.mDispatch, aCompanies));
	}

	/**
	 * @return The conversation index of the item.
	 */
	public String getConversationIndex() {
		Variant variant = this.mDispatch.invokeGetter("ConversationIndex");
		return variant.getString();
	}

	/**
	 * @return The conversation topic of the item.
	 */
	public String getConversationTopic() {
		Variant variant = this.mDispatch.invokeGetter("ConversationTopic");
		return variant.getString();
	}

	/**
	 * @return Gets the FormDescription object for the item.
	 */
	public FormDescription getFormDescription() {

		Variant variant = this.mDispatch.invokeGetter("FormDescription");
		Dispatch dispatch = variant.getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new FormDescription(dispatch);
	}

	/**
	 * @return Returns the Inspector object associated with a post
	 */
	public Inspector getInspector() {

		Variant variant = this.mDispatch.invokeGetter("GetInspector");
		Dispatch dispatch = variant.getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new Inspector(dispatch);
	}

	/**
	 * @return Gets or sets the importance level for the item.
	 */
	public ImportanceType getImportance() {
		Variant variant = this.mDispatch.invokeGetter("Importance");
		// ImportanceType.getById may return null for an unrecognized native value.
		return ImportanceType.getById(variant.getAsInt());
	}

	/**
	 * Sets the importance level for the item.
	 */
	public void setImportance(ImportanceType aImportanceType) {
		// aImportanceType must not be null, since its numeric identifier is what is sent.
		this.mDispatch.invokeSetter("Importance", ComUtil.createVariant(
				this.mDispatch, aImportanceType.getTypeValue()));
	}

	/**
	 * @return Gets or sets a string that specifies how the item is used by the
	 *         client and to extend the schema.
	 */
	public String getMessageClass() {
		Variant variant = this.mDispatch.invokeGetter("MessageClass");
		return variant.getString();
	}

	/**
	 * Sets a string that specifies how the item is used by the client and to
	 * extend the schema.
	 */
	public void setMessageClass(String aMessageClass) {
		this.mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(
				this.mDispatch, aMessageClass));
	}

	/**
	 * @return Gets or sets a string associated with the item.
	 */
	public String getMileage() {
		Variant variant = this.mDispatch.invokeGetter("Mileage");
		return variant.getString();
	}

	/**
	 * Sets a string associated with the item.
	 */
	public void setMileage(String aMileage) {
		this.mDispatch.invokeSetter("Mileage", ComUtil.createVariant(
				this.mDispatch, aMileage));
	}

	/**
	 * @return Gets or sets whether the post should not age.
	 */
	public boolean isNoAging() {
		Variant variant = this.mDispatch.invokeGetter("NoAging");
		return variant.getBoolean();
	}

	/**
	 * Sets whether the post should not age.
	 */
	public void setNoAging(boolean aNoAging) {
		this.mDispatch.invokeSetter("NoAging", ComUtil.createVariant(
				this.mDispatch, aNoAging));
	}

	/**
	 * @return Indicates whether this item has been saved since it was created
	 *         or loaded by the user.
	 */
	public boolean isSaved() {
		Variant variant = this.mDispatch.invokeGetter("Saved");
		return variant.getBoolean();
	}

	/**
	 * @return Returns the sensitivity level for the item.
	 */
	public SensitivityType getSensitivity() {
		Variant variant = this.mDispatch.invokeGetter("Sensitivity");
		// The native sensitivity number goes through getById, so unknown values may come back as
		// null.
		return SensitivityType.getById(variant.getAsInt());
	}

	/**
	 * Sets the sensitivity level for the item.
	 */
	public void setSensitivity(SensitivityType aSensitivityType) {
		// aSensitivityType must not be null, since its identifier is read before the setter call.
		this.mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(
				this.mDispatch, aSensitivityType.getTypeValue()));
	}

	/**
	 * @return Returns the size of the item.
	 */
	public int getSize() {
		Variant variant = this.mDispatch.invokeGetter("Size");
		return variant.getInt();
	}

	/**
	 * @return Gets or sets the subject of the item.
	 */
	public String getSubject() {
		Variant variant = this.mDispatch.invokeGetter("Subject");
		return variant.getString();
	}

	/**
	 * Sets the subject of the item.
	 */
	public void setSubject(String aSubject) {
		this.mDispatch.invokeSetter("Subject", ComUtil.createVariant(
				this.mDispatch, aSubject));
	}

	/**
	 * @return Whether the item is marked as unread.
	 */
	public boolean isUnRead() {
		Variant variant = this.mDispatch.invokeGetter("UnRead");
		return variant.getBoolean();
	}

	/**
	 * Marks the item as unread or read.
	 */
	public void setUnRead(boolean aUnRead) {
		this.mDispatch.invokeSetter("UnRead", ComUtil.createVariant(
				this.mDispatch, aUnRead));
	}

	/**
	 * @return Returns a UserProperties collection object that represents the
	 *         collection of all the custom properties for this Outlook item.
	 */
	public UserPropertiesCollection getUserProperties() {

		Variant variant = this.mDispatch.invokeGetter("UserProperties");
		Dispatch dispatch = variant.getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new UserPropertiesCollection(dispatch);
	}

	/**
	 * Closes an inspector object associated with a post
	 */
	public void close(InspectorClose aInspectorClose) {
		// Close receives the numeric identifier of aInspectorClose as its single argument; a null
		// argument throws before the native call.
		this.mDispatch.invokeMethod("Close", new Variant[] { ComUtil
				.createVariant(this.mDispatch, aInspectorClose.getTypeValue()) });
	}

	/**
	 * @return Gets the date and time when the item expires.
	 */
	public Date getExpiryTime() {
		Variant variant = this.mDispatch.invokeGetter("ExpiryTime");
		// The native date is converted by Variant.getDate; how an empty date converts depends on
		// that method.
		return variant.getDate();
	}

	/**
	 * Sets the date and time when the item expires.
	 */
	public void setExpiryTime(Date aExpiryTime) {
		// The Date is wrapped through ComUtil for the native ExpiryTime property.
		this.mDispatch.invokeSetter("ExpiryTime", ComUtil.createVariant(
				this.mDispatch, aExpiryTime));
	}

	/**
	 * @return Gets or sets the body of the item in HTML format.
	 */
	public String getHTMLBody() {
		Variant variant = this.mDispatch.invokeGetter("HTMLBody");
		return variant.getString();
	}

	/**
	 * Sets the body of the item in HTML format.
	 */
	public void setHTMLBody(String aHTMLBody) {
		this.mDispatch.invokeSetter("HTMLBody", ComUtil.createVariant(
				this.mDispatch, aHTMLBody));
	}

	/**
	 * @return Returns the date and time when the item was received.
	 */
	public Date getReceivedTime() {
		Variant variant = this.mDispatch.invokeGetter("ReceivedTime");
		return variant.getDate();
	}

	/**
	 * @return Returns the display name of the sender of the item.
	 */
	public String getSenderName() {
		Variant variant = this.mDispatch.invokeGetter("SenderName");
		return variant.getString();
	}

	/**
	 * @return Returns the date and time when the item was sent.
	 */
	public Date getSentOn() {
		Variant variant = this.mDispatch.invokeGetter("SentOn");
		return variant.getDate();
	}

	/**
	 * Clears the conversation index for the specified post.
	 */
	public void clearConversationIndex() {
		this.mDispatch.invokeMethod("ClearConversationIndex");
	}

	/**
	 * @return Returns a new mail item for forwarding the post, or null if none
	 *         was created.
	 */
	public OutlookMail forward() {
		// Forward and Reply return new mail items, not posts, so they are wrapped as OutlookMail;
		// null comes back when no Dispatch is returned.
		Variant variant = this.mDispatch.invokeMethod("Forward");
		Dispatch dispatch = variant.getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new OutlookMail(dispatch);
	}

	/**
	 * Posts the item.
	 */
	public void post() {
		// Post is invoked without arguments, and any result it returns is discarded.
		this.mDispatch.invokeMethod("Post");
	}

	/**
	 * @return Returns a new mail item for replying to the post, or null if none
	 *         was created.
	 */
	public OutlookMail reply() {
		Variant variant = this.mDispatch.invokeMethod("Reply");
		Dispatch dispatch = variant.getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new OutlookMail(dispatch);
	}

	/**
	 * @return Gets the ItemProperties collection object for the OutlookItem
	 *         object.
	 */
	public ItemPropertiesCollection getItemProperties() {

		Variant variant = this.mDispatch.invokeGetter("ItemProperties");
		Dispatch dispatch = variant.getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new ItemPropertiesCollection(dispatch);
	}

	/**
	 * @return Returns the body format of the post item.
	 */
	public BodyFormat getBodyFormat() {
		Variant variant = this.mDispatch.invokeGetter("BodyFormat");
		// BodyFormat comes from the mail package and is shared with mail items; unknown
		// identifiers may map to null.
		return BodyFormat.getById(variant.getAsInt());
	}

	/**
	 * Sets the body format of the post item.
	 */
	public void setBodyFormat(BodyFormat aBodyFormat) {
		// aBodyFormat must not be null, since its numeric identifier is sent to the native
		// property.
		this.mDispatch.invokeSetter("BodyFormat", ComUtil.createVariant(
				this.mDispatch, aBodyFormat.getTypeValue()));
	}

	/**
	 * @return Gets the current state of the status property of the underlying
	 *         item.
	 */
	public DownloadState getDownloadState() {
		Variant variant = this.mDispatch.invokeGetter("DownloadState");
		return DownloadState.getById(variant.getAsInt());
	}

	/**
	 * Displays the Outlook Categories dialog.
	 */
	public void showCategoriesDialog() {

		this.mDispatch.invokeMethod("ShowCategoriesDialog");
	}

	/**
	 * @return Gets the Internet code page used by the item.
	 */
	public int getInternetCodepage() {
		Variant variant = this.mDispatch.invokeGetter("InternetCodepage");
		// The code page is exchanged as a plain int, with no range check on either the getter or
		// the setter.
		return variant.getInt();
	}

	/**
	 * Sets the Internet code page used by the item.
	 */
	public void setInternetCodepage(int aInternetCodepage) {
		this.mDispatch.invokeSetter("InternetCodepage", ComUtil.createVariant(
				this.mDispatch, aInternetCodepage));
	}

	/**
	 * @return Gets or sets whether a full item should be downloaded.
	 */
	public RemoteStatus getMarkForDownload() {
		Variant variant = this.mDispatch.invokeGetter("MarkForDownload");
		// The value is decoded with getAsInt, so it goes through the same conversion as the other
		// enum-backed properties.
		return RemoteStatus.getById(variant.getAsInt());
	}

	/**
	 * Sets whether a full item should be downloaded.
	 */
	public void setMarkForDownload(RemoteStatus aRemoteStatus) {
		// aRemoteStatus must not be null, since its identifier is read first.
		this.mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(
				this.mDispatch, aRemoteStatus.getTypeValue()));
	}

	/**
	 * Updates the ACLs for a particular Post item.
	 */
	public boolean setACLs() {
		// SetACLs returns a boolean result from the native call, which is passed on unchanged.
		Variant variant = this.mDispatch.invokeMethod("SetACLs");
		return variant.getBoolean();
	}

	/**
	 * @return Determines whether the post item is in conflict.
	 */
	public boolean isConflict() {
		Variant variant = this.mDispatch.invokeGetter("IsConflict");
		return variant.getBoolean();
	}

	/**
	 * @return Whether this item is the winning copy of a conflict.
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

		// A null Dispatch is returned to the caller as null, not as an empty collection.
		if (dispatch == null) {
			return null;
		}

		return new ConflictsCollection(dispatch);
	}

	/**
	 * @return Property of the PostItem that returns the email address of the
	 *         sender of the PostItem.
	 */
	public String getSenderEmailAddress() {
		Variant variant = this.mDispatch.invokeGetter("SenderEmailAddress");
		return variant.getString();
	}

	/**
	 * @return Property of the PostItem that returns the type of email address
	 *         of the sender of the PostItem.
	 */
	public String getSenderEmailType() {
		Variant variant = this.mDispatch.invokeGetter("SenderEmailType");
		return variant.getString();
	}
}
