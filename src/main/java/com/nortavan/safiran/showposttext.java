/*
 * Builds and drives a full-screen panel that shows one text post, given as a map, inside the
 * caller's activity panel. _initialize stacks the views down a scroll panel using a running y
 * offset: toolbar, optional writer avatar and name, icon image, like/mark/share and download
 * buttons, title, description, hashtag list and report row. _showvisible or _showdrawer then
 * reveals the panel. User actions send form posts through the shared _retrofit instance, and the
 * matching *_onnext and *_onerror handlers update the post map and the icons. Downloading starts
 * one or two file transfers whose progress events feed _changeprogress, which closes the progress
 * dialog at full progress and records the download through _db.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Event subs are found by name. Views, dialogs and requests are created with an event prefix such
 * as Back, Like, DownloadIcon or RVTags, and the runtime calls the matching lowercase
 * _prefix_event method of this instance.
 */
public class showposttext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of the class. It is filled by the first instance's
     * reflection scan and handed to each later BA, so the scan runs once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only on the first call, so a second _initialize keeps the same
	 * BA.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.showposttext");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every call, outside the BA check, so every field is reset to its class_globals
        // value before _initialize goes on. Under the shell-mode check the sub is invoked by
        // reflection; otherwise it is raised as an event by name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.showposttext.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 /**
  * Stores the sender so Sender(ba) can read it. It reports every sub name as not found, so nothing
  * is dispatched through this method.
  */
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public anywheresoftware.b4a.objects.collections.List _list = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllike = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshare = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmark = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
/**
 * The post being shown. _initialize stores the caller's map wrapper as given, so the Put calls in
 * _liked, _marked, _unliked, _unmarked and _retrofittext_onnext change the caller's map as well.
 */
public anywheresoftware.b4a.objects.collections.Map _m = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldownload = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
public de.amberhome.materialdialogs.MaterialDialogWrapper _progressdialog = null;
/**
 * Hold the icon and media download requests so the progress dialog's button can unsubscribe them.
 * A link that does not start with http leaves its request as the fresh one from class_globals.
 */
public aghajari.retrofit.Amir_RetrofitRequest _request1 = null;
public aghajari.retrofit.Amir_RetrofitRequest _request2 = null;
/**
 * Raw icon and media values from the post. A value starting with http marks a download to start
 * and to count in the combined progress.
 */
public String _linkicon = "";
public String _linkmedia = "";
/**
 * Receive the full path of each file once it has been copied into the shared folder.
 */
public String _stricon = "";
public String _strmedia = "";
/**
 * Last percent-done values reported by the icon and media downloads, which _changeprogress
 * combines into one bar.
 */
public int _progress1 = 0;
public int _progress2 = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labelhtml = null;
public rotateloadingwrapper.rotateLoadingWrapper _rotateloading = null;
/**
 * Parts of the tags string split on '#'. Entry 0 is the text before the first '#', so the tag list
 * reads only from entry 1 on.
 */
public String[] _hashtag = null;
public com.aghajari.rv.Amir_RecyclerView _rvtags = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllike = null;
/**
 * Writer's user id taken from user_id_post. _name_writer_click passes it on, and _send_report_post
 * overwrites it, setting 0 when the post has no such key.
 */
public int _user_id = 0;
public String _imgname = "";
/**
 * Byte counts reported by the two download success events, stored with the download record by
 * _addpost.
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
 * Called by _changeprogress once the combined progress equals the dialog maximum. It stores the
 * post map, the type text, the icon's local path and the media_link value, together with both file
 * sizes. _stricon is set only by _downloadicon_onsucess, so it stays empty when no icon was
 * downloaded.
 */
public String  _addpost() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("076742657",BA.ObjectToString(_m.Get("media_link")),0);
anywheresoftware.b4a.keywords.Common.LogImpl("076742658",_stricon,0);
_db._adddownload(ba,_m,"text",_stricon,BA.ObjectToString(_m.Get("media_link")),_iconfilesize,_mediafilesize);
return "";
}
/**
 * Adds a view to a FrameLayout using a raw Android LayoutParams with explicit size and left/top
 * margins. This lets special sizes such as -2 (WRAP_CONTENT) be passed, as
 * _rvtags_oncreateviewholder does for the tag width.
 */
public String  _addview(anywheresoftware.b4a.objects.PanelWrapper _ph,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _left,int _top,int _w,int _h) throws Exception{
anywheresoftware.b4j.object.JavaObject _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_r = new anywheresoftware.b4j.object.JavaObject();
_r.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(_w),(Object)(_h)});
_r.SetField("leftMargin",(Object)(_left));
_r.SetField("topMargin",(Object)(_top));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ph.getObject());
_jo.RunMethod("addView",new Object[]{(Object)(_view.getObject()),(Object)(_r.getObject())});
return "";
}
public String  _back_click() throws Exception{
// Disabling the label first means later taps on it raise no further Back_Click events.
_back.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_closevisible();
return "";
}
/**
 * Recomputes the combined percentage each time either download reports progress. It runs as a
 * resumable sub so that, at completion, it can sleep before closing the dialog without blocking
 * the event that called it.
 */
