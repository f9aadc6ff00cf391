/*
 * Builds a swipeable intro screen inside a full-size panel laid over a parent panel, showing four
 * pages of an asset image and a localized text, with a page indicator and previous and next
 * buttons. _initialize must run first: it creates the panel, the page list, the horizontal pager
 * and the buttons, and leaves the panel hidden until _showdrawer or _showvisible opens it. The
 * pager calls back through the _recycler_ subs to size and fill each page.
 * _recycler_onpagechanging, _btnnext_click and _btnprevious_click keep _pagenumber and the next
 * button's glyph in step. On the last page the next button opens the home screen on the same
 * parent panel and closes this one.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class intro extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it from its own class, and later
     * instances reuse it instead of scanning the methods again.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so calling _initialize again keeps the same BA but
        // still resets the class globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.intro");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event. Either way every field gets its fresh default.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.nortavan.safiran.intro.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.collections.List _list = null;
public com.aghajari.rv.Amir_RecyclerView _recycler = null;
public com.aghajari.recyclerview.plugin.pageindicator.wrapper.Amir_RVPageIndicator _indicator = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnnext = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnprevious = null;
/**
 * Index of the shown page, from 0 to the list size minus 1; changed by the buttons and by swipes.
 */
public int _pagenumber = 0;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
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
public String  _btnnext_click() throws Exception{
// On the last page the next button shows the finish icon and opens the home page
if ((_btnnext.getText()).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5ca))))) { 
// Builds a new home screen on the same parent panel _act, opens its drawer, then closes this
// intro's panel.
com.nortavan.safiran.home _homeactivity = new com.nortavan.safiran.home();
_homeactivity._initialize(ba,_act);
_homeactivity._showdrawer();
_closedrawer();
 }else {
// Advances only while the pager is before the last page; with four pages, page 2 moves to 3 and
// _changeindicator then switches to the finish glyph.
if (_recycler.AsViewPager().getCurrentPage()<_list.getSize()-1) { 
_pagenumber = (int) (_pagenumber+1);
// The target comes from _pagenumber, not from the pager's current page; _recycler_onpagechanging
// keeps the two equal after swipes.
_recycler.SmoothScrollToPosition(_pagenumber);
_changeindicator();
 };
 };
return "";
}
public String  _btnprevious_click() throws Exception{
// Stops at page 0, so _pagenumber never goes below zero.
if (_recycler.AsViewPager().getCurrentPage()>0) { 
_pagenumber = (int) (_pagenumber-1);
_recycler.SmoothScrollToPosition(_pagenumber);
_changeindicator();
 };
return "";
}
public String  _changeindicator() throws Exception{
// Compares with the last index: with four pages only _pagenumber 3 gets the glyph that
// _btnnext_click treats as finish, and every other page gets the glyph set on _btnnext in
// _initialize.
if (_pagenumber==_list.getSize()-1) { 
_btnnext.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5ca))));
 }else {
_btnnext.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe315))));
 };
