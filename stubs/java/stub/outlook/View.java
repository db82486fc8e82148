/*
 * Part of the stand-in for Outlook (see README): a view of a folder.
 */
package stub.outlook;

import stub.Var;

/**
 * A view (olView): its name, OlViewType, OlViewSaveOption, language, lock and XML definition.
 * Standard views are Outlook's own: they can be reset but not deleted.
 */
public class View extends OutlookObject {
    private static final String[] TYPES = {"table", "card", "calendar", "icon", "timeline"};

    final Views views;
    private final int viewType;
    private final int saveOption;
    private final boolean standard;
    private final String definition;

    View(Views views, String name, int viewType, int saveOption, boolean standard) {
        super(views.application, 80, views);
        if (viewType < 0 || viewType >= TYPES.length) throw failed("Unknown view type " + viewType + ".");
        this.views = views;
        this.viewType = viewType;
        this.saveOption = saveOption;
        this.standard = standard;
        // The XML holds only the type and name, unlike Outlook's own view definitions, which also
        // describe columns and settings.
        definition = "<?xml version=\"1.0\"?>\r\n<view type=\"" + TYPES[viewType] + "\">\r\n<viewname>" + name
                + "</viewname>\r\n</view>\r\n";
        props("Name", name, "Language", "", "LockUserChanges", false, "XML", definition);
    }

    public int ViewType() {
        return viewType;
    }

    public int SaveOption() {
        return saveOption;
    }

    public boolean Standard() {
        return standard;
    }

    /** Makes the view the folder's current one, which its explorers show. */
    public void Apply() {
        views.apply(this);
    }

    /** The views live in the session's store as they are set: nothing is left to write. */
    public void Save() {
    }

    /** A new view of the folder with this one's type and settings. */
    public View Copy(String name, Var saveOption) {
        View copy = views.Add(name, viewType, saveOption);
        copy.prop("Language", prop("Language"));
        copy.prop("LockUserChanges", prop("LockUserChanges"));
        copy.prop("XML", text("XML").replace("<viewname>" + text("Name") + "<", "<viewname>" + name + "<"));
        return copy;
    }

    public void Delete() {
        if (standard) throw failed("A standard view cannot be deleted.");
        views.list.remove(this);
    }

    /** Takes a standard view back to Outlook's settings. */
    public void Reset() {
        if (!standard) throw failed("Only a standard view can be reset.");
        props("Language", "", "LockUserChanges", false, "XML", definition);
    }

    /** The date the view shows changes the screen only. */
    public void GoToDate(double date) {
    }
}
