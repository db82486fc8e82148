/*
 * Part of the stand-in for Outlook (see README): a group of the Outlook bar.
 */
package stub.outlook;

/**
 * A group of the Outlook bar (olOutlookBarGroup): its name, how its shortcuts show (olLargeIcon
 * 0, olSmallIcon 1) and its shortcuts.
 */
public class OutlookBarGroup extends OutlookObject {
    private final OutlookBarShortcuts shortcuts = new OutlookBarShortcuts(this);

    OutlookBarGroup(OutlookBarGroups groups, String name) {
        super(groups.application, 66, groups);
        props("Name", name, "ViewType", 0);
    }

    public OutlookBarShortcuts Shortcuts() {
        return shortcuts;
    }
}
