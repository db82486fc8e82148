package com.garrelio.connector.ms.outlook.journal;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.attachment.AttachmentType;
import com.garrelio.connector.ms.outlook.attachment.AttachmentsCollection;
import com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ConflictsCollection;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

import java.io.File;
import java.util.Date;

/**
 * Represents an Outlook journal item.
 *
 * <b>Remarks</b>
 *
 * <p>Use the Visual Basic CreateItem function or the CreateItem method of the Application
 * object or use its GetDefaultFolder method of the NameSpace object, with
 * a JournalItem argument, to create a new journal item.</p>
 *
 */
public class OutlookJournal extends OutlookItem implements IAttachmentsContainer {

    /**
     * The Visual Basic equivalent is Journal.
     * @throws com.garrelio.connector.com.ComponentObjectModelException
     */
    public OutlookJournal(OutlookFolder parent) throws ComponentObjectModelException {
        // Assigning mDispatch directly means the superclass runs its no-argument constructor. The
        // journal item is created in the given folder before this wrapper holds it.
        mDispatch = parent.createItem(ItemType.JOURNAL).getDispatch();
    }

    public OutlookJournal(Outlook outlook) throws ComponentObjectModelException {
        // Creates the item in the session's default journal folder rather than in a folder the
        // caller picks.
        mDispatch = outlook.getDefaultFolder(FolderType.JOURNAL).createItem(ItemType.JOURNAL).getDispatch();
    }

    /** Creates a new OutlookJournal instance. */
    public OutlookJournal(Dispatch dispatch) {
        // Wraps an existing dispatch without creating a new item.
        super(dispatch);
    }

    /** Returns the item type. The Visual Basic equivalent is Class. */
    public OutlookItemType getType() {
        // Returns a constant without a COM call, so the answer does not depend on what the
        // dispatch holds.
        return OutlookItemType.JOURNAL;
    }

    protected OutlookItem createInstance(Dispatch dispatch) {
        // Always produces a journal wrapper for the given dispatch, whatever item it refers to.
        return new OutlookJournal(dispatch);
    }


    /** Returns the collection of all attachment objects. */
    public AttachmentsCollection getAttachments() {
        Dispatch att;

        // Null when the item returns no attachments object.
        if ((att = mDispatch.invokeGetter("Attachments").getDispatch()) == null) {
            return null;
        }

        return new AttachmentsCollection(att);
    }


    /** Convenience method for creating an attachment  */
    public OutlookAttachment createAttachment(File file, AttachmentType type) {
        // Each call fetches a fresh attachments collection from the item before adding the file to
        // it.
        return this.getAttachments().add(file, type);
    }


    /** Returns the number of attachments.  Convenience method. */
    public int getAttachmentsCount() {
        // Asks the item for a new attachments collection and reads its count.
        return this.getAttachments().getCount();
    }

    /** Specifies billing information associated with the item. The Visual
     * Basic equivalent is BillingInformation. */
    public String getBillingInformation() {
        return mDispatch.invokeGetter("BillingInformation").getString();
    }