public void  _changeprogress() throws Exception{
ResumableSub_changeProgress rsub = new ResumableSub_changeProgress(this);
rsub.resume(ba, null);
}
public static class ResumableSub_changeProgress extends BA.ResumableSub {
public ResumableSub_changeProgress(com.nortavan.safiran.showposttext parent) {
this.parent = parent;
}
com.nortavan.safiran.showposttext parent;
/**
 * Local to one run of the state machine, so each progress event starts again from 0 and uses only
 * the latest _progress1 and _progress2.
 */
int _value = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_value = (int) (0);
if (true) break;

case 1:
state = 4;
// Each download counts only when its link starts with http, the same test
// _confirmdownload_buttonpressed uses to start it.
if (parent._linkicon.startsWith("http")) { 
state = 3;
}if (true) break;

case 3:
state = 4;
_value = (int) (_value+parent._progress1);
 if (true) break;

case 4:
state = 7;
if (parent._linkmedia.startsWith("http")) { 
state = 6;
}if (true) break;

case 6:
state = 7;
_value = (int) (_value+parent._progress2);
 if (true) break;

case 7:
state = 10;
if (parent._linkmedia.startsWith("http") && parent._linkicon.startsWith("http")) { 
state = 9;
}if (true) break;

case 9:
// both downloads are running: show the average of the two percentages
state = 10;
// Halving truncates: icon 41 and media 80 give 121, then 60.5, stored as 60. With a single
// download, the value is that download's own percentage.
_value = (int) (_value/2.0);
 if (true) break;

case 10:
state = 11;
// setCurrentProgress comes right after IncrementProgress, so the bar always ends on the computed
// value.
parent._progressdialog.IncrementProgress((int) (1));
parent._progressdialog.setCurrentProgress(_value);
if (true) break;

case 11:
state = 14;
// Completion needs exact equality with the maximum, 100 as set in _confirmdownload_buttonpressed.
// With two downloads, 100 and 99 give 99, so only the event that brings both to 100 finishes the
// run.
if (_value==parent._progressdialog.getMaxProgress()) { 
state = 13;
}if (true) break;

case 13:
state = 14;
// Sleep hands control back and resumes at state 15 about 100 ms later; only then is the dialog
// dismissed and the download recorded.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,100);
this.state = 15;
return;
case 15:
this.state = 14;
parent._progressdialog.Dismiss();
parent._addpost();
 if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Gives every field its starting value. innerInitialize runs this on each _initialize, so state
 * from an earlier post does not carry over.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_pagename = "ShowPostText";
_list = new anywheresoftware.b4a.objects.collections.List();
_pnllike = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlshare = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmark = new anywheresoftware.b4a.objects.PanelWrapper();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_m = new anywheresoftware.b4a.objects.collections.Map();
_retrofit = new aghajari.retrofit.Retrofit();
_pnldownload = new anywheresoftware.b4a.objects.PanelWrapper();
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_progressdialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
_retrofit = new aghajari.retrofit.Retrofit();
_request1 = new aghajari.retrofit.Amir_RetrofitRequest();
_request2 = new aghajari.retrofit.Amir_RetrofitRequest();
_linkicon = "";
_linkmedia = "";
_stricon = "";
_strmedia = "";
_progress1 = 0;
_progress2 = 0;
_labelhtml = new anywheresoftware.b4a.objects.LabelWrapper();
_rotateloading = new rotateloadingwrapper.rotateLoadingWrapper();
// Stays an empty array until _settag finds a '#' in the post's tags.
_hashtag = new String[(int) (0)];
java.util.Arrays.fill(_hashtag,"");
_rvtags = new com.aghajari.rv.Amir_RecyclerView();
_lbllike = new anywheresoftware.b4a.objects.LabelWrapper();
_user_id = 0;
_imgname = "";
_iconfilesize = 0L;
_mediafilesize = 0L;
return "";
}
public String  _closedrawer() throws Exception{
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
/**
 * Both close methods hand the panel to manageactivitys. The visible and drawer variants pair with
 * _showvisible and _showdrawer.
 */
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
/**
 * Handles the ConfirmDownload dialog opened by _download_click, and only the positive button acts.
 * Each http link is downloaded under the DownloadIcon or DownloadMedia prefix, whose progress and
 * success events return to the handlers below. A progress dialog then shows the combined
 * percentage.
 */
public String  _confirmdownload_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE)) { 
if (_linkicon.startsWith("http")) { 
_request1 = _retrofit.Download("DownloadIcon",_linkicon);};
if (_linkmedia.startsWith("http")) { 
_request2 = _retrofit.Download("DownloadMedia",_linkmedia);};
// The progress dialog uses the DialogDownload prefix, so its button press reaches
// _dialogdownload_buttonpressed.
_builder.Initialize(ba,"DialogDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"wait-download")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
// A determinate bar with maximum 100, the value _changeprogress compares against to finish.
_builder.Progress2(anywheresoftware.b4a.keywords.Common.False,(int) (100),anywheresoftware.b4a.keywords.Common.True);
// Not cancelable, so the dialog ends only through its button or through _changeprogress dismissing
// it.
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
// The positive button carries the cancel text, and pressing it is handled as stopping the
// downloads.
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_progressdialog = _builder.Show();
_progressdialog.setCurrentProgress((int) (0));
 };
return "";
}
/**
 * Unsubscribes both download requests when the positive, cancel-labelled button of the progress
 * dialog is pressed.
 */
public String  _dialogdownload_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE)) { 
_request1.Unsubscribe();
_request2.Unsubscribe();
 };
return "";
}
/**
 * Either offers to download this post or tells the user it is already saved. The check compares
 * the last path segment of each stored download's icon with imgText<id>.jpg, the exact name
 * _downloadicon_onsucess gives the saved icon.
 */
public String  _download_click() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _b = null;
String[] _links = null;
String _imgname = "";
anywheresoftware.b4a.objects.collections.List _result = null;
String[] _imgnametag = null;
anywheresoftware.b4a.objects.collections.Map _itag = null;
int _i = 0;
_b = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_b.Initialize(ba,"ConfirmDownload");
_b.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
if (_theme._modetheme(ba)==1) { 
_b.Theme(_b.THEME_LIGHT);
 }else {
_b.Theme(_b.THEME_DARK);
 };
// Regex.Split takes a pattern, and '/' has no special meaning in it, so this yields the path
// segments; the last one is logged as the file name. The local _imgname shadows the field, so the
// shared name is left untouched here.
_links = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_linkicon);
_imgname = _links[(int) (_links.length-1)];
anywheresoftware.b4a.keywords.Common.LogImpl("076218376",_links[(int) (_links.length-1)],anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// _db fills _result with one map per stored download, and each map is read through its icon key.
_db._getdownloads(ba,_result);
_imgnametag = new String[(int) (0)];
java.util.Arrays.fill(_imgnametag,"");
_itag = new anywheresoftware.b4a.objects.collections.Map();
// an already downloaded post has the same icon file name
{
final int step6 = 1;
// An empty result gives a limit of -1, so the loop body never runs and the download question is
// shown.
final int limit6 = (int) (_result.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_itag.setObject((java.util.Map)(_result.Get(_i)));
_imgnametag = anywheresoftware.b4a.keywords.Common.Regex.Split("/",BA.ObjectToString(_itag.Get((Object)("icon"))));
anywheresoftware.b4a.keywords.Common.LogImpl("076218383",_imgnametag[(int) (_imgnametag.length-1)],0);
if (("imgText"+BA.ObjectToString(_m.Get("id"))+".jpg").equals(_imgnametag[(int) (_imgnametag.length-1)])) { 
// The already-downloaded notice has only a negative button, so it can only be closed.
_b.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"downloaded")));
_b.NegativeText(BA.ObjectToCharSequence(_theme._getstring(ba,"yes")));
_b.Show();
return "";
 };
 }
};
// The positive button, labelled download, reaches _confirmdownload_buttonpressed through the
// ConfirmDownload prefix.
_b.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"q-download")));
_b.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"download"))).NegativeText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_b.Show();
return "";
}
/**
 * Keeps the icon percentage in _progress1 and recomputes the combined bar.
 */
