/*
 * Builds and runs a full-screen page for editing an existing post, filled from a map of the post's
 * current values. A two-page pager holds a drill-down category picker and a form with image,
 * title, text, tags, location and an attached file. Picked images are copied into the app's
 * external files folder, then cropped and compressed. Picked mp4 or mkv videos are probed with
 * FFmpegKit for their duration and re-encoded with a watermark, while a progress dialog shows the
 * percentage. Sending packs the form into multipart parts and hands them, with the chosen file, to
 * the updatepost service; its result comes back through the Retrofit handlers. _initialize must
 * run before any other method, since it creates the BA context and every view the handlers touch.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class editpost extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance of the class. The first instance to initialize fills
     * it from its own class, and later instances pass it straight into their BA, so the lookup
     * runs once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, so repeated initialization keeps the same
     * context. It then always resets every field through the class globals routine: invoked
     * directly by reflection when the shell-mode check holds, otherwise raised as the
     * "class_globals" event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.nortavan.safiran.editpost");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.editpost.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
/**
 * Page name logged in green by _initialize; the class globals routine sets it to "EditPost".
 */
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _toolbartitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public rotateloadingwrapper.rotateLoadingWrapper _progress = null;
public anywheresoftware.b4a.objects.collections.List _list = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public de.amberhome.viewpager.AHViewPager _vp = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
public com.aghajari.rv.Amir_RecyclerView _rvselectcategorys = null;
/**
 * Breadcrumb titles shown in the horizontal recycler above the category lists. It starts with the
 * localized "category" entry and gains one title for each level opened, so its size stays equal to
 * the number of lists stacked in _scrollview1.
 */
public anywheresoftware.b4a.objects.collections.List _selectcategory = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcategory = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttag = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcategory = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfile = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlocation = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsend = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllocation = null;
/**
 * Cursor over the rows of the category level listed most recently; _addlistcategorys closes the
 * previous one before replacing it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorcategories = null;
/**
 * Category id sent as category_id. It is seeded from the map and replaced when a category without
 * children is tapped.
 */
public int _idcategory = 0;
/**
 * Id of the post being edited, read from the map's "id" key and sent back as the "id" part.
 */
public int _idpost = 0;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Local name of the attached file: "file." plus the picked file's extension, e.g. "file.pdf".
 * Empty until a file is picked.
 */
public String _namefile = "";
/**
 * Name of the re-encoded copy of a picked video: "file2." plus the extension. It is cleared on
 * each new pick and, when set, takes priority over _namefile at send time.
 */
public String _namefile2 = "";
/**
 * Local name of the picked image: "image." plus its extension. The icon part is sent only when
 * this starts with "image".
 */
public String _nameimage = "";
/**
 * Fixed name of the cropped and compressed image that is uploaded once a crop was saved.
 */
public String _namecroped = "";
/**
 * Chooser for images only, raising ChooserImage_Result; _c2 accepts any type and raises
 * ChooserFile_Result.
 */
public anywheresoftware.b4a.phone.Phone.ContentChooser _c1 = null;
public anywheresoftware.b4a.phone.Phone.ContentChooser _c2 = null;
/**
 * One builder reused for the convert, upload and result dialogs. Each use re-initializes it with
 * its own event name, so button presses go to the handler for that name.
 */
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
/**
 * Progress dialog shared by the video conversion and the upload; whichever was shown last is the
 * one updated and dismissed.
 */
public de.amberhome.materialdialogs.MaterialDialogWrapper _progressdialog = null;
/**
 * Holds the map passed to _initialize until a JSON reply arrives; _retrofit_onnext then replaces
 * it with the parsed reply.
 */
public anywheresoftware.b4a.objects.collections.Map _map2 = null;
public com.example.alimo_imagecompress.Alimo_ImageCompress _alimoimagecompress = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcrop = null;
public de.torviro.CropIwaViewWrapper _crop = null;
public de.torviro.CropIwaResultReceiverWrapper _croprec = null;
public com.pendrush.ffmpegkit.wrapper.FFMpegKitWrap _ffmpegkit = null;
public com.pendrush.ffmpegkit.wrapper.PndFFmpegLogLevel _ffmpegloglevel = null;
/**
 * Duration of the picked video in whole seconds, set by _parsejson and used as the divisor in
 * _calculatepercent.
 */
public int _videodurationinseconds = 0;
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
 * Adds one level of the category tree as a new scroll view laid over the lists already in
 * _scrollview1, with one 56dip row per child of _parentid. The root call passes 0 and adds no
 * breadcrumb title, which keeps the breadcrumb count equal to the stacked list count.
 */
public String  _addlistcategorys(int _parentid) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _categories = null;
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.PanelWrapper _lastpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _itemca = null;
anywheresoftware.b4a.objects.LabelWrapper _itemdesign = null;
anywheresoftware.b4a.objects.LabelWrapper _itemback = null;
anywheresoftware.b4a.objects.PanelWrapper _panelimagecategory = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imagecategory = null;
int _lastpos = 0;
int _i = 0;
// Only a real parent adds a breadcrumb: its name, looked up through the db module, becomes the
// next title, and the recycler redraws.
if (_parentid>0) { 
_selectcategory.Add((Object)(_db._getcategoryname(ba,_parentid)));
_rvselectcategorys.getAdapter2().NotifyDataSetChanged();
 };
// Only one category cursor is kept open; the previous level's cursor is closed here before the new
// query replaces the field.
if (_cursorcategories.IsInitialized()) _cursorcategories.Close();
_cursorcategories = _db._getcategories(ba,_parentid);
// each category level gets its own scroll view stacked over the previous one
_categories = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel starts at the pager's height and is resized to the last row's bottom once rows
// are added.
_categories.Initialize(ba,_vp.getHeight());
_scrollview1.getPanel().AddView((android.view.View)(_categories.getObject()),(int) (0),(int) (0),_vp.getWidth(),_vp.getHeight());
_categories.setColor(_theme._backgroundcolor(ba));
// Kept hidden while rows are added and faded in over 200 ms at the end, so the half-built list is
// never seen.
_categories.setVisible(__c.False);
{
final int step40 = 1;
// Runs from 0 to rowCount-1. With no rows the limit is -1 and the body never runs, leaving an
// empty list shown over the previous level.
final int limit40 = (int) (_cursorcategories.getRowCount()-1);
_i = (int) (0) ;
for (;(step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40) ;_i = ((int)(0 + _i + step40))  ) {
_cursorcategories.setPosition(_i);
// Each row goes below the last child already in the panel: the first at 0, the second at 56dip,
// the third at 112dip.
_lastpos = 0;
if (_categories.getPanel().getNumberOfViews()>0) { 
_lastpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_categories.getPanel().GetView((int) (_categories.getPanel().getNumberOfViews()-1)).getObject()));
_lastpos = (int) (_lastpanel.getTop()+_lastpanel.getHeight());
 };
