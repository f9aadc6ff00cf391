package com.nortavan.safiran;
import aghajari.retrofit.Retrofit;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import com.aghajari.rv.Amir_RecyclerView;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.viewpager.AHViewPager;

import rotateloadingwrapper.rotateLoadingWrapper;

/**
 * Home screen with a bottom navigation, a view pager and pages for home sliders, search,
 * categories, messages and login.
 */
public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public PanelWrapper _act = null;
public PanelWrapper _panelactivity = null;
public AHViewPager _vp = null;
public ae_bottomnavigation _bn = null;
public ScrollViewWrapper _pagehomescroll = null;
public Amir_RecyclerView _pagesearchrecycler = null;
public List _listsearch = null;
public EditTextWrapper _edittextsearch = null;
public String _textsearch = "";
public PanelWrapper _notfind = null;
public ACSwitchCompatWrapper _tffilter = null;
public PanelWrapper _paneltffilter = null;
public PanelWrapper _pagecategory2 = null;
public SQL.CursorWrapper _cursorcategories = null;
public Amir_RecyclerView _rvselectcategorys = null;
public List _selectcategory = null;
public EditTextWrapper _edittextlogin = null;
public ButtonWrapper _btnlogin = null;
public rotateLoadingWrapper _progresslogin = null;
public Retrofit _retrofit = null;
public int _typesearch = 0;
public PanelWrapper _searchbar = null;

public String  _addlistcategorys(int _rootid) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _itemscategory = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _j = 0;
String _tag = "";
anywheresoftware.b4a.objects.LabelWrapper _line = null;
anywheresoftware.b4a.objects.LabelWrapper _arrow = null;
anywheresoftware.b4a.objects.PanelWrapper _panelicon = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scrl = null;
// A positive root id means a sub level was opened, so its name is added to the selected-category
// list above the rows; root id 0 adds nothing and skips the "all posts" item.
if (_rootid>0) { 
_selectcategory.Add((Object)(db._getcategoryname(ba,_rootid)));
_rvselectcategorys.getAdapter2().NotifyDataSetChanged();
 };
// One cursor serves both loops below; each loop moves it with setPosition, so its position after
// the first loop does not matter.
_cursorcategories = db._getcategories(ba,_rootid);
_scrl = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrl.Initialize(ba,_pagecategory2.getHeight());
_pagecategory2.AddView((android.view.View)(_scrl.getObject()),(int) (0),(int) (0),_pagecategory2.getWidth(),_pagecategory2.getHeight());
_scrl.setColor(theme._backgroundcolor(ba));
// Kept hidden while rows are added, then faded in over 200 ms at the end.
_scrl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_top = (int) (0);
if (_rootid>0) { 
if ((_scrl.getPanel().getNumberOfViews()>0)) { 
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(),(android.view.ViewGroup)(_scrl.getPanel().GetView((int) (_scrl.getPanel().getNumberOfViews()-1)).getObject())));
_top = (int) (_pnl.getTop()+_pnl.getHeight());
 };
