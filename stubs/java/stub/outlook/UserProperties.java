/*
 * Part of the stand-in for Outlook (see README): the user-defined properties of an item.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

import stub.Var;

/**
 * The user-defined properties of an item (olUserProperties), part of the item's state.
 */
public class UserProperties extends OutlookObject {
    final Item owner;
    final List<UserProperty> list = new ArrayList<UserProperty>();

    UserProperties(Item owner) {
        super(owner.application, 39, owner);
        this.owner = owner;
    }

    /** The same properties, for a copy of the owner. */
    UserProperties copyFor(Item owner) {
        UserProperties copy = new UserProperties(owner);
        for (UserProperty property : list) {
            copy.list.add(property.copyFor(copy));
        }
        return copy;
    }

    /** The property of the name; null when there is none. */
    UserProperty named(String name) {
        for (UserProperty property : list) {
            if (property.Name().equalsIgnoreCase(name)) return property;
        }
        return null;
    }

    public int Count() {
        return list.size();
    }

    /** The property at a one-based index, or the one of the given name (Nothing when there is none). */
    public UserProperty Item(Var index) {
        if (index.type == Var.BSTR) return named(index.toText());
        return item(list, index.toInt());
    }

    /** Adds a property of the name and OlUserPropertyType; the folder fields and format are not kept. */
    public UserProperty Add(String name, int type, Var addToFolderFields, Var displayFormat) {
        // Unlike Outlook, this stub ignores addToFolderFields and displayFormat, so the property
        // is never added to the folder's fields and has no display format.
        UserProperty property = new UserProperty(this, name, type);
        list.add(property);
        owner.changed("UserProperties");
        return property;
    }

    /**
     * The user property of the name, Nothing when there is none; when custom is False, the item's
     * own property of that name too.
     */
    public Object Find(String name, Var custom) {
        UserProperty property = named(name);
        if (property == null && !custom.isMissing() && !custom.toBoolean() && owner.kept().contains(name)) {
            return new ItemProperty(owner, name, 38);
        }
        return property;
    }

    public void Remove(int index) {
        list.remove(item(list, index));
        owner.changed("UserProperties");
    }
}