_item = new anywheresoftware.b4a.objects.PanelWrapper();
// Rows raise ItemCategory events, handled by _itemcategory_click, which reads the category id from
// the tag set below.
_item.Initialize(ba,"ItemCategory");
_categories.getPanel().AddView((android.view.View)(_item.getObject()),(int) (0),_lastpos,__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (56)));
_item.setTag((Object)(_cursorcategories.GetInt("id")));
_mysubs._seteffect(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_item.getObject()))),__c.False);
_itemca = new anywheresoftware.b4a.objects.LabelWrapper();
_itemca.Initialize(ba,"");
// Title label spans the row with a 20dip margin on each side and is right aligned.
_item.AddView((android.view.View)(_itemca.getObject()),__c.DipToCurrent((int) (20)),(int) (0),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),_item.getHeight());
_mysubs._setoptionlabel(ba,_itemca,_theme._getfontmain(ba),(int) (15),_theme._backgroundtextcolor(ba),__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_itemca.setText(BA.ObjectToCharSequence(_cursorcategories.GetString("title")));
_itemdesign = new anywheresoftware.b4a.objects.LabelWrapper();
_itemdesign.Initialize(ba,"");
// One-dip divider along the row's bottom edge, inset like the title.
_item.AddView((android.view.View)(_itemdesign.getObject()),__c.DipToCurrent((int) (20)),(int) (_item.getHeight()-__c.DipToCurrent((int) (1))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (1)));
_itemdesign.setColor(_theme._linecolor(ba));
_itemback = new anywheresoftware.b4a.objects.LabelWrapper();
_itemback.Initialize(ba,"");
// Square glyph label at the left edge, as wide as the row is tall.
_item.AddView((android.view.View)(_itemback.getObject()),__c.DipToCurrent((int) (20)),(int) (0),_item.getHeight(),_item.getHeight());
_mysubs._setoptionlabel(ba,_itemback,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.getFONTAWESOME()),(int) (12),_theme._backgroundtextcolor(ba),__c.Gravity.LEFT+__c.Gravity.CENTER_VERTICAL);
_mysubs._setlabeltextsize(ba,_itemback,BA.ObjectToString(__c.Chr((int) (0xf104))),(float) (0.5));
// categories without children get no arrow
anywheresoftware.b4a.sql.SQL.CursorWrapper _children = _db._getcategories(ba,_cursorcategories.GetInt("id"));
if (_children.getRowCount()==0) { 
_itemback.setText(BA.ObjectToCharSequence(""));
 };
// The child cursor is needed only for its row count, so it is closed at once; that costs one extra
// query per row.
_children.Close();
// Only icons given as http or https addresses are loaded. A 32dip box goes at the divider's right
// end, 12dip from the top, and the title shrinks by 90dip instead of 40dip to clear it.
if (_cursorcategories.GetString("icon").startsWith("http")) { 
_panelimagecategory = new anywheresoftware.b4a.objects.PanelWrapper();
_panelimagecategory.Initialize(ba,"");
_item.AddView((android.view.View)(_panelimagecategory.getObject()),(int) (_itemdesign.getLeft()+_itemdesign.getWidth()-__c.DipToCurrent((int) (32))),__c.DipToCurrent((int) (12)),__c.DipToCurrent((int) (32)),__c.DipToCurrent((int) (32)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelimagecategory.getObject()))),(int) (443379053),__c.DipToCurrent((int) (6)),(int) (0),(int) (0),(float) (0));
_imagecategory = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imagecategory.Initialize(ba,"");
_panelimagecategory.AddView((android.view.View)(_imagecategory.getObject()),__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (24)),__c.DipToCurrent((int) (24)));
_mysubs._loadimagewithglidecolordrawable(ba,_imagecategory,_cursorcategories.GetString("icon"),__c.DipToCurrent((int) (4)),_theme._modetheme(ba)==1 ? __c.Colors.DarkGray : __c.Colors.White);
_itemca.setWidth((int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (90))));
 };
// Resized after every row, so the inner panel ends at the last row's bottom and the scroll view
// can reach it.
_categories.getPanel().setHeight((int) (_item.getTop()+_item.getHeight()));
 }
};
_categories.SetVisibleAnimated((int) (200),__c.True);
return "";
}
/**
 * Adds _view to _panel through FrameLayout.LayoutParams built from the raw width and height, using
 * left and top margins for position. Android's size constants such as -2 therefore pass through
 * unchanged; the recycler's view holder relies on this.
 */
public String  _addview(anywheresoftware.b4a.objects.PanelWrapper _panel,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _l,int _t,int _w,int _h) throws Exception{
anywheresoftware.b4j.object.JavaObject _param = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_param = new anywheresoftware.b4j.object.JavaObject();
_param.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(_w),(Object)(_h)});
_param.SetField("leftMargin",(Object)(_l));
_param.SetField("topMargin",(Object)(_t));
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _panel.getObject());
_jo.RunMethod("addView",new Object[]{(Object)(_view.getObject()),_param.getObject()});
return "";
}
/**
 * On the category page, returns to the form. On the form, disables the back label so further taps
 * raise nothing, then closes the page through manageactivitys.
 */
public String  _back_click() throws Exception{
if (_vp.getCurrentPage()==0) { 
_vp.GotoPage((int) (1),__c.False);
 }else {
_back.setEnabled(__c.False);
_closevisible();
 };
return "";
}
/**
 * Opens a chooser for any file type once both storage permissions are granted. Otherwise it
 * requests only the first missing one, read before write: with neither granted, the first tap asks
 * for read, the next for write, and the third opens the chooser.
 */
public String  _btnfile_click() throws Exception{
if (_rp.Check(_rp.PERMISSION_READ_EXTERNAL_STORAGE) && _rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
_c2.Show(ba,"*/*","Select an image/audio/video/pdf");
 }else if(_rp.Check(_rp.PERMISSION_READ_EXTERNAL_STORAGE)==__c.False) { 
_rp.CheckAndRequest(ba,_rp.PERMISSION_READ_EXTERNAL_STORAGE);
 }else if(_rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)==__c.False) { 
_rp.CheckAndRequest(ba,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
 };
return "";
}
/**
 * Raised by taps on the preview image view, which was initialized with the btnImage event name.
 * Uses the same permission order as _btnfile_click, but the chooser accepts only images.
 */
public String  _btnimage_click() throws Exception{
if (_rp.Check(_rp.PERMISSION_READ_EXTERNAL_STORAGE) && _rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
_c1.Show(ba,"image/*","Select an image");
 }else if(_rp.Check(_rp.PERMISSION_READ_EXTERNAL_STORAGE)==__c.False) { 
_rp.CheckAndRequest(ba,_rp.PERMISSION_READ_EXTERNAL_STORAGE);
 }else if(_rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)==__c.False) { 
_rp.CheckAndRequest(ba,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
 };
return "";
}
/**
 * Each tap creates a new maplocation page on the same parent panel. _resume and _btnsend_click
 * take coordinates from the starter's shared location, not from this page.
 */
public String  _btnlocation_click() throws Exception{
com.nortavan.safiran.maplocation _mapaddress = null;
_mapaddress = new com.nortavan.safiran.maplocation();
_mapaddress._initialize(ba,_act);
_mapaddress._showvisible();
return "";
}
/**
 * Checks the form, builds the multipart parts and starts the updatepost service with them. If the
 * title or text is empty after trimming, nothing is sent and nothing is shown.
 */
