/*
 * Part of the stand-in for Outlook (see README): the versions an item is in conflict with.
 */
package stub.outlook;

import java.util.List;

/**
 * The conflicts of an item (olConflicts): the other versions kept when it was saved over a
 * version saved through another reference after it was opened.
 */
public class Conflicts extends OutlookObject {
    private final List<Item> versions;
    private int position = -1;

    Conflicts(Item owner) {
        super(owner.application, 118, owner);
        this.versions = owner.conflicts;
    }

    public int Count() {
        return versions.size();
    }

    public Conflict Item(int index) {
        return new Conflict(this, item(versions, index));
    }

    private Conflict at(int index) {
        position = Math.max(-1, Math.min(index, versions.size()));
        return position >= 0 && position < versions.size() ? new Conflict(this, versions.get(position)) : null;
    }

    public Conflict GetFirst() { return at(0); }
    public Conflict GetNext() { return at(position + 1); }
    public Conflict GetLast() { return at(versions.size() - 1); }
    public Conflict GetPrevious() { return at(position - 1); }
}
