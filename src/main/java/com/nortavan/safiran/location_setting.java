/*
 * Builds a hidden full-screen settings page inside a host panel and manages a live-location switch
 * and a location-permission row on it. _initialize must run first: it creates the BA context, lays
 * out the header, the scroll view and the rows, and starts _check. _check asks main for the
 * fine-location permission and, when the answer arrives, rewrites the permission row from the
 * result and the GPS state. _item_click routes taps by view tag, and _livelocation_checkedchange
 * stores the switch state through user and starts or stops the tracker service.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class location_setting extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled only by the first instance that initializes, so later
     * instances reuse the same sub lookup table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created once per instance, so a repeated call only reruns class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.location_setting");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, and otherwise it is raised as an
        // event, so the fields are reset either way.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.location_setting.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // This class handles no sub here: it only records the sender and reports SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _act = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
	public String _pagename = "";
	public anywheresoftware.b4a.objects.PanelWrapper _header = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
	public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _toggle = null;
	public boolean _start = false;
	public com.nortavan.safiran.mysubs._itemlistrowobject _itempermissionloc = null;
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
	public com.nortavan.safiran.updatepost _updatepost = null;
	public com.nortavan.safiran.uploadpost _uploadpost = null;
	public com.nortavan.safiran.user _user = null;
	/**
	 * Empty target that has the same name as the "activity_permissionresult" event
	 * ResumableSub_Resume waits for.
	 */
	public void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public String  _back_click() throws Exception{
_closevisible();
return "";
}
public void  _check() throws Exception{
// resume returns as soon as the sub reaches its WaitFor, so _check hands control back to
// _initialize before the permission result exists.
ResumableSub_check rsub = new ResumableSub_check(this);
rsub.resume(ba, null);
}
// Requests the location permission and updates the permission row according to the result and GPS state.
public static class ResumableSub_check extends BA.ResumableSub {
public ResumableSub_check(com.nortavan.safiran.location_setting parent) {
this.parent = parent;
}
com.nortavan.safiran.location_setting parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sets state 13 before returning, so the "complete" event re-enters at case 13 with the result in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(parent._main.getObject()),"checkAndRequest_Permissions",(Object)("android.permission.ACCESS_FINE_LOCATION")));
this.state = 13;
return;
case 13:
this.state = 1;
_result = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("044171267",BA.ObjectToString(_result),0);
 if (true) break;

case 1:
this.state = 12;
// Granted goes through 3 and 4 to 6 or 8, and denied goes to 11; both end at 12, which sets state
// -1 and finishes.
if (_result) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
parent._itempermissionloc.title.setText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"access_permission")));
 if (true) break;

case 4:
this.state = 9;
// With permission granted, a GPS that is off gives the "gps-on" text, which _item_click later
// treats as a request to open location settings.
if (parent._starter._gps1.getGPSEnabled()==parent.__c.False) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._itempermissionloc.Descriptipn.setText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"gps-on")));
 if (true) break;