public String  _downloadicon_onprogress(String _filename,int _percentdone,long _sizedone,long _totalsize) throws Exception{
_progress1 = _percentdone;
_changeprogress();
return "";
}
/**
 * On icon success, the file is renamed inside the response folder to imgText<id>.jpg, copied into
 * the shared folder, and its full path kept for _addpost. _imgname is a field, so the media
 * handler and _share_click overwrite the same value.
 */
public String  _downloadicon_onsucess(String _url,String _response,String _filename,long _sizedone) throws Exception{
_imgname = "imgText"+BA.ObjectToString(_m.Get("id"))+".jpg";
_iconfilesize = _sizedone;
_mysubs._renameto(ba,_response,_filename,_response,_imgname);
anywheresoftware.b4a.keywords.Common.File.Copy(_response,_imgname,_starter._shared(),_imgname);
_stricon = _starter._shared()+"/"+_imgname;
return "";
}
/**
 * Keeps the media percentage in _progress2 and recomputes the combined bar.
 */
public String  _downloadmedia_onprogress(String _filename,int _percentdone,long _sizedone,long _totalsize) throws Exception{
_progress2 = _percentdone;
_changeprogress();
return "";
}
/**
 * The media file keeps its original name behind a prefix: id 42 and a.mp4 give mediaText42_a.mp4.
 * That file is placed in the shared folder and its path kept in _strmedia.
 */
public String  _downloadmedia_onsucess(String _url,String _response,String _filename,long _sizedone) throws Exception{
_imgname = "mediaText"+BA.ObjectToString(_m.Get("id"))+"_"+_filename;
_mediafilesize = _sizedone;
_mysubs._renameto(ba,_response,_filename,_response,_imgname);
anywheresoftware.b4a.keywords.Common.File.Copy(_response,_imgname,_starter._shared(),_imgname);
_strmedia = _starter._shared()+"/"+_imgname;
return "";
}
/**
 * Opens the raw icon value in a showimage panel over this one.
 */
