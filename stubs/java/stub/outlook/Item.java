/*
 * Part of the stand-in for Outlook (see README): an Outlook item.
 */
package stub.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

import stub.MapiPropImplHost;
import stub.Var;

/**
 * An item, with the members items of every class have. A folder keeps the stored version of each
 * of its items; every item a caller reaches is a copy opened from it, whose changes reach the
 * stored version when it is saved. New items are stored on their first save, which gives them
 * their entry ID.
 */
public class Item extends OutlookObject {
    /** Message class, OlObjectClass and host class of each kind of item. */
    private static final Object[][] KINDS = {
        {"IPM.Note", 43, "MailItem"}, {"IPM.Post", 45, "PostItem"},
        {"IPM.Appointment", 26, "AppointmentItem"}, {"IPM.Contact", 40, "ContactItem"},
        {"IPM.DistList", 69, "DistListItem"}, {"IPM.Activity", 42, "JournalItem"},
        {"IPM.StickyNote", 44, "NoteItem"}, {"IPM.Task", 48, "TaskItem"},
        {"IPM.TaskRequest", 49, "TaskRequestItem"}, {"IPM.TaskRequest.Update", 50, "TaskRequestItem"},
        {"IPM.TaskRequest.Accept", 51, "TaskRequestItem"}, {"IPM.TaskRequest.Decline", 52, "TaskRequestItem"},
        {"IPM.Schedule.Meeting.Request", 53, "MeetingItem"}, {"IPM.Schedule.Meeting.Canceled", 54, "MeetingItem"},
        {"IPM.Schedule.Meeting.Resp.Neg", 55, "MeetingItem"}, {"IPM.Schedule.Meeting.Resp.Pos", 56, "MeetingItem"},
        {"IPM.Schedule.Meeting.Resp.Tent", 57, "MeetingItem"}, {"IPM.Document", 41, "DocumentItem"},
        {"REPORT", 46, "ReportItem"}, {"IPM.Remote", 47, "RemoteItem"},
    };

    /** The message class of each OlItemType. */
    private static final String[] ITEM_TYPES = {"IPM.Note", "IPM.Appointment", "IPM.Contact", "IPM.Task",
        "IPM.Activity", "IPM.StickyNote", "IPM.Post", "IPM.DistList"};

    /** The stored version: the one this item was opened from or saved to; null until saved. */
    Item record;
    /** The number of saves of the stored version this item last matched. */
    int version;
    String entryId = "";
    MapiPropImplHost.Store mapi = new MapiPropImplHost.Store();
    boolean saved;
    double created = Var.NO_DATE;
    double modified = Var.NO_DATE;

