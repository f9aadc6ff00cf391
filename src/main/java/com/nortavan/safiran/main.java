/*
 * Hosts the app's main screen and forwards each Android lifecycle, key, menu and permission
 * callback into a process-wide BA dispatcher, which raises events such as activity_create,
 * activity_resume and activity_keypress that run the underscore-prefixed static handlers further
 * down. onCreate builds processBA once per process and installs a BALayout. It then polls until
 * that layout has a real width, and only then does afterFirstLayout create activityBA, run the
 * process and activity globals, and raise create and resume. The static fields mostCurrent,
 * processBA, dontPause and previousOne are shared by every instance and decide which instance is
 * live, so stale instances ignore late callbacks. The handlers draw screens into one root panel,
 * show MaterialDialogs, check GPS and location permission through resumable state machines, and
 * start share or store intents.
 */
package com.nortavan.safiran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import ariagp.sharedprefrences.AriaSharedPreferences;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that callbacks and static handlers act on: set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set. Static handlers reach every per-activity field
	 * through it, so they expect it to be non-null.
	 */
	public static main mostCurrent;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing; a later onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Stays true until the first activity_create of this process has been raised; it becomes the
     * FirstTime argument.
     */
    static boolean isFirst = true;
    BALayout layout;
    ActivityWrapper _activity;
	BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	public static BA processBA;
    /**
     * Guard so initializeProcessGlobals runs each module's process globals only once per process,
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Lazily cached answer to whether an activity_keyup handler exists; null means not yet looked
     * up.
     */
    private Boolean onKeyUpSubExist = null;
    /**
     * Same lazy cache for activity_keypress, filled on the first onKeyDown that gets past the
     * hook.
     */
    private Boolean onKeySubExist = null;
    /**
     * Reset to false on every onCreate; WaitForLayout sets it once the layout is measured, which
     * also stops any further polling.
     */
    static boolean afterFirstLayout;

	@Override
    @SuppressWarnings({"RedundantCast", "deprecation"})
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            mostCurrent = this;
        
		// processBA is static, so it is built only by the first onCreate in a process; on a
		// recreate the else branch finishes an older instance that paused without finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nortavan.safiran", "com.nortavan.safiran.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has built activityBA and calls
        // setActivityPaused(false).
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the old activityBA until afterFirstLayout stores a weak link to the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl goes to startFromActivity as well, and the 5 ms layout poll is posted here only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Re-posts itself every 5 ms while the layout width is still 0, then pins the layout to its
     * measured size and calls afterFirstLayout exactly once. It gives up if a run already finished
     * or if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured size into the layout params, so a layout measured at 1080 by
            // 1920 pixels keeps that fixed size from then on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * The order matters: activityBA must exist before the globals run, and the globals must run
     * before activity_create, because _activity_create uses _startapp, _ime and _menudrawer made
     * by _globals and _listpages, _sp and _accelerometer made by _process_globals.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortavan.safiran", "com.nortavan.safiran.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised once per process and CREATE on every creation, with the
        // activity objects, before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.safiran.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have moved focus to another instance; in that case resume is not
		// raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu by reflection so that items added during activity_create show
        // up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            } 
        }
    }
	/**
	 * Collects items, created on first use; they become real menu entries only in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);                                  
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation and skips the items below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, so an item named Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // Only an item with this exact id raises activity_actionbarhomeclick; any other id goes to
     // the default handling.
     if (item.getItemId() == 16908332) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 protected void onStart() {
     super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Looked up on every focus change rather than cached like the key handlers.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item's title as sender, and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handed to StartService, CallSubDelayed and the drawer so they can address this
     * activity.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order: hook, then the cached activity_keypress check. The back key on API 18 and up is
        // consumed at once and handled later through a posted HandleKeyDelayed; other keys are
        // handled synchronously and fall to super when the handler returns False.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress; a True or null result consumes the key, while a False
	 * result for back finishes the activity. In the posted case the return value is ignored, but
	 * finish still happens.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result is treated the same as True, so the key is consumed.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    @Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Mirrors onKeyDown without the deferred back-key path; the key is consumed on a True or
        // null result from activity_keyup.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it and not the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early before afterFirstLayout has run, and for stale instances, so neither can
        // pause processBA or clear mostCurrent.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The activity_pause argument is whether the activity is finishing, the same value logged
        // as UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the link whichever instance it points to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // On the first resume activityBA is still null, so resume is raised by afterFirstLayout
        // instead of a ResumeMessage.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // processBA gets the full result first; the hook receives only the request and result
         // codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
/**
 * Raises the globals event, which runs _globals to create the per-activity objects.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult per permission, with a grant value of 0 passed as true;
    // the permission and grant arrays are read at the same index.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * True exactly when an instance is current, meaning created or resumed and not yet paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

/**
 * Posted from onResume and holding the activity only weakly. It raises activity_resume only if
 * that same instance is still current when it runs, so a pause or a newer instance in between
 * cancels it.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    
    }
    public void run() {
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        if (mostCurrent != null)
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}

/**
 * Set to cafe in _process_globals; _nazar and _otherapps open store links only for cafe or myket
 * and do nothing for any other value.
 */
