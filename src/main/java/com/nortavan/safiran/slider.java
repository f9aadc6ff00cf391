/*
 * Builds an auto-advancing horizontal image carousel from a list of maps, each giving an image URL
 * and what a tap opens. _initialize adds a paged recycler to the parent panel and resizes the
 * parent to fit. It starts a 4.5-second timer only when there are at least two slides, and each
 * tick scrolls one item past the centred one. The recycler callbacks create a rounded panel with
 * an image view per item and bind the item's map as that panel's tag. Touching a slide pauses the
 * timer; releasing it resumes the timer and opens either the target URL or a post viewer chosen by
 * the post's type.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class slider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.slider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", slider.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 
public Common __c = null;
public com.aghajari.rv.Amir_RecyclerView _recycler = null;
public anywheresoftware.b4a.objects.collections.List _li = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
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
public String  _class_globals() throws Exception{
_recycler = new com.aghajari.rv.Amir_RecyclerView();
_li = new anywheresoftware.b4a.objects.collections.List();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_timer = new anywheresoftware.b4a.objects.Timer();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * _pnl is passed on to the post viewers, _parentpnl receives the recycler at the given bounds, and
 * _list supplies one map per slide.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.PanelWrapper _parentpnl,int _left,int _top,int _width,int _height,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
innerInitialize(_ba);
_li = _list;
_panel = _pnl;
_glide.Initializer(ba).Default();
// The event prefix Recycler routes the item-count, create and bind callbacks to the _recycler_
// subs below.
_recycler.Initializer(ba,"Recycler").ViewPager().Horizontal().Build();
_parentpnl.AddView((android.view.View)(_recycler.getObject()),_left,_top,_width,_height);
com.aghajari.rv.Amir_RVAdapter _rv = new com.aghajari.rv.Amir_RVAdapter();
_rv.Initialize(ba,"Recycler",_rv.LOOP_FULL);
_recycler.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_rv.getObject()));
// Resizes the parent so it ends 10dip below the recycler: with top 5dip and height 150dip it
// becomes 165dip tall.
_parentpnl.setHeight(_recycler.getHeight()+_recycler.getTop()+__c.DipToCurrent(10));
// auto-scroll only when there is more than one slide
if (_li.getSize()>1) { 
_timer.Initialize(ba,"Timer",(long) (4500));
_timer.setEnabled(__c.True);
 }else {
// With one slide or none, the timer is never initialized and the recycler is disabled.
_recycler.setEnabled(__c.False);
 };
return "";
}
public String  _timer_tick() throws Exception{
// Scrolls to the item after the one now centred; the touch handler keeps this timer off while a
// finger is down.
_recycler.SmoothScrollToPosition(_recycler.getCenterItemPosition()+1);
return "";
}
public String  _pnl_click() throws Exception{
return "";
}
/**
 * Receives touches from each slide panel, whose tag is the slide's map set in
 * _recycler_onbindviewholder.
 */
