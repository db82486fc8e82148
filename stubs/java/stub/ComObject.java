/*
 * Part of the stand-in for Windows COM (see README): an automation object as the host serves it.
 */
package stub;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * An object reached through IDispatch. Its members are, by name and without regard to case:
 * <ul>
 * <li>the properties declared with {@link #props}, kept as they are set, each keeping the type of
 * its initial value;</li>
 * <li>its public methods whose name starts with an upper-case letter: a method, or a property
 * read, of that name;</li>
 * <li>its public methods named <code>put</code> and the property name: that property's write.</li>
 * </ul>
 * A method's parameters may be Var, String, int, boolean, double or an object type; arguments
 * the caller leaves out arrive as an empty Var, "", 0, false or null. What it returns becomes the
 * call's variant (see {@link Var#of}); a void method answers no variant.
 */
public abstract class ComObject {
    private static final Map<Class<?>, Map<String, Method>> MEMBERS = new HashMap<Class<?>, Map<String, Method>>();
    private static final Map<String, Integer> DISPIDS = new HashMap<String, Integer>();
    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();

    private final Map<String, Var> props = new TreeMap<String, Var>(String.CASE_INSENSITIVE_ORDER);

    /** Declares properties kept as set: name and initial value, pair after pair. */
    protected final void props(Object... pairs) {
        for (int n = 0; n < pairs.length; n += 2) {
            props.put((String) pairs[n], Var.of(pairs[n + 1]));
        }
    }

    /** Reads a declared property. */
    public final Var prop(String name) {
        Var value = props.get(name);
        if (value == null) throw notFound(name);
        return value;
    }

    /** Writes a declared property, converting the value to its type. */
    public final void prop(String name, Object value) {
        props.put(name, Var.of(value).to(prop(name).type));
    }

    public final String text(String name) { return prop(name).toText(); }
    public final int number(String name) { return prop(name).toInt(); }
    public final boolean flag(String name) { return prop(name).toBoolean(); }

    /** The declared properties and their values, by name. */
    protected final Map<String, Var> declared() {
        return java.util.Collections.unmodifiableMap(props);
    }

    /** Copies the declared properties of another object of the same kind. */
    protected final void copyProps(ComObject from) {
        for (Map.Entry<String, Var> entry : from.props.entrySet()) {
            props.put(entry.getKey(), entry.getValue().copy());
        }
    }

    private static ComponentObjectModelException notFound(String name) {
        return new ComponentObjectModelException("Member not found: " + name + ". (DISP_E_MEMBERNOTFOUND)");
    }

    private static synchronized Map<String, Method> members(Class<?> type) {
        Map<String, Method> members = MEMBERS.get(type);
        if (members == null) {
            members = new HashMap<String, Method>();
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (Character.isUpperCase(name.charAt(0))) {
                    members.put(name.toLowerCase(), method);
                } else if (name.startsWith("put") && name.length() > 3 && Character.isUpperCase(name.charAt(3))) {
                    members.put("=" + name.substring(3).toLowerCase(), method);
                }
            }
            MEMBERS.put(type, members);
        }
        return members;
    }

    /** The DISPID of a member this object serves, or 0 when it serves none of that name. */
    public final int dispid(String name) {
        String key = name.toLowerCase();
        Map<String, Method> members = members(getClass());
        if (!props.containsKey(name) && !members.containsKey(key) && !members.containsKey("=" + key)) {
            return 0;
        }
        synchronized (DISPIDS) {
            Integer id = DISPIDS.get(key);
            if (id == null) {
                // Ids here count from 1 in the order names are first asked and are shared by all
                // classes; a real server takes them from its type, and 0 there is DISPID_VALUE,
                // the default member.
                id = Integer.valueOf(DISPIDS.size() + 1);
                DISPIDS.put(key, id);
                NAMES.put(id, name);
            }
            return id.intValue();
        }
    }

    public static String nameOf(int dispid) {
        synchronized (DISPIDS) {
            String name = NAMES.get(Integer.valueOf(dispid));
            if (name == null) throw new ComponentObjectModelException("Unknown name. (DISP_E_UNKNOWNNAME)");
            return name;
        }
    }

    /**
     * Invokes a member: flags 1 (method) and 2 (property get) read or call it, 4 and 8 (property
     * put) write it. Answers null where the member answers nothing.
     */
    public final Var invoke(String name, int flags, Var[] args) {
        Map<String, Method> members = members(getClass());
        // Flags 4 and 8 both write here, while IDispatch keeps DISPATCH_PROPERTYPUTREF apart from
        // DISPATCH_PROPERTYPUT.
        boolean put = (flags & 12) != 0;
        Method method = members.get((put ? "=" : "") + name.toLowerCase());
        if (method != null) {
            Var result = call(method, args);
            if (put) changed(name);
            return result;
        }
        if (props.containsKey(name)) {
            if (put) {
                if (args.length == 0) throw Var.mismatch();
                prop(name, args[args.length - 1]);
                changed(name);
                return null;
            }
            if (args.length > 0) throw new ComponentObjectModelException("Invalid number of parameters. (DISP_E_BADPARAMCOUNT)");
            return prop(name).copy();
        }
        throw notFound(name);
    }

    /** Called after the caller wrote the property. */
    protected void changed(String name) {
    }

    private Var call(Method method, Var[] args) {
        Class<?>[] types = method.getParameterTypes();
        if (args.length > types.length) {
            throw new ComponentObjectModelException("Invalid number of parameters. (DISP_E_BADPARAMCOUNT)");
        }
        Object[] values = new Object[types.length];
        for (int n = 0; n < types.length; n++) {
            // Every left-out argument gets a default here; a real server fails with
            // DISP_E_PARAMNOTOPTIONAL where the parameter is not optional.
            values[n] = convert(n < args.length ? args[n] : new Var(Var.EMPTY, null), types[n]);
        }
        try {
            Object result = method.invoke(this, values);
            if (method.getReturnType() == void.class) return null;
            if (method.getReturnType() == double.class) return Var.real(((Double) result).doubleValue());
            return Var.of(result);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new ComponentObjectModelException(String.valueOf(e.getCause()));
        } catch (IllegalAccessException e) {
            throw new ComponentObjectModelException(e.toString());
        }
    }

    private static Object convert(Var arg, Class<?> type) {
        if (type == Var.class) return arg;
        if (type == String.class) return arg.toText();
        if (type == int.class) return Integer.valueOf(arg.toInt());
        if (type == boolean.class) return Boolean.valueOf(arg.toBoolean());
        if (type == double.class) return Double.valueOf(arg.toDays());
        Object object = arg.type == Var.EMPTY || arg.type == Var.NULL ? null : arg.getDispatch();
        if (object != null && !type.isInstance(object)) throw Var.mismatch();
        return object;
    }
}
