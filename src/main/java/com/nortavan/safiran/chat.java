/*
 * Runs one chat page with a single contact. It builds the header, the message list and the input
 * footer inside a host panel, loads message history page by page over HTTP, and adds live messages
 * that socketchat passes in through callSub. Outgoing text, files, cropped or camera photos,
 * locations and recorded voice clips all go to socketchat subs such as SendMessage,
 * SendMessageFile or SendMessageVoice, together with the contact's ID. Many flows run as resumable
 * subs that pause on Sleep or WaitFor and continue in their resume state machines, so a single
 * flow such as taking a photo spans several callbacks that share fields like _nameimage.
 * _initialize must run first: it creates the runtime object, loads the layouts whose views later
 * subs use, and registers this page as socketchat's target chat until _closed clears it.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Implements SubDelegator so that other modules can reach the subs listed in callSub by their
 * names.
 */
public class chat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Cached per class: the table mapping sub names to methods is built by the first instance and
     * reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA object only the first time, then runs _class_globals to give
     * every field its starting value. In shell mode the sub is invoked through reflection;
     * otherwise it is raised as the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.chat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.chat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Keyword object used for the runtime's common members, such as True, Colors, DateTime and Sleep.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
/**
 * In this class only the size of _listmsg is used, to number the file names of camera photos and
 * voice clips.
 */
public anywheresoftware.b4a.objects.collections.List _listmsg = null;
public anywheresoftware.b4a.objects.PanelWrapper _nomsg = null;
/**
 * The contact of this chat, built in _initialize from the profile map. Its ID is the target of
 * every send and of the history request.
 */
public com.nortavan.safiran.chatutils._profileuser _userprofile = null;
/**
 * _adapter._data is the backing list of rows shown by _rv. Every insert or removal made here is
 * followed by the matching Notify call on _rv's adapter.
 */
public com.nortavan.safiran.chatadapter _adapter = null;
public com.aghajari.rv.Amir_RecyclerView _rv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
public anywheresoftware.b4a.objects.PanelWrapper _footer = null;
public anywheresoftware.b4a.objects.PanelWrapper _sendholder = null;
public anywheresoftware.b4a.objects.LabelWrapper _sendholdertext = null;
/**
 * Chosen on touch-down in _send_touch and kept until the next touch-down, so the touch-up acts on
 * the same kind of message.
 */
public int _typemessage = 0;
/**
 * True from the start of a recording until the clip is sent, deleted or dropped as too short.
 * While it is true, the next touch-down chooses type 3.
 */
public boolean _streamerisinit = false;
public anywheresoftware.b4a.audio.AudioStreamer _streamer = null;
/**
 * Raw PCM chunks from Streamer_RecordBuffer, kept in arrival order. _play_click replays them, and
 * _send_touch writes them after the WAV header when the clip is sent.
 */
public anywheresoftware.b4a.objects.collections.List _buffers = null;
/**
 * _timer1 updates the elapsed-time label while recording and _timer2 does so during preview
 * playback; both tick every 1000 ms.
 */
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * Start times in ms of the current recording and of the preview; _settime shows the current time
 * minus these.
 */
public long _recordingstart = 0L;
public long _playingstart = 0L;
public anywheresoftware.b4a.objects.LabelWrapper _attach = null;
public anywheresoftware.b4a.objects.LabelWrapper _camera = null;
public anywheresoftware.b4a.objects.LabelWrapper _deletevoice = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _time = null;
public com.nortavan.safiran.b4xgifview _b4xgifview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _playicon = null;
public aghajari.retrofit.Retrofit _retrofitmsg = null;
/**
 * The raw profile map passed to _initialize. _addmessage2 also stores last_message in it, and
 * _initheader reads color_avatar from it.
 */
public anywheresoftware.b4a.objects.collections.Map _mapprofile = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * The next history page to request. It starts at 1, and _loadmessages advances it after each
 * request.
 */
public int _pagemessages = 0;
public aghajari.retrofit.Retrofit _retrofit = null;
/**
 * Ticks every 500 ms to move the seek bar of the voice message that mediavoice is playing.
 */
public anywheresoftware.b4a.objects.Timer _timer = null;
/**
 * Row panel of the voice message currently loaded into mediavoice; it stays uninitialized until
 * the first playback.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mediaview = null;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _output = null;
/**
 * File name of the clip being recorded. It is set before _record and reused when the WAV file is
 * written.
 */
public String _namevoice = "";
/**
 * Samples per second, used both for recording and for the WAV header.
 */
public int _samplerate = 0;
/**
 * Listener created in _startactivityforresult; the activity result arrives as ion_Event.
 */
public Object _ion = null;
public String _namefile = "";
public String _namefile2 = "";
/**
 * Name, in the shared folder, of the image to send. The compressor writes its output to this name,
 * and _alimoimagecompress_resultfilesucceed sends it.
 */
public String _nameimage = "";
/**
 * File the crop view saves into, which then serves as the compressor's input.
 */
public String _namecroped = "";
public com.example.alimo_imagecompress.Alimo_ImageCompress _alimoimagecompress = null;
public de.torviro.CropIwaViewWrapper _crop = null;
public de.torviro.CropIwaResultReceiverWrapper _croprec = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcrop = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_userdata = null;
public anywheresoftware.b4a.phone.Phone.ContentChooser _c1 = null;
public anywheresoftware.b4a.phone.Phone.ContentChooser _c2 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
public rotateloadingwrapper.rotateLoadingWrapper _rotateloading = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlattach = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgetloclive = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllock = null;
/**
 * Set when the user accepts live location sharing. _resume reads and resets it to pick the marker
 * of the next location message.
 */
public boolean _livelocation = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnloverheader = null;
/**
 * Native row panels currently selected, in the order they were tapped.
 */
public anywheresoftware.b4a.objects.collections.List _lstselected = null;
/**
 * While true, row clicks toggle selection; while false, they do nothing.
 */
public boolean _selectmode = false;
/**
 * Background colour given to selected rows.
 */
public int _colorselected = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle_userdata = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsvuserdata = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader_userdata = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_userdata = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblblockuser = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _tb_notifuser = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname_userdata = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlusername = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
public de.amberhome.materialdialogs.MaterialDialogWrapper _progressdialog = null;
public com.nortavan.safiran.download _download = null;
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
 * Turns one server message map into adapter rows: one row per attachment, or a single text row
 * when there are no attachments. With _first true each row is inserted at index 0, which is how
 * history pages are added; otherwise it is appended and the list scrolls to it. Keys read are
 * sender_id, id, message, created_at, has_seen and attachments.
 */
public String  _addmessage(anywheresoftware.b4a.objects.collections.Map _m,boolean _first) throws Exception{
com.nortavan.safiran.chatutils._profileuser _profile = null;
int _senderid = 0;
anywheresoftware.b4a.objects.collections.List _files = null;
boolean _ismine = false;
boolean _seen = false;
com.nortavan.safiran.chatutils._msgs[] _mesg = null;
String _time = "";
long _timemillis = 0L;
String _yy = "";
String _mm = "";
String _dd = "";
String _hh = "";
String _mn = "";
int _n = 0;
int _width = 0;
int _height = 0;
anywheresoftware.b4a.objects.collections.Map _innerm = null;
String _locs = "";
String[] _l = null;
com.nortavan.safiran.chatutils._msgs _msg = null;
// Rows from the contact carry the contact's profile, while own rows get null.
// _lbldeletemessage_click relies on this to tell own messages apart.
_profile = _userprofile;
_senderid = (int) (BA.ObjectToNumber(_m.Get((Object)("sender_id"))));
// _files starts empty, so a map without attachments falls through to the single text row.
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
if (_m.ContainsKey((Object)("attachments"))) { 
_files = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_m.Get((Object)("attachments")))));};
if (_senderid==_user._userid(ba)) { 
_profile = null;
_ismine = __c.True;
 }else {
_ismine = __c.False;
 };
// A message counts as seen only if has_seen exists, is numeric and equals 1; a missing or
// non-numeric value counts as unseen.
_seen = _m.ContainsKey((Object)("has_seen")) && __c.IsNumber(BA.ObjectToString(_m.Get((Object)("has_seen")))) && (int) (BA.ObjectToNumber(_m.Get((Object)("has_seen"))))==1;
_time = BA.ObjectToString(_m.Get((Object)("created_at")));
// Fallback: when created_at does not start with "2", the row is stamped with the current time.
_timemillis = __c.DateTime.getNow();
// created_at is a "yyyy-MM-dd HH:mm..." string
if (_time.startsWith("2")) { 
// Fixed offsets: characters 0 to 3 are the year, 5 to 6 the month, 8 to 9 the day, 11 to 12 the
// hour and 14 to 15 the minute; seconds are dropped. A string shorter than 16 characters throws
// here.
_yy = _time.substring((int) (0),(int) (4));
_mm = _time.substring((int) (5),(int) (7));
_dd = _time.substring((int) (8),(int) (10));
_hh = _time.substring((int) (11),(int) (13));
_mn = _time.substring((int) (14),(int) (16));
// These formats are set on the shared DateTime object and remain in effect after this sub, so they
// apply to every later DateTime parse or format call.
__c.DateTime.setTimeFormat("HH:mm");
__c.DateTime.setDateFormat("yyyy/MM/dd");
_timemillis = __c.DateTime.DateTimeParse(_yy+"/"+_mm+"/"+_dd,_hh+":"+_mn);
 };
if (_m.ContainsKey((Object)("has_seen")) && __c.IsNumber(BA.ObjectToString(_m.Get((Object)("has_seen")))) && (int) (BA.ObjectToNumber(_m.Get((Object)("has_seen"))))==1) { 
_seen = __c.True;
 };
if (_files.getSize()>0) { 
// The fill loop gives every slot a blank _msgs, so a slot that none of the type checks below sets
// becomes a blank row rather than null.
_mesg = new com.nortavan.safiran.chatutils._msgs[(int) (_files.getSize())];
{
int d0 = _mesg.length;
for (int i0 = 0;i0 < d0;i0++) {
_mesg[i0] = new com.nortavan.safiran.chatutils._msgs();
}
}
;
{
final int step31 = 1;
final int limit31 = (int) (_files.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit31 ;_n = _n + step31 ) {
_innerm = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_files.Get(_n))));
// The type string is tested with contains, in the order image, location, audio; anything else
// becomes a file row. For example, a type of "image/png" takes the first branch.
if (BA.ObjectToString(_innerm.Get((Object)("type"))).contains("image")) { 
// Only width is tested for being numeric; height is read whenever width passes, so the two must
// come together. Without them the row assumes 512 × 512.
if (__c.IsNumber(BA.ObjectToString(_innerm.Get((Object)("width"))))) { 
_width = (int) (BA.ObjectToNumber(_innerm.Get((Object)("width"))));
_height = (int) (BA.ObjectToNumber(_innerm.Get((Object)("height"))));
 }else {
_width = (int) (512);
_height = (int) (512);
 };
_mesg[_n] = _chatutils._createmessage(ba,BA.ObjectToString(_m.Get((Object)("id"))),_chatutils._createmsgimage(ba,BA.ObjectToString(_innerm.Get((Object)("url"))),_width,_height),_timemillis,_seen,_ismine,_profile);
 }else 
{ if (BA.ObjectToString(_innerm.Get((Object)("type"))).contains("location")) { 
if (__c.IsNumber(BA.ObjectToString(_innerm.Get((Object)("width"))))) { 
_width = (int) (BA.ObjectToNumber(_innerm.Get((Object)("width"))));
_height = (int) (BA.ObjectToNumber(_innerm.Get((Object)("height"))));
 }else {
_width = (int) (512);
_height = (int) (512);
 };
if (BA.ObjectToString(_m.Get((Object)("message"))).startsWith("@^Location^@")) { 
_locs = BA.ObjectToString(_m.Get((Object)("message"))).replace("@^Location^@","");
_l = __c.Regex.Split("@",_locs);
_mesg[_n] = _chatutils._createmessage(ba,BA.ObjectToString(_m.Get((Object)("id"))),_chatutils._createmsglocation(ba,BA.ObjectToString(_innerm.Get((Object)("url"))),_width,_height,(double)(Double.parseDouble(_l[(int) (0)])),(double)(Double.parseDouble(_l[(int) (1)])),__c.False),_timemillis,_seen,_ismine,_profile);
 }else if(BA.ObjectToString(_m.Get((Object)("message"))).startsWith("@^Live_Location?^@")) { 
_locs = BA.ObjectToString(_m.Get((Object)("message"))).replace("@^Live_Location?^@","");
_l = __c.Regex.Split("@",_locs);
_mesg[_n] = _chatutils._createmessage(ba,BA.ObjectToString(_m.Get((Object)("id"))),_chatutils._createmsglocation(ba,BA.ObjectToString(_innerm.Get((Object)("url"))),_width,_height,(double)(Double.parseDouble(_l[(int) (0)])),(double)(Double.parseDouble(_l[(int) (1)])),__c.True),_timemillis,_seen,_ismine,_profile);
 };
 }else 
{ if (BA.ObjectToString(_innerm.Get((Object)("type"))).contains("audio")) { 
// Voice rows take the duration as a float and the size as a long, both from the attachment map.
_mesg[_n] = _chatutils._createmessage(ba,BA.ObjectToString(_m.Get((Object)("id"))),_chatutils._createmsgvoice(ba,BA.ObjectToString(_innerm.Get((Object)("url"))),(float)(BA.ObjectToNumber(_innerm.Get((Object)("duration")))),BA.ObjectToLongNumber(_innerm.Get((Object)("size")))),_timemillis,_seen,_ismine,_profile);
 }else {
// Generic file rows keep the url, name and size and the raw type string.
_mesg[_n] = _chatutils._createmessage(ba,BA.ObjectToString(_m.Get((Object)("id"))),_chatutils._createmsgfile(ba,BA.ObjectToString(_innerm.Get((Object)("url"))),BA.ObjectToString(_innerm.Get((Object)("name"))),BA.ObjectToLongNumber(_innerm.Get((Object)("size"))),BA.ObjectToString(_innerm.Get((Object)("type")))),_timemillis,_seen,_ismine,_profile);
 }}}
