/*
 * Builds the app's main screen inside a host panel: _initialize creates a full-screen panel with a
 * five-page pager (home, search, category, messages, profile) above a 60dip bottom bar, then runs
 * one builder per page. The home and category pages are filled from local SQL rows. The search,
 * category-post and chat lists are filled from HTTP replies, held in Lists that recycler callbacks
 * read by index. More results are fetched when the last post row is bound or the chat list is
 * scrolled to its end, and the _loading and _lstloadpage sets keep duplicate requests and pages
 * out. The profile page is torn down and rebuilt whenever the login state changes: after a login
 * step, a logout or a resume. Chat avatars download one at a time, with _numberprof as a cursor
 * shared by the download callbacks. Dialogs that wait for a button press run as resumable state
 * machines that return to the caller at once.
 */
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
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import com.aghajari.rv.Amir_RVBasicAdapter;
import com.aghajari.rv.Amir_RecyclerView;
import com.nineoldandroids_b4a.animation.ObjectAnimator;
import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.viewpager.AHViewPager;

import ir.aghajari.retrofitglide.Amir_Glide;

import rotateloadingwrapper.rotateLoadingWrapper;

import smm.customtabs.CustomTabs;

/**
 * Builds the home page rows and the profile list rows at runtime, appending each new row below the
 * views already in its scroll panel.
 *
 * Home screen with a bottom navigation, a view pager and pages for home sliders, search,
 * categories, messages and login.
 *
 * Builds the pages held by the pager _vp. Sizes are derived from _vp.getHeight(), so _vp must
 * already be laid out before any of the page builders run.
 *
 * Screen logic for the home page; the chat list, category/search lists, back handling and
 * side-menu actions all share its fields.
 *
 * Home page logic for the category list, search, login and chat list. Each Retrofit request names
 * an event prefix, and its reply arrives in the matching _onnext or _onerror sub below.
 */
public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps each sub name to its reflected Method, so subs can be raised by name. The field is
     * static and shared by every instance; only the first instance fills it, in innerInitialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    /**
     * Host panel handed to _initialize. It only parents _panelactivity, which holds everything
     * else this screen draws.
     */
    public PanelWrapper _act = null;
    /**
     * Full-screen root of this screen. It is hidden until _showvisible or _showdrawer opens it,
     * and it is the parent passed to every sub-screen opened from here (post viewers, profile,
     * settings, chat).
     */
    public PanelWrapper _panelactivity = null;
    public String _pagename = "";
    /**
     * Pager whose page index equals the bottom bar's tab index. Swiping is turned off, so only
     * _bn_onitemselected, _pressback and the menu change the page. Its height, 100%y minus 60dip,
     * sizes every page builder.
     */
    public AHViewPager _vp = null;
    public PanelWrapper _bottombar = null;
    /**
     * Bottom navigation with five tabs. The position it reports goes straight to _vp.GotoPage, so
     * tab order and page order must stay the same.
     */
    public ae_bottomnavigation _bn = null;
    public PanelWrapper _pagehome = null;
    /**
     * Vertical scroller of the home page. Each _addslider or _addhorizontallist call appends one
     * row below the last child of its inner panel and grows that panel's height to the new row's
     * bottom.
     */
    public ScrollViewWrapper _pagehomescroll = null;
    public PanelWrapper _pagesearch = null;
    public Amir_RecyclerView _pagesearchrecycler = null;
    public ObjectAnimator _anim = null;
    public float _animtime = 0.0F;
    /**
     * Search results, one Map per post. Each reply page is appended to the end. The list is
     * emptied by a new search or the clear button, and it feeds _pagesearchrecycler.
     */
    public List _listsearch = null;
    public EditTextWrapper _edittextsearch = null;
    public EditTextWrapper _edittextsearchchat = null;
    /**
     * Query text captured when a search starts. Later page requests send this value rather than
     * the live field, so scrolling keeps the same query even if the user has typed something else
     * since.
     */
    public String _textsearch = "";
    public rotateLoadingWrapper _progresssearch = null;
    /**
     * "No result" overlay on the search list area. It is shown only when a reply is not a JSON
     * array and no results are held.
     */
    public PanelWrapper _notfind = null;
    public PanelWrapper _toolbarsearch = null;
    public ACSwitchCompatWrapper _tffilter = null;
    /**
     * Filter row on the search page, 40dip tall, 70dip from the top. _checkfilterpanel shows it
     * only while datafilter has entries.
     */
    public PanelWrapper _paneltffilter = null;
    public PanelWrapper _pagecategory = null;
    /**
     * Container under the category breadcrumb. Each category level, and each post list opened from
     * a leaf, is added here as a new full-size child on top of the earlier ones. _pressback
     * removes the topmost child.
     */
    public PanelWrapper _pagecategory2 = null;
    public Amir_RecyclerView _pagecategoryrecycler = null;
    /**
     * Cursor over the category level built most recently. _addlistcategorys replaces it for each
     * new level.
     */
    public SQL.CursorWrapper _cursorcategories = null;
    /**
     * Tag of the tapped leaf row or "all posts" row: one id, or several ids joined with "&". It is
     * sent as category_id for every page of that post list.
     */
    public String _jsonpostcategorys = "";
    /**
     * Posts of the category list that is open. It is cleared before the first request and when
     * _pressback removes the post recycler; each reply page is appended.
     */
    public List _listcategorys = null;
    public rotateLoadingWrapper _progresscategory = null;
    public Amir_RecyclerView _rvselectcategorys = null;
    /**
     * Breadcrumb titles shown by _rvselectcategorys. Entry 0 is the "category" string added when
     * the page is built. Each level or post list pushes one title and _pressback pops one, so the
     * list stays as long as the child count of _pagecategory2.
     */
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
    /**
     * One-based page number for chat list requests. It goes up on each scroll to the end and steps
     * back by one, never below 1, when a request fails or returns no rows, so the next scroll asks
     * for the same page again.
     */
    public int _contactuserpage = 0;
    /**
     * Client for posts, search, login, code checks and avatar downloads. _retrofitmsg is used only
     * for chat requests and is rebuilt with a bearer header before each one.
     */
    public Retrofit _retrofit = null;
    public Retrofit _retrofitmsg = null;
    public Amir_Glide _glide = null;
    public XmlLayoutBuilder _xml = null;
    /**
     * List kind ids: category posts are 1, search results are 2 (_typesearch below). They pick the
     * branch in _requestlist and, as the strings "1" and "2", name the list in _loaditemlist and
     * in _loading.
     */
    public int _typecategory = 0;
    public int _typesearch = 0;
    /**
     * Type strings ("1", "2") of list requests that are still waiting for a reply. add returns
     * false while the type is present, so only one page request per list can be in flight. Both
     * the _onnext and the _onerror handler remove it.
     */
    private final java.util.HashSet<String> _loading = new java.util.HashSet<String>();
    /**
     * Background colors for chat avatars. _colotavatarint is the index of the next one to hand
     * out; it is reset by _loadmessages.
     */
    public int[] _coloravatar = null;
    public int _colotavatarint = 0;
    /**
     * Index, in whichever chat list is active, of the next row whose avatar must be checked or
     * downloaded. _dlprof, _dlprof_search and the dlimage callbacks all advance it, and it is
     * reset to 0 when a fresh list arrives.
     */
    public int _numberprof = 0;
    public chatutils._profileuser _userprofile = null;
    /**
     * Chat search bar, the same size and place as the profile bar. It is parked at x = -width,
     * off-screen to the left, until the chat search button slides it to x = 0.
     */
    public PanelWrapper _searchbar = null;
    public LabelWrapper _nameprofile = null;
    public LabelWrapper _lblprofile = null;
    public IME _ime = null;
    /**
     * Chat page numbers whose rows are already in _listmessages. A reply for a page already listed
     * here is dropped whole. It is cleared when a chat search result arrives.
     */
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

    /**
     * Creates this instance's BA on the first call only, loads the shared sub map if no instance
     * has loaded it yet, then runs _class_globals. It must run before any field is used, because
     * _class_globals creates every wrapper the other methods touch.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.home");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as the
        // "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.home.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Appends one titled horizontal strip of post cards to the home scroller. _tag is the row id
 * handed to the "more" label, _title is the header (empty or null means no header), and _list
 * holds one Map per card with icon, title and type. Each card is a 130dip wide ItemPost panel
 * whose Tag is its Map. Cards are placed from the right edge leftwards, and the strip and row
 * heights are fixed afterwards from the last card built.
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
// With an empty scroller the first row starts at y = 0; otherwise it starts 20dip below the bottom
// of the last child.
_dist = 0;
// the new row goes below the last view already in the scroll panel
if (_pagehomescroll.getPanel().getNumberOfViews()>0) { 
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = _pagehomescroll.getPanel().GetView((int) (_pagehomescroll.getPanel().getNumberOfViews()-1));
_dist = (int) (_v.getTop()+_v.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 };
_p.Initialize(ba,"");
// 150dip is only a starting height; the last steps of this method replace it with the strip's real
// bottom plus 10dip.
_pagehomescroll.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_dist,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
// Without a header the strip starts 10dip below the row top.
_hsvtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
if (_title != null && _title.trim().length()>0) { 
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
// The height starts at 0 and _setheightlabel then sizes the label to one line of text.
_p.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0));
_mysubs._setoptionlabel(ba,_lbltitle,_theme._getfontmain(ba),(int)(15),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_b = new anywheresoftware.b4a.objects.CSBuilder();
// The title is drawn over a span in the page background color. The divider added later is sent
// behind the labels, so it shows only in the gap between the title text and the "more" text.
_b.Initialize().Typeface(_theme._getfontmain(ba).getObject()).BackgroundColor(_theme._backgroundcolor(ba)).Append(BA.ObjectToCharSequence(_title+"  ")).PopAll();
_lbltitle.setText(BA.ObjectToCharSequence(_b.getObject()));
_lbltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_mysubs._setheightlabel(ba,_lbltitle);
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
// Event "More" goes to _more_click, which reads the Tag set just below (this row's id) to open the
// full list.
_lblmore.Initialize(ba,"More");
// A width of -2 is WRAP_CONTENT. The label sits at the title's left edge, so it ends up at the
// opposite side from the right-aligned title.
_p.AddView((android.view.View)(_lblmore.getObject()),_lbltitle.getLeft(),_lbltitle.getTop(),(int) (-2),_lbltitle.getHeight());
_lblmore.setTag((Object)(_tag));
_mysubs._setoptionlabel(ba,_lblmore,_theme._getfontmain(ba),(int)(15),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_b = new anywheresoftware.b4a.objects.CSBuilder();
_b.Initialize().Typeface(_theme._getfontmain(ba).getObject()).BackgroundColor(_theme._backgroundcolor(ba)).Append(BA.ObjectToCharSequence("  "+_theme._getstring(ba,"more")+"  ")).Pop().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).BackgroundColor(_theme._backgroundcolor(ba)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104)))).PopAll();
_lblmore.setText(BA.ObjectToCharSequence(_b.getObject()));
_lblbottomlineposttitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottomlineposttitle.Initialize(ba,"");
// The divider starts 5dip right of the "more" label's left edge and sits at 1/1.7 of the title
// height. For a title 5dip from the top and 20dip tall that is 5 + 20/1.7, about 16dip. It spans
// the width minus 30dip.
_p.AddView((android.view.View)(_lblbottomlineposttitle.getObject()),(int) (_lblmore.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_lbltitle.getTop()+_lbltitle.getHeight()/(double)1.7),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lblbottomlineposttitle.setColor(_theme._linecolor(ba));
_lblbottomlineposttitle.SendToBack();
// With a header the strip starts 15dip plus the title height down, for example 35dip for a 20dip
// title.
_hsvtop = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_lbltitle.getHeight());
 };
_listheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (185));
_listwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130));
_hsv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
// Inner width is the card count times 130dip. With 3 cards that is 390dip; with no cards it is 0
// and is widened just below.
_hsv.Initialize(ba,(int) (_list.getSize()*_listwidth),"");
_p.AddView((android.view.View)(_hsv.getObject()),(int) (0),_hsvtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_listheight);
_mysubs._disablescrollbarh(ba,_hsv);
// Hands the strip to main's setSV_Right. The call is queued to run after this method returns, not
// right away.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),"setSV_Right",(Object)(_hsv));
// A narrow strip is widened to the screen so cards still start from the right edge. For 2 cards on
// a 360dip screen the panel grows from 260dip to 360dip, putting card 0 at x = 230dip and card 1
// at x = 100dip.
if (_hsv.getPanel().getWidth()<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)) { 
_hsv.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));};
{
final int step = 1;
// For an empty list the limit is -1, so the loop never runs and _panitem stays null; the final
// height step handles that case.
final int limit = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each element must be a java.util.Map; anything else fails the cast.
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(_i))));
_panitem = new anywheresoftware.b4a.objects.PanelWrapper();
_panitem.Initialize(ba,"ItemPost");
// items are laid out from the right edge towards the left
_hsv.getPanel().AddView((android.view.View)(_panitem.getObject()),(int) (_hsv.getPanel().getWidth()-(_listwidth*(_i+1))),(int) (0),_listwidth,_hsv.getHeight());
_panitem.setTag((Object)(_m.getObject()));
_mysubs._seteffect(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panitem.getObject())),anywheresoftware.b4a.keywords.Common.False);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
// The image is a square inset 9dip on each side: a 130dip card gives a 112dip square at (9dip,
// 5dip).
_panitem.AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_panitem.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),(int) (_panitem.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))));
// The rounded placeholder color stays visible until Glide draws the icon, and it stays for good
// when the icon is not a URL.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iv.getObject())),_theme._placeholderitemlistcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0),0f);
_path = "";
_path = BA.ObjectToString(_m.Get((Object)("icon")));
// Only icons that start with "http" are loaded; any other value leaves the placeholder.
if (_path.startsWith("http")) { 
_glide.Load(_path).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)))).Into(_iv.getObject());
 };
// The badge is added only when the strip title is non-empty and contains none of the five fixed
// text fragments tested here; strips whose title contains any of them get no badge on any card.
if (_title.length()>0 && _title.contains("\u0641\u06cc\u0644\u0645")==anywheresoftware.b4a.keywords.Common.False && _title.contains("\u0639\u06a9\u0633")==anywheresoftware.b4a.keywords.Common.False && _title.contains("\u0635\u0648\u062a")==anywheresoftware.b4a.keywords.Common.False && _title.contains("\u0645\u062a\u0646")==anywheresoftware.b4a.keywords.Common.False && _title.contains("\u06a9\u062a\u0627\u0628")==anywheresoftware.b4a.keywords.Common.False) { 
// type badge shown on the item image
_lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltype.Initialize(ba,"");
// Translucent dark rounded backing so the glyph reads over any image.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltype.getObject())),(int) (0xab1c1c1c),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),(int) (0),0f);
_mysubs._setoptionlabel(ba,_lbltype,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int)(18),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// A card without a "type" key, or with a type outside the five names, still gets the badge, but
// with no glyph.
if (_m.ContainsKey((Object)("type"))) { 
// switchObjectToInt returns the index of the matching name in the order given, or -1, which
// matches no case. The type is lowercased first, so "PDF" matches "pdf".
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
// The badge side is 26% of the image width: 112dip × 0.26 is about 29dip. It is placed 5dip in
// from the image's right edge and 10dip from the card top.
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
_lbltitleitem.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
// The label keeps the two-line height measured above, and _setellipsize cuts the real title to 2
// lines with a trailing ellipsis.
_mysubs._setellipsize(ba,_lbltitleitem,(int) (2),"END");
// The card is resized to end 5dip below its title, replacing the strip height it was created with.
_panitem.setHeight(_lbltitleitem.getTop()+_lbltitleitem.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// This is an exact, case-sensitive comparison on the raw value, unlike the lowercased switch
// above, so only a type of exactly "video" gets the play overlay.
if ("video".equals(_m.Get((Object)("type")))) { 
_ivback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivback.Initialize(ba,"");
// A 30dip play icon from the assets sits in the bottom-left corner of the image.
_panitem.AddView((android.view.View)(_ivback.getObject()),_iv.getLeft(),(int) (_iv.getTop()+_iv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_ivback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_ivback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play.png").getObject()));
 };
 }
};
// The strip takes the height of the last card built; the cards all share that height. A list with
// no card gets no strip.
_hsv.setHeight(_panitem == null ? 0 : _panitem.getHeight());
// Row height is the strip's top plus its height plus 10dip. The next row on the page starts 20dip
// below this bottom.
_p.setHeight((int) (_hsv.getHeight()+_hsv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Scroll content ends at this row, so the next builder call finds it as the last child.
_pagehomescroll.getPanel().setHeight((int) (_p.getTop()+_p.getHeight()));
return "";
}
/**
 * Appends a 60dip "ItemProfile" row to the profile scroller. _tag is stored on the row and picks
 * the action in ResumableSub_ItemProfile_Click. _imgicon, when initialized, is drawn as a 24dip
 * icon at the right. The panel must already hold at least one view, since the new row's top is
 * read from the last one.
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
// On a freshly built logged-in profile the panel holds only the avatar frame and the name label (2
// views), so the first row goes 20dip below the label. Every later row follows flush under the
// previous one.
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
_p.setTag(_tag);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
// The title spans from 20dip to 20dip short of the right edge: on a 360dip screen, 320dip wide.
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_p.getHeight());
_mysubs._setoptionlabel(ba,_lbl,_theme._getfontmain(ba),(int)(15),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setText(BA.ObjectToCharSequence(_title1));
_linebottom = new anywheresoftware.b4a.objects.LabelWrapper();
_linebottom.Initialize(ba,"");
// A 1dip divider along the row's bottom edge, with the same 20dip insets as the title.
_p.AddView((android.view.View)(_linebottom.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linebottom.setColor(_theme._linecolor(ba));
_lblfontawesome = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfontawesome.Initialize(ba,"");
_p.AddView((android.view.View)(_lblfontawesome.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
// Centers the 32dip box vertically: (60dip - 32dip) / 2 = 14dip.
_lblfontawesome.setTop((int) ((_p.getHeight()-_lblfontawesome.getHeight())/(double)2));
_mysubs._setoptionlabel(ba,_lblfontawesome,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()),(int)(14),_mysubs._maketransparent(ba,_theme._backgroundtextcolor(ba),(int) (110)),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_lblfontawesome,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104))),0.5f);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblfontawesome.getObject())),(int) (0x1a6d6d6d),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),(int) (0),0f);
// Without a bitmap there is no icon, and the title keeps its full width.
if (_imgicon.IsInitialized()) { 
_imgright = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgright.Initialize(ba,"");
// The icon ends where the divider ends: left = 20dip + (W - 40dip) - 24dip.
_p.AddView((android.view.View)(_imgright.getObject()),(int) (_linebottom.getLeft()+_linebottom.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_imgright.setBitmap((android.graphics.Bitmap)(_imgicon.getObject()));
_imgright.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Vertical center: (60dip - 24dip) / 2 = 18dip.
_imgright.setTop((int) ((_p.getHeight()-_imgright.getHeight())/(double)2));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgright.getObject())),_theme._backgroundtextcolor(ba));
// leave room for the icon on the right
_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85))));
 };
// The scroll range now covers this row plus 20dip of bottom padding. The next row's top is still
// read from this row, not from the panel height.
_panelprofile.getPanel().setHeight((int) (_p.getTop()+_p.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_a = new de.amberhome.objects.appcompat.AppCompatBase();
_a.SetClickEffect(ba,(android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * Builds one category level as a new scroller that stacks on top of earlier levels inside
 * _pagecategory2. _rootid 0 is the top level: no breadcrumb entry and no "all posts" row. A
 * positive _rootid pushes that category's name onto the breadcrumb and adds an "all posts" row
 * before the child rows. Rows are built from a SQL cursor, each tagged with its Integer id, and
 * the finished level fades in.
 */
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
if (_rootid>0) { 
// Pushes the breadcrumb entry that matches the scroller added below; _pressback removes the two
// together.
_selectcategory.Add((Object)(db._getcategoryname(ba,_rootid)));
_rvselectcategorys.getAdapter2().NotifyDataSetChanged();
 };
