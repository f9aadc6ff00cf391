/*
 * Displays one post's image as a full page laid over a host panel, with pinch zoom, a toolbar,
 * like, bookmark, share and download buttons, a hashtag strip and a report row. _initialize
 * receives the post as a Map, builds every view, starts the image load and reports the view to the
 * server. Later clicks and network callbacks read and update that same Map and the shared fields.
 * Downloading runs up to two requests whose progress callbacks feed _changeprogress, which closes
 * the progress dialog and saves the download record once the combined value reaches the maximum.
 * Handlers are matched by name through the BA runtime, so their names must keep matching the event
 * prefixes given when views, dialogs and requests are created.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance owns one page. _initialize must run before any other method, because it creates
 * the BA and every view the handlers use.
 */
public class showpostimage extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Cache of this class's sub methods, shared by all instances. The first innerInitialize fills
     * it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only once per instance, then runs _class_globals. In shell mode it calls it
     * directly through reflection; otherwise it raises the class_globals event. Either way the
     * fields are reset to their defaults before _initialize fills them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.showpostimage");
            // The method table is scanned from this class once and stored statically, so later
            // instances skip the reflection scan.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.showpostimage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Stores the sender so handlers can read it through Sender, then returns SubNotFound for every
     * name. No sub is run from this method.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public anywheresoftware.b4a.objects.LabelWrapper _options = null;
public dominex.example.pinchzoomandmove _zoom = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
/**
 * Post data passed in by the caller, held as the same wrapper object. The liked, marked and
 * like_count changes written below are therefore visible to the caller.
 */
public anywheresoftware.b4a.objects.collections.Map _m = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllike = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshare = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmark = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldownload = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
/**
 * Address of the small image, read from the "icon" key. A value not starting with "http" is
 * treated as local and is never downloaded.
 */
public String _linkicon = "";
/**
 * Address of the full image, read from "media_link". _initialize replaces it with _linkicon when
 * it has fewer than 10 characters.
 */
public String _linkmedia = "";
public anywheresoftware.b4a.objects.PanelWrapper _panelimage = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
public de.amberhome.materialdialogs.MaterialDialogWrapper _progressdialog = null;
public aghajari.retrofit.Retrofit _retrofit = null;
/**
 * The icon request is kept in _request1 and the media request in _request2, so the download
 * dialog's button can unsubscribe both.
 */
public aghajari.retrofit.Amir_RetrofitRequest _request1 = null;
public aghajari.retrofit.Amir_RetrofitRequest _request2 = null;
/**
 * Local paths of the downloaded icon and media. The success handlers set them and _addpost saves
 * them.
 */
public String _stricon = "";
public String _strmedia = "";
/**
 * Last percentage reported by the icon download and by the media download. _changeprogress
 * combines the two.
 */
public int _progress1 = 0;
public int _progress2 = 0;
public rotateloadingwrapper.rotateLoadingWrapper _rotateloading = null;
/**
 * Pieces of the "tags" string split on '#'. Index 0 holds the text before the first '#', so the
 * tag strip shows only indexes 1 onward.
 */
public String[] _hashtag = null;
public com.aghajari.rv.Amir_RecyclerView _rvtags = null;
public String _imgname = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbllike = null;
/**
 * Id of the post's author, taken from "user_id_post". It is used to open the author's posts and is
 * sent with reports.
 */
public int _user_id = 0;
/**
 * Byte sizes reported by the two download success handlers, saved with the record in _addpost.
 */
public long _iconfilesize = 0L;
public long _mediafilesize = 0L;
public b4a.example.dateutils _dateutils = null;
public com.nortavan.safiran.main _main = null;
public com.nortavan.safiran.mysubs _mysubs = null;
public com.nortavan.safiran.manageactivitys _manageactivitys = null;
public com.nortavan.safiran.theme _theme = null;
public com.nortavan.safiran.api _api = null;
public com.nortavan.safiran.socketchat _socketchat = null;
public com.nortavan.safiran.starter _starter = null;
public com.nortavan.safiran.chatutils _chatutils = null;
public com.nortavan.safiran.datafilter _datafilter = null;
public com.nortavan.safiran.db _db = null;
public com.nortavan.safiran.firebasemessaging _firebasemessaging = null;
public com.nortavan.safiran.mediavoice _mediavoice = null;
public com.nortavan.safiran.select_file _select_file = null;
public com.nortavan.safiran.tracker _tracker = null;
public com.nortavan.safiran.updatepost _updatepost = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
/**
 * Saves the finished download in the local database with both file paths and sizes. It is called
 * only from _changeprogress, after progress reaches the dialog's maximum. It reads _stricon,
 * _strmedia and the sizes set by the success handlers; a path is still empty if its download was
 * never started.
 */
public String  _addpost() throws Exception{
_db._adddownload(ba,_m,"image",_stricon,_strmedia,_iconfilesize,_mediafilesize);
return "";
}
// Adds v to the parent using FrameLayout params with the given margins and size
public String  _addview(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _LEFT,int _TOP,int _WIDTH,int _HEIGHT) throws Exception{
anywheresoftware.b4j.object.JavaObject _lp = null;
_lp = new anywheresoftware.b4j.object.JavaObject();
// Width and height go straight to the LayoutParams constructor, so -2 and -1 act as wrap-content
// and match-parent; _rvtags_oncreateviewholder passes -2 for width.
_lp.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(_WIDTH),(Object)(_HEIGHT)});
_lp.SetField("leftMargin",(Object)(_LEFT));
_lp.SetField("topMargin",(Object)(_TOP));
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_parent.getObject()))).RunMethod("addView",new Object[]{(Object)(_v.getObject()),_lp.getObject()});
return "";
}
/**
 * Disables the back label before closing, so further taps do nothing. Nothing in this class
 * enables it again.
 */
public String  _back_click() throws Exception{
_back.setEnabled(__c.False);
_closevisible();
return "";
}
/**
 * Each progress event starts a fresh resumable sub. It normally runs to the end at once and pauses
 * only in the one-second Sleep after the total reaches the maximum.
 */
public void  _changeprogress() throws Exception{
ResumableSub_changeProgress rsub = new ResumableSub_changeProgress(this);
rsub.resume(ba, null);
}
/**
 * Resumable state machine. state holds the next step, -1 ends it, and a return inside the loop
 * suspends it until the framework calls resume again.
 */
