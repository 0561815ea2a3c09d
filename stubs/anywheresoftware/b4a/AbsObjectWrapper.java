// Stand-in for the B4A runtime's AbsObjectWrapper: the base of the wrappers that hold one object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() { return object; }
    public void setObject(T o) { object = o; }
    public boolean IsInitialized() { return object != null; }

    /** Puts o into the wrapper, as the generated code does to view a Java object as a B4A type. */
    @SuppressWarnings("unchecked")
    public static <W extends ObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        if (o instanceof ObjectWrapper) o = ((ObjectWrapper<?>) o).getObject();
        ((AbsObjectWrapper<Object>) wrapper).setObject(o);
        return wrapper;
    }

    @Override
    public String toString() { return String.valueOf(object); }
}
