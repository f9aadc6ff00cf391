/*
 * Shows one image post as a full-screen page inside a host panel, built from the post map passed
 * to _initialize. _initialize lays out the toolbar, picture, tool rows, title, description, tag
 * strip and report row, then posts a view notice for the post id. Taps reach this class as event
 * subs named after each view's event prefix, and server replies reach the OnNext/OnError subs
 * named after the Retrofit task name. Like and mark state is kept in the tags of _pnllike and
 * _pnlmark (0 or 1) and copied into _m. Download progress from up to two Retrofit downloads flows
 * through _changeprogress, which drives the progress dialog and then stores the finished files
 * through _db.
 */
package com.nortavan.safiran;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Amir_RetrofitRequest;
import aghajari.retrofit.Retrofit;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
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
 * One page instance per shown post. _initialize must run first, because it creates ba and resets
 * every field through class_globals before building the views.
 */
public class showpostimage2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first instance loads the sub table from the class,
     * and later instances reuse it when they create their BA.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only once. The shared sub table is filled by the first instance
     * only. It then runs class_globals so that every field holds a fresh wrapper before
     * _initialize uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.showpostimage2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // The path taken depends on BA.isShellModeRuntimeCheck: either _class_globals is called by
        // reflection, or the class_globals event is raised through ba.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.nortavan.safiran.showpostimage2.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public Common __c = null;
public PanelWrapper _act = null;
public PanelWrapper _panelactivity = null;
/**
 * Set to the page name by class_globals and only written to the log in _initialize.
 */
public String _pagename = "";
public PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public List _list = null;
public PanelWrapper _pnllike = null;
public PanelWrapper _pnlshare = null;
public PanelWrapper _pnlmark = null;
public Amir_Glide _glide = null;
public XmlLayoutBuilder _xml = null;
public ScrollViewWrapper _scrollview = null;
/**
 * The post map passed to _initialize, held by reference, so the Put calls in _liked, _unliked,
 * _marked and _unmarked change the caller's map too. Keys read here: id, icon, media_link, title,
 * des, tags, like_count, liked, marked, avatar, name_writer, user_id_post, lat and lng.
 */
public Map _m = null;
public Retrofit _retrofit = null;
public PanelWrapper _pnldownload = null;
public MaterialDialogBuilderWrapper _builder = null;
public MaterialDialogWrapper _progressdialog = null;
/**
 * Kept so that the cancel button of the download dialog can unsubscribe both downloads.
 */
public Amir_RetrofitRequest _request1 = null;
public Amir_RetrofitRequest _request2 = null;
/**
 * Link of the post picture, taken from the icon key. A value starting with http is downloaded; a
 * longer non-http value is treated as a local file when isfile is set.
 */
public String _linkicon = "";
/**
 * Link of the media, taken from media_link. It falls back to _linkicon when it does not start with
 * http, so the full-view and download paths always have a link.
 */
public String _linkmedia = "";
/**
 * Local paths of the downloaded icon and media, filled by the success callbacks and stored by
 * _addpost.
 */
public String _stricon = "";
public String _strmedia = "";
/**
 * Latest percent reported by each download. _changeprogress combines them into one dialog value.
 */
public int _progress1 = 0;
public int _progress2 = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbllike = null;
/**
 * Poster's user id from user_id_post. It is read when opening the writer's post list and is reset
 * and refilled by _send_report_post.
 */
public int _user_id = 0;
/**
 * File name img<id>.jpg. The media download is renamed to it, and _share_click looks it up.
 * Example: post id 42 gives img42.jpg.
 */
public String _imgname = "";
/**
 * Parts of the tags string split on '#'. Element 0 is never shown, so the recycler shows length-1
 * items.
 */
public String[] _hashtag = null;
public Amir_RecyclerView _rvtags = null;
/**
 * Byte lengths reported by the download success callbacks, passed on to _db with the paths.
 */
public long _iconfilesize = 0L;
public long _mediafilesize = 0L;
public dateutils _dateutils = null;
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
 * Saves the finished download to the local store with kind "image", using whatever paths and sizes
 * the success callbacks have stored so far. It is called only from _changeprogress, after the
 * progress dialog is dismissed.
 */
public String  _addpost() throws Exception{
_db._adddownload(ba,_m,"image",_stricon,_strmedia,_iconfilesize,_mediafilesize);
return "";
}
/**
 * Adds a child with FrameLayout.LayoutParams so that raw sizes such as -2 (wrap content) can be
 * used, and places it through left and top margins. This works because the parent comes from
 * _newpanel, which is a FrameLayout.
 */
public String  _addview(anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _x,int _y,int _width,int _height) throws Exception{
JavaObject _lp = null;
JavaObject _jo = null;
_lp = new JavaObject();
_lp.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(_width),(Object)(_height)});
_lp.SetField("leftMargin",(Object)(_x));
_lp.SetField("topMargin",(Object)(_y));
_jo = new JavaObject();
_jo = (JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _pnl.getObject()));
_jo.RunMethod("addView",new Object[]{_view.getObject(),_lp.getObject()});
return "";
}
/**
 * Disables the back label first, so that repeated taps during the close animation do not ask
 * manageactivitys to close the panel again.
 */
public String  _back_click() throws Exception{
_back.setEnabled(__c.False);
_closevisible();
return "";
}
/**
 * Each progress event starts a new state machine. It runs straight through unless the total
 * reaches the maximum, in which case it pauses in Sleep.
 */
public void  _changeprogress() throws Exception{
ResumableSub_changeProgress rsub = new ResumableSub_changeProgress(this);
rsub.resume(ba, null);
}
/**
 * Combines the two download percents into one dialog value. When the value reaches the dialog
 * maximum, it waits one second, dismisses the dialog and records the download.
 */