public static String _market = "";
/**
 * Cleared together with the root panel when _restartapp rebuilds the home screen.
 */
public static List _listpages;
public static AriaSharedPreferences _sp;
public static RuntimePermissions _rp;
public static boolean _showmessage;
public static boolean _sendlocation;
public static boolean _shownamewriter;
public static Phone.PhoneSensors _accelerometer;
/**
 * Last raw accelerometer reading; empty until the first sensor event.
 */
public static float[] _accvalues;
/**
 * Starts at 0, which matches no orientation code, so the first recognized orientation is always
 * logged.
 */
public static int _lastorientation;
/**
 * Set when the user is sent to location settings; the next _activity_resume re-runs the GPS check
 * and clears it.
 */
public static boolean _ongps;
public Common __c = null;
/**
 * Root panel that fills the activity; the splash and home screens are built inside it.
 */
public PanelWrapper _startapp = null;
public splash _actsplash = null;
public drawer _menudrawer = null;
public IME _ime = null;
public home _acthome = null;
public dateutils _dateutils = null;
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
public uploadpost _uploadpost = null;
public user _user = null;

/**
 * The flag is set before the calls, so a failure or re-entry does not repeat them. Checked
 * exceptions from any module are rethrown as RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
mysubs._process_globals();
manageactivitys._process_globals();
theme._process_globals();
api._process_globals();
socketchat._process_globals();
starter._process_globals();
chatutils._process_globals();
datafilter._process_globals();
db._process_globals();
firebasemessaging._process_globals();
mediavoice._process_globals();
select_file._process_globals();
tracker._process_globals();
updatepost._process_globals();
uploadpost._process_globals();
user._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The y axis is tested first, then x on both sides, with a threshold of 7. Readings of (8, 8, 0)
 * give 8 because y wins, and (-8, 2, 5) gives 6. A reading such as (0, 2, 9) matches nothing and
 * keeps the last orientation.
 */
