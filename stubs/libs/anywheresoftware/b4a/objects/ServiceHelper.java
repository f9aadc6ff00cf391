// Stand-in for the B4A runtime's ServiceHelper: foreground control of a service, the starter service's
// ordering (the starter runs its Service_Create before any activity or other service starts), and the
// process's uncaught-exception handler that reaches the starter's Application_Error.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;
	public int AutomaticForegroundMode;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/**
	 * Installs the process's uncaught-exception handler (once): it raises the starter's Application_Error(Exception,
	 * StackTrace), waits for the requests that sub sent, and when it returns True hands on to the previous handler.
	 */
	public static void init() {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		if (previous instanceof ErrorHandler)
			return;
		Thread.setDefaultUncaughtExceptionHandler(new ErrorHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				Object handOn = null;
				try {
					B4AException ex = new B4AException();
					ex.setObject(e instanceof Exception ? (Exception) e : new RuntimeException(e));
					java.io.StringWriter trace = new java.io.StringWriter();
					e.printStackTrace(new java.io.PrintWriter(trace));
					BA starter = (BA) Class.forName(BA.applicationContext.getPackageName() + ".starter").getField("processBA").get(null);
					if (starter != null)
						handOn = starter.raiseEvent2(null, true, "application_error", false, ex, trace.toString());
					aghajari.retrofit.Retrofit.awaitIdle(10000);
				} catch (Throwable inner) {
					inner.printStackTrace();
				}
				if (Boolean.FALSE.equals(handOn))
					return;
				if (previous != null)
					previous.uncaughtException(t, e);
				else {
					System.err.print("Exception in thread \"" + t.getName() + "\" ");
					e.printStackTrace();
				}
			}
		});
	}

	private abstract static class ErrorHandler implements Thread.UncaughtExceptionHandler {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	/** Services are started with startService here, so no automatic foreground notification is ever shown. */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		private static void startStarter(Context context) {
			try {
				context.startService(new Intent(context, Class.forName(context.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		/** True when the starter already ran; otherwise starts it and keeps wl until it has. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean isService) {
			if (starterCreated)
				return true;
			waitForLayouts.add(wl);
			startStarter(activity);
			return false;
		}

		/** True when the service may raise Service_Create now; otherwise starts the starter first. */
		public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
			if (starterCreated)
				return true;
			startStarter(processBA.context);
			return false;
		}

		/** Runs handleStart now when the starter already ran; false tells the service to queue its create and start. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		/** The queued runnables are handed over whole by runWaitForLayouts, so there is nothing left to remove. */
		public static void removeWaitForLayout() {
		}

		/** Called by the starter at the end of its onCreate: releases everything that waited for it. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waitForLayouts)
				BA.handler.post(r);
			waitForLayouts.clear();
		}

		/** The intent Service_Start receives: the original one when a receiver forwarded it. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			IntentWrapper iw = new IntentWrapper();
			iw.setObject(inner != null ? inner : intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