;
 }
};
 }else {
_mesg = new com.nortavan.safiran.chatutils._msgs[(int) (1)];
{
int d0 = _mesg.length;
for (int i0 = 0;i0 < d0;i0++) {
_mesg[i0] = new com.nortavan.safiran.chatutils._msgs();
}
}
;
// A text-only message becomes one row holding the message text.
_mesg[(int) (0)] = _chatutils._createmessage(ba,BA.ObjectToString(_m.Get((Object)("id"))),_chatutils._createmsgtext(ba,BA.ObjectToString(_m.Get((Object)("message")))),_timemillis,_seen,_ismine,_profile);
 };
{
final int groupLen61 = _mesg.length;
int index61 = 0;
for (; index61 < groupLen61;index61++){
_msg = _mesg[index61];
// With _first each row goes to index 0, so the rows of one call end up in reverse order:
// attachments A then B appear as B above A.
if (_first) { 
_adapter._data.InsertAt((int) (0),(Object)(_msg));
_rv.getAdapter2().NotifyDataItemRangeInserted((int) (0),(int) (1));
 }else {
_adapter._data.Add((Object)(_msg));
// Appended rows are announced at the last index and then scrolled into view.
_rv.getAdapter2().NotifyDataItemInserted(_adapter._data.getSize()-1);
_rv.ScrollToPosition(_adapter._data.getSize()-1);
 };
 }
};
return "";
}
/**
 * socketchat calls this through callSub ("ADDMESSAGE2") after storing the incoming message in its
 * static _map field. The sub records the message as the profile's last_message, asks socketchat to
 * mark it seen when the sender is not this user, and then appends it to the bottom of the list.
 */
public String  _addmessage2() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = socketchat._map;
_mapprofile.Put((Object)("last_message"),(Object)(_m.getObject()));
if ((int) (BA.ObjectToNumber(_m.Get((Object)("sender_id"))))!=_user._userid(ba)) { 
__c.CallSubNew2(ba,(Object)(_socketchat.getObject()),"SeenMessage",_m.Get((Object)("id")));
 };
_addmessage(_m,__c.False);
return "";
}
/**
 * Success handler of the compressor, shared by the gallery crop flow and the camera flow. It sends
 * _nameimage rather than the path and name it receives, so _nameimage must still name the
 * compressed output when this fires.
 */
public String  _alimoimagecompress_resultfilesucceed(String _path,String _filename) throws Exception{
__c.CallSubNew3(ba,(Object)(_socketchat.getObject()),"SendMessageImage",(Object)(_userprofile.ID),(Object)(_nameimage));
return "";
}
/**
 * Opens the attachment sheet. The keyboard is hidden, the lock panel covers the page to catch taps
 * outside the sheet, and _pnlattach slides up over 500 ms. Its new top is 100%y − height + 10dip,
 * which leaves 10dip of the sheet below the screen edge; _pnllock_click slides it back to 100%y.
 */
public String  _attach_click() throws Exception{
_ime.HideKeyboard(ba);
_pnllock.BringToFront();
_pnllock.setVisible(__c.True);
_pnlattach.BringToFront();
_pnlattach.SetLayoutAnimated((int) (500),_pnlattach.getLeft(),(int) (__c.PerYToCurrent((float) (100),ba)-_pnlattach.getHeight()+__c.DipToCurrent(10)),_pnlattach.getWidth(),_pnlattach.getHeight());
return "";
}
/**
 * Back first closes the attachment sheet while its lock panel is showing; only the next press
 * closes the page.
 */
public String  _back_click() throws Exception{
if (_pnllock.getVisible()) { 
_pnllock_click();
if (true) return "";};
_closevisible();
return "";
}
/**
 * Two-item dialog with event prefix "photo": item 0 opens the gallery and item 1 the camera, both
 * handled by _photo_itemselected. Its theme follows the app's light or dark mode.
 */
public String  _camera_click() throws Exception{
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"photo");
_builder.Items((CharSequence[])(new String[]{_theme._getstring(ba,"from-gallery"),_theme._getstring(ba,"take-photo")}));
_builder.ItemsCallback();
_builder.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_builder.CanceledOnTouchOutside(__c.True);
_builder.Cancelable(__c.True);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.Show();
return "";
}
/**
 * Row click handler, called by the adapter through callSub. Outside select mode it does nothing.
 * In select mode the message's tag string is the selection flag: empty means not selected, and
 * otherwise it holds the row position as text. A tap toggles the flag, the row colour and
 * membership in _lstselected; deselecting the last row leaves select mode and hides the overlay
 * header.
 */
public String  _chat_click(anywheresoftware.b4a.objects.PanelWrapper _parent,int _position) throws Exception{
com.nortavan.safiran.chatutils._msgs _msg = null;
_msg = (com.nortavan.safiran.chatutils._msgs)(_parent.getTag());
if (_selectmode) { 
// The overlay header is slid into view on every click in select mode; this is how it first appears
// after a long click.
_pnloverheader.SetLayoutAnimated((int) (250),(int) (0),(int) (0),_pnloverheader.getWidth(),_pnloverheader.getHeight());
if ((_msg.tag).equals("") == false) { 
_msg.tag = BA.ObjectToString("");
_parent.setColor(__c.Colors.Transparent);
// If the panel is not in the list, only the tag and the colour are reset before the sub returns.
if (_lstselected.IndexOf((Object)(_parent.getObject()))==-1) { 
if (true) return "";};
_lstselected.RemoveAt(_lstselected.IndexOf((Object)(_parent.getObject())));
if (_lstselected.getSize()<=0) { 
_selectmode = __c.False;
_pnloverheader.SetLayoutAnimated((int) (250),(int) (0),(int) (-__c.DipToCurrent((int) (80))),_pnloverheader.getWidth(),_pnloverheader.getHeight());
 };
 }else {
_msg.tag = BA.NumberToString(_position);
_parent.setColor(_colorselected);
_lstselected.Add((Object)(_parent.getObject()));
 };
 };
return "";
}
/**
 * A long click enters select mode; the resumable sub below handles the one-second timeout.
 */
public void  _chat_longclick(anywheresoftware.b4a.objects.PanelWrapper _parent,int _position) throws Exception{
ResumableSub_Chat_LongClick rsub = new ResumableSub_Chat_LongClick(this,_parent,_position);
rsub.resume(ba, null);
}
/**
 * State machine for Chat_LongClick. State 3 enters select mode and sleeps, state 9 resumes after
 * the sleep, and state 4 leaves select mode if no row was selected in the meantime. A long click
 * while already in select mode ends at once.
 */
