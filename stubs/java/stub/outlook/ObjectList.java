/*
 * Part of the stand-in for Outlook (see README): what its collections of objects share.
 */
package stub.outlook;

import java.util.List;

import stub.Var;

/**
 * A collection of objects (explorers, views, bar groups and shortcuts, a selection): counted and
 * read by a one-based index.
 */
public abstract class ObjectList<T> extends OutlookObject {
    final List<T> list;

    protected ObjectList(Application application, int objectClass, Object parent, List<T> list) {
        super(application, objectClass, parent);
        this.list = list;
    }

    public int Count() {
        return list.size();
    }

    public T Item(int index) {
        return at(index);
    }

    T at(int index) {
        return item(list, index);
    }

    /** Puts the object at a one-based position, or at the end when none is given. */
    T insert(T object, Var index) {
        int n = index.isMissing() ? list.size() + 1 : index.toInt();
        if (n < 1 || n > list.size() + 1) throw outOfBounds();
        list.add(n - 1, object);
        return object;
    }
}