public static class ResumableSub_changeProgress extends BA.ResumableSub {
public ResumableSub_changeProgress(com.nortavan.safiran.showpostimage2 parent) {
this.parent = parent;
}
com.nortavan.safiran.showpostimage2 parent;
int _value = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Only downloads whose link starts with http contribute, which matches the links
// _confirmdownload_buttonpressed actually started.
_value = (int) (0);
if (true) break;

case 1:
this.state = 4;
if (parent._linkicon.startsWith("http")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_value = (int) (_value+parent._progress1);
if (true) break;

case 4:
this.state = 7;
if (parent._linkmedia.startsWith("http")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_value = (int) (_value+parent._progress2);
if (true) break;

case 7:
this.state = 10;
// Example: with both links remote, icon at 80 and media at 40, the value is 120 here and becomes
// 60 after halving. With only one remote link, that download's own percent is used unchanged.
if (parent._linkmedia.startsWith("http") && parent._linkicon.startsWith("http")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// both downloads running: show their average
_value = (int) (_value/(double)2);
if (true) break;

case 10:
this.state = 11;
// The increment is overridden at once by the absolute value set next, so the bar shows the
// combined percent.
parent._progressdialog.IncrementProgress((int) (1));
parent._progressdialog.setCurrentProgress(_value);
if (true) break;

case 11:
this.state = 14;
// The maximum is the 100 passed to Progress2 in _confirmdownload_buttonpressed. Because the value
// is an integer, it matches only when every active download reports exactly 100.
if (_value==parent._progressdialog.getMaxProgress()) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// Pauses for 1000 ms without blocking, so the full bar stays visible. The machine returns here and
// resumes in state 15.
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 15;
return;

case 14:
this.state = -1;
if (true) break;

case 15:
this.state = 14;
// Dismisses the dialog before _addpost, so the database write happens after the user sees the
// download finish.
parent._progressdialog.Dismiss();
parent._addpost();
if (true) break;

default:
if (true) break;
            }
        }
    }
}
/**
 * Replaces every field with a new, uninitialized wrapper or a default value. Any state from an
 * earlier use of the instance is discarded before _initialize fills it again.
 */
public String  _class_globals() throws Exception{
_act = new PanelWrapper();
_panelactivity = new PanelWrapper();
_pagename = "ShowPostImage2";
_toolbar = new PanelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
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
_retrofit = new Retrofit();
_request1 = new Amir_RetrofitRequest();
_request2 = new Amir_RetrofitRequest();
_linkicon = "";
_linkmedia = "";
_stricon = "";
_strmedia = "";
_progress1 = 0;
_progress2 = 0;
_lbllike = new anywheresoftware.b4a.objects.LabelWrapper();
_user_id = 0;
_imgname = "";
// Starts with an empty tag array. _settag replaces it only when the tags contain '#'.
_hashtag = new String[(int) (0)];
java.util.Arrays.fill(_hashtag,"");
_rvtags = new Amir_RecyclerView();
_iconfilesize = 0L;
_mediafilesize = 0L;
return "";
}
/**
 * Both close helpers pass the page's root panel to manageactivitys, which handles the hide
 * animation.
 */
public String  _closedrawer() throws Exception{
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
/**
 * Handles the dialog built with the ConfirmDownload prefix in _download_click. Only the positive
 * button does anything. The task names DownloadIcon and DownloadMedia route Retrofit progress and
 * success events to the matching subs of this class.
 */
public String  _confirmdownload_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
if (_linkicon.startsWith("http")) { 
_request1 = _retrofit.Download("DownloadIcon",_linkicon);
 };
if (_linkmedia.startsWith("http")) { 
_request2 = _retrofit.Download("DownloadMedia",_linkmedia);
 };
// The DialogDownload prefix sends this dialog's button to _dialogdownload_buttonpressed. Its only
// button carries the cancel text.
_builder.Initialize(ba,"DialogDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"wait-download")));
_builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_CENTER);
// A determinate bar with maximum 100, which _changeprogress compares against to detect completion.
_builder.Progress2(__c.False,(int) (100),__c.True);
// Not cancelable, so the dialog can only be closed by its button or by _changeprogress when the
// downloads finish.
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
 }else {
_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
// Kept in a field so that the progress callbacks, which run later, can update and dismiss this
// dialog.
_progressdialog = _builder.Show();
_progressdialog.setCurrentProgress((int) (0));
 };
return "";
}
/**
 * The positive button of the progress dialog is labelled cancel. It stops both download
 * subscriptions so that no further progress or success events arrive.
 */
public String  _dialogdownload_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
_request1.Unsubscribe();
_request2.Unsubscribe();
 };
return "";
}
/**
 * Compares the picture's file name with those already saved. If it finds a match, it shows a
 * notice; otherwise it asks the user to confirm the download.
 */
public String  _download_click() throws Exception{
MaterialDialogBuilderWrapper _builder = null;
String[] _link = null;
String _iconname = "";
List _list = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
int _i = 0;
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"ConfirmDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
if (_theme._modetheme(ba)==1) { 
_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
 }else {
_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
 };
// The last '/'-separated part of the icon link is the file name used for comparison. Example: a
// link ending in /files/p7.jpg gives p7.jpg.
_link = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_linkicon);
_iconname = _link[_link.length-1];
anywheresoftware.b4a.keywords.Common.LogImpl("064356360",BA.ObjectToString(_link[_link.length-1]),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_list = new List();
_list.Initialize();
// Fills _list with one map per saved download. Only each map's icon entry is read below.
_db._getdownloads(ba,_list);
{
final int step18 = 1;
final int limit18 = (int) (_list.getSize()-1);
for (_i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2 = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(_i))));
_link = anywheresoftware.b4a.keywords.Common.Regex.Split("/",BA.ObjectToString(_map2.Get((Object)("icon"))));
anywheresoftware.b4a.keywords.Common.LogImpl("064356367",BA.ObjectToString(_link[_link.length-1]),(int) (0));
// Returns on the first match. The dialog has only a negative button, so
// _confirmdownload_buttonpressed ignores it even though it shares the ConfirmDownload prefix.
if (_iconname.equals(_link[_link.length-1])) { 
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"downloaded")));
_builder.NegativeText(BA.ObjectToCharSequence(_theme._getstring(ba,"yes")));
_builder.Show();
if (true) return "";
 };
 }
};
// No saved download matched, so the user is offered download or cancel; the positive choice starts
// the downloads.
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"q-download")));
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"download"))).NegativeText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_builder.Show();
return "";
}
/**
 * Stores the icon percent and recomputes the combined dialog value.
 */
