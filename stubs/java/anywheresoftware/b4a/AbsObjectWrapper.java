// Stand-in for the B4A runtime's wrapper base: a wrapper holds one object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        // Gives null when nothing is set, unlike B4A, which throws for an uninitialized object.
        return (T) object;
    }

    public void setObject(T o) {
        object = o;
    }

    public Object getObjectOrNull() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper<?>) wrapper).object = o;
        return wrapper;
    }
}