public static class ResumableSub_Chat_LongClick extends BA.ResumableSub {
public ResumableSub_Chat_LongClick(com.nortavan.safiran.chat parent,anywheresoftware.b4a.objects.PanelWrapper _parent,int _position) {
this.parent = parent;
this._parent = _parent;
this._position = _position;
}
com.nortavan.safiran.chat parent;
anywheresoftware.b4a.objects.PanelWrapper _parent;
int _position;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 8;
if (parent._selectmode==parent.__c.False) { 
this.state = 3;
};
if (true) break;

case 3:
//C
this.state = 4;
parent._selectmode_(parent.__c.True);
// leave select mode again if nothing got selected within a second
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 9;
return;
case 9:
//C
this.state = 4;
;
 if (true) break;

case 4:
//if
this.state = 7;
if (parent._lstselected.getSize()<=0) { 
this.state = 6;
;}
if (true) break;

case 6:
//C
this.state = 7;
parent._selectmode_(parent.__c.False);
 if (true) break;

case 7:
//C
this.state = 8;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Returns true when the newest row's day differs from today, comparing the year and the day of
 * year. It returns false when the list is empty or the last row is from today. Example: a last row
 * from day 120 checked on day 121 of the same year gives true, and so does the same day number in
 * a different year.
 */
public boolean  _checktime() throws Exception{
com.nortavan.safiran.chatutils._msgs _lastmessage = null;
boolean _ischangeday = false;
if (_adapter._data.getSize()>0) { 
_lastmessage = (com.nortavan.safiran.chatutils._msgs)(_adapter._data.Get(_adapter._data.getSize()-1));
if (__c.DateTime.GetYear(__c.DateTime.getNow())==__c.DateTime.GetYear(_lastmessage.Time) && __c.DateTime.GetDayOfYear(__c.DateTime.getNow())==__c.DateTime.GetDayOfYear(_lastmessage.Time)) { 
return _ischangeday;
 };
_ischangeday = __c.True;
 };
return _ischangeday;
}
/**
 * Result of the file chooser c2. select_file._showinfo fills _lbname and _lbsize for the picked
 * file. Files up to 105,000,000 bytes are copied into starter's shared folder as "Sfile.<name>"
 * and sent; larger files only get the big-size dialog. _lbsize must parse as a number or this sub
 * throws.
 */
public String  _chooserfile_result(boolean _success,String _dir,String _filename) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
if (_success) { 
_select_file._showinfo(ba,_filename);
if ((long) (Double.parseDouble(_select_file._lbsize))<=105000000L) { 
_namefile = "Sfile."+_select_file._lbname;
__c.File.Copy(_dir,_filename,_starter._shared(),_namefile);
// Registers this page as socketchat._target before the file send starts; the image and voice sends
// in this class do not set it.
_socketchat._target = this;
__c.CallSubNew3(ba,(Object)(_socketchat.getObject()),"SendMessageFile",(Object)(_userprofile.ID),(Object)(_namefile));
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
 * Result of the image chooser c1. Images up to 5,000,000 bytes, as reported by the provider's
 * _size column, are copied into the shared folder as "image.<ext>" and opened in the crop panel;
 * the flow continues at SaveCrop_Click.
 */
public String  _chooserimage_result(boolean _success,String _dir,String _filename) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
if (_success) { 
if ((long) (Double.parseDouble(_getinfofilefromcontentresult(_filename,"size")))<=5000000L) { 
// _nameimage is assigned inside the log call, so this statement cannot be removed as mere logging.
// Example: a picked "photo.jpeg" gives "image.jpeg".
__c.LogImpl("022413317",_nameimage = "image."+_getinfofilefromcontentresult(_filename,"format"),0);
__c.LogImpl("022413318",_mysubs._get_pasvand_file(ba,_nameimage),0);
// The crop output always goes to the same file name, overwriting any earlier crop.
_namecroped = "imagecrop.jpg";
__c.File.Copy(_dir,_filename,_starter._provider._sharedfolder,_nameimage);
_crop.setImageUri("file:"+__c.File.Combine(_starter._provider._sharedfolder,_nameimage));
_panelcrop.SetVisibleAnimated((int) (200),__c.True);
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
 * Starting values for every field, run once from innerInitialize before _initialize goes on. The
 * view fields are only wrapper objects at this point; they get real views in _initialize, in the
 * init subs or from the loaded layouts.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "Chat";
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_listmsg = new anywheresoftware.b4a.objects.collections.List();
_nomsg = new anywheresoftware.b4a.objects.PanelWrapper();
_userprofile = new com.nortavan.safiran.chatutils._profileuser();
_adapter = new com.nortavan.safiran.chatadapter();
_rv = new com.aghajari.rv.Amir_RecyclerView();
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_footer = new anywheresoftware.b4a.objects.PanelWrapper();
_sendholder = new anywheresoftware.b4a.objects.PanelWrapper();
_sendholdertext = new anywheresoftware.b4a.objects.LabelWrapper();
_typemessage = (int) (0);
_streamerisinit = false;
_streamer = new anywheresoftware.b4a.audio.AudioStreamer();
_buffers = new anywheresoftware.b4a.objects.collections.List();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_recordingstart = 0L;
_playingstart = 0L;
_attach = new anywheresoftware.b4a.objects.LabelWrapper();
_camera = new anywheresoftware.b4a.objects.LabelWrapper();
_deletevoice = new anywheresoftware.b4a.objects.LabelWrapper();
_paneltime = new anywheresoftware.b4a.objects.PanelWrapper();
_time = new anywheresoftware.b4a.objects.LabelWrapper();
_b4xgifview1 = new com.nortavan.safiran.b4xgifview();
_playicon = new anywheresoftware.b4a.objects.LabelWrapper();
_retrofitmsg = new aghajari.retrofit.Retrofit();
_mapprofile = new anywheresoftware.b4a.objects.collections.Map();
_ime = new anywheresoftware.b4a.objects.IME();
// History paging is 1-based.
_pagemessages = (int) (1);
_retrofit = new aghajari.retrofit.Retrofit();
_timer = new anywheresoftware.b4a.objects.Timer();
_mediaview = new anywheresoftware.b4a.objects.PanelWrapper();
_output = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_namevoice = "";
_samplerate = (int) (11025);
_ion = new Object();
_namefile = "";
_namefile2 = "";
_nameimage = "";
_namecroped = "";
_alimoimagecompress = new com.example.alimo_imagecompress.Alimo_ImageCompress();
_crop = new de.torviro.CropIwaViewWrapper();
_croprec = new de.torviro.CropIwaResultReceiverWrapper();
_panelcrop = new anywheresoftware.b4a.objects.PanelWrapper();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sv_userdata = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_c1 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_c2 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_rotateloading = new rotateloadingwrapper.rotateLoadingWrapper();
_pnlattach = new anywheresoftware.b4a.objects.PanelWrapper();
_lblgetloclive = new anywheresoftware.b4a.objects.LabelWrapper();
_pnllock = new anywheresoftware.b4a.objects.PanelWrapper();
_livelocation = __c.False;
_pnloverheader = new anywheresoftware.b4a.objects.PanelWrapper();
_lstselected = new anywheresoftware.b4a.objects.collections.List();
_selectmode = false;
_colorselected = (int) (-1615433948);
_lbltitle_userdata = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlsvuserdata = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlheader_userdata = new anywheresoftware.b4a.objects.PanelWrapper();
_img_userdata = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblblockuser = new anywheresoftware.b4a.objects.LabelWrapper();
_tb_notifuser = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
_lblname_userdata = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlusername = new anywheresoftware.b4a.objects.PanelWrapper();
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_progressdialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
_download = new com.nortavan.safiran.download();
return "";
}
/**
 * Detaches the page. socketchat no longer targets it, voice playback stops and is released, and
 * any selection is dropped, with the overlay header moved back to −80dip without animation.
 */
public String  _closed() throws Exception{
_socketchat._targetchat = __c.Null;
_timer.setEnabled(__c.False);
_mediavoice._release(ba);
_selectmode = __c.False;
_pnloverheader.SetLayout(__c.DipToCurrent((int) (0)),(int) (-__c.DipToCurrent((int) (80))),_pnloverheader.getWidth(),_pnloverheader.getHeight());
_lstselected.Clear();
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
 * Second half of the WAV writing begun by _startwavefile, called after the PCM data has been
 * appended and its stream closed. It reopens the file as little-endian and overwrites the two size
 * fields. Example: 44 header bytes plus 22,050 data bytes make 22,094 bytes, so offset 4 gets
 * 22,086 and offset 40 gets 22,050.
 */
public String  _closewavefile(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize2(_dir,_filename,__c.False,__c.True);
// patch the RIFF chunk size and the data chunk size
_raf.WriteInt((int) (_raf.getSize()-8),(long) (4));
_raf.WriteInt((int) (_raf.getSize()-44),(long) (40));
_raf.Close();
return "";
}
/**
 * Formats a duration in ms as mm:ss, or as hh:mm:ss from one hour on. Example: 3,725,000 gives
 * hours 1, minutes 125,000 / 60,000 = 2 and seconds 5,000 / 1,000 = 5, so "01:02:05"; 65,000 gives
 * "01:05". Each part is padded to two digits.
 */
public String  _converttickstotimestring(long _ticks) throws Exception{
int _hours = 0;
int _minutes = 0;
int _seconds = 0;
_hours = (int) ((_ticks)/(double)__c.DateTime.TicksPerHour);
_minutes = (int) ((_ticks%__c.DateTime.TicksPerHour)/(double)__c.DateTime.TicksPerMinute);
_seconds = (int) ((_ticks%__c.DateTime.TicksPerMinute)/(double)__c.DateTime.TicksPerSecond);
if (_hours>0) { 
return __c.NumberFormat(_hours,(int) (2),(int) (0))+":"+__c.NumberFormat(_minutes,(int) (2),(int) (0))+":"+__c.NumberFormat(_seconds,(int) (2),(int) (0));
 }
return __c.NumberFormat(_minutes,(int) (2),(int) (0))+":"+__c.NumberFormat(_seconds,(int) (2),(int) (0));
}
/**
 * The crop view has saved the region into _namecroped. The compressor now reads that file and
 * writes _nameimage in the same folder, and its success event sends the image.
 */
public String  _crop_oncroppedregionsaved(String _filename) throws Exception{
_alimoimagecompress.StartCompressImage(_starter._provider._sharedfolder,_namecroped,_starter._provider._sharedfolder,_nameimage);
_panelcrop.SetVisibleAnimated((int) (200),__c.False);
return "";
}
/**
 * A crop failure is only logged and hides the crop panel; no message is sent.
 */
public String  _crop_onerror(String _reason) throws Exception{
__c.LogImpl("022609921","Crop_onError("+__c.SmartStringFormatter("",(Object)(_reason))+")",0);
_panelcrop.setVisible(__c.False);
return "";
}
/**
 * The result receiver's events are only logged; the saved crop is handled by
 * Crop_onCroppedRegionSaved.
 */
public String  _croprec_oncropfailed(String _reason) throws Exception{
__c.LogImpl("022478849","Croprec_onCropFailed("+__c.SmartStringFormatter("",(Object)(_reason))+")",0);
return "";
}
public String  _croprec_oncropsuccess(String _filename) throws Exception{
__c.LogImpl("022544385","Croprec_onCropSuccess("+__c.SmartStringFormatter("",(Object)(_filename))+")",0);
return "";
}
/**
 * Discards the recorded clip. Playback is stopped only when the play icon shows the playing glyph
 * that _play_click sets. The buffers are then emptied and the footer returns to text mode.
 */
public String  _deletevoice_click() throws Exception{
_streamerisinit = __c.False;
if (_playicon.getText().equals(BA.ObjectToString(__c.Chr((int) (0xe034))))) { 
_streamer.StopPlaying();
 };
_buffers.Clear();
_goedittext();
return "";
}
/**
 * A voice download requested in _playvoice_click has finished. The file is copied into the
 * provider's shared folder under its own name, where the next tap on that message finds it and
 * plays it.
 */
public String  _dlvoice_onsucess(String _path,String _dir,String _filename,long _size) throws Exception{
__c.File.Copy(_dir,_filename,_starter._provider._sharedfolder,_filename);
return "";
}
/**
 * Switches the footer between its empty and typing states on every text change.
 */
public void  _edt_textchanged(String _old,String _new) throws Exception{
ResumableSub_Edt_TextChanged rsub = new ResumableSub_Edt_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
/**
 * State machine for Edt_TextChanged. Empty text (state 3) slides the send label, sleeps 500 ms,
 * and in state 7 restores the send glyph, shows attach and camera and narrows the edit text to end
 * where attach starts. Non-empty text (state 5) switches to the other glyph at once, hides both
 * buttons and widens the edit text to the camera's right edge.
 */
public static class ResumableSub_Edt_TextChanged extends BA.ResumableSub {
public ResumableSub_Edt_TextChanged(com.nortavan.safiran.chat parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
com.nortavan.safiran.chat parent;
String _old;
String _new;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (_new.length()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
// Translates from (1,1) to (500,1) over 500 ms, so the label slides 500 px to the right while the
// sleep below waits for the same length of time.
parent._anim.InitializeTranslate(ba,"send",(float) (1),(float) (1),(float) (500),(float) (1));
parent._anim.setDuration((long) (500));
parent._anim.Start((android.view.View)(parent._sendholdertext.getObject()));
parent.__c.Sleep(ba,this,(int) (500));
this.state = 7;
return;
case 7:
//C
this.state = 6;
;
parent._sendholdertext.setText(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xe029))));
parent._camera.setVisible(parent.__c.True);
parent._attach.setVisible(parent.__c.True);
parent._edt.setWidth(parent._attach.getLeft());
 if (true) break;

case 5:
//C
this.state = 6;
parent._sendholdertext.setText(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xe163))));
parent._camera.setVisible(parent.__c.False);
parent._attach.setVisible(parent.__c.False);
parent._edt.setWidth(parent._camera.getLeft()+parent._camera.getWidth());
 if (true) break;

case 6:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Attachment click from the adapter. The download helper is pointed at the file URL; when
 * _direct_download returns true, the file is opened from starter's shared folder under the
 * helper's _filename.
 */
public String  _fileattach_click(com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
com.nortavan.safiran.chatutils._msgfile _file = null;
_file = (com.nortavan.safiran.chatutils._msgfile)(_msg.Content);
_download._initialize(ba,_file.Url);
if (_download._direct_download()) { 
_mysubs._open_file(ba,_starter._shared(),_download._filename);
 };
return "";
}
public void  _fromgalleryimg() throws Exception{
ResumableSub_fromGalleryImg rsub = new ResumableSub_fromGalleryImg(this);
rsub.resume(ba, null);
}
/**
 * Waits for main's checkAndRequest_Permissions to raise complete with the result of asking for
 * read storage access. If granted, the image chooser opens and its result arrives in
 * ChooserImage_Result; if refused, the permission-not-allowed message is shown.
 */
public static class ResumableSub_fromGalleryImg extends BA.ResumableSub {
public ResumableSub_fromGalleryImg(com.nortavan.safiran.chat parent) {
this.parent = parent;
}
com.nortavan.safiran.chat parent;
boolean _result = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew2(ba,(Object)(parent._main.getObject()),"checkAndRequest_Permissions",(Object)("android.permission.READ_EXTERNAL_STORAGE")));
this.state = 7;
return;
case 7:
//C
this.state = 1;
_result = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent._c1.Show(ba,"image/*","Select an image");
 if (true) break;

case 5:
//C
this.state = 6;
parent._showmessage("permission-not-allowed");
 if (true) break;

case 6:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Reads metadata of a content URI through the content resolver, with no projection, selection or
 * sort order. info chooses what is returned: "format" gives the text after the last dot of the
 * display name, "name" the whole display name, "size" the _size column as a string, and anything
 * else null. Example: "photo.jpeg" gives "jpeg"; a name without a dot gives the whole name,
 * because lastIndexOf returns −1.
 */
public String  _getinfofilefromcontentresult(String _uri,String _info) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _urii = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String _result_info = "";
_urii = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
_urii.Parse(_uri);
_cursor = _cr.Query(_urii,(String[])(__c.Null),BA.ObjectToString(__c.Null),(String[])(__c.Null),BA.ObjectToString(__c.Null));
try {
// Only the first row is read. An empty result throws, and the finally block still closes the
// cursor.
_cursor.setPosition((int) (0));
// the third column holds the display name of the picked file
_result_info = _cursor.GetString(_cursor.GetColumnName((int) (2)));
// info is matched case-insensitively.
switch (BA.switchObjectToInt(_info.toLowerCase(),"format","name","size")) {
case 0: {
return _result_info.substring((int) (_result_info.lastIndexOf(".")+1),_result_info.length());
 }
case 1: {
return _result_info;
 }
case 2: {
return _cursor.GetString("_size");
 }
default: {
return BA.ObjectToString(__c.Null);
 }
}
} finally {
_cursor.Close();
}
}
public void  _getloclive_click() throws Exception{
ResumableSub_getLocLive_Click rsub = new ResumableSub_getLocLive_Click(this);
rsub.resume(ba, null);
}
/**
 * Non-cancelable consent dialog for live location. Accepting opens the map picker and sets
 * _livelocation, so _resume sends the picked point with the live marker; declining clears the
 * flag. Either way, the choice applies only to the next location sent.
 */
public static class ResumableSub_getLocLive_Click extends BA.ResumableSub {
public ResumableSub_getLocLive_Click(com.nortavan.safiran.chat parent) {
this.parent = parent;
}
com.nortavan.safiran.chat parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _bu = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_bu = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_bu.Initialize(ba,"bu");
_bu.Content(BA.ObjectToCharSequence(parent._theme._getstring(ba,"Attention_live_location")));
_bu.Typeface(parent._theme._getfontmain(ba).getObject(),parent._theme._getfontmain(ba).getObject());
_bu.CanceledOnTouchOutside(parent.__c.False);
_bu.Cancelable(parent.__c.False);
if (true) break;

case 1:
//if
this.state = 8;
if (parent._theme._modetheme(ba)==1) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 8;
_bu.Theme(_bu.THEME_LIGHT);
 if (true) break;

case 5:
//C
this.state = 8;
_bu.Theme(_bu.THEME_DARK);
 if (true) break;

case 8:
//C
this.state = 9;
;
_bu.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"access"))).NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"not_access"))).PositiveColor((int) (-2679780));
_bu.Show();
parent.__c.WaitFor("bu_buttonpressed", ba, this, null);
this.state = 15;
return;
case 15:
//C
this.state = 9;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 9:
//if
this.state = 14;
if (_action.equals(_bu.ACTION_POSITIVE)) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
//C
this.state = 14;
parent._pnlgps_click();
parent._livelocation = parent.__c.True;
 if (true) break;

