/*
 * Shows a full-screen overlay panel holding a toolbar, a Google map centred on the location held
 * by the starter module, and a return button. _initialize must run first. It builds the panel
 * hidden, so the overlay appears only through _showvisible or _showdrawer, which hand the panel to
 * manageactivitys and then call the empty _opened hook; _closevisible and _closedrawer do the same
 * and then call _closed. When the map fragment reports ready, a resumable sub moves the camera,
 * drops a marker, asks for fine-location permission and, once the result arrives, turns the
 * my-location layer on or off.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class showlocation extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance to initialize
     * fills it and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA context is created only on the first call, but class_globals is raised on every call,
     * so calling _initialize again resets every field built there. In shell mode the sub is
     * invoked by reflection instead of raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.showlocation");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", showlocation.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 
public Common __c = null;
/**
 * _act is the host panel passed to _initialize; _panelactivity is the overlay added to it, and
 * every open and close call acts on that overlay.
 */
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _toolbartitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapfragment1 = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public aghajari.retrofit.Retrofit _retrofit = null;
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
 * Creates fresh wrappers for the views and helpers; module references such as _theme and _starter
 * are not assigned here.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "showLocation";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbartitle = new anywheresoftware.b4a.objects.LabelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
_gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_retrofit = new aghajari.retrofit.Retrofit();
return "";
}
public String  _back_click() throws Exception{
// Disabling the label stops further Back clicks while the overlay closes; nothing here enables it
// again until _initialize builds a new label.
_back.setEnabled(__c.False);
_closevisible();
return "";
}
public String  _btndone_click() throws Exception{
_closevisible();
return "";
}
public String  _closedrawer() throws Exception{
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
_closed();
return "";
}
/**
 * Empty hook called after every close, as _opened is after every open.
 */
public String  _closed() throws Exception{
return "";
}
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
_closed();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity) throws Exception{
innerInitialize(_ba);
_act = _activity;
// The event prefix PanelActivity routes this panel's clicks to _panelactivity_click.
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelactivity.LoadLayout("showLoc",ba);
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The tag lets code that holds only the panel reach this instance.
_panelactivity.setTag(this);
// Starts hidden; only _showvisible or _showdrawer bring it into view, through manageactivitys.
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation((float) (__c.DipToCurrent(5)));
_glide.Initializer(ba).Default();
_toolbar.Initialize(ba,"");
// The toolbar is offset by -1dip and made 2dip wider than the screen, so it overhangs the panel by
// 1dip on the left, top and right; its height is 55dip.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),(int) (-__c.DipToCurrent(1)),(int) (-__c.DipToCurrent(1)),__c.PerXToCurrent((float) (100),ba)+__c.DipToCurrent(2),__c.DipToCurrent(55));
_toolbar.setColor(__c.Colors.Transparent);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),_theme._toolbarcolor(ba),(int) (0),__c.DipToCurrent(1),_theme._toolbarcolor(ba),(float) (0));
_toolbar.setElevation((float) (__c.DipToCurrent(3)));
_toolbartitle.Initialize(ba,"");
// The title starts two toolbar heights from the left, which leaves room for the back label, and
// ends 15dip short of the right edge. It reads the toolbar size just set by AddView: on a
// 360dip-wide screen the toolbar is 362 by 55dip, so the title is 237dip wide, starting at
// x=110dip.
_toolbar.AddView((android.view.View)(_toolbartitle.getObject()),_toolbar.getHeight()*2,(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-__c.DipToCurrent(15)),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_toolbartitle,_theme._getfontmainbold(ba),(float) (16),_theme._secendcolor(ba),__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"show_location")));
_back.Initialize(ba,"Back");
// The back label is a square, one toolbar height on each side, at the left end.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),(float) (0),__c.Colors.White,__c.Gravity.CENTER);
// material icon glyph for the back arrow
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(__c.Chr((int) (58820))),(float) (0.45));
anywheresoftware.b4a.objects.ButtonWrapper _btndone = new anywheresoftware.b4a.objects.ButtonWrapper();
_btndone.Initialize(ba,"btnDone");
// The return button sits 20dip in from each side and 5dip above the bottom, because its top is
// 100%y minus 55dip and its height is 50dip.
_panelactivity.AddView((android.view.View)(_btndone.getObject()),__c.DipToCurrent(20),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent(55)),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent(40),__c.DipToCurrent(50));
_mysubs._setoptionbutton(ba,_btndone,_theme._getfontmain(ba),(float) (15),__c.Colors.White,__c.Gravity.CENTER,__c.True,new int[]{0,0,0,0});
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btndone.getObject()))),_theme._secendcolor(ba),__c.DipToCurrent(8),__c.DipToCurrent(2),_theme._secendcolor(ba),__c.DipToCurrent(3));
_btndone.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"return_back")));
// Only shows a toast; the rest of setup continues either way.
if (_mapfragment1.IsGooglePlayServicesAvailable(ba)==__c.False) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("لطفا گوگل پلی را نصب کنید"),__c.True);
 };
_retrofit.Initialize3(ba);
return "";
}
/**
 * Each ready event starts a new state machine and runs it until it suspends for the permission
 * result.
 */
public void  _mapfragment1_ready() throws Exception{
ResumableSub_MapFragment1_Ready rsub = new ResumableSub_MapFragment1_Ready(this);
rsub.resume(ba, null);
}
/**
 * State machine for the ready handler. State 0 sets up the map and suspends, state 2 applies the
 * permission result, and state 1 sets -1, after which resume returns at once.
 */
public static class ResumableSub_MapFragment1_Ready extends BA.ResumableSub {
public ResumableSub_MapFragment1_Ready(com.nortavan.safiran.showlocation parent) {
this.parent = parent;
}
com.nortavan.safiran.showlocation parent;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _l = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

default: {
switch (state) {
case 0:
this.state = 1;
parent._gmap = parent._mapfragment1.GetMap();
_l = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// Centres on the starter module's stored location at zoom 15, so that location must be set before
// the map becomes ready.
_l.Initialize(parent._starter._l.getLatitude(),parent._starter._l.getLongitude(),(float) (15));
parent._gmap.MoveCamera(_l.getObject());
parent._gmap.AddMarker(parent._starter._l.getLatitude(),parent._starter._l.getLongitude(),"");
// The system prompt appears only if the permission is not yet granted; either way a permission
// result event follows.
parent._rp.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
// resumes in state 2 once the permission result arrives
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
this.state = 2;
return;
case 2:
this.state = 1;
// result holds the permission name and whether it was granted.
_permission = (String) result[0];
_result = (Boolean) result[1];
;
// The my-location layer follows the grant: on when granted, off when denied.
parent._gmap.setMyLocationEnabled(_result);
 if (true) break;

case 1:
this.state = -1;
;
if (true) break;
}
}
}
}
}
}
/**
 * Returning true marks the click as handled, so the map skips its default marker behaviour.
 */
public boolean  _mapfragment1_markerclick(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
return __c.True;
}
public String  _opened() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
public String  _resume() throws Exception{
return "";
}
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
public void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Stores the sender so Sender can read it, then reports every sub name as not found here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
