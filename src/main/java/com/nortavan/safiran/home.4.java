package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.aghajari.rv.Amir_RVBasicAdapter;
import com.aghajari.rv.Amir_RecyclerView;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.viewpager.AHViewPager;

/**
 * Builds the pages held by the pager _vp. Sizes are derived from _vp.getHeight(), so _vp must
 * already be laid out before any of the page builders run.
 */
public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public AHViewPager _vp;
    public anywheresoftware.b4a.objects.PanelWrapper _pagehome;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _pagehomescroll;
    public anywheresoftware.b4a.objects.PanelWrapper _pagesearch;
    public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearchchat;
    public rotateloadingwrapper.rotateLoadingWrapper _progresssearch;
    public ACSwitchCompatWrapper _tffilter;
    public anywheresoftware.b4a.objects.PanelWrapper _paneltffilter;
    public anywheresoftware.b4a.objects.PanelWrapper _pagecategory;
    public anywheresoftware.b4a.objects.PanelWrapper _pagecategory2;
    public rotateloadingwrapper.rotateLoadingWrapper _progresscategory;
    public Amir_RecyclerView _rvselectcategorys;
    public anywheresoftware.b4a.objects.collections.List _selectcategory;
    public anywheresoftware.b4a.objects.PanelWrapper _pagemessage;
    public Amir_RecyclerView _rvmessage;
    public rotateloadingwrapper.rotateLoadingWrapper _progressmessage;
    public ir.aghajari.retrofitglide.Amir_Glide _glide;
    public anywheresoftware.b4a.objects.PanelWrapper _searchbar;
    public anywheresoftware.b4a.objects.LabelWrapper _nameprofile;

/**
 * Builds the category page from top to bottom: a 55dip toolbar, a 40dip horizontal selector, then
 * _pagecategory2, which fills whatever height of _vp is left.
 */
