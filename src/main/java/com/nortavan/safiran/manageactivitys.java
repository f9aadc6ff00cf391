/*
 * Manages a stack of full-screen panels kept in the main module's page list, where the last entry
 * is the page on top. Opening a page either slides it in from the right or fades it in, then
 * appends it to the list. Closing a page animates it out, tells it through its tag object, drops
 * it from the list, resumes the new top page and detaches the view once the animation time has
 * passed. Back presses, menu taps and keyboard height changes go to the top page when its tag type
 * handles them; otherwise the top page is closed.
 */
package com.nortavan.safiran;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

public class manageactivitys {
/**
 * Static instance through which every method reaches the main module's page list.
 */
private static manageactivitys mostCurrent = new manageactivitys();
/**
 * Duration in milliseconds of the slide animations used by the drawer open and close routines.
 */
public static int _animationtimedrawer = 0;
/**
 * Duration in milliseconds of the fade animations used by the visible open and close routines.
 */
public static int _animationvisible = 0;
/**
 * When true, every reflective call into a page's tag object is skipped, while animations and list
 * changes still happen.
 */
public static boolean _debug = false;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public mysubs _mysubs = null;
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
 * A code module has no instance to hand out, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_animationtimedrawer = (int) (300);
_animationvisible = (int) (200);
_debug = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Only a video page on top is paused. Other page types get nothing, and an empty list is a no-op.
 */
public static String  _callpause(anywheresoftware.b4a.BA _ba) throws Exception{
PanelWrapper _pagewarpper = null;
ViewGroup _pageview = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
if (mostCurrent._main._listpages.getSize()>0) { 
_pagewarpper = new PanelWrapper();
_pageview = (ViewGroup)(mostCurrent._main._listpages.Get(mostCurrent._main._listpages.getSize()-1));
_pagewarpper = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(_pagewarpper, _pageview);
if (_pagewarpper.getTag() instanceof showpostvideo) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _pagewarpper.getTag());
if (_debug==anywheresoftware.b4a.keywords.Common.False) { 
// JavaObject calls the method by name on the tag object.
_jo.RunMethod("_pause",new Object[0]);
 };
 };
 };
return "";
}
/**
 * Unlike the pause routine, this sends the resume call to the top page whatever its tag type. It
 * runs after a close removes a page, so the page now shown continues.
 */
public static String  _callresume(anywheresoftware.b4a.BA _ba) throws Exception{
PanelWrapper _pagewarpper = null;
ViewGroup _pageview = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
if (mostCurrent._main._listpages.getSize()>0) { 
_pagewarpper = new PanelWrapper();
_pageview = (ViewGroup)(mostCurrent._main._listpages.Get(mostCurrent._main._listpages.getSize()-1));
_pagewarpper = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(_pagewarpper, _pageview);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _pagewarpper.getTag());
if (_debug==anywheresoftware.b4a.keywords.Common.False) { 
_jo.RunMethod("_resume",new Object[0]);
 };
 };
return "";
}
/**
 * Starts the resumable sub at state 0. It runs until the Sleep call and returns to the caller
 * while the delay is pending.
 */
public static void  _closeactivitydrawer(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity) throws Exception{
ResumableSub_CloseActivityDrawer rsub = new ResumableSub_CloseActivityDrawer(null,_ba,_activity);
rsub.resume((_ba.processBA == null ? _ba : _ba.processBA), null);
}
// Slides the page out to the left, notifies it, then removes it once the animation has finished.
public static class ResumableSub_CloseActivityDrawer extends BA.ResumableSub {
public ResumableSub_CloseActivityDrawer(com.nortavan.safiran.manageactivitys parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity) {
this.parent = parent;
this._ba = _ba;
this._activity = _activity;
}
com.nortavan.safiran.manageactivitys parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.PanelWrapper _activity;
PanelWrapper _act = null;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_hidekeyboard(_ba);
// PerXToCurrent(100) is the full screen width, so on a 1080 px wide screen the panel animates from
// its current left to -1080 over 300 ms.
_activity.SetLayoutAnimated(_animationtimedrawer,(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)),_activity.getTop(),_activity.getWidth(),_activity.getHeight());
_act = new PanelWrapper();
// The notification target is read from the last list entry before anything is removed.
_act = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._main._listpages.Get((int) (mostCurrent._main._listpages.getSize()-1))));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _act.getTag());
if (true) break;

case 1:
// With debug off the flow goes through state 3 to send the closed call, otherwise straight to
// state 6.
this.state = 6;
if (_debug==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_jo.RunMethod("_closed",new Object[0]);
 if (true) break;

case 6:
this.state = 7;
;
// IndexOf finds the closing panel, so it is removed by identity even if it is not the last entry.
mostCurrent._main._listpages.RemoveAt(mostCurrent._main._listpages.IndexOf(_activity.getObject()));
_callresume(_ba);
// Sleep registers this object to be resumed after the slide time, and the return below leaves the
// loop until then.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,_animationtimedrawer);
this.state = 7;
return;
case 7:
this.state = -1;
;
// Detached only after the delay, so the slide-out animation can finish while the view is still
// attached.
_activity.RemoveView();
 if (true) break;
            }
        }
    }
}
public static void  _closeactivityvisible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity) throws Exception{
ResumableSub_CloseActivityVisible rsub = new ResumableSub_CloseActivityVisible(null,_ba,_activity);
rsub.resume((_ba.processBA == null ? _ba : _ba.processBA), null);
}
// Fades the page out and removes it; closing the last page exits the application.
public static class ResumableSub_CloseActivityVisible extends BA.ResumableSub {
public ResumableSub_CloseActivityVisible(com.nortavan.safiran.manageactivitys parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity) {
this.parent = parent;
this._ba = _ba;
this._activity = _activity;
}
com.nortavan.safiran.manageactivitys parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.PanelWrapper _activity;
PanelWrapper _act = null;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_hidekeyboard(_ba);
// Fades the panel out over 200 ms.
_activity.SetVisibleAnimated(_animationvisible,anywheresoftware.b4a.keywords.Common.False);
_act = new PanelWrapper();
_act = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._main._listpages.Get((int) (mostCurrent._main._listpages.getSize()-1))));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _act.getTag());
if (true) break;