public String  _btnsend_click() throws Exception{
boolean _title = false;
String[] _tagss = null;
String _tag = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.List _files = null;
_title = __c.True;
if (_edittexttitle.getText().trim().length()==0) { 
_title = __c.False;};
if (_edittexttext.getText().trim().length()==0) { 
_title = __c.False;};
// Spaces are stripped and the text is split on "#"; only non-empty pieces are joined back, each
// with a leading "#". So "#red car #blue" becomes "#redcar#blue", and an empty field stays empty.
_tagss = __c.Regex.Split("#",_edittexttag.getText().replace(" ","").trim());
_tag = "";
{
final int step5 = 1;
final int limit5 = (int) (_tagss.length-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if (_tagss[_i].length()>0) _tag = _tag+"#"+_tagss[_i];
 }
};
if (_tag.equals("#")) { 
_tag = "";};
if (_title) { 
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
// The parts list starts with the "pass" field, then the optional icon, then the form fields in the
// order below.
_files.Add(_retrofit.getRB().WithPartFormData("pass","YOUR_API_PASS"));
// The icon part is only added when a new image was chosen. The cropped file, or the chosen image
// when no crop was saved, is uploaded under the chosen image's name.
if (_nameimage.startsWith("image")) { 
_files.Add(_retrofit.getRB().WithPartFormData2("icon",_nameimage,_retrofit.getRB().WithFile("image/*",_rp.GetSafeDirDefaultExternal("files"),__c.File.Exists(_rp.GetSafeDirDefaultExternal("files"),_namecroped) ? _namecroped : _nameimage)));
 };
_files.Add(_retrofit.getRB().WithPartFormData("Title",_edittexttitle.getText().trim()));
_files.Add(_retrofit.getRB().WithPartFormData("Des",_edittexttext.getText().trim()));
_files.Add(_retrofit.getRB().WithPartFormData("Contact",_user._usercontact(ba)));
_files.Add(_retrofit.getRB().WithPartFormData("Password",_user._userpassword(ba)));
_files.Add(_retrofit.getRB().WithPartFormData("Tags",_tag));
_files.Add(_retrofit.getRB().WithPartFormData("category_id",BA.NumberToString(_idcategory)));
_files.Add(_retrofit.getRB().WithPartFormData("locale",_theme._getlanguage(ba)));
_files.Add(_retrofit.getRB().WithPartFormData("id",BA.NumberToString(_idpost)));
// Coordinates are sent only when the shared location's longitude is non-zero, so a longitude of
// exactly 0 sends no lat or lon parts.
if (_starter._l.getLongitude()!=0) { 
_files.Add(_retrofit.getRB().WithPartFormData("lat",BA.NumberToString(_starter._l.getLatitude())));
_files.Add(_retrofit.getRB().WithPartFormData("lon",BA.NumberToString(_starter._l.getLongitude())));
 };
// The file goes to updatepost by name and folder rather than as a part. The re-encoded video is
// used when one was named, else the picked file, else an empty name.
if (_namefile2.startsWith("file")) { 
_updatepost._namefile = _namefile2;
_updatepost._dir = _rp.GetSafeDirDefaultExternal("files");
 }else if(_namefile.startsWith("file")) { 
_updatepost._namefile = _namefile;
_updatepost._dir = _rp.GetSafeDirDefaultExternal("files");
 }else {
_updatepost._namefile = "";
 };
// Button presses on this dialog go to _dialogdownload_buttonpressed through the DialogDownload
// prefix.
_builder.Initialize(ba,"DialogDownload");
_builder.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"wait-send-post")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
// Determinate dialog with a maximum of 100; back and outside taps leave it open, its cancel button
// stops the upload.
_builder.Progress2(__c.False,(int) (100),__c.True);
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_progressdialog = _builder.Show();
// Starts at 0 and moves to 1 straight away, so the bar is not empty when it first appears.
_progressdialog.setCurrentProgress((int) (0));
_progressdialog.IncrementProgress((int) (1));
// The parts and this page are set on updatepost before StartService, because the service is given
// nothing else here.
_updatepost._files = _files;
_updatepost._target = this;
__c.StartService(ba,(Object)(_updatepost.getObject()));
 };
return "";
}
/**
 * Turns encoded seconds into a percentage of _videodurationinseconds: 25 s of a 50 s video gives
 * (25/50)*100 = 50. Dividing in double matters: 1 s of 3 s gives 33 after the int cast instead of
 * 0.
 */
public String  _calculatepercent(int _timeseconds) throws Exception{
_progressdialog.setCurrentProgress((int) ((_timeseconds/(double)_videodurationinseconds)*100));
return "";
}
/**
 * Handles a picked attachment. Files up to 104857600 bytes (100 × 1024 × 1024) are copied into the
 * external files folder under a fixed name and their display name is shown; larger ones get the
 * size dialog. For mp4 and mkv it also starts a duration probe that leads to the watermark encode.
 */
public String  _chooserfile_result(boolean _success,String _dir,String _filename) throws Exception{
String _input1 = "";
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
if (_success) { 
// The size comes from the provider's "_size" column as text; it is parsed as a double and
// truncated to long before the comparison.
if ((long) (Double.parseDouble(_getinfofilefromcontentresult(_filename,"size")))<=104857600L) { 
// The extension comes from the display name, e.g. "report.pdf" is stored as "file.pdf".
_namefile = "file."+_getinfofilefromcontentresult(_filename,"format");
_namefile2 = "";
_lblfile.setText(BA.ObjectToCharSequence(_getinfofilefromcontentresult(_filename,"name")));
__c.File.Copy(_dir,_filename,_rp.GetSafeDirDefaultExternal("files"),_namefile);
// videos are re-encoded once their duration is known
if (_namefile.endsWith("mp4") || _namefile.endsWith("mkv")) { 
_namefile2 = "file2."+_getinfofilefromcontentresult(_filename,"format");
// Removes an earlier output of the same name before the new encode writes there.
__c.File.Delete(_rp.GetSafeDirDefaultExternal("files"),_namefile2);
_input1 = __c.File.Combine(_rp.GetSafeDirDefaultExternal("files"),_namefile);
// Asynchronous. The result arrives in _ffmpegkit_mediainfosessioncomplete, which leads through
// _parsejson to _continueexecution.
_ffmpegkit.GetMediaInformationAsync(_input1);
// The convert dialog has no button and cannot be cancelled; only _ffmpegkit_sessioncomplete
// dismisses it, and the statistics handler updates its bar.
_builder.Initialize(ba,"DialogConvert");
_builder.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"compress")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
_builder.Progress2(__c.False,(int) (100),__c.True);
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_progressdialog = _builder.Show();
_progressdialog.setCurrentProgress((int) (0));
_progressdialog.IncrementProgress((int) (1));
 };
 }else {
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"Dialog");
_dialog.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"big-size")));
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 };
 };
return "";
}
/**
 * Handles a picked image of up to 5000000 bytes: copies it as "image.<ext>", opens the crop panel
 * on it, compresses it in place and shows it in the preview with 15dip rounded corners. Larger
 * images get the size dialog.
 */
public String  _chooserimage_result(boolean _success,String _dir,String _filename) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
if (_success) { 
if ((long) (Double.parseDouble(_getinfofilefromcontentresult(_filename,"size")))<=5000000L) { 
_nameimage = "image."+_getinfofilefromcontentresult(_filename,"format");
_namecroped = "imagecrop.jpg";
// Deletes the previous crop, so _btnsend_click, which uploads imagecrop.jpg whenever that file
// exists, falls back to this new image until a new crop is saved.
__c.File.Delete(_rp.GetSafeDirDefaultExternal("files"),_namecroped);
__c.File.Copy(_dir,_filename,_rp.GetSafeDirDefaultExternal("files"),_nameimage);
_crop.setImageUri("file:"+__c.File.Combine(_rp.GetSafeDirDefaultExternal("files"),_nameimage));
_panelcrop.SetVisibleAnimated((int) (200),__c.True);
// Source and target are the same folder and name, so the uncropped copy is compressed in place.
_alimoimagecompress.StartCompressImage(_rp.GetSafeDirDefaultExternal("files"),_nameimage,_rp.GetSafeDirDefaultExternal("files"),_nameimage);
_glide.Load((Object)((__c.LoadBitmap(_rp.GetSafeDirDefaultExternal("files"),_nameimage)).getObject())).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent((int) (15)),(int) (0)))).Into((android.widget.ImageView)(_image.getObject()));
 }else {
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"Dialog");
_dialog.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"big-size")));
if (_theme._modetheme(ba)==1) { 
_dialog.Theme(_dialog.THEME_LIGHT);
 }else {
_dialog.Theme(_dialog.THEME_DARK);
 };
