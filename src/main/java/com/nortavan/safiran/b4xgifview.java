/*
 * Hosts an image view inside a base panel created by the designer and loads a picture file into
 * it. _initialize stores the callback and event name and runs the class globals, which create
 * empty wrappers. _designercreateview then adopts the base panel and adds the image view at the
 * base's full size. It must therefore run before _setgif or _base_resize, which use _mbase and
 * _iv. _setgif first matches the image view to the base's current size, then sets the bitmap
 * loaded from the given folder and file.
 */
package com.nortavan.safiran;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Designer custom view that shows a GIF. The layout loader creates it with _initialize and then
 * _designercreateview on the base panel. BitmapFactory decodes the GIF's first frame, and that
 * frame is what the image view shows.
 */
public class b4xgifview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public ImageViewWrapper _iv = null;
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

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is built once per instance. The first instance also loads the sub table,
            // which later instances reuse through the static htSubs.
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.b4xgifview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection, otherwise it is raised as an event.
        // Either way the fields get fresh wrappers before _initialize stores its arguments.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4xgifview.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _iv = new ImageViewWrapper();
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        // Wraps the raw base view so its size and AddView can be used. The image view takes the
        // base's width and height as they are at this moment.
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _iv.Initialize(ba, "");
        _mbase.AddView((View) _iv.getObject(), 0, 0, _mbase.getWidth(), _mbase.getHeight());
        return "";
    }

    /**
     * The designer script may resize the base after _designercreateview, so the image view follows
     * it here.
     */
    public String _base_resize(double _width, double _height) throws Exception {
        // The casts drop the fractional part, so a width of 120.7 becomes 120.
        _iv.setWidth((int) _width);
        _iv.setHeight((int) _height);
        return "";
    }

    public String _setgif(String _dir, String _filename) throws Exception {
        _base_resize(_mbase.getWidth(), _mbase.getHeight());
        // If LoadBitmap throws, setBitmap is never reached and the previous bitmap stays shown.
        _iv.setBitmap(Common.LoadBitmap(_dir, _filename).getObject());
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender for Sender() lookups and reports every sub as not found here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
