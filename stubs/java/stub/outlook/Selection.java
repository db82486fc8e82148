/*
 * Part of the stand-in for Outlook (see README): the items selected in a folder window.
 */
package stub.outlook;

import java.util.List;

/**
 * The items selected in an explorer (olSelection).
 */
public class Selection extends ObjectList<Item> {
    Selection(Explorer explorer, List<Item> items) {
        super(explorer.application, 74, explorer, items);
    }
}
