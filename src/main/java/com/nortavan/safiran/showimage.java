/*
 * Shows a single image full screen on a black panel that is added to the host panel and starts
 * hidden. _initialize puts a loading spinner at the centre, then an image view over the whole
 * panel, starts an asynchronous Glide load of _src into it and attaches pinch-to-zoom handling to
 * the image view. Showing and closing go through manageactivitys with _panelactivity, and
 * _initialize must come before any of them.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class showimage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Same one-time context and method-table setup as the settings page; it has to run first,
     * because _class_globals creates the wrappers that _initialize uses.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.showimage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
             
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", showimage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public dominex.example.pinchzoomandmove _zoom = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
public rotateloadingwrapper.rotateLoadingWrapper _rotateloading = null;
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

public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "ShowImage";
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_zoom = new dominex.example.pinchzoomandmove();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_rotateloading = new rotateloadingwrapper.rotateLoadingWrapper();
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
 * The call returns before the image arrives, and the spinner keeps turning underneath the image
 * view.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act,String _src) throws Exception{
innerInitialize(_ba);
this._act = _act;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(__c.Colors.Black);
_panelactivity.setTag(this);
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation((float) (__c.DipToCurrent((int) (5))));
// Glide is set up with its default options before the Load call below.
_glide.Initializer(ba).Default();
_rotateloading.Initialize(ba,"");
// Centres the 60dip spinner: left 50%x − 30dip and top 50%y − 30dip put its middle at the centre
// of the screen.
_panelactivity.AddView((android.view.View)(_rotateloading.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (30))),(int) (__c.PerYToCurrent((float) (50),ba)-__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (60)));
_rotateloading.setCircleWidth((int) (3));
// No shadow and zero fade times, so the spinner appears and disappears at once.
_rotateloading.setShadowColor(__c.Colors.Transparent);
_rotateloading.setCircleColor(_theme._secendcolor(ba));
_rotateloading.setShadowPosition((int) (0));
_rotateloading.setFadeInTime((long) (0));
_rotateloading.setFadeOutTime((long) (0));
_rotateloading.start();
_image.Initialize(ba,"");
// Added after the spinner, so the image view is drawn above it.
_panelactivity.AddView((android.view.View)(_image.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_glide.Load(_src).Into((android.widget.ImageView)(_image.getObject()));
// Binds the zoom handling to the image view, with event prefix "Zoom" and this page as the
// callback target.
_zoom._initialize(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_image.getObject()))),"Zoom","",(float) (1),(float) (3),(float) (4),__c.True,showimage.this);
_zoom._setlimitarea(__c.True);
return "";
}
public String  _opened() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
public String  _showdrawer() throws Exception{
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Unlike _showdrawer, this path does not call _opened.
 */
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
return "";
}
public String  _closed() throws Exception{
return "";
}
public String  _resume() throws Exception{
return "";
}
public boolean  _glide_onresourceready(Object _bmp,Object _model,String _target,boolean _isfromnetwork) throws Exception{
return __c.False;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for Sender(ba) and reports SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
