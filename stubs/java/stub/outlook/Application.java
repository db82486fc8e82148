/*
 * Part of the stand-in for Outlook (see README): the Application object.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.ComUtilHost;

/**
 * Outlook's Application (olApplication): the session's MAPI namespace, its windows, the views of
 * its folders, the Outlook bar and the forms published.
 */
public class Application extends OutlookObject {
    private Namespace session;
    private final Inspectors inspectors = new Inspectors(this);
    private final Explorers explorers = new Explorers(this);
    final OutlookBarStorage bar = new OutlookBarStorage(this);
    private final Map<Folder, Views> views = new HashMap<Folder, Views>();
    /** The forms published, of every registry. */
    final List<FormDescription> forms = new ArrayList<FormDescription>();

    public Application() {
        super(null, 0, null);
    }

    public String Name() {
        return "Outlook";
    }

    synchronized Namespace session() {
        if (session == null) {
            session = new Namespace(this);
        }
        return session;
    }

    /** The namespace of the type; "MAPI" is the only one. */
    public Namespace GetNamespace(String type) {
        if (!"MAPI".equalsIgnoreCase(type)) {
            throw failed("Unknown namespace type: " + type);
        }
        return session();
    }

    /** A new item of the OlItemType, saved into the default folder of its kind. */
    public Item CreateItem(int itemType) {
        return Item.create(this, session().defaultFolderOf(itemType), Item.messageClassOf(itemType));
    }

    /** Ends Outlook: a later creation starts a new instance with a new store. */
    public void Quit() {
        ComUtilHost.revoke(this);
    }

    public Inspectors Inspectors() {
        return inspectors;
    }

    public Explorers Explorers() {
        return explorers;
    }

    /** The topmost explorer shown, or Nothing. */
    public Explorer ActiveExplorer() {
        return explorers.active();
    }

    synchronized Views viewsOf(Folder folder) {
        Views folderViews = views.get(folder);
        if (folderViews == null) {
            folderViews = new Views(this, folder);
            views.put(folder, folderViews);
        }
        return folderViews;
    }
}
