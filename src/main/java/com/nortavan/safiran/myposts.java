/*
 * Builds a full-screen panel listing the user's own posts in three tabs, each backed by its own
 * list, recycler view and paged POST request. _initialize builds the toolbar, the tabs and a view
 * pager holding the three recyclers, then requests the first page of status done. Requests go
 * through _requestlist, whose status name doubles as the Retrofit event prefix, so each reply
 * lands in the matching _onnext or _onerror handler. Those handlers append JSON arrays to the list
 * and refresh its adapter. Binding the last row of a list requests the next page, and _loading
 * allows only one bind-started request per status until its reply or error arrives.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance owns one BA, created in innerInitialize; handlers such as _back_click, _tab_click
 * and the Retrofit replies are public methods raised by event name.
 */
public class myposts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the table is filled from the class on the first innerInitialize and
     * reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Must run before any other member is used, because it creates ba and then runs
     * _class_globals, which builds every view and list wrapper; _initialize calls it first.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // A second call on the same instance keeps the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.myposts");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // class_globals event. Either way the fields below are reset to fresh objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", myposts.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public rotateloadingwrapper.rotateLoadingWrapper _progress = null;
/**
 * _recycler1, _recycler2 and _recycler3 show _list1, _list2 and _list3, which hold the post maps
 * for statuses done, waiting and failed, and sit on pager pages 0, 1 and 2.
 */
public com.aghajari.rv.Amir_RecyclerView _recycler1 = null;
public com.aghajari.rv.Amir_RecyclerView _recycler2 = null;
public com.aghajari.rv.Amir_RecyclerView _recycler3 = null;
public anywheresoftware.b4a.objects.collections.List _list1 = null;
public anywheresoftware.b4a.objects.collections.List _list2 = null;
public anywheresoftware.b4a.objects.collections.List _list3 = null;
/**
 * Holds status names whose paging request was started from a bind. HashSet.add returns false when
 * the name is already present, which blocks a repeat request; each reply or error handler removes
 * the name again.
 */
private final java.util.HashSet<String> _loading = new java.util.HashSet<String>();
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public de.amberhome.viewpager.AHViewPager _vp = null;
public anywheresoftware.b4a.objects.LabelWrapper _tab1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _tab2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _tab3 = null;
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
public String  _back_click() throws Exception{
// Disabled before the close starts, so further taps don't raise Back_Click while the panel closes.
_back.setEnabled(__c.False);
_closevisible();
return "";
}
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "MyPosts";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_progress = new rotateloadingwrapper.rotateLoadingWrapper();
_recycler1 = new com.aghajari.rv.Amir_RecyclerView();
_recycler2 = new com.aghajari.rv.Amir_RecyclerView();
_recycler3 = new com.aghajari.rv.Amir_RecyclerView();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list3 = new anywheresoftware.b4a.objects.collections.List();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_retrofit = new aghajari.retrofit.Retrofit();
_vp = new de.amberhome.viewpager.AHViewPager();
_tab1 = new anywheresoftware.b4a.objects.LabelWrapper();
_tab2 = new anywheresoftware.b4a.objects.LabelWrapper();
_tab3 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Opening and closing animations are left to manageactivitys, always acting on _panelactivity.
 */
public String  _closedrawer() throws Exception{
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
public String  _closed() throws Exception{
return "";
}
/**
 * An error stops the shared spinner and frees the done slot in _loading, so the next bind of the
 * last row can retry, then shows a toast in the themed font.
 */
public String  _done_onerror(String _message,int _errorcode) throws Exception{
_progress.stop();
_loading.remove("done");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
public String  _done_onnext(aghajari.retrofit.Amir_ResponseBody _body) throws Exception{
String _js = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
_progress.stop();
_loading.remove("done");
_js = _body.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("050790403",_js,0);
// Only a body starting with "[" is parsed; any other body, such as an error object, leaves _list1
// unchanged. The array is appended at the end, so with 20 items held the new rows start at index
// 20.
if (_js.startsWith("[")) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_js);
_list1.AddAllAt(_list1.getSize(),_json.NextArray());
// Refreshing the adapter rebinds rows, which can start the next page through
// _recycler1_onbindviewholder.
_recycler1.getAdapter2().NotifyDataSetChanged();
 };
return "";
}
/**
 * Same recovery as _done_onerror, for the failed status.
 */