case 13:
//C
this.state = 14;
parent._livelocation = parent.__c.False;
 if (true) break;

case 14:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * A failed history request is only logged. The spinner keeps running, and _pagemessages has
 * already been advanced.
 */
public String  _getuserchat_onerror(String _error,int _code) throws Exception{
__c.LogImpl("024182785",_error+" _ "+BA.NumberToString(_code),0);
return "";
}
/**
 * History page response. Each item of the JSON root's data list is added with _first true, so each
 * one goes to the top and the last item of the page ends up first. Items from the contact with
 * has_seen 0 are reported to socketchat as seen. The spinner stops only after every item has been
 * added.
 */
public String  _getuserchat_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
int _n = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_root = _parser.NextObject();
_data = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_root.Get((Object)("data")))));
{
final int limit9 = (int) (_data.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit9 ;_n = _n + 1 ) {
_item = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_data.Get(_n))));
_addmessage(_item,__c.True);
// Here has_seen must be numeric; unlike in _addmessage, it is not checked first.
if ((int) (BA.ObjectToNumber(_item.Get((Object)("has_seen"))))==0 && (int) (BA.ObjectToNumber(_item.Get((Object)("sender_id"))))!=_user._userid(ba)) { 
__c.CallSubNew2(ba,(Object)(_socketchat.getObject()),"SeenMessage",_item.Get((Object)("id")));
 };
 }
};
_rotateloading.stop();
return "";
}
public void  _goedittext() throws Exception{
ResumableSub_goEditText rsub = new ResumableSub_goEditText(this);
rsub.resume(ba, null);
}
/**
 * Returns the footer from voice mode to text mode: the edit text and buttons become visible and
 * the record panel is hidden. The play and delete icons are set visible but sit inside _paneltime,
 * so they stay hidden along with it. After the 500 ms slide, the send glyph is restored.
 */
public static class ResumableSub_goEditText extends BA.ResumableSub {
public ResumableSub_goEditText(com.nortavan.safiran.chat parent) {
this.parent = parent;
}
com.nortavan.safiran.chat parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = -1;
parent._edt.setVisible(parent.__c.True);
parent._attach.setVisible(parent.__c.True);
parent._camera.setVisible(parent.__c.True);
parent._paneltime.setVisible(parent.__c.False);
parent._b4xgifview1._mbase.setVisible(parent.__c.False);
parent._playicon.setVisible(parent.__c.True);
parent._deletevoice.setVisible(parent.__c.True);
parent._anim.InitializeTranslate(ba,"send",(float) (1),(float) (1),(float) (500),(float) (1));
parent._anim.setDuration((long) (500));
parent._anim.Start((android.view.View)(parent._sendholdertext.getObject()));
parent.__c.Sleep(ba,this,(int) (500));
this.state = 1;
return;
case 1:
//C
this.state = -1;
parent._sendholdertext.setText(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xe029))));
 if (true) break;
}
}
}
}
/**
 * Slides the user details panel in from the left over 300 ms; _lblback_userdata_click moves it
 * back out.
 */
public String  _header_click() throws Exception{
_pnlsvuserdata.BringToFront();
_pnlsvuserdata.SetLayoutAnimated((int) (300),(int) (0),(int) (0),_pnlsvuserdata.getWidth(),_pnlsvuserdata.getHeight());
return "";
}
/**
 * Re-lays out the page when the usable height changes, such as when the keyboard opens. The footer
 * is pinned to the new bottom, and the list fills the space between header and footer. Example: a
 * new height of 1,000 px with a 147 px header and a 147 px footer puts the footer top at 853 and
 * gives the list 706 px. Without a footer (blocked or invalid contact), the list takes all the
 * space below the header.
 */
public String  _heightchanged(int _newheight,int _oldheight) throws Exception{
if (_footer.IsInitialized()) { 
_footer.setTop(_newheight-_footer.getHeight());
_rv.setHeight(_newheight-_header.getHeight()-_footer.getHeight());
 }else {
_rv.setHeight(_newheight-_header.getHeight());
 };
return "";
}
/**
 * Builds the 56dip input footer at the bottom of the page. Positions are derived from views
 * created earlier, so the creation order matters. A rounded box (_pnlw) holds the edit text,
 * attach and camera; the round send button sits to its right, with _sendholdertext on top showing
 * the icon. _paneltime covers the box while recording and holds the gif, the play icon, the
 * elapsed time and the delete icon.
 */
public String  _initfooter() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlw = null;
_footer.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_footer.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (56))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (56)));
_footer.setColor(__c.Colors.Transparent);
_footer.setElevation((float) (0));
_pnlw = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlw.Initialize(ba,"");
// The box is the footer width minus 78dip wide; the remaining space holds the 47dip send button,
// placed 18dip further right.
_footer.AddView((android.view.View)(_pnlw.getObject()),__c.DipToCurrent((int) (12)),__c.DipToCurrent((int) (5)),_footer.getWidth()-__c.DipToCurrent((int) (78)),__c.DipToCurrent((int) (47)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlw.getObject()))),_theme._chatedittextcolor(ba),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_theme._chatedittextcolor(ba),__c.DipToCurrent((int) (1)));
// _sendholder carries the "Send" event name handled by _send_touch; the label drawn over it has no
// event name.
_sendholder.Initialize(ba,"Send");
_footer.AddView((android.view.View)(_sendholder.getObject()),_pnlw.getWidth()+__c.DipToCurrent((int) (18)),_pnlw.getTop(),__c.DipToCurrent((int) (47)),__c.DipToCurrent((int) (47)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sendholder.getObject()))),_chatutils._uithemecolor,__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),_chatutils._uithemecolor,__c.DipToCurrent((int) (0)));
_sendholdertext.Initialize(ba,"");
_footer.AddView((android.view.View)(_sendholdertext.getObject()),_sendholder.getLeft(),_sendholder.getTop(),_sendholder.getWidth(),_sendholder.getHeight());
_mysubs._setoptionlabel(ba,_sendholdertext,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(__c.Typeface.getMATERIALICONS()))),(int) (20),__c.Colors.White,__c.Gravity.CENTER);
_sendholdertext.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe029))));
_mysubs._setlabeltextsize(ba,_sendholdertext,BA.ObjectToString(__c.Chr((int) (0xe029))),(float) (0.5));
_attach.Initialize(ba,"attach");
// Attach and camera are squares with side h − 10dip, where h is the box height. Attach starts 2 ×
// side + 4dip from the box's right edge, and camera follows right after it. With h = 47dip the
// side is 37dip, and attach starts 78dip from the right.
_pnlw.AddView((android.view.View)(_attach.getObject()),_pnlw.getWidth()-(int) (2*(_pnlw.getHeight()-__c.DipToCurrent((int) (10))))-__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (5)),_pnlw.getHeight()-__c.DipToCurrent((int) (10)),_pnlw.getHeight()-__c.DipToCurrent((int) (10)));
_mysubs._setoptionlabel(ba,_attach,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(__c.Typeface.getMATERIALICONS()))),(int) (_sendholdertext.getTextSize()),_mysubs._maketransparent(ba,_theme._chatedittexttextcolor(ba),180),__c.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_attach,BA.ObjectToString(__c.Chr((int) (0xe226))),(float) (0.55));
_camera.Initialize(ba,"Camera");
_pnlw.AddView((android.view.View)(_camera.getObject()),_attach.getLeft()+_attach.getWidth(),_attach.getTop(),_attach.getWidth(),_attach.getHeight());
_mysubs._setoptionlabel(ba,_camera,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(__c.Typeface.getMATERIALICONS()))),(int) (_attach.getTextSize()),_mysubs._maketransparent(ba,_theme._chatedittexttextcolor(ba),180),__c.Gravity.CENTER);
_camera.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe412))));
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_camera.getObject()))),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,0,0,0),_mysubs._getcolordrawable(ba,_mysubs._maketransparent(ba,__c.Colors.Gray,50),__c.DipToCurrent((int) (100)),0,0),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,0,0,0),(float) (0));
_edt.Initialize(ba,"Edt");
// The edit text spans from the box's left edge to where attach starts.
_pnlw.AddView((android.view.View)(_edt.getObject()),(int) (0),(int) (0),_attach.getLeft(),_pnlw.getHeight());
_edt.setHint(_theme._getstring(ba,"text-message"));
_mysubs._setoptionedittext(ba,_edt,_theme._getfontmain(ba),(int) (1),(int) (16),_theme._chatedittexttextcolor(ba),_mysubs._maketransparent(ba,_theme._chatedittexttextcolor(ba),180),__c.Gravity.CENTER_VERTICAL,__c.False,new int[]{__c.DipToCurrent((int) (10)),(int) (0),__c.DipToCurrent((int) (10)),(int) (0)});
_edt.setColor(__c.Colors.Transparent);
_edt.setForceDoneButton(__c.False);
_paneltime.Initialize(ba,"");
_pnlw.AddView((android.view.View)(_paneltime.getObject()),(int) (0),(int) (0),_pnlw.getWidth(),_pnlw.getHeight());
_paneltime.setVisible(__c.False);
// The record_gif layout supplies _b4xgifview1, whose position the following lines read.
_paneltime.LoadLayout("record_gif",ba);
_b4xgifview1._mbase.setColor(__c.Colors.Transparent);
_b4xgifview1._setgif(__c.File.getDirAssets(),"Red_circle.gif");
_playicon.Initialize(ba,"Play");
_paneltime.AddView((android.view.View)(_playicon.getObject()),_b4xgifview1._mbase.getLeft(),_b4xgifview1._mbase.getTop(),_b4xgifview1._mbase.getWidth(),_b4xgifview1._mbase.getHeight());
_mysubs._setoptionlabel(ba,_playicon,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(__c.Typeface.getMATERIALICONS()))),(int) (_attach.getTextSize()),_theme._chatedittexttextcolor(ba),__c.Gravity.CENTER);
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_playicon.getObject()))),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,0,0,0),_mysubs._getcolordrawable(ba,_mysubs._maketransparent(ba,__c.Colors.Gray,50),__c.DipToCurrent((int) (100)),0,0),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,0,0,0),(float) (0));
_playicon.setVisible(__c.False);
_time.Initialize(ba,"");
_paneltime.AddView((android.view.View)(_time.getObject()),_b4xgifview1._mbase.getWidth()+__c.DipToCurrent((int) (5)),_edt.getTop(),_edt.getWidth()-__c.DipToCurrent((int) (40)),_edt.getHeight());
_mysubs._setoptionlabel(ba,_time,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(__c.Typeface.DEFAULT))),(int) (18),_theme._chatedittexttextcolor(ba),__c.Gravity.CENTER_VERTICAL+__c.Gravity.LEFT);
_time.setText(BA.ObjectToCharSequence("00:00"));
_deletevoice.Initialize(ba,"DeleteVoice");
// The delete icon mirrors the gif on the right side: its left is the panel width minus the gif's
// width and left margin.
_paneltime.AddView((android.view.View)(_deletevoice.getObject()),(int) (_paneltime.getWidth()-_b4xgifview1._mbase.getWidth()-_b4xgifview1._mbase.getLeft()),_b4xgifview1._mbase.getTop(),_b4xgifview1._mbase.getWidth(),_b4xgifview1._mbase.getHeight());
_mysubs._setoptionlabel(ba,_deletevoice,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(__c.Typeface.getMATERIALICONS()))),(int) (_playicon.getTextSize()),_theme._chatedittexttextcolor(ba),__c.Gravity.CENTER);
_deletevoice.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe92b))));
_mysubs._setstatelistdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_deletevoice.getObject()))),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,0,0,0),_mysubs._getcolordrawable(ba,_mysubs._maketransparent(ba,__c.Colors.Gray,50),__c.DipToCurrent((int) (100)),0,0),_mysubs._getcolordrawable(ba,__c.Colors.Transparent,0,0,0),(float) (0));
_deletevoice.setVisible(__c.False);
return "";
}
/**
 * Builds the 56dip header: a back button on the left, a 40dip avatar near the right edge, and name
 * and status labels between them. An http avatar URL is loaded as a circle by the image loader.
 * Without one, a color_avatar in the profile map gives a coloured circle with the name's first
 * letter, both in the header and in the user details panel. The overHeaderChat layout loaded last
 * supplies _pnloverheader, the select-mode toolbar.
 */
