/*
 * Part of the stand-in for Outlook (see README): the panes of a folder window.
 */
package stub.outlook;

import stub.Var;

/**
 * The panes of an explorer (olPanes): the Outlook bar, the one pane Outlook hands out, by index or
 * by its name "OutlookBar".
 */
public class Panes extends OutlookObject {
    private final OutlookBarPane bar;

    Panes(Explorer explorer, OutlookBarPane bar) {
        super(explorer.application, 62, explorer);
        this.bar = bar;
    }

    public int Count() {
        return 1;
    }

    public OutlookBarPane Item(Var index) {
        if (index.type == Var.BSTR) {
            if (index.toText().equalsIgnoreCase(bar.Name())) return bar;
            throw failed("An object could not be found.");
        }
        if (index.toInt() != 1) throw outOfBounds();
        return bar;
    }
}