public static class ResumableSub_changeProgress extends BA.ResumableSub {
public ResumableSub_changeProgress(com.nortavan.safiran.showpostimage parent) {
this.parent = parent;
}
com.nortavan.safiran.showpostimage parent;
/**
 * Combined percentage over the downloads that were actually started.
 */
int _value = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_value = (int) (0);
 if (true) break;

case 1:
this.state = 4;
// Only started downloads count, so the icon's percentage is added only when its link is remote.
if (parent._linkicon.startsWith("http")) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
_value = (int) (_value+parent._progress1);
 if (true) break;

case 4:
this.state = 7;
// Likewise, the media percentage is added only when the media link is remote.
if (parent._linkmedia.startsWith("http")) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
_value = (int) (_value+parent._progress2);
 if (true) break;

case 7:
this.state = 10;
// Example: icon at 60 and media at 40 give 100, then 50 after halving. With only the media remote
// at 40, the value stays 40.
if (parent._linkmedia.startsWith("http")&&parent._linkicon.startsWith("http")) { 
this.state = 9;
;}
if (true) break;

case 9:
// both downloads run, so the total is averaged
this.state = 10;
// The int cast after halving truncates. For example, 75 + 50 = 125 becomes 62.5, then 62.
_value = (int) (_value/(double)2);
 if (true) break;

case 10:
this.state = 11;
// IncrementProgress(1) steps the bar, then setCurrentProgress overwrites it with the combined
// value. The bar therefore ends showing _value.
parent._progressdialog.IncrementProgress((int) (1));
parent._progressdialog.setCurrentProgress(_value);
 if (true) break;

case 11:
this.state = 14;
// The dialog was built with a maximum of 100, so this matches only once every started download has
// reported 100.
if (_value==parent._progressdialog.getMaxProgress()) { 
this.state = 13;
;}
if (true) break;

case 13:
this.state = 14;
// Sleep suspends this sub for one second. The resume lands in state 15, which dismisses the dialog
// and saves the record.
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 15;
return;
case 15:
this.state = 14;
parent._progressdialog.Dismiss();
parent._addpost();
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Resets every field to a fresh default. innerInitialize runs it at the start of each _initialize
 * call, before the post map is applied.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "ShowPostImage";
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_options = new anywheresoftware.b4a.objects.LabelWrapper();
_zoom = new dominex.example.pinchzoomandmove();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_m = new anywheresoftware.b4a.objects.collections.Map();
_pnllike = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlshare = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmark = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldownload = new anywheresoftware.b4a.objects.PanelWrapper();
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_linkicon = "";
_linkmedia = "";
_panelimage = new anywheresoftware.b4a.objects.PanelWrapper();
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_progressdialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
_retrofit = new aghajari.retrofit.Retrofit();
_request1 = new aghajari.retrofit.Amir_RetrofitRequest();
_request2 = new aghajari.retrofit.Amir_RetrofitRequest();
_linkicon = "";
_linkmedia = "";
_stricon = "";
_strmedia = "";
_progress1 = (int) (0);
_progress2 = (int) (0);
_rotateloading = new rotateloadingwrapper.rotateLoadingWrapper();
// An empty array keeps _hashtag non-null until _settag splits real tags into it.
_hashtag = new String[(int) (0)];
java.util.Arrays.fill(_hashtag,"");
_rvtags = new com.aghajari.rv.Amir_RecyclerView();
_imgname = "";
_lbllike = new anywheresoftware.b4a.objects.LabelWrapper();
_user_id = (int) (0);
_iconfilesize = 0L;
_mediafilesize = 0L;
return "";
}
/**
 * Closes the page through manageactivitys' drawer variant. _showdrawer is the matching opener.
 */
public String  _closedrawer() throws Exception{
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closed() throws Exception{
return "";
}
/**
 * Closing path used by the back label; it is the counterpart of _showvisible.
 */
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
/**
 * Handles the ConfirmDownload dialog opened by _download_click. On the positive button it starts a
 * download for each remote link, then shows a non-cancelable progress dialog whose button raises
 * DialogDownload events. If both links are local, no download starts but the dialog is still
 * shown.
 */
public String  _confirmdownload_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
if (_linkicon.startsWith("http")) { 
// The DownloadIcon prefix sends progress and success events to _downloadicon_onprogress and
// _downloadicon_onsucess; DownloadMedia does the same for the media handlers.
_request1 = _retrofit.Download("DownloadIcon",_linkicon);
 };
if (_linkmedia.startsWith("http")) { 
_request2 = _retrofit.Download("DownloadMedia",_linkmedia);
 };
_builder.Initialize(ba,"DialogDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"wait-download")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
// Determinate bar with a maximum of 100, the value that _changeprogress compares against.
_builder.Progress2(__c.False,(int) (100),__c.True);
_builder.Cancelable(__c.False);
// Theme mode 1 selects the light dialog theme; any other value selects the dark one.
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
// The dialog's only button carries the cancel text and is the positive button, so pressing it
// reaches _dialogdownload_buttonpressed.
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_progressdialog = _builder.Show();
// Starts the bar at zero, before any progress event arrives.
_progressdialog.setCurrentProgress((int) (0));
 };
return "";
}
/**
 * Runs when the progress dialog's single button, which shows the cancel text, is pressed. It
 * unsubscribes both stored requests.
 */
public String  _dialogdownload_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
_request1.Unsubscribe();
_request2.Unsubscribe();
 };
return "";
}
public String  _dialogoptions_itemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _itemindex,String _itemtext) throws Exception{
// The list has a single item. Any selection downloads the media for use as wallpaper, or on the
// download page takes its local file; a negative index does nothing.
if (_itemindex>=0 && _linkmedia.startsWith("http")==__c.False) { 
// A link without "http" is read as a local file and set as the wallpaper directly, without
// downloading.
_set_to_bg((Object)(__c.LoadBitmap("",_linkmedia).getObject()));
 }else if (_itemindex>=0) { 
// A remote image is downloaded first. The DownloadImage success handler then decodes it and sets
// it as the wallpaper.
_retrofit.Download("DownloadImage",_linkmedia);
 };
return "";
}
/**
 * Builds one dialog and fills it in one of two ways. If a saved download has the same icon file
 * name as this post, it only tells the user the image is already downloaded. Otherwise it asks
 * whether to download, and _confirmdownload_buttonpressed handles the answer.
 */
