package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Home page logic for the category list, search, login and chat list. Each Retrofit request names
 * an event prefix, and its reply arrives in the matching _onnext or _onerror sub below.
 */
public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public com.aghajari.rv.Amir_RecyclerView _pagesearchrecycler = null;
public anywheresoftware.b4a.objects.collections.List _listsearch = null;
public String _textsearch = "";
public rotateloadingwrapper.rotateLoadingWrapper _progresssearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _notfind = null;
public com.aghajari.rv.Amir_RecyclerView _pagecategoryrecycler = null;
public String _jsonpostcategorys = "";
public anywheresoftware.b4a.objects.collections.List _listcategorys = null;
public rotateloadingwrapper.rotateLoadingWrapper _progresscategory = null;
public com.aghajari.rv.Amir_RecyclerView _rvselectcategorys = null;
public anywheresoftware.b4a.objects.collections.List _selectcategory = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextlogin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlogin = null;
public rotateloadingwrapper.rotateLoadingWrapper _progresslogin = null;
public anywheresoftware.b4a.objects.collections.List _listmessages = null;
public anywheresoftware.b4a.objects.collections.List _listsearchmessages = null;
public com.aghajari.rv.Amir_RecyclerView _rvmessage = null;
public rotateloadingwrapper.rotateLoadingWrapper _progressmessage = null;
public int _contactuserpage = 0;
public aghajari.retrofit.Retrofit _retrofit = null;
public aghajari.retrofit.Retrofit _retrofitmsg = null;
public int _typecategory = 0;
public int _typesearch = 0;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.collections.List _lstloadpage = null;

