package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class showlivelocation extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once per instance. htSubs is static, so the sub table is loaded once
        // and then shared by all instances.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.showlivelocation");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection. Otherwise it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.nortavan.safiran.showlivelocation.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * No sub is dispatched here. The sender is stored and SubNotFound is returned for every name.
     */
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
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
public anywheresoftware.b4a.objects.collections.List _list = null;
public anywheresoftware.b4a.objects.collections.List _allpoints = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public anywheresoftware.b4a.objects.collections.Map _markers = null;
public String _datetimeserver = "";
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
 * Back is disabled first so that a second tap cannot start another close while the panel closes.
 */
public String  _back_click() throws Exception{
 //BA.debugLine="Private Sub Back_Click";
 //BA.debugLine="Back.Enabled=False";
_back.setEnabled(__c.False);
 //BA.debugLine="CloseVisible";
_closevisible();
 //BA.debugLine="End Sub";
return "";
}
public String  _btndone_click() throws Exception{
 //BA.debugLine="Private Sub btnDone_Click";
 //BA.debugLine="CloseVisible";
_closevisible();
 //BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLine="Dim act,PanelActivity As Panel";
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim PageName As String=\"showLiveLocation\"";
_pagename = "showLiveLocation";
 //BA.debugLine="Dim toolbar As Panel";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim toolbarTitle,Back As Label";
_toolbartitle = new anywheresoftware.b4a.objects.LabelWrapper();
// These views are created here but laid out only in initialize, which gives them their size and
// place.
_back = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim glide As Glide";
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
 //BA.debugLine="Dim MapFragment1 As MapFragment";
_mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
 //BA.debugLine="Private gmap As GoogleMap";
_gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
 //BA.debugLine="Dim rp As RuntimePermissions";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
 //BA.debugLine="Private list As List";
_list = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private allpoints As List";
_allpoints = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private retrofit As Retrofit";
_retrofit = new aghajari.retrofit.Retrofit();
 //BA.debugLine="Private markers As Map";
_markers = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Private datetimeserver As String";
_datetimeserver = "";
 //BA.debugLine="End Sub";
return "";
}
public String  _closedrawer() throws Exception{
 //BA.debugLine="Public Sub CloseDrawer";
 //BA.debugLine="manageactivitys.CloseActivityDrawer(PanelActivity";
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
 //BA.debugLine="Closed";
_closed();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes the page with the visible style; CloseDrawer uses the drawer style. Both call Closed
 * afterwards.
 */
public String  _closevisible() throws Exception{
 //BA.debugLine="Public Sub CloseVisible";
 //BA.debugLine="manageactivitys.CloseActivityVisible(PanelActivit";
_manageactivitys._closeactivityvisible(ba,_panelactivity);
 //BA.debugLine="Closed";
_closed();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Hook called after either close style.
 */
public String  _closed() throws Exception{
 //BA.debugLine="Public Sub Closed";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Every marker uses hue 120 whatever color is passed in. The marker object is used as both key and
 * value, so each marker is one entry in markers. Each call also adds one point to allpoints, in
 * call order.
 */
public String  _createlinemarkers(anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _g,double _lat,double _lng,float _color,String _title,String _snippet) throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker1 = null;
 //BA.debugLine="Sub createlinemarkers(g As GoogleMap,lat As Double";
 //BA.debugLine="Dim marker1 As Marker";
_marker1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper();
 //BA.debugLine="marker1 = g.AddMarker2(lat, lng, Title, 120)";
_marker1 = _g.AddMarker2(_lat,_lng,_title,(float) (120));
 //BA.debugLine="marker1.Snippet=Snippet";
_marker1.setSnippet(_snippet);
 //BA.debugLine="marker1.InfoWindowShown=True";
_marker1.setInfoWindowShown(__c.True);
 //BA.debugLine="markers.Put(marker1.Object,marker1.Object)";
_markers.Put(_marker1.getObject(),_marker1.getObject());
 //BA.debugLine="allpoints.Add(CreatePoint(lat,lng).Object)";
_allpoints.Add(_createpoint(_lat,_lng).getObject());
 //BA.debugLine="markers.Put(marker1.Object,marker1.Object)";
_markers.Put(_marker1.getObject(),_marker1.getObject());
 //BA.debugLine="End Sub";
return "";
}
/**
 * Wraps a latitude and longitude as a LatLng for the polyline.
 */
public anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper  _createpoint(double _lat,double _lng) throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _p = null;
 //BA.debugLine="Sub CreatePoint(lat As Double,lng As Double) As LatL";
 //BA.debugLine="Dim p As LatLng";
_p = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
 //BA.debugLine="p.Initialize(lat,lng)";
_p.Initialize(_lat,_lng);
 //BA.debugLine="Return  p";
return _p;
}
/**
 * Builds the page hidden inside actt and posts the request for SenderID's last locations. The page
 * appears only through ShowVisible or ShowDrawer. Tag holds this instance so the panel can lead
 * back to it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _actt,int _senderid) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ButtonWrapper _btnall = null;
 //BA.debugLine="Public Sub initialize(actt As Panel,SenderID As Int";
 //BA.debugLine="act=actt";
_act = _actt;
 //BA.debugLine="PanelActivity.Initialize(Activity,\"PanelActivity\")";
_panelactivity.Initialize(ba,"PanelActivity");
 //BA.debugLine="act.AddView(PanelActivity,0,0,100%x,100%y)";
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLine="PanelActivity.LoadLayout(\"showLoc\")";
_panelactivity.LoadLayout("showLoc",ba);
 //BA.debugLine="PanelActivity.Color=tHeme.BackgroundColor";
_panelactivity.setColor(_theme._backgroundcolor(ba));
 //BA.debugLine="PanelActivity.Tag=Me";
_panelactivity.setTag(this);
 //BA.debugLine="PanelActivity.Visible=False";
_panelactivity.setVisible(__c.False);
 //BA.debugLine="PanelActivity.Elevation=5dip";
_panelactivity.setElevation((float) (__c.DipToCurrent((int) (5))));
 //BA.debugLine="glide.Initializer(Activity).Default";
_glide.Initializer(ba).Default();
 //BA.debugLine="toolbar.Initialize(\"\")";
_toolbar.Initialize(ba,"");
 //BA.debugLine="PanelActivity.AddView(toolbar,-1dip,-1dip,100%x+2d";
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),(int) (-(__c.DipToCurrent((int) (1)))),(int) (-(__c.DipToCurrent((int) (1)))),(int) (__c.PerXToCurrent((float) (100),ba)+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (55)));
 //BA.debugLine="toolbar.Color=0";
_toolbar.setColor(__c.Colors.ARGB(0,(int) (0),(int) (0),(int) (0)));
 //BA.debugLine="mysubs.SetColorDrawable(toolbar,tHeme.toolbarcolo";
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),_theme._toolbarcolor(ba),__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)),__c.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),(float) (0));
 //BA.debugLine="toolbar.Elevation=3dip";
_toolbar.setElevation((float) (__c.DipToCurrent((int) (3))));
 //BA.debugLine="toolbarTitle.Initialize(\"\")";
_toolbartitle.Initialize(ba,"");
 //BA.debugLine="toolbar.AddView(toolbarTitle,toolbar.Height*2,0,to";
_toolbar.AddView((android.view.View)(_toolbartitle.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-__c.DipToCurrent((int) (15))),_toolbar.getHeight());
 //BA.debugLine="mysubs.SetOptionLabel(toolbarTitle,tHeme.GetFontMa";
_mysubs._setoptionlabel(ba,_toolbartitle,_theme._getfontmainbold(ba),(int) (16),_theme._secendcolor(ba),(int) (__c.Gravity.CENTER_VERTICAL|__c.Gravity.RIGHT));
 //BA.debugLine="toolbarTitle.Text=tHeme.GetString(\"show_Livelocatio";
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"show_Livelocation")));
 //BA.debugLine="Back.Initialize(\"Back\")";
_back.Initialize(ba,"Back");
 //BA.debugLine="toolbar.AddView(Back,0,0,toolbar.Height,toolbar.He";
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
 //BA.debugLine="mysubs.SetOptionLabel(Back,Typeface.MATERIALICONS,";
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),(int) (0),__c.Colors.White,(int) (__c.Gravity.CENTER));
 //BA.debugLine="mysubs.SetLabelTextSize(Back,Chr(0xE5C4),0.45)";
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(__c.Chr(0xe5c4)),0.45f);
 //BA.debugLine="Dim btnall As Button";
_btnall = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="btnall.Initialize(\"btnDone\")";
_btnall.Initialize(ba,"btnDone");
 //BA.debugLine="PanelActivity.AddView(btnall,20dip,100%y-55dip,10";
_panelactivity.AddView((android.view.View)(_btnall.getObject()),__c.DipToCurrent((int) (20)),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (55))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (50)));
 //BA.debugLine="mysubs.SetOptionButton(btnall,tHeme.GetFontMain,1";
_mysubs._setoptionbutton(ba,_btnall,_theme._getfontmain(ba),(int) (15),__c.Colors.White,__c.Gravity.CENTER,__c.True,new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
 //BA.debugLine="mysubs.SetColorDrawable(btnall,tHeme.SecendColor,";
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnall.getObject()))),_theme._secendcolor(ba),__c.DipToCurrent((int) (8)),__c.DipToCurrent((int) (2)),_theme._secendcolor(ba),__c.DipToCurrent((int) (3)));
 //BA.debugLine="btnall.Text=tHeme.GetString(\"return_back\")";
_btnall.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"return_back")));
 //BA.debugLine="list.Initialize";
_list.Initialize();
 //BA.debugLine="If MapFragment1.IsGooglePlayServicesAvailable(Acti";
if (_mapfragment1.IsGooglePlayServicesAvailable(ba)==__c.False) { 
 //BA.debugLine="ToastMessageShow(\"لطفا گوگل پلی را نصب کنید\",True";
__c.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06af\u0648\u06af\u0644 \u067e\u0644\u06cc \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f"),__c.True);
 };
 //BA.debugLine="retrofit.Initialize3(Activity)";
_retrofit.Initialize3(ba);
 //BA.debugLine="ProgressDialogShow2(mysubs.ChangeFont(tHeme.GetStr";
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),__c.False);
 //BA.debugLine="retrofit.Post(\"RetrofitGetLiveLocation\",api.baseur";
_retrofit.Post("RetrofitGetLiveLocation",_api._baseurl+_api._get_last_location_php,(java.util.Map)(__c.createMap(new Object[] {(Object)("pass"),(Object)("YOUR_APP_PASS"),(Object)("senderID"),(Object)(_senderid),(Object)("Contact"),(Object)(_user._usercontact(ba)),(Object)("Password"),(Object)(_user._userpassword(ba))}).getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returning True consumes the click, so only the info window is shown.
 */
public boolean  _mapfragment1_markerclick(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
 //BA.debugLine="Private Sub MapFragment1_MarkerClick (Marker As Mar";
 //BA.debugLine="Marker.InfoWindowShown = True";
_marker.setInfoWindowShown(__c.True);
 //BA.debugLine="Return True";
return __c.True;
}
/**
 * Runs as a resumable sub because it sleeps and waits for the permission result. It can run both
 * from the fragment event and from onNext.
 */
public void  _mapfragment1_ready() throws Exception{
new ResumableSub_MapFragment1_Ready(this).resume(ba, null);
}
public static class ResumableSub_MapFragment1_Ready extends BA.ResumableSub {
public ResumableSub_MapFragment1_Ready(com.nortavan.safiran.showlivelocation parent) {
this.parent = parent;
}
com.nortavan.safiran.showlivelocation parent;
anywheresoftware.b4a.BA.IterableList group20;
int groupLen20;
int index20;
anywheresoftware.b4a.objects.collections.Map _lastlocmap = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _l = null;
String _desc = "";
anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper _line = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _finalmap = null;
String _per = "";
String[] _st = null;
b4a.example.dateutils._period _p = null;
String _permission = "";
boolean _result = false;

public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="gmap = MapFragment1.GetMap";
parent._gmap = parent._mapfragment1.GetMap();
 //BA.debugLine="Sleep(1000)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 44;
return;
case 44:
//C
this.state = 1;
;
 //BA.debugLine="If list.Size>0 And gmap.IsInitialized Then";
if (true) break;

case 1:
//if
this.state = 43;
// Drawing needs at least one location and a ready map. list is initialized empty in initialize, so
// if Ready fires before the response arrives this block is skipped and onNext later calls this sub
// again. Either way the flow goes on to the permission request.
if (parent._list.getSize()>0 && parent._gmap.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Dim lastlocmap As Map = list.Get(0)";
_lastlocmap = new anywheresoftware.b4a.objects.collections.Map();
// Entry 0 is taken as the newest location, and the camera opens on it at zoom 15. finalmap below
// is the same entry and is kept for the last marker.
_lastlocmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent._list.Get((int) (0))));
 //BA.debugLine="Dim l As CameraPosition";
_l = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
 //BA.debugLine="l.Initialize(lastlocmap.Get(\"lat\"),lastlocmap.Get(";
_l.Initialize(BA.ObjectToNumber(_lastlocmap.Get((Object)("lat"))),BA.ObjectToNumber(_lastlocmap.Get((Object)("lng"))),(float) (15));
 //BA.debugLine="gmap.MoveCamera(l)";
parent._gmap.MoveCamera(_l.getObject());
 //BA.debugLine="Dim desc As String=tHeme.GetString(\"befor_this_pla";
_desc = parent._theme._getstring(ba,"befor_this_place");
 //BA.debugLine="Dim line As Polyline";
_line = new anywheresoftware.b4a.objects.MapFragmentWrapper.PolylineWrapper();
 //BA.debugLine="line = gmap.AddPolyline()";
_line = parent._gmap.AddPolyline();
 //BA.debugLine="allpoints.Initialize";
parent._allpoints.Initialize();
 //BA.debugLine="line.Color = Colors.blue";
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 //BA.debugLine="line.Geodesic = True";
_line.setGeodesic(parent.__c.True);
 //BA.debugLine="line.Width = 5";
_line.setWidth((float) (5));
 //BA.debugLine="Dim map As Map";
_map = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="markers.Initialize";
parent._markers.Initialize();
 //BA.debugLine="Dim i As Int=list.Size";
_i = parent._list.getSize();
 //BA.debugLine="Dim finalmap As Map=list.Get(0)";
_finalmap = new anywheresoftware.b4a.objects.collections.Map();
_finalmap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent._list.Get((int) (0))));
 //BA.debugLine="list.RemoveAt(0)";
