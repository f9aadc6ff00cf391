/*
 * Shows a full-screen page listing the posts for one tag, inside a panel added to a parent panel.
 * The panel holds a toolbar with a back label, a "#tag" title and a spinner, and a vertical
 * recycler over the shared _list. Posts arrive a page at a time from a POST request: the reply's
 * JSON array is appended to _list, and binding the last row asks for the next page unless _loading
 * says a request is still pending. Scrolling moves an animator that slides the toolbar up, with
 * _animtime as its shared play position, and when scrolling stops a resumable routine finishes the
 * slide one way or the other. _initialize must run first, because every other method uses the
 * views and the context it sets up.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class tagpost extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled only once, on the first initialize, from this class's
     * methods.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method>htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the context, so calling initialize again keeps the existing
        // one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.tagpost");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces every view field with a new,
        // uninitialized wrapper, so this must come before _initialize configures any view.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.tagpost.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * A resumable state machine: each Sleep(0) returns, and the routine later re-enters at state 51,
  * 52 or 53, so the toolbar snaps over several message-loop passes without blocking. State 50
  * moves to -1, which ends it.
  */
 public static class ResumableSub_Recycler_onScrollStateChanged extends BA.ResumableSub {
       public ResumableSub_Recycler_onScrollStateChanged(com.nortavan.safiran.tagpost parent,int _newstate) {
           this.parent = parent;
           this._newstate = _newstate;
       }
       com.nortavan.safiran.tagpost parent;
       int _newstate;

       @Override
public void resume(BA ba, Object[] result) throws Exception{

    
           while (true) {
           switch (state) {
               case -1:
return;

case 0:
//C
this.state = 1;
//if
case 1:
//if
this.state = 50;
// Only the idle state, when scrolling has stopped, does anything; any other state goes straight to
// the end.
if (_newstate==parent._recycler.SCROLL_STATE_IDLE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
//if
case 4:
//if
this.state = 49;
// When the list is scrolled more than 48dip from the top, the toolbar is snapped to whichever end
// is nearer. Closer to the top, state 38 always brings it fully back into view.
if (parent._recycler.ComputeScrollOffset(false)>parent.__c.DipToCurrent((int) (48))) { 
this.state = 6;
}else {
this.state = 38;
}if (true) break;

case 6:
//C
this.state = 7;
//if
case 7:
//if
this.state = 36;
// At 0 (fully shown) or at the full duration (fully hidden) there is nothing to snap.
if (parent._animtime>0 && parent._animtime<parent._anim.getDuration()) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
//if
case 10:
//if
this.state = 35;
// Halfway split: with a duration of 150, an _animtime of 60 is below 75 and goes back to 0
// (shown), while 100 goes up to 150 (hidden).
if (parent._animtime<parent._anim.getDuration()/(double)2) { 
this.state = 12;
}else {
this.state = 24;
}if (true) break;

case 12:
//C
this.state = 13;
case 13:
//if
this.state = 22;
if (parent._animtime>0) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
// Steps of 4 per pass, clamped at 0 by the next check, so 6 becomes 2 and then 0.
parent._animtime = (float) (parent._animtime-4);
if (true) break;

case 16:
//if
this.state = 21;
if (parent._animtime<0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
parent._animtime = 0;
if (true) break;

case 21:
//C
this.state = 13;
// Applies the new position and then yields; resuming leads back to state 13, which checks again
// whether to keep stepping.
parent._anim.setCurrentPlayTime((long) (parent._animtime));
parent.__c.Sleep(ba, this, 0);
this.state = 51;
return;
case 51:
//C
this.state = 13;
;
if (true) break;

case 22:
//C
this.state = 35;
;
if (true) break;

case 24:
//C
this.state = 25;
case 25:
//if
this.state = 34;
if (parent._animtime<parent._anim.getDuration()) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
// The same loop toward fully hidden, clamped at the duration, so 148 becomes 152 and is then
// clamped back to 148 when the duration is 148.
parent._animtime = (float) (parent._animtime+4);
if (true) break;

case 28:
//if
this.state = 33;
if (parent._animtime>parent._anim.getDuration()) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 33;
parent._animtime = parent._anim.getDuration();
if (true) break;

case 33:
//C
this.state = 25;
parent._anim.setCurrentPlayTime((long) (parent._animtime));
parent.__c.Sleep(ba, this, 0);
this.state = 52;
return;
case 52:
//C
this.state = 25;
;
if (true) break;

case 34:
//C
this.state = 35;
;
if (true) break;

case 35:
//C
this.state = 36;
;
if (true) break;

case 36:
//C
this.state = 49;
;
if (true) break;

case 38:
//C
this.state = 39;
case 39:
//if
this.state = 48;
if (parent._animtime>0) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
// Near the top of the list the toolbar is always walked back toward 0, whatever its current
// position.
parent._animtime = (float) (parent._animtime-4);
if (true) break;

case 42:
//if
this.state = 47;
if (parent._animtime<0) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 47;
parent._animtime = 0;
if (true) break;

case 47:
//C
this.state = 39;
parent._anim.setCurrentPlayTime((long) (parent._animtime));
parent.__c.Sleep(ba, this, 0);
this.state = 53;
return;
case 53:
//C
this.state = 39;
;
if (true) break;

case 48:
//C
this.state = 49;
;
if (true) break;

case 49:
//C
this.state = 50;
;
if (true) break;

case 50:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }
}
public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public rotateloadingwrapper.rotateLoadingWrapper _progress = null;
public com.aghajari.rv.Amir_RecyclerView _recycler = null;
/**
 * Holds every loaded post map in arrival order; the item count and row binding both read from it.
 */
public anywheresoftware.b4a.objects.collections.List _list = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public String _strtag = "";
public com.nineoldandroids_b4a.animation.ObjectAnimator _anim = null;
/**
 * Play time of _anim, kept between 0 and its duration; the scroll handler and the snap routine
 * both change it.
 */
public float _animtime = 0f;
/**
 * True while a page request is pending; it keeps _loaditemlist from sending a second request for
 * the same rows.
 */
private boolean _loading = false;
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
 * The label is disabled before closing, so further taps raise no more clicks while the panel
 * closes.
 */
public String  _back_click() throws Exception{
_back.setEnabled(__c.False);
_closevisible();
return "";
}
/**
 * Gives every view field a new wrapper that is not yet initialized, and sets the page name.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "TagPost";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_progress = new rotateloadingwrapper.rotateLoadingWrapper();
_recycler = new com.aghajari.rv.Amir_RecyclerView();
_list = new anywheresoftware.b4a.objects.collections.List();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_retrofit = new aghajari.retrofit.Retrofit();
_strtag = "";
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
 * Builds the views in order: each one is added before its size is read, because the toolbar's
 * children are sized from _toolbar.getHeight(). It ends by requesting the first page.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act1,String _tag) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _title = null;
innerInitialize(_ba);
_act = _act1;
_strtag = _tag;
_panelactivity.Initialize(ba,"PanelActivity");
// Fills the parent panel but stays hidden until _showvisible or _showdrawer opens it.
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The tag stores this instance on its own panel.
_panelactivity.setTag(this);
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation((float) (__c.DipToCurrent((int) (5))));
_glide.Initializer(ba).Default();
_list.Initialize();
_toolbar.Initialize(ba,"");
// Placed 1dip outside the left and top edges and 2dip wider than the screen, so it overhangs both
// sides by 1dip.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),(int) (-__c.DipToCurrent((int) (1))),(int) (-__c.DipToCurrent((int) (1))),(int) (__c.PerXToCurrent((float) (100),ba)+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (55)));
// transparent
_toolbar.setColor((int) (0));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject())),_theme._toolbarcolor(ba),(int) (0),__c.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),(float) (0));
_toolbar.setElevation((float) (__c.DipToCurrent((int) (3))));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
// The title starts at twice the toolbar height and stops 15dip short of the right edge; with a
// toolbar 55dip tall it starts at 110dip. This leaves room for the back label and the spinner.
_toolbar.AddView((android.view.View)(_title.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-__c.DipToCurrent((int) (15))),_toolbar.getHeight());
// gravity 21 = center vertical + right
_mysubs._setoptionlabel(ba,_title,_theme._getfontmain(ba),(int) (16),_theme._secendcolor(ba),(int) (21));
_title.setText(BA.ObjectToCharSequence("#"+_strtag));
_back.Initialize(ba,"Back");
// The back label is a square, as tall as the toolbar, at its left edge.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
// white text, centered, material icons font
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (0),(int) (-1),(int) (17));
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(__c.Chr((int) (58820))),(float) (0.45));
_progress.Initialize(ba,"");
// The spinner sits right after the back label, 5dip from the top, and is 10dip smaller than the
// toolbar height.
_toolbar.AddView((android.view.View)(_progress.getObject()),_toolbar.getHeight(),__c.DipToCurrent((int) (5)),(int) (_toolbar.getHeight()-__c.DipToCurrent((int) (10))),(int) (_toolbar.getHeight()-__c.DipToCurrent((int) (10))));
_progress.setCircleWidth((int) (3));
_progress.setShadowColor((int) (0));
_progress.setCircleColor(_theme._secendcolor(ba));
_progress.setShadowPosition((int) (0));
_progress.setFadeInTime((long) (300));
_progress.setFadeOutTime((long) (300));
_recycler.Initializer(ba,"Recycler").ListView().Vertical().Build();
// The recycler fills the panel behind the toolbar; _recycler_getitemoffsets pushes the first row
// down so the toolbar does not cover it.
_panelactivity.AddView((android.view.View)(_recycler.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_panelactivity.getHeight());
_recycler.ItemOffsetsListener(__c.True);
// over scroll never
_recycler.getScrollSettings().setOverScrollMode((int) (2));
// the toolbar slides up by its own height while scrolling
_anim.InitializeFloat(ba,_toolbar.getObject(),"translationY",(float) (0),-_toolbar.getHeight(),"anim_header");
// The duration equals the slide distance in pixels, so play time and the toolbar's offset cover
// the same numeric range, from 0 to the toolbar height.
_anim.setDuration((long) (_toolbar.getHeight()));
_animtime = (float) (_anim.getCurrentPlayTime());
_recycler.DefaultAdapter();
_retrofit.Initialize3(ba);
// Asks for the first page, passing 0 as the number of rows already loaded.
_requestlist((int) (0));
return "";
}
/**
 * Reads the post map that _loaditemlist stored as the row's tag and opens a viewer chosen by its
 * lower-cased "type". A type that is not listed opens nothing.
 */
public String  _itempost_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _i = null;
anywheresoftware.b4a.objects.collections.Map _itemmap = null;
com.nortavan.safiran.showposttext _s = null;
com.nortavan.safiran.showpostimage _n = null;
com.nortavan.safiran.showpostimage2 _n2 = null;
com.nortavan.safiran.showpostsound _s2 = null;
com.nortavan.safiran.showpostvideo _n3 = null;
com.nortavan.safiran.showpostpdf _s3 = null;
_i = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_i.setObject((android.view.View)(__c.Sender(ba)));
_itemmap = new anywheresoftware.b4a.objects.collections.Map();
_itemmap.setObject((java.util.Map)(_i.getTag()));
switch (BA.switchObjectToInt(BA.ObjectToString(_itemmap.Get((Object)("type"))).toLowerCase(),"image","video","sound","text","pdf")) {
case 0: {
// An image post whose description is non-empty and not the literal text "null" uses the second
// image viewer.
if (BA.ObjectToString(_itemmap.Get((Object)("des"))).length()>0 && BA.ObjectToString(_itemmap.Get((Object)("des"))).equals("null") == false && BA.ObjectToString(_itemmap.Get((Object)("des")))!= null) { 
_n2 = new com.nortavan.safiran.showpostimage2();
_n2._initialize(ba,_panelactivity,_itemmap,__c.False,__c.False);
_n2._showvisible();
 }else {
_n = new com.nortavan.safiran.showpostimage();
_n._initialize(ba,_panelactivity,_itemmap,__c.False,__c.False);
_n._showvisible();
 };
 break; }
case 1: {
_n3 = new com.nortavan.safiran.showpostvideo();
_n3._initialize(ba,_panelactivity,_itemmap,__c.False,__c.False);
_n3._showvisible();
 break; }
case 2: {
_s2 = new com.nortavan.safiran.showpostsound();
_s2._initialize(ba,_panelactivity,_itemmap,__c.False,__c.False);
_s2._showvisible();
 break; }
case 3: {
_s = new com.nortavan.safiran.showposttext();
_s._initialize(ba,_panelactivity,_itemmap,__c.False,__c.False);
_s._showvisible();
 break; }
case 4: {
_s3 = new com.nortavan.safiran.showpostpdf();
_s3._initialize(ba,_panelactivity,_itemmap,__c.False,__c.False);
_s3._showvisible();
 break; }
}
;
return "";
}
/**
 * Expects the holder's first child to be the row panel, whose children 0, 1 and 2 are the icon,
 * title and description.
 */
public String  _loaditemlist(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position,anywheresoftware.b4a.objects.collections.List _itemslist) throws Exception{
anywheresoftware.b4a.objects.collections.Map _itemmap = null;
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _des = null;
String _url = "";
_itemmap = new anywheresoftware.b4a.objects.collections.Map();
_itemmap.setObject((java.util.Map)(_itemslist.Get(_position)));
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_des = new anywheresoftware.b4a.objects.LabelWrapper();
_icon.setObject((android.widget.ImageView)(_item.GetView((int) (0)).getObject()));
_title.setObject((android.widget.TextView)(_item.GetView((int) (1)).getObject()));
_des.setObject((android.widget.TextView)(_item.GetView((int) (2)).getObject()));
// The tag lets _itempost_click find this row's post.
_item.setTag((Object)(_itemmap.getObject()));
_url = BA.ObjectToString(_itemmap.Get((Object)("icon")));
// Only values starting with "http" are loaded. Otherwise the image view is cleared.
if (_url.startsWith("http")) { 
_glide.Load(_url).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent((int) (10)),(int) (0)))).Into((android.widget.ImageView)(_icon.getObject()));
 }else {
_icon.getObject().setImageDrawable(null);
 };
_title.setText(BA.ObjectToCharSequence(_itemmap.Get((Object)("title"))));
_des.setText(BA.ObjectToCharSequence(_itemmap.Get((Object)("des"))));
// Line breaks are turned into spaces so the description stays on its row.
_des.setText(BA.ObjectToCharSequence(_des.getText().replace(__c.CRLF,BA.ObjectToString(" "))));
// no description: let the title use its space
if (_des.getText().equals("null")) { 
_des.setText(BA.ObjectToCharSequence(""));
// The title grows down to the bottom of the empty description and may use two lines.
_title.setHeight(_des.getTop()+_des.getHeight()-_title.getTop());
_mysubs._setellipsize(ba,_title,(int) (2),"END");
 }else {
// A recycled row gets back the title's one line.
_title.setHeight(_des.getTop()-_title.getTop());
_mysubs._setellipsize(ba,_title,(int) (1),"END");
 };
// last item shown: load the next page
if (_position==_itemslist.getSize()-1 && !_loading) { 
// Runs when the last row is bound and no page is loading, with the current count. With 20 rows
// loaded, it asks for items after those 20.
_requestlist(_itemslist.getSize());
 };
return "";
}
/**
 * The recycler's row count is the number of posts loaded so far.
 */