public String  _failed_onerror(String _message,int _errorcode) throws Exception{
_progress.stop();
_loading.remove("failed");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
/**
 * Same flow as _done_onnext, appending to _list3 and refreshing _recycler3.
 */
public String  _failed_onnext(aghajari.retrofit.Amir_ResponseBody _body) throws Exception{
String _js = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
_progress.stop();
_loading.remove("failed");
_js = _body.getString();
if (_js.startsWith("[")) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_js);
_list3.AddAllAt(_list3.getSize(),_json.NextArray());
_recycler3.getAdapter2().NotifyDataSetChanged();
 };
return "";
}
/**
 * _mainpanel becomes _act, the host that receives the full-screen _panelactivity; the panel stays
 * hidden until _showvisible or _showdrawer.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _mainpanel) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
de.amberhome.viewpager.AHPageContainer _cont = null;
// Must come before the assignments below, since _class_globals replaces _act and the other
// wrappers.
innerInitialize(_ba);
_act = _mainpanel;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The panel's tag points back to this instance.
_panelactivity.setTag((myposts)(this));
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation(__c.DipToCurrent((int) (5)));
_glide.Initializer(ba).Default();
_list1.Initialize();
_list2.Initialize();
_list3.Initialize();
_toolbar.Initialize(ba,"");
// Placed at -1dip with 2dip extra width and 55dip height, so the side edges of the border drawable
// fall just past both screen edges.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),-__c.DipToCurrent((int) (1)),-__c.DipToCurrent((int) (1)),__c.PerXToCurrent((float) (100),ba)+__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (55)));
_toolbar.setColor(__c.Colors.Transparent);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),_theme._toolbarcolor(ba),(int) (0),__c.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),(float) (0));
_toolbar.setElevation(__c.DipToCurrent((int) (3)));
// page title
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s.Initialize(ba,"");
// Uses the toolbar height as added, 55dip: the title starts two heights from the left, clear of
// the back button and spinner, and ends 15dip short of the right edge.
_toolbar.AddView((android.view.View)(_s.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-__c.DipToCurrent((int) (15))),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_s,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(_theme._getfontmainbold(ba)),(int) (16),_theme._secendcolor(ba),__c.Gravity.CENTER_VERTICAL+__c.Gravity.RIGHT);
_s.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"my-post")));
_back.Initialize(ba,"Back");
// Square back button, one toolbar height wide, at the left end.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),(int) (0),__c.Colors.White,__c.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(__c.Chr((int) (0xe5c4))),(float) (0.45));
_progress.Initialize(ba,"");
// The spinner sits right of the back button, inset 5dip from the top and 10dip smaller than the
// toolbar height.
_toolbar.AddView((android.view.View)(_progress.getObject()),_toolbar.getHeight(),__c.DipToCurrent((int) (5)),_toolbar.getHeight()-__c.DipToCurrent((int) (10)),_toolbar.getHeight()-__c.DipToCurrent((int) (10)));
_progress.setCircleWidth((int) (3));
_progress.setShadowColor(__c.Colors.Transparent);
_progress.setCircleColor(_theme._secendcolor(ba));
_progress.setShadowPosition((int) (0));
_progress.setFadeInTime((long) (300));
_progress.setFadeOutTime((long) (300));
// extra row below the toolbar for the three tabs
_toolbar.setHeight((int) (_toolbar.getHeight()+__c.DipToCurrent((int) (35))));
_tab1.Initialize(ba,"Tab");
// Tabs run right to left: tab1 takes the right third, tab2 the middle and tab3 the left, all 35dip
// tall at y = 55dip. On a 1080px wide screen tab1 starts at 720 and is 360 wide.
_toolbar.AddView((android.view.View)(_tab1.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)/(double)3)*2),__c.DipToCurrent((int) (55)),(int) (__c.PerXToCurrent((float) (100),ba)/(double)3),__c.DipToCurrent((int) (35)));
// Only tab1 starts in the highlight color, matching page 0, which is shown first.
_mysubs._setoptionlabel(ba,_tab1,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(_theme._getfontmain(ba)),(int) (15),_theme._toolbartextcolorwhitetheme(ba),__c.Gravity.CENTER);
_tab1.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"done-post")));
_tab1.setTag((Object)(1));
_tab2.Initialize(ba,"Tab");
_toolbar.AddView((android.view.View)(_tab2.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)/(double)3),_tab1.getTop(),_tab1.getWidth(),_tab1.getHeight());
_mysubs._setoptionlabel(ba,_tab2,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(_theme._getfontmain(ba)),(int) (15),__c.Colors.White,__c.Gravity.CENTER);
_tab2.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"waiting-post")));
_tab2.setTag((Object)(2));
_tab3.Initialize(ba,"Tab");
_toolbar.AddView((android.view.View)(_tab3.getObject()),(int) (0),_tab1.getTop(),_tab1.getWidth(),_tab1.getHeight());
_mysubs._setoptionlabel(ba,_tab3,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(_theme._getfontmain(ba)),(int) (15),__c.Colors.White,__c.Gravity.CENTER);
_tab3.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"failed")));
_tab3.setTag((Object)(3));
_vp.Initialize(ba,"VP");
// The pager starts below the now 90dip toolbar and fills the rest of the screen height.
_panelactivity.AddView((android.view.View)(_vp.getObject()),(int) (0),_toolbar.getHeight(),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_toolbar.getHeight()));
// Swiping is off, so pages change only through _tab_click.
_vp.setPagingEnabled(__c.False);
_recycler1.Initializer(ba,"Recycler1").ListView().Vertical().Build();
_recycler2.Initializer(ba,"Recycler2").ListView().Vertical().Build();
_recycler3.Initializer(ba,"Recycler3").ListView().Vertical().Build();
_cont = new de.amberhome.viewpager.AHPageContainer();
_cont.Initialize(ba);
// Page order fixes the mapping used by _tab_click and _vp_pagechanged: page 0 done, 1 waiting, 2
// failed.
_cont.AddPage((android.view.View)(_recycler1.getObject()),"");
_cont.AddPage((android.view.View)(_recycler2.getObject()),"");
_cont.AddPage((android.view.View)(_recycler3.getObject()),"");
_vp.setPageContainer(_cont);
_recycler1.DefaultAdapter();
_recycler2.DefaultAdapter();
_recycler3.DefaultAdapter();
_retrofit.Initialize3(ba);
// _list1 was just initialized, so the first request sends limit 0.
_requestlist("done",_list1.getSize(),(int) (1));
return "";
}
/**
 * The sender's tag must be the post map stored by _loaditemlist; its category_id picks which
 * viewer opens over _panelactivity.
 */
