/*
 * Shows a full-screen map panel where the user picks a location, and on confirm saves that
 * location and a cropped map image. Initialize builds the panel inside a host panel and adds a
 * toolbar, a Back label and a confirm button; the panel starts hidden. MapFragment1_Ready centres
 * the camera, requests fine-location permission and, if granted, moves to the device position and
 * forwards it to tracker. btnDone_Click stores the map centre in starter.l, sets
 * main.SendLocation, and starts a snapshot. The snapshot callback writes map.png to the shared
 * folder and then closes the panel.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances are driven by event names: views created with an event prefix, the map fragment and
 * the snapshot callback route back to the underscore-prefixed subs below.
 */
public class maplocation extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one method table. The first instance fills it in
     * innerInitialize and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Must run before any other sub, because it creates the BA context and runs class_globals,
	 * which allocates every view wrapper field. It is called as the first step of _initialize.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        // The inherited ba field is created once per instance, so calling this again leaves the
        // existing context in place and only reruns class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.maplocation");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
        // event through ba. Either way it resets the fields to new wrappers.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", maplocation.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Host panel passed to Initialize; the map panel is added to it as a child.
 */
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
/**
 * Root view of this screen, sized to fill the host, loaded with the maps layout and opened and
 * closed through manageactivitys.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _toolbartitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapfragment1 = null;
/**
 * Starts as an empty wrapper. It only becomes usable once MapFragment1_Ready assigns GetMap, which
 * is why btnDone_Click tests IsInitialized first.
 */
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
/**
 * Used in MapFragment1_Ready to request the fine-location permission.
 */
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _locationimage = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public b4a.example.dateutils _dateutils = null;
public com.nortavan.safiran.main _main = null;
public com.nortavan.safiran.mysubs _mysubs = null;
public com.nortavan.safiran.manageactivitys _manageactivitys = null;
public com.nortavan.safiran.theme _theme = null;
public com.nortavan.safiran.api _api = null;
public com.nortavan.safiran.socketchat _socketchat = null;
/**
 * Holds the shared location l read and written here, and provider, whose shared folder receives
 * map.png.
 */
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
 * The body is empty. The permission result is consumed where MapFragment1_Ready waits for this
 * event name.
 */
public void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Disabling Back before closing means further taps are ignored while the panel closes.
 */
public String  _back_click() throws Exception{
 //BA.debugLineNum = 8519680;BA.debugLine="Private Sub Back_Click";
 //BA.debugLineNum = 8519681;BA.debugLine="Back.Enabled = False";
_back.setEnabled(__c.False);
 //BA.debugLineNum = 8519682;BA.debugLine="CloseVisible";
_closevisible();
 //BA.debugLineNum = 8519683;BA.debugLine="End Sub";
return "";
}
/**
 * Takes the location from the camera target, the point at the centre of the map, not from the
 * device position. Without an initialized map it only logs, leaving starter.l and
 * main.SendLocation unchanged.
 */
