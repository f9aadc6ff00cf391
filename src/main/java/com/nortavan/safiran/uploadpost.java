/*
 * Runs one post upload as an Android background service and shows its progress in a notification.
 * Nothing in this class assigns _target, _dir or _namefile except the reset in _process_globals,
 * so they must be set before the service starts. _service_start builds the notification, moves the
 * service to the foreground, adds the file part, points Retrofit at the API base URL and sends the
 * multipart request. Retrofit events with the "Retrofit" prefix arrive in the _retrofit_ methods.
 * These update the notification and forward to _target, and on success or error the service
 * cancels its notification, clears _target and stops itself.
 */
package com.nortavan.safiran;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Amir_RetrofitRequest;
import aghajari.retrofit.Builder;
import aghajari.retrofit.RequestBodyCreate;
import aghajari.retrofit.Retrofit;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class uploadpost extends Service {
    /**
     * Directory of the file to upload; _addfile combines it with _namefile.
     */
    public static String _dir = "";
    /**
     * Multipart parts sent by _sendpost. _process_globals creates it empty and _addfile appends
     * the "media" part.
     */
    public static List _files;
    public static String _namefile = "";
    public static NotificationWrapper _notification;
    public static Retrofit _retrofit;
    public static Amir_RetrofitRequest _request;
    /**
     * False while a request is pending (set in _sendpost) and true once _retrofit_onnext has a
     * response.
     */
    public static boolean _sent;
    /**
     * Receiver of the forwarded Retrofit callbacks. _service_start does nothing unless it is set,
     * and both completion handlers reset it.
     */
    public static Object _target;
    /**
     * Last whole-number percent reported by _retrofit_onprogressupdate.
     */
    public static int _value;
    /**
     * Running instance, set in onCreate and cleared in onDestroy. The static subs read
     * mostCurrent._service and mostCurrent._api, so they need a live service.
     */
    static uploadpost mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public mysubs _mysubs = null;
    public manageactivitys _manageactivitys = null;
    public theme _theme = null;
    public api _api = null;
    public socketchat _socketchat = null;
    public starter _starter = null;
    public chatutils _chatutils = null;
    public datafilter _datafilter = null;
    public db _db = null;
    public firebasemessaging _firebasemessaging = null;
    public mediavoice _mediavoice = null;
    public select_file _select_file = null;
    public tracker _tracker = null;
    public updatepost _updatepost = null;
    public user _user = null;

    public static Class<?> getObject() {
        return uploadpost.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The process-wide BA is built only once; later creations reuse it and only attach the new
        // service instance.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.nortavan.safiran", "com.nortavan.safiran.uploadpost");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs main.initializeProcessGlobals by reflection so other modules' globals exist
                // before any event runs; any failure aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's underscore methods so events raised by name, such as
            // "service_start", find them in htSubs.
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.safiran.uploadpost", processBA, _service,
                    Common.Density);
        }
        // service_create is raised here only when the starter is ready; otherwise onStartCommand
        // raises it later from the waiting runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (uploadpost) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The older start callback is routed through onStartCommand with zero flags and id.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When the starter is ready, handleStart runs through this runnable; otherwise the
        // fallback below queues both create and start.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                uploadpost.this.handleStart(intent);
            }
        })) {
            // The starter service is not ready yet: create and start once it is
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (uploadpost) Create **");
                    processBA.raiseEvent(null, "service_create");
                    uploadpost.this.handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // 2 is Android's START_NOT_STICKY, so the system does not recreate the service on its own;
        // a restart relies on the StartServiceAt schedule in _service_start.
        return 2;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (uploadpost) Start **");
        // Looks the sub up by name and passes an IntentWrapper only if it declares a parameter;
        // _service_start takes one, so the first branch applies here.
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            if (method.getParameterTypes().length > 0) {
                IntentWrapper wrapper = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", wrapper);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (uploadpost) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // service_destroy runs before the instance is detached, so _service_destroy can still
        // reach the notification state.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    public static String _addfile() throws Exception {
        RequestBodyCreate create = new RequestBodyCreate();
        List list = _files;
        String fileName = _namefile;
        list.Add(create.WithPartFormData2("media", fileName,
                create.WithProgressRequestBodyObservable(processBA, "Retrofit", "*/*", _dir, fileName, 2048)));
        return "";
    }

    /**
     * Builds a new notification on every call with a progress bar out of 100. For example,
     * progress 45 shows the text followed by " 45%". Id 2 matches StartForeground and every
     * Cancel, so each update replaces the last, and onlyalertonce keeps updates silent.
     */
    public static NotificationWrapper _createnotification(String text, int progress) throws Exception {
        nb6 builder = new nb6();
        nb6 initialized = builder._initialize(processBA, "default", B4AApplication.getLabelName(), "DEFAULT");
        initialized._smallicon(Common.LoadBitmapResize(File.getDirAssets(), "logo.png", Common.DipToCurrent(24),
                Common.DipToCurrent(24), false));
        builder._progress(progress, 100, false);
        builder._onlyalertonce(true);
        _notification = builder._build(text + " " + BA.NumberToString(progress) + "%", "", "", getObject());
        _notification.Notify(2);
        return _notification;
    }

    /**
     * Resets all upload state; the notification wrapper starts uninitialized, which
     * _service_destroy checks.
     */
    public static String _process_globals() throws Exception {
        _files = new List();
        _retrofit = new Retrofit();
        _request = new Amir_RetrofitRequest();
        _target = Common.Null;
        _value = 0;
        _namefile = "";
        _dir = "";
        _notification = new NotificationWrapper();
        _sent = false;
        return "";
    }

    /**
     * Sends the error text to _target's Retrofit_onError through CallSubDelayed2, then drops the
     * scheduled restart before stopping so the upload is not retried. _sent stays false.
     */
    public static String _retrofit_onerror(String error, int _errorcode) throws Exception {
        _notification.Cancel(2);
        Common.CallSubDelayed2(processBA, _target, "Retrofit_onError", error);
        _target = Common.Null;
        Common.CancelScheduledService(processBA, getObject());
        Common.StopService(processBA, getObject());
        return "";
    }

    /**
     * _sent is set before the callback is forwarded so the target can read it. The pending restart
     * is cancelled and the service stops, as on error.
     */
    public static String _retrofit_onnext(Amir_ResponseBody response) throws Exception {
        _sent = true;
        _notification.Cancel(2);
        Common.CallSubDelayed2(processBA, _target, "Retrofit_onNext", response);
        _target = Common.Null;
        Common.CancelScheduledService(processBA, getObject());
        Common.StopService(processBA, getObject());
        return "";
    }

    public static String _retrofit_onprogressupdate(float percent, float total, float loaded) throws Exception {
        Common.LogImpl("085262337", BA.NumberToString(percent), 0);
        // The cast truncates, so 45.8 percent shows as 45.
        int progress = (int) percent;
        _createnotification("\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f \u067e\u0633\u062a", progress);
        _value = progress;
        // Forwards percent and total to the target; loaded is not passed on.
        Common.CallSubNew3(processBA, _target, "Retrofit_onProgressUpdate", percent, total);
        return "";
    }

    /**
     * _retrofit must already be initialized with the base URL; _service_start does that first. The
     * relative path comes from api, and the returned request is kept in _request.
     */
    public static String _sendpost() throws Exception {
        _sent = false;
        _request = _retrofit.PostMultipart("Retrofit", mostCurrent._api._addpostuser_php, (java.util.List) _files.getObject());
        return "";
    }

    public static String _service_create() throws Exception {
        mostCurrent._service.AutomaticForegroundMode = 1;
        return "";
    }

    /**
     * Cancel is skipped when no notification was ever built, such as a destroy before any start.
     */
    public static String _service_destroy() throws Exception {
        if (_notification.IsInitialized()) {
            _notification.Cancel(2);
        }
        return "";
    }

    /**
     * Order matters: foreground with a 0% notification, then the scheduled restart, then the file
     * part, then Retrofit setup, and the send last.
     */
    public static String _service_start(IntentWrapper startingIntent) throws Exception {
        if (_target != null) {
            ServiceHelper service = mostCurrent._service;
            Notification notification = (Notification) _createnotification(
                    "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f \u067e\u0633\u062a", 0).getObject();
            service.StartForeground(2, notification);
            // Schedule this service to start again 30 minutes from now
            Common.StartServiceAt(processBA, getObject(), DateTime.getNow() + 1800000L, true);
            // With an empty _namefile no file part is added, and the request carries only what
            // _files already holds.
            if (_namefile.length() > 0) {
                _addfile();
            }
            Builder builder = new Builder();
            builder.Initialize(processBA).baseUrl(mostCurrent._api._baseurl);
            // Connect, write and read timeouts are each set to 50000.
            builder.connectTimeout(50000).writeTimeout(50000).readTimeout(50000);
            _retrofit.Initialize(processBA, builder);
            _sendpost();
        }
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    /**
     * Turns any broadcast aimed at this receiver into a start of uploadpost, with the original
     * intent attached as the "b4a_internal_intent" extra.
     */
    public static class uploadpost_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (uploadpost) OnReceive **");
            Intent serviceIntent = new Intent(context, uploadpost.class);
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
