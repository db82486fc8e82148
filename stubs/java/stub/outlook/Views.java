/*
 * Part of the stand-in for Outlook (see README): the views of a folder.
 */
package stub.outlook;

import java.util.ArrayList;

import stub.Var;

/**
 * The views of a folder (olViews): the standard view of its kind of items, then those added, and
 * the one applied last, which explorers on the folder show.
 */
public class Views extends ObjectList<View> {
    /** Outlook's standard view of each OlItemType of folder: its name and OlViewType. */
    private static final Object[][] STANDARD = {
        {"Messages", 0}, {"Day/Week/Month", 2}, {"Address Cards", 1}, {"Simple List", 0}, {"By Type", 4}, {"Icons", 3},
    };

    private View current;

    Views(Application application, Folder folder) {
        super(application, 79, folder, new ArrayList<View>());
        Object[] standard = STANDARD[folder.defaultItemType];
        // This stub makes one standard view per folder, while Outlook gives each kind of folder
        // several.
        current = new View(this, (String) standard[0], ((Integer) standard[1]).intValue(), 0, true);
        list.add(current);
    }

    /** A new view of the name, OlViewType and OlViewSaveOption (olViewSaveOptionThisFolderEveryone when none is given). */
    public View Add(String name, int viewType, Var saveOption) {
        for (View view : list) {
            if (view.text("Name").equalsIgnoreCase(name)) throw failed("A view named " + name + " exists already.");
        }
        View view = new View(this, name, viewType, saveOption.isMissing() ? 0 : saveOption.toInt(), false);
        list.add(view);
        return view;
    }

    public void Remove(int index) {
        at(index).Delete();
    }

    View current() {
        if (!list.contains(current)) current = list.get(0);
        return current;
    }

    void apply(View view) {
        current = view;
    }
}
