/*
 * Part of the stand-in for Outlook (see README): a link to an item.
 */
package stub.outlook;

/**
 * A link (olLink) to an item: its stored version once saved, the item itself before.
 */
public class Link extends OutlookObject {
    final Item target;

    Link(Links links, Item item) {
        super(links.application, 75, links);
        this.target = item.record != null ? item.record : item;
    }

    /** The linked item, opened from its stored version while it has one. */
    public Item Item() {
        return target.folder().items.contains(target) ? target.open() : target;
    }

    /** The linked item's full name (a contact's) or subject. */
    public String Name() {
        Item item = Item();
        return item.read(item.kept().contains("FullName") ? "FullName" : "Subject").toText();
    }
}
