package com.garrelio.connector.ms.outlook.document;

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
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

import java.io.File;

/**
 * An object that represents Microsoft Outlook Document.
 *
 */
public class OutlookDocument extends OutlookItem implements IAttachmentsContainer {

  /**
   * This class adds no fields. Every accessor reads or writes through mDispatch at call time, so
   * values always come live from Outlook.
   */
  public OutlookDocument(Dispatch dispatch) {
    super(dispatch);
  }

  /**
   * Always returns the value corresponding to a document.
   */
  public OutlookItemType getType() {
    // The type is fixed by this Java class rather than read from Outlook, so a changed message
    // class does not alter it.
    return OutlookItemType.DOCUMENT;
  }

  /**
   * Returns a fresh OutlookDocument around the given dispatch. Nothing from this instance is
   * copied into it.
   */
  @Override
  protected OutlookItem createInstance(Dispatch dispatch) {
    return new OutlookDocument(dispatch);
  }

  /**
   * Use this method to get a live collection of attachments.
   *
   * @return A collection of the Attachment objects that represent items or files
   * that have been attached to this item, or null if Outlook returns no collection.
   */
  @Override
  public AttachmentsCollection getAttachments() {
    // The collection is fetched again on every call, so each call yields a distinct wrapper.
    Dispatch value = mDispatch.invokeGetter("Attachments").getDispatch();
    if (value == null) {
      return null;
    }
    return new AttachmentsCollection(value);
  }

  /**
   * Utility method - allows to add a new attachment to this item.
   *
   * @param path - the path location of the attachment (file system resource)
   * @return an object representing this attachment
   */
  @Override
  public OutlookAttachment createAttachment(File path, AttachmentType type) {
    // If Outlook returns no attachments collection, getAttachments gives null and this line throws
    // NullPointerException.
    return getAttachments().add(path, type);

  }

  /**
   * Returns the number of attachments
   *
   * @return the number of attachments
   */
  @Override
  public int getAttachmentsCount() {
    // A null collection throws NullPointerException here instead of counting as 0 attachments.
    return getAttachments().getCount();
  }

  /**
   * Gets the billing information associated with the item
   *
   * @return the billing information associated with the item.
   */
  public String getBillingInformation() {
    return mDispatch.invokeGetter("BillingInformation").getString();
  }