public String  _initializepagecategory() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pbcard = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
Amir_RVBasicAdapter _a_rvcategory = null;
_pbcard = new anywheresoftware.b4a.objects.PanelWrapper();
_pbcard.Initialize(ba,"");
_pagecategory.AddView((android.view.View)(_pbcard.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_pbcard.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pbcard.getObject())),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
// The label takes the card's height right after the card is added with 55dip, so it covers the
// whole toolbar. Reading the height before that AddView would size the label differently.
_pbcard.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_pbcard.getHeight());
mysubs._setoptionlabel(ba,_lb,theme._getfontsecend(ba),(int) (14),theme._toolbartextcolorwhitetheme(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mysubs._setlabeltextsize(ba,_lb,theme._getstring(ba,"category"),0.55f);
_setmenu(_pbcard);
_progresscategory.Initialize(ba,"");
// The spinner is square with a 5dip inset: 55dip - 10dip = 45dip on each side, placed at (5dip,
// 5dip).
_pbcard.AddView((android.view.View)(_progresscategory.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pbcard.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_pbcard.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_progresscategory.setCircleWidth(2);
_progresscategory.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_progresscategory.setCircleColor(theme._secendcolor(ba));
_progresscategory.setShadowPosition((int) (0));
_progresscategory.setFadeInTime((long) (300));
_progresscategory.setFadeOutTime((long) (300));
// Initialize empties the list, so calling this again starts the selection over with the single
// "category" entry added below.
_selectcategory.Initialize();
_selectcategory.Add((Object)(theme._getstring(ba,"category")));
// The selector runs right to left. Its event name matches the adapter's name set below, so both
// raise events under the same prefix.
_rvselectcategorys.Initializer(ba,"RVSelectCategorys").ListView().Horizontal().ForceRTL(anywheresoftware.b4a.keywords.Common.True).Build();
_pagecategory.AddView((android.view.View)(_rvselectcategorys.getObject()),(int) (0),_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_rvselectcategorys.setColor(theme._backgroundcolor(ba));
_a_rvcategory = new Amir_RVBasicAdapter();
_a_rvcategory.Initialize(ba,"RVSelectCategorys");
_rvselectcategorys.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_a_rvcategory.getObject()));
_pagecategory2.Initialize(ba,"");
// The height is whatever is left under the toolbar and the selector. With _vp at 600px and a
// density of 1, that is 600 - 55 - 40 = 505px. The selector must be added first so that its 40dip
// height is counted. If _vp is shorter than 95dip, the height comes out negative.
_pagecategory.AddView((android.view.View)(_pagecategory2.getObject()),(int) (0),_pbcard.getHeight()+_rvselectcategorys.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-_pbcard.getHeight()-_rvselectcategorys.getHeight()));
_addlistcategorys((int) (0));
return "";
}
/**
 * Builds the home page: a toolbar with a search button, then a scroll view filled with one section
 * per row of the home list.
 */
public String  _initializepagehome() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pbcard = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
int _v = 0;
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
anywheresoftware.b4a.objects.collections.List _list = null;
_pbcard = new anywheresoftware.b4a.objects.PanelWrapper();
_pbcard.Initialize(ba,"");
_pagehome.AddView((android.view.View)(_pbcard.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_pbcard.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pbcard.getObject())),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
_pbcard.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_pbcard.getHeight());
mysubs._setoptionlabel(ba,_lb,theme._getfontsecend(ba),(int) (14),theme._toolbartextcolorwhitetheme(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mysubs._setlabeltextsize(ba,_lb,theme._getstring(ba,"name-app"),0.55f);
_setmenu(_pbcard);
// The button is square at (5dip, 5dip), with each side at 80% of the toolbar height. For a 55dip
// toolbar that is 44dip, and the (int) cast truncates any fraction.
_setbuttonsearchview(_pbcard,"btnSearchHome",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pbcard.getHeight()*0.8),(int) (_pbcard.getHeight()*0.8),"ic_search",theme._secendcolor(ba));
// The scroll view's inner height starts equal to the visible area below the toolbar.
_pagehomescroll.Initialize(ba,(int) (_vp.getHeight()-_pbcard.getHeight()));
_pagehome.AddView((android.view.View)(_pagehomescroll.getObject()),(int) (0),_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-_pbcard.getHeight()));
mysubs._disablescrollbar(ba,_pagehomescroll);
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_v = 0;
_cr = db._gethomelist(ba);
{
final int step9 = 1;
// With an empty cursor the limit is -1, so the loop body never runs and the page keeps only its
// toolbar.
final int limit9 = (int) (_cr.getRowCount()-1);
for (_v = (int) (0); (step9 > 0 && _v <= limit9) || (step9 < 0 && _v >= limit9); _v = ((int)(0 + _v + step9))) {
_cr.setPosition(_v);
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_list = new anywheresoftware.b4a.objects.collections.List();
// The "json" column has to hold a JSON array, because NextArray below reads one array from it.
_j.Initialize(_cr.GetString("json"));
_list.Initialize();
_list = _j.NextArray();
// type 0 is a slider, type 1 a horizontal list
if (_cr.GetInt("type")==0) { 
_addslider(_cr.GetString("title"),_list);
 }else if(_cr.GetInt("type")==1) { 
// Rows whose type is neither 0 nor 1 add nothing to the page.
_addhorizontallist(_cr.GetInt("id"),_cr.GetString("title"),_list);
 };
 }
};
return "";
}
/**
 * Builds the messages page. A profile bar is shown only while logged in. A search bar sits at the
 * same spot below the toolbar and starts pushed off screen to the left.
 */
