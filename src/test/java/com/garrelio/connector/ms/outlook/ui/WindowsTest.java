/*
 * Drives Outlook's window objects through the connector's wrappers: explorers with their panes,
 * Outlook bar groups and shortcuts, folder selection and views; inspectors with their form pages;
 * form descriptions published to registries; and id lookups on the window enums. Each test starts
 * from the Application dispatch and the default Notes and Journal folders fetched before it. It
 * then opens windows through the Explorers or Inspectors collection and checks counts, captions
 * and state after each change. Most assertions depend on the order of the calls before them, such
 * as indices that shift after an insert or a removal.
 */
package com.garrelio.connector.ms.outlook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.OutlookTestCase;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.journal.OutlookJournal;
import com.garrelio.connector.ms.outlook.note.OutlookNote;

public class WindowsTest extends OutlookTestCase {
	/**
	 * Raw Application dispatch, used for the Explorers, Inspectors and ActiveExplorer members that
	 * the tests reach directly.
	 */
	private Dispatch app;
	private OutlookFolder notes;
	private OutlookFolder journal;

	@Before
	public void open() {
		app = outlook.getDispatch();
		notes = outlook.getDefaultFolder(FolderType.NOTES);
		journal = outlook.getDefaultFolder(FolderType.JOURNAL);
	}

	/**
	 * Reads the Name property straight from the folder's dispatch, so assertions compare display
	 * names such as "Journal".
	 */
	private static String name(OutlookFolder folder) {
		return folder.getDispatch().invokeGetter("Name").getString();
	}

	/**
	 * Builds a new wrapper on each call, so a count read through it reflects the windows open at
	 * that moment.
	 */
	private ExplorersCollection explorers() {
		return new ExplorersCollection(app.invokeGetter("Explorers").getDispatch());
	}

