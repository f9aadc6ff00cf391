/*
 * Builds a full-screen audio player page inside a host panel from a Map of post data, and drives
 * its playback controls. _initialize must run first: it calls innerInitialize to set up the
 * runtime and reset the fields, then builds the views, streams the "media_link" URL and enables a
 * 500 ms timer. _timer_tick keeps the seek bar and the position and duration labels in step with
 * the VideoView, and it disables the timer once playback stops. The seek, skip and toggle handlers
 * also call it so the labels change at once. callSub exposes PAUSE and STARTTIMER by name so
 * CallSubDelayed can reach them, and the show and close methods hand the panel to manageactivitys.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class showpostsound2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
  /**
   * Shared by every instance: the first innerInitialize fills it through loadHtSubs, and later
   * instances pass the cached map into their BA.
   */
  private static HashMap<String, Method> htSubs;
  /**
   * Creates the BA only once per instance, then runs class_globals, by reflection in shell mode or
   * as a raised event otherwise. That resets every field, so it has to run before any field is
   * touched; _initialize calls it first.
   */
  private void innerInitialize(BA _ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.showpostsound2");
        if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        getClass().getMethod("_class_globals", showpostsound2.class).invoke(this, new Object[]{null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
  }
    /**
     * Routes calls made by name, such as those from CallSubDelayed. Only PAUSE and STARTTIMER are
     * matched, and any other name returns the SubNotFound marker. The sender is stored before
     * dispatch.
     */
    @Override
    public Object callSub(String MethodName, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(MethodName, "PAUSE")) {
            return _pause();
        }
        if (BA.fastSubCompare(MethodName, "STARTTIMER")) {
            return _starttimer();
        }
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public anywheresoftware.b4a.audio.VideoViewWrapper _videoview = null;
public anywheresoftware.b4a.objects.PanelWrapper _control = null;
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _position = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _duration = null;
public anywheresoftware.b4a.objects.ButtonWrapper _toggleplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backwards = null;
public anywheresoftware.b4a.objects.ButtonWrapper _forward = null;
/**
 * Set to a 500 ms interval in _initialize, enabled by _starttimer, and switched off by _timer_tick
 * as soon as the VideoView is not playing.
 */
public anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
/**
 * Post data. The keys read here are media_link, icon, avatar, name_writer, user_id_post, lat, lng
 * and title.
 */
public anywheresoftware.b4a.objects.collections.Map _m = null;
/**
 * Stays 0 unless the map has user_id_post and the writer block in _initialize runs.
 */
public int _user_id = 0;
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
 * Disabling the label first stops repeated taps from starting another close. Nothing in this class
 * enables it again.
 */
public String  _back_click() throws Exception{
_back.setEnabled(__c.False);
_closevisible();
return "";
}
/**
 * Steps back 10000 ms, so a position of 25000 becomes 15000. The tick refreshes the seek bar and
 * labels at once instead of waiting for the next timer interval.
 */
public String  _backwards_click() throws Exception{
_videoview.setPosition((int) (_videoview.getPosition()-10000));
_timer_tick();
return "";
}
/**
 * Replaces every view field with a fresh, unattached wrapper. These wrappers can be used only
 * after _initialize calls Initialize on each one.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "ShowPostSound";
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_videoview = new anywheresoftware.b4a.audio.VideoViewWrapper();
_control = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_position = new anywheresoftware.b4a.objects.LabelWrapper();
_seekbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
_duration = new anywheresoftware.b4a.objects.LabelWrapper();
_toggleplay = new anywheresoftware.b4a.objects.ButtonWrapper();
_backwards = new anywheresoftware.b4a.objects.ButtonWrapper();
_forward = new anywheresoftware.b4a.objects.ButtonWrapper();
_timer = new anywheresoftware.b4a.objects.Timer();
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_m = new anywheresoftware.b4a.objects.collections.Map();
_user_id = 0;
_iconfilesize = 0L;
_mediafilesize = 0L;
return "";
}
/**
 * Stops the media but leaves the toggle icon and the timer as they are.
 */
public String  _closed() throws Exception{
_videoview.Pause();
return "";
}
/**
 * Closes in drawer style, while _closevisible uses the visible style. Both act on the same panel.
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
 * The argument is in milliseconds. Each part goes through the "2.0" pattern, which gives at least
 * two integer digits and no decimals. For example, 75000 gives 1 minute and 15 seconds, shown as
 * "01:15".
 */
public String  _convertmillisecondstostring(long _second) throws Exception{
// Below one hour: mm:ss, otherwise hh:mm:ss
if (_second<3600000L) {
return __c.SmartStringFormatter("2.0",(int) ((_second%3600000L)/60000.0))+":"+__c.SmartStringFormatter("2.0",(int) ((_second%60000L)/1000.0));
}
// For 3725000: hours 3725000/3.6E06 = 1, minutes (3725000%3600000=125000)/60000 = 2, seconds
// (125000%60000=5000)/1000 = 5, giving "01:02:05".
return __c.SmartStringFormatter("2.0",(int) (_second/3.6E06))+":"+__c.SmartStringFormatter("2.0",(int) ((_second%3600000L)/60000.0))+":"+__c.SmartStringFormatter("2.0",(int) ((_second%60000L)/1000.0));
}
/**
 * Skips ahead 10000 ms, so 15000 becomes 25000, then refreshes the controls through the tick.
 */
public String  _forward_click() throws Exception{
_videoview.setPosition((int) (_videoview.getPosition()+10000));
_timer_tick();
return "";
}
/**
 * _actx is the host panel that receives the page, and _mx is the post map. Every view is built
 * while the page is still hidden, so the caller must then call _showvisible or _showdrawer. The
 * method ends by starting the timer and playback and by setting the toggle to its pause icon.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _actx,anywheresoftware.b4a.objects.collections.Map _mx) throws Exception{
innerInitialize(_ba);
float _iconh = 0f;
anywheresoftware.b4a.objects.ImageViewWrapper _avatar = null;
anywheresoftware.b4a.objects.LabelWrapper _name_writer = null;
anywheresoftware.b4a.objects.PanelWrapper _django = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon1 = null;
String _sflink = "";
anywheresoftware.b4a.objects.LabelWrapper _title = null;
_act = _actx;
_m = _mx;
// The event name routes taps on the panel to _panelactivity_click. The panel covers 100% of the
// width and height.
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
_panelactivity.setTag(this);
// Starts hidden until manageactivitys opens it through one of the show methods.
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation((float) (__c.DipToCurrent((int) (5))));
_glide.Initializer(ba).Default();
// The player is only 1x1 px, so it plays sound while the full-screen icon added after it covers
// the page.
_videoview.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_videoview.getObject()),(int) (0),(int) (0),(int) (1),(int) (1));
anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the native view in a JavaObject to reach setOnPreparedListener, which the wrapper does not
// expose. The event prefix "VideoView" leads to _videoview_event.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_videoview.getObject()));
// Raises VideoView_Event once the media is prepared
_jo.RunMethod("setOnPreparedListener",new Object[]{_jo.CreateEvent(ba,"android.media.MediaPlayer.OnPreparedListener","VideoView",__c.Null)});
_videoview.setColor(__c.Colors.Transparent);
// Streams from the URL string stored under media_link.
_videoview.LoadVideo("http",BA.ObjectToString(_m.Get((Object)("media_link"))));
_videoview.Play();
anywheresoftware.b4a.objects.ImageViewWrapper _icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_icon.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Fills the background with the post icon, centre-cropped and blurred with radius 25.
_glide.Load(_m.Get((Object)("icon"))).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().Blur2(25))).Into(_icon.getObject());
_toolbar.Initialize(ba,"ToolBar");
// The toolbar is 55 dip high, with a black-to-transparent gradient from top to bottom so white
// icons stay visible.
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (55)));
_mysubs._setcolorgradienttopbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),new int[]{__c.Colors.Black,__c.Colors.Transparent},__c.Colors.Transparent,__c.Colors.Transparent);
_back.Initialize(ba,"Back");
// The back label is a square whose side equals the toolbar height, placed at the left edge.
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.getMATERIALICONS()),(int) (0),__c.Colors.White,__c.Gravity.CENTER);
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(__c.Chr((int) (0xe5c4))),(float) (0.45));
// The avatar, writer name, user id and location logging happen only when main._shownamewriter is
// set, so _iconh stays 0 otherwise.
if (_main._shownamewriter) { 
__c.LogImpl("072744997","avatar : "+BA.ObjectToString(_m.ContainsKey((Object)("avatar"))),0);
_avatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_avatar.Initialize(ba,"name_writer");
// The avatar is 70% of the toolbar height and sits at the right edge, centred vertically. With a
// 100 px toolbar it is 70 px square, with its top at (100-70)/2 = 15 px.
_iconh = (float) (_toolbar.getHeight()*0.7);
_toolbar.AddView((android.view.View)(_avatar.getObject()),(int) (_toolbar.getWidth()-_toolbar.getHeight()),(int) ((_toolbar.getHeight()-_iconh)/(double)2),(int) (_iconh),(int) (_iconh));
if (_m.ContainsKey((Object)("avatar"))) { 
// Loads the avatar URL with a circle crop and shows chatutils' thumbnail, also circle-cropped,
// until it arrives.
_glide.Load(_m.Get((Object)("avatar"))).Apply(_glide.getRO().CircleCrop()).ThumbnailRequest(_glide.Load(_chatutils._thumbdrawable(ba).getObject()).Apply(_glide.getRO().CircleCrop())).Into(_avatar.getObject());
 }else {
// No avatar: coloured circle with the writer's first letter
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_avatar.getObject()))),_theme._coloravatar[__c.Rnd((int) (0),(int) (5))],__c.DipToCurrent((int) (100)),(int) (0),0,(float) (0));
// Rnd(0,5) above picks one of the first five colours, indices 0 to 4. This label lies exactly over
// the avatar's bounds and shares its event name, so both open the writer's posts.
_name_writer = new anywheresoftware.b4a.objects.LabelWrapper();
_name_writer.Initialize(ba,"name_writer");
_toolbar.AddView((android.view.View)(_name_writer.getObject()),_avatar.getLeft(),_avatar.getTop(),_avatar.getWidth(),_avatar.getHeight());
_mysubs._setoptionlabel(ba,_name_writer,_theme._getfontmain(ba),(int) (17),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER);
// Shows only the first character of name_writer once a fixed prefix string is removed.
_name_writer.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("name_writer"))).replace("فرستنده : ","").charAt((int) (0))));
 };
// A second label is placed between the back button and the avatar. Its width is the toolbar width
// minus (back's right edge + toolbar height + 10 dip), so 1000 - (100 + 100 + 20) = 780 px. From
// here the field refers to this label rather than the initial one.
if (_m.ContainsKey((Object)("name_writer"))) { 
_name_writer = new anywheresoftware.b4a.objects.LabelWrapper();
_name_writer.Initialize(ba,"name_writer");
_mysubs._setoptionlabel(ba,_name_writer,_theme._getfontmain(ba),(int) (14),_theme._backgroundtextcolor(ba),(int) (__c.Gravity.CENTER_VERTICAL|__c.Gravity.RIGHT));
_name_writer.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("name_writer"))).replace("فرستنده : ","")));
_toolbar.AddView((android.view.View)(_name_writer.getObject()),(int) (_back.getLeft()+_back.getWidth()),(int) ((_toolbar.getHeight()-_iconh)/(double)2),(int) (_toolbar.getWidth()-(_back.getLeft()+_back.getWidth()+_toolbar.getHeight()+__c.DipToCurrent((int) (10)))),(int) (_iconh));
 };
if (_m.ContainsKey((Object)("user_id_post"))) { 
_user_id = (int) (BA.ObjectToNumber(_m.Get((Object)("user_id_post"))));};
// The coordinates are only logged, not displayed.
if (_m.ContainsKey((Object)("lat"))) { 
__c.LogImpl("072745028","lat:"+BA.ObjectToString(_m.Get((Object)("lat"))),0);
__c.LogImpl("072745029","lng:"+BA.ObjectToString(_m.Get((Object)("lng"))),0);
 };
 };
_control.Initialize(ba,"Control");
// The control panel is 130 dip high with its top at 100%y minus 120 dip, so its last 10 dip extend
// past the bottom edge.
_panelactivity.AddView((android.view.View)(_control.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (120))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (130)));
_mysubs._setcolorgradienttopbottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_control.getObject()))),new int[]{__c.Colors.Transparent,__c.Colors.Black},__c.Colors.Transparent,__c.Colors.Transparent);
_position.Initialize(ba,"");
_control.AddView((android.view.View)(_position.getObject()),__c.DipToCurrent((int) (10)),(int) (0),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (40)));
_mysubs._setoptionlabel(ba,_position,_theme._getfontmain(ba),(int) (15),__c.Colors.White,(int) (__c.Gravity.CENTER_VERTICAL|__c.Gravity.LEFT));
_position.setText(BA.ObjectToCharSequence("00:00"));
_mysubs._setheightlabel(ba,_position);
// The label height is first fitted to "00:00", then the label is moved so it ends 10 dip above the
// bottom of the control panel.
_position.setTop((int) (_control.getHeight()-_position.getHeight()-__c.DipToCurrent((int) (10))));
_duration.Initialize(ba,"");
// It uses the same row and width as position but is right-aligned, so position sits at the left
// end of the line and duration at the right.
_control.AddView((android.view.View)(_duration.getObject()),__c.DipToCurrent((int) (10)),_position.getTop(),_position.getWidth(),_position.getHeight());
_mysubs._setoptionlabel(ba,_duration,_theme._getfontmain(ba),(int) (_position.getTextSize()),__c.Colors.White,(int) (__c.Gravity.CENTER_VERTICAL|__c.Gravity.RIGHT));
_duration.setText(BA.ObjectToCharSequence(_position.getText()));
_seekbar.Initialize(ba,"SeekBar");
// The seek bar sits 35 dip above the label row and spans the full width.
_control.AddView((android.view.View)(_seekbar.getObject()),(int) (0),(int) (_position.getTop()-__c.DipToCurrent((int) (35))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (30)));
_seekbar.setValue((int) (0));
// Seek bar works in 200 steps over the whole duration
_seekbar.setMax((int) (200));
_toggleplay.Initialize(ba,"TogglePlay");
// All three buttons are 45 dip squares placed 50 dip above the seek bar. The toggle is centred and
// gets its image later from _play, while backwards and forward sit 20 dip to its left and right.
_control.AddView((android.view.View)(_toggleplay.getObject()),(int) (0),(int) (_seekbar.getTop()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (45)),__c.DipToCurrent((int) (45)));
_toggleplay.setLeft((int) ((_control.getWidth()-_toggleplay.getWidth())/(double)2));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toggleplay.getObject()))),__c.Colors.White);
_backwards.Initialize(ba,"backwards");
_control.AddView((android.view.View)(_backwards.getObject()),(int) (0),(int) (_seekbar.getTop()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (45)),__c.DipToCurrent((int) (45)));
_backwards.setLeft((int) (_toggleplay.getLeft()-_backwards.getWidth()-__c.DipToCurrent((int) (20))));
// The drawables are looked up by resource name through XmlLayoutBuilder and then tinted white.
_backwards.setBackground((android.graphics.drawable.Drawable)(_xml.GetDrawable("controls_rewind")));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_backwards.getObject()))),__c.Colors.White);
_forward.Initialize(ba,"Forward");
_control.AddView((android.view.View)(_forward.getObject()),(int) (0),(int) (_seekbar.getTop()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (45)),__c.DipToCurrent((int) (45)));
_forward.setLeft((int) (_toggleplay.getLeft()+_toggleplay.getWidth()+__c.DipToCurrent((int) (20))));
_forward.setBackground((android.graphics.drawable.Drawable)(_xml.GetDrawable("controls_fastforward")));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_forward.getObject()))),__c.Colors.White);
_django = new anywheresoftware.b4a.objects.PanelWrapper();
_django.Initialize(ba,"");
// A 180 dip white circle with a 4 dip white border, centred horizontally (50%x minus 90 dip) and
// 70 dip from the top. The icon inside it is inset 7 dip on each side.
_panelactivity.AddView((android.view.View)(_django.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (90))),__c.DipToCurrent((int) (70)),__c.DipToCurrent((int) (180)),__c.DipToCurrent((int) (180)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_django.getObject()))),__c.Colors.White,__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (0)),__c.Colors.White,__c.DipToCurrent((int) (4)));
_icon1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon1.Initialize(ba,"");
_django.AddView((android.view.View)(_icon1.getObject()),__c.DipToCurrent((int) (7)),__c.DipToCurrent((int) (7)),(int) (_django.getWidth()-__c.DipToCurrent((int) (14))),(int) (_django.getHeight()-__c.DipToCurrent((int) (14))));
_sflink = BA.ObjectToString(_m.Get((Object)("icon")));
// Only values starting with "http" are loaded, and for any other value the circle stays plain
// white.
if (_sflink.startsWith("http")) { 
_glide.Load(_sflink).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(__c.DipToCurrent((int) (100)),(int) (0)))).Into(_icon1.getObject());
 };
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
// Added with height 0. setheightlabel sizes the label while its text is still empty, then the
// title is set and made to scroll as a marquee.
_panelactivity.AddView((android.view.View)(_title.getObject()),__c.DipToCurrent((int) (10)),(int) (_django.getTop()+_django.getHeight()+__c.DipToCurrent((int) (10))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (20))),(int) (0));
_mysubs._setoptionlabel(ba,_title,_theme._getfontmainbold(ba),(int) (18),__c.Colors.White,__c.Gravity.CENTER);
_title.setText(BA.ObjectToCharSequence(""));
_mysubs._setheightlabel(ba,_title);
_mysubs._settextshadow(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_title.getObject()))),(float) (1),(float) (1),(float) (1),__c.Colors.Gray);
_title.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
_mysubs._marqueetextview(ba,_title);
// _starttimer enables the timer and calls Play, and _play switches the toggle to its pause icon
// and runs a first tick.
_timer.Initialize(ba,"Timer",(long) (500));
_starttimer();
_play();
return "";
}
/**
 * Opens the writer's post list over this panel, passing _user_id and the raw name_writer value
 * with its prefix left in. Nothing happens when the map has no user_id_post.
 */
public String  _name_writer_click() throws Exception{
com.nortavan.safiran.userallpost _userallpost = null;
if (_m.ContainsKey((Object)("user_id_post"))) { 
_userallpost = new com.nortavan.safiran.userallpost();
_userallpost._initialize(ba,_panelactivity,_user_id,BA.ObjectToString(_m.Get((Object)("name_writer"))));
_userallpost._showvisible();
 };
return "";
}
/**
 * Called by both show methods once the panel is opened, and does nothing.
 */
public String  _opened() throws Exception{
return "";
}
/**
 * Only switches the toggle to the white play icon; the media itself is paused by its callers.
 * _videoview_complete reaches it by name through callSub.
 */
public String  _pause() throws Exception{
_toggleplay.setBackground((android.graphics.drawable.Drawable)(_xml.GetDrawable("play")));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toggleplay.getObject()))),__c.Colors.White);
return "";
}
/**
 * Taps on the page background land here and are ignored.
 */