parent._list.RemoveAt((int) (0));
 if (true) break;

case 4:
//for
this.state = 7;
_map = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="For Each map As Map In list";
group20 = parent._list;
index20 = 0;
groupLen20 = group20.getSize();
this.state = 45;
if (true) break;

case 45:
//C
this.state = 7;
if (index20 < groupLen20) {
this.state = 6;
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group20.Get(index20)));
}if (true) break;

case 6:
//C
this.state = 46;
 //BA.debugLine="createlinemarkers(gmap,map.Get(\"lat\"),map.Get(\"lng";
parent._createlinemarkers(parent._gmap,BA.ObjectToNumber(_map.Get((Object)("lat"))),BA.ObjectToNumber(_map.Get((Object)("lng"))),(float) (0),"\u062d\u0636\u0648\u0631 \u0642\u0628\u0644\u06cc"+BA.NumberToString(_i),_desc);
 //BA.debugLine="i=i-1";
_i = (int) (_i-1);
 if (true) break;

case 46:
//C
this.state = 45;
index20++;
if (true) break;

case 7:
//C
this.state = 8;
;
 //BA.debugLine="Dim per As String=tHeme.GetString(\"no_time\")";
_per = parent._theme._getstring(ba,"no_time");
 //BA.debugLine="Dim st() As String =  Regex.Split(\"_\",datetimeser";