public String  _download_click() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
String _icon_name = "";
anywheresoftware.b4a.objects.collections.List _ls = null;
String[] _mb = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
int _i = 0;
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"ConfirmDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
// The file name is the part after the last '/', so "a/b/pic12.jpg" gives "pic12.jpg". Only names
// are compared, so the same name under a different path also counts as already downloaded.
_icon_name = __c.Regex.Split("/",_linkicon)[(int) (__c.Regex.Split("/",_linkicon).length-1)];
__c.LogImpl("061341704",BA.ObjectToString(__c.Regex.Split("/",_linkicon)[(int) (__c.Regex.Split("/",_linkicon).length-1)]),__c.Colors.Cyan);
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
// _getdownloads fills _ls with stored downloads. Each entry is read as a Map through its "icon"
// key below.
_db._getdownloads(ba,_ls);
_mb = new String[(int) (0)];
java.util.Arrays.fill(_mb,"");
_m2 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step16 = 1;
// An empty list gives a limit of -1, so the loop body is skipped and the download question is
// shown.
final int limit16 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_m2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_ls.Get(_i)));
__c.LogImpl("061341711",BA.ObjectToString(__c.Regex.Split("/",BA.ObjectToString(_m2.Get((Object)("icon"))))[(int) (__c.Regex.Split("/",BA.ObjectToString(_m2.Get((Object)("icon")))).length-1)]),0);
// The first match shows the already-downloaded notice with one button and returns before the
// download question is asked.
if (_icon_name.equals(__c.Regex.Split("/",BA.ObjectToString(_m2.Get((Object)("icon"))))[(int) (__c.Regex.Split("/",BA.ObjectToString(_m2.Get((Object)("icon")))).length-1)])) { 
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"downloaded")));
_builder.NegativeText(BA.ObjectToCharSequence(_theme._getstring(ba,"yes")));
_builder.Show();
if (true) return "";
 };
 }
};
// Reached only when no stored download matched the icon name.
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"q-download")));
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"download"))).NegativeText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_builder.Show();
return "";
}
/**
 * Icon progress only stores its percentage and recomputes the combined value. Media progress does
 * the same with _progress2.
 */
public String  _downloadicon_onprogress(String _operationid,int _progress,long _downloaded,long _total) throws Exception{
_progress1 = _progress;
_changeprogress();
return "";
}
/**
 * Stores the icon's local path as folder plus file name. The path reaches the database only later,
 * through _addpost.
 */
public String  _downloadicon_onsucess(String _operationid,String _filepath,String _filename,long _filesize) throws Exception{
_iconfilesize = _filesize;
_stricon = _filepath+_filename;
return "";
}
/**
 * Decodes the file downloaded for the options dialog into a bitmap and sets it as the device
 * wallpaper.
 */
public String  _downloadimage_onsucess(String _operationid,String _filepath,String _filename,long _filesize) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(_filepath,_filename);
_set_to_bg((Object)(_b.getObject()));
return "";
}
public String  _downloadmedia_onprogress(String _operationid,int _progress,long _downloaded,long _total) throws Exception{
_progress2 = _progress;
_changeprogress();
return "";
}
/**
 * Renames the downloaded media in its folder to "bigImg" plus the post id plus ".jpg", so id 42
 * gives "bigImg42.jpg". _share_click looks for the same name.
 */
public String  _downloadmedia_onsucess(String _operationid,String _filepath,String _filename,long _filesize) throws Exception{
_mediafilesize = _filesize;
_imgname = "bigImg"+BA.ObjectToString(_m.Get((Object)("id")))+".jpg";
_mysubs._renameto(ba,_filepath,_filename,_filepath,_imgname);
_strmedia = _filepath+_imgname;
return "";
}
/**
 * Stops the loading spinner once the image is ready. Returning false marks the event as not
 * handled here, so Glide still places the image into the view.
 */
