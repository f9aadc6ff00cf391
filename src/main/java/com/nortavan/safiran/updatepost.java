/*
 * Runs a background Android service that uploads an edited post as a multipart POST and hands the
 * server's reply back to a caller. The caller fills the static _files, _dir, _namefile and _target
 * before starting the service. The broadcast receiver or the system starts the service;
 * onStartCommand then reaches handleStart, which raises service_start through the process-wide BA.
 * _service_start builds the Retrofit client and sends the request with the "Retrofit" event
 * prefix, so the reply arrives in _retrofit_onnext or _retrofit_onerror. Either handler forwards
 * the result to _target, clears it and stops the service, so each start serves one request.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class updatepost extends  android.app.Service{
	/**
	 * Turns any broadcast into a start of this service, passing the broadcast's own intent along
	 * as the "b4a_internal_intent" extra when there is one.
	 */
	public static class updatepost_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (updatepost) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, updatepost.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _service_start reads the base URL and endpoint
     * path through mostCurrent._api, so it only works while an instance exists.
     */
    static updatepost mostCurrent;
	/**
	 * Static, so it outlives a single service instance; it is built only by the first onCreate in
	 * the process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return updatepost.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Runs only the first time in the process: it builds the BA, runs main's process-global
        // setup by reflection and loads the event subs. A failed reflective call is rethrown
        // unchecked, which aborts service creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.nortavan.safiran", "com.nortavan.safiran.updatepost");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
		        processBA.raiseEvent2(null, true,  "SHELL", false);
            }
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills htSubs, the map that handleStart reads to find the service_start method.
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.safiran.updatepost", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Raises service_create here only when the starter helper allows it; otherwise
        // onStartCommand raises it later, just before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
			 BA.LogInfo("*** Service (updatepost) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
        // The legacy callback is forwarded with zero flags and start id, so both entry points
        // share one path.
        onStartCommand(intent, 0, 0);
    }
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper does not take the runnable (it returns false), the start is queued with
		// addWaitForLayout instead. The queued runnable raises service_create before handleStart,
		// so the create event still comes first, and then it clears the wait.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
		        handleStart(intent);
		    };
		}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (updatepost) Create **");
				processBA.raiseEvent(null, "service_create");
				
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}});
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service on its own after killing
		// it; a new start is needed.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
	private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (updatepost) Start **");
		// If no service_start sub is registered, starting does nothing. If the sub declares a
		// parameter, it gets the intent wrapped by handleStartIntent; if not, it is called with no
		// arguments.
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
		BA.LogInfo("** Service (updatepost) Destroy **");
    		// The destroy event is raised before processBA.service and mostCurrent are cleared, so
    		// the sub can still reach them.
    		processBA.raiseEvent(null, "service_destroy");
            processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);

	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The folder of the optional media file; it is used together with _namefile.
 */
public static String _dir = "";
/**
 * The parts list sent as the request body. The media part, when there is one, is appended to
 * whatever the caller already put here.
 */
public static anywheresoftware.b4a.objects.collections.List _files = null;
/**
 * The media file's name; an empty string means no "media" part is added.
 */
public static String _namefile = "";
public static aghajari.retrofit.Retrofit _retrofit = null;
/**
 * The object whose Retrofit_onNext or Retrofit_onError sub receives the reply. It is reset after
 * each reply, so a later start sends nothing until it is set again.
 */
public static Object _target = null;
/**
 * Holds the request returned by PostMultipart for the current upload.
 */
public static aghajari.retrofit.Amir_RetrofitRequest _request = null;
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
public com.nortavan.safiran.tracker _tracker = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
public static String  _process_globals() throws Exception{
// Resets the shared state: an empty parts list, a fresh client and request, no target, and an
// empty file name and folder.
_files = new anywheresoftware.b4a.objects.collections.List();
_retrofit = new aghajari.retrofit.Retrofit();
_target = anywheresoftware.b4a.keywords.Common.Null;
_request = new aghajari.retrofit.Amir_RetrofitRequest();
_namefile = "";
_dir = "";
return "";
}
public static String  _service_create() throws Exception{
return "";
}
/**
 * Sends the parts editpost put in _files, plus _dir/_namefile as "media" when a name is set, to
 * edit_post_user2.php. Nothing happens without a _target.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
aghajari.retrofit.Builder _builder = null;
if (_target != null) { 
// A new builder on each start re-initializes _retrofit with the API base URL and 50000 for each of
// the connect, write and read timeouts.
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA).baseUrl(mostCurrent._api._baseurl);
_builder.connectTimeout(50000).writeTimeout(50000).readTimeout(50000);
_retrofit.Initialize(processBA,_builder);
if (_namefile.length()>0) { 
_files.Add(_retrofit.getRB().WithPartFormData2("media",_namefile,_retrofit.getRB().WithFile("*/*",_dir,_namefile)));
 };
// The event prefix "Retrofit" routes completion to _retrofit_onnext and failure to
// _retrofit_onerror below.
_request = _retrofit.PostMultipart("Retrofit",mostCurrent._api._editpostuser_php,(java.util.List)(_files.getObject()));
 };
return "";
}
public static String  _retrofit_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
// The response is queued to the target with CallSubDelayed2, so the target's sub runs later rather
// than inside this callback. Clearing the target and stopping the service then end this upload.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_target,"Retrofit_onNext",(Object)(_response));
_target = anywheresoftware.b4a.keywords.Common.Null;
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
return "";
}
public static String  _retrofit_onerror(String _error,int _errorcode) throws Exception{
// Same as the success path, but the target gets the error text and error code instead.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_target,"Retrofit_onError",(Object)(_error),(Object)(_errorcode));
_target = anywheresoftware.b4a.keywords.Common.Null;
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