public String  _downloadicon_onprogress(String _taskid,int _value,long _downloadedbytes,long _totalbytes) throws Exception{
_progress1 = _value;
_changeprogress();
return "";
}
/**
 * Records the saved icon file. Its path is the folder and file name joined by plain concatenation.
 */
public String  _downloadicon_onsucess(String _taskid,String _folder,String _filename,long _filelength) throws Exception{
_iconfilesize = _filelength;
_stricon = _folder+_filename;
anywheresoftware.b4a.keywords.Common.LogImpl("064552963",_folder+_filename,(int) (0));
return "";
}
/**
 * Stores the media percent and recomputes the combined dialog value.
 */
public String  _downloadmedia_onprogress(String _taskid,int _value,long _downloadedbytes,long _totalbytes) throws Exception{
_progress2 = _value;
_changeprogress();
return "";
}
/**
 * Renames the saved media to img<id>.jpg in the same folder, and records that renamed path and the
 * reported length.
 */
public String  _downloadmedia_onsucess(String _taskid,String _folder,String _filename,long _filelength) throws Exception{
_mediafilesize = _filelength;
_imgname = "img"+BA.ObjectToString(_m.Get((Object)("id")))+".jpg";
_mysubs._renameto(ba,_folder,_filename,_folder,_imgname);
_strmedia = _folder+_imgname;
return "";
}
/**
 * Opens a full-view page over this one, showing _linkmedia, which falls back to the icon link when
 * the post has no http media link.
 */
public String  _image_click() throws Exception{
showimage _c = null;
_c = new showimage();
_c._initialize(ba,_panelactivity,_linkmedia);
_c._showvisible();
return "";
}
/**
 * Builds the whole page from m1 into p. isfile means the icon value is a local file path. When
 * isfile or converttobitmap is true, the like/mark/share/download tools and the report row are
 * left out. The page starts hidden until _showvisible.
 */
public String  _initialize(BA _ba,PanelWrapper _p,Map _m1,boolean _isfile,boolean _converttobitmap) throws Exception{
innerInitialize(_ba);
ImageViewWrapper _img = null;
float _avatarsize = 0f;
LabelWrapper _lbl = null;
LabelWrapper _name = null;
PanelWrapper _scrollcontainer = null;
int _y = 0;
PanelWrapper _pnlpicture = null;
PanelWrapper _pnlframetitle = null;
LabelWrapper _iconlike = null;
LabelWrapper _iconmark = null;
LabelWrapper _iconshare = null;
PanelWrapper _pnltools2 = null;
LabelWrapper _icondownload = null;
LabelWrapper _title = null;
LabelWrapper _des = null;
PanelWrapper _line = null;
LabelWrapper _report = null;
_act = _p;
_m = _m1;
anywheresoftware.b4a.keywords.Common.LogImpl("062586883",_pagename,anywheresoftware.b4a.keywords.Common.Colors.Green);
// The root panel covers the host, is hidden at first, and is raised by 5 dip elevation. Its tag
// holds this instance.
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
_panelactivity.setTag(this);
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation((float) (__c.DipToCurrent((int) (5))));
_glide.Initializer(ba).Default();
_list.Initialize();
// The scroll view starts with an inner height of 100%y. The height is reset below once the content
// bottom is known.
_scrollview.Initialize(ba,__c.PerYToCurrent((float) (100),ba));
_panelactivity.AddView((android.view.View)(_scrollview.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_mysubs._disablescrollbar(ba,_scrollview);
_toolbar.Initialize(ba,"");
// Added after the scroll view, so the toolbar is drawn on top of it. It overhangs each side by 1
// dip and is 57 dip tall, and the scroll content starts below its height.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),-__c.DipToCurrent((int) (1)),-__c.DipToCurrent((int) (1)),__c.PerXToCurrent((float) (100),ba)+__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (57)));
_toolbar.setColor(_theme._toolbarcolor(ba));
_back.Initialize(ba,"Back");
// A square back button as tall as the toolbar, using the height just set by AddView.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(TypefaceWrapper) (AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS())),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))),0.45f);
// The writer header (avatar or initial, name) and the id and location logging are built only when
// main's flag is on.
if (_main._shownamewriter) { 
anywheresoftware.b4a.keywords.Common.LogImpl("062586913","avatar : "+BA.ObjectToString(_m.ContainsKey((Object)("avatar"))),(int) (0));
_img = new ImageViewWrapper();
_img.Initialize(ba,"name_writer");
// The avatar is 70% of the toolbar height, right-aligned and vertically centred. Example: a 171 px
// toolbar gives a 119.7 px avatar (cast to 119) with a top offset of (171-119.7)/2, cast to 25.
_avatarsize = (float) (_toolbar.getHeight()*0.7d);
_toolbar.AddView((android.view.View)(_img.getObject()),_toolbar.getWidth()-_toolbar.getHeight(),(int) ((_toolbar.getHeight()-_avatarsize)/(double)2),(int) (_avatarsize),(int) (_avatarsize));
if (_m.ContainsKey((Object)("avatar"))) { 
_glide.Load(_m.Get((Object)("avatar"))).Apply(_glide.getRO().CircleCrop()).ThumbnailRequest(_glide.Load(_chatutils._thumbdrawable(ba).getObject()).Apply(_glide.getRO().CircleCrop())).Into((android.widget.ImageView)(_img.getObject()));
 }else {
// Without an avatar, the image becomes a round patch in a colour picked by Rnd(0,5), which gives
// an index from 0 to 4, with the writer's initial shown on top.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject()))),_theme._coloravatar[__c.Rnd((int) (0),(int) (5))],__c.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"name_writer");
_toolbar.AddView((android.view.View)(_lbl.getObject()),_img.getLeft(),_img.getTop(),_img.getWidth(),_img.getHeight());
_mysubs._setoptionlabel(ba,_lbl,_theme._getfontmain(ba),(int) (17),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Shows the first character of the writer name after the fixed prefix is removed. The label uses
// the name_writer prefix, so tapping it opens the writer's posts as well.
_lbl.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("name_writer"))).replace("فرستنده : ","").charAt((int) (0))));
 };
if (_m.ContainsKey((Object)("name_writer"))) { 
_name = new LabelWrapper();
_name.Initialize(ba,"name_writer");
_mysubs._setoptionlabel(ba,_name,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_name.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("name_writer"))).replace("فرستنده : ","")));
// The name fills the space from the right edge of the back button to 10 dip before the avatar
// slot, and takes the avatar's height and top offset.
_toolbar.AddView((android.view.View)(_name.getObject()),_back.getLeft()+_back.getWidth(),(int) ((_toolbar.getHeight()-_avatarsize)/(double)2),_toolbar.getWidth()-(_back.getLeft()+_back.getWidth()+_toolbar.getHeight()+__c.DipToCurrent((int) (10))),(int) (_avatarsize));
 };