	@Test
	public void explorersPanesBarAndViews() throws Exception {
		// Saved before any window opens, so that the Notes explorer later has exactly one selected
		// item, the "Milk" note.
		OutlookNote note = new OutlookNote(outlook);
		note.setBody("Milk");
		note.save();
		ExplorersCollection explorers = explorers();
		// No explorer is open at the start; the later counts of 2 and then 1 after a close rely on
		// this.
		assertEquals(0, explorers.getCount());
		Explorer first = explorers.add(notes);
		// Opened without navigation, which is why this explorer's Outlook bar reports hidden below
		// while the first one's is visible.
		Explorer second = explorers.add(journal, FolderDisplayMode.NO_NAVIGATION);
		assertEquals(2, explorers.getCount());
		assertEquals("Notes - Outlook", first.getCaption());
		assertTrue(first.getWindowType().isExplorer());
		// No explorer is active until one is displayed, so ActiveExplorer answers an empty
		// dispatch here.
		assertNull(app.invokeMethod("ActiveExplorer").getDispatch());
		first.display();
		// Activating the second explorer after displaying the first makes the second one active,
		// hence the Journal caption.
		second.activate();
		assertEquals("Journal - Outlook", new Explorer(app.invokeMethod("ActiveExplorer").getDispatch()).getCaption());
		first.setWidth(800);
		first.setWindowState(WindowState.MAXIMIZED);
		assertEquals(800, first.getWidth());
		assertTrue(first.getWindowState().isMaximized());

		assertTrue(first.isPaneVisible(Pane.OUTLOOK_BAR));
		assertFalse(second.isPaneVisible(Pane.OUTLOOK_BAR));
		second.showPane(Pane.FOLDER_LIST, true);
		assertTrue(second.isPaneVisible(Pane.FOLDER_LIST));
		// The bar is read from the first explorer, yet the groups added to it are counted in the
		// second explorer's bar too.
		OutlookBarPane bar = first.getPanes().getOutlookBarPane();
		assertEquals("OutlookBar", bar.getName());
		bar.setVisible(false);
		assertFalse(first.isPaneVisible(Pane.OUTLOOK_BAR));
		assertNull(bar.getCurrentGroup());
		OutlookBarGroupsCollection groups = bar.getContents().getGroups();
		OutlookBarGroup mine = groups.add("Mine");
		// Position 1 puts "Top" ahead of "Mine": getItem(1) later is the group set to small icons,
		// and remove(0) drops "Top". The group added last becomes current.
		groups.add("Top", 1);
		assertEquals("Top", bar.getCurrentGroup().getName());
		assertEquals(2, second.getPanes().getOutlookBarPane().getContents().getGroups().getCount());
		mine.setViewType(OutlookBarViewType.SMALL_ICON);
		assertTrue(groups.getItem(1).getViewType().isSmallIcon());
		OutlookBarShortcutsCollection shortcuts = mine.getShortcuts();
		shortcuts.add(journal, "Diary");
		// A temporary file gives a real path for both the shortcut target and its icon.
		File file = File.createTempFile("report", ".txt");
		file.deleteOnExit();
		shortcuts.add(file, "Report").setIcon(file);
		// A folder target is read back as a folder and a file target as a path.
		assertEquals("Journal", name(shortcuts.getItem(0).getTargetAsFolder()));
		assertEquals(file.getAbsolutePath(), shortcuts.getItem(1).getTargetAsPath());
		// Removing index 0 shifts the file shortcut down to index 0.
		shortcuts.remove(0);
		assertEquals("Report", shortcuts.getItem(0).getName());
		// Removing the current group makes the remaining "Mine" current.
		groups.remove(0);
		assertEquals("Mine", bar.getCurrentGroup().getName());

		// Selecting Journal makes it current while Notes stays selected. Deselecting it makes
		// Notes current again.
		first.selectFolder(journal);
		assertEquals("Journal", name(first.getCurrentFolder()));
		assertTrue(first.isFolderSelected(notes));
		first.deselectFolder(journal);
		assertFalse(first.isFolderSelected(journal));
		assertEquals("Notes", name(first.getCurrentFolder()));
		Selection selection = first.getSelection();
		assertEquals(1, selection.getCount());
		// The selected item comes back as its item class, so it can be cast to OutlookNote.
		assertEquals("Milk", ((OutlookNote) selection.getItem(0)).getBody());

		ViewsCollection views = first.getViews();
		View icons = first.getCurrentView();
		assertTrue(icons.isStandard());
		assertTrue(icons.getViewType().isIconView());
		// A count of 3 after one add and one copy means the folder started with a single view, the
		// standard Icons view. The copy keeps the lock flag, is not standard, and its XML carries
		// the new name.
		View list = views.add("Plain", ViewType.TABLE_VIEW, ViewSaveOption.THIS_FOLDER_ONLY_ME);
		list.setLockUserChanges(true);
		View copy = list.copy("Plain copy");
		assertEquals(3, views.getCount());
		assertTrue(copy.isLockUserChanges());
		assertFalse(copy.isStandard());
		assertTrue(copy.getXML().contains("<viewname>Plain copy</viewname>"));
		// Saving and then applying makes "Plain" the current view.
		list.save();
		list.apply();
		assertEquals("Plain", first.getCurrentView().getName());
		first.setCurrentView(icons);
		// Reset throws away the XML just set and restores the standard Icons definition.
		icons.setXML("<view type=\"icon\"/>");
		icons.reset();
		assertTrue(icons.getXML().contains("<viewname>Icons</viewname>"));
		icons.goToDate(new Date());
		copy.delete();
		// After the copy is deleted, index 1 is "Plain", which leaves only Icons.
		views.remove(1);
		assertEquals(1, views.getCount());

		first.close();
		assertEquals(1, explorers.getCount());
		// The remaining explorer's caption shows that it is the Journal one.
		assertEquals("Journal - Outlook", explorers.getItem(0).getCaption());
	}

	@Test
	public void inspectorsAndFormPages() {
		InspectorsCollection inspectors = new InspectorsCollection(app.invokeGetter("Inspectors").getDispatch());
		OutlookNote note = new OutlookNote(outlook);
		note.setBody("Call Ann");
		note.save();
		// Opens a window for the saved note. Asking again below reuses it, since the count stays
		// at 2 together with the journal entry's window.
		Inspector noteWindow = note.getInspector();
		OutlookJournal entry = new OutlookJournal(outlook);
		// The subject is written through the raw dispatch with a variant created for that
		// dispatch.
		entry.getDispatch().invokeSetter("Subject", ComUtil.createVariant(entry.getDispatch(), "Visit"));
		Inspector entryWindow = inspectors.add(entry);
		note.getInspector();
		assertEquals(2, inspectors.getCount());
		assertEquals("Call Ann", noteWindow.getCaption());
		assertTrue(noteWindow.getWindowType().isInspector());
		assertTrue(noteWindow.getEditorType().isText());
		assertTrue(entryWindow.getEditorType().isRTF());
		assertFalse(entryWindow.isWordMail());
		assertEquals("Visit", entryWindow.getCurrentItem().getDispatch().invokeGetter("Subject").getString());

		// A page must be shown to be made current; once hidden, setting it as current throws.
		entryWindow.showFormPage("P.2");
		entryWindow.showFormPage("P.3");
		entryWindow.setCurrentFormPage("P.3");
		entryWindow.hideFormPage("P.3");
		try {
			entryWindow.setCurrentFormPage("P.3");
			fail("a hidden page cannot be made current");
		} catch (ComponentObjectModelException expected) {
		}
		entryWindow.setCurrentFormPage("P.2");
		entryWindow.setLeft(20);
		// The left position and the minimized state still hold after activate and display.
		entryWindow.setWindowState(WindowState.MINIMIZED);
		entryWindow.activate();
		entryWindow.display(false);
		assertEquals(20, entryWindow.getLeft());
		assertTrue(entryWindow.getWindowState().isMinimized());

		// Discarding closes the note window without saving. Saving the entry's window stores it,
		// so the Journal folder gains one item.
		noteWindow.close(InspectorClose.DISCARD);
		assertEquals(1, inspectors.getCount());
		entryWindow.close(InspectorClose.SAVE);
		assertEquals(0, inspectors.getCount());
		assertEquals(1, journal.getItems().size());
		try {
			// Reading from an empty collection throws rather than returning null.
			inspectors.getItem(0);
			fail("past the end");
		} catch (ComponentObjectModelException expected) {
		}
	}

