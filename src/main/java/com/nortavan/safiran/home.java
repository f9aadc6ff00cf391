package com.nortavan.safiran;
import aghajari.retrofit.Retrofit;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import com.aghajari.rv.Amir_RecyclerView;
import com.nineoldandroids_b4a.animation.ObjectAnimator;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.viewpager.AHViewPager;

import ir.aghajari.retrofitglide.Amir_Glide;

import rotateloadingwrapper.rotateLoadingWrapper;

/**
 * Builds the home page rows and the profile list rows at runtime, appending each new row below the
 * views already in its scroll panel.
 */
public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public PanelWrapper _act = null;
    public PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public AHViewPager _vp = null;
    public PanelWrapper _bottombar = null;
    public ae_bottomnavigation _bn = null;
    public PanelWrapper _pagehome = null;
    public ScrollViewWrapper _pagehomescroll = null;
    public PanelWrapper _pagesearch = null;
    public Amir_RecyclerView _pagesearchrecycler = null;
    public ObjectAnimator _anim = null;
    public float _animtime = 0.0F;
    public List _listsearch = null;
    public EditTextWrapper _edittextsearch = null;
    public EditTextWrapper _edittextsearchchat = null;
    public String _textsearch = "";
    public rotateLoadingWrapper _progresssearch = null;
    public PanelWrapper _notfind = null;
    public PanelWrapper _toolbarsearch = null;
    public ACSwitchCompatWrapper _tffilter = null;
    public PanelWrapper _paneltffilter = null;
    public PanelWrapper _pagecategory = null;
    public PanelWrapper _pagecategory2 = null;
    public Amir_RecyclerView _pagecategoryrecycler = null;
    public SQL.CursorWrapper _cursorcategories = null;
    public String _jsonpostcategorys = "";
    public List _listcategorys = null;
    public rotateLoadingWrapper _progresscategory = null;
    public Amir_RecyclerView _rvselectcategorys = null;
    public List _selectcategory = null;
    public PanelWrapper _pageprofile = null;
    public ScrollViewWrapper _panelprofile = null;
    public EditTextWrapper _edittextlogin = null;
    public ButtonWrapper _btnlogin = null;
    public rotateLoadingWrapper _progresslogin = null;
    public List _listmessages = null;
    public List _listsearchmessages = null;
    public PanelWrapper _pagemessage = null;
    public Amir_RecyclerView _rvmessage = null;
    public rotateLoadingWrapper _progressmessage = null;
    public int _contactuserpage = 0;
    public Retrofit _retrofit = null;
    public Retrofit _retrofitmsg = null;
    public Amir_Glide _glide = null;
    public XmlLayoutBuilder _xml = null;
    public int _typecategory = 0;
    public int _typesearch = 0;
    public int[] _coloravatar = null;
    public int _colotavatarint = 0;
    public int _numberprof = 0;
    public chatutils._profileuser _userprofile = null;
    public PanelWrapper _searchbar = null;
    public LabelWrapper _nameprofile = null;
    public LabelWrapper _lblprofile = null;
    public IME _ime = null;
    public List _lstloadpage = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public mysubs _mysubs = null;
    public manageactivitys _manageactivitys = null;
    public theme _theme = null;
    public api _api = null;
    public socketchat _socketchat = null;
    public starter _starter = null;
    public chatutils _chatutils = null;
    public datafilter _datafilter = null;
    public db _db = null;
    public firebasemessaging _firebasemessaging = null;
    public mediavoice _mediavoice = null;
    public select_file _select_file = null;
    public tracker _tracker = null;
    public updatepost _updatepost = null;
    public uploadpost _uploadpost = null;
    public user _user = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance; htSubs is static, so the sub table is loaded by
        // reflection only for the first instance and shared after that.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.home");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as an
        // event so the field defaults are set either way.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.home.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Appends a row to _pagehomescroll: an optional title with a "More" label, then a horizontal strip
 * of cards, one per list entry. Each entry must be a java.util.Map; the keys read are "icon",
 * "title" and "type".
 */
