/*
 * Runs an Android service that receives push messages through a Firebase messaging wrapper and
 * passes the service lifecycle on to B4A event subs. A nested broadcast receiver wraps each
 * received intent and starts the service. onCreate builds the process-wide BA once and may raise
 * service_create, and onStartCommand sends each start to handleStart, which raises service_start.
 * _service_start hands the starting intent to the static _fm object, which _process_globals
 * creates and _service_create initializes with the event prefix fm, so arriving messages reach
 * _fm_messagearrived. processBA and mostCurrent are static fields shared by the instance callbacks
 * and the resumable sub.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class firebasemessaging extends  android.app.Service{
	/**
	 * Forwards broadcasts to the service: the received intent, when not null, travels in the extra
	 * b4a_internal_intent of a new intent aimed at firebasemessaging.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the resumable sub reads it to reach the running
     * instance's ServiceHelper.
     */
    static firebasemessaging mostCurrent;
	/**
	 * Static, so it outlives a single service instance; onCreate builds it only while it is null,
	 * so process globals and the sub table are set up once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.nortavan.safiran", "com.nortavan.safiran.firebasemessaging");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
		        processBA.raiseEvent2(null, true,  "SHELL", false);
            }
			try {
				// Reflection on the package's main class runs initializeProcessGlobals before any
				// event is raised; any failure is rethrown as a RuntimeException and aborts
				// creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        // Points processBA at this instance; onDestroy resets it to null.
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.safiran.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when StarterHelper allows it; otherwise the deferred
        // runnable in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
			 BA.LogInfo("*** Service (firebasemessaging) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
        // The older onStart callback is forwarded with zero flags and start id, so both entry
        // points share one path.
        onStartCommand(intent, 0, 0);
    }
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When StarterHelper.onStartCommand returns false, the start is deferred: a runnable
		// queued with addWaitForLayout raises service_create, runs handleStart and then removes
		// the wait.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
		        handleStart(intent);
		    };
		}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (firebasemessaging) Create **");
				processBA.raiseEvent(null, "service_create");
				
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}});
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed unless new
		// start intents are pending.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
	private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (firebasemessaging) Start **");
		// Looks up service_start in the sub table; if there is none, a start only writes the log
		// line.
		java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
            // The intent is wrapped only when the sub declares a parameter, as _service_start here
            // does with one IntentWrapper.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);

				processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
	    }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
    		// service_destroy is raised while processBA.service and mostCurrent still point at
    		// this instance; both are cleared only afterwards.
    		processBA.raiseEvent(null, "service_destroy");
            processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null refuses any binding; the service is used only through start intents.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static messaging wrapper shared by all subs here; created in _process_globals and given the
 * event prefix fm in _service_create.
 */
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public b4a.example.dateutils _dateutils = null;
public com.nortavan.safiran.main _main = null;
public com.nortavan.safiran.mysubs _mysubs = null;
public com.nortavan.safiran.manageactivitys _manageactivitys = null;
public com.nortavan.safiran.theme _theme = null;
public com.nortavan.safiran.api _api = null;
public com.nortavan.safiran.socketchat _socketchat = null;
public com.nortavan.safiran.starter _starter = null;
public com.nortavan.safiran.chatutils _chatutils = null;
public com.nortavan.safiran.datafilter _datafilter = null;
public com.nortavan.safiran.db _db = null;
public com.nortavan.safiran.mediavoice _mediavoice = null;
public com.nortavan.safiran.select_file _select_file = null;
public com.nortavan.safiran.tracker _tracker = null;
public com.nortavan.safiran.updatepost _updatepost = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
/**
 * Handles the fm MessageArrived event by logging only; the second log line prints the message's
 * data map.
 */
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _rm) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("042663937","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("042663938","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rm.GetData().getObject())),0);
return "";
}
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
_fm.Initialize(processBA,"fm");
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Passes null as parent; resume reaches mostCurrent, a static field, so the null reference is
// never dereferenced.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.nortavan.safiran.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.nortavan.safiran.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

// Hands the starting intent to the messaging object, then waits one cycle before stopping the automatic foreground mode
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;
case 1:
// Moves to 3 to hand the intent over when the wrapper is initialized, otherwise skips straight to
// 6.
this.state = 6;
if (_startingintent.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_fm.HandleIntent((android.content.Intent)(_startingintent.getObject()));
break;

case 6:
this.state = -1;
// Sleep(0) schedules a later call of resume and returns at once, so state 7 runs on a later pass
// of the message loop.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = -1;
// Runs only after the sleep; stops the automatic foreground mode through the running instance's
// ServiceHelper.
parent.mostCurrent._service.StopAutomaticForeground();
break;
}
}
}
}
public static String  _subscribetotopics() throws Exception{
// Subscribes the messaging wrapper to the topic general.
_fm.SubscribeToTopic("general");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