public String  _image_click() throws Exception{
com.nortavan.safiran.showimage _si = null;
_si = new com.nortavan.safiran.showimage();
_si._initialize(ba,_panelactivity,_linkicon);
_si._showvisible();
return "";
}
/**
 * Builds the whole view for one post. _fromfile means the icon value is a local file path. Either
 * _fromfile or _repost leaves out the like, mark, share and download buttons, the like count, the
 * divider and the report row. Layout runs top to bottom with _startheight as the next free y
 * position, and the scroll panel height is raised as later blocks are added.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity,anywheresoftware.b4a.objects.collections.Map _post,boolean _fromfile,boolean _repost) throws Exception{
innerInitialize(_ba);
int _color = 0;
anywheresoftware.b4a.objects.LabelWrapper _likell = null;
anywheresoftware.b4a.objects.PanelWrapper _tools1 = null;
anywheresoftware.b4a.objects.LabelWrapper _markicon = null;
anywheresoftware.b4a.objects.LabelWrapper _shareicon = null;
anywheresoftware.b4a.objects.PanelWrapper _tools2 = null;
anywheresoftware.b4a.objects.LabelWrapper _downloadicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
int _textwidth = 0;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _des = null;
anywheresoftware.b4a.objects.PanelWrapper _divider = null;
anywheresoftware.b4a.objects.LabelWrapper _report = null;
anywheresoftware.b4a.objects.ImageViewWrapper _namewriter = null;
float _iconwidth = 0f;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlicon = null;
int _startheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlimage = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_act = _activity;
_m = _post;
anywheresoftware.b4a.keywords.Common.LogImpl("074252293","media_link : "+BA.ObjectToString(_m.Get("media_link")),0);
anywheresoftware.b4a.keywords.Common.LogImpl("074252294","name_writer : "+BA.ObjectToString(_m.Get("name_writer")),0);
// The panel covers the whole parent and starts hidden; _showvisible or _showdrawer reveals it.
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The panel carries this instance as its tag, so code holding only the panel can reach this
// object.
_panelactivity.setTag((Object)(this));
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_glide.Initializer(ba).Default();
_list.Initialize();
_scrollview.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.AddView((android.view.View)(_scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_mysubs._disablescrollbar(ba,_scrollview);
_toolbar.Initialize(ba,"");
// The toolbar starts 1 dip left of and above the panel and is 2 dip wider, so its edges sit just
// outside the visible area; its height is 57 dip.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)));
_toolbar.setColor(_theme._toolbarcolor(ba));
_back.Initialize(ba,"Back");
// The back button is a square of the toolbar's height on its left edge, with its glyph drawn in
// the Material icons font.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))),(float) (0.45));
// The writer block appears only when the flag in main is set. _user_id is read from the post only
// inside this block, so it otherwise stays 0 until _send_report_post.
if (_main._shownamewriter) { 
anywheresoftware.b4a.keywords.Common.LogImpl("074252325","avatar : "+BA.ObjectToString(_m.ContainsKey((Object)("avatar"))),0);
_namewriter = new anywheresoftware.b4a.objects.ImageViewWrapper();
_namewriter.Initialize(ba,"name_writer");
// The avatar is 70% of the toolbar height, vertically centred, and starts one toolbar height from
// the right edge. Example: a 57 px toolbar gives 39.9, so a 39 px square with top (57 - 39.9) / 2
// = 8.
_iconwidth = (float) ((_toolbar.getHeight()*0.7));
_toolbar.AddView((android.view.View)(_namewriter.getObject()),(int) (_toolbar.getWidth()-_toolbar.getHeight()),(int) ((_toolbar.getHeight()-_iconwidth)/(double)2),(int) (_iconwidth),(int) (_iconwidth));
if (_m.ContainsKey((Object)("avatar"))) { 
// The avatar value is loaded circle-cropped, with a circle-cropped chatutils drawable as the
// thumbnail request shown until it loads.
_glide.Load(_m.Get((Object)("avatar"))).Apply(_glide.getRO().CircleCrop()).ThumbnailRequest(_glide.Load(_chatutils._thumbdrawable(ba).getObject()).Apply(_glide.getRO().CircleCrop())).Into(_namewriter.getObject());
 }else {
// no avatar: colored circle with the first letter of the writer's name
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_namewriter.getObject())),_theme._coloravatar[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5))],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),0.0f);
// A label with the avatar's bounds shows the first character of the name after a fixed prefix is
// removed; Rnd(0, 5) picks one of the first five avatar colours for the circle. It shares the
// name_writer event, so tapping it opens the writer's posts.
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"name_writer");
_toolbar.AddView((android.view.View)(_lbltitle.getObject()),_namewriter.getLeft(),_namewriter.getTop(),_namewriter.getWidth(),_namewriter.getHeight());
_mysubs._setoptionlabel(ba,_lbltitle,_theme._getfontmain(ba),(int) (17),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("name_writer"))).replace("فرستنده : ","").charAt((int) (0))));
 };
if (_m.ContainsKey((Object)("name_writer"))) { 
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(ba,"name_writer");
_mysubs._setoptionlabel(ba,_lblname,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lblname.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("name_writer"))).replace("فرستنده : ","")));
_textwidth = 0;
// The name fills the space between the back button and the avatar, less 10 dip. Example: a 360 px
// toolbar with height 57 and the back button at 0, width 57, at density 1 gives 360 - (0 + 57 + 57
// + 10) = 236 px.
_textwidth = (int) (_toolbar.getWidth()-(_back.getLeft()+_back.getWidth()+_toolbar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Top and height reuse the avatar's inset and size, so the text lines up with the avatar.
_toolbar.AddView((android.view.View)(_lblname.getObject()),_back.getLeft()+_back.getWidth(),(int) ((_toolbar.getHeight()-_iconwidth)/(double)2),_textwidth,(int) (_iconwidth));
 };
if (_m.ContainsKey((Object)("user_id_post"))) { 
_user_id = (int)(BA.ObjectToNumber(_m.Get((Object)("user_id_post"))));
 };
if (_m.ContainsKey((Object)("lat"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("074252356","lat:"+BA.ObjectToString(_m.Get((Object)("lat"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("074252357","lng:"+BA.ObjectToString(_m.Get((Object)("lng"))),0);
 };
 };
// A loading spinner sits just right of the back button, 5 dip from the top and sized toolbar
// height minus 10 dip; the RetrofitText handlers stop it.
_rotateloading.Initialize(ba,"");
_toolbar.AddView((android.view.View)(_rotateloading.getObject()),_toolbar.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_toolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_toolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_rotateloading.setCircleWidth((int) (3));
_rotateloading.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_rotateloading.setCircleColor(_theme._secendcolor(ba));
_rotateloading.setShadowPosition((int) (0));
_rotateloading.setFadeInTime((long) (300));
_rotateloading.setFadeOutTime((long) (300));
_pnlicon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlicon.Initialize(ba,"");
// A 150 dip band in the toolbar colour at the top of the scroll content, behind the icon image; it
// is hidden when there is no icon.
_scrollview.getPanel().AddView((android.view.View)(_pnlicon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_pnlicon.setColor(_theme._toolbarcolor(ba));
// The next block starts 10 dip below the toolbar.
_startheight = (int) (_toolbar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_linkicon = BA.ObjectToString(_m.Get((Object)("icon")));
anywheresoftware.b4a.keywords.Common.LogImpl("074252380","LinkIcon : "+_linkicon,0);
_linkmedia = BA.ObjectToString(_m.Get((Object)("media_link")));
anywheresoftware.b4a.keywords.Common.LogImpl("074252382","LinkMedia : "+_linkmedia,0);
// An icon is shown for an http link or for any value longer than 10 characters, which covers a
// local path when _fromfile is set.
if (_linkicon.startsWith("http") || _linkicon.length()>10) { 
_pnlimage = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlimage.Initialize(ba,"");
_scrollview.getPanel().AddView((android.view.View)(_pnlimage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_startheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_pnlimage.getObject())),_theme._placeholderitemlistcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),(int) (0),0.0f);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"Image");
_pnlimage.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),_pnlimage.getWidth(),_pnlimage.getHeight());
if (_fromfile) { 
// From a file, the icon is decoded locally before Glide applies it; otherwise Glide loads the
// value itself. Both get a centre crop with 15 dip rounded corners.
_glide.Load(anywheresoftware.b4a.keywords.Common.LoadBitmap("",_linkicon).getObject()).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0)))).Into(_img.getObject());
 }else {
_glide.Load((Object)(_linkicon)).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0)))).Into(_img.getObject());
 };
// The next block starts 10 dip under the 220 dip image panel.
_startheight = (int) (_pnlimage.getTop()+_pnlimage.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
_pnlicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// This block is the action row, which is left out for posts shown from a file or as a repost.
if (_fromfile==anywheresoftware.b4a.keywords.Common.False && _repost==anywheresoftware.b4a.keywords.Common.False) { 
_tools1 = new anywheresoftware.b4a.objects.PanelWrapper();
_tools1.Initialize(ba,"Tools1");
// The row is 114 dip wide and holds three square 38 dip buttons side by side: like at 0, mark at
// 38 and share at 76.
_scrollview.getPanel().AddView((android.view.View)(_tools1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_startheight,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (114)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_tools1.getObject())),_theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_pnllike.Initialize(ba,"Like");
_tools1.AddView((android.view.View)(_pnllike.getObject()),(int) (0),(int) (0),_tools1.getHeight(),_tools1.getHeight());
_color = _theme._placeholderitemlistcolor(ba);
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_pnllike.getObject())),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_likell = new anywheresoftware.b4a.objects.LabelWrapper();
_likell.Initialize(ba,"");
// Each icon label is inset 20% on every side and takes 60% of the button. A 38 dip button gets a
// 22.8 dip icon offset by 7.6 dip, truncated to whole pixels.
_pnllike.AddView((android.view.View)(_likell.getObject()),(int) (_pnllike.getWidth()*0.2),(int) (_pnllike.getHeight()*0.2),(int) (_pnllike.getWidth()*0.6),(int) (_pnllike.getHeight()*0.6));
_pnlmark.Initialize(ba,"Mark");
_tools1.AddView((android.view.View)(_pnlmark.getObject()),(int) (_pnllike.getLeft()+_pnllike.getWidth()),(int) (0),_tools1.getHeight(),_tools1.getHeight());
_color = _theme._placeholderitemlistcolor(ba);
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_pnlmark.getObject())),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
// The tag is the marked state that _retrofitmark_onnext reads: 0 for unmarked, 1 for marked.
// _marked and _unmarked find the icon as child 0, so it must stay the first view added to this
// panel.
_pnlmark.setTag((Object)(0));
_markicon = new anywheresoftware.b4a.objects.LabelWrapper();
_markicon.Initialize(ba,"");
_pnlmark.AddView((android.view.View)(_markicon.getObject()),(int) (_pnlmark.getWidth()*0.2),(int) (_pnlmark.getHeight()*0.2),(int) (_pnlmark.getWidth()*0.6),(int) (_pnlmark.getHeight()*0.6));
_markicon.setBackground(_xml.GetDrawable("ic_mark"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_markicon.getObject())),_theme._backgroundtextcolor(ba));
// A stored marked state is shown only for a logged-in user; otherwise the unmarked icon is set.
if (BA.ObjectToString(_m.Get((Object)("marked"))).equals("1") && _user._islogin(ba)) { 
_marked();
 }else {
_unmarked();
 };
_pnlshare.Initialize(ba,"Share");
_tools1.AddView((android.view.View)(_pnlshare.getObject()),(int) (_pnlmark.getLeft()+_pnlmark.getWidth()),(int) (0),_tools1.getHeight(),_tools1.getHeight());
_color = _theme._placeholderitemlistcolor(ba);
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_pnlshare.getObject())),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_shareicon = new anywheresoftware.b4a.objects.LabelWrapper();
_shareicon.Initialize(ba,"");
_pnlshare.AddView((android.view.View)(_shareicon.getObject()),(int) (_pnlshare.getWidth()*0.2),(int) (_pnlshare.getHeight()*0.2),(int) (_pnlshare.getWidth()*0.6),(int) (_pnlshare.getHeight()*0.6));
_shareicon.setBackground(_xml.GetDrawable("ic_share"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_shareicon.getObject())),_theme._backgroundtextcolor(ba));
_tools2 = new anywheresoftware.b4a.objects.PanelWrapper();
_tools2.Initialize(ba,"Tools2");
// A separate one-button row for download, with the same height, moved to the right edge: left =
// 100%x - 38 dip - 15 dip. This mirrors the 15 dip margin on the left.
_scrollview.getPanel().AddView((android.view.View)(_tools2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_tools1.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
_tools2.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_tools2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_tools2.getObject())),_theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_pnldownload.Initialize(ba,"Download");
_tools2.AddView((android.view.View)(_pnldownload.getObject()),(int) (0),(int) (0),_tools2.getHeight(),_tools2.getHeight());
_color = _theme._placeholderitemlistcolor(ba);
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_pnldownload.getObject())),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),_mysubs._getcolordrawable(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0)),(float) (0));
_pnldownload.setTag((Object)(0));
_downloadicon = new anywheresoftware.b4a.objects.LabelWrapper();
_downloadicon.Initialize(ba,"");
_pnldownload.AddView((android.view.View)(_downloadicon.getObject()),(int) (_pnldownload.getWidth()*0.2),(int) (_pnldownload.getHeight()*0.2),(int) (_pnldownload.getWidth()*0.6),(int) (_pnldownload.getHeight()*0.6));
_downloadicon.setBackground(_xml.GetDrawable("ic_download"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_downloadicon.getObject())),_theme._backgroundtextcolor(ba));
// The like count label exists only when the post has like_count. _liked and _unliked update it
// only when it was initialized here.
if (_m.ContainsKey((Object)("like_count"))) { 
_lbllike.Initialize(ba,"");
// Width is the screen minus the left margin on both sides. The height of 0 is replaced by
// _setheightlabel once the text is set.
_scrollview.getPanel().AddView((android.view.View)(_lbllike.getObject()),_tools1.getLeft(),_tools1.getTop()+_tools1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_tools1.getLeft()*2,(int) (0));
_mysubs._setoptionlabel(ba,_lbllike,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// A like_count key with a null value leaves the label empty.
if (_m.Get((Object)("like_count"))!= null) { 
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));};
_mysubs._setheightlabel(ba,_lbllike);
_startheight = (int) (_lbllike.getTop()+_lbllike.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
_startheight = (int) (_tools1.getTop()+_tools1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
// The initial like icon is set with false, so the count is not changed; only the server reply
// handlers pass true.
if (BA.ObjectToString(_m.Get((Object)("liked"))).equals("1") && _user._islogin(ba)) { 
_liked(anywheresoftware.b4a.keywords.Common.False);
 }else {
_unliked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
// Title and description are added with a placeholder height and then resized to their text by
// _setheightlabel.
_scrollview.getPanel().AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_startheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (0));
_mysubs._setoptionlabel(ba,_title,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_title.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
_mysubs._setheightlabel(ba,_title);
_des = new anywheresoftware.b4a.objects.LabelWrapper();
_des.Initialize(ba,"");
_scrollview.getPanel().AddView((android.view.View)(_des.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_mysubs._setoptionlabel(ba,_des,_theme._getfontmain(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_des.setText(BA.ObjectToCharSequence(_m.Get((Object)("des"))));
// When there is a writer name, the description ends with an extra line break.
if (_m.ContainsKey((Object)("name_writer"))) {
_des.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("des")))+anywheresoftware.b4a.keywords.Common.CRLF));
 };
// justify runs in main only after this method returns, so the null check and the height below use
// the text as set here.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),"justify",(Object)(_des));
// A description that reads as the word null is cleared.
if (_des.getText().trim().equals("null")) { 
_des.setText(BA.ObjectToCharSequence(""));};
_mysubs._setheightlabel(ba,_des);
// The scroll content ends 20 dip under the description; _settag and the report row extend it
// further.
_scrollview.getPanel().setHeight((int) (_des.getTop()+_des.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_retrofit.Initialize3(ba);
// Sends the post id to the view-post endpoint with no event prefix.
_retrofit.Post("",_api._baseurl+_api._viewpost_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("id"),_m.Get((Object)("id"))}).getObject()));
// Tags are placed right under the description, before the divider and the report row are added
// below them.
_settag();
if (_fromfile==anywheresoftware.b4a.keywords.Common.False && _repost==anywheresoftware.b4a.keywords.Common.False) { 
_divider = new anywheresoftware.b4a.objects.PanelWrapper();
_divider.Initialize(ba,"");
_divider.setColor(_theme._linecolor(ba));
_scrollview.getPanel().AddView((android.view.View)(_divider.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_scrollview.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_scrollview.getPanel().setHeight((int) (_divider.getTop()+_divider.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// the same wrapper is re-initialized three times: report icon, violation text, then a second icon
_report = new anywheresoftware.b4a.objects.LabelWrapper();
_report.Initialize(ba,"");
_mysubs._setoptionlabel(ba,_report,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (24),_theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The first label is a report icon at the right end of the row, 45 dip from the edge.
_scrollview.getPanel().AddView((android.view.View)(_report.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),_scrollview.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_report.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe160))));
// Initialize points the wrapper at a new label, and the one already added stays in the panel. Only
// this second label has the report prefix and the post id as tag, so it alone raises
// _report_click.
_report.Initialize(ba,"report");
_report.setTag(_m.Get((Object)("id")));
_report.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"violation")));
// The violation text runs from 15 dip to 45 dip short of the right edge, on the same row as the
// icon.
_scrollview.getPanel().AddView((android.view.View)(_report.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_scrollview.getPanel().getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_mysubs._setoptionlabel(ba,_report,_theme._getfontmain(ba),(int) (18),_theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The third label is an icon glyph at the left edge of the same row.
_report.Initialize(ba,"");
_mysubs._setoptionlabel(ba,_report,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (30),_theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_scrollview.getPanel().AddView((android.view.View)(_report.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_scrollview.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_report.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5cb))));
// The content ends 30 dip below the report row.
_scrollview.getPanel().setHeight((int) (_report.getTop()+_report.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
 };
return "";
}
/**
 * Sender is a tag label from _rvtags_oncreateviewholder. Its tag is the tag text without '#',
 * which tagpost receives.
 */
