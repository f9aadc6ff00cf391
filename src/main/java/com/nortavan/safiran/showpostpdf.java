/*
 * Builds and runs a full-screen view of one post that carries a PDF: _initialize reads the post
 * Map into _m and lays out, top to bottom, a toolbar, an optional writer avatar and name, the icon
 * image, like/mark/share and download buttons, the PDF button, title, description, a hashtag strip
 * and a report row. Tapping a control raises an event whose prefix picks the handler here. Those
 * handlers send Retrofit posts or start downloads, and the matching _onnext, _onprogress and
 * _onsucess handlers update icons, progress dialogs and _m. Like and mark state is kept as tag 0
 * or 1 on _pnllike and _pnlmark, and the response handlers read that tag to choose between turning
 * the state on or off. _retrofit is set up with Initialize3 inside _initialize, so every click and
 * download handler relies on _initialize having run first. Three ResumableSub classes cover the
 * steps that wait for a dialog button or sleep before dismissing a dialog.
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
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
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
import java.util.Arrays;
import java.util.HashMap;

/**
 * The BA created in innerInitialize loads this class's methods into htSubs, and events raised
 * under a prefix such as "Back" or "DownloadIcon" reach the methods named _back_click or
 * _downloadicon_onprogress, so renaming a handler or a prefix breaks that link silently.
 */
