package com.nortavan.safiran;
import aghajari.retrofit.Builder;
import aghajari.retrofit.Retrofit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import com.aghajari.rv.Amir_RecyclerView;
import de.amberhome.viewpager.AHViewPager;

import ir.aghajari.retrofitglide.Amir_Glide;

import rotateloadingwrapper.rotateLoadingWrapper;

import smm.customtabs.CustomTabs;

/**
 * Screen logic for the home page; the chat list, category/search lists, back handling and
 * side-menu actions all share its fields.
 */
public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public PanelWrapper _panelactivity = null;
public AHViewPager _vp = null;
public ae_bottomnavigation _bn = null;
public List _listsearch = null;
public PanelWrapper _pagecategory2 = null;
public List _listcategorys = null;
public Amir_RecyclerView _rvselectcategorys = null;
public List _selectcategory = null;
public List _listsearchmessages = null;
public rotateLoadingWrapper _progressmessage = null;
public int _contactuserpage = 0;
public Retrofit _retrofitmsg = null;
public Amir_Glide _glide = null;
public int _typecategory = 0;
public int _typesearch = 0;
public int[] _coloravatar = null;
public int _colotavatarint = 0;

/**
 * Binds one chat row. Child 0 of the holder panel is the row, whose children are in a fixed order:
 * avatar image, initial label, name, last message, unread badge.
 */