public boolean  _glide_onresourceready(Object _resource,Object _model,String _target,boolean _isfirstresource) throws Exception{
_rotateloading.stop();
return __c.False;
}
/**
 * Builds the page in this order: page panel, toolbar with back label, optional writer avatar and
 * name, options label, image panel, spinner, image with zoom, the tool buttons and like count
 * (normal mode only), the view report, the tag strip, and the bottom report row. A download page
 * loads the image from a local file. Download and gallery pages both skip the tools and the report
 * row. The page starts hidden, so the caller must then call _showvisible or _showdrawer.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act1,anywheresoftware.b4a.objects.collections.Map _mm,boolean _isdownloadpage,boolean _isgallery) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ImageViewWrapper _avatar = null;
float _size = 0f;
anywheresoftware.b4a.objects.LabelWrapper _imagecon = null;
anywheresoftware.b4a.objects.LabelWrapper _v2 = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _ph = null;
anywheresoftware.b4a.objects.PanelWrapper _tools = null;
anywheresoftware.b4a.objects.PanelWrapper _tools2 = null;
anywheresoftware.b4a.objects.PanelWrapper _line = null;
anywheresoftware.b4a.objects.LabelWrapper _report = null;
_act = _act1;
_m = _mm;
__c.LogImpl("059375619",_pagename,__c.Colors.Green);
_panelactivity.Initialize(ba,"PanelActivity");
// The page panel fills the host panel and stays hidden until _showvisible or _showdrawer opens it.
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The panel's tag points back to this instance, so code holding only the panel can reach the page.
_panelactivity.setTag((Object)(this));
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation(__c.DipToCurrent((int) (5)));
_glide.Initializer(ba).Default();
_toolbar.Initialize(ba,"");
// Starting at -1dip and making the toolbar 2dip wider than the screen pushes it one dip past each
// side edge.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),(int) (-__c.DipToCurrent((int) (1))),(int) (-__c.DipToCurrent((int) (1))),(int) (__c.PerXToCurrent((float) (100),ba)+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (57)));
_toolbar.setColor(_theme._toolbarcolor(ba));
_toolbar.setElevation(__c.DipToCurrent((int) (3)));
_back.Initialize(ba,"Back");
// The back label is a square the height of the toolbar, at its left edge.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.getMATERIALICONS()),(int) (0),__c.Colors.White,__c.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(__c.Chr((int) (0xe5c4))),0.45f);
// The writer block runs only when main._shownamewriter is set. _size is assigned only inside it,
// and the name label below depends on that value.
if (_main._shownamewriter) { 
__c.LogImpl("059375643","avatar : "+BA.ObjectToString(_m.ContainsKey((Object)("avatar"))),0);
_avatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_avatar.Initialize(ba,"name_writer");
_size = (float) (_toolbar.getHeight()*0.7);
// The avatar is 70% of the toolbar height, sits at the right end and is centred vertically. A
// 57-unit toolbar gives a 39.9-unit avatar with a top offset of (57 - 39.9) / 2 = 8.55.
_toolbar.AddView((android.view.View)(_avatar.getObject()),(int) (_toolbar.getWidth()-_toolbar.getHeight()),(int) ((_toolbar.getHeight()-_size)/(double)2),(int) (_size),(int) (_size));
if (_m.ContainsKey((Object)("avatar"))) { 
// Loads the avatar with a circle crop, showing a circle-cropped placeholder drawable as the
// thumbnail while the real image loads.
_glide.Load(_m.Get((Object)("avatar"))).Apply(_glide.getRO().CircleCrop()).ThumbnailRequest((_glide.Load(_chatutils._thumbdrawable(ba).getObject()).Apply(_glide.getRO().CircleCrop()))).Into((android.widget.ImageView)(_avatar.getObject()));
 }else {
// With no avatar, the slot is filled with a circle in one of the first five avatar colours, chosen
// at random; Rnd excludes its upper bound of 5.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_avatar.getObject()))),_theme._coloravatar[__c.Rnd((int) (0),(int) (5))],__c.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
// first letter of the writer's name in place of the avatar
_v2 = new anywheresoftware.b4a.objects.LabelWrapper();
_v2.Initialize(ba,"name_writer");
_toolbar.AddView((android.view.View)(_v2.getObject()),(int) (_avatar.getLeft()),(int) (_avatar.getTop()),_avatar.getWidth(),_avatar.getHeight());
_mysubs._setoptionlabel(ba,_v2,_theme._getfontmain(ba),(int) (17),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER);
// The fixed prefix is stripped from "name_writer" before its first character is taken.
_v2.setText(BA.ObjectToCharSequence(BA.ObjectToChar(BA.ObjectToString(_m.Get((Object)("name_writer"))).replace("فرستنده : ","").charAt((int) (0)))));
 };
if (_m.ContainsKey((Object)("name_writer"))) { 
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(ba,"name_writer");
_mysubs._setoptionlabel(ba,_name,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_name.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("name_writer"))).replace("فرستنده : ","")));
// The name label runs from the back label's right edge to 10dip short of the avatar slot, using
// the avatar's height and vertical offset.
_toolbar.AddView((android.view.View)(_name.getObject()),(int) (_back.getLeft()+_back.getWidth()),(int) ((_toolbar.getHeight()-_size)/(double)2),(int) (_toolbar.getWidth()-(_back.getLeft()+_back.getWidth()+_toolbar.getHeight()+__c.DipToCurrent((int) (10)))),(int) (_size));
 };
if (_m.ContainsKey((Object)("user_id_post"))) { 
// Stored for _name_writer_click and for reports.
_user_id = (int)(BA.ObjectToNumber(_m.Get((Object)("user_id_post"))));
 };
if (_m.ContainsKey((Object)("lat"))) { 
__c.LogImpl("059375674","lat:"+BA.ObjectToString(_m.Get((Object)("lat"))),0);
__c.LogImpl("059375675","lng:"+BA.ObjectToString(_m.Get((Object)("lng"))),0);
 };
 };
_options.Initialize(ba,"Options");
_toolbar.AddView((android.view.View)(_options.getObject()),(int) (_toolbar.getWidth()-_toolbar.getHeight()),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_options,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.getMATERIALICONS()),(int) (0),__c.Colors.White,__c.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_options,BA.ObjectToString(__c.Chr((int) (0xe5d4))),0.45f);
_panelimage.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_panelimage.getObject()),(int) (0),_toolbar.getHeight(),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-_toolbar.getHeight());
_linkicon = BA.ObjectToString(_m.Get((Object)("icon")));
_linkmedia = BA.ObjectToString(_m.Get((Object)("media_link")));
// A short or missing media link falls back to the icon link; for example, an 8-character value is
// replaced.
if (_linkmedia.length()<10) { 
_linkmedia = _linkicon;
 };
_rotateloading.Initialize(ba,"");
// The spinner sits just right of the back label, inset 5dip from the top, and is 10dip smaller
// than the toolbar height.
_toolbar.AddView((android.view.View)(_rotateloading.getObject()),(int) (0+_toolbar.getHeight()),__c.DipToCurrent((int) (5)),(int) (_toolbar.getHeight()-__c.DipToCurrent((int) (10))),(int) (_toolbar.getHeight()-__c.DipToCurrent((int) (10))));
_rotateloading.setCircleWidth((int) (3));
_rotateloading.setShadowColor(__c.Colors.Transparent);
_rotateloading.setCircleColor(_theme._secendcolor(ba));
_rotateloading.setShadowPosition((int) (0));
_rotateloading.setFadeInTime((long) (200));
_rotateloading.setFadeOutTime((long) (200));
// The spinner keeps turning until _glide_onresourceready stops it.
_rotateloading.start();
_image.Initialize(ba,"");
_panelimage.AddView((android.view.View)(_image.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_panelimage.getHeight());
_ph = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Dark grey placeholder shown in the image view until the load completes.
_ph.Initialize(__c.Colors.DarkGray,(int) (0));
// A download page loads the media from a local file as a bitmap; other pages let Glide fetch the
// link. Both register the Glide listener, so the spinner stops in either case.
if (_isdownloadpage) { 
_glide.Load((Object)(__c.LoadBitmap("",_linkmedia).getObject())).Listener("Glide",ba,(android.widget.ImageView)(_image.getObject())).Apply(_glide.getRO().FitCenter().Placeholder(_ph.getObject())).Into((android.widget.ImageView)(_image.getObject()));
 }else {
_glide.Load(_linkmedia).Listener("Glide",ba,(android.widget.ImageView)(_image.getObject())).Apply(_glide.getRO().FitCenter().Placeholder(_ph.getObject())).Into((android.widget.ImageView)(_image.getObject()));
 };
_zoom._initialize(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_image.getObject()))),"Zoom","",(float) (1.000f),(float) (3.000f),(float) (4.000f),__c.True,this);
_zoom._setlimitarea(__c.True);
// The tool buttons and like count appear only when the page is neither a download page nor a
// gallery.
if (_isdownloadpage==__c.False && _isgallery==__c.False) { 
_tools = new anywheresoftware.b4a.objects.PanelWrapper();
_tools.Initialize(ba,"Tools1");
// Three square buttons in a 114dip by 38dip bar at the left, placed 10dip under the toolbar.
_panelactivity.AddView((android.view.View)(_tools.getObject()),__c.DipToCurrent((int) (15)),(int) (_toolbar.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (114)),__c.DipToCurrent((int) (38)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tools.getObject()))),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (3)));
_pnllike.Initialize(ba,"Like");
_tools.AddView((android.view.View)(_pnllike.getObject()),(int) (0),(int) (0),_tools.getHeight(),_tools.getHeight());
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnllike.getObject()))),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
// Tag 0 means not liked. _liked and _unliked flip it, and _retrofitlike_onnext reads it to choose
// the direction.
_pnllike.setTag((Object)(0));
_imagecon = new anywheresoftware.b4a.objects.LabelWrapper();
_imagecon.Initialize(ba,"");
// The icon label fills the middle 60% of its button, with a 20% margin on each side. _liked,
// _unliked, _marked and _unmarked find it as child 0.
_pnllike.AddView((android.view.View)(_imagecon.getObject()),(int) (_pnllike.getWidth()*0.2),(int) (_pnllike.getHeight()*0.2),(int) (_pnllike.getWidth()*0.6),(int) (_pnllike.getHeight()*0.6));
_pnlmark.Initialize(ba,"Mark");
// Each further button starts where the previous one ends.
_tools.AddView((android.view.View)(_pnlmark.getObject()),(int) (_pnllike.getLeft()+_pnllike.getWidth()),(int) (0),_tools.getHeight(),_tools.getHeight());
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlmark.getObject()))),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_pnlmark.setTag((Object)(0));
_imagecon = new anywheresoftware.b4a.objects.LabelWrapper();
_imagecon.Initialize(ba,"");
_pnlmark.AddView((android.view.View)(_imagecon.getObject()),(int) (_pnlmark.getWidth()*0.2),(int) (_pnlmark.getHeight()*0.2),(int) (_pnlmark.getWidth()*0.6),(int) (_pnlmark.getHeight()*0.6));
_imagecon.setBackground(_xml.GetDrawable("ic_mark"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imagecon.getObject()))),_theme._backgroundtextcolor(ba));
// The bookmark is shown as set only when the post says "1" and a user is logged in.
if ((BA.ObjectToString(_m.Get((Object)("marked"))).equals("1")) && _user._islogin(ba)) { 
_marked();
 }else {
_unmarked();
 };
_pnlshare.Initialize(ba,"Share");
_tools.AddView((android.view.View)(_pnlshare.getObject()),(int) (_pnlmark.getLeft()+_pnlmark.getWidth()),(int) (0),_tools.getHeight(),_tools.getHeight());
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlshare.getObject()))),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_imagecon = new anywheresoftware.b4a.objects.LabelWrapper();
_imagecon.Initialize(ba,"");
_pnlshare.AddView((android.view.View)(_imagecon.getObject()),(int) (_pnlshare.getWidth()*0.2),(int) (_pnlshare.getHeight()*0.2),(int) (_pnlshare.getWidth()*0.6),(int) (_pnlshare.getHeight()*0.6));
_imagecon.setBackground(_xml.GetDrawable("ic_share"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imagecon.getObject()))),_theme._backgroundtextcolor(ba));
_tools2 = new anywheresoftware.b4a.objects.PanelWrapper();
_tools2.Initialize(ba,"Tools2");
_panelactivity.AddView((android.view.View)(_tools2.getObject()),__c.DipToCurrent((int) (15)),_tools.getTop(),__c.DipToCurrent((int) (38)),__c.DipToCurrent((int) (38)));
// The second bar is created at the left, then moved right: its left becomes the screen width minus
// its own width minus 15dip.
_tools2.setLeft(__c.PerXToCurrent((float) (100),ba)-_tools2.getWidth()-__c.DipToCurrent((int) (15)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tools2.getObject()))),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (3)));
_pnldownload.Initialize(ba,"Download");
_tools2.AddView((android.view.View)(_pnldownload.getObject()),(int) (0),(int) (0),_tools2.getHeight(),_tools2.getHeight());
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnldownload.getObject()))),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_pnldownload.setTag((Object)(0));
_imagecon = new anywheresoftware.b4a.objects.LabelWrapper();
_imagecon.Initialize(ba,"");
_pnldownload.AddView((android.view.View)(_imagecon.getObject()),(int) (_pnldownload.getWidth()*0.2),(int) (_pnldownload.getHeight()*0.2),(int) (_pnldownload.getWidth()*0.6),(int) (_pnldownload.getHeight()*0.6));
_imagecon.setBackground(_xml.GetDrawable("ic_download"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imagecon.getObject()))),_theme._backgroundtextcolor(ba));
if (_m.ContainsKey((Object)("like_count"))) { 
_lbllike.Initialize(ba,"");
// The like-count label spans the screen width minus twice the tools' left margin. It is created
// with height 0 and later sized to its text by _setheightlabel.
_panelactivity.AddView((android.view.View)(_lbllike.getObject()),_tools.getLeft(),_tools.getTop()+_tools.getHeight()+__c.DipToCurrent((int) (5)),__c.PerXToCurrent((float) (100),ba)-_tools.getLeft()*2,(int) (0));
_mysubs._setoptionlabel(ba,_lbllike,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),__c.Gravity.LEFT);
// A null count leaves the label text unset.
if (_m.Get((Object)("like_count"))!= null) { 
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));
 };
_mysubs._setheightlabel(ba,_lbllike);
 };
// The starting like state is applied with _add false, so the stored count is not changed on open.
if ((BA.ObjectToString(_m.Get((Object)("liked"))).equals("1")) && _user._islogin(ba)) { 
_liked(__c.False);
 }else {
_unliked(__c.False);
 };
 };
_retrofit.Initialize3(ba);
// Reports a view of this post to the server. The empty event name means no response handler is
// called here.
_retrofit.Post("",_api._baseurl+_api._viewpost_php,(java.util.Map)(__c.createMap(new Object[]{(Object)("pass"),(Object)("API_PASS_PLACEHOLDER"),(Object)("id"),_m.Get((Object)("id"))}).getObject()));
_settag();
if (_isdownloadpage==__c.False && _isgallery==__c.False) { 
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_line.Initialize(ba,"");
_line.setColor(_theme._linecolor(ba));
_panelactivity.AddView((android.view.View)(_line.getObject()),__c.DipToCurrent((int) (15)),(int) (_panelactivity.getHeight()-__c.DipToCurrent((int) (55))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (1)));
_report = new anywheresoftware.b4a.objects.LabelWrapper();
_report.Initialize(ba,"");
_mysubs._setoptionlabel(ba,_report,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.getMATERIALICONS()),(int) (24),_theme._backgroundtextcolorlight(ba),__c.Gravity.RIGHT);
_panelactivity.AddView((android.view.View)(_report.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (45))),(int) (_panelactivity.getHeight()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_report.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe160))));
// Each Initialize on _report creates a new label, so this row ends up with three: an icon at the
// right, the "violation" text, and an icon at the left. Only the middle label uses the "report"
// prefix and carries the post id as its tag, so only it raises _report_click.
_report.Initialize(ba,"report");
_report.setTag(_m.Get((Object)("id")));
_report.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"violation")));
_panelactivity.AddView((android.view.View)(_report.getObject()),__c.DipToCurrent((int) (15)),(int) (_panelactivity.getHeight()-__c.DipToCurrent((int) (50))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (60))),__c.DipToCurrent((int) (30)));
_mysubs._setoptionlabel(ba,_report,_theme._getfontmain(ba),(int) (18),_theme._backgroundtextcolorlight(ba),__c.Gravity.RIGHT);
_report.Initialize(ba,"");
_mysubs._setoptionlabel(ba,_report,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.getMATERIALICONS()),(int) (30),_theme._backgroundtextcolorlight(ba),__c.Gravity.RIGHT);
_panelactivity.AddView((android.view.View)(_report.getObject()),__c.DipToCurrent((int) (15)),(int) (_panelactivity.getHeight()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_report.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe5cb))));
 };
return "";
}
/**
 * Opens the tag page over this page for the clicked tag. The tag is read from the sending label's
 * tag, set without '#' in _rvtags_onbindviewholder.
 */
