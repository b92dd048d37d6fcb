// Stand-in for B4A's JavaObject: calls methods, constructors and fields by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the activity that is showing. */
    public void InitializeContext(BA ba) {
        setObject(ba.activityBA().activity);
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className, true, JavaObject.class.getClassLoader()));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> c = Class.forName(className, true, JavaObject.class.getClassLoader());
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> k : c.getConstructors()) {
            if (fits(k, a)) {
                setObject(k.newInstance(a));
                return this;
            }
        }
        throw new NoSuchMethodException(className + " constructor");
    }

    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] != null && !t.isInstance(args[i]))
                return false;
        }
        return true;
    }

    /** Calls the method of that name whose parameters take the arguments; static when the object is a class. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && fits(m, a))
                return m.invoke(o instanceof Class ? null : o, a);
        }
        throw new NoSuchMethodException(name);
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o instanceof Class ? null : o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(GetField(name));
        return j;
    }
}