_cursorcategories = db._getcategories(ba,_rootid);
_scrl = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Every level gets its own scroller, so the level underneath stays intact and reappears when this
// one is removed.
_scrl.Initialize(ba,_pagecategory2.getHeight());
_pagecategory2.AddView((android.view.View)(_scrl.getObject()),(int) (0),(int) (0),_pagecategory2.getWidth(),_pagecategory2.getHeight());
_scrl.setColor(theme._backgroundcolor(ba));
// Kept hidden while the rows are added, then faded in over 200ms at the end.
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
// A 48dip "ItemCategory" row; its String tag, set below, sends it down the post-list branch of
// _itemcategory_click.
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
// Example: child ids 4 and 7 build "&4&7", and the substring below drops the leading "&" to give
// "4&7". Positive root ids come only from _itemcategory_click, which first checks that the
// category has sub categories, so the string is never empty here.
_tag = _tag+"&"+anywheresoftware.b4a.keywords.Common.NumberToString(_cursorcategories.GetInt("id"));
 }
};
_itemscategory.setTag((Object)(_tag.substring((int) (1),_tag.length())));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_itemscategory.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_itemscategory.getHeight());
mysubs._setoptionlabel(ba,_lbl,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The label is the localized "all-post-category" text plus the root's title, read from the
// category table by id.
_lbl.setText(BA.ObjectToCharSequence(theme._getstring(ba,"all-post-category")+" "+db._getsingleresult(ba,"SELECT title FROM category WHERE id="+anywheresoftware.b4a.keywords.Common.NumberToString(_rootid))));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
_itemscategory.AddView((android.view.View)(_line.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),(int) (_itemscategory.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_itemscategory.getHeight()+(_lbl.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(theme._linecolor(ba));
// The content height is first set after the "all posts" row, then updated after every child row.
_scrl.getPanel().setHeight((int) (_itemscategory.getTop()+_itemscategory.getHeight()));
 };
{
final int step92 = 1;
final int limit92 = (int) (_cursorcategories.getRowCount()-1);
for (_i = (int) (0) ; (step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit92); _i = ((int)(0 + _i + step92)) ) {
// Moves the shared cursor to row _i; every column read in this iteration comes from that row.
_cursorcategories.setPosition(_i);
if ((_scrl.getPanel().getNumberOfViews()>0)) { 
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(),(android.view.ViewGroup)(_scrl.getPanel().GetView((int) (_scrl.getPanel().getNumberOfViews()-1)).getObject())));
_top = (int) (_pnl.getTop()+_pnl.getHeight());
 };
_itemscategory = new anywheresoftware.b4a.objects.PanelWrapper();
_itemscategory.Initialize(ba,"ItemCategory");
// Child rows are 56dip tall, taller than the 48dip "all posts" row.
_scrl.getPanel().AddView((android.view.View)(_itemscategory.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
// An Integer tag: _itemcategory_click opens the next level for it when the id has sub categories,
// and lists posts for it otherwise.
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
// The arrow box is a row-height square (56dip) at the left, 20dip in.
_itemscategory.AddView((android.view.View)(_arrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),_itemscategory.getHeight(),_itemscategory.getHeight());
mysubs._setoptionlabel(ba,_arrow,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())),(int) (12),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mysubs._setlabeltextsize(ba,_arrow,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104))),(float) (0.5));
// A second query for each row, used only to count sub categories; its cursor is closed at once.
anywheresoftware.b4a.sql.SQL.CursorWrapper _children = db._getcategories(ba,_cursorcategories.GetInt("id"));
if (_children.getRowCount()==0) { 
_arrow.setText(BA.ObjectToCharSequence(""));
 };
_children.Close();
// A row gets an icon only when its icon column starts with "http".
if (_cursorcategories.GetString("icon").startsWith("http")) { 
_panelicon = new anywheresoftware.b4a.objects.PanelWrapper();
_panelicon.Initialize(ba,"");
// A 32dip tile at the right end of the divider, 12dip down, which centers it in the 56dip row: (56
// - 32) / 2 = 12.
_itemscategory.AddView((android.view.View)(_panelicon.getObject()),(int) (_line.getLeft()+_line.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelicon.getObject()))),(int) (0x1a6d6d6d),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),(int) (0),(float) (0));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_panelicon.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// The icon tint follows the theme mode: DarkGray when _modetheme returns 1, White otherwise.
mysubs._loadimagewithglidecolordrawable(ba,_img,_cursorcategories.GetString("icon"),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(theme._modetheme(ba)==1) ? anywheresoftware.b4a.keywords.Common.Colors.DarkGray : anywheresoftware.b4a.keywords.Common.Colors.White);
// With an icon the title is narrowed to W - 90dip so it stops short of the tile.
_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))));
 };
// After each row the content height becomes that row's bottom, so the scroll range always ends at
// the last row.
_scrl.getPanel().setHeight((int) (_itemscategory.getTop()+_itemscategory.getHeight()));
 }
};
_scrl.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Appends a slider row to the home scroller, 10dip below the last child. _s is an optional header
 * (null or blank means none), and _list is passed to the slider as its items. The slider is 100%x
 * wide and 40%x tall, so a 360dip screen gives a 144dip slider.
 */
public String  _addslider(String _s,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _topslider = 0;
slider _slider = null;
_top = (int) (0);
if ((_pagehomescroll.getPanel().getNumberOfViews()>0)) { 
_pnl = _pagehomescroll.getPanel().GetView((int) (_pagehomescroll.getPanel().getNumberOfViews()-1));
_top = (int) (_pnl.getTop()+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
// 150dip is only the panel's starting height; the scroll height below reads whatever height _panel
// has after the slider is built.
_pagehomescroll.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_topslider = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Without a header the slider starts 10dip into the panel.
if (_s!= null && _s.trim().length()>0) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_panel.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (0));
mysubs._setoptionlabel(ba,_label,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label.setText(BA.ObjectToCharSequence(_s));
mysubs._setheightlabel(ba,_label);
// With a header the slider starts at the label's height plus 15dip.
_topslider = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_label.getHeight());
 };
_slider = new slider();
_slider._initialize(ba,_panelactivity,_panel,(int) (0),_topslider,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba),_list);
// The scroll content height is set from _panel's final bottom plus 10dip, so the next row starts
// below it.
_pagehomescroll.getPanel().setHeight((int) (_panel.getHeight()+_panel.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
/**
 * The left and top offsets travel as margins, so _parent must be a FrameLayout, as the panels from
 * _newpanel are. A width or height of -2 (WRAP_CONTENT) sizes the child to its content, which the
 * breadcrumb chips rely on.
 */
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
/**
 * Position 3 is the messages page: selecting it reloads the chat list each time, before the page
 * is shown. The page change itself is not animated.
 */
public String  _bn_onitemselected(int _position) throws Exception{
if (_position==3) { 
_loadmessages();
 };
_vp.GotoPage(_position,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Empties the field and the result list but leaves _textsearch and the "no result" overlay as they
 * were.
 */
public String  _btnclear_click() throws Exception{
_edittextsearch.setText(BA.ObjectToCharSequence(""));
_listsearch.Clear();
_pagesearchrecycler.getAdapter2().NotifyDataSetChanged();
return "";
}
/**
 * _loadmessages also empties the search results and slides the search bar out. After a chat search
 * has reset paging to page 1, this reloads the normal list from its first page.
 */
public String  _btnclearsearchchat_click() throws Exception{
_loadmessages();
return "";
}
/**
 * Only a 5-digit number is sent; any other input does nothing. The field and the button stay
 * disabled until _retrofitcode_onnext or _retrofitcode_onerror re-enables them.
 */
public String  _btncode_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(_edittextlogin.getText())==anywheresoftware.b4a.keywords.Common.True && _edittextlogin.getText().length()==5) { 
_progresslogin.start();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Contact is the value saved by _btnlogin_click. The Firebase token goes with the code.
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
/**
 * Starts login with a phone number or an e-mail address, after passing the trimmed input through
 * mysubs._fa2en. "09123456789" (11 digits starting with 09) is sent as a phone number, and an
 * address accepted by _checkemail as an e-mail. "0912" (numeric, not 11 long) shows
 * "phone11-email", "abc" (not numeric, not an e-mail) shows "please-enter-email", and
 * "19123456789" (11 digits, wrong prefix) falls through to "error-contact".
 */
public String  _btnlogin_click() throws Exception{
String _contact = "";
String _type = "";
_contact = mysubs._fa2en(ba,_edittextlogin.getText().trim());
// Accepts an 11 digit mobile number starting with 09 or an e-mail address
if ((_contact.length()==11 && _contact.startsWith("09") && anywheresoftware.b4a.keywords.Common.IsNumber(_contact)) || mysubs._checkemail(ba,_contact)) { 
_type = "phone";
// Any valid contact that is not numeric must be the e-mail case.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_contact)==anywheresoftware.b4a.keywords.Common.False) { 
_type = "email";
 };
_progresslogin.start();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A 50dip right padding keeps the text clear of the 40dip spinner that sits inside the field's
// right end. _retrofitlogin_onerror puts it back to 10dip; on success the page is rebuilt.
_edittextlogin.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0)});
// The contact is saved before the request, so the code step can send it later from shared
// preferences.
main._sp.SaveString("Contact",_contact);
_retrofit.Post("RetrofitLogin",api._baseurl+api._login_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("Contact"),(Object)(_contact),(Object)("Type"),(Object)(_type),(Object)("locale"),(Object)(theme._getlanguage(ba))})).getObject());
 }else 
{ if (_contact.length()!=11 && anywheresoftware.b4a.keywords.Common.IsNumber(_contact)==anywheresoftware.b4a.keywords.Common.True) { 
_showmessage("phone11-email");
 }else 
{ if (mysubs._checkemail(ba,_contact)==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.IsNumber(_contact)==anywheresoftware.b4a.keywords.Common.False) { 
_showmessage("please-enter-email");
 }else {
_showmessage("error-contact");
 }}}
