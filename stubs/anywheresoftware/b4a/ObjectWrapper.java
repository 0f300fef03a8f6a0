// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a;

/** Holds the Android object that a runtime type wraps. */
public class ObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