public String  _btndone_click() throws Exception{
 //BA.debugLineNum = 12582912;BA.debugLine="Private Sub btnDone_Click";
 //BA.debugLineNum = 12582913;BA.debugLine="If gmap.IsInitialized Then";
if (_gmap.IsInitialized()) { 
 //BA.debugLineNum = 12582915;BA.debugLine="starter.l.Latitude = gmap.CameraPosition.Target.Latitude";
_starter._l.setLatitude(_gmap.getCameraPosition().getTarget().getLatitude());
 //BA.debugLineNum = 12582916;BA.debugLine="starter.l.Longitude = gmap.CameraPosition.Target.Longitude";
_starter._l.setLongitude(_gmap.getCameraPosition().getTarget().getLongitude());
 //BA.debugLineNum = 12582917;BA.debugLine="main.SendLocation = True";
_main._sendlocation = __c.True;
 //BA.debugLineNum = 12582919;BA.debugLine="snapshot";
_snapshot();
// CloseVisible moved to snapshot_Event: closing resumes chat, which uploads map.png at once.
 //BA.debugLineNum = 12582922;BA.debugLine="Log(\"btnDone_Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("045416455","btnDone_Click",0);
 }else {
 //BA.debugLineNum = 12582924;BA.debugLine="Log(\"gmap not initiialized\")";
anywheresoftware.b4a.keywords.Common.LogImpl("045416457","gmap not initiialized",0);
 };
 //BA.debugLineNum = 12582926;BA.debugLine="End Sub";
return "";
}
/**
 * Gives every view field a fresh wrapper, so calling it again discards any views built earlier.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 8257536;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 8257537;BA.debugLine="Private act,panelactivity As Panel";
_act = new anywheresoftware.b4a.objects.PanelWrapper();
// Initialize later adds this panel to the host; the other wrappers here stay uninitialized until
// Initialize or the layout sets them.
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 8257538;BA.debugLine="Private pagename=\"Map\" As String";
_pagename = "Map";
 //BA.debugLineNum = 8257539;BA.debugLine="Private Toolbar As B4XView";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 8257540;BA.debugLine="Private ToolbarTitle,Back As Label";
_toolbartitle = new anywheresoftware.b4a.objects.LabelWrapper();
// Back is created with the event name Back in Initialize, which routes its clicks to _back_click.
_back = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 8257542;BA.debugLine="Private Glide As AmirGlide";
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
 //BA.debugLineNum = 8257543;BA.debugLine="Private MapFragment1 As MapFragment";
_mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
 //BA.debugLineNum = 8257544;BA.debugLine="Private gmap As GoogleMap";
_gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
 //BA.debugLineNum = 8257545;BA.debugLine="Private rp As RuntimePermissions";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
 //BA.debugLineNum = 8257546;BA.debugLine="Private LocationImage As ImageView";
_locationimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 8257547;BA.debugLine="Private retrofit As Retrofit";
_retrofit = new aghajari.retrofit.Retrofit();
 //BA.debugLineNum = 8257548;BA.debugLine="End Sub";
return "";
}
/**
 * Empty hook, called after both close paths (CloseDrawer and CloseVisible).
 */
public String  _closed() throws Exception{
return "";
}
/**
 * Closes the panel with manageactivitys' drawer variant; the geocode success handler uses this
 * path.
 */
public String  _closedrawer() throws Exception{
 //BA.debugLineNum = 9371648;BA.debugLine="Sub CloseDrawer";
 //BA.debugLineNum = 9371649;BA.debugLine="manageactivitys.CloseActivityDrawer(panelactivity)";
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
 //BA.debugLineNum = 9371650;BA.debugLine="Closed";
_closed();
 //BA.debugLineNum = 9371651;BA.debugLine="End Sub";
return "";
}
/**
 * Closes the panel with manageactivitys' visible variant; the Back label and the snapshot callback
 * use this path.
 */
public String  _closevisible() throws Exception{
 //BA.debugLineNum = 9961472;BA.debugLine="Sub CloseVisible";
 //BA.debugLineNum = 9961473;BA.debugLine="manageactivitys.CloseActivityVisible(panelactivity)";
_manageactivitys._closeactivityvisible(ba,_panelactivity);
 //BA.debugLineNum = 9961474;BA.debugLine="Closed";
_closed();
 //BA.debugLineNum = 9961475;BA.debugLine="End Sub";
return "";
}
/**
 * Errors from the geocode request are ignored, so the panel stays open.
 */
public String  _getgeocode_onerror(String _error,int _jobtag) throws Exception{
 //BA.debugLineNum = 12320768;BA.debugLine="Sub GetGeocode_OnError (Error As String,JobTag As Int)";
 //BA.debugLineNum = 12320769;BA.debugLine="End Sub";
return "";
}
/**
 * Parses the response body as one JSON object and logs each top-level key and value, then closes
 * the panel. Nested values are logged as whatever string form ObjectToString gives them.
 */
public String  _getgeocode_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _issue = null;
int _i = 0;
 //BA.debugLineNum = 12255232;BA.debugLine="Sub GetGeocode_OnNext (ResponseBody As AmirResponseB";
 //BA.debugLineNum = 12255234;BA.debugLine="Dim json As JSONParser";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLineNum = 12255235;BA.debugLine="json.Initialize(ResponseBody.GetString)";
_json.Initialize(_responsebody.getString());
 //BA.debugLineNum = 12255236;BA.debugLine="Dim issue As Map = json.NextObject";