public String _loaditemchat(PanelWrapper _p,int _index,List _l) throws Exception{
Map _card = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_l.Get(_index)));
PanelWrapper _item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p.GetView(0).getObject()));
ImageViewWrapper _imgprofile = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_item.GetView(0).getObject()));
LabelWrapper _photo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item.GetView(1).getObject()));
LabelWrapper _lbname = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item.GetView(2).getObject()));
LabelWrapper _lblastmsg = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item.GetView(3).getObject()));
LabelWrapper _lbnewmessage = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item.GetView(4).getObject()));
_item.setTag(_card.getObject());
// Only the first bind of a card picks a colour. Later binds read the stored "color_avatar" instead
// of taking the next one.
if (!_card.ContainsKey("color_avatar")) {
_card.Put("color_avatar", _coloravatar[_colotavatarint]);
}
// Applied before the counter moves on. The counter still advances on every bind, even when the
// card already had a colour.
mysubs._setcolordrawable(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_imgprofile.getObject()))),(int)(BA.ObjectToNumber(_card.Get("color_avatar"))),Common.DipToCurrent(100),0,0,(float) (0));
// cycle through the four avatar colours
_colotavatarint = _colotavatarint+1;
// The counter wraps at 4, so _coloravatar must hold at least four entries.
if (_colotavatarint==4) {
_colotavatarint = 0;
}
String _avatar = BA.ObjectToString(_card.Get("avatar"));
if (_avatar.startsWith("http")) {
_photo.setVisible(false);
_photo.setText(BA.ObjectToCharSequence(""));
// The cache file name is the URL's last path segment, e.g. ".../avatars/12.jpg" gives "12.jpg".
String _str_filename = _avatar.substring(_avatar.lastIndexOf("/")+1);
// only a locally cached avatar is shown
if (File.Exists(starter._provider._sharedfolder,_str_filename)) {
B4XViewWrapper.B4XBitmapWrapper _bm = B4XViewWrapper.XUI.LoadBitmap(starter._provider._sharedfolder,_str_filename);
B4XViewWrapper _imvprofile = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _imgprofile.getObject());
_imvprofile.SetBitmap(_createroundbitmap(_bm,_imvprofile.getWidth()).getObject());
}
}else {
_photo.setVisible(true);
// Without an http avatar the initial of full_name is shown, so full_name must be non-empty here.
_photo.setText(BA.ObjectToCharSequence(Character.valueOf(BA.ObjectToString(_card.Get("full_name")).charAt(0))));
}
// The badge shows only for a positive count; a missing key or zero hides it.
if (_card.ContainsKey("unred_messages_count")) {
if ((int)(BA.ObjectToNumber(_card.Get("unred_messages_count")))>0) {
_lbnewmessage.setText(BA.ObjectToCharSequence(_card.Get("unred_messages_count")));
_lbnewmessage.setVisible(true);
}else {
_lbnewmessage.setVisible(false);
}
}else {
_lbnewmessage.setVisible(false);
}
// Syncs the stored block state from the server flag: 0 unblocks and any other value blocks. A
// missing key leaves it unchanged. This has to run before the check below so the preview follows
// the latest flag.
if (_card.ContainsKey("from_blocked_user")) {
if ((int)(BA.ObjectToNumber(_card.Get("from_blocked_user")))==0) {
user._set_unblockuser(ba,(int)(BA.ObjectToNumber(_card.Get("id"))));
}else {
user._set_blockuser(ba,(int)(BA.ObjectToNumber(_card.Get("id"))));
}
}
_lbname.setText(BA.ObjectToCharSequence(BA.ObjectToString(_card.Get("full_name")).trim()));
Map _m2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_card.Get("last_message")));
// A card without last_message leaves the map uninitialized. The name is then centred vertically
// against the avatar's height.
if (_m2.IsInitialized()) {
if (user._check_blockuser(ba,(int)(BA.ObjectToNumber(_card.Get("id"))))) {
_lbname.setGravity(Gravity.RIGHT);
_lblastmsg.setText(BA.ObjectToCharSequence(theme._getstring(ba,"block_user")));
_lblastmsg.setTextColor(0xFFD03F3F);
}else {
// Newlines become spaces so the preview stays on one line.
String _lastmessage = BA.ObjectToString(_m2.Get("message")).replace("\n"," ");
CSBuilder _c = new CSBuilder();
_c.Initialize();
if (_lastmessage.length()==0) {
// an empty text means the message only carries attachments; show the type of the last one
List _attachments = new List();
_attachments.Initialize();
if (_m2.ContainsKey("attachments")) {
_attachments = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m2.Get("attachments")));
}
if (_attachments.getSize()>0) {
// Only the last attachment's type picks the icon. Types other than image or audio append nothing.
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_attachments.Get(_attachments.getSize()-1)));
if (BA.ObjectToString(_m.Get("type")).contains("image")) {
_c.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(0xF03E))).Pop().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(" "+theme._getstring(ba,"image")+" ")).PopAll();
}else if(BA.ObjectToString(_m.Get("type")).contains("audio")) {
_c.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(0xE31D))).Pop().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(" "+theme._getstring(ba,"sound")+" ")).PopAll();
}
_lblastmsg.setText(BA.ObjectToCharSequence(_c.getObject()));
}
}else if((_lastmessage.startsWith("@^Location^@")) || (_lastmessage.startsWith("@^Live_Location?^@"))) {
_c.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(0xE0C8))).Pop().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(" "+theme._getstring(ba,"location")+" ")).PopAll();
_lblastmsg.setText(BA.ObjectToCharSequence(_c.getObject()));
}else if(_lastmessage.startsWith("@@^^FiLe^^@@")) {
_c.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(0xE226))).Pop().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(" "+theme._getstring(ba,"file")+" ")).PopAll();
_lblastmsg.setText(BA.ObjectToCharSequence(_c.getObject()));
}else if(_lastmessage.startsWith("@^SouNd^@")) {
_c.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(0xE31D))).Pop().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(" "+theme._getstring(ba,"sound")+" ")).PopAll();
_lblastmsg.setText(BA.ObjectToCharSequence(_c.getObject()));
}else if(_lastmessage.startsWith("@^ImaGe^@")) {
_c.Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(0xE3F4))).Pop().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(" "+theme._getstring(ba,"image")+" ")).PopAll();
_lblastmsg.setText(BA.ObjectToCharSequence(_c.getObject()));
}else {
_lblastmsg.setText(BA.ObjectToCharSequence(_lastmessage));
}
_lbname.setGravity(Gravity.RIGHT);
}
}else {
_lblastmsg.setText(BA.ObjectToCharSequence(""));
_lbname.setHeight(_imgprofile.getHeight());
_lbname.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
}
return "";
}
/**
 * Binds one category or search row. _type carries the list type as a numeric string and is parsed
 * back before paging.
 */