return "";
}
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "Intro";
_list = new anywheresoftware.b4a.objects.collections.List();
_recycler = new com.aghajari.rv.Amir_RecyclerView();
_indicator = new com.aghajari.recyclerview.plugin.pageindicator.wrapper.Amir_RVPageIndicator();
_btnnext = new anywheresoftware.b4a.objects.LabelWrapper();
_btnprevious = new anywheresoftware.b4a.objects.LabelWrapper();
_pagenumber = (int) (0);
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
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
 * _mainp is the parent panel the intro is drawn on; it is kept in _act so the home screen can be
 * opened on it later.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _mainp) throws Exception{
innerInitialize(_ba);
_act = _mainp;
_panelactivity.Initialize(ba,"PanelActivity");
// The panel covers the whole parent, 100%x by 100%y, and stays invisible until opened.
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The panel's tag points back to this instance.
_panelactivity.setTag((Object)(this));
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_glide.Initializer(ba).Default();
// Intro pages: image in the assets and text
_list.Initialize();
_list.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("image"),(Object)("intro1.png"),(Object)("text"),(Object)(_theme._getstring(ba,"intro1"))}).getObject());
_list.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("image"),(Object)("intro2.png"),(Object)("text"),(Object)(_theme._getstring(ba,"intro2"))}).getObject());
_list.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("image"),(Object)("intro3.png"),(Object)("text"),(Object)(_theme._getstring(ba,"intro3"))}).getObject());
_list.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("image"),(Object)("intro4.png"),(Object)("text"),(Object)(_theme._getstring(ba,"intro4"))}).getObject());
// A horizontal pager with one full-screen page per list entry; its event prefix Recycler routes
// its callbacks to the _recycler_ subs.
_recycler.Initializer(ba,"Recycler").ViewPager().Horizontal().Build();
_panelactivity.AddView((android.view.View)(_recycler.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_recycler.DefaultAdapter();
// DoEvents lets pending messages run before the indicator is built and measured.
anywheresoftware.b4a.keywords.Common.DoEvents();
_indicator.Initializer(ba).DotSizeScale((float) (1.5)).DefaultColor((int) (-5066062)).SelectedColor(_theme._backgroundtextcolorwiththeme(ba)).Build();
// Indicator centered horizontally, 25dip above the bottom
_panelactivity.AddView((android.view.View)(_indicator.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-_indicator.MeasureWidth()/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_indicator.MeasureHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (-2),(int) (-2));
_indicator.AttachToRecyclerView(_recycler.getObject());
_recycler.setScrollingTouchSlop((int) (0));
_btnprevious.Initialize(ba,"btnPrevious");
// Placed at the left edge as a 50dip square; its top is corrected next, and _btnnext copies its
// size and top, so this must come first.
_panelactivity.AddView((android.view.View)(_btnprevious.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Buttons vertically centered on the indicator
_btnprevious.setTop((int) (_indicator.getTop()+_indicator.MeasureHeight()/(double)2-_btnprevious.getHeight()/(double)2));
_mysubs._setoptionlabel(ba,_btnprevious,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (14),_theme._backgroundtextcolorwiththeme(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_btnprevious,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe314))),(float) (0.6));
_btnnext.Initialize(ba,"btnNext");
// Mirrors _btnprevious at the right edge: left is 100%x minus its width, with the same top and
// size.
_panelactivity.AddView((android.view.View)(_btnnext.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_btnprevious.getWidth()),_btnprevious.getTop(),_btnprevious.getWidth(),_btnprevious.getHeight());
_mysubs._setoptionlabel(ba,_btnnext,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (14),_theme._backgroundtextcolorwiththeme(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_btnnext,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe315))),(float) (0.6));
return "";
}
public String  _opened() throws Exception{
// Records Intro under the key Status through _main._sp each time the screen is opened.
_main._sp.SaveString("Status","Intro");
return "";
}
public int  _recycler_getitemcount() throws Exception{
// The list's size, four entries as built in _initialize.
return _list.getSize();
}
public String  _recycler_onbindviewholder(final anywheresoftware.b4a.objects.PanelWrapper _holder,final int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// The map for this position holds the image file name and the text.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _list.Get(_position));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The image view and label are found by child index 0 and 1, matching the order in which
// _recycler_oncreateviewholder adds them.
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_holder.GetView((int) (0)).getObject()));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int) (1)).getObject()));
// The bitmap is loaded from the assets and then handed to the image loader, which fits it centered
// in the view.
_glide.Load(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_m.Get((Object)("image")))).getObject()).Apply(_glide.getRO().FitCenter()).Into(_iv.getObject());
_lbl.setText(BA.ObjectToCharSequence(_m.Get((Object)("text"))));
return "";
}
public String  _recycler_oncreateviewholder(final anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
// Each page is as tall as the screen.
_holder.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
// The image is a square of 80%x, inset 10%x from the left and the top, so its height follows the
// screen width.
_holder.AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba));
_iv.setTag(anywheresoftware.b4a.keywords.Common.Null);
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_txt.Initialize(ba,"");
// Text fills the space below the image, leaving room for the indicator and buttons
_holder.AddView((android.view.View)(_txt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_iv.getTop()+_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(_iv.getHeight()+_iv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_mysubs._setoptionlabel(ba,_txt,_theme._getfontmain(ba),(int) (20),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return "";
}
public String  _recycler_onpagechanging(int _oldposition,int _newposition) throws Exception{
// Keeps _pagenumber in step with swipes, so the buttons continue from the page actually shown.
_pagenumber = _newposition;
_changeindicator();
return "";
}
public String  _showdrawer() throws Exception{
// Opens the panel through manageactivitys, then records the status in _opened; _showvisible does
// the same with the visible variant.
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender in BA.senderHolder and reports every name as not found, so this method
// dispatches no sub itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _closed() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
// Clicks on the panel, whose event name is PanelActivity, end here and do nothing.
return "";
}
public String  _resume() throws Exception{
return "";
}
}