public String  _itempost_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _s = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _categoryid = 0;
_s = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_s = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(__c.Sender(ba))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_m,(java.util.Map)(_s.getTag())));
_categoryid = 0;
__c.LogImpl("050593799",BA.ObjectToString(_m.Get((Object)("category_id"))),0);
_categoryid = (int) (BA.ObjectToNumber(_m.Get((Object)("category_id"))));
__c.LogImpl("050593803",BA.ObjectToString(_m),0);
// open the viewer that matches the post category
switch (_categoryid) {
// Category ids outside 1 to 5 match no case, so nothing opens.
case 1: {
showpostvideo _d = new showpostvideo();
_d._initialize(ba,_panelactivity,_m,__c.False,__c.True);
_d._showvisible();
 break; }
case 2: {
String _des = BA.ObjectToString(_m.Get((Object)("des")));
// showpostimage2 is used when the description is non-empty and not the text "null"; otherwise
// showpostimage opens.
if (_des.length()>0 && _des.equals("null") == false && _des != null) { 
showpostimage2 _d = new showpostimage2();
_d._initialize(ba,_panelactivity,_m,__c.False,__c.True);
_d._showvisible();
 }else {
showpostimage _d = new showpostimage();
_d._initialize(ba,_panelactivity,_m,__c.False,__c.True);
_d._showvisible();
 };
 break; }
case 3: {
showpostsound _d = new showpostsound();
_d._initialize(ba,_panelactivity,_m,__c.False,__c.True);
_d._showvisible();
 break; }
case 4: {
showpostpdf _d = new showpostpdf();
_d._initialize(ba,_panelactivity,_m,__c.False,__c.True);
_d._showvisible();
 break; }
case 5: {
showposttext _d = new showposttext();
_d._initialize(ba,_panelactivity,_m,__c.False,__c.True);
_d._showvisible();
 break; }
}
;
return "";
}
public String  _itempost_longclick() throws Exception{
// A long press on an own post opens it for editing; the row's tag is the post map.
editpost _e = new editpost();
_e._initialize(ba,_panelactivity,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(((android.view.View)(__c.Sender(ba))).getTag()))));
_e._showvisible();
return "";
}
/**
 * Fills one recycled row from _list.Get(_position). The row built by _mysubs._setitemlist is
 * expected to hold a panel whose children 0, 1 and 2 are the image, title and description.
 */