;
return "";
}
/**
 * Starts a new search: a blank field is ignored. The result list is emptied, and 0 is passed as
 * the count already held, so the first page is requested. _loading is not checked here, so this
 * request is sent even while an earlier one is pending.
 */
public String  _btnsearch_click() throws Exception{
if (_edittextsearch.getText().trim().length()>0) { 
_textsearch = _edittextsearch.getText().trim();
_listsearch.Clear();
_requestlist(_typesearch,(int) (0));
_notfind.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _btnsearchchat_click() throws Exception{
// Slides the bar from x = -width to x = 0 over 500ms.
_searchbar.SetLayoutAnimated((int) (500),(int) (0),_searchbar.getTop(),_searchbar.getWidth(),_searchbar.getHeight());
return "";
}
/**
 * Selects tab 1, the search page.
 */
public String  _btnsearchhome_click() throws Exception{
_bn._gotoposition(1);
return "";
}
/**
 * Opens the post composer only for a logged-in user whose name and family name are both set and
 * are neither "" nor "null". Otherwise it shows the login dialog with a shortcut to the profile
 * tab.
 */
public String  _btnsend_click() throws Exception{
sendpost _dial = null;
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
public String  _changeavatar_click() throws Exception{
profile _actprofile = null;
// The avatar on the profile page opens the profile editor, as the "my-profile" row does; the
// rows exist only while logged in.
if (user._islogin(ba)) { 
_actprofile = new profile();
_actprofile._initialize(ba,_panelactivity);
_actprofile._showvisible();
 };
return "";
}
public String  _changecontact_click() throws Exception{
// Logs the user out, then rebuilds the profile page so it shows the entry form for whatever login
// state that leaves.
user._userlogout(ba);
_initializepageprofile();
return "";
}
/**
 * Syncs the search page with the filter state. When datafilter holds entries the filter row is
 * shown, its switch mirrors datafilter._enable, and the list starts under the row (70 + 40 =
 * 110dip). Otherwise the row is hidden and the list starts at 70dip. Either way the list fills
 * down to the pager's bottom: with a 600dip pager it is 490dip or 530dip tall.
 */
public String  _checkfilterpanel() throws Exception{
if (datafilter._listfinal(ba).getSize()>0) { 
_paneltffilter.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (datafilter._enable==anywheresoftware.b4a.keywords.Common.True) { 
_tffilter.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_tffilter.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
_pagesearchrecycler.setTop((int) (_paneltffilter.getTop()+_paneltffilter.getHeight()));
_pagesearchrecycler.setHeight((int) (_vp.getHeight()-_pagesearchrecycler.getTop()));
 }else {
_paneltffilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pagesearchrecycler.setTop(_paneltffilter.getTop());
_pagesearchrecycler.setHeight((int) (_vp.getHeight()-_pagesearchrecycler.getTop()));
 };
return "";
}
/**
 * Creates every wrapper and sets every starting value. It runs from innerInitialize before
 * _initialize touches any field. Chat paging starts at page 1, and the list kind ids are set to 1
 * (category) and 2 (search).
 */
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
// With the search list now empty, the chat recycler and the avatar downloader fall back to
// _listmessages.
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
/**
 * Returns a circular copy of _b, _size pixels across. A non-square bitmap is first cropped to its
 * centered square: 200×120 gives m = 120 and a crop at (40, 0). The square is then resized and
 * drawn through an oval clip on a canvas backed by a temporary _size × _size panel.
 */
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
// The panel's size sets the canvas target rect, which both the oval and the draw use.
_panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_size,_size);
_canvas1.Initialize(_panel);
_path1.InitializeOval(_canvas1.getTargetRect());
_canvas1.ClipPath(_path1);
_canvas1.DrawBitmap(_b.Resize(_size,_size,false).getObject(),_canvas1.getTargetRect());
_canvas1.RemoveClip();
_canvas1.Invalidate();
_output = _canvas1.CreateBitmap();
// Releases the canvas once the bitmap has been copied out.
_canvas1.Release();
return _output;
}
/**
 * Handles the clickable span of the privacy text on the login form. Whatever word is passed, it
 * opens api._privacypage in a custom tab.
 */
public String  _cs_click(Object _name) throws Exception{
smm.customtabs.CustomTabs _c = null;
anywheresoftware.b4a.keywords.Common.LogImpl("07340033","You have clicked on word: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_name),0);
_c = new smm.customtabs.CustomTabs();
_c.Initialize(ba,"");
_c.chromeCustomTab(api._privacypage);
return "";
}
/**
 * Handles a failed avatar download: the row is skipped and the walk goes on in whichever chat list
 * is active.
 */
public String  _dlimage_onerror(String _error,int _statuscode) throws Exception{
// skip the avatar that failed so the same download is not retried forever
_numberprof = (int) (_numberprof+1);
if (_listsearchmessages.getSize()>0) { _dlprof_search(); } else { _dlprof(); };
return "";
}
/**
 * Copies _outputfile from the _inputfile directory into the shared folder under the same name,
 * then redraws row _numberprof. The cursor is not advanced here: the next _dlprof call finds the
 * file present and moves past it.
 */
public String  _dlimage_onsucess(String _tag,String _inputfile,String _outputfile,long _size) throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(_inputfile,_outputfile,starter._provider._sharedfolder,_outputfile);
_rvmessage.getAdapter2().NotifyDataItemChanged(_numberprof);
if (_listsearchmessages.getSize()>0) { _dlprof_search(); } else { _dlprof(); };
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
/**
 * Sets text alignment for the login field. An empty field is right-aligned so the hint sits to the
 * right. In the "code" state typed text is centered, and a 5-digit number submits at once. In any
 * other state typed text is left-aligned.
 */
public String  _edittextlogin_textchanged(String _old,String _new) throws Exception{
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
/**
 * Searches chats for the trimmed text; an empty term is sent as well.
 */
public String  _edittextsearchchat_enterpressed() throws Exception{
_searchchat(_edittextsearchchat.getText().trim());
return "";
}
/**
 * Stops the spinner, shows the raw error text and status code, and steps the page number back,
 * never below 1, so the next scroll to the end asks for the same page again.
 */
public String  _getuserschat_onerror(String _error,int _statuscode) throws Exception{
_progressmessage.stop();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_error+" _ "+BA.NumberToString(_statuscode)),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("05636099",_error+" _ "+BA.NumberToString(_statuscode),0);
if (_contactuserpage>1) {
_contactuserpage = (int) (_contactuserpage-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("05636101",BA.NumberToString(_contactuserpage),0);
return "";
}
/**
 * Appends one page of chats. Only a non-empty JSON array counts: "[]" or any other reply steps the
 * page back instead. An array for a page already in _lstloadpage is dropped whole. A reply that
 * arrives while the list is empty restarts the avatar cursor at 0; later pages let it carry on
 * into the new rows.
 */
public String  _getuserschat_onnext(aghajari.retrofit.Amir_ResponseBody _res) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _n = 0;
_progressmessage.stop();
anywheresoftware.b4a.keywords.Common.LogImpl("05570562",_res.getString(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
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
// The reply is parsed only after the duplicate-page check, so a dropped page costs no parsing.
_parser.Initialize(_res.getString());
if (_listmessages.getSize()==0) { _numberprof = (int) (0); };
_listmessages.AddAll(_parser.NextArray());
_dlprof();
_rvmessage.getAdapter2().NotifyDataSetChanged();
// The page is recorded only after its rows are in the list.
_lstloadpage.Add((Object)(_contactuserpage));
 }else 
{ if (_contactuserpage>1) {
_contactuserpage = (int) (_contactuserpage-1);
 }}
;
return "";
}
/**
 * Builds the whole screen on _page. The order matters: the wrappers come from innerInitialize, the
 * lists are initialized before any page builder uses them, the pager is added before the pages
 * read its height, and _retrofit is initialized before any request or download is sent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _page) throws Exception{
innerInitialize(_ba);
de.amberhome.viewpager.AHPageContainer _c = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sendmsg = null;
String _myvideopath = "";
anywheresoftware.b4a.audio.VideoViewWrapper _video = null;
_ime.Initialize("IME");
mysubs._convertlocatetoen(ba);
_act = _page;
// Gives socketchat a reference to this instance.
socketchat._targethome = this;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(theme._backgroundcolor(ba));
_panelactivity.setTag((Object)(this));
// Hidden until _showvisible or _showdrawer opens it through manageactivitys.
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A 5dip elevation.
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_lstloadpage.Initialize();
_glide.Initializer(ba).Default();
_listsearch.Initialize();
_listcategorys.Initialize();
_listmessages.Initialize();
_listsearchmessages.Initialize();
_vp.Initialize(ba,"VP");
// The pager leaves 60dip at the bottom for the bar placed right under it.
_panelactivity.AddView((android.view.View)(_vp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
_c = new de.amberhome.viewpager.AHPageContainer();
_c.Initialize(ba);
_pagehome.Initialize(ba,BA.NumberToString(_vp.getHeight()));
// Page order is home 0, search 1, category 2, messages 3, profile 4. The tab indexes and the
// numbers used in _bn_onitemselected, _pressback and _pressitemmenu all depend on it.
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
// Swiping is turned off; pages change only through code.
_vp.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
_bottombar.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_bottombar.getObject()),(int) (0),(int) (_vp.getTop()+_vp.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bottombar.getObject())),theme._backgroundtoolscolor(ba),(int) (0),(int) (0),(int) (0),0f);
_bn._initialize(ba,this,"BN",_bottombar);
_bn._font = theme._getfontmain(ba);
_bn._setcolorindicator(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_bn._iconcoloractive = theme._tabitemactivecolor(ba);
_bn._textcoloractive = theme._tabitemactivecolor(ba);
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_home")))),theme._getstring(ba,"home"));
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_magnifying_glass")))),theme._getstring(ba,"search"));
// The middle tab has a transparent icon and no text. The 60dip "plus" button added below is
// centered over it.
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("transparent")))),"");
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_email")))),theme._getstring(ba,"messages"));
_bn._addtab((anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_user")))),theme._getstring(ba,"profile"));
// Starts on tab 0, the home page.
_bn._gotoposition((int) (0));
_sendmsg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sendmsg.Initialize(ba,"btnSend");
// Centered button: left = 50%x - 30dip, top 75dip above the screen bottom, so it overlaps the top
// of the 60dip bar.
_panelactivity.AddView((android.view.View)(_sendmsg.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_sendmsg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_sendmsg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png").getObject());
// on the first run, play the stream whose address is stored in the "music" file
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"music")) {
_myvideopath = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"music");
if (main._sp.GetString("first_run","y").equals("y") && _myvideopath.startsWith("http")) {
_video = new anywheresoftware.b4a.audio.VideoViewWrapper();
_video.Initialize(ba,"");
// A 1dip view at (-1dip, -1dip), just off-screen, so the stream plays with nothing shown.
_panelactivity.AddView((android.view.View)(_video.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_video.LoadVideo("http",_myvideopath);
_video.Play();
// Writing "n" stops the stream from playing on later launches.
main._sp.SaveString("first_run","n");
 };
 };
_retrofit.Initialize3(ba);
_contactuserpage = (int) (1);
// Search is built before messages because _initializepagemessages adds the filter row to the
// search page. Profile comes last.
_initializepagehome();
_initializepagesearch();
_initializepagecategory();
_initializepagemessages();
_initializepageprofile();
return "";
}

/**
 * Builds the category page from top to bottom. A 55dip toolbar holds the title, the menu button
 * and a 5dip-inset spinner at the left. Below it is a 40dip horizontal breadcrumb, then
 * _pagecategory2 fills the rest and receives the top-level list.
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
_pbcard.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_pbcard.getHeight());
mysubs._setoptionlabel(ba,_lb,theme._getfontsecend(ba),(int) (14),theme._toolbartextcolorwhitetheme(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mysubs._setlabeltextsize(ba,_lb,theme._getstring(ba,"category"),0.55f);
_setmenu(_pbcard);
_progresscategory.Initialize(ba,"");
_pbcard.AddView((android.view.View)(_progresscategory.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pbcard.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_pbcard.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_progresscategory.setCircleWidth(2);
_progresscategory.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_progresscategory.setCircleColor(theme._secendcolor(ba));
_progresscategory.setShadowPosition((int) (0));
_progresscategory.setFadeInTime((long) (300));
_progresscategory.setFadeOutTime((long) (300));
_selectcategory.Initialize();
// The base breadcrumb entry is never popped: _pressback pops only while _pagecategory2 has more
// than one child, and the top-level scroller is that one child.
_selectcategory.Add((Object)(theme._getstring(ba,"category")));
// Right-to-left horizontal list, so the breadcrumb grows from the right.
_rvselectcategorys.Initializer(ba,"RVSelectCategorys").ListView().Horizontal().ForceRTL(anywheresoftware.b4a.keywords.Common.True).Build();
_pagecategory.AddView((android.view.View)(_rvselectcategorys.getObject()),(int) (0),_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_rvselectcategorys.setColor(theme._backgroundcolor(ba));
_a_rvcategory = new Amir_RVBasicAdapter();
_a_rvcategory.Initialize(ba,"RVSelectCategorys");
_rvselectcategorys.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_a_rvcategory.getObject()));
_pagecategory2.Initialize(ba,"");
// The container's height is the pager height minus 55dip and 40dip.
_pagecategory.AddView((android.view.View)(_pagecategory2.getObject()),(int) (0),_pbcard.getHeight()+_rvselectcategorys.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-_pbcard.getHeight()-_rvselectcategorys.getHeight()));
_addlistcategorys((int) (0));
return "";
}
/**
 * Builds the home page: a 55dip toolbar with title, menu and search button, then a scroller filled
 * from db._gethomelist rows in cursor order. Each row's "json" column is parsed as an array and
 * built as a slider or a horizontal list according to its "type". Rows of any other type are
 * skipped.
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
// A 5dip-inset button, 80% of the toolbar height, so 44dip for 55dip. Its event name routes taps
// to _btnsearchhome_click.
_setbuttonsearchview(_pbcard,"btnSearchHome",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pbcard.getHeight()*0.8),(int) (_pbcard.getHeight()*0.8),"ic_search",theme._secendcolor(ba));
// The scroller fills the pager below the toolbar: pager height minus 55dip.
_pagehomescroll.Initialize(ba,(int) (_vp.getHeight()-_pbcard.getHeight()));
_pagehome.AddView((android.view.View)(_pagehomescroll.getObject()),(int) (0),_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-_pbcard.getHeight()));
mysubs._disablescrollbar(ba,_pagehomescroll);
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_v = 0;
_cr = db._gethomelist(ba);
{
final int step9 = 1;
final int limit9 = (int) (_cr.getRowCount()-1);
for (_v = (int) (0); (step9 > 0 && _v <= limit9) || (step9 < 0 && _v >= limit9); _v = ((int)(0 + _v + step9))) {
_cr.setPosition(_v);
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_list = new anywheresoftware.b4a.objects.collections.List();
_j.Initialize(_cr.GetString("json"));
_list.Initialize();
// NextArray expects the json to be an array; each element becomes a slide or a card.
_list = _j.NextArray();
// type 0 is a slider, type 1 a horizontal list
if (_cr.GetInt("type")==0) { 
_addslider(_cr.GetString("title"),_list);
 }else if(_cr.GetInt("type")==1) { 
// The row id becomes the tag of the strip's "more" label.
_addhorizontallist(_cr.GetInt("id"),_cr.GetString("title"),_list);
 };
 }
};
_cr.Close();
return "";
}
/**
 * Builds the search page: a 70dip toolbar holding the search field, then the results list, with the
 * not-found panel over it. The filter row (_paneltffilter, 70dip from the top) is added by
 * _initializepagemessages.
 */
public String  _initializepagesearch() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _labeledittext = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_toolbarsearch.Initialize(ba,"");
_pagesearch.AddView((android.view.View)(_toolbarsearch.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbarsearch.getObject())),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_labeledittext = new anywheresoftware.b4a.objects.PanelWrapper();
_labeledittext.Initialize(ba,"");
// The input panel is 40dip tall with a 15dip inset on each side.
_toolbarsearch.AddView((android.view.View)(_labeledittext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labeledittext.getObject())),theme._searchviewcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._searchviewcolor(ba),(float) (0));
// With the panel height h, the search button takes 0..h, the filter button h..2h, the spinner
// 2h..3h, the text field 3h..width-h and the clear button width-h..width.
_setbuttonsearchview(_labeledittext,"btnSearch",(int) (0),(int) (0),_labeledittext.getHeight(),_labeledittext.getHeight(),"ic_search",theme._secendcolor(ba));
// Opens the filter dialog through _btnfilter_click.
_setbuttonsearchview(_labeledittext,"btnFilter",_labeledittext.getHeight(),(int) (0),_labeledittext.getHeight(),_labeledittext.getHeight(),"menu1",theme._searchviewtextcolor(ba));
_setbuttonsearchview(_labeledittext,"btnClear",(int) (_labeledittext.getWidth()-_labeledittext.getHeight()),(int) (0),_labeledittext.getHeight(),_labeledittext.getHeight(),"ic_cancel",theme._searchviewtextcolor(ba));
_edittextsearch.Initialize(ba,"EditTextSearch");
_labeledittext.AddView((android.view.View)(_edittextsearch.getObject()),_labeledittext.getHeight()*3,(int) (0),(int) (_labeledittext.getWidth()-(_labeledittext.getHeight()*4)),_labeledittext.getHeight());
mysubs._setoptionedittext(ba,_edittextsearch,theme._getfontmain(ba),(int) (1),(int) (14),theme._searchviewtextcolor(ba),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.True,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0)});
_edittextsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_edittextsearch.setHint(theme._getstring(ba,"search")+" ...");
_progresssearch.Initialize(ba,"");
_labeledittext.AddView((android.view.View)(_progresssearch.getObject()),_labeledittext.getHeight()*2,(int) (0),_labeledittext.getHeight(),_labeledittext.getHeight());
_progresssearch.setCircleWidth(2);
_progresssearch.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_progresssearch.setCircleColor(theme._secendcolor(ba));
_progresssearch.setShadowPosition((int) (0));
_progresssearch.setFadeInTime((long) (300));
_progresssearch.setFadeOutTime((long) (300));
// The list starts where the filter row goes; _checkfilterpanel moves it under the row when shown.
_pagesearchrecycler.Initializer(ba,"PageSearchRecycler").ListView().Build();
_pagesearch.AddView((android.view.View)(_pagesearchrecycler.getObject()),(int) (0),_toolbarsearch.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-_toolbarsearch.getHeight()));
// The adapter raises PageSearchRecycler_getitemcount, _oncreateviewholder and _onbindviewholder
// below.
_pagesearchrecycler.DefaultAdapter();
_notfind.Initialize(ba,"");
// The overlay covers the same area as the list; it starts hidden.
_pagesearch.AddView((android.view.View)(_notfind.getObject()),(int) (0),_toolbarsearch.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-_toolbarsearch.getHeight()));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
_notfind.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mysubs._setoptionlabel(ba,_lb,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lb.setText(BA.ObjectToCharSequence(theme._getstring(ba,"search_no_result")));
_notfind.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Builds the messages page. A 55dip toolbar holds the title, menu, a search button and a spinner.
 * When logged in, a 90dip profile bar follows with the avatar, name and contact. A search bar of
 * the same size sits at the same place, parked off-screen. The chat list fills the rest.
 * _retrofitcode_onnext reruns this after login, so it must build on an emptied page.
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
// The spinner sits right of the 44dip search button: 7dip + 44dip = 51dip from the left, 41dip
// square.
_pbcard.AddView((android.view.View)(_progressmessage.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))+_pbcard.getHeight()*0.8),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)));
_progressmessage.setCircleWidth(2);
_progressmessage.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_progressmessage.setCircleColor(theme._secendcolor(ba));
_progressmessage.setShadowPosition((int) (0));
_progressmessage.setFadeInTime((long) (300));
_progressmessage.setFadeOutTime((long) (300));
_pbprofile = new anywheresoftware.b4a.objects.PanelWrapper();
// Logged out, _pbprofile is never initialized; the list placement below tests exactly that.
if (user._islogin(ba)) { 
_pbprofile.Initialize(ba,"profbar");
// Event "profbar" routes taps on the bar to _profbar_click.
_pagemessage.AddView((android.view.View)(_pbprofile.getObject()),(int) (0),_pbcard.getTop()+_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pbprofile.getObject())),theme._toolbarcolorlight(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_imgview = user._useravatar(ba);
_i = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i.Initialize(ba,"");
// The avatar is 80% of the bar height (72dip), 9dip from the top, and ends 9dip short of the right
// edge: left = W - 81dip.
_pbprofile.AddView((android.view.View)(_i.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(_pbprofile.getHeight()*0.9)),(int) (_pbprofile.getHeight()*0.1),(int) (_pbprofile.getHeight()*0.8),(int) (_pbprofile.getHeight()*0.8));
if (_imgview.startsWith("http")) { 
// A circle-cropped thumbnail from chatutils shows while the remote avatar loads.
_glide.Load(user._useravatar(ba)).Apply(_glide.getRO().CircleCrop()).ThumbnailRequest(_glide.Load((chatutils._thumbdrawable(ba)).getObject()).Apply(_glide.getRO().CircleCrop())).Into(_i.getObject());
 }else {
// no avatar image: a colored circle with the first letter of the user name
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_i.getObject())),(int) (-16739073),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
_nullpic = new anywheresoftware.b4a.objects.LabelWrapper();
_nullpic.Initialize(ba,"");
_pbprofile.AddView((android.view.View)(_nullpic.getObject()),_i.getLeft(),_i.getTop(),_i.getWidth(),_i.getHeight());
mysubs._setoptionlabel(ba,_nullpic,theme._getfontmainbold(ba),(int) (15),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// An empty user name leaves the circle without a letter.
if (user._username(ba).length()>0) { 
_nullpic.setText(BA.ObjectToCharSequence(user._username(ba).charAt((int) (0))));};
 };