public String  _itemtag_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
com.nortavan.safiran.tagpost _tp = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tp = new com.nortavan.safiran.tagpost();
_tp._initialize(ba,_panelactivity,BA.ObjectToString(_l.getTag()));
_tp._showvisible();
return "";
}
/**
 * A logged-in user posts the like toggle with contact and password. The RetrofitLike prefix routes
 * the reply to _retrofitlike_onnext or _onerror, and both hide the wait dialog shown here.
 */
public String  _like_click() throws Exception{
if (_user._islogin(ba)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),anywheresoftware.b4a.keywords.Common.False);
_retrofit.Post("RetrofitLike",_api._baseurl+_api._like_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-login")).getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sets the liked look and state. The heart label is found as child 0 of the like panel. Tag 1
 * tells _retrofitlike_onnext that the next successful reply means unlike. With _countlike the
 * count rises by one: like_count 7 becomes 8 in the map and the label.
 */
public String  _liked(boolean _countlike) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _likell2 = null;
_likell2 = new anywheresoftware.b4a.objects.LabelWrapper();
_likell2.setObject((android.widget.TextView)(_pnllike.GetView((int) (0)).getObject()));
_pnllike.setTag((Object)(1));
_likell2.setBackground(_xml.GetDrawable("ic_heart_1"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_likell2.getObject())),anywheresoftware.b4a.keywords.Common.Colors.Red);
_m.Put((Object)("liked"),(Object)(1));
if (_lbllike.IsInitialized() && _countlike) { 
_m.Put((Object)("like_count"),(Object)(((int)(BA.ObjectToNumber(_m.Get((Object)("like_count"))))+1)));
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));
 };
