/*
 * Shows a full-screen panel listing the user's marked posts, fetched from the server a page at a
 * time. _initialize builds the hidden panel, the toolbar and the recycler, then asks for the first
 * rows. Each JSON array that comes back through the "Retrofit" event is appended to _list, which
 * the recycler reads for both its count and its rows. Binding the last row sends the next request,
 * and _loading stops that bind from asking again while a request is open. _showvisible reveals the
 * panel once it is built, and a tapped card hands its post map to a viewer page.
 */
package com.nortavan.safiran;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.aghajari.rv.Amir_RecyclerView;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.reflect.Method;
import java.util.HashMap;

import rotateloadingwrapper.rotateLoadingWrapper;

/**
 * Page that lists the posts the user has marked. More pages load as the last row is shown, and a
 * tap opens the post in the viewer for its type.
 */
public class markedpost extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance. The first innerInitialize fills it from this class's methods, and
     * each later BA reuses it, so that lookup runs only once.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Parent panel supplied by the caller; the page panel is added over it at full screen.
     */
    public PanelWrapper _act = null;
    /**
     * Root view of this page. Its tag holds this instance, and any viewer opened from a card is
     * given it as its parent.
     */
    public PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public PanelWrapper _toolbar = null;
    public LabelWrapper _back = null;
    public rotateLoadingWrapper _progress = null;
    public Amir_RecyclerView _recycler = null;
    /**
     * Rows received so far, in server order, each a post map. Its size is both the recycler's item
     * count and the offset sent as limit.
     */
    public List _list = null;
    public Amir_Glide _glide = null;
    public Retrofit _retrofit = null;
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
     * True from the moment a request is sent until _retrofit_onnext or _retrofit_onerror runs.
     */
    private boolean _loading = false;

    /**
     * The BA is created only once per instance, so a second _initialize keeps the first event
     * target. _class_globals then runs, by reflection in shell mode and otherwise as an event, and
     * replaces every view field with a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.markedpost");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", markedpost.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _back_click() throws Exception {
        // Disabling the label first stops repeated taps from closing the page more than once.
        _back.setEnabled(false);
        _closevisible();
        return "";
    }

    public String _class_globals() throws Exception {
        // Fresh, uninitialized wrappers; each one is Initialized in _initialize before any use.
        _act = new PanelWrapper();
        _panelactivity = new PanelWrapper();
        _pagename = "MarkedPost";
        _toolbar = new PanelWrapper();
        _back = new LabelWrapper();
        _progress = new rotateLoadingWrapper();
        _recycler = new Amir_RecyclerView();
        _list = new List();
        _glide = new Amir_Glide();
        _retrofit = new Retrofit();
        return "";
    }

    public String _closevisible() throws Exception {
        manageactivitys._closeactivityvisible(ba, _panelactivity);
        return "";
    }

    /**
     * The toolbar holds back, a spinner and the title. The list fills the panel below it.
     */
    public String _initialize(BA _ba, PanelWrapper _act1) throws Exception {
        innerInitialize(_ba);
        _act = _act1;
        // The "PanelActivity" event prefix sends taps on the page background to
        // _panelactivity_click, which does nothing with them.
        _panelactivity.Initialize(ba, "PanelActivity");
        _act.AddView(_panelactivity.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _panelactivity.setColor(theme._backgroundcolor(ba));
        _panelactivity.setTag(this);
        // Stays hidden until _showvisible opens it.
        _panelactivity.setVisible(false);
        _panelactivity.setElevation(Common.DipToCurrent(5));
        _glide.Initializer(ba).Default();
        _list.Initialize();
        _toolbar.Initialize(ba, "");
        // The toolbar is placed one dip outside the panel and made two dips wider, so its left,
        // top and right edges sit just past the screen.
        _panelactivity.AddView(_toolbar.getObject(), -Common.DipToCurrent(1), -Common.DipToCurrent(1),
                Common.PerXToCurrent(100.0F, ba) + Common.DipToCurrent(2), Common.DipToCurrent(55));
        mysubs._setcolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _toolbar.getObject()), theme._toolbarcolor(ba), 0, Common.DipToCurrent(1),
                theme._toolbarcolor(ba), 0.0F);
        _toolbar.setElevation(Common.DipToCurrent(3));
        LabelWrapper _title = new LabelWrapper();
        _title.Initialize(ba, "");
        // The title starts two toolbar heights in, past the back label in the first square and the
        // spinner in the second. With a 55dip toolbar it starts at 110dip and is the width minus
        // 125dip wide.
        _toolbar.AddView(_title.getObject(), _toolbar.getHeight() * 2, 0,
                _toolbar.getWidth() - _toolbar.getHeight() * 2 - Common.DipToCurrent(15), _toolbar.getHeight());
        mysubs._setoptionlabel(ba, _title, theme._getfontmain(ba), 16, theme._secendcolor(ba), 21);
        _title.setText(BA.ObjectToCharSequence(theme._getstring(ba, "marked")));
        _back.Initialize(ba, "Back");
        _toolbar.AddView(_back.getObject(), 0, 0, _toolbar.getHeight(), _toolbar.getHeight());
        mysubs._setoptionlabel(ba, _back,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.getMATERIALICONS()), 0, -1, 17);
        // The back label shows a single glyph from the Material icons font.
        mysubs._setlabeltextsize(ba, _back, BA.ObjectToString(Common.Chr(58820)), 0.45F);
        _progress.Initialize(ba, "");
        // The spinner fills the second toolbar square, inset 5dip on each side. At 55dip it sits
        // at x=55dip and is 45dip square.
        _toolbar.AddView(_progress.getObject(), _toolbar.getHeight(), Common.DipToCurrent(5),
                _toolbar.getHeight() - Common.DipToCurrent(10), _toolbar.getHeight() - Common.DipToCurrent(10));
        _progress.setCircleWidth(3);
        _progress.setShadowColor(0);
        _progress.setCircleColor(theme._secendcolor(ba));
        _progress.setShadowPosition(0);
        _progress.setFadeInTime(300L);
        _progress.setFadeOutTime(300L);
        // The "Recycler" event prefix ties the adapter callbacks below to this class.
        _recycler.Initializer(ba, "Recycler").ListView().Vertical().Build();
        // The list starts one dip above the toolbar's bottom and is one dip taller, so it overlaps
        // the toolbar edge and no gap shows.
        _panelactivity.AddView(_recycler.getObject(), 0, _toolbar.getHeight() - Common.DipToCurrent(1),
                Common.PerXToCurrent(100.0F, ba), _panelactivity.getHeight() - _toolbar.getHeight() + Common.DipToCurrent(1));
        // 2 is Android's OVER_SCROLL_NEVER, which turns off the overscroll glow.
        _recycler.getScrollSettings().setOverScrollMode(2);
        _recycler.DefaultAdapter();
        // Must be initialized before the request on the next line. The "Retrofit" event name used
        // in _requestlist routes replies to the two handlers through callSub.
        _retrofit.Initialize3(ba);
        // Offset 0 asks for the first page.
        _requestlist(0);
        return "";
    }

    /**
     * The card's tag is the post map. The type picks the viewer as in morepost; an unknown type
     * opens nothing.
     */
    public String _itempost_click() throws Exception {
        // The sender is the card panel whose tag _recycler_onbindviewholder set.
        ConcreteViewWrapper _i = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        Map _post = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _i.getTag());
        // The type is lower-cased, so "Image" also matches. Index 0 to 4 follows the order of the
        // names, and an unknown type gives -1, which matches no case.
        switch (BA.switchObjectToInt(BA.ObjectToString(_post.Get("type")).toLowerCase(), "image", "video", "sound",
                "text", "pdf")) {
            case 0: {
                String _des = BA.ObjectToString(_post.Get("des"));
                // A description that is neither empty nor the text "null" opens showpostimage2;
                // otherwise showpostimage opens.
                if (_des.length() > 0 && !_des.equals("null")) {
                    showpostimage2 _n2 = new showpostimage2();
                    // Every viewer is given this page's panel as its parent, with the same two
                    // false flags whatever the type.
                    _n2._initialize(ba, _panelactivity, _post, false, false);
                    _n2._showvisible();
                } else {
                    showpostimage _n = new showpostimage();
                    _n._initialize(ba, _panelactivity, _post, false, false);
                    _n._showvisible();
                }
                break;
            }
            case 1: {
                showpostvideo _v = new showpostvideo();
                _v._initialize(ba, _panelactivity, _post, false, false);
                _v._showvisible();
                break;
            }
            case 2: {
                showpostsound _s2 = new showpostsound();
                _s2._initialize(ba, _panelactivity, _post, false, false);
                _s2._showvisible();
                break;
            }
            case 3: {
                showposttext _s = new showposttext();
                _s._initialize(ba, _panelactivity, _post, false, false);
                _s._showvisible();
                break;
            }
            case 4: {
                showpostpdf _s3 = new showpostpdf();
                _s3._initialize(ba, _panelactivity, _post, false, false);
                _s3._showvisible();
                break;
            }
        }
        return "";
    }

    /**
     * Fills a card made by mysubs._setitemlist: icon, title and description. Binding the last row
     * asks for the rows after it.
     */
    public String _recycler_onbindviewholder(PanelWrapper _holder, int _position) throws Exception {
        // Positions map one to one onto _list.
        Map _post = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list.Get(_position));
        // View 0 of the holder is the card built by mysubs._setitemlist. Its children 0, 1 and 2
        // are read as icon, title and description, so that layout order must be kept.
        PanelWrapper _item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _holder.GetView(0).getObject());
        ImageViewWrapper _icon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _item.GetView(0).getObject());
        LabelWrapper _title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _item.GetView(1).getObject());
        LabelWrapper _des = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _item.GetView(2).getObject());
        // This tag is read back in _itempost_click.
        _item.setTag(_post.getObject());
        String _url = BA.ObjectToString(_post.Get("icon"));
        if (_url.startsWith("http")) {
            _glide.Load(_url)
                    .Apply(_glide.getRO()
                    .Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(Common.DipToCurrent(10), 0)))
                    .Into(_icon.getObject());
        } else {
            // Clearing the image keeps a reused holder from showing the picture of an earlier row.
            _icon.getObject().setImageDrawable(null);
        }
        _title.setText(BA.ObjectToCharSequence(_post.Get("title")));
        // Line breaks become spaces. A missing value converts to the text "null", which the next
        // check blanks.
        _des.setText(BA.ObjectToCharSequence(BA.ObjectToString(_post.Get("des")).replace(Common.CRLF, " ")));
        if (_des.getText().equals("null")) {
            _des.setText(BA.ObjectToCharSequence(""));
        }
        // Example: with 20 rows held, binding position 19 sends limit 20. If a reply adds no rows,
        // a later bind of that same last row asks again.
        if (_position == _list.getSize() - 1 && !_loading) {
            _requestlist(_list.getSize());
        }
        return "";
    }

    public int _recycler_getitemcount() throws Exception {
        // The recycler's size always follows _list, so _list must change only together with a
        // NotifyDataSetChanged.
        return _list.getSize();
    }

    public String _recycler_oncreateviewholder(PanelWrapper _holder, int _viewtype) throws Exception {
        // Each holder gets the standard post card, with "ItemPost" as the click event of its card.
        mysubs._setitemlist(ba, _holder, "ItemPost");
        return "";
    }

    /**
     * "limit" is the number of rows already held; the server answers the rows after them, and a
     * text body at the end.
     */
    public String _requestlist(int _limit) throws Exception {
        // Set before sending, so a bind that runs before the reply arrives does not send a
        // duplicate.
        _loading = true;
        _progress.start();
        // The form fields are the API pass, the row offset, the stored credentials and the current
        // language. The reply arrives later as a Retrofit event.
        _retrofit.Post("Retrofit", api._baseurl + api._getpostmarked_php,
                (java.util.Map) Common.createMap(new Object[]{"pass", "YOUR_API_PASS", "limit", _limit,
                "Contact", user._usercontact(ba), "Password", user._userpassword(ba), "locale",
                theme._getlanguage(ba)}).getObject());
        return "";
    }

    public String _retrofit_onerror(String _errormessage, int _statuscode) throws Exception {
        // Clearing the flag lets the next bind of the last row try again; _list is left as it was.
        _loading = false;
        _progress.stop();
        Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-internet"))
                .getObject()), false);
        return "";
    }

    public String _retrofit_onnext(Amir_ResponseBody _data) throws Exception {
        _loading = false;
        _progress.stop();
        String _response = _data.getString();
        // Only a body starting with "[" is parsed. Any other text, such as the text answer past
        // the end, adds nothing.
        if (_response.startsWith("[")) {
            JSONParser _jsp = new JSONParser();
            _jsp.Initialize(_response);
            // Appending at the end keeps the positions of earlier rows unchanged.
            _list.AddAllAt(_list.getSize(), _jsp.NextArray());
            _recycler.getAdapter2().NotifyDataSetChanged();
        }
        return "";
    }

    public String _showvisible() throws Exception {
        // manageactivitys shows the panel, then the empty _opened hook runs.
        manageactivitys._openactivityvisible(ba, _panelactivity);
        _opened();
        return "";
    }

    public String _closed() throws Exception {
        return "";
    }

    public String _opened() throws Exception {
        return "";
    }

    /**
     * Taps on the page background stop here and change nothing.
     */
    public String _panelactivity_click() throws Exception {
        return "";
    }

    public String _resume() throws Exception {
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored first, so Common.Sender works inside the handlers.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "RETROFIT_ONERROR")) {
            // The status code arrives boxed as any Number, so it is unboxed through intValue.
            return _retrofit_onerror((String) args[0], ((Number) args[1]).intValue());
        }
        if (BA.fastSubCompare(sub, "RETROFIT_ONNEXT")) {
            return _retrofit_onnext((Amir_ResponseBody) args[0]);
        }
        // Any other sub name is reported as not handled by this delegator.
        return BA.SubDelegator.SubNotFound;
    }
}