_dialog.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_dialog.Show();
 };
 };
return "";
}
/**
 * Gives every field a new, uninitialized wrapper or a default value. innerInitialize runs it on
 * each initialize, so the fields start from these values every time.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "EditPost";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbartitle = new anywheresoftware.b4a.objects.LabelWrapper();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_progress = new rotateloadingwrapper.rotateLoadingWrapper();
_list = new anywheresoftware.b4a.objects.collections.List();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_retrofit = new aghajari.retrofit.Retrofit();
_vp = new de.amberhome.viewpager.AHViewPager();
_scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_rvselectcategorys = new com.aghajari.rv.Amir_RecyclerView();
_selectcategory = new anywheresoftware.b4a.objects.collections.List();
_panelcategory = new anywheresoftware.b4a.objects.PanelWrapper();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_edittexttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
_edittexttext = new anywheresoftware.b4a.objects.EditTextWrapper();
_edittexttag = new anywheresoftware.b4a.objects.EditTextWrapper();
_lblcategory = new anywheresoftware.b4a.objects.LabelWrapper();
_btnfile = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnlocation = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnsend = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblfile = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllocation = new anywheresoftware.b4a.objects.LabelWrapper();
_cursorcategories = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_idcategory = 0;
_idpost = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_namefile = "";
_namefile2 = "";
_nameimage = "";
_namecroped = "";
_c1 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_c2 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_progressdialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_alimoimagecompress = new com.example.alimo_imagecompress.Alimo_ImageCompress();
_ime = new anywheresoftware.b4a.objects.IME();
_panelcrop = new anywheresoftware.b4a.objects.PanelWrapper();
_crop = new de.torviro.CropIwaViewWrapper();
_croprec = new de.torviro.CropIwaResultReceiverWrapper();
_ffmpegkit = new com.pendrush.ffmpegkit.wrapper.FFMpegKitWrap();
_ffmpegloglevel = new com.pendrush.ffmpegkit.wrapper.PndFFmpegLogLevel();
_videodurationinseconds = 0;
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
/**
 * Builds and starts the ffmpeg encode from _namefile to _namefile2, with splash.png as a second
 * input. It runs after _parsejson has set the duration. The first time, the watermark is copied
 * from the assets into the starter provider's shared folder before the command runs.
 */
public String  _continueexecution() throws Exception{
String _input1 = "";
String _input2 = "";
String _watermark = "";
String _str = "";
String _command = "";
_input1 = __c.File.Combine(_rp.GetSafeDirDefaultExternal("files"),_namefile);
_input2 = __c.File.Combine(_rp.GetSafeDirDefaultExternal("files"),_namefile2);
_watermark = __c.File.Combine(_starter._provider._sharedfolder,"splash.png");
// overlays the splash image as a watermark in the bottom right corner
_str = " -i "+_watermark+" -filter_complex "+BA.ObjectToString(__c.Chr((int) (34)))+"[1][0]scale2ref=iw*10/100:ow/mdar[wm][video];[video][wm]overlay=x=W-w-15:y=main_h-overlay_h-15"+BA.ObjectToString(__c.Chr((int) (34)));
if (__c.File.Exists(_starter._provider._sharedfolder,"splash.png")==__c.False) { 
__c.File.Copy(__c.File.getDirAssets(),"splash.png",_starter._provider._sharedfolder,"splash.png");
 };
// Video is re-encoded with libx264 at 1200k, high profile and yuv420p, and faststart moves the
// index to the start of the file; audio is copied unchanged. In the filter, scale2ref sizes the
// watermark against the video frame, and overlay places it 15 px from the right and bottom edges.
// The filter graph is wrapped in the same character on both sides.
_command = "-i "+_input1+_str+" -c:v libx264 -b:v 1200k -profile:v high -pix_fmt yuv420p -color_primaries 1 -color_trc 1 -colorspace 1 -movflags +faststart -c:a copy "+_input2;
__c.LogImpl("039256077",_command,0);
_ffmpegkit.ExecuteAsync(_command);
return "";
}
/**
 * Raised once SaveCrop's region is written to imagecrop.jpg. Compresses that file in place, shows
 * it as the preview, and hides the crop panel over 200 ms.
 */
public String  _crop_oncroppedregionsaved(String _location) throws Exception{
_alimoimagecompress.StartCompressImage(_rp.GetSafeDirDefaultExternal("files"),_namecroped,_rp.GetSafeDirDefaultExternal("files"),_namecroped);
_glide.Load((Object)((__c.LoadBitmap(_rp.GetSafeDirDefaultExternal("files"),_namecroped)).getObject())).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent((int) (15)),(int) (0)))).Into((android.widget.ImageView)(_image.getObject()));
_panelcrop.SetVisibleAnimated((int) (200),__c.False);
return "";
}
/**
 * On a crop view error the panel is hidden at once, without animation. The uncropped copy stays as
 * the preview and is the file _btnsend_click uploads.
 */
public String  _crop_onerror(String _error) throws Exception{
__c.LogImpl("038928385","Crop_onError("+__c.SmartStringFormatter("",(Object)(_error))+")",0);
_panelcrop.setVisible(__c.False);
return "";
}
/**
 * Result-receiver events only log. The preview and the panel are handled by the crop view's own
 * events.
 */
public String  _croprec_oncropfailed(String _error) throws Exception{
__c.LogImpl("038797313","Croprec_onCropFailed("+__c.SmartStringFormatter("",(Object)(_error))+")",0);
return "";
}
public String  _croprec_oncropsuccess(String result) throws Exception{
__c.LogImpl("038862849","Croprec_onCropSuccess("+__c.SmartStringFormatter("",(Object)(result))+")",0);
return "";
}
/**
 * The done dialog's button closes the page after a JSON reply to the upload.
 */
public String  _dialogdone_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
_closevisible();
return "";
}
/**
 * The upload dialog's cancel button stops the upload; updatepost then hands on no reply.
 */
public String  _dialogdownload_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
// The positive button is the one labelled "cancel" in _btnsend_click. The request is unsubscribed
// before the target is cleared and the service is stopped.
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
_updatepost._request.Unsubscribe();
_updatepost._target = __c.Null;
__c.StopService(ba,(Object)(_updatepost.getObject()));
 };
return "";
}
/**
 * Receives the probe result. Its output text is the JSON that _parsejson reads for stream
 * durations, and _parsejson in turn starts the encode.
 */
public String  _ffmpegkit_mediainfosessioncomplete(com.pendrush.ffmpegkit.wrapper.PndFFmpegSession _pffs) throws Exception{
_parsejson(_pffs.getOutput());
__c.LogImpl("039518210",_pffs.getSessionState(),0);
return "";
}
/**
 * Encode finished: the bar is set to 100 and the convert dialog is dismissed.
 */
