/*
 * Keeps the chat socket and a queue of attachment uploads for the chat pages, in a service whose
 * static state outlives any page. On start it connects with the logged-in user's token. Incoming
 * messages are parsed on the main thread and sent to the open chat, the home list or a
 * notification; seen and deleted events only flag the home list for a refresh. Outgoing text goes
 * straight to the socket as JSON. Files wait in _uploads and are posted over HTTP one at a time,
 * and each server reply becomes the attachment of a socket message. Every emit needs a held token;
 * without one it is dropped.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class socketchat extends  android.app.Service{
	/**
	 * Turns a broadcast aimed at this service into a start of it: the received intent rides along
	 * as the "b4a_internal_intent" extra, and the runtime's helper does the starting.
	 */
	public static class socketchat_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (socketchat) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, socketchat.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * The live instance, set in onCreate and cleared in onDestroy; _service_start reaches the
     * ServiceHelper through it.
     */
    static socketchat mostCurrent;
	/**
	 * Runtime shared by all static subs of this module, built on the first onCreate of the process
	 * and kept after destroy, so later creations reuse it and skip the setup below.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return socketchat.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // First creation only: main's initializeProcessGlobals is found by reflection and run
        // before the sub table is loaded, and any failure is rethrown unchecked so the service
        // does not go on half set up.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.nortavan.safiran", "com.nortavan.safiran.socketchat");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
		        processBA.raiseEvent2(null, true,  "SHELL", false);
            }
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills processBA.htSubs, the table handleStart looks service_start up in.
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.safiran.socketchat", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when startFromServiceCreate returns true; otherwise
        // the fallback in onStartCommand raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
			 BA.LogInfo("*** Service (socketchat) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
        // Legacy start callback, forwarded with zero flags and start id.
        onStartCommand(intent, 0, 0);
    }
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper does not take the start (returns false), the work waits for layout; that
		// fallback resumes processing and raises service_create itself, then runs the start and
		// removes the wait.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
		        handleStart(intent);
		    };
		}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (socketchat) Create **");
				processBA.raiseEvent(null, "service_create");
				
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}});
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the process is killed, Android does not recreate the service by
		// itself; it returns with the next explicit start.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
	/**
	 * Looks service_start up by name. If the sub takes a parameter, it gets the start intent as
	 * wrapped by the helper; if it takes none, it is raised bare; if there is no such sub, nothing
	 * happens.
	 */
	private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (socketchat) Start **");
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
		BA.LogInfo("** Service (socketchat) Destroy **");
    		// service_destroy closes the socket before the service reference and live instance are
    		// cleared and processing is marked paused.
    		processBA.raiseEvent(null, "service_destroy");
            processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);

	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered; the service is only ever started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _map = null;
public static Object _targetchat = null;
public static int _targetchatid = 0;
public static Object _target = null;
public static Object _targethome = null;
public static boolean _lastmessageupdate = false;
public static com.dalnenia.socketio.SocketIO _socket = null;
public static String _token = "";
public static aghajari.retrofit.Retrofit _retrofit = null;
public static anywheresoftware.b4a.objects.collections.List _uploads = null;
public static aghajari.retrofit.Amir_RetrofitRequest _request = null;
public b4a.example.dateutils _dateutils = null;
public com.nortavan.safiran.main _main = null;
public com.nortavan.safiran.mysubs _mysubs = null;
public com.nortavan.safiran.manageactivitys _manageactivitys = null;
public com.nortavan.safiran.theme _theme = null;
public com.nortavan.safiran.api _api = null;
public com.nortavan.safiran.starter _starter = null;
public com.nortavan.safiran.chatutils _chatutils = null;
public com.nortavan.safiran.datafilter _datafilter = null;
public com.nortavan.safiran.db _db = null;
public com.nortavan.safiran.firebasemessaging _firebasemessaging = null;
public com.nortavan.safiran.mediavoice _mediavoice = null;
public com.nortavan.safiran.select_file _select_file = null;
public com.nortavan.safiran.tracker _tracker = null;
public com.nortavan.safiran.updatepost _updatepost = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
/**
 * The socket, the Retrofit client and the request holder are only created here; the socket is set
 * up in service_create, and the client is set up again in each _uploadnext.
 */
