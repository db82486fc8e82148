/*
 * Part of the stand-in for Outlook (see README): the open folder windows.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

/**
 * The explorers (olExplorers): one window for each folder view opened. Outlook started through
 * automation has none.
 */
public class Explorers extends ObjectList<Explorer> {
    /** The explorers shown on screen, the topmost last. */
    final List<Explorer> shown = new ArrayList<Explorer>();

    Explorers(Application application) {
        super(application, 60, application, new ArrayList<Explorer>());
    }

    /** Opens an explorer on the folder in the OlFolderDisplayMode; it shows once displayed. */
    public Explorer Add(Folder folder, int displayMode) {
        Explorer explorer = new Explorer(this, folder, displayMode);
        list.add(explorer);
        return explorer;
    }

    Explorer active() {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }
}