public String  _addhorizontallist(int _tag,String _title,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _dist = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.CSBuilder _b = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmore = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbottomlineposttitle = null;
int _hsvtop = 0;
int _listheight = 0;
int _listwidth = 0;
anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _panitem = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String _path = "";
anywheresoftware.b4a.objects.LabelWrapper _lbltype = null;
float _btnsize = 0f;
anywheresoftware.b4a.objects.LabelWrapper _lbltitleitem = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ivback = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_dist = 0;
// the new row goes below the last view already in the scroll panel
if (_pagehomescroll.getPanel().getNumberOfViews()>0) { 
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = _pagehomescroll.getPanel().GetView((int) (_pagehomescroll.getPanel().getNumberOfViews()-1));
_dist = (int) (_v.getTop()+_v.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 };
_p.Initialize(ba,"");
// The 150dip height is only a starting value; it is replaced once the strip's real height is
// known.
_pagehomescroll.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_dist,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_hsvtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
if (_title != null && _title.trim().length()>0) { 
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
// Height 0 for now; _setheightlabel sets it from the text once the text is in.
_p.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0));
_mysubs._setoptionlabel(ba,_lbltitle,_theme._getfontmain(ba),(int)(15),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_b = new anywheresoftware.b4a.objects.CSBuilder();
// The title gets the page background colour so it covers the divider line sent behind it; the
// trailing spaces keep a gap between the text and the line.
_b.Initialize().Typeface(_theme._getfontmain(ba).getObject()).BackgroundColor(_theme._backgroundcolor(ba)).Append(BA.ObjectToCharSequence(_title+"  ")).PopAll();
_lbltitle.setText(BA.ObjectToCharSequence(_b.getObject()));
_lbltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_mysubs._setheightlabel(ba,_lbltitle);
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmore.Initialize(ba,"More");
// A width of -2 is WRAP_CONTENT, so "More" takes only its text width at the left edge.
_p.AddView((android.view.View)(_lblmore.getObject()),_lbltitle.getLeft(),_lbltitle.getTop(),(int) (-2),_lbltitle.getHeight());
// The More event handler can read from this tag which row was tapped.
_lblmore.setTag((Object)(_tag));
_mysubs._setoptionlabel(ba,_lblmore,_theme._getfontmain(ba),(int)(15),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_b = new anywheresoftware.b4a.objects.CSBuilder();
_b.Initialize().Typeface(_theme._getfontmain(ba).getObject()).BackgroundColor(_theme._backgroundcolor(ba)).Append(BA.ObjectToCharSequence("  "+_theme._getstring(ba,"more")+"  ")).Pop().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).BackgroundColor(_theme._backgroundcolor(ba)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104)))).PopAll();
_lblmore.setText(BA.ObjectToCharSequence(_b.getObject()));
_lblbottomlineposttitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottomlineposttitle.Initialize(ba,"");
// The divider sits at 1/1.7 of the title height, a little below the middle. It is sent to the
// back, so it shows only in the space between the two labels.
_p.AddView((android.view.View)(_lblbottomlineposttitle.getObject()),(int) (_lblmore.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_lbltitle.getTop()+_lbltitle.getHeight()/(double)1.7),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lblbottomlineposttitle.setColor(_theme._linecolor(ba));
_lblbottomlineposttitle.SendToBack();
// With a title the strip starts 15dip below it; without one it starts 10dip from the row top.
_hsvtop = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_lbltitle.getHeight());
 };
_listheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (185));
_listwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130));
_hsv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
// Inner width is one card width per entry, e.g. 5 entries × 130dip = 650dip.
_hsv.Initialize(ba,(int) (_list.getSize()*_listwidth),"");
_p.AddView((android.view.View)(_hsv.getObject()),(int) (0),_hsvtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_listheight);
_mysubs._disablescrollbarh(ba,_hsv);
// Delayed, so main's setSV_Right runs after this sub returns, when the strip and its cards exist.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),"setSV_Right",(Object)(_hsv));
// With few entries the inner panel is widened to the screen width. Because cards are placed from
// the right, they then cluster at the right edge. For example, with 2 cards on a 360dip screen,
// the panel grows from 260 to 360dip and the cards start at 230 and 100dip.
if (_hsv.getPanel().getWidth()<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)) { 
_hsv.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));};
{
final int step = 1;
final int limit = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(_i))));
_panitem = new anywheresoftware.b4a.objects.PanelWrapper();
// Each card raises ItemPost events and carries its source map as its tag.
_panitem.Initialize(ba,"ItemPost");
// items are laid out from the right edge towards the left
_hsv.getPanel().AddView((android.view.View)(_panitem.getObject()),(int) (_hsv.getPanel().getWidth()-(_listwidth*(_i+1))),(int) (0),_listwidth,_hsv.getHeight());
_panitem.setTag((Object)(_m.getObject()));
_mysubs._seteffect(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panitem.getObject())),anywheresoftware.b4a.keywords.Common.False);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
// The image is a square inset 9dip on each side: 130 − 18 = 112dip wide and high.
_panitem.AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_panitem.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),(int) (_panitem.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))));
// This placeholder colour stays visible when no image is loaded.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iv.getObject())),_theme._placeholderitemlistcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0),0f);
_path = "";
_path = BA.ObjectToString(_m.Get((Object)("icon")));
// Only values starting with "http" are loaded into the image.
if (_path.startsWith("http")) { 
_glide.Load(_path).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)))).Into(_iv.getObject());
 };
// The badge is added only when the row title contains none of these five fixed substrings.
if (_title.length()>0 && _title.contains("\u0641\u06cc\u0644\u0645")==anywheresoftware.b4a.keywords.Common.False && _title.contains("\u0639\u06a9\u0633")==anywheresoftware.b4a.keywords.Common.False && _title.contains("\u0635\u0648\u062a")==anywheresoftware.b4a.keywords.Common.False && _title.contains("\u0645\u062a\u0646")==anywheresoftware.b4a.keywords.Common.False && _title.contains("\u06a9\u062a\u0627\u0628")==anywheresoftware.b4a.keywords.Common.False) { 
// type badge shown on the item image
_lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltype.Initialize(ba,"");
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltype.getObject())),(int) (0xab1c1c1c),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),(int) (0),0f);
_mysubs._setoptionlabel(ba,_lbltype,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int)(18),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// A missing or unrecognised type still adds the badge box, with no glyph.
if (_m.ContainsKey((Object)("type"))) { 
// The type is lower-cased before matching, so "PDF" and "pdf" pick the same glyph.
switch (BA.switchObjectToInt(BA.ObjectToString(_m.Get((Object)("type"))).toLowerCase(),"pdf","text","video","image","sound")) {
case 0: {
_lbltype.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe415))));
 break; }
case 1: {
_lbltype.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe873))));
 break; }
case 2: {
_lbltype.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe639))));
 break; }
case 3: {
_lbltype.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3f4))));
 break; }
case 4: {
_lbltype.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe030))));
 break; }
}
;
 };
// The badge is 26% of the image width (about 29dip for a 112dip image). It sits 5dip in from the
// image's right edge and 10dip from the top.
_btnsize = (float) (_iv.getWidth()*0.26);
_panitem.AddView((android.view.View)(_lbltype.getObject()),(int) (_iv.getLeft()+_iv.getWidth()-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_btnsize)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_btnsize),(int) (_btnsize));
 };
