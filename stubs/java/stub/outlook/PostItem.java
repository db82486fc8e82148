/*
 * Part of the stand-in for Outlook (see README): a post.
 */
package stub.outlook;

import java.util.Date;

import stub.Var;

/**
 * A post (olPost): an item posted in a folder. Posting saves it there, sent by the session's
 * user (the logged-on user's name) at that time. Its HTML body follows the plain body and the
 * other way round.
 */
public class PostItem extends StandardItem {
    private String sender = "";
    private double posted = Var.NO_DATE;
    private boolean indexCleared;

    public PostItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
        // olFormatHTML, and Western European (ISO)
        props("BodyFormat", 2, "HTMLBody", "", "ExpiryTime", Var.date(Var.NO_DATE), "InternetCodepage", 28591);
    }

    protected void copyState(Item from) {
        super.copyState(from);
        PostItem post = (PostItem) from;
        sender = post.sender;
        posted = post.posted;
        indexCleared = post.indexCleared;
    }

    protected void changed(String name) {
        super.changed(name);
        if (name.equalsIgnoreCase("Body")) {
            String text = text("Body").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            // Only a bare html and body wrapper here, while the HTMLBody Outlook makes also has a
            // head.
            prop("HTMLBody", "<html><body>" + text.replaceAll("\r?\n", "<br>") + "</body></html>");
        }
    }

    /** Sets the HTML body, its text as the plain body, and the HTML format. */
    public void putHTMLBody(String html) {
        prop("HTMLBody", html);
        prop("Body", html.replaceAll("(?i)<br\\s*/?>|</p>", "\r\n").replaceAll("<[^>]*>", "")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        prop("BodyFormat", 2);
    }

    /** Saves the post in its folder, sent by the session's user now. */
    public void Post() {
        // This is the operating system's account name, while Outlook takes the session's current
        // user.
        sender = System.getProperty("user.name");
        posted = Var.toDays(new Date());
        Save();
    }

    public String SenderName() {
        return sender;
    }

    /** The address of the sender's address book entry; empty when the book has none. */
    public String SenderEmailAddress() {
        AddressEntry entry = senderEntry();
        return entry == null ? "" : entry.Address();
    }

    public String SenderEmailType() {
        AddressEntry entry = senderEntry();
        return entry == null ? "" : entry.Type();
    }

    private AddressEntry senderEntry() {
        return sender.length() == 0 ? null : Session().AddressLists().find(sender);
    }

    public Var SentOn() {
        return Var.date(posted);
    }

    public Var ReceivedTime() {
        return Var.date(posted);
    }

    public String ConversationIndex() {
        return indexCleared ? "" : super.ConversationIndex();
    }

    public void ClearConversationIndex() {
        indexCleared = true;
    }

    /** A personal folders store keeps no access lists: there are none to update. */
    public boolean SetACLs() {
        return false;
    }

    /** A new mail to the sender. */
    public MailItem Reply() {
        MailItem mail = answer("RE: ", header());
        if (sender.length() > 0) mail.recipients.Add(sender).Resolve();
        return mail;
    }

    public MailItem Forward() {
        return answer("FW: ", header());
    }

    private String header() {
        if (posted == Var.NO_DATE) return "";
        return "From: " + sender + "\r\nPosted At: " + Var.date(posted).toText() + "\r\nPosted To: "
                + folder().text("Name") + "\r\nConversation: " + ConversationTopic() + "\r\n";
    }
}
