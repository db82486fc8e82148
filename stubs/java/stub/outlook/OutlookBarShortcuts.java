/*
 * Part of the stand-in for Outlook (see README): the shortcuts of an Outlook bar group.
 */
package stub.outlook;

import java.util.ArrayList;

import stub.Var;

/**
 * The shortcuts of an Outlook bar group (olOutlookBarShortcuts).
 */
public class OutlookBarShortcuts extends ObjectList<OutlookBarShortcut> {
    OutlookBarShortcuts(OutlookBarGroup group) {
        super(group.application, 67, group, new ArrayList<OutlookBarShortcut>());
    }

    /** A new shortcut to the target (a folder, or a file path or URL), at the one-based position or at the end. */
    public OutlookBarShortcut Add(Var target, String name, Var index) {
        if (target.type != Var.BSTR && !(target.getDispatch() instanceof Folder)) throw Var.mismatch();
        return insert(new OutlookBarShortcut(this, target, name), index);
    }

    public void Remove(int index) {
        list.remove(at(index));
    }
}
