/*
 * Part of the stand-in for Outlook (see README): one version an item is in conflict with.
 */
package stub.outlook;

/**
 * A conflict (olConflict): the other version of the item.
 */
public class Conflict extends OutlookObject {
    private final Item version;

    Conflict(Conflicts conflicts, Item version) {
        super(conflicts.application, 117, conflicts);
        this.version = version;
    }

    public Item Item() {
        return version;
    }

    /** The other version's subject. */
    public String Name() {
        return version.read("Subject").toText();
    }
}