    public Item(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, objectClass, folder);
        props("MessageClass", messageClass, "Body", "", "Categories", "", "MarkForDownload", 0);
    }

    static String messageClassOf(int itemType) {
        if (itemType < 0 || itemType >= ITEM_TYPES.length) {
            throw failed("Unknown item type " + itemType + ".");
        }
        return ITEM_TYPES[itemType];
    }

    /** A new item of the message class in the folder, of the host class of its kind. */
    static Item create(Application application, Folder folder, String messageClass) {
        Object[] kind = null;
        for (Object[] candidate : KINDS) {
            String prefix = (String) candidate[0];
            if ((messageClass.equalsIgnoreCase(prefix) || messageClass.toUpperCase().startsWith(prefix.toUpperCase() + "."))
                    && (kind == null || prefix.length() > ((String) kind[0]).length())) {
                kind = candidate;
            }
        }
        if (kind == null) {
            throw failed("Could not find the form for the message class " + messageClass + ".");
        }
        Class<?> type;
        try {
            type = Class.forName("stub.outlook." + kind[2]);
        } catch (ClassNotFoundException e) {
            type = StandardItem.class;
        }
        return make(type, application, folder, messageClass, ((Integer) kind[1]).intValue());
    }

    private static Item make(Class<?> type, Application application, Folder folder, String messageClass, int objectClass) {
        try {
            return (Item) type.getConstructor(Application.class, Folder.class, String.class, int.class)
                    .newInstance(application, folder, messageClass, Integer.valueOf(objectClass));
        } catch (ReflectiveOperationException e) {
            throw new ComponentObjectModelException(e.toString());
        }
    }

    Folder folder() {
        return (Folder) parent;
    }

    /** Reads a property as a caller does. */
    Var read(String name) {
        return invoke(name, 2, new Var[0]);
    }

    /** A new item of the same class holding the same state. */
    Item duplicate() {
        Item copy = make(getClass(), application, folder(), text("MessageClass"), Class());
        copy.copyState(this);
        return copy;
    }

    /** Takes over the state of another item of the same class; subclasses add what they keep. */
    protected void copyState(Item from) {
        copyProps(from);
        parent = from.parent;
        entryId = from.entryId;
        created = from.created;
        modified = from.modified;
        mapi = from.mapi;
        copyCollections(from);
    }

    /** A copy opened from this stored version. */
    Item open() {
        Item copy = duplicate();
        copy.record = this;
        copy.version = version;
        copy.saved = true;
        return copy;
    }

    protected void changed(String name) {
        saved = false;
    }

    public String EntryID() {
        return entryId;
    }

    public Var CreationTime() {
        return Var.date(created);
    }

    public Var LastModificationTime() {
        return Var.date(modified);
    }

    public boolean Saved() {
        return saved;
    }

    /** The size in bytes of the item's text. */
    public int Size() {
        // Counts 2 bytes for each text character and 8 for any other value; Outlook gives the
        // stored message size, so the numbers differ.
        int size = 0;
        for (Var value : declared().values()) {
            size += value.type == Var.BSTR ? 2 * value.toText().length() : 8;
        }
        return size;
    }

    /** olFullItem: the whole item is here. */
    public int DownloadState() {
        return 1;
    }

    public boolean IsConflict() {
        return !conflicts.isEmpty();
    }

    /**
     * Always false in this stub; Outlook gives true for the version it kept when it resolved a
     * conflict by itself.
     */
    public boolean AutoResolvedWinner() {
        return false;
    }

    public Var MAPIOBJECT() {
        return Var.unknown(mapi);
    }

    public void Save() {
        double now = Var.toDays(new Date());
        if (record == null || !record.folder().items.contains(record)) {
            entryId = folder().namespace.newEntryId();
            created = now;
            record = duplicate();
            folder().items.add(record);
        } else if (record.version != version) {
            // saved through another reference since this one was opened
            if (saved) return;
            keepConflict();
        }
        modified = now;
        record.copyState(this);
        record.version++;
        version = record.version;
        saved = true;
    }

    /** Saves (olSave, 0) or drops (olDiscard 1, olPromptForSave 2) the changes, and closes the item's inspector. */
    public void Close(int saveMode) {
        if (saveMode == 0) {
            Save();
        } else if (record != null) {
            copyState(record);
            saved = true;
        }
        application.Inspectors().close(this);
    }

    /** A saved copy of the item in its folder. */
    public Item Copy() {
        Item copy = duplicate();
        copy.mapi = mapi.copy();
        copy.Save();
        return copy;
    }

    /** Saves the item into the destination folder, taking it out of its own. */
    public Item Move(Folder destination) {
        if (record != null) {
            record.folder().items.remove(record);
            record.parent = destination;
            destination.items.add(record);
        }
        parent = destination;
        Save();
        return record.open();
    }

    /** Moves the item to Deleted Items, or deletes it for good when it is there already. */
    public void Delete() {
        if (record == null || !record.folder().items.contains(record)) {
            return;
        }
        Folder deleted = folder().namespace.GetDefaultFolder(3);
        record.folder().items.remove(record);
        if (record.folder() != deleted) {
            record.parent = deleted;
            deleted.items.add(record);
        }
        parent = record.parent;
    }

    /** Opens the item's inspector. */
    public void Display(Var modal) {
        // The modal argument is ignored; Outlook can show the window modally, and then the call
        // waits until the window closes.
        application.Inspectors().Add(this);
    }

    /** Printing shows nothing in the object model. */
    public void PrintOut() {
    }

    /**
     * Writes the item to the file in the format of the OlSaveAsType (olMSG when none is given):
     * text, RTF or HTML of its subject and body, a vCard, vCalendar or iCalendar of them, and for
     * the other formats its properties, one "Name: value" line each.
     */
    public void SaveAs(String path, Var type) {
        int format = type.isMissing() ? 3 : type.toInt();
        String subject = read("Subject").toText();
        String body = read("Body").toText();
        String text;
        switch (format) {
            case 0: text = subject + "\r\n\r\n" + body; break;
            case 1: text = "{\\rtf1\\ansi " + rtf(subject) + "\\par\\par " + rtf(body) + "}"; break;
            case 5: text = "<html><head><title>" + html(subject) + "</title></head><body><pre>" + html(body) + "</pre></body></html>"; break;
            case 6: text = "BEGIN:VCARD\r\nVERSION:2.1\r\nFN:" + subject + "\r\nNOTE:" + body + "\r\nEND:VCARD\r\n"; break;
            case 7: case 8:
                text = "BEGIN:VCALENDAR\r\nVERSION:" + (format == 7 ? "1.0" : "2.0") + "\r\nBEGIN:VEVENT\r\nSUMMARY:" + subject
                        + "\r\nDESCRIPTION:" + body + "\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
                break;
            // olTemplate, olMSG, olDoc, olMSGUnicode and olMHTML get these text lines in this
            // stub, not the binary, Word or MIME file Outlook writes.
            default: {
                StringBuilder lines = new StringBuilder();
                for (Map.Entry<String, Var> entry : declared().entrySet()) {
                    lines.append(entry.getKey()).append(": ").append(entry.getValue().toText()).append("\r\n");
                }
                text = lines.toString();
            }
        }
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                out.write(text.getBytes(format == 9 || format == 5 ? "UTF-8" : "windows-1252"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw failed("Cannot save the file " + path + ": " + e.getMessage());
        }
    }

    private static String rtf(String text) {
        return text.replace("\\", "\\\\").replace("{", "\\{").replace("}", "\\}").replace("\n", "\\par ");
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The item's inspector, opened when it has none. */
    public Inspector GetInspector() {
        return application.Inspectors().Add(this);
    }

    /** The user-defined properties; notes have none of their own, but their ItemProperties list them. */
    UserProperties userProperties = new UserProperties(this);
    Links links = new Links(this);
    /** The other versions this item is in conflict with. */
    java.util.List<Item> conflicts = new java.util.ArrayList<Item>();

    /** Takes over the collections of another item of the same class. */
    private void copyCollections(Item from) {
        userProperties = from.userProperties.copyFor(this);
        links = from.links.copyFor(this);
        conflicts = new java.util.ArrayList<Item>(from.conflicts);
    }

    /**
     * Saving changes over a version saved through another reference since this one was opened
     * keeps both: the stored version becomes a conflict of this one, with those it had. An
     * unchanged item saves nothing over it.
     */
    private void keepConflict() {
        for (Item other : record.conflicts) {
            if (!conflicts.contains(other)) conflicts.add(other);
        }
        conflicts.add(record.duplicate());
    }

    /** The names of the properties kept as set. */
    java.util.Set<String> kept() {
        return declared().keySet();
    }

    public ItemProperties ItemProperties() {
        return new ItemProperties(this);
    }

    public Links Links() {
        return links;
    }

    public Conflicts Conflicts() {
        return new Conflicts(this);
    }
}
