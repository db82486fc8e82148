package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

/**
 * The Inspector object displays a single Outlook item. An Inspector object 
 * is contained within an InspectorsCollection object.
 */
public class Inspector implements OutlookWindow {
	
	/**
	 * Dispatch, which encapsulates the underlying inspector object.
	 */
	private Dispatch dispatch;
	
	/**
	 * Creates a new inspector encapsulating the specified Dispatch.
	 * 
	 * @param dispatch the underlying inspector Dispatch.
	 */
	public Inspector(Dispatch dispatch) {
		// The dispatch is stored without checking; a null one fails on the first call.
		this.dispatch = dispatch;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public OutlookWindowType getWindowType() {
		return OutlookWindowType.INSPECTOR;
	}
	
	/** 
	 * Returns the Outlook item displayed in the inspector object.
	 * 
	 * @return the Outlook item, which is bound to the inspector,
	 * 		   or {@code null} if none could be retrieved.
	 */
	public OutlookItem getCurrentItem() {
		// A null dispatch means no current item and gives null.
		Dispatch itemDispatch = dispatch.invokeGetter("CurrentItem").getDispatch();
		if (itemDispatch == null) {
			return null;
		} else {
			// OutlookItem.create picks the concrete item wrapper for this dispatch.
			return OutlookItem.create(itemDispatch);
		}
	}
	
	/** 
	 * Returns the editor type for an item.
	 * 
	 * @return the editor type for an item.
	 */
	public EditorType getEditorType() {
		// An unknown editor id yields null rather than throwing.
		return EditorType.getById(dispatch.invokeGetter("EditorType").getAsInt());
	}
	
	/**
	 * Closes the inspector view.
	 * 
	 * @param save method of closing the inspector.
	 */
	public void close(InspectorClose save) {
		// The close mode is passed as its numeric value, so save must be non-null.
		dispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(dispatch, save.getTypeValue()) });
	}
	
	/**
	 * Displays the inspector.
	 */
	public void display() {
		dispatch.invokeMethod("Display");
	}

	/**
	 * Displays the inspector.
	 * 
	 * @param modal indicates whether an inspector is modal
	 */
	public void display(boolean modal) {
		// This overload adds the modal flag; display() sends no arguments at all.
		dispatch.invokeMethod("Display", new Variant[] { ComUtil.createVariant(dispatch, modal) });
	}
	
	/**
	 * Hides a specified form page in the inspector.
	 * 
	 * @param formName the name of the form page to hide.
	 */
	public void hideFormPage(String formName) {
		dispatch.invokeMethod("HideFormPage", new Variant[] { ComUtil.createVariant(dispatch, formName) });
	}
	
	/**
	 * Determines whether the inspector is showing a Microsoft Word 
	 * e-mail form.
	 * 
	 * @return {@code true} if the inspector is showing a Microsoft Word 
	 * 		   e-mail form, or {@code false} otherwise.
	 */
	public boolean isWordMail() {
		// This is a COM method call, not a property get, unlike the other boolean accessors.
		return dispatch.invokeMethod("IsWordMail").getBoolean();
	}

	/**
	 * Activates a specified published page in the form. 
	 * 
	 * @param formName the form name.
	 */
	public void setCurrentFormPage(String formName) {
		dispatch.invokeMethod("SetCurrentFormPage", new Variant[] { ComUtil.createVariant(dispatch, formName) });
	}
	
	/**
	 * Shows a specified form page in the inspector.
	 * 
	 * @param formName the form name
	 */
	public void showFormPage(String formName) {
		dispatch.invokeMethod("ShowFormPage", new Variant[] { ComUtil.createVariant(dispatch, formName) });
	}
	
	/**
	 * Returns the title of the inspector object.
	 * 
	 * @return the title of the inspector object.
	 */
	public String getCaption() {
		return dispatch.invokeGetter("Caption").getString();
	}

	/**
	 * Specifies the height of the inspector view.
	 * 
	 * @return the height of the inspector view.
	 */
	public int getHeight() {
		return dispatch.invokeGetter("Height").getInt();
	}

	/**
	 * Specifies the height of the inspector view.
	 * 
	 * @param height the height of the inspector view.
	 */
	public void setHeight(int height) {
		dispatch.invokeSetter("Height", ComUtil.createVariant(dispatch, height));
	}

	/**
	 * Specifies the position of the left edge of the inspector view.
	 * 
	 * @return the x-coordinate of the left edge.
	 */
	public int getLeft() {
		return dispatch.invokeGetter("Left").getInt();
	}

	/**
	 * Specifies the position of the left edge of the inspector view.
	 * 
	 * @param left the x-coordinate of the left edge.
	 */
	public void setLeft(int left) {
		dispatch.invokeSetter("Left", ComUtil.createVariant(dispatch, left));
	}

	/**
	 * Specifies the position of the top edge of the inspector view.
	 * 
	 * @return the y-coordinate of the top edge.
	 */
	public int getTop() {
		return dispatch.invokeGetter("Top").getInt();
	}

	/**
	 * Specifies the position of the top edge of the inspector view.
	 * 
	 * @param top the y-coordinate of the top edge.
	 */
	public void setTop(int top) {
		dispatch.invokeSetter("Top", ComUtil.createVariant(dispatch, top));
	}
	
	/**
	 * Specifies the width of the inspector view window.
	 * 
	 * @return the width of the inspector view.
	 */
	public int getWidth() {
		return dispatch.invokeGetter("Width").getInt();
	}

	/**
	 * Specifies the width of the inspector view window.
	 * 
	 * @param width the width of the inspector view.
	 */
	public void setWidth(int width) {
		dispatch.invokeSetter("Width", ComUtil.createVariant(dispatch, width));
	}

	/**
	 * Specifies the state of the inspector view window.
	 * 
	 * @return the state of the inspector view.
	 */
	public WindowState getWindowState() {
		// An id with no matching constant comes back as null.
		return WindowState.getById(dispatch.invokeGetter("WindowState").getAsInt());
	}

	/**
	 * Specifies the state of the inspector view window.
	 * 
	 * @param windowState the state of the inspector view.
	 */
	public void setWindowState(WindowState windowState) {
		dispatch.invokeSetter("WindowState", ComUtil.createVariant(dispatch, windowState.getTypeValue()));
	}

	/** 
	 * Activates the inspector.
	 */
	public void activate() {
		dispatch.invokeMethod("Activate");
	}
}