public static String  _accelerometer_sensorchanged(float[] _values) throws Exception{
float _x = 0f;
float _y = 0f;
float _z = 0f;
int _orientation = 0;
_accvalues = _values;
_x = _values[(int) (0)];
_y = _values[(int) (1)];
_z = _values[(int) (2)];
_orientation = _lastorientation;
// 8 = portrait, 4 = landscape left, 6 = landscape right
if (_y>7) { 
_orientation = (int) (8);
 }else 
{ if (_x>7) { 
_orientation = (int) (4);
 }else 
{ if (_x<-7) { 
_orientation = (int) (6);
 }}}
;
// Logs and stores only on a change, so a run of identical readings logs once.
if (_orientation!=_lastorientation) { 
switch (_orientation) {
case 4: {
anywheresoftware.b4a.keywords.Common.LogImpl("01638430","Orientation Landscape Left",-256);
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.LogImpl("01638431","Orientation Landscape Right",-256);
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.LogImpl("01638432","Orientation Portrait",-256);
 break; }
}
;
_lastorientation = _orientation;
 };
return "";
}
/**
 * Sets up the screen in order: locale conversion, keyboard height events, HH:mm and yyyy/MM/dd
 * formats, page list, preferences, then the full-size root panel in the theme background color.
 * After that it starts the starter and firebasemessaging services and shows the splash in the
 * panel before creating the drawer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._mysubs._convertlocatetoen(mostCurrent.activityBA);
mostCurrent._ime.Initialize("IME");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
DateTime.setTimeFormat("HH:mm");
DateTime.setDateFormat("yyyy/MM/dd");
_listpages.Initialize();
_showmessage = anywheresoftware.b4a.keywords.Common.False;
_sp.Initialize("SP");
mostCurrent._startapp.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._startapp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._startapp.setColor(mostCurrent._theme._backgroundcolor(mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.StartService(processBA,starter.getObject());
anywheresoftware.b4a.keywords.Common.StartService(processBA,firebasemessaging.getObject());
mostCurrent._actsplash._initialize(mostCurrent.activityBA,mostCurrent._startapp);
mostCurrent._actsplash._showvisible();
mostCurrent._menudrawer._initialize(mostCurrent.activityBA,"MenuDrawer",main.getObject());
// The sensor object is process-wide, so it is initialized only on the first creation; listening is
// started in _activity_resume and stopped in _activity_pause.
if (_firsttime) { 
_accelerometer.Initialize(anywheresoftware.b4a.phone.Phone.PhoneSensors.TYPE_ACCELEROMETER);};
return "";
}
/**
 * Back always returns True, either closing an open drawer or passing to manageactivitys, so
 * HandleKeyDelayed never finishes the activity itself. Other keys return False and reach the
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._menudrawer._isopen()) { 
mostCurrent._menudrawer._closemenu();
 }else {
mostCurrent._manageactivitys._pressback(mostCurrent.activityBA);
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._manageactivitys._callpause(mostCurrent.activityBA);
// Pairs with StartListening in _activity_resume so sensor events stop while paused.
_accelerometer.StopListening(processBA);
return "";
}
/**
 * Runs once for each permission result. It is a separate path from the WaitFor in
 * _checkandrequest_permissions, which also wakes on this event.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
ResumableSub_Activity_PermissionResult rsub = new ResumableSub_Activity_PermissionResult(null,_permission,_result);
rsub.resume(processBA, null);
}
/**
 * Handles only fine location; any other permission goes straight to the end state. If it was
 * denied, a non-cancelable themed dialog offers the app settings screen and the sub ends after it.
 * If it was granted, the tracker service starts and starter's getLocation is called delayed.
 */
public static class ResumableSub_Activity_PermissionResult extends BA.ResumableSub {
public ResumableSub_Activity_PermissionResult(main parent,String _permission,boolean _result) {
this.parent = parent;
this._permission = _permission;
this._result = _result;
}
main parent;
String _permission;
boolean _result;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 20;
// switchObjectToInt gives 0 on a match and -1 otherwise, so a non-matching permission leaves the
// state at 20 and the sub ends.
switch (BA.switchObjectToInt(_permission,main._rp.PERMISSION_ACCESS_FINE_LOCATION)) {
case 0: {
this.state = 3;
;
 break; }
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(mostCurrent.activityBA,"login");
_builder.Content(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"send-gps-post")));
_builder.Typeface(mostCurrent._theme._getfontmain(mostCurrent.activityBA).getObject(),mostCurrent._theme._getfontmain(mostCurrent.activityBA).getObject());
_builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 7:
this.state = 14;
if (mostCurrent._theme._modetheme(mostCurrent.activityBA)==1) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 14;
_builder.Theme(_builder.THEME_LIGHT);
 if (true) break;

case 11:
this.state = 14;
_builder.Theme(_builder.THEME_DARK);
 if (true) break;

case 14:
this.state = 15;
_builder.PositiveText(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"cancel")));
_builder.NegativeText(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"access")));
_builder.Show();
// WaitFor suspends the sub; state 21 is set so the next resume continues with result holding the
// dialog and the pressed action for the login prefix set in Initialize.
anywheresoftware.b4a.keywords.Common.WaitFor("login_buttonpressed", processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 15;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 15:
this.state = 18;
// Only the negative button, labelled with the access string, leads to the settings intent; the
// positive one just ends.
switch (BA.switchObjectToInt(_action,_builder.ACTION_NEGATIVE)) {
case 0: {
this.state = 17;
;
 break; }
}
if (true) break;

case 17:
this.state = 18;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the system details screen for this package, where the user can grant the permission by
// hand.
_intent.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS",BA.ObjectToString("package:"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_intent.getObject());
 if (true) break;

// Returns here without going on to the tracker start, so a denial never starts location tracking.
case 18:
this.state = 19;
return;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.StartService(processBA,tracker.getObject());
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(starter.getObject()),"getLocation");
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Resumes the current page, re-runs the GPS check once if the user was sent to location settings,
 * and starts socketchat on every resume. Then it restarts accelerometer events under the
 * Accelerometer prefix.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._manageactivitys._callresume(mostCurrent.activityBA);
