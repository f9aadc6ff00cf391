/*
 * Builds a full-screen panel inside a host panel that lists one user's posts, fetched page by page
 * from the server and shown in a recycler view under a toolbar with a back button, a title and a
 * loading spinner. `_initialize` must run first: it lays out the views, sets up the toolbar-hiding
 * animator and requests the first page. Each bind of the last row asks for the next page, and
 * `_requestedstart` blocks a repeat request for the same offset until a response or error clears
 * it. Scroll events move `_animtime` along the animator to slide the toolbar away, and when
 * scrolling stops a resumable sub settles it fully shown or hidden. Tapping a row opens a viewer
 * chosen by the post's type.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class userallpost extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance only and reused by every later
     * instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; later calls reuse it but still rerun class_globals
        // below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.userallpost");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Runs class_globals, which recreates every view field, so it must happen before
        // `_initialize` assigns its arguments.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.nortavan.safiran.userallpost.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * The post rows themselves, filled in `_retrofit_onnext` and read by the recycler callbacks.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public rotateloadingwrapper.rotateLoadingWrapper _progress = null;
public com.aghajari.rv.Amir_RecyclerView _recycler = null;
/**
 * Grows by appending each page received, so its size is also the offset of the next page to
 * request.
 */
public anywheresoftware.b4a.objects.collections.List _list = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public aghajari.retrofit.Retrofit _retrofit = null;
/**
 * The user whose posts are listed; set once in `_initialize` and sent with each page request.
 */
public int _user_id = 0;
public com.nineoldandroids_b4a.animation.ObjectAnimator _anim = null;
/**
 * Position along `_anim`, kept between 0 and the animator duration; 0 means the toolbar is fully
 * shown and the duration means it is fully hidden.
 */
public float _animtime = 0f;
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
 * List size at which a page request is pending, or -1 when none is; stops repeated binds of the
 * last row from sending duplicate requests.
 */