	@Test
	public void formsPublishedToRegistries() {
		OutlookJournal entry = new OutlookJournal(outlook);
		// Changes made through this description are seen through a later getFormDescription call
		// on the same entry.
		FormDescription form = entry.getFormDescription();
		assertEquals("IPM.Activity", form.getMessageClass());
		form.setName("Call log");
		form.setCategory("Phone");
		form.setHidden(true);
		assertEquals("Phone", entry.getFormDescription().getCategory());
		try {
			// A fresh entry's form has no name, so publishing it fails.
			new OutlookJournal(outlook).getFormDescription().publishForm(FormRegistry.PERSONAL_REGISTRY);
			fail("a form needs a name");
		} catch (ComponentObjectModelException expected) {
		}
		form.publishForm(FormRegistry.PERSONAL_REGISTRY);
		// Publishing appends the form's name to the message class.
		assertEquals("IPM.Activity.Call log", form.getMessageClass());
		// An item of the published class, even in the Notes folder, wraps as a journal entry and
		// carries the form's category and hidden flag.
		OutlookItem logged = add(notes, "IPM.Activity.Call log");
		assertTrue(logged instanceof OutlookJournal);
		FormDescription published = ((OutlookJournal) logged).getFormDescription();
		assertEquals("Phone", published.getCategory());
		assertTrue(published.isHidden());

		FormDescription visit = new OutlookJournal(outlook).getFormDescription();
		visit.setName("Visit");
		visit.setComment("On site");
		try {
			// The folder registry needs a target folder. Once published to Journal, the form's
			// comment shows only for items created there; in Notes the same class gives an empty
			// comment.
			visit.publishForm(FormRegistry.FOLDER_REGISTRY);
			fail("the folder registry needs a folder");
		} catch (ComponentObjectModelException expected) {
		}
		visit.publishForm(FormRegistry.FOLDER_REGISTRY, journal);
		assertEquals("On site", ((OutlookJournal) add(journal, "IPM.Activity.Visit")).getFormDescription().getComment());
		assertEquals("", ((OutlookJournal) add(notes, "IPM.Activity.Visit")).getFormDescription().getComment());
	}

	@Test
	public void unknownNumbersAndClosedWindows() {
		// Ids with no constant give null. Id 1 is the Outlook bar and id 3 the folder registry.
		assertNull(Pane.getById(5));
		assertTrue(Pane.getById(1).isOutlookBar());
		assertNull(OutlookWindowType.getById(2));
		assertNull(FormRegistry.getById(1));
		assertTrue(FormRegistry.getById(3).isFolderRegistry());
		Explorer explorer = explorers().add(notes);
		// The selection of a new, undisplayed Notes explorer is empty, and reading its first item
		// throws.
		assertEquals(0, explorer.getSelection().getCount());
		try {
			explorer.getSelection().getItem(0);
			fail("past the end");
		} catch (ComponentObjectModelException expected) {
		}
		try {
			// The current view here is standard, and deleting it throws.
			explorer.getCurrentView().delete();
			fail("a standard view stays");
		} catch (ComponentObjectModelException expected) {
		}
		// After the close, a new collection reports no explorers and an empty iterator.
		explorer.close();
		assertEquals(0, explorers().getCount());
		assertFalse(explorers().iterator().hasNext());
	}
}
