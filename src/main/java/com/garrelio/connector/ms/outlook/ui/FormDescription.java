package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

/**
 * The FormDescription object provides access to the properties and methods of a form.
 */
public class FormDescription {

	/**
	 * Dispatch which encapsulates the underlying form description object.
	 */
	private Dispatch dispatch;
	
	/**
	 * Creates a new form description object.
	 * 
	 * @param dispatch the Dispatch which encapsulates
	 * 				   the form description object.
	 */
	public FormDescription(Dispatch dispatch) {
		// Every property below is a live COM get or set on this dispatch; no value is cached.
		this.dispatch = dispatch;
	}
	
	/**
	 * Returns the category for this form.
	 * 
	 * @return the category for this form.
	 */
	public String getCategory() {
		// The string comes straight from the COM property.
		return dispatch.invokeGetter("Category").getString();
	}

	/**
	 * Sets the category for this form.
	 * 
	 * @param category the category for this form.
	 */
	public void setCategory(String category) {
		// A setter takes effect on the COM object at once; publishForm is what persists the form.
		dispatch.invokeSetter("Category", ComUtil.createVariant(dispatch, category));
	}

	/**
	 * Returns the subcategory for this form.
	 * 
	 * @return the subcategory for this form.
	 */
	public String getCategorySub() {
		return dispatch.invokeGetter("CategorySub").getString();
	}

	/**
	 * Sets the subcategory for this form.
	 * 
	 * @param categorySub the subcategory for this form.
	 */
	public void setCategorySub(String categorySub) {
		dispatch.invokeSetter("CategorySub", ComUtil.createVariant(dispatch, categorySub));
	}

	/**
	 * Returns a comment for this form.
	 * 
	 * @return a comment for this form.
	 */
	public String getComment() {
		return dispatch.invokeGetter("Comment").getString();
	}

	/**
	 * Sets a comment for this form.
	 * 
	 * @param comment a comment for this form.
	 */
	public void setComment(String comment) {
		dispatch.invokeSetter("Comment", ComUtil.createVariant(dispatch, comment));
	}

	/**
	 * Returns the contact name for this form.
	 * 
	 * @return the contact name for this form.
	 */
	public String getContactName() {
		return dispatch.invokeGetter("ContactName").getString();
	}

	/**
	 * Sets the contact name for this form.
	 * 
	 * @param contactName the contact name for this form.
	 */
	public void setContactName(String contactName) {
		dispatch.invokeSetter("ContactName", ComUtil.createVariant(dispatch, contactName));
	}

	/**
	 * Returns the form page title that appears on a custom form.
	 * 
	 * @return the form page title that appears on a custom form.
	 */
	public String getDisplayName() {
		return dispatch.invokeGetter("DisplayName").getString();
	}

	/**
	 * Sets the form page title that appears on a custom form.
	 * 
	 * @param displayName the form page title that appears on a custom form.
	 */
	public void setDisplayName(String displayName) {
		dispatch.invokeSetter("DisplayName", ComUtil.createVariant(dispatch, displayName));
	}

	/**
	 * Returns a boolean value indicating whether this form 
	 * is hidden in the Choose Form dialog box.
	 * 
	 * @return {@code true} if this form is hidden in the Choose Form dialog box,
	 * 		   or {@code false} otherwise.
	 */
	public boolean isHidden() {
		return dispatch.invokeGetter("Hidden").getBoolean();
	}

	/**
	 * Sets a boolean value indicating whether this form 
	 * is hidden in the Choose Form dialog box.
	 * 
	 * @param hidden {@code true} if this form is hidden in the Choose Form dialog box,
	 * 				 or {@code false} otherwise.
	 */
	public void setHidden(boolean hidden) {
		dispatch.invokeSetter("Hidden", ComUtil.createVariant(dispatch, hidden));
	}

	/**
	 * Returns the path to the icon to use for this form.
	 * 
	 * @return the path to the icon to use for this form.
	 */
	public String getIcon() {
		return dispatch.invokeGetter("Icon").getString();
	}

