/*
 * Builds chat message records, classifies them into integer view types and sizes their bubbles on
 * screen. A message envelope (_msgs) holds a sender profile and one content object, such as text,
 * image, video, voice, location, log or file, and the static factory methods fill these records
 * in. _getmessageviewtype turns the content's runtime class into a view code, then offsets it for
 * messages from others. The sizing helpers turn the _max_width percentage into pixels and measure
 * label text. _process_globals must run before anything else, because until then every type code,
 * the width percentage, the colors and the radius are all 0.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class chatutils {
private static chatutils mostCurrent = new chatutils();
/**
 * View-type codes stay 0 until _process_globals assigns them. Own-message content types get odd
 * values from 1 to 11, which leaves the next even value free for the same content sent by others.
 * Log is -3 and unknown is -1.
 */
public static int _type_log = 0;
public static int _type_text = 0;
public static int _type_image = 0;
public static int _type_video = 0;
public static int _type_voice = 0;
public static int _type_location = 0;
public static int _type_file = 0;
public static int _type_unknown = 0;
/**
 * Percentage of the screen width, 65 once set, passed to PerXToCurrent to get the widest bubble in
 * pixels.
 */
public static int _max_width = 0;
public static int _uitextsize = 0;
public static int _uitextcolor = 0;
public static int _uimytextcolor = 0;
public static int _uisecoundrytextcolor = 0;
public static int _uithemecolor = 0;
public static int _uifriendmsgbackgroundcolor = 0;
public static int _uifriendmsglocationbackgroundcolor = 0;
public static int _uimymsgbackgroundcolor = 0;
public static int _uimymsglocationbackgroundcolor = 0;
/**
 * Corner radius in pixels, converted from 20dip by _process_globals.
 */
