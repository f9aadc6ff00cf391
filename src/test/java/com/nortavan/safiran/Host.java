package com.nortavan.safiran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import server.Backend;

/**
 * The host's part that a device does and Robolectric leaves to its caller: a fresh process
 * (the app's static state as it was before anything ran), the backend stand-in on a free port,
 * started services run as Android would, the main looper idled in short steps while network
 * replies arrive, and a look at what the screen shows.
 */
public final class Host {
	private static Map<Field, Object> initialStatics;
	private static final String[] SKIP = {"androidx/", "android/", "kotlin", "com/google/", "com/bumptech/", "okhttp3/", "okio/",
			"io/socket/", "org/", "javax/", "META-INF/", "com/android/"};

	public final Backend backend;
	public ActivityController<main> controller;
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	/** {true for a start, the intent}, in the order the app asked. */
	private final List<Object[]> serviceCalls = java.util.Collections.synchronizedList(new ArrayList<>());

	private Host(Backend backend) {
		this.backend = backend;
	}

	/** A fresh process, pointed at a new backend stand-in (seeded with the shipped data when asked). */
	public static Host start(boolean seed) throws java.io.IOException {
		freshProcess();
		// and a new data folder: androidx FileProvider forgets the roots it cached for the last one
		try {
			Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
			cache.setAccessible(true);
			((Map<?, ?>) cache.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		Backend b = Backend.start(0);
		if (seed)
			b.seed();
		Host host = new Host(b);
		// Robolectric keeps the app's service starts and stops in two lists: note them in the order the app asked
		Object instrumentation = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
		for (boolean start : new boolean[] {true, false})
			ReflectionHelpers.setField(instrumentation, start ? "startedServices" : "stoppedServices", new ArrayList<Intent.FilterComparison>() {
				@Override
				public boolean add(Intent.FilterComparison intent) {
					host.serviceCalls.add(new Object[] {start, intent.getIntent()});
					return super.add(intent);
				}
			});
		System.setProperty("api.domain", b.domain());
		System.setProperty("api.api_domain", b.apiDomain());
		// what a device's media player reads from any stream: here a minute long, ready at once
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
		return host;
	}

	public void stop() {
		if (controller != null)
			try {
				controller.pause().stop().destroy();
			} catch (RuntimeException ignored) {
			}
		for (ServiceController<? extends Service> sc : services.values())
			try {
				sc.destroy();
			} catch (RuntimeException ignored) {
			}
		backend.stop();
	}

	public main launch() {
		controller = Robolectric.buildActivity(main.class).setup();
		idle();
		return controller.get();
	}

	/** A new process for the same install: the activity and the services end, statics go back, files and prefs stay. */
	public main relaunch() {
		kill();
		return launch();
	}

	/** The process ends: the activity and the services end, posted work is dropped, statics go back; files and prefs stay. */
	public void kill() {
		controller.pause().stop().destroy();
		for (ServiceController<? extends Service> sc : services.values())
			sc.destroy();
		services.clear();
		serviceCalls.clear();
		anywheresoftware.b4a.BA.handler.removeCallbacksAndMessages(null);
		freshProcess();
	}

	public Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs what has been posted, and the services that were started or stopped meanwhile. */
	public void idle() {
		for (int i = 0; i < 50; i++) {
			boolean more = runServices();
			shadowOf(Looper.getMainLooper()).idle();
			if (!more && serviceCalls.isEmpty())
				return;
		}
	}

	/** Runs the starts and stops the app asked for, in its order: a stop then a start leaves the service running. */
	private boolean runServices() {
		boolean any = false;
		while (!serviceCalls.isEmpty()) {
			any = true;
			Object[] call = serviceCalls.remove(0);
			Intent intent = (Intent) call[1];
			String name = intent.getComponent().getClassName();
			ServiceController<? extends Service> sc = services.get(name);
			if (!(Boolean) call[0]) {
				if (sc != null)
					services.remove(name).destroy();
				continue;
			}
			if (sc == null) {
				sc = Robolectric.buildService(serviceClass(name), intent).create();
				services.put(name, sc);
			}
			sc.withIntent(intent).startCommand(0, 1);
		}
		return any;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Service> serviceClass(String name) {
		try {
			return (Class<? extends Service>) Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Idles in short steps, letting time and the network go on, until cond holds; false after ms. */
	public boolean until(BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			idle();
			if (cond.getAsBoolean())
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public boolean untilShown(String text) {
		return until(() -> find(text) != null, 15000);
	}

	// ---- the screen ----

	public View root() {
		return controller.get().getWindow().getDecorView();
	}

	/** The texts that the screen shows, in drawing order. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		collect(root(), out);
		if (dialog() != null)
			collect(dialog(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (!v.isShown())
			return;
		if (v instanceof TextView) {
			CharSequence t = v instanceof EditText && ((EditText) v).getText().length() == 0 ? ((EditText) v).getHint() : ((TextView) v).getText();
			if (t != null && t.length() > 0)
				out.add(t.toString());
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** The window of the dialog shown over the activity, or null. */
	public View dialog() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
	}

	/**
	 * The last shown view (the one drawn on top, a dialog's first) whose text or hint equals text, or contains it;
	 * one within the window's width first (not on another page of a pager).
	 */
	public TextView find(String text) {
		TextView[] found = new TextView[4];
		search(root(), text, found);
		if (dialog() != null)
			search(dialog(), text, found);
		return Stream.of(found).filter(java.util.Objects::nonNull).findFirst().orElse(null);
	}

	private static void search(View v, String text, TextView[] found) {
		if (!v.isShown())
			return;
		if (v instanceof TextView) {
			String t = String.valueOf(((TextView) v).getText());
			if (t.isEmpty() && ((TextView) v).getHint() != null)
				t = ((TextView) v).getHint().toString();
			int[] at = new int[2];
			v.getLocationInWindow(at);
			int off = at[0] + v.getWidth() > 0 && at[0] < v.getRootView().getWidth() ? 0 : 2;
			if (t.equals(text))
				found[off] = (TextView) v;
			else if (t.contains(text))
				found[off + 1] = (TextView) v;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				search(((ViewGroup) v).getChildAt(i), text, found);
	}

	/** Touches the centre of the view that shows text, as a finger would. */
	public void click(String text) {
		settle(dialog() != null ? dialog() : root());
		View v = find(text);
		if (v == null)
			throw new AssertionError("Not on screen: " + text + "\n" + texts());
		touch(v, 0);
	}

	/**
	 * A finger's press and release on the centre of v, once the screen has settled, scrolled into sight, dispatched
	 * through its window; fails when the press is taken by a view outside v's nearest clickable parent (a list's
	 * row: the list).
	 */
	public void tap(View v) {
		settle(v.getRootView());
		touch(v, 0);
	}

	/** A finger's long press on v, as tap(v): held past the long-press time, then lifted. */
	public void hold(View v) {
		settle(v.getRootView());
		touch(v, android.view.ViewConfiguration.getLongPressTimeout() * 2);
	}

	/** The press and release of tap(v) on a settled screen, held ms between them. */
	private void touch(View v, int ms) {
		View target = v;
		while (!target.isClickable() && !(target instanceof android.widget.AdapterView) && target.getParent() instanceof View)
			target = (View) target.getParent();
		// a finger scrolls the view well into sight, a finger's breadth from the edges where it can
		int margin = (int) (48 * v.getResources().getDisplayMetrics().density);
		v.requestRectangleOnScreen(new android.graphics.Rect(0, -margin, v.getWidth(), v.getHeight() + margin), true);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		View took = press(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, ms);
		// a list's row clicks once its pressed state has shown
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
		idle();
		View inside = took;
		while (inside != target && inside != null && inside.getParent() instanceof View)
			inside = (View) inside.getParent();
		if (inside != target)
			throw new AssertionError("The touch at the centre of " + v + " (" + v.getWidth() + "x" + v.getHeight() + " px) went to " + took + "\n" + texts());
	}

	/**
	 * Draws the window's frames, as a device does (a pager's slide moves only when drawn), until one changes nothing
	 * (half a second at most: a finger waits for a slide or a fade, not for a blinking cursor).
	 */
	private void settle(View window) {
		Bitmap b = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 10; i++) {
			window.draw(new Canvas(b));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			idle();
			if (!window.isDirty())
				return;
		}
	}

	/** A finger's tap at (x, y) px of the activity's content. */
	public void tap(int x, int y) {
		View content = controller.get().findViewById(android.R.id.content);
		int[] at = new int[2];
		content.getLocationInWindow(at);
		press(root(), x + at[0], y + at[1], 0);
		idle();
	}

	/** A finger's press and release at (x, y) px of window, ms apart; the view that took the press (the end of the touch targets). */
	private static View press(View window, float x, float y, int ms) {
		View took = null;
		long t = android.os.SystemClock.uptimeMillis();
		for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
			android.view.MotionEvent e = android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
			window.dispatchTouchEvent(e);
			e.recycle();
			if (action == android.view.MotionEvent.ACTION_UP)
				break;
			for (took = window; took instanceof ViewGroup && ReflectionHelpers.getField(took, "mFirstTouchTarget") != null;)
				took = ReflectionHelpers.getField(ReflectionHelpers.getField(took, "mFirstTouchTarget"), "child");
			if (ms > 0)
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		}
		return took;
	}

	public void type(String hint, String text) {
		TextView v = find(hint);
		if (!(v instanceof EditText))
			throw new AssertionError("No field: " + hint + "\n" + texts());
		v.setText(text);
		idle();
	}

	public void back() {
		controller.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		idle();
	}

	public void screenshot(String file) {
		View v = root();
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		new File(file).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- a fresh process ----

	/** Puts every static field of the app and its libraries back to the value it had before anything ran. */
	private static void freshProcess() {
		try {
			if (initialStatics == null) {
				initialStatics = new LinkedHashMap<>();
				Path classes = Paths.get("target/classes").toAbsolutePath();
				List<String> names = new ArrayList<>();
				try (Stream<Path> s = Files.walk(classes)) {
					s.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(classes.relativize(p).toString()));
				}
				for (String n : names) {
					if (Stream.of(SKIP).anyMatch(n::startsWith) || n.equals("R.class") || n.contains("/R$") || n.endsWith("/R.class"))
						continue;
					Class<?> c;
					try {
						c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), true, Host.class.getClassLoader());
					} catch (LinkageError | ClassNotFoundException e) {
						continue;
					}
					for (Field f : c.getDeclaredFields()) {
						if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
							f.setAccessible(true);
							Object v = f.get(null);
							// A context kept by code that ran before (another test) belongs to no new process.
							initialStatics.put(f, v instanceof android.content.Context ? null : v);
						}
					}
				}
			}
			for (Map.Entry<Field, Object> e : initialStatics.entrySet())
				e.getKey().set(null, e.getValue());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
