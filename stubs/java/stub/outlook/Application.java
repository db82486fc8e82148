/*
 * Part of the stand-in for Outlook (see README): the Application object.
 */
package stub.outlook;

/**
 * Outlook's Application (olApplication).
 */
public class Application extends OutlookObject {
    public Application() {
        super(null, 0, null);
    }

    public String Name() {
        return "Outlook";
    }

    /** A new item of the OlItemType, not yet saved in any folder. */
    public Item CreateItem(int itemType) {
        return new Item(this, itemType);
    }
}