public String  _loaditemlist(anywheresoftware.b4a.objects.PanelWrapper _view,int _position,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _t = null;
anywheresoftware.b4a.objects.LabelWrapper _d = null;
String _url = "";
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_m,(java.util.Map)(_list.Get(_position))));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_p,(android.view.ViewGroup)(_view.GetView((int) (0)).getObject())));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_iv,(android.widget.ImageView)(_p.GetView((int) (0)).getObject())));
_t = new anywheresoftware.b4a.objects.LabelWrapper();
_t = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_t,(android.widget.TextView)(_p.GetView((int) (1)).getObject())));
_d = new anywheresoftware.b4a.objects.LabelWrapper();
_d = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_d,(android.widget.TextView)(_p.GetView((int) (2)).getObject())));
// The ItemPost click handlers read this map back from the sender's tag.
_p.setTag(_m.getObject());
_url = BA.ObjectToString(_m.Get((Object)("icon")));
// The icon is fetched only for values starting with "http". Other values clear the image view.
if (_url.startsWith("http")) { 
// Loaded with center crop and 10dip rounded corners.
_glide.Load(_url).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent((int) (10)),(int) (0)))).Into(_iv.getObject());
 }else {
_iv.getObject().setImageDrawable(null);
 };
_t.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
_d.setText(BA.ObjectToCharSequence(_m.Get((Object)("des"))));
// Line breaks become spaces so the description reads as one run of text.
_d.setText(BA.ObjectToCharSequence(_d.getText().replace(__c.CRLF," ")));
// no description: let the title take its space
if (_d.getText().equals("null")) { 
_d.setText(BA.ObjectToCharSequence(""));
// The title grows down to the description's bottom edge; with title top 10, description top 40 and
// height 30, the title becomes 60 tall and shows two lines.
_t.setHeight((int) (_d.getTop()+_d.getHeight()-_t.getTop()));
_mysubs._setellipsize(ba,_t,(int) (2),"END");
 }else {
// A recycled row gets back the title's one line.
_t.setHeight((int) (_d.getTop()-_t.getTop()));
_mysubs._setellipsize(ba,_t,(int) (1),"END");
 };
return "";
}
public String  _opened() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
/**
 * Item counts read the lists directly, so every list change must be followed by
 * NotifyDataSetChanged, as the reply handlers do.
 */
public int  _recycler1_getitemcount() throws Exception{
return _list1.getSize();
}
public String  _recycler1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
// Example: with 20 items, binding position 19 adds done to _loading and requests with limit 20;
// further binds of position 19 request nothing until the reply or error removes done.
_loaditemlist(_holder,_position,_list1);
// last item shown: load the next page
if (_position==_list1.getSize()-1 && _loading.add("done")) { 
_requestlist("done",_list1.getSize(),(int) (1));
 };
return "";
}
public String  _recycler1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
// All three recyclers build their rows with the same ItemPost setup, so _loaditemlist can fill
// rows of every tab.
_mysubs._setitemlist(ba,_holder,"ItemPost");
return "";
}
public int  _recycler2_getitemcount() throws Exception{
return _list2.getSize();
}
public String  _recycler2_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
_loaditemlist(_holder,_position,_list2);
// Waiting rows page with status code 0.
if (_position==_list2.getSize()-1 && _loading.add("waiting")) { 
_requestlist("waiting",_list2.getSize(),(int) (0));
 };
