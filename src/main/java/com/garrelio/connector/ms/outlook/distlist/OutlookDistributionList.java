package com.garrelio.connector.ms.outlook.distlist;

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
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.recipient.OutlookRecipient;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

import java.io.File;

/**
 * An object that represents a Microsoft Outlook distribution list.
 */
public class OutlookDistributionList extends OutlookItem implements
		IAttachmentsContainer {

	/**
	 * This class adds no fields, and every accessor goes through mDispatch on each call, so
	 * nothing read from Outlook is cached here.
	 */
	public OutlookDistributionList(Dispatch dispatch) {
		super(dispatch);
	}

	/**
	 * Always returns the value corresponding to a distribution list.
	 */
	public OutlookItemType getType() {
		// The type comes from this Java class, not from Outlook, so it stays the same even after
		// setMessageClass changes the item's message class.
		return OutlookItemType.DISTRIBUTION_LIST;
	}

	/**
	 * Returns a new wrapper of this same class around the given dispatch. No state of this
	 * instance carries over to it.
	 */
	@Override
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookDistributionList(dispatch);
	}

	/**
	 * Use this method to get a live collection of attachments.
	 * 
	 * @return A collection of the Attachment objects that represent items or
	 *         files that have been attached to this item, or null if Outlook
	 *         returns no collection.
	 */
	@Override
	public AttachmentsCollection getAttachments() {

		// Each call asks Outlook again and builds a new AttachmentsCollection, so two calls never
		// share one wrapper object.
		Dispatch value = this.mDispatch.invokeGetter("Attachments")
				.getDispatch();
		// A null dispatch from Outlook becomes a null return, not a collection wrapped around
		// nothing.
		if (value == null) {
			return null;
		}
		return new AttachmentsCollection(value);
	}

	/**
	 * Utility method - allows to add a new attachment to this item.
	 * 
	 * @param path
	 *            - the path location of the attachment (file system resource)
	 * @return an object representing this attachment
	 */
	@Override
	public OutlookAttachment createAttachment(File path, AttachmentType type) {
		// This relies on getAttachments returning a collection. If Outlook gives none, the null
		// surfaces here as a NullPointerException.
		return this.getAttachments().add(path, type);

	}

	/**
	 * Returns the number of attachments
	 * 
	 * @return the number of attachments
	 */
	@Override
	public int getAttachmentsCount() {
		// Same reliance as createAttachment: a null collection throws NullPointerException rather
		// than giving 0.
		return this.getAttachments().getCount();
	}

	/**
	 * Gets the billing information associated with the item
	 * 
	 * @return the billing information associated with the item.
	 */
	public String getBillingInformation() {
		return this.mDispatch.invokeGetter("BillingInformation").getString();
	}

	/**
	 * Sets the billing information associated with the item
	 * 
	 * @param billingInformation
	 *            the billing information associated with the item.
	 */
	public void setBillingInformation(String billingInformation) {
		this.mDispatch.invokeSetter("BillingInformation", ComUtil
				.createVariant(this.mDispatch, billingInformation));
	}

	/**
	 * Gets the body text of the item.
	 * 
	 * @return The body text of the item.
	 */
	public String getBody() {
		return this.mDispatch.invokeGetter("Body").getString();
	}

	/**
	 * Sets the body text of the item
	 * 
	 * @param body
	 *            The body text of the item.
	 */
	public void setBody(String body) {
		this.mDispatch.invokeSetter("Body", ComUtil.createVariant(
				this.mDispatch, body));
	}

	/**
	 * Gets the categories associated with the item.
	 * 
	 * @return Returns the categories associated with the item.
	 */
	public String getCategories() {
		return this.mDispatch.invokeGetter("Categories").getString();
	}

	/**
	 * Sets the categories associated with the item.
	 * 
	 * @param categories
	 *            the categories associated with the item.
	 */
	public void setCategories(String categories) {
		this.mDispatch.invokeSetter("Categories", ComUtil.createVariant(
				this.mDispatch, categories));
	}

	/**
	 * Gets the company names associated with the item
	 * 
	 * @return company names associated with the item.
	 */
	public String getCompanies() {
		return this.mDispatch.invokeGetter("Companies").getString();
	}

	/**
	 * Sets the company names associated with the item
	 * 
	 * @param companies
	 *            company names associated with the item.
	 */
	public void setCompanies(String companies) {
		this.mDispatch.invokeSetter("Companies", ComUtil.createVariant(
				this.mDispatch, companies));
	}

	/**
	 * Gets a string that represents the binary structure that is used to
	 * identify this item, and any replies or forwards made to this item.
	 * 
	 * @return A String that represents the binary structure that is used to
	 *         identify this item, and any replies or forwards made to this
	 *         item.
	 */
	public String getConversationIndex() {
		return this.mDispatch.invokeGetter("ConversationIndex").getString();
	}

	/**
	 * Gets the topic of the conversation that this item is a part of.
	 * 
	 * @return The topic of the conversation that this item is a part of.
	 */
	public String getConversationTopic() {
		return this.mDispatch.invokeGetter("ConversationTopic").getString();
	}

	/**
	 * Returns the description of the associated form.
	 * 
	 * @return The form description, or null if Outlook returns none.
	 */
	public FormDescription getFormDescription() {
		Dispatch value = this.mDispatch.invokeGetter("FormDescription")
				.getDispatch();
		if (value == null) {
			return null;
		}
		return new FormDescription(value);
	}

	/**
	 * Returns an Inspector window for the item.
	 * 
	 * @return An Inspector object for the item, or null if Outlook returns
	 *         none.
	 */
	public Inspector getInspector() {
		// GetInspector is an Outlook property despite its name, so it is read with invokeGetter
		// rather than called with invokeMethod.
		Dispatch value = this.mDispatch.invokeGetter("GetInspector")
				.getDispatch();
		if (value == null) {
			return null;
		}
		return new Inspector(value);
	}

	/**
	 * Gets the priority for the item
	 * 
	 * @return the priority for the item.
	 */
	public ImportanceType getImportance() {
		return ImportanceType.getById(this.mDispatch.invokeGetter("Importance")
				.getAsInt());
	}

	/**
	 * Sets the priority for the item
	 * 
	 * @param importance
	 *            the priority for the item.
	 */
	public void setImportance(ImportanceType importance) {
		// importance must not be null, since its getTypeValue() is dereferenced before Outlook is
		// called.
		this.mDispatch.invokeSetter("Importance", ComUtil.createVariant(
				this.mDispatch, importance.getTypeValue()));
	}

	/**
	 * Gets the message class for the item
	 * 
	 * @return the message class for the item. The class indicates the type of
	 *         item.
	 */
	public String getMessageClass() {
		return this.mDispatch.invokeGetter("MessageClass").getString();
	}

	/**
	 * Sets the message class for the item
	 * 
	 * @param messageClass
	 *            the message class for the item. The class indicates the type
	 *            of item.
	 */
	public void setMessageClass(String messageClass) {
		this.mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(
				this.mDispatch, messageClass));
	}

	/**
	 * Gets the mileage information associated with the item
	 * 
	 * @return the mileage information associated with the item.
	 */
	public String getMileage() {
		return this.mDispatch.invokeGetter("Mileage").getString();
	}

	/**
	 * Sets the mileage information associated with the item
	 * 
	 * @param mileage
	 *            the mileage information associated with the item.
	 */
	public void setMileage(String mileage) {
		this.mDispatch.invokeSetter("Mileage", ComUtil.createVariant(
				this.mDispatch, mileage));
	}

	/**
	 * Checks whether this object is exempt from aging.
	 * 
	 * @return Returns true if aging is disabled for item; false otherwise.
	 */
	public boolean isNoAging() {
		return this.mDispatch.invokeGetter("NoAging").getBoolean();
	}

	/**
	 * Sets whether this object is exempt from aging.
	 * 
	 * @param newStatus
	 *            To enable aging, set to false; otherwise, to disable aging on
	 *            this item, set to true.
	 */
	public void setNoAging(boolean newStatus) {
		this.mDispatch.invokeSetter("NoAging", ComUtil.createVariant(
				this.mDispatch, newStatus));
	}

	/**
	 * Checks whether the item has been saved.
	 * 
	 * @return Returns true if the item has been saved to Outlook; false
	 *         otherwise.
	 */
	public boolean isSaved() {
		return this.mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * Gets the sensitivity for the item
	 * 
	 * @return the sensitivity for the item.
	 */
	public SensitivityType getSensitivity() {
		return SensitivityType.getById(this.mDispatch.invokeGetter(
				"Sensitivity").getAsInt());
	}

	/**
	 * Sets the sensitivity for the item
	 * 
	 * @param newSensitivity
	 *            The sensitivity for the item.
	 */
	public void setSensitivity(SensitivityType newSensitivity) {
		// newSensitivity must not be null; only its getTypeValue() is sent to Outlook.
		this.mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(
				this.mDispatch, newSensitivity.getTypeValue()));
	}

	/**
	 * Gets the size of the item
	 * 
	 * @return Returns the size of the item.
	 */
	public int getSize() {
		return this.mDispatch.invokeGetter("Size").getInt();
	}

	/**
	 * Gets the subject of the item
	 * 
	 * @return the subject of the item.
	 */
	public String getSubject() {
		return this.mDispatch.invokeGetter("Subject").getString();
	}

	/**
	 * Sets the subject of the item
	 * 
	 * @param subject
	 *            the subject of the item.
	 */
	public void setSubject(String subject) {
		this.mDispatch.invokeSetter("Subject", ComUtil.createVariant(
				this.mDispatch, subject));
	}

	/**
	 * Checks whether this item has been read.
	 * 
	 * @return Returns true if the item has not been read.
	 */
	public boolean isUnRead() {
		return this.mDispatch.invokeGetter("UnRead").getBoolean();
	}

	/**
	 * Sets whether this item has been read.
	 * 
	 * @param unread
	 *            True if the item has not been read.
	 */
	public void setUnRead(boolean unread) {
		this.mDispatch.invokeSetter("UnRead", ComUtil.createVariant(
				this.mDispatch, unread));
	}

	/**
	 * Gets a UserProperties collection for this item.
	 * 
	 * @return The UserProperties collection for this item, or null if Outlook
	 *         returns none.
	 */
	public UserPropertiesCollection getUserProperties() {
		Dispatch value = this.mDispatch.invokeGetter("UserProperties")
				.getDispatch();
		if (value == null) {
			return null;
		}
		return new UserPropertiesCollection(value);
	}

	/**
	 * Closes the item.
	 * 
	 * @param saveMode
	 *            The behavior mode for closing the inspector. Can be one of
	 *            InspectorClose
	 */
	public void close(InspectorClose saveMode) {
		// Outlook's Close takes the save mode as its only argument. saveMode must not be null.
		this.mDispatch.invokeMethod("Close",
				new Variant[] { ComUtil.createVariant(this.mDispatch,
						saveMode.getTypeValue()) });
	}

	/**
	 * Gets the name of the distribution list
	 * 
	 * @return the name of the distribution list.
	 */
	public String getDLName() {
		return this.mDispatch.invokeGetter("DLName").getString();
	}

	/**
	 * Sets the name of the distribution list.
	 * 
	 * @param newDLName
	 *            the new name of the distribution list.
	 */
	public void setDLName(String newDLName) {
		this.mDispatch.invokeSetter("DLName",
				ComUtil.createVariant(this.mDispatch, newDLName));
	}

	/**
	 * Gets the number of members in the distribution list
	 * 
	 * @return the number of members in the distribution list.
	 */
	public int getMemberCount() {
		return this.mDispatch.invokeGetter("MemberCount").getInt();
	}

	/**
	 * Gets the checksum for the distribution list.
	 * 
	 * @return the checksum for the distribution list.
	 */
	public int getCheckSum() {
		return this.mDispatch.invokeGetter("CheckSum").getInt();
	}

	/**
	 * Adds contacts as members of a distribution list
	 * 
	 * @param newMembers
	 *            Recipients collection of contacts to be added
	 */
	public void addMembers(RecipientsCollection newMembers) {
		// The collection is passed as its underlying dispatch, so Outlook receives its own
		// Recipients object. newMembers must not be null.
		this.mDispatch.invokeMethod("AddMembers",
				new Variant[] { ComUtil.createVariant(this.mDispatch,
						newMembers.getDispatch()), });
	}

	/**
	 * Removes contacts from a distribution list
	 * 
	 * @param oldMembers
	 *            Recipients collection of contacts to be removed
	 */
	public void removeMembers(RecipientsCollection oldMembers) {
		// As in addMembers, the Recipients dispatch is what Outlook receives. oldMembers must not
		// be null.
		this.mDispatch.invokeMethod("RemoveMembers",
				new Variant[] { ComUtil.createVariant(this.mDispatch,
						oldMembers.getDispatch()), });
	}

	/**
	 * Returns a Recipient object that represents a member of a distribution
	 * list.
	 * 
	 * @param index
	 *            The zero-based index of the member; Outlook counts from one.
	 * @return A Recipient object that represents a member of a distribution
	 *         list, or null if Outlook returns none.
	 */
	public OutlookRecipient getMember(int index) {
		// Outlook numbers members from one while callers pass a zero-based index, so the
		// pre-increment shifts it: index 0 asks for member 1, index 2 for member 3. Only the local
		// copy changes. An index of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
		Dispatch value = this.mDispatch.invokeMethod("GetMember",
				new Variant[] { ComUtil.createVariant(this.mDispatch, ++index),
				}).getDispatch();
		if (value == null) {
			return null;
		}
		// The owner kind passed is always DISTRIBUTION_LIST, whichever member Outlook returned.
		return OutlookRecipient.create(OutlookItemType.DISTRIBUTION_LIST, value);

	}

	public DownloadState getDownloadState() {
		return DownloadState.getById(this.mDispatch
				.invokeGetter("DownloadState").getAsInt());
	}

	public void showCategoriesDialog() {
		this.mDispatch.invokeMethod("ShowCategoriesDialog");

	}

	/**
	 * This is the single-recipient form of addMembers: the recipient's dispatch goes to Outlook's
	 * AddMember. r must not be null.
	 */
	public void addMember(OutlookRecipient r) {
		this.mDispatch.invokeMethod("AddMember",
				new Variant[] { ComUtil.createVariant(this.mDispatch,
						r.getDispatch()), });
	}

	/**
	 * This is the single-recipient form of removeMembers. r must not be null.
	 */
	public void removeMember(OutlookRecipient r) {
		this.mDispatch.invokeMethod("RemoveMember",
				new Variant[] { ComUtil.createVariant(this.mDispatch,
						r.getDispatch()), });
	}

	public ItemPropertiesCollection getItemProperties() {
		Dispatch value = this.mDispatch.invokeGetter("ItemProperties")
				.getDispatch();
		if (value == null) {
			return null;
		}
		return new ItemPropertiesCollection(value);
	}

	public RemoteStatus getMarkForDownload() {
		return RemoteStatus.getById(this.mDispatch
				.invokeGetter("MarkForDownload").getAsInt());
	}

	public void setMarkForDownload(RemoteStatus markForDownload) {
		// markForDownload must not be null, since only its getTypeValue() reaches Outlook.
		this.mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(
				this.mDispatch, markForDownload.getTypeValue()));
	}

	public boolean isConflict() {
		// The Outlook property is IsConflict. Conflicts is a separate, collection-valued property
		// read by getConflicts.
		return this.mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	public boolean isAutoResolvedWinner() {
		return this.mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	public ConflictsCollection getConflicts() {
		Dispatch value = this.mDispatch.invokeGetter("Conflicts")
				.getDispatch();
		// Outlook returning no dispatch gives null, not an empty ConflictsCollection, so callers
		// must check before iterating.
		if (value == null) {
			return null;
		}
		return new ConflictsCollection(value);
	}

}
