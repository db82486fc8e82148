/*
 * Part of the stand-in for Outlook (see README): an Outlook item.
 */
package stub.outlook;

/**
 * An item of any class.
 */
public class Item extends OutlookObject {
    public Item(Application application, int itemType) {
        super(application, 0, null);
        props("Subject", "", "Body", "");
    }
}
