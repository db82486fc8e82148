/*
 * Part of the stand-in for Outlook (see README): the properties of an item.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

import stub.Var;

/**
 * The properties of an item (olItemProperties): its own kept properties, then its user-defined
 * ones. As in Outlook, the collection counts from zero.
 */
public class ItemProperties extends OutlookObject {
    private final Item owner;

    ItemProperties(Item owner) {
        super(owner.application, 99, owner);
        this.owner = owner;
    }

    private List<String> names() {
        List<String> names = new ArrayList<String>(owner.kept());
        for (UserProperty property : owner.userProperties.list) {
            names.add(property.Name());
        }
        return names;
    }

    public int Count() {
        return names().size();
    }

    /** The property at a zero-based index, or the one of the given name (Nothing when there is none). */
    public ItemProperty Item(Var index) {
        List<String> names = names();
        if (index.type == Var.BSTR) {
            for (String name : names) {
                if (name.equalsIgnoreCase(index.toText())) return new ItemProperty(owner, name, 98);
            }
            return null;
        }
        int n = index.toInt();
        if (n < 0 || n >= names.size()) throw outOfBounds();
        return new ItemProperty(owner, names.get(n), 98);
    }

    /** Adds a user-defined property. */
    public ItemProperty Add(String name, int type, Var addToFolderFields, Var displayFormat) {
        owner.userProperties.Add(name, type, addToFolderFields, displayFormat);
        return new ItemProperty(owner, name, 98);
    }

    /** Removes the user-defined property at a zero-based index; the item's own cannot be removed. */
    public void Remove(int index) {
        Item(Var.num(index)).Delete();
    }
}