public String  _panelactivity_click() throws Exception{
return "";
}
/**
 * Only switches the toggle to the pause icon and refreshes the controls; playback itself starts in
 * _starttimer.
 */
public String  _play() throws Exception{
_toggleplay.setBackground((android.graphics.drawable.Drawable)(_xml.GetDrawable("pause")));
_mysubs._changecolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toggleplay.getObject()))),__c.Colors.White);
_timer_tick();
return "";
}
public String  _resume() throws Exception{
return "";
}
/**
 * Changes made by code, such as setValue in _timer_tick, return at once, so only a user drag
 * seeks. For value 50 and a 240000 ms duration, the target is 50/200*240000 = 60000 ms.
 */
public String  _seekbar_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged==__c.False) { 
if (true) return "";};
_videoview.setPosition((int) ((_value/(double)200)*_videoview.getDuration()));
_timer_tick();
return "";
}
/**
 * Opens the panel in drawer style, while _showvisible uses the visible style, and both then call
 * _opened.
 */
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
/**
 * Reached directly or by name through callSub. Because _timer_tick switches itself off while the
 * VideoView is not playing, this method is what restarts the updates.
 */
public String  _starttimer() throws Exception{
_timer.setEnabled(__c.True);
_videoview.Play();
return "";
}
/**
 * While playing, the bar value is position/duration*200, so 60000/240000*200 = 50, and the labels
 * read "01:00" and "04:00". When the VideoView is not playing, the labels stay unchanged and the
 * timer is switched off.
 */