public String _loaditemlist(PanelWrapper _p,int _index,List _l,String _type) throws Exception{
Map _card = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_l.Get(_index)));
PanelWrapper _item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p.GetView(0).getObject()));
ImageViewWrapper _imgicon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_item.GetView(0).getObject()));
LabelWrapper _lbtitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item.GetView(1).getObject()));
LabelWrapper _lbdes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item.GetView(2).getObject()));
_item.setTag(_card.getObject());
String _urlimage = BA.ObjectToString(_card.Get("icon"));
if (_urlimage.startsWith("http")) {
_glide.Load(_urlimage).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(Common.DipToCurrent(10),0))).Into(_imgicon.getObject());
}
_lbtitle.setText(BA.ObjectToCharSequence(_card.Get("title")));
_lbdes.setText(BA.ObjectToCharSequence(_card.Get("des")));
_lbdes.setText(BA.ObjectToCharSequence(_lbdes.getText().replace("\n"," ")));
// A missing description reads back as the text "null".
if (_lbdes.getText().equals("null")) {
// no description: let the title take its space
_lbdes.setText(BA.ObjectToCharSequence(""));
// The title absorbs the description's height and is ellipsized to two lines.
_lbtitle.setHeight(_lbdes.getHeight()+_lbtitle.getHeight());
mysubs._setellipsize(ba,_lbtitle,2,"END");
}
// last item bound: request the next page
if (_index==_l.getSize()-1) {
_requestlist((int) Double.parseDouble(_type),_l.getSize());
}
return "";
}
/**
 * Starts a fresh chat-list load. The colour counter resets, so colours restart from the first
 * entry on each load.
 */
public String _loadmessages() throws Exception{
_listsearchmessages.Initialize();
_progressmessage.start();
_colotavatarint = 0;
Builder _builder = new Builder();
_builder.Initialize(ba).baseUrl(api._baseurl_chat+"/");
_builder.HeaderRuntime("ADD");
_builder.addHeader((java.util.Map)(Common.createMap(new Object[] {"Authorization","Bearer "+user._usertoken(ba)}).getObject()));
_retrofitmsg.Initialize(ba,_builder);
// "getUserschat" names the response event. The page comes from _contactuserpage.
_retrofitmsg.Get("getUserschat",api._baseurl_chat+"?page="+BA.NumberToString(_contactuserpage),(java.util.Map)(Common.createMap(new Object[0]).getObject()));
Common.LogImpl("05505034",api._baseurl_chat+"?page="+BA.NumberToString(_contactuserpage),0);
_clearsearchchat();
return "";
}
public String _menu_click() throws Exception{
Common.CallSubDelayed(ba,main.getObject(),"OpenMenu");
return "";
}
public String _more_click() throws Exception{
ConcreteViewWrapper _v = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba))));
morepost _mp = new morepost();
// The clicked view's tag must hold a numeric id.
_mp._initialize(ba,_panelactivity,(int)(BA.ObjectToNumber(_v.getTag())));
_mp._showvisible();
return "";
}
/**
 * A plain FrameLayout created through reflection and wrapped as a panel.
 */