_issue = new anywheresoftware.b4a.objects.collections.Map();
// The empty Map created just above is replaced by the parsed object.
_issue = _json.NextObject();
 //BA.debugLineNum = 12255237;BA.debugLine="For i=0 To issue.Size-1";
{
// The step is the constant 1, so only the ascending branch of the loop test ever applies.
final int step10 = 1;
// For an empty object the limit is -1, and the loop body never runs. With three keys the limit is
// 2, giving i = 0, 1, 2.
final int limit10 = (int) (_issue.getSize()-1);
// GetKeyAt and GetValueAt use the same index, so each log pair shows one key with its own value.
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
 //BA.debugLineNum = 12255239;BA.debugLine="Log(\"Key: \"&issue.GetKeyAt(i))";
anywheresoftware.b4a.keywords.Common.LogImpl("045285381","Key: "+BA.ObjectToString(_issue.GetKeyAt(_i)),0);
 //BA.debugLineNum = 12255240;BA.debugLine="Log(\"Value: \"&issue.GetValueAt(i))";
anywheresoftware.b4a.keywords.Common.LogImpl("045285382","Value: "+BA.ObjectToString(_issue.GetValueAt(_i)),0);
 }
};
 //BA.debugLineNum = 12255243;BA.debugLine="CloseDrawer";
_closedrawer();
 //BA.debugLineNum = 12255245;BA.debugLine="End Sub";