return "";
}
/**
 * Same pattern as _like_click but for marking, with replies under the RetrofitMark prefix.
 */
public String  _mark_click() throws Exception{
if (_user._islogin(ba)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),anywheresoftware.b4a.keywords.Common.False);
_retrofit.Post("RetrofitMark",_api._baseurl+_api._mark_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-login")).getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Marked look: filled mark drawable, panel tag 1 and marked set to 1 in the post map.
 */
public String  _marked() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _markicon2 = null;
_markicon2 = new anywheresoftware.b4a.objects.LabelWrapper();
_markicon2.setObject((android.widget.TextView)(_pnlmark.GetView((int) (0)).getObject()));
_pnlmark.setTag((Object)(1));
_markicon2.setBackground(_xml.GetDrawable("ic_mark_1"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_markicon2.getObject())),_theme._backgroundtextcolor(ba));
_m.Put((Object)("marked"),(Object)(1));
return "";
}
/**
 * Shared by the avatar image, the initial-letter label and the name label. It opens the writer's
 * post list only when the post carries user_id_post, the key _user_id was read from.
 */
public String  _name_writer_click() throws Exception{
com.nortavan.safiran.userallpost _up = null;
anywheresoftware.b4a.keywords.Common.LogImpl("075890689","user_id = "+BA.NumberToString(_user_id),0);
if (_m.ContainsKey((Object)("user_id_post"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("075890691","user_id = "+BA.NumberToString(_user_id),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_up = new com.nortavan.safiran.userallpost();
_up._initialize(ba,_panelactivity,_user_id,BA.ObjectToString(_m.Get((Object)("name_writer"))));
_up._showvisible();
 };
return "";
}
/**
 * Creates a bare FrameLayout from the application context and wraps it as a panel; it serves as
 * the root of each tag item.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _newpanel() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.PanelWrapper _ph = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.widget.FrameLayout",new Object[]{_r.GetContext(ba)});
_ph = new anywheresoftware.b4a.objects.PanelWrapper();
_ph = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jo.getObject()));
return _ph;
}
/**
 * Asks for confirmation before reporting. It runs as a resumable sub because it waits for the
 * dialog's button.
 */
public void  _report_click() throws Exception{
ResumableSub_report_Click rsub = new ResumableSub_report_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_report_Click extends BA.ResumableSub {
public ResumableSub_report_Click(com.nortavan.safiran.showposttext parent) {
this.parent = parent;
}
com.nortavan.safiran.showposttext parent;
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
state = 1;
if (true) break;

case 1:
state = 18;
if (parent._user._islogin(ba)) { 
state = 3;
}else {
state = 17;
}if (true) break;

case 3:
state = 4;
_bu = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_bu.Initialize(ba,"bu");
_bu.Content(BA.ObjectToCharSequence(parent._theme._getstring(ba,"violation_alert")));
_bu.Typeface((android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()));
// Neither back nor an outside tap closes the dialog, so it ends only through its buttons.
_bu.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_bu.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 4:
state = 11;
if (parent._theme._modetheme(ba)==1) { 
state = 6;
}else {
state = 8;
}if (true) break;

case 6:
state = 11;
_bu.Theme(_bu.THEME_LIGHT);
 if (true) break;

case 8:
state = 11;
_bu.Theme(_bu.THEME_DARK);
 if (true) break;

case 11:
state = 12;
_bu.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"ok"))).NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"cancel"))).PositiveColor((int) (-2679780));
_bu.Show();
// WaitFor suspends here until the bu dialog raises bu_buttonpressed. The resume at state 19 gets
// the dialog and the action as result[0] and result[1].
anywheresoftware.b4a.keywords.Common.WaitFor("bu_buttonpressed", ba, this, null);
this.state = 19;
return;
case 19:
this.state = 12;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 12:
state = 15;
// Only the positive, ok-labelled button sends the report; cancel ends with nothing sent.
if ((_action).equals(_bu.ACTION_POSITIVE)) { 
state = 14;
}if (true) break;

case 14:
state = 15;
parent._send_report_post();
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

// A user who is not logged in sees the login notice instead of the confirmation.
case 17:
this.state = 18;
parent._showmessagelogin();
 if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Reply to the report post. The wait dialog from _send_report_post is hidden first. A body
 * starting with done shows the success toast; any other body is only logged.
 */