_nameprofile.Initialize(ba,"");
// The name takes the top half of the avatar's height and ends 10dip left of the avatar; the
// contact line takes the bottom half.
_pbprofile.AddView((android.view.View)(_nameprofile.getObject()),(int) (0),_i.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_pbprofile.getHeight()*0.9-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_i.getHeight()/(double)2));
_updatenameprofile();
_mobilenumber = new anywheresoftware.b4a.objects.LabelWrapper();
_mobilenumber.Initialize(ba,"");
_pbprofile.AddView((android.view.View)(_mobilenumber.getObject()),(int) (0),_nameprofile.getTop()+_nameprofile.getHeight(),_nameprofile.getWidth(),(int) (_i.getHeight()/(double)2));
mysubs._setoptionlabel(ba,_mobilenumber,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mysubs._setlabeltextsize(ba,_mobilenumber,user._usercontact(ba),0.75f);
 };
_searchbar.Initialize(ba,"searchbar");
// Added after the profile bar at the same place, so when slid in it covers it.
_pagemessage.AddView((android.view.View)(_searchbar.getObject()),(int) (0),_pbcard.getTop()+_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_searchbar.getObject())),theme._toolbarcolorlight(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_descsearch = new anywheresoftware.b4a.objects.LabelWrapper();
_descsearch.Initialize(ba,"descSearch");
_searchbar.AddView((android.view.View)(_descsearch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_descsearch.setText(BA.ObjectToCharSequence(theme._getstring(ba,"searchchat_desc")));
mysubs._setoptionlabel(ba,_descsearch,theme._getfontmain(ba),(int) (14),theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mysubs._marqueetextview(ba,_descsearch);
_descsearch.Invalidate();
_labeledittext = new anywheresoftware.b4a.objects.PanelWrapper();
_labeledittext.Initialize(ba,"");
// The input box sits 15dip in from each side and 40dip from the top, with a height of 90dip -
// 50dip = 40dip.
_searchbar.AddView((android.view.View)(_labeledittext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (_searchbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labeledittext.getObject())),theme._searchviewcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._searchviewcolor(ba),(float) (0));
_paneltffilter.Initialize(ba,"");
// This row belongs to the search page, 70dip from its top, right under its toolbar. It starts
// hidden; _checkfilterpanel shows it.
_pagesearch.AddView((android.view.View)(_paneltffilter.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_paneltffilter.getObject())),theme._backgroundcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._backgroundcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_tffilter.Initialize(ba,"tfFilter");
// Event "tfFilter" raises _tffilter_checkedchange.
_paneltffilter.AddView((android.view.View)(_tffilter.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.WRAP_CONTENT,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
_paneltffilter.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mysubs._setoptionlabel(ba,_l,theme._getfontmain(ba),(int) (13),theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_l.setText(BA.ObjectToCharSequence(theme._getstring(ba,"addfilter")));
_paneltffilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The clear button at the right end raises _btnclearsearchchat_click.
_setbuttonsearchview(_labeledittext,"btnClearSearchChat",(int) (_labeledittext.getWidth()-_labeledittext.getHeight()),(int) (0),_labeledittext.getHeight(),_labeledittext.getHeight(),"ic_cancel",theme._searchviewtextcolor(ba));
_edittextsearchchat.Initialize(ba,"EditTextSearchChat");
// With the panel height h (40dip), the text field takes 3h..width-h and the clear button
// width-h..width (the post-search spinner, 2h..3h in the same layout, is on the search page).
_labeledittext.AddView((android.view.View)(_edittextsearchchat.getObject()),_labeledittext.getHeight()*3,(int) (0),(int) (_labeledittext.getWidth()-(_labeledittext.getHeight()*4)),_labeledittext.getHeight());
mysubs._setoptionedittext(ba,_edittextsearchchat,theme._getfontmain(ba),(int) (1),(int) (14),theme._searchviewtextcolor(ba),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.True,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0)});
_edittextsearchchat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_edittextsearchchat.setHint(theme._getstring(ba,"search")+" ...");
// move the search bar left, out of view
_searchbar.SetLayout((int) (-_searchbar.getWidth()),_searchbar.getTop(),_searchbar.getWidth(),_searchbar.getHeight());
_rvmessage.Initializer(ba,"RVMessage").ListView().Build();
if (_pbprofile.IsInitialized()) { 
// Logged in, the list starts under the profile bar (55 + 90 = 145dip) with height pager - 146dip.
// Logged out, it starts under the toolbar with height pager - 70dip.
_pagemessage.AddView((android.view.View)(_rvmessage.getObject()),(int) (0),_pbprofile.getTop()+_pbprofile.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (146))));
 }else {
_pagemessage.AddView((android.view.View)(_rvmessage.getObject()),(int) (0),_pbcard.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
 };
// The adapter raises the RVMessage_* callbacks below.
_rvmessage.DefaultAdapter();
return "";
}

    /**
     * Clears and rebuilds the profile page for the current login state. Logged in, it shows the
     * avatar, the name and seven action rows, and starts the chat service. Status "guest" shows
     * the contact field, a get-code button and the privacy line. Status "code" shows a numeric
     * code field, a send-code button and a change-contact link. Any other logged-out status leaves
     * only the avatar and an empty label.
     */
    public String _initializepageprofile() throws Exception {
        _pageprofile.RemoveAllViews();

        // toolbar
        final anywheresoftware.b4a.objects.PanelWrapper toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
        toolbar.Initialize(ba, "");
        _pageprofile.AddView((android.view.View) toolbar.getObject(), 0, 0, Common.PerXToCurrent(100f, ba), Common.DipToCurrent(55));
        toolbar.setColor(Common.Colors.Transparent);
        mysubs._setcolordrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (toolbar.getObject())), theme._toolbarcolor(ba), Common.DipToCurrent(0), Common.DipToCurrent(1), theme._toolbarcolor(ba), Common.DipToCurrent(3));
        final anywheresoftware.b4a.objects.LabelWrapper lb = new anywheresoftware.b4a.objects.LabelWrapper();
        lb.Initialize(ba, "");
        toolbar.AddView((android.view.View) (lb.getObject()), 0, 0, Common.PerXToCurrent(100f, ba), toolbar.getHeight());
        mysubs._setoptionlabel(ba, lb, theme._getfontsecend(ba), 14, theme._toolbartextcolorwhitetheme(ba), Common.Gravity.CENTER);
        mysubs._setlabeltextsize(ba, lb, theme._getstring(ba, "profile"), 0.55f);
        final anywheresoftware.b4a.objects.LabelWrapper setting = new anywheresoftware.b4a.objects.LabelWrapper();
        setting.Initialize(ba, "setting");
        // A toolbar-height square at the left; its "setting" event opens the settings screen.
        toolbar.AddView((android.view.View) (setting.getObject()), 0, 0, toolbar.getHeight(), toolbar.getHeight());
        mysubs._setoptionlabel(ba, setting, (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), Common.Typeface.getMATERIALICONS()), 19, theme._toolbartextcolorwhitetheme(ba), Common.Gravity.CENTER);
        setting.setText(BA.ObjectToCharSequence((char) (0xe8b8)));
        _setmenu(toolbar);

        // panelprofile
        _panelprofile.Initialize(ba, _vp.getHeight() - toolbar.getHeight());
        _pageprofile.AddView((View) (_panelprofile.getObject()), Common.DipToCurrent(0), toolbar.getHeight(), _vp.getWidth(), _vp.getHeight() - toolbar.getHeight());
        final PanelWrapper p_pic = new PanelWrapper();
        p_pic.Initialize(ba, "ChangeAvatar");
        // A 120dip avatar frame centered across the width, 80dip down; taps raise
        // _changeavatar_click.
        _panelprofile.getPanel().AddView((View) (p_pic.getObject()), Common.PerXToCurrent(50, ba) - Common.DipToCurrent(60), Common.DipToCurrent(80), Common.DipToCurrent(120), Common.DipToCurrent(120));
        mysubs._setcolordrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (p_pic.getObject())), Common.Colors.White, Common.DipToCurrent(25), Common.DipToCurrent(1), Common.Colors.White, Common.DipToCurrent(4));
        final ImageViewWrapper img_pic = new ImageViewWrapper();
        img_pic.Initialize(ba, "");
        // The image is inset 6dip inside the frame, so 108dip square.
        p_pic.AddView((View) (img_pic.getObject()), Common.DipToCurrent(6), Common.DipToCurrent(6), p_pic.getWidth() - Common.DipToCurrent(12), p_pic.getHeight() - Common.DipToCurrent(12));
        // The bundled avatar shows until a remote one replaces it.
        _glide.Load((android.graphics.Bitmap) (Common.LoadBitmap(File.getDirAssets(), ("avatar.png")).getObject())).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(Common.DipToCurrent(25), 0))).Into((android.widget.ImageView) (img_pic.getObject()));
        _lblprofile.Initialize(ba, "");
        // Zero height until _setheightlabel sizes it to its text.
        _panelprofile.getPanel().AddView((View) (_lblprofile.getObject()), Common.DipToCurrent(15), p_pic.getTop() + p_pic.getHeight() + Common.DipToCurrent(20), Common.PerXToCurrent(100f, ba) - Common.DipToCurrent(30), 0);
        mysubs._setoptionlabel(ba, _lblprofile, theme._getfontmain(ba), 17, theme._backgroundtextcolor(ba), Common.Gravity.CENTER);
        mysubs._disablescrollbar(ba, _panelprofile);
        if (user._islogin(ba)) {
            _update_name_profile();
            mysubs._setheightlabel(ba, _lblprofile);
            if (user._useravatar(ba).startsWith("http")) {
                // Only URL avatars replace the bundled image.
                mysubs._loadimagewithglide(ba, img_pic, user._useravatar(ba), Common.DipToCurrent(25));
            }
            // Each tag here matches one branch of ResumableSub_ItemProfile_Click.
            _additemprofile(theme._getstring(ba, "my-profile"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_user.png"))), "profile");
            _additemprofile(theme._getstring(ba, "send-post"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_plus_1.png"))), "send-post");
            _additemprofile(theme._getstring(ba, "my-post"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_writing.png"))), "my-post");
            _additemprofile(theme._getstring(ba, "setting"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_settings.png"))), "my-setting");
            _additemprofile(theme._getstring(ba, "marked"), (Common.LoadBitmap(Common.File.getDirAssets(), ("mark.png"))), "mark");
            _additemprofile(theme._getstring(ba, "downloads"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_download.png"))), "downloads");
            _additemprofile(theme._getstring(ba, "exit-user"), (Common.LoadBitmap(Common.File.getDirAssets(), ("logout.png"))), "exit");
            // Started on every logged-in rebuild, including those from _resume.
            Common.StartService(ba, socketchat.getObject());
            // The main._showmessage flag stops the GPS permission request from repeating on later
            // rebuilds.
            if (!main._showmessage) {
                Common.CallSubNew(ba, main.getObject(), "getPermissionGPS");
                main._showmessage = true;
            }
        } else {
            // Event "EditTextLogin" raises _edittextlogin_textchanged.
            _edittextlogin.Initialize(ba, "EditTextLogin");
            _panelprofile.getPanel().AddView((View) (_edittextlogin.getObject()), Common.DipToCurrent(20), _lblprofile.getTop() + _lblprofile.getHeight() + Common.DipToCurrent(20), Common.PerXToCurrent(100f, ba) - Common.DipToCurrent(40), Common.DipToCurrent(50));
            mysubs._setcolordrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_edittextlogin.getObject())), theme._backgroundedittextcolor(ba), Common.DipToCurrent(7), 0, 0, 0);
            mysubs._setoptionedittext(ba, _edittextlogin, theme._getfontmain(ba), 1, 16, theme._backgroundtextcolor(ba), Common.Colors.Gray, Common.Gravity.LEFT + Common.Gravity.CENTER_VERTICAL, true, new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
            // "guest" is the default. _retrofitlogin_onnext sets "code" once the server accepts
            // the contact.
            final String _sp = main._sp.GetString(("status_user"), "guest");
            if (_sp.equals("guest")) {
                _lblprofile.setText(BA.ObjectToCharSequence(theme._getstring(ba, "enter-email")));
                mysubs._setheightlabel(ba, _lblprofile);
                _edittextlogin.setTop(_lblprofile.getTop() + _lblprofile.getHeight() + Common.DipToCurrent(20));
                _edittextlogin.setHint(theme._getstring(ba, "enter-ep"));
                // Event "btnLogin" raises _btnlogin_click.
                _btnlogin.Initialize(ba, "btnLogin");
                _panelprofile.getPanel().AddView((View) (_btnlogin.getObject()), _edittextlogin.getLeft(), _edittextlogin.getTop() + _edittextlogin.getHeight() + Common.DipToCurrent(15), _edittextlogin.getWidth(), _edittextlogin.getHeight());
                mysubs._setoptionbutton(ba, _btnlogin, theme._getfontmain(ba), 14, theme._buttontextcolor(ba), Common.Gravity.CENTER, true, new int[]{0, 0, 0, 0});
                mysubs._setstatelistdrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_btnlogin.getObject())), mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0), mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0), mysubs._getcolordrawable(ba, theme._buttoncolor(ba), Common.DipToCurrent(7), 0, 0), 0);
                _btnlogin.setText(BA.ObjectToCharSequence(theme._getstring(ba, "get-code")));
                final anywheresoftware.b4a.objects.LabelWrapper lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
                lb1.Initialize(ba, "lblsec");
                _panelprofile.getPanel().AddView((View) (lb1.getObject()), Common.DipToCurrent(15), _btnlogin.getTop() + _btnlogin.getHeight() + Common.DipToCurrent(10), Common.PerXToCurrent(100f, ba) - Common.DipToCurrent(30), Common.DipToCurrent(30));
                mysubs._setoptionlabel(ba, lb1, theme._getfontmain(ba), 14, theme._buttontextcolor(ba), Common.Gravity.CENTER);
                anywheresoftware.b4a.objects.CSBuilder CSB = new anywheresoftware.b4a.objects.CSBuilder();
                CSB.Initialize().Append(BA.ObjectToCharSequence(theme._getstring(ba, "privecy_Message_Part1") + " "));
                // Only the middle part is underlined, tinted and clickable. Its "cs" event reaches
                // _cs_click.
                CSB.Underline().Color(theme._buttoncolor(ba)).Clickable(ba, ("cs"), ("secret")).Append(BA.ObjectToCharSequence(theme._getstring(ba, "privecy_Message_Part2"))).Pop().Pop().Pop();
                CSB.Append(BA.ObjectToCharSequence(" " + theme._getstring(ba, "privecy_Message_Part3"))).PopAll();
                CSB.EnableClickEvents(lb1.getObject());
                lb1.setText(BA.ObjectToCharSequence(CSB.getObject()));
                lb1.BringToFront();
                _progresslogin.Initialize(ba, "");
                // The spinner sits inside the field's right end: 45dip from the end, 5dip down,
                // 40dip square.
                _panelprofile.getPanel().AddView((View) (_progresslogin.getObject()), _edittextlogin.getLeft() + _edittextlogin.getWidth() - Common.DipToCurrent(45), _edittextlogin.getTop() + Common.DipToCurrent(5), Common.DipToCurrent(40), Common.DipToCurrent(40));
                _progresslogin.setCircleWidth(2);
                _progresslogin.setShadowColor(Common.Colors.Transparent);
                _progresslogin.setCircleColor(theme._secendcolor(ba));
                _progresslogin.setShadowPosition(0);
                _progresslogin.setFadeInTime(300);
                _progresslogin.setFadeOutTime(300);
                // The scroll range ends 200dip below the privacy line.
                _panelprofile.getPanel().setHeight(lb1.getTop() + lb1.getHeight() + Common.DipToCurrent(200));
            } else if (_sp.equals("code")) {
                _lblprofile.setText(BA.ObjectToCharSequence(theme._getstring(ba, "enter-code")));
                mysubs._setheightlabel(ba, _lblprofile);
                _edittextlogin.setTop(_lblprofile.getTop() + _lblprofile.getHeight() + Common.DipToCurrent(20));
                _edittextlogin.setGravity(Common.Gravity.CENTER);
                // numeric input
                _edittextlogin.setInputType(2);
                // The hint shows five slots, matching the 5-digit code that _btncode_click
                // requires.
                _edittextlogin.setHint("- - - - -");
                _edittextlogin.setPadding(new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
                // The same button field is re-initialized with event "btnCode", which routes taps
                // to _btncode_click.
                _btnlogin.Initialize(ba, "btnCode");
                _panelprofile.getPanel().AddView((View) (_btnlogin.getObject()), _edittextlogin.getLeft(), _edittextlogin.getTop() + _edittextlogin.getHeight() + Common.DipToCurrent(15), _edittextlogin.getWidth(), _edittextlogin.getHeight());
                mysubs._setoptionbutton(ba, _btnlogin, theme._getfontmain(ba), 14, theme._buttontextcolor(ba), Common.Gravity.CENTER, true, new int[]{0, 0, 0, 0});
                mysubs._setstatelistdrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_btnlogin.getObject())), mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0), mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0), mysubs._getcolordrawable(ba, theme._buttoncolor(ba), Common.DipToCurrent(7), 0, 0), 0);
                _btnlogin.setText(BA.ObjectToCharSequence(theme._getstring(ba, "send-code")));
                _progresslogin.Initialize(ba, "");
                _panelprofile.getPanel().AddView((View) (_progresslogin.getObject()), _edittextlogin.getLeft() + _edittextlogin.getWidth() - Common.DipToCurrent(45), _edittextlogin.getTop() + Common.DipToCurrent(5), Common.DipToCurrent(40), Common.DipToCurrent(40));
                _progresslogin.setCircleWidth(2);
                _progresslogin.setShadowColor(Common.Colors.Transparent);
                _progresslogin.setCircleColor(theme._secendcolor(ba));
                _progresslogin.setShadowPosition(0);
                _progresslogin.setFadeInTime(300);
                _progresslogin.setFadeOutTime(300);
                final anywheresoftware.b4a.objects.LabelWrapper lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
                // Event "changeContact" raises _changecontact_click, which logs out and rebuilds
                // this page.
                lb1.Initialize(ba, "changeContact");
                _panelprofile.getPanel().AddView((View) (lb1.getObject()), _btnlogin.getLeft(), _btnlogin.getTop() + _btnlogin.getHeight() + Common.DipToCurrent(20), _btnlogin.getWidth(), Common.DipToCurrent(40));
                mysubs._setoptionlabel(ba, lb1, theme._getfontmain(ba), 15, theme._secendcolor(ba), Common.Gravity.CENTER);
                lb1.setText(BA.ObjectToCharSequence(theme._getstring(ba, "wrong-email")));
                mysubs._setheightlabel(ba, lb1);
                _panelprofile.getPanel().setHeight(lb1.getTop() + lb1.getHeight() + Common.DipToCurrent(20));
            }
        }
        return "";
    }