if (_ongps==anywheresoftware.b4a.keywords.Common.True) { 
_getpermissiongps();
_ongps = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.StartService(processBA,socketchat.getObject());
_accelerometer.StartListening(processBA,"Accelerometer");
return "";
}
/**
 * Returns a wrapper that callers can wait on. Its value is the result carried by the next
 * activity_permissionresult event, and _permission is replaced by that event's permission name.
 */
public static Common.ResumableSubWrapper  _checkandrequest_permissions(String _permission) throws Exception{
ResumableSub_checkAndRequest_Permissions rsub = new ResumableSub_checkAndRequest_Permissions(null,_permission);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_checkAndRequest_Permissions extends BA.ResumableSub {
public ResumableSub_checkAndRequest_Permissions(main parent,String _permission) {
this.parent = parent;
this._permission = _permission;
}
main parent;
String _permission;
boolean _presult = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
main._rp.CheckAndRequest(processBA,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
return;

case 1:
this.state = -1;
_permission = (String) result[0];
// The boolean comes from onRequestPermissionsResult, where a grant value of 0 becomes true.
_presult = (Boolean) result[1];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_presult);
return;
}
        }
    }
}
public static String  _exit_application() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Three cases, tested in order: GPS off shows a dialog offering location settings, and its
 * positive button sets _ongps so the check repeats on resume. GPS on without fine location shows
 * the per-gps message and then requests the permission, whose answer arrives in
 * _activity_permissionresult. With both in place, the tracker is restarted and a location fetch is
 * queued.
 */
public static void  _getpermissiongps() throws Exception{
ResumableSub_getPermissionGPS rsub = new ResumableSub_getPermissionGPS(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_getPermissionGPS extends BA.ResumableSub {
public ResumableSub_getPermissionGPS(main parent) {
this.parent = parent;
}
main parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 20;
if (mostCurrent._starter._gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else 
{ if (_rp.Check(_rp.PERMISSION_ACCESS_FINE_LOCATION)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 17;
}else {
this.state = 19;
}}
if (true) break;

case 3:
this.state = 4;
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(mostCurrent.activityBA,"DialogDone");
_builder.Content(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"gps-on")));
_builder.Typeface(mostCurrent._theme._getfontmain(mostCurrent.activityBA).getObject(),mostCurrent._theme._getfontmain(mostCurrent.activityBA).getObject());
_builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 4:
this.state = 11;
if (mostCurrent._theme._modetheme(mostCurrent.activityBA)==1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 11;
_builder.Theme(_builder.THEME_LIGHT);
 if (true) break;

case 8:
this.state = 11;
_builder.Theme(_builder.THEME_DARK);
 if (true) break;

case 11:
this.state = 12;
_builder.PositiveText(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"go-gps-on")));
_builder.NegativeText(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"close")));
_builder.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("dialogdone_buttonpressed", processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 12;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 12:
this.state = 15;
switch (BA.switchObjectToInt(_action,_builder.ACTION_POSITIVE)) {
case 0: {
this.state = 14;
;
 break; }
}
if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._starter._gps1.getLocationSettingsIntent()));
_ongps = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 15:
this.state = 20;
;
 if (true) break;

case 17:
this.state = 20;
_showmessagebox("per-gps");
// Waits for the close button of the message box from _showmessagebox, whose event prefix is mdb,
// before asking for the permission.
anywheresoftware.b4a.keywords.Common.WaitFor("mdb_buttonpressed", processBA, this, null);
this.state = 22;
return;
case 22:
this.state = 20;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
_rp.CheckAndRequest(processBA,_rp.PERMISSION_ACCESS_FINE_LOCATION);
 if (true) break;