public String  _ffmpegkit_sessioncomplete(com.pendrush.ffmpegkit.wrapper.PndFFmpegSession _pffs) throws Exception{
_progressdialog.setCurrentProgress((int) (100));
_progressdialog.Dismiss();
return "";
}
public String  _ffmpegkit_statistics(com.pendrush.ffmpegkit.wrapper.PndFFmpegStatistics _pffs) throws Exception{
// statistics time is in milliseconds
_calculatepercent((int) (_pffs.getTime()/1000.0));
return "";
}
/**
 * Reads one piece of information about a content URI. It queries the content resolver with no
 * projection or filter and reads the first row: "format" gives the display name's text after the
 * last dot ("clip.MP4" gives "MP4"), "name" the display name, and "size" the "_size" column as
 * text. The key is compared in lower case, and any other key returns an empty string.
 */
public String  _getinfofilefromcontentresult(String _uri,String _getinfo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _src = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uriu = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String _info = "";
_src = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uriu = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
_uriu.Parse(_uri);
_src = _cr.Query(_uriu,(String[])(__c.Null),BA.ObjectToString(__c.Null),(String[])(__c.Null),BA.ObjectToString(__c.Null));
_src.setPosition((int) (0));
// the third column holds the display name
_info = _src.GetString(_src.GetColumnName((int) (2)));
switch (BA.switchObjectToInt(_getinfo.toLowerCase(),"format","name","size")) {
case 0: {
_src.Close();
// With no dot, lastIndexOf gives -1, so the substring starts at 0 and the whole name comes back as
// the format.
if (true) return _info.substring((int) (_info.lastIndexOf(".")+1),_info.length());
 break; }
case 1: {
_src.Close();
if (true) return _info;
 break; }
case 2: {
_info = _src.GetString("_size");
_src.Close();
if (true) return _info;
 break; }
}
;
_src.Close();
if (true) return "";
return "";
}
/**
 * Keeps the pager filling the height below the toolbar: a new height of 1000 px with a 150 px
 * toolbar gives 850 px.
 */