public int  _recycler_getitemcount() throws Exception{
return _list.getSize();
}
public String  _recycler_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _view,int _position) throws Exception{
// Only the first row gets a 55dip gap, the same as the toolbar height.
if (_position==0) { 
_outrect.setTop(__c.DipToCurrent((int) (55)));
 };
return "";
}
public String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
_loaditemlist(_holder,_position,_list);
return "";
}
public String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
// Each new row is built by _setitemlist under the name ItemPost; its contents are filled later in
// _loaditemlist.
_mysubs._setitemlist(ba,_holder,"ItemPost");
return "";
}
/**
 * Adds the scroll distance to the toolbar animation's play time and clamps it to the range from 0
 * to the duration.
 */
public String  _recycler_onscrolled(int _dx,int _dy) throws Exception{
// An out-of-range value is only clamped, and this call's scroll distance is dropped.
if (_animtime>_anim.getDuration() || _animtime<0) { 
if (_animtime>_anim.getDuration()) { 
_animtime = (float) (_anim.getDuration());};
if (_animtime<0) { 
_animtime = (float) (0);};
return "";
 };
// move the toolbar animation along with the scroll distance
if (_dy>0) { 
// Scrolling 12 pixels down adds 10 to the play time and hides the toolbar further; scrolling up
// subtracts the same amount.
_animtime = (float) (_animtime+__c.Abs(_dy/(double)1.2));
 }else {
_animtime = (float) (_animtime-__c.Abs(_dy/(double)1.2));
 };
if (_animtime>_anim.getDuration()) { 
_animtime = (float) (_anim.getDuration());};
if (_animtime<0) { 
_animtime = (float) (0);};
_anim.setCurrentPlayTime((long) (_animtime));
return "";
}
/**
 * Each state change starts a new snap routine on this instance.
 */