public String  _report_post_onnext(aghajari.retrofit.Amir_ResponseBody _t) throws Exception{
String _resualt = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_resualt = _t.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("076873731",_resualt,0);
if (_resualt.startsWith("done")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_theme._getstring(ba,"violation_ok")),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Any failure is shown as no connection, whatever the status code.
 */
public String  _report_post_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _retrofitlike_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The server only confirms, and the direction of the flip is decided here from the like panel's
 * tag: 0 gives _liked(true), 1 gives _unliked(true). A body not starting with done changes
 * nothing.
 */
public String  _retrofitlike_onnext(aghajari.retrofit.Amir_ResponseBody _source) throws Exception{
String _result = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_result = _source.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("075497475",_result,0);
if (_result.startsWith("done")) { 
if ((int)(BA.ObjectToNumber(_pnllike.getTag()))==0) { 
_liked(anywheresoftware.b4a.keywords.Common.True);}
else {
_unliked(anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
public String  _retrofitmark_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same toggle for marking, read from the mark panel's tag, with no count to adjust.
 */
public String  _retrofitmark_onnext(aghajari.retrofit.Amir_ResponseBody _source) throws Exception{
String _result = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_result = _source.getString();
if (_result.startsWith("done")) { 
if ((int)(BA.ObjectToNumber(_pnlmark.getTag()))==0) { 
_marked();}
else {
_unmarked();};
 };
return "";
}
/**
 * Stops the spinner and shows the no-connection toast.
 */
public String  _retrofittext_onerror(String _error,int _statuscode) throws Exception{
_rotateloading.stop();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The reply body is stored as the post's media_link and rendered as HTML by _settxt. _addpost
 * later records this body under media_link.
 */
public String  _retrofittext_onnext(aghajari.retrofit.Amir_ResponseBody _t) throws Exception{
String _result = "";
_rotateloading.stop();
_result = _t.getString();
_m.Put((Object)("media_link"),(Object)(_result));
_settxt(_result);
return "";
}
/**
 * Example: tags #a#b split into an empty string, a and b, giving 2 items.
 */
public int  _rvtags_getitemcount() throws Exception{
// the first split part precedes the first '#' and is not a tag
return (int) (_hashtag.length-1);
}
/**
 * Gives each tag item 5 dip of space on its left and right.
 */
public String  _rvtags_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _parent,int _position) throws Exception{
_outrect.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_outrect.setRight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Binds position 0 to entry 1, skipping the empty first part. The label keeps the bare tag as its
 * tag for _itemtag_click and shows it with '#' in front.
 */
public String  _rvtags_onbindviewholder(com.aghajari.rv.ViewHolderData _holder,int _position) throws Exception{
String _tag = "";
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_tag = _hashtag[(int) (_position+1)];
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_holder.getItemView()));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_l.setTag((Object)(_tag));
_l.setText(BA.ObjectToCharSequence("#"+_tag));
return "";
}
/**
 * Each item is a FrameLayout whose width wraps its content (-2) and whose height fills the list
 * (-1). Its only child is the tag label, which _rvtags_onbindviewholder finds as child 0.
 */
public com.aghajari.rv.ViewHolderData  _rvtags_oncreateviewholder(int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _itempanel = null;
anywheresoftware.b4j.object.JavaObject _lp = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
com.aghajari.rv.ViewHolderData _vh = null;
anywheresoftware.b4a.objects.LabelWrapper _itemtag = null;
_itempanel = new anywheresoftware.b4a.objects.PanelWrapper();
_itempanel.setObject((android.view.ViewGroup)(_newpanel().getObject()));
_lp = new anywheresoftware.b4j.object.JavaObject();
_lp.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(-2),(Object)(-1)});
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _itempanel.getObject());
_jo.RunMethod("setLayoutParams",new Object[]{_lp.getObject()});
_vh = new com.aghajari.rv.ViewHolderData();
_vh.Initialize2(_itempanel.getObject());
_itemtag = new anywheresoftware.b4a.objects.LabelWrapper();
_itemtag.Initialize(ba,"ItemTag");
// The label width wraps the text, and its height is the list height of 35 dip set in _settag.
_addview(_itempanel,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_itemtag.getObject())),(int) (0),(int) (0),(int) (-2),_rvtags.getHeight());
_mysubs._setoptionlabel(ba,_itemtag,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// 10 dip of left and right padding keeps the text off the rounded background.
_itemtag.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_itemtag.getObject())),_theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),(float) (0));
return _vh;
}
/**
 * Shows a wait dialog and posts a report with the post id and the writer's id (0 when the post has
 * none), plus the user's contact and password. The Report_Post prefix routes the reply to
 * _report_post_onnext or _onerror.
 */
public String  _send_report_post() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"please-wait")).getObject()),anywheresoftware.b4a.keywords.Common.False);
_user_id = (int) (0);
if (_m.ContainsKey((Object)("user_id_post"))) { 
_user_id = (int)(BA.ObjectToNumber(_m.Get((Object)("user_id_post"))));};
_retrofit.Post("Report_Post",_api._baseurl+_api._reportpost_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("pass"),(Object)("YOUR_REPORT_PASS"),(Object)("post_id"),_m.Get((Object)("id")),(Object)("user_sender_post_id"),(Object)(_user_id),(Object)("Contact"),_user._usercontact(ba),(Object)("Password"),_user._userpassword(ba)}).getObject()));
return "";
}
/**
 * Builds the horizontal tag list only when the post's tags contain '#'. Otherwise no list is added
 * and the content height is left as is.
 */