	/**
	 * Sets the path to the icon to use for this form.
	 * 
	 * @param icon the path to the icon to use for this form.
	 */
	public void setIcon(String icon) {
		dispatch.invokeSetter("Icon", ComUtil.createVariant(dispatch, icon));
	}
	
	/**
	 * Returns the boolean value indicating whether the form 
	 * is locked for design and cannot be redesigned.
	 * 
	 * @return {@code true} if the form is locked for design and 
	 * 		   cannot be redesigned, or {@code false} otherwise.
	 */
	public boolean isLocked() {
		return dispatch.invokeGetter("Locked").getBoolean();
	}
	
	/**
	 * Sets the boolean value indicating whether the form 
	 * is locked for design and cannot be redesigned.
	 * 
	 * @param locked {@code true} if the form is locked for design and 
	 * 				 cannot be redesigned, or {@code false} otherwise.
	 */
	public void setLocked(boolean locked) {
		dispatch.invokeSetter("Locked", ComUtil.createVariant(dispatch, locked));
	}
	
	/**
	 * Returns the message class (for example, IPM.Note) for this form.
	 * 
	 * @return the message class for this form.
	 */
	public String getMessageClass() {
		// There is no setter, so the message class is read-only through this wrapper.
		return dispatch.invokeGetter("MessageClass").getString();
	}
	
	/**
	 * Returns the path to a 16 x 16 bitmap that appears 
	 * at the top left corner of the form.
	 * 
	 * @return the path to a 16 x 16 bitmap that appears 
	 * 		   at the top left corner of the form.
	 */
	public String getMiniIcon() {
		return dispatch.invokeGetter("MiniIcon").getString();
	}
	
	/**
	 * Sets the path to a 16 x 16 bitmap that appears 
	 * at the top left corner of the form.
	 *
	 * @param miniIcon the path to a 16 x 16 bitmap that appears 
	 * 	               at the top left corner of the form.
	 */
	public void setMiniIcon(String miniIcon) {
		dispatch.invokeSetter("MiniIcon", ComUtil.createVariant(dispatch, miniIcon));
	}

	/**
	 * Returns the non-localized name of the form.
	 * 
	 * @return the non-localized name of the form.
	 */
	public String getName() {
		return dispatch.invokeGetter("Name").getString();
	}
	
	/**
	 * Sets the non-localized name of the form.
	 * 
	 * @param name the non-localized name of the form.
	 */
	public void setName(String name) {
		dispatch.invokeSetter("Name", ComUtil.createVariant(dispatch, name));
	}
	
	/**
	 * Returns an optional identifier supplied by 
	 * the developer of the form.
	 * 
	 * @return an optional identifier supplied by 
	 * 		   the developer of the form.
	 */
	public String getNumber() {
		return dispatch.invokeGetter("Number").getString();
	}
	
	/**
	 * Sets an optional identifier supplied by 
	 * the developer of the form.
	 * 
	 * @param number an optional identifier supplied by 
	 * 		   the developer of the form.
	 */
	public void setNumber(String number) {
		dispatch.invokeSetter("Number", ComUtil.createVariant(dispatch, number));
	}

	/**
	 * Returns a boolean value indicating whether the form 
	 * is a one-off form. 
	 * 
	 * @return {@code true} if the form is a one-off form,
	 * 		   or {@code false} otherwise.
	 */
	public boolean isOneOff() {
		return dispatch.invokeGetter("OneOff").getBoolean();
	}
	
	/**
	 * Sets a boolean value indicating whether the form 
	 * is a one-off form. 
	 * 
	 * @param oneOff {@code true} if the form is a one-off form,
	 * 				 or {@code false} otherwise.
	 */
	public void setOneOff(boolean oneOff) {
		dispatch.invokeSetter("OneOff", ComUtil.createVariant(dispatch, oneOff));
	}
	
