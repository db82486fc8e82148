/*
 * Part of the stand-in for Outlook (see README): the MAPI namespace and its store.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stub.Var;

/**
 * The MAPI namespace (olNamespace) of a profile with one personal folders store holding Outlook's
 * default folders. Entry IDs are those of a personal folders store: 4 flag bytes, the store's
 * 16-byte UID and a 4-byte node number, 48 hex characters.
 */
public class Namespace extends OutlookObject {
    /** The default folders: OlDefaultFolders number, name and the OlItemType of their items. */
    private static final Object[][] DEFAULT_FOLDERS = {
        {3, "Deleted Items", 0}, {4, "Outbox", 0}, {5, "Sent Items", 0}, {6, "Inbox", 0},
        {9, "Calendar", 1}, {10, "Contacts", 2}, {11, "Journal", 4}, {12, "Notes", 5},
        {13, "Tasks", 3}, {16, "Drafts", 0}, {23, "Junk E-mail", 0},
    };

    private final String storeUid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    private int nextNode = 0x8022;
    final Folder root;
    private final AddressLists addressLists;

    Namespace(Application application) {
        super(application, 1, application);
        root = new Folder(this, this, "Personal Folders", 0);
        for (Object[] folder : DEFAULT_FOLDERS) {
            Folder made = new Folder(this, root, (String) folder[1], ((Integer) folder[2]).intValue());
            made.defaultFolder = ((Integer) folder[0]).intValue();
            root.folders.add(made);
        }
        addressLists = new AddressLists(application);
    }

    public String Type() {
        return "MAPI";
    }

    synchronized String newEntryId() {
        return "00000000" + storeUid + String.format("%08X", Integer.valueOf(nextNode++));
    }

    /** The store's entry ID: its UID followed by the name of its file. */
    String storeId() {
        StringBuilder id = new StringBuilder("00000000").append(storeUid);
        for (byte b : "personal.pst".getBytes()) {
            id.append(String.format("%02X", Integer.valueOf(b)));
        }
        return id.toString();
    }

    public Folder GetDefaultFolder(int folderType) {
        for (Folder folder : root.folders) {
            if (folder.defaultFolder == folderType) {
                return folder;
            }
        }
        // Only the eleven folders of DEFAULT_FOLDERS exist, so other OlDefaultFolders values, such
        // as olFolderToDo, throw here, where Outlook returns the folder.
        throw failed("There is no default folder " + folderType + ".");
    }

    /** The default folder that items of the OlItemType are saved to. */
    Folder defaultFolderOf(int itemType) {
        int[] folders = {16, 9, 10, 13, 11, 12, 6, 10};
        if (itemType < 0 || itemType >= folders.length) {
            throw failed("Unknown item type " + itemType + ".");
        }
        return GetDefaultFolder(folders[itemType]);
    }

    /** Every folder of the store, the root first. */
    List<Folder> allFolders() {
        List<Folder> all = new ArrayList<Folder>();
        all.add(root);
        for (int n = 0; n < all.size(); n++) {
            all.addAll(all.get(n).folders);
        }
        return all;
    }

    private void checkStore(Var storeId) {
        if (!storeId.isMissing() && !storeId.toText().equalsIgnoreCase(storeId())) {
            throw failed("The store could not be found.");
        }
    }

    public Item GetItemFromID(String entryId, Var storeId) {
        checkStore(storeId);
        for (Folder folder : allFolders()) {
            for (Item item : folder.items) {
                if (item.entryId.equalsIgnoreCase(entryId)) {
                    return item.open();
                }
            }
        }
        throw failed("An object could not be found.");
    }

    public Folder GetFolderFromID(String entryId, Var storeId) {
        checkStore(storeId);
        for (Folder folder : allFolders()) {
            if (folder.entryId.equalsIgnoreCase(entryId)) {
                return folder;
            }
        }
        throw failed("An object could not be found.");
    }

    public AddressLists AddressLists() {
        return addressLists;
    }
}