public String  _settag() throws Exception{
String _tag = "";
com.aghajari.rv.Amir_RVBasicAdapter _adapter = null;
_tag = BA.ObjectToString(_m.Get((Object)("tags")));
if (_tag != null && _tag.contains("#")) { 
_hashtag = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_tag);
// ForceRTL lays the items out from the right, matching the right-aligned title and description.
_rvtags.Initializer(ba,"RVTags").ListView().Horizontal().ForceRTL(anywheresoftware.b4a.keywords.Common.True).Build();
// The list is full width and 35 dip high, placed 20 dip below the current end of the content; the
// content then ends 10 dip below the list.
_scrollview.getPanel().AddView((android.view.View)(_rvtags.getObject()),(int) (0),_scrollview.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_scrollview.getPanel().setHeight((int) (_rvtags.getHeight()+_rvtags.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_adapter = new com.aghajari.rv.Amir_RVBasicAdapter();
// The adapter's RVTags prefix drives _rvtags_getitemcount, _getitemoffsets, _oncreateviewholder
// and _onbindviewholder.
_adapter.Initialize(ba,"RVTags");
_rvtags.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
 };
return "";
}
/**
 * Renders an HTML string into _labelhtml, turns each styled span into a clickable span with the
 * same range, then resizes the label and the content.
 */
public String  _settxt(String _result) throws Exception{
uk.co.martinpearman.b4a.text.Html _b4shtml = null;
uk.co.martinpearman.b4a.text.SpannableStringBuilder _ssb = null;
uk.co.martinpearman.b4a.text.style.StyleSpan[] _spans = null;
int _start = 0;
int _end = 0;
int _flags = 0;
uk.co.martinpearman.b4a.text.style.ClickableSpan _cs = null;
uk.co.martinpearman.b4a.objects.labelextras.LabelExtras _labelextras = null;
uk.co.martinpearman.b4a.text.method.LinkMovementMethod _linkmovementmethod = null;
_b4shtml = new uk.co.martinpearman.b4a.text.Html();
_labelextras = new uk.co.martinpearman.b4a.objects.labelextras.LabelExtras();
_linkmovementmethod = new uk.co.martinpearman.b4a.text.method.LinkMovementMethod();
_ssb = new uk.co.martinpearman.b4a.text.SpannableStringBuilder();
_ssb.Initialize(_b4shtml.FromHtml(_result));
// Collects the style spans over the whole text, from 0 to its length.
_spans = _ssb.GetStyleSpans((int) (0),_ssb.getLength());
// every styled span of the HTML text becomes clickable
for (uk.co.martinpearman.b4a.text.style.StyleSpan _s : _spans) {
_start = _ssb.GetSpanStart((Object)(_s.getObject()));
_end = _ssb.GetSpanEnd((Object)(_s.getObject()));
_flags = _ssb.GetSpanFlags((Object)(_s.getObject()));
_cs = new uk.co.martinpearman.b4a.text.style.ClickableSpan();
_cs.Initialize(ba,"ClickableSpan1",anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.False);
// Copying start, end and flags makes each clickable span cover exactly the styled text. The style
// span is kept, so the text stays styled too.
_ssb.SetSpan((Object)(_cs.getObject()),_start,_end,_flags);
 }
_labelhtml.setText(BA.ObjectToCharSequence(_ssb.getObject()));
// A LinkMovementMethod lets the TextView pass taps to its clickable spans; without it, the
// ClickableSpan1 events would not fire.
_labelextras.SetMovementMethod(_labelhtml.getObject(),_linkmovementmethod.GetInstance());
_mysubs._setheightlabel(ba,_labelhtml);
// The content height is reset to the label's bottom. If the tag list was built, it then moves 10
// dip below the label and the content ends 10 dip under the list.
_scrollview.getPanel().setHeight((int) (_labelhtml.getTop()+_labelhtml.getHeight()));
if (_rvtags.IsInitialized()) { 
_rvtags.setTop((int) (_scrollview.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_scrollview.getPanel().setHeight((int) (_rvtags.getHeight()+_rvtags.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 };
return "";
}
/**
 * Shares the post's saved icon, imgText<id>.jpg, along with its text. It looks first in the
 * DownLoads folder and copies from there to the shared folder, then looks directly in the shared
 * folder; if neither has the file, a message box is shown.
 */
public String  _share_click() throws Exception{
_imgname = "imgText"+BA.ObjectToString(_m.Get((Object)("id")))+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._rp.GetSafeDirDefaultExternal("DownLoads"),_imgname)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_main._rp.GetSafeDirDefaultExternal("DownLoads"),_imgname,_starter._shared(),_imgname);
// The share text is the title, a blank line, the description, a blank line, then the tags with a
// space before each '#', so #a#b becomes ' #a #b'.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(_main.getObject()),"shareImage",(Object)(_imgname),(Object)(BA.ObjectToString(_m.Get((Object)("title")))+"\n\n"+BA.ObjectToString(_m.Get((Object)("des")))+"\n\n"+BA.ObjectToString(_m.Get((Object)("tags"))).replace("#"," #")));
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._shared(),_imgname)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(_main.getObject()),"shareImage",(Object)(_imgname),(Object)(BA.ObjectToString(_m.Get((Object)("title")))+"\n\n"+BA.ObjectToString(_m.Get((Object)("des")))+"\n\n"+BA.ObjectToString(_m.Get((Object)("tags"))).replace("#"," #")));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),"showMessageBox",(Object)("share_content_mess"));
 };
 };
return "";
}
/**
 * Both show methods open the panel through manageactivitys and then call _opened, which is empty.
 */
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
public String  _showmessagelogin() throws Exception{
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"login");
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"no-login")));
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
// Neither back nor an outside tap closes this notice; its single button is labelled close.
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_builder.Show();
return "";
}
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
/**
 * Mirror of _liked: tag 0, outline heart in the text colour and liked set to 0. With _countlike
 * the count falls by one, for example 8 to 7.
 */
public String  _unliked(boolean _countlike) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _likell2 = null;
_likell2 = new anywheresoftware.b4a.objects.LabelWrapper();
_likell2.setObject((android.widget.TextView)(_pnllike.GetView((int) (0)).getObject()));
_pnllike.setTag((Object)(0));
_likell2.setBackground(_xml.GetDrawable("ic_heart"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_likell2.getObject())),_theme._backgroundtextcolor(ba));
_m.Put((Object)("liked"),(Object)(0));
if (_lbllike.IsInitialized() && _countlike) { 
_m.Put((Object)("like_count"),(Object)(((int)(BA.ObjectToNumber(_m.Get((Object)("like_count"))))-1)));
_lbllike.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("like_count")))+" لایک شده"));
 };
return "";
}
/**
 * Mirror of _marked, with the outline mark drawable and state 0.
 */
public String  _unmarked() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _markicon2 = null;
_markicon2 = new anywheresoftware.b4a.objects.LabelWrapper();
_markicon2.setObject((android.widget.TextView)(_pnlmark.GetView((int) (0)).getObject()));
_pnlmark.setTag((Object)(0));
_markicon2.setBackground(_xml.GetDrawable("ic_mark"));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_markicon2.getObject())),_theme._backgroundtextcolor(ba));
_m.Put((Object)("marked"),(Object)(0));
return "";
}
/**
 * Target sub for the bu dialog event. WaitFor in _report_click receives the event, so the body is
 * empty.
 */
public void  _bu_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Empty hook; _closed has no caller in this class.
 */
public String  _closed() throws Exception{
return "";
}
/**
 * Empty hook called after each _showvisible or _showdrawer.
 */
public String  _opened() throws Exception{
return "";
}
/**
 * Clicks on the full-screen panel raise this event and do nothing.
 */
public String  _panelactivity_click() throws Exception{
return "";
}
public String  _resume() throws Exception{
return "";
}
/**
 * Clicks on the Tools1 row do nothing; the buttons inside it have their own prefixes.
 */
public String  _tools1_click() throws Exception{
return "";
}
}
