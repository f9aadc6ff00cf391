/*
 * Runs the app's starter service: it creates the shared process-level BA once, raises the
 * service_create and service_start events, and sets up location tracking, a FileProvider wrapper,
 * Firebase topic subscription and a Retrofit client used to report launches and crashes to a
 * server. Android drives it through onCreate and onStartCommand; the static subs read other
 * modules through mostCurrent, so they need onCreate to have run first. The nested receiver turns
 * any broadcast into a start of this service.
 */
package com.nortavan.safiran;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.util.Map;

public class starter extends Service{
  /**
   * Set in onCreate; every static sub below reaches the main, api, user, socketchat and other
   * modules through this instance.
   */
  static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return starter.class;
	}
	@Override 
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only when no BA exists yet. A later onCreate in the same
        // process, such as after the service is recreated, reuses the existing processBA and its
        // loaded subs.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.nortavan.safiran", "com.nortavan.safiran.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown as a
                // RuntimeException, which stops service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes this class's methods by event name, which is how handleStart finds the
            // "service_start" Method.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.safiran.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// Marks the BA as active before service_create is raised below.
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Delegates to onStartCommand with flags and startId both 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper accepts the start, it handles the runnable itself. Otherwise a deferred
    	// runnable is queued that repeats the create event and then the start handling, and
    	// removes itself from the wait list when done.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate the service on its own after killing it.
		return Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    /**
     * The argument list follows the sub's signature: _service_start declares one IntentWrapper
     * parameter, so the first branch is taken and the helper builds that wrapper from the raw
     * intent.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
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
        // Only logs; processBA and the static fields stay as they are.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start the service.
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static fields are created in _process_globals and initialized in _service_create; the instance
 * module fields here start as null.
 */
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static anywheresoftware.b4a.gps.LocationWrapper _l = null;
public static com.rootsoft.locationmanager.LocationManager1 _lm = null;
public b4a.example.dateutils _dateutils = null;
public com.nortavan.safiran.main _main = null;
public com.nortavan.safiran.mysubs _mysubs = null;
public com.nortavan.safiran.manageactivitys _manageactivitys = null;
public com.nortavan.safiran.theme _theme = null;
public com.nortavan.safiran.api _api = null;
public com.nortavan.safiran.socketchat _socketchat = null;
public com.nortavan.safiran.chatutils _chatutils = null;
public com.nortavan.safiran.datafilter _datafilter = null;
public com.nortavan.safiran.db _db = null;
public static com.nortavan.safiran.fileprovider _provider = null;
public com.nortavan.safiran.firebasemessaging _firebasemessaging = null;
public com.nortavan.safiran.mediavoice _mediavoice = null;
public com.nortavan.safiran.select_file _select_file = null;
public com.nortavan.safiran.tracker _tracker = null;
public com.nortavan.safiran.updatepost _updatepost = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
public static aghajari.retrofit.Retrofit _retrofit = null;
public static anywheresoftware.b4a.phone.Phone _p = null;