public String  _heightchanged(int _newheight,int _oldheight) throws Exception{
_vp.setHeight((int) (_newheight-_toolbar.getHeight()));
return "";
}
/**
 * Builds the whole page inside _fathter from the post map, reading the keys id, lat, lng, icon,
 * title, des, tags and category_id. The page panel is added hidden; _showvisible or _showdrawer
 * opens it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _fathter,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
// Runs first, so ba exists and every field is reset before any view is built.
innerInitialize(_ba);
de.amberhome.viewpager.AHPageContainer _cont = null;
com.aghajari.rv.Amir_RVBasicAdapter _adapter = null;
anywheresoftware.b4a.objects.PanelWrapper _panelimage = null;
de.torviro.AspectRatioWrapper _ar = null;
anywheresoftware.b4a.objects.ButtonWrapper _savecrop = null;
_act = _fathter;
__c.LogImpl("037617666",_pagename,__c.Colors.Green);
_idpost = (int)(BA.ObjectToNumber(_map.Get((Object)("id"))));
_map2 = _map;
_ime.Initialize("");
// The starter's shared location is overwritten with the post's coordinates; _resume and
// _btnsend_click read from it later.
_starter._l.Initialize();
_starter._l.setLatitude(BA.ObjectToNumber(_map.Get((Object)("lat"))));
_starter._l.setLongitude(BA.ObjectToNumber(_map.Get((Object)("lng"))));
// Event prefixes: FFmpegKit events go to the _ffmpegkit_ handlers, and AlimoImageCompress events
// to _alimoimagecompress_resultfilesucceed.
_ffmpegkit.Initialize(ba,"FFmpegKit");
_alimoimagecompress.Initialize(ba,"AlimoImageCompress");
_alimoimagecompress.CompressSize = 100;
_alimoimagecompress.CompressWidth = 1024;
_alimoimagecompress.CompressHeight = 1024;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
_panelactivity.setTag((Object)(this));
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation((float) (__c.DipToCurrent((int) (5))));
_glide.Initializer(ba).Default();
_list.Initialize();
_toolbar.Initialize(ba,"");
// The toolbar starts one dip left of and above the panel and is two dips wider than the screen, so
// it overhangs each side.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),(int) (-__c.DipToCurrent((int) (1))),(int) (-__c.DipToCurrent((int) (1))),(int) (__c.PerXToCurrent((float) (100),ba)+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (55)));
_toolbar.setColor(__c.Colors.Transparent);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),_theme._toolbarcolor(ba),(int) (0),__c.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),(float) (0));
_toolbar.setElevation((float) (__c.DipToCurrent((int) (3))));
_toolbartitle.Initialize(ba,"");
// The title starts two toolbar heights from the left, leaving room for the back label and the
// spinner, and ends 15dip before the right edge.
_toolbar.AddView((android.view.View)(_toolbartitle.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-__c.DipToCurrent((int) (15))),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_toolbartitle,_theme._getfontmainbold(ba),(int) (16),_theme._secendcolor(ba),__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"select-category")));
_back.Initialize(ba,"Back");
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.getMATERIALICONS()),(int) (0),__c.Colors.White,__c.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(__c.Chr((int) (0xe5c4))),(float) (0.45));
_progress.Initialize(ba,"");
_toolbar.AddView((android.view.View)(_progress.getObject()),_toolbar.getHeight(),__c.DipToCurrent((int) (5)),(int) (_toolbar.getHeight()-__c.DipToCurrent((int) (10))),(int) (_toolbar.getHeight()-__c.DipToCurrent((int) (10))));
_progress.setCircleWidth((int) (3));
_progress.setShadowColor(__c.Colors.Transparent);
_progress.setCircleColor(_theme._secendcolor(ba));
_progress.setShadowPosition((int) (0));
_progress.setFadeInTime((long) (300));
_progress.setFadeOutTime((long) (300));
_vp.Initialize(ba,"VP");
// The pager fills the screen below the toolbar; both scroll views take its height as their inner
// height.
_panelactivity.AddView((android.view.View)(_vp.getObject()),(int) (0),_toolbar.getHeight(),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_toolbar.getHeight()));
_scrollview1.Initialize(ba,_vp.getHeight());
_scrollview2.Initialize(ba,_vp.getHeight());
_panelcategory.Initialize(ba,"");
// page 0: category picker, page 1: post form
_cont = new de.amberhome.viewpager.AHPageContainer();
_cont.Initialize(ba);
_cont.AddPage((android.view.View)(_panelcategory.getObject()),"");
_cont.AddPage((android.view.View)(_scrollview2.getObject()),"");
_vp.setPageContainer(_cont);
// Swiping is off, so pages change only through GotoPage calls; the form, page 1, is shown first.
_vp.setPagingEnabled(__c.False);
_vp.GotoPage((int) (1),__c.False);
_selectcategory.Initialize();
_selectcategory.Add((Object)(_theme._getstring(ba,"category")));
// Horizontal breadcrumb laid out right to left. Its events use the RVSelectCategorys prefix and
// are matched by the _rvselectcategorys_ handlers.
_rvselectcategorys.Initializer(ba,"RVSelectCategorys").ListView().Horizontal().ForceRTL(__c.True).Build();
_panelcategory.AddView((android.view.View)(_rvselectcategorys.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (40)));
_rvselectcategorys.setColor(_theme._backgroundcolor(ba));
_adapter = new com.aghajari.rv.Amir_RVBasicAdapter();
_adapter.Initialize(ba,"RVSelectCategorys");
_rvselectcategorys.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
// The list area sits below the 40dip breadcrumb bar and fills the rest of the pager height.
_panelcategory.AddView((android.view.View)(_scrollview1.getObject()),(int) (0),_rvselectcategorys.getHeight(),__c.PerXToCurrent((float) (100),ba),(int) (_vp.getHeight()-_rvselectcategorys.getHeight()));
_mysubs._disablescrollbar(ba,_scrollview1);
_mysubs._disablescrollbar(ba,_scrollview2);
// Lists the top-level categories, parent 0, as the first stacked list.
_addlistcategorys((int) (0));
_panelimage = new anywheresoftware.b4a.objects.PanelWrapper();
_panelimage.Initialize(ba,"");
// Form fields are stacked by hand, each 15 to 25dip below the bottom of the one above; for
// example, the title sits at 15 + 220 + 15 = 250dip.
_scrollview2.getPanel().AddView((android.view.View)(_panelimage.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (15)),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (220)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelimage.getObject()))),_theme._placeholderitemlistcolor(ba),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (0)),__c.Colors.Gray,(float) (0));
_image.Initialize(ba,"btnImage");
_panelimage.AddView((android.view.View)(_image.getObject()),(int) (0),(int) (0),_panelimage.getWidth(),_panelimage.getHeight());
// The post's current icon is loaded straight from the map value; only a newly picked image
// replaces it in this preview.
_glide.Load(_map.Get((Object)("icon"))).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent((int) (15)),(int) (0)))).Into((android.widget.ImageView)(_image.getObject()));
_edittexttitle.Initialize(ba,"");
_scrollview2.getPanel().AddView((android.view.View)(_edittexttitle.getObject()),__c.DipToCurrent((int) (20)),(int) (_panelimage.getTop()+_panelimage.getHeight()+__c.DipToCurrent((int) (15))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (50)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edittexttitle.getObject()))),_theme._backgroundedittextcolor(ba),__c.DipToCurrent((int) (7)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionedittext(ba,_edittexttitle,_theme._getfontmain(ba),(int) (1),(int) (14),_theme._backgroundtextcolor(ba),__c.Colors.Gray,__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL,true,new int[]{__c.DipToCurrent((int) (10)),(int) (0),__c.DipToCurrent((int) (10)),(int) (0)});
_edittexttitle.setHint(_theme._getstring(ba,"title"));
_edittexttitle.setText(BA.ObjectToCharSequence(_map.Get((Object)("title"))));
_lblcategory.Initialize(ba,"LblCategory");
_scrollview2.getPanel().AddView((android.view.View)(_lblcategory.getObject()),__c.DipToCurrent((int) (20)),(int) (_edittexttitle.getTop()+_edittexttitle.getHeight()+__c.DipToCurrent((int) (20))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (50)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblcategory.getObject()))),_theme._backgroundedittextcolor(ba),__c.DipToCurrent((int) (7)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionlabel(ba,_lblcategory,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_lblcategory.setPadding(new int[]{__c.DipToCurrent((int) (10)),(int) (0),__c.DipToCurrent((int) (10)),(int) (0)});
// The label text comes from a direct query on the category table by id.
_idcategory = (int)(BA.ObjectToNumber(_map.Get((Object)("category_id"))));
_lblcategory.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"category")+" : "+_db._getsingleresult(ba,"SELECT title FROM category WHERE id="+BA.NumberToString(_idcategory))));
_edittexttext.Initialize(ba,"");
_scrollview2.getPanel().AddView((android.view.View)(_edittexttext.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblcategory.getTop()+_lblcategory.getHeight()+__c.DipToCurrent((int) (20))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.PerYToCurrent((float) (40),ba));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edittexttext.getObject()))),_theme._backgroundedittextcolor(ba),__c.DipToCurrent((int) (7)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionedittext(ba,_edittexttext,_theme._getfontmain(ba),(int) (1),(int) (14),_theme._backgroundtextcolor(ba),__c.Colors.Gray,__c.Gravity.RIGHT+__c.Gravity.TOP,false,new int[]{__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10))});
_edittexttext.setHint(_theme._getstring(ba,"text"));
_edittexttext.setText(BA.ObjectToCharSequence(_map.Get((Object)("des"))));
_edittexttag.Initialize(ba,"");
_scrollview2.getPanel().AddView((android.view.View)(_edittexttag.getObject()),__c.DipToCurrent((int) (20)),(int) (_edittexttext.getTop()+_edittexttext.getHeight()+__c.DipToCurrent((int) (20))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (50)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edittexttag.getObject()))),_theme._backgroundedittextcolor(ba),__c.DipToCurrent((int) (7)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionedittext(ba,_edittexttag,_theme._getfontmain(ba),(int) (1),(int) (14),_theme._backgroundtextcolor(ba),__c.Colors.Gray,__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL,true,new int[]{__c.DipToCurrent((int) (10)),(int) (0),__c.DipToCurrent((int) (10)),(int) (0)});
_edittexttag.setHint(_theme._getstring(ba,"tag"));
_edittexttag.setText(BA.ObjectToCharSequence(_map.Get((Object)("tags"))));
_btnlocation.Initialize(ba,"btnLocation");
// The location and file buttons are 140dip wide and right-aligned with the text box. Each matching
// info label fills the width to the button's left, minus 20dip.
_scrollview2.getPanel().AddView((android.view.View)(_btnlocation.getObject()),(int) (_edittexttext.getWidth()+_edittexttext.getLeft()-__c.DipToCurrent((int) (140))),(int) (_edittexttag.getTop()+_edittexttag.getHeight()+__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (140)),__c.DipToCurrent((int) (50)));
_mysubs._setoptionbutton(ba,_btnlocation,_theme._getfontmain(ba),(int) (15),__c.Colors.White,__c.Gravity.CENTER,true,new int[]{0,0,0,0});
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnlocation.getObject()))),(int) (-16731393),__c.DipToCurrent((int) (8)),__c.DipToCurrent((int) (2)),(int) (-16731393),__c.DipToCurrent((int) (3)));
_btnlocation.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"select_location")));
_lbllocation.Initialize(ba,"");
_scrollview2.getPanel().AddView((android.view.View)(_lbllocation.getObject()),_edittexttext.getLeft(),_btnlocation.getTop(),(int) (_btnlocation.getLeft()-_edittexttext.getLeft()-__c.DipToCurrent((int) (20))),_btnlocation.getHeight());
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbllocation.getObject()))),_theme._backgroundedittextcolor(ba),__c.DipToCurrent((int) (7)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionlabel(ba,_lbllocation,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER_VERTICAL);
_lbllocation.setPadding(new int[]{__c.DipToCurrent((int) (10)),(int) (0),__c.DipToCurrent((int) (10)),(int) (0)});
// Shows the map's raw lat and lng values until _resume finds a non-zero longitude in the shared
// location.
_lbllocation.setText(BA.ObjectToCharSequence(BA.ObjectToString(_map.Get((Object)("lat")))+" , "+BA.ObjectToString(_map.Get((Object)("lng")))));
_btnfile.Initialize(ba,"btnFile");
_scrollview2.getPanel().AddView((android.view.View)(_btnfile.getObject()),(int) (_edittexttext.getWidth()+_edittexttext.getLeft()-__c.DipToCurrent((int) (140))),(int) (_lbllocation.getTop()+_lbllocation.getHeight()+__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (140)),__c.DipToCurrent((int) (50)));
_mysubs._setoptionbutton(ba,_btnfile,_theme._getfontmain(ba),(int) (15),__c.Colors.White,__c.Gravity.CENTER,true,new int[]{0,0,0,0});
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnfile.getObject()))),(int) (-16731393),__c.DipToCurrent((int) (8)),__c.DipToCurrent((int) (2)),(int) (-16731393),__c.DipToCurrent((int) (3)));
_btnfile.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"add-file")));
_lblfile.Initialize(ba,"");
_scrollview2.getPanel().AddView((android.view.View)(_lblfile.getObject()),_edittexttext.getLeft(),_btnfile.getTop(),(int) (_btnfile.getLeft()-_edittexttext.getLeft()-__c.DipToCurrent((int) (20))),_btnfile.getHeight());
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblfile.getObject()))),_theme._backgroundedittextcolor(ba),__c.DipToCurrent((int) (7)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionlabel(ba,_lblfile,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER_VERTICAL);
_lblfile.setPadding(new int[]{__c.DipToCurrent((int) (10)),(int) (0),__c.DipToCurrent((int) (10)),(int) (0)});
_btnsend.Initialize(ba,"btnSend");
_scrollview2.getPanel().AddView((android.view.View)(_btnsend.getObject()),__c.DipToCurrent((int) (20)),(int) (_btnfile.getTop()+_btnfile.getHeight()+__c.DipToCurrent((int) (25))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (50)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnsend.getObject()))),_theme._secendcolor(ba),__c.DipToCurrent((int) (8)),__c.DipToCurrent((int) (2)),_theme._secendcolor(ba),__c.DipToCurrent((int) (3)));
_mysubs._setoptionlabel(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnsend.getObject()))),_theme._getfontmainbold(ba),(int) (15),__c.Colors.White,__c.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btnsend.getObject()))),_theme._getstring(ba,"send-post"),(float) (0.55));
// The form's inner panel ends 20dip below the send button, which sets how far the form scrolls.
_scrollview2.getPanel().setHeight((int) (_btnsend.getTop()+_btnsend.getHeight()+__c.DipToCurrent((int) (20))));
_c1.Initialize("ChooserImage");
_c2.Initialize("ChooserFile");
_panelcrop.Initialize(ba,"PanelCrop");
// The crop panel covers the whole page above the pager and stays hidden until an image is picked.
_panelactivity.AddView((android.view.View)(_panelcrop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelcrop.getObject()))),__c.Colors.DarkGray,(int) (0),__c.DipToCurrent((int) (1)),__c.Colors.DarkGray,__c.DipToCurrent((int) (5)));
_panelcrop.setVisible(__c.False);
_crop.Initialize(ba,"Crop");
_panelcrop.AddView((android.view.View)(_crop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_croprec.Initialize(ba,"CropRec");
// configure the crop view's image and overlay
((de.torviro.CropIwaImageViewConfigwrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.CropIwaImageViewConfigwrapper(), _crop.configureImage())).setImageInitialPosition(_crop.getCENTER_INSIDE()).setImageScaleEnabled(__c.True).setScale((float) (2));
_ar = new de.torviro.AspectRatioWrapper();
// A 2:2 ratio with dynamic crop turned off keeps the crop frame square. Image scaling is on,
// starting at scale 2 in the center-inside position.
_ar.Initialize(ba,(int) (2),(int) (2));
((de.torviro.CropIwaOverlayConfigwrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.CropIwaOverlayConfigwrapper(), _crop.configureOverlay())).setAspectRatio(_ar.getObject()).setDynamicCrop(__c.False).setBorderColor(__c.Colors.White).setGridColor(__c.Colors.White).setShouldDrawGrid(__c.True).setCropShape("Rect").apply();
_savecrop = new anywheresoftware.b4a.objects.ButtonWrapper();
_savecrop.Initialize(ba,"SaveCrop");
_panelcrop.AddView((android.view.View)(_savecrop.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (70))),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (85))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_mysubs._setoptionbutton(ba,_savecrop,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.getMATERIALICONS()),(int) (16),__c.Colors.White,__c.Gravity.CENTER,true,new int[]{0,0,0,0});
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_savecrop.getObject()))),BA.ObjectToString(__c.Chr((int) (0xe5ca))),(float) (0.6));
_retrofit.Initialize3(ba);
return "";
}
/**
 * Rows hold their category id in the tag as an int, parsed here through its text form. A category
 * with no children becomes the selection, and the page returns to the form with the keyboard
 * hidden. A category with children gets its own list stacked by _addlistcategorys.
 */
