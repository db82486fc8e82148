package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

import java.util.Date;

/**
 * 
 * View.
 * 
 * 
 * 
 */
public class View {

	/* The dispatch object */
	private Dispatch comDispatch;

	/** Creates a View instance. */
	public View(final Dispatch comDispatch) {
		// Every getter and setter reads or writes the COM View at call time, so values can differ
		// between two calls.
		this.comDispatch = comDispatch;
	}

	/** Gets the dispatch object for this view. */
	public Dispatch getDispatch() {
		// Exposes the held dispatch, for passing this view as an argument to other COM calls.
		return this.comDispatch;
	}

	/** Applies a selected View to a folder. */
	public void apply() {
		this.comDispatch.invokeMethod("Apply");
	}

	/** Copies the present View and its settings to another View object. */
	public View copy(final String name) {
		Dispatch viewDispatch;
		// Copy returns a separate View object. A null dispatch gives null.
		if ((viewDispatch = this.comDispatch.invokeMethod("Copy", new Variant[] { ComUtil.createVariant(
				this.comDispatch, name) }).getDispatch()) != null) {
			return new View(viewDispatch);
		}
		return null;

	}

	/** Copies the present View and its settings to another View object. */
	public View copy(final String name, final ViewSaveOption option) {
		Dispatch viewDispatch;
		// The option is sent as its number (0, 1 or 2). A null option throws NullPointerException
		// before any COM call is made.
		if ((viewDispatch = this.comDispatch.invokeMethod("Copy", new Variant[] {
				ComUtil.createVariant(this.comDispatch, name), ComUtil.createVariant(this.comDispatch, option.getTypeValue()) })
				.getDispatch()) != null) {
			return new View(viewDispatch);
		}
		return null;

	}

	/** Deletes the selected View from a folder. */
	public void delete() {
		// After this call the wrapper still holds its dispatch. Nothing here marks it as deleted.
		this.comDispatch.invokeMethod("Delete");
	}

	/** Resets the View attributes to factory settings. */
	public void reset() {
		this.comDispatch.invokeMethod("Reset");
	}

	/** Saves the View instance to the Outlook data file. */
	public void save() {
		this.comDispatch.invokeMethod("Save");
	}

	/** Returns or sets the language for the View object. */
	public String getLanguage() {
		return this.comDispatch.invokeGetter("Language").getString();
	}

	/** Returns or sets the language for the View object. */
	public void setLanguage(final String language) {
		this.comDispatch.invokeSetter("Language", ComUtil.createVariant(this.comDispatch, language));
	}

	/** Returns or sets a value that controls the availability of the Customize View dialog box. */
	public boolean isLockUserChanges() {
		return this.comDispatch.invokeGetter("LockUserChanges").getBoolean();
	}

	/** Returns or sets a value that controls the availability of the Customize View dialog box. */
	public void setLockUserChanges(final boolean lockUserChanges) {
		this.comDispatch.invokeSetter("LockUserChanges", ComUtil.createVariant(this.comDispatch, lockUserChanges));
	}

	/** Returns or sets the name of the View object. */
	public String getName() {
		return this.comDispatch.invokeGetter("Name").getString();
	}

	/** Returns or sets the name of the View object. */
	public void setName(final String name) {
		this.comDispatch.invokeSetter("Name", ComUtil.createVariant(this.comDispatch, name));
	}

	/** Returns or sets a ViewSaveOption value that specifies the manner in which to save a View object. */
	public ViewSaveOption getSaveOption() {
		// SaveOption is read with getAsInt and mapped by getById, so a number outside 0 to 2
		// yields null.
		return ViewSaveOption.getById(this.comDispatch.invokeGetter("SaveOption").getAsInt());
	}

	/** Returns a Boolean value describing whether the view is a predefined Microsoft Outlook view
	 *  or a custom view created by changing font, color and column settings on a predefined view. */
	public boolean isStandard() {
		return this.comDispatch.invokeGetter("Standard").getBoolean();
	}

	/** Returns a OlViewType constant that represents the type of view that is active. */
	public ViewType getViewType() {
		// Same mapping for ViewType: a number outside 0 to 4 yields null.
		return ViewType.getById(this.comDispatch.invokeGetter("ViewType").getAsInt());
	}

	/** Returns or sets a String that specifies an Advanced View Definition (AVD) in XML format. */
	public String getXML() {
		return this.comDispatch.invokeGetter("XML").getString();
	}

	/** Returns or sets a String that specifies an Advanced View Definition (AVD) in XML format. */
	public void setXML(final String xml) {
		this.comDispatch.invokeSetter("XML", ComUtil.createVariant(this.comDispatch, xml));
	}

	/** Jumps to the specified date. */
	public void goToDate(final Date date) {
		this.comDispatch.invokeMethod("GoToDate", new Variant[] { ComUtil.createVariant(
				this.comDispatch, date) });

	}

}// end View
