package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public de.amberhome.viewpager.AHViewPager _vp = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottombar = null;
public ae_bottomnavigation _bn = null;
public anywheresoftware.b4a.objects.PanelWrapper _pagehome = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _pagehomescroll = null;
public anywheresoftware.b4a.objects.PanelWrapper _pagesearch = null;
public com.aghajari.rv.Amir_RecyclerView _pagesearchrecycler = null;
public com.nineoldandroids_b4a.animation.ObjectAnimator _anim = null;
public float _animtime = 0f;
public anywheresoftware.b4a.objects.collections.List _listsearch = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearchchat = null;
public String _textsearch = "";
public rotateloadingwrapper.rotateLoadingWrapper _progresssearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _notfind = null;
public anywheresoftware.b4a.objects.PanelWrapper _toolbarsearch = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _tffilter = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltffilter = null;
public anywheresoftware.b4a.objects.PanelWrapper _pagecategory = null;
public anywheresoftware.b4a.objects.PanelWrapper _pagecategory2 = null;
public com.aghajari.rv.Amir_RecyclerView _pagecategoryrecycler = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorcategories = null;
public String _jsonpostcategorys = "";
public anywheresoftware.b4a.objects.collections.List _listcategorys = null;
public rotateloadingwrapper.rotateLoadingWrapper _progresscategory = null;
public com.aghajari.rv.Amir_RecyclerView _rvselectcategorys = null;
public anywheresoftware.b4a.objects.collections.List _selectcategory = null;
public anywheresoftware.b4a.objects.PanelWrapper _pageprofile = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _panelprofile = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextlogin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlogin = null;
public rotateloadingwrapper.rotateLoadingWrapper _progresslogin = null;
public anywheresoftware.b4a.objects.collections.List _listmessages = null;
public anywheresoftware.b4a.objects.collections.List _listsearchmessages = null;
public anywheresoftware.b4a.objects.PanelWrapper _pagemessage = null;
public com.aghajari.rv.Amir_RecyclerView _rvmessage = null;
public rotateloadingwrapper.rotateLoadingWrapper _progressmessage = null;
public int _contactuserpage = 0;
public aghajari.retrofit.Retrofit _retrofit = null;
public aghajari.retrofit.Retrofit _retrofitmsg = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
public int _typecategory = 0;
public int _typesearch = 0;
public int[] _coloravatar = null;
public int _colotavatarint = 0;
public int _numberprof = 0;
public chatutils._profileuser _userprofile = null;
public anywheresoftware.b4a.objects.PanelWrapper _searchbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _nameprofile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprofile = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.collections.List _lstloadpage = null;
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "Home";
_vp = new de.amberhome.viewpager.AHViewPager();
_bottombar = new anywheresoftware.b4a.objects.PanelWrapper();
_bn = new ae_bottomnavigation();
_pagehome = new anywheresoftware.b4a.objects.PanelWrapper();
_pagehomescroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pagesearch = new anywheresoftware.b4a.objects.PanelWrapper();
_pagesearchrecycler = new com.aghajari.rv.Amir_RecyclerView();
_anim = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_animtime = 0f;
_listsearch = new anywheresoftware.b4a.objects.collections.List();
_edittextsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_edittextsearchchat = new anywheresoftware.b4a.objects.EditTextWrapper();
_textsearch = "";
_progresssearch = new rotateloadingwrapper.rotateLoadingWrapper();
_notfind = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbarsearch = new anywheresoftware.b4a.objects.PanelWrapper();
_tffilter = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
_paneltffilter = new anywheresoftware.b4a.objects.PanelWrapper();
_pagecategory = new anywheresoftware.b4a.objects.PanelWrapper();
_pagecategory2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pagecategoryrecycler = new com.aghajari.rv.Amir_RecyclerView();
_cursorcategories = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_jsonpostcategorys = "";
_listcategorys = new anywheresoftware.b4a.objects.collections.List();
_progresscategory = new rotateloadingwrapper.rotateLoadingWrapper();
_rvselectcategorys = new com.aghajari.rv.Amir_RecyclerView();
_selectcategory = new anywheresoftware.b4a.objects.collections.List();
_pageprofile = new anywheresoftware.b4a.objects.PanelWrapper();
_panelprofile = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_edittextlogin = new anywheresoftware.b4a.objects.EditTextWrapper();
_btnlogin = new anywheresoftware.b4a.objects.ButtonWrapper();
_progresslogin = new rotateloadingwrapper.rotateLoadingWrapper();
_listmessages = new anywheresoftware.b4a.objects.collections.List();
_listsearchmessages = new anywheresoftware.b4a.objects.collections.List();
_pagemessage = new anywheresoftware.b4a.objects.PanelWrapper();
_rvmessage = new com.aghajari.rv.Amir_RecyclerView();
_progressmessage = new rotateloadingwrapper.rotateLoadingWrapper();
// Message pages are numbered from 1, and getuserschat never lets the counter fall below that.
_contactuserpage = (int) (1);
_retrofit = new aghajari.retrofit.Retrofit();
_retrofitmsg = new aghajari.retrofit.Retrofit();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_typecategory = (int) (1);
_typesearch = (int) (2);
_coloravatar = new int[]{-2390469, -10245547, -3453049, -12351303, -8821311, -2276012};
_colotavatarint = 0;
_numberprof = 0;
_userprofile = new chatutils._profileuser();
_searchbar = new anywheresoftware.b4a.objects.PanelWrapper();
_nameprofile = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprofile = new anywheresoftware.b4a.objects.LabelWrapper();
_ime = new anywheresoftware.b4a.objects.IME();
_lstloadpage = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String _clearsearchchat() throws Exception{
// The search results are emptied before the bar leaves the screen.
_listsearchmessages.Initialize();
_edittextsearchchat.setText(BA.ObjectToCharSequence(""));
// slide the search bar out to the left
_searchbar.SetLayoutAnimated((int) (500),(int) (-_searchbar.getWidth()),_searchbar.getTop(),_searchbar.getWidth(),_searchbar.getHeight());
return "";
}
public String  _closedrawer() throws Exception{
manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closevisible() throws Exception{
manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _createroundbitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,int _size) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _output = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _c1 = null;
int _m = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _panel = null;
anywheresoftware.b4a.objects.B4XCanvas _canvas1 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
// crop non-square bitmaps to a centered square first
if (_b.getWidth()!=_b.getHeight()) { 
_m = (int) (anywheresoftware.b4a.keywords.Common.Min(_b.getWidth(),_b.getHeight()));
_c1 = _b.Crop((int) (_b.getWidth()/(double)2-_m/(double)2),(int) (_b.getHeight()/(double)2-_m/(double)2),_m,_m);
_b = _c1;
 };
_canvas1 = new anywheresoftware.b4a.objects.B4XCanvas();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_path1 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_panel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panel = _xui.CreatePanel(ba,"");
// The panel only supplies a size x size canvas and is never added to a layout.
_panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_size,_size);
_canvas1.Initialize(_panel);
_path1.InitializeOval(_canvas1.getTargetRect());
_canvas1.ClipPath(_path1);
// The bitmap is already square here, so resizing without keeping the ratio does not distort it.
// The oval clip leaves the corners transparent.
_canvas1.DrawBitmap(_b.Resize(_size,_size,false).getObject(),_canvas1.getTargetRect());
_canvas1.RemoveClip();
_canvas1.Invalidate();
_output = _canvas1.CreateBitmap();
// The result is taken from the canvas before it is released.
_canvas1.Release();
return _output;
}
public String  _cs_click(Object _name) throws Exception{
smm.customtabs.CustomTabs _c = null;
// The clicked word is only logged. Every click opens the same privacy page.
anywheresoftware.b4a.keywords.Common.LogImpl("07340033","You have clicked on word: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_name),0);
_c = new smm.customtabs.CustomTabs();
_c.Initialize(ba,"");
_c.chromeCustomTab(api._privacypage);
return "";
}
public String  _dlimage_onerror(String _error,int _statuscode) throws Exception{
// skip the avatar that failed so the same download is not retried forever
_numberprof = (int) (_numberprof+1);
_dlprof();
return "";
}
public String  _dlimage_onsucess(String _tag,String _inputfile,String _outputfile,long _size) throws Exception{
// This copies the file named outputfile from the directory given as inputfile into the shared
// folder under the same name. The next dlprof call then finds that file and moves numberprof on,
// so success needs no increment here.
anywheresoftware.b4a.keywords.Common.File.Copy(_inputfile,_outputfile,starter._provider._sharedfolder,_outputfile);
_rvmessage.getAdapter2().NotifyDataItemChanged(_numberprof);
_dlprof();
return "";
}
// downloads the missing avatars of listmessages one at a time, starting at numberprof
public String  _dlprof() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _ava = "";
if (_listmessages.getSize()>_numberprof) {
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listmessages.Get(_numberprof)));
_ava = BA.ObjectToString(_m.Get((Object)("avatar")));
if (_ava.startsWith("http")) {
// The cache name is the text after the last "/" of the address, so an avatar ending in
// "/img/42.jpg" is checked as "42.jpg". Two addresses with the same last segment share one cached
// file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._provider._sharedfolder,_ava.substring((int) (_ava.lastIndexOf("/")+1)))==anywheresoftware.b4a.keywords.Common.False) {
_retrofit.Download("dlimage",_ava);
 }else {
_numberprof = (int) (_numberprof+1);
_dlprof();
 };
 }else {
_numberprof = (int) (_numberprof+1);
_dlprof();
 };
 };