/**
 * A category row with sub categories opens the next level. A leaf row or the "all posts" item
 * (tag "4&7") lists its posts in a recycler laid over the rows; its title joins the selector, so
 * _pressback removes both together.
 */
public String  _itemcategory_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _item = null;
_item = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
// String tags, from "all posts" rows, skip the query. An Integer tag with no sub categories, such
// as 12, falls to the post list with category_id "12".
if (_item.getTag() instanceof Integer && db._getcategories(ba,(int) (BA.ObjectToNumber(_item.getTag()))).getRowCount()>0) { 
_addlistcategorys((int) (BA.ObjectToNumber(_item.getTag())));
 }else {
// Child 0 of either row kind is its title label.
_selectcategory.Add((Object)(BA.ObjectToString(((android.widget.TextView)(_item.GetView((int) (0)).getObject())).getText())));
_rvselectcategorys.getAdapter2().NotifyDataSetChanged();
_jsonpostcategorys = BA.ObjectToString(_item.getTag());
// Emptied before the first page request so the new list starts from zero.
_listcategorys.Clear();
// A new recycler is added on top of the current level; _pressback removes it and clears the list.
_pagecategoryrecycler.Initializer(ba,"PageCategoryRecycler").ListView().Build();
_pagecategory2.AddView((android.view.View)(_pagecategoryrecycler.getObject()),(int) (0),(int) (0),_pagecategory2.getWidth(),_pagecategory2.getHeight());
_pagecategoryrecycler.setColor(theme._backgroundcolor(ba));
_pagecategoryrecycler.DefaultAdapter();
// Page 0 of the category posts; later pages come from _loaditemlist.
_requestlist(_typecategory,(int) (0));
 };
