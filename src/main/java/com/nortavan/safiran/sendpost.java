/*
 * Builds and runs a three-page composer inside a panel on a host activity. The user attaches a
 * media file, enters a title, description, group and hashtags, and the result is uploaded as a
 * multipart post. _initialize must run first: it creates the BA context, the toolbar and a view
 * pager that cannot be swiped, then _init_page_1 to _init_page_3 load and style each page. A
 * picked file goes from _chooserfile_result into copies in _addressstorage, and the name fields
 * (_namevideo, _nameimage, _namevoice, _nameasset, _namecroped) carry that state across later
 * steps. Videos are probed, re-encoded and sampled for a frame through asynchronous FFmpeg calls,
 * and cover images come either from the crop panel or from an asset copy. _btnnext_click walks and
 * validates the pages, _btnsend hands a list of parts to the uploadpost service, and progress and
 * the server's answer return through the RETROFIT_* entries of callSub.
 */
package com.nortavan.safiran;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.RequestBodyCreate;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import com.aghajari.rv.Amir_RecyclerView;
import com.example.alimo_imagecompress.Alimo_ImageCompress;
import com.pendrush.ffmpegkit.wrapper.FFMpegKitWrap;
import com.pendrush.ffmpegkit.wrapper.PndFFmpegLogLevel;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.viewpager.AHViewPager;
import de.torviro.CropIwaResultReceiverWrapper;
import de.torviro.CropIwaViewWrapper;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras;

public class sendpost extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first innerInitialize call fills it with this class's
     * sub lookup, and later instances pass it to their BA so the lookup is built only once.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _act = null;
    public PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public PanelWrapper _toolbar = null;
    public LabelWrapper _toolbartitle = null;
    public LabelWrapper _back = null;
    public Phone.ContentChooser _c1 = null;
    /**
     * _c2 is initialized with the ChooserFile event in _init_page_1, so its results arrive at
     * _chooserfile_result; _pnladdmediapost_click shows it with _typechossefile as the MIME
     * filter.
     */
    public Phone.ContentChooser _c2 = null;
    public List _list = null;
    public Amir_Glide _glide = null;
    public AHViewPager _vp = null;
    public ScrollViewWrapper _scrollview1 = null;
    public ScrollViewWrapper _scrollview2 = null;
    public ScrollViewWrapper _scrollview3 = null;
    public ImageViewWrapper _image = null;
    public RuntimePermissions _rp = null;
    /**
     * Picked file name as select_file reports it, with double quotes removed; for a video it is
     * also the name of the FFmpeg input copied into _addressstorage.
     */
    public String _namefile = "";
    /**
     * Re-encoded video name, prefixed "file2." when set. _btnnext_click and _btnsend test
     * startsWith("file") to treat the post as a video, for example "file2.clip.mp4".
     */
    public String _namevideo = "";
    /**
     * Cover image name, prefixed "image." by every accepted pick. _btnsend refuses to upload
     * unless it starts with "image", and uses it as the icon file when no crop result exists.
     */
    public String _nameimage = "";
    /**
     * "Asset." plus the picked pdf name; this prefix is what marks a pdf post in the validation
     * and category checks.
     */
    public String _nameasset = "";
    /**
     * "Voice." plus the picked audio name; this prefix marks an audio post and names the file the
     * MediaPlayer previews.
     */
    public String _namevoice = "";
    /**
     * Set to "imagecrop.jpg" by the pick branches. The crop panel saves here, and _btnsend prefers
     * this file over _nameimage whenever it exists in storage.
     */
    public String _namecroped = "";
    /**
     * Reinitialized for both the conversion dialog and the upload dialog. Each Show replaces
     * _progressdialog, so statistics, retrofit callbacks and Dismiss calls all act on whichever of
     * the two was shown last.
     */
    public MaterialDialogBuilderWrapper _builder = null;
    public MaterialDialogWrapper _progressdialog = null;
    public Alimo_ImageCompress _alimoimagecompress = null;
    public IME _ime = null;
    public PanelWrapper _panelcrop = null;
    public CropIwaViewWrapper _crop = null;
    public CropIwaResultReceiverWrapper _croprec = null;
    public FFMpegKitWrap _ffmpegkit = null;
    public PndFFmpegLogLevel _ffmpegloglevel = null;
    /**
     * Written by _parsejson from the probe output; _calculatepercent treats it as the 100 percent
     * point of the conversion.
     */
    public int _videodurationinseconds = 0;
    public LabelWrapper _lbltitlemediapost = null;
    public LabelWrapper _lbldescmediapost = null;
    public LabelWrapper _lbltitleloc = null;
    public LabelWrapper _lbldesloc = null;
    public ButtonWrapper _btnnext = null;
    public B4XViewWrapper.XUI _xui = null;
    public PanelWrapper _pnladdmediapost = null;
    public LabelWrapper _lbladdmediapost = null;
    public PanelWrapper _plniconaddmultimedia = null;
    public PanelWrapper _pnladdlocationpost = null;
    public LabelWrapper _lbladdlocationpost = null;
    public MapFragmentWrapper.GoogleMapWrapper _googlemap1 = null;
    public GoogleMapsExtras _googlemapsextras1 = null;
    public MapFragmentWrapper _mapfragment1 = null;
    public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
    public LabelWrapper _fullscreen = null;
    public SimpleExoPlayerWrapper _player1 = null;
    public LabelWrapper _playicon = null;
    public LabelWrapper _lbltitlepost = null;
    public LabelWrapper _lbldesctitlepost = null;
    public LabelWrapper _lbltitledescpost = null;
    public LabelWrapper _lbldescdescpost = null;
    public LabelWrapper _lbltitletags = null;
    public LabelWrapper _lbldesctags = null;
    public EditTextWrapper _ettitlepost = null;
    public EditTextWrapper _etdescpost = null;
    public EditTextWrapper _ettags = null;
    public PanelWrapper _pnlshowtags = null;
    public Amir_RecyclerView _rvtags = null;
    /**
     * Each entry is one whole tag that keeps its leading "#", e.g. "#my_tag"; it is initialized in
     * _init_page_3, so it is usable only after that page is built.
     */
    public List _lsttags = null;
    /**
     * Result of splitting the joined tags on "#". Element 0 is the empty text before the first
     * "#", which is why _rvtags_getitemcount subtracts one and _rvtags_onbindviewholder reads
     * position + 1.
     */
    public String[] _hashtag = null;
    public b4xgifview _b4xgifview1 = null;
    public MediaPlayerWrapper _mp = null;
    public LabelWrapper _icon1 = null;
    public LabelWrapper _icon2 = null;
    public LabelWrapper _lbldeletecatchpost = null;
    public LabelWrapper _lbltitlegroups = null;
    public LabelWrapper _lbldescgroups = null;
    public PanelWrapper _pnlsp_groups = null;
    public LabelWrapper _lbl_postgroup = null;
    public String _typechossefile = "";
    /**
     * Working folder taken from starter in _initialize; picked files, FFmpeg outputs, asset copies
     * and crop results are written here, and the upload reads from it.
     */
    public String _addressstorage = "";
    /**
     * Cleared by each failed check and set at the start of _btnsend; _btnsend builds the upload
     * only while it is still true.
     */
    public boolean _tf = false;
    /**
     * Set when the chooser returns a file; _check_step_1 will not leave page 0 while it is false.
     */
    public boolean _addfile = false;
    /**
     * Makes the no-tags hint appear only once: after it has been shown, pressing the button on the
     * last page again sends even with an empty tag list.
     */
    public boolean _showmesstag = false;
    public LabelWrapper _lblcharname = null;
    public LabelWrapper _lblcharcunter = null;
    /**
     * True while a conversion may continue. The convert dialog's button clears it, which makes
     * ContinueExecution stop after the FFmpeg session and makes _ffmpegkit_statistics blank the
     * size label.
     */
    public boolean _videoconverter = false;
    public LabelWrapper _lblsizefile = null;
    /**
     * FFmpeg output options placed between the input and output paths of the re-encode command;
     * ContinueExecution sets it just before the command is built.
     */
    public String _codec = "";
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
 * Creates this instance's BA only on the first call, then runs _class_globals, by reflection in
 * shell mode and through raiseEvent2 otherwise. Every field therefore has its starting value
 * before _initialize uses it.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.sendpost");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
            this.getClass().getMethod("_class_globals", sendpost.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Appends a labelled picker block to pnltoadd: a title, a tappable 50dip action row with an icon
 * at its left end, and an optional description below. All heights start at 0 and are set from the
 * measured labels, and pnltoadd is then resized to end at the bottom of the block. lblactiondialog
 * belongs to the caller, which later reads and writes its text and tag.
 */
public String _addspinner(anywheresoftware.b4a.objects.PanelWrapper _pnltoadd,boolean _defaultvalue,String _labelname,anywheresoftware.b4a.objects.LabelWrapper _lblactiondialog,String _title,String _text,String _desc) throws Exception{
int _topil = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _laview = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldesc = null;
_topil = 0;
// When the host already has children, the block starts 20dip below the bottom of the last one. For
// example, a last child at top 100 with height 60 gives 160 plus 20dip.
if (_pnltoadd.getNumberOfViews()>0) { 
_laview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_laview = _pnltoadd.GetView((int) (_pnltoadd.getNumberOfViews()-1));
_topil = (int) (_laview.getTop()+_laview.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 };
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
// With defaultvalue the block sits at the top-left and spans the host's width, and topil is not
// used. Otherwise it is inset 40dip from the left, made 80dip narrower, and placed at topil.
if (_defaultvalue==anywheresoftware.b4a.keywords.Common.True) { 
_pnltoadd.AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnltoadd.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 }else {
_pnltoadd.AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_topil,(int) (_pnltoadd.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
 };
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
_pnl.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_pnl.getWidth(),(int) (0));
_mysubs._setoptionlabel(ba,_lbltitle,_theme._getfontmain(ba),(int) (17),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitle.setText(BA.ObjectToCharSequence(_title));
_mysubs._setheightlabel(ba,_lbltitle);
// The caller's label is initialized here with labelname as its event name, so a click calls the
// matching sub; _init_page_3 passes postGroups, which reaches _postgroups_click.
_lblactiondialog.Initialize(ba,_labelname);
// The action row is 50dip tall and starts 5dip below the title, whose height _setheightlabel has
// just fitted to its text.
_pnl.AddView((android.view.View)(_lblactiondialog.getObject()),(int) (0),(int) (_lbltitle.getTop()+_lbltitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_pnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_mysubs._setoptionlabel(ba,_lblactiondialog,_theme._getfontmain(ba),(int) (16),_theme._backgroundtextcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblactiondialog.getObject()))),_theme._backgroundedittextcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (0),(float) (0));
_lblactiondialog.setText(BA.ObjectToCharSequence(_text));
// The 50dip left padding keeps the text clear of the square icon label that is laid over the left
// end of this row.
_lblactiondialog.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
_lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblicon.Initialize(ba,"");
// The icon is a square whose side equals the action row's height, placed at the row's left edge
// and top.
_pnl.AddView((android.view.View)(_lblicon.getObject()),(int) (0),_lblactiondialog.getTop(),_lblactiondialog.getHeight(),_lblactiondialog.getHeight());
_mysubs._setoptionlabel(ba,_lblicon,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),(int) (16),(int) (-25514),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_lblicon,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe313))),(float) (0.55));
_lbldesc = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldesc.Initialize(ba,"");
_pnl.AddView((android.view.View)(_lbldesc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lblactiondialog.getTop()+_lblactiondialog.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_mysubs._setoptionlabel(ba,_lbldesc,_theme._getfontmain(ba),(int) (15),(int) (-1729123),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// With an empty description the label keeps height 0, so the block ends 3dip below the action row.
if (_desc.length()>0) { 
_lbldesc.setText(BA.ObjectToCharSequence(_desc));
_mysubs._setheightlabel(ba,_lbldesc);
 };
// Both heights come from the description label's bottom, so the host grows to exactly the top of
// this block plus its height.
_pnl.setHeight((int) (_lbldesc.getTop()+_lbldesc.getHeight()));
_pnltoadd.setHeight((int) (_pnl.getTop()+_pnl.getHeight()));
return "";
}
/**
 * Adds view to owner through the native addView with FrameLayout.LayoutParams, whose leftMargin
 * and topMargin place it. Width and height go straight into the params, so Android's -2 (wrap
 * content) and -1 (match parent) can be passed, as _rvtags_oncreateviewholder does with a panel
 * from _newpanel.
 */
public String  _addview(anywheresoftware.b4a.objects.PanelWrapper _owner,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _params = null;
_params = new anywheresoftware.b4j.object.JavaObject();
_params.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(_width),(Object)(_height)});
_params.SetField("leftMargin",(Object)(_left));
_params.SetField("topMargin",(Object)(_top));
((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _owner.getObject()))).RunMethod("addView",new Object[]{_view.getObject(),_params.getObject()});
return "";
}
/**
 * Steps the pager back one page without animation. On page 0 it disables the back label and closes
 * the composer panel through manageactivitys.
 */