_st = anywheresoftware.b4a.keywords.Common.Regex.Split("_",parent._datetimeserver);
 //BA.debugLine="If st.Length>1 Then";
if (true) break;

case 8:
//if
this.state = 39;
// The server time must split on "_" into a date part and a time part for DateTimeParse. If it has
// fewer parts, per keeps the "no_time" text.
if (_st.length>1) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
 //BA.debugLine="Dim p As Period=dateutils.PeriodBetween(mysubs.Se";
_p = parent._dateutils._periodbetween(ba,parent._mysubs._servertime_to_parstimelong(ba,BA.ObjectToString(_finalmap.Get((Object)("updated_at")))),anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_st[(int) (0)],_st[(int) (1)]));
 //BA.debugLine="If p.IsInitialized Then";
if (true) break;

case 11:
//if
this.state = 38;
// per is cleared only when the period is valid, so an invalid period also leaves the "no_time"
// text in place.
if (_p.IsInitialized) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
 //BA.debugLine="per=\"\"";
_per = "";
 //BA.debugLine="If p.Days<>0 Then per=per&p.Days&tHeme.GetStrin";
if (true) break;

case 14:
//if
this.state = 19;
if (_p.Days!=0) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 19;
// Only non-zero units are added, each followed by ":" except seconds. For example, 0 days, 2
// hours, 0 minutes and 5 seconds gives "2" + hour + ":" + "5" + secends.
_per = _per+BA.NumberToString(_p.Days)+parent._theme._getstring(ba,"day")+":";
if (true) break;

