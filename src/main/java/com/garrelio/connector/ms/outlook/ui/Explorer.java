package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

/**
 * An Explorer enables an end user to navigate among folders. 
 * The Explorer object is one of the Outlook user interface objects 
 * and is similar to the Windows Explorer.
 * 
 * Each Explorer object represents an open window in the Outlook 
 * user interface. You may have several windows open on the same 
 * folder, or you may have several windows open to several different 
 * folders. By accessing Explorer objects in the ExplorersCollection 
 * object, you can find all the open windows in the Outlook user 
 * interface.
 * 
 * Each Explorer is composed of a Selection object, one or more 
 * Pane objects, and one or more Page object.  The Selection then 
 * contains zero or more Item objects, which are the items in a 
 * folder. The items can be MailItem, AppointmentItem, ContactItem, 
 * JournalItem, or NoteItem objects.
 */
public class Explorer implements OutlookWindow {

	/**
	 * Dispatch encapsulating the underlying explorer object.
	 */
	private Dispatch dispatch;	
	
	/**
	 * Creates a new {@link Explorer} instance, encapsulating
	 * the underlying corresponding COM {@link Dispatch} object.
	 * 
	 * @param dispatch the dispatch object, representing the underlying
	 * 				   explorer COM object.
	 */
	public Explorer(Dispatch dispatch) {
		// The dispatch is stored as given, and every later call goes through it, so a null
		// dispatch fails on first use rather than here.
		this.dispatch = dispatch;
	}

	/**
	 * {@inheritDoc}
	 */
	public OutlookWindowType getWindowType() {
		return OutlookWindowType.EXPLORER;
	}

	/** 
	 * Returns the CurrentFolder for an Explorer.
	 * 
	 * @return the current folder bound to this explorer,
	 * 		   or {@code null} if no current folder object
	 * 		   is bound.
	 */
	public OutlookFolder getCurrentFolder() {
		// A folder wrapper is only built when COM returns a dispatch; callers must handle null.
		Dispatch folderDispatch = dispatch.invokeGetter("CurrentFolder").getDispatch();
		if (folderDispatch == null) {
			return null;
		} else {
			return new OutlookFolder(folderDispatch);
		}
	}
	
	/**
	 * Closes the explorer.
	 */
	public void close() {
		dispatch.invokeMethod("Close");
	}
	
	/**
	 * Displays the explorer.
	 */
	public void display() {
		dispatch.invokeMethod("Display");
	}

	/**
	 * Returns the title of the Explorer object.
	 * 
	 * @return the title of the Explorer object.
	 */
	public String getCaption() {
		return dispatch.invokeGetter("Caption").getString();
	}

	/**
	 * Returns the current view for the explorer.
	 * 
	 * @return the current view bound to this explorer.
	 */
	public View getCurrentView() {
		// Unlike the other getters, this one does not check for null, so the View may wrap a null
		// dispatch.
		return new View(dispatch.invokeGetter("CurrentView").getDispatch());
	}
	
	/**
	 * Sets the current view for the explorer.
	 * 
	 * @param view the view to bind to this explorer.
	 */
	public void setCurrentView(View view) {
		// The view must be non-null, because its dispatch is read before the call.
		dispatch.invokeSetter("CurrentView", ComUtil.createVariant(dispatch, view.getDispatch()));
	}

	/**
	 * Specifies the height of the explorer view.
	 * 
	 * @return the height of the explorer view.
	 */
	public int getHeight() {
		return dispatch.invokeGetter("Height").getInt();
	}

	/**
	 * Specifies the height of the explorer view.
	 * 
	 * @param height the height of the explorer view.
	 */
	public void setHeight(int height) {
		dispatch.invokeSetter("Height", ComUtil.createVariant(dispatch, height));
	}

	/**
	 * Specifies the position of the left edge of the explorer view.
	 * 
	 * @return the x-coordinate of the left edge of the explorer view.
	 */
	public int getLeft() {
		return dispatch.invokeGetter("Left").getInt();
	}

	/**
	 * Specifies the position of the left edge of the explorer view.
	 * 
	 * @param left the x-coordinate of the left edge of the explorer view.
	 */
	public void setLeft(int left) {
		dispatch.invokeSetter("Left", ComUtil.createVariant(dispatch, left));
	}
	
	/**
	 * Returns the PanesCollection object bound to this Explorer object.
	 * 
	 * @return the PanesCollection object bound to this Explorer object,
	 * 		   or {@code null} if none could be retrieved.
	 */
	public PanesCollection getPanes() {
		Dispatch panesDispatch = dispatch.invokeGetter("Panes").getDispatch();
		if (panesDispatch == null) {
			return null;
		} else {
			return new PanesCollection(panesDispatch);
		}
	}