_itemscategory = new anywheresoftware.b4a.objects.PanelWrapper();
_itemscategory.Initialize(ba,"ItemCategory");
_scrl.getPanel().AddView((android.view.View)(_itemscategory.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_itemscategory.getObject()))),mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),(int) (0)),mysubs._getcolordrawable(ba,(int) (0x14828282),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0)),mysubs._getcolordrawable(ba,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0)),(float) (0));
_j = 0;
_tag = "";
// The "all posts" item carries the ids of every sub category, joined with "&"
{
final int step71 = 1;
final int limit71 = (int) (_cursorcategories.getRowCount()-1);
for (_j = (int) (0) ; (step71 > 0 && _j <= limit71) || (step71 < 0 && _j >= limit71); _j = ((int)(0 + _j + step71)) ) {
_cursorcategories.setPosition(_j);
_tag = _tag+"&"+anywheresoftware.b4a.keywords.Common.NumberToString(_cursorcategories.GetInt("id"));
 }
};
// Drops the leading "&". For sub categories 4 and 7 the loop builds "&4&7" and the tag becomes
// "4&7".
_itemscategory.setTag((Object)(_tag.substring((int) (1),_tag.length())));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_itemscategory.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_itemscategory.getHeight());
mysubs._setoptionlabel(ba,_lbl,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setText(BA.ObjectToCharSequence(theme._getstring(ba,"all-post-category")+" "+db._getsingleresult(ba,"SELECT title FROM category WHERE id="+anywheresoftware.b4a.keywords.Common.NumberToString(_rootid))));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
_itemscategory.AddView((android.view.View)(_line.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),(int) (_itemscategory.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_itemscategory.getHeight()+(_lbl.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(theme._linecolor(ba));
// The scroll panel grows to the bottom of the newest item, so the scroll range always covers every
// row added so far.
_scrl.getPanel().setHeight((int) (_itemscategory.getTop()+_itemscategory.getHeight()));
 };
{
final int step92 = 1;
final int limit92 = (int) (_cursorcategories.getRowCount()-1);
for (_i = (int) (0) ; (step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit92); _i = ((int)(0 + _i + step92)) ) {
_cursorcategories.setPosition(_i);
// Each row is placed right under the last view in the scroll panel. With the 48dip "all posts"
// item first, row n starts at 48 + 56·n dip; without it, at 56·n dip.
if ((_scrl.getPanel().getNumberOfViews()>0)) { 
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(),(android.view.ViewGroup)(_scrl.getPanel().GetView((int) (_scrl.getPanel().getNumberOfViews()-1)).getObject())));
_top = (int) (_pnl.getTop()+_pnl.getHeight());
 };
_itemscategory = new anywheresoftware.b4a.objects.PanelWrapper();
_itemscategory.Initialize(ba,"ItemCategory");
_scrl.getPanel().AddView((android.view.View)(_itemscategory.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
// A plain row holds a single int id, while the "all posts" item holds a string of joined ids, so
// an ItemCategory handler can receive either type.
_itemscategory.setTag((Object)(_cursorcategories.GetInt("id")));
mysubs._seteffect(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_itemscategory.getObject()))),anywheresoftware.b4a.keywords.Common.False);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_itemscategory.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_itemscategory.getHeight());
mysubs._setoptionlabel(ba,_lbl,theme._getfontmain(ba),(int) (15),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setText(BA.ObjectToCharSequence(_cursorcategories.GetString("title")));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
_itemscategory.AddView((android.view.View)(_line.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_itemscategory.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(theme._linecolor(ba));
// Arrow icon, cleared when the category has no sub categories
_arrow = new anywheresoftware.b4a.objects.LabelWrapper();
_arrow.Initialize(ba,"");
_itemscategory.AddView((android.view.View)(_arrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),_itemscategory.getHeight(),_itemscategory.getHeight());
mysubs._setoptionlabel(ba,_arrow,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())),(int) (12),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mysubs._setlabeltextsize(ba,_arrow,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104))),(float) (0.5));
// One extra query per row to count the row's children. A leaf category keeps its arrow label, but
// with empty text.
if (db._getcategories(ba,_cursorcategories.GetInt("id")).getRowCount()==0) { 
_arrow.setText(BA.ObjectToCharSequence(""));
 };
// An icon is drawn only when the stored value starts with "http".
if (_cursorcategories.GetString("icon").startsWith("http")) { 
_panelicon = new anywheresoftware.b4a.objects.PanelWrapper();
_panelicon.Initialize(ba,"");
// The 32dip icon is right aligned with the end of the separator line. A top of 12dip centres it in
// the 56dip row: (56 - 32) / 2 = 12.
_itemscategory.AddView((android.view.View)(_panelicon.getObject()),(int) (_line.getLeft()+_line.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelicon.getObject()))),(int) (0x1a6d6d6d),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),(int) (0),(float) (0));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_panelicon.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// The tint follows the theme: dark gray when the mode is 1, white otherwise.
mysubs._loadimagewithglidecolordrawable(ba,_img,_cursorcategories.GetString("icon"),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(theme._modetheme(ba)==1) ? anywheresoftware.b4a.keywords.Common.Colors.DarkGray : anywheresoftware.b4a.keywords.Common.Colors.White);
// The title is narrowed from 100%x - 40dip to 100%x - 90dip so it does not run under the icon.
_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))));
 };