public String  _resume() throws Exception{
// The filter panel and profile page are refreshed on every resume. The message list is redrawn
// only when socketchat reports a new message.
_checkfilterpanel();
_initializepageprofile();
if (socketchat._lastmessageupdate==Common.True) { 
_rvmessage.getAdapter2().NotifyDataSetChanged();
};
return "";
}
public String  _requestlist(int _type,int _page) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
// The page number is sent as "limit". If _typecategory and _typesearch hold the same value, the
// category branch always runs.
if (_type==_typecategory) { 
_progresscategory.start();
// Replies are appended to _listcategorys by _retrofitcategory_onnext, so pages accumulate in
// request order.
_retrofit.Post("RetrofitCategory",api._baseurl+api._postcategory_php,(java.util.Map) Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("category_id"),(Object)(_jsonpostcategorys),(Object)("limit"),(Object)(_page),(Object)("Contact"),(Object)(user._usercontact(ba)),(Object)("Password"),(Object)(user._userpassword(ba)),(Object)("locale"),(Object)(theme._getlanguage(ba))}).getObject());
}else if(_type==_typesearch) { 
_progresssearch.start();
// The "filter" field is sent only while datafilter is enabled. Otherwise the request carries the
// search text alone.
if (datafilter._enable==Common.True) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize2(datafilter._listfinal(ba));
_retrofit.Post("RetrofitSearch",api._baseurl+api._search_php,(java.util.Map) Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("search"),(Object)(_textsearch),(Object)("limit"),(Object)(_page),(Object)("Contact"),(Object)(user._usercontact(ba)),(Object)("Password"),(Object)(user._userpassword(ba)),(Object)("locale"),(Object)(theme._getlanguage(ba)),(Object)("filter"),(Object)(_json.ToString().replace("id",""))}).getObject());
}else {
_retrofit.Post("RetrofitSearch",api._baseurl+api._search_php,(java.util.Map) Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("search"),(Object)(_textsearch),(Object)("limit"),(Object)(_page),(Object)("Contact"),(Object)(user._usercontact(ba)),(Object)("Password"),(Object)(user._userpassword(ba)),(Object)("locale"),(Object)(theme._getlanguage(ba))}).getObject());
}
}
return "";
}
public String  _retrofitcategory_onerror(String _error,int _errorcode) throws Exception{
// The spinner is stopped on error too, so a failed request never leaves it running.
_progresscategory.stop();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _retrofitcategory_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _datas = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_progresscategory.stop();
_datas = _response.getString();
// Only a JSON array is parsed. Any other body leaves the list unchanged without a message.
if (_datas.startsWith("[")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_datas);
// Each page is added after the items already shown.
_listcategorys.AddAllAt(_listcategorys.getSize(),(anywheresoftware.b4a.objects.collections.List)(_parser.NextArray()));
_pagecategoryrecycler.getAdapter2().NotifyDataSetChanged();
};
return "";
}
public String  _retrofitcode_onerror(String _error,int _errorcode) throws Exception{
_progresslogin.stop();
// The input and button are enabled again on failure so the user can retry.
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _retrofitcode_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
String _datas = "";
profile _profile = null;
_progresslogin.stop();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_datas = _response.getString();
// An object body means success. The plain texts "expired!" and "wrong!" are compared in lowercase,
// and any other text is ignored.
if (_datas.startsWith("{")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_datas);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp = _parser.NextObject();
user._userlogin(ba,_mp);
// The access token is stored separately from the login map, and _searchchat later reads it for the
// Authorization header.
user._setaccesstoken(ba,BA.ObjectToString(_mp.Get((Object)("access_token"))));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"ReserDrawer");
// The profile page is rebuilt before the name check, so it reflects the map just stored.
_initializepageprofile();
if (user._islogin(ba)==anywheresoftware.b4a.keywords.Common.True) { 
// Open the profile page when the name or family name is still missing
if ((user._username(ba)== null || user._userfamily(ba)== null || user._username(ba).equals("") || user._userfamily(ba).equals("") || user._username(ba).equals("null") || user._userfamily(ba).equals("null"))) { 
_profile = new profile();
_profile._initialize(ba,_panelactivity);
_profile._showvisible();
};
}
}else 
{ if (_datas.toLowerCase().equals("expired!")) { 
_showmessage("error-15");
 }else 
{ if (_datas.toLowerCase().equals("wrong!")) { 
_showmessage("error-code");
 };
};
};
return "";
}
public String  _retrofitlogin_onerror(String _error,int _errorcode) throws Exception{
_progresslogin.stop();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Restores 10dip side padding on the login field.
_edittextlogin.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _retrofitlogin_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _datas = "";
_progresslogin.stop();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_datas = _response.getString();
// The "done" test runs first, so a body containing several of these phrases counts as success.
if (_datas.contains("done")) { 
// The "code" status is saved before _initializepageprofile runs, so the rebuild sees the new
// state.
main._sp.SaveString("status_user","code");
_initializepageprofile();
 }else {
if (_datas.contains("not today")) { 
_showmessage("not-today");
 }else {
if (_datas.contains("error email")) { 
_showmessage("error-email");
 };
 };
 };
return "";
}
public String  _retrofitsearch_onerror(String _error,int _errorcode) throws Exception{
_progresssearch.stop();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _retrofitsearch_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _datas = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_progresssearch.stop();
_datas = _response.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("03538947",_datas,0);
// A page that is not an array shows the not-found panel only while nothing has been loaded. With
// results already listed, they stay visible.
if (_datas.startsWith("[")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_datas);
_listsearch.AddAllAt(_listsearch.getSize(),(anywheresoftware.b4a.objects.collections.List)(_parser.NextArray()));
_pagesearchrecycler.getAdapter2().NotifyDataSetChanged();
_notfind.setVisible(anywheresoftware.b4a.keywords.Common.False);
}else {
if (_listsearch.getSize()==0) { 
_notfind.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_notfind.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public String  _retrofitsearchchat_onerror(String _error,int _errorcode) throws Exception{
_progressmessage.stop();
anywheresoftware.b4a.keywords.Common.LogImpl("05898242",_error+" _ "+BA.NumberToString(_errorcode),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _retrofitsearchchat_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _datas = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_progressmessage.stop();
_datas = _response.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("05832707",_datas,0);
// The empty array must be tested before "[", because "[]" also starts with "[".
if (_datas.startsWith("[]")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(theme._getstring(ba,"search_no_result")),anywheresoftware.b4a.keywords.Common.False);
}else {
if (_datas.startsWith("[")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_datas);
// The list is cleared and then replaced by the parsed array. From here on the recycler reads
// search results instead of _listmessages.
_listsearchmessages.Clear();
_listsearchmessages = _parser.NextArray();
_dlprof();
_rvmessage.getAdapter2().NotifyDataSetChanged();
_ime.HideKeyboard(ba);
// Paging of the full list restarts at page 1 for when search results are dropped.
_contactuserpage = (int) (1);
_lstloadpage.Initialize();
 };
 };
return "";
}
/**
 * Search results take priority whenever they are non-empty. Bind and click use the same test, so
 * the three subs must stay in step or positions will index the wrong list.
 */
public int  _rvmessage_getitemcount() throws Exception{
if (_listsearchmessages.getSize()>0) { 
if (true) return _listsearchmessages.getSize();
 }else {
if (true) return _listmessages.getSize();
 };
return 0;
}
public String  _rvmessage_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
if (_listsearchmessages.getSize()>0) { 
_loaditemchat(_holder,_position,_listsearchmessages);
 }else {
_loaditemchat(_holder,_position,_listmessages);
 };
return "";
}
public String  _rvmessage_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _itemtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelchat = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgperson = null;
anywheresoftware.b4a.objects.LabelWrapper _nameperson = null;
anywheresoftware.b4a.objects.LabelWrapper _namelabel = null;
anywheresoftware.b4a.objects.LabelWrapper _familylabel = null;
anywheresoftware.b4a.objects.LabelWrapper _countmessage = null;
anywheresoftware.b4a.objects.LabelWrapper _linelabel = null;
// Each row is full screen width and 75dip tall.
_holder.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
mysubs._seteffect(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_holder.getObject())),anywheresoftware.b4a.keywords.Common.False);
_panelchat = new anywheresoftware.b4a.objects.PanelWrapper();
_panelchat.Initialize(ba,"chat");
_holder.AddView((android.view.View)(_panelchat.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_holder.getWidth(),_holder.getHeight());
_imgperson = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgperson.Initialize(ba,"");
// The avatar is a square at the right edge, 8dip from the top and bottom. For a 360dip wide row:
// left = 360 - 75 + 5 = 290dip and side = 75 - 16 = 59dip.
_panelchat.AddView((android.view.View)(_imgperson.getObject()),(int) (_panelchat.getWidth()-_panelchat.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_imgperson.setTag(anywheresoftware.b4a.keywords.Common.Null);
_nameperson = new anywheresoftware.b4a.objects.LabelWrapper();
_nameperson.Initialize(ba,"");
// This label has the same bounds as the avatar, so its centered white text sits on top of the
// image.
_panelchat.AddView((android.view.View)(_nameperson.getObject()),_imgperson.getLeft(),_imgperson.getTop(),_imgperson.getWidth(),_imgperson.getHeight());
mysubs._setoptionlabel(ba,_nameperson,theme._getfontmainbold(ba),15,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_namelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_namelabel.Initialize(ba,"");
// The name runs from 10dip to 25dip short of the avatar, at half the avatar height: 59 / 2 = 29.5,
// truncated to 29.
_panelchat.AddView((android.view.View)(_namelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_imgperson.getTop(),(int) (_imgperson.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_imgperson.getHeight()/(double)2));
mysubs._setoptionlabel(ba,_namelabel,theme._getfontmainbold(ba),15,theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_namelabel.setEllipsize("END");
_familylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_familylabel.Initialize(ba,"");
// The family label sits directly under the name with the same size.
_panelchat.AddView((android.view.View)(_familylabel.getObject()),_namelabel.getLeft(),(int) (_namelabel.getTop()+_namelabel.getHeight()),_namelabel.getWidth(),_namelabel.getHeight());
mysubs._setoptionlabel(ba,_familylabel,theme._getfontmain(ba),14,mysubs._maketransparent(ba,theme._backgroundtextcolor(ba),(int) (180)),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_familylabel.setEllipsize("END");
// Unread-message count badge (child index 4, read back in _rvmessage_onitemclick)
_countmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_countmessage.Initialize(ba,"");
// The badge is vertically centered. With a 75dip row: top = 37.5 - 15 = 22.5, truncated to 22,
// with a 30dip height.
_panelchat.AddView((android.view.View)(_countmessage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (_panelchat.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mysubs._setoptionlabel(ba,_countmessage,theme._getfontmain(ba),14,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mysubs._setlabeltextsize(ba,_countmessage,"10",(float) (0.7));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_countmessage.getObject())),-14298266,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
// -2 is WRAP_CONTENT, so the badge widens with the digit count.
_countmessage.setWidth((int) (-2));
_countmessage.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0)});
_countmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
_linelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_linelabel.Initialize(ba,"");
// The 1dip divider runs along the bottom from 0 to the right edge of the name label.
_panelchat.AddView((android.view.View)(_linelabel.getObject()),(int) (0),(int) (_panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_namelabel.getWidth()+_namelabel.getLeft()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linelabel.setColor(theme._linecolor(ba));
return "";
}
public String  _rvmessage_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.objects.PanelWrapper _panelchat = null;
anywheresoftware.b4a.objects.LabelWrapper _countmessage = null;
chat _chat = null;
if (user._islogin(ba)==anywheresoftware.b4a.keywords.Common.True) { 
// When logged in, this requires a name and family that are neither null nor the text "null". A
// user who is not logged in gets no response to the click.
if (user._username(ba)!= null && user._userfamily(ba)!= null && !user._username(ba).equals("null") && !user._userfamily(ba).equals("null")) { 
if (_listsearchmessages.getSize()>0) { 
_map2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(_listsearchmessages.Get(_position)));
 }else {
_map2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(_listmessages.Get(_position)));
 };
_panelchat = new anywheresoftware.b4a.objects.PanelWrapper();
// Child 0 of the holder is the chat panel, because it is the first view added in
// _rvmessage_oncreateviewholder.
_panelchat = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_panelchat,(android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_countmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_countmessage = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_countmessage,(android.widget.TextView)(_panelchat.GetView((int) (4)).getObject()));
_countmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The map is given to chat with an unread count of zero, to match the badge just hidden.
_map2.Put((Object)("unred_messages_count"),(Object)(0));
_chat = new chat();
_chat._initialize(ba,_panelactivity,_map2);
_chat._showvisible();
 }else {
_showmessagelogin("null-profile");
 };
 };
return "";
}
public String  _rvmessage_onscrolledtoend() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("05046273","RVMessage_onScrolledToEnd : "+BA.NumberToString(_contactuserpage),0);
// Search results are never paged. Further pages load only for the full message list.
if (_listsearchmessages.getSize()>0) { 
if (true) return "";
 };
// The page is incremented before loading, so page 1 is followed by a request for page 2.
_contactuserpage = (int) (_contactuserpage+1);
_loadmessages();
return "";
}
public int  _rvselectcategorys_getitemcount() throws Exception{
if (true) return _selectcategory.getSize();
return 0;
}
public String  _rvselectcategorys_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect,Object _holder,int _position) throws Exception{
// 5dip on each side gives a 10dip gap between adjacent chips.
_rect.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_rect.setRight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
public String  _rvselectcategorys_onbindviewholder(com.aghajari.rv.ViewHolderData _holder,int _position) throws Exception{
String _str = "";
anywheresoftware.b4a.objects.PanelWrapper _panelselect = null;
anywheresoftware.b4a.objects.LabelWrapper _categornamelabel = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_str = BA.ObjectToString(_selectcategory.Get(_position));
_panelselect = new anywheresoftware.b4a.objects.PanelWrapper();
_panelselect = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_panelselect,(android.view.ViewGroup)(_holder.getItemView()));
_categornamelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_categornamelabel = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_categornamelabel,(android.widget.TextView)(_panelselect.GetView((int) (0)).getObject()));
// Category name in the main font followed by a FontAwesome icon
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Two spaces separate the name from the icon glyph.
_cs.Initialize().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(_str+"  ")).Pop().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf104))).PopAll();
_categornamelabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
public com.aghajari.rv.ViewHolderData  _rvselectcategorys_oncreateviewholder(int _itemtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
com.aghajari.rv.ViewHolderData _data = null;
anywheresoftware.b4a.objects.LabelWrapper _categorname = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel = _newpanel();
// FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(-2),(Object)(-1)});
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_panel.getObject())).RunMethod("setLayoutParams",new Object[]{_jo.getObject()});
_data = new com.aghajari.rv.ViewHolderData();
_data.Initialize2(_panel.getObject());
_categorname = new anywheresoftware.b4a.objects.LabelWrapper();
_categorname.Initialize(ba,"");
// The label is inset 3dip top and bottom within the recycler height. Its width of -2 lets it fit
// the text.
_addview(_panel,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_categorname.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (-2),(int) (_rvselectcategorys.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mysubs._setoptionlabel(ba,_categorname,theme._getfontmain(ba),15,theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_categorname.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0)});
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_categorname.getObject())),theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._backgroundtoolscolor(ba),(float) (0));
return _data;
}
public String  _searchchat(String _namesearch) throws Exception{
aghajari.retrofit.Builder _builder_1 = null;
_builder_1 = new aghajari.retrofit.Builder();
// Retrofit requires a base URL ending in "/".
_builder_1.Initialize(ba).baseUrl(api._baseurl_chat+"/");
_builder_1.HeaderRuntime("ADD");
_builder_1.addHeader((java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Authorization"),(Object)("Bearer "+user._usertoken(ba))}).getObject());
// The client is rebuilt on every search, so the header always carries the token stored at call
// time.
_retrofitmsg.Initialize(ba,_builder_1);
_retrofitmsg.Get("RetrofitSearchChat",api._search_chat+"s="+_namesearch,(java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[0]).getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("05767175",api._search_chat+"s="+_namesearch,0);
// The spinner is stopped in both RetrofitSearchChat callbacks.
_progressmessage.start();
return "";
}
}