public static String  _process_globals() throws Exception{
// _map holds the last incoming message for the open chat page (_targetchat, talking to
// _targetchatid); _target gets upload progress; _targethome is the home page, and
// _lastmessageupdate tells it to redraw its chat list on resume.
_map = new anywheresoftware.b4a.objects.collections.Map();
_targetchat = anywheresoftware.b4a.keywords.Common.Null;
_targetchatid = 0;
_target = anywheresoftware.b4a.keywords.Common.Null;
_targethome = anywheresoftware.b4a.keywords.Common.Null;
_lastmessageupdate = false;
// _socket is connected with _token (empty while not connected); _uploads holds the attachments waiting to be
// uploaded, one at a time, each a Map of id, file, text, type and target.
_socket = new com.dalnenia.socketio.SocketIO();
_token = "";
_retrofit = new aghajari.retrofit.Retrofit();
_uploads = new anywheresoftware.b4a.objects.collections.List();
// _uploads must be initialised before _upload adds its first item.
_uploads.Initialize();
_request = new aghajari.retrofit.Amir_RetrofitRequest();
return "";
}
public static String  _service_create() throws Exception{
// The "socket" prefix, joined with the names given to addEvent in _service_start, forms the
// handler subs _socket_newmessage and _socket_messagechanged.
_socket.initialize(processBA,"socket");
return "";
}
/**
 * Connects to the chat server at api._api_domain with the user's token when logged in and not already
 * connected with that token.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Reconnects only when the token changes. For example, a _token of "" after a disconnect and a
// stored token of "abc" give a new connection, while a second start with "abc" already held does
// nothing. The old connection is closed first, the token goes in the query, and the third argument
// is true only for an https domain.
if (user._islogin(processBA) && (_token).equals(user._usertoken(processBA)) == false) { 
_socketdisconnect();
_token = user._usertoken(processBA);
_socket.connect(api._api_domain,"token="+_token,api._api_domain.startsWith("https"));
_socket.addEvent("new_message","NewMessage");
// Seen and deleted events share one handler, which does not tell them apart.
_socket.addEvent("message_seen","MessageChanged");
_socket.addEvent("message_deleted","MessageChanged");
 };
// Runs on every start, whether or not a connection was made.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_destroy() throws Exception{
_socketdisconnect();
return "";
}
public static String  _socketdisconnect() throws Exception{
// disconnect is called only while a token is held, so a socket that never connected is left alone.
// The token is cleared either way, which makes _emit drop events and lets the next _service_start
// connect again.
if (_token.length()>0) { 
_socket.disconnect();
 };
_token = "";
return "";
}
/**
 * Raised on the socket's thread: the message (JSON text) is handled on the main thread.
 */
public static String  _socket_newmessage(String _data) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"MessageArrived",(Object)(_data));
return "";
}
public static String  _socket_messagechanged(String _data) throws Exception{
// The payload is ignored; only the flag is set, for the home page to act on when it resumes.
_lastmessageupdate = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * A message sent or received by the user: handed to the open chat with that contact through _map,
 * otherwise notified (unless notifications are off or the contact is muted). Messages from blocked
 * users are ignored.
 */
public static String  _messagearrived(String _data) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _sender = 0;
int _contact = 0;
com.nortavan.safiran.home _home = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_data);
// The JSON text is read as one object holding sender_id and, for the user's own messages,
// receiver_id.
_m = _parser.NextObject();
_sender = (int) (BA.ObjectToNumber(_m.Get((Object)("sender_id"))));
// Example with the user's id 5: sender 5 and receiver 9 give contact 9 (the user's own message
// echoed back, never block-checked). Sender 9 also gives contact 9, and if 9 is blocked the
// message is dropped before _map or the flag changes.
_contact = _sender;
if (_sender==user._userid(processBA)) { 
_contact = (int) (BA.ObjectToNumber(_m.Get((Object)("receiver_id"))));
 }else if(user._check_blockuser(processBA,_sender)) { 
return "";
 };
// Set before AddMessage2, which is called with no arguments.
_map = _m;
_lastmessageupdate = anywheresoftware.b4a.keywords.Common.True;
// The open chat takes precedence: a message for the chat on screen is never notified, and neither
// is any message the user sent.
if (_targetchat!= null && _contact==_targetchatid) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_targetchat,"AddMessage2");
 }else if(_sender!=user._userid(processBA) && user._get_status_notify(processBA) && user._check_blocknotify(processBA,_sender)==false) { 
_notify(_m);
 };