public String  _back_click() throws Exception{
if (_vp.getCurrentPage()==1) { 
_vp.GotoPage((int) (0),anywheresoftware.b4a.keywords.Common.False);
 }else if(_vp.getCurrentPage()==2) { 
_vp.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else {
_back.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_closevisible();
 };
return "";
}
/**
 * Advances through the three pages and validates each one. Page 0 uses _check_step_1, page 1 needs
 * a title (and a description for non-image media), and the last page needs a group before calling
 * _btnsend. Each failure shows a message and stays on the current page.
 */
public String  _btnnext_click() throws Exception{
if (_vp.getCurrentPage()==0) { 
// _check_step_1 has already shown its own dialog when it returns false, so this just stays on page
// 0.
if (_check_step_1()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
_vp.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.True);
 }else if(_vp.getCurrentPage()==1) { 
if (_ettitlepost.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-title")).getObject()),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// A description is required only for video, audio or pdf posts, which are recognized by their name
// prefixes; a post with only an image may leave it empty.
if (_etdescpost.getText().trim().length()==0 && (_namevideo.startsWith("file") || _namevoice.startsWith("Voice") || _nameasset.startsWith("Asset"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-des")).getObject()),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_vp.GotoPage((int) (2),anywheresoftware.b4a.keywords.Common.True);
 }else if(_vp.getCurrentPage()==2) { 
anywheresoftware.b4a.keywords.Common.LogImpl("011927567","lbl_postGroup.Tag"+BA.ObjectToString(_lbl_postgroup.getTag()),0);
// A group counts as chosen only when the label's tag holds a non-empty id. _postGroups_Click
// clears the tag before its dialog and writes the id only after a selection.
if (_lbl_postgroup.getTag()== null || (_lbl_postgroup.getTag()).equals((Object)("")) == true) { 
_tf = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no_post_groups")).getObject()),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("011927572",_theme._getstring(ba,"no_post_groups"),0);
 }else {
// First press with no tags: show the hint and set _showmesstag. Second press with still no tags:
// the flag is set, so _btnsend runs.
if (_lsttags.getSize()<=0 && _showmesstag==anywheresoftware.b4a.keywords.Common.False) { 
_showmesstag = anywheresoftware.b4a.keywords.Common.True;
_showmessage("tag_mess");
 }else {
_btnsend();
 };
 };
 };
return "";
}
/**
 * Repeats the page checks, adds the cover-image check, and then builds the multipart list and
 * starts the upload service. Each failed check shows a toast and returns with _tf false.
 */
public String  _btnsend() throws Exception{
String _str = "";
String _str1 = "";
RequestBodyCreate _r = null;
anywheresoftware.b4a.objects.collections.List _files = null;
_tf = anywheresoftware.b4a.keywords.Common.True;
// Every accepted pick sets _nameimage with the "image." prefix, so an empty name, or one cleared
// by _lbldeletecatchpost_click, stops here.
if (anywheresoftware.b4a.keywords.Common.Not(_nameimage.startsWith("image"))) { 
_tf = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-image")).getObject()),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
if (_ettitlepost.getText().trim().length()==0) { 
_tf = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-title")).getObject()),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
if (_etdescpost.getText().trim().length()==0 && (_namevideo.startsWith("file") || _namevoice.startsWith("Voice") || _nameasset.startsWith("Asset"))) { 
_tf = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-des")).getObject()),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
if (_lbl_postgroup.getTag()== null || (_lbl_postgroup.getTag()).equals((Object)("")) == true) { 
_tf = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no_post_groups")).getObject()),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("011075604",_theme._getstring(ba,"no_post_groups"),0);
if (true) return "";
 };
if (_tf) { 
_str = "";
// Tags are joined with no separator because each entry already starts with "#": entries "#a" and
// "#b_c" give "#a#b_c". An empty list sends an empty Tags field.
if (_lsttags.getSize()>0) { 
{
final anywheresoftware.b4a.BA.IterableList group60 = _lsttags;
final int groupLen60 = group60.getSize()
;int index60 = 0;
;
for (; index60 < groupLen60;index60++){
_str1 = BA.ObjectToString(group60.Get(index60));
_str = _str+_str1;
 }
};
 };
_r = new RequestBodyCreate();
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
// The icon part's file name is always _namecroped, but the file read is the crop result when it
// exists in storage and _nameimage otherwise. For example, a picked image whose crop was never
// saved uploads the original copy.
_files.Add((Object)(_r.WithPartFormData2("icon",_namecroped,_r.WithFile("image/*",_addressstorage,anywheresoftware.b4a.keywords.Common.File.Exists(_addressstorage,_namecroped) ? _namecroped : _nameimage))));
_files.Add((Object)(_r.WithPartFormData("pass","YOUR_API_PASS")));
_files.Add((Object)(_r.WithPartFormData("Title",_ettitlepost.getText().trim())));
_files.Add((Object)(_r.WithPartFormData("Des",_etdescpost.getText().trim())));
_files.Add((Object)(_r.WithPartFormData("Contact",_user._usercontact(ba))));
_files.Add((Object)(_r.WithPartFormData("Password",_user._userpassword(ba))));
_files.Add((Object)(_r.WithPartFormData("Tags",_str.trim())));
_files.Add((Object)(_r.WithPartFormData("groups_id",BA.ObjectToString(_lbl_postgroup.getTag()))));
_files.Add((Object)(_r.WithPartFormData("locale",_theme._getlanguage(ba))));
// Coordinates come from starter._l, which _MapFragment1_Ready writes after a location fix.
_files.Add((Object)(_r.WithPartFormData("lat",BA.NumberToString(_starter._l.getLatitude()))));
_files.Add((Object)(_r.WithPartFormData("lon",BA.NumberToString(_starter._l.getLongitude()))));
// Category ids follow the media type. The branches are tested in order video 1, audio 3, pdf 4,
// image 2 or 5, so the first matching prefix wins. Only the video branch adds a media part to the
// list; for the other types, only uploadpost's _namefile and _dir are set.
if (_namevideo.startsWith("file")) { 
_files.Add((Object)(_r.WithPartFormData("category_id",BA.NumberToString(1))));
_uploadpost._namefile = _namevideo;
_uploadpost._dir = _addressstorage;
_files.Add((Object)(_r.WithPartFormData2("media",_namefile,_r.WithFile("*/*",_addressstorage,_nameimage))));
 }else if(_namevoice.startsWith("Voice")) { 
_files.Add((Object)(_r.WithPartFormData("category_id",BA.NumberToString(3))));
_uploadpost._namefile = _namevoice;
_uploadpost._dir = _addressstorage;
 }else if(_nameasset.startsWith("Asset")) { 
_files.Add((Object)(_r.WithPartFormData("category_id",BA.NumberToString(4))));
_uploadpost._namefile = _nameasset;
_uploadpost._dir = _addressstorage;
 }else if(_nameimage.startsWith("image")) { 
// A 349-character description gives category 2, and 350 or more gives 5. This length is not
// trimmed, unlike the emptiness checks above.
if (_etdescpost.getText().length()<350) { 
_files.Add((Object)(_r.WithPartFormData("category_id",BA.NumberToString(2))));
 }else {
_files.Add((Object)(_r.WithPartFormData("category_id",BA.NumberToString(5))));
 };
_uploadpost._namefile = _nameimage;
_uploadpost._dir = _addressstorage;
 };
// The upload dialog uses the DialogDownload event, so its cancel-labelled positive button reaches
// _dialogdownload_buttonpressed. Cancelable(False) keeps the back key from closing it. It runs
// from 0 to 100, is nudged to 1 at once, and _retrofit_onprogressupdate moves it after that.
_builder.Initialize(ba,"DialogDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"wait-send-post")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
_builder.Progress2(anywheresoftware.b4a.keywords.Common.False,(int) (100),anywheresoftware.b4a.keywords.Common.True);
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_progressdialog = _builder.Show();
_progressdialog.setCurrentProgress((int) (0));
_progressdialog.IncrementProgress((int) (1));
// Stops the audio and video previews and hides the play icon before the upload starts.
_silence();
anywheresoftware.b4a.keywords.Common.LogImpl("011075670","NameFile : "+_namefile+" Exist : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_addressstorage,_namefile)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("011075671","NameVideo : "+_namevideo+" Exist : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_addressstorage,_namevideo)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("011075672","NameImage : "+_nameimage+" Exist : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_addressstorage,_nameimage)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("011075673","NameVoice : "+_namevoice+" Exist : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_addressstorage,_namevoice)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("011075674","NameAsset : "+_nameasset+" Exist : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_addressstorage,_nameasset)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("011075675","NameCroped : "+_namecroped+" Exist : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_addressstorage,_namecroped)),0);
// The parts list and this instance as callback target are handed to uploadpost before
// StartService; callSub below is the entry point for the RETROFIT_* names.
_uploadpost._files = _files;
_uploadpost._target = this;
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(_uploadpost.getObject()));
// Runs only when _user._isnazar returns false. CallSubDelayed queues main's nazar sub to run after
// the current event finishes, not inline.
if (_user._isnazar(ba)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_main.getObject()),"nazar");
 };
 };
return "";
}
/**
 * Turns elapsed seconds into a percent of _videodurationinseconds using double division, then
 * truncates. For example, 30 of 120 seconds gives 25.
 */
public String  _calculatepercent(int _currentsecond) throws Exception{
_progressdialog.setCurrentProgress((int) ((_currentsecond/(double)_videodurationinseconds)*100));
return "";
}
/**
 * Gate for leaving page 0. A file must have been picked, and the stored location must pass the
 * test below; otherwise a dialog explains why and false is returned.
 */
public boolean  _check_step_1() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_addfile)) { 
_tf = anywheresoftware.b4a.keywords.Common.False;
_showmessage("add_file_multimedia");
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Blocks only when longitude is not positive and latitude is below 1. For example, latitude 0 with
// longitude 0 blocks and asks starter's getPermissionGPS for permission, while latitude 35.7 with
// longitude 51.4 passes.
if (anywheresoftware.b4a.keywords.Common.Not(_starter._l.getLongitude()>0.0) && _starter._l.getLatitude()<1) { 
_tf = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_starter.getObject()),"getPermissionGPS");
_showmessage("send-gps-post");
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return true;
}
/**
 * Handles the chooser result: it classifies the file by extension, checks its size, copies it into
 * _addressstorage under prefixed names, and starts the matching preview. Videos start the probe
 * and conversion chain, images open the crop panel, and audio and pdf files get a cover copied
 * from the assets. A failed pick does nothing.
 */
public String  _chooserfile_result(boolean _success,String _dir,String _filename) throws Exception{
long _t = 0L;
int _di = 0;
MaterialDialogBuilderWrapper _dialog = null;
if (_success) { 
// Every successful pick first resets the preview through case 0 of _conditionpost; the type branch
// below then sets its own state.
_lblsizefile.setText(BA.ObjectToCharSequence(""));
_addfile = anywheresoftware.b4a.keywords.Common.True;
_conditionpost((int) (0));
_select_file._showinfo(ba,_filename);
// select_file._showinfo fills _lbsize and _lbname for the picked file. The size is parsed as a
// double and truncated to whole bytes for the limits below.
_t = (long)(Double.parseDouble(_select_file._lbsize));
// Extensions are matched below with endsWith on this name, which is case-sensitive, so "CLIP.MP4"
// matches none of the branches.
_namefile = _select_file._lbname.replace("\"","");
anywheresoftware.b4a.keywords.Common.LogImpl("010223627",_namefile,0);
// Size limits: 100 MB for videos, about 30 MB for images, audio and pdf files.
if (_namefile.endsWith("mp4") || _namefile.endsWith("mkv") || _namefile.endsWith("m4v") || _namefile.endsWith("avi") || _namefile.endsWith("mov")) { 
_conditionpost((int) (1));
// 104857600 bytes is exactly 100 × 1024 × 1024. A larger video only shows the size dialog; nothing
// is copied and the names stay unchanged.
if (_t<=104857600L) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,_addressstorage,_namefile);
// For "clip.mp4" this gives _namevideo "file2.clip.mp4" and _nameimage "image.clip.jpg". The
// replace calls swap each listed extension for jpg.
_namevideo = "file2."+_namefile;
_nameimage = ("image."+_namefile).replace("mp4","jpg").replace("m4v","jpg").replace("mkv","jpg").replace("mov","jpg").replace("avi","jpg");
// Removes leftovers from an earlier pick, so a stale file cannot pass the File.Exists checks in
// ContinueExecution and _ffmpegkit_sessioncomplete.
anywheresoftware.b4a.keywords.Common.File.Delete(_addressstorage,_namevideo);
anywheresoftware.b4a.keywords.Common.File.Delete(_addressstorage,_nameimage);
String _inputfilepath = anywheresoftware.b4a.keywords.Common.File.Combine(_addressstorage,_namefile);
// Starts the probe. Its completion arrives at _ffmpegkit_mediainfosessioncomplete, which parses
// the duration and starts the re-encode.
_ffmpegkit.GetMediaInformationAsync(_inputfilepath);
// The convert dialog uses the DialogConvert event, so its cancel-labelled positive button reaches
// _dialogconvert_buttonpressed; _ffmpegkit_statistics then advances its bar.
_builder.Initialize(ba,"DialogConvert");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"compress")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
_builder.Progress2(anywheresoftware.b4a.keywords.Common.False,(int) (100),anywheresoftware.b4a.keywords.Common.True);
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_progressdialog = _builder.Show();
_progressdialog.setCurrentProgress((int) (0));
_progressdialog.IncrementProgress((int) (1));
 }else {
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"Dialog");
_dialog.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"big-size")+"\n100MB"));
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 };
 }else 
{ if (_namefile.endsWith("jpg") || _namefile.endsWith("png") || _namefile.endsWith("bmp")) { 
_conditionpost((int) (2));
// Images, audio and pdf files all share the 31500000-byte limit; the dialog below only shows the
// size text.
if (_t<=31500000L) { 
_nameimage = "image."+_select_file._lbname;
_namecroped = "imagecrop.jpg";
// Deleting the old crop result makes _btnsend fall back to the uncropped copy until
// _savecrop_click writes a new one.
anywheresoftware.b4a.keywords.Common.File.Delete(_addressstorage,_namecroped);
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,_addressstorage,_nameimage);
anywheresoftware.b4a.keywords.Common.LogImpl("010223690",_addressstorage+"  _  "+_nameimage,0);
// The crop view reads the copy through a file: URI, and the crop panel slides in over the composer
// for 200 ms.
_crop.setImageUri("file:"+anywheresoftware.b4a.keywords.Common.File.Combine(_addressstorage,_nameimage));
_panelcrop.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
 }else {
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"Dialog");
_dialog.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"big-size")+"\n30MB"));
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 };
 }else 
{ if (_namefile.endsWith("mp3") || _namefile.endsWith("wav") || _namefile.endsWith("m4a") || _namefile.endsWith("ogg")) { 
_conditionpost((int) (3));
if (_t<=31500000L) { 
// Rnd excludes its upper bound, so this picks 1, 2 or 3, and the cover is one of voice1.jpg to
// voice3.jpg from the assets.
_di = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
String _picture = "voice"+BA.NumberToString(_di)+".jpg";
_namevoice = "Voice."+_select_file._lbname;
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,_addressstorage,_namevoice);
_nameimage = "image."+_select_file._lbname;
_namecroped = "imagecrop.jpg";
// The same asset is copied as both the cover and the crop result, so an audio post has an icon to
// upload without opening the crop panel.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_picture,_addressstorage,_nameimage);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_picture,_addressstorage,_namecroped);
// Case 0 hid the gif view at the start of this pick, so it is brought to the front and shown again
// over the preview area.
_b4xgifview1._mbase.BringToFront();
_b4xgifview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b4xgifview1._mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_b4xgifview1._setgif(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"soundgif1.gif");
// Starts playing the copy at once. The "mp" tag tells _playicon_click to drive the MediaPlayer
// rather than the video player.
_mp.Load(_addressstorage,_namevoice);
_mp.Play();
_playicon.setTag((Object)("mp"));
_show_play_icon("pause");
 }else {
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"Dialog");
_dialog.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"big-size")+"\n30MB"));
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 };
 }else 
{ if (_namefile.endsWith("pdf")) { 
_conditionpost((int) (4));
// 30 × 1050000 is 31500000, the same byte limit as images and audio.
if (_t<=(30*1050000)) { 
_nameasset = "Asset."+_select_file._lbname;
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,_addressstorage,_nameasset);
_nameimage = "image."+_select_file._lbname;
// pdf.png from the assets becomes both the cover and the crop result, so a pdf post also skips the
// crop panel.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pdf.png",_addressstorage,_nameimage);
_namecroped = "imagecrop.jpg";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pdf.png",_addressstorage,_namecroped);
_show_play_icon("pdf");
 }else {
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"Dialog");
_dialog.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"big-size")+"\n30MB"));
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 };
 };};};}
 };
