/*
 * Part of the stand-in for Outlook (see README): an item window.
 */
package stub.outlook;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import stub.Var;

/**
 * An inspector (olInspector): the window an item is displayed in, its size and state, its editor
 * and the form pages it hides.
 */
public class Inspector extends OutlookObject {
    private final Item item;
    /** The form pages hidden; the custom pages P.2 to P.6 are until they are shown. */
    private final Set<String> hidden = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

    Inspector(Application application, Item item) {
        super(application, 35, application);
        this.item = item;
        props("Height", 0, "Left", 0, "Top", 0, "Width", 0, "WindowState", 2);
        hidden.addAll(Arrays.asList("P.2", "P.3", "P.4", "P.5", "P.6"));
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

    /**
     * The OlEditorType of the item's body: that of its OlBodyFormat (plain text 1, HTML 2, RTF
     * 3) where it has one, plain text for notes and RTF for the other items.
     */
    public int EditorType() {
        int format = item.dispid("BodyFormat") == 0 ? 0 : item.read("BodyFormat").toInt();
        return format >= 1 && format <= 3 ? format : item instanceof NoteItem ? 1 : 3;
    }

    /** olEditorWord: there is no Word here. */
    public boolean IsWordMail() {
        return EditorType() == 4;
    }

    public void ShowFormPage(String page) {
        hidden.remove(page);
    }

    public void HideFormPage(String page) {
        hidden.add(page);
    }

    /** The page shown changes the screen only; a hidden page cannot be. */
    public void SetCurrentFormPage(String page) {
        if (hidden.contains(page)) throw failed("The form page " + page + " is hidden.");
    }

    /** The window shows on screen only. */
    public void Display(Var modal) {
    }

    /**
     * Does nothing in this stub; Outlook brings the window to the front.
     */
    public void Activate() {
    }

    public void Close(int saveMode) {
        item.Close(saveMode);
    }
}
