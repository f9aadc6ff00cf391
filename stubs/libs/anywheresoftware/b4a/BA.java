// Stand-in for the B4A runtime's BA: the link between a module, activity, service or class and
// its subs. Events are raised by sub name ("_" + event in lower case) through reflection.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Application applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static String packageName;

	public final Context context;
	public Activity activity;
	public Service service;
	public final Object eventsTarget;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	public HashMap<String, Method> htSubs;
	public final BALayout vg;
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused = true;
		final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
		int nextRequestCode = 1;
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.vg = vg;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (context instanceof Service)
			service = (Service) context;
		if (applicationContext == null && context != null)
			applicationContext = (Application) context.getApplicationContext();
		packageName = notUsed;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.eventsTarget = null;
		this.className = className;
		if (processBA != null)
			htSubs = processBA.htSubs;
	}

	public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.vg = parentBA.vg;
		this.activity = parentBA.activity;
		this.service = parentBA.service;
		this.processBA = parentBA.processBA == null ? parentBA : parentBA.processBA;
		this.sharedProcessBA = parentBA.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public Activity getActivity() {
		return activity;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	/**
	 * Always false in this stub, so no hook sub is ever run and target and args are ignored; the
	 * B4A runtime calls the module's sub of that name when there is one and returns what it gives.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/**
	 * Always false in this stub, whatever BA is passed; the B4A runtime returns true when the code
	 * runs in the rapid debugger's shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	// ---- events ----

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		if (!allowDuringPause && isActivityPaused())
			return null;
		if (resumeWaiter(sender, event, params))
			return null;
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object previous = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, convertArgs(m, params));
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(previous);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params == null ? new Object[0] : params);
			}
		});
	}

	static RuntimeException asRuntime(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	/** Fits the raised values to the sub's parameters: extra values are dropped, missing ones get defaults, wrappers are made. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static Object[] convertArgs(Method m, Object[] params) throws IllegalAccessException {
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object v = params != null && i < params.length ? params[i] : null;
			Class<?> t = types[i];
			if (t.isPrimitive()) {
				if (v instanceof ObjectWrapper)
					v = ((ObjectWrapper) v).getObject();
				if (t == boolean.class)
					v = v == null ? false : ObjectToBoolean(v);
				else if (t == char.class)
					v = v == null ? (char) 0 : ObjectToChar(v);
				else {
					double d = v == null ? 0 : ObjectToNumber(v);
					if (t == int.class) v = (int) d;
					else if (t == long.class) v = v instanceof Long ? v : (long) d;
					else if (t == float.class) v = (float) d;
					else if (t == short.class) v = (short) d;
					else if (t == byte.class) v = (byte) d;
					else v = d;
				}
			} else if (v != null && !t.isInstance(v)) {
				if (ObjectWrapper.class.isAssignableFrom(t)) {
					try {
						ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
						w.setObject(v instanceof ObjectWrapper ? ((ObjectWrapper) v).getObject() : v);
						v = w;
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				} else if (v instanceof ObjectWrapper && t.isInstance(((ObjectWrapper) v).getObject()))
					v = ((ObjectWrapper) v).getObject();
				else if (t == String.class)
					v = ObjectToString(v);
			}
			args[i] = v;
		}
		return args;
	}

	@SuppressWarnings("rawtypes")
	static Object unwrap(Object o) {
		if (o instanceof AbsObjectWrapper)
			return ((AbsObjectWrapper) o).getObjectOrNull();
		return o instanceof ObjectWrapper ? ((ObjectWrapper) o).getObject() : o;
	}

	// ---- resumable subs ----

	public static abstract class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public BA waitForBA;
		public Object returnValue;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	private static final class Waiter {
		final BA ba;
		final String event;
		final ResumableSub rs;
		final Object sender;

		Waiter(BA ba, String event, ResumableSub rs, Object sender) {
			this.ba = ba;
			this.event = event;
			this.rs = rs;
			this.sender = sender;
		}
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	/** Makes the next event of that name on this module, class instance or ResumableSub resume rs instead of calling the sub. */
	@SuppressWarnings("rawtypes")
	public void waitFor(String event, final ResumableSub rs, Object sender) {
		sender = unwrap(sender);
		rs.waitForBA = this;
		event = event.toLowerCase(cul);
		if (sender instanceof ResumableSub && ((ResumableSub) sender).completed && event.equals("complete")) {
			final Object value = ((ResumableSub) sender).returnValue;
			handler.post(new Runnable() {
				public void run() {
					resumeNow(rs, BA.this, new Object[] {value});
				}
			});
			return;
		}
		synchronized (waiters) {
			waiters.add(new Waiter(this, event, rs, sender));
		}
	}

	/** Ends rs with a value and resumes the subs that wait for its "complete" event. */
	public static void completeResumableSub(ResumableSub rs, Object value) {
		rs.completed = true;
		rs.returnValue = value;
		ArrayList<Waiter> found = new ArrayList<Waiter>();
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (w.sender == rs && w.event.equals("complete")) {
					found.add(w);
					it.remove();
				}
			}
		}
		for (final Waiter w : found) {
			final Object[] result = {value};
			handler.post(new Runnable() {
				public void run() {
					resumeNow(w.rs, w.ba, result);
				}
			});
		}
	}

	/** Waits are shared by an activity or service and the class instances created from it, as their events are. */
	private boolean sameTarget(BA other) {
		return sharedProcessBA == other.sharedProcessBA;
	}

	@SuppressWarnings("rawtypes")
	private boolean resumeWaiter(Object sender, String event, Object[] params) {
		Waiter found = null;
		Object unwrapped = unwrap(sender);
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (w.event.equals(event) && sameTarget(w.ba) && (w.sender == null || w.sender == sender || w.sender == unwrapped)) {
					found = w;
					it.remove();
					break;
				}
			}
		}
		if (found == null)
			return false;
		Object previous = senderHolder.get();
		senderHolder.set(sender);
		try {
			resumeNow(found.rs, found.ba, params);
		} finally {
			senderHolder.set(previous);
		}
		return true;
	}

	public static void resumeNow(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw asRuntime(e);
		}
	}

	// ---- activity results ----

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		BA abaRef = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		Activity a = activity != null ? activity : abaRef == null ? null : abaRef.activity;
		int code = sharedProcessBA.nextRequestCode++;
		sharedProcessBA.results.put(code, callback);
		a.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult callback = sharedProcessBA.results.remove(requestCode);
		if (callback != null)
			callback.ResultArrived(resultCode, data);
	}

	// ---- logs ----

	public static void LogInfo(String msg) {
		Log("** " + msg);
	}

	public static void Log(String msg) {
		System.out.println(msg);
		Log.i("B4A", String.valueOf(msg));
	}

	public static void LogError(String msg) {
		System.out.println(msg);
		Log.e("B4A", String.valueOf(msg));
	}

	// ---- conversions ----

	@SuppressWarnings("rawtypes")
	public static String ObjectToString(Object o) {
		o = unwrap(o);
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	@SuppressWarnings("rawtypes")
	public static double ObjectToNumber(Object o) {
		if (o instanceof ObjectWrapper)
			o = ((ObjectWrapper) o).getObject();
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			throw new RuntimeException("Cannot cast type: {Type=Boolean} to: {Type=Number}");
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Number)
			return (char) ((Number) o).intValue();
		return String.valueOf(o).charAt(0);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return String.valueOf(value);
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	/** A type's fields as "[name=value, ...]" (callers look for a field's name in it). */
	public static String TypeToString(Object o, boolean clazz) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
					: test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}
}