public void  _recycler_onscrollstatechanged(final int _newstate) throws Exception{
ResumableSub_Recycler_onScrollStateChanged rsub = new ResumableSub_Recycler_onScrollStateChanged(this,_newstate);
rsub.resume(ba, null);
}
/**
 * Marks a page as pending, starts the spinner and posts the tag, the loaded-row count, the user's
 * credentials and the language. The reply arrives as the Retrofit events that callSub routes.
 */
public String  _requestlist(int _limit) throws Exception{
_loading = true;
_progress.start();
_retrofit.Post("Retrofit",_api._baseurl+_api._gettagpost_php,(java.util.Map)(__c.createMap(new Object[] {(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("tag"),(Object)(_strtag),(Object)("limit"),(Object)(_limit),(Object)("Contact"),(Object)(_user._usercontact(ba)),(Object)("Password"),(Object)(_user._userpassword(ba)),(Object)("locale"),(Object)(_theme._getlanguage(ba))}).getObject()));
return "";
}
/**
 * Clearing _loading lets the next bind of the last row send the request again.
 */
public String  _retrofit_onerror(String _errormessage,int _statuscode) throws Exception{
_loading = false;
_progress.stop();
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
/**
 * Stops the spinner, appends the posts from the reply to _list and refreshes the recycler.
 */
public String  _retrofit_onnext(aghajari.retrofit.Amir_ResponseBody _data) throws Exception{
String _response = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsp = null;
_loading = false;
_progress.stop();
_response = _data.getString();
// A reply that does not start with "[" adds nothing, but _loading is still cleared above.
if (_response.startsWith("[")) { 
_jsp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsp.Initialize(_response);
// Posts are added at the end, so rows already shown keep their positions.
_list.AddAllAt(_list.getSize(),_jsp.NextArray());
_recycler.getAdapter2().NotifyDataSetChanged();
 };
return "";
}
/**
 * Opens the panel the drawer way, then runs the _opened hook.
 */
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Opens the panel as a visible page, then runs the _opened hook.
 */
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
// Storing the sender lets code that calls Sender see the object that raised the event.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "RETROFIT_ONERROR"))
	return _retrofit_onerror((String) args[0], ((Number)args[1]).intValue());
if (BA.fastSubCompare(sub, "RETROFIT_ONNEXT"))
	return _retrofit_onnext((aghajari.retrofit.Amir_ResponseBody) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
