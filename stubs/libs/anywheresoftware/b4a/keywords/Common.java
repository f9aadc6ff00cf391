// Stand-in for the B4A runtime's Common: the language keywords the generated code calls (static members).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

@SuppressWarnings("deprecation")
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final int WRAP_CONTENT = -2;
	public static final float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final TypefaceWrapper Typeface = null;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;
	public static final B4AApplication Application = null;
	public static final File File = null;
	private static final Random random = new Random();

	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String EventName);

		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	// ---- logs, numbers, strings ----

	public static void LogImpl(String id, String message, int color) {
		// Only the message reaches BA.Log in this stub: id and color are ignored, while B4A's
		// LogColor shows the color in the IDE logs.
		BA.Log(message);
	}

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static double Max(double n1, double n2) {
		return Math.max(n1, n2);
	}

	public static double Min(double n1, double n2) {
		return Math.min(n1, n2);
	}

	public static double Floor(double n) {
		return Math.floor(n);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Logarithm(double n, double base) {
		return Math.log(n) / Math.log(base);
	}

	/** Random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String NumberToString(double n) {
		return BA.NumberToString(n);
	}

	public static String NumberToString(long n) {
		return BA.NumberToString(n);
	}

	public static String NumberToString(int n) {
		return BA.NumberToString(n);
	}

	/** Grouped with commas, at least minimumIntegers integer digits and at most maximumFractions fraction digits. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		return nf.format(number);
	}

	/** A "minimumIntegers.maximumFractions" format (e.g. "2.0" gives 07) applies NumberFormat; "" is the plain text. */
	public static String SmartStringFormatter(String format, Object value) {
		// Only number formats such as "2.0" work in this stub. B4A's date, time and xml formats
		// give the plain text for a value that is not a Number, and a NumberFormatException for a
		// Number: a ticks value with "date" reaches Integer.parseInt("date").
		if (format.isEmpty() || !(value instanceof Number))
			return BA.ObjectToString(value);
		String[] f = format.split("\\.");
		return NumberFormat(((Number) value).doubleValue(), Integer.parseInt(f[0]), f.length > 1 ? Integer.parseInt(f[1]) : 0);
	}

	public static String SmartStringFormatter(String format, Object value, String text) {
		return SmartStringFormatter(format, value) + text;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, Charset.forName(charset));
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		for (Object o : array)
			list.Add(o);
		return list;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map map = new Map();
		map.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			map.Put(keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** Nothing to pump: the main looper runs queued work when the current call returns. */
	public static void DoEvents() {
	}

	// ---- sizes ----

	public static int DipToCurrent(int length) {
		return (int) (BA.applicationContext.getResources().getDisplayMetrics().density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		// In this stub, and in PerYToCurrent below, ba is ignored and the percentage is taken of
		// the whole display in pixels. B4A uses the activity's own width and height instead, so
		// the results differ whenever the activity does not fill the screen, for example under a
		// status or navigation bar.
		return (int) (BA.applicationContext.getResources().getDisplayMetrics().widthPixels * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (BA.applicationContext.getResources().getDisplayMetrics().heightPixels * percentage / 100);
	}

	// ---- bitmaps ----

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		return LoadBitmapResize(dir, fileName, 0, 0, false);
	}

	/** With a width and height, scales the bitmap to that size (keeping its ratio inside it when keepAspectRatio). */
	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
			throws java.io.IOException {
		byte[] data = File.ReadBytes(dir, fileName);
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bmp == null)
			throw new RuntimeException("Error loading bitmap: " + fileName);
		if (width > 0 && height > 0) {
			if (keepAspectRatio) {
				float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
				width = Math.max(1, Math.round(bmp.getWidth() * scale));
				height = Math.max(1, Math.round(bmp.getHeight() * scale));
			}
			bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
		}
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(bmp);
		return bw;
	}

	// ---- dialogs ----

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Activity activity = activityOf(ba);
		if (activity == null)
			return;
		ProgressDialog pd = new ProgressDialog(activity);
		pd.setMessage(text);
		pd.setCancelable(cancelable);
		pd.show();
		Msgbox.progressDialog = pd;
	}

	public static void ProgressDialogHide() {
		Msgbox.dismiss(true);
	}

	private static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return activityBA == null ? null : activityBA.activity;
	}

	// ---- activities and services ----

	public static void StartActivity(BA ba, Object activity) {
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		Context context = activityOf(ba);
		if (context == null) {
			context = BA.applicationContext;
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, scheduledStart(service));
	}

	public static void CancelScheduledService(BA ba, Object service) {
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		am.cancel(scheduledStart(service));
	}

	/** The one scheduled start a service has: a later StartServiceAt replaces it. */
	private static PendingIntent scheduledStart(Object service) {
		return PendingIntent.getService(BA.applicationContext, 1, new Intent(BA.applicationContext, (Class<?>) service),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	// ---- calling subs by name ----

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		return callSub(component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
		return callSub(component, sub, argument1, argument2);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		callSubDelayed(component, sub, argument);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		callSubDelayed(component, sub, argument1, argument2);
	}

	/** The process BA of an activity or service class (its static processBA field). */
	private static BA moduleBA(Class<?> cls) {
		try {
			return (BA) cls.getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Calls the sub now: on an activity or service class only while it runs (not paused), on a class instance through
	 * its BA (a pending WaitFor of that name takes the call), or through its SubDelegator for subs its BA lacks.
	 */
	private static Object callSub(Object component, String sub, Object... args) throws Exception {
		if (component instanceof Class) {
			BA ba = moduleBA((Class<?>) component);
			if (ba == null || ba.isActivityPaused())
				return null;
			return ba.raiseEvent2(null, true, sub, false, args);
		}
		if (component instanceof B4AClass) {
			BA ba = ((B4AClass) component).getBA();
			if (!ba.subExists(sub) && component instanceof BA.SubDelegator) {
				Object result = ((BA.SubDelegator) component).callSub(sub, null, args);
				if (result != BA.SubDelegator.SubNotFound)
					return result;
			}
			return ba.raiseEvent2(null, true, sub, false, args);
		}
		return null;
	}

	/**
	 * Posts the call to the main looper. A service class that does not run yet is started first; the call to an
	 * activity or service class waits until it runs.
	 */
	private static void callSubDelayed(final Object component, final String sub, final Object... args) {
		if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component) && !isRunning((Class<?>) component))
			StartService(null, component);
		BA.handler.post(new Runnable() {
			public void run() {
				if (component instanceof Class && !isRunning((Class<?>) component)) {
					BA.handler.postDelayed(this, 50);
					return;
				}
				try {
					callSub(component, sub, args);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		});
	}

	private static boolean isRunning(Class<?> cls) {
		BA ba = moduleBA(cls);
		return ba != null && !ba.isActivityPaused();
	}

	// ---- resumable subs ----

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					BA.resumeNow(rs, ba, null);
				} catch (RuntimeException e) {
					BA.LogError("Error in resumable sub (" + ba.className + "): " + e);
					throw e;
				}
			}
		}, milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object returnValue) {
		BA.completeResumableSub(rs, returnValue);
	}
}
