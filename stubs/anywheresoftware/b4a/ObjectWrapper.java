// Stand-in for the B4A runtime's ObjectWrapper: a B4A type that holds one Java object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
}