if (_m.ContainsKey((Object)("user_id_post"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("062586940","user_id_post:"+BA.ObjectToString(_m.Get((Object)("user_id_post"))),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("062586941","post_id:"+BA.ObjectToString(_m.Get((Object)("id"))),(int) (0));
// Kept for _name_writer_click, which opens this user's post list.
_user_id = (int) (BA.ObjectToNumber(_m.Get((Object)("user_id_post"))));
 };
if (_m.ContainsKey((Object)("lat"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("062586945","lat:"+BA.ObjectToString(_m.Get((Object)("lat"))),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("062586946","lng:"+BA.ObjectToString(_m.Get((Object)("lng"))),(int) (0));
 };
 };
// A 150 dip band in toolbar colour behind the top of the scroll content. It is hidden when there
// is no picture.
_scrollcontainer = new PanelWrapper();
_scrollcontainer.Initialize(ba,"");
_scrollview.getPanel().AddView((android.view.View)(_scrollcontainer.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (150)));
_scrollcontainer.setColor(_theme._toolbarcolor(ba));
// _y is the running top for the next block and grows as each section is placed.
_y = (int) (_toolbar.getHeight()+__c.DipToCurrent((int) (10)));
_linkicon = BA.ObjectToString(_m.Get((Object)("icon")));
_linkmedia = BA.ObjectToString(_m.Get((Object)("media_link")));
if (__c.Not(_linkmedia.startsWith("http"))) { 
_linkmedia = _linkicon;};
if (_linkicon.startsWith("http") || _linkicon.length()>10) { 
_pnlpicture = new PanelWrapper();
_pnlpicture.Initialize(ba,"");
_scrollview.getPanel().AddView((android.view.View)(_pnlpicture.getObject()),__c.DipToCurrent((int) (15)),_y,__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (220)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlpicture.getObject()))),_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (20)),(int) (0),(int) (0),(float) (0));
_img = new ImageViewWrapper();
_img.Initialize(ba,"Image");
_pnlpicture.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),_pnlpicture.getWidth(),_pnlpicture.getHeight());
// With isfile, the path is passed whole as the file name with an empty directory. In both cases
// Glide centre-crops the image with 15 dip rounded corners.
if (_isfile) { 
_glide.Load(anywheresoftware.b4a.keywords.Common.LoadBitmap("",_linkicon).getObject()).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent((int) (15)),(int) (0)))).Into((android.widget.ImageView)(_img.getObject()));
 }else {
_glide.Load(_linkicon).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent((int) (15)),(int) (0)))).Into((android.widget.ImageView)(_img.getObject()));
 };
_y = (int) (_pnlpicture.getTop()+_pnlpicture.getHeight()+__c.DipToCurrent((int) (10)));
 }else {
_scrollcontainer.setVisible(__c.False);
 };
// The interactive tool rows are built only for remote posts that are not being converted.
if (_isfile==__c.False && _converttobitmap==__c.False) { 
_pnlframetitle = new PanelWrapper();
_pnlframetitle.Initialize(ba,"Tools1");
// 114 dip holds the three 38 dip square buttons placed side by side: like, mark and share.
_scrollview.getPanel().AddView((android.view.View)(_pnlframetitle.getObject()),__c.DipToCurrent((int) (15)),_y,__c.DipToCurrent((int) (114)),__c.DipToCurrent((int) (38)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlframetitle.getObject()))),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (3)));
_pnllike.Initialize(ba,"Like");
_pnlframetitle.AddView((android.view.View)(_pnllike.getObject()),(int) (0),(int) (0),_pnlframetitle.getHeight(),_pnlframetitle.getHeight());
// A state-list background of circles with 100 dip radius, using the placeholder colour between two
// transparent ones, gives touch feedback.
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnllike.getObject()))),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_iconlike = new LabelWrapper();
_iconlike.Initialize(ba,"");
// The icon takes the middle 60% of its square, with 20% margins on each side. _liked and _unliked
// find it as child 0 of _pnllike.
_pnllike.AddView((android.view.View)(_iconlike.getObject()),(int) ((_pnllike.getWidth()*0.2d)),(int) ((_pnllike.getHeight()*0.2d)),(int) ((_pnllike.getWidth()*0.6d)),(int) ((_pnllike.getHeight()*0.6d)));
_pnlmark.Initialize(ba,"Mark");
_pnlframetitle.AddView((android.view.View)(_pnlmark.getObject()),_pnllike.getLeft()+_pnllike.getWidth(),(int) (0),_pnlframetitle.getHeight(),_pnlframetitle.getHeight());
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlmark.getObject()))),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
// Tag 0 means not marked. _retrofitmark_onnext reads it to decide which way to flip.
_pnlmark.setTag((Object)(0));
_iconmark = new LabelWrapper();
_iconmark.Initialize(ba,"");
_pnlmark.AddView((android.view.View)(_iconmark.getObject()),(int) ((_pnlmark.getWidth()*0.2d)),(int) ((_pnlmark.getHeight()*0.2d)),(int) ((_pnlmark.getWidth()*0.6d)),(int) ((_pnlmark.getHeight()*0.6d)));
_iconmark.setBackground(_xml.GetDrawable("ic_mark"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconmark.getObject()))),_theme._backgroundtextcolor(ba));
// The saved mark is shown only when the map says "1" and a user is logged in, so logged-out users
// always see the unmarked icon.
if (BA.ObjectToString(_m.Get((Object)("marked"))).equals("1") && _user._islogin(ba)) { 
_marked();
 }else {
_unmarked();
 };