return "";
}
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "SendPost";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbartitle = new anywheresoftware.b4a.objects.LabelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_c1 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_c2 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_list = new anywheresoftware.b4a.objects.collections.List();
_glide = new Amir_Glide();
_vp = new de.amberhome.viewpager.AHViewPager();
_scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrollview3 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_namefile = "";
_namevideo = "";
_nameimage = "";
_nameasset = "";
_namevoice = "";
_namecroped = "";
_builder = new MaterialDialogBuilderWrapper();
_progressdialog = new MaterialDialogWrapper();
_alimoimagecompress = new com.example.alimo_imagecompress.Alimo_ImageCompress();
_ime = new anywheresoftware.b4a.objects.IME();
_panelcrop = new anywheresoftware.b4a.objects.PanelWrapper();
_crop = new CropIwaViewWrapper();
_croprec = new CropIwaResultReceiverWrapper();
_ffmpegkit = new com.pendrush.ffmpegkit.wrapper.FFMpegKitWrap();
_ffmpegloglevel = new com.pendrush.ffmpegkit.wrapper.PndFFmpegLogLevel();
_videodurationinseconds = 0;
_lbltitlemediapost = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescmediapost = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitleloc = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldesloc = new anywheresoftware.b4a.objects.LabelWrapper();
_btnnext = new anywheresoftware.b4a.objects.ButtonWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pnladdmediapost = new anywheresoftware.b4a.objects.PanelWrapper();
_lbladdmediapost = new anywheresoftware.b4a.objects.LabelWrapper();
_plniconaddmultimedia = new anywheresoftware.b4a.objects.PanelWrapper();
_pnladdlocationpost = new anywheresoftware.b4a.objects.PanelWrapper();
_lbladdlocationpost = new anywheresoftware.b4a.objects.LabelWrapper();
_googlemap1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
_googlemapsextras1 = new uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras();
_mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
_simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
_fullscreen = new anywheresoftware.b4a.objects.LabelWrapper();
_player1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_playicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitlepost = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldesctitlepost = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitledescpost = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescdescpost = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitletags = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldesctags = new anywheresoftware.b4a.objects.LabelWrapper();
_ettitlepost = new anywheresoftware.b4a.objects.EditTextWrapper();
_etdescpost = new anywheresoftware.b4a.objects.EditTextWrapper();
_ettags = new anywheresoftware.b4a.objects.EditTextWrapper();
_pnlshowtags = new anywheresoftware.b4a.objects.PanelWrapper();
_rvtags = new com.aghajari.rv.Amir_RecyclerView();
_lsttags = new anywheresoftware.b4a.objects.collections.List();
// An empty array, so _rvtags_getitemcount would give -1 before the first tag; _inittag, which
// attaches the adapter, runs only after _hashtag has been set by a split.
_hashtag = new String[(int) (0)];
java.util.Arrays.fill(_hashtag,"");
_b4xgifview1 = new b4xgifview();
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_icon1 = new anywheresoftware.b4a.objects.LabelWrapper();
_icon2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldeletecatchpost = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitlegroups = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescgroups = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlsp_groups = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_postgroup = new anywheresoftware.b4a.objects.LabelWrapper();
_typechossefile = "image/audio/video/pdf";
_addressstorage = "";
_tf = anywheresoftware.b4a.keywords.Common.True;
_addfile = anywheresoftware.b4a.keywords.Common.False;
_showmesstag = anywheresoftware.b4a.keywords.Common.False;
_lblcharname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcharcunter = new anywheresoftware.b4a.objects.LabelWrapper();
_videoconverter = anywheresoftware.b4a.keywords.Common.True;
_lblsizefile = new anywheresoftware.b4a.objects.LabelWrapper();
_codec = "";
return "";
}
/**
 * Pauses only the ExoPlayer preview; the MediaPlayer used for audio is not touched here.
 */
