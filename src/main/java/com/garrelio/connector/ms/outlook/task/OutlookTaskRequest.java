/*
 * Exposes the properties and methods of a task-request item through the COM Dispatch held in the
 * inherited mDispatch field. Getters call invokeGetter with a property name and convert the
 * returned Variant to a string, boolean, int or enum-like type. Setters wrap the value with
 * ComUtil.createVariant against the same dispatch and pass it to invokeSetter. Object-valued
 * properties come back as a Dispatch and are wrapped in a typed class, or give null when no
 * dispatch is returned. The IAttachmentsContainer methods all go through getAttachments, which
 * builds a new collection wrapper on each call.
 */
package com.garrelio.connector.ms.outlook.task;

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
 * Represents the task-request item.
 */
public class OutlookTaskRequest extends OutlookItem implements IAttachmentsContainer {
    public OutlookTaskRequest(Dispatch dispatch) {
        super(dispatch);
    }

    /**
     * Returns TASK_REQUEST for this class and also for the accept, decline and update subclasses,
     * since none of them override it.
     */
    @Override
    public OutlookItemType getType() {
        return OutlookItemType.TASK_REQUEST;
    }

    /**
     * Builds a wrapper of exactly this class around the given dispatch. The subclasses do not
     * override it, so they also produce plain OutlookTaskRequest instances.
     */
    @Override
    protected OutlookItem createInstance(Dispatch dispatch) {
        return new OutlookTaskRequest(dispatch);
    }

    public AttachmentsCollection getAttachments() {
        Dispatch dispatch;
        // Assigns and tests in one step, so a null Dispatch from the Attachments property gives
        // null instead of a wrapper around nothing.
        if ((dispatch = mDispatch.invokeGetter("Attachments").getDispatch()) == null) {
            return null;
        }
        return new AttachmentsCollection(dispatch);
    }

    @Override
    public OutlookAttachment createAttachment(File file, AttachmentType type) {
        // Fetches a new collection wrapper and adds the file to it, passing the type straight
        // through to AttachmentsCollection.add.
        return getAttachments().add(file, type);
    }

    @Override
    public int getAttachmentsCount() {
        // Counts through a freshly fetched collection rather than a cached one.
        return getAttachments().getCount();
    }

    public String getBillingInformation() {
        return mDispatch.invokeGetter("BillingInformation").getString();
    }