public PanelWrapper _newpanel() throws Exception{
Reflection _r = new Reflection();
JavaObject _jo = new JavaObject();
_jo.InitializeNewInstance("android.widget.FrameLayout",new Object[]{_r.GetContext(ba)});
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_jo.getObject()));
}
public String _opened() throws Exception{
main._sp.SaveString("Status","Home");
return "";
}
public int _pagecategoryrecycler_getitemcount() throws Exception{
return _listcategorys.getSize();
}
public String _pagecategoryrecycler_onbindviewholder(PanelWrapper _panel,int _index) throws Exception{
_loaditemlist(_panel,_index,_listcategorys,BA.NumberToString(_typecategory));
return "";
}
public String _pagecategoryrecycler_oncreateviewholder(PanelWrapper _panel,int _viewtype) throws Exception{
mysubs._setitemlist(ba,_panel,"ItemPost");
return "";
}
public int _pagesearchrecycler_getitemcount() throws Exception{
return _listsearch.getSize();
}
public String _pagesearchrecycler_onbindviewholder(PanelWrapper _panel,int _index) throws Exception{
_loaditemlist(_panel,_index,_listsearch,BA.NumberToString(_typesearch));
return "";
}
public String _pagesearchrecycler_oncreateviewholder(PanelWrapper _panel,int _viewtype) throws Exception{
mysubs._setitemlist(ba,_panel,"ItemPost");
return "";
}
public String _pressback() throws Exception{
// On the category page each drill-down adds a view, and _selectcategory gains an entry alongside
// it. Back removes the top view and its entry together, so both must stay in step. Removing a list
// view also clears its items.
if (_vp.getCurrentPage()==2 && _pagecategory2.getNumberOfViews()>1) {
// step back one level in the category page
ConcreteViewWrapper _cc = _pagecategory2.GetView(_pagecategory2.getNumberOfViews()-1);
if (_cc.getObjectOrNull() instanceof RecyclerView) {
_listcategorys.Clear();
}
_cc.RemoveView();
_selectcategory.RemoveAt(_selectcategory.getSize()-1);
_rvselectcategorys.getAdapter2().NotifyDataSetChanged();
}else if(_vp.getCurrentPage()>0) {
_vp.GotoPage(0,false);
_bn._gotoposition(0);
}else {
Common.CallSubDelayed(ba,main.getObject(),"Exit_Application");
}
return "";
}
public String _pressitemmenu(String _tag) throws Exception{
CustomTabs _c = new CustomTabs();
// Home, Messages and Profile map to bottom-bar positions 0, 3 and 4.
if ((_tag).equals("Home")) {
_bn._gotoposition(0);
}else if((_tag).equals("Downloads")) {
downloads _dowanload_page = new downloads();
_dowanload_page._initialize(ba,_panelactivity);
_dowanload_page._showvisible();
}else if((_tag).equals("Messages")) {
_bn._gotoposition(3);
}else if((_tag).equals("Profile")) {
_bn._gotoposition(4);
}else if((_tag).equals("Marked")) {
if (user._islogin(ba)) {
markedpost _mp = new markedpost();
_mp._initialize(ba,_panelactivity);
_mp._showvisible();
}else {
_showmessagelogin("no-login");
}
}else if((_tag).equals("SendPost")) {
if (user._islogin(ba)) {
// A name or family that is null, empty or the literal "null" counts as an incomplete profile and
// blocks posting.
if (user._username(ba)== null || user._userfamily(ba)== null || (user._username(ba)).equals("") || (user._userfamily(ba)).equals("") || (user._username(ba)).equals("null") || (user._userfamily(ba)).equals("null")) {
_showmessagelogin("null-profile");
}else {
sendpost _sp = new sendpost();
_sp._initialize(ba,_panelactivity);
_sp._showvisible();
}
}else {
_showmessagelogin("no-login");
}
}else if((_tag).equals("CallMe")) {
Common.LogImpl("02293793","call",0);
_c.Initialize(ba,"");
_c.chromeCustomTab(api._callus);
}else if((_tag).equals("AboutUs")) {
_c.Initialize(ba,"");
_c.chromeCustomTab(api._aboutus);
}else if((_tag).equals("MySetting")) {
settings _frm2 = new settings();
_frm2._initialize(ba,_panelactivity);
_frm2._showvisible();
}else if((_tag).equals("Nasar")) {
Common.CallSubDelayed(ba,main.getObject(),"nazar");
}else if((_tag).equals("OtherApps")) {
Common.CallSubDelayed(ba,main.getObject(),"otherApps");
}
return "";
}
public String _profbar_click() throws Exception{
Common.LogImpl("07405569","profbar_Click",0);
// This prompt only applies to logged-in users. Empty strings are not treated as incomplete here.
if (user._islogin(ba) && (user._username(ba)== null || user._userfamily(ba)== null || (user._username(ba)).equals("null") || (user._userfamily(ba)).equals("null"))) {
_showmessagelogin("null-profile");
}
return "";
}
}