_lbltitleitem = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitleitem.Initialize(ba,"");
_panitem.AddView((android.view.View)(_lbltitleitem.getObject()),_iv.getLeft(),(int) (_iv.getTop()+_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_iv.getWidth(),(int) (_panitem.getHeight()-(_iv.getTop()+_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
_mysubs._setoptionlabel(ba,_lbltitleitem,_theme._getfontmain(ba),(int)(14),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// measure the height of two lines before setting the real title
_lbltitleitem.setText(BA.ObjectToCharSequence("\n"));
_mysubs._setheightlabel(ba,_lbltitleitem);
// The height was already fixed from the two-line measurement, so a longer title is cut to two
// lines with an ellipsis instead of growing the card.
_lbltitleitem.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
_mysubs._setellipsize(ba,_lbltitleitem,(int) (2),"END");
// The card shrinks to end 5dip below its title. Every card gets the same height because the title
// height was measured the same way for each one.
_panitem.setHeight(_lbltitleitem.getTop()+_lbltitleitem.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The play overlay is added only on an exact "video" match. It is a 30dip square at the image's
// bottom-left corner.
if ((_m.Get((Object)("type"))).equals("video")) { 
_ivback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivback.Initialize(ba,"");
_panitem.AddView((android.view.View)(_ivback.getObject()),_iv.getLeft(),(int) (_iv.getTop()+_iv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_ivback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_ivback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play.png").getObject()));
 };
 }
};
// The strip takes the height of the last card built; the cards all share that height.
_hsv.setHeight(_panitem.getHeight());
_p.setHeight((int) (_hsv.getHeight()+_hsv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Growing the scroll content to this row's bottom is what lets the next call place its row below
// this one.
_pagehomescroll.getPanel().setHeight((int) (_p.getTop()+_p.getHeight()));
return "";
}
/**
 * Appends a 60dip row with a label, a bottom line, a left arrow box and an optional right-hand
 * icon to _panelprofile. The panel must already hold at least one view, since the last view is
 * read to find the top.
 */
public String  _additemprofile(String _title1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgicon,Object _tag) throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _linebottom = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfontawesome = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgright = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
de.amberhome.objects.appcompat.AppCompatBase _a = null;
_top = 0;
// After the first two views, rows stack directly under each other. The first row added after them
// gets a 20dip gap.
if (_panelprofile.getPanel().getNumberOfViews()>2) { 
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = _panelprofile.getPanel().GetView((int) (_panelprofile.getPanel().getNumberOfViews()-1));
_top = (int) (_v.getTop()+_v.getHeight());
 }else {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = _panelprofile.getPanel().GetView((int) (_panelprofile.getPanel().getNumberOfViews()-1));
_top = (int) (_v.getTop()+_v.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 };
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"ItemProfile");
_panelprofile.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,_panelprofile.getPanel().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The ItemProfile event handler can read from this tag which row was tapped.
_p.setTag(_tag);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_p.getHeight());
_mysubs._setoptionlabel(ba,_lbl,_theme._getfontmain(ba),(int)(15),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setText(BA.ObjectToCharSequence(_title1));
_linebottom = new anywheresoftware.b4a.objects.LabelWrapper();
_linebottom.Initialize(ba,"");
_p.AddView((android.view.View)(_linebottom.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linebottom.setColor(_theme._linecolor(ba));
_lblfontawesome = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfontawesome.Initialize(ba,"");
_p.AddView((android.view.View)(_lblfontawesome.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
// The box is centred vertically in the row: (60 − 32) / 2 = 14dip.
_lblfontawesome.setTop((int) ((_p.getHeight()-_lblfontawesome.getHeight())/(double)2));
_mysubs._setoptionlabel(ba,_lblfontawesome,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()),(int)(14),_mysubs._maketransparent(ba,_theme._backgroundtextcolor(ba),(int) (110)),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_lblfontawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104))),0.5f);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblfontawesome.getObject())),(int) (0x1a6d6d6d),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),(int) (0),0f);
if (_imgicon.IsInitialized()) { 
_imgright = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgright.Initialize(ba,"");
// The icon's right edge lines up with the end of the bottom line. It is centred the same way: (60
// − 24) / 2 = 18dip.
_p.AddView((android.view.View)(_imgright.getObject()),(int) (_linebottom.getLeft()+_linebottom.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_imgright.setBitmap((android.graphics.Bitmap)(_imgicon.getObject()));
_imgright.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgright.setTop((int) ((_p.getHeight()-_imgright.getHeight())/(double)2));
// The bitmap is tinted to the theme text colour, so one asset works with any theme.
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgright.getObject())),_theme._backgroundtextcolor(ba));
// leave room for the icon on the right
_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85))));
 };
// The 20dip extra is scroll padding only. The next row is placed from this row's bottom, not from
// the panel height, so the padding does not add space between rows.
_panelprofile.getPanel().setHeight((int) (_p.getTop()+_p.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_a = new de.amberhome.objects.appcompat.AppCompatBase();
_a.SetClickEffect(ba,(android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