public String  _itemtag_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ttt = null;
com.nortavan.safiran.tagpost _t = null;
_ttt = new anywheresoftware.b4a.objects.LabelWrapper();
_ttt = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(__c.Sender(ba)));
_t = new com.nortavan.safiran.tagpost();
_t._initialize(ba,_panelactivity,BA.ObjectToString(_ttt.getTag()));
_t._showvisible();
return "";
}
/**
 * For a logged-in user, shows a blocking wait dialog and sends the like toggle request. Both
 * response handlers hide the dialog. A guest only sees a toast.
 */
public String  _like_click() throws Exception{
if (_user._islogin(ba)) { 
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),__c.False);
_retrofit.Post("RetrofitLike",_api._baseurl+_api._like_php,(java.util.Map)(__c.createMap(new Object[]{(Object)("pass"),(Object)("API_PASS_PLACEHOLDER"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-login")).getObject()),__c.False);
 };
return "";
}
/**
 * Sets the filled heart in red, sets tag 1 and writes liked = 1 into the post map. With _add true
 * and the count label present, like_count goes up by one, for example from 7 to 8, and the label
 * shows the new value.
 */
public String  _liked(boolean _add) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _iconlike = null;
_iconlike = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlike.setObject((android.widget.TextView)(_pnllike.GetView((int) (0)).getObject()));
_pnllike.setTag((Object)(1));
_iconlike.setBackground(_xml.GetDrawable("ic_heart_1"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconlike.getObject()))),__c.Colors.Red);
_m.Put((Object)("liked"),(Object)(1));
if (_lbllike.IsInitialized() && _add==__c.True) { 
_m.Put((Object)("like_count"),(Object)((int)(BA.ObjectToNumber(_m.Get((Object)("like_count"))))+1));
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));
 };