_pnlshare.Initialize(ba,"Share");
_pnlframetitle.AddView((android.view.View)(_pnlshare.getObject()),_pnlmark.getLeft()+_pnlmark.getWidth(),(int) (0),_pnlframetitle.getHeight(),_pnlframetitle.getHeight());
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlshare.getObject()))),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_iconshare = new LabelWrapper();
_iconshare.Initialize(ba,"");
_pnlshare.AddView((android.view.View)(_iconshare.getObject()),(int) ((_pnlshare.getWidth()*0.2d)),(int) ((_pnlshare.getHeight()*0.2d)),(int) ((_pnlshare.getWidth()*0.6d)),(int) ((_pnlshare.getHeight()*0.6d)));
_iconshare.setBackground(_xml.GetDrawable("ic_share"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconshare.getObject()))),_theme._backgroundtextcolor(ba));
_pnltools2 = new PanelWrapper();
_pnltools2.Initialize(ba,"Tools2");
// Added at the left margin, then moved to the right edge: left = 100%x - 38 dip - 15 dip.
_scrollview.getPanel().AddView((android.view.View)(_pnltools2.getObject()),__c.DipToCurrent((int) (15)),_pnlframetitle.getTop(),__c.DipToCurrent((int) (38)),__c.DipToCurrent((int) (38)));
_pnltools2.setLeft((int) (__c.PerXToCurrent((float) (100),ba)-_pnltools2.getWidth()-__c.DipToCurrent((int) (15))));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnltools2.getObject()))),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (3)));
_pnldownload.Initialize(ba,"Download");
_pnltools2.AddView((android.view.View)(_pnldownload.getObject()),(int) (0),(int) (0),_pnltools2.getHeight(),_pnltools2.getHeight());
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnldownload.getObject()))),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,__c.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_pnldownload.setTag((Object)(0));
_icondownload = new LabelWrapper();
_icondownload.Initialize(ba,"");
_pnldownload.AddView((android.view.View)(_icondownload.getObject()),(int) ((_pnldownload.getWidth()*0.2d)),(int) ((_pnldownload.getHeight()*0.2d)),(int) ((_pnldownload.getWidth()*0.6d)),(int) ((_pnldownload.getHeight()*0.6d)));
_icondownload.setBackground(_xml.GetDrawable("ic_download"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_icondownload.getObject()))),_theme._backgroundtextcolor(ba));
// Created only when the map has like_count. _liked and _unliked check IsInitialized before
// changing the count.
if (_m.ContainsKey((Object)("like_count"))) { 
_lbllike.Initialize(ba,"");
// The width leaves the frame's left margin on both sides. The height starts at 0 and is set to fit
// the text by _setheightlabel.
_scrollview.getPanel().AddView((android.view.View)(_lbllike.getObject()),_pnlframetitle.getLeft(),_pnlframetitle.getTop()+_pnlframetitle.getHeight()+__c.DipToCurrent((int) (5)),__c.PerXToCurrent((float) (100),ba)-_pnlframetitle.getLeft()*2,(int) (0));
_mysubs._setoptionlabel(ba,_lbllike,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// A present but null count leaves the label empty.
if (_m.Get((Object)("like_count"))!= null) { 
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));
 };
_mysubs._setheightlabel(ba,_lbllike);
_y = (int) (_lbllike.getTop()+_lbllike.getHeight()+__c.DipToCurrent((int) (10)));
 }else {
_y = (int) (_pnlframetitle.getTop()+_pnlframetitle.getHeight()+__c.DipToCurrent((int) (10)));
 };
// Sets the icon without touching the count, because the count from the server already includes
// this user's like.
if (BA.ObjectToString(_m.Get((Object)("liked"))).equals("1") && _user._islogin(ba)) { 
_liked(__c.False);
 }else {
_unliked(__c.False);
 };
 };
