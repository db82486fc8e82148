/*
 * Part of the stand-in for Outlook (see README): the Application object.
 */
package stub.outlook;

import stub.ComUtilHost;

/**
 * Outlook's Application (olApplication): the session's MAPI namespace and its windows.
 */
public class Application extends OutlookObject {
    private Namespace session;
    private final Inspectors inspectors = new Inspectors(this);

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
}