return "";
}
/**
 * Same flow as _like_click, sending the bookmark toggle under the RetrofitMark prefix.
 */
public String  _mark_click() throws Exception{
if (_user._islogin(ba)) { 
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),__c.False);
_retrofit.Post("RetrofitMark",_api._baseurl+_api._mark_php,(java.util.Map)(__c.createMap(new Object[]{(Object)("pass"),(Object)("API_PASS_PLACEHOLDER"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-login")).getObject()),__c.False);
 };
return "";
}
/**
 * Sets the filled bookmark icon and tag 1, then writes marked = 1 into the post map. There is no
 * counter to update.
 */
public String  _marked() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _iconmark = null;
_iconmark = new anywheresoftware.b4a.objects.LabelWrapper();
_iconmark.setObject((android.widget.TextView)(_pnlmark.GetView((int) (0)).getObject()));
_pnlmark.setTag((Object)(1));
_iconmark.setBackground(_xml.GetDrawable("ic_mark_1"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconmark.getObject()))),_theme._backgroundtextcolor(ba));
_m.Put((Object)("marked"),(Object)(1));
return "";
}
/**
 * Opens the author's posts only when the post map has "user_id_post". It uses the _user_id stored
 * during _initialize.
 */
public String  _name_writer_click() throws Exception{
com.nortavan.safiran.userallpost _u = null;
if (_m.ContainsKey((Object)("user_id_post"))) { 
_u = new com.nortavan.safiran.userallpost();
_u._initialize(ba,_panelactivity,_user_id,BA.ObjectToString(_m.Get((Object)("name_writer"))));
_u._showvisible();
 };
return "";
}
/**
 * Builds a plain FrameLayout from the app context, used as each item's root in the tag strip.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _newpanel() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.PanelWrapper _v = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.widget.FrameLayout",new Object[]{(Object)(_r.GetContext(ba))});
_v = new anywheresoftware.b4a.objects.PanelWrapper();
_v.setObject((android.view.ViewGroup)(_jo.getObject()));
return _v;
}
/**
 * Shows a list with a single item. ItemsCallback sends the selection to
 * _dialogoptions_itemselected.
 */
public String  _options_click() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"DialogOptions");
_builder.Items((CharSequence[])(new String[]{_theme._getstring(ba,"select-background")}));
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
_builder.ItemsColor(__c.Colors.DarkGray);
 }else {
_builder.Theme(_builder.THEME_DARK);
_builder.ItemsColor(__c.Colors.White);
 };
