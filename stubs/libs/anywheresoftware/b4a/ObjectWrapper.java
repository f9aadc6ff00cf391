// Stand-in for the B4A runtime: the interface of every wrapper around an Android or Java object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
	void setObject(T object);
}
