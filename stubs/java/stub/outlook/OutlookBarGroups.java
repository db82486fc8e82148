/*
 * Part of the stand-in for Outlook (see README): the groups of the Outlook bar.
 */
package stub.outlook;

import java.util.ArrayList;

import stub.Var;

/**
 * The groups of the Outlook bar (olOutlookBarGroups).
 */
public class OutlookBarGroups extends ObjectList<OutlookBarGroup> {
    OutlookBarGroups(OutlookBarStorage storage) {
        super(storage.application, 65, storage, new ArrayList<OutlookBarGroup>());
    }

    /** A new empty group of the name, at the one-based position or at the end. */
    public OutlookBarGroup Add(String name, Var index) {
        return insert(new OutlookBarGroup(this, name), index);
    }

    public void Remove(int index) {
        list.remove(at(index));
    }
}