_builder.ItemsGravity(_builder.GRAVITY_END);
_builder.ItemsCallback();
_builder.Show();
return "";
}
/**
 * Empty hook called by _showdrawer after it opens the page.
 */
public String  _opened() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
public void  _report_click() throws Exception{
ResumableSub_report_Click rsub = new ResumableSub_report_Click(this);
rsub.resume(ba, null);
}
/**
 * When logged in, shows a non-cancelable confirmation dialog, waits for its button, and sends the
 * report only on the positive button. When not logged in, it shows the login message instead.
 */
public static class ResumableSub_report_Click extends BA.ResumableSub {
public ResumableSub_report_Click(com.nortavan.safiran.showpostimage parent) {
this.parent = parent;
}
com.nortavan.safiran.showpostimage parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _bu = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 18;
if (parent._user._islogin(ba)) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
_bu = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_bu.Initialize(ba,"bu");
_bu.Content(BA.ObjectToCharSequence(parent._theme._getstring(ba,"violation_alert")));
_bu.Typeface((android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()));
_bu.CanceledOnTouchOutside(parent.__c.False);
_bu.Cancelable(parent.__c.False);
 if (true) break;

case 4:
this.state = 11;
if (parent._theme._modetheme(ba)==1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 11;
_bu.Theme(_bu.THEME_LIGHT);
 if (true) break;

case 8:
this.state = 11;
_bu.Theme(_bu.THEME_DARK);
 if (true) break;

case 11:
this.state = 12;
// The OK text goes on the positive button and the cancel text on the negative button; state 12
// then checks which one was pressed.
_bu.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"ok"))).NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"cancel"))).PositiveColor(0xffd71c1c);
_bu.Show();
// Suspends until the dialog raises bu_ButtonPressed. The resume continues at state 19, with the
// dialog and the action string in result.
anywheresoftware.b4a.keywords.Common.WaitFor("bu_buttonpressed", ba, this, null);
this.state = 19;
return;
case 19:
this.state = 12;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 12:
this.state = 15;
if ((_action).equals(_bu.ACTION_POSITIVE)) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent._send_report_post();
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
parent._showmessagelogin();
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;
}
}
}
}
// Target of the Wait For in ResumableSub_report_Click
public void  _bu_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Hides the wait dialog from _send_report_post and shows the no-internet toast, whatever the error
 * or response code.
 */
public String  _report_post_onerror(String _error,int _responsecode) throws Exception{
__c.ProgressDialogHide();
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
/**
 * Only a reply starting with "done" shows the success toast. Any other reply just hides the dialog
 * after logging the body.
 */
public String  _report_post_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _s = "";
__c.ProgressDialogHide();
_s = _response.getString();
__c.LogImpl("061997059",_s,0);
if (_s.startsWith("done")) { 
__c.ToastMessageShow(BA.ObjectToCharSequence(_theme._getstring(ba,"violation_ok")),__c.False);
 };
return "";
}
public String  _resume() throws Exception{
return "";
}
/**
 * Same handling as the report error: hide the wait dialog and show the no-internet toast.
 */
public String  _retrofitlike_onerror(String _error,int _responsecode) throws Exception{
__c.ProgressDialogHide();
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
/**
 * On "done", flips the shown like state according to the panel's tag: 0 becomes liked with the
 * count plus one, and 1 becomes unliked with the count minus one. The direction comes from the
 * local tag, not from the reply.
 */
public String  _retrofitlike_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _s = "";
__c.ProgressDialogHide();
_s = _response.getString();
if (_s.startsWith("done")) { 
if ((int) (BA.ObjectToNumber(_pnllike.getTag()))==0) { 
_liked(__c.True);
 }else {
_unliked(__c.True);
 };
 };
return "";
}
public String  _retrofitmark_onerror(String _error,int _responsecode) throws Exception{
__c.ProgressDialogHide();
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
/**
 * Same scheme for the bookmark: on "done" the panel tag decides between _marked and _unmarked.
 */
public String  _retrofitmark_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _s = "";
__c.ProgressDialogHide();
_s = _response.getString();
if (_s.startsWith("done")) { 
if ((int) (BA.ObjectToNumber(_pnlmark.getTag()))==0) { 
_marked();
 }else {
_unmarked();
 };
 };
return "";
}
/**
 * Example: "#sea#sky" splits into "", "sea" and "sky", giving 2 items.
 */
public int  _rvtags_getitemcount() throws Exception{
// the first split part comes before the first '#' and is skipped
return (int) (_hashtag.length-1);
}
public String  _rvtags_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _view,int _position) throws Exception{
// Gives each chip a 5dip gap on the left and the right, so neighbouring chips sit 10dip apart.
_outrect.setLeft(__c.DipToCurrent((int) (5)));
_outrect.setRight(__c.DipToCurrent((int) (5)));
return "";
}
/**
 * Position 0 maps to _hashtag[1]. The raw tag goes into the label's tag for _itemtag_click, and
 * the text shows it with a '#' prefix.
 */
public String  _rvtags_onbindviewholder(com.aghajari.rv.ViewHolderData _holder,int _position) throws Exception{
String _tag = "";
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _ttt = null;
_tag = _hashtag[(int) (_position+1)];
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.getItemView()));
_ttt = new anywheresoftware.b4a.objects.LabelWrapper();
_ttt = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl.GetView((int) (0)).getObject()));
_ttt.setTag((Object)(_tag));
_ttt.setText(BA.ObjectToCharSequence("#"+_tag));
return "";
}
/**
 * The root FrameLayout wraps its width and fills the strip height. The label inside wraps its
 * width at the strip height, with 10dip of horizontal padding and a rounded tools-coloured
 * background, and raises ItemTag clicks.
 */
