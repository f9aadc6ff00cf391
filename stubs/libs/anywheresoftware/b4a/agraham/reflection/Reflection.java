// Stand-in for the B4A Reflection library: calls on a Target object with the parameter types given by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public BA GetActivityBA(BA ba) {
		return ba.sharedProcessBA.activityBA.get();
	}

	public Object CreateObject(String className) throws Exception {
		return JavaObject.classForName(className).getDeclaredConstructor().newInstance();
	}

	/** Reads a field of the Target, declared in its class or a superclass, whatever its access. */
	public Object GetField(String field) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(field);
	}

	// Only boolean, int and enum types turn the string argument into a value here; for float, long
	// or double the string itself is passed, so the method lookup or call fails. The Reflection
	// library converts the string to any of the primitive types it names.
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = typeForName(type);
		Object v = t == boolean.class ? Boolean.parseBoolean(arg) : t == int.class ? Integer.parseInt(arg)
				: t.isEnum() ? Enum.valueOf((Class<Enum>) t, arg) : arg;
		return invoke(Target.getClass(), Target, method, new Object[] {v}, new String[] {type});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(JavaObject.classForName(className), null, method, args, types);
	}

	private static Object invoke(Class<?> cls, Object target, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < t.length; i++)
			t[i] = typeForName(types[i]);
		Method m = cls.getMethod(method, t);
		m.setAccessible(true);
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/** "java.lang.int" and the like name the primitive types. */
	private static Class<?> typeForName(String name) throws ClassNotFoundException {
		switch (name) {
		case "java.lang.boolean": return boolean.class;
		case "java.lang.int": return int.class;
		case "java.lang.float": return float.class;
		case "java.lang.long": return long.class;
		case "java.lang.double": return double.class;
		default: return JavaObject.classForName(name);
		}
	}
}