	/**
	 * Returns the Selection object containing the currently selected Outlook items.
	 * 
	 * @return the Selection object for this Explorer, or {@code null} if
	 * 		   none could be retrieved.
	 */
	public Selection getSelection() {
		Dispatch selectionDispatch = dispatch.invokeGetter("Selection").getDispatch();
		if (selectionDispatch == null) {
			return null;
		} else {
			return new Selection(selectionDispatch);
		}
	}
	
	/**
	 * Specifies the position of the top edge of the explorer view.
	 * 
	 * @return the y-coordinate of the top edge of the explorer view.
	 */
	public int getTop() {
		return dispatch.invokeGetter("Top").getInt();
	}

	/**
	 * Specifies the position of the top edge of the explorer view.
	 * 
	 * @param top the y-coordinate of the top edge of the explorer view.
	 */
	public void setTop(int top) {
		dispatch.invokeSetter("Top", ComUtil.createVariant(dispatch, top));
	}
	
	/**
	 * Specifies the width of the explorer view.
	 * 
	 * @return the width of the explorer view.
	 */
	public int getWidth() {
		return dispatch.invokeGetter("Width").getInt();
	}

	/**
	 * Specifies the width of the explorer view.
	 * 
	 * @param width the width of the explorer view.
	 */
	public void setWidth(int width) {
		dispatch.invokeSetter("Width", ComUtil.createVariant(dispatch, width));
	}

	/**
	 * Specifies the state of the Explorer window.
	 * 
	 * @return the state of the explorer window.
	 */
	public WindowState getWindowState() {
		// An id with no matching WindowState constant comes back as null, not as an exception.
		return WindowState.getById(dispatch.invokeGetter("WindowState").getAsInt());
	}

	/**
	 * Specifies the state of the Explorer window.
	 * 
	 * @param windowState the state for the explorer window.
	 */
	public void setWindowState(WindowState windowState) {
		// Only the numeric type value crosses into COM; the wrapper object itself is not passed.
		dispatch.invokeSetter("WindowState", ComUtil.createVariant(dispatch, windowState.getTypeValue()));
	}

	/** 
	 * Activates the explorer.
	 */
	public void activate() {
		dispatch.invokeMethod("Activate");
	}
	
	/**
	 * Returns a Boolean value that indicates whether a specified pane is visible.
	 * 
	 * @param pane the pane whose state should be returned.
	 * @return {@code true} if the pane is visible,
	 * 		   or {@code false} otherwise.
	 */
	public boolean isPaneVisible(Pane pane) {
		// The pane is passed by its numeric type value, so a null pane throws before COM is
		// reached.
		return dispatch.invokeMethod("IsPaneVisible",
									 new Variant[] { ComUtil.createVariant(dispatch, pane.getTypeValue()) }).getBoolean();
	}
	
	/** 
	 * Shows and hides specific panes on the Explorer.
	 * 
	 * @param pane the pane to show or hide.
	 * @param show {@code true} to show the specified pane,
	 * 			   or {@code false} to hide it.
	 */
	public void showPane(Pane pane, boolean show) {
		// The argument order (pane, then flag) is the order the ShowPane method expects.
		dispatch.invokeMethod("ShowPane",
				new Variant[] { ComUtil.createVariant(dispatch, pane.getTypeValue()),
								ComUtil.createVariant(dispatch, show) });
	}
	
	/**
	 * Returns the ViewsCollection for this Explorer object.
	 * 
	 * @return the ViewsCollection for this Explorer object,
	 * 		   or {@code null} if none could be retrieved.
	 */
	public ViewsCollection getViews() {
		Dispatch viewsDispatch = dispatch.invokeGetter("Views").getDispatch();

		if (viewsDispatch == null) {
			return null;
		} else {
			return new ViewsCollection(viewsDispatch);
		}
	}
	
	/**
	 * Selects a folder in the list view.
	 * 
	 * @param folder the folder to select.
	 */
	public void selectFolder(OutlookFolder folder) {
		// The folder is passed as its dispatch, so the folder must be non-null and backed by a
		// live COM object.
		dispatch.invokeMethod("SelectFolder",
							  new Variant[] { ComUtil.createVariant(dispatch, folder.getDispatch()) });
	}
	
	/**
	 * Deselects a folder in the list view.
	 * 
	 * @param folder the folder to deselect.
	 */
	public void deselectFolder(OutlookFolder folder) {
		dispatch.invokeMethod("DeselectFolder",
							  new Variant[] { ComUtil.createVariant(dispatch, folder.getDispatch()) });	
	}
	
	/**
	 * Returns a Boolean value indicating whether the specified folder is selected.
	 * 
	 * @param folder the folder.
	 * @return {@code true} if the folder is selected in the list view,
	 * 		   or {@code false} otherwise.
	 */
	public boolean isFolderSelected(OutlookFolder folder) {
		// The result is read as a boolean from the returned variant.
		return dispatch.invokeMethod("IsFolderSelected",
									 new Variant[] { ComUtil.createVariant(dispatch, folder.getDispatch()) }).getBoolean();
	}
}