return "";
}
// downloads the missing avatars of listsearchmessages one at a time, starting at numberprof
public String  _dlprof_search() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _ava = "";
if (_listsearchmessages.getSize()>_numberprof) {
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listsearchmessages.Get(_numberprof)));
_ava = BA.ObjectToString(_m.Get((Object)("avatar")));
if (_ava.startsWith("http")) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._provider._sharedfolder,_ava.substring((int) (_ava.lastIndexOf("/")+1)))==anywheresoftware.b4a.keywords.Common.False) {
_retrofit.Download("dlimage",_ava);
 }else {
_numberprof = (int) (_numberprof+1);
_dlprof_search();
 };
 }else {
_numberprof = (int) (_numberprof+1);
_dlprof_search();
 };
 };
return "";
}
public String  _edittextlogin_textchanged(String _old,String _new) throws Exception{
// Empty text aligns right, an entry in "code" state is centered, and any other entry aligns left.
if (_edittextlogin.getText().length()>0) {
if (main._sp.GetString("status_user","guest").equals("code")) {
// a complete 5-digit code submits automatically
if (anywheresoftware.b4a.keywords.Common.IsNumber(_edittextlogin.getText()) && _edittextlogin.getText().length()==5) {
_btncode_click();
 };
_edittextlogin.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else {
_edittextlogin.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 };
 }else {
_edittextlogin.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 };
return "";
}
public String  _edittextsearch_enterpressed() throws Exception{
_btnsearch_click();
return "";
}
public String  _edittextsearchchat_enterpressed() throws Exception{
_searchchat(_edittextsearchchat.getText().trim());
return "";
}
public String  _getuserschat_onerror(String _error,int _statuscode) throws Exception{
_progressmessage.stop();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_error+" _ "+BA.NumberToString(_statuscode)),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("05636099",_error+" _ "+BA.NumberToString(_statuscode),0);
// The page counter never drops below 1, so a failed page 3 becomes 2 and the next request asks for
// page 3 again.
if (_contactuserpage>1) {
_contactuserpage = (int) (_contactuserpage-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("05636101",BA.NumberToString(_contactuserpage),0);
return "";
}
public String  _getuserschat_onnext(aghajari.retrofit.Amir_ResponseBody _res) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _n = 0;
_progressmessage.stop();
anywheresoftware.b4a.keywords.Common.LogImpl("05570562",_res.getString(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// Only a non-empty JSON array counts as a page. Anything else steps the page counter back so the
// same page is requested again.
if (_res.getString().startsWith("[") && anywheresoftware.b4a.keywords.Common.Not(_res.getString().startsWith("[]"))) {
// ignore a page that has already been loaded
if (_lstloadpage.getSize()>0) {
{
final anywheresoftware.b4a.BA.IterableList group30 = _lstloadpage;
final int groupLen30 = group30.getSize()
;int index30 = 0;
;
for (; index30 < groupLen30;index30++){
_n = (int) (BA.ObjectToNumber(group30.Get(index30)));
anywheresoftware.b4a.keywords.Common.LogImpl("05570567",BA.NumberToString(_n)+" = "+BA.NumberToString(_contactuserpage),0);
if (_n==_contactuserpage) {
return "";
 };
 }
};
 };
_parser.Initialize(_res.getString());
// The new rows are appended to listmessages, so earlier pages stay at their indexes and the avatar
// positions in numberprof remain valid.
_listmessages.AddAll(_parser.NextArray());
_dlprof();
_rvmessage.getAdapter2().NotifyDataSetChanged();
// The page is recorded only after its rows are added, so a page that failed or came back empty can
// still be loaded later.
_lstloadpage.Add((Object)(_contactuserpage));
 }else 
{ if (_contactuserpage>1) {
_contactuserpage = (int) (_contactuserpage-1);
 }}
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page) throws Exception{
innerInitialize(_ba);
de.amberhome.viewpager.AHPageContainer _c = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sendmsg = null;
String _myvideopath = "";
anywheresoftware.b4a.audio.VideoViewWrapper _video = null;
_ime.Initialize("IME");
mysubs._convertlocatetoen(ba);
_act = _page;
// This is registered before any view exists, so socketchat can reach this instance from the start.
socketchat._targethome = this;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(theme._backgroundcolor(ba));
_panelactivity.setTag((Object)(this));
// The whole screen starts hidden above its parent. closedrawer and closevisible hand this panel to
// manageactivitys.
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_lstloadpage.Initialize();
_glide.Initializer(ba).Default();
_listsearch.Initialize();
_listcategorys.Initialize();
_listmessages.Initialize();
_listsearchmessages.Initialize();
_vp.Initialize(ba,"VP");
// The pager stops 60dip short of the bottom to leave room for the bottom bar added below it.
_panelactivity.AddView((android.view.View)(_vp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
_c = new de.amberhome.viewpager.AHPageContainer();
_c.Initialize(ba);
_pagehome.Initialize(ba,BA.NumberToString(_vp.getHeight()));
// Page order must match the tab order: home, search, category, messages, profile map to positions
// 0 to 4.
_c.AddPage((android.view.View)(_pagehome.getObject()),"");
_pagesearch.Initialize(ba,BA.NumberToString(_vp.getHeight()));
_c.AddPage((android.view.View)(_pagesearch.getObject()),"");
_pagecategory.Initialize(ba,BA.NumberToString(_vp.getHeight()));
_c.AddPage((android.view.View)(_pagecategory.getObject()),"");
_pagemessage.Initialize(ba,BA.NumberToString(_vp.getHeight()));
_c.AddPage((android.view.View)(_pagemessage.getObject()),"");
_pageprofile.Initialize(ba,BA.NumberToString(_vp.getHeight()));
_c.AddPage((android.view.View)(_pageprofile.getObject()),"");
_vp.setPageContainer(_c);
// Swiping is off, so pages change only through the bottom navigation.
_vp.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
_bottombar.Initialize(ba,"");
// The bar starts where the pager ends, at the pager top plus its height, and it is 60dip tall.
_panelactivity.AddView((android.view.View)(_bottombar.getObject()),(int) (0),(int) (_vp.getTop()+_vp.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_mysubs_setcolordrawable();
_bn._initialize(ba,this,"BN",_bottombar);
_bn._font = theme._getfontmain(ba);
_bn._setcolorindicator(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_bn._iconcoloractive = theme._tabitemactivecolor(ba);
_bn._textcoloractive = theme._tabitemactivecolor(ba);
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_home")))),theme._getstring(ba,"home"));
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_magnifying_glass")))),theme._getstring(ba,"search"));
// The third tab has a transparent icon and no title. The round send button sits over it, while
// position 2 still shows the category page.
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("transparent")))),"");
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_email")))),theme._getstring(ba,"messages"));
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_user")))),theme._getstring(ba,"profile"));
_bn._gotoposition((int) (0));
_sendmsg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sendmsg.Initialize(ba,"btnSend");
// The button is centered, since 50%x minus 30dip is half of its 60dip width. Its top is 75dip
// above the bottom, so it rises 15dip above the 60dip bar.
_panelactivity.AddView((android.view.View)(_sendmsg.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_sendmsg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_sendmsg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png").getObject());
// on the first run, play the stream whose address is stored in the "music" file
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"music")) {
_myvideopath = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"music");
// Playback happens only while first_run is still "y". Saving "n" afterwards limits it to one
// launch. The 1dip view placed 1dip off-screen is not seen.
if (main._sp.GetString("first_run","y").equals("y") && _myvideopath.startsWith("http")) {
_video = new anywheresoftware.b4a.audio.VideoViewWrapper();
_video.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_video.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_video.LoadVideo("http",_myvideopath);
_video.Play();
main._sp.SaveString("first_run","n");
 };
 };
// The network client is set up before the page builders run, and the page counter is reset to 1
// for the first messages request.
_retrofit.Initialize3(ba);
_contactuserpage = (int) (1);
_initializepagehome();
_initializepagesearch();
_initializepagecategory();
_initializepagemessages();
_initializepageprofile();
return "";
}
}