  /**
   * Sets the billing information associated with the item
   *
   * @param billingInformation the billing information associated with the item.
   */
  public void setBillingInformation(String billingInformation) {
    mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, billingInformation));
  }

  /**
   * Gets the body text of the item.
   *
   * @return The body text of the item.
   */
  public String getBody() {
    return mDispatch.invokeGetter("Body").getString();
  }

  /**
   * Sets the body text of the item
   *
   * @param body The body text of the item.
   */
  public void setBody(String body) {
    mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, body));
  }

  /**
   * Gets the categories associated with the item.
   *
   * @return Returns the categories associated with the item.
   */
  public String getCategories() {
    return mDispatch.invokeGetter("Categories").getString();
  }

  /**
   * Sets the categories associated with the item.
   *
   * @param categories the categories associated with the item.
   */
  public void setCategories(String categories) {
    mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, categories));
  }

  /**
   * Gets the company names associated with the item
   *
   * @return company names associated with the item.
   */
  public String getCompanies() {
    return mDispatch.invokeGetter("Companies").getString();
  }

  /**
   * Sets the company names associated with the item
   *
   * @param companies company names associated with the item.
   */
  public void setCompanies(String companies) {
    mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, companies));
  }

  /**
   * Gets a string that represents the binary structure that is used to
   * identify this item, and any replies or forwards made to this item.
   *
   * @return A String that represents the binary structure that is used to
   * identify this item, and any replies or forwards made to this item.
   */
  public String getConversationIndex() {
    return mDispatch.invokeGetter("ConversationIndex").getString();
  }

  /**
   * Gets the topic of the conversation that this item is a part of.
   *
   * @return The topic of the conversation that this item is a part of.
   */
  public String getConversationTopic() {
    return mDispatch.invokeGetter("ConversationTopic").getString();
  }

  /**
   * Returns the description of the associated form.
   *
   * @return The form description, or null if Outlook returns none.
   */
  public FormDescription getFormDescription() {
    Dispatch value = mDispatch.invokeGetter("FormDescription").getDispatch();
    if (value == null) {
      return null;
    }
    return new FormDescription(value);
  }

  /**
   * Returns an Inspector window for the item.
   *
   * @return An Inspector object for the item, or null if Outlook returns none.
   */
  public Inspector getInspector() {
    // GetInspector is read as an Outlook property, so invokeGetter is used even though the name
    // looks like a method.
    Dispatch value = mDispatch.invokeGetter("GetInspector").getDispatch();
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
    return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
  }

  /**
   * Sets the priority for the item
   *
   * @param importance the priority for the item.
   */
  public void setImportance(ImportanceType importance) {
    // importance must not be null; only its getTypeValue() is written to Outlook.
    mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, importance.getTypeValue()));
  }

  /**
   * Gets the message class for the item
   *
   * @return the message class for the item. The class indicates the type of
   * item.
   */
  public String getMessageClass() {
    return mDispatch.invokeGetter("MessageClass").getString();
  }

  /**
   * Sets the message class for the item
   *
   * @param messageClass the message class for the item. The class indicates the
   *                     type of item.
   */
  public void setMessageClass(String messageClass) {
    mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, messageClass));
  }

  /**
   * Gets the mileage information associated with the item
   *
   * @return the mileage information associated with the item.
   */
  public String getMileage() {
    return mDispatch.invokeGetter("Mileage").getString();
  }

  /**
   * Sets the mileage information associated with the item
   *
   * @param mileage the mileage information associated with the item.
   */
  public void setMileage(String mileage) {
    mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, mileage));
  }

  /**
   * Checks whether this object is exempt from aging.
   *
   * @return Returns true if aging is disabled for item; false otherwise.
   */
  public boolean isNoAging() {
    return mDispatch.invokeGetter("NoAging").getBoolean();
  }

  /**
   * Sets whether this object is exempt from aging.
   *
   * @param newStatus To enable aging, set to false; otherwise, to disable aging on
   *                  this item, set to true.
   */
  public void setNoAging(boolean newStatus) {
    mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, newStatus));
  }

  /**
   * Checks whether the item has been saved.
   *
   * @return Returns true if the item has been saved to Outlook; false otherwise.
   */
  public boolean isSaved() {
    return mDispatch.invokeGetter("Saved").getBoolean();
  }

  /**
   * Gets the sensitivity for the item
   *
   * @return the sensitivity for the item.
   */
  public SensitivityType getSensitivity() {
    return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
  }

  /**
   * Sets the sensitivity for the item
   *
   * @param newSensitivity the sensitivity for the item.
   */
  public void setSensitivity(SensitivityType newSensitivity) {
    // newSensitivity must not be null, because getTypeValue() is called on it before Outlook is
    // reached.
    mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, newSensitivity.getTypeValue()));
  }

  /**
   * Gets the size of the item
   *
   * @return Returns the size of the item.
   */
  public int getSize() {
    return mDispatch.invokeGetter("Size").getInt();
  }

  /**
   * Gets the subject of the item
   *
   * @return the subject of the item.
   */
  public String getSubject() {
    return mDispatch.invokeGetter("Subject").getString();
  }

  /**
   * Sets the subject of the item
   *
   * @param subject the subject of the item.
   */
  public void setSubject(String subject) {
    mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, subject));
  }

  /**
   * Checks whether this item has been read.
   *
   * @return Returns true if the item has not been read.
   */
  public boolean isUnRead() {
    return mDispatch.invokeGetter("UnRead").getBoolean();
  }

  /**
   * Sets whether this item has been read.
   *
   * @param unread True if the item has not been read.
   */
  public void setUnRead(boolean unread) {
    mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, unread));
  }

  /**
   * Gets a UserProperties collection for this item.
   *
   * @return The UserProperties collection for this item, or null if Outlook
   * returns none.
   */
  public UserPropertiesCollection getUserProperties() {
    Dispatch value = mDispatch.invokeGetter("UserProperties").getDispatch();
    if (value == null) {
      return null;
    }
    return new UserPropertiesCollection(value);
  }

  /**
   * Closes the item.
   *
   * @param saveMode The behavior mode for closing the inspector. Can be one of
   *                 InspectorClose
   */
  public void close(InspectorClose saveMode) {
    // saveMode must not be null. Its type value is the single argument to Outlook's Close.
    mDispatch.invokeMethod("Close", new Variant[] {
        ComUtil.createVariant(mDispatch, saveMode.getTypeValue()),
    });
  }

  public DownloadState getDownloadState() {
    return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
  }

  public void showCategoriesDialog() {
    mDispatch.invokeMethod("ShowCategoriesDialog");
  }

  public ItemPropertiesCollection getItemProperties() {
    Dispatch value = mDispatch.invokeGetter("ItemProperties").getDispatch();
    // A null dispatch means Outlook gave no collection, and the caller receives null rather than
    // an empty wrapper.
    if (value == null) {
      return null;
    }
    return new ItemPropertiesCollection(value);
  }

  public RemoteStatus getMarkForDownload() {
    return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
  }

  public void setMarkForDownload(RemoteStatus markForDownload) {
    // markForDownload must not be null; only its type value is sent.
    mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, markForDownload.getTypeValue()));
  }

  public boolean isConflict() {
    // IsConflict is a boolean property, distinct from the Conflicts collection returned by
    // getConflicts.
    return mDispatch.invokeGetter("IsConflict").getBoolean();
  }

  public boolean isAutoResolvedWinner() {
    return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
  }

  public ConflictsCollection getConflicts() {
    Dispatch value = mDispatch.invokeGetter("Conflicts").getDispatch();
    // No conflicts collection from Outlook yields null here, so callers must test the result
    // before using it.
    if (value == null) {
      return null;
    }
    return new ConflictsCollection(value);
  }

}
