/*
 * Part of the stand-in for Outlook (see README): the items of a folder.
 */
package stub.outlook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.Var;

/**
 * The items of a folder (olItems), or those of them a restriction kept: counted, read by index,
 * read one after another, sorted, restricted and searched with filters of the form
 * <code>[Property] op 'value'</code> joined by AND or OR (op one of = &lt;&gt; &lt; &gt; &lt;= &gt;=).
 */
public class Items extends OutlookObject {
    private static final Pattern CONDITION = Pattern.compile(
            "\\s*\\[([^\\]]+)\\]\\s*(<>|<=|>=|=|<|>)\\s*('([^']*)'|\"([^\"]*)\"|([-\\d.]+|true|false))\\s*",
            Pattern.CASE_INSENSITIVE);

    private final Folder folder;
    /** The stored items a restriction kept; null for all those of the folder, as they change. */
    private final List<Item> kept;
    private String sortProperty;
    private boolean descending;
    private int position = -1;
    private String findFilter;

    Items(Folder folder, List<Item> kept) {
        super(folder.application, 16, folder);
        this.folder = folder;
        this.kept = kept;
        props("IncludeRecurrences", false);
    }

    /** The stored items in this view's order. */
    List<Item> list() {
        List<Item> list = new ArrayList<Item>(kept == null ? folder.items : kept);
        list.retainAll(folder.items);
        if (sortProperty != null) {
            Collections.sort(list, new Comparator<Item>() {
                public int compare(Item a, Item b) {
                    int order = compareValues(a.read(sortProperty), b.read(sortProperty));
                    return descending ? -order : order;
                }
            });
        }
        return list;
    }

    private static int compareValues(Var a, Var b) {
        if (a.type == Var.BSTR || b.type == Var.BSTR) {
            return a.toText().compareToIgnoreCase(b.toText());
        }
        return Double.compare(a.toDouble(), b.toDouble());
    }

    public int Count() {
        return list().size();
    }

    /** The item at a one-based index, or the first whose Subject is the given text. */
    public Item Item(Var index) {
        return item(list(), index, "Subject").open();
    }

    /** A new item of an OlItemType or message class, the folder's own kind when none is given. */
    public Item Add(Var type) {
        String messageClass = type.isMissing() ? Item.messageClassOf(folder.defaultItemType)
                : type.type == Var.BSTR ? type.toText() : Item.messageClassOf(type.toInt());
        return Item.create(application, folder, messageClass);
    }

    /** Deletes the item at a one-based index for good. */
    public void Remove(int index) {
        folder.items.remove(item(list(), index));
    }

    private Item at(int index) {
        List<Item> list = list();
        position = Math.max(-1, Math.min(index, list.size()));
        return position >= 0 && position < list.size() ? list.get(position).open() : null;
    }

    public Item GetFirst() { return at(0); }
    public Item GetNext() { return at(position + 1); }
    public Item GetLast() { return at(list().size() - 1); }
    public Item GetPrevious() { return at(position - 1); }

    public void Sort(String property, boolean descending) {
        this.sortProperty = property.replace("[", "").replace("]", "").trim();
        this.descending = descending;
        this.position = -1;
    }

    /** A view of the items the filter keeps. */
    public Items Restrict(String filter) {
        List<Item> kept = new ArrayList<Item>();
        for (Item item : list()) {
            if (matches(item, filter)) kept.add(item);
        }
        return new Items(folder, kept);
    }

    public Item Find(String filter) {
        findFilter = filter;
        position = -1;
        return FindNext();
    }

    public Item FindNext() {
        if (findFilter == null) throw failed("Find has not been called.");
        List<Item> list = list();
        for (int n = position + 1; n < list.size(); n++) {
            if (matches(list.get(n), findFilter)) {
                position = n;
                return list.get(n).open();
            }
        }
        position = list.size();
        return null;
    }

    /** Tells whether the item meets the filter: conditions joined by OR, each of those by AND. */
    static boolean matches(Item item, String filter) {
        for (String alternative : filter.split("(?i)\\s+OR\\s+")) {
            boolean all = true;
            for (String condition : alternative.split("(?i)\\s+AND\\s+")) {
                all &= meets(item, condition);
            }
            if (all) return true;
        }
        return false;
    }

    private static boolean meets(Item item, String condition) {
        Matcher m = CONDITION.matcher(condition);
        if (!m.matches()) throw failed("Cannot parse condition. Error at \"" + condition.trim() + "\".");
        Var actual = item.read(m.group(1));
        String text = m.group(4) != null ? m.group(4) : m.group(5) != null ? m.group(5) : m.group(6);
        Var wanted = Var.str(text);
        int order;
        if (actual.type == Var.BSTR) order = actual.toText().compareToIgnoreCase(text);
        else if (actual.type == Var.DATE) order = Double.compare(actual.toDouble(), wanted.toDays());
        else if (actual.type == Var.BOOL) order = actual.toBoolean() == wanted.toBoolean() ? 0 : 1;
        else order = Double.compare(actual.toDouble(), wanted.toDouble());
        String op = m.group(2);
        return op.equals("=") ? order == 0 : op.equals("<>") ? order != 0 : op.equals("<") ? order < 0
                : op.equals(">") ? order > 0 : op.equals("<=") ? order <= 0 : order >= 0;
    }
}
