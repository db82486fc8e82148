/*
 * Part of the stand-in for Outlook (see README): the recipients of an item.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

import stub.Var;

/**
 * The recipients of an item (olRecipients), part of the item's state.
 */
public class Recipients extends OutlookObject {
    final List<Recipient> list = new ArrayList<Recipient>();

    Recipients(Application application, Object owner) {
        super(application, 17, owner);
    }

    /** The same recipients, for a copy of the owner. */
    Recipients copyFor(Object owner) {
        Recipients copy = new Recipients(application, owner);
        for (Recipient recipient : list) {
            copy.list.add(recipient.copyFor(copy));
        }
        return copy;
    }

    public int Count() {
        return list.size();
    }

    /** The recipient at a one-based index, or the one of the given name. */
    public Recipient Item(Var index) {
        return item(list, index, "Name");
    }

    /** Adds an unresolved recipient of the name, of the first type of its item (olTo, olRequired, olUpdate, ...). */
    public Recipient Add(String name) {
        Recipient recipient = new Recipient(this, name);
        list.add(recipient);
        return recipient;
    }

    public void Remove(int index) {
        list.remove(item(list, index));
    }

    /** Resolves every recipient; true when all of them are resolved. */
    public boolean ResolveAll() {
        boolean all = true;
        for (Recipient recipient : list) {
            all &= recipient.Resolve();
        }
        return all;
    }
}