public String  _closed() throws Exception{
if (_player1.getIsPlaying()) { 
_player1.Pause();
 };
return "";
}
public String  _closedrawer() throws Exception{
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
public void  _code_compress_video() throws Exception{
// Starts the quality picker as a resumable sub; this call returns as soon as the dialog is
// waiting.
ResumableSub_code_compress_video rsub = new ResumableSub_code_compress_video(this);
rsub.resume(ba, null);
}
// Lets the user pick the video encoding quality.
public static class ResumableSub_code_compress_video extends BA.ResumableSub {
public ResumableSub_code_compress_video(com.nortavan.safiran.sendpost parent) {
this.parent = parent;
}
com.nortavan.safiran.sendpost parent;
MaterialDialogBuilderWrapper _bu = null;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of the resumable sub. Returning after WaitFor parks it until the named
    // event fires, and then resume continues at the state set just before, with the event's
    // arguments in result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bu = new MaterialDialogBuilderWrapper();
_bu.Initialize(ba,"compress");
_bu.Content(BA.ObjectToCharSequence("select type Compress"));
_bu.Typeface((android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()));
_bu.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_bu.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 8;
if (parent._theme._modetheme(ba)==1) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 8;
_bu.Theme(_bu.THEME_LIGHT);
 if (true) break;

case 5:
this.state = 8;
_bu.Theme(_bu.THEME_DARK);
 if (true) break;

case 8:
this.state = 9;
;
_bu.PositiveText(BA.ObjectToCharSequence("hiRes"));
_bu.NegativeText(BA.ObjectToCharSequence("Medium"));
_bu.Show();
// The builder was initialized with the compress prefix, so its ButtonPressed event is the one this
// waits for; result carries the dialog and the action.
anywheresoftware.b4a.keywords.Common.WaitFor("compress_buttonpressed", ba, this, null);
this.state = 15;
return;
case 15:
this.state = 9;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 9:
this.state = 14;
// The positive button (hiRes) and the negative button (Medium) each set _codec; any other action
// leaves it as it was.
if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
this.state = 11;
}else if(_action.equals(MaterialDialogWrapper.ACTION_NEGATIVE)) { 
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
// hiRes options: H.264 at 1200k, high profile, yuv420p with colour tags, faststart, and the audio
// copied unchanged.
parent._codec = " -c:v libx264 -b:v 1200k -profile:v high -pix_fmt yuv420p -color_primaries 1 -color_trc 1 -colorspace 1 -movflags +faststart -c:a copy ";
 if (true) break;

case 13:
this.state = 14;
// Medium options: H.264 at 800k, baseline profile, faststart, and the audio copied unchanged.
parent._codec = " -c:v libx264 -b:v 800k -profile:v baseline -movflags +faststart -c:a copy ";
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _compress_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Switches the media area between states: 0 resets it to the empty prompt, 1 is video, 2 is image,
 * 3 is audio, 4 is pdf, and 5 runs after a crop is saved. icon1 and icon2 keep the glyphs of what
 * has been attached so far, and later cases read icon1's glyph to tell which earlier case ran.
 */
public String  _conditionpost(int _condition) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("010354689","ConditionPost : "+BA.NumberToString(_condition),0);
switch (BA.switchObjectToInt(_condition,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
// Called at the start of every successful pick: it pauses the video preview, hides the image and
// gif, and shows the add prompt and the default description again.
_typechossefile = "*/*";
if (_player1.getIsPlaying()) { 
_player1.Pause();};
_image.setVisible(anywheresoftware.b4a.keywords.Common.False);
_plniconaddmultimedia.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbladdmediapost.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b4xgifview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbldescmediapost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"desc_add_media_post")));
 break; }
case 1: {
// Sets icon1 to the glyph that case 5 checks for, stops the previews, and reveals the delete
// label.
_typechossefile = "*/*";
_icon1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe04b))));
_silence();
_lbldeletecatchpost.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_typechossefile = "*/*";
// Image pick. If icon1 still holds the glyph set by _lbldeletecatchpost_click, icon1 changes. If
// it holds the glyph from case 3, 4 or 1, icon2 changes instead, so an image added after those
// types is shown as the second attachment.
if (_icon1.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe148))))) { 
_icon1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3f4))));
 }else if(_icon1.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe030))))) { 
_icon2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3f4))));
// The glyph tested here is the one case 3 sets for audio. Case 0 has just hidden the gif, so it is
// shown again to keep the audio indicator visible.
_b4xgifview1._mbase.BringToFront();
_b4xgifview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b4xgifview1._mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_b4xgifview1._setgif(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"soundgif1.gif");
 }else if(_icon1.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe415))))) { 
_icon2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3f4))));
 }else if(_icon1.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe04b))))) { 
_icon2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3f4))));
 };
_lbldeletecatchpost.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
// Audio pick: narrows the next chooser call to images so a cover can follow, and shows icon2 and
// the second description text.
_typechossefile = "image/*";
_silence();
_icon1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe030))));
_icon2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe148))));
_icon2.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
_lbldeletecatchpost.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
_lbldescmediapost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"desc_add_media_post2")));
 break; }
case 4: {
// pdf pick: the same as audio, with icon1 set to the glyph that case 2 and _show_play_icon("pdf")
// use.
_typechossefile = "image/*";
_silence();
_icon1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe415))));
_icon2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe148))));
_icon2.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
_lbldeletecatchpost.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
_lbldescmediapost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"desc_add_media_post2")));
 break; }
case 5: {
// After a crop is saved, icon2 is shown only when icon1 holds the glyph from case 1, that is, when
// the post is a video.
if (_icon1.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe04b))))) { 
_icon2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3f4))));
_icon2.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
return "";
}
public void  _continueexecution() throws Exception{
// Runs the conversion chain as a resumable sub, called by _parsejson after the duration is known.
ResumableSub_ContinueExecution rsub = new ResumableSub_ContinueExecution(this);
rsub.resume(ba, null);
}
// Re-encodes the chosen video with a watermark, then extracts a frame for the cover image.
public static class ResumableSub_ContinueExecution extends BA.ResumableSub {
public ResumableSub_ContinueExecution(com.nortavan.safiran.sendpost parent) {
this.parent = parent;
}
com.nortavan.safiran.sendpost parent;
String _inputfilepath = "";
String _outputfilepath = "";
String _outputfilepicturepath = "";
String _watermark_png = "";
String _add_watermark_png = "";
String _ffmpegcommand = "";
com.pendrush.ffmpegkit.wrapper.PndFFmpegSession _session = null;
String _get_frame = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Set back to true for each run, so only a cancel during this conversion can stop it.
parent._videoconverter = anywheresoftware.b4a.keywords.Common.True;
_inputfilepath = anywheresoftware.b4a.keywords.Common.File.Combine(parent._addressstorage,parent._namefile);
_outputfilepath = anywheresoftware.b4a.keywords.Common.File.Combine(parent._addressstorage,parent._namevideo);
_outputfilepicturepath = anywheresoftware.b4a.keywords.Common.File.Combine(parent._addressstorage,parent._nameimage);
// The command always uses the 800k baseline options set here.
parent._codec = " -c:v libx264 -b:v 800k -profile:v baseline -movflags +faststart -c:a copy ";
_watermark_png = anywheresoftware.b4a.keywords.Common.File.Combine(parent._addressstorage,"splash.png");
// Chr(34) is a double quote around the filter. scale2ref sizes the second input (splash.png) to
// 10% of the video's width with its own aspect kept, and overlay puts it 15 px in from the right
// and bottom edges. For a 1280×720 video and a 128×64 mark, x = 1137 and y = 641.
_add_watermark_png = " -i \""+_watermark_png+"\" -filter_complex "+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"[1][0]scale2ref=iw*10/100:ow/mdar[wm][video];[video][wm]overlay=x=W-w-15:y=main_h-overlay_h-15"+anywheresoftware.b4a.keywords.Common.Chr((int) (34));
if (true) break;

case 1:
this.state = 4;
// When the provider's shared folder has no splash.png, the asset copy is written into
// _addressstorage, the folder the watermark path above reads from.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._provider._sharedfolder,"splash.png")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splash.png",parent._addressstorage,"splash.png");
 if (true) break;

case 4:
this.state = 5;
;
// The full command reads: -i "input" -i "splash.png" -filter_complex "…" followed by the codec
// options and "output", with each path quoted so spaces survive.
_ffmpegcommand = "-i \""+_inputfilepath+"\""+_add_watermark_png+parent._codec+"\""+_outputfilepath+"\"";
anywheresoftware.b4a.keywords.Common.LogImpl("010551310",_ffmpegcommand,0);
parent._ffmpegkit.ExecuteAsync(_ffmpegcommand);
// Parks until this session completes; ffmpegkit_statistics events keep updating the dialog
// meanwhile.
anywheresoftware.b4a.keywords.Common.WaitFor("ffmpegkit_sessioncomplete", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 5;
_session = (com.pendrush.ffmpegkit.wrapper.PndFFmpegSession) result[0];
;
// The bar is forced to 100 and the convert dialog is closed as soon as the session completes.
parent._progressdialog.setCurrentProgress((int) (100));
parent._progressdialog.Dismiss();
if (true) break;

case 5:
this.state = 10;
// The convert dialog's cancel cleared _videoconverter, so this run ends here without showing the
// player or grabbing a frame.
if (parent._videoconverter==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
if (true) return ;
 if (true) break;

case 10:
this.state = 11;
;

case 11:
this.state = 16;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._addressstorage,parent._namevideo)) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
// Loads the converted file into the ExoPlayer, shows the view with the fullscreen button on top,
// and starts playing. The "player1" tag makes _playicon_click restart this player.
parent._player1.Prepare(parent._player1.CreateFileSource(parent._addressstorage,parent._namevideo));
parent._simpleexoplayerview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._simpleexoplayerview1.setPlayer(parent._player1);
parent._simpleexoplayerview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._simpleexoplayerview1.BringToFront();
parent._fullscreen.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._fullscreen.BringToFront();
parent._player1.Play();
parent._playicon.setTag((Object)("player1"));
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("010551333","NameFile2 not exist",0);
 if (true) break;

case 16:
this.state = -1;
;
// Runs after either branch above and takes one frame at the one-second mark of the original input
// as _nameimage. It is not awaited, so its completion reaches _ffmpegkit_sessioncomplete, which
// opens the crop panel on that frame.
_get_frame = " -ss 00:00:01 -vframes 1 ";
_ffmpegcommand = "-i \""+_inputfilepath+"\""+_get_frame+"\""+_outputfilepicturepath+"\"";
parent._ffmpegkit.ExecuteAsync(_ffmpegcommand);
if (true) break;

            }
        }
    }
}
/**
 * Runs after the crop view has saved _namecroped. The file is compressed in place with the limits
 * set in _initialize, shown in the media area with a centre crop and 10dip rounded corners, and
 * the crop panel is hidden before case 5 updates the icons.
 */
