/*
 * Part of the stand-in for Outlook (see README): an item window.
 */
package stub.outlook;

/**
 * An inspector (olInspector): the window an item is displayed in.
 */
public class Inspector extends OutlookObject {
    private final Item item;

    Inspector(Application application, Item item) {
        super(application, 35, application);
        this.item = item;
    }

    /** Tells whether this window shows the item: that object, or the same stored item. */
    boolean shows(Item other) {
        return other == item || (item.record != null && other.record == item.record);
    }

    public Item CurrentItem() {
        return item;
    }

    public String Caption() {
        return item.read("Subject").toText();
    }

    public void Close(int saveMode) {
        item.Close(saveMode);
    }
}
