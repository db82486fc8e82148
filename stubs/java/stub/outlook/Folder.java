/*
 * Part of the stand-in for Outlook (see README): a folder of the store.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder (olFolder): the stored versions of its items and its subfolders.
 */
public class Folder extends OutlookObject {
    final Namespace namespace;
    final String entryId;
    final int defaultItemType;
    /** The OlDefaultFolders number of a default folder, 0 for any other. */
    int defaultFolder;
    /** The stored versions of the items; callers get copies opened from them. */
    final List<Item> items = new ArrayList<Item>();
    final List<Folder> folders = new ArrayList<Folder>();

    Folder(Namespace namespace, Object parent, String name, int defaultItemType) {
        super(namespace.application, 2, parent);
        this.namespace = namespace;
        this.entryId = namespace.newEntryId();
        this.defaultItemType = defaultItemType;
        props("Name", name, "Description", "");
    }

    public String EntryID() {
        return entryId;
    }

    public String StoreID() {
        return namespace.storeId();
    }

    public int DefaultItemType() {
        return defaultItemType;
    }

    public String DefaultMessageClass() {
        return Item.messageClassOf(defaultItemType);
    }

    /** A new view of the folder's items, with its own order and position. */
    public Items Items() {
        return new Items(this, null);
    }
}