public String  _crop_oncroppedregionsaved(String _bmppath) throws Exception{
_alimoimagecompress.StartCompressImage(_addressstorage,_namecroped,_addressstorage,_namecroped);
_image.setVisible(anywheresoftware.b4a.keywords.Common.True);
_glide.Load((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_addressstorage,_namecroped).getObject())).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)))).Into((android.widget.ImageView)(_image.getObject()));
_panelcrop.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
_conditionpost((int) (5));
return "";
}
/**
 * Hides the crop panel at once, without animation; the picked file and the names stay as they
 * were.
 */
public String  _crop_onerror(String _errmsg) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09961473","Crop_onError("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errmsg))+")",0);
_panelcrop.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _croprec_oncropfailed(String _errmsg) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09830401","Croprec_onCropFailed("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errmsg))+")",0);
return "";
}
public String  _croprec_oncropsuccess(String _bmppath) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09895937","Croprec_onCropSuccess("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_bmppath))+")",0);
return "";
}
/**
 * The positive button is labelled cancel. It stops the conversion flag, cancels and clears every
 * FFmpeg session, closes the dialog, and then clears the picked media and names through
 * _lbldeletecatchpost_click.
 */
public String  _dialogconvert_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if (_action.equals(_dialog.ACTION_POSITIVE)) { 
_videoconverter = anywheresoftware.b4a.keywords.Common.False;
_ffmpegkit.CancelAll();
_ffmpegkit.ClearSessions();
_dialog.Dismiss();
_lbldeletecatchpost_click();
 };
return "";
}
public String  _dialogdone_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
_closevisible();
return "";
}
/**
 * Cancelling the upload unsubscribes from the request, drops this instance as uploadpost's target,
 * and both cancels and stops the service.
 */
public String  _dialogdownload_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if (_action.equals(_dialog.ACTION_POSITIVE)) { 
_uploadpost._request.Unsubscribe();
_uploadpost._target = anywheresoftware.b4a.keywords.Common.Null;
anywheresoftware.b4a.keywords.Common.CancelScheduledService(ba,(Object)(_uploadpost.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(ba,(Object)(_uploadpost.getObject()));
 };
return "";
}
public void  _dialogspinnergender_itemselected(MaterialDialogWrapper _dialog,int _position,String _text) throws Exception{
}
/**
 * Shows the character count and one of four captions and colours by length: below 350, below 800,
 * below 2000, and 2000 or more. For example, 500 characters falls in the second band. The 350
 * limit matches the category split in _btnsend.
 */
public String  _etdescpost_textchanged(String _old,String _new) throws Exception{
_lblcharcunter.setText(BA.ObjectToCharSequence(_new.length()));
if (_new.length()<350) { 
_lblcharname.setText(BA.ObjectToCharSequence("متن کوتاه"));
_lblcharname.setTextColor((int) (0xffbcbcbc));
 }else if(_new.length()<800) { 
_lblcharname.setText(BA.ObjectToCharSequence("متن نسبتاً بلند"));
_lblcharname.setTextColor((int) (-2123745));
 }else if(_new.length()<2000) { 
_lblcharname.setText(BA.ObjectToCharSequence("متن بلند"));
_lblcharname.setTextColor((int) (-2142433));
 }else { 
_lblcharname.setText(BA.ObjectToCharSequence("متن بسیار بلند"));
_lblcharname.setTextColor((int) (-2154721));
};
return "";
}
/**
 * Adds the typed tag and refreshes the chips. The input is trimmed and its "#" characters removed,
 * then spaces become underscores: " #my tag " becomes the entry "#my_tag". All entries are joined
 * and split again into _hashtag, e.g. "", "a", "my_tag".
 */
public String  _ettags_enterpressed() throws Exception{
int _i = 0;
String _gp = "";
_ettags.setText(BA.ObjectToCharSequence(_ettags.getText().trim().replace("#","")));
_lsttags.Add((Object)("#"+_ettags.getText().replace(" ","_").trim()));
_i = _lsttags.getSize();
_gp = "";
{
final int step4 = 1;
final int limit4 = (int) (_lsttags.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_gp = _gp+BA.ObjectToString(_lsttags.Get(_i));
 }
};
_hashtag = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_gp);
// The field is cleared, and _inittag rebuilds the recycler and keeps the keyboard on this field
// for the next tag.
_ettags.setText(BA.ObjectToCharSequence(""));
_inittag();
return "";
}
/**
 * The probe's JSON output goes to _parsejson, which ends by calling _continueexecution, so this
 * event is the link from the probe to the re-encode.
 */
public String  _ffmpegkit_mediainfosessioncomplete(com.pendrush.ffmpegkit.wrapper.PndFFmpegSession _session) throws Exception{
_parsejson(_session.getOutput());
anywheresoftware.b4a.keywords.Common.LogImpl("010747906",_session.getSessionState(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("010747907",BA.NumberToString(_session.getDuration()),0);
return "";
}
/**
 * Handles completions of FFmpeg sessions that no Wait For is holding, such as the frame grab that
 * ends ContinueExecution. Once the frame file exists, it resets the crop target, opens the crop
 * panel on the frame, and shows a hint.
 */
public String  _ffmpegkit_sessioncomplete(com.pendrush.ffmpegkit.wrapper.PndFFmpegSession _session) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("010616833",_session.getCommand(),0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_addressstorage,_nameimage)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("010616838","save file pic",0);
_namecroped = "imagecrop.jpg";
// Deleting the old crop result makes _btnsend upload the raw frame until a crop is saved.
anywheresoftware.b4a.keywords.Common.File.Delete(_addressstorage,_namecroped);
_crop.setImageUri("file:"+anywheresoftware.b4a.keywords.Common.File.Combine(_addressstorage,_nameimage));
_panelcrop.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
_showmessage("crop_from_video");
 };
return "";
}
/**
 * Reports conversion progress. The size label is updated only when the bitrate is not negative.
 * Time comes in milliseconds, so 45300 becomes 45 seconds before _calculatepercent runs. If the
 * convert dialog has been cancelled, the label is blanked again.
 */
public String  _ffmpegkit_statistics(com.pendrush.ffmpegkit.wrapper.PndFFmpegStatistics _statistics) throws Exception{
if (_statistics.getBitrate()>=0) { 
_lblsizefile.setText(BA.ObjectToCharSequence(_mysubs._format_file_size(ba,_statistics.getSize())));};
_calculatepercent((int) (_statistics.getTime()/(double)1000));
if (_videoconverter==anywheresoftware.b4a.keywords.Common.False) { 
_lblsizefile.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Pauses the inline preview and opens videoplayer on the same host with the converted file's path
 * and the current position, so playback continues from there.
 */
public String  _fullscreen_click() throws Exception{
videoplayer _videoplayer = null;
_player1.Pause();
_videoplayer = new videoplayer();
_videoplayer._initialize(ba,_act,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null))),_addressstorage+"/"+_namevideo,(int) (_player1.getPosition()));
_videoplayer._showvisible();
return "";
}
/**
 * Adds a stroke of the given width and colour to the drawable through its native setStroke, and
 * returns the same native object rather than a copy.
 */
public Object  _getgradientdrawableex(anywheresoftware.b4a.objects.drawable.GradientDrawable _b1,int _strokewidth,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _bd = null;
_bd = new anywheresoftware.b4j.object.JavaObject();
_bd = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _b1.getObject()));
_bd.RunMethod("setStroke",new Object[]{(Object)(_strokewidth),(Object)(_color)});
return _bd.getObject();
}
/**
 * Keeps the pager filling the space below the toolbar when the host height changes.
 */
public String  _heightchanged(int _oldheight,int _newheight) throws Exception{
_vp.setHeight((int) (_newheight-_toolbar.getHeight()));
return "";
}
public String  _icon1_click() throws Exception{
// Both icon labels act like tapping the media panel, so the chooser opens again with the current
// _typechossefile.
_pnladdmediapost_click();
return "";
}
public String  _icon2_click() throws Exception{
_pnladdmediapost_click();
return "";
}
public String  _indoortogglebutton_checkedchange(boolean _checked) throws Exception{
// Passes the toggle straight to the map's indoor setting; _googlemap1 must already be set by
// _MapFragment1_Ready.
_googlemapsextras1.SetIndoorEnabled(_googlemap1.getObject(),_checked);
return "";
}
/**
 * Builds page 0: it loads its layout, styles the media and location areas, sets up both choosers,
 * and adds a full-screen crop panel with a save button on top of the composer. It also loads the
 * map layout into the location panel.
 */
public String  _init_page_1() throws Exception{
de.torviro.AspectRatioWrapper _aspectratio1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
// LoadLayout binds the layout's views to fields with matching names, so _btnnext refers to this
// page's button until the next page's layout is loaded.
_scrollview1.getPanel().LoadLayout("sendPost_P1",ba);
_simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mysubs._setoptionlabel(ba,_fullscreen,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_fullscreen,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5d0))),(float) (0.8));
// The player is initialized with the "player" event prefix, so its completion reaches
// _player_complete.
_player1.Initialize(ba,"player");
_image.Initialize(ba,"btnImage");
_icon1.setTextColor(_theme._linecolor(ba));
_icon2.setTextColor(_theme._linecolor(ba));
// The preview image sits inside the media panel, inset by 2dip on every side, and starts hidden
// until a crop is saved.
_pnladdmediapost.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_pnladdmediapost.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_pnladdmediapost.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_setborderline((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnladdmediapost.getObject()))),anywheresoftware.b4a.keywords.Common.True);
_mysubs._setoptionlabel(ba,_lbltitlemediapost,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitlemediapost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"title_add_media_post")));
_mysubs._setoptionlabel(ba,_lbldescmediapost,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbldescmediapost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"desc_add_media_post")));
_mysubs._setoptionlabel(ba,_lbladdmediapost,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lbladdmediapost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"add_file_multimedia")));
_setborderline((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnladdlocationpost.getObject()))),anywheresoftware.b4a.keywords.Common.True);
_mysubs._setoptionlabel(ba,_lbltitleloc,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitleloc.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"location_post")));
_mysubs._setoptionlabel(ba,_lbldesloc,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbldesloc.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"location_post_desc")));
_mysubs._setoptionlabel(ba,_lbladdlocationpost,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolorlight(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lbladdlocationpost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"add_location_map")));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnnext.getObject()))),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_mysubs._setoptionlabel(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnnext.getObject()))),_theme._getfontmainbold(ba),(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnnext.getObject()))),_theme._getstring(ba,"next"),(float) (0.55));
// Makes the scroll content end 20dip below this page's button, so the button can always be
// scrolled into view.
_scrollview1.getPanel().setHeight((int) (_btnnext.getTop()+_btnnext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_c1.Initialize("ChooserImage");
_c2.Initialize("ChooserFile");
_panelcrop.Initialize(ba,"PanelCrop");
// The crop panel covers the whole composer and starts hidden. _chooserfile_result and
// _ffmpegkit_sessioncomplete show it, and _pressback or a saved crop hides it.
_panelactivity.AddView((android.view.View)(_panelcrop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelcrop.getObject()))),(int) (-12303292),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (-12303292),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_panelcrop.setVisible(anywheresoftware.b4a.keywords.Common.False);
_crop.Initialize(ba,"Crop");
_panelcrop.AddView((android.view.View)(_crop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_croprec.Initialize(ba,"CropRec");
((de.torviro.CropIwaImageViewConfigwrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.CropIwaImageViewConfigwrapper(), _crop.configureImage()))).setImageInitialPosition(_crop.getCENTER_CROP()).setImageScaleEnabled(anywheresoftware.b4a.keywords.Common.True).setMinScale((float) (-1));
_aspectratio1 = new de.torviro.AspectRatioWrapper();
// A fixed 1:1 aspect ratio with dynamic crop turned off keeps the crop frame square, which matches
// the 512×512 output in _savecrop_click.
_aspectratio1.Initialize(ba,(int) (1),(int) (1));
((de.torviro.CropIwaOverlayConfigwrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.CropIwaOverlayConfigwrapper(), _crop.configureOverlay()))).setAspectRatio(_aspectratio1.getObject()).setDynamicCrop(anywheresoftware.b4a.keywords.Common.False).setBorderColor(anywheresoftware.b4a.keywords.Common.Colors.White).setGridColor(anywheresoftware.b4a.keywords.Common.Colors.White).setShouldDrawGrid(anywheresoftware.b4a.keywords.Common.True).setCropShape("Rect").apply();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"SaveCrop");
// The 50dip save button sits 70dip from the right edge and 85dip from the bottom of the screen,
// and its SaveCrop events reach _savecrop_click.
_panelcrop.AddView((android.view.View)(_btn.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)))),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_mysubs._setoptionbutton(ba,_btn,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.True,new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btn.getObject()))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5ca))),(float) (0.6));
_pnladdlocationpost.LoadLayout("maps",ba);
// The fragment goes into the location panel, and its MapFragment1 events reach _mapfragment1_ready
// and _mapfragment1_click.
_mapfragment1.Initialize(ba,"MapFragment1",(android.view.ViewGroup)(_pnladdlocationpost.getObject()));
return "";
}
/**
 * Builds page 1 with the title and description inputs. _btnnext is rebound by this layout, so it
 * is styled again here.
 */