    public void setBillingInformation(String billingInformation) {
        // The string becomes a Variant bound to this item's dispatch before it is written, and
        // every string setter below follows the same pattern.
        mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, billingInformation));
    }

    public String getBody() {
        return mDispatch.invokeGetter("Body").getString();
    }

    public void setBody(String body) {
        mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, body));
    }

    public String getCategories() {
        return mDispatch.invokeGetter("Categories").getString();
    }

    public void setCategories(String categories) {
        mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, categories));
    }

    public String getCompanies() {
        return mDispatch.invokeGetter("Companies").getString();
    }

    public void setCompanies(String companies) {
        mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, companies));
    }

    /**
     * Read-only, since no setter is defined here; the same holds for ConversationTopic, Saved,
     * Size, DownloadState and the conflict flags.
     */
    public String getConversationIndex() {
        return mDispatch.invokeGetter("ConversationIndex").getString();
    }

    public String getConversationTopic() {
        return mDispatch.invokeGetter("ConversationTopic").getString();
    }

    public FormDescription getFormDescription() {
        Dispatch dispatch;
        if ((dispatch = mDispatch.invokeGetter("FormDescription").getDispatch()) == null) {
            return null;
        }
        return new FormDescription(dispatch);
    }

    public Inspector getInspector() {
        Dispatch dispatch;
        // Reads GetInspector through invokeGetter as a property rather than invoking it as a
        // method, and gives null when no inspector dispatch comes back.
        if ((dispatch = mDispatch.invokeGetter("GetInspector").getDispatch()) == null) {
            return null;
        }
        return new Inspector(dispatch);
    }

    public ImportanceType getImportance() {
        // The integer is read with getAsInt and mapped through ImportanceType.getById;
        // Sensitivity, DownloadState and MarkForDownload are read the same way.
        return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
    }

    public void setImportance(ImportanceType importance) {
        // Writes the numeric type value. A null importance throws before any COM call, because
        // getTypeValue is invoked on it.
        mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, importance.getTypeValue()));
    }

    public String getMessageClass() {
        return mDispatch.invokeGetter("MessageClass").getString();
    }

    public void setMessageClass(String messageClass) {
        mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, messageClass));
    }

    public String getMileage() {
        return mDispatch.invokeGetter("Mileage").getString();
    }

    public void setMileage(String mileage) {
        mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, mileage));
    }

    public boolean isNoAging() {
        return mDispatch.invokeGetter("NoAging").getBoolean();
    }

    public void setNoAging(boolean noAging) {
        mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, noAging));
    }

    public boolean isSaved() {
        return mDispatch.invokeGetter("Saved").getBoolean();
    }

    public SensitivityType getSensitivity() {
        return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
    }

    public void setSensitivity(SensitivityType sensitivity) {
        mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, sensitivity.getTypeValue()));
    }

    public int getSize() {
        // Returns the raw integer of the Size property with no mapping.
        return mDispatch.invokeGetter("Size").getInt();
    }

    public String getSubject() {
        return mDispatch.invokeGetter("Subject").getString();
    }

    public void setSubject(String subject) {
        mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, subject));
    }

    public boolean isUnRead() {
        return mDispatch.invokeGetter("UnRead").getBoolean();
    }

    public void setUnRead(boolean unRead) {
        mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, unRead));
    }

    public UserPropertiesCollection getUserProperties() {
        Dispatch dispatch;
        if ((dispatch = mDispatch.invokeGetter("UserProperties").getDispatch()) == null) {
            return null;
        }
        return new UserPropertiesCollection(dispatch);
    }

    public void close(InspectorClose save) {
        // Sends the InspectorClose type value as the single argument to the item's Close method.
        mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch, save.getTypeValue())});
    }

    public OutlookTask getAssociatedTask (boolean add) {
        Dispatch dispatch;
        // Passes add as a boolean Variant to GetAssociatedTask and wraps the returned dispatch as
        // an OutlookTask; a null dispatch gives null.
        if ((dispatch = mDispatch.invokeMethod("GetAssociatedTask", new Variant[] { ComUtil.createVariant(mDispatch, add)})
                .getDispatch()) == null) {
            return null;
        }
        return new OutlookTask(dispatch);
    }

    public DownloadState getDownloadState() {
        return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
    }

    public void showCategoriesDialog () {
        // Invokes ShowCategoriesDialog with no arguments and ignores whatever it returns.
        mDispatch.invokeMethod("ShowCategoriesDialog");
    }

    public ItemPropertiesCollection getItemProperties() {
        Dispatch dispatch;
        if ((dispatch = mDispatch.invokeGetter("ItemProperties").getDispatch()) == null) {
            return null;
        }
        return new ItemPropertiesCollection(dispatch);
    }

    public RemoteStatus getMarkForDownload() {
        return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
    }

    public void setMarkForDownload(RemoteStatus remoteStatus) {
        // Stores the RemoteStatus type value in MarkForDownload; a null argument throws before the
        // setter is reached.
        mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, remoteStatus.getTypeValue()));
    }

    public boolean isConflict() {
        return mDispatch.invokeGetter("IsConflict").getBoolean();
    }

    public boolean isAutoResolvedWinner() {
        return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
    }

    public ConflictsCollection getConflicts() {
        Dispatch dispatch;
        // Gives null when Conflicts yields no dispatch, otherwise a ConflictsCollection over it.
        if ((dispatch = mDispatch.invokeGetter("Conflicts").getDispatch()) == null) {
            return null;
        }
        return new ConflictsCollection(dispatch);
    }
}