public String  _itemcategory_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_panel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba)));
// a category without children is selected, otherwise its children are listed
if (_db._getcategories(ba,(int)(Double.parseDouble(BA.ObjectToString(_panel.getTag())))).getRowCount()==0) { 
_idcategory = (int)(Double.parseDouble(BA.ObjectToString(_panel.getTag())));
_lblcategory.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"category")+" : "+_db._getsingleresult(ba,"SELECT title FROM category WHERE id="+BA.NumberToString(_idcategory))));
_vp.GotoPage((int) (1),__c.False);
_ime.HideKeyboard(ba);
 }else {
_addlistcategorys((int)(Double.parseDouble(BA.ObjectToString(_panel.getTag()))));
 };
return "";
}
public String  _itemtag_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(__c.Sender(ba)));
return "";
}
/**
 * Opens the picker at whichever level was showing last, since stacked lists stay in place after a
 * selection.
 */
public String  _lblcategory_click() throws Exception{
_vp.GotoPage((int) (0),__c.False);
return "";
}
/**
 * Returns a bare FrameLayout, built from the context that Reflection supplies and wrapped as a
 * panel; the breadcrumb items use it.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _newpanel() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.widget.FrameLayout",new Object[]{(Object)(_r.GetContext(ba))});
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_jo.getObject()));
return null;
}
/**
 * Reads FFmpegKit media information JSON. For each entry in "streams" that has a "duration" key
 * the value is kept, so the last such stream wins; with none, 50 is used. The text is parsed as a
 * double and truncated ("12.48" gives 12 seconds), then the encode starts.
 */
public String  _parsejson(String _string) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.objects.collections.List _streams = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
String _s = "";
int _i = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_string);
_map2 = new anywheresoftware.b4a.objects.collections.Map();
// This local map shadows the _map2 field, so the map held in the field is not touched.
_map2 = _parser.NextObject();
_streams = new anywheresoftware.b4a.objects.collections.List();
_streams = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map2.Get((Object)("streams"))));
_map = new anywheresoftware.b4a.objects.collections.Map();
_s = BA.NumberToString(50);
// the duration of the last stream that has one is used, else 50 seconds
{
final int step12 = 1;
final int limit12 = (int) (_streams.getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_streams.Get(_i)));
if (_map.ContainsKey((Object)("duration"))) _s = BA.ObjectToString(_map.Get((Object)("duration")));
 }
};
_videodurationinseconds = (int)(Double.parseDouble(_s));
_continueexecution();
return "";
}
/**
 * Back handling in priority order: close the crop panel; on the picker with nested levels, remove
 * the top list and its breadcrumb together; on the root picker, return to the form; otherwise
 * close as _back_click does.
 */