    /** Specifies billing information associated with the item. The Visual
     * Basic equivalent is BillingInformation. */
    public void setBillingInformation(String value) {
        mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, value));
    }

    /** Returns or sets a String representing the message body. The Visual
     * Basic equivalent is Body. */
    public String getBody() {
        return mDispatch.invokeGetter("Body").getString();
    }

    /** Returns or sets a String representing the message body. The Visual
     * Basic equivalent is Body. */
    public void setBody(String value) {
        mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, value));
    }

    /** Returns or sets the categories associated with the item. */
    public String getCategories() {
        return mDispatch.invokeGetter("Categories").getString();
    }

    public void setCategories(String value) {
        mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, value));
    }

    /** Returns or sets the companies associated with the item. The Visual
     * Basic equivalent is Companies. */
    public String getCompanies() {
        return mDispatch.invokeGetter("Companies").getString();
    }

    public void setCompanies(String value) {
        mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, value));
    }

    /** Returns a String Conversation Index associated with this item. The
     * Visual Basic equivalent is ConversationIndex. */
    public String getConversationIndex() {
        return mDispatch.invokeGetter("ConversationIndex").getString();
    }

    /** Returns a String Conversation Topic associated with this item.  The
     * Visual Basic equivalent is ConversationTopic. */
    public String getConversationTopic() {
        return mDispatch.invokeGetter("ConversationTopic").getString();
    }

    /** Returns the FormDescription for this item. The Visual Basic
     * equivalent is FormDescription. */
    public FormDescription getFormDescription() {
        Dispatch desc;

        // Null when the item returns no form description object.
        if ((desc = mDispatch.invokeGetter("FormDescription").getDispatch())
                == null) {
            return null;
        }

        return new FormDescription(desc);
    }

    /** Returns the Inspector object corresponding to this item. The Visual
     * Basic equivalent is GetInspector. */
    public Inspector getInspector() {
        Dispatch insp;

        // GetInspector is read as a property rather than invoked as a method. The result is null
        // when no inspector object comes back.
        if ((insp = mDispatch.invokeGetter("GetInspector").getDispatch()) == null) {
            return null;
        }

        return new Inspector(insp);
    }

    /** Retrieves or sets a value indicating the importance of the Microsoft Outlook item
     * The Visual Basic equivalent is Importance. */
    public ImportanceType getImportance() {
        // The numeric importance is mapped through ImportanceType.getById.
        return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
    }

    /**
     * Retrieves or sets a value indicating the importance of the Microsoft Outlook item
     * The Visual Basic equivalent is Importance.
     */
    public void setImportance(ImportanceType importance) {
        // importance must not be null, because its type value is read before the COM call.
        mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, importance.getTypeValue()));
    }

    /** Returns or sets the message class defined for the item. The Visual
     * Basic equivalent is MessageClass. */
    public String getMessageClass() {
        return mDispatch.invokeGetter("MessageClass").getString();
    }

    public void setMessageClass(String value) {
        mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, value));
    }

    /** Returns or sets the mileage associated with the item. The Visual
     * Basic equivalent is Mileage. */
    public String getMileage() {
        return mDispatch.invokeGetter("Mileage").getString();
    }

    public void setMileage(String value) {
        mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, value));
    }

    /** Indicates whether the item can age. The Visual Basic equivalent is
     * NoAging. */
    public boolean isNoAging() {
        return mDispatch.invokeGetter("NoAging").getBoolean();
    }

    public void setNoAging(boolean value) {
        mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, value));
    }

    /** Indicates whether the item have been saved to disk. The Visual
     * Basic equivalent is Saved. */
    public boolean isSaved() {
        return mDispatch.invokeGetter("Saved").getBoolean();
    }

    /** Indicates the sensitivity of the item. The Visual Basic
     * equivalent is Sensitivity. */
    public SensitivityType getSensitivity() {
        // Any value outside the four SensitivityType constants maps to null here.
        return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
    }

    public void setSensitivity(SensitivityType sensitivity) {
        // sensitivity must not be null. Its integer type value is what gets sent.
        mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, sensitivity.getTypeValue()));
    }

    /** Returns the size of the item. The Visual Basic equivalent is Size. */
    public int getSize() {
        // The size is read as a plain int.
        return mDispatch.invokeGetter("Size").getInt();
    }

    /** Returns or sets the subject of the item. The Visual Basic
     * equivalent is Subject. */
    public String getSubject() {
        return mDispatch.invokeGetter("Subject").getString();
    }

    public void setSubject(String value) {
        mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, value));
    }

    /** Indicates whether the item have been read. The Visual Basic
     * equivalent is UnRead. */
    public boolean isUnRead() {
        return mDispatch.invokeGetter("UnRead").getBoolean();
    }

    public void setUnRead(boolean unread) {
        mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, unread));
    }

    /** Returns a collection of custom UserProperty objects for this
     * item. The Visual Basic equivalent is UserProperties. */
    public UserPropertiesCollection getUserProperties() {
        Dispatch properties;
        // Null when the item returns no user properties object.
        if ((properties = mDispatch.invokeGetter("UserProperties").getDispatch())
                == null) {
            return null;
        }

        return new UserPropertiesCollection(properties);
    }

    /** Closes the inspector. The Visual Basic equivalent is Close. */
    public void close(InspectorClose saveMode) {
        // saveMode must not be null. Its type value decides how the item is saved on closing.
        mDispatch.invokeMethod("Close", new Variant[]
                {ComUtil.createVariant(mDispatch, saveMode.getTypeValue())});
    }

    /** Retrieves or sets the names of the contacts associated with this
     * Journal entry. The Visual Basic equivalent is ContactNames. */
    public String getContactNames() {
        return mDispatch.invokeGetter("ContactNames").getString();
    }

    public void setContactNames(String value) {
        mDispatch.invokeSetter("ContactNames", ComUtil.createVariant(mDispatch, value));
    }

    /** Retrieves or sets whether a document is posted only once. The Visual
     * Basic equivalent is DocPosted. */
    public boolean isDocPosted() {
        return mDispatch.invokeGetter("DocPosted").getBoolean();
    }

    public void setDocPosted(boolean value) {
        mDispatch.invokeSetter("DocPosted", ComUtil.createVariant(mDispatch, value));
    }

    /** Retrieves or sets whether a document has been printed only once. The
     * Visual Basic equivalent is DocPrinted. */
    public boolean isDocPrinted() {
        return mDispatch.invokeGetter("DocPrinted").getBoolean();
    }

    public void setDocPrinted(boolean value) {
        mDispatch.invokeSetter("DocPrinted", ComUtil.createVariant(mDispatch, value));
    }

    /** Retrieves or sets whether a document is routed only once. The Visual
     * Basic equivalent is DocRouted. */
    public boolean isDocRouted() {
        return mDispatch.invokeGetter("DocRouted").getBoolean();
    }

    public void setDocRouted(boolean value) {
        mDispatch.invokeSetter("DocRouted", ComUtil.createVariant(mDispatch, value));
    }

    /** Retrieves or sets whether a document is saved only once. The Visual
     * Basic equivalent is DocSaved. */
    public boolean isDocSaved() {
        return mDispatch.invokeGetter("DocSaved").getBoolean();
    }

    public void setDocSaved(boolean value) {
        mDispatch.invokeSetter("DocSaved", ComUtil.createVariant(mDispatch, value));
    }

    /** Retrieves or sets the duration of the journal entry. The Visual Basic
     * equivalent is Duration. */
    public int getDuration() {
        return mDispatch.invokeGetter("Duration").getInt();
    }

    public void setDuration(int value) {
        mDispatch.invokeSetter("Duration", ComUtil.createVariant(mDispatch, value));
    }

    /** Retrieves or sets the date and time when the journal entry was ended.
     * The Visual Basic equivalent is End. */
    public Date getEnd() {
        return mDispatch.invokeGetter("End").getDate();
    }

    public void setEnd(Date value) {
        mDispatch.invokeSetter("End", ComUtil.createVariant(mDispatch, value));
    }

    /** Retrieves or sets the type of journal entry. The Visual Basic
     * equivalent is Type. */
    public String getJournalType() {
        // Named getJournalType because getType already returns the fixed OutlookItemType. This
        // method reads the item's own Type property as a string.
        return mDispatch.invokeGetter("Type").getString();
    }

    public void setJournalType(String value) {
        // Writes the same Type property that getJournalType reads.
        mDispatch.invokeSetter("Type", ComUtil.createVariant(mDispatch, value));
    }

    /** Returns a collection of Recipient objects that represents all known
     * recipients for the item. The Visual Basic equivalent is Recipients. */
    public RecipientsCollection getRecipients() {
        Dispatch recips;
        // Null when the item returns no recipients object.
        if ((recips = mDispatch.invokeGetter("Recipients").getDispatch()) == null) {
            return null;
        }

        // The collection is told it belongs to a journal item, not to a mail.
        return new RecipientsCollection(OutlookItemType.JOURNAL, recips);
    }

    /** Retrieves or sets the date and time when the journal entry was
     * started.  The Visual Basic equivalent is Start. */
    public Date getStart() {
        return mDispatch.invokeGetter("Start").getDate();
    }

    public void setStart(Date value) {
        mDispatch.invokeSetter("Start", ComUtil.createVariant(mDispatch, value));
    }

    /** Forwards this item. The Visual Basic equivalent is Forward. */
    public OutlookMail forward() {
        // The forwarded item is wrapped as an OutlookMail, not as a journal. The result is null
        // when no object comes back.
        Dispatch mailDisp = mDispatch.invokeMethod("Forward").getDispatch();
        if (mailDisp == null) {
            return null;
        }

        return new OutlookMail(mailDisp);
    }

    /** Replies to the originator of this item. The Visual Basic equivalent is Reply. */
    public OutlookMail reply() {
        // The reply is wrapped as an OutlookMail. The result is null when no object comes back.
        Dispatch mailDisp = mDispatch.invokeMethod("Reply").getDispatch();
        if (mailDisp == null) {
            return null;
        }

        return new OutlookMail(mailDisp);
    }

    /** Reply to all recipients on this item. The Visual Basic equivalent is
     * ReplyAll. */
    public OutlookMail replyAll() {
        // Same wrapping and null rule as reply.
        Dispatch mailDisp = mDispatch.invokeMethod("ReplyAll").getDispatch();
        if (mailDisp == null) {
            return null;
        }

        return new OutlookMail(mailDisp);
    }

    /** Starts the journal timer. The Visual Basic equivalent is
     * StartTimer. */
    public void startTimer() {
        mDispatch.invokeMethod("StartTimer");
    }

    /** Stops the journal timer. The Visual Basic equivalent is
     * StopTimer. */
    public void stopTimer() {
        mDispatch.invokeMethod("StopTimer");
    }

    /** Retrieves a value indicating whether an item was downloaded. The
     * Visual Basic equivalent is DownloadState. */
    public DownloadState getDownloadState() {
        // The numeric state is mapped through DownloadState.getById.
        return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
    }

    /** Shows a dialog box for item category. Displays a dialog box used to
     * set an item's categories property. The Visual Basic equivalent is
     * ShowCategoriesDialog. */
    public void showCategoriesDialog() {
        mDispatch.invokeMethod("ShowCategoriesDialog");
    }

    /** Returns a collection of ItemProperty objects that represent the methods and properties.
     * The Visual Basic equivalent is ItemProperties. */
    public ItemPropertiesCollection getItemProperties() {
        Dispatch props;

        // Null when the item returns no item properties object.
        if ((props = mDispatch.invokeGetter("ItemProperties").getDispatch()) == null) {
            return null;
        }

        return new ItemPropertiesCollection(props);
    }

    /**
     * Retrieves or sets a value indicating a server copy of the item should be downloaded
     * to the local store when next synchronizing.
     * The Visual Basic equivalent is MarkForDownload.
     */
    public RemoteStatus getMarkForDownload() {
        // The integer status is mapped through RemoteStatus.getById. The setter below sends it
        // back as its type value.
        return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
    }

    public void setMarkForDownload(RemoteStatus status) {
        // status must not be null, because its type value is read before the COM call.
        mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, status.getTypeValue()));
    }

    /**
     * Indicates whether this item is a part of a conflict.
     * The Visual Basic equivalent is IsConflict.
     */
    public boolean isConflict() {
        return mDispatch.invokeGetter("IsConflict").getBoolean();
    }

    /**
     * Indicates whether this item was automatically selected as the winner of a conflict.
     * The Visual Basic equivalent is AutoResolvedWinner.
     */
    public boolean isAutoResolvedWinner() {
        return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
    }

    /**
     * Returns a Conflicts collection, which stores Conflict objects.
     * The Visual Basic equivalent is Conflicts.
     */
    public ConflictsCollection getConflicts() {
        Dispatch dp;

        // Null when the item returns no conflicts object.
        if ((dp = mDispatch.invokeGetter("Conflicts").getDispatch()) == null) {
            return null;
        }

        return new ConflictsCollection(dp);
    }
}
