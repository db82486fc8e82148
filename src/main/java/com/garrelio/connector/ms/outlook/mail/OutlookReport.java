/*
 * Wraps an Outlook report item held as a COM Dispatch and exposes its properties as typed Java
 * getters and setters. Each getter reads a named property through mDispatch.invokeGetter and
 * converts the Variant to a string, boolean, int, or a typed constant via that type's getById.
 * Each setter builds a Variant with ComUtil.createVariant on the same dispatch and passes it to
 * invokeSetter. Properties that hold COM objects are wrapped in their own classes, or returned as
 * null when no dispatch comes back. Nothing is cached, so every call goes to the underlying item.
 */
package com.garrelio.connector.ms.outlook.mail;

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
 * Meets the IAttachmentsContainer contract by delegating to the item's Attachments collection.
 */
public class OutlookReport extends OutlookItem implements IAttachmentsContainer{

	public OutlookReport(Dispatch dispatch) {
		super(dispatch);
	}

	public OutlookItemType getType() {
		return OutlookItemType.REPORT;
	}

	/**
	 * Returns a report-typed wrapper for the given dispatch instead of a plain OutlookItem.
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookReport(dispatch);
	}

	public AttachmentsCollection getAttachments() {
		// A null dispatch means the property gave back no object, and the method then returns null
		// rather than an empty wrapper.
		Dispatch dispatch = mDispatch.invokeGetter("Attachments").getDispatch();
		if(dispatch ==null) return null;
		return new AttachmentsCollection(dispatch);
	}

	/**
	 * Looks up the Attachments collection anew on each call and hands the file and type to its
	 * add. The collection must be present, since the result of getAttachments is used without a
	 * check.
	 */
	public OutlookAttachment createAttachment(File file, AttachmentType type) {
		return getAttachments().add(file, type);
	}

	/**
	 * Uses the same fresh lookup as createAttachment, so each count asks the item again.
	 */
	public int getAttachmentsCount() {
		return getAttachments().getCount();
	}	
	
	public String getBillingInformation(){
		return mDispatch.invokeGetter("BillingInformation").getString();
	}
	
	public void setBillingInformation(String text){
		mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, text));
	}
	
	public String getBody(){
		return mDispatch.invokeGetter("Body").getString();
	}
	
	public void setBody(String body){
		mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, body));
	}
	
	public String getCategories(){
		return mDispatch.invokeGetter("Categories").getString();
	}
	
	public void setCategories(String cats){
		mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, cats));
	}

	public String getCompanies(){
		return mDispatch.invokeGetter("Companies").getString();
	}
	
	public void setCompanies(String companies){
		mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, companies));
	}
	
	public String getConversationIndex(){
		return mDispatch.invokeGetter("ConversationIndex").getString();
	}
	
	public String getConversationTopic(){
		return mDispatch.invokeGetter("ConversationTopic").getString();
	}
	
	public FormDescription getFormDescription(){
		Dispatch dispatch = mDispatch.invokeGetter("FormDescription").getDispatch();
		if(dispatch == null) return null;
		
		return new FormDescription(dispatch);
	}
	
	public Inspector getInspector(){
		// The COM property read is named GetInspector. A missing inspector yields null.
		Dispatch dispatch = mDispatch.invokeGetter("GetInspector").getDispatch();
		if(dispatch == null) return null;
		
		return new Inspector(dispatch);
	}
	
	public ImportanceType getImportance(){
		// The integer importance is turned into a constant by ImportanceType.getById, so the
		// result for an unknown value depends on that mapping.
		return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
	}
	
	public void setImportance(ImportanceType importance){
		// The argument must not be null, because its getTypeValue supplies the integer that is
		// written.
		mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, importance.getTypeValue()));
	}
	
	public String getMessageClass(){
		return mDispatch.invokeGetter("MessageClass").getString();
	}
	
	public void setMessageClass(String msgClass){
		mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, msgClass));
	}
	
	public String getMileage(){
		return mDispatch.invokeGetter("Mileage").getString();
	}
	
	public void setMileage(String mileage){
		mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, mileage));
	}
	
	public boolean isNoAging(){
		return mDispatch.invokeGetter("NoAging").getBoolean();
	}
	
	public void setNoAging(boolean flag){
		mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, flag));
	}
	
	public boolean isSaved(){
		return mDispatch.invokeGetter("Saved").getBoolean();
	}
	
	public SensitivityType getSensitivity(){
		return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
	}
	
	public void setSensitivity(SensitivityType sensitivity){
		mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, sensitivity.getTypeValue()));
	}

	public int getSize(){
		// Read with getInt, whereas the constant-backed getters convert with getAsInt.
		return mDispatch.invokeGetter("Size").getInt();
	}
	
	public String getSubject(){
		return mDispatch.invokeGetter("Subject").getString();
	}
	
	public void setSubject(String subject){
		mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, subject));
	}
	
	public boolean isUnRead(){
		return mDispatch.invokeGetter("UnRead").getBoolean();
	}
	
	public void setUnRead(boolean flag){
		mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, flag));
	}
	
	public UserPropertiesCollection getUserProperties(){
		Dispatch dispatch = mDispatch.invokeGetter("UserProperties").getDispatch();
		if(dispatch == null) return null;
		
		return new UserPropertiesCollection(dispatch);
	}
	
	public void close(InspectorClose save) {
		// Close takes one argument: the integer value of the InspectorClose choice, sent as a
		// one-element Variant array.
		mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch, save.getTypeValue()) });
	}

	public DownloadState getDownloadState(){
		return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
	}
	
	public void showCategoriesDialog(){
		// Invokes ShowCategoriesDialog with no arguments and returns nothing.
		mDispatch.invokeMethod("ShowCategoriesDialog");
	}
	
	public ItemPropertiesCollection getItemProperties(){
		Dispatch dispatch = mDispatch.invokeGetter("ItemProperties").getDispatch();
		if(dispatch == null) return null;
		
		return new ItemPropertiesCollection(dispatch);
	}
	
	public RemoteStatus getMarkForDownload(){
		return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
	}
	
	public void setMarkForDownload(RemoteStatus remoteStatus){
		// As with the other typed setters, a null remoteStatus fails before anything is sent.
		mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, remoteStatus.getTypeValue()));
	}
	
	public boolean isConflict(){
		return mDispatch.invokeGetter("IsConflict").getBoolean();
	}
	
	public boolean isAutoResolvedWinner(){
		return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}
	
	public ConflictsCollection getConflicts(){
		// Follows the pattern of the other object-valued properties: wrapped when present, null
		// otherwise.
		Dispatch dispatch = mDispatch.invokeGetter("Conflicts").getDispatch();
		if(dispatch == null) return null;
		
		return new ConflictsCollection(dispatch);
	}
	
}
