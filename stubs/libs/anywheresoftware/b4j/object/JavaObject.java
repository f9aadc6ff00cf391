// Stand-in for the B4A JavaObject library: calls constructors, methods and fields by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Only part of the library class is imitated: InitializeArray, GetFieldJO and CreateEventFromUI,
 * which the library offers, have no counterpart in this stub.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JavaObject extends AbsObjectWrapper<Object> {
	/** Loads a class by its Java or dotted name ("android.widget.FrameLayout.LayoutParams"). */
	public static Class<?> classForName(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			if (dot < 0)
				throw e;
			return classForName(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}

	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classForName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Constructor<?> c : classForName(className).getConstructors()) {
			Object[] a = fit(c.getParameterTypes(), args);
			if (a != null) {
				setObject(c.newInstance(a));
				return this;
			}
		}
		throw new RuntimeException("Constructor not found: " + className);
	}

	private Class<?> targetClass() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	private Object targetFor(Member m) {
		return Modifier.isStatic(m.getModifiers()) ? null : getObject();
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Method m : targetClass().getMethods()) {
			if (!m.getName().equals(method))
				continue;
			Object[] a = fit(m.getParameterTypes(), args);
			if (a != null) {
				m.setAccessible(true);
				try {
					return m.invoke(targetFor(m), a);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new RuntimeException("Method not found: " + method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	public Object GetField(String field) throws Exception {
		java.lang.reflect.Field f = targetClass().getField(field);
		return f.get(targetFor(f));
	}

	public void SetField(String field, Object value) throws Exception {
		java.lang.reflect.Field f = targetClass().getField(field);
		f.set(targetFor(f), fit(new Class<?>[] {f.getType()}, new Object[] {value})[0]);
	}

	/** Returns an implementation of the interface that raises the sub EventName_Event(MethodName, Args). */
	public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturnValue) throws ClassNotFoundException {
		final String sub = eventName + "_event";
		Class<?> cls = classForName(interfaceName);
		return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[] {cls}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (method.getDeclaringClass() == Object.class)
					return method.invoke(this, args);
				Object r = ba.raiseEvent2(proxy, true, sub, false, method.getName(), args == null ? new Object[0] : args);
				return r == null ? defaultReturnValue : r;
			}
		});
	}

	/** Fits the arguments to the parameter types (boxed numbers to primitives, names to enum constants), or null when they don't fit. */
	static Object[] fit(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return null;
		Object[] a = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Class<?> t = types[i];
			Object v = args[i];
			if (t.isPrimitive()) {
				if (t == boolean.class ? !(v instanceof Boolean) : t == char.class ? !(v instanceof Character) : !(v instanceof Number))
					return null;
				if (v instanceof Number) {
					Number n = (Number) v;
					v = t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue() : t == float.class ? (Object) n.floatValue()
							: t == double.class ? (Object) n.doubleValue() : t == short.class ? (Object) n.shortValue() : (Object) n.byteValue();
				}
			} else if (v instanceof String && t.isEnum()) {
				v = Enum.valueOf((Class<Enum>) t, (String) v);
			} else if (v != null && !t.isInstance(v)) {
				return null;
			}
			a[i] = v;
		}
		return a;
	}
}
