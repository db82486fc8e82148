/*
 * Part of the stand-in for Outlook (see README): the items an item is linked to.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.List;

import stub.Var;

/**
 * The links of an item (olLinks), part of the item's state.
 */
public class Links extends OutlookObject {
    final Item owner;
    final List<Link> list = new ArrayList<Link>();

    Links(Item owner) {
        super(owner.application, 76, owner);
        this.owner = owner;
    }

    /** The same links, for a copy of the owner. */
    Links copyFor(Item owner) {
        Links copy = new Links(owner);
        for (Link link : list) {
            copy.list.add(new Link(copy, link.target));
        }
        return copy;
    }

    public int Count() {
        return list.size();
    }

    /** The link at a one-based index, or the one of the given name. */
    public Link Item(Var index) {
        return item(list, index, "Name");
    }

    /** Links the item. */
    public Link Add(Item item) {
        if (item == null) throw Var.mismatch();
        Link link = new Link(this, item);
        list.add(link);
        owner.changed("Links");
        return link;
    }

    /** Removes the link at a one-based index, or the one of the given name. */
    public void Remove(Var index) {
        list.remove(Item(index));
        owner.changed("Links");
    }
}
