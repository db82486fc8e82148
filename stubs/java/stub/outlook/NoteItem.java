/*
 * Part of the stand-in for Outlook (see README): a note.
 */
package stub.outlook;

/**
 * A note (olNote): its subject is the first line of its body.
 */
public class NoteItem extends Item {
    public NoteItem(Application application, Folder folder, String messageClass, int objectClass) {
        super(application, folder, messageClass, objectClass);
        // olYellow, and the note's window
        props("Color", 3, "Height", 0, "Width", 0, "Left", 0, "Top", 0);
    }

    public String Subject() {
        return text("Body").split("\r?\n", 2)[0];
    }
}