case 19:
this.state = 20;
// Stopping before starting makes an already running tracker service start over.
anywheresoftware.b4a.keywords.Common.StopService(processBA,tracker.getObject());
anywheresoftware.b4a.keywords.Common.StartService(processBA,tracker.getObject());
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(starter.getObject()),"getLocation");
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Runs on every activity creation through the globals event, replacing the per-activity objects so
 * none survive from a previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._startapp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._actsplash = new com.nortavan.safiran.splash();
mostCurrent._menudrawer = new com.nortavan.safiran.drawer();
_ongps = false;
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._acthome = new com.nortavan.safiran.home();
return "";
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
mostCurrent._manageactivitys._heightchanged(mostCurrent.activityBA,_newheight,_oldheight);
return "";
}
/**
 * Replaces the label's text with the result of _vv3, called on the same view and its current text.
 */
public static String  _justify(anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
ir.TeamEight.Justify.teameightjustify _c3 = null;
_c3 = new ir.TeamEight.Justify.teameightjustify();
_c3._initialize(processBA);
_lb.setText(BA.ObjectToCharSequence(_c3._vv3((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb.getObject()),_lb.getText(),anywheresoftware.b4a.keywords.Common.False,(float) (0.75),anywheresoftware.b4a.keywords.Common.True)));
return "";
}
// mediavoice's player raises its end on this activity's process BA; mediavoice hands it to its target.
public static String  _media_complete() throws Exception{
mediavoice._media_complete(processBA);
return "";
}
/**
 * ChangeLanguage opens the language dialog and Share runs _sharesoft. call opens the
 * link-<language> entry of the internal call map in a custom tab, for example link-fa, and does
 * nothing when that file is missing. Any other item goes to manageactivitys.
 */
public static String  _menudrawer_itemclick(String _item) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
smm.customtabs.CustomTabs _ctf = null;
if ((_item).equals("ChangeLanguage")) { 
_selectlanguage();
 }else if((_item).equals("call")) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"call"))) { 
 }else {
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"call");
_ctf = new smm.customtabs.CustomTabs();
_ctf.Initialize(mostCurrent.activityBA,"");
_ctf.chromeCustomTab(BA.ObjectToString(_data.Get((Object)("link-"+mostCurrent._theme._getlanguage(mostCurrent.activityBA)))));
;
 }
 }else if((_item).equals("Share")) { 
_sharesoft();
 }else {
mostCurrent._manageactivitys._pressitemmenu(mostCurrent.activityBA,_item);
 };
return "";
}
/**
 * cafe sends an EDIT intent with a details URI and myket a VIEW intent with a comment URI, both
 * carrying this package name.
 */