_scrl.getPanel().setHeight((int) (_itemscategory.getTop()+_itemscategory.getHeight()));
 }
};
_scrl.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Appends a 150dip block to the home scroll panel, with an optional title above a slider built
 * from the list.
 */
public String  _addslider(String _s,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _topslider = 0;
slider _slider = null;
_top = (int) (0);
// Blocks stack under the last view in the panel with a 10dip gap.
if ((_pagehomescroll.getPanel().getNumberOfViews()>0)) { 
_pnl = _pagehomescroll.getPanel().GetView((int) (_pagehomescroll.getPanel().getNumberOfViews()-1));
_top = (int) (_pnl.getTop()+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
_pagehomescroll.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_topslider = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// The title is shown only for a non-null, non-blank string. Otherwise the slider starts 10dip from
// the top of the block.
if (_s!= null && _s.trim().length()>0) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
// The label starts with height 0; setheightlabel then sizes it to its text, and the slider is
// placed 15dip below the top plus that height.
_panel.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0));
mysubs._setoptionlabel(ba,_label,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label.setText(BA.ObjectToCharSequence(_s));
mysubs._setheightlabel(ba,_label);
_topslider = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_label.getHeight());
 };
_slider = new slider();
// The slider is 40%x tall and lives inside the fixed 150dip block.
_slider._initialize(ba,_panelactivity,_panel,(int) (0),_topslider,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba),_list);
// The scroll panel ends 10dip below the new block.
_pagehomescroll.getPanel().setHeight((int) (_panel.getHeight()+_panel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
public String  _addview(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _child,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _lp = null;
// Adds the child to the parent through FrameLayout.LayoutParams with left and top margins
_lp = new anywheresoftware.b4j.object.JavaObject();
_lp.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(_width),(Object)(_height)});
_lp.SetField("leftMargin",(Object)(_left));
_lp.SetField("topMargin",(Object)(_top));
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_parent.getObject()));
_jo.RunMethod("addView",new Object[]{(Object)(_child.getObject()),_lp.getObject()});
return "";
}
public String  _bn_onitemselected(int _position) throws Exception{
// Page 3 reloads its messages before it is shown.
if (_position==3) { 
_loadmessages();
 };
// The page changes without animation.
_vp.GotoPage(_position,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _btnclear_click() throws Exception{
_edittextsearch.setText(BA.ObjectToCharSequence(""));
_listsearch.Clear();
_pagesearchrecycler.getAdapter2().NotifyDataSetChanged();
return "";
}
public String  _btnclearsearchchat_click() throws Exception{
_loadmessages();
return "";
}
public String  _btncode_click() throws Exception{
// Only an exact five-digit numeric code is sent.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_edittextlogin.getText())==anywheresoftware.b4a.keywords.Common.True && _edittextlogin.getText().length()==5) { 
// Input and button stay disabled while the request is in flight. The reply comes back under the
// "RetrofitCode" event name.
_progresslogin.start();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The contact is read from what _btnlogin_click saved, so this step depends on that step having
// run first.
_retrofit.Post("RetrofitCode",api._baseurl+api._code_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("Contact"),(Object)(main._sp.GetString("Contact","")),(Object)("Code"),(Object)(_edittextlogin.getText()),(Object)("fToken"),(Object)(firebasemessaging._fm.getToken())})).getObject());
 };