if (_targethome!= null) { 
// home skips a page it already has: the list is taken again from page 1
_home = (com.nortavan.safiran.home) _targethome;
_home._contactuserpage = (int) (1);
_home._lstloadpage.Clear();
_home._listmessages.Clear();
// The adapter is told after the lists are cleared, so the view does not keep rows that no longer
// exist while LoadMessages refills them.
_home._rvmessage.getAdapter2().NotifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_targethome,"LoadMessages");
 };
return "";
}
public static String  _notify(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
com.nortavan.safiran.nb6 _n = null;
String _text = "";
anywheresoftware.b4a.objects.collections.List _files = null;
_n = new com.nortavan.safiran.nb6();
// Channel "default", titled with the app's label; the small icon is logo.png scaled to 24 by 24
// dip.
_n._initialize(processBA,"default",anywheresoftware.b4a.keywords.B4AApplication.getLabelName(),"DEFAULT");
_n._smallicon(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(24),anywheresoftware.b4a.keywords.Common.DipToCurrent(24),anywheresoftware.b4a.keywords.Common.False));
_text = BA.ObjectToString(_m.Get((Object)("message")));
// A message with no "attachments" list leaves _files uninitialised, so the message text is shown.
// With one or more attachments, the text is replaced by the localized "text-message" string.
_files = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_m.Get((Object)("attachments"))));
if (_files.IsInitialized() && _files.getSize()>0) { 
_text = theme._getstring(processBA,"text-message");
 };
// The notification id is fixed at 3, so each new message notification replaces the previous one
// instead of stacking.
_n._build(anywheresoftware.b4a.keywords.B4AApplication.getLabelName(),_text,"chat",main.getObject()).Notify((int) (3));
return "";
}
public static String  _seenmessage(Object _id) throws Exception{
// The id may come as a number or a numeric string; it is converted to int before it is emitted.
_emit("seen_message",(Object)((int) (BA.ObjectToNumber(_id))));
return "";
}
public static String  _deletemessage(int _id) throws Exception{
_emit("delete_message",(Object)(_id));
return "";
}
public static String  _sendmessage(int _userid,String _text) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
// Text-only messages still carry an empty attachments list, so every send_message payload has the
// same shape.
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
_emitmessage(_userid,_text,_files);
return "";
}
public static String  _sendmessageimage(int _userid,String _name) throws Exception{
// Image, file and voice all take this path with empty text and type, so the attachment keeps the
// type given in the server's reply.
_upload(_userid,_name,"","");
return "";
}
public static String  _sendmessagefile(int _userid,String _name) throws Exception{
_upload(_userid,_name,"","");
return "";
}
public static String  _sendmessagevoice(int _userid,String _name) throws Exception{
_upload(_userid,_name,"","");
return "";
}
/**
 * _data is "<image file>!<message>": the map image goes up as a "location" attachment of the message
 * "@^Location^@lat@lon" (or "@^Live_Location?^@lat@lon").
 */
public static String  _sendmessagelocation(int _userid,String _data) throws Exception{
String[] _parts = null;
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("!",_data);
// Piece 0 is the image file and piece 1 the message text; the type is forced to "location".
_upload(_userid,_parts[(int) (0)],_parts[(int) (1)],"location");
return "";
}
/**
 * Builds JSON such as {"receiver_id":9,"message":"hi","attachments":[]} and emits it as one string
 * under send_message.
 */
public static String  _emitmessage(int _userid,String _text,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("receiver_id"),(Object)(_userid));
_m.Put((Object)("message"),(Object)(_text));
_m.Put((Object)("attachments"),(Object)(_files.getObject()));
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(_m);
_emit("send_message",(Object)(_json.ToString()));
return "";
}
public static String  _emit(String _event,Object _data) throws Exception{
// With no token there is no connection: the event is logged and returns without being queued or
// retried.
if (_token.length()==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("061341697","not connected: "+_event,0);
return "";
 };
_socket.emit(_event,_data);
return "";
}
/**
 * Queues a file of the shared folder for upload to api._sendfilechat_php; _target (set by the chat
 * before a file is sent) gets the progress.
 */
public static String  _upload(int _userid,String _file,String _text,String _type) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.Initialize();
_item.Put((Object)("id"),(Object)(_userid));
_item.Put((Object)("file"),(Object)(_file));
_item.Put((Object)("text"),(Object)(_text));
_item.Put((Object)("type"),(Object)(_type));
// The pending _target goes with this file only; clearing it means a later upload with no fresh
// target reports its progress to no page.
_item.Put((Object)("target"),_target);
_target = anywheresoftware.b4a.keywords.Common.Null;
_uploads.Add((Object)(_item.getObject()));
// Only an item that finds the queue empty starts an upload. If one is already running, the size is
// above 1 and the new item waits until onnext or onerror removes the head and calls _uploadnext.
// Example: two files queued quickly; the second starts after the first's reply.
if (_uploads.getSize()==1) { 
_uploadnext();
 };