case 1:
this.state = 6;
if (_debug==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_jo.RunMethod("_closed",new Object[0]);
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
// With only one page left, the page is not removed. The main module's Exit_Application is queued
// instead, and the sub ends at state 12.
if (mostCurrent._main._listpages.getSize()==1) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// CallSubDelayed queues the call so it runs after the current event has finished.
Common.CallSubDelayed((_ba.processBA== null ? _ba : _ba.processBA),main.getObject(),"Exit_Application");
 if (true) break;

case 11:
this.state = 12;
mostCurrent._main._listpages.RemoveAt(mostCurrent._main._listpages.IndexOf(_activity.getObject()));
_callresume(_ba);
// Waits the fade duration before detaching the view in state 13.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,_animationvisible);
this.state = 13;
return;
case 13:
this.state = 12;
;
_activity.RemoveView();
 if (true) break;

case 12:
this.state = -1;
;
 if (true) break;
            }
        }
    }
}
/**
 * Forwards old and new heights only to chat, sendpost or editpost pages on top, so other pages
 * never see height changes.
 */
public static String  _heightchanged(anywheresoftware.b4a.BA _ba,int _oldheight,int _newheight) throws Exception{
PanelWrapper _pagewarpper = null;
ViewGroup _pageview = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
if (mostCurrent._main._listpages.getSize()>0) { 
_pagewarpper = new PanelWrapper();
_pageview = (ViewGroup)(mostCurrent._main._listpages.Get(mostCurrent._main._listpages.getSize()-1));
_pagewarpper = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(_pagewarpper, _pageview);
if (_pagewarpper.getTag() instanceof chat || _pagewarpper.getTag() instanceof sendpost || _pagewarpper.getTag() instanceof editpost) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _pagewarpper.getTag());
if (_debug==anywheresoftware.b4a.keywords.Common.False) { 
_jo.RunMethod("_heightchanged",new Object[]{(Object)(_oldheight),(Object)(_newheight)});
 };
 };
 };
return "";
}
/**
 * A fresh IME object is created and initialized with an empty event name on each call, only to
 * hide the soft keyboard.
 */
public static String  _hidekeyboard(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IME _i = null;
_i = new anywheresoftware.b4a.objects.IME();
_i.Initialize("");
_i.HideKeyboard(_ba);
return "";
}
/**
 * Places the panel one screen width to the right, then slides its left edge to 0. On a 1080 px
 * screen that is 1080 to 0 over 300 ms.
 */
public static String  _openactivitydrawer(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity) throws Exception{
_hidekeyboard(_ba);
_activity.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba));
_activity.setVisible(anywheresoftware.b4a.keywords.Common.True);
_activity.SetLayoutAnimated(_animationtimedrawer,(int) (0),_activity.getTop(),_activity.getWidth(),_activity.getHeight());
// Appended after the animation starts, so the panel becomes the top page at once.
mostCurrent._main._listpages.Add((Object)(_activity.getObject()));
return "";
}
public static String  _openactivityvisible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _activity) throws Exception{
_hidekeyboard(_ba);
// Left is reset to 0 in case the panel was last moved off screen by a drawer animation.
_activity.setLeft((int) (0));
_activity.SetVisibleAnimated(_animationvisible,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._listpages.Add((Object)(_activity.getObject()));
return "";
}
/**
 * Reads the last list entry without a size check, so it expects at least one page on the list.
 */
public static String  _pressback(anywheresoftware.b4a.BA _ba) throws Exception{
PanelWrapper _act = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_act = new PanelWrapper();
_act = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._main._listpages.Get((int) (mostCurrent._main._listpages.getSize()-1))));
// These four page types handle back themselves. Any other top page is closed with a fade, which
// exits the application when it is the only page.
if (_act.getTag() instanceof home || _act.getTag() instanceof sendpost || _act.getTag() instanceof editpost || _act.getTag() instanceof filtersearch) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _act.getTag());
if (_debug==anywheresoftware.b4a.keywords.Common.False) { 
// Like the other page calls, this is skipped while debug is on.
_jo.RunMethod("_pressback",new Object[0]);
 };
 }else {
_closeactivityvisible(_ba,_act);
 };
return "";
}
/**
 * Only the home page receives the menu item argument. Its call ignores the debug flag, and any
 * other top page is closed with a fade instead.
 */
public static String  _pressitemmenu(anywheresoftware.b4a.BA _ba,String _arg) throws Exception{
PanelWrapper _act = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_act = new PanelWrapper();
_act = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._main._listpages.Get((int) (mostCurrent._main._listpages.getSize()-1))));
if (_act.getTag() instanceof home) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _act.getTag());
_jo.RunMethod("_pressitemmenu",new Object[]{(Object)(_arg)});
 }else {
_closeactivityvisible(_ba,_act);
 };
return "";
}
}