public String  _init_page_2() throws Exception{
_scrollview2.getPanel().LoadLayout("send_Post_P2",ba);
_mysubs._setoptionlabel(ba,_lbltitlepost,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitlepost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"title_Post")));
_mysubs._setoptionlabel(ba,_lbldesctitlepost,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbldesctitlepost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"desc_title_Post")));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ettitlepost.getObject()))),_theme._backgroundedittextcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._linecolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_mysubs._setoptionedittext(ba,_ettitlepost,_theme._getfontmain(ba),(int) (1),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),anywheresoftware.b4a.keywords.Common.True,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
_ettitlepost.setHint(_theme._getstring(ba,"hint_title_Post"));
_mysubs._setoptionlabel(ba,_lbltitledescpost,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitledescpost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"title_desc_post")));
_mysubs._setoptionlabel(ba,_lbldescdescpost,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbldescdescpost.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"desc_desc_post")));
_etdescpost.setHint(_theme._getstring(ba,"hint_desc_post"));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_etdescpost.getObject()))),_theme._backgroundedittextcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._linecolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The description keeps its layout input type and is aligned to the top-right with padding on all
// sides, and setWrap lets long text wrap.
_mysubs._setoptionedittext(ba,_etdescpost,_theme._getfontmain(ba),_etdescpost.getInputType(),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),anywheresoftware.b4a.keywords.Common.False,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))});
_etdescpost.setWrap(anywheresoftware.b4a.keywords.Common.True);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnnext.getObject()))),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_mysubs._setoptionlabel(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnnext.getObject()))),_theme._getfontmainbold(ba),(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnnext.getObject()))),_theme._getstring(ba,"next"),(float) (0.55));
_scrollview2.getPanel().setHeight((int) (_btnnext.getTop()+_btnnext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
return "";
}
/**
 * Builds page 2: the group picker made by _addspinner, the tag input, and this page's button.
 */
public String  _init_page_3() throws Exception{
_scrollview3.getPanel().LoadLayout("send_Post_P3",ba);
_mysubs._setoptionlabel(ba,_lbltitlegroups,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitlegroups.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"title_groups")));
_mysubs._setoptionlabel(ba,_lbldescgroups,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbldescgroups.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"desc_groups")));
// The picker's action label is _lbl_postgroup with event name postGroups. Its tag holds the chosen
// group id that _btnnext_click and _btnsend check.
_addspinner(_pnlsp_groups,anywheresoftware.b4a.keywords.Common.True,"postGroups",_lbl_postgroup,_theme._getstring(ba,"select"),_theme._getstring(ba,"topic"),"");
_mysubs._setoptionlabel(ba,_lbltitletags,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitletags.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"title_tags_post")));
_mysubs._setoptionlabel(ba,_lbldesctags,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbldesctags.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"desc_tags_post")));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ettags.getObject()))),_theme._backgroundedittextcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._linecolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_mysubs._setoptionedittext(ba,_ettags,_theme._getfontmain(ba),_ettags.getInputType(),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),anywheresoftware.b4a.keywords.Common.True,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
_ettags.setHint(_theme._getstring(ba,"hint_tags_post"));
// The tag list is created only here, so _btnnext_click and _btnsend depend on this page having
// been built.
_lsttags.Initialize();
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnnext.getObject()))),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_mysubs._setoptionlabel(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnnext.getObject()))),_theme._getfontmainbold(ba),(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnnext.getObject()))),_theme._getstring(ba,"next"),(float) (0.55));
_scrollview3.getPanel().setHeight((int) (_btnnext.getTop()+_btnnext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
return "";
}
/**
 * Sets up the composer on the host panel act. The order matters: innerInitialize must run first so
 * the fields exist, the panels and pager are built next, and the three page builders run last. The
 * composer starts hidden until _showvisible or _showdrawer opens it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act) throws Exception{
de.amberhome.viewpager.AHPageContainer _container = null;
innerInitialize(_ba);
_ime.Initialize("ime");
_videoconverter = anywheresoftware.b4a.keywords.Common.True;
_addfile = anywheresoftware.b4a.keywords.Common.False;
// starter's shared location is re-initialized and its latitude set to 0 each time a composer is
// created, so the checks treat the location as unset until a fix or map pick stores one.
_starter._l.Initialize();
this._act = _act;
_mp.Initialize2(ba,"mp");
_addressstorage = _starter._shared();
_starter._l.setLatitude(0);
_ffmpegkit.Initialize(ba,"FFmpegKit");
// Verbose FFmpeg logging; the wrapper's events, including statistics and session completion,
// arrive under the FFmpegKit prefix.
_ffmpegkit.setLogLevel(_ffmpegloglevel.LOG_LEVEL_VERBOSE);
_alimoimagecompress.Initialize(ba,"AlimoImageCompress");
// Saved crops are compressed with a quality or size setting of 100 and bounds of 1024×1024 by the
// image-compress wrapper in _crop_oncroppedregionsaved.
_alimoimagecompress.CompressSize = (int) (100);
_alimoimagecompress.CompressWidth = (int) (1024);
_alimoimagecompress.CompressHeight = (int) (1024);
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The panel's tag points back to this instance, and its click events go to the empty
// _panelactivity_click.
_panelactivity.setTag(this);
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_glide.Initializer(ba).Default();
_list.Initialize();
_toolbar.Initialize(ba,"");
// The toolbar starts 1dip outside the left and top edges and is 2dip wider than the screen, so its
// 1dip border shows only along the bottom.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_toolbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),_theme._toolbarcolor(ba),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_toolbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_toolbartitle.Initialize(ba,"");
// The title starts at twice the toolbar height from the left and ends 15dip before the right edge,
// leaving room for the back label, which is a square at the left.
_toolbar.AddView((android.view.View)(_toolbartitle.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-(_toolbar.getHeight()*2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_toolbartitle,_theme._getfontmainbold(ba),(int) (16),_theme._secendcolor(ba),(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"multimedia_send_post")));
_back.Initialize(ba,"Back");
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))),(float) (0.45));
_vp.Initialize(ba,"VP");
// The pager fills everything below the toolbar, and each scroll view is created with that height.
_panelactivity.AddView((android.view.View)(_vp.getObject()),(int) (0),_toolbar.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_toolbar.getHeight()));
_scrollview1.Initialize(ba,_vp.getHeight());
_scrollview2.Initialize(ba,_vp.getHeight());
_scrollview3.Initialize(ba,_vp.getHeight());
_container = new de.amberhome.viewpager.AHPageContainer();
_container.Initialize(ba);
_container.AddPage((android.view.View)(_scrollview1.getObject()),"");
_container.AddPage((android.view.View)(_scrollview2.getObject()),"");
_container.AddPage((android.view.View)(_scrollview3.getObject()),"");
_vp.setPageContainer(_container);
// Swiping is turned off, so only _btnnext_click and _back_click change pages.
_vp.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
_mysubs._disablescrollbar(ba,_scrollview1);
_mysubs._disablescrollbar(ba,_scrollview2);
_mysubs._disablescrollbar(ba,_scrollview3);
_scrollview1.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_scrollview2.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_scrollview3.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_typechossefile = "*/*";
_init_page_1();
_init_page_2();
_init_page_3();
return "";
}
/**
 * Rebuilds the horizontal right-to-left tag recycler from scratch on each call and attaches a new
 * adapter. Its RVTags events drive the item count, offsets and view holder subs below.
 */
public String  _inittag() throws Exception{
com.aghajari.rv.Amir_RVBasicAdapter _adapter = null;
_rvtags.Initializer(ba,"RVTags").ListView().Horizontal().ForceRTL(anywheresoftware.b4a.keywords.Common.True).Build();
_pnlshowtags.RemoveAllViews();
_pnlshowtags.AddView((android.view.View)(_rvtags.getObject()),(int) (0),(int) (0),_pnlshowtags.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_adapter = new com.aghajari.rv.Amir_RVBasicAdapter();
_adapter.Initialize(ba,"RVTags");
_rvtags.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
// Keeps the keyboard on the tag field, so several tags can be entered one after another.
_ime.ShowKeyboard((android.view.View)(_ettags.getObject()));
return "";
}
public String  _itemtag_click() throws Exception{
return "";
}
/**
 * Removes the long-pressed chip's tag. The chip's text "#x" is compared with each entry: entries
 * that differ are rejoined for _hashtag, and the matching entry is stored in the chip's tag and
 * removed from _lsttags. With entries "#a" and "#b", pressing "#b" leaves "#a" and _hashtag "",
 * "a".
 */
public String  _itemtag_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _i = 0;
String _gp = "";
String _str = "";
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_label, (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
_i = _lsttags.getSize();
_i = 0;
_gp = "";
{
final int step4 = 1;
final int limit4 = (int) (_lsttags.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_str = BA.ObjectToString(_lsttags.Get(_i));
if (anywheresoftware.b4a.keywords.Common.Not(_label.getText().equals(_str))) { 
_gp = _gp+_str;
 }else {
_label.setTag((Object)(_str));
 };
 }
};
_lsttags.RemoveAt(_lsttags.IndexOf(_label.getTag()));
_hashtag = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_gp);
_inittag();
return "";
}
/**
 * Clears the attachment completely: every file name is emptied, both previews are stopped and
 * hidden, the icons go back to the glyph case 2 checks first, and the chooser accepts any type
 * again. _addfile stays true.
 */