public String  _initheader() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _state = null;
_header.Initialize(ba,"header");
_panelactivity.AddView((android.view.View)(_header.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (56)));
_header.setColor(_theme._chattoolbarcolor(ba));
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_back.Initialize(ba,"Back");
_header.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (56)),_header.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(__c.Typeface.getMATERIALICONS()))),(int) (0),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(__c.Chr((int) (0xe5c4))),(float) (0.45));
_mysubs._seteffect(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_back.getObject()))),__c.True);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_header.AddView((android.view.View)(_img.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (55))),__c.DipToCurrent((int) (8)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
if (_userprofile.Image.startsWith("http")) { 
// The local file name is the last path segment of the URL.
_nameimage = _userprofile.Image.substring((int) (_userprofile.Image.lastIndexOf("/")+1));
if (__c.File.Exists(_starter._provider._sharedfolder,_nameimage)) { 
_img.setTag(__c.Null);
_glide.Load(_userprofile.Image).Apply(_glide.getRO().CircleCrop()).ThumbnailRequest(_glide.Load(_chatutils._thumbdrawable(ba).getObject()).Apply(_glide.getRO().CircleCrop())).Into(_img.getObject());
_img_userdata.setTag(__c.Null);
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img_userdata.getObject()))),(int) (0),__c.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
_glide.Load(_userprofile.Image).Apply(_glide.getRO().CircleCrop()).ThumbnailRequest(_glide.Load(_chatutils._thumbdrawable(ba).getObject()).Apply(_glide.getRO().CircleCrop())).Into(_img_userdata.getObject());
 }else {
_mysubs._loadimagewithglide(ba,_img,_userprofile.Image,__c.DipToCurrent((int) (100)));
 };
 }else if(_mapprofile.ContainsKey((Object)("color_avatar"))) { 
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject()))),(int) (BA.ObjectToNumber(_mapprofile.Get((Object)("color_avatar")))),__c.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_header.AddView((android.view.View)(_lbl.getObject()),_img.getLeft(),_img.getTop(),_img.getWidth(),_img.getHeight());
_mysubs._setoptionlabel(ba,_lbl,_theme._getfontmainbold(ba),(int) (15),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER);
// charAt(0) needs a non-empty name.
_lbl.setText(BA.ObjectToCharSequence(_userprofile.Name.charAt((int) (0))));
// The same label wrapper is initialized again for a second view in the user details panel; the
// header keeps the first view, which was already added.
_lbl.Initialize(ba,"");
_pnlusername.AddView((android.view.View)(_lbl.getObject()),_img_userdata.getLeft(),_img_userdata.getTop(),_img_userdata.getWidth(),_img_userdata.getHeight());
_mysubs._setoptionlabel(ba,_lbl,_theme._getfontmainbold(ba),(int) (27),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER);
_lbl.setText(BA.ObjectToCharSequence(_userprofile.Name.charAt((int) (0))));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img_userdata.getObject()))),(int) (BA.ObjectToNumber(_mapprofile.Get((Object)("color_avatar")))),__c.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
 };
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_state = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
// The name label runs from the back button to 15dip left of the avatar; the 20dip status label
// sits right under it.
_header.AddView((android.view.View)(_lbl.getObject()),_back.getWidth(),__c.DipToCurrent((int) (6)),_img.getLeft()-_back.getWidth()-__c.DipToCurrent((int) (15)),__c.DipToCurrent((int) (24))+__c.DipToCurrent((int) (20)));
_lbl.setTypeface((android.graphics.Typeface)(_theme._getfontmainbold(ba).getObject()));
_lbl.setTextSize((float) (18));
_lbl.setSingleLine(__c.True);
_lbl.setTextColor(_theme._backgroundtextcolor(ba));
_lbl.setText(BA.ObjectToCharSequence(_userprofile.Name));
_lbl.setGravity(__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_state.Initialize(ba,"status");
_header.AddView((android.view.View)(_state.getObject()),_lbl.getLeft(),(int) (_lbl.getTop()+_lbl.getHeight()),_lbl.getWidth(),__c.DipToCurrent((int) (20)));
_state.setTypeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_state.setTextSize((float) (14));
_state.setTextColor(_mysubs._maketransparent(ba,_theme._backgroundtextcolor(ba),(int) (180)));
_state.setText(BA.ObjectToCharSequence(_userprofile.Status));
_state.setGravity(__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_header.LoadLayout("overHeaderChat",ba);
_pnloverheader.setColor(_theme._chattoolbarcolor(ba));
return "";
}
/**
 * Entry point, which must be called before any other sub. It builds the page inside actpanel for
 * the contact described by profile (keys id, full_name, avatar, and optionally color_avatar),
 * registers the page with socketchat and requests the first history page. The panel stays hidden
 * until _showvisible or _showdrawer.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _actpanel,anywheresoftware.b4a.objects.collections.Map _profile) throws Exception{
int _r = 0;
anywheresoftware.b4a.objects.ButtonWrapper _savecrop = null;
anywheresoftware.b4a.objects.LabelWrapper _lblm = null;
// Runs _class_globals; everything below relies on the fresh field objects.
innerInitialize(_ba);
_ime.Initialize("");
_userprofile = _chatutils._createprofile(ba,(int) (BA.ObjectToNumber(_profile.Get((Object)("id")))),BA.ObjectToString(_profile.Get((Object)("full_name"))),BA.ObjectToString(_profile.Get((Object)("avatar"))),"");
_mapprofile = _profile;
_lstselected.Initialize();
_act = _actpanel;
// socketchat now directs messages for this contact's ID to this page until _closed clears the
// target.
_socketchat._targetchat = this;
_socketchat._targetchatid = _userprofile.ID;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// These layouts fill fields bound to layout views, such as _sv_userdata and the user-details
// views; the lines below and _initheader use them, so the layouts must be loaded first.
_panelactivity.LoadLayout("attach_chat2",ba);
_panelactivity.LoadLayout("sv_userDataLD",ba);
_sv_userdata.getPanel().LoadLayout("user_Data",ba);
_lblname_userdata.setText(BA.ObjectToCharSequence(_userprofile.Name));
// The block label and the notification switch start from the locally stored state; _resume
// refreshes them the same way.
if (_user._check_blockuser(ba,_userprofile.ID)) { 
_lblblockuser.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"unblock")));
 }else {
_lblblockuser.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"block")));
 };
if (_user._check_blocknotify(ba,_userprofile.ID)) { 
_tb_notifuser.setChecked(__c.False);
 }else {
_tb_notifuser.setChecked(__c.True);
 };
_mysubs._marqueetextview(ba,_lblgetloclive);
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The panel's tag points back to this page object.
_panelactivity.setTag((Object)(this));
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation((float) (__c.DipToCurrent((int) (5))));
_rotateloading.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_rotateloading.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (30))),(int) (__c.PerYToCurrent((float) (50),ba)-__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (60)));
_rotateloading.setCircleWidth((int) (3));
_rotateloading.setShadowColor(__c.Colors.Black);
_rotateloading.setCircleColor(_theme._secendcolor(ba));
_rotateloading.setShadowPosition((int) (1));
_rotateloading.setFadeInTime((long) (200));
_rotateloading.setFadeOutTime((long) (200));
_glide.Initializer(ba).Default();
_listmsg.Initialize();
// _retrofit carries voice downloads and block requests; the history request uses its own client,
// built in _loadmessages.
_retrofit.Initialize3(ba);
_initheader();
// the footer is only shown for a valid, not blocked contact
if (_userprofile.ID>-1 && _user._check_blockuser(ba,_userprofile.ID)==__c.False) { 
_initfooter();
// _r is subtracted from the list height so the list ends where the footer starts; with no footer,
// the list reaches the bottom.
_r = _footer.getHeight();
 }else {
_r = (int) (0);
 };
_mediavoice._initialize(ba,this);
_timer.Initialize(ba,"Timer",(long) (500));
// Stacking from the end keeps the newest rows at the bottom, next to the footer.
_rv.Initializer(ba,"RV").FixableListView(__c.False).Vertical().StackFromEnd(__c.True).Build();
_panelactivity.AddView((android.view.View)(_rv.getObject()),(int) (0),_header.getHeight(),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_header.getHeight()-_r));
_adapter._initialize(ba,this);
_rv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter._getadapter().getObject()));
// c1 picks images and c2 any file; their results arrive as ChooserImage_Result and
// ChooserFile_Result.
_c1.Initialize("ChooserImage");
_c2.Initialize("ChooserFile");
_crop.Initialize(ba,"Crop");
_panelcrop.Initialize(ba,"PanelCrop");
_panelactivity.AddView((android.view.View)(_panelcrop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelcrop.getObject()))),__c.Colors.DarkGray,(int) (0),__c.DipToCurrent((int) (1)),__c.Colors.DarkGray,__c.DipToCurrent((int) (5)));
_panelcrop.setVisible(__c.False);
_panelcrop.AddView((android.view.View)(_crop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_croprec.Initialize(ba,"CropRec");
((de.torviro.CropIwaImageViewConfigwrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.CropIwaImageViewConfigwrapper(), _crop.configureImage()))).setImageInitialPosition(_crop.getCENTER_INSIDE()).setImageScaleEnabled(__c.True);
((de.torviro.CropIwaOverlayConfigwrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.torviro.CropIwaOverlayConfigwrapper(), _crop.configureOverlay()))).setAspectRatio(_crop.getIMG_SRC()).setCornerColor(__c.Colors.Red).setDynamicCrop(__c.True).setBorderColor(__c.Colors.White).setGridColor(__c.Colors.Yellow).setShouldDrawGrid(__c.True).setCropShape("Rect").apply();
_savecrop = new anywheresoftware.b4a.objects.ButtonWrapper();
_savecrop.Initialize(ba,"SaveCrop");
// The save button sits 70dip from the right and 85dip from the bottom of the crop panel; its click
// goes to SaveCrop_Click.
_panelcrop.AddView((android.view.View)(_savecrop.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (70))),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (85))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_mysubs._setoptionbutton(ba,_savecrop,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(__c.Typeface.getMATERIALICONS()))),(int) (16),__c.Colors.White,__c.Gravity.CENTER,__c.True,new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_mysubs._setlabeltextsize(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_savecrop.getObject()))),BA.ObjectToString(__c.Chr((int) (0xe5ca))),(float) (0.6));
_nomsg.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_nomsg.getObject()),(int) (0),__c.DipToCurrent((int) (70)),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_header.getHeight()));
_nomsg.setVisible(__c.False);
_lblm = new anywheresoftware.b4a.objects.LabelWrapper();
_lblm.Initialize(ba,"");
_nomsg.AddView((android.view.View)(_lblm.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (90)),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),(int) (0));
_lblm.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"no-msg")));
_mysubs._setoptionlabel(ba,_lblm,_theme._getfontmain(ba),(int) (15),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER);
_mysubs._setheightlabel(ba,_lblm);
_buffers.Initialize();
_timer1.Initialize(ba,"Timer1",(long) (1000));
_timer2.Initialize(ba,"Timer2",(long) (1000));
_alimoimagecompress.Initialize(ba,"AlimoImageCompress");
// Compressor settings: quality 100 and output no larger than 1024 × 1024.
_alimoimagecompress.CompressSize = (int) (100);
_alimoimagecompress.CompressWidth = (int) (1024);
_alimoimagecompress.CompressHeight = (int) (1024);
// Requests page 1 and advances _pagemessages to 2.
_loadmessages();
_rotateloading.BringToFront();
// Clears any pending location flag, so an earlier pick on the map is not sent by the first
// _resume.
_main._sendlocation = __c.False;
return "";
}
/**
 * The back arrow of the select-mode header leaves select mode.
 */
public String  _lbl_back_pnlover_click() throws Exception{
_selectmode_(__c.False);
return "";
}
public String  _lblback_userdata_click() throws Exception{
// Moves the user details panel to the left by its own width plus 200dip, fully off screen.
_pnlsvuserdata.SetLayoutAnimated((int) (300),(int) (-_pnlsvuserdata.getWidth()-__c.DipToCurrent((int) (200))),(int) (0),_pnlsvuserdata.getWidth(),_pnlsvuserdata.getHeight());
return "";
}
/**
 * Deletes the selected rows that are own messages, meaning those with a non-empty tag and no
 * sender profile. Each one is removed from the adapter, announced to the list and reported to
 * socketchat's DeleteMessage with the message ID. Selected rows from the contact are skipped, and
 * select mode is left at the end.
 */
public String  _lbldeletemessage_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
com.nortavan.safiran.chatutils._msgs _m = null;
int _i = 0;
int _n = 0;
if (_lstselected.getSize()>0) { 
{
final int limit9 = _lstselected.getSize();
_n = (int) (0) ;
for (;_n < limit9 ;_n = _n + 1 ) {
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_lstselected.Get(_n))));
_m = (com.nortavan.safiran.chatutils._msgs)(_p.getTag());
// only own messages can be deleted
if ((_m.tag).equals("") == false && _m.MsgSender== null) { 
_i = _adapter._data.IndexOf((Object)(_m));
// A selected message that is no longer in the data ends the whole operation: select mode is left
// and the remaining selected rows are not processed.
if (_i==-1) { 
_selectmode_(__c.False);
if (true) return "";};
_adapter._data.RemoveAt(_i);
_rv.getAdapter2().NotifyDataItemRemoved(_i);
__c.CallSubNew2(ba,(Object)(_socketchat.getObject()),"DeleteMessage",(Object)(_m.ID));
 };
 }
};
_selectmode_(__c.False);
 };