return "";
}
/**
 * Opens the viewer for the tapped card. Sender is the card panel whose Tag is the post Map; the
 * type is compared lowercased, as in morepost.
 */
public String  _itempost_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
anywheresoftware.b4a.objects.collections.Map _post = null;
com.nortavan.safiran.showpostimage2 _imagep = null;
com.nortavan.safiran.showpostimage _image = null;
com.nortavan.safiran.showpostvideo _video = null;
com.nortavan.safiran.showpostsound _sound = null;
com.nortavan.safiran.showposttext _text = null;
com.nortavan.safiran.showpostpdf _pdf = null;
String _des = "";
_sender = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
_post = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_sender.getTag())));
// Matching is on the lowercased type, in the order image, video, sound, text, pdf; any other type
// opens nothing.
switch (BA.switchObjectToInt(BA.ObjectToString(_post.Get((Object)("type"))).toLowerCase(),"image","video","sound","text","pdf")) {
case 0: {
// An image post with a real description (non-empty and not "null") uses showpostimage2; any other
// image post uses showpostimage.
_des = BA.ObjectToString(_post.Get((Object)("des")));
if (_des.length()>0 && _des.equals("null")==anywheresoftware.b4a.keywords.Common.False) { 
_imagep = new com.nortavan.safiran.showpostimage2();
_imagep._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_imagep._showvisible();
 }else {
_image = new com.nortavan.safiran.showpostimage();
_image._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_image._showvisible();
 };
break; }
case 1: {
_video = new com.nortavan.safiran.showpostvideo();
_video._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_video._showvisible();
break; }
case 2: {
_sound = new com.nortavan.safiran.showpostsound();
_sound._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_sound._showvisible();
break; }
case 3: {
_text = new com.nortavan.safiran.showposttext();
_text._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_text._showvisible();
break; }
case 4: {
_pdf = new com.nortavan.safiran.showpostpdf();
_pdf._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_pdf._showvisible();
break; }
}
;
return "";
}
/**
 * Runs as a resumable sub because the logout branch waits for a dialog button; this call returns
 * before the user answers.
 */
public void  _itemprofile_click() throws Exception{
ResumableSub_ItemProfile_Click rsub = new ResumableSub_ItemProfile_Click(this);
rsub.resume(ba, null);
}

/**
 * Binds chat card _index of _l into recycled row _p. The indexes read here must match the layout
 * built by _rvmessage_oncreateviewholder: 0 avatar image, 1 initial letter, 2 name, 3 last
 * message, 4 unread badge. The card's Map becomes the row's Tag.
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
// The color is stored in the card Map the first time, so a row rebound later keeps the same color.
if (!_card.ContainsKey("color_avatar")) {
_card.Put("color_avatar", _coloravatar[_colotavatarint]);
}
mysubs._setcolordrawable(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_imgprofile.getObject()))),(int)(BA.ObjectToNumber(_card.Get("color_avatar"))),Common.DipToCurrent(100),0,0,(float) (0));
// cycle through the four avatar colours
_colotavatarint = _colotavatarint+1;
// The index wraps to 0 after 3: cards get colors 0, 1, 2, 3, then 0 again.
if (_colotavatarint==4) {
_colotavatarint = 0;
}
String _avatar = BA.ObjectToString(_card.Get("avatar"));
// With a URL avatar the letter is hidden, and the image is drawn only from the shared folder.
// After _dlimage_onsucess saves the file and redraws this row, the next bind finds it.
if (_avatar.startsWith("http")) {
_photo.setVisible(false);
_photo.setText(BA.ObjectToCharSequence(""));
String _str_filename = _avatar.substring(_avatar.lastIndexOf("/")+1);
// only a locally cached avatar is shown
if (File.Exists(starter._provider._sharedfolder,_str_filename)) {
B4XViewWrapper.B4XBitmapWrapper _bm = B4XViewWrapper.XUI.LoadBitmap(starter._provider._sharedfolder,_str_filename);
B4XViewWrapper _imvprofile = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _imgprofile.getObject());
// The bitmap is rounded to the image view's width.
_imvprofile.SetBitmap(_createroundbitmap(_bm,_imvprofile.getWidth()).getObject());
}
}else {
// Without a URL avatar the first character of full_name is shown over the colored circle.
_photo.setVisible(true);
_photo.setText(BA.ObjectToCharSequence(Character.valueOf(BA.ObjectToString(_card.Get("full_name")).charAt(0))));
}
// The badge shows only for a positive count; a missing key or 0 hides it.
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
// The server's blocked flag is copied into the user module: 0 unblocks the id, any other value
// blocks it.
if (_card.ContainsKey("from_blocked_user")) {
if ((int)(BA.ObjectToNumber(_card.Get("from_blocked_user")))==0) {
user._set_unblockuser(ba,(int)(BA.ObjectToNumber(_card.Get("id"))));
}else {
user._set_blockuser(ba,(int)(BA.ObjectToNumber(_card.Get("id"))));
}
}
_lbname.setText(BA.ObjectToCharSequence(BA.ObjectToString(_card.Get("full_name")).trim()));
Map _m2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_card.Get("last_message")));
// A card without last_message gives an uninitialized Map; the else branch then gives the name the
// full avatar height, centered vertically.
if (_m2.IsInitialized()) {
// For a blocked user the last message is replaced by the localized "block_user" text in a fixed
// color.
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
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_attachments.Get(_attachments.getSize()-1)));
// Only the last attachment counts: a type containing "image" or "audio" gets an icon and a word.
// Any other type leaves the builder empty, so the label is set to empty text.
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
 * Binds post _index of _l into recycled row _p. _type is the list kind as text ("1" or "2") and is
 * used for paging. It reads three children of the row's first child, 0 icon, 1 title and 2
 * description, and stores the post Map as its Tag.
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
} else {
// Clears the image so a recycled row does not keep the icon of the post it showed before.
_imgicon.getObject().setImageDrawable(null);
}
_lbtitle.setText(BA.ObjectToCharSequence(_card.Get("title")));
_lbdes.setText(BA.ObjectToCharSequence(_card.Get("des")));
_lbdes.setText(BA.ObjectToCharSequence(_lbdes.getText().replace("\n"," ")));
// A description whose text is "null" is treated as missing.
if (_lbdes.getText().equals("null")) {
// no description: let the title take its space
_lbdes.setText(BA.ObjectToCharSequence(""));
// The title takes over the space down to the description's bottom and may wrap to 2 lines.
_lbtitle.setHeight(_lbdes.getTop()+_lbdes.getHeight()-_lbtitle.getTop());
mysubs._setellipsize(ba,_lbtitle,2,"END");
} else {
// A recycled row gets back the title's one line.
_lbtitle.setHeight(_lbdes.getTop()-_lbtitle.getTop());
mysubs._setellipsize(ba,_lbtitle,1,"END");
}
// last item bound: request the next page
if (_index==_l.getSize()-1 && _loading.add(_type)) {
_requestlist((int) Double.parseDouble(_type),_l.getSize());
}
return "";
}
/**
 * Requests chat page _contactuserpage. The search results are dropped first so replies land in the
 * normal list, and the color index restarts. _retrofitmsg is rebuilt on every call so the current
 * bearer token is sent. The spinner stops in the getUserschat callbacks.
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
// The full URL with ?page=N is passed, not a path relative to the base URL set above.
_retrofitmsg.Get("getUserschat",api._baseurl_chat+"?page="+BA.NumberToString(_contactuserpage),(java.util.Map)(Common.createMap(new Object[0]).getObject()));
Common.LogImpl("05505034",api._baseurl_chat+"?page="+BA.NumberToString(_contactuserpage),0);
// Also empties the search field and slides the search bar out.
_clearsearchchat();
return "";
}
public String _menu_click() throws Exception{
// The drawer is opened by main after this event returns.
Common.CallSubDelayed(ba,main.getObject(),"OpenMenu");
return "";
}
public String _more_click() throws Exception{
// The sender is a strip's "more" label, whose Tag is the home row id set in _addhorizontallist.
ConcreteViewWrapper _v = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba))));
morepost _mp = new morepost();
_mp._initialize(ba,_panelactivity,(int)(BA.ObjectToNumber(_v.getTag())));
_mp._showvisible();
return "";
}
/**
 * Returns a bare FrameLayout wrapped as a panel, with no event name. The breadcrumb chips use it
 * because _addview needs a FrameLayout parent.
 */
public PanelWrapper _newpanel() throws Exception{
Reflection _r = new Reflection();
JavaObject _jo = new JavaObject();
_jo.InitializeNewInstance("android.widget.FrameLayout",new Object[]{_r.GetContext(ba)});
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_jo.getObject()));
}
public String _opened() throws Exception{
// Saves "Home" under "Status" in shared preferences each time the screen opens.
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
// Each row layout is built by mysubs._setitemlist, with the event name "ItemPost".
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
// On the category page with more than one level, back removes the top child of _pagecategory2 and
// its breadcrumb entry. With the base level, a sub level and a post list stacked, back removes the
// post list first, then the sub level. On any other page but home it returns to home. On home it
// asks main to exit.
if (_vp.getCurrentPage()==2 && _pagecategory2.getNumberOfViews()>1) {
// step back one level in the category page
ConcreteViewWrapper _cc = _pagecategory2.GetView(_pagecategory2.getNumberOfViews()-1);
// Only a post-list recycler on top has posts to drop; removing a category scroller leaves the post
// list alone.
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
/**
 * Routes a side-menu tag. Navigation tags switch tabs; the others open a sub-screen over
 * _panelactivity, open a custom tab, or hand off to main after this event returns. Marked and
 * SendPost require login, and SendPost also a complete name; unknown tags do nothing.
 */
public String _pressitemmenu(String _tag) throws Exception{
CustomTabs _c = new CustomTabs();
// Home, Category, Messages and Profile map to bottom-bar positions 0, 2, 3 and 4.
if ((_tag).equals("Home")) {
_bn._gotoposition(0);
}else if((_tag).equals("Category")) {
_bn._gotoposition(2);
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
// Warns only when logged in and the name or family is null or "null"; an empty string passes here
// silently.
if (user._islogin(ba) && (user._username(ba)== null || user._userfamily(ba)== null || (user._username(ba)).equals("null") || (user._userfamily(ba)).equals("null"))) {
_showmessagelogin("null-profile");
}
return "";
}

/**
 * Runs when the screen comes back. It re-syncs the filter row, rebuilds the profile page from the
 * current login state, and redraws the chat list when socketchat._lastmessageupdate is set; the
 * flag is left as it is.
 */
public String  _resume() throws Exception{
_checkfilterpanel();
_initializepageprofile();
if (socketchat._lastmessageupdate==Common.True) { 
_rvmessage.getAdapter2().NotifyDataSetChanged();
};
return "";
}
/**
 * Sends one page request for list kind _type: category (_typecategory) or search (_typesearch);
 * any other value does nothing. _page is sent as "limit" and is the number of results already
 * held: 0 for a fresh list, the list size for later pages. Each request also sends the user's
 * contact, password and language. The reply arrives in RetrofitCategory_* or RetrofitSearch_*.
 */
public String  _requestlist(int _type,int _page) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
if (_type==_typecategory) { 
_progresscategory.start();
_retrofit.Post("RetrofitCategory",api._baseurl+api._postcategory_php,(java.util.Map) Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("category_id"),(Object)(_jsonpostcategorys),(Object)("limit"),(Object)(_page),(Object)("Contact"),(Object)(user._usercontact(ba)),(Object)("Password"),(Object)(user._userpassword(ba)),(Object)("locale"),(Object)(theme._getlanguage(ba))}).getObject());
}else if(_type==_typesearch) { 
_progresssearch.start();
if (datafilter._enable==Common.True) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The active filters are serialized as a JSON array.
_json.Initialize2(datafilter._listfinal(ba));
// Every "id" in the filter JSON is removed before sending: [{"id":3}] goes out as [{"":3}].
_retrofit.Post("RetrofitSearch",api._baseurl+api._search_php,(java.util.Map) Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("search"),(Object)(_textsearch),(Object)("limit"),(Object)(_page),(Object)("Contact"),(Object)(user._usercontact(ba)),(Object)("Password"),(Object)(user._userpassword(ba)),(Object)("locale"),(Object)(theme._getlanguage(ba)),(Object)("filter"),(Object)(_json.ToString().replace("id",""))}).getObject());
}else {
_retrofit.Post("RetrofitSearch",api._baseurl+api._search_php,(java.util.Map) Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("search"),(Object)(_textsearch),(Object)("limit"),(Object)(_page),(Object)("Contact"),(Object)(user._usercontact(ba)),(Object)("Password"),(Object)(user._userpassword(ba)),(Object)("locale"),(Object)(theme._getlanguage(ba))}).getObject());
}
}
return "";
}
/**
 * On a failed category page the spinner stops and the list is freed for another request. The posts
 * already held are left alone, so the next bind of the last row retries.
 */