public static String  _nazar() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
if ((_market).equals("cafe")) { 
_i.Initialize("android.intent.action.EDIT","bazaar://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 }else if((_market).equals("myket")) { 
_i.Initialize("android.intent.action.VIEW","myket://comment?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 };
return "";
}
public static String  _openmenu() throws Exception{
mostCurrent._menudrawer._openmenu();
return "";
}
/**
 * cafe opens a collection URI with a VIEW intent, while myket goes through mysubs' browser helper
 * with a developer URI built from the package name.
 */
public static String  _otherapps() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
if ((_market).equals("cafe")) { 
_i.Initialize("android.intent.action.VIEW","bazaar://collection?slug=by_author&aid=000000000000");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 }else if((_market).equals("myket")) { 
mostCurrent._mysubs._openbrowser(mostCurrent.activityBA,"myket://developer/"+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 };
return "";
}
/**
 * Runs once per process from initializeProcessGlobals and fixes _market and the shared helpers
 * before any activity handler runs.
 */
public static String  _process_globals() throws Exception{
_market = "cafe";
_accvalues = new float[(int) (0)];
_lastorientation = 0;
_listpages = new List();
_sp = new AriaSharedPreferences();
_rp = new RuntimePermissions();
_showmessage = false;
_sendlocation = false;
_shownamewriter = false;
_accelerometer = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
return "";
}
public static String  _reserdrawer() throws Exception{
mostCurrent._menudrawer._reset();
return "";
}
/**
 * Clears the root panel and page list, then sleeps 0 ms so queued messages are handled before the
 * home screen is built into the emptied panel.
 */
public static void  _restartapp() throws Exception{
ResumableSub_RestartApp rsub = new ResumableSub_RestartApp(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_RestartApp extends BA.ResumableSub {
public ResumableSub_RestartApp(main parent) {
this.parent = parent;
}
main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._startapp.RemoveAllViews();
_listpages.Clear();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
return;

case 1:
this.state = -1;
mostCurrent._acthome._initialize(mostCurrent.activityBA,mostCurrent._startapp);
mostCurrent._acthome._showvisible();
if (true) break;

            }
        }
    }
}
public static void  _selectlanguage() throws Exception{
ResumableSub_selectLanguage rsub = new ResumableSub_selectLanguage(null);
rsub.resume(processBA, null);
}
/**
 * Builds a single-choice dialog with two items, preselecting item 0 when the current language is
 * fa and item 1 when it is ar. The chosen text is matched against three strings that save fa, ku
 * or ar respectively, and the app restarts when an item was picked.
 */
public static class ResumableSub_selectLanguage extends BA.ResumableSub {
public ResumableSub_selectLanguage(main parent) {
this.parent = parent;
}
main parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _bo = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
int _position = 0;
String _text = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bo = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_bo.Initialize(mostCurrent.activityBA,"DialogLanguag");
_bo.Title(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"select-language")));
_bo.Typeface(mostCurrent._theme._getfontmain(mostCurrent.activityBA).getObject(),mostCurrent._theme._getfontmain(mostCurrent.activityBA).getObject());
_bo.Items((java.lang.CharSequence[]) new String[]{"\u0641\u0627\u0631\u0633\u06cc","\u0639\u0631\u0628\u064a"});
if (true) break;

case 1:
this.state = 6;
if (mostCurrent._theme._getlanguage(mostCurrent.activityBA).equals("fa")) { 
this.state = 3;
}else 
{ if (mostCurrent._theme._getlanguage(mostCurrent.activityBA).equals("ar")) { 
this.state = 5;
}}
if (true) break;

case 3:
this.state = 6;
_bo.ItemsCallbackSingleChoice((int) (0));
 if (true) break;

case 5:
this.state = 6;
_bo.ItemsCallbackSingleChoice((int) (1));
 if (true) break;

case 6:
this.state = 7;
_bo.PositiveText(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"ok")));
_bo.ItemsGravity(_bo.GRAVITY_END);
if (true) break;

case 7:
this.state = 12;
if (mostCurrent._theme._modetheme(mostCurrent.activityBA)==1) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_bo.Theme(_bo.THEME_LIGHT);
_bo.ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 if (true) break;

case 11:
this.state = 12;
_bo.Theme(_bo.THEME_DARK);
_bo.ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 12:
this.state = 13;
_bo.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("dialoglanguag_singlechoiceitemselected", processBA, this, null);
this.state = 24;
return;
case 24:
this.state = 13;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_position = (Integer) result[1];
_text = (String) result[2];
;
if (true) break;

case 13:
this.state = 20;
// Index 0, 1 or 2 leads to the state that saves fa, ku or ar; text that matches none gives -1, and
// nothing is saved.
switch (BA.switchObjectToInt(_text,"\u0641\u0627\u0631\u0633\u06cc","\u06a9\u0631\u062f\u06cc","\u0639\u0631\u0628\u064a")) {
case 0: {
this.state = 15;
;
 break; }
case 1: {
this.state = 17;
;
 break; }
case 2: {
this.state = 19;
;
 break; }
}
if (true) break;

case 15:
this.state = 20;
main._sp.SaveString("language","fa");
 if (true) break;

case 17:
this.state = 20;
main._sp.SaveString("language","ku");
 if (true) break;

case 19:
this.state = 20;
main._sp.SaveString("language","ar");
 if (true) break;

case 20:
this.state = 23;
// A position of -1 means nothing was chosen, so only a real choice rebuilds the app in the new
// language.
if (_position>-1) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_restartapp();
 if (true) break;

case 23:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Scrolling to the inner panel's width places the view at its far right end.
 */
public static String  _setsv_right(anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _sv1) throws Exception{
_sv1.setScrollPosition(_sv1.getPanel().getWidth());
return "";
}
/**
 * Sends the file as a stream through a chooser with the title as text; the file URI comes from
 * starter's provider.
 */
