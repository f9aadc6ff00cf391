/*
 * Builds a full-screen downloads page inside a parent panel, with a toolbar, a bar showing the
 * total stored size with a clear-cache button, a recycler list of saved posts and an empty-state
 * panel. _initialize must run first; it passes _listdownloaded to db._getdownloads, totals the
 * sizes with _sumsizes and attaches the recycler, whose callbacks read list maps by position and
 * tag each row with its map. A row click opens a viewer page chosen by the map's "type". A long
 * click stores the map in _selected and opens a dialog whose positive answer deletes the row's
 * files, reloads the list and recomputes the total. The clear-cache button runs a resumable sub
 * that may wait on a second dialog before deleting everything.
 */
package com.nortavan.safiran;

import android.graphics.Typeface;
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
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.aghajari.rv.Amir_RecyclerView;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.reflect.Method;
import java.util.HashMap;

public class downloads extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: filled once by the first innerInitialize and then reused for each
     * later BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _act = null;
    public PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public PanelWrapper _toolbar = null;
    public LabelWrapper _toolbartitle = null;
    public LabelWrapper _back = null;
    public Amir_Glide _glide = null;
    public Amir_RecyclerView _pagedownloadsrecycler = null;
    /**
     * Holds one Map per download, read through keys such as "Did", "icon", "media_link", "title",
     * "des", "type", "iconFileSize" and "mediaFileSize".
     */
    public List _listdownloaded = null;
    public PanelWrapper _nodownloaded = null;
    /**
     * Holds the tag map of the last long-pressed row until the ConfirmDelete dialog answers; it is
     * emptied only after a positive answer.
     */
    public Map _selected = null;
    public LabelWrapper _toolbarsizeallfile = null;
    /**
     * Running sum of the "iconFileSize" and "mediaFileSize" values, recomputed from zero on every
     * _sumsizes call.
     */
    public long _sizefil = 0L;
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
     * Creates this instance's BA and then runs class_globals; it must come before any field use,
     * because _class_globals replaces every wrapper field with a new object.
     */
    private void innerInitialize(BA parentBA) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(parentBA, this, htSubs, "com.nortavan.safiran.downloads");
            // Only the first instance loads the sub table by reflection; later ones get it through
            // the static htSubs passed to the BA constructor.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called directly by reflection; otherwise it is raised as
        // the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", downloads.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Event sub for the "Back" label created in _initialize; it hides the page with the same call
     * as _closevisible.
     */
    public String _back_click() throws Exception {
        _closevisible();
        return "";
    }

    /**
     * Gives every view field a new, not yet initialized wrapper, so views made here only exist
     * once _initialize initializes and adds them.
     */
    public String _class_globals() throws Exception {
        _act = new PanelWrapper();
        _panelactivity = new PanelWrapper();
        _pagename = "Downloads";
        _toolbar = new PanelWrapper();
        _toolbartitle = new LabelWrapper();
        _back = new LabelWrapper();
        _glide = new Amir_Glide();
        _pagedownloadsrecycler = new Amir_RecyclerView();
        _listdownloaded = new List();
        _nodownloaded = new PanelWrapper();
        _selected = new Map();
        _toolbarsizeallfile = new LabelWrapper();
        _sizefil = 0L;
        return "";
    }

    /**
     * Starts the clear-cache flow as a resumable sub, so the dialog wait does not block the
     * caller.
     */
    public void _clear_cache_click() throws Exception {
        new ResumableSub_clear_cache_Click(this).resume(ba, null);
    }

    public String _closedrawer() throws Exception {
        manageactivitys._closeactivitydrawer(ba, _panelactivity);
        return "";
    }

    public String _closevisible() throws Exception {
        manageactivitys._closeactivityvisible(ba, _panelactivity);
        return "";
    }

    /**
     * Raised by the dialog built in _itempostdownloaded_longclick (event name "ConfirmDelete");
     * any action other than positive leaves everything unchanged.
     */
    public String _confirmdelete_buttonpressed(MaterialDialogWrapper dialog, String action) throws Exception {
        if (action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
            // "Did" is converted to a number and cast to int before it is passed to
            // db._deletedownload.
            db._deletedownload(ba, (int) BA.ObjectToNumber(_selected.Get("Did")));
            _delete_file(BA.ObjectToString(_selected.Get("icon")));
            _delete_file(BA.ObjectToString(_selected.Get("media_link")));
            // The list is emptied and refilled before _sumsizes runs, so the total and the
            // recycler reflect only the remaining downloads.
            _listdownloaded.Initialize();
            db._getdownloads(ba, _listdownloaded);
            _sumsizes();
            _pagedownloadsrecycler.DefaultAdapter();
            // Emptied only here, so a cancelled dialog keeps the old map until the next long click
            // overwrites it.
            _selected.Initialize();
        }
        return "";
    }

    /**
     * Returns true only when the path existed before the delete call; both outcomes are logged.
     */
    public boolean _delete_file(String path) throws Exception {
        if (File.Exists("", path)) {
            File.Delete("", path);
            Common.LogImpl("036044803", "Deleted file", 0);
            return true;
        }
        Common.LogImpl("036044806", "Not_Deleted file", 0);
        return false;
    }

    /** Deletes cached files except avatars, splash, shared and "file" entries. */
    public String _deleteotherfiles() throws Exception {
        // Scans two folders and deletes every file whose lowercased name does not start with
        // "avatar", "splash", "share" or "file"; for example "Avatar_3.jpg" is kept and
        // "img12.png" is deleted.
        List files = new List();
        files.Initialize();
        files.AddAll(File.ListFiles(starter._shared()));
        // The count is read once before the loop, and files.Get(i) reads the listing taken before
        // any delete.
        int sharedCount = files.getSize();
        for (int i = 0; i < sharedCount; i++) {
            String name = BA.ObjectToString(files.Get(i));
            if (!name.toLowerCase().startsWith("avatar") && !name.toLowerCase().startsWith("splash")
                    && !name.toLowerCase().startsWith("share") && !name.toLowerCase().startsWith("file")) {
                File.Delete(starter._shared(), name);
            }
        }
        // Re-initializing empties the list so the second folder's names do not mix with the first
        // folder's.
        files.Initialize();
        // The second folder is the one main._rp.GetSafeDirDefaultExternal returns for "DownLoads",
        // and the same call is repeated for each delete.
        files.AddAll(File.ListFiles(main._rp.GetSafeDirDefaultExternal("DownLoads")));
        int downloadCount = files.getSize();
        for (int i = 0; i < downloadCount; i++) {
            String name = BA.ObjectToString(files.Get(i));
            if (!name.toLowerCase().startsWith("avatar") && !name.toLowerCase().startsWith("splash")
                    && !name.toLowerCase().startsWith("share") && !name.toLowerCase().startsWith("file")) {
                File.Delete(main._rp.GetSafeDirDefaultExternal("DownLoads"), name);
            }
        }
        return "";
    }

    public String _initialize(BA parentBA, PanelWrapper parent) throws Exception {
        // Must come first: it runs _class_globals, which recreates every wrapper this method
        // initializes below.
        innerInitialize(parentBA);
        _act = parent;
        // The page panel covers 100%x by 100%y of the parent and uses the "PanelActivity" event
        // name, which routes clicks to _panelactivity_click.
        _panelactivity.Initialize(this.ba, "PanelActivity");
        _act.AddView((View) _panelactivity.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba),
                Common.PerYToCurrent(100.0F, this.ba));
        _panelactivity.setColor(theme._backgroundcolor(this.ba));
        // The page object is stored in the panel's tag, so code holding only the panel can reach
        // this instance.
        _panelactivity.setTag(this);
        // Kept hidden until _showvisible or _showdrawer opens it through manageactivitys.
        _panelactivity.setVisible(false);
        _panelactivity.setElevation(Common.DipToCurrent(5));
        _glide.Initializer(this.ba).Default();
        _listdownloaded.Initialize();

        // toolbar
        _toolbar.Initialize(this.ba, "");
        // Placed 1dip off-screen on the left and top and 2dip wider than the screen, so the 1dip
        // border passed to _setcolordrawable falls partly outside the visible area.
        _panelactivity.AddView((View) _toolbar.getObject(), -Common.DipToCurrent(1), -Common.DipToCurrent(1),
                Common.PerXToCurrent(100.0F, this.ba) + Common.DipToCurrent(2), Common.DipToCurrent(55));
        _toolbar.setColor(0);
        mysubs._setcolordrawable(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _toolbar.getObject()), theme._toolbarcolor(this.ba), 0, Common.DipToCurrent(1),
                theme._toolbarcolor(this.ba), 0.0F);
        _toolbar.setElevation(Common.DipToCurrent(3));
        _toolbartitle.Initialize(this.ba, "");
        // The title begins at twice the toolbar height; with a 55dip toolbar it spans from 110dip
        // to 15dip short of the right edge, leaving the leftmost square for the back label.
        _toolbar.AddView((View) _toolbartitle.getObject(), _toolbar.getHeight() * 2, 0,
                _toolbar.getWidth() - _toolbar.getHeight() * 2 - Common.DipToCurrent(15), _toolbar.getHeight());
        mysubs._setoptionlabel(this.ba, _toolbartitle, theme._getfontmainbold(this.ba), 16,
                theme._secendcolor(this.ba), 21);
        _toolbartitle.setText(BA.ObjectToCharSequence(theme._getstring(this.ba, "downloads")));
        _back.Initialize(this.ba, "Back");
        // The back label is a square as tall as the toolbar at its left edge; its event name
        // "Back" routes clicks to _back_click.
        _toolbar.AddView((View) _back.getObject(), 0, 0, _toolbar.getHeight(), _toolbar.getHeight());
        TypefaceWrapper backIcons = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.getMATERIALICONS());
        mysubs._setoptionlabel(this.ba, _back, backIcons, 0, -1, 17);
        mysubs._setlabeltextsize(this.ba, _back, BA.ObjectToString(Common.Chr(58820)), 0.45F);

        // total size bar with the clear-cache button
        PanelWrapper sizePanel = new PanelWrapper();
        sizePanel.Initialize(this.ba, "");
        // The size bar sits directly under the toolbar, 70dip tall, using the same off-screen 1dip
        // offsets as the toolbar.
        _panelactivity.AddView((View) sizePanel.getObject(), -Common.DipToCurrent(1), _toolbar.getHeight(),
                Common.PerXToCurrent(100.0F, this.ba) + Common.DipToCurrent(2), Common.DipToCurrent(70));
        sizePanel.setColor(0);
        mysubs._setcolordrawable(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) sizePanel.getObject()), theme._toolbarcolorlight(this.ba), 0, Common.DipToCurrent(1),
                theme._toolbarcolor(this.ba), 0.0F);
        sizePanel.setElevation(Common.DipToCurrent(3));
        LabelWrapper sizeTitle = new LabelWrapper();
        sizeTitle.Initialize(this.ba, "");
        sizePanel.AddView((View) sizeTitle.getObject(), sizePanel.getHeight() * 2, 0,
                sizePanel.getWidth() - sizePanel.getHeight() * 2 - Common.DipToCurrent(15), sizePanel.getHeight());
        mysubs._setoptionlabel(this.ba, sizeTitle, theme._getfontmain(this.ba), 14, theme._secendcolor(this.ba), 21);
        sizeTitle.setText(BA.ObjectToCharSequence(theme._getstring(this.ba, "all_file_size")));
        LabelWrapper clearCache = new LabelWrapper();
        // The event name "clear_cache" routes clicks on this square label to _clear_cache_click.
        clearCache.Initialize(this.ba, "clear_cache");
        sizePanel.AddView((View) clearCache.getObject(), 0, 0, sizePanel.getHeight(), sizePanel.getHeight());
        TypefaceWrapper clearIcons = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.getMATERIALICONS());
        mysubs._setoptionlabel(this.ba, clearCache, clearIcons, 0, -1, 17);
        mysubs._setlabeltextsize(this.ba, clearCache, BA.ObjectToString(Common.Chr(57708)), 0.45F);
        _toolbarsizeallfile.Initialize(this.ba, "");
        // The total-size label starts right after the clear-cache square and takes half the bar's
        // width.
        sizePanel.AddView((View) _toolbarsizeallfile.getObject(), clearCache.getWidth(), 0,
                (int) (sizePanel.getWidth() * 0.5), sizePanel.getHeight());
        TypefaceWrapper sizeFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                _toolbarsizeallfile.getTypeface());
        mysubs._setoptionlabel(this.ba, _toolbarsizeallfile, sizeFont, 16, -1, 19);

        // sum the stored file sizes of all downloads
        db._getdownloads(this.ba, _listdownloaded);
        _sumsizes();

        // list
        _pagedownloadsrecycler.Initializer(this.ba, "PageDownloadsRecycler").ListView().Build();
        // The list begins at the bottom of the size bar, 55dip + 70dip = 125dip, and fills the
        // rest of the screen height.
        _panelactivity.AddView((View) _pagedownloadsrecycler.getObject(), 0, sizePanel.getTop() + sizePanel.getHeight(),
                Common.PerXToCurrent(100.0F, this.ba),
                Common.PerYToCurrent(100.0F, this.ba) - (sizePanel.getTop() + sizePanel.getHeight()));
        // Attaches the adapter whose callbacks are the _pagedownloadsrecycler_* subs below; the
        // list must already be loaded by then.
        _pagedownloadsrecycler.DefaultAdapter();

        // empty state
        _nodownloaded.Initialize(this.ba, "");
        // Added after the recycler, so it is drawn above it; _pagedownloadsrecycler_getitemcount
        // shows it only while the list is empty.
        _panelactivity.AddView((View) _nodownloaded.getObject(), 0, Common.DipToCurrent(70),
                Common.PerXToCurrent(100.0F, this.ba), Common.PerYToCurrent(100.0F, this.ba) - _toolbar.getHeight());
        LabelWrapper emptyLabel = new LabelWrapper();
        emptyLabel.Initialize(this.ba, "");
        // The label starts with height 0 and is then passed to mysubs._setheightlabel after its
        // text and font are set.
        _nodownloaded.AddView((View) emptyLabel.getObject(), Common.DipToCurrent(20), Common.DipToCurrent(90),
                Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(40), 0);
        emptyLabel.setText(BA.ObjectToCharSequence(theme._getstring(this.ba, "nodownloaded")));
        mysubs._setoptionlabel(this.ba, emptyLabel, theme._getfontmain(this.ba), 15,
                theme._backgroundtextcolor(this.ba), 17);
        mysubs._setheightlabel(this.ba, emptyLabel);
        return "";
    }

    /** Shows the total of the stored file sizes of the listed downloads. */
    public String _sumsizes() throws Exception {
        // The label is cleared first, so it stays empty when the list is empty, and the check
        // after the loop then writes "0MB", the exact text the clear-cache flow tests for.
        _sizefil = 0L;
        _toolbarsizeallfile.setText(BA.ObjectToCharSequence(""));
        // Example: two items with sizes 1000 + 5000 and 200 + null give 6200; a missing key adds
        // nothing.
        int size = _listdownloaded.getSize();
        for (int i = 0; i < size; i++) {
            Map item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listdownloaded.Get(i));
            if (item.Get("iconFileSize") != null) {
                _sizefil += BA.ObjectToLongNumber(item.Get("iconFileSize"));
            }
            if (item.Get("mediaFileSize") != null) {
                _sizefil += BA.ObjectToLongNumber(item.Get("mediaFileSize"));
            }
            // Rewritten on each pass, so after the loop it shows the formatted total of all items.
            _toolbarsizeallfile.setText(BA.ObjectToCharSequence(mysubs._format_file_size(this.ba, _sizefil)));
        }
        if (_toolbarsizeallfile.getText().equals("")) {
            _toolbarsizeallfile.setText(BA.ObjectToCharSequence("0MB"));
        }
        return "";
    }

    /**
     * Event sub for the row panels named "ItemPostDownloaded"; the clicked view's tag holds the
     * row map set in onbindviewholder.
     */
    public String _itempostdownloaded_click() throws Exception {
        ConcreteViewWrapper sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        Map item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) sender.getTag());
        // The lowercased type is matched against five names by index, 0 for "image" through 4 for
        // "pdf"; any other type opens nothing.
        switch (BA.switchObjectToInt(BA.ObjectToString(item.Get("type")).toLowerCase(), "image",
                "video", "sound", "text", "pdf")) {
            case 0: {
                String description = BA.ObjectToString(item.Get("des"));
                // An image with a non-empty description other than the literal text "null" opens
                // showpostimage2; otherwise it opens showpostimage.
                if (description.length() > 0 && !description.equals("null")) {
                    showpostimage2 page = new showpostimage2();
                    page._initialize(ba, _panelactivity, item, true, false);
                    page._showvisible();
                } else {
                    showpostimage page = new showpostimage();
                    page._initialize(ba, _panelactivity, item, true, false);
                    page._showvisible();
                }
                break;
            }
            case 1: {
                showpostvideo page = new showpostvideo();
                page._initialize(ba, _panelactivity, item, true, false);
                page._showvisible();
                break;
            }
            case 2: {
                showpostsound page = new showpostsound();
                page._initialize(ba, _panelactivity, item, true, false);
                page._showvisible();
                break;
            }
            case 3: {
                showposttext page = new showposttext();
                page._initialize(ba, _panelactivity, item, true, false);
                page._showvisible();
                break;
            }
            case 4: {
                showpostpdf page = new showpostpdf();
                page._initialize(ba, _panelactivity, item, true, false);
                page._showvisible();
                break;
            }
        }
        return "";
    }

    public String _itempostdownloaded_longclick() throws Exception {
        ConcreteViewWrapper sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        // The row map is stored in the field because the dialog's answer arrives later in
        // _confirmdelete_buttonpressed.
        _selected = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) sender.getTag());
        MaterialDialogBuilderWrapper confirm = new MaterialDialogBuilderWrapper();
        // The event name "ConfirmDelete" routes the button result to _confirmdelete_buttonpressed.
        confirm.Initialize(ba, "ConfirmDelete");
        confirm.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
        // A theme mode of 1 selects the light dialog theme; any other value selects dark.
        if (theme._modetheme(ba) == 1) {
            confirm.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
        } else {
            confirm.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
        }
        confirm.Content(BA.ObjectToCharSequence(theme._getstring(ba, "post-delete")));
        confirm.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "delete")))
                .NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
        confirm.Show();
        return "";
    }

    /**
     * Also updates the empty-state panel, so each adapter refresh that reads the count shows or
     * hides it.
     */
    public int _pagedownloadsrecycler_getitemcount() throws Exception {
        if (_listdownloaded.getSize() == 0) {
            _nodownloaded.setVisible(true);
        } else {
            _nodownloaded.setVisible(false);
        }
        return _listdownloaded.getSize();
    }

    /**
     * Fills a row built by _pagedownloadsrecycler_oncreateviewholder from the list map at the
     * given position.
     */
    public String _pagedownloadsrecycler_onbindviewholder(PanelWrapper holder, int position) throws Exception {
        Map item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listdownloaded.Get(position));
        // Child indexes follow the AddView order in oncreateviewholder: the item panel is child 0
        // of the holder, and icon, title and description are children 0, 1 and 2 of the item
        // panel; reordering those calls breaks this lookup.
        PanelWrapper itemPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) holder.GetView(0).getObject());
        ImageViewWrapper icon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) itemPanel.GetView(0).getObject());
        LabelWrapper title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(1).getObject());
        LabelWrapper description = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(2).getObject());
        // The map stored here is what the click and long-click subs read back through Sender.
        itemPanel.setTag(item.getObject());
        String iconPath = BA.ObjectToString(item.Get("icon"));
        Common.LogImpl("035717130", iconPath, 0);
        Common.LogImpl("035717131", BA.ObjectToString(File.Exists("", iconPath)), 0);
        // The icon is loaded only when the file exists and the path is longer than 10 characters.
        // Otherwise the ImageView is cleared.
        if (File.Exists("", iconPath) && iconPath.length() > 10) {
            _glide.Load(Common.LoadBitmap("", iconPath).getObject())
                    .Apply(_glide.getRO()
                    .Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(Common.DipToCurrent(10), 0)))
                    .Into(icon.getObject());
        } else {
            icon.getObject().setImageDrawable(null);
        }
        title.setText(BA.ObjectToCharSequence(item.Get("title")));
        description.setText(BA.ObjectToCharSequence(item.Get("des")));
        // Line breaks become spaces so the description fills the label's ellipsized lines, and the
        // literal text "null" is then cleared.
        description.setText(BA.ObjectToCharSequence(description.getText().replace("\n", " ")));
        if (description.getText().equals("null")) {
            description.setText(BA.ObjectToCharSequence(""));
        }
        return "";
    }

    /**
     * Builds one row: a 115dip holder with a 100dip item panel inset by 15dip on each side and
     * 7dip from the top.
     */
    public String _pagedownloadsrecycler_oncreateviewholder(PanelWrapper holder, int viewType) throws Exception {
        holder.setWidth(Common.PerXToCurrent(100.0F, this.ba));
        holder.setHeight(Common.DipToCurrent(115));
        PanelWrapper itemPanel = new PanelWrapper();
        // The event name "ItemPostDownloaded" routes clicks and long clicks on the row to the two
        // _itempostdownloaded subs.
        itemPanel.Initialize(this.ba, "ItemPostDownloaded");
        holder.AddView((View) itemPanel.getObject(), Common.DipToCurrent(15), Common.DipToCurrent(7),
                Common.PerXToCurrent(100.0F, this.ba) - Common.DipToCurrent(30), Common.DipToCurrent(100));
        mysubs._setstatelistdrawable(this.ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) itemPanel.getObject()), mysubs._getcolordrawable(this.ba, 0, 0, 0, 0),
                mysubs._getcolordrawable(this.ba, theme._itempressedlistcolor(this.ba), Common.DipToCurrent(10),
                Common.DipToCurrent(1), theme._itempressedlistcolor(this.ba)),
                mysubs._getcolordrawable(this.ba, theme._itemlistcolor(this.ba), Common.DipToCurrent(10),
                Common.DipToCurrent(1), theme._itemlistcolor(this.ba)), Common.DipToCurrent(3));
        ImageViewWrapper icon = new ImageViewWrapper();
        icon.Initialize(this.ba, "");
        // The icon is a square at the right: with a 100dip panel it is 84dip on each side and sits
        // 8dip in from the top and right edges.
        itemPanel.AddView((View) icon.getObject(), itemPanel.getWidth() - itemPanel.getHeight() + Common.DipToCurrent(8),
                Common.DipToCurrent(8), itemPanel.getHeight() - Common.DipToCurrent(16),
                itemPanel.getHeight() - Common.DipToCurrent(16));
        icon.setTag(Common.Null);
        LabelWrapper title = new LabelWrapper();
        title.Initialize(this.ba, "");
        // The title starts 8dip from the left and ends 10dip before the icon, level with the
        // icon's top.
        itemPanel.AddView((View) title.getObject(), Common.DipToCurrent(8), icon.getTop(),
                icon.getLeft() - Common.DipToCurrent(18), 0);
        mysubs._setoptionlabel(this.ba, title, theme._getfontmainbold(this.ba), 14,
                theme._backgroundtextcolor(this.ba), 5);
        title.setEllipsize("END");
        title.setSingleLine(true);
        mysubs._setheightlabel(this.ba, title);
        LabelWrapper description = new LabelWrapper();
        description.Initialize(this.ba, "");
        // The description sits directly under the title with the same left edge and width.
        itemPanel.AddView((View) description.getObject(), title.getLeft(), title.getHeight() + title.getTop(),
                title.getWidth(), 0);
        mysubs._setoptionlabel(this.ba, description, theme._getfontmain(this.ba), 13,
                theme._backgroundtextcolor(this.ba), 5);
        // placeholder lines so the label is sized for multi-line text before binding
        description.setText(BA.ObjectToCharSequence("\n\n"));
        mysubs._setheightlabel(this.ba, description);
        // When the measured three-line height exceeds the icon height minus the title height, two
        // lines are allowed; otherwise three.
        if (description.getHeight() > icon.getHeight() - title.getHeight()) {
            mysubs._setellipsize(this.ba, description, 2, "END");
        } else {
            mysubs._setellipsize(this.ba, description, 3, "END");
        }
        return "";
    }

    /**
     * Opens the page through manageactivitys in its drawer form and then calls the _opened hook.
     */
    public String _showdrawer() throws Exception {
        manageactivitys._openactivitydrawer(ba, _panelactivity);
        _opened();
        return "";
    }

    /**
     * Opens the page through manageactivitys in its visible form and then calls the _opened hook.
     */
    public String _showvisible() throws Exception {
        manageactivitys._openactivityvisible(ba, _panelactivity);
        _opened();
        return "";
    }

    /**
     * Stores the sender for Common.Sender and returns SubNotFound for every method name.
     */
    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public String _closed() throws Exception {
        return "";
    }

    public void _confirmalldelete_buttonpressed(MaterialDialogWrapper dialog, String action) throws Exception {}

    public String _opened() throws Exception {
        return "";
    }

    public String _panelactivity_click() throws Exception {
        return "";
    }

    public String _resume() throws Exception {
        return "";
    }

    /** Asks before removing all downloads, then clears leftover cached files. */
    public static class ResumableSub_clear_cache_Click extends BA.ResumableSub {
        /**
         * Built only when the total is not "0MB"; it raises its result under the event name
         * "ConfirmAllDelete".
         */
        MaterialDialogBuilderWrapper _confirmdownload = null;
        MaterialDialogWrapper _dialog = null;
        /**
         * Copied from the resumed event arguments in state 19 and tested in state 14.
         */
        String _action = "";
        downloads parent;

        /**
         * Keeps the page so the states can reach its label, list, recycler and _deleteotherfiles.
         */
        public ResumableSub_clear_cache_Click(downloads parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state and continues, or returns to suspend; state -1 ends
            // the sub.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 18;
                        // When the total label reads exactly "0MB", no dialog is shown and the
                        // flow goes to state 3, which deletes only the leftover cache files.
                        if (parent._toolbarsizeallfile.getText().equals("0MB")) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    // Reached only with a "0MB" total: deletes the leftover cache files and then
                    // finishes through state 18.
                    case 3:
                        {
                            state = 18;
                            parent._deleteotherfiles();
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            (_confirmdownload = new MaterialDialogBuilderWrapper()).Initialize(ba, "ConfirmAllDelete");
                            Typeface font = theme._getfontmain(ba).getObject();
                            _confirmdownload.Typeface(font, theme._getfontmain(ba).getObject());
                            continue;
                        }
                    case 6:
                        {
                            // Both theme branches rejoin at state 13, where the text is set and
                            // the dialog is shown.
                            state = 13;
                            if (theme._modetheme(ba) == 1) {
                                state = 8;
                                continue;
                            }
                            state = 10;
                            continue;
                        }
                    case 8:
                        {
                            state = 13;
                            _confirmdownload.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
                            continue;
                        }
                    case 10:
                        {
                            state = 13;
                            _confirmdownload.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
                            continue;
                        }
                    case 13:
                        {
                            state = 14;
                            _confirmdownload.Content(BA.ObjectToCharSequence(theme._getstring(ba, "all_post_delete")));
                            _confirmdownload.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "delete")))
                                    .NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
                            _confirmdownload.Show();
                            // Suspends until the "confirmalldelete_buttonpressed" event arrives;
                            // resume is then called again with the event arguments.
                            Common.WaitFor("confirmalldelete_buttonpressed", ba, this, null);
                            // Set after WaitFor so the next resume enters state 19 to read the
                            // dialog result.
                            state = 19;
                            return;
                        }
                    // Rows, list and the other cached files (state 17) go only on the positive
                    // button.
                    case 14:
                        state = 18;
                        if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        {
                            state = 17;
                            db._deletedownloads(ba);
                            // The label is set to "0MB" directly, without _sumsizes, so a later
                            // click skips the dialog.
                            parent._toolbarsizeallfile.setText(BA.ObjectToCharSequence("0MB"));
                            parent._listdownloaded.Initialize();
                            db._getdownloads(ba, parent._listdownloaded);
                            parent._pagedownloadsrecycler.DefaultAdapter();
                            continue;
                        }
                    case 17:
                        {
                            state = 18;
                            parent._deleteotherfiles();
                            continue;
                        }
                    case 18:
                        state = -1;
                        continue;
                    // Takes the dialog and action from the event arguments in order, then goes on
                    // to state 14 to check the action.
                    case 19:
                        state = 14;
                        _dialog = (MaterialDialogWrapper) result[0];
                        _action = (String) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
