/*
 * Builds a notification-settings page as a hidden, full-screen panel inside a host panel that the
 * caller passes to _initialize, which must run before any other method. _initialize lays out a
 * header, a scroll view and toggle rows, then loads the main toggle's state from user. The
 * checked-change handler writes that state back to user, but only once the _start flag is set. The
 * show and close methods pass the page panel to manageactivitys.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class nofit_settitng extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so every instance shares one map of sub names to methods, loaded by the first instance
 * to initialize.
 */
static private HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// The guard keeps a second call from replacing the BA context this instance already holds.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.nofit_settitng");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell (debug) mode class_globals is invoked by reflection with a null argument; otherwise it
// is raised as an event. Either way the field defaults are reset.
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", com.nortavan.safiran.nofit_settitng.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The host panel that is passed in; the page adds itself to it as a child.
 */
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
/**
 * The root of the page; every show, close and drawer call acts on this panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
/**
 * Set to "notif_setting" by _class_globals; the shown code does not read it.
 */
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * Replaced in _initialize by the widget that mysubs returns, so the instance made in
 * _class_globals is discarded.
 */
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _notif_toggle = null;
/**
 * Guard for _notif_checkedchange; it stays false until _initialize has built the rows.
 */
public boolean _start = false;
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
 * Back just hides the page through the same path as _closevisible.
 */
public String  _back_click() throws Exception{
_closevisible();
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 248;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 249;BA.debugLine="Private act As Panel 'ignore 'activity";
_act = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 250;BA.debugLine="Private PanelActivity As Panel 'ignore";
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 251;BA.debugLine="Private PageName As String 'ignore";
_pagename = "notif_setting";
 //BA.debugLineNum = 252;BA.debugLine="Private header As Panel 'ignore";
_header = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 253;BA.debugLine="Private sv As ScrollView";
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLineNum = 254;BA.debugLine="Private notif_toggle As ACSwitch";
_notif_toggle = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
 //BA.debugLineNum = 255;BA.debugLine="Private start As Boolean";
_start = false;
 //BA.debugLineNum = 256;BA.debugLine="End Sub";
return "";
}
public String  _closedrawer() throws Exception{
 //BA.debugLineNum = 279;BA.debugLine="Sub CloseDrawer";
 //BA.debugLineNum = 280;BA.debugLine="manageactivitys.CloseActivityDrawer(PanelActivi";
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
 //BA.debugLineNum = 281;BA.debugLine="End Sub";
return "";
}
public String  _closevisible() throws Exception{
 //BA.debugLineNum = 265;BA.debugLine="Sub CloseVisible";
 //BA.debugLineNum = 266;BA.debugLine="manageactivitys.CloseActivityVisible(PanelActivi";
_manageactivitys._closeactivityvisible(ba,_panelactivity);
 //BA.debugLineNum = 267;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _mainpage) throws Exception{
// Must run first: it creates ba, which every later call here passes to other modules.
innerInitialize(_ba);
 //BA.debugLineNum = 258;BA.debugLine="Public Sub Initialize (MainPage As Panel)";
 //BA.debugLineNum = 259;BA.debugLine="act = MainPage";
_act = _mainpage;
 //BA.debugLineNum = 260;BA.debugLine="PanelActivity.Initialize(\"PanelActivity\")";
_panelactivity.Initialize(ba,"PanelActivity");
 //BA.debugLineNum = 261;BA.debugLine="act.AddView(PanelActivity, 0, 0, 100%x, 100%y)";
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 262;BA.debugLine="PanelActivity.Color=theme.backgroundcolor";
_panelactivity.setColor(_theme._backgroundcolor(ba));
// Tagging the panel with this page object lets code that holds only the panel reach the page.
_panelactivity.setTag(this);
// Starts hidden; _showvisible or _showdrawer reveals it.
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The header is built first because the scroll view's top and height depend on its measured
// height.
_header = _mysubs._createheader(ba,_panelactivity,"notif",anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The scroll view's inner panel is given a full screen height.
_sv.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The scroll view sits under the header and fills the rest of the screen. For example, with 100%y
// = 1920 and a header of 150, it is placed at y = 150 with a height of 1770.
_panelactivity.AddView((android.view.View)(_sv.getObject()),(int) (0),_header.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_header.getHeight()));
// A section separator; Null is passed through ObjectToString as its second text.
_mysubs._additemseprate(ba,_sv.getPanel(),_theme._getstring(ba,"show_title_all_notif"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"");
// Only this toggle is kept in a field, because its state is loaded and saved below.
_notif_toggle = _mysubs._additemtogglebtn(ba,_sv.getPanel(),_theme._getstring(ba,"notif"),"",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59380))),"notif");
_mysubs._additemseprate(ba,_sv.getPanel(),_theme._getstring(ba,"personalization_of_notifications"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"");
// This row and the next are keyed "notifScreen" and "notifLED". Their widgets are not stored, so
// this class never reads them.
_mysubs._additemtogglebtn(ba,_sv.getPanel(),"\u0631\u0648\u0634\u0646 \u0634\u062f\u0646 \u0635\u0641\u062d\u0647","\u062f\u0631 \u0632\u0645\u0627\u0646 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0639\u0644\u0627\u0646 \u0635\u0641\u062d\u0647 \u0646\u0645\u0627\u06cc\u0634 \u0631\u0648\u0634\u0646 \u0634\u0648\u062f",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59380))),"notifScreen");
_mysubs._additemtogglebtn(ba,_sv.getPanel(),"\u0627\u0639\u0644\u0627\u0646 LED","\u062f\u0631 \u0632\u0645\u0627\u0646 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0639\u0644\u0627\u0646 \u0627\u0644 \u0627\u06cc \u062f\u06cc \u0631\u0648\u0634\u0646 \u0634\u0648\u062f",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59380))),"notifLED");
// _start is set before the initial setChecked. The guard in _notif_checkedchange is therefore
// already open when that call runs.
_start = anywheresoftware.b4a.keywords.Common.True;
_notif_toggle.setChecked(_user._get_status_notify(ba));
 //BA.debugLineNum = 263;BA.debugLine="End Sub";