public String  _initializepagemessages() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pbcard = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.PanelWrapper _pbprofile = null;
String _imgview = "";
anywheresoftware.b4a.objects.ImageViewWrapper _i = null;
anywheresoftware.b4a.objects.LabelWrapper _nullpic = null;
anywheresoftware.b4a.objects.LabelWrapper _mobilenumber = null;
anywheresoftware.b4a.objects.PanelWrapper _labeledittext = null;
anywheresoftware.b4a.objects.LabelWrapper _descsearch = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_pbcard = new anywheresoftware.b4a.objects.PanelWrapper();
_pbcard.Initialize(ba,"");
_pagemessage.AddView((android.view.View)(_pbcard.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pbcard.getObject())),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
_pbcard.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_pbcard.getHeight());
mysubs._setoptionlabel(ba,_lb,theme._getfontsecend(ba),(int) (14),theme._toolbartextcolorwhitetheme(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mysubs._setlabeltextsize(ba,_lb,theme._getstring(ba,"messages"),0.55f);
_setmenu(_pbcard);
_setbuttonsearchview(_pbcard,"btnSearchChat",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pbcard.getHeight()*0.8),(int) (_pbcard.getHeight()*0.8),"ic_search",theme._secendcolor(ba));
_progressmessage.Initialize(ba,"");
// The spinner starts just right of the search button. Its left edge is 7dip + 0.8 × 55dip = 51dip,
// and the button ends at 5 + 44 = 49dip. At 41dip square with a 7dip top margin, it is centered in
// the 55dip toolbar (7 + 41 + 7).
_pbcard.AddView((android.view.View)(_progressmessage.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))+_pbcard.getHeight()*0.8),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)));
_progressmessage.setCircleWidth(2);
_progressmessage.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_progressmessage.setCircleColor(theme._secendcolor(ba));
_progressmessage.setShadowPosition((int) (0));
_progressmessage.setFadeInTime((long) (300));
_progressmessage.setFadeOutTime((long) (300));
// The panel is created in any case but only initialized when logged in. IsInitialized() further
// down uses that to decide where the message list goes.
_pbprofile = new anywheresoftware.b4a.objects.PanelWrapper();
if (user._islogin(ba)) { 
_pbprofile.Initialize(ba,"profbar");
_pagemessage.AddView((android.view.View)(_pbprofile.getObject()),(int) (0),_pbcard.getTop()+_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pbprofile.getObject())),theme._toolbarcolorlight(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_imgview = user._useravatar(ba);
_i = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i.Initialize(ba,"");
// The avatar is pinned to the right edge. For a 90dip bar it sits at left = 100%x - 81dip and top
// = 9dip, is 72dip square, and leaves a 9dip right margin.
_pbprofile.AddView((android.view.View)(_i.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(_pbprofile.getHeight()*0.9)),(int) (_pbprofile.getHeight()*0.1),(int) (_pbprofile.getHeight()*0.8),(int) (_pbprofile.getHeight()*0.8));
// Only values starting with "http" are loaded as images. Anything else gets the letter circle.
if (_imgview.startsWith("http")) { 
// The thumbnail request shows a circle-cropped placeholder drawable until the avatar has loaded.
_glide.Load(user._useravatar(ba)).Apply(_glide.getRO().CircleCrop()).ThumbnailRequest(_glide.Load((chatutils._thumbdrawable(ba)).getObject()).Apply(_glide.getRO().CircleCrop())).Into(_i.getObject());
 }else {
// no avatar image: a colored circle with the first letter of the user name
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_i.getObject())),(int) (-16739073),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
_nullpic = new anywheresoftware.b4a.objects.LabelWrapper();
_nullpic.Initialize(ba,"");
_pbprofile.AddView((android.view.View)(_nullpic.getObject()),_i.getLeft(),_i.getTop(),_i.getWidth(),_i.getHeight());
mysubs._setoptionlabel(ba,_nullpic,theme._getfontmainbold(ba),(int) (15),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// An empty user name makes charAt(0) throw a StringIndexOutOfBoundsException.
_nullpic.setText(BA.ObjectToCharSequence(user._username(ba).charAt((int) (0))));
 };
_nameprofile.Initialize(ba,"");
// The name fills the space left of the avatar minus a 10dip gap: 100%x - 81dip - 10dip. It is
// 36dip tall (half of 72dip) and aligned with the avatar's top. It must be added before
// _updatenameprofile runs.
_pbprofile.AddView((android.view.View)(_nameprofile.getObject()),(int) (0),_i.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_pbprofile.getHeight()*0.9-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_i.getHeight()/(double)2));
_updatenameprofile();
_mobilenumber = new anywheresoftware.b4a.objects.LabelWrapper();
_mobilenumber.Initialize(ba,"");
// The contact line sits directly under the name, with the same width and a height of 36dip, so the
// two lines span the avatar's height.
_pbprofile.AddView((android.view.View)(_mobilenumber.getObject()),(int) (0),_nameprofile.getTop()+_nameprofile.getHeight(),_nameprofile.getWidth(),(int) (_i.getHeight()/(double)2));
// The Gravity flags occupy separate bits, so adding them combines TOP and RIGHT.
mysubs._setoptionlabel(ba,_mobilenumber,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mysubs._setlabeltextsize(ba,_mobilenumber,user._usercontact(ba),0.75f);
 };
