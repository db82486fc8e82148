/*
 * Part of the stand-in for Outlook (see README): a user-defined property of an item.
 */
package stub.outlook;

import stub.Var;

/**
 * A user-defined property (olUserProperty): its name and OlUserPropertyType, given when it is
 * added, and its value (of the type's kind), formula and validation, kept as set.
 */
public class UserProperty extends OutlookObject {
    private final UserProperties properties;
    private final String name;
    private final int type;

    UserProperty(UserProperties properties, String name, int type) {
        super(properties.application, 38, properties);
        this.properties = properties;
        this.name = name;
        this.type = type;
        // Formula and validation are only stored: this stub neither computes the value nor checks
        // it, unlike Outlook.
        props("Value", emptyValue(type), "Formula", "", "ValidationFormula", "", "ValidationText", "");
    }

    UserProperty copyFor(UserProperties owner) {
        UserProperty copy = new UserProperty(owner, Name(), Type());
        copy.copyProps(this);
        return copy;
    }

    /** The value of a new property of the type: text, number, date, yes/no or whole number. */
    private static Object emptyValue(int type) {
        switch (type) {
            case 1: case 11: case 18: case 19: return "";
            case 3: case 12: case 14: return Double.valueOf(0);
            case 5: return Var.date(Var.NO_DATE);
            case 6: return Boolean.FALSE;
            case 7: case 20: return Integer.valueOf(0);
            default: throw failed("The property type " + type + " is not valid.");
        }
    }

    protected void changed(String name) {
        properties.owner.changed("UserProperties");
    }

    public String Name() {
        return name;
    }

    public int Type() {
        return type;
    }

    public boolean IsUserProperty() {
        return true;
    }

    public void Delete() {
        properties.list.remove(this);
        properties.owner.changed("UserProperties");
    }
}