return "";
}
/**
 * Must be called once before the panel is shown. It builds the views under main_panal but leaves
 * the panel invisible, so a later ShowVisible or ShowDrawer is needed to display it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _main_panal) throws Exception{
// Local only. Its event name btnDone routes clicks to _btndone_click, so no field is needed to
// keep it.
anywheresoftware.b4a.objects.ButtonWrapper _btndone = null;
// Runs first so that class_globals has created the wrappers that the steps below initialize.
innerInitialize(_ba);
 //BA.debugLineNum = 8323072;BA.debugLine="Public Sub Initialize(main_panal As Panel)";
 //BA.debugLineNum = 8323073;BA.debugLine="act = main_panal";
_act = _main_panal;
 //BA.debugLineNum = 8323075;BA.debugLine="Log(\"MapLocation\")";
anywheresoftware.b4a.keywords.Common.LogImpl("044826627","MapLocation",Colors.Green);
 //BA.debugLineNum = 8323076;BA.debugLine="panelactivity.Initialize(\"PanelActivity\")";
_panelactivity.Initialize(ba,"PanelActivity");
 //BA.debugLineNum = 8323077;BA.debugLine="act.AddView(panelactivity,0,0,100%x,100%y)";
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 8323078;BA.debugLine="panelactivity.LoadLayout(\"maps\")";
_panelactivity.LoadLayout("maps",ba);
 //BA.debugLineNum = 8323079;BA.debugLine="panelactivity.Color=theme.BackGroundColor";
_panelactivity.setColor(_theme._backgroundcolor(ba));
 //BA.debugLineNum = 8323080;BA.debugLine="panelactivity.Tag=Me 'event activity";
_panelactivity.setTag(this);
 //BA.debugLineNum = 8323081;BA.debugLine="panelactivity.Visible=False";
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 8323082;BA.debugLine="panelactivity.Elevation=5dip";
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 //BA.debugLineNum = 8323083;BA.debugLine="Glide.Initializer(ba).Default";
_glide.Initializer(ba).Default();
 //BA.debugLineNum = 8323084;BA.debugLine="Toolbar.Initialize(\"\")";
_toolbar.Initialize(ba,"");
 //BA.debugLineNum = 8323085;BA.debugLine="panelactivity.AddView(Toolbar,-1dip,-1dip,100%x+2dip,55dip)";
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
 //BA.debugLineNum = 8323086;BA.debugLine="Toolbar.Color=Colors.Transparent";
_toolbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLineNum = 8323087;BA.debugLine="mysubs.SetColorDrawable(Toolbar,theme.ToolBarColor,0,1dip,theme.ToolBarColor,0)";
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),_theme._toolbarcolor(ba),0,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),0);
 //BA.debugLineNum = 8323088;BA.debugLine="Toolbar.Elevation=3dip";
_toolbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 //BA.debugLineNum = 8323089;BA.debugLine="ToolbarTitle.Initialize(\"\")";
_toolbartitle.Initialize(ba,"");
 //BA.debugLineNum = 8323090;BA.debugLine="Toolbar.AddView(ToolbarTitle,Toolbar.Height*2,0,Toolbar.Width-Toolbar.Height*2-15dip,Toolbar.Height)";
_toolbar.AddView((android.view.View)(_toolbartitle.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_toolbar.getHeight());
 //BA.debugLineNum = 8323091;BA.debugLine="mysubs.SetOptionLabel(ToolbarTitle,theme.GetFontMainBold,16,theme.secendcolor,Gravity.CENTER_VERTICAL+Gravity.RIGHT)";
_mysubs._setoptionlabel(ba,_toolbartitle,_theme._getfontmainbold(ba),(int) (16),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 //BA.debugLineNum = 8323092;BA.debugLine="ToolbarTitle.Text=theme.GetString(\"select_location\")";
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"select_location")));
 //BA.debugLineNum = 8323093;BA.debugLine="Back.Initialize(\"Back\")";
_back.Initialize(ba,"Back");
 //BA.debugLineNum = 8323094;BA.debugLine="Toolbar.AddView(Back,0,0,Toolbar.Height,Toolbar.Height)";
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
 //BA.debugLineNum = 8323095;BA.debugLine="mysubs.SetOptionLabel(Back,Typeface.MATERIALICONS,0,Colors.White,Gravity.CENTER)";
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLineNum = 8323096;BA.debugLine="mysubs.SetLabelTextSize(Back,Chr(0xE5C4),0.45)";
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))),(float) (0.45));
 //BA.debugLineNum = 8323098;BA.debugLine="Dim btnDone As Button";
_btndone = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 8323099;BA.debugLine="btnDone.Initialize(\"btnDone\")";
_btndone.Initialize(ba,"btnDone");
 //BA.debugLineNum = 8323100;BA.debugLine="panelactivity.AddView(btnDone,20dip,100%y-55dip,100%x-40dip,50dip)";
_panelactivity.AddView((android.view.View)(_btndone.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 //BA.debugLineNum = 8323101;BA.debugLine="mysubs.SetOptionButton(btnDone,theme.GetFontMain,15,Colors.White,Gravity.CENTER,True,Array As Int(0,0,0,0))";
_mysubs._setoptionbutton(ba,_btndone,_theme._getfontmain(ba),(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.True,new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
 //BA.debugLineNum = 8323102;BA.debugLine="mysubs.SetColorDrawable(btnDone,theme.secendcolor,8dip,2dip,theme.secendcolor,3dip)";
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btndone.getObject()))),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 //BA.debugLineNum = 8323103;BA.debugLine="btnDone.Text=theme.GetString(\"right-here\")";
_btndone.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"right-here")));
 //BA.debugLineNum = 8323108;BA.debugLine="If MapFragment1.IsGooglePlayServicesAvailable(Me.B";
if (_mapfragment1.IsGooglePlayServicesAvailable(ba)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 8323109;BA.debugLine="ToastMessageShow(\"لطفا گوگل پلی را نصب کنید\",True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا گوگل پلی را نصب کنید"),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 8323114;BA.debugLine="retrofit.Initialize3";
_retrofit.Initialize3(ba);
 //BA.debugLineNum = 8323115;BA.debugLine="End Sub";
return "";
}
/**
 * Starts a resumable sub. It runs until the first WaitFor or Sleep and then returns, and the
 * runtime resumes it later with the event result.
 */
public void  _mapfragment1_ready() throws Exception{
ResumableSub_MapFragment1_Ready rsub = new ResumableSub_MapFragment1_Ready(this);
rsub.resume(ba, null);
}
/**
 * A state machine: each case runs one step, sets the next state, and either breaks to loop again
 * or returns to suspend. Locals live in fields so they survive each suspension.
 */
