/*
 * Shows one video post as a full-screen page panel stacked over a parent panel. `_initialize`
 * builds a scrolling layout that holds an ExoPlayer card, an optional writer header, an optional
 * like/mark/share/download footer, the title, the description, a horizontal hashtag list and
 * report controls; `_showvisible` then reveals it through manageactivitys. User actions post to
 * the server through the shared `_retrofit` instance. Replies come back in subs named after each
 * request's event prefix, and they flip the like and mark state, which is kept both in the panel
 * tags and in the post map `_m`. Downloading starts up to two Retrofit downloads whose progress
 * events drive `_changeprogress`; when the combined value reaches the dialog maximum, the dialog
 * closes and `_addpost` records the local files in db. The player is paused by `_pause` and
 * released by `_closed`.
 */
package com.nortavan.safiran;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Amir_RetrofitRequest;
import aghajari.retrofit.Retrofit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.aghajari.rv.Amir_RVBasicAdapter;
import com.aghajari.rv.Amir_RecyclerView;
import com.aghajari.rv.ViewHolderData;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can ask this object to run a sub by name; `callSub`
 * answers only PAUSE itself and reports every other name as not found.
 */
public class showpostvideo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so every instance shares one name-to-method table; the first instance to initialize
     * fills it, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _act = null;
    public PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public PanelWrapper _toolbar = null;
    public LabelWrapper _back = null;
    public PanelWrapper _pnllike = null;
    public PanelWrapper _pnlshare = null;
    public PanelWrapper _pnlmark = null;
    public PanelWrapper _pnldownload = null;
    public Amir_Glide _glide = null;
    public XmlLayoutBuilder _xml = null;
    public ScrollViewWrapper _scrollview = null;
    public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
    public SimpleExoPlayerWrapper _player1 = null;
    public LabelWrapper _fullscreen = null;
    /**
     * The post being shown. Keys read here include id, icon, media_link, title, des, tags,
     * name_writer, avatar, user_id_post, like_count, liked and marked; `_liked`, `_unliked`,
     * `_marked` and `_unmarked` write back into it.
     */
    public Map _m = null;
    public MaterialDialogBuilderWrapper _builder = null;
    /**
     * Replaced by the dialog that `_confirmdownload_buttonpressed` shows; `_changeprogress`
     * updates and finally dismisses whichever dialog is current.
     */
    public MaterialDialogWrapper _progressdialog = null;
    public Retrofit _retrofit = null;
    /**
     * Both request fields start as blank objects from `_class_globals` and are replaced only when
     * the matching link starts with http; `_dialogdownload_buttonpressed` unsubscribes both.
     */
    public Amir_RetrofitRequest _request1 = null;
    public Amir_RetrofitRequest _request2 = null;
    /**
     * Remote sources for the thumbnail and the video. Downloads and progress averaging only count
     * a link when it starts with "http".
     */
    public String _linkicon = "";
    public String _linkmedia = "";
    /**
     * Local full paths (folder plus file name) filled by the download success subs; they stay
     * empty for a link that was not downloaded.
     */
    public String _stricon = "";
    public String _strmedia = "";
    /**
     * Last percentage reported by the icon and media downloads; `_changeprogress` combines them
     * into the dialog value.
     */
    public int _progress1 = 0;
    public int _progress2 = 0;
    /**
     * Result of splitting the tags text on '#'; index 0 is skipped by the tag list, so list
     * position p shows element p + 1.
     */
    public String[] _hashtag = null;
    public Amir_RecyclerView _rvtags = null;
    public LabelWrapper _lbllike = null;
    public String _videoname = "";
    /**
     * Writer id from user_id_post, or 0 when the map lacks it; used to open the writer's posts and
     * sent with reports.
     */
    public int _user_id = 0;
    /**
     * Byte sizes reported on download success, passed to db together with the local paths.
     */
    public long _iconfilesize = 0L;
    public long _mediafilesize = 0L;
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
     * Creates the BA object only on the first call for this instance, and loads the static sub
     * table only on the first call in the class. It then runs `_class_globals`, directly by
     * reflection in shell mode or as an event otherwise, so every field is reset to a fresh
     * default before `_initialize` continues.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.showpostvideo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", showpostvideo.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Records the finished download in db with both local paths and sizes. A part that was never
     * downloaded is stored as an empty path with size 0, because its fields keep their
     * `_class_globals` values.
     */
    public String _addpost() throws Exception {
        db._adddownload(ba, _m, "video", _stricon, _strmedia, _iconfilesize, _mediafilesize);
        return "";
    }

    /**
     * Adds `_v` to `_p` with FrameLayout.LayoutParams of the given size, using `_l` and `_t` as
     * left and top margins. Plain constants such as -2 (WRAP_CONTENT) pass through as the width,
     * which the tag items rely on.
     */
    public String _addview(PanelWrapper _p, ConcreteViewWrapper _v, int _l, int _t, int _w, int _h) throws Exception {
        JavaObject _jo = new JavaObject();
        _jo.InitializeNewInstance("android.widget.FrameLayout.LayoutParams", new Object[]{_w, _h});
        _jo.SetField("leftMargin", _l);
        _jo.SetField("topMargin", _t);
        JavaObject _jo1 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _p.getObject());
        _jo1.RunMethod("addView", new Object[]{_v.getObject(), _jo.getObject()});
        return "";
    }

    public String _back_click() throws Exception {
        // Disabling first stops a second tap from starting another close while the hide is under
        // way.
        _back.setEnabled(false);
        _closevisible();
        return "";
    }

    /**
     * Starts a fresh resumable run on every progress event. Several runs can therefore be alive at
     * once, for example while one waits in its one-second sleep.
     */
    public void _changeprogress() throws Exception {
        new ResumableSub_changeProgress(this).resume(ba, null);
    }

    /**
     * State machine built from a resumable sub: each case sets the next state and continues, and a
     * return leaves the loop until the runtime calls resume again.
     */
    public static class ResumableSub_changeProgress extends BA.ResumableSub {
        public ResumableSub_changeProgress(showpostvideo parent) {
            this.parent = parent;
        }

        showpostvideo parent;
        /**
         * Combined progress for this run, rebuilt from zero on each call from the two latest
         * percentages.
         */
        int _value = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _value = 0;
                        continue;

                    case 1:
                        this.state = 4;
                        // Icon progress counts only when the icon was actually downloaded, that
                        // is, when its link starts with http.
                        if (parent._linkicon.startsWith("http")) {
                            this.state = 3;
                        }
                        continue;

                    case 3:
                        this.state = 4;
                        _value = _value + parent._progress1;
                        continue;

                    case 4:
                        this.state = 7;
                        // Same rule for the video link: progress2 is added only when the media
                        // came from an http link.
                        if (parent._linkmedia.startsWith("http")) {
                            this.state = 6;
                        }
                        continue;

                    case 6:
                        this.state = 7;
                        _value = _value + parent._progress2;
                        continue;

                    case 7:
                        this.state = 10;
                        // Both downloads running: average their progress
                        if (parent._linkmedia.startsWith("http") && parent._linkicon.startsWith("http")) {
                            this.state = 9;
                        }
                        continue;

                    // Worked example: icon at 80 and media at 40 gives 120, and 120 / 2.0
                    // truncates to 60. With one download only, the value is that download's
                    // percentage unchanged.
                    case 9:
                        this.state = 10;
                        _value = (int) (_value / 2.0);
                        continue;

                    case 10:
                        this.state = 11;
                        // The value is bumped by one and then set to the computed absolute value,
                        // so the bar shows the computed value.
                        parent._progressdialog.IncrementProgress(1);
                        parent._progressdialog.setCurrentProgress(_value);
                        continue;

                    case 11:
                        this.state = 14;
                        // Completion needs an exact match with the maximum of 100 set by Progress2
                        // in the confirm handler; for example 100 and 100 average to exactly 100.
                        if (_value == parent._progressdialog.getMaxProgress()) {
                            this.state = 13;
                        }
                        continue;

                    case 13:
                        this.state = 14;
                        // Sleep hands control back and resumes this same object at state 15 after
                        // 1000 ms, so the full bar stays visible for a second before the dialog
                        // closes.
                        Common.Sleep(ba, this, 1000);
                        this.state = 15;
                        return;
                    case 15:
                        this.state = 14;
                        // The dialog is dismissed before the record is written; `_addpost` uses
                        // whatever paths the success subs have stored by this time.
                        parent._progressdialog.Dismiss();
                        parent._addpost();
                        continue;

                    case 14:
                        this.state = -1;
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Default value of every global, run from `innerInitialize`. The page name is fixed text, and
     * the wrappers are new, uninitialized objects until `_initialize` sets them up.
     */
    public String _class_globals() throws Exception {
        _act = new PanelWrapper();
        _panelactivity = new PanelWrapper();
        _pagename = "ShowPostVideo";
        _toolbar = new PanelWrapper();
        _back = new LabelWrapper();
        _pnllike = new PanelWrapper();
        _pnlshare = new PanelWrapper();
        _pnlmark = new PanelWrapper();
        _pnldownload = new PanelWrapper();
        _glide = new Amir_Glide();
        _xml = new XmlLayoutBuilder();
        _scrollview = new ScrollViewWrapper();
        _simpleexoplayerview1 = new SimpleExoPlayerViewWrapper();
        _player1 = new SimpleExoPlayerWrapper();
        _fullscreen = new LabelWrapper();
        _m = new Map();
        _builder = new MaterialDialogBuilderWrapper();
        _progressdialog = new MaterialDialogWrapper();
        _retrofit = new Retrofit();
        _request1 = new Amir_RetrofitRequest();
        _request2 = new Amir_RetrofitRequest();
        _linkicon = "";
        _linkmedia = "";
        _stricon = "";
        _strmedia = "";
        _progress1 = 0;
        _progress2 = 0;
        _hashtag = new String[0];
        _rvtags = new Amir_RecyclerView();
        _lbllike = new LabelWrapper();
        _videoname = "";
        _user_id = 0;
        _iconfilesize = 0L;
        _mediafilesize = 0L;
        return "";
    }

    /**
     * The player is released when the page closes.
     */
    public String _closed() throws Exception {
        _player1.Release();
        return "";
    }

    /**
     * Hands the page panel to manageactivitys to hide it; `_back_click` is the caller shown here.
     */
    public String _closevisible() throws Exception {
        manageactivitys._closeactivityvisible(ba, _panelactivity);
        return "";
    }

    /**
     * Handles the confirm dialog built in `_download_click` (event prefix ConfirmDownload). Only
     * the positive action starts work: each http link gets its own download with prefix
     * DownloadIcon or DownloadMedia, which routes its events to the matching `_downloadicon_` and
     * `_downloadmedia_` subs.
     */
    public String _confirmdownload_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {
        if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
            if (_linkicon.startsWith("http")) {
                _request1 = _retrofit.Download("DownloadIcon", _linkicon);
            }
            if (_linkmedia.startsWith("http")) {
                _request2 = _retrofit.Download("DownloadMedia", _linkmedia);
            }
            // The progress dialog uses prefix DialogDownload, so its single button, labelled
            // cancel but wired as the positive action, reaches `_dialogdownload_buttonpressed`.
            _builder.Initialize(ba, "DialogDownload");
            _builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
            _builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, "wait-download")));
            _builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_CENTER);
            _builder.Progress2(false, 100, true);
            // Not cancelable, so the dialog closes only through its button or `_changeprogress`.
            _builder.Cancelable(false);
            // Mode 1 selects the light dialog theme; any other mode value gets the dark theme.
            if (theme._modetheme(ba) == 1) {
                _builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
            } else {
                _builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
            }
            _builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
            _progressdialog = _builder.Show();
            // Starts at 0 so the first progress event begins from an empty bar.
            _progressdialog.setCurrentProgress(0);
        }
        return "";
    }

    /**
     * The positive action here is the cancel button of the progress dialog; it stops both download
     * requests.
     */
    public String _dialogdownload_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {
        if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
            _request1.Unsubscribe();
            _request2.Unsubscribe();
        }
        return "";
    }

    /**
     * Asks before downloading, unless the post's icon file name already appears among the recorded
     * downloads. Names are compared by the last '/' segment only; for example a/b/c.jpg and
     * x/c.jpg count as the same file.
     */
    public String _download_click() throws Exception {
        MaterialDialogBuilderWrapper _builder2 = new MaterialDialogBuilderWrapper();
        _builder2.Initialize(ba, "ConfirmDownload");
        _builder2.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
        if (theme._modetheme(ba) == 1) {
            _builder2.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
        } else {
            _builder2.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
        }
        String[] _parts = Regex.Split("/", _linkicon);
        // Taking the last split element gives the whole text when it has no '/' at all.
        String _iconname = _parts[_parts.length - 1];
        Common.LogImpl("070778888", _iconname, -16711681);
        List _listinfo = new List();
        _listinfo.Initialize();
        // Fills the list with one map per recorded download; each map must carry an icon entry for
        // the name comparison below.
        db._getdownloads(ba, _listinfo);
        int _size = _listinfo.getSize();
        for (int _i = 0; _i < _size; _i++) {
            Map _m2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listinfo.Get(_i));
            String[] _l = Regex.Split("/", BA.ObjectToString(_m2.Get("icon")));
            Common.LogImpl("070778895", _l[_l.length - 1], 0);
            // Already downloaded: only offer to close the dialog
            if (_iconname.equals(_l[_l.length - 1])) {
                // Only a negative button is set on this branch, so no download can start from this
                // dialog; the early return skips the question below.
                _builder2.Content(BA.ObjectToCharSequence(theme._getstring(ba, "downloaded")));
                _builder2.NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "yes")));
                _builder2.Show();
                return "";
            }
        }
        // No match was found, so the dialog offers download (positive, handled by
        // `_confirmdownload_buttonpressed`) and cancel.
        _builder2.Content(BA.ObjectToCharSequence(theme._getstring(ba, "q-download")));
        _builder2.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "download")))
                .NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
        _builder2.Show();
        return "";
    }

    /**
     * Progress event of the DownloadIcon request; it stores the percentage and recomputes the
     * combined value.
     */
    public String _downloadicon_onprogress(String _url, int _progress, long _byteread, long _bytetotal) throws Exception {
        _progress1 = _progress;
        _changeprogress();
        return "";
    }

    /**
     * Success event of the icon download; path and file name are joined without a separator, so
     * the path is expected to end with one.
     */
    public String _downloadicon_onsucess(String _url, String _path, String _filename, long _filesize) throws Exception {
        _iconfilesize = _filesize;
        _stricon = _path + _filename;
        Common.LogImpl("070975491", _path + _filename, 0);
        return "";
    }

    /**
     * Progress event of the DownloadMedia request, mirroring the icon handler for the second slot.
     */
    public String _downloadmedia_onprogress(String _url, int _progress, long _byteread, long _bytetotal) throws Exception {
        _progress2 = _progress;
        _changeprogress();
        return "";
    }

    /**
     * The media file is renamed to video<id>.mp4, for example "video42.mp4" for id 42.
     * _share_click looks for that same name.
     */
    public String _downloadmedia_onsucess(String _url, String _path, String _filename, long _filesize) throws Exception {
        // The size is stored before the rename, so it is the size reported for the downloaded
        // file.
        _mediafilesize = _filesize;
        _videoname = "video" + BA.ObjectToString(_m.Get("id")) + ".mp4";
        mysubs._renameto(ba, _path, _filename, _path, _videoname);
        _strmedia = _path + _videoname;
        return "";
    }

    /**
     * Builds the whole screen inside a new panel over _p. The panel starts hidden and is revealed
     * by _showvisible. _filedevice means the icon and media links are local paths.
     * The like, mark, share and download footer is built only when _filedevice and _hidefooter are
     * both false. Positions below depend on views already added, so the order of steps matters.
     */
    public String _initialize(BA _ba, PanelWrapper _p, Map _map, boolean _filedevice, boolean _hidefooter) throws Exception {
        // Must run first: it resets all globals, so anything assigned before this call would be
        // overwritten.
        innerInitialize(_ba);
        _act = _p;
        _m = _map;
        // Event prefix PanelActivity sends panel clicks to the empty `_panelactivity_click`.
        _panelactivity.Initialize(ba, "PanelActivity");
        // The page covers the whole parent area, 100% of width and height.
        _act.AddView(_panelactivity.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _panelactivity.setColor(theme._backgroundcolor(ba));
        // The tag holds this page object, so code that receives only the panel can reach the page
        // and its subs.
        _panelactivity.setTag(this);
        // Hidden until `_showvisible` opens it through manageactivitys.
        _panelactivity.setVisible(false);
        _panelactivity.setElevation(Common.DipToCurrent(5));
        _glide.Initializer(ba).Default();
        // The inner content panel starts at screen height; the steps below resize it to fit the
        // content they add.
        _scrollview.Initialize(ba, Common.PerYToCurrent(100.0F, ba));
        _panelactivity.AddView(_scrollview.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        mysubs._disablescrollbar(ba, _scrollview);
        _toolbar.Initialize(ba, "");
        // The toolbar overhangs each side by 1 dip, so it is 2 dip wider than the screen and 57
        // dip tall.
        _panelactivity.AddView(_toolbar.getObject(), -Common.DipToCurrent(1), -Common.DipToCurrent(1),
                Common.PerXToCurrent(100.0F, ba) + Common.DipToCurrent(2), Common.DipToCurrent(57));
        _toolbar.setColor(theme._toolbarcolor(ba));
        _back.Initialize(ba, "Back");
        // The back label is a square as tall as the toolbar at its left edge; its click goes to
        // `_back_click` through prefix Back.
        _toolbar.AddView(_back.getObject(), 0, 0, _toolbar.getHeight(), _toolbar.getHeight());
        mysubs._setoptionlabel(ba, _back,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.getMATERIALICONS()), 0, -1, 17);
        mysubs._setlabeltextsize(ba, _back, BA.ObjectToString(Common.Chr(58820)), 0.45F);
        // The writer header (avatar, initial and name) is built only when main's flag is set; the
        // writer id is also read only in this branch.
        if (main._shownamewriter) {
            Common.LogImpl("068878369", "avatar : " + BA.ObjectToString(_m.ContainsKey("avatar")), 0);
            ImageViewWrapper _name_writer = new ImageViewWrapper();
            _name_writer.Initialize(ba, "name_writer");
            // Avatar side is 70% of toolbar height. For example, a 57 px toolbar gives 39.9, drawn
            // as 39 px at top offset (57 - 39.9) / 2 = 8.55, truncated to 8.
            float _dsize = (float) (_toolbar.getHeight() * 0.7);
            int _dsizeint = (int) _dsize;
            // The avatar sits in the right-hand square of the toolbar, a square as wide as the
            // toolbar is tall.
            _toolbar.AddView(_name_writer.getObject(), _toolbar.getWidth() - _toolbar.getHeight(),
                    (int) ((_toolbar.getHeight() - _dsize) / 2.0), _dsizeint, _dsizeint);
            if (_m.ContainsKey("avatar")) {
                // Loads the avatar as a circle and shows a circle-cropped thumbnail drawable until
                // it arrives.
                _glide.Load(_m.Get("avatar")).Apply(_glide.getRO().CircleCrop())
                        .ThumbnailRequest(_glide.Load(chatutils._thumbdrawable(ba).getObject())
                        .Apply(_glide.getRO().CircleCrop())).Into(_name_writer.getObject());
            } else {
                // No avatar: colored circle with the writer's initial
                mysubs._setcolordrawable(ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _name_writer.getObject()), theme._coloravatar[Common.Rnd(0, 5)],
                        Common.DipToCurrent(100), 0, 0, 0.0F);
                LabelWrapper _initial = new LabelWrapper();
                _initial.Initialize(ba, "name_writer");
                _toolbar.AddView(_initial.getObject(), _name_writer.getLeft(), _name_writer.getTop(),
                        _name_writer.getWidth(), _name_writer.getHeight());
                mysubs._setoptionlabel(ba, _initial, theme._getfontmain(ba), 17, theme._backgroundtextcolor(ba), 17);
                // Shows the first character of the writer name with its fixed prefix removed; this
                // needs name_writer to be present and non-empty after that removal.
                _initial.setText(BA.ObjectToCharSequence(Character.valueOf(BA.ObjectToString(_m.Get("name_writer"))
                        .replace("فرستنده : ", "").charAt(0))));
            }
            if (_m.ContainsKey("name_writer")) {
                LabelWrapper _name_label = new LabelWrapper();
                _name_label.Initialize(ba, "name_writer");
                mysubs._setoptionlabel(ba, _name_label, theme._getfontmain(ba), 14, theme._backgroundtextcolor(ba), 21);
                _name_label.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("name_writer"))
                        .replace("فرستنده : ", "")));
                // The name label fills the space from the right edge of the back button to 10 dip
                // before the avatar square, at the same height and top as the avatar.
                _toolbar.AddView(_name_label.getObject(), _back.getLeft() + _back.getWidth(),
                        (int) ((_toolbar.getHeight() - _dsize) / 2.0),
                        _toolbar.getWidth()
                        - (_back.getLeft() + _back.getWidth() + _toolbar.getHeight() + Common.DipToCurrent(10)),
                        _dsizeint);
            }
            if (_m.ContainsKey("user_id_post")) {
                // Kept for `_name_writer_click`; any view with prefix name_writer opens that
                // writer's post list.
                _user_id = (int) BA.ObjectToNumber(_m.Get("user_id_post"));
            }
            if (_m.ContainsKey("lat")) {
                Common.LogImpl("068878400", "lat:" + BA.ObjectToString(_m.Get("lat")), 0);
                Common.LogImpl("068878401", "lng:" + BA.ObjectToString(_m.Get("lng")), 0);
            }
        }
        // Toolbar-colored band, 150 dip tall, at the top of the scroll content behind the upper
        // part of the video card.
        PanelWrapper _s1 = new PanelWrapper();
        _s1.Initialize(ba, "");
        _scrollview.getPanel()
                .AddView(_s1.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.DipToCurrent(150));
        _s1.setColor(theme._toolbarcolor(ba));
        PanelWrapper _s2 = new PanelWrapper();
        _s2.Initialize(ba, "");
        // Video card: 15 dip inset on each side, 10 dip below the toolbar and 220 dip tall, with a
        // black background behind the player.
        _scrollview.getPanel()
                .AddView(_s2.getObject(), Common.DipToCurrent(15), _toolbar.getHeight() + Common.DipToCurrent(10),
                Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(30), Common.DipToCurrent(220));
        _s2.setColor(Common.Colors.Black);
        // A missing icon or media_link gives text that does not start with http, so the download
        // and progress code ignores that part.
        _linkicon = BA.ObjectToString(_m.Get("icon"));
        _linkmedia = BA.ObjectToString(_map.Get("media_link"));
        _simpleexoplayerview1.Initialize(ba, "");
        _s2.AddView(_simpleexoplayerview1.getObject(), 0, 0, _s2.getWidth(), _s2.getHeight());
        // Event prefix player; `_pause`, `_closed` and the full-screen button all act on this one
        // instance.
        _player1.Initialize(ba, "player");
        // A downloaded post has a full local path; anything else is streamed from its URL.
        if (_filedevice) {
            _player1.Prepare(_player1.CreateFileSource("", _linkmedia));
        } else {
            _player1.Prepare(_player1.CreateUriSource(_linkmedia));
        }
        _simpleexoplayerview1.setPlayer(_player1);
        _simpleexoplayerview1.setColor(Common.Colors.Black);
        // FIT keeps the whole frame visible inside the 220 dip card, with letterboxing.
        _simpleexoplayerview1.setResizeMode("FIT");
        // Playback starts as soon as the page is built, before it is revealed.
        _player1.Play();
        _fullscreen.Initialize(ba, "FullScreen");
        // Full-screen button: 40 dip square in the card's top-right corner, 5 dip from the top and
        // right edges; its clicks go to `_fullscreen_click`.
        _s2.AddView(_fullscreen.getObject(), _s2.getWidth() - Common.DipToCurrent(45), Common.DipToCurrent(5),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        mysubs._setoptionlabel(ba, _fullscreen,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.getMATERIALICONS()), 15, Common.Colors.White, 17);
        mysubs._setlabeltextsize(ba, _fullscreen, BA.ObjectToString(Common.Chr(0xe5d0)), 0.7F);
        // Running top position for the title: 10 dip below the video card unless the footer moves
        // it further down.
        int _yy = _s2.getTop() + _s2.getHeight() + Common.DipToCurrent(10);
        if (!_filedevice && !_hidefooter) {
            PanelWrapper _s3 = new PanelWrapper();
            _s3.Initialize(ba, "Tools1");
            // Pill of 114 dip, exactly three 38 dip square buttons in a row (like, mark, share),
            // 10 dip under the card.
            _scrollview.getPanel()
                    .AddView(_s3.getObject(), Common.DipToCurrent(15),
                    _s2.getTop() + _s2.getHeight() + Common.DipToCurrent(10), Common.DipToCurrent(114),
                    Common.DipToCurrent(38));
            mysubs._setcolordrawable(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _s3.getObject()), theme._backgroundtoolscolor(ba), Common.DipToCurrent(100),
                    Common.DipToCurrent(1), theme._backgroundtoolscolor(ba), Common.DipToCurrent(3));
            _pnllike.Initialize(ba, "Like");
            _s3.AddView(_pnllike.getObject(), 0, 0, _s3.getHeight(), _s3.getHeight());
            mysubs._setstatelistdrawable(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnllike.getObject()),
                    mysubs._getcolordrawable(ba, 0, Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(ba, theme._placeholderitemlistcolor(ba), Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(ba, 0, Common.DipToCurrent(100), 0, 0), 0.0F);
            // Tag 0 or 1 is the like state that `_retrofitlike_onnext` reads to decide which way
            // to toggle.
            _pnllike.setTag(0);
            LabelWrapper _liked = new LabelWrapper();
            _liked.Initialize(ba, "");
            // Icon label centered with a 20% margin on each side; a 38 px button gives left 7 and
            // size 22 after truncation.
            _pnllike.AddView(_liked.getObject(), (int) (_pnllike.getWidth() * 0.2), (int) (_pnllike.getHeight() * 0.2),
                    (int) (_pnllike.getWidth() * 0.6), (int) (_pnllike.getHeight() * 0.6));
            _pnlmark.Initialize(ba, "Mark");
            _s3.AddView(_pnlmark.getObject(), _pnllike.getLeft() + _pnllike.getWidth(), 0, _s3.getHeight(),
                    _s3.getHeight());
            mysubs._setstatelistdrawable(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnlmark.getObject()),
                    mysubs._getcolordrawable(ba, 0, Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(ba, theme._placeholderitemlistcolor(ba), Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(ba, 0, Common.DipToCurrent(100), 0, 0), 0.0F);
            _pnlmark.setTag(0);
            LabelWrapper _marked = new LabelWrapper();
            _marked.Initialize(ba, "");
            _pnlmark.AddView(_marked.getObject(), (int) (_pnlmark.getWidth() * 0.2), (int) (_pnlmark.getHeight() * 0.2),
                    (int) (_pnlmark.getWidth() * 0.6), (int) (_pnlmark.getHeight() * 0.6));
            // Marked is shown only for a logged-in user whose map says "1"; anyone else sees the
            // unmarked icon.
            if (BA.ObjectToString(_m.Get("marked")).equals("1") && user._islogin(ba)) {
                _marked();
            } else {
                _unmarked();
            }
            // Share has no state tag; `_share_click` only checks for a saved file.
            _pnlshare.Initialize(ba, "Share");
            _s3.AddView(_pnlshare.getObject(), _pnlmark.getLeft() + _pnlmark.getWidth(), 0, _s3.getHeight(),
                    _s3.getHeight());
            mysubs._setstatelistdrawable(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnlshare.getObject()),
                    mysubs._getcolordrawable(ba, 0, Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(ba, theme._placeholderitemlistcolor(ba), Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(ba, 0, Common.DipToCurrent(100), 0, 0), 0.0F);
            LabelWrapper _shared = new LabelWrapper();
            _shared.Initialize(ba, "");
            _pnlshare.AddView(_shared.getObject(), (int) (_pnlshare.getWidth() * 0.2),
                    (int) (_pnlshare.getHeight() * 0.2), (int) (_pnlshare.getWidth() * 0.6),
                    (int) (_pnlshare.getHeight() * 0.6));
            _shared.setBackground(_xml.GetDrawable("ic_share"));
            mysubs._changecolordrawable(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _shared.getObject()), theme._backgroundtextcolor(ba));
            PanelWrapper _s4 = new PanelWrapper();
            _s4.Initialize(ba, "Tools2");
            _scrollview.getPanel()
                    .AddView(_s4.getObject(), Common.DipToCurrent(15), _s3.getTop(),
                    Common.DipToCurrent(38), Common.DipToCurrent(38));
            // Moved to the right edge with a 15 dip margin, level with the left pill; it holds the
            // single download button.
            _s4.setLeft(Common.PerXToCurrent(100.0F, ba) - _s4.getWidth() - Common.DipToCurrent(15));
            mysubs._setcolordrawable(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _s4.getObject()), theme._backgroundtoolscolor(ba), Common.DipToCurrent(100),
                    Common.DipToCurrent(1), theme._backgroundtoolscolor(ba), Common.DipToCurrent(3));
            _pnldownload.Initialize(ba, "Download");
            _s4.AddView(_pnldownload.getObject(), 0, 0, _s4.getHeight(), _s4.getHeight());
            mysubs._setstatelistdrawable(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnldownload.getObject()),
                    mysubs._getcolordrawable(ba, 0, Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(ba, theme._placeholderitemlistcolor(ba), Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(ba, 0, Common.DipToCurrent(100), 0, 0), 0.0F);
            _pnldownload.setTag(0);
            LabelWrapper _download = new LabelWrapper();
            _download.Initialize(ba, "");
            _pnldownload.AddView(_download.getObject(), (int) (_pnldownload.getWidth() * 0.2),
                    (int) (_pnldownload.getHeight() * 0.2), (int) (_pnldownload.getWidth() * 0.6),
                    (int) (_pnldownload.getHeight() * 0.6));
            _download.setBackground(_xml.GetDrawable("ic_download"));
            mysubs._changecolordrawable(ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _download.getObject()), theme._backgroundtextcolor(ba));
            // The like count label is added only when the map has like_count. It starts at zero
            // height and is grown to its text by `_setheightlabel`.
            if (_m.ContainsKey("like_count")) {
                _lbllike.Initialize(ba, "");
                _scrollview.getPanel()
                        .AddView(_lbllike.getObject(), _s3.getLeft(),
                        _s3.getTop() + _s3.getHeight() + Common.DipToCurrent(5),
                        Common.PerXToCurrent(100.0F, ba) - _s3.getLeft() * 2, 0);
                mysubs._setoptionlabel(ba, _lbllike, theme._getfontmain(ba), 14, theme._backgroundtextcolor(ba), 3);
                // A present but null count leaves the label text empty, while the label still
                // takes its place in the layout.
                if (_m.Get("like_count") != null) {
                    _lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("like_count")) + " لایک شده"));
                }
                mysubs._setheightlabel(ba, _lbllike);
                // The title goes 10 dip below whichever of the count label or the pill is lower.
                _yy = _lbllike.getTop() + _lbllike.getHeight() + Common.DipToCurrent(10);
            } else {
                _yy = _s3.getTop() + _s3.getHeight() + Common.DipToCurrent(10);
            }
            // Passing false shows the initial state without changing the count that the server
            // sent.
            if (BA.ObjectToString(_m.Get("liked")).equals("1") && user._islogin(ba)) {
                _liked(false);
            } else {
                _unliked(false);
            }
        }
        LabelWrapper _title = new LabelWrapper();
        _title.Initialize(ba, "");
        // Title starts with zero height and is grown to its text, so the description can be placed
        // directly under it.
        _scrollview.getPanel()
                .AddView(_title.getObject(), Common.DipToCurrent(15), _yy,
                Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(30), 0);
        mysubs._setoptionlabel(ba, _title, theme._getfontmainbold(ba), 15, theme._backgroundtextcolor(ba), 53);
        _title.setText(BA.ObjectToCharSequence(_m.Get("title")));
        mysubs._setheightlabel(ba, _title);
        LabelWrapper _des = new LabelWrapper();
        _des.Initialize(ba, "");
        _scrollview.getPanel()
                .AddView(_des.getObject(), Common.DipToCurrent(15),
                _title.getTop() + _title.getHeight() + Common.DipToCurrent(10),
                Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(30), Common.DipToCurrent(100));
        mysubs._setoptionlabel(ba, _des, theme._getfontmain(ba), 15, theme._backgroundtextcolor(ba), 53);
        _des.setText(BA.ObjectToCharSequence(_m.Get("des")));
        // With a writer header, a newline is added to the description.
        if (_m.ContainsKey("name_writer")) {
            _des.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("des")) + "\n"));
        }
        // Posted with CallSubDelayed, so justify runs on main after this method returns. That is
        // after the label height is measured below.
        Common.CallSubDelayed2(ba, main.getObject(), "justify", _des);
        // A missing or null description shows as the text "null", which is blanked here before the
        // label is measured.
        if (_des.getText().trim().equals("null")) {
            _des.setText(BA.ObjectToCharSequence(""));
        }
        mysubs._setheightlabel(ba, _des);
        // Content ends at the bottom of the description; `_settag` and the footer extras add their
        // views below this height and grow it further.
        _scrollview.getPanel().setHeight(_des.getTop() + _des.getHeight());
        // Sends a view post for this id with an empty event name, so none of this page's reply
        // subs are named to match it.
        _retrofit.Initialize3(ba);
        _retrofit.Post("", api._baseurl + api._viewpost_php,
                (java.util.Map) Common.createMap(new Object[]{"pass", "YOUR_API_PASS", "id", _m.Get("id")}).getObject());
        // Must run after the height is set above, because the tag list is placed relative to the
        // current content height.
        _settag();
        if (!_filedevice && !_hidefooter) {
            PanelWrapper _line = new PanelWrapper();
            _line.Initialize(ba, "");
            _line.setColor(theme._linecolor(ba));
            // 1 dip divider line, 10 dip below the content, with a 20 dip gap added after it.
            _scrollview.getPanel()
                    .AddView(_line.getObject(), Common.DipToCurrent(15),
                    _scrollview.getPanel().getHeight() + Common.DipToCurrent(10),
                    Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(30), Common.DipToCurrent(1));
            _scrollview.getPanel().setHeight(_line.getTop() + _line.getHeight() + Common.DipToCurrent(20));
            // Each Initialize below creates a new view behind the same wrapper
            LabelWrapper _report = new LabelWrapper();
            _report.Initialize(ba, "");
            mysubs._setoptionlabel(ba, _report,
                    (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.getMATERIALICONS()), 24, theme._backgroundtextcolorlight(ba), 5);
            // Three views share the same top, because the panel height does not change until after
            // the last one: an icon at the right, the report text at the left (width 100% minus 60
            // dip) and a second icon at the far left.
            _scrollview.getPanel()
                    .AddView(_report.getObject(), Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(45),
                    _scrollview.getPanel().getHeight(), Common.DipToCurrent(30), Common.DipToCurrent(30));
            _report.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57696))));
            // Prefix report sends clicks on this text to `_report_click`; its tag carries the post
            // id.
            _report.Initialize(ba, "report");
            _report.setTag(_m.Get("id"));
            _report.setText(BA.ObjectToCharSequence(theme._getstring(ba, "violation")));
            _scrollview.getPanel()
                    .AddView(_report.getObject(), Common.DipToCurrent(15), _scrollview.getPanel().getHeight(),
                    Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(60), Common.DipToCurrent(30));
            mysubs._setoptionlabel(ba, _report, theme._getfontmain(ba), 18, theme._backgroundtextcolorlight(ba), 5);
            _report.Initialize(ba, "");
            mysubs._setoptionlabel(ba, _report,
                    (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.getMATERIALICONS()), 30, theme._backgroundtextcolorlight(ba), 5);
            _scrollview.getPanel()
                    .AddView(_report.getObject(), Common.DipToCurrent(15), _scrollview.getPanel().getHeight(),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));
            _report.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58827))));
            // Content ends 20 dip below the report row.
            _scrollview.getPanel().setHeight(_report.getTop() + _report.getHeight() + Common.DipToCurrent(20));
        }
        return "";
    }

    /**
     * The sender is the tapped chip label; its tag holds the bare hashtag text set in
     * `_rvtags_onbindviewholder`, which opens a tagpost page over this one.
     */
    public String _itemtag_click() throws Exception {
        LabelWrapper _itemtag = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba));
        tagpost _a = new tagpost();
        _a._initialize(ba, _panelactivity, BA.ObjectToString(_itemtag.getTag()));
        _a._showvisible();
        return "";
    }

    /**
     * Needs a login; otherwise only a toast is shown. The request's prefix RetrofitLike sends its
     * reply to `_retrofitlike_onnext` or `_retrofitlike_onerror`, and both hide the wait dialog.
     */
    public String _like_click() throws Exception {
        if (user._islogin(ba)) {
            Common.ProgressDialogShow2(ba,
                    BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "please-wait")).getObject()),
                    false);
            _retrofit.Post("RetrofitLike", api._baseurl + api._like_php,
                    (java.util.Map) Common.createMap(new Object[]{"pass", "YOUR_API_PASS", "post_id", _m.Get("id"),
                    "Contact", user._usercontact(ba), "Password", user._userpassword(ba)}).getObject());
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-login"))
                    .getObject()), false);
        }
        return "";
    }

    /**
     * Child 0 of the like panel is the icon label added in `_initialize`, so this works only after
     * the footer was built. With `_countlike` true and a count label present, a count of 12
     * becomes 13 in both the map and the label.
     */
    public String _liked(boolean _countlike) throws Exception {
        LabelWrapper _liked = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnllike.GetView(0).getObject());
        _pnllike.setTag(1);
        _liked.setBackground(_xml.GetDrawable("ic_heart_1"));
        mysubs._changecolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _liked.getObject()), -65536);
        _m.Put("liked", 1);
        if (_lbllike.IsInitialized() && _countlike) {
            _m.Put("like_count", (int) BA.ObjectToNumber(_m.Get("like_count")) + 1);
            _lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("like_count")) + " لایک شده"));
        }
        return "";
    }

    /**
     * Same flow as `_like_click`, but with prefix RetrofitMark and the mark endpoint.
     */
    public String _mark_click() throws Exception {
        if (user._islogin(ba)) {
            Common.ProgressDialogShow2(ba,
                    BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "please-wait")).getObject()),
                    false);
            _retrofit.Post("RetrofitMark", api._baseurl + api._mark_php,
                    (java.util.Map) Common.createMap(new Object[]{"pass", "YOUR_API_PASS", "post_id", _m.Get("id"),
                    "Contact", user._usercontact(ba), "Password", user._userpassword(ba)}).getObject());
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-login"))
                    .getObject()), false);
        }
        return "";
    }

    /**
     * Child 0 of the mark panel is its icon label; the tag and the map are both set to 1, so the
     * next confirmed reply unmarks.
     */
    public String _marked() throws Exception {
        LabelWrapper _marked = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlmark.GetView(0).getObject());
        _pnlmark.setTag(1);
        _marked.setBackground(_xml.GetDrawable("ic_mark_1"));
        mysubs._changecolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _marked.getObject()), theme._backgroundtextcolor(ba));
        _m.Put("marked", 1);
        return "";
    }

    /**
     * Opens the writer's post list over this page. The map must contain user_id_post, which also
     * means `_user_id` was filled, either in `_initialize` or in `_send_report_post`.
     */
    public String _name_writer_click() throws Exception {
        if (_m.ContainsKey("user_id_post")) {
            userallpost _a = new userallpost();
            _a._initialize(ba, _panelactivity, _user_id, BA.ObjectToString(_m.Get("name_writer")));
            _a._showvisible();
        }
        return "";
    }

    /**
     * Creates a bare FrameLayout with the current context and wraps it as a panel without calling
     * Initialize, so it carries no event prefix; it is used as the root of each tag item.
     */
    public PanelWrapper _newpanel() throws Exception {
        Reflection _r = new Reflection();
        JavaObject _j = new JavaObject();
        _j.InitializeNewInstance("android.widget.FrameLayout", new Object[]{_r.GetContext(ba)});
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _j.getObject());
    }

    /**
     * Called by manageactivitys when the activity pauses with this page on top.
     */
    public String _pause() throws Exception {
        // Only a playing player is paused.
        if (_player1.getIsPlaying()) {
            _player1.Pause();
        }
        return "";
    }

    /**
     * Pauses here and continues in videoplayer's full-screen page from the same position.
     */
    public String _fullscreen_click() throws Exception {
        _pause();
        videoplayer _vp = new videoplayer();
        // The position is read before the new page is created, so videoplayer can continue from
        // the exact point where this player stopped.
        _vp._initialize(ba, _panelactivity, _m, _linkmedia, (int) _player1.getPosition());
        _vp._showvisible();
        return "";
    }

    /**
     * Runs the report flow as a resumable sub, because it waits for the user's choice in a dialog.
     */
    public void _report_click() throws Exception {
        new ResumableSub_report_Click(this).resume(ba, null);
    }

    public static class ResumableSub_report_Click extends BA.ResumableSub {
        public ResumableSub_report_Click(showpostvideo parent) {
            this.parent = parent;
        }

        showpostvideo parent;
        MaterialDialogBuilderWrapper _bu = null;
        MaterialDialogWrapper _dialog = null;
        String _action = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;

                    case 1:
                        this.state = 18;
                        // Without a login the flow jumps to state 17, which shows the login
                        // message and ends.
                        if (user._islogin(ba)) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 17;
                        continue;

                    case 3:
                        this.state = 4;
                        _bu = new MaterialDialogBuilderWrapper();
                        _bu.Initialize(ba, "bu");
                        _bu.Content(BA.ObjectToCharSequence(theme._getstring(ba, "violation_alert")));
                        _bu.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
                        _bu.CanceledOnTouchOutside(false);
                        _bu.Cancelable(false);
                        continue;

                    case 4:
                        this.state = 11;
                        if (theme._modetheme(ba) == 1) {
                            this.state = 6;
                            continue;
                        }
                        this.state = 8;
                        continue;

                    case 6:
                        this.state = 11;
                        _bu.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
                        continue;

                    case 8:
                        this.state = 11;
                        _bu.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
                        continue;

                    case 11:
                        this.state = 12;
                        _bu.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "ok")))
                                .NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")))
                                .PositiveColor(-2679780);
                        _bu.Show();
                        // Dialog prefix bu makes the runtime raise bu_buttonpressed. WaitFor
                        // resumes this run at state 19 with the dialog and the action in result[0]
                        // and result[1].
                        Common.WaitFor("bu_buttonpressed", ba, this, null);
                        this.state = 19;
                        return;
                    case 19:
                        this.state = 12;
                        _dialog = (MaterialDialogWrapper) result[0];
                        _action = (String) result[1];
                        continue;

                    case 12:
                        this.state = 15;
                        // Only the positive action sends the report; cancel ends the flow
                        // silently.
                        if (_action.equals(MaterialDialogBuilderWrapper.ACTION_POSITIVE)) {
                            this.state = 14;
                        }
                        continue;

                    case 14:
                        this.state = 15;
                        parent._send_report_post();
                        continue;

                    case 15:
                        this.state = 18;
                        continue;

                    case 17:
                        this.state = 18;
                        parent._showmessagelogin();
                        continue;

                    case 18:
                        this.state = -1;
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Reply to the Report_Post request. A reply starting with "done" shows the success toast; any
     * other reply is only logged.
     */
    public String _report_post_onnext(Amir_ResponseBody _v2) throws Exception {
        Common.ProgressDialogHide();
        String _ret = _v2.getString();
        Common.LogImpl("072220675", _ret, 0);
        if (_ret.startsWith("done")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(theme._getstring(ba, "violation_ok")), false);
        }
        return "";
    }

    /**
     * Any transport failure of the report request shows the no-internet toast, whatever the status
     * code.
     */
    public String _report_post_onerror(String _url, int _status) throws Exception {
        Common.ProgressDialogHide();
        Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-internet"))
                .getObject()), false);
        return "";
    }

    public String _retrofitlike_onerror(String _url, int _status) throws Exception {
        Common.ProgressDialogHide();
        Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-internet"))
                .getObject()), false);
        return "";
    }

    /**
     * The server only answers "done", so the current tag decides the direction: 0 becomes liked
     * and 1 becomes unliked, each with a count change.
     */
    public String _retrofitlike_onnext(Amir_ResponseBody _v2) throws Exception {
        Common.ProgressDialogHide();
        if (_v2.getString().startsWith("done")) {
            if ((int) BA.ObjectToNumber(_pnllike.getTag()) == 0) {
                _liked(true);
            } else {
                _unliked(true);
            }
        }
        return "";
    }

    public String _retrofitmark_onerror(String _url, int _status) throws Exception {
        Common.ProgressDialogHide();
        Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-internet"))
                .getObject()), false);
        return "";
    }

    /**
     * Same toggle as for likes, driven by the mark panel's tag; marks have no count.
     */
    public String _retrofitmark_onnext(Amir_ResponseBody _v2) throws Exception {
        Common.ProgressDialogHide();
        if (_v2.getString().startsWith("done")) {
            if ((int) BA.ObjectToNumber(_pnlmark.getTag()) == 0) {
                _marked();
            } else {
                _unmarked();
            }
        }
        return "";
    }

    /**
     * Example: tags "x#a#b" split into "x", "a", "b", so the list shows 2 items, a and b.
     */
    public int _rvtags_getitemcount() throws Exception {
        // The first element of the split is the text before the first '#'
        return _hashtag.length - 1;
    }

    /**
     * Adds 5 dip on the left and right of every chip, which gives 10 dip between neighbours.
     */
    public String _rvtags_getitemoffsets(CanvasWrapper.RectWrapper _outrect, Object _itemview, int _position) throws Exception {
        _outrect.setLeft(Common.DipToCurrent(5));
        _outrect.setRight(Common.DipToCurrent(5));
        return "";
    }

    public String _rvtags_onbindviewholder(ViewHolderData _holder, int _position) throws Exception {
        // Position 0 maps to index 1, skipping the text before the first '#'.
        String _tag = _hashtag[_position + 1];
        PanelWrapper _item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _holder.getItemView());
        LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _item.GetView(0).getObject());
        _l.setTag(_tag);
        _l.setText(BA.ObjectToCharSequence("#" + _tag));
        return "";
    }

    /**
     * Builds one tag chip: a root that wraps its width and matches the list's height, holding a
     * padded label as tall as the 35 dip list.
     */
    public ViewHolderData _rvtags_oncreateviewholder(int _viewtype) throws Exception {
        PanelWrapper _p = _newpanel();
        JavaObject _lp = new JavaObject();
        // -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height.
        _lp.InitializeNewInstance("android.widget.FrameLayout.LayoutParams", new Object[]{-2, -1});
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _p.getObject()))
                .RunMethod("setLayoutParams", new Object[]{_lp.getObject()});
        ViewHolderData _holder = new ViewHolderData();
        _holder.Initialize2(_p.getObject());
        LabelWrapper _itemtag = new LabelWrapper();
        // Prefix ItemTag sends chip clicks to `_itemtag_click`.
        _itemtag.Initialize(ba, "ItemTag");
        _addview(_p,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _itemtag.getObject()), 0, 0, -2, _rvtags.getHeight());
        mysubs._setoptionlabel(ba, _itemtag, theme._getfontmain(ba), 14, theme._backgroundtextcolor(ba), 17);
        _itemtag.setPadding(new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
        mysubs._setcolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _itemtag.getObject()), theme._backgroundtoolscolor(ba), Common.DipToCurrent(100),
                Common.DipToCurrent(1), theme._backgroundtoolscolor(ba), 0.0F);
        return _holder;
    }

    /**
     * Shows the wait dialog and posts the report with the writer id, or 0 when the map lacks
     * user_id_post. The prefix Report_Post routes the reply to the `_report_post_` subs, which
     * hide the dialog.
     */
    public String _send_report_post() throws Exception {
        Common.ProgressDialogShow2(ba,
                BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "please-wait")).getObject()), false);
        _user_id = 0;
        if (_m.ContainsKey("user_id_post")) {
            _user_id = (int) BA.ObjectToNumber(_m.Get("user_id_post"));
        }
        _retrofit.Post("Report_Post", api._baseurl + api._reportpost_php,
                (java.util.Map) Common.createMap(new Object[]{"pass", "YOUR_REPORT_PASS", "post_id", _m.Get("id"),
                "user_sender_post_id", _user_id, "Contact", user._usercontact(ba), "Password", user._userpassword(ba)})
                .getObject());
        return "";
    }

    /**
     * Adds the hashtag list only when the tags text contains '#'. The list is 35 dip tall, placed
     * 10 dip below the current content, and the content grows by it plus 10 dip; with no '#',
     * `_hashtag` stays empty.
     */
    public String _settag() throws Exception {
        String _tag = BA.ObjectToString(_m.Get("tags"));
        if (_tag != null && _tag.contains("#")) {
            _hashtag = Regex.Split("#", _tag);
            // Horizontal single-row list laid out right to left, so the first tag appears at the
            // right.
            _rvtags.Initializer(ba, "RVTags").ListView().Horizontal().ForceRTL(true).Build();
            _scrollview.getPanel().AddView(_rvtags.getObject(), 0,
                    _scrollview.getPanel().getHeight() + Common.DipToCurrent(10), Common.PerXToCurrent(100.0F, ba),
                    Common.DipToCurrent(35));
            _scrollview.getPanel().setHeight(_rvtags.getHeight() + _rvtags.getTop() + Common.DipToCurrent(10));
            Amir_RVBasicAdapter _a = new Amir_RVBasicAdapter();
            // Adapter prefix RVTags sends item count, creation, binding and spacing calls to the
            // `_rvtags_` subs.
            _a.Initialize(ba, "RVTags");
            _rvtags.setAdapter((RecyclerView.Adapter) _a.getObject());
        }
        return "";
    }

    /**
     * Sharing works only once video<id>.mp4 exists in the DownLoads folder. The file is copied to
     * the starter shared folder before main shares it. Tags are spaced for the shared text, for
     * example "#a#b" becomes " #a #b".
     */
    public String _share_click() throws Exception {
        // Computes the same name that `_downloadmedia_onsucess` gave the renamed file, for example
        // video42.mp4 for id 42.
        _videoname = "video" + BA.ObjectToString(_m.Get("id")) + ".mp4";
        if (File.Exists(main._rp.GetSafeDirDefaultExternal("DownLoads"), _videoname)) {
            File.Copy(main._rp.GetSafeDirDefaultExternal("DownLoads"), _videoname, starter._shared(), _videoname);
            Common.CallSubNew3(ba, main.getObject(), "shareVideo", _videoname,
                    BA.ObjectToString(_m.Get("title")) + "\n\n" + BA.ObjectToString(_m.Get("des")) + "\n\n"
                    + BA.ObjectToString(_m.Get("tags")).replace("#", " #"));
        } else {
            // When the file has not been downloaded, main shows a message box with the
            // share_content_mess key instead.
            Common.CallSubDelayed2(ba, main.getObject(), "showMessageBox", "share_content_mess");
        }
        return "";
    }

    /**
     * Shows a blocking dialog saying the user is not logged in; it can be left only through the
     * close button.
     */
    public String _showmessagelogin() throws Exception {
        _builder = new MaterialDialogBuilderWrapper();
        _builder.Initialize(ba, "login");
        _builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, "no-login")));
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
     * The panel must be opened through manageactivitys before the `_opened` hook runs.
     */
    public String _showvisible() throws Exception {
        manageactivitys._openactivityvisible(ba, _panelactivity);
        _opened();
        return "";
    }

    /**
     * Mirror of `_liked`: the outline icon, tag 0 and liked 0. When counting, a like count of 13
     * becomes 12.
     */
    public String _unliked(boolean _countlike) throws Exception {
        LabelWrapper _liked = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnllike.GetView(0).getObject());
        _pnllike.setTag(0);
        _liked.setBackground(_xml.GetDrawable("ic_heart"));
        mysubs._changecolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _liked.getObject()), theme._backgroundtextcolor(ba));
        _m.Put("liked", 0);
        if (_lbllike.IsInitialized() && _countlike) {
            _m.Put("like_count", (int) BA.ObjectToNumber(_m.Get("like_count")) - 1);
            _lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("like_count")) + " لایک شده"));
        }
        return "";
    }

    /**
     * Mirror of `_marked`: the outline mark icon, with tag and map both set back to 0.
     */
    public String _unmarked() throws Exception {
        LabelWrapper _marked = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlmark.GetView(0).getObject());
        _pnlmark.setTag(0);
        _marked.setBackground(_xml.GetDrawable("ic_mark"));
        mysubs._changecolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _marked.getObject()), theme._backgroundtextcolor(ba));
        _m.Put("marked", 0);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored first so that Sender calls inside the sub see the right view.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "PAUSE")) {
            return _pause();
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty target for the bu_buttonpressed event; the report flow receives this event through
     * WaitFor.
     */
    public void _bu_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {}

    public String _opened() throws Exception {
        return "";
    }

    public String _panelactivity_click() throws Exception {
        return "";
    }

    public String _resume() throws Exception {
        return "";
    }

}