public String  _timer_tick() throws Exception{
if (_videoview.IsPlaying()) { 
_seekbar.setValue((int) ((_videoview.getPosition()/(double)_videoview.getDuration())*200));
_position.setText(BA.ObjectToCharSequence(_convertmillisecondstostring((long) (_videoview.getPosition()))));
_duration.setText(BA.ObjectToCharSequence(_convertmillisecondstostring((long) (_videoview.getDuration()))));
 }else {
_timer.setEnabled(__c.False);
 };
return "";
}
/**
 * Pausing swaps the icon and stops the media. Resuming swaps the icon first, then queues
 * StartTimer through CallSubDelayed, so Play and the timer restart run after this click event has
 * finished.
 */
public String  _toggleplay_click() throws Exception{
if (_videoview.IsPlaying()) { 
_pause();
_videoview.Pause();
 }else {
_play();
__c.CallSubDelayed(ba,this,"StartTimer");
 };
return "";
}
/**
 * Fills the seek bar and queues PAUSE to swap in the play icon; the next tick sees the VideoView
 * not playing and switches the timer off.
 */
public String  _videoview_complete() throws Exception{
_seekbar.setValue(_seekbar.getMax());
__c.CallSubDelayed(ba,this,"Pause");
return "";
}
/**
 * Raised by the prepared listener set up in _initialize. The listener arguments are ignored, the
 * icon is set to pause, playback and the timer start, and Null is returned.
 */
public Object  _videoview_event(String _methodname,Object[] _args) throws Exception{
_play();
_starttimer();
return __c.Null;
}
}