case 19:
//C
this.state = 20;
;
 //BA.debugLine="If p.Hours<>0 Then per=per&p.Hours&tHeme.GetStri";
if (true) break;

case 20:
//if
this.state = 25;
if (_p.Hours!=0) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 25;
_per = _per+BA.NumberToString(_p.Hours)+parent._theme._getstring(ba,"hour")+":";
if (true) break;

case 25:
//C
this.state = 26;
;
 //BA.debugLine="If p.Minutes<>0 Then per=per&p.Minutes&tHeme.Get";
if (true) break;

case 26:
//if
this.state = 31;
if (_p.Minutes!=0) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 31;
_per = _per+BA.NumberToString(_p.Minutes)+parent._theme._getstring(ba,"minutes")+":";
if (true) break;

case 31:
//C
this.state = 32;
;
 //BA.debugLine="If p.Seconds<>0 Then per=per&p.Seconds&tHeme.Get";
if (true) break;

case 32:
//if
this.state = 37;
if (_p.Seconds!=0) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 37;
_per = _per+BA.NumberToString(_p.Seconds)+parent._theme._getstring(ba,"secends");
if (true) break;

case 37:
//C
this.state = 38;
;
 if (true) break;

case 38:
//C
this.state = 39;
;
 if (true) break;

case 39:
//if
this.state = 42;
 //BA.debugLine="If per.Equals(\"\") Then";
