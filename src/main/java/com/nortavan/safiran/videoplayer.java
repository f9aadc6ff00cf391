/*
 * Plays one video in a full-size panel layered over a parent panel supplied by the caller.
 * _initialize builds the hidden panel, loads the exo layout, prepares the player from a URL or a
 * file path, starts playback at a given position and adds a 40-dip icon label at the top right.
 * _showvisible or _showdrawer opens the panel through manageactivitys, and _closevisible,
 * _closedrawer or a click on the icon closes it the same way. _closed and _pause release the
 * player, and callSub reaches _pause by name.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class videoplayer 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method map shared by all instances; the first instance fills it from its BA, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, so a repeated _initialize keeps it; class_globals
     * still runs on every call and resets the fields before _initialize reassigns them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.nortavan.safiran.videoplayer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", videoplayer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public videoplayer() {
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _act = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
    public anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _fullscreen = null;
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
 * Gives each view and player field a fresh wrapper, which _initialize then initializes, so this
 * must run first.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "ShowPostVideo";
_simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
_player1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_fullscreen = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Releases the player only when the player view has been initialized.
 */
public String  _closed() throws Exception{
if (_simpleexoplayerview1.IsInitialized()) { 
_player1.Release();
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
public String  _fullscreen_click() throws Exception{
_closevisible();
return "";
}
/**
 * _pa receives the panel, _address is a URL or a file path, and _pose is the start position handed
 * to the player; _mapagnam is not read.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pa,anywheresoftware.b4a.objects.collections.Map _mapagnam,String _address,int _pose) throws Exception{
innerInitialize(_ba);
_act = _pa;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
// The tag points back to this instance, and the panel stays hidden until _showvisible or
// _showdrawer opens it.
_panelactivity.setTag(this);
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_panelactivity.LoadLayout("exo",ba);
_player1.Initialize(ba,"player");
// A null or empty address skips Prepare, but the player is still attached and Play is still
// called.
if (_address!= null && (_address).equals("") == false) { 
// Remote addresses are streamed, anything else is read as a local file
if (_address.toLowerCase().startsWith("http")) { 
_player1.Prepare(_player1.CreateUriSource(_address));
 }else {
// An empty directory makes _address the whole file path.
_player1.Prepare(_player1.CreateFileSource("",_address));
 };
 };
_simpleexoplayerview1.setPlayer(_player1);
_simpleexoplayerview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Setting the position before Play makes playback begin at _pose.
_player1.setPosition(_pose);
_simpleexoplayerview1.setResizeMode("FIT");
_player1.Play();
_fullscreen.Initialize(ba,"FullScreen");
// The left edge is 50 dip in from the right, with a 40-dip size, which leaves a 10-dip right
// margin; on a 360-dip-wide screen the label sits at 310 dip.
_panelactivity.AddView((android.view.View)(_fullscreen.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mysubs._setoptionlabel(ba,_fullscreen,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Sets the label's glyph from the Material Icons typeface applied above, passing 0.7 as the size
// argument.
_mysubs._setlabeltextsize(ba,_fullscreen,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5d1))),(float) (0.7));
return "";
}
/**
 * Does the same release as _closed; this is the sub callSub reaches under the name PAUSE.
 */
public String  _pause() throws Exception{
if (_simpleexoplayerview1.IsInitialized()) { 
_player1.Release();
 };
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
public String  _resume() throws Exception{
return "";
}
/**
 * Opens the panel as a drawer, then calls the empty _opened hook, as _showvisible does after a
 * visible open.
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
public String  _opened() throws Exception{
return "";
}
// Dispatches subs invoked by name through CallSub
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only PAUSE is dispatched, and every other name returns SubNotFound; the sender is stored first
// so that the called sub can read it.
if (BA.fastSubCompare(sub, "PAUSE"))
	return _pause();
return BA.SubDelegator.SubNotFound;
}
}