return "";
}
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _p = null;
String _tag = "";
 //BA.debugLineNum = 504;BA.debugLine="Sub item_Click";
 //BA.debugLineNum = 505;BA.debugLine="Dim p As View";
_p = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLineNum = 506;BA.debugLine="p = Sender";
_p.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 //BA.debugLineNum = 507;BA.debugLine="Dim tag As String";
_tag = "";
 //BA.debugLineNum = 508;BA.debugLine="tag = p.Tag";
_tag = BA.ObjectToString(_p.getTag());
 //BA.debugLineNum = 511;BA.debugLine="End Sub";
return "";
}
/**
 * Saves the toggle's current Checked value rather than the parameter, and only after _initialize
 * has set _start.
 */
public String  _notif_checkedchange(boolean _checked) throws Exception{
 //BA.debugLineNum = 512;BA.debugLine="Private Sub notif_CheckedChange(Checked As Boolea";
 //BA.debugLineNum = 513;BA.debugLine="If start = True Then";
if (_start==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 514;BA.debugLine="Log(\"notif\" & Checked)";
anywheresoftware.b4a.keywords.Common.LogImpl("051773442","notif"+BA.ObjectToString(_checked),0);
 //BA.debugLineNum = 515;BA.debugLine="user.setstatus_notify(notif_toggle.Checked)";
_user._setstatus_notify(ba,_notif_toggle.getChecked());
 };
 //BA.debugLineNum = 517;BA.debugLine="End Sub";
return "";
}
/**
 * Opens the page as a drawer, then runs the Opened hook, which is empty here.
 */
public String  _showdrawer() throws Exception{
 //BA.debugLineNum = 282;BA.debugLine="Sub ShowDrawer";
 //BA.debugLineNum = 283;BA.debugLine="manageactivitys.OpenActivityDrawer(PanelActivity";
_manageactivitys._openactivitydrawer(ba,_panelactivity);
 //BA.debugLineNum = 284;BA.debugLine="Opened";
_opened();
 //BA.debugLineNum = 285;BA.debugLine="End Sub";
return "";
}
/**
 * Same as _showdrawer, but uses manageactivitys' visibility-based open.
 */
public String  _showvisible() throws Exception{
 //BA.debugLineNum = 269;BA.debugLine="Sub ShowVisible";
 //BA.debugLineNum = 270;BA.debugLine="manageactivitys.OpenActivityVisible(PanelActivit";
_manageactivitys._openactivityvisible(ba,_panelactivity);
 //BA.debugLineNum = 271;BA.debugLine="Opened";
_opened();
 //BA.debugLineNum = 272;BA.debugLine="End Sub";
return "";
}
/**
 * Stores the sender for the runtime's Sender lookup and returns SubNotFound. Dispatch is then left
 * to the BA runtime's method lookup.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty hook, kept as a callable sub.
 */
public String  _closed() throws Exception{
 //BA.debugLineNum = 287;BA.debugLine="Sub Closed";
 //BA.debugLineNum = 288;BA.debugLine="End Sub";
return "";
}
public String  _opened() throws Exception{
 //BA.debugLineNum = 276;BA.debugLine="Sub Opened";
 //BA.debugLineNum = 277;BA.debugLine="End Sub";
return "";
}
/**
 * Empty; a resume event does nothing on this page.
 */
public String  _resume() throws Exception{
 //BA.debugLineNum = 274;BA.debugLine="End Sub";
return "";
}
}
