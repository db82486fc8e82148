/*
 * Part of the stand-in for Outlook (see README): one property of an item.
 */
package stub.outlook;

import stub.Var;

/**
 * A property of an item (olItemProperty) reached by its name: a user-defined property, whose
 * members it passes on, or one of the item's own, read and written as the item's.
 */
public class ItemProperty extends OutlookObject {
    private final Item item;
    private final String name;

    ItemProperty(Item item, String name, int objectClass) {
        super(item.application, objectClass, item);
        this.item = item;
        this.name = name;
    }

    private UserProperty user() {
        return item.userProperties.named(name);
    }

    public String Name() {
        return name;
    }

    public boolean IsUserProperty() {
        return user() != null;
    }

    /** The OlUserPropertyType: that of a user property, or the kind of the item's value. */
    public int Type() {
        if (user() != null) return user().Type();
        int type = item.read(name).type;
        return type == Var.BSTR ? 1 : type == Var.DATE ? 5 : type == Var.BOOL ? 6 : 3;
    }

    public Var Value() {
        return user() != null ? user().prop("Value").copy() : item.read(name);
    }

    public void putValue(Var value) {
        UserProperty user = user();
        if (user != null) user.invoke("Value", 4, new Var[] {value});
        else item.invoke(name, 4, new Var[] {value});
    }

    /** Deletes a user-defined property from the item; the item's own cannot be deleted. */
    public void Delete() {
        if (user() == null) throw failed("The property cannot be removed.");
        user().Delete();
    }

    private String userText(String field) {
        return user() == null ? "" : user().text(field);
    }

    private void putUserText(String field, String value) {
        if (user() == null) throw failed("The property " + name + " is read-only.");
        user().invoke(field, 4, new Var[] {Var.str(value)});
    }

    public String Formula() { return userText("Formula"); }
    public void putFormula(String value) { putUserText("Formula", value); }
    public String ValidationFormula() { return userText("ValidationFormula"); }
    public void putValidationFormula(String value) { putUserText("ValidationFormula", value); }
    public String ValidationText() { return userText("ValidationText"); }
    public void putValidationText(String value) { putUserText("ValidationText", value); }
}