return "";
}
public String  _lblforward_click() throws Exception{
return "";
}
/**
 * Requests the next history page unless the contact is blocked. The HTTP client is rebuilt on each
 * call with the chat base URL and a Bearer token header, and the response arrives in
 * getUserchat_onNext or getUserchat_onError. Example: the first call asks for page=1 and leaves
 * _pagemessages at 2, so a later scroll to the top asks for page=2.
 */
public String  _loadmessages() throws Exception{
aghajari.retrofit.Builder _b = null;
if (_user._check_blockuser(ba,_userprofile.ID)) { 
if (true) return "";};
_rotateloading.start();
_b = new aghajari.retrofit.Builder();
_b.Initialize(ba).baseUrl(_api._baseurl_chat+"/");
_b.HeaderRuntime("ADD");
_b.addHeader((java.util.Map)(__c.createMap((new Object[]{(Object)("Authorization"),(Object)("Bearer "+_user._usertoken(ba))})).getObject()));
_retrofitmsg.Initialize(ba,_b);
_retrofitmsg.Get("getUserchat",_api._baseurl_chat+"/"+BA.NumberToString(_userprofile.ID)+"/messages?page="+BA.NumberToString(_pagemessages),(java.util.Map)(__c.createMap((new Object[]{})).getObject()));
// The page counter advances when the request is sent, not when it succeeds.
_pagemessages = (int) (_pagemessages+1);
return "";
}
/**
 * Playback of the current voice message has finished. The progress timer stops, and that row's
 * icon and seek bar are reset; the seek bar goes to 200, the full range used by _timer_tick. A row
 * with exactly two child views keeps the voice panel at child 0, otherwise at child 1; inside that
 * panel, child 0 is the icon label and child 1 the seek bar.
 */
public String  _media_complete() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.SeekBarWrapper _seek = null;
_timer.setEnabled(__c.False);
if (_mediaview.IsInitialized()) { 
if (_mediaview.getNumberOfViews()==2) { 
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mediaview.GetView((int) (0)).getObject())));
 }else {
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mediaview.GetView((int) (1)).getObject())));
 };
_label = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl.GetView((int) (0)).getObject())));
_seek = (anywheresoftware.b4a.objects.SeekBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SeekBarWrapper(), (android.widget.SeekBar)(_pnl.GetView((int) (1)).getObject())));
_label.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe037))));
_seek.setValue((int) (200));
 };
return "";
}
/**
 * Resets the selection list every time the page is shown.
 */
public String  _opened() throws Exception{
_lstselected.Initialize();
return "";
}
public void  _photo_itemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _position,String _text) throws Exception{
ResumableSub_photo_ItemSelected rsub = new ResumableSub_photo_ItemSelected(this,_dialog,_position,_text);
rsub.resume(ba, null);
}
/**
 * Handles the photo dialog choice. Position 0 starts the gallery flow. Any other position names
 * the photo "image<contact ID>_<_listmsg size>.jpg", starts _takepicture and waits for its
 * Image_Available event; the send itself happens when the compressor finishes.
 */
public static class ResumableSub_photo_ItemSelected extends BA.ResumableSub {
public ResumableSub_photo_ItemSelected(com.nortavan.safiran.chat parent,de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _position,String _text) {
this.parent = parent;
this._dialog = _dialog;
this._position = _position;
this._text = _text;
}
com.nortavan.safiran.chat parent;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog;
int _position;
String _text;
boolean _success = false;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.__c.LogImpl("022085633","Item Selected: "+parent.__c.SmartStringFormatter("",(Object)(_position))+" : "+parent.__c.SmartStringFormatter("",(Object)(_text)),0);
if (true) break;

case 1:
//if
this.state = 10;
if (_position==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 10;
parent._fromgalleryimg();
 if (true) break;

case 5:
//C
this.state = 6;
parent._nameimage = "image"+BA.NumberToString(parent._userprofile.ID)+"_"+BA.NumberToString(parent._listmsg.getSize())+".jpg";
parent._takepicture();
parent.__c.WaitFor("image_available", ba, this, null);
this.state = 11;
return;
case 11:
//C
this.state = 6;
_success = (Boolean) result[0];
_bmp = (B4XViewWrapper.B4XBitmapWrapper) result[1];
;
if (true) break;

case 6:
//if
this.state = 9;
if (_success) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 9;
 if (true) break;

case 9:
//C
this.state = 10;
;
if (true) break;

case 10:
//C
this.state = -1;
;
 if (true) break;
}
}
}
}
/**
 * The play icon toggles preview playback of the recorded clip. Playing writes every buffer to the
 * streamer at once, followed by the end marker, and starts _timer2 counting from now. The icon
 * glyph records the state, and _deletevoice_click compares against it. A second tap stops
 * playback.
 */
public String  _play_click() throws Exception{
byte[] _buffer = null;
if (_playicon.getText().equals(BA.ObjectToString(__c.Chr((int) (0xe037))))) { 
_playicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe034))));
_streamer.StartPlaying();
// _playingstart is assigned inside the call, so the label shows 00:00 as playback starts.
_settime(_playingstart = __c.DateTime.getNow());
_timer2.setEnabled(__c.True);
{
final anywheresoftware.b4a.BA.IterableList group5 = _buffers;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_buffer = (byte[])(group5.Get(index5));
_streamer.Write(_buffer);
 }
};
// a null buffer marks the end of the playback queue
_streamer.Write((byte[])(__c.Null));
 }else {
_streamer.StopPlaying();
_playicon.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe037))));
_timer2.setEnabled(__c.False);
 };
return "";
}
/**
 * Voice message tap from the adapter. The local file is the URL's last path segment in the
 * provider's shared folder. Four cases: a file not yet downloaded starts a download and plays
 * nothing; the same file playing is paused; the same file paused plays again; a different file
 * resets the old row's icon, then this file is loaded and played. In the last case _mediaview then
 * points at this row.
 */
public String  _playvoice_click(anywheresoftware.b4a.objects.PanelWrapper _parent,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.SeekBarWrapper _seek = null;
com.nortavan.safiran.chatutils._msgvoice _m = null;
String _path = "";
anywheresoftware.b4a.objects.PanelWrapper _media = null;
anywheresoftware.b4a.objects.LabelWrapper _medianame = null;
if (_parent.getNumberOfViews()==2) { 
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_parent.GetView((int) (0)).getObject())));}
else {
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_parent.GetView((int) (1)).getObject())));};
_label = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl.GetView((int) (0)).getObject())));
_seek = (anywheresoftware.b4a.objects.SeekBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SeekBarWrapper(), (android.widget.SeekBar)(_pnl.GetView((int) (1)).getObject())));
_m = (com.nortavan.safiran.chatutils._msgvoice)(_msg.Content);
_path = _m.Voice.substring((int) (_m.Voice.lastIndexOf("/")+1));
if (__c.File.Exists(_starter._provider._sharedfolder,_path)==__c.False) { 
_retrofit.Download("dlvoice",_m.Voice);
 }else 
{ if (_mediavoice._media.IsPlaying() && (_path).equals(_mediavoice._medianame)) { 
_mediavoice._pause(ba);
_timer.setEnabled(__c.False);
_label.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe037))));
 }else 
{ if (_mediavoice._media.IsPlaying()==__c.False && (_path).equals(_mediavoice._medianame)) { 
_mediavoice._play(ba);
// The seek bar is set to 0 on resume; the timer's next tick moves it to the real position within
// 500 ms.
_seek.setValue((int) (0));
_timer.setEnabled(__c.True);
_label.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe034))));
 }else {
// reset the play icon of the voice message that was playing before
if (_mediavoice._isplaying(ba) && _mediaview.IsInitialized()) { 
if (_mediaview.getNumberOfViews()==2) { 
_media = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mediaview.GetView((int) (0)).getObject())));}
else {
_media = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mediaview.GetView((int) (1)).getObject())));};
_medianame = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_media.GetView((int) (0)).getObject())));
_medianame.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe037))));
 };
// From here on, _timer_tick and _media_complete update this row.
_mediaview = _parent;
_mediavoice._load(ba,_starter._provider._sharedfolder,_path);
_mediavoice._play(ba);
_seek.setValue((int) (0));
_timer.setEnabled(__c.True);
_label.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe034))));
 }}}
;
return "";
}
public String  _pnlcam_click() throws Exception{
// the camera item of the photo dialog: it names the photo, then takes it
_photo_itemselected(null,(int) (1),"");
return "";
}
public String  _pnlcontact_click() throws Exception{
return "";
}
public String  _pnlfile_click() throws Exception{
_selectfile();
return "";
}
public void  _pnlblockuser_click() throws Exception{
ResumableSub_pnlBlockUser_Click rsub = new ResumableSub_pnlBlockUser_Click(this);
rsub.resume(ba, null);
}
/**
 * Block or unblock dialog, not cancelable. Its texts depend on the current block state. On the
 * positive button the state flips: the blocked-user endpoint receives the user's credentials, the
 * contact ID and "is" set to 1 to block or 0 to unblock, and the local state, label and toast
 * change at once. The local change does not wait for the server; RetrofitblockedUser_onNext only
 * logs the reply.
 */
public static class ResumableSub_pnlBlockUser_Click extends BA.ResumableSub {
public ResumableSub_pnlBlockUser_Click(com.nortavan.safiran.chat parent) {
this.parent = parent;
}
com.nortavan.safiran.chat parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _bu = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_bu = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_bu.Initialize(ba,"bu");
if (true) break;

case 1:
//if
this.state = 6;
if (parent._user._check_blockuser(ba,parent._userprofile.ID)==parent.__c.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
_bu.Content(BA.ObjectToCharSequence(parent._theme._getstring(ba,"unblock_user_alert")));
 if (true) break;

case 5:
//C
this.state = 6;
_bu.Content(BA.ObjectToCharSequence(parent._theme._getstring(ba,"block_user_alert")));
 if (true) break;

case 6:
//C
this.state = 7;
;
_bu.Typeface(parent._theme._getfontmain(ba).getObject(),parent._theme._getfontmain(ba).getObject());
_bu.CanceledOnTouchOutside(parent.__c.False);
_bu.Cancelable(parent.__c.False);
if (true) break;

case 7:
//if
this.state = 14;
if (parent._theme._modetheme(ba)==1) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 14;
_bu.Theme(_bu.THEME_LIGHT);
 if (true) break;

case 11:
//C
this.state = 14;
_bu.Theme(_bu.THEME_DARK);
 if (true) break;

case 14:
//C
this.state = 15;
;
if (true) break;

case 15:
//if
this.state = 20;
if (parent._user._check_blockuser(ba,parent._userprofile.ID)==parent.__c.True) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
//C
this.state = 20;
_bu.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"unblock"))).NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"cancel"))).PositiveColor((int) (-2679780));
 if (true) break;

case 19:
//C
this.state = 20;
_bu.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"block"))).NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"cancel"))).PositiveColor((int) (-2679780));
 if (true) break;

case 20:
//C
this.state = 21;
;
_bu.Show();
parent.__c.WaitFor("bu_buttonpressed", ba, this, null);
this.state = 33;
return;
case 33:
//C
this.state = 21;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 21:
//if
this.state = 32;
if (_action.equals(_bu.ACTION_POSITIVE)) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
//C
this.state = 24;
if (true) break;

case 24:
//if
this.state = 29;
if (parent._user._check_blockuser(ba,parent._userprofile.ID)==parent.__c.True) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
//C
this.state = 29;
parent._retrofit.Post("RetrofitblockedUser",parent._api._baseurl+parent._api._blocked_user_php,(java.util.Map)(parent.__c.createMap((new Object[]{(Object)("pass"),(Object)("YOUR_BLOCK_API_PASS"),(Object)("Contact"),(Object)(parent._user._usercontact(ba)),(Object)("Password"),(Object)(parent._user._userpassword(ba)),(Object)("blocked_id"),(Object)(parent._userprofile.ID),(Object)("is"),(Object)(0)})).getObject()));
parent._user._set_unblockuser(ba,parent._userprofile.ID);
parent._lblblockuser.setText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"block")));
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._theme._getstring(ba,"unblock_user")),parent.__c.False);
 if (true) break;

case 28:
//C
this.state = 29;
parent._retrofit.Post("RetrofitblockedUser",parent._api._baseurl+parent._api._blocked_user_php,(java.util.Map)(parent.__c.createMap((new Object[]{(Object)("pass"),(Object)("YOUR_BLOCK_API_PASS"),(Object)("Contact"),(Object)(parent._user._usercontact(ba)),(Object)("Password"),(Object)(parent._user._userpassword(ba)),(Object)("blocked_id"),(Object)(parent._userprofile.ID),(Object)("is"),(Object)(1)})).getObject()));
parent._user._set_blockuser(ba,parent._userprofile.ID);
parent._lblblockuser.setText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"unblock")));
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._theme._getstring(ba,"block_user")),parent.__c.False);
 if (true) break;

case 29:
//C
this.state = 32;
;
 if (true) break;

case 31:
//C
this.state = 32;
;
 if (true) break;