public static class ResumableSub_MapFragment1_Ready extends BA.ResumableSub {
public ResumableSub_MapFragment1_Ready(com.nortavan.safiran.maplocation parent) {
this.parent = parent;
}
/**
 * The owning instance, through which the map, permissions, starter and tracker fields are reached.
 */
com.nortavan.safiran.maplocation parent;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _camera = null;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _mylocationcamera = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Only state -1 ends the loop. A return elsewhere suspends, and the next resume call continues
    // from the saved state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 3276801;BA.debugLine="gmap=MapFragment1.GetMap";
parent._gmap = parent._mapfragment1.GetMap();
 //BA.debugLineNum = 3276802;BA.debugLine="If starter.l.Longitude>0 Then";
if (true) break;

// Only a longitude of exactly zero counts as no stored location; any other value, negative
// included, reuses starter.l.
case 1:
//if
this.state = 6;
// Example: a stored longitude of 51.4 takes state 3, zooming to starter.l at level 15; a longitude
// of 0 takes state 5.
if (parent._starter._l.getLongitude()!=0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
// Zoom 15 centred on the location saved in starter.l.
_camera = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
 //BA.debugLineNum = 3276804;BA.debugLine="Camera.Initialize(starter.l.Latitude, starter.l.Longitude,15)";
_camera.Initialize(parent._starter._l.getLatitude(),parent._starter._l.getLongitude(),(float) (15));
 //BA.debugLineNum = 3276805;BA.debugLine="gmap.MoveCamera(Camera)";
parent._gmap.MoveCamera(_camera.getObject());
 if (true) break;

case 5:
//C
this.state = 6;
// With no stored location the camera uses fixed coordinates at the wider zoom 7.
_camera = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
 //BA.debugLineNum = 3276807;BA.debugLine="Camera.Initialize(32.6158097, 44.0325775, 7)";
_camera.Initialize(32.6158097,44.0325775,(float) (7));
 //BA.debugLineNum = 3276808;BA.debugLine="gmap.MoveCamera(Camera)";
parent._gmap.MoveCamera(_camera.getObject());
 if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLineNum = 3276811;BA.debugLine="gmap.UiSettings.MyLocationButtonEnabled = True";
parent._gmap.GetUiSettings().setMyLocationButtonEnabled(parent.__c.True);
 //BA.debugLineNum = 3276812;BA.debugLine="rp.CheckAndRequest(rp.PERMISSION_ACCESS_FINE_LOCATION)";
parent._rp.CheckAndRequest(ba,parent._rp.PERMISSION_ACCESS_FINE_LOCATION);
 //BA.debugLineNum = 3276813;BA.debugLine="Wait For Activity_PermissionResult (Permission As";
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
// State 20 is only reached when the runtime resumes this sub with the permission event. result[0]
// is the permission name and result[1] the granted flag.
this.state = 20;
return;
case 20:
//C
this.state = 7;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 //BA.debugLineNum = 3276815;BA.debugLine="If Result Then";
if (true) break;

case 7:
//if
this.state = 19;
// When permission is granted the map shows the device location and the camera waits for a fix;
// when denied, a themed message names the per_gps_auto string.
if (_result) { 
this.state = 9;
}else {
this.state = 18;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLineNum = 3276816;BA.debugLine="gmap.MyLocationEnabled = Result";
parent._gmap.setMyLocationEnabled(_result);
 if (true) break;

case 10:
//do while
this.state = 13;
// Polls until the map reports a location fix. Each pass that finds none goes through state 12,
// sleeping 250 ms before testing again.
while (parent._gmap.getMyLocation().IsInitialized()==parent.__c.False) {
this.state = 12;
if (true) break;
}
if (true) break;

case 12:
//C
this.state = 10;
 //BA.debugLineNum = 3276818;BA.debugLine="Sleep(250)";
parent.__c.Sleep(ba,this,(int) (250));
// After the 250 ms sleep the runtime resumes here at state 21, which goes back to the test in
// state 10.
this.state = 21;
return;
case 21:
//C
this.state = 10;
;
if (true) break;

case 13:
//if
this.state = 16;
// Reached only when the loop above ends, which needs an initialized location.
if (parent._gmap.getMyLocation().IsInitialized()) { 
this.state = 15;
}if (true) break;

// Zooms in to level 17 on the fix and queues tracker's sendLocation with the fix latitude and
// longitude. CallSubDelayed3 runs it later, not within this step.
case 15:
//C
this.state = 16;
 //BA.debugLineNum = 3276822;BA.debugLine="Dim MyLocationCamera As CameraPosition";
_mylocationcamera = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
 //BA.debugLineNum = 3276823;BA.debugLine="MyLocationCamera.Initialize(gmap.MyLocation.Latit";
_mylocationcamera.Initialize(parent._gmap.getMyLocation().getLatitude(),parent._gmap.getMyLocation().getLongitude(),(float) (17));
 //BA.debugLineNum = 3276824;BA.debugLine="gmap.MoveCamera(MyLocationCamera)";
parent._gmap.MoveCamera(_mylocationcamera.getObject());
 //BA.debugLineNum = 3276825;BA.debugLine="CallSubDelayed3(tracker,\"sendLocation\",gmap.MyLocation.Latitude,gmap.MyLocation.Longitude)";
parent.__c.CallSubDelayed3(ba,(Object)(parent._tracker.getObject()),"sendLocation",(Object)(parent._gmap.getMyLocation().getLatitude()),(Object)(parent._gmap.getMyLocation().getLongitude()));
 if (true) break;

case 16:
//C
this.state = 19;
;
 if (true) break;

case 18:
//C
this.state = 19;
 //BA.debugLineNum = 3276827;BA.debugLine="ShowMessage(\"per_gps_auto\")";
parent._showmessage("per_gps_auto");
 if (true) break;

// Setting state -1 makes the next pass of the loop return for good.
case 19:
//C
this.state = -1;
;
 //BA.debugLineNum = 3276831;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Returning true consumes the marker click, so the map's default marker-click behaviour is
 * skipped.
 */
public boolean  _mapfragment1_markerclick(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker1) throws Exception{
return true;}
/**
 * Empty hook, called after both open paths.
 */
public String  _opened() throws Exception{
return "";
}
/**
 * Handler for the root panel's PanelActivity event name; the body is empty.
 */
public String  _panelactivity_click() throws Exception{
 //BA.debugLineNum = 3014656;BA.debugLine="Private Sub PanelActivity_Click";
 //BA.debugLineNum = 3014657;BA.debugLine="End Sub";
return "";
}
/**
 * The body is empty; nothing is refreshed when this screen resumes.
 */
public String  _resume() throws Exception{
 //BA.debugLineNum = 10485760;BA.debugLine="public Sub Resume";
 //BA.debugLineNum = 10485761;BA.debugLine="End Sub";
return "";
}
/**
 * Opens the panel with manageactivitys' drawer variant, then calls the Opened hook.
 */
public String  _showdrawer() throws Exception{
 //BA.debugLineNum = 9437184;BA.debugLine="Sub ShowDrawer";
 //BA.debugLineNum = 9437185;BA.debugLine="manageactivitys.OpenActivityDrawer(panelactivity)";
_manageactivitys._openactivitydrawer(ba,_panelactivity);
 //BA.debugLineNum = 9437186;BA.debugLine="Opened";
_opened();
 //BA.debugLineNum = 9437187;BA.debugLine="End Sub";
return "";
}
/**
 * msg is a string key looked up through theme.GetString, not text to show directly. The dialog can
 * only be dismissed with its close button, since touching outside or pressing cancel is turned
 * off.
 */
public String  _showmessage(String _msg) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _b = null;
 //BA.debugLineNum = 3145728;BA.debugLine="Sub ShowMessage(msg As String)";
 //BA.debugLineNum = 3145729;BA.debugLine="Dim b As MaterialDialogBuilder";
_b = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
 //BA.debugLineNum = 3145730;BA.debugLine="b.Initialize(Me,\"\")";
_b.Initialize(ba,"");
 //BA.debugLineNum = 3145731;BA.debugLine="b.Content(theme.GetString(msg))";
_b.Content(BA.ObjectToCharSequence(_theme._getstring(ba,_msg)));
 //BA.debugLineNum = 3145732;BA.debugLine="b.Typeface(theme.GetFontMain,theme.GetFontMain)";
_b.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
 //BA.debugLineNum = 3145733;BA.debugLine="b.CanceledOnTouchOutside(False)";
_b.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 3145734;BA.debugLine="b.Cancelable(False)";
_b.Cancelable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 3145735;BA.debugLine="If theme.ModeTheme=1 Then";
if (_theme._modetheme(ba)==1) { 
 //BA.debugLineNum = 3145736;BA.debugLine="b.Theme(b.THEME_LIGHT)";
_b.Theme(_b.THEME_LIGHT);
 }else {
 //BA.debugLineNum = 3145738;BA.debugLine="b.Theme(b.THEME_DARK)";
_b.Theme(_b.THEME_DARK);
 };
 //BA.debugLineNum = 3145740;BA.debugLine="b.PositiveText(theme.GetString(\"close\"))";
_b.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
 //BA.debugLineNum = 3145741;BA.debugLine="b.Show";
_b.Show();
 //BA.debugLineNum = 3145742;BA.debugLine="End Sub";
return "";
}
/**
 * Opens the panel with manageactivitys' visible variant, then calls the Opened hook.
 */
public String  _showvisible() throws Exception{
 //BA.debugLineNum = 9895936;BA.debugLine="Sub ShowVisible";
 //BA.debugLineNum = 9895937;BA.debugLine="manageactivitys.OpenActivityVisible(panelactivity)";
_manageactivitys._openactivityvisible(ba,_panelactivity);
 //BA.debugLineNum = 9895938;BA.debugLine="Opened";
_opened();
 //BA.debugLineNum = 9895939;BA.debugLine="End Sub";
return "";
}
/**
 * Requests the map image asynchronously. The marker is added first, so the captured image shows a
 * pin at the chosen centre.
 */
public String  _snapshot() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
 //BA.debugLineNum = 12648448;BA.debugLine="Private Sub snapshot";
 //BA.debugLineNum = 12648453;BA.debugLine="gmap.AddMarker(gmap.CameraPosition.Target.Latitude,gmap.CameraPosition.Target.Longitude,\"\")";
_gmap.AddMarker(_gmap.getCameraPosition().getTarget().getLatitude(),_gmap.getCameraPosition().getTarget().getLongitude(),"");
 //BA.debugLineNum = 12648454;BA.debugLine="Dim jo As JavaObject = gmap";
_jo = new anywheresoftware.b4j.object.JavaObject();
// The GoogleMap wrapper lacks snapshot, so the underlying map object is wrapped in JavaObject to
// call it directly.
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _gmap.getObject()));
 //BA.debugLineNum = 12648455;BA.debugLine="jo.RunMethod(\"snapshot\", Array(jo.CreateEvent(\"com.google.android.gms.maps.GoogleMap$SnapshotReadyCallback\",\"snapshot\",Null)))";
