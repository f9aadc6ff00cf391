/*
 * Reports the user's position to the server every five minutes while live location is on. Each
 * start checks that setting and the login, posts the last fix held in starter._l through
 * _sendlocation, and books its own next start five minutes ahead. If either check fails, it stops
 * the service instead and books nothing, so the cycle ends until something starts the service
 * again. The Retrofit client is created with the process globals and set up in service_create.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class tracker extends  android.app.Service{
	/**
	 * A broadcast aimed at this service becomes a start of it, with the received intent carried as
	 * the "b4a_internal_intent" extra.
	 */
	public static class tracker_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (tracker) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, tracker.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    static tracker mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return tracker.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Process setup happens on the first creation only; later creations reuse processBA and
        // its sub table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.nortavan.safiran", "com.nortavan.safiran.tracker");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
		        processBA.raiseEvent2(null, true,  "SHELL", false);
            }
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.safiran.tracker", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create runs here only when the helper allows it; otherwise the onStartCommand
        // fallback raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
			 BA.LogInfo("*** Service (tracker) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper does not take the start, it waits for layout, and the fallback raises
		// service_create before running the start.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
		        handleStart(intent);
		    };
		}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (tracker) Create **");
				processBA.raiseEvent(null, "service_create");
				
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}});
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: after the process is killed, Android does not restart the service by
		// itself; the next scheduled start brings it back.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
	private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (tracker) Start **");
		// _service_start declares a parameter, so it is raised with the wrapped start intent.
		java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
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
		BA.LogInfo("** Service (tracker) Destroy **");
    		processBA.raiseEvent(null, "service_destroy");
            processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);

	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered; the service is only started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static aghajari.retrofit.Retrofit _retrofit = null;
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
public com.nortavan.safiran.firebasemessaging _firebasemessaging = null;
public com.nortavan.safiran.mediavoice _mediavoice = null;
public com.nortavan.safiran.select_file _select_file = null;
public com.nortavan.safiran.updatepost _updatepost = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
public static String  _process_globals() throws Exception{
_retrofit = new aghajari.retrofit.Retrofit();
return "";
}
public static String  _service_create() throws Exception{
// The client is set up each time the service is created, before any start posts with it.
_retrofit.Initialize3(processBA);
return "";
}
/**
 * While live location is on (location settings) and a user is logged in, sends the last known
 * position and comes back in 5 minutes; otherwise the service stops and is not scheduled again.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (user._get_status_tracker(processBA) && user._islogin(processBA)) { 
// starter._l stays at 0,0 until the first fix arrives, and the pages set a coordinate to 0 (chat, after
// sending a location): a position with either at 0 is not the user's.
if (starter._l.IsInitialized() && (starter._l.getLatitude()!=0 && starter._l.getLongitude()!=0)) { 
_sendlocation(starter._l.getLatitude(),starter._l.getLongitude());
 };
// Example: now plus 5 × TicksPerMinute (60000 ms) is 300000 ms ahead, and the True flag lets the
// start happen while the device sleeps. The next start is booked even when no fix was sent, so
// reporting picks up once a position arrives.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,getObject(),(long) (anywheresoftware.b4a.keywords.DateTime.getNow()+5*anywheresoftware.b4a.keywords.DateTime.TicksPerMinute),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Stopping without booking another start ends the cycle; turning the setting back on takes a new
// start of the service.
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
 };
// Runs in both branches.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Posts a position to location.php, which get_last_location.php (live location page) reads back.
 */
public static String  _sendlocation(double _lat,double _lon) throws Exception{
// The setting and login are checked again here, so a call from outside _service_start also sends
// nothing when tracking is off or nobody is logged in.
if (user._get_status_tracker(processBA) && user._islogin(processBA)) { 
// The request carries the user's contact and stored password in its form fields; the reply is
// raised under the "Retrofit" prefix.
_retrofit.Post("Retrofit",api._baseurl+api._location_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("Contact"),(Object)(user._usercontact(processBA)),(Object)("Password"),(Object)(user._userpassword(processBA)),(Object)("lat"),(Object)(_lat),(Object)("lon"),(Object)(_lon)}).getObject()));
 };
return "";
}
public static String  _service_destroy() throws Exception{
// Nothing is released; the Retrofit client stays in its static field.
return "";
}
}