// Sends the crash details to the server, then disconnects the chat socket.
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _e,String _dev) throws Exception{
// createMap takes alternating keys and values, so the array holds pairs such as "Contact" with the
// user's contact; getObject unwraps it into the java.util.Map that Post expects.
_retrofit.Post("RetrofitErrorLog",mostCurrent._api._baseurl+mostCurrent._api._crashreport_php,(Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {"pass",(Object)("YOUR_CRASH_REPORT_PASS"),"Contact",(Object)(mostCurrent._user._usercontact(processBA)),"Password",(Object)(""),"errorMessage",(Object)(_e.getMessage()),"StackTrace",(Object)(_dev),"versionApp",(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),"versionName",(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionName()),"devName",(Object)(anywheresoftware.b4a.phone.Phone.getManufacturer()),"devModel",(Object)(anywheresoftware.b4a.phone.Phone.getModel()),"devAndroidVer",(Object)(anywheresoftware.b4a.phone.Phone.getSdkVersion()),"androiID",(Object)(anywheresoftware.b4a.phone.Phone.GetSettings("android_id")),"simOperator",(Object)(anywheresoftware.b4a.phone.Phone.GetSimOperator())}).getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("020774915","crashLog",0);
// CallSubDelayed queues the disconnect to run later instead of running it inside the error
// handler.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._socketchat.getObject(),"socketDisconnect");
return true;
}
/**
 * Builds a java.io.File from dir and filename through JavaObject and passes it to
 * FileProvider.getUriForFile. The authority is the package name plus ".provider", for example
 * "com.nortavan.safiran.provider", and it has to match a provider declared for the app or the call
 * throws.
 */
public static Object  _createfileprovideruri(String _dir,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _cont = null;
anywheresoftware.b4j.object.JavaObject _file = null;
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_cont = new anywheresoftware.b4j.object.JavaObject();
_cont.InitializeContext(processBA);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
_file = new anywheresoftware.b4j.object.JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dir),(Object)(_filename)});
return _fileprovider.RunMethod("getUriForFile",new Object[]{(Object)(_cont.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_file.getObject())});
}
public static String  _getlocation() throws Exception{
// Asks for both GPS and network fixes; results arrive through _lm_locationchanged because _lm is
// initialized with the "LM" event prefix.
_lm.requestGPSLocation();
_lm.requestMobileLocation();
return "";
}
public static String  _getpermissiongps() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._main.getObject(),"getPermissionGPS");
return "";
}
public static String  _lm_locationchanged(double _longitude,double _latitude,double _altitude,float _accuracy,float _bearing,String _provider,float _speed,long _time) throws Exception{
// Only longitude and latitude are kept in _l; altitude, accuracy, bearing, provider, speed and
// time are dropped.
_l.setLongitude(_longitude);
_l.setLatitude(_latitude);
return "";
}
public static String  _process_globals() throws Exception{
// Only creates the objects; their Initialize calls happen in _service_create, so they are unusable
// until that has run.
_gps1 = new anywheresoftware.b4a.gps.GPS();
_lm = new com.rootsoft.locationmanager.LocationManager1();
_l = new anywheresoftware.b4a.gps.LocationWrapper();
_provider = new com.nortavan.safiran.fileprovider();
_retrofit = new aghajari.retrofit.Retrofit();
_p = new anywheresoftware.b4a.phone.Phone();
return "";
}
public static String  _service_create() throws Exception{
mostCurrent._mysubs._convertlocatetoen(processBA);
// The provider is initialized first, so _shared and file URIs use its state from here on.
_provider._initialize(processBA);
_gps1.Initialize("GPS");
_lm.Initialize(processBA,"LM");
_l.Initialize();
if (_gps1.getGPSEnabled()) {
// Permission handling is delegated to the main module, and only when GPS is enabled.
_getpermissiongps();
 };
// Topic subscription is queued and runs after this sub returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._firebasemessaging.getObject(),"SubscribeToTopics");
// Retrofit has to be initialized here, before either launch-report Post below.
_retrofit.Initialize3(processBA);
// Reports the app launch; if reading the device info fails, it is sent as "error".
try {
_retrofit.Post("RetrofitErrorLog",mostCurrent._api._baseurl+mostCurrent._api._crashreport_php,(Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {"pass",(Object)("YOUR_CRASH_REPORT_PASS"),"Contact",(Object)(mostCurrent._user._usercontact(processBA)),"Password",(Object)(""),"StackTrace",(Object)("OpenApp"),"versionApp",(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),"versionName",(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionName()),"devName",(Object)(anywheresoftware.b4a.phone.Phone.getManufacturer()),"devModel",(Object)(anywheresoftware.b4a.phone.Phone.getModel()),"devAndroidVer",(Object)(anywheresoftware.b4a.phone.Phone.getSdkVersion()),"androiID",(Object)(anywheresoftware.b4a.phone.Phone.GetSettings("android_id")),"simOperator",(Object)(anywheresoftware.b4a.phone.Phone.GetSimOperator())}).getObject());
 } 
       catch (Exception e) {
			// Stores the exception so that LastException on the logging line returns it. In the
			// fallback post, only the five device fields are replaced with "error"; user contact
			// and version are still read, so a failure there propagates out of service_create.
			processBA.setLastException(e);
_retrofit.Post("RetrofitErrorLog",mostCurrent._api._baseurl+mostCurrent._api._crashreport_php,(Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {"pass",(Object)("YOUR_CRASH_REPORT_PASS"),"Contact",(Object)(mostCurrent._user._usercontact(processBA)),"Password",(Object)(""),"StackTrace",(Object)("OpenApp"),"versionApp",(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),"versionName",(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionName()),"devName",(Object)("error"),"devModel",(Object)("error"),"devAndroidVer",(Object)("error"),"androiID",(Object)("error"),"simOperator",(Object)("error")}).getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("020578322",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends automatic foreground mode for this start, so the service does not stay in the foreground
// after handling it.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
// Raised from onTaskRemoved when the app's task is removed; the socket disconnect is queued rather
// than run inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._socketchat.getObject(),"socketDisconnect");
return "";
}
public static String  _shared() throws Exception{
// Returns the provider's field as it is at call time; before _service_create has initialized the
// provider it may not be set.
return _provider._sharedfolder;
}
	public static class starter_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			// Any broadcast becomes an explicit start of this service. The received intent is
			// carried as the "b4a_internal_intent" extra, and a null intent starts the service
			// without that extra.
			Intent in = new Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}
	}
}