public String  _lbldeletecatchpost_click() throws Exception{
_typechossefile = "*/*";
_silence();
_icon1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe148))));
_icon2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe148))));
_icon1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_icon2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_nameimage = "";
_namevideo = "";
_namefile = "";
_namevoice = "";
_namecroped = "";
_nameasset = "";
_image.setVisible(anywheresoftware.b4a.keywords.Common.False);
_plniconaddmultimedia.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbladdmediapost.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b4xgifview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbldeletecatchpost.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
_simpleexoplayerview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblsizefile.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _mapfragment1_click(anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlng) throws Exception{
// Tapping the map preview opens the same full location screen as tapping its panel.
_pnladdlocationpost_click();
return "";
}
public void  _mapfragment1_ready() throws Exception{
// Configures the map once it is ready and, when no location is stored, asks for permission and
// waits for a fix. It runs as a resumable sub and is started again by _resume after the location
// screen.
ResumableSub_MapFragment1_Ready rsub = new ResumableSub_MapFragment1_Ready(this);
rsub.resume(ba, null);
}
public static class ResumableSub_MapFragment1_Ready extends BA.ResumableSub {
public ResumableSub_MapFragment1_Ready(com.nortavan.safiran.sendpost parent) {
this.parent = parent;
}
com.nortavan.safiran.sendpost parent;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cameraposition1 = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The tag is cleared here, so _resume re-runs this only after another tap sets "click" again.
parent._pnladdlocationpost.setTag((Object)(""));
anywheresoftware.b4a.keywords.Common.LogImpl("09633794","MapFragment1_Ready",0);
parent._googlemap1 = parent._mapfragment1.GetMap();
if (true) break;

case 1:
this.state = 25;
// A map that did not initialize only shows a toast, and none of the later steps run.
if (parent._googlemap1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 25;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error initializing google map."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
_cameraposition1 = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
 if (true) break;

case 6:
this.state = 24;
// With a stored positive latitude, the map shows that point at zoom 17 with a marker and every
// gesture and control turned off, so it acts as a fixed preview.
if (parent._starter._l.getLatitude()>0.0) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 24;
_cameraposition1.Initialize(parent._starter._l.getLatitude(),parent._starter._l.getLongitude(),(float) (17));
parent._googlemap1.AnimateCamera(_cameraposition1.getObject());
parent._googlemap1.AddMarker(parent._starter._l.getLatitude(),parent._starter._l.getLongitude(),"");
parent._googlemap1.GetUiSettings().setScrollGesturesEnabled(parent.__c.False);
parent._googlemap1.GetUiSettings().setZoomControlsEnabled(parent.__c.False);
parent._googlemap1.GetUiSettings().setZoomGesturesEnabled(parent.__c.False);
parent._googlemap1.GetUiSettings().setTiltGesturesEnabled(parent.__c.False);
parent._googlemap1.GetUiSettings().setRotateGesturesEnabled(parent.__c.False);
parent._googlemap1.GetUiSettings().setMyLocationButtonEnabled(parent.__c.False);
parent._googlemap1.GetUiSettings().setAllGesturesEnabled(parent.__c.False);
 if (true) break;

case 10:
this.state = 11;
// With no stored location, fine-location permission is requested and the sub waits for the
// activity's permission result.
parent._rp.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
this.state = 26;
return;
case 26:
this.state = 11;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 11:
this.state = 23;
if (_result) { 
this.state = 13;
}else {
this.state = 22;
}if (true) break;

case 13:
this.state = 14;
parent._googlemap1.setMyLocationEnabled(_result);
if (true) break;

case 14:
this.state = 17;
// After permission is granted, the sub polls every 250 ms until the map reports a location; there
// is no limit on the number of tries.
if (parent._googlemap1.getMyLocation().IsInitialized()==parent.__c.False) {
this.state = 16;
}
if (true) break;

case 16:
this.state = 14;
parent.__c.Sleep(ba,this,(int) (250));
this.state = 27;
return;
case 27:
this.state = 14;
;
 if (true) break;

case 17:
this.state = 20;
;
if (parent._googlemap1.getMyLocation().IsInitialized()) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// The fix becomes the shared location that _check_step_1 tests and _btnsend uploads, and the
// camera jumps to it.
parent._starter._l.setLatitude(parent._googlemap1.getMyLocation().getLatitude());
parent._starter._l.setLongitude(parent._googlemap1.getMyLocation().getLongitude());
_cameraposition1.Initialize(parent._googlemap1.getMyLocation().getLatitude(),parent._googlemap1.getMyLocation().getLongitude(),(float) (17));
parent._googlemap1.MoveCamera(_cameraposition1.getObject());
 if (true) break;

case 20:
this.state = 23;
;
 if (true) break;

case 22:
this.state = 23;
// A denied permission only shows a message; the shared location stays as it was.
parent._showmessage("per_gps_auto");
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 25;
;
 if (true) break;

case 25:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Creates a bare native FrameLayout from the app context and wraps it, without a B4A event name;
 * it serves as the root of each tag chip.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _newpanel() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.PanelWrapper _t = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.widget.FrameLayout",new Object[]{_r.GetContext(ba)});
_t = new anywheresoftware.b4a.objects.PanelWrapper();
_t = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_t, (android.view.ViewGroup)(_jo.getObject()));
return _t;
}
public void  _opened() throws Exception{
// Runs each time the composer is shown and requests fine-location permission; the result is only
// logged when granted.
ResumableSub_Opened rsub = new ResumableSub_Opened(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Opened extends BA.ResumableSub {
public ResumableSub_Opened(com.nortavan.safiran.sendpost parent) {
this.parent = parent;
}
com.nortavan.safiran.sendpost parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._rp.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
parent.__c.WaitFor("activity_permissionresult", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("09043972",BA.ObjectToString(_result),0);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Reads the probe's JSON and sets _videodurationinseconds, then starts the re-encode. The duration
 * starts at "50"; each stream that has a duration key overwrites it, so the last such stream wins.
 * A parse error is logged and the current value is kept.
 */
public String  _parsejson(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _streamlist = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
String _duration = "";
int _i = 0;
_duration = BA.NumberToString(50);
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
_streamlist = new anywheresoftware.b4a.objects.collections.List();
_streamlist.setObject((java.util.List)(_m.Get((Object)("streams"))));
_m2 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step5 = 1;
final int limit5 = (int) (_streamlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_m2.setObject((java.util.Map)(_streamlist.Get(_i)));
if (_m2.ContainsKey((Object)("duration"))) { 
_duration = BA.ObjectToString(_m2.Get((Object)("duration")));
 };
 }
};
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("010878987",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("010878990",_duration,0);
// The value is truncated: "12.48" gives 12 seconds.
_videodurationinseconds = (int) (Double.parseDouble(_duration));
// Continues the chain even when parsing failed.
_continueexecution();
return "";
}
/**
 * At the end of the video, the player view is hidden and the play glyph shown, so _playicon_click
 * can restart playback.
 */
public String  _player_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("011010049","player_Complete",0);
_simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_show_play_icon("play");
return "";
}
/**
 * Acts on the glyph set by _show_play_icon. With the "play" glyph: the "player1" tag restarts the
 * video from 0, and the "mp" tag resumes audio and switches to the "pause" glyph. With any other
 * glyph, only audio is paused and the glyph switched back.
 */
public String  _playicon_click() throws Exception{
if (_playicon.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))))) { 
if (_playicon.getTag().equals((Object)("player1"))) { 
_playicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_player1.setPosition((int) (0));
_player1.Play();
 }else if(_playicon.getTag().equals((Object)("mp"))) { 
_mp.Play();
_playicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe036))));
 };
 }else {
if (_playicon.getTag().equals((Object)("mp"))) { 
_playicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))));
_mp.Pause();
 };
 };
return "";
}
/**
 * The "click" tag tells _resume to refresh the map preview when the composer resumes after the
 * location screen closes.
 */
public String  _pnladdlocationpost_click() throws Exception{
maplocation _cls = null;
_pnladdlocationpost.setTag((Object)("click"));
if (_player1.getIsPlaying()) { 
_player1.Pause();
 };
_cls = new maplocation();
_cls._initialize(ba,_act);
_cls._showvisible();
// Scrolling by the view's own height moves page 0 to its bottom, where the location panel and the
// next button are.
_scrollview1.setScrollPosition(_scrollview1.getHeight());
return "";
}
/**
 * The chooser opens only when both storage permissions are granted. Otherwise the first missing
 * one is requested and the chooser is not shown, so the user has to tap again.
 */
public String  _pnladdmediapost_click() throws Exception{
if (_rp.Check("android.permission.READ_EXTERNAL_STORAGE") && _rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) { 
_c2.Show(ba,""+_typechossefile,"Select an File");
 }else if(_rp.Check("android.permission.READ_EXTERNAL_STORAGE")==anywheresoftware.b4a.keywords.Common.False) { 
_rp.CheckAndRequest(ba,"android.permission.READ_EXTERNAL_STORAGE");
 }else if(_rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")==anywheresoftware.b4a.keywords.Common.False) { 
_rp.CheckAndRequest(ba,"android.permission.WRITE_EXTERNAL_STORAGE");
 };
return "";
}
public void  _postgroups_click() throws Exception{
// Started by the postGroups click event that _addspinner assigned to _lbl_postgroup.
ResumableSub_postGroups_Click rsub = new ResumableSub_postGroups_Click(this);
rsub.resume(ba, null);
}
// Fills a list dialog with the post groups and stores the chosen group's id in the label tag.
public static class ResumableSub_postGroups_Click extends BA.ResumableSub {
public ResumableSub_postGroups_Click(com.nortavan.safiran.sendpost parent) {
this.parent = parent;
}
com.nortavan.safiran.sendpost parent;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String[] _name = null;
String[] _key = null;
String[] _id = null;
int _i = 0;
int limit6;
int step6;
MaterialDialogBuilderWrapper _bo = null;
MaterialDialogWrapper _dialog = null;
int _position = 0;
String _text = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the action label that was tapped, so the chosen group's name is written back onto
// it.
_label = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c = parent._db._getpost_groups(ba);
// All three arrays match the cursor's row count, so the index from the dialog maps directly to a
// row.
_name = new String[_c.getRowCount()];
java.util.Arrays.fill(_name,"");
_key = new String[_c.getRowCount()];
java.util.Arrays.fill(_key,"");
_id = new String[_c.getRowCount()];
java.util.Arrays.fill(_id,"");
if (true) break;

case 1:
this.state = 4;
this.step6 = 1;
this.limit6 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
_c.setPosition(_i);
// The display name column depends on the app language; for example, a language code "en" reads
// name_group_en.
_name[_i] = _c.GetString("name_group_"+parent._theme._getlanguage(ba));
_key[_i] = _c.GetString("key_group");
_id[_i] = _c.GetString("id");
 if (true) break;

case 4:
this.state = 5;
_c.Close();
_bo = new MaterialDialogBuilderWrapper();
_bo.Initialize(ba,"DialogSpinnerGender");
_bo.Items((CharSequence[])(_name));
_bo.Typeface((android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()));
_bo.Theme(_bo.THEME_DARK);
_bo.ItemsColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bo.ItemsGravity(_bo.GRAVITY_END);
_bo.ItemsCallback();
_bo.Show();
// The tag is cleared before waiting, so closing the dialog without choosing leaves no group id,
// which the send checks reject.
parent._lbl_postgroup.setTag((Object)(""));
anywheresoftware.b4a.keywords.Common.WaitFor("dialogspinnergender_itemselected", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 5;
_dialog = (MaterialDialogWrapper) result[0];
_position = (Integer) result[1];
_text = (String) result[2];
;
anywheresoftware.b4a.keywords.Common.LogImpl("08257565",BA.NumberToString(_position),0);
if (true) break;

case 5:
this.state = 8;
// Only a non-negative position counts as a selection; the id from the same row becomes the tag and
// the item text becomes the label.
if (_position>=0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent._lbl_postgroup.setTag((Object)(_id[_position]));
_label.setText(BA.ObjectToCharSequence((_text)));
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

case 9:
this.state = 4;
// States 9, 3 and 10 form the row loop: 9 checks the index against the last row, 3 reads one row,
// and 10 advances the index.
if ((this.step6 > 0 && _i <= this.limit6) || (this.step6 < 0 && _i >= this.limit6)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step6)) ;
if (true) break;

            }
        }
    }
}
/**
 * Handles back: it pauses both players, then closes the crop panel if it is showing; otherwise it
 * steps back through the pages as _back_click does.
 */