public class showpostpdf extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static and so shared by every instance; the first innerInitialize fills it from this class
     * and later instances reuse the same table.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _act = null;
    public PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public PanelWrapper _toolbar = null;
    public LabelWrapper _back = null;
    public List _list = null;
    public PanelWrapper _pnllike = null;
    public PanelWrapper _pnlshare = null;
    public PanelWrapper _pnlmark = null;
    public Amir_Glide _glide = null;
    public XmlLayoutBuilder _xml = null;
    public ScrollViewWrapper _scrollview = null;
    /**
     * Post data handed to _initialize, kept as the same Map object the caller passed, so the
     * "liked", "marked" and "like_count" values written by the toggle methods are visible to the
     * caller too.
     */
    public Map _m = null;
    public Retrofit _retrofit = null;
    public PanelWrapper _pnldownload = null;
    public MaterialDialogBuilderWrapper _builder = null;
    public MaterialDialogWrapper _progressdialog = null;
    public MaterialDialogWrapper _progressdialogpdf = null;
    public Amir_RetrofitRequest _request1 = null;
    public Amir_RetrofitRequest _request2 = null;
    public Amir_RetrofitRequest _requestpdf = null;
    /**
     * Holds the "icon" value of the post; whether it starts with "http" decides if the icon is
     * downloaded and if its progress counts in ResumableSub_changeProgress.
     */
    public String _linkicon = "";
    /**
     * Holds the "media_link" value; the same "http" test gates the media download, its share of
     * the progress and the PDF download in _btnpdf_click.
     */
    public String _linkmedia = "";
    /**
     * _stricon and _strmedia stay "" from _class_globals until the matching success handler runs,
     * so _addpost records "" and size 0 for any link that was not downloaded.
     */
    public String _stricon = "";
    public String _strmedia = "";
    public String _strpdf = "";
    /**
     * Last progress value reported by each of the two downloads; ResumableSub_changeProgress
     * rebuilds the combined value from both on every progress event.
     */
    public int _progress1 = 0;
    public int _progress2 = 0;
    /**
     * Parts of the "tags" string split on "#"; the RecyclerView handlers skip index 0 and show
     * index 1 onward.
     */
    public String[] _hashtag = null;
    public Amir_RecyclerView _rvtags = null;
    public RuntimePermissions _rp = null;
    public LabelWrapper _btnpdf = null;
    public LabelWrapper _lbllike = null;
    /**
     * Rebuilt from the post id before every use as "pdf" + id + ".pdf", so id 42 gives "pdf42.pdf"
     * in every handler that reads or writes the file.
     */
    public String _pdfname = "";
    public int _user_id = 0;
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
     * Creates this instance's BA once and loads the static method table on the first instance
     * only, then runs _class_globals either directly by reflection in shell mode or as the
     * class_globals event. Every field therefore gets a fresh object before _initialize assigns
     * its arguments, which is why _initialize calls this first.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.nortavan.safiran.showpostpdf");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", showpostpdf.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Called only from ResumableSub_changeProgress once the combined progress reaches the dialog
     * maximum. It stores the local icon path, the local PDF path and both file sizes.
     */
    public String _addpost() throws Exception {
        Map map = _m;
        // Passes the post Map, the literal "text", both stored paths and both sizes to
        // db._adddownload; the entry saved there is what _download_click later searches through
        // db._getdownloads.
        db._adddownload(ba, map, "text", _stricon, _strmedia, _iconfilesize,
                _mediafilesize);
        return "";
    }

    public String _addview(PanelWrapper panel, ConcreteViewWrapper view, int left, int top, int width, int height)
            throws Exception {
        JavaObject params = new JavaObject();
        // Placement is done through FrameLayout margins because FrameLayout positions children
        // only by gravity and margins; width and height may be real sizes or the Android constants
        // -2 for wrap_content and -1 for match_parent, which _rvtags_oncreateviewholder uses.
        params.InitializeNewInstance("android.widget.FrameLayout.LayoutParams", new Object[]{width, height});
        params.SetField("leftMargin", left);
        params.SetField("topMargin", top);
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), panel.getObject()))
                .RunMethod("addView", new Object[]{view.getObject(), params.getObject()});
        return "";
    }

    public String _back_click() throws Exception {
        // Disabled before closing so a further tap on the label cannot call _closevisible a second
        // time.
        _back.setEnabled(false);
        _closevisible();
        return "";
    }

    public String _btnpdf_click() throws Exception {
        // Same naming rule as the media and PDF success handlers, so a file saved by either of
        // them is found here by name.
        _pdfname = "pdf" + BA.ObjectToString(_m.Get("id")) + ".pdf";
        // An existing copy in starter._shared() is opened through mysubs._open_file and the result
        // is only logged; otherwise a download of _linkmedia starts and a progress dialog is
        // shown.
        if (File.Exists(starter._shared(), _pdfname)) {
            Common.LogImpl("065929219", BA.ObjectToString(mysubs._open_file(ba, starter._shared(), _pdfname)), 0);
        } else {
            Common.LogImpl("065929221", _linkmedia, 0);
            Common.LogImpl("065929222", _pdfname, 0);
            // The "DownloadPDF" prefix routes this request's progress and success events to
            // _downloadpdf_onprogress and _downloadpdf_onsucess.
            _requestpdf = _retrofit.Download("DownloadPDF", _linkmedia);
            // The shared _builder is initialized again with the "DialogDownloadPDF" prefix, so its
            // button press reaches _dialogdownloadpdf_buttonpressed and not the handler of an
            // earlier dialog.
            _builder.Initialize(ba, "DialogDownloadPDF");
            _builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
            _builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, "wait-download")));
            _builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_CENTER);
            _builder.Progress2(false, 100, true);
            // Back and outside taps cannot close the dialog; the only button is the positive one
            // labeled with the "cancel" string, which unsubscribes _requestpdf.
            _builder.Cancelable(false);
            if (theme._modetheme(ba) == 1) {
                _builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
            } else {
                _builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
            }
            _builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
            (_progressdialogpdf = _builder.Show()).setCurrentProgress(0);
        }
        return "";
    }

    public void _changeprogress() throws Exception {
        // A new ResumableSub is created for every progress event and runs straight to its end
        // unless the combined value reaches the maximum, where it sleeps before dismissing.
        new ResumableSub_changeProgress(this).resume(ba, null);
    }

    /**
     * Gives each field a fresh object; it runs inside innerInitialize, before _initialize replaces
     * _act and _m with its arguments.
     */
    public String _class_globals() throws Exception {
        _act = new PanelWrapper();
        _panelactivity = new PanelWrapper();
        _pagename = "ShowPostText";
        _toolbar = new PanelWrapper();
        _back = new LabelWrapper();
        _list = new List();
        _pnllike = new PanelWrapper();
        _pnlshare = new PanelWrapper();
        _pnlmark = new PanelWrapper();
        _glide = new Amir_Glide();
        _xml = new XmlLayoutBuilder();
        _scrollview = new ScrollViewWrapper();
        _m = new Map();
        _retrofit = new Retrofit();
        _pnldownload = new PanelWrapper();
        _builder = new MaterialDialogBuilderWrapper();
        _progressdialog = new MaterialDialogWrapper();
        _progressdialogpdf = new MaterialDialogWrapper();
        _request1 = new Amir_RetrofitRequest();
        _request2 = new Amir_RetrofitRequest();
        _requestpdf = new Amir_RetrofitRequest();
        _linkicon = "";
        _linkmedia = "";
        _stricon = "";
        _strmedia = "";
        _strpdf = "";
        _progress1 = 0;
        _progress2 = 0;
        Arrays.fill(_hashtag = new String[0], "");
        _rvtags = new Amir_RecyclerView();
        _rp = new RuntimePermissions();
        _btnpdf = new LabelWrapper();
        _lbllike = new LabelWrapper();
        _pdfname = "";
        _user_id = 0;
        _iconfilesize = 0L;
        _mediafilesize = 0L;
        return "";
    }

    public String _closedrawer() throws Exception {
        // _closedrawer and _closevisible both hand _panelactivity to manageactivitys and differ
        // only in the method called there; _back_click uses the visible variant.
        manageactivitys._closeactivitydrawer(ba, _panelactivity);
        return "";
    }

    public String _closevisible() throws Exception {
        manageactivitys._closeactivityvisible(ba, _panelactivity);
        return "";
    }

    public String _confirmdownload_buttonpressed(MaterialDialogWrapper dialog, String action) throws Exception {
        // Reached from the "ConfirmDownload" dialog built in _download_click; only the positive
        // button starts anything, and only for links that start with "http", so a request field
        // for a skipped link keeps its earlier object.
        if (action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
            if (_linkicon.startsWith("http")) {
                _request1 = _retrofit.Download("DownloadIcon", _linkicon);
            }
            if (_linkmedia.startsWith("http")) {
                _request2 = _retrofit.Download("DownloadMedia", _linkmedia);
            }
            // The "DialogDownload" prefix sends this dialog's button to
            // _dialogdownload_buttonpressed.
            _builder.Initialize(ba, "DialogDownload");
            _builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
            _builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, "wait-download")));
            _builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_CENTER);
            // The 100 passed here is the maximum that ResumableSub_changeProgress compares its
            // combined value against before it dismisses the dialog and calls _addpost.
            _builder.Progress2(false, 100, true);
            _builder.Cancelable(false);
            if (theme._modetheme(ba) == 1) {
                _builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
            } else {
                _builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
            }
            _builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
            (_progressdialog = _builder.Show()).setCurrentProgress(0);
        }
        return "";
    }

    public String _dialogdownload_buttonpressed(MaterialDialogWrapper dialog, String action) throws Exception {
        // The positive button carries the "cancel" text, so pressing it unsubscribes both
        // requests, whichever of them was started.
        if (action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
            _request1.Unsubscribe();
            _request2.Unsubscribe();
        }
        return "";
    }

    public String _dialogdownloadpdf_buttonpressed(MaterialDialogWrapper dialog, String action) throws Exception {
        if (action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
            _requestpdf.Unsubscribe();
        }
        return "";
    }

    public String _download_click() throws Exception {
        // A local builder, so the confirm dialog does not take over the _builder field that the
        // progress dialogs reuse.
        MaterialDialogBuilderWrapper builder = new MaterialDialogBuilderWrapper();
        builder.Initialize(ba, "ConfirmDownload");
        builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
        if (theme._modetheme(ba) == 1) {
            builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
        } else {
            builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
        }
        // Keeps the last "/"-separated segment of the icon link, so "a/b/img.jpg" gives "img.jpg";
        // a link with no "/" is kept whole.
        String[] str = Regex.Split("/", _linkicon);
        String iconName = str[str.length - 1];
        String iconName2 = str[str.length - 1];
        Common.LogImpl("067633160", iconName2, -16711681);
        List downloads = new List();
        downloads.Initialize();
        db._getdownloads(ba, downloads);
        Arrays.fill(new String[0], "");
        int size = downloads.getSize();
        // Each saved download is matched by the last segment of its "icon" value only, so two
        // posts whose icon links end in the same file name count as the same download.
        for (int i = 0; i < size; i++) {
            Map item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) downloads.Get(i));
            String[] itemParts = Regex.Split("/", BA.ObjectToString(item.Get("icon")));
            Common.LogImpl("067633167", itemParts[itemParts.length - 1], 0);
            // the icon file of this post is already in the download list
            if (iconName.equals(itemParts[itemParts.length - 1])) {
                // This dialog has only a negative button, and since the builder uses the
                // "ConfirmDownload" prefix, pressing it reaches _confirmdownload_buttonpressed
                // with a non-positive action, which does nothing.
                builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, "downloaded")));
                builder.NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "yes")));
                builder.Show();
                return "";
            }
        }
        // No match found: the positive "download" button leads to _confirmdownload_buttonpressed,
        // which starts the downloads.
        builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, "q-download")));
        builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "download")))
                .NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
        builder.Show();
        return "";
    }

    public String _downloadicon_onprogress(String tag, int progress, long total, long current) throws Exception {
        // Only stores the icon's value; the combined value shown in the dialog is recomputed from
        // both downloads.
        _progress1 = progress;
        _changeprogress();
        return "";
    }

    public String _downloadicon_onsucess(String tag, String dir, String fileName, long fileSize) throws Exception {
        // Size and path are kept for _addpost; the path joins dir and fileName exactly as the
        // event gives them.
        _iconfilesize = fileSize;
        _stricon = dir + fileName;
        Common.LogImpl("067829763", dir + fileName, 0);
        return "";
    }

    public String _downloadmedia_onprogress(String tag, int progress, long total, long current) throws Exception {
        _progress2 = progress;
        _changeprogress();
        return "";
    }

    public String _downloadmedia_onsucess(String tag, String dir, String fileName, long fileSize) throws Exception {
        // Read later by _addpost together with _iconfilesize. Named and copied as
        // ResumableSub_DownloadPDF_onSucess does, so _btnpdf_click finds it offline.
        _mediafilesize = fileSize;
        // The copy below reads dir/_pdfname, so it depends on the rename before it; the boolean
        // returned by _renameto is not checked.
        _pdfname = "pdf" + BA.ObjectToString(_m.Get("id")) + ".pdf";
        _renameto(dir, fileName, dir, _pdfname);
        File.Copy(dir, _pdfname, starter._shared(), _pdfname);
        _strmedia = dir + _pdfname;
        return "";
    }

    public String _downloadpdf_onprogress(String tag, int progress, long total, long current) throws Exception {
        Common.LogImpl("065994753", BA.NumberToString(progress), 0);
        // setCurrentProgress right after sets the absolute value, so the bar ends up showing the
        // reported progress whatever the increment did.
        _progressdialogpdf.IncrementProgress(1);
        _progressdialogpdf.setCurrentProgress(progress);
        return "";
    }

    public void _downloadpdf_onsucess(String tag, String dir, String fileName, long fileSize) throws Exception {
        // Handed to a ResumableSub so the dialog can be dismissed after a Sleep without blocking
        // this event.
        new ResumableSub_DownloadPDF_onSucess(this, tag, dir, fileName, fileSize).resume(ba, null);
    }

    /**
     * Builds the layout top to bottom, with yy tracking where the next row starts. fromLocalFile
     * loads the icon from a local path, and either flag leaves out the tool rows and the report
     * row. The view post is sent whatever the flags are. Later methods need the fields set here:
     * _pnllike, _pnlmark and _lbllike for the toggles, _retrofit for every request.
     */
    public String _initialize(BA ba, PanelWrapper act, Map map, boolean fromLocalFile, boolean localPreview)
            throws Exception {
        innerInitialize(ba);
        _act = act;
        _m = map;
        // Events from the full-screen panel go to _panelactivity_click, whose body is empty.
        _panelactivity.Initialize(this.ba, "PanelActivity");
        _act.AddView(_panelactivity.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba),
                Common.PerYToCurrent(100.0F, this.ba));
        _panelactivity.setColor(theme._backgroundcolor(this.ba));
        _panelactivity.setTag(this);
        // Stays hidden until _showvisible or _showdrawer opens it through manageactivitys.
        _panelactivity.setVisible(false);
        _panelactivity.setElevation(Common.DipToCurrent(5));
        _glide.Initializer(this.ba).Default();
        _list.Initialize();
        // The inner panel starts one screen tall; its height is set again each time a row is
        // appended below the description.
        _scrollview.Initialize(this.ba, Common.PerYToCurrent(100.0F, this.ba));
        _panelactivity.AddView(_scrollview.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba),
                Common.PerYToCurrent(100.0F, this.ba));
        mysubs._disablescrollbar(this.ba, _scrollview);
        _toolbar.Initialize(this.ba, "");
        // Placed 1dip up and left and 2dip wider than the screen, so its edges run past the screen
        // by 1dip on each side; it is 57dip tall and added after the ScrollView, so it covers the
        // top of the scrolled content.
        _panelactivity.AddView(_toolbar.getObject(), -Common.DipToCurrent(1), -Common.DipToCurrent(1),
                Common.PerXToCurrent(100.0F, this.ba) + Common.DipToCurrent(2), Common.DipToCurrent(57));
        _toolbar.setColor(theme._toolbarcolor(this.ba));
        _back.Initialize(this.ba, "Back");
        // A square with sides equal to the toolbar height, read after AddView so it matches the
        // 57dip given above.
        _toolbar.AddView(_back.getObject(), 0, 0, _toolbar.getHeight(), _toolbar.getHeight());
        mysubs._setoptionlabel(this.ba, _back,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.getMATERIALICONS()), 0, -1, 17);
        // The text is a Material Icons character, and the 0.45 factor passed to _setlabeltextsize
        // sets its size.
        mysubs._setlabeltextsize(this.ba, _back, BA.ObjectToString(Common.Chr(58820)), 0.45F);
        // The avatar, name, _user_id and the lat/lng logging all happen only when
        // main._shownamewriter is true, so otherwise _user_id stays 0 until _send_report_post sets
        // it.
        if (main._shownamewriter) {
            Common.LogImpl("065601567", "avatar : " + BA.ObjectToString(_m.ContainsKey("avatar")), 0);
            ImageViewWrapper nameWriter = new ImageViewWrapper();
            nameWriter.Initialize(this.ba, "name_writer");
            // Avatar side is 70% of the toolbar height, centered vertically in the square at the
            // right end; with a toolbar height of 100 px the side is 70 and the top (100 - 70) / 2
            // = 15.
            float avatarSize = (float) (_toolbar.getHeight() * 0.7);
            int avatarSizeInt = (int) avatarSize;
            _toolbar.AddView(nameWriter.getObject(), _toolbar.getWidth() - _toolbar.getHeight(),
                    (int) ((_toolbar.getHeight() - avatarSize) / 2.0), avatarSizeInt, avatarSizeInt);
            if (_m.ContainsKey("avatar")) {
                // Circle-cropped avatar from the "avatar" value, with the drawable from
                // chatutils._thumbdrawable shown as the thumbnail until it loads.
                _glide.Load(_m.Get("avatar")).Apply(_glide.getRO().CircleCrop())
                        .ThumbnailRequest(_glide.Load(chatutils._thumbdrawable(this.ba).getObject())
                        .Apply(_glide.getRO().CircleCrop())).Into(nameWriter.getObject());
            } else {
                // Common.Rnd excludes its upper bound, so the index is 0 to 4 and
                // theme._coloravatar needs at least five entries.
                mysubs._setcolordrawable(this.ba,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) nameWriter.getObject()), theme._coloravatar[Common.Rnd(0, 5)], Common.DipToCurrent(100), 0,
                        0, 0.0F);
                // first letter of the writer's name in place of the avatar
                LabelWrapper letter = new LabelWrapper();
                letter.Initialize(this.ba, "name_writer");
                _toolbar.AddView(letter.getObject(), nameWriter.getLeft(), nameWriter.getTop(), nameWriter.getWidth(),
                        nameWriter.getHeight());
                mysubs._setoptionlabel(this.ba, letter, theme._getfontmain(this.ba), 17,
                        theme._backgroundtextcolor(this.ba), 17);
                // The shown letter is the first character left after the fixed prefix string is
                // removed; if nothing is left, charAt(0) throws.
                letter.setText(BA.ObjectToCharSequence(Character.valueOf(BA.ObjectToString(_m.Get("name_writer"))
                        .replace("\u0641\u0631\u0633\u062a\u0646\u062f\u0647 : ", "").charAt(0))));
            }
            if (_m.ContainsKey("name_writer")) {
                LabelWrapper name = new LabelWrapper();
                name.Initialize(this.ba, "name_writer");
                mysubs._setoptionlabel(this.ba, name, theme._getfontmain(this.ba), 14,
                        theme._backgroundtextcolor(this.ba), 21);
                name.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("name_writer"))
                        .replace("\u0641\u0631\u0633\u062a\u0646\u062f\u0647 : ", "")));
                // The name fills the space from the back button's right edge to the avatar square,
                // less 10dip: with width 1080, height 150, back right edge 150 and 10dip = 30, the
                // width is 1080 - (150 + 150 + 30) = 750.
                _toolbar.AddView(name.getObject(), _back.getLeft() + _back.getWidth(),
                        (int) ((_toolbar.getHeight() - avatarSize) / 2.0),
                        _toolbar.getWidth()
                        - (_back.getLeft() + _back.getWidth() + _toolbar.getHeight() + Common.DipToCurrent(10)),
                        avatarSizeInt);
            }
            if (_m.ContainsKey("user_id_post")) {
                _user_id = (int) BA.ObjectToNumber(_m.Get("user_id_post"));
            }
            if (_m.ContainsKey("lat")) {
                Common.LogImpl("065601598", "lat:" + BA.ObjectToString(_m.Get("lat")), 0);
                Common.LogImpl("065601599", "lng:" + BA.ObjectToString(_m.Get("lng")), 0);
            }
        }
        // A 150dip band in the toolbar color at the top of the content, behind the toolbar; it is
        // hidden when the post has no icon.
        PanelWrapper inf = new PanelWrapper();
        inf.Initialize(this.ba, "");
        _scrollview.getPanel()
                .AddView(inf.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba), Common.DipToCurrent(150));
        inf.setColor(theme._toolbarcolor(this.ba));
        // Content starts 10dip below the toolbar, because the toolbar overlaps the first 57dip of
        // the scrolled panel.
        int yy = _toolbar.getHeight() + Common.DipToCurrent(10);
        _linkicon = BA.ObjectToString(_m.Get("icon"));
        _linkmedia = BA.ObjectToString(_m.Get("media_link"));
        // The icon counts as missing only when it neither starts with "http" nor is longer than 10
        // characters, so a local path of more than 10 characters still shows.
        if (!_linkicon.startsWith("http") && _linkicon.length() <= 10) {
            inf.setVisible(false);
        } else {
            PanelWrapper personalPanel = new PanelWrapper();
            personalPanel.Initialize(this.ba, "");
            _scrollview.getPanel()
                    .AddView(personalPanel.getObject(), Common.DipToCurrent(15), yy,
                    Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(30), Common.DipToCurrent(220));
            mysubs._setcolordrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) personalPanel.getObject()), theme._placeholderitemlistcolor(this.ba), Common.DipToCurrent(20),
                    0, 0, 0.0F);
            ImageViewWrapper image = new ImageViewWrapper();
            // The image uses the "btnPdf" event, so tapping the icon runs _btnpdf_click just like
            // the button below.
            image.Initialize(this.ba, "btnPdf");
            personalPanel.AddView(image.getObject(), 0, 0, personalPanel.getWidth(), personalPanel.getHeight());
            if (fromLocalFile) {
                // With fromLocalFile the icon is first loaded as a Bitmap from the local path;
                // otherwise Glide fetches _linkicon itself. Both get a center crop and 15dip
                // rounded corners.
                _glide.Load(Common.LoadBitmap("", _linkicon).getObject())
                        .Apply(_glide.getRO()
                        .Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(Common.DipToCurrent(15), 0)))
                        .Into(image.getObject());
            } else {
                _glide.Load(_linkicon)
                        .Apply(_glide.getRO()
                        .Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(Common.DipToCurrent(15), 0)))
                        .Into(image.getObject());
            }
            // The next row starts 10dip below the 220dip icon panel.
            yy = personalPanel.getTop() + personalPanel.getHeight() + Common.DipToCurrent(10);
        }
        // The like, mark, share and download tools and the like count appear only for a post that
        // is neither from a local file nor a local preview.
        if (!fromLocalFile && !localPreview) {
            PanelWrapper panel1 = new PanelWrapper();
            panel1.Initialize(this.ba, "Tools1");
            _scrollview.getPanel()
                    .AddView(panel1.getObject(), Common.DipToCurrent(15), yy, Common.DipToCurrent(114),
                    Common.DipToCurrent(38));
            mysubs._setcolordrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) panel1.getObject()), theme._backgroundtoolscolor(this.ba), Common.DipToCurrent(100),
                    Common.DipToCurrent(1), theme._backgroundtoolscolor(this.ba), Common.DipToCurrent(3));
            _pnllike.Initialize(this.ba, "Like");
            // Each tool button is a square as tall as panel1 (38dip), and panel1 is 114dip wide,
            // which fits exactly three of them side by side.
            panel1.AddView(_pnllike.getObject(), 0, 0, panel1.getHeight(), panel1.getHeight());
            mysubs._setstatelistdrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnllike.getObject()),
                    mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(this.ba, theme._placeholderitemlistcolor(this.ba),
                    Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0), 0.0F);
            LabelWrapper likeIcon = new LabelWrapper();
            likeIcon.Initialize(this.ba, "");
            // The icon is inset 20% on each side and takes 60% of the button; at 38dip that is
            // about 7.6dip of offset and a 22.8dip icon. Its drawable is set later by _liked or
            // _unliked, which read it as child 0 of _pnllike.
            _pnllike.AddView(likeIcon.getObject(), (int) (_pnllike.getWidth() * 0.2), (int) (_pnllike.getHeight() * 0.2),
                    (int) (_pnllike.getWidth() * 0.6), (int) (_pnllike.getHeight() * 0.6));
            _pnlmark.Initialize(this.ba, "Mark");
            panel1.AddView(_pnlmark.getObject(), _pnllike.getLeft() + _pnllike.getWidth(), 0, panel1.getHeight(),
                    panel1.getHeight());
            mysubs._setstatelistdrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnlmark.getObject()),
                    mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(this.ba, theme._placeholderitemlistcolor(this.ba),
                    Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0), 0.0F);
            // Tag 0 means not marked; _retrofitmark_onnext reads it to choose _marked or
            // _unmarked.
            _pnlmark.setTag(0);
            LabelWrapper markIcon = new LabelWrapper();
            markIcon.Initialize(this.ba, "");
            _pnlmark.AddView(markIcon.getObject(), (int) (_pnlmark.getWidth() * 0.2), (int) (_pnlmark.getHeight() * 0.2),
                    (int) (_pnlmark.getWidth() * 0.6), (int) (_pnlmark.getHeight() * 0.6));
            markIcon.setBackground(_xml.GetDrawable("ic_mark"));
            mysubs._changecolordrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) markIcon.getObject()), theme._backgroundtextcolor(this.ba));
            // Marked is shown only when the post's "marked" value is "1" and a user is logged in;
            // otherwise the outline icon and tag 0 stay.
            if (BA.ObjectToString(_m.Get("marked")).equals("1") && user._islogin(this.ba)) {
                _marked();
            } else {
                _unmarked();
            }
            _pnlshare.Initialize(this.ba, "Share");
            panel1.AddView(_pnlshare.getObject(), _pnlmark.getLeft() + _pnlmark.getWidth(), 0, panel1.getHeight(),
                    panel1.getHeight());
            mysubs._setstatelistdrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnlshare.getObject()),
                    mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(this.ba, theme._placeholderitemlistcolor(this.ba),
                    Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0), 0.0F);
            LabelWrapper shareIcon = new LabelWrapper();
            shareIcon.Initialize(this.ba, "");
            _pnlshare.AddView(shareIcon.getObject(), (int) (_pnlshare.getWidth() * 0.2),
                    (int) (_pnlshare.getHeight() * 0.2), (int) (_pnlshare.getWidth() * 0.6),
                    (int) (_pnlshare.getHeight() * 0.6));
            shareIcon.setBackground(_xml.GetDrawable("ic_share"));
            mysubs._changecolordrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) shareIcon.getObject()), theme._backgroundtextcolor(this.ba));
            PanelWrapper panel2 = new PanelWrapper();
            panel2.Initialize(this.ba, "Tools2");
            _scrollview.getPanel()
                    .AddView(panel2.getObject(), Common.DipToCurrent(15), panel1.getTop(), Common.DipToCurrent(38),
                    Common.DipToCurrent(38));
            // Moved to the right edge: its left becomes the screen width minus its 38dip width
            // minus a 15dip margin, on the same row as panel1.
            panel2.setLeft(Common.PerXToCurrent(100.0F, this.ba) - panel2.getWidth() - Common.DipToCurrent(15));
            mysubs._setcolordrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) panel2.getObject()), theme._backgroundtoolscolor(this.ba), Common.DipToCurrent(100),
                    Common.DipToCurrent(1), theme._backgroundtoolscolor(this.ba), Common.DipToCurrent(3));
            _pnldownload.Initialize(this.ba, "Download");
            panel2.AddView(_pnldownload.getObject(), 0, 0, panel2.getHeight(), panel2.getHeight());
            mysubs._setstatelistdrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _pnldownload.getObject()),
                    mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(this.ba, theme._placeholderitemlistcolor(this.ba),
                    Common.DipToCurrent(100), 0, 0),
                    mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0), 0.0F);
            _pnldownload.setTag(0);
            LabelWrapper downloadIcon = new LabelWrapper();
            downloadIcon.Initialize(this.ba, "");
            _pnldownload.AddView(downloadIcon.getObject(), (int) (_pnldownload.getWidth() * 0.2),
                    (int) (_pnldownload.getHeight() * 0.2), (int) (_pnldownload.getWidth() * 0.6),
                    (int) (_pnldownload.getHeight() * 0.6));
            downloadIcon.setBackground(_xml.GetDrawable("ic_download"));
            mysubs._changecolordrawable(this.ba,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) downloadIcon.getObject()), theme._backgroundtextcolor(this.ba));
            // The like label is created only when "like_count" exists, so _liked and _unliked
            // change the count only in that case, through their IsInitialized check.
            if (_m.ContainsKey("like_count")) {
                _lbllike.Initialize(this.ba, "");
                _scrollview.getPanel()
                        .AddView(_lbllike.getObject(), panel1.getLeft(),
                        panel1.getTop() + panel1.getHeight() + Common.DipToCurrent(5),
                        Common.PerXToCurrent(100.0F, this.ba) - panel1.getLeft() * 2, 0);
                mysubs._setoptionlabel(this.ba, _lbllike, theme._getfontmain(this.ba), 14,
                        theme._backgroundtextcolor(this.ba), 3);
                // A null count leaves the label empty; it is still sized and still sets yy.
                if (_m.Get("like_count") != null) {
                    _lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("like_count"))
                            + " \u0644\u0627\u06cc\u06a9 \u0634\u062f\u0647"));
                }
                mysubs._setheightlabel(this.ba, _lbllike);
                yy = _lbllike.getTop() + _lbllike.getHeight() + Common.DipToCurrent(10);
            } else {
                yy = panel1.getTop() + panel1.getHeight() + Common.DipToCurrent(10);
            }
            // Passing false sets the icon and tag without changing like_count, because the count
            // from the server already includes this user's like.
            if (BA.ObjectToString(_m.Get("liked")).equals("1") && user._islogin(this.ba)) {
                _liked(false);
            } else {
                _unliked(false);
            }
        }
        _btnpdf.Initialize(this.ba, "btnPdf");
        _scrollview.getPanel()
                .AddView(_btnpdf.getObject(), Common.DipToCurrent(15), yy,
                Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(30), Common.DipToCurrent(38));
        mysubs._setstatelistdrawable(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnpdf.getObject()),
                mysubs._getcolordrawable(this.ba, 0, Common.DipToCurrent(100), 0, 0),
                mysubs._getcolordrawable(this.ba, theme._placeholderitemlistcolor(this.ba), Common.DipToCurrent(100), 0,
                0),
                mysubs._getcolordrawable(this.ba, theme._backgroundtoolscolor(this.ba), Common.DipToCurrent(100), 0, 0),
                0.0F);
        mysubs._setoptionlabel(this.ba, _btnpdf, theme._getfontmainbold(this.ba), 15,
                theme._backgroundtextcolor(this.ba), 17);
        // Chooses the "open" text when pdf<id>.pdf exists in the app's external "DownLoads"
        // folder; _btnpdf_click itself checks starter._shared(), and the PDF success handler sets
        // "open" after copying there.
        if (File.Exists(_rp.GetSafeDirDefaultExternal("DownLoads"), "pdf" + BA.ObjectToString(map.Get("id")) + ".pdf")) {
            _btnpdf.setText(BA.ObjectToCharSequence(theme._getstring(this.ba, "open")));
        } else {
            _btnpdf.setText(BA.ObjectToCharSequence(theme._getstring(this.ba, "download-pdf")));
        }
        LabelWrapper title = new LabelWrapper();
        title.Initialize(this.ba, "");
        _scrollview.getPanel()
                .AddView(title.getObject(), Common.DipToCurrent(15),
                _btnpdf.getTop() + _btnpdf.getHeight() + Common.DipToCurrent(15),
                Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(30), 0);
        mysubs._setoptionlabel(this.ba, title, theme._getfontmainbold(this.ba), 15,
                theme._backgroundtextcolor(this.ba), 53);
        title.setText(BA.ObjectToCharSequence(_m.Get("title")));
        mysubs._setheightlabel(this.ba, title);
        LabelWrapper tex = new LabelWrapper();
        tex.Initialize(this.ba, "");
        _scrollview.getPanel()
                .AddView(tex.getObject(), Common.DipToCurrent(15),
                title.getTop() + title.getHeight() + Common.DipToCurrent(10),
                Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(30), Common.DipToCurrent(100));
        mysubs._setoptionlabel(this.ba, tex, theme._getfontmain(this.ba), 15,
                theme._backgroundtextcolor(this.ba), 53);
        tex.setText(BA.ObjectToCharSequence(_m.Get("des")));
        // When the writer's name is present, a trailing line break is added to the description.
        if (_m.ContainsKey("name_writer")) {
            tex.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("des")) + "\n"));
        }
        // The justify call runs later on main, after this method returns. The "null" check and
        // the height measurement below happen before it.
        Common.CallSubDelayed2(this.ba, main.getObject(), "justify", tex);
        // A description that shows as the word "null" is blanked before the height is measured.
        if (tex.getText().trim().equals("null")) {
            tex.setText(BA.ObjectToCharSequence(""));
        }
        mysubs._setheightlabel(this.ba, tex);
        // Content now ends at the description; _settag and the report row read this height to
        // place themselves below it.
        _scrollview.getPanel().setHeight(tex.getTop() + tex.getHeight());
        // Must run before any _retrofit call, including the click handlers' posts and downloads,
        // which all reuse this instance.
        _retrofit.Initialize3(this.ba);
        if (_linkmedia.startsWith("http")) {
            // Issued under the "RetrofitPDF" prefix with an empty parameter map, and only for an
            // "http" media link.
            _retrofit.Get("RetrofitPDF", _linkmedia, (java.util.Map) Common.createMap(new Object[0]).getObject());
        }
        // Sends the post id to api._viewpost_php under an empty event prefix on every call of
        // _initialize, whatever the flags.
        _retrofit.Post("", api._baseurl + api._viewpost_php,
                (java.util.Map) Common.createMap(new Object[]{"pass", "API_PASS_PLACEHOLDER", "id", _m.Get("id")})
                .getObject());
        // Must follow the height set above, because it places the tag strip 10dip below the
        // current content height.
        _settag();
        if (!fromLocalFile && !localPreview) {
            PanelWrapper pnl = new PanelWrapper();
            pnl.Initialize(this.ba, "");
            pnl.setColor(theme._linecolor(this.ba));
            // A 1dip divider 10dip below the content, after which 20dip is added to the content
            // height.
            _scrollview.getPanel()
                    .AddView(pnl.getObject(), Common.DipToCurrent(15),
                    _scrollview.getPanel().getHeight() + Common.DipToCurrent(10),
                    Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(30), Common.DipToCurrent(1));
            _scrollview.getPanel().setHeight(pnl.getTop() + pnl.getHeight() + Common.DipToCurrent(20));
            LabelWrapper warning = new LabelWrapper();
            warning.Initialize(this.ba, "");
            mysubs._setoptionlabel(this.ba, warning,
                    (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.getMATERIALICONS()), 24, theme._backgroundtextcolorlight(this.ba), 5);
            // The first use of the label: an icon 45dip from the right edge, 30dip square, at the
            // current bottom of the content.
            _scrollview.getPanel()
                    .AddView(warning.getObject(), Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(45),
                    _scrollview.getPanel().getHeight(), Common.DipToCurrent(30), Common.DipToCurrent(30));
            warning.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57696))));
            // the same label object is re-initialized for the report link and then for the flag icon
            warning.Initialize(this.ba, "report");
            warning.setTag(_m.Get("id"));
            warning.setText(BA.ObjectToCharSequence(theme._getstring(this.ba, "violation")));
            _scrollview.getPanel()
                    .AddView(warning.getObject(), Common.DipToCurrent(15), _scrollview.getPanel().getHeight(),
                    Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(60), Common.DipToCurrent(30));
            mysubs._setoptionlabel(this.ba, warning, theme._getfontmain(this.ba), 18,
                    theme._backgroundtextcolorlight(this.ba), 5);
            // Initialized a third time for the 30-size icon on the left of the same row; the final
            // height adds 20dip below it.
            warning.Initialize(this.ba, "");
            mysubs._setoptionlabel(this.ba, warning,
                    (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.getMATERIALICONS()), 30, theme._backgroundtextcolorlight(this.ba), 5);
            _scrollview.getPanel()
                    .AddView(warning.getObject(), Common.DipToCurrent(15), _scrollview.getPanel().getHeight(),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));
            warning.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58827))));
            _scrollview.getPanel().setHeight(warning.getTop() + warning.getHeight() + Common.DipToCurrent(20));
        }
        return "";
    }

    public String _itemtag_click() throws Exception {
        // Sender is the tapped tag label, whose tag is the hashtag text without "#", set in
        // _rvtags_onbindviewholder.
        LabelWrapper tagLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba));
        tagpost tagPost = new tagpost();
        // Opens a tagpost screen on top of this one, using _panelactivity as its parent.
        tagPost._initialize(ba, _panelactivity, BA.ObjectToString(tagLabel.getTag()));
        tagPost._showvisible();
        return "";
    }

    public String _like_click() throws Exception {
        // Needs a logged-in user; the progress dialog shown here stays until the like handlers
        // hide it.
        if (user._islogin(ba)) {
            Common.ProgressDialogShow2(ba,
                    BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "please-wait")).getObject()),
                    false);
            // The request does not say like or unlike; on a "done" reply _retrofitlike_onnext
            // decides from _pnllike's tag which way to toggle.
            _retrofit.Post("RetrofitLike", api._baseurl + api._like_php,
                    (java.util.Map) Common.createMap(new Object[]{"pass", "API_PASS_PLACEHOLDER", "post_id",
                    _m.Get("id"), "Contact", user._usercontact(ba), "Password", user._userpassword(ba)}).getObject());
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-login"))
                    .getObject()), false);
        }
        return "";
    }

    /**
     * Sets tag 1, the filled heart and "liked" = 1 in _m. With fromView true and the count label
     * present, it also adds one to like_count, for example 7 becomes 8.
     */
    public String _liked(boolean fromView) throws Exception {
        LabelWrapper icon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnllike.GetView(0).getObject());
        _pnllike.setTag(1);
        icon.setBackground(_xml.GetDrawable("ic_heart_1"));
        mysubs._changecolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) icon.getObject()), -65536);
        _m.Put("liked", 1);
        if (_lbllike.IsInitialized() && fromView) {
            Map map = _m;
            map.Put("like_count", (int) BA.ObjectToNumber(map.Get("like_count")) + 1);
            _lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("like_count"))
                    + " \u0644\u0627\u06cc\u06a9 \u0634\u062f\u0647"));
        }
        return "";
    }

    public String _mark_click() throws Exception {
        if (user._islogin(ba)) {
            Common.ProgressDialogShow2(ba,
                    BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "please-wait")).getObject()),
                    false);
            // Works like _like_click: the server is only told the post and the user, and
            // _retrofitmark_onnext toggles by _pnlmark's tag.
            _retrofit.Post("RetrofitMark", api._baseurl + api._mark_php,
                    (java.util.Map) Common.createMap(new Object[]{"pass", "API_PASS_PLACEHOLDER", "post_id",
                    _m.Get("id"), "Contact", user._usercontact(ba), "Password", user._userpassword(ba)}).getObject());
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-login"))
                    .getObject()), false);
        }
        return "";
    }

    /**
     * Sets tag 1, the filled mark drawable in the theme text color and "marked" = 1 in _m; unlike
     * _liked it has no count to change.
     */
    public String _marked() throws Exception {
        LabelWrapper icon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlmark.GetView(0).getObject());
        _pnlmark.setTag(1);
        icon.setBackground(_xml.GetDrawable("ic_mark_1"));
        mysubs._changecolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) icon.getObject()), theme._backgroundtextcolor(ba));
        _m.Put("marked", 1);
        return "";
    }

    public String _name_writer_click() throws Exception {
        // Opens the writer's post list only when "user_id_post" exists; _user_id holds that value
        // only if _initialize read it in the name-writer block or _send_report_post ran.
        if (_m.ContainsKey("user_id_post")) {
            userallpost userAllPost = new userallpost();
            userAllPost._initialize(ba, _panelactivity, _user_id, BA.ObjectToString(_m.Get("name_writer")));
            userAllPost._showvisible();
        }
        return "";
    }

    /**
     * Creates a bare FrameLayout through reflection and wraps it as a PanelWrapper without
     * Initialize, so it raises no events; the tag view holders use it so their LayoutParams can be
     * set directly.
     */
    public PanelWrapper _newpanel() throws Exception {
        Reflection reflection = new Reflection();
        JavaObject frame = new JavaObject();
        frame.InitializeNewInstance("android.widget.FrameLayout", new Object[]{reflection.GetContext(ba)});
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) frame.getObject());
    }

    /**
     * Uses java.io.File.renameTo, which returns false when the rename fails; the boolean is passed
     * back as is.
     */
    public boolean _renameto(String dir, String fileName, String newDir, String newFileName) throws Exception {
        JavaObject source = new JavaObject();
        JavaObject target = new JavaObject();
        source.InitializeNewInstance("java.io.File", new Object[]{dir, fileName});
        target.InitializeNewInstance("java.io.File", new Object[]{newDir, newFileName});
        return BA.ObjectToBoolean(source.RunMethod("renameTo", new Object[]{target.getObject()}));
    }

    public void _report_click() throws Exception {
        // Handled by a ResumableSub because it must wait for the confirm dialog's button before
        // sending the report.
        new ResumableSub_report_Click(this).resume(ba, null);
    }

    public String _report_post_onnext(Amir_ResponseBody body) throws Exception {
        Common.ProgressDialogHide();
        String response = body.getString();
        Common.LogImpl("068288515", response, 0);
        // Only a reply starting with "done" shows the success toast; any other reply is only
        // logged.
        if (response.startsWith("done")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(theme._getstring(ba, "violation_ok")), false);
        }
        return "";
    }

    public String _report_post_onerror(String tag, int error) throws Exception {
        Common.ProgressDialogHide();
        Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-internet"))
                .getObject()), false);
        return "";
    }

    public String _retrofitlike_onerror(String tag, int error) throws Exception {
        Common.ProgressDialogHide();
        Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-internet"))
                .getObject()), false);
        return "";
    }

    public String _retrofitlike_onnext(Amir_ResponseBody body) throws Exception {
        Common.ProgressDialogHide();
        String response = body.getString();
        Common.LogImpl("066977795", response, 0);
        if (response.startsWith("done")) {
            // Tag 0 means the post was not liked before this reply, so a "done" turns the like on;
            // otherwise it is turned off with fromView true so the count changes.
            if ((int) BA.ObjectToNumber(_pnllike.getTag()) == 0) {
                _liked(true);
            } else {
                _unliked(true);
            }
        }
        return "";
    }

    public String _retrofitmark_onerror(String tag, int error) throws Exception {
        Common.ProgressDialogHide();
        Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-internet"))
                .getObject()), false);
        return "";
    }

    public String _retrofitmark_onnext(Amir_ResponseBody body) throws Exception {
        Common.ProgressDialogHide();
        if (body.getString().startsWith("done")) {
            // Same toggle rule as likes, read from _pnlmark's tag.
            if ((int) BA.ObjectToNumber(_pnlmark.getTag()) == 0) {
                _marked();
            } else {
                _unmarked();
            }
        }
        return "";
    }

    public int _rvtags_getitemcount() throws Exception {
        // the first split part is the text before the first "#"
        return _hashtag.length - 1;
    }

    public String _rvtags_getitemoffsets(CanvasWrapper.RectWrapper rect, Object item, int position) throws Exception {
        // 5dip on each side of every tag gives 10dip between neighbouring tags.
        rect.setLeft(Common.DipToCurrent(5));
        rect.setRight(Common.DipToCurrent(5));
        return "";
    }

    public String _rvtags_onbindviewholder(ViewHolderData holder, int position) throws Exception {
        // The +1 skips the leading part, so position 0 shows _hashtag[1]; the label's tag keeps
        // the bare text for _itemtag_click.
        String hash = _hashtag[position + 1];
        PanelWrapper panel1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) holder.getItemView());
        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) panel1.GetView(0).getObject());
        label.setTag(hash);
        label.setText(BA.ObjectToCharSequence("#" + hash));
        return "";
    }

    public ViewHolderData _rvtags_oncreateviewholder(int viewType) throws Exception {
        PanelWrapper panel = _newpanel();
        JavaObject params = new JavaObject();
        // -2 and -1 are Android's wrap_content and match_parent, so each item is as wide as its
        // label and as tall as the strip.
        params.InitializeNewInstance("android.widget.FrameLayout.LayoutParams", new Object[]{-2, -1});
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), panel.getObject()))
                .RunMethod("setLayoutParams", new Object[]{params.getObject()});
        ViewHolderData holder = new ViewHolderData();
        holder.Initialize2(panel.getObject());
        LabelWrapper tagLabel = new LabelWrapper();
        tagLabel.Initialize(this.ba, "ItemTag");
        // The label wraps its width and takes the strip's height, 35dip as set in _settag; its
        // "ItemTag" prefix sends taps to _itemtag_click.
        _addview(panel,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) tagLabel.getObject()), 0, 0, -2, _rvtags.getHeight());
        mysubs._setoptionlabel(this.ba, tagLabel, theme._getfontmain(this.ba), 14,
                theme._backgroundtextcolor(this.ba), 17);
        tagLabel.setPadding(new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
        mysubs._setcolordrawable(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) tagLabel.getObject()), theme._backgroundtoolscolor(this.ba), Common.DipToCurrent(100),
                Common.DipToCurrent(1), theme._backgroundtoolscolor(this.ba), 0.0F);
        return holder;
    }

    /**
     * The report carries the writer id read again from _m, or 0 when "user_id_post" is absent,
     * along with the post id and the user's contact and password.
     */
    public String _send_report_post() throws Exception {
        Common.ProgressDialogShow2(ba,
                BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "please-wait")).getObject()), false);
        _user_id = 0;
        if (_m.ContainsKey("user_id_post")) {
            _user_id = (int) BA.ObjectToNumber(_m.Get("user_id_post"));
        }
        _retrofit.Post("Report_Post", api._baseurl + api._reportpost_php,
                (java.util.Map) Common.createMap(new Object[]{"pass", "REPORT_PASS_PLACEHOLDER", "post_id",
                _m.Get("id"), "user_sender_post_id", _user_id, "Contact", user._usercontact(ba), "Password",
                user._userpassword(ba)}).getObject());
        return "";
    }

    /**
     * Builds the tag strip only when the "tags" value contains "#"; otherwise no strip is added
     * and the content height stays the same.
     */
    public String _settag() throws Exception {
        String tags = BA.ObjectToString(_m.Get("tags"));
        if (tags != null && tags.contains("#")) {
            _hashtag = Regex.Split("#", tags);
            // A horizontal list forced to right-to-left order; both the list and its adapter use
            // the "RVTags" prefix, which routes the item count, offsets and view-holder events to
            // the _rvtags_ methods.
            _rvtags.Initializer(ba, "RVTags").ListView().Horizontal().ForceRTL(true).Build();
            _scrollview.getPanel().AddView(_rvtags.getObject(), 0,
                    Common.DipToCurrent(10) + _scrollview.getPanel().getHeight(), Common.PerXToCurrent(100.0F, ba),
                    Common.DipToCurrent(35));
            // The content height grows to 10dip below the 35dip strip.
            _scrollview.getPanel().setHeight(_rvtags.getHeight() + _rvtags.getTop() + Common.DipToCurrent(10));
            Amir_RVBasicAdapter adapter = new Amir_RVBasicAdapter();
            adapter.Initialize(ba, "RVTags");
            _rvtags.setAdapter((RecyclerView.Adapter) adapter.getObject());
        }
        return "";
    }

    public String _share_click() throws Exception {
        // Sharing needs the PDF already in starter._shared(); the text is title, description and
        // tags with a space added before every "#", so "#a#b" becomes " #a #b".
        _pdfname = "pdf" + BA.ObjectToString(_m.Get("id")) + ".pdf";
        if (File.Exists(starter._shared(), _pdfname)) {
            Common.CallSubNew3(ba, main.getObject(), "shareFile", _pdfname,
                    BA.ObjectToString(_m.Get("title")) + "\n\n" + BA.ObjectToString(_m.Get("des")) + "\n\n"
                    + BA.ObjectToString(_m.Get("tags")).replace("#", " #"));
        } else {
            // Without the file, main shows the message for the "share_content_mess" key instead.
            Common.CallSubDelayed2(ba, main.getObject(), "showMessageBox", "share_content_mess");
        }
        return "";
    }

    /**
     * _showdrawer and _showvisible both open _panelactivity through manageactivitys and then call
     * _opened, whose body is empty.
     */
    public String _showdrawer() throws Exception {
        manageactivitys._openactivitydrawer(ba, _panelactivity);
        _opened();
        return "";
    }

    public String _showmessagelogin() throws Exception {
        (_builder = new MaterialDialogBuilderWrapper()).Initialize(ba, "login");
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

    public String _showvisible() throws Exception {
        manageactivitys._openactivityvisible(ba, _panelactivity);
        _opened();
        return "";
    }

    /**
     * Mirror of _liked: tag 0, the outline heart and "liked" = 0. With fromView true it subtracts
     * one from like_count, for example 8 becomes 7.
     */
    public String _unliked(boolean fromView) throws Exception {
        LabelWrapper icon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnllike.GetView(0).getObject());
        _pnllike.setTag(0);
        icon.setBackground(_xml.GetDrawable("ic_heart"));
        mysubs._changecolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) icon.getObject()), theme._backgroundtextcolor(ba));
        _m.Put("liked", 0);
        if (_lbllike.IsInitialized() && fromView) {
            Map map = _m;
            map.Put("like_count", (int) BA.ObjectToNumber(map.Get("like_count")) - 1);
            _lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get("like_count"))
                    + " \u0644\u0627\u06cc\u06a9 \u0634\u062f\u0647"));
        }
        return "";
    }

    /**
     * Mirror of _marked: tag 0, the outline mark drawable and "marked" = 0 in _m.
     */
    public String _unmarked() throws Exception {
        LabelWrapper icon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _pnlmark.GetView(0).getObject());
        _pnlmark.setTag(0);
        icon.setBackground(_xml.GetDrawable("ic_mark"));
        mysubs._changecolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) icon.getObject()), theme._backgroundtextcolor(ba));
        _m.Put("marked", 0);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded before returning SubNotFound, so the call is resolved through the
        // method table.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * The body is empty; ResumableSub_report_Click receives this dialog's button event through
     * WaitFor.
     */
    public void _bu_buttonpressed(MaterialDialogWrapper dialog, String action) throws Exception {}

    public String _closed() throws Exception {
        return "";
    }

    public String _opened() throws Exception {
        return "";
    }

    public String _panelactivity_click() throws Exception {
        return "";
    }

    public String _resume() throws Exception {
        return "";
    }

    public String _tools1_click() throws Exception {
        return "";
    }

    /**
     * Runs the report flow: without a login it shows the login message; with one it shows a
     * confirm dialog, waits for its button, and sends the report only on the positive button.
     */
    public static class ResumableSub_report_Click extends BA.ResumableSub {
        MaterialDialogBuilderWrapper _bu = null;
        MaterialDialogWrapper _dialog = null;
        String _action = "";
        showpostpdf parent;

        public ResumableSub_report_Click(showpostpdf parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        // 18 is set as the end state before branching, so every path finishes
                        // through case 18 and then -1.
                        state = 18;
                        if (user._islogin(ba)) {
                            state = 3;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 3:
                        state = 4;
                        (_bu = new MaterialDialogBuilderWrapper()).Initialize(ba, "bu");
                        _bu.Content(BA.ObjectToCharSequence(theme._getstring(ba, "violation_alert")));
                        _bu.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
                        _bu.CanceledOnTouchOutside(false);
                        _bu.Cancelable(false);
                        continue;
                    case 4:
                        state = 11;
                        if (theme._modetheme(ba) == 1) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 11;
                        _bu.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
                        continue;
                    case 8:
                        state = 11;
                        _bu.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
                        continue;
                    case 11:
                        state = 12;
                        _bu.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "ok")))
                                .NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")))
                                .PositiveColor(-2679780);
                        _bu.Show();
                        // resumes in state 19 when bu_ButtonPressed fires
                        Common.WaitFor("bu_buttonpressed", ba, this, null);
                        // Execution comes back here through case 19, which reads the dialog and
                        // the action from result before case 12 checks the action.
                        state = 19;
                        return;
                    case 12:
                        state = 15;
                        if (_action.equals(MaterialDialogBuilderWrapper.ACTION_POSITIVE)) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        parent._send_report_post();
                        continue;
                    case 15:
                        state = 18;
                        continue;
                    case 17:
                        state = 18;
                        parent._showmessagelogin();
                        continue;
                    case 18:
                        state = -1;
                        continue;
                    case 19:
                        state = 12;
                        _dialog = (MaterialDialogWrapper) result[0];
                        _action = (String) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Finishes a PDF download: renames the file to pdf<id>.pdf inside the download folder, copies
     * it to starter._shared(), switches the button text to "open", then sleeps before dismissing
     * the progress dialog.
     */
    public static class ResumableSub_DownloadPDF_onSucess extends BA.ResumableSub {
        showpostpdf parent;
        String _key;
        String _path;
        String _name;
        long _filesize;

        public ResumableSub_DownloadPDF_onSucess(showpostpdf parent, String key, String path, String name,
                long fileSize) {
            this.parent = parent;
            _key = key;
            _path = path;
            _name = name;
            _filesize = fileSize;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        parent._pdfname = "pdf" + BA.ObjectToString(parent._m.Get("id")) + ".pdf";
                        parent._renameto(_path, _name, _path, parent._pdfname);
                        // _strpdf is the path of the renamed file in the download folder, not of
                        // the shared copy.
                        parent._strpdf = _path + parent._pdfname;
                        File.Copy(_path, parent._pdfname, starter._shared(), parent._pdfname);
                        parent._btnpdf.setText(BA.ObjectToCharSequence(theme._getstring(ba, "open")));
                        // the progress dialog is dismissed after a short pause
                        Common.Sleep(ba, this, 100);
                        // Resumes in case 1 after the 100 ms sleep.
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        parent._progressdialogpdf.Dismiss();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Turns the two download progress values into one dialog value: it adds the progress of each
     * download whose link starts with "http" and averages when both run. Icon at 100 and media at
     * 60 give (100 + 60) / 2 = 80. With only the icon link, the value is _progress1 alone. When
     * the value equals the dialog maximum, it sleeps, dismisses and records the download.
     */
    public static class ResumableSub_changeProgress extends BA.ResumableSub {
        int _value = 0;
        showpostpdf parent;

        public ResumableSub_changeProgress(showpostpdf parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _value = 0;
                        continue;
                    case 1:
                        state = 4;
                        if (parent._linkicon.startsWith("http")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _value += parent._progress1;
                        continue;
                    case 4:
                        state = 7;
                        if (parent._linkmedia.startsWith("http")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _value += parent._progress2;
                        continue;
                    case 7:
                        state = 10;
                        if (parent._linkmedia.startsWith("http") && parent._linkicon.startsWith("http")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        // both downloads run, so the combined progress is averaged
                        state = 10;
                        // The halving truncates, so 100 and 99 give (int) 99.5 = 99; both
                        // downloads must report 100 before the maximum of 100 is reached.
                        _value = (int) (_value / 2.0);
                        continue;
                    case 10:
                        state = 11;
                        parent._progressdialog.IncrementProgress(1);
                        parent._progressdialog.setCurrentProgress(_value);
                        continue;
                    case 11:
                        state = 14;
                        // An exact match with the maximum set by Progress2 in
                        // _confirmdownload_buttonpressed; a value over it never triggers the
                        // dismissal.
                        if (_value == parent._progressdialog.getMaxProgress()) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        Common.Sleep(ba, this, 100);
                        state = 15;
                        return;
                    case 14:
                        state = -1;
                        continue;
                    case 15:
                        state = 14;
                        // The dialog is dismissed before _addpost records the paths and sizes set
                        // by the success handlers.
                        parent._progressdialog.Dismiss();
                        parent._addpost();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