public String  _retrofitcategory_onerror(String _error,int _errorcode) throws Exception{
_progresscategory.stop();
_loading.remove(BA.NumberToString(_typecategory));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _retrofitcategory_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _datas = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_progresscategory.stop();
_loading.remove(BA.NumberToString(_typecategory));
_datas = _response.getString();
// Only a JSON array is appended, at the end of the list; any other reply leaves the list as it
// was.
if (_datas.startsWith("[")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_datas);
_listcategorys.AddAllAt(_listcategorys.getSize(),(anywheresoftware.b4a.objects.collections.List)(_parser.NextArray()));
_pagecategoryrecycler.getAdapter2().NotifyDataSetChanged();
};
return "";
}
/**
 * Re-enables the code field and button and shows a no-internet toast.
 */
public String  _retrofitcode_onerror(String _error,int _errorcode) throws Exception{
_progresslogin.stop();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A JSON object reply means the code was accepted. The user is logged in with that object, its
 * access_token is stored, and main is asked to reset the drawer. Then the profile page, the
 * messages page and the filter row are rebuilt. A user whose name or family is still missing is
 * sent straight to the profile editor.
 */
public String  _retrofitcode_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
String _datas = "";
profile _profile = null;
_progresslogin.stop();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_datas = _response.getString();
if (_datas.startsWith("{")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_datas);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp = _parser.NextObject();
user._userlogin(ba,_mp);
user._setaccesstoken(ba,BA.ObjectToString(_mp.Get((Object)("access_token"))));
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(main.getObject()),"ReserDrawer");
_initializepageprofile();
// The messages page is rebuilt in its logged-in layout (profile bar, list under it); the filter row
// it adds to the search page replaces the old one.
_pagemessage.RemoveAllViews();
_paneltffilter.RemoveView();
_initializepagemessages();
_checkfilterpanel();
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
_edittextlogin.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A reply containing "done" moves the state to "code" and rebuilds the page into the code form.
 * "not today" and "error email" show their messages; any other reply only re-enables the inputs.
 */
public String  _retrofitlogin_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _datas = "";
_progresslogin.stop();
_edittextlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_datas = _response.getString();
if (_datas.contains("done")) { 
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
_loading.remove(BA.NumberToString(_typesearch));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * An array reply is appended and hides the "no result" overlay, even when it is "[]". Any other
 * reply shows the overlay only when no results are held: a first search answered with "[]" shows
 * an empty list with the overlay hidden.
 */
public String  _retrofitsearch_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _datas = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_progresssearch.stop();
_loading.remove(BA.NumberToString(_typesearch));
_datas = _response.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("03538947",_datas,0);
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
/**
 * Stops the spinner and shows a no-internet toast; the lists are left as they were.
 */
public String  _retrofitsearchchat_onerror(String _error,int _errorcode) throws Exception{
_progressmessage.stop();
anywheresoftware.b4a.keywords.Common.LogImpl("05898242",_error+" _ "+BA.NumberToString(_errorcode),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * "[]" only shows a no-result toast and keeps the lists. Any other array replaces the search
 * results, restarts the avatar cursor at 0 and hides the keyboard. It also resets chat paging to
 * page 1 with nothing loaded, so clearing the search reloads the normal list from the start.
 */
public String  _retrofitsearchchat_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _datas = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_progressmessage.stop();
_datas = _response.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("05832707",_datas,0);
if (_datas.startsWith("[]")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(theme._getstring(ba,"search_no_result")),anywheresoftware.b4a.keywords.Common.False);
}else {
if (_datas.startsWith("[")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_datas);
_listsearchmessages.Clear();
// The parsed array becomes the new list object; the Clear above acted on the old one.
_listsearchmessages = _parser.NextArray();
_numberprof = (int) (0);
_dlprof_search();
_rvmessage.getAdapter2().NotifyDataSetChanged();
_ime.HideKeyboard(ba);
_contactuserpage = (int) (1);
_lstloadpage.Initialize();
_listmessages.Clear();
 };
 };
return "";
}
/**
 * While search results are held the recycler shows them; otherwise it shows the paged chat list.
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
/**
 * Builds the 75dip row layout read by _loaditemchat and _rvmessage_onitemclick. The holder gets
 * one "chat" panel whose children, in order, are the avatar, the initial letter, the name, the
 * last message, the unread badge and the divider.
 */
public String  _rvmessage_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _itemtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelchat = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgperson = null;
anywheresoftware.b4a.objects.LabelWrapper _nameperson = null;
anywheresoftware.b4a.objects.LabelWrapper _namelabel = null;
anywheresoftware.b4a.objects.LabelWrapper _familylabel = null;
anywheresoftware.b4a.objects.LabelWrapper _countmessage = null;
anywheresoftware.b4a.objects.LabelWrapper _linelabel = null;
_holder.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
mysubs._seteffect(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_holder.getObject())),anywheresoftware.b4a.keywords.Common.False);
_panelchat = new anywheresoftware.b4a.objects.PanelWrapper();
_panelchat.Initialize(ba,"chat");
_holder.AddView((android.view.View)(_panelchat.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_holder.getWidth(),_holder.getHeight());
_imgperson = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgperson.Initialize(ba,"");
// The avatar is a 59dip square (75 - 16) at the right, 8dip down, from W - 70dip.
_panelchat.AddView((android.view.View)(_imgperson.getObject()),(int) (_panelchat.getWidth()-_panelchat.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_imgperson.setTag(anywheresoftware.b4a.keywords.Common.Null);
_nameperson = new anywheresoftware.b4a.objects.LabelWrapper();
_nameperson.Initialize(ba,"");
// The initial letter sits exactly over the avatar, in white.
_panelchat.AddView((android.view.View)(_nameperson.getObject()),_imgperson.getLeft(),_imgperson.getTop(),_imgperson.getWidth(),_imgperson.getHeight());
mysubs._setoptionlabel(ba,_nameperson,theme._getfontmainbold(ba),15,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_namelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_namelabel.Initialize(ba,"");
// The name runs from 10dip to 25dip short of the avatar, at half the avatar's height; the last
// message takes the half below.
_panelchat.AddView((android.view.View)(_namelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_imgperson.getTop(),(int) (_imgperson.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_imgperson.getHeight()/(double)2));
mysubs._setoptionlabel(ba,_namelabel,theme._getfontmainbold(ba),15,theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_namelabel.setEllipsize("END");
_familylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_familylabel.Initialize(ba,"");
_panelchat.AddView((android.view.View)(_familylabel.getObject()),_namelabel.getLeft(),(int) (_namelabel.getTop()+_namelabel.getHeight()),_namelabel.getWidth(),_namelabel.getHeight());
mysubs._setoptionlabel(ba,_familylabel,theme._getfontmain(ba),14,mysubs._maketransparent(ba,theme._backgroundtextcolor(ba),(int) (180)),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_familylabel.setEllipsize("END");
// Unread-message count badge (child index 4, read back in _rvmessage_onitemclick)
_countmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_countmessage.Initialize(ba,"");
_panelchat.AddView((android.view.View)(_countmessage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (_panelchat.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mysubs._setoptionlabel(ba,_countmessage,theme._getfontmain(ba),14,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Text size is fitted to the sample "10".
mysubs._setlabeltextsize(ba,_countmessage,"10",(float) (0.7));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_countmessage.getObject())),-14298266,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
// WRAP_CONTENT width with 12dip side padding, so the pill grows with the count's digits.
_countmessage.setWidth((int) (-2));
_countmessage.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0)});
_countmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
_linelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_linelabel.Initialize(ba,"");
// The divider ends at the name label's right edge, leaving the avatar column clear.
_panelchat.AddView((android.view.View)(_linelabel.getObject()),(int) (0),(int) (_panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_namelabel.getWidth()+_namelabel.getLeft()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linelabel.setColor(theme._linecolor(ba));
return "";
}
/**
 * Opens the chat for the tapped row. It needs a login and a name and family that are neither null
 * nor "null"; an empty string passes, and a logged-out tap does nothing. The badge is hidden and
 * the card's unread count set to 0 in its Map, so a later rebind keeps the badge hidden.
 */
public String  _rvmessage_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.objects.PanelWrapper _panelchat = null;
anywheresoftware.b4a.objects.LabelWrapper _countmessage = null;
chat _chat = null;
if (user._islogin(ba)==anywheresoftware.b4a.keywords.Common.True) { 
if (user._username(ba)!= null && user._userfamily(ba)!= null && !user._username(ba).equals("null") && !user._userfamily(ba).equals("null")) { 
if (_listsearchmessages.getSize()>0) { 
_map2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(_listsearchmessages.Get(_position)));
 }else {
_map2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map)(_listmessages.Get(_position)));
 };
_panelchat = new anywheresoftware.b4a.objects.PanelWrapper();
_panelchat = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_panelchat,(android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_countmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_countmessage = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_countmessage,(android.widget.TextView)(_panelchat.GetView((int) (4)).getObject()));
_countmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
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
/**
 * No paging while search results are shown. Otherwise the page number goes up and the next page is
 * requested; _lstloadpage drops the reply if that page was already appended.
 */
public String  _rvmessage_onscrolledtoend() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("05046273","RVMessage_onScrolledToEnd : "+BA.NumberToString(_contactuserpage),0);
if (_listsearchmessages.getSize()>0) { 
if (true) return "";
 };
_contactuserpage = (int) (_contactuserpage+1);
_loadmessages();
return "";
}
public int  _rvselectcategorys_getitemcount() throws Exception{
if (true) return _selectcategory.getSize();
return 0;
}
public String  _rvselectcategorys_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect,Object _holder,int _position) throws Exception{
// A 5dip gap on each side of every breadcrumb chip.
_rect.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_rect.setRight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * The label is child 0 of the chip panel built in _rvselectcategorys_oncreateviewholder. It shows
 * the title, two spaces and a FontAwesome glyph.
 */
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
_cs.Initialize().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(_str+"  ")).Pop().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf104))).PopAll();
_categornamelabel.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
/**
 * Builds a breadcrumb chip: a FrameLayout that is WRAP_CONTENT wide and MATCH_PARENT tall, holding
 * one rounded label. The label is added through _addview with width -2 so it fits its text. Its
 * 3dip top margin and height of the list height minus 6dip (34dip in the 40dip bar) center it.
 */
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
_addview(_panel,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_categorname.getObject())),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (-2),(int) (_rvselectcategorys.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mysubs._setoptionlabel(ba,_categorname,theme._getfontmain(ba),15,theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_categorname.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0)});
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_categorname.getObject())),theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),theme._backgroundtoolscolor(ba),(float) (0));
return _data;
}
/**
 * Sends a chat search for _namesearch, with the same freshly built bearer header as _loadmessages.
 * The term is URL-encoded as UTF-8 and appended after "s=" to api._search_chat. The log line shows
 * the unencoded term. The reply arrives in _retrofitsearchchat_onnext or _onerror.
 */