case 32:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
public String  _pnlgallery_click() throws Exception{
_fromgalleryimg();
return "";
}
/**
 * Opens the map picker page over the host panel. _resume later sends a location once starter._l
 * and main._sendlocation are set.
 */
public String  _pnlgps_click() throws Exception{
com.nortavan.safiran.maplocation _m = null;
_m = new com.nortavan.safiran.maplocation();
_m._initialize(ba,_act);
_m._showvisible();
return "";
}
/**
 * Location row tap. It acts only when the content's string form contains "lat". The coordinates go
 * into starter._l, and then a static map page opens, or a live page for live locations. The live
 * page follows the row's sender profile ID, or this user for own rows.
 */
public String  _pnllocation_click(com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
com.nortavan.safiran.chatutils._msglocation _loc = null;
int _sender = 0;
com.nortavan.safiran.showlocation _s = null;
com.nortavan.safiran.showlivelocation _live = null;
if (BA.ObjectToString(_msg.Content).contains("lat")) { 
_loc = (com.nortavan.safiran.chatutils._msglocation)(_msg.Content);
_starter._l.setLatitude(_loc.lat);
_starter._l.setLongitude(_loc.lng);
if (__c.Not(_loc.live)) { 
_s = new com.nortavan.safiran.showlocation();
_s._initialize(ba,_act);
_s._showvisible();
 }else {
_sender = _user._userid(ba);
if (_msg.MsgSender!= null) { 
_sender = _msg.MsgSender.ID;};
_live = new com.nortavan.safiran.showlivelocation();
_live._initialize(ba,_act,_sender);
_live._showvisible();
 };
 };
return "";
}
/**
 * Hides the lock panel and slides the attachment sheet back below the screen over 500 ms.
 */
public String  _pnllock_click() throws Exception{
_pnllock.setVisible(__c.False);
_pnlattach.SetLayoutAnimated((int) (500),_pnlattach.getLeft(),(int) (__c.PerYToCurrent((float) (100),ba)),_pnlattach.getWidth(),_pnlattach.getHeight());
return "";
}
public String  _pnngotomessageuser_click() throws Exception{
_lblback_userdata_click();
return "";
}
/**
 * Starts a voice recording. The streamer is set up only while its player buffer size is still 0,
 * so it is initialized once and then reused; recording is 16 bit mono at _samplerate. The send
 * button pulses (scale 1.2 to 0.65, 1000 ms, repeated), old buffers are dropped, _timer1 starts
 * counting from _recordingstart, and the footer switches to the record panel with the gif.
 */
public String  _record() throws Exception{
if (_streamer.getPlayerBufferSize()==0) { 
_streamer.Initialize(ba,"streamer",_samplerate,__c.True,(int) (16),(int) (3));
 };
_anim.InitializeScaleCenter(ba,"rec",(float) (1.2),(float) (1.2),(float) (0.65),(float) (0.65),_sendholder.getObject());
_anim.setRepeatMode((int) (2));
_anim.setRepeatCount((int) (2000));
_anim.setDuration((long) (1000));
_anim.Start((android.view.View)(_sendholder.getObject()));
_streamerisinit = __c.True;
_buffers.Clear();
_streamer.StartRecording();
_recordingstart = __c.DateTime.getNow();
_timer1.setEnabled(__c.True);
_edt.setVisible(__c.False);
_attach.setVisible(__c.False);
_camera.setVisible(__c.False);
_paneltime.setVisible(__c.True);
_b4xgifview1._mbase.setVisible(__c.True);
_playicon.setVisible(__c.False);
_deletevoice.setVisible(__c.False);
_time.setText(BA.ObjectToCharSequence("00:00"));
_playicon.setText(BA.ObjectToCharSequence(BA.ObjectToString(__c.Chr((int) (0xe037)))));
return "";
}
/**
 * Runs when the page comes back to the front. It leaves select mode, hides the keyboard, re-lays
 * out for the full height, sends any location picked on the map page, and refreshes the block
 * label and the notification switch.
 */
public String  _resume() throws Exception{
_selectmode = __c.False;
_pnloverheader.SetLayout(__c.DipToCurrent((int) (0)),(int) (-__c.DipToCurrent((int) (80))),_pnloverheader.getWidth(),_pnloverheader.getHeight());
_ime.HideKeyboard(ba);
_heightchanged(__c.PerYToCurrent((float) (100),ba),(int) (0));
// a location was picked on the map page
if (_starter._l.getLongitude()!=0 && _main._sendlocation) { 
_main._sendlocation = __c.False;
// _livelocation, set by the consent dialog, chooses the marker and is reset after one use. The
// text is "map.png!", then the marker, then latitude and longitude joined by "@", which is the
// form that _addmessage splits.
if (_livelocation) { 
_livelocation = __c.False;
__c.CallSubNew3(ba,(Object)(_socketchat.getObject()),"SendMessageLocation",(Object)(_userprofile.ID),(Object)("map.png!@^Live_Location?^@"+BA.NumberToString(_starter._l.getLatitude())+"@"+BA.NumberToString(_starter._l.getLongitude())));
 }else {
__c.CallSubNew3(ba,(Object)(_socketchat.getObject()),"SendMessageLocation",(Object)(_userprofile.ID),(Object)("map.png!@^Location^@"+BA.NumberToString(_starter._l.getLatitude())+"@"+BA.NumberToString(_starter._l.getLongitude())));
 };
// A longitude of 0 means nothing is pending, so the same point is not sent twice; a point at
// exactly longitude 0 is never sent.
_starter._l.setLongitude(0);
 };
if (_user._check_blockuser(ba,_userprofile.ID)==__c.True) { 
_lblblockuser.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"unblock")));
 }else {
_lblblockuser.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"block")));
 };
if (_user._check_blocknotify(ba,_userprofile.ID)==__c.True) { 
_tb_notifuser.setChecked(__c.False);
 }else {
_tb_notifuser.setChecked(__c.True);
 };
return "";
}
/**
 * socketchat's upload of an attachment failed: the progress dialog closes and the user is told.
 */
public String  _retrofit_onerror(String _error,int _code) throws Exception{
_progressdialog.Dismiss();
__c.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),__c.False);
return "";
}
/**
 * The upload dialog's cancel button stops the attachment's upload; the next one queued goes on.
 */
public String  _dialogdownload_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(_dialog.ACTION_POSITIVE) && _socketchat._uploads.getSize()>0) { 
_socketchat._request.Unsubscribe();
_socketchat._uploads.RemoveAt((int) (0));
if (_socketchat._uploads.getSize()>0) { 
_socketchat._uploadnext();
 };
 };
return "";
}
public void  _retrofit_onprogressupdate(float _progress,float _uploaded) throws Exception{
ResumableSub_Retrofit_onProgressUpdate rsub = new ResumableSub_Retrofit_onProgressUpdate(this,_progress,_uploaded);
rsub.resume(ba, null);
}
/**
 * Upload progress. The dialog is set to the reported progress, and once that equals the dialog
 * maximum (100, set in _uploadprogress) the dialog closes 100 ms later. Only an exact match closes
 * it.
 */
public static class ResumableSub_Retrofit_onProgressUpdate extends BA.ResumableSub {
public ResumableSub_Retrofit_onProgressUpdate(com.nortavan.safiran.chat parent,float _progress,float _uploaded) {
this.parent = parent;
this._progress = _progress;
this._uploaded = _uploaded;
}
com.nortavan.safiran.chat parent;
float _progress;
float _uploaded;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.__c.LogImpl("022937601",BA.NumberToString(_progress),0);
parent.__c.LogImpl("022937602",BA.NumberToString(_uploaded),0);
// The setCurrentProgress call right after overwrites this increment.
parent._progressdialog.IncrementProgress(1);
parent._progressdialog.setCurrentProgress((int) (_progress));
if (true) break;

case 1:
//if
this.state = 4;
if (_progress==parent._progressdialog.getMaxProgress()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent.__c.Sleep(ba,this,(int) (100));
this.state = 5;
return;
case 5:
//C
this.state = 4;
;
parent._progressdialog.Dismiss();
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
public String  _retrofitblockeduser_onerror(String _data,int _status) throws Exception{
return "";
}
public String  _retrofitblockeduser_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
__c.LogImpl("026345474",_response.getString(),0);
return "";
}
/**
 * Reaching the top of the list requests the next history page.
 */
public String  _rv_onscrolledtostart() throws Exception{
_loadmessages();
return "";
}
/**
 * Saves the crop as a 512 × 512 image at quality 100 into _namecroped in the shared folder;
 * Crop_onCroppedRegionSaved continues from there.
 */
public String  _savecrop_click() throws Exception{
de.torviro.CropIwaSaveConfigwrapper _config = null;
_config = new de.torviro.CropIwaSaveConfigwrapper();
_config.Initialize(ba,"file:"+__c.File.Combine(_starter._provider._sharedfolder,_namecroped)).setQuality((int) (100)).setSize((int) (512),(int) (512));
_crop.crop(_config.build());
return "";
}
public void  _selectfile() throws Exception{
ResumableSub_selectfile rsub = new ResumableSub_selectfile(this);
rsub.resume(ba, null);
}
/**
 * Same permission wait as fromGalleryImg, but for any MIME type and with the file chooser c2,
 * whose result goes to ChooserFile_Result.
 */
public static class ResumableSub_selectfile extends BA.ResumableSub {
public ResumableSub_selectfile(com.nortavan.safiran.chat parent) {
this.parent = parent;
}
com.nortavan.safiran.chat parent;
boolean _result = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew2(ba,(Object)(parent._main.getObject()),"checkAndRequest_Permissions",(Object)("android.permission.READ_EXTERNAL_STORAGE")));
this.state = 7;
return;
case 7:
//C
this.state = 1;
_result = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent._c2.Show(ba,"*/*","Select an image");
 if (true) break;

case 5:
//C
this.state = 6;
parent._showmessage("permission-not-allowed");
 if (true) break;

case 6:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Enters or leaves select mode. Entering starts an empty selection and brings the overlay header
 * to the front; the first row click slides it into view. Leaving clears the colour of every
 * selected row, empties the list and slides the header up to −80dip.
 */
public String  _selectmode_(boolean _op) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
int _n = 0;
if (_op) { 
_selectmode = __c.True;
_lstselected.Initialize();
_pnloverheader.BringToFront();
 }else {
_selectmode = __c.False;
if (_lstselected.getSize()>0) { 
{
final int limit8 = _lstselected.getSize();
_n = (int) (0) ;
for (;_n < limit8 ;_n = _n + 1 ) {
_pp = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_lstselected.Get(_n))));
_pp.setColor(__c.Colors.Transparent);
 }
};
 };
_lstselected.Clear();
_pnloverheader.SetLayoutAnimated((int) (250),(int) (0),(int) (-__c.DipToCurrent((int) (80))),_pnloverheader.getWidth(),_pnloverheader.getHeight());
 };
return "";
}
/**
 * Touch handler of the send button: action 0 (down) chooses the kind of message and action 1 (up)
 * acts on it. Type 1 sends the trimmed text and clears the box. Type 2 starts recording on down,
 * first requesting the microphone permission if it is missing (that touch then records nothing),
 * and stops on up once the streamer exists. Type 3 writes the buffered clip as a WAV file and
 * sends it on up.
 */
public String  _send_touch(int _action,float _x,float _y) throws Exception{
byte[] _b = null;
// 1 = text message, 2 = start/stop recording, 3 = send the recorded voice
if (_action==0) { 
if (_edt.getText().trim().length()>0) { 
_typemessage = (int) (1);
 }else 
{ if (__c.Not(_streamerisinit)) { 
_typemessage = (int) (2);
 }else if(_streamerisinit) { 
_typemessage = (int) (3);
 }}
;
 };
if (_typemessage==1 && _action==1) { 
__c.CallSubNew3(ba,(Object)(_socketchat.getObject()),"SendMessage",(Object)(_userprofile.ID),(Object)(_edt.getText().trim()));
_edt.setText(BA.ObjectToCharSequence(""));
 }else if(_typemessage==2) { 
if (_action==0) { 
if (!_main._rp.Check("android.permission.RECORD_AUDIO")) { 
_main._rp.CheckAndRequest(ba,"android.permission.RECORD_AUDIO");
 }else {
// The voice file is named "voice<contact ID>_<_listmsg size>.wav".
_namevoice = "voice"+BA.NumberToString(_userprofile.ID)+"_"+BA.NumberToString(_listmsg.getSize())+".wav";
_record();
 };
 }else if(_action==1 && _streamer.getPlayerBufferSize()>0) { 
_stoprecord();
 };
 }else if(_typemessage==3 && _action==1) { 
// Order matters: the header is written first, the buffers are appended to the same file, the
// stream is closed, and only then are the size fields patched.
_output = _startwavefile(_starter._provider._sharedfolder,_namevoice,_samplerate,__c.True,(int) (16));
{
final anywheresoftware.b4a.BA.IterableList group20 = _buffers;
final int groupLen20 = group20.getSize()
;int index20 = 0;
;
for (; index20 < groupLen20;index20++){
_b = (byte[])(group20.Get(index20));
_output.WriteBytes(_b,(int) (0),_b.length);
 }
};
_output.Close();
_closewavefile(_starter._provider._sharedfolder,_namevoice);
_buffers.Clear();
_goedittext();
_streamerisinit = __c.False;
__c.CallSubNew3(ba,(Object)(_socketchat.getObject()),"SendMessageVoice",(Object)(_userprofile.ID),(Object)(_namevoice));
 };
return "";
}
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Non-cancelable dialog with a single close button; textmessage is a key into the theme's strings.
 */