	/**
	 * Returns the password that restricts access to the form.
	 * 
	 * @return the password that restricts access to the form.
	 */
	public String getPassword() {
		// The value is returned as plain text from COM.
		return dispatch.invokeGetter("Password").getString();
	}
	
	/**
	 * Sets the password that restricts access to the form.
	 * 
	 * @param password the password that restricts access to the form.
	 */
	public void setPassword(String password) {
		dispatch.invokeSetter("Password", ComUtil.createVariant(dispatch, password));
	}
	
	/**
	 * Returns a string containing the complete text of the script for this form.
	 * 
	 * @return a string containing the complete text 
	 * 		   of the script for this form.
	 */
	public String getScriptText() {
		// Read-only here; there is no matching setter.
		return dispatch.invokeGetter("ScriptText").getString();
	}
	
	/**
	 * Returns a string representing either the full path to the 
	 * template or the non-localized source or template name.
	 * 
	 * @return a string representing either the full path to the 
	 * 		   template or the non-localized source or template name.
	 */
	public String getTemplate() {
		return dispatch.invokeGetter("Template").getString();
	}
	
	/**
	 * Sets a string representing either the full path to the 
	 * template or the non-localized source or template name.
	 * 
	 * @param template a string representing either the full path to the 
	 * 		   template or the non-localized source or template name.
	 */
	public void setTemplate(String template) {
		dispatch.invokeSetter("Template", ComUtil.createVariant(dispatch, template));
	}
	
	/**
	 * Returns a boolean value indicating whether this form is a Word mail 
	 * form using Microsoft Word as its editor, or an Outlook form using the Outlook 
	 * form editor.
	 * 
	 * @return {@code true} if the form is a Word mail form,
	 * 		   or {@code false} if it is an Outlook form.
	 */
	public boolean isUseWordMail() {
		return dispatch.invokeGetter("UseWordMail").getBoolean();
	}

	/**
	 * Sets a boolean value indicating whether this form is a Word mail 
	 * form using Microsoft Word as its editor, or an Outlook form using the Outlook 
	 * form editor.
	 * 
	 * @param useWordMail {@code true} if the form is a Word mail form,
	 * 					  or {@code false} if it is an Outlook form.
	 */
	public void setUseWordMail(boolean useWordMail) {
		dispatch.invokeSetter("UseWordMail", ComUtil.createVariant(dispatch, useWordMail));
	}
	
	/**
	 * Returns a string representing the version of the form you are modifying.
	 * 
	 * @return a string representing the version of the form you are modifying.
	 */
	public String getVersion() {
		return dispatch.invokeGetter("Version").getString();
	}
	
	/**
	 * Sets a string representing the version of the form you are modifying.
	 * 
	 * @param version a string representing the version of the form you are modifying.
	 */
	public void setVersion(String version) {
		dispatch.invokeSetter("Version", ComUtil.createVariant(dispatch, version));
	}
	
	/**
	 * Saves a custom form in the specified registry in the operating system.
	 * 
	 * @param registry a member of the FormRegistry enumeration.
	 */
	public void publishForm(FormRegistry registry) {
		// This overload passes only the registry value; the folder overload adds a second
		// argument.
		dispatch.invokeMethod("PublishForm",
							  new Variant[] { ComUtil.createVariant(dispatch, registry.getTypeValue()) });
	}
	
	/**
	 * Saves a custom form in the specified registry in the operating system.
	 * 
	 * @param registry a member of the FormRegistry enumeration.
	 * @param folder the folder in which to save the custom form definition.
	 */
	public void publishForm(FormRegistry registry, OutlookFolder folder) {
		// The folder must be non-null, since its dispatch is read to build the second argument.
		dispatch.invokeMethod("PublishForm",
							  new Variant[] { ComUtil.createVariant(dispatch, registry.getTypeValue()),
											  ComUtil.createVariant(dispatch, folder.getDispatch()) });
	}
}