public String  _searchchat(String _namesearch) throws Exception{
aghajari.retrofit.Builder _builder_1 = null;
_builder_1 = new aghajari.retrofit.Builder();
_builder_1.Initialize(ba).baseUrl(api._baseurl_chat+"/");
_builder_1.HeaderRuntime("ADD");
_builder_1.addHeader((java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Authorization"),(Object)("Bearer "+user._usertoken(ba))}).getObject());
_retrofitmsg.Initialize(ba,_builder_1);
_retrofitmsg.Get("RetrofitSearchChat",api._search_chat+"s="+java.net.URLEncoder.encode(_namesearch,"UTF-8"),(java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[0]).getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("05767175",api._search_chat+"s="+_namesearch,0);
_progressmessage.start();
return "";
}

	/**
	 * Adds a pressable round button holding a tinted icon. The four ints go to AddView in the
	 * order left, top, width, height, whatever their names say. _mname is the event name, so
	 * "btnSearch" routes taps to _btnsearch_click. _name picks the drawable from the XML
	 * resources, and _color tints it.
	 */
	public String _setbuttonsearchview(PanelWrapper _panelview, String _mname, int _w, int _h, int _l, int _t, String _name, int _color) throws Exception {
		PanelWrapper _panelbutton = new PanelWrapper();
		_panelbutton.Initialize(ba, _mname);
		_panelview.AddView(_panelbutton.getObject(), _w, _h, _l, _t);
		mysubs._setstatelistdrawable(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _panelbutton.getObject()),
				mysubs._getcolordrawable(ba, Common.Colors.Transparent, Common.DipToCurrent(100), 0, 0),
				mysubs._getcolordrawable(ba, theme._placeholderitemlistcolor(ba), Common.DipToCurrent(5), 0, 0),
				mysubs._getcolordrawable(ba, Common.Colors.Transparent, Common.DipToCurrent(100), 0, 0),
				0.0F);
		ImageViewWrapper _iconview = new ImageViewWrapper();
		_iconview.Initialize(ba, "");
		// Icon centred in the button, half its size
		_panelbutton.AddView(_iconview.getObject(), (int) (_panelbutton.getWidth() * 0.25), (int) (_panelbutton.getHeight() * 0.25),
				(int) (_panelbutton.getWidth() * 0.5), (int) (_panelbutton.getHeight() * 0.5));
		_iconview.setBackground(_xml.GetDrawable(_name));
		mysubs._changecolordrawable(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iconview.getObject()),
				_color);
		return "";
	}

	/**
	 * Adds a square menu button at the right end of _panelview, sized to the panel height, with
	 * event "Menu" routing taps to _menu_click. A separate image view on top draws the icon inset
	 * by a quarter of the button width on each side; for a 55dip toolbar that is about 27dip.
	 */
	public String _setmenu(PanelWrapper _panelview) throws Exception {
		ButtonWrapper _b = new ButtonWrapper();
		_b.Initialize(ba, "Menu");
		_panelview.AddView(_b.getObject(), Common.PerXToCurrent(100.0F, ba) - _panelview.getHeight(), Common.DipToCurrent(0),
				_panelview.getHeight(), _panelview.getHeight());
		_b.setColor(Common.Colors.Transparent);
		ImageViewWrapper _iconview = new ImageViewWrapper();
		_iconview.Initialize(ba, "");
		_panelview.AddView(_iconview.getObject(), (int) (_b.getLeft() + _b.getWidth() * 0.25), (int) (_b.getTop() + _b.getWidth() * 0.25),
				(int) (_b.getWidth() - _b.getWidth() * 0.5), (int) (_b.getHeight() - _b.getWidth() * 0.5));
		_iconview.setBackground(_xml.GetDrawable("menu1"));
		mysubs._changecolordrawable(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iconview.getObject()),
				theme._toolbartextcolorwhitetheme(ba));
		_iconview.setGravity(Common.Gravity.FILL);
		mysubs._seteffect(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _b.getObject()),
				true);
		return "";
	}

	public String _setting_click() throws Exception {
		settings _actsetting = new settings();
		_actsetting._initialize(ba, _panelactivity);
		_actsetting._showvisible();
		return "";
	}

	public String _showdrawer() throws Exception {
		manageactivitys._openactivitydrawer(ba, _panelactivity);
		_opened();
		return "";
	}

	/**
	 * Shows a dialog whose text is looked up by the key _message. It cannot be dismissed by a
	 * touch outside or by the back key, only by its close button. It uses the light theme when
	 * _modetheme returns 1 and the dark theme otherwise.
	 */
	public String _showmessage(String _message) throws Exception {
		MaterialDialogBuilderWrapper _builder = new MaterialDialogBuilderWrapper();
		_builder.Initialize(ba, "message");
		_builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, _message)));
		_builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
		_builder.CanceledOnTouchOutside(false);
		_builder.Cancelable(false);
		if (theme._modetheme(ba) == 1) {
			_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
		} else {
			_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
		}
		_builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "close")));
		_builder.Show();
		return "";
	}

	/**
	 * Shows the login dialog without blocking: this returns as soon as the dialog is up, and a tap
	 * on its "profile" button later switches to the profile tab.
	 */
	public void _showmessagelogin(String _message) throws Exception {
		ResumableSub_showMessageLogin rsub = new ResumableSub_showMessageLogin(this, _message);
		rsub.resume(ba, null);
	}

	public String _showvisible() throws Exception {
		// Opens _panelactivity through manageactivitys and records "Home" as the status.
		manageactivitys._openactivityvisible(ba, _panelactivity);
		_opened();
		return "";
	}

	/**
	 * Copies the switch state into datafilter._enable. It does not re-run the search; _requestlist
	 * reads the flag at the next search request.
	 */
	public String _tffilter_checkedchange(boolean checked) throws Exception {
		if (_tffilter.getChecked()) {
			datafilter._enable = true;
		} else {
			datafilter._enable = false;
		}
		return "";
	}

	/**
	 * Sets the profile page label to "name family" when the name is non-empty and the family is
	 * non-null and neither is "null". Otherwise it shows the localized "op" text in bold in a
	 * fixed color.
	 */
	public String _update_name_profile() throws Exception {
		if (user._username(ba) != null && user._username(ba).length() > 0 && user._userfamily(ba) != null
				&& !user._username(ba).equals("null") && !user._userfamily(ba).equals("null")) {
			_lblprofile.setText(BA.ObjectToCharSequence(user._username(ba).trim() + " " + user._userfamily(ba).trim()));
			mysubs._setoptionlabel(ba, _lblprofile, theme._getfontmain(ba), Common.Gravity.CENTER, theme._backgroundtextcolor(ba), Common.Gravity.CENTER);
		} else {
			_lblprofile.setText(BA.ObjectToCharSequence(theme._getstring(ba, "op")));
			mysubs._setoptionlabel(ba, _lblprofile, theme._getfontmainbold(ba), Common.Gravity.CENTER, -55513, Common.Gravity.CENTER);
		}
		return "";
	}

	/**
	 * Applies the same name test to the messages page's profile bar label, at 0.9 text scale,
	 * aligned bottom-right.
	 */
	public String _updatenameprofile() throws Exception {
		if (user._username(ba) != null && user._username(ba).length() > 0 && user._userfamily(ba) != null
				&& !user._username(ba).equals("null") && !user._userfamily(ba).equals("null")) {
			mysubs._setlabeltextsize(ba, _nameprofile, user._username(ba) + " " + user._userfamily(ba), 0.9F);
			mysubs._setoptionlabel(ba, _nameprofile, theme._getfontmain(ba), 14, theme._backgroundtextcolor(ba), Common.Gravity.BOTTOM + Common.Gravity.RIGHT);
		} else {
			mysubs._setlabeltextsize(ba, _nameprofile, theme._getstring(ba, "op"), 0.9F);
			mysubs._setoptionlabel(ba, _nameprofile, theme._getfontmainbold(ba), 14, -55513, Common.Gravity.BOTTOM + Common.Gravity.RIGHT);
		}
		return "";
	}

	@Override
	public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
		// The sender is stored first so Sender() works inside the called sub. Only LOADMESSAGES is
		// dispatched here; any other name returns SubNotFound.
		BA.senderHolder.set(_sender);
		if (BA.fastSubCompare(_sub, "LOADMESSAGES")) {
			return _loadmessages();
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String _closed() throws Exception {
		return "";
	}

	// Event target for Wait For in ResumableSub_ItemProfile_Click
	public void _dialogexit_buttonpressed(MaterialDialogWrapper _d, String _action) throws Exception {
	}

	// Event target for Wait For in ResumableSub_showMessageLogin
	public void _login_buttonpressed(MaterialDialogWrapper _d, String _action) throws Exception {
	}

	public String _panelactivity_click() throws Exception {
		return "";
	}

	/**
	 * State machine for _showmessagelogin. State 0 builds the dialog, 1 picks the light or dark
	 * theme through 3 or 5, and 8 adds the buttons, shows it and registers a Wait For before
	 * returning. The next resume enters 13 with the pressed button, 9 tests it, 11 switches to the
	 * profile tab, and 12 ends.
	 */
	public static class ResumableSub_showMessageLogin extends BA.ResumableSub {
		MaterialDialogBuilderWrapper _builder = null;
		MaterialDialogWrapper _dialog = null;
		String _action = "";
		home parent;
		String _message;

		public ResumableSub_showMessageLogin(home parent, String _message) {
			this.parent = parent;
			this._message = _message;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_builder = new MaterialDialogBuilderWrapper();
						_builder.Initialize(ba, "login");
						_builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, _message)));
						_builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
						_builder.CanceledOnTouchOutside(false);
						_builder.Cancelable(false);
						break;

					case 1:
						this.state = 8;
						if (theme._modetheme(ba) == 1) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						break;

					case 3:
						this.state = 8;
						_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
						break;

					case 5:
						this.state = 8;
						_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
						break;

					case 8:
						this.state = 9;
						_builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "close")));
						_builder.NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "profile")));
						_builder.Show();
						// After the Wait For is registered, resume returns with state 13. The next
						// call comes with result holding the dialog and the pressed action.
						Common.WaitFor("login_buttonpressed", ba, this, null);
						this.state = 13;
						return;

					case 13:
						this.state = 9;
						_dialog = (MaterialDialogWrapper) result[0];
						_action = (String) result[1];
						break;

					case 9:
						this.state = 12;
						// Only the negative button, labeled "profile", does anything; "close" just
						// ends the sub.
						if (_action.equals(MaterialDialogBuilderWrapper.ACTION_NEGATIVE)) {
							this.state = 11;
						}
						break;

					case 11:
						this.state = 12;
						parent._bn._gotoposition(4);
						break;

					case 12:
						this.state = -1;
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * State machine for _itemprofile_click. It reads the tapped row's Tag, set by _additemprofile,
	 * and branches: every tag but "exit" opens one screen over _panelactivity and ends.
	 * "send-post" first checks for a complete profile. "exit" shows a confirm dialog and waits for
	 * it.
	 */
	public static class ResumableSub_ItemProfile_Click extends BA.ResumableSub {
		ConcreteViewWrapper _item = null;
		String _tag = "";
		profile _actprofile = null;
		markedpost _actmarkedpost = null;
		sendpost _actsendpost = null;
		myposts _actmyposts = null;
		settings _actmysetting = null;
		downloads _actdownloads = null;
		MaterialDialogBuilderWrapper _builder = null;
		MaterialDialogWrapper _dialog = null;
		String _action = "";
		home parent;

		public ResumableSub_ItemProfile_Click(home parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_item = new ConcreteViewWrapper();
						_item = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(ba));
						_tag = BA.ObjectToString(_item.getTag());
						break;

					case 1:
						// 34 is the end state, so an unknown tag does nothing.
						this.state = 34;
						if (_tag.equals("profile")) {
							this.state = 3;
						} else if (_tag.equals("mark")) {
							this.state = 5;
						} else if (_tag.equals("send-post")) {
							this.state = 7;
						} else if (_tag.equals("my-post")) {
							this.state = 15;
						} else if (_tag.equals("my-setting")) {
							this.state = 17;
						} else if (_tag.equals("downloads")) {
							this.state = 19;
						} else if (_tag.equals("exit")) {
							this.state = 21;
						}
						break;

					case 3:
						this.state = 34;
						_actprofile = new profile();
						_actprofile._initialize(ba, parent._panelactivity);
						_actprofile._showvisible();
						break;

					case 5:
						this.state = 34;
						_actmarkedpost = new markedpost();
						_actmarkedpost._initialize(ba, parent._panelactivity);
						_actmarkedpost._showvisible();
						break;

					case 7:
						this.state = 8;
						break;

					case 8:
						// Sending a post needs a complete profile
						this.state = 13;
						if (user._username(ba) != null && user._userfamily(ba) != null
								&& !user._username(ba).equals("") && !user._userfamily(ba).equals("")
								&& !user._username(ba).equals("null") && !user._userfamily(ba).equals("null")) {
							this.state = 12;
						} else {
							this.state = 10;
						}
						break;

					case 10:
						this.state = 13;
						// Starts the login dialog's own resumable sub; this sub ends without
						// waiting for it.
						parent._showmessagelogin("null-profile");
						break;

					case 12:
						this.state = 13;
						_actsendpost = new sendpost();
						_actsendpost._initialize(ba, parent._panelactivity);
						_actsendpost._showvisible();
						break;

					case 13:
						this.state = 34;
						break;

					case 15:
						this.state = 34;
						_actmyposts = new myposts();
						_actmyposts._initialize(ba, parent._panelactivity);
						_actmyposts._showvisible();
						break;

					case 17:
						this.state = 34;
						_actmysetting = new settings();
						_actmysetting._initialize(ba, parent._panelactivity);
						_actmysetting._showvisible();
						break;

					case 19:
						this.state = 34;
						_actdownloads = new downloads();
						_actdownloads._initialize(ba, parent._panelactivity);
						_actdownloads._showvisible();
						break;

					case 21:
						this.state = 22;
						_builder = new MaterialDialogBuilderWrapper();
						_builder.Initialize(ba, "DialogExit");
						_builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, "q-exit-user")));
						_builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
						_builder.CanceledOnTouchOutside(false);
						_builder.Cancelable(false);
						break;

					case 22:
						this.state = 29;
						if (theme._modetheme(ba) == 1) {
							this.state = 24;
						} else {
							this.state = 26;
						}
						break;

					case 24:
						this.state = 29;
						_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
						break;

					case 26:
						this.state = 29;
						_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
						break;

					case 29:
						this.state = 30;
						_builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "exit")))
								.NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
						_builder.Show();
						// Returns until a button is pressed; the next resume enters state 35 with
						// the dialog and the action.
						Common.WaitFor("dialogexit_buttonpressed", ba, this, null);
						this.state = 35;
						return;

					case 35:
						this.state = 30;
						_dialog = (MaterialDialogWrapper) result[0];
						_action = (String) result[1];
						break;

					case 30:
						this.state = 33;
						// Only the positive "exit" button logs out; "cancel" ends the sub.
						if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
							this.state = 32;
						}
						break;

					case 32:
						this.state = 33;
						// Logging out rebuilds the profile page into the login form, asks main to
						// reset its drawer, and stops the tracker service.
						user._userlogout(ba);
						parent._initializepageprofile();
						Common.CallSubNew(ba, main.getObject(), "ReserDrawer");
						Common.StopService(ba, tracker.getObject());
						break;

					case 33:
						this.state = 34;
						break;

					case 34:
						this.state = -1;
						break;

					default:
						break;
				}
			}
		}
	}
}
