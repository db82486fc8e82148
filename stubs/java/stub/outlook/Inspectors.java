/*
 * Part of the stand-in for Outlook (see README): the open item windows.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

/**
 * The inspectors (olInspectors): one window for each item displayed.
 */
public class Inspectors extends OutlookObject {
    final List<Inspector> open = new ArrayList<Inspector>();

    Inspectors(Application application) {
        super(application, 61, application);
    }

    public int Count() {
        return open.size();
    }

    public Inspector Item(int index) {
        return item(open, index);
    }

    /** The inspector of the item, opened when it has none. */
    public Inspector Add(Item item) {
        for (Inspector inspector : open) {
            if (inspector.shows(item)) return inspector;
        }
        Inspector inspector = new Inspector(application, item);
        open.add(inspector);
        return inspector;
    }

    /** Closes the inspectors of the item. */
    void close(Item item) {
        for (int n = open.size() - 1; n >= 0; n--) {
            if (open.get(n).shows(item)) open.remove(n);
        }
    }
}
