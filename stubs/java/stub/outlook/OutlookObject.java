/*
 * Part of the stand-in for Outlook (see README): what every object of its object model has.
 */
package stub.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;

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

    public Namespace Session() {
        return application.session();
    }

    /** The error Outlook raises for an operation it cannot carry out. */
    public static ComponentObjectModelException failed(String why) {
        return new ComponentObjectModelException("The operation failed. " + why);
    }

    /** The error Outlook raises for an index past the end of a collection. */
    public static ComponentObjectModelException outOfBounds() {
        return new ComponentObjectModelException("Array index out of bounds.");
    }
}