public String  _pressback() throws Exception{
if (_mp.IsPlaying()) { 
_mp.Pause();
 };
if (_player1.getIsPlaying()) { 
_player1.Pause();
 };
if (_panelcrop.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_panelcrop.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
 }else {
_back_click();
 };
return "";
}
/**
 * When the composer comes back: a location stored after a tap on the location panel refreshes the
 * map preview, and an upload flagged as sent has its dialog closed and the flag reset.
 */
public String  _resume() throws Exception{
if (_starter._l.getLongitude()!=0.0 && (_pnladdlocationpost.getTag()).equals((Object)("click"))) { 
_mapfragment1_ready();
 };
if (_uploadpost._sent==anywheresoftware.b4a.keywords.Common.True) { 
_uploadpost._sent = anywheresoftware.b4a.keywords.Common.False;
_progressdialog.Dismiss();
 };
return "";
}
/**
 * Upload error: the upload dialog is closed and a no-internet toast is shown; the post data stays
 * in place so it can be sent again.
 */
public String  _retrofit_onerror(String _err) throws Exception{
_progressdialog.Dismiss();
anywheresoftware.b4a.keywords.Common.LogImpl("011206658",_err,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles the server's answer, compared in lower case, so "DONE" also matches. "no support image"
 * and "no support file" show their messages. Only "done" uses the DialogDone event, whose button
 * closes the composer. Any other answer is only logged.
 */
public String  _retrofit_onnext(Amir_ResponseBody _result) throws Exception{
String _res = "";
MaterialDialogBuilderWrapper _dialog = null;
_progressdialog.Dismiss();
_uploadpost._sent = anywheresoftware.b4a.keywords.Common.False;
_res = _result.getString();
anywheresoftware.b4a.keywords.Common.LogImpl("011141123",_res,0);
_dialog = new MaterialDialogBuilderWrapper();
if (_res.toLowerCase().equals("no support image")) { 
_dialog.Initialize(ba,"");
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"no-support-image")));
_dialog.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_dialog.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_dialog.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 }else 
{ if (_res.toLowerCase().equals("no support file")) { 
_dialog.Initialize(ba,"");
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"no-support-file")));
_dialog.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_dialog.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_dialog.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 }else 
{ if (_res.toLowerCase().equals("done")) { 
_dialog.Initialize(ba,"DialogDone");
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"done-upload-post")));
_dialog.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_dialog.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_dialog.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 }}}
;
return "";
}
/**
 * The upload percent goes straight to the dialog, with fractions dropped by the int cast.
 */
public String  _retrofit_onprogressupdate(float _progress,float _uploaded) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("011272193","Progress1 : "+BA.NumberToString(_progress),0);
anywheresoftware.b4a.keywords.Common.LogImpl("011272194","uploaded : "+BA.NumberToString(_uploaded),0);
_progressdialog.setCurrentProgress((int) (_progress));
return "";
}
/**
 * One less than the split length, because the first element is empty: "", "a", "b" gives 2 chips.
 */
public int  _rvtags_getitemcount() throws Exception{
return (int) (_hashtag.length-1);
}
/**
 * Adds 5dip on both sides of every chip.
 */
public String  _rvtags_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _itemoffsetrect,Object _userdata,int _position) throws Exception{
_itemoffsetrect.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_itemoffsetrect.setRight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Fills a reused chip. Element position + 1 of _hashtag skips the empty first element, and the
 * label shows it with "#" put back in front.
 */
public String  _rvtags_onbindviewholder(com.aghajari.rv.ViewHolderData _data,int _position) throws Exception{
String _t = "";
anywheresoftware.b4a.objects.PanelWrapper _ppl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_t = _hashtag[(int) (_position+1)];
_ppl = new anywheresoftware.b4a.objects.PanelWrapper();
_ppl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ppl, (android.view.ViewGroup)(_data.getItemView())));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lbl, (android.widget.TextView)(_ppl.GetView((int) (0)).getObject())));
_lbl.setTag((Object)(_t));
_lbl.setText(BA.ObjectToCharSequence("#"+_t));
return "";
}
/**
 * Each chip is a FrameLayout that wraps its width and matches the recycler's height, holding a
 * label with the ItemTag event, so long presses reach _itemtag_longclick.
 */
public com.aghajari.rv.ViewHolderData  _rvtags_oncreateviewholder(int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppl = null;
anywheresoftware.b4j.object.JavaObject _root = null;
com.aghajari.rv.ViewHolderData _itemviewholder = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_ppl = new anywheresoftware.b4a.objects.PanelWrapper();
_ppl = _newpanel();
_root = new anywheresoftware.b4j.object.JavaObject();
_root.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(-2),(Object)(-1)});
((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ppl.getObject()))).RunMethod("setLayoutParams",new Object[]{_root.getObject()});
_itemviewholder = new com.aghajari.rv.ViewHolderData();
_itemviewholder.Initialize2((android.view.View)(_ppl.getObject()));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"ItemTag");
_addview(_ppl,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject()))),(int) (0),(int) (0),(int) (-2),_rvtags.getHeight());
_mysubs._setoptionlabel(ba,_label,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
// A large corner radius rounds the chip's ends, and its fill and border share one colour.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject()))),_theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
return _itemviewholder;
}
/**
 * Saves the crop as a 512×512 image at quality 100 into _namecroped; the crop view then raises the
 * event handled by _crop_oncroppedregionsaved.
 */
public String  _savecrop_click() throws Exception{
de.torviro.CropIwaSaveConfigwrapper _config = null;
_config = new de.torviro.CropIwaSaveConfigwrapper();
_config.Initialize(ba,"file:"+anywheresoftware.b4a.keywords.Common.File.Combine(_addressstorage,_namecroped)).setQuality((int) (100)).setSize((int) (512),(int) (512));
_crop.crop(_config.build());
return "";
}
/**
 * Gives v a transparent background with 10dip corners and a 1dip border in the line colour. With
 * addstatelist, the disabled and pressed states show a black ColorDrawable instead.
 */
public String  _setborderline(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,boolean _addstatelist) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _borderdrawable = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _stl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_bd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent});
_bd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_borderdrawable = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_borderdrawable = (anywheresoftware.b4a.objects.drawable.GradientDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.GradientDrawable(), (android.graphics.drawable.GradientDrawable)(_getgradientdrawableex(_bd,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._linecolor(ba)))));
if (_addstatelist) { 
_stl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_stl.Initialize();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// A StateListDrawable uses the first state that matches, so the catch-all border has to be added
// last.
_stl.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_cd.getObject()));
_stl.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_stl.AddCatchAllState((android.graphics.drawable.Drawable)(_borderdrawable.getObject()));
_v.setBackground((android.graphics.drawable.Drawable)(_stl.getObject()));
 }else {
_v.setBackground((android.graphics.drawable.Drawable)(_borderdrawable.getObject()));
 };
return "";
}
/**
 * Sets the glyph for "pause", "play" or "pdf", and leaves it unchanged for any other type. In
 * every case the icon is shown on top and the add prompt is hidden.
 */
public String  _show_play_icon(String _type) throws Exception{
if ((_type).equals("pause")) { 
_playicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe036))));
 }else if((_type).equals("play")) { 
_playicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))));
 }else if((_type).equals("pdf")) { 
_playicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe415))));
 };
_playicon.setVisible(anywheresoftware.b4a.keywords.Common.True);
_playicon.BringToFront();
_plniconaddmultimedia.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbladdmediapost.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _showdrawer() throws Exception{
// Opens the composer through manageactivitys and then asks for location permission through
// _opened.
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Shows a localized text by key in a dialog that only its close button can dismiss.
 */
public String  _showmessage(String _key) throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"");
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,_key)));
_dialog.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_dialog.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_dialog.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
return "";
}
public String  _showvisible() throws Exception{
// Opens the composer through manageactivitys and then asks for location permission through
// _opened.
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
/**
 * Hides the play icon and pauses both players. The MediaPlayer is checked for initialization
 * first.
 */
public String  _silence() throws Exception{
_playicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_mp.IsInitialized()) { 
if (_mp.IsPlaying()) { 
_mp.Pause();
 };
 };
if (_player1.getIsPlaying()) { 
_player1.Pause();
 };
return "";
}
public String  _traffictogglebutton_checkedchange(boolean _checked) throws Exception{
// Passes the toggle straight to the map's traffic layer; _googlemap1 must already be set by
// _MapFragment1_Ready.
_googlemapsextras1.SetTrafficEnabled(_googlemap1.getObject(),_checked);
return "";
}
/**
 * Updates the toolbar title and the button text for pages 0 and 1, and pauses the video preview
 * when page 1 opens; page 2 changes nothing.
 */
public String  _vp_pagechanged(int _position) throws Exception{
if (_position==0) { 
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"multimedia_send_post")));
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnnext.getObject()))),_theme._getstring(ba,"next"),(float) (0.55));
 }else if(_position==1) { 
if (_player1.getIsPlaying()) { 
_player1.Pause();};
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"description_send_post")));
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnnext.getObject()))),_theme._getstring(ba,"send-post"),(float) (0.55));
 };
return "";
}
/**
 * Stores the sender first, so Sender(ba) works inside the handlers. It then matches the three
 * RETROFIT_* names directly and returns SubNotFound for any other name.
 */
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "RETROFIT_ONERROR")) {
return _retrofit_onerror((String) _args[0]);
}
if (BA.fastSubCompare(_sub, "RETROFIT_ONNEXT")) {
return _retrofit_onnext((Amir_ResponseBody) _args[0]);
}
if (BA.fastSubCompare(_sub, "RETROFIT_ONPROGRESSUPDATE")) {
return _retrofit_onprogressupdate(((Number) _args[0]).floatValue(),((Number) _args[1]).floatValue());
}
return BA.SubDelegator.SubNotFound;
}
public void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public String  _alimoimagecompress_resultfilesucceed(String _dir,String _filename) throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
}
