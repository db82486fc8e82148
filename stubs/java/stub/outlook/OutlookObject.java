/*
 * Part of the stand-in for Outlook (see README): what every object of its object model has.
 */
package stub.outlook;

import stub.ComObject;

/**
 * An object of Outlook's object model: it knows its Application, its class (OlObjectClass) and
 * its parent.
 */
public abstract class OutlookObject extends ComObject {
    protected final Application application;
    private final int objectClass;
    protected Object parent;

    protected OutlookObject(Application application, int objectClass, Object parent) {
        this.application = application == null ? (Application) this : application;
        this.objectClass = objectClass;
        this.parent = parent;
    }

    public Application Application() {
        return application;
    }

    public int Class() {
        return objectClass;
    }

    public Object Parent() {
        return parent;
    }
}