return "";
}
public String  _btnfilter_click() throws Exception{
filtersearch _dial = null;
_dial = new filtersearch();
_dial._initialize(ba,_act);
_dial._showvisible();
return "";
}
public String  _btnlogin_click() throws Exception{
String _contact = "";
String _type = "";
// The input is passed through mysubs._fa2en before any check.
_contact = mysubs._fa2en(ba,_edittextlogin.getText().trim());
// Accepts an 11 digit mobile number starting with 09 or an e-mail address
if ((_contact.length()==11 && _contact.startsWith("09") && anywheresoftware.b4a.keywords.Common.IsNumber(_contact)) || mysubs._checkemail(ba,_contact)) { 
_type = "phone";
if (anywheresoftware.b4a.keywords.Common.IsNumber(_contact)==anywheresoftware.b4a.keywords.Common.False) { 
_type = "email";
 };
_progresslogin.start();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_edittextlogin.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0)});
// Saved before the request so the later code step can send the same contact.
main._sp.SaveString("Contact",_contact);
_retrofit.Post("RetrofitLogin",api._baseurl+api._login_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("Contact"),(Object)(_contact),(Object)("Type"),(Object)(_type),(Object)("locale"),(Object)(theme._getlanguage(ba))})).getObject());
 }else 
{ if (_contact.length()!=11 && anywheresoftware.b4a.keywords.Common.IsNumber(_contact)==anywheresoftware.b4a.keywords.Common.True) { 
_showmessage("phone11-email");
 }else 
{ if (mysubs._checkemail(ba,_contact)==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.IsNumber(_contact)==anywheresoftware.b4a.keywords.Common.False) { 
_showmessage("please-enter-email");
 }else {
// Only an 11-digit number not starting with 09 reaches this branch.
_showmessage("error-contact");
 }}}
;
return "";
}
public String  _btnsearch_click() throws Exception{
// Blank input is ignored, and the previous results stay on screen.
if (_edittextsearch.getText().trim().length()>0) { 
// The trimmed query is kept in _textsearch, apart from the edit text.
_textsearch = _edittextsearch.getText().trim();
// Old results are cleared before the new request starts.
_listsearch.Clear();
_requestlist(_typesearch,(int) (0));
_notfind.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _btnsearchchat_click() throws Exception{
// Slides the search bar to left 0 over 500 ms and keeps its top and size.
_searchbar.SetLayoutAnimated((int) (500),(int) (0),_searchbar.getTop(),_searchbar.getWidth(),_searchbar.getHeight());
return "";
}
public String  _btnsearchhome_click() throws Exception{
_bn._gotoposition(1);
return "";
}
public String  _btnsend_click() throws Exception{
sendpost _dial = null;
// Sending a post needs a login and a profile with a first and last name. Neither may be empty or
// the literal text "null".
if (user._islogin(ba)) { 
if (user._username(ba).equals("") == false && user._userfamily(ba).equals("") == false && user._username(ba)!= null && user._userfamily(ba)!= null && user._username(ba).equals("null") == false && user._userfamily(ba).equals("null") == false) { 
_dial = new sendpost();
_dial._initialize(ba,_panelactivity);
_dial._showvisible();
 }else {
_showmessagelogin("null-profile");
 };
 }else {
_showmessagelogin("no-login");
 };
return "";
}
public String  _changecontact_click() throws Exception{
// Logs out first, so the rebuilt profile page shows the logged-out state.
user._userlogout(ba);
_initializepageprofile();
return "";
}
public String  _checkfilterpanel() throws Exception{
// The filter bar is shown only when the final filter list has entries. Its switch mirrors
// datafilter._enable.
if (datafilter._listfinal(ba).getSize()>0) { 
_paneltffilter.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (datafilter._enable==anywheresoftware.b4a.keywords.Common.True) { 
_tffilter.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_tffilter.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// The recycler starts under the bar and fills the rest of the view pager height.
_pagesearchrecycler.setTop((int) (_paneltffilter.getTop()+_paneltffilter.getHeight()));
_pagesearchrecycler.setHeight((int) (_vp.getHeight()-_pagesearchrecycler.getTop()));
 }else {
_paneltffilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
// With the bar hidden, the recycler moves up to the bar's top and takes its space.
_pagesearchrecycler.setTop(_paneltffilter.getTop());
_pagesearchrecycler.setHeight((int) (_vp.getHeight()-_pagesearchrecycler.getTop()));
 };
return "";
}
}