// The search bar has the same position and size as the profile bar. The two take turns occupying
// that slot by sliding.
_searchbar.Initialize(ba,"searchbar");
_pagemessage.AddView((android.view.View)(_searchbar.getObject()),(int) (0),_pbcard.getTop()+_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_searchbar.getObject())),theme._toolbarcolorlight(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_descsearch = new anywheresoftware.b4a.objects.LabelWrapper();
_descsearch.Initialize(ba,"descSearch");
// The hint label is inset 17dip on each side (100%x - 34dip wide) and fills the top 40dip of the
// 90dip bar.
_searchbar.AddView((android.view.View)(_descsearch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_descsearch.setText(BA.ObjectToCharSequence(theme._getstring(ba,"searchchat_desc")));
mysubs._setoptionlabel(ba,_descsearch,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mysubs._marqueetextview(ba,_descsearch);
_descsearch.Invalidate();
_labeledittext = new anywheresoftware.b4a.objects.PanelWrapper();
_labeledittext.Initialize(ba,"");
// The input panel starts at 40dip and is 90 - 50 = 40dip tall, with a 15dip inset on each side,
// leaving 10dip below it.
_searchbar.AddView((android.view.View)(_labeledittext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (_searchbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labeledittext.getObject())),theme._searchviewcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._searchviewcolor(ba),(float) (0));
_paneltffilter.Initialize(ba,"");
// The filter row goes on the search page, not the messages page, 70dip from the top. It stays
// hidden until it is made visible elsewhere.
_pagesearch.AddView((android.view.View)(_paneltffilter.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_paneltffilter.getObject())),theme._backgroundcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._backgroundcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_tffilter.Initialize(ba,"tfFilter");
_paneltffilter.AddView((android.view.View)(_tffilter.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.WRAP_CONTENT,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
// The label shares the switch's 10dip left edge and overlaps it.
_paneltffilter.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mysubs._setoptionlabel(ba,_l,theme._getfontmain(ba),(int) (13),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_l.setText(BA.ObjectToCharSequence(theme._getstring(ba,"addfilter")));
_paneltffilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The clear button is a square at the far right of the input panel: left = width - height.
_setbuttonsearchview(_labeledittext,"btnClearSearchChat",(int) (_labeledittext.getWidth()-_labeledittext.getHeight()),(int) (0),_labeledittext.getHeight(),_labeledittext.getHeight(),"ic_cancel",theme._searchviewtextcolor(ba));
_edittextsearchchat.Initialize(ba,"EditTextSearchChat");
// With the panel height h (40dip), the spinner takes 2h..3h, the text field 3h..width-h, and the
// clear button width-h..width. The field's offsets must stay in step with those two views.
_labeledittext.AddView((android.view.View)(_edittextsearchchat.getObject()),_labeledittext.getHeight()*3,(int) (0),(int) (_labeledittext.getWidth()-(_labeledittext.getHeight()*4)),_labeledittext.getHeight());
mysubs._setoptionedittext(ba,_edittextsearchchat,theme._getfontmain(ba),(int) (1),(int) (14),theme._searchviewtextcolor(ba),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.True,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0)});
_edittextsearchchat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_edittextsearchchat.setHint(theme._getstring(ba,"search")+" ...");
_progresssearch.Initialize(ba,"");
_labeledittext.AddView((android.view.View)(_progresssearch.getObject()),_labeledittext.getHeight()*2,(int) (0),_labeledittext.getHeight(),_labeledittext.getHeight());
_progresssearch.setCircleWidth(2);
_progresssearch.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_progresssearch.setCircleColor(theme._secendcolor(ba));
_progresssearch.setShadowPosition((int) (0));
_progresssearch.setFadeInTime((long) (300));
_progresssearch.setFadeOutTime((long) (300));
// move the search bar left, out of view
_searchbar.SetLayout((int) (-_searchbar.getWidth()),_searchbar.getTop(),_searchbar.getWidth(),_searchbar.getHeight());
// The bar's width is 100%x, so a left of -width puts its right edge exactly at 0.
_rvmessage.Initializer(ba,"RVMessage").ListView().Build();
if (_pbprofile.IsInitialized()) { 
// The list starts under the toolbar and profile bar (55 + 90 = 145dip), and its height of _vp -
// 146dip ends it 1dip above the bottom of _vp.
_pagemessage.AddView((android.view.View)(_rvmessage.getObject()),(int) (0),_pbprofile.getTop()+_pbprofile.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (146))));
 }else {
// The list starts under the 55dip toolbar, and its height of _vp - 70dip ends it 15dip above the
// bottom of _vp.
_pagemessage.AddView((android.view.View)(_rvmessage.getObject()),(int) (0),_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
 };
_rvmessage.DefaultAdapter();
return "";
}
}