public com.aghajari.rv.ViewHolderData  _rvtags_oncreateviewholder(int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4j.object.JavaObject _lp = null;
com.aghajari.rv.ViewHolderData _holder = null;
anywheresoftware.b4a.objects.LabelWrapper _ttt = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = _newpanel();
_lp = new anywheresoftware.b4j.object.JavaObject();
_lp.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(-2),(Object)(-1)});
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_pnl.getObject()))).RunMethod("setLayoutParams",new Object[]{_lp.getObject()});
_holder = new com.aghajari.rv.ViewHolderData();
_holder.Initialize2(_pnl.getObject());
_ttt = new anywheresoftware.b4a.objects.LabelWrapper();
_ttt.Initialize(ba,"ItemTag");
_addview(_pnl,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ttt.getObject()))),(int) (0),(int) (0),(int) (-2),_rvtags.getHeight());
_mysubs._setoptionlabel(ba,_ttt,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER);
_ttt.setPadding(new int[]{__c.DipToCurrent((int) (10)),(int) (0),__c.DipToCurrent((int) (10)),(int) (0)});
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ttt.getObject()))),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),(float) (0));
return _holder;
}
/**
 * Shows a wait dialog and rereads the author id, falling back to 0 when "user_id_post" is absent.
 * It then posts the report with the post id, the author id and the user's contact and password;
 * the reply goes to the Report_Post handlers.
 */
public String  _send_report_post() throws Exception{
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),__c.False);
_user_id = (int) (0);
if (_m.ContainsKey((Object)("user_id_post"))) { 
_user_id = (int)(BA.ObjectToNumber(_m.Get((Object)("user_id_post"))));
 };
_retrofit.Post("Report_Post",_api._baseurl+_api._reportpost_php,(java.util.Map)(__c.createMap(new Object[]{(Object)("pass"),(Object)("REPORT_PASS_PLACEHOLDER"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("user_sender_post_id"),(Object)(_user_id),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
return "";
}
/**
 * Hides any progress dialog, wraps the bitmap, and passes it to WallpaperManager through
 * reflection. Afterwards it shows a fixed success toast.
 */
public String  _set_to_bg(Object _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
__c.ProgressDialogHide();
_bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bmp));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// sets the bitmap as the device wallpaper
_r.Target = _r.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{_r.GetContext(ba)},new String[]{"android.content.Context"});
_r.RunMethod4("setBitmap",new Object[]{(Object)(_bmp2.getObject())},new String[]{"android.graphics.Bitmap"});
__c.ToastMessageShow(BA.ObjectToCharSequence("عملیات با موفقیت انجام شد!"),__c.True);
return "";
}
/**
 * Builds the tag strip only when "tags" contains '#'. Otherwise _hashtag stays empty and no strip
 * is added.
 */
public String  _settag() throws Exception{
String _tags = "";
com.aghajari.rv.Amir_RVBasicAdapter _adapter = null;
__c.LogImpl("059768833",BA.ObjectToString(_m.Get((Object)("tags"))),0);
_tags = BA.ObjectToString(_m.Get((Object)("tags")));
if (_tags != null && _tags.contains("#")) { 
_hashtag = __c.Regex.Split("#",_tags);
// Horizontal right-to-left list under the RVTags prefix. The adapter created below uses the same
// prefix, so count, create, bind and offset events reach the _rvtags_ handlers.
_rvtags.Initializer(ba,"RVTags").ListView().Horizontal().ForceRTL(__c.True).Build();
// The strip is 35dip tall and placed 100dip above the bottom of the page panel, above the report
// row.
_panelactivity.AddView((android.view.View)(_rvtags.getObject()),(int) (0),(int) (_panelactivity.getHeight()-__c.DipToCurrent((int) (100))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (35)));
_adapter = new com.aghajari.rv.Amir_RVBasicAdapter();
_adapter.Initialize(ba,"RVTags");
_rvtags.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
 };
return "";
}
/**
 * Sharing needs the downloaded copy. It looks for "bigImg" plus the post id plus ".jpg" in the
 * DownLoads safe folder; if found, it copies the file to the shared folder and asks main to share
 * it. Otherwise main shows a message later.
 */
public String  _share_click() throws Exception{
_imgname = "bigImg"+BA.ObjectToString(_m.Get((Object)("id")))+".jpg";
if (__c.File.Exists(_main._rp.GetSafeDirDefaultExternal("DownLoads"),_imgname)) { 
__c.File.Copy(_main._rp.GetSafeDirDefaultExternal("DownLoads"),_imgname,_starter._shared(),_imgname);
// Caption example: title T, description D and tags "#a#b" give T, a blank line, D, a blank line,
// then " #a #b".
__c.CallSubNew3(ba,(Object)(_main.getObject()),"shareImage",(Object)(_imgname),(Object)(BA.ObjectToString(_m.Get((Object)("title")))+"\n\n"+BA.ObjectToString(_m.Get((Object)("des")))+"\n\n"+BA.ObjectToString(_m.Get((Object)("tags"))).replace("#"," #")));
 }else {
__c.CallSubDelayed2(ba,(Object)(_main.getObject()),"showMessageBox",(Object)("share_content_mess"));
 };
return "";
}
/**
 * Opens the page through the drawer variant, then calls the _opened hook.
 */
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Non-cancelable message telling the user to log in, with a single close button, themed like the
 * other dialogs.
 */
public String  _showmessagelogin() throws Exception{
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"login");
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"no-login")));
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.CanceledOnTouchOutside(__c.False);
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_builder.Show();
return "";
}
/**
 * Opens the hidden page panel. It must follow _initialize, since the panel is created invisible.
 */
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
return "";
}
/**
 * Mirror of _liked: outline heart in the text colour, tag 0, liked = 0, and with _add true the
 * count goes down by one, for example from 8 to 7.
 */
public String  _unliked(boolean _add) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _iconlike = null;
_iconlike = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlike.setObject((android.widget.TextView)(_pnllike.GetView((int) (0)).getObject()));
_pnllike.setTag((Object)(0));
_iconlike.setBackground(_xml.GetDrawable("ic_heart"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconlike.getObject()))),_theme._backgroundtextcolor(ba));
_m.Put((Object)("liked"),(Object)(0));
if (_lbllike.IsInitialized() && _add==__c.True) { 
_m.Put((Object)("like_count"),(Object)((int)(BA.ObjectToNumber(_m.Get((Object)("like_count"))))-1));
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));
 };
return "";
}
/**
 * Mirror of _marked: outline bookmark, tag 0 and marked = 0 in the post map.
 */
public String  _unmarked() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _iconmark = null;
_iconmark = new anywheresoftware.b4a.objects.LabelWrapper();
_iconmark.setObject((android.widget.TextView)(_pnlmark.GetView((int) (0)).getObject()));
_pnlmark.setTag((Object)(0));
_iconmark.setBackground(_xml.GetDrawable("ic_mark"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconmark.getObject()))),_theme._backgroundtextcolor(ba));
_m.Put((Object)("marked"),(Object)(0));
return "";
}
}
