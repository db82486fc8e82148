/*
 * Part of the stand-in for Outlook (see README): the members of every item but notes.
 */
package stub.outlook;

import java.util.UUID;

import stub.Var;

/**
 * An item of any class but a note: the members those share. Kinds without members of their own
 * are of this class.
 */
public class StandardItem extends Item {
    /** The GUID that starts the item's conversation. */
    private String conversation = UUID.randomUUID().toString().replace("-", "").toUpperCase();

    public StandardItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
        props("Subject", "", "Importance", 1, "Sensitivity", 0, "UnRead", false, "BillingInformation", "",
                "Companies", "", "Mileage", "", "NoAging", false);
    }

    protected void copyState(Item from) {
        super.copyState(from);
        conversation = ((StandardItem) from).conversation;
        attachments = ((StandardItem) from).attachments.copyFor(this);
    }

    /** The subject without the prefixes replies and forwards add. */
    public String ConversationTopic() {
        return text("Subject").replaceFirst("^((?i)(RE|FW|FWD):\\s*)+", "");
    }

    /** The conversation header: a reserved byte, the creation time's high 5 bytes and the GUID. */
    public String ConversationIndex() {
        double days = created == Var.NO_DATE ? Var.toDays(new java.util.Date()) : created;
        long fileTime = Math.round((days - 25569) * 864000000000.0) + 116444736000000000L;
        return String.format("01%010X", Long.valueOf(fileTime >>> 24)) + conversation;
    }

    /** The categories dialog, closed at once, leaves the categories as they are. */
    public void ShowCategoriesDialog() {
    }

    /**
     * A new unsaved mail in Drafts made from this item, as Reply, ReplyAll and Forward make it:
     * the subject with the prefix ("RE: ", "FW: ") unless it starts with it already, the body
     * quoted below the original's header lines, and for a forward the attachments.
     */
    MailItem answer(String prefix, String header) {
        MailItem mail = (MailItem) create(application, Session().GetDefaultFolder(16), "IPM.Note");
        if (prefix.startsWith("FW")) mail.attachments = attachments.copyFor(mail);
        String subject = text("Subject");
        mail.prop("Subject", subject.regionMatches(true, 0, prefix, 0, prefix.length()) ? subject : prefix + subject);
        mail.prop("Body", "\r\n\r\n-----Original Message-----\r\n" + header + "Subject: " + subject + "\r\n\r\n" + text("Body"));
        ((StandardItem) mail).conversation = conversation;
        return mail;
    }

    private FormDescription form;

    /** The description of the item's form, kept while this item is open. */
    public FormDescription FormDescription() {
        if (form == null) form = stub.outlook.FormDescription.of(this);
        return form;
    }

    Attachments attachments = new Attachments(this);

    public Attachments Attachments() {
        return attachments;
    }

    public UserProperties UserProperties() {
        return userProperties;
    }

    /** The size of the item's text and attachments. */
    public int Size() {
        // Outlook's Size counts the whole stored item, so it runs larger than this sum.
        int size = super.Size();
        for (Attachment attachment : attachments.list) {
            size += attachment.size();
        }
        return size;
    }
}
