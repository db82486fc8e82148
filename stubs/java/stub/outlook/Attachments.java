/*
 * Part of the stand-in for Outlook (see README): the attachments of an item.
 */
package stub.outlook;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stub.Var;

/**
 * The attachments of an item (olAttachments), part of the item's state.
 */
public class Attachments extends OutlookObject {
    final Item owner;
    final List<Attachment> list = new ArrayList<Attachment>();

    Attachments(Item owner) {
        super(owner.application, 18, owner);
        this.owner = owner;
    }

    /** The same attachments, for a copy of the owner. */
    Attachments copyFor(Item owner) {
        Attachments copy = new Attachments(owner);
        for (Attachment attachment : list) {
            copy.list.add(attachment.copyFor(copy));
        }
        return copy;
    }

    public int Count() {
        return list.size();
    }

    public Attachment Item(int index) {
        return item(list, index);
    }

    /**
     * Attaches a file, read now, or a copy of an item (olEmbeddeditem when no type is given). The
     * display name is the file name or the item's subject unless one is given; the position is 1
     * when none is given.
     */
    public Attachment Add(Var source, Var type, Var position, Var displayName) {
        Attachment attachment;
        if (source.type == Var.DISPATCH && source.value instanceof Item) {
            Item item = ((Item) source.value).duplicate();
            String subject = item.read("Subject").toText();
            attachment = new Attachment(this, type.isMissing() ? 5 : type.toInt(), null, item, subject + ".msg", "");
            attachment.prop("DisplayName", subject);
        } else {
            File file = new File(source.toText());
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                throw failed("Cannot find this file. Verify the path and file name are correct.");
            }
            int kind = type.isMissing() ? 1 : type.toInt();
            // olByReference keeps the path of the linked file
            attachment = new Attachment(this, kind, bytes, null, file.getName(), kind == 4 ? file.getAbsolutePath() : "");
        }
        if (!position.isMissing()) attachment.prop("Position", position);
        if (!displayName.isMissing()) attachment.prop("DisplayName", displayName);
        list.add(attachment);
        owner.changed("Attachments");
        return attachment;
    }

    public void Remove(int index) {
        Item(index).Delete();
    }
}