// The title starts with height 0 and is sized to its text, so the description's top depends on
// this measurement.
_title = new LabelWrapper();
_title.Initialize(ba,"");
_scrollview.getPanel().AddView((android.view.View)(_title.getObject()),__c.DipToCurrent((int) (15)),_y,__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (30)),(int) (0));
_mysubs._setoptionlabel(ba,_title,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_title.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
_mysubs._setheightlabel(ba,_title);
_des = new LabelWrapper();
_des.Initialize(ba,"");
_scrollview.getPanel().AddView((android.view.View)(_des.getObject()),__c.DipToCurrent((int) (15)),(int) (_title.getTop()+_title.getHeight()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (100)));
_mysubs._setoptionlabel(ba,_des,_theme._getfontmain(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_des.setText(BA.ObjectToCharSequence(_m.Get((Object)("des"))));
if (_m.ContainsKey((Object)("name_writer"))) { 
// Adds a trailing newline to the description only when the post has a writer name.
_des.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("des")))+"\n"));};
// Delayed, so main's justify runs on the label after this method returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),"justify",(Object)(_des));
// A missing description converts to the text "null", which is cleared here.
if ((_des.getText()).equals("null")) { 
_des.setText(BA.ObjectToCharSequence(""));};
_mysubs._setheightlabel(ba,_des);
// The scroll content ends at the description. _settag and the report row extend it from this
// height.
_scrollview.getPanel().setHeight((int) (_des.getTop()+_des.getHeight()));
// Retrofit must be initialized before any Post. The same instance later sends like, mark, report
// and download requests.
_retrofit.Initialize3(ba);
// Sends the post id to the view endpoint under an empty task name, and no reply sub of this class
// handles it.
_retrofit.Post("",_api._baseurl+_api._viewpost_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("id"),_m.Get((Object)("id"))}).getObject()));
// Runs after the content height is set, so the tag strip is appended below the description.
_settag();
if (_isfile==__c.False && _converttobitmap==__c.False) { 
_line = new PanelWrapper();
_line.Initialize(ba,"");
_line.setColor(_theme._linecolor(ba));
// A 1 dip divider 10 dip below the current content, followed by 20 dip of space.
_scrollview.getPanel().AddView((android.view.View)(_line.getObject()),__c.DipToCurrent((int) (15)),(int) (_scrollview.getPanel().getHeight()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (1)));
_scrollview.getPanel().setHeight((int) (_line.getTop()+_line.getHeight()+__c.DipToCurrent((int) (20))));
// one wrapper is re-initialized for the report icon, the report text and the trailing icon
_report = new LabelWrapper();
// Each Initialize makes a new label, so the leading icon, the report text and the trailing icon
// all stay on screen while _report ends up pointing only at the last one.
_report.Initialize(ba,"");
_mysubs._setoptionlabel(ba,_report,(TypefaceWrapper) (AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS())),(int) (24),_theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_scrollview.getPanel().AddView((android.view.View)(_report.getObject()),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (45)),_scrollview.getPanel().getHeight(),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_report.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe160))));
// Only this middle label gets the report prefix and the post id as its tag, so tapping the text
// runs _report_click.
_report.Initialize(ba,"report");
_report.setTag(_m.Get((Object)("id")));
_report.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"violation")));
_scrollview.getPanel().AddView((android.view.View)(_report.getObject()),__c.DipToCurrent((int) (15)),_scrollview.getPanel().getHeight(),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (30)));
_mysubs._setoptionlabel(ba,_report,_theme._getfontmain(ba),(int) (18),_theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_report.Initialize(ba,"");
_mysubs._setoptionlabel(ba,_report,(TypefaceWrapper) (AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS())),(int) (30),_theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_scrollview.getPanel().AddView((android.view.View)(_report.getObject()),__c.DipToCurrent((int) (15)),_scrollview.getPanel().getHeight(),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_report.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5cb))));
// Final content height: bottom of the report row plus 20 dip.
_scrollview.getPanel().setHeight((int) (_report.getTop()+_report.getHeight()+__c.DipToCurrent((int) (20))));
 };
return "";
}
/**
 * The tapped label's tag holds the tag text without '#', as set in _rvtags_onbindviewholder, and
 * opens the tag page for it over this one.
 */
public String  _itemtag_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sel = null;
tagpost _tg = null;
_sel = new anywheresoftware.b4a.objects.LabelWrapper();
_sel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
_tg = new tagpost();
_tg._initialize(ba,_panelactivity,BA.ObjectToString(_sel.getTag()));
_tg._showvisible();
return "";
}
/**
 * Sends a like toggle for logged-in users only. The modal wait dialog is hidden by the
 * RetrofitLike OnNext or OnError sub.
 */
public String  _like_click() throws Exception{
if (_user._islogin(ba)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),anywheresoftware.b4a.keywords.Common.False);
_retrofit.Post("RetrofitLike",_api._baseurl+_api._like_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-login")).getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows the red filled heart and sets the tag to 1. update is true only after a server
 * confirmation, and then the count goes up by one. Example: 7 becomes 8, shown with the fixed
 * suffix.
 */
public String  _liked(boolean _update) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _iconlabel = null;
_iconlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlabel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnllike.GetView((int) (0)).getObject())));
_pnllike.setTag((Object)(1));
_iconlabel.setBackground(_xml.GetDrawable("ic_heart_1"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconlabel.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Red);
_m.Put((Object)("liked"),(Object)(1));
if (_lbllike.IsInitialized() && _update) { 
_m.Put((Object)("like_count"),(Object)((int) (BA.ObjectToNumber(_m.Get((Object)("like_count"))))+1));
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));
 };
return "";
}
/**
 * Sends a mark toggle for logged-in users only. The wait dialog is hidden by the RetrofitMark
 * OnNext or OnError sub.
 */
public String  _mark_click() throws Exception{
if (_user._islogin(ba)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),anywheresoftware.b4a.keywords.Common.False);
_retrofit.Post("RetrofitMark",_api._baseurl+_api._mark_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-login")).getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows the filled mark icon in text colour, and records the mark in both the panel tag and _m.
 */
public String  _marked() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _iconlabel = null;
_iconlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlabel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlmark.GetView((int) (0)).getObject())));
_pnlmark.setTag((Object)(1));
_iconlabel.setBackground(_xml.GetDrawable("ic_mark_1"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconlabel.getObject()))),_theme._backgroundtextcolor(ba));
_m.Put((Object)("marked"),(Object)(1));
return "";
}
/**
 * Header views share the name_writer prefix. Nothing happens unless the post carries user_id_post,
 * which _initialize copied into _user_id.
 */