if (_per.equals("")) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
 //BA.debugLine="per=tHeme.GetString(\"it_is_here_now\")";
_per = parent._theme._getstring(ba,"it_is_here_now");
 //BA.debugLine="desc=\"\"";
_desc = "";
 if (true) break;

case 42:
//C
this.state = 43;
;
 //BA.debugLine="createlinemarkers(gmap,finalmap.Get(\"lat\"),finalmap";
parent._createlinemarkers(parent._gmap,BA.ObjectToNumber(_finalmap.Get((Object)("lat"))),BA.ObjectToNumber(_finalmap.Get((Object)("lng"))),(float) (120),_per,_desc);
 //BA.debugLine="line.Points = allpoints";
_line.setPoints(parent._allpoints);
// drawn: the list is emptied, so the reply's call to this sub does not draw the rest again
parent._list.Clear();
 if (true) break;

case 43:
//C
this.state = -1;
;
 //BA.debugLine="rp.CheckAndRequest(rp.PERMISSION_ACCESS_FINE_LOCA";
parent._rp.CheckAndRequest(ba,parent._rp.PERMISSION_ACCESS_FINE_LOCATION);
 //BA.debugLine="Wait For Activity_PermissionResult (Permission As";
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
this.state = 47;
return;
case 47:
//C
this.state = -1;
// Wait For hands the event arguments in order: the permission name first, then whether it was
// granted.
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 //BA.debugLine="gmap.MyLocationEnabled = Result";
parent._gmap.setMyLocationEnabled(_result);
 if (true) break;
            }
        }
    }
}
public String  _panelactivity_click() throws Exception{
 //BA.debugLine="Public Sub PanelActivity_Click";
 //BA.debugLine="End Sub";
return "";
}
public String  _resume() throws Exception{
 //BA.debugLine="Sub Resume";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Hook called after either open style.
 */
public String  _opened() throws Exception{
 //BA.debugLine="Public Sub Opened";
 //BA.debugLine="End Sub";
return "";
}
public String  _retrofitgetlivelocation_onerror(String _errormessage,int _statuscode) throws Exception{
 //BA.debugLine="Sub RetrofitGetLiveLocation_onError(ErrorMessage A";
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 //BA.debugLine="ToastMessageShow(mysubs.ChangeFont(tHeme.GetStrin";
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs as a resumable sub because it sleeps before drawing.
 */
public void  _retrofitgetlivelocation_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
new ResumableSub_RetrofitGetLiveLocation_onNext(this,_responsebody).resume(ba, null);
}
public static class ResumableSub_RetrofitGetLiveLocation_onNext extends BA.ResumableSub {
public ResumableSub_RetrofitGetLiveLocation_onNext(com.nortavan.safiran.showlivelocation parent,aghajari.retrofit.Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
com.nortavan.safiran.showlivelocation parent;
aghajari.retrofit.Amir_ResponseBody _responsebody;
String _result = "";
String[] _st = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;

public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="ProgressDialogHide";
parent.__c.ProgressDialogHide();
 //BA.debugLine="Dim result As String=ResponseBody.string";
_result = _responsebody.getString();
 if (true) break;

case 1:
//if
this.state = 12;
// Only a body starting with "[" counts as data. It must have the form "<json
// array>@<date>_<time>": st(0) is parsed as the array and st(1) is kept as the server time. Any
// other body is treated as having no points and closes the page.
if (_result.startsWith("[")) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Dim st() As String =  Regex.Split(\"@\",result)";
_st = anywheresoftware.b4a.keywords.Common.Regex.Split("@",_result);
 //BA.debugLine="datetimeserver=st(1)";
parent._datetimeserver = _st[(int) (1)];
 //BA.debugLine="Dim json As JSONParser";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLine="json.Initialize(st(0))";
_json.Initialize(_st[(int) (0)]);
 //BA.debugLine="list.Initialize";
parent._list.Initialize();
 //BA.debugLine="list.AddAllAt(list.Size,json.NextArray)";
parent._list.AddAllAt(parent._list.getSize(),_json.NextArray());
 //BA.debugLine="Sleep(1000)";
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 13;
return;
case 13:
//C
this.state = 4;
;
 if (true) break;

case 4:
//if
this.state = 9;
if (parent._list.getSize()>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
// The map is drawn from here once data exists. Drawing does not depend only on the fragment's
// Ready event, which may fire before the data arrives.
parent._mapfragment1_ready();
 if (true) break;

case 9:
//C
this.state = 12;
;
 if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLine="Else";
 //BA.debugLine="main.showMessageBox(\"no_point_gps\")";
parent.__c.CallSubNew2(ba,(Object)(parent._main.getObject()),"showMessageBox",(Object)("no_point_gps"));
 //BA.debugLine="CloseVisible";
parent._closevisible();
 if (true) break;

case 12:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;
            }
        }
    }
}
/**
 * Opens the page with the drawer style; ShowVisible uses the visible style. Both call Opened
 * afterwards.
 */
public String  _showdrawer() throws Exception{
 //BA.debugLine="Public Sub ShowDrawer";
 //BA.debugLine="manageactivitys.OpenActivityDrawer(PanelActivity)";
_manageactivitys._openactivitydrawer(ba,_panelactivity);
 //BA.debugLine="Opened";
_opened();
 //BA.debugLine="End Sub";
return "";
}
public String  _showvisible() throws Exception{
 //BA.debugLine="Public Sub ShowVisible";
 //BA.debugLine="manageactivitys.OpenActivityVisible(PanelActivity";
_manageactivitys._openactivityvisible(ba,_panelactivity);
 //BA.debugLine="Opened";
_opened();
 //BA.debugLine="End Sub";
return "";
}
public void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
}