return "";
}
/**
 * The head of _uploads is the upload in flight; callers need the list to be non-empty.
 */
public static anywheresoftware.b4a.objects.collections.Map  _uploadhead() throws Exception{
return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_uploads.Get((int) (0))));
}
public static String  _uploadnext() throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
aghajari.retrofit.RequestBodyCreate _create = null;
anywheresoftware.b4a.objects.collections.List _parts = null;
aghajari.retrofit.Builder _builder = null;
_item = _uploadhead();
// The target page is told that an upload is starting before the request is built.
if (_item.Get((Object)("target"))!= null) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_item.Get((Object)("target")),"UploadProgress");
 };
_create = new aghajari.retrofit.RequestBodyCreate();
_parts = new anywheresoftware.b4a.objects.collections.List();
_parts.Initialize();
// A single multipart part "file", named after the file and read from starter._shared(); its
// progress is raised under the "Retrofit" event prefix.
_parts.Add((Object)(_create.WithPartFormData2("file",BA.ObjectToString(_item.Get((Object)("file"))),_create.WithProgressRequestBodyObservable(processBA,"Retrofit","*/*",starter._shared(),BA.ObjectToString(_item.Get((Object)("file"))),(int) (2048)))));
_builder = new aghajari.retrofit.Builder();
// The base URL is the API domain with a trailing slash. The Authorization header uses the user's
// stored token as read at each upload, not _token. Each timeout is 50000 ms, that is 50 seconds.
_builder.Initialize(processBA).baseUrl(api._api_domain+"/").HeaderRuntime("ADD").addHeader((java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Authorization"),(Object)("Bearer "+user._usertoken(processBA))}).getObject());
_builder.connectTimeout((long) (50000)).writeTimeout((long) (50000)).readTimeout((long) (50000));
// The client is set up again for every item, so a changed token or domain applies from the next
// upload on.
_retrofit.Initialize(processBA,_builder);
// The result comes back through the Retrofit_onNext, Retrofit_onError and
// Retrofit_onProgressUpdate subs below.
_request = _retrofit.PostMultipart("Retrofit",api._sendfilechat_php,(java.util.List) _parts.getObject());
return "";
}
public static String  _retrofit_onprogressupdate(float _percent,float _total,float _loaded) throws Exception{
if (_uploadhead().Get((Object)("target"))!= null) { 
// Only percent and total are passed on; loaded is not forwarded.
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,_uploadhead().Get((Object)("target")),"Retrofit_onProgressUpdate",(Object)(_percent),(Object)(_total));
 };
return "";
}
/**
 * The server answers with the attachment object; the message goes out through the socket with it.
 */
public static String  _retrofit_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _attachment = null;
anywheresoftware.b4a.objects.collections.List _files = null;
_item = _uploadhead();
// The head is taken off the queue before the reply is used.
_uploads.RemoveAt((int) (0));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_attachment = _parser.NextObject();
// A non-empty queued type, such as "location", overrides the type in the server's attachment; an
// empty one keeps the server's type.
if ((BA.ObjectToString(_item.Get((Object)("type")))).equals("") == false) { 
_attachment.Put((Object)("type"),_item.Get((Object)("type")));
 };
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
_files.Add((Object)(_attachment.getObject()));
_emitmessage((int) (BA.ObjectToNumber(_item.Get((Object)("id")))),BA.ObjectToString(_item.Get((Object)("text"))),_files);
// The next item starts only after this one's message has been emitted, so uploads run strictly one
// at a time in queue order.
if (_uploads.getSize()>0) { 
_uploadnext();
 };
return "";
}
public static String  _retrofit_onerror(String _error,int _code) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("061341698","upload failed: "+_error,0);
// On failure the page is told, the item is discarded without any message being sent, and the queue
// moves on.
if (_uploadhead().Get((Object)("target"))!= null) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,_uploadhead().Get((Object)("target")),"Retrofit_onError",(Object)(_error),(Object)(_code));
 };
_uploads.RemoveAt((int) (0));
if (_uploads.getSize()>0) { 
_uploadnext();
 };
return "";
}
}