public String  _name_writer_click() throws Exception{
userallpost _tg = null;
if (_m.ContainsKey((Object)("user_id_post"))) { 
_tg = new userallpost();
_tg._initialize(ba,_panelactivity,_user_id,BA.ObjectToString(_m.Get((Object)("name_writer")))) ;
_tg._showvisible();
 };
return "";
}
/**
 * Returns a plain FrameLayout wrapped as a panel, so that the FrameLayout.LayoutParams used by
 * _addview and the view holder apply to it.
 */
public PanelWrapper  _newpanel() throws Exception{
Reflection _par = null;
JavaObject _jo = null;
PanelWrapper _pnl = null;
_par = new Reflection();
_jo = new JavaObject();
_jo.InitializeNewInstance("android.widget.FrameLayout",new Object[]{(Object)(_par.GetContext(ba))});
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_jo.getObject())));
if (true) return _pnl;
return null;
}
/**
 * Starts the report flow. It pauses at the confirmation dialog and continues when a button is
 * pressed.
 */
public void  _report_click() throws Exception{
ResumableSub_report_Click rsub = new ResumableSub_report_Click(this);
rsub.resume(ba, null);
}
/**
 * For logged-in users it shows a non-cancelable confirmation and sends the report only on the
 * positive button. Otherwise it shows the login notice.
 */
public static class ResumableSub_report_Click extends BA.ResumableSub {
public ResumableSub_report_Click(com.nortavan.safiran.showpostimage2 parent) {
this.parent = parent;
}
com.nortavan.safiran.showpostimage2 parent;
MaterialDialogBuilderWrapper _builder = null;
MaterialDialogWrapper _dialog = null;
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
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"bu");
_builder.Content(BA.ObjectToCharSequence(parent._theme._getstring(ba,"violation_alert")));
_builder.Typeface((android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()));
_builder.CanceledOnTouchOutside(parent.__c.False);
_builder.Cancelable(parent.__c.False);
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
_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
 if (true) break;

case 8:
this.state = 11;
_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
 if (true) break;

case 11:
this.state = 12;
_builder.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"ok"))).NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"cancel"))).PositiveColor((int) (-2679780));
_builder.Show();
// Suspends until the bu dialog reports a button. The result array then holds the dialog and the
// action, in that order.
parent.__c.WaitFor("bu_buttonpressed", ba, this, null);
this.state = 19;
return;
case 19:
this.state = 12;
// The result is delivered in state 19 and then continues to the action check in state 12.
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 12:
this.state = 15;
if ((_action).equals(MaterialDialogBuilderWrapper.ACTION_POSITIVE)) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent._send_report_post();
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
parent._showmessagelogin();
 if (true) break;

case 18:
this.state = -1;
 if (true) break;

default:
 if (true) break;
            }
        }
    }
}
/**
 * Any report failure hides the wait dialog and shows the no-internet toast, whatever the error
 * code is.
 */
public String  _report_post_onerror(String _taskid,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A success toast appears only when the reply starts with "done". Other replies just close the
 * wait dialog.
 */
public String  _report_post_onnext(Amir_ResponseBody _body) throws Exception{
String _text = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_text = _body.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("065011715",_text,(int) (0));
if (_text.startsWith("done")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_theme._getstring(ba,"violation_ok")),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _retrofitlike_onerror(String _taskid,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The server toggles the like, so on "done" the icon flips based on the current tag: 0 becomes
 * liked, anything else becomes unliked, with the count updated.
 */
public String  _retrofitlike_onnext(Amir_ResponseBody _body) throws Exception{
String _text = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_text = _body.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("063635459",_text,(int) (0));
if (_text.startsWith("done")) { 
if ((int) (BA.ObjectToNumber(_pnllike.getTag()))==0) { 
_liked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_unliked(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public String  _retrofitmark_onerror(String _taskid,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same toggle rule as likes: on "done", tag 0 becomes marked and anything else becomes unmarked.
 * There is no count to update.
 */
public String  _retrofitmark_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_response.getString()).startsWith("done")) { 
if ((int) (BA.ObjectToNumber(_pnlmark.getTag()))==0) { 
_marked();
 }else {
_unmarked();
 };
 };
return "";
}
/**
 * Example: tags "#a#b" split into ["", "a", "b"], giving 2 items.
 */
public int  _rvtags_getitemcount() throws Exception{
// the first split part is the text before the first '#'
if (true) return (int) (_hashtag.length-1);
return 0;
}
/**
 * Adds 5 dip on each horizontal side of every tag chip.
 */
public String  _rvtags_getitemoffsets(CanvasWrapper.RectWrapper _outrect,Object _item,int _position) throws Exception{
_outrect.setLeft(__c.DipToCurrent((int) (5)));
_outrect.setRight(__c.DipToCurrent((int) (5)));
return "";
}
/**
 * Position 0 maps to _hashtag[1], skipping the leading part. Example: with ["", "a", "b"],
 * position 0 shows "#a" and stores "a" in the tag.
 */
public String  _rvtags_onbindviewholder(ViewHolderData _holder,int _position) throws Exception{
String _tag = "";
PanelWrapper _pnl = null;
LabelWrapper _lbl = null;
_tag = _hashtag[(int) (1+_position)];
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(_holder.getItemView())));
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_pnl.GetView((int) (0)).getObject())));
_lbl.setTag((Object)(_tag));
_lbl.setText(BA.ObjectToCharSequence("#"+_tag));
return "";
}
/**
 * Each item is a FrameLayout that wraps its width and matches the height of the strip. Its one
 * label is as tall as the 35 dip strip, has 10 dip side padding and a rounded background, and
 * raises ItemTag clicks.
 */
