/*
 * Part of the stand-in for Outlook (see README): a shortcut of the Outlook bar.
 */
package stub.outlook;

import java.io.File;

import stub.Var;

/**
 * A shortcut of an Outlook bar group (olOutlookBarShortcut): its name and its target, a folder or
 * a file path or URL.
 */
public class OutlookBarShortcut extends OutlookObject {
    private final Var target;

    OutlookBarShortcut(OutlookBarShortcuts shortcuts, Var target, String name) {
        super(shortcuts.application, 68, shortcuts);
        this.target = target.copy();
        props("Name", name);
    }

    public Var Target() {
        return target.copy();
    }

    /** The icon shows on screen only; a file that cannot be read fails as in Outlook. */
    public void SetIcon(String path) {
        if (!new File(path).isFile()) throw failed("Cannot load the icon " + path + ".");
    }
}