public static int _uiradius = 0;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public mysubs _mysubs = null;
public manageactivitys _manageactivitys = null;
public theme _theme = null;
public api _api = null;
public socketchat _socketchat = null;
public starter _starter = null;
public datafilter _datafilter = null;
public db _db = null;
public firebasemessaging _firebasemessaging = null;
public mediavoice _mediavoice = null;
public select_file _select_file = null;
public tracker _tracker = null;
public updatepost _updatepost = null;
public uploadpost _uploadpost = null;
public user _user = null;
    
    public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 
    /**
     * Envelope for one chat entry. Content holds one of the content records, and its runtime class
     * alone decides the view type.
     */
    public static class _msgs{
public boolean IsInitialized;
public int ID;
public Object Content;
public long Time;
public boolean Seen;
public boolean IsMyMessage;
/**
 * Null for the date-separator entries made by _createtimemessage.
 */
public _profileuser MsgSender;
public String tag;

/**
 * Content starts as a bare Object, which _getcontentviewtype maps to _type_unknown until a real
 * content record is assigned.
 */
public void Initialize() {
IsInitialized = true;
ID = 0;
Content = new Object();
Time = 0L;
Seen = false;
IsMyMessage = false;
MsgSender = new _profileuser();
tag = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _profileuser{
public boolean IsInitialized;
public int ID;
public String Name;
public String Image;
public String Status;

public void Initialize() {
IsInitialized = true;
ID = 0;
Name = "";
Image = "";
Status = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _msgtext{
public boolean IsInitialized;
public String Text;

public void Initialize() {
IsInitialized = true;
Text = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _msgvoice{
public boolean IsInitialized;
public String Voice;
public float Duration;
public long Size;

public void Initialize() {
IsInitialized = true;
Voice = "";
Duration = 0f;
Size = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _msgvideo{
public boolean IsInitialized;
public String Link;

public void Initialize() {
IsInitialized = true;
Link = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _msglocation{
public boolean IsInitialized;
public String Image;
public int Width;
public int Height;
public double lat;
public double lng;
public boolean live;

public void Initialize() {
IsInitialized = true;
Image = "";
Width = 0;
Height = 0;
lat = 0;
lng = 0;
live = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _msglog{
public boolean IsInitialized;
public String Text;

public void Initialize() {
IsInitialized = true;
Text = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _msgimage{
public boolean IsInitialized;
public String Image;
public int Width;
public int Height;

public void Initialize() {
IsInitialized = true;
Image = "";
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _msgfile{
public boolean IsInitialized;
public String Url;
public String namefile;
public String typeFile;
public long Size;

public void Initialize() {
IsInitialized = true;
Url = "";
namefile = "";
typeFile = "";
Size = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * _getcontentviewtype has no case for this record, so a panel used as Content classifies as
 * _type_unknown.
 */
public static class _msgpanel{
public boolean IsInitialized;
public float width;
public float height;
public String matrialIcon;
public String text;

public void Initialize() {
IsInitialized = true;
width = 0f;
height = 0f;
matrialIcon = "";
text = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The output depends on whatever time format DateTime currently has set, since that format is
 * global.
 */
public static String  _calculatetime(BA _ba,long _tt) throws Exception{
return anywheresoftware.b4a.keywords.Common.DateTime.Time(_tt);
}
/**
 * Fills a new envelope and leaves tag as the empty string. The sender profile is stored by
 * reference.
 */
public static _msgs  _createmessage(BA _ba,String _id,Object _content,long _tt,boolean _isseen,boolean _ismymsg,_profileuser _msgsender) throws Exception{
chatutils._msgs _t = null;
_t = new chatutils._msgs();
_t.Initialize();
// The id string is parsed as a double, then truncated, so "42.9" becomes 42. A non-numeric string
// throws NumberFormatException, and values outside the int range saturate at Integer.MIN_VALUE or
// Integer.MAX_VALUE.
_t.ID = (int)(Double.parseDouble(_id));
_t.Content = _content;
_t.Time = _tt;
_t.Seen = _isseen;
_t.IsMyMessage = _ismymsg;
_t.MsgSender = _msgsender;
return _t;
}
/**
 * The size comes before the type here, while the record stores them as Size and typeFile.
 */
public static _msgfile  _createmsgfile(BA _ba,String _link,String _name,long _size,String _tpy) throws Exception{
chatutils._msgfile _t = null;
_t = new chatutils._msgfile();
_t.Initialize();
_t.Url = _link;
_t.namefile = _name;
_t.Size = _size;
_t.typeFile = _tpy;
return _t;
}
public static _msgimage  _createmsgimage(BA _ba,String _link,int _width,int _height) throws Exception{
chatutils._msgimage _t = null;
_t = new chatutils._msgimage();
_t.Initialize();
_t.Image = _link;
_t.Width = _width;
_t.Height = _height;
return _t;
}
public static _msglocation  _createmsglocation(BA _ba,String _link,int _width,int _height,double _lat,double _lng,boolean _live) throws Exception{
chatutils._msglocation _t = null;
_t = new chatutils._msglocation();
_t.Initialize();
_t.Image = _link;
_t.Width = _width;
_t.Height = _height;
_t.lat = _lat;
_t.lng = _lng;
_t.live = _live;
return _t;
}
public static _msglog  _createmsglog(BA _ba,String _text) throws Exception{
chatutils._msglog _m = null;
_m = new chatutils._msglog();
_m.Initialize();
_m.Text = _text;
return _m;
}
public static _msgpanel  _createmsgpnl(BA _ba,float _width,float _height,String _matrailicon,String _text) throws Exception{
chatutils._msgpanel _m = null;
_m = new chatutils._msgpanel();
_m.Initialize();
_m.width = _width;
_m.height = _height;
_m.matrialIcon = _matrailicon;
_m.text = _text;
return _m;
}
public static _msgtext  _createmsgtext(BA _ba,String _text) throws Exception{
chatutils._msgtext _m = null;
_m = new chatutils._msgtext();
_m.Initialize();
_m.Text = _text;
return _m;
}
public static _msgvoice  _createmsgvoice(BA _ba,String _link,float _ep,long _size) throws Exception{
chatutils._msgvoice _t = null;
_t = new chatutils._msgvoice();
_t.Initialize();
_t.Voice = _link;
_t.Duration = _ep;
_t.Size = _size;
return _t;
}
public static _profileuser  _createprofile(BA _ba,int _id,String _name,String _image,String _status) throws Exception{
chatutils._profileuser _p = null;
_p = new chatutils._profileuser();
_p.Initialize();
_p.ID = _id;
_p.Name = _name;
_p.Image = _image;
_p.Status = _status;
return _p;
}
/**
 * Both seen and mine are set to true. The content is a log, so _getmessageviewtype returns -3 and
 * never adds the offset.
 */
public static _msgs  _createtimemessage(BA _ba,long _tt) throws Exception{
_msglog _timelog = null;
_profileuser _nullp = null;
// Sets the global DateTime date format and does not restore it, so later DateTime.Date calls also
// format as "MMMM dd".
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MMMM dd");
_timelog = _createmsglog(_ba,anywheresoftware.b4a.keywords.Common.DateTime.Date(_tt));
_nullp = (_profileuser) (anywheresoftware.b4a.keywords.Common.Null);
// date separator entry: the timestamp doubles as the message id and it has no sender
return _createmessage(_ba,BA.NumberToString(_tt),(Object)(_timelog),_tt,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_nullp);
}
/**
 * Checks the runtime class in a fixed order. A null content fails every instanceof check and falls
 * through to _type_unknown.
 */
public static int  _getcontentviewtype(BA _ba,Object _content) throws Exception{
if (_content instanceof chatutils._msglog) {
return _type_log;};
if (_content instanceof chatutils._msgtext) {
return _type_text;};
if (_content instanceof chatutils._msgimage) {
return _type_image;};
if (_content instanceof chatutils._msgvideo) {
return _type_video;};
if (_content instanceof chatutils._msgvoice) {
return _type_voice;};
if (_content instanceof chatutils._msglocation) {
return _type_location;};
if (_content instanceof chatutils._msgfile) {
return _type_file;};
return _type_unknown;
}
/**
 * For example, on a 1080px-wide screen the width is 1080 * 65 / 100 = 702, and an 800x600 image
 * gives 702 * 600 / 800 = 526.5, truncated to 526. A Width of 0 makes the division produce
 * Infinity or NaN before the int cast.
 */
public static int[]  _getimagesize(BA _ba,_msgimage _img) throws Exception{
// full bubble width, height scaled to keep the aspect ratio
return new int[]{(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(_max_width,_ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(_max_width,_ba)*_img.Height/(double)_img.Width)};
}
/**
 * Same calculation as _getimagesize, but takes raw dimensions instead of a _msgimage.
 */
public static int[]  _getimagesize2(BA _ba,int _width,int _height) throws Exception{
return new int[]{(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(_max_width,_ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(_max_width,_ba)*_height/(double)_width)};
}
/**
 * Resizes the label in place and also returns the result as {width, height}. Width is the widest
 * text line plus 2dip, capped at _max_width percent of the screen. Height is the larger of the
 * measured text height and 18dip.
 */
public static int[]  _getmessagessize(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
int _maxw = 0;
String[] _lines = null;
int _i = 0;
float _currentw = 0f;
int _width = 0;
// 1x1 bitmap canvas used only for text measurement
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.InitializeMutable((int) (1),(int) (1));
_c.Initialize2((android.graphics.Bitmap)(_bw.getObject()));
_maxw = (int) (0);
// Each line is measured on its own so the widest one sets the bubble width. Empty text gives a
// single empty line, so the width is only the 2dip margin.
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_label.getText());
{
final int step15 = 1;
final int limit15 = (int) (_lines.length-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_currentw = (float) (_c.MeasureStringWidth(_lines[_i],_label.getTypeface(),_label.getTextSize()));
if (_currentw>_maxw) { 
_maxw = (int) (_currentw);};
 }
};
_width = (int) (_maxw+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// For example, a 300px line at density 2 becomes 304. On a 400px-wide screen the cap is 260, so
// 260 is used.
if (_width>anywheresoftware.b4a.keywords.Common.PerXToCurrent(_max_width,_ba)) { 
_width = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(_max_width,_ba));};
_label.setWidth(_width);
// Height is measured only after setWidth, so _textheight sees the final width.
_label.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_textheight(_ba,_label),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)))));
return new int[]{_width,_label.getHeight()};
}
/**
 * For example, text from the user gives 1 and the same text from someone else gives 2. A log gives
 * -3 either way, and unknown content stays -1 because negative codes are never offset.
 */
public static int  _getmessageviewtype(BA _ba,_msgs _msg) throws Exception{
int _res = 0;
_res = _getcontentviewtype(_ba,_msg.Content);
// messages from others use the view type right after the own-message type
if (_res>=0 && anywheresoftware.b4a.keywords.Common.Not(_msg.IsMyMessage)) { 
_res = (int) (_res+1);};
return _res;
}
/**
 * Must run before any other method here. Every shared constant is set only in this method.
 */
public static String  _process_globals() throws Exception{
_type_log = (int) (-3);
_type_text = (int) (1);
_type_image = (int) (3);
_type_video = (int) (5);
_type_voice = (int) (7);
_type_location = (int) (9);
_type_file = (int) (11);
_type_unknown = (int) (-1);
_max_width = (int) (65);
_uitextsize = (int) (16);
_uitextcolor = (int) (0xff2d3442);
_uimytextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_uisecoundrytextcolor = (int) (0xff9092a5);
_uithemecolor = (int) (0xffd8af60);
_uifriendmsgbackgroundcolor = (int) (0xffdddddd);
_uifriendmsglocationbackgroundcolor = (int) (0xff90c8b3);
_uimymsgbackgroundcolor = (int) (0xffd8af60);
_uimymsglocationbackgroundcolor = (int) (0xffd88760);
_uiradius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
return "";
}
/**
 * setClipToOutline exists only from API 21, so older devices skip the call and the panel's
 * children are not clipped to its outline.
 */
public static String  _setcliptooutline(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _p.getObject()));
_jo.RunMethod("setClipToOutline",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
 };
return "";
}
/**
 * setCornerRadii is called through reflection with eight floats as x/y pairs. When _su is true the
 * top-right corner gets 4dip; otherwise the bottom-left corner does, and every other corner uses
 * _uiradius.
 */
public static String  _setcornerradii(BA _ba,anywheresoftware.b4a.objects.drawable.ColorDrawable _cd,boolean _su) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cd.getObject()));
// radii pairs: top-left, top-right, bottom-right, bottom-left; one corner stays small
if (_su) { 
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{(float) (_uiradius),(float) (_uiradius),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(float) (_uiradius),(float) (_uiradius),(float) (_uiradius),(float) (_uiradius)})});
 }else {
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{(float) (_uiradius),(float) (_uiradius),(float) (_uiradius),(float) (_uiradius),(float) (_uiradius),(float) (_uiradius),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))})});
 };
return "";
}
public static int  _textheight(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
com.aghajari.rv.Amir_RVUtils _r = null;
_r = new com.aghajari.rv.Amir_RVUtils();
return _r.GetTextHeight((android.widget.TextView)(_lb.getObject()),anywheresoftware.b4a.BA.ObjectToCharSequence(_lb.getText()));
}
/**
 * Measures the whole text as one string. Unlike _getmessagessize, it does not split on line breaks
 * and does not cap the width.
 */
public static float  _textwidth(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.InitializeMutable((int) (1),(int) (1));
_c.Initialize2((android.graphics.Bitmap)(_bw.getObject()));
return (float) (_c.MeasureStringWidth(_lb.getText(),_lb.getTypeface(),_lb.getTextSize()));
}
/**
 * A solid drawable in the friend-bubble color with corner radius 0.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _thumbdrawable(BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_uifriendmsgbackgroundcolor,(int) (0));
return _cd;
}
}