public ViewHolderData  _rvtags_oncreateviewholder(int _viewtype) throws Exception{
PanelWrapper _itemlayout = null;
JavaObject _lp = null;
JavaObject _jo = null;
ViewHolderData _holder = null;
LabelWrapper _lbl = null;
_itemlayout = new PanelWrapper();
_itemlayout = _newpanel();
_lp = new JavaObject();
_lp.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(-2),(Object)(-1)});
_jo = new JavaObject();
_jo = (JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _itemlayout.getObject()));
_jo.RunMethod("setLayoutParams",new Object[]{_lp.getObject()});
_holder = new ViewHolderData();
_holder.Initialize2((android.view.ViewGroup)(_itemlayout.getObject()));
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"ItemTag");
_addview(_itemlayout,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),(int) (0),(int) (0),(int) (-2),_rvtags.getHeight());
_mysubs._setoptionlabel(ba,_lbl,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setPadding(new int[]{__c.DipToCurrent((int) (10)),(int) (0),__c.DipToCurrent((int) (10)),(int) (0)});
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),(float) (0));
if (true) return _holder;
return null;
}
/**
 * Shows the wait dialog and sends the report with the post id, the poster's id (0 when absent) and
 * the user's credentials. The Report_Post task name routes the reply to the Report_Post subs.
 */
public String  _send_report_post() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),anywheresoftware.b4a.keywords.Common.False);
_user_id = (int) (0);
if (_m.ContainsKey((Object)("user_id_post"))) { 
_user_id = (int) (BA.ObjectToNumber(_m.Get((Object)("user_id_post"))));};
_retrofit.Post("Report_Post",_api._baseurl+_api._reportpost_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_REPORT_API_PASS"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("user_sender_post_id"),(Object)(_user_id),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
return "";
}
/**
 * Builds the horizontal tag strip only when the tags text contains '#'. _hashtag is filled before
 * the adapter is attached, so the RVTags item count is valid from the first layout.
 */
public String  _settag() throws Exception{
String _str = "";
Amir_RVBasicAdapter _adapter = null;
_str = BA.ObjectToString(_m.Get((Object)("tags")));
if (_str== null) { 
if (true) return "";};
if (_str.contains("#")) { 
_hashtag = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_str);
// Right-to-left horizontal list, 35 dip tall, placed 10 dip below the current content. The content
// height is then extended to include it plus 10 dip.
_rvtags.Initializer(ba,"RVTags").ListView().Horizontal().ForceRTL(anywheresoftware.b4a.keywords.Common.True).Build();
_scrollview.getPanel().AddView((android.view.View)(_rvtags.getObject()),(int) (0),(int) (__c.DipToCurrent((int) (10))+_scrollview.getPanel().getHeight()),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (35)));
_scrollview.getPanel().setHeight((int) (_rvtags.getHeight()+_rvtags.getTop()+__c.DipToCurrent((int) (10))));
_adapter = new Amir_RVBasicAdapter();
// The RVTags prefix routes item count, offsets, view creation and binding to the _rvtags_ subs.
_adapter.Initialize(ba,"RVTags");
_rvtags.setAdapter((RecyclerView.Adapter)(_adapter.getObject()));
 };
return "";
}
/**
 * Sharing needs the renamed media file in the external DownLoads folder. It is copied to the
 * shared folder and main is asked to share it with the title, description and tags. Otherwise main
 * shows a message.
 */
public String  _share_click() throws Exception{
_imgname = "img"+BA.ObjectToString(_m.Get((Object)("id")))+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._rp.GetSafeDirDefaultExternal("DownLoads"),_imgname)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_main._rp.GetSafeDirDefaultExternal("DownLoads"),_imgname,_starter._shared(),_imgname);
// Puts a space before each '#' in the tags. Example: "#a#b" becomes " #a #b".
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(_main.getObject()),"shareImage",(Object)(_imgname),(Object)(BA.ObjectToString(_m.Get((Object)("title")))+"\n\n"+BA.ObjectToString(_m.Get((Object)("des")))+"\n\n"+BA.ObjectToString(_m.Get((Object)("tags"))).replace("#"," #")));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),"showMessageBox",(Object)("share_content_mess"));
 };
return "";
}
/**
 * Opens the page with the drawer-style animation, then runs the _opened hook.
 */
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * A non-cancelable notice with a single close button, shown when a logged-out user tries to
 * report.
 */
public String  _showmessagelogin() throws Exception{
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"login");
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"no-login")));
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.CanceledOnTouchOutside(__c.False);
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
 }else {
_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_builder.Show();
return "";
}
/**
 * Makes the page visible through manageactivitys, then runs the _opened hook.
 */
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
/**
 * Shows the outline heart in text colour and sets the tag to 0. With update, the count goes down
 * by one. Example: 8 becomes 7.
 */
public String  _unliked(boolean _update) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _iconlabel = null;
_iconlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlabel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnllike.GetView((int) (0)).getObject())));
_pnllike.setTag((Object)(0));
_iconlabel.setBackground(_xml.GetDrawable("ic_heart"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconlabel.getObject()))),_theme._backgroundtextcolor(ba));
_m.Put((Object)("liked"),(Object)(0));
if (_lbllike.IsInitialized() && _update) { 
_m.Put((Object)("like_count"),(Object)((int) (BA.ObjectToNumber(_m.Get((Object)("like_count"))))-1));
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));
 };
return "";
}
/**
 * Shows the outline mark icon and records the unmarked state in both the panel tag and _m.
 */
public String  _unmarked() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _iconlabel = null;
_iconlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_iconlabel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlmark.GetView((int) (0)).getObject())));
_pnlmark.setTag((Object)(0));
_iconlabel.setBackground(_xml.GetDrawable("ic_mark"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconlabel.getObject()))),_theme._backgroundtextcolor(ba));
_m.Put((Object)("marked"),(Object)(0));
return "";
}
/**
 * Stores the sender so that Sender(ba) can read it, and returns SubNotFound, so no sub is
 * dispatched from here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Has no body. _report_click reads this event's arguments through WaitFor.
 */
public void  _bu_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public String  _closed() throws Exception{
return "";
}
/**
 * Empty hook run after _showvisible and _showdrawer.
 */
public String  _opened() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
public String  _resume() throws Exception{
return "";
}
public String  _tools1_click() throws Exception{
return "";
}
}
