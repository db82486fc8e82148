/*
 * Part of the stand-in for Outlook (see README): the Outlook bar of a folder window.
 */
package stub.outlook;

import java.util.List;

/**
 * The Outlook bar pane (olOutlookBarPane) of an explorer: the profile's bar groups, shown while
 * the explorer's Outlook bar pane is.
 */
public class OutlookBarPane extends OutlookObject {
    private final Explorer explorer;

    OutlookBarPane(Explorer explorer) {
        super(explorer.application, 63, explorer);
        this.explorer = explorer;
    }

    public String Name() {
        return "OutlookBar";
    }

    public OutlookBarStorage Contents() {
        return application.bar;
    }

    /** The group shown: the first one. */
    public OutlookBarGroup CurrentGroup() {
        // Always the first group; Outlook lets CurrentGroup be set.
        List<OutlookBarGroup> groups = application.bar.groups.list;
        return groups.isEmpty() ? null : groups.get(0);
    }

    public boolean Visible() {
        return explorer.panes[1];
    }

    public void putVisible(boolean visible) {
        explorer.panes[1] = visible;
    }
}