case 8:
this.state = 9;
parent._itempermissionloc.Descriptipn.setText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"gps_actived")));
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
// Puts back the same title and description _initialize starts with, so a tap on the row can rerun
// _check.
parent._itempermissionloc.title.setText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"disabled_permission")));
parent._itempermissionloc.Descriptipn.setText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"per-gps")));
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _class_globals() throws Exception{
// Gives every field a fresh object before _initialize replaces _act, _header, _toggle and
// _itempermissionloc with real views.
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "location_setting";
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_toggle = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
_start = false;
_itempermissionloc = new com.nortavan.safiran.mysubs._itemlistrowobject();
return "";
}
public String  _closedrawer() throws Exception{
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closed() throws Exception{
return "";
}
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
/**
 * Empty target for the "complete" event that ResumableSub_check waits for; the boolean it carries
 * reaches case 13 as result[0].
 */
public void  _complete(boolean _result) throws Exception{
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity) throws Exception{
innerInitialize(_ba);
_act = _activity;
// The panel's tag is set to this instance, and its events use the "PanelActivity" prefix.
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
_panelactivity.setTag(this);
// Starts hidden; _showdrawer or _showvisible reveal it through manageactivitys.
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_header = _mysubs._createheader(ba,_panelactivity,"location",anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sv.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The scroll view starts just below the header and fills the rest of the height; for example, a
// 2000 px screen with a 150 px header gives it 1850 px.
_panelactivity.AddView((android.view.View)(_sv.getObject()),(int) (0),_header.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_header.getHeight()));
_itempermissionloc.Initialize();
_mysubs._additemseprate(ba,_sv.getPanel(),_theme._getstring(ba,"live_location_settings"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"");
// The "livelocation" tag is what _item_click and the _livelocation_checkedchange event name rely
// on.
_toggle = _mysubs._additemtogglebtn(ba,_sv.getPanel(),_theme._getstring(ba,"live_location"),_theme._getstring(ba,"get_desc"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe0c8))),"livelocation");
_mysubs._additemseprate(ba,_sv.getPanel(),_theme._getstring(ba,"permission"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"");
// Replaces the object made at 180 with the row that additemlist returns. The "permission" tag
// routes taps on it in _item_click.
_itempermissionloc = _mysubs._additemlist(ba,_mysubs._create_variable_itemlist(ba,_sv.getPanel(),_theme._getstring(ba,"disabled_permission"),_theme._getstring(ba,"per-gps"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe32a))),"permission",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5d5)))));
_check();
// _start becomes true only here, so checked-change events that arrive while the page is still
// being built are ignored.
_start = anywheresoftware.b4a.keywords.Common.True;
// Because _start is already true, any checked-change raised by this call also goes through
// _livelocation_checkedchange.
_toggle.setChecked(_user._get_status_tracker(ba));
return "";
}
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _s = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
String _tag = "";
_s = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The sender view is read through a wrapper only to get its tag string, which chooses the branch.
_s.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l.setObject((android.view.View)(_s.getObject()));
_tag = BA.ObjectToString(_l.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("044040195",_tag,0);
if ((_tag).equals("livelocation")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_main.getObject()),"showMessageBox",(Object)("desc_livelocation_permission"));
 }else 
{ if ((_tag).equals("permission")) { 
// The row state is read back from its visible text by comparing it with the same theme strings
// _check writes. If permission is granted and GPS is active, neither test matches and a tap does
// nothing.
if ((_itempermissionloc.Descriptipn.getText()).equals(_theme._getstring(ba,"gps-on"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_starter._gps1.getLocationSettingsIntent()));
 }else if((_itempermissionloc.title.getText()).equals(_theme._getstring(ba,"disabled_permission"))) { 
_check();
 };
 }}
;
return "";
}
public String  _livelocation_checkedchange(boolean _checked) throws Exception{
// Before _initialize finishes, changes are dropped, so neither the stored status nor the tracker
// service is touched.
if (_start) { 
anywheresoftware.b4a.keywords.Common.LogImpl("044105730","livelocation"+BA.ObjectToString(_checked),0);
// Stores the new state before starting or stopping the service, so _get_status_tracker returns the
// new value on the next _initialize.
_user._set_status_tracker(ba,_checked);
if (_checked) { 
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(_tracker.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StopService(ba,(Object)(_tracker.getObject()));
 };
 };
return "";
}
public void  _resume() throws Exception{
ResumableSub_Resume rsub = new ResumableSub_Resume(this);
rsub.resume(ba, null);
}
// Requests the fine location permission and logs the result.
public static class ResumableSub_Resume extends BA.ResumableSub {
public ResumableSub_Resume(com.nortavan.safiran.location_setting parent) {
this.parent = parent;
}
com.nortavan.safiran.location_setting parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Requests the permission through main's _rp and then waits for "activity_permissionresult", whose
// arguments come back as result[0] (the permission) and result[1] (granted or not).
parent._main._rp.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("044367875",BA.ObjectToString(_result),0);
if (true) break;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
// _opened is an empty hook that both show methods call after the panel is opened.
_opened();
return "";
}
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
public String  _opened() throws Exception{
return "";
}
}