public String  _pnl_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _senderpnl = null;
anywheresoftware.b4a.objects.collections.Map _ele = null;
String _target = "";
anywheresoftware.b4a.objects.collections.Map _map = null;
int _typeindex = 0;
String _des = "";
com.nortavan.safiran.showpostimage _frm = null;
com.nortavan.safiran.showpostimage2 _frm2 = null;
com.nortavan.safiran.showpostvideo _frm3 = null;
com.nortavan.safiran.showpostsound _frm4 = null;
com.nortavan.safiran.showposttext _frm5 = null;
com.nortavan.safiran.showpostpdf _frm6 = null;
// action 0 = down, 1 = up, 3 = cancel
if (_action==0) { 
_timer.setEnabled(__c.False);
 }else if(_action==1) { 
// Resumes auto-scroll on release only when the timer was started, which needs more than one slide.
if (_li.getSize()>1) { 
_timer.setEnabled(__c.True);
 };
_senderpnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba))));
_ele = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_senderpnl.getTag())));
_target = BA.ObjectToString(_ele.Get((Object)("target")));
// A target beginning with http takes priority over any post entry. Otherwise a post map opens a
// viewer, and with neither the tap does nothing.
if (_target.startsWith("http")) { 
_mysubs._openbrowser(ba,_target);
 }else if(_ele.ContainsKey((Object)("post"))) { 
_map = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_ele.Get((Object)("post")))));
// The type is matched case-insensitively by lowercasing it; an unknown type gives -1, which
// matches no case, so nothing opens. For example, "Video" becomes video, index 1, and opens the
// video viewer.
_typeindex = BA.switchObjectToInt(BA.ObjectToString(_map.Get((Object)("type"))).toLowerCase(),(Object)("image"),(Object)("video"),(Object)("sound"),(Object)("text"),(Object)("pdf"));
switch (_typeindex) {
case 0: {
_des = BA.ObjectToString(_ele.Get((Object)("des")));
// An image post whose des value is non-empty and is not the text null uses the second image
// viewer; otherwise the plain image viewer is used.
if (_des.length()>0 && _des.equals("null") == false && _des!= null) { 
_frm2 = new com.nortavan.safiran.showpostimage2();
// Every viewer type is built on _panel with the post map and the same two false flags, then shown
// at once.
_frm2._initialize(ba,_panel,_map,__c.False,__c.False);
_frm2._showvisible();
 }else {
_frm = new com.nortavan.safiran.showpostimage();
_frm._initialize(ba,_panel,_map,__c.False,__c.False);
_frm._showvisible();
 };
 break;
}
case 1: {
_frm3 = new com.nortavan.safiran.showpostvideo();
_frm3._initialize(ba,_panel,_map,__c.False,__c.False);
_frm3._showvisible();
 break;
}
case 2: {
_frm4 = new com.nortavan.safiran.showpostsound();
_frm4._initialize(ba,_panel,_map,__c.False,__c.False);
_frm4._showvisible();
 break;
}
case 3: {
_frm5 = new com.nortavan.safiran.showposttext();
_frm5._initialize(ba,_panel,_map,__c.False,__c.False);
_frm5._showvisible();
 break;
}
case 4: {
_frm6 = new com.nortavan.safiran.showpostpdf();
_frm6._initialize(ba,_panel,_map,__c.False,__c.False);
_frm6._showvisible();
 break;
}
}
;
 };
 }else if(_action==3) { 
// A cancel, such as when the recycler takes over a swipe, resumes auto-scroll without treating the
// touch as a tap.
if (_li.getSize()>1) { 
_timer.setEnabled(__c.True);
 };
 };
return "";
}
/**
 * The item count is the list size, read afresh on each call.
 */
public int  _recycler_getitemcount() throws Exception{
return _li.getSize();
}
/**
 * Binding reaches the inner panel and image view built in _recycler_oncreateviewholder by child
 * index 0, so that layout order must hold.
 */
public String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _otherpnl,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _ele = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ig = null;
String _image = "";
_ele = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_li.Get(_position))));
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_otherpnl.GetView((int) (0)).getObject())));
_ig = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pnl.GetView((int) (0)).getObject())));
// The holder shrinks to the inner panel's size, replacing the full recycler size it was given at
// creation.
_otherpnl.setHeight(_pnl.getHeight());
_otherpnl.setWidth(_pnl.getWidth());
// The tag carries the slide map to _pnl_touch.
_pnl.setTag((Object)(_ele.getObject()));
// A placeholder colour with 20dip corners stays behind the image view.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),_theme._placeholderitemlistcolor(ba),__c.DipToCurrent(20),(int) (0),(int) (0),(float) (0));
_image = BA.ObjectToString(_ele.Get((Object)("image")));
// Only values starting with http are loaded, cropped to fill and rounded by 20dip to match the
// placeholder.
if (_image.startsWith("http")) { 
_glide.Load(_image).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent(20),(int) (0)))).Into((android.widget.ImageView)(_ig.getObject()));
 };
return "";
}
/**
 * Each holder is first sized to the whole recycler, then given a panel 10dip in from the left,
 * 20dip narrower than the screen and 40% of the screen width tall: on a 360dip screen, 340 by
 * 144dip.
 */
public String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _otherpnl,int _viewtype) throws Exception{
_otherpnl.setWidth(_recycler.getWidth());
_otherpnl.setHeight(_recycler.getHeight());
anywheresoftware.b4a.objects.PanelWrapper _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"pnl");
_otherpnl.AddView((android.view.View)(_pnl.getObject()),__c.DipToCurrent(10),(int) (0),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent(20),__c.PerXToCurrent((float) (40),ba));
anywheresoftware.b4a.objects.ImageViewWrapper _ig = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ig.Initialize(ba,"");
// The image view fills the panel, using the size just set by AddView.
_pnl.AddView((android.view.View)(_ig.getObject()),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
return "";
}
/**
 * Stores the sender so Sender can read it, then reports every sub name as not found here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
