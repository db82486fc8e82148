/*
 * Part of the stand-in for Outlook (see README): what every object of its object model has.
 */
package stub.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.util.List;

import stub.ComObject;
import stub.Var;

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

    /** The object at a one-based index of a collection's list. */
    static <T> T item(List<T> list, int index) {
        if (index < 1 || index > list.size()) throw outOfBounds();
        return list.get(index - 1);
    }

    /** The object at a one-based index, or the first whose property of the given name is the text. */
    static <T extends ComObject> T item(List<T> list, Var index, String nameProperty) {
        if (index.type == Var.BSTR) {
            for (T object : list) {
                if (object.invoke(nameProperty, 2, new Var[0]).toText().equalsIgnoreCase(index.toText())) return object;
            }
            throw failed("An object could not be found.");
        }
        return item(list, index.toInt());
    }
}
