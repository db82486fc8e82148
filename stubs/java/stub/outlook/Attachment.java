/*
 * Part of the stand-in for Outlook (see README): an attachment of an item.
 */
package stub.outlook;

import java.io.FileOutputStream;
import java.io.IOException;

import stub.MapiPropImplHost;
import stub.Var;

/**
 * An attachment (olAttachment): the bytes of the file it was made of, or the copy of the item it
 * embeds, and its own MAPI properties.
 */
public class Attachment extends OutlookObject {
    private final Attachments attachments;
    /** The OlAttachmentType. */
    final int type;
    private final byte[] bytes;
    private final Item embedded;
    private final String fileName;
    private final String pathName;
    private MapiPropImplHost.Store mapi = new MapiPropImplHost.Store();

    Attachment(Attachments attachments, int type, byte[] bytes, Item embedded, String fileName, String pathName) {
        super(attachments.application, 5, attachments.owner);
        this.attachments = attachments;
        this.type = type;
        this.bytes = bytes;
        this.embedded = embedded;
        this.fileName = fileName;
        this.pathName = pathName;
        props("DisplayName", fileName, "Position", 1);
    }

    Attachment copyFor(Attachments owner) {
        Attachment copy = new Attachment(owner, type, bytes, embedded, fileName, pathName);
        copy.copyProps(this);
        copy.mapi = mapi.copy();
        return copy;
    }

    /** The size of the attached file or item. */
    int size() {
        return bytes != null ? bytes.length : embedded.Size();
    }

    protected void changed(String name) {
        attachments.owner.changed("Attachments");
    }

    public int Type() {
        return type;
    }

    public String FileName() {
        return fileName;
    }

    /** The path of a linked file (olByReference); empty for the others. */
    public String PathName() {
        return pathName;
    }

    public int Index() {
        return attachments.list.indexOf(this) + 1;
    }

    public Var MAPIOBJECT() {
        return Var.unknown(mapi);
    }

    /** Writes the attached file's bytes, or the embedded item as a .msg file. */
    public void SaveAsFile(String path) {
        if (embedded != null) {
            // Item.SaveAs writes text lines in this stub, so this gives no binary .msg file like
            // the one Outlook writes.
            embedded.SaveAs(path, Var.num(3));
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw failed("Cannot save the attachment to " + path + ": " + e.getMessage());
        }
    }

    public void Delete() {
        attachments.list.remove(this);
        attachments.owner.changed("Attachments");
    }
}
