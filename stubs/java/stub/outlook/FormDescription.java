/*
 * Part of the stand-in for Outlook (see README): the description of an item's form.
 */
package stub.outlook;

import java.util.Iterator;

/**
 * A form description (olFormDescription): the fields of an item's form. PublishForm records the
 * form under its item's message class followed by its name, in the application's registries
 * or in a folder's, and items of that class then have that form.
 */
public class FormDescription extends OutlookObject {
    private String messageClass;
    /** Tells whether this is the description of a published form. */
    private boolean published;
    /** The folder of a form published to the folder registry; null for the other registries. */
    private Folder folder;

    private FormDescription(Application application, Object parent, String messageClass) {
        super(application, 37, parent);
        this.messageClass = messageClass;
        props("Category", "", "CategorySub", "", "Comment", "", "ContactName", "", "DisplayName", "",
                "Hidden", false, "Icon", "", "Locked", false, "MiniIcon", "", "Name", "", "Number", "",
                "OneOff", false, "Password", "", "Template", "", "UseWordMail", false, "Version", "");
    }

    /** The description of the item's form: that of the form published for its class (in its folder or elsewhere), or a new one. */
    static FormDescription of(Item item) {
        FormDescription form = new FormDescription(item.application, item, item.text("MessageClass"));
        for (FormDescription known : item.application.forms) {
            if (known.messageClass.equalsIgnoreCase(form.messageClass) && (known.folder == null || known.folder == item.folder())) {
                form.copyProps(known);
                form.published = true;
            }
        }
        return form;
    }

    public String MessageClass() {
        return messageClass;
    }

    /** The form has no script. */
    public String ScriptText() {
        // Always empty in this stub; Outlook gives the VBScript of a form that has one.
        return "";
    }

    /** Records the form in the OlFormRegistry (olFolderRegistry 3 with its folder), replacing the one of the same class there. */
    public void PublishForm(int registry, Folder folder) {
        if (registry != 0 && (registry < 2 || registry > 4)) throw failed("Unknown form registry " + registry + ".");
        if (registry == 3 && folder == null) throw failed("The folder registry needs a folder.");
        if (text("Name").length() == 0) throw failed("The form needs a name to be published.");
        if (!published) messageClass += "." + text("Name");
        published = true;
        FormDescription form = new FormDescription(application, application, messageClass);
        form.copyProps(this);
        form.folder = registry == 3 ? folder : null;
        for (Iterator<FormDescription> known = application.forms.iterator(); known.hasNext();) {
            FormDescription other = known.next();
            if (other.messageClass.equalsIgnoreCase(messageClass) && other.folder == form.folder) known.remove();
        }
        application.forms.add(form);
    }
}