_jo.RunMethod("snapshot",new Object[]{_jo.CreateEvent(ba,"com.google.android.gms.maps.GoogleMap$SnapshotReadyCallback","snapshot",anywheresoftware.b4a.keywords.Common.Null)});
 //BA.debugLineNum = 12648473;BA.debugLine="End Sub";
return "";
}
/**
 * Callback for the snapshot proxy, named by the snapshot prefix. Args(0) is the captured map
 * bitmap, or null when nothing was captured; then no file is written but the panel still closes.
 */
public Object  _snapshot_event(String _method,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _xbit = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
 //BA.debugLineNum = 12713984;BA.debugLine="Private Sub snapshot_Event (MethodName As String, Ar";
 //BA.debugLineNum = 12713985;BA.debugLine="If Args.Length>0 Then";
if (_args.length>0 && _args[0] != null) { 
 //BA.debugLineNum = 12713986;BA.debugLine="Dim B As Bitmap";
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLineNum = 12713987;BA.debugLine="B=Args(0)";
_b.setObject((android.graphics.Bitmap)(_args[(int) (0)]));
 //BA.debugLineNum = 12713988;BA.debugLine="Dim xbit As B4XBitmap = B";
_xbit = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// The bitmap is rewrapped as B4XBitmap, which provides Crop and WriteToStream.
_xbit = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_b.getObject())));
 //BA.debugLineNum = 12713990;BA.debugLine="xbit=xbit.Crop(20%x,32%y,60%x,20%y)";
_xbit = _xbit.Crop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba));
 //BA.debugLineNum = 12713991;BA.debugLine="Dim out As OutputStream = File.OpenOutput(starter.p";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opened with append False, so each confirm overwrites the previous map.png in the shared folder.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_starter._provider._sharedfolder,"map.png",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 12713992;BA.debugLine="xbit.WriteToStream(out,100,\"PNG\")";
_xbit.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
 //BA.debugLineNum = 12713993;BA.debugLine="out.Close";
_out.Close();
 };
// Runs whether or not a bitmap arrived, so the panel always closes once the snapshot reports back.
_closevisible();
 //BA.debugLineNum = 12713999;BA.debugLine="End Sub";
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Records the sender for the current thread and reports SubNotFound for every name, so no sub is
 * run through this method.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
