/*
 * Part of the stand-in for Outlook (see README): a folder window.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

/**
 * An explorer (olExplorer): a window showing a folder, the folders selected in its navigation
 * pane, its panes, the items selected and the folder's current view.
 */
public class Explorer extends OutlookObject {
    private final Explorers explorers;
    /** The folders selected in the navigation pane, the current folder last. */
    private final List<Folder> folders = new ArrayList<Folder>();
    /** The stored item selected: the top one of the folder when the folder was shown. */
    private Item selected;
    /** Which panes show, by OlPane number (olOutlookBar 1 to olNavigationPane 4). */
    final boolean[] panes = new boolean[5];
    private final OutlookBarPane bar = new OutlookBarPane(this);

    Explorer(Explorers explorers, Folder folder, int displayMode) {
        super(explorers.application, 34, explorers.application);
        this.explorers = explorers;
        // Sizes are 0 in this stub; Outlook gives the window's real position and size.
        props("Height", 0, "Left", 0, "Top", 0, "Width", 0, "WindowState", 2);
        // olFolderDisplayNormal shows the navigation; the other modes show the folder alone.
        panes[1] = panes[4] = displayMode == 0;
        panes[3] = true;
        show(folder);
    }

    private void show(Folder folder) {
        folders.remove(folder);
        folders.add(folder);
        selected = folder.items.isEmpty() ? null : folder.items.get(0);
    }

    public Folder CurrentFolder() {
        return folders.get(folders.size() - 1);
    }

    public String Caption() {
        return CurrentFolder().text("Name") + " - " + application.Name();
    }

    public Views Views() {
        return application.viewsOf(CurrentFolder());
    }

    public View CurrentView() {
        return Views().current();
    }

    public void putCurrentView(View view) {
        if (view.views != Views()) throw failed("The view is not one of the current folder.");
        view.Apply();
    }

    public Panes Panes() {
        return new Panes(this, bar);
    }

    public Selection Selection() {
        List<Item> items = new ArrayList<Item>();
        // At most one item is selected in this stub; Outlook's Selection can hold many.
        if (selected != null && CurrentFolder().items.contains(selected)) items.add(selected.open());
        return new Selection(this, items);
    }

    private static int pane(int pane) {
        if (pane < 1 || pane > 4) throw failed("Unknown pane " + pane + ".");
        return pane;
    }

    public boolean IsPaneVisible(int pane) {
        return panes[pane(pane)];
    }

    public void ShowPane(int pane, boolean visible) {
        panes[pane(pane)] = visible;
    }

    /** Selects the folder in the navigation pane, which shows it. */
    public void SelectFolder(Folder folder) {
        show(folder);
    }

    public void DeselectFolder(Folder folder) {
        if (folders.size() == 1 && folders.contains(folder)) throw failed("The only folder selected cannot be deselected.");
        Folder current = CurrentFolder();
        folders.remove(folder);
        if (folder == current) show(CurrentFolder());
    }

    public boolean IsFolderSelected(Folder folder) {
        return folders.contains(folder);
    }

    /** Shows the window on top of the others. */
    public void Display() {
        explorers.shown.remove(this);
        explorers.shown.add(this);
    }

    public void Activate() {
        Display();
    }

    public void Close() {
        explorers.list.remove(this);
        explorers.shown.remove(this);
    }
}