return "";
}
public String  _recycler2_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
_mysubs._setitemlist(ba,_holder,"ItemPost");
return "";
}
public int  _recycler3_getitemcount() throws Exception{
return _list3.getSize();
}
public String  _recycler3_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
_loaditemlist(_holder,_position,_list3);
if (_position==_list3.getSize()-1 && _loading.add("failed")) { 
// Failed rows page with status code -1.
_requestlist("failed",_list3.getSize(),(int) (-1));
 };
return "";
}
public String  _recycler3_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
_mysubs._setitemlist(ba,_holder,"ItemPost");
return "";
}
/**
 * _limit is the number of items already held, so successive calls page through the results; _s is
 * the numeric status the callers pick: 1 done, 0 waiting, -1 failed.
 */
public String  _requestlist(String _status,int _limit,int _s) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// The spinner is shared, so the first reply or error of any status stops it.
_progress.start();
__c.LogImpl("050724866",BA.NumberToString(_s),0);
__c.LogImpl("050724867",_theme._getlanguage(ba),0);
// the status name is also the Retrofit event prefix (Done_, Waiting_, Failed_)
_m = new anywheresoftware.b4a.objects.collections.Map();
// The user's contact and password are read from the user module on every call and sent with the
// status, the item count and the language.
_m = __c.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("limit"),(Object)(_limit),(Object)("Contact"),(Object)(_user._usercontact(ba)),(Object)("Password"),(Object)(_user._userpassword(ba)),(Object)("status"),(Object)(_s),(Object)("locale"),(Object)(_theme._getlanguage(ba))});
_retrofit.Post(_status,_api._baseurl+_api._getmypost_php,(java.util.Map)(_m.getObject()));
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
/**
 * Reveals the hidden panel through manageactivitys, then calls the empty _opened hook.
 */
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
/**
 * Shared by the three tab labels, which are told apart through Sender.
 */
public String  _tab_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_s,(android.widget.TextView)(__c.Sender(ba))));
// tab tags are 1-based page numbers
_vp.GotoPage((int) (BA.ObjectToNumber(_s.getTag())-1),__c.False);
// All tabs go back to white before only the tapped one is highlighted.
_tab1.setTextColor(__c.Colors.White);
_tab2.setTextColor(__c.Colors.White);
_tab3.setTextColor(__c.Colors.White);
_s.setTextColor(_theme._toolbartextcolorwhitetheme(ba));
return "";
}
/**
 * Requests a status the first time its page opens; a page whose list already has items is left
 * alone. Tapping tab2 at first use moves to page 1 with _list2 empty, so waiting is requested with
 * limit 0.
 */
public String  _vp_pagechanged(int _page) throws Exception{
if (_page==0 && _list1.getSize()==0) { 
_requestlist("done",_list1.getSize(),(int) (1));
 }else if(_page==1 && _list2.getSize()==0) { 
_requestlist("waiting",_list2.getSize(),(int) (0));
 }else if(_page==2 && _list3.getSize()==0) { 
_requestlist("failed",_list3.getSize(),(int) (-1));
 };
return "";
}
/**
 * Same recovery as _done_onerror, for the waiting status.
 */
public String  _waiting_onerror(String _message,int _errorcode) throws Exception{
_progress.stop();
_loading.remove("waiting");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
/**
 * Same flow as _done_onnext, appending to _list2 and refreshing _recycler2.
 */
public String  _waiting_onnext(aghajari.retrofit.Amir_ResponseBody _body) throws Exception{
String _js = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
_progress.stop();
_loading.remove("waiting");
_js = _body.getString();
if (_js.startsWith("[")) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_js);
_list2.AddAllAt(_list2.getSize(),_json.NextArray());
_recycler2.getAdapter2().NotifyDataSetChanged();
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender so Sender(ba) can return it inside the handlers, then reports SubNotFound for
// every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