private int _requestedstart = -1;
public String  _back_click() throws Exception{
// Disabled so further taps are ignored while the panel closes.
_back.setEnabled(__c.False);
_closevisible();
return "";
}
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "userAllPost";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_recycler = new com.aghajari.rv.Amir_RecyclerView();
_list = new anywheresoftware.b4a.objects.collections.List();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_retrofit = new aghajari.retrofit.Retrofit();
_user_id = (int) (0);
_progress = new rotateloadingwrapper.rotateLoadingWrapper();
_anim = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_animtime = 0f;
return "";
}
public String  _closedrawer() throws Exception{
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
/**
 * Calls innerInitialize before storing `_act1` and `_user_id1`, because class_globals would
 * otherwise reset them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act1,int _user_id1,String _name) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _title = null;
innerInitialize(_ba);
_act = _act1;
_user_id = _user_id1;
_panelactivity.Initialize(ba,"PanelActivity");
// Fills the whole host panel; it stays hidden until `_showvisible` or `_showdrawer` opens it.
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// Stores this instance on the panel itself.
_panelactivity.setTag(this);
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_glide.Initializer(ba).Default();
_list.Initialize();
_toolbar.Initialize(ba,"");
// Offset 1dip up and left and made 2dip wider than the screen, so the toolbar's left, right and
// top edges sit just outside the panel.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_toolbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),_theme._toolbarcolor(ba),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),(float) (0));
_toolbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
// The title starts two toolbar-heights from the left, leaving one square slot each for the back
// button and the spinner, and ends 15dip before the right edge.
_toolbar.AddView((android.view.View)(_title.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_title,_theme._getfontmain(ba),16,_theme._secendcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_title.setText(BA.ObjectToCharSequence(_name));
_back.Initialize(ba,"Back");
// A square as tall as the toolbar in the leftmost slot.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),0,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))),(float) (0.45));
_progress.Initialize(ba,"");
// Sits in the second square slot, inset 5dip on each side, so it is 10dip smaller than the toolbar
// height.
_toolbar.AddView((android.view.View)(_progress.getObject()),_toolbar.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_toolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_toolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_progress.setCircleWidth((int) (3));
_progress.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_progress.setCircleColor(_theme._secendcolor(ba));
_progress.setShadowPosition((int) (0));
_progress.setFadeInTime((long) (300));
_progress.setFadeOutTime((long) (300));
_recycler.Initializer(ba,"Recycler").ListView().Vertical().Build();
// Spans the whole panel; the toolbar's 3dip elevation keeps it drawn over the list even though the
// recycler is added later.
_panelactivity.AddView((android.view.View)(_recycler.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_panelactivity.getHeight());
// Turns on the `Recycler_GetItemOffsets` callback that reserves space for the toolbar above the
// first row.
_recycler.ItemOffsetsListener(anywheresoftware.b4a.keywords.Common.True);
// 2 is Android's never-overscroll mode.
_recycler.getScrollSettings().setOverScrollMode((int) (2));
// The toolbar slides up by its own height as the list scrolls.
_anim.InitializeFloat(ba,(java.lang.Object)(_toolbar.getObject()),"translationY",(float) (0),(float) (-_toolbar.getHeight()),"anim_header");
// The duration in ms equals the toolbar height in pixels, so `_animtime` and scroll distance share
// one scale; for example, a 150px toolbar gives a 150ms animator.
_anim.setDuration((long) (_toolbar.getHeight()));
// Starts `_animtime` at the animator's current position, which is 0 for a new animator (toolbar
// shown).
_animtime = (float) (_anim.getCurrentPlayTime());
_recycler.DefaultAdapter();
_retrofit.Initialize3(ba);
// The first page starts at offset 0.
_requestlist((int) (0));
return "";
}
public String  _itempost_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
String _des = "";
com.nortavan.safiran.showpostpdf _showpost = null;
com.nortavan.safiran.showpostimage _showpost1 = null;
com.nortavan.safiran.showpostimage2 _showpost2 = null;
com.nortavan.safiran.showposttext _showpost3 = null;
com.nortavan.safiran.showpostsound _showpost4 = null;
com.nortavan.safiran.showpostvideo _showpost5 = null;
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The sender is the row panel whose tag `_loaditemlist` set to the post's map.
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba)));
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_c.getTag())));
// The type is compared in lower case; the index follows the listed order (0 image, 1 video, 2
// sound, 3 text, 4 pdf), and any other type falls through, so nothing opens.
switch (BA.switchObjectToInt(BA.ObjectToString(_data.Get((Object)("type"))).toLowerCase(),"image","video","sound","text","pdf")) {
case 0: {
_des = BA.ObjectToString(_data.Get((Object)("des")));
// An image post with real description text opens the two-part image viewer; an empty description
// or the text "null" gets the plain image viewer.
if (_des.length()>0 && _des.equals("null") == false && _des!= null) { 
_showpost2 = new com.nortavan.safiran.showpostimage2();
// Each viewer is built on this panel with the post's map, then made visible.
_showpost2._initialize(ba,_panelactivity,_data,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_showpost2._showvisible();
 }else {
_showpost1 = new com.nortavan.safiran.showpostimage();
_showpost1._initialize(ba,_panelactivity,_data,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_showpost1._showvisible();
 };
 break;
}
case 1: {
_showpost5 = new com.nortavan.safiran.showpostvideo();
_showpost5._initialize(ba,_panelactivity,_data,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_showpost5._showvisible();
 break;
}
case 2: {
_showpost4 = new com.nortavan.safiran.showpostsound();
_showpost4._initialize(ba,_panelactivity,_data,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_showpost4._showvisible();
 break;
}
case 3: {
_showpost3 = new com.nortavan.safiran.showposttext();
_showpost3._initialize(ba,_panelactivity,_data,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_showpost3._showvisible();
 break;
}
case 4: {
_showpost = new com.nortavan.safiran.showpostpdf();
_showpost._initialize(ba,_panelactivity,_data,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_showpost._showvisible();
 break;
}
}
;
return "";
}
public String  _loaditemlist(anywheresoftware.b4a.objects.PanelWrapper _view,int _position,anywheresoftware.b4a.objects.collections.List _list1) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _des = null;
String _icons = "";
_item = new anywheresoftware.b4a.objects.collections.Map();
// The row view holds one panel whose first three children are taken as the icon, title and
// description, in that order.
_item = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list1.Get(_position))));
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_view.GetView((int) (0)).getObject())));
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_panel.GetView((int) (0)).getObject())));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (1)).getObject())));
_des = new anywheresoftware.b4a.objects.LabelWrapper();
_des = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (2)).getObject())));
// Lets `_itempost_click` read this post back from the tapped panel.
_panel.setTag(_item.getObject());
_icons = BA.ObjectToString(_item.Get((Object)("icon")));
// Only an http(s) address is loaded, center-cropped with 10dip rounded corners; otherwise the
// image is cleared so a recycled row doesn't keep the previous post's picture.
if (_icons.startsWith("http")) { 
_glide.Load(_icons).Apply(_glide.getRO().Transform((java.lang.Object)(_glide.getRO().TR.CenterCrop().RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0))))).Into((android.widget.ImageView)(_icon.getObject()));
 }else {
_icon.getObject().setImageDrawable(null);
 };
_title.setText(BA.ObjectToCharSequence(_item.Get((Object)("title"))));
_des.setText(BA.ObjectToCharSequence(_item.Get((Object)("des"))));
// Line breaks become spaces so the description stays on one line.
_des.setText(BA.ObjectToCharSequence(_des.getText().replace("\n"," ")));
// Without a description the title takes over its space.
if (_des.getText().equals("null")) { 
_des.setText(BA.ObjectToCharSequence(""));
// The title grows down to the description's bottom edge and may wrap to two lines.
_title.setHeight((int) (_des.getTop()+_des.getHeight()-_title.getTop()));
_mysubs._setellipsize(ba,_title,(int) (2),"END");
 }else {
// A recycled row gets back the title's one line.
_title.setHeight((int) (_des.getTop()-_title.getTop()));
_mysubs._setellipsize(ba,_title,(int) (1),"END");
 };
// Reaching the last item loads the next page.
if (_position==_list1.getSize()-1 && _list1.getSize()!=_requestedstart) { 
_requestedstart = _list1.getSize();
_requestlist(_list1.getSize());};
return "";
}
public int  _recycler_getitemcount() throws Exception{
// Rows shown always equals the rows loaded so far.
return _list.getSize();
}
public String  _recycler_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _item,int _index) throws Exception{
// Only the first row gets a 55dip top gap, matching the toolbar height, so it starts below the
// toolbar instead of under it.
if (_index==0) { 
_outrect.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));};
return "";
}
public String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
_loaditemlist(_view,_position,_list);
return "";
}
public String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _viewtype) throws Exception{
// Builds the row layout that `_loaditemlist` later reads by child index.
_mysubs._setitemlist(ba,_view,"ItemPost");
return "";
}
/**
 * Moves the toolbar by scroll distance: a downward scroll (dy > 0) advances `_animtime` and an
 * upward one rewinds it, by |dy|/1.2 each time.
 */
public String  _recycler_onscrolled(int _dx,int _dy) throws Exception{
// If `_animtime` is already out of range, it is only clamped; this event then moves nothing.
if (_animtime>_anim.getDuration() || _animtime<0) { 
if (_animtime>_anim.getDuration()) { 
_animtime = (float) (_anim.getDuration());};
if (_animtime<0) { 
_animtime = (float) (0);};
 }else {
if (_dy>0) { 
// For example, dy = 12 advances `_animtime` by 10, i.e. 10ms of the animator.
_animtime = (float) (_animtime+__c.Abs(_dy/(double)1.2));
 }else {
_animtime = (float) (_animtime-__c.Abs(_dy/(double)1.2));
 };
if (_animtime>_anim.getDuration()) { 
_animtime = (float) (_anim.getDuration());};
if (_animtime<0) { 
_animtime = (float) (0);};
// Applies the clamped position, which sets the toolbar's translationY.
_anim.setCurrentPlayTime((long) (_animtime));
 };
return "";
}
public void  _recycler_onscrollstatechanged(int _newstate) throws Exception{
// Runs as a resumable sub so the settling loop can yield each frame with Sleep(0).
ResumableSub_Recycler_onScrollStateChanged rsub = new ResumableSub_Recycler_onScrollStateChanged(this,_newstate);
rsub.resume(ba, null);
}
// Once scrolling stops, the toolbar is animated to fully shown or fully hidden.
public static class ResumableSub_Recycler_onScrollStateChanged extends BA.ResumableSub {
public ResumableSub_Recycler_onScrollStateChanged(com.nortavan.safiran.userallpost parent,int _newstate) {
this.parent = parent;
this._newstate = _newstate;
}
com.nortavan.safiran.userallpost parent;
int _newstate;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // A state machine: each case sets the next state and breaks, and returning after Sleep leaves
    // it in a state (51, 52 or 53) where it continues when resumed.
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 50;
// Only the idle state (0) triggers settling; any other state ends at state 50.
if (_newstate==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 49;
// More than 48dip scrolled from the top lets the toolbar settle either way; closer to the top it
// is always brought fully back.
if (parent._recycler.ComputeScrollOffset(parent.__c.False)>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))) { 
this.state = 6;
}else {
this.state = 38;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 36;
// A toolbar that is already fully shown or fully hidden is left alone.
if (parent._animtime>0 && parent._animtime<parent._anim.getDuration()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 35;
// Before halfway it slides back to shown, otherwise on to hidden; for example, with a 150ms
// duration, `_animtime` 60 is under 75, so it drops 4 per frame and reaches 0 after 15 frames.
if (parent._animtime<parent._anim.getDuration()/(double)2) { 
this.state = 12;
}else {
this.state = 24;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//do while
this.state = 22;
// Used as a loop test: while above 0 it steps down, and at 0 it leaves to state 22.
while (parent._animtime>0) {
this.state = 15;
if (true) break;
}
if (true) break;

case 15:
this.state = 16;
parent._animtime = (float) (parent._animtime-4);
if (true) break;

case 16:
//if
this.state = 21;
// Clamped so the last step never lands below 0.
if (parent._animtime<0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
parent._animtime = (float) (0);
 if (true) break;

case 21:
this.state = 13;
parent._anim.setCurrentPlayTime((long) (parent._animtime));
// Yields so the step is drawn before the next one runs.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 51;
return;
case 51:
this.state = 13;
 if (true) break;

case 22:
this.state = 35;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
//do while
this.state = 34;
// Steps upward by 4 until it reaches the duration, leaving the toolbar fully hidden.
while (parent._animtime<parent._anim.getDuration()) {
this.state = 27;
if (true) break;
}
if (true) break;

case 27:
this.state = 28;
parent._animtime = (float) (parent._animtime+4);
if (true) break;

case 28:
//if
this.state = 33;
if (parent._animtime>parent._anim.getDuration()) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
parent._animtime = (float) (parent._anim.getDuration());
 if (true) break;

case 33:
this.state = 25;
parent._anim.setCurrentPlayTime((long) (parent._animtime));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 52;
return;
case 52:
this.state = 25;
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = 49;
 if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
//do while
this.state = 48;
// The near-top branch: always steps back to 0, revealing the toolbar.
while (parent._animtime>0) {
this.state = 41;
if (true) break;
}
if (true) break;

case 41:
this.state = 42;
parent._animtime = (float) (parent._animtime-4);
if (true) break;

case 42:
//if
this.state = 47;
if (parent._animtime<0) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
parent._animtime = (float) (0);
 if (true) break;

case 47:
this.state = 39;
parent._anim.setCurrentPlayTime((long) (parent._animtime));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 53;
return;
case 53:
this.state = 39;
 if (true) break;

case 48:
this.state = 49;
 if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Starts the spinner and posts the user id, the start offset (sent as "limit"), the stored account
 * credentials and the language to the user-posts endpoint; the reply arrives as a Retrofit event.
 */
public String  _requestlist(int _start) throws Exception{
_progress.start();
_retrofit.Post("Retrofit",_api._baseurl+_api._getallpostuser_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("uId"),(Object)(_user_id),(Object)("limit"),(Object)(_start),(Object)("Contact"),(Object)(_user._usercontact(ba)),(Object)("Password"),(Object)(_user._userpassword(ba)),(Object)("locale"),(Object)(_theme._getlanguage(ba))})).getObject());
return "";
}
public String  _retrofit_onerror(String _message,int _code) throws Exception{
_progress.stop();
// Clearing the pending offset lets the same page be requested again when the last row is bound.
_requestedstart = -1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _retrofit_onnext(aghajari.retrofit.Amir_ResponseBody _bytes) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
String _s = "";
_progress.stop();
_requestedstart = -1;
_s = _bytes.getString();
// Only a body that starts with "[" is taken as a JSON array of posts; any other reply just stops
// the spinner and adds nothing.
if (_s.startsWith("[")) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_s);
// New posts are appended after the existing ones, keeping offsets in step with `_requestlist`.
_list.AddAllAt(_list.getSize(),_json.NextArray());
_recycler.getAdapter2().NotifyDataSetChanged();
 };
return "";
}
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
// Both open paths end in the `_opened` hook.
_opened();
return "";
}
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
public String  _closed() throws Exception{
return "";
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
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender so Sender works inside the called sub.
BA.senderHolder.set(sender);
// Only the two Retrofit events are dispatched directly by name; any other name returns the
// SubNotFound marker.
if (BA.fastSubCompare(sub, "RETROFIT_ONERROR"))
	return _retrofit_onerror((String) args[0], ((Number)args[1]).intValue());
if (BA.fastSubCompare(sub, "RETROFIT_ONNEXT"))
	return _retrofit_onnext((aghajari.retrofit.Amir_ResponseBody) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