public String  _pressback() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
if (_panelcrop.getVisible()) { 
_panelcrop.SetVisibleAnimated((int) (200),__c.False);
 }else if(_vp.getCurrentPage()==0 && _scrollview1.getPanel().getNumberOfViews()>1) { 
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The panel's last child is the list stacked most recently, since each level adds its scroll view
// after the ones below it.
_v.setObject((android.view.View)(_scrollview1.getPanel().GetView((int) (_scrollview1.getPanel().getNumberOfViews()-1)).getObject()));
_v.RemoveView();
// Removing the last breadcrumb alongside the view keeps the two counts equal; the root list and
// its "category" title are never removed here.
_selectcategory.RemoveAt((int) (_selectcategory.getSize()-1));
_rvselectcategorys.getAdapter2().NotifyDataSetChanged();
 }else if(_vp.getCurrentPage()==0) { 
_vp.GotoPage((int) (1),__c.False);
 }else {
_back_click();
 };
return "";
}
/**
 * Updates the location label from the shared location when its longitude is non-zero.
 */
public String  _resume() throws Exception{
if (_starter._l.getLongitude()!=0) { 
_lbllocation.setText(BA.ObjectToCharSequence(BA.NumberToString(_starter._l.getLatitude())+" , "+BA.NumberToString(_starter._l.getLongitude())));
 };
return "";
}
/**
 * Dismisses the upload dialog and shows a toast with the localized "no-internet" text, whatever
 * the error code.
 */
public String  _retrofit_onerror(String _error,int _errorcode) throws Exception{
_progressdialog.Dismiss();
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
/**
 * Dismisses the upload dialog and reacts to the body text. "no support image" and "no support
 * file", compared in lower case, show matching dialogs. Text starting with "{" is parsed into
 * _map2 and shows the done dialog, whose button closes the page. Any other text is only logged.
 */
public String  _retrofit_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _str = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
_progressdialog.Dismiss();
_str = _response.getString();
__c.LogImpl("039911428",_str,0);
if (_str.toLowerCase().equals("no support image")) { 
_builder.Initialize(ba,"");
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"no-support-image")));
_builder.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_builder.CanceledOnTouchOutside(__c.False);
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_builder.Show();
 }else if(_str.toLowerCase().equals("no support file")) { 
_builder.Initialize(ba,"");
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"no-support-file")));
_builder.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_builder.CanceledOnTouchOutside(__c.False);
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_builder.Show();
 }else if(_str.startsWith("{")) { 
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_str);
_map2 = _jsonparser.NextObject();
_builder.Initialize(ba,"DialogDone");
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"done-upload-post")));
_builder.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_builder.CanceledOnTouchOutside(__c.False);
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"close")));
_builder.Show();
 };
return "";
}
/**
 * One breadcrumb item per entry in _selectcategory.
 */
public int  _rvselectcategorys_getitemcount() throws Exception{
if (true) return _selectcategory.getSize();
return 0;
}
/**
 * A 5dip gap on each side of every breadcrumb item.
 */
public String  _rvselectcategorys_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _obj,int _position) throws Exception{
_outrect.setLeft(__c.DipToCurrent((int) (5)));
_outrect.setRight(__c.DipToCurrent((int) (5)));
return "";
}
/**
 * Builds the breadcrumb text from the title, two spaces, and a glyph in the FontAwesome face. It
 * is set on the label that _rvselectcategorys_oncreateviewholder placed as the item's first child.
 */
public String  _rvselectcategorys_onbindviewholder(com.aghajari.rv.ViewHolderData _vh,int _position) throws Exception{
String _title = "";
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _itemlbl = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
_title = BA.ObjectToString(_selectcategory.Get(_position));
_panel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_vh.getItemView()));
_itemlbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Typeface(_theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(_title+"  ")).Pop().Typeface(__c.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(__c.Chr((int) (0xf104)))).PopAll();
_itemlbl.setText(BA.ObjectToCharSequence(_csb.getObject()));
return "";
}
/**
 * Each item is a bare FrameLayout holding one padded, rounded label. The label sits 3dip from the
 * top and is 6dip shorter than the recycler, so it is centred vertically.
 */
public com.aghajari.rv.ViewHolderData  _rvselectcategorys_oncreateviewholder(int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4j.object.JavaObject _lp = null;
com.aghajari.rv.ViewHolderData _vh = null;
anywheresoftware.b4a.objects.LabelWrapper _itemlbl = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan = _newpanel();
// wrap content width, match parent height
_lp = new anywheresoftware.b4j.object.JavaObject();
_lp.InitializeNewInstance("android.widget.FrameLayout.LayoutParams",new Object[]{(Object)(-2),(Object)(-1)});
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _pan.getObject())).RunMethod("setLayoutParams",new Object[]{_lp.getObject()});
_vh = new com.aghajari.rv.ViewHolderData();
_vh.Initialize2((android.view.View)(_pan.getObject()));
_itemlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_itemlbl.Initialize(ba,"");
_addview(_pan,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_itemlbl.getObject()))),(int) (0),__c.DipToCurrent((int) (3)),(int) (-2),(int) (_rvselectcategorys.getHeight()-__c.DipToCurrent((int) (6))));
_mysubs._setoptionlabel(ba,_itemlbl,_theme._getfontmain(ba),(int) (15),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER);
_itemlbl.setPadding(new int[]{__c.DipToCurrent((int) (8)),(int) (0),__c.DipToCurrent((int) (8)),(int) (0)});
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_itemlbl.getObject()))),_theme._backgroundtoolscolor(ba),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_theme._backgroundtoolscolor(ba),(float) (0));
if (true) return _vh;
return null;
}
/**
 * Asks the crop view to write the selected region as a 512 × 512 image at quality 100 to
 * imagecrop.jpg in the external files folder; _crop_oncroppedregionsaved runs once it is saved.
 */
public String  _savecrop_click() throws Exception{
de.torviro.CropIwaSaveConfigwrapper _csc = null;
_csc = new de.torviro.CropIwaSaveConfigwrapper();
_csc.Initialize(ba,"file:"+__c.File.Combine(_rp.GetSafeDirDefaultExternal("files"),_namecroped)).setQuality((int) (100)).setSize((int) (512),(int) (512));
_crop.crop(_csc.build());
return "";
}
/**
 * Opens the page drawer-style through manageactivitys, then calls _opened, which is empty here.
 */
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Opens the page through manageactivitys without the drawer style, then calls the empty _opened.
 */
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
/**
 * Keeps the toolbar title matched to the pager: "select-category" for page 0 and "send-post" for
 * page 1.
 */
public String  _vp_pagechanged(int _position) throws Exception{
if (_position==0) { 
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"select-category")));
 }else if(_position==1) { 
_toolbartitle.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"send-post")));
 };
return "";
}

/**
 * Fast dispatch for events raised by name. The sender is stored first, so Sender works inside the
 * handler. Only the two Retrofit events are matched here; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "RETROFIT_ONERROR"))
	return _retrofit_onerror((String) args[0], ((Number) args[1]).intValue());
if (BA.fastSubCompare(sub, "RETROFIT_ONNEXT"))
	return _retrofit_onnext((aghajari.retrofit.Amir_ResponseBody) args[0]);
return BA.SubDelegator.SubNotFound;
}
public String  _alimoimagecompress_resultfilesucceed(String _dir,String _filename) throws Exception{
return "";
}
public String  _closed() throws Exception{
return "";
}
public String  _opened() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
}