public static String  _sharefile(String _path,String _title) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("*/*");
_i.PutExtra(_i.EXTRA_TEXT,(Object)(_title));
_i.SetType("application/pdf");
_i.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._starter._provider._getfileuri(_path)));
_i.WrapAsIntentChooser("Select");
_i.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * Same send flow as _sharefile, but declared as an image.
 */
public static String  _shareimage(String _path,String _title) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("*/*");
_i.PutExtra(_i.EXTRA_TEXT,(Object)(_title));
_i.SetType("image/*");
_i.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._starter._provider._getfileuri(_path)));
_i.WrapAsIntentChooser("Select");
_i.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * Copies share.jpg from the assets into the shared folder as SharePic.jpg on first use, then sends
 * it with a fixed invitation text. The stored link-app value is appended to that text, or nothing
 * when the preference is unset.
 */
public static String  _sharesoft() throws Exception{
String _path = "";
String _apk = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_path = mostCurrent._starter._shared();
_apk = _sp.GetString("link-app","");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,"SharePic.jpg")) { 
 }else {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share.jpg",_path,"SharePic.jpg");
 };
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("*/*");
_i.PutExtra(_i.EXTRA_TEXT,(Object)(" \u0634\u0645\u0627 \u0628\u0647 \u0633\u0641\u06cc\u0631\u0627\u0646 \u0631\u0633\u0627\u0646\u0647 \u0627\u0631\u0628\u0639\u06cc\u0646 \u062f\u0639\u0648\u062a \u0634\u062f\u0647\u200c\u0627\u06cc\u062f\n"+_apk));
_i.SetType("image/*");
_i.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._starter._provider._getfileuri("SharePic.jpg")));
_i.WrapAsIntentChooser("Select");
_i.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * Same send flow as _sharefile, declared as audio.
 */
public static String  _sharesound(String _path,String _title) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("*/*");
_i.PutExtra(_i.EXTRA_TEXT,(Object)(_title));
_i.SetType("audio/*");
_i.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._starter._provider._getfileuri(_path)));
_i.WrapAsIntentChooser("Select");
_i.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * Same send flow as _sharefile, declared as video.
 */
public static String  _sharevideo(String _path,String _title) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("*/*");
_i.PutExtra(_i.EXTRA_TEXT,(Object)(_title));
_i.SetType("video/*");
_i.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._starter._provider._getfileuri(_path)));
_i.WrapAsIntentChooser("Select");
_i.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * The text is the theme string for _key. The dialog cannot be dismissed by touch or back, only by
 * its close button, which raises mdb_buttonpressed as awaited in _getpermissiongps.
 */
public static String  _showmessagebox(String _key) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _bo = null;
_bo = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_bo.Initialize(mostCurrent.activityBA,"mdb");
_bo.Content(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,_key)));
_bo.Typeface(mostCurrent._theme._getfontmain(mostCurrent.activityBA).getObject(),mostCurrent._theme._getfontmain(mostCurrent.activityBA).getObject());
_bo.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_bo.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._theme._modetheme(mostCurrent.activityBA)==1) { 
_bo.Theme(_bo.THEME_LIGHT);
 }else {
_bo.Theme(_bo.THEME_DARK);
 };
_bo.PositiveText(BA.ObjectToCharSequence(mostCurrent._theme._getstring(mostCurrent.activityBA,"close")));
_bo.Show();
return "";
}
public static String  _updatenames() throws Exception{
// When the home screen exists, both of its profile-name updates run; otherwise the whole screen is
// rebuilt.
try { if (mostCurrent._acthome.IsInitialized()) { 
mostCurrent._acthome._updatenameprofile();
mostCurrent._acthome._update_name_profile();
 }else {
_restartapp();
 };
 } 
       catch (Exception e) {
			// The exception is stored so LastException can log it; it is not rethrown.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("01507338",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * These empty subs carry the event names the resumable subs wait for with WaitFor: dialogdone,
 * dialoglanguag, login and mdb.
 */
public static void  _dialogdone_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _dialoglanguag_singlechoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _position,String _text) throws Exception{
}
public static void  _login_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mdb_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
}