public String  _showmessage(String _textmessage) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog.Initialize(ba,"");
_dialog.Content(BA.ObjectToCharSequence(_theme._getstring(ba,_textmessage)));
_dialog.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_dialog.CanceledOnTouchOutside(__c.False);
_dialog.Cancelable(__c.False);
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
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
/**
 * Uses JavaObject to call getBA on this page and then startActivityForResult on that object,
 * passing an IOnActivityResult listener created with the event prefix "ion".
 */
public String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
anywheresoftware.b4j.object.JavaObject _b4a = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_b4a = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(this)));
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _b4a.RunMethod("getBA",(Object[])(__c.Null))));
// the result is delivered through the ion_Event event
_jo.RunMethod("startActivityForResult",new Object[]{(Object)(_ion = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",(Object)(__c.Null))),(Object)(_i.getObject())});
return "";
}
/**
 * Writes a 44-byte PCM WAV header with both size fields set to 0, and returns an output stream
 * opened in append mode so the caller's writes land after the header. The file is deleted first.
 * Offsets: RIFF at 0, size at 4, WAVE at 8, "fmt " at 12, chunk length 16 at 16, format 1 at 20,
 * channels at 22, rate at 24, byte rate at 28, block align at 32, bits at 34, "data" at 36 and
 * data size at 40.
 */
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper  _startwavefile(String _dir,String _filename,int _rate,boolean _mono,int _bitspersample) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
int _channels = 0;
__c.File.Delete(_dir,_filename);
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize2(_dir,_filename,__c.False,__c.True);
// 44 byte WAV header; the chunk sizes are written by _closewavefile
_raf.WriteBytes("RIFF".getBytes("ASCII"),(int) (0),(int) (4),_raf.CurrentPosition);
// Skips the RIFF size at offset 4, which _closewavefile fills in.
_raf.CurrentPosition = (long) (8);
_raf.WriteBytes("WAVE".getBytes("ASCII"),(int) (0),(int) (4),_raf.CurrentPosition);
_raf.WriteBytes("fmt ".getBytes("ASCII"),(int) (0),(int) (4),_raf.CurrentPosition);
_raf.WriteInt((int) (16),_raf.CurrentPosition);
_raf.WriteShort((short) (1),_raf.CurrentPosition);
if (_mono) { 
_channels = (int) (1);
 }else {
_channels = (int) (2);
 };
_raf.WriteShort((short) (_channels),_raf.CurrentPosition);
_raf.WriteInt(_rate,_raf.CurrentPosition);
// Byte rate = rate × channels × bits / 8; with 11025, mono and 16 bits this is 22,050, and the
// block align is 2.
_raf.WriteInt((int) ((_rate*_channels*_bitspersample)/(double)8),_raf.CurrentPosition);
_raf.WriteShort((short) (int) ((_channels*_bitspersample)/(double)8),_raf.CurrentPosition);
_raf.WriteShort((short) (_bitspersample),_raf.CurrentPosition);
_raf.WriteBytes("data".getBytes("ASCII"),(int) (0),(int) (4),_raf.CurrentPosition);
_raf.WriteInt((int) (0),_raf.CurrentPosition);
_raf.Close();
return __c.File.OpenOutput(_dir,_filename,__c.True);
}
/**
 * Stops recording, the pulse animation and _timer1, and shows the final length. A clip that is
 * long enough keeps _streamerisinit true, shows the play and delete icons and switches the send
 * glyph, so the next touch sends the clip.
 */
public String  _stoprecord() throws Exception{
_anim.Stop((android.view.View)(_sendholder.getObject()));
_streamer.StopRecording();
_timer1.setEnabled(__c.False);
_settime(_recordingstart);
// recordings shorter than 600 ms are discarded
if ((__c.DateTime.getNow()-_recordingstart)<600) { 
// A dropped clip returns the footer to text mode without the slide; the next _record clears its
// buffers.
_paneltime.setVisible(__c.False);
_edt.setVisible(__c.True);
_attach.setVisible(__c.True);
_camera.setVisible(__c.True);
_streamerisinit = __c.False;
 }else {
_b4xgifview1._mbase.setVisible(__c.False);
_playicon.setVisible(__c.True);
_deletevoice.setVisible(__c.True);
_sendholdertext.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe163))));
 };
return "";
}
/**
 * Preview playback ended on its own, so the timer stops and the play glyph is shown again.
 */
public String  _streamer_playbackcomplete() throws Exception{
_timer2.setEnabled(__c.False);
_playicon.setText(BA.ObjectToCharSequence(BA.ObjectToString(__c.Chr((int) (0xe037)))));
return "";
}
/**
 * The streamer calls this for each chunk it records.
 */
public String  _streamer_recordbuffer(byte[] _buffer) throws Exception{
_buffers.Add((Object)(_buffer));
return "";
}
public void  _takepicture() throws Exception{
ResumableSub_TakePicture rsub = new ResumableSub_TakePicture(this);
rsub.resume(ba, null);
}
/**
 * Camera capture. The intent asks the camera to write to the provider URI of _nameimage, then
 * starts it and waits for ion_Event. With result −1, a file already at _nameimage is compressed in
 * place and the compressor callback sends it; otherwise a thumbnail bitmap is taken from the data
 * extra. Image_Available is raised in every path: errors while reading the result are logged, and
 * a failure to start the camera shows a toast and raises the event with false.
 */
public static class ResumableSub_TakePicture extends BA.ResumableSub {
public ResumableSub_TakePicture(com.nortavan.safiran.chat parent) {
this.parent = parent;
}
com.nortavan.safiran.chat parent;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
Object _u = null;
String _methodname = "";
Object[] _args = null;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.media.action.IMAGE_CAPTURE","");
_u = parent._starter._provider._getfileuri(parent._nameimage);
_i.PutExtra("output",_u);
if (true) break;

case 1:
//try
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 21;
parent._startactivityforresult(_i);
parent.__c.WaitFor("ion_event", ba, this, null);
this.state = 23;
return;
case 23:
//C
this.state = 4;
_methodname = (String) result[0];
_args = (Object[]) result[1];
_bmp = new B4XViewWrapper.B4XBitmapWrapper();
;
if (true) break;

case 4:
//if
this.state = 19;
// -1 is Activity.RESULT_OK
if (-1== BA.ObjectToNumber(_args[(int) (0)])) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//try
this.state = 18;
this.catchState = 17;
this.state = 9;
if (true) break;

case 9:
//C
this.state = 10;
this.catchState = 17;
_in = (anywheresoftware.b4a.objects.IntentWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)])));
if (true) break;

case 10:
//if
this.state = 15;
// When the file exists, _bmp stays uninitialized, so Image_Available reports false even though the
// photo goes on to be compressed and sent.
if (parent.__c.File.Exists(parent._starter._provider._sharedfolder,parent._nameimage)) { 
this.state = 12;
}else if(_in.HasExtra("data")) { 
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
parent._alimoimagecompress.StartCompressImage(parent._starter._provider._sharedfolder,parent._nameimage,parent._starter._provider._sharedfolder,parent._nameimage);
 if (true) break;

case 14:
//C
this.state = 15;
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_in.getObject())));
_bmp = (B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_jo.RunMethodJO("getExtras",(Object[])(parent.__c.Null)).RunMethod("get",new Object[]{(Object)("data")}))));
 if (true) break;

case 15:
//C
this.state = 18;
;
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 21;
parent.__c.LogImpl("022216723",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 18:
//C
this.state = 19;
this.catchState = 21;
;
 if (true) break;

case 19:
//C
this.state = 22;
// Success is whether a bitmap was obtained; a cancelled capture also arrives here, with false.
parent.__c.CallSubDelayed3(ba,parent,"Image_Available",(Object)(_bmp.IsInitialized()),(Object)(_bmp));
 if (true) break;

case 21:
//C
this.state = 22;
this.catchState = 0;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Camera is not available."),parent.__c.True);
parent.__c.LogImpl("022216729",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.CallSubDelayed3(ba,parent,"Image_Available",(Object)(parent.__c.False),parent.__c.Null);
 if (true) break;

case 22:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
}
catch (Exception e) {
// catchState sends an exception thrown inside a try region to its handler state; with no region
// active, the exception propagates.
if (catchState == 0)
    throw e;
else {
    state = catchState;
ba.setLastException(e);}
}
}
}
}
/**
 * A checked switch means notifications for this contact are on, so checking removes the contact
 * from the local block-notify list and unchecking adds it.
 */
public String  _tb_notifuser_click() throws Exception{
if (_tb_notifuser.getChecked()) { 
_user._set_unblocknotify(ba,_userprofile.ID);
 }else {
_user._set_blocknotify(ba,_userprofile.ID);
 };
__c.LogImpl("026542086",BA.ObjectToString(_user._check_blocknotify(ba,_userprofile.ID)),0);
return "";
}
/**
 * Runs every 500 ms while a voice message plays. The seek bar is set to position / duration × 200,
 * and the time label (child 2 of the voice panel) shows the position. Example: 30,000 ms into
 * 120,000 ms gives 50.
 */
public String  _timer_tick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.SeekBarWrapper _sk = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
if (_mediaview.IsInitialized()) { 
if (_mediaview.getNumberOfViews()==2) { 
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mediaview.GetView((int) (0)).getObject())));
 }else {
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mediaview.GetView((int) (1)).getObject())));
 };
_sk = (anywheresoftware.b4a.objects.SeekBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SeekBarWrapper(), (android.widget.SeekBar)(_pnl.GetView((int) (1)).getObject())));
_lbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl.GetView((int) (2)).getObject())));
_sk.setValue((int) (((double) _mediavoice._position(ba)/(double)_mediavoice._duration(ba))*200.0));
_lbl.setText(BA.ObjectToCharSequence(_mysubs._convertmillisecondstostring(ba,_mediavoice._position(ba))));
 };
return "";
}
public String  _timer1_tick() throws Exception{
_settime(_recordingstart);
return "";
}
public String  _timer2_tick() throws Exception{
_settime(_playingstart);
return "";
}
/**
 * Shows the time elapsed since ms on the record panel's label; for example, 65,000 ms after the
 * start it shows "01:05".
 */
public String  _settime(long _ms) throws Exception{
_time.setText(BA.ObjectToCharSequence(_converttickstotimestring(__c.DateTime.getNow()-_ms)));
return "";
}
/**
 * Shows the non-cancelable upload progress dialog, determinate with a maximum of 100 and the event
 * prefix DialogDownload, so its button goes to DialogDownload_ButtonPressed. The dialog is kept in
 * _progressdialog for the progress and error handlers.
 */
public String  _uploadprogress() throws Exception{
_builder.Initialize(ba,"DialogDownload");
_builder.Typeface(_theme._getfontmain(ba).getObject(),_theme._getfontmain(ba).getObject());
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"wait-download")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
_builder.Progress2(__c.False,(int) (100),__c.True);
_builder.Cancelable(__c.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_progressdialog = _builder.Show();
_progressdialog.setCurrentProgress((int) (0));
return "";
}
/**
 * Empty subs named after the events that the resumable subs above wait for: bu_ButtonPressed,
 * complete, Image_Available and ion_Event.
 */
public void  _bu_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public void  _complete(boolean _result) throws Exception{
}
public void  _image_available(boolean _success,B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
}
public void  _ion_event(String _methodname,Object[] _args) throws Exception{
}
public String  _lbl_click() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
public String  _pnlnotifuser_click() throws Exception{
return "";
}
/**
 * Dispatch for subs that other modules call by name. The upper-case name selects the sub, and the
 * arguments are cast to its parameter types. The sender is stored first so the called sub can read
 * it; an unknown name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "ADDMESSAGE2"))
	return _addmessage2();
if (BA.fastSubCompare(sub, "CHAT_CLICK"))
	return _chat_click((anywheresoftware.b4a.objects.PanelWrapper) args[0], ((Number)args[1]).intValue());
if (BA.fastSubCompare(sub, "FILEATTACH_CLICK"))
	return _fileattach_click((com.nortavan.safiran.chatutils._msgs) args[0]);
if (BA.fastSubCompare(sub, "LOADMESSAGES"))
	return _loadmessages();
if (BA.fastSubCompare(sub, "MEDIA_COMPLETE"))
	return _media_complete();
if (BA.fastSubCompare(sub, "PLAYVOICE_CLICK"))
	return _playvoice_click((anywheresoftware.b4a.objects.PanelWrapper) args[0], (com.nortavan.safiran.chatutils._msgs) args[1]);
if (BA.fastSubCompare(sub, "PNLLOCATION_CLICK"))
	return _pnllocation_click((com.nortavan.safiran.chatutils._msgs) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
