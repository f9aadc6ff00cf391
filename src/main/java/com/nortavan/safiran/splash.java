package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * First page: the logo and app name over the whole screen. It opens the local database, then
 * after a short pause routes by the saved "Status": "Home" posts information.php as the language
 * page does, stores a JSON reply and goes on to main's home page (offline or with any other reply,
 * from the stored data); anything else (first run) goes to the language page, which fetches
 * information.php and goes on to intro and home. The next page is opened before this one closes,
 * so the page stack never empties.
 */
public class splash extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.splash");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.nortavan.safiran.splash.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public aghajari.retrofit.Retrofit _retrofit = null;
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
_pagename = "Splash";
_retrofit = new aghajari.retrofit.Retrofit();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
_act = _parent;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
_panelactivity.setTag((Object)(this));
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A 140dip logo centred a little above the middle, the app name under it.
_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_logo.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_logo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)));
_logo.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject());
_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_logo.getTop()+_logo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_mysubs._setoptionlabel(ba,_name,_theme._getfontsecend(ba),22,_theme._backgroundtextcolorwiththeme(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_name.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"name-app")));
// Nothing else opens the database; every page that reads it comes after this one.
_db._initialize(ba);
// The post pages show the writer's avatar and name (which open the writer's posts) only with this
// flag; main declares it and nothing else turns it on.
_main._shownamewriter = anywheresoftware.b4a.keywords.Common.True;
_retrofit.Initialize3(ba);
return "";
}
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_gotonext();
return "";
}
public String  _closevisible() throws Exception{
_manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
public void  _gotonext() throws Exception{
ResumableSub_gotoNext rsub = new ResumableSub_gotoNext(this);
rsub.resume(ba, null);
}
public static class ResumableSub_gotoNext extends BA.ResumableSub {
public ResumableSub_gotoNext(com.nortavan.safiran.splash parent) {
this.parent = parent;
}
com.nortavan.safiran.splash parent;
com.nortavan.safiran.selectlanguage _language = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (2000));
this.state = 1;
return;

case 1:
this.state = -1;
if (parent._main._sp.GetString("Status","").equals("Home")) { 
// The stored login and language, as the language page sends them; the reply goes on to home.
parent._retrofit.Post("Retrofit",parent._api._baseurl+parent._api._information_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("Contact"),(Object)(parent._user._usercontact(ba)),(Object)("Password"),(Object)(parent._user._userpassword(ba)),(Object)("locale"),(Object)(parent._theme._getlanguage(ba)),(Object)("app_verName"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionName())}).getObject()));
 }else {
_language = new com.nortavan.safiran.selectlanguage();
_language._initialize(ba,parent._act);
_language._showvisible();
parent._closevisible();
 };
if (true) break;
            }
        }
    }
}
public String  _retrofit_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
String _result = _response.getString();
if (_result.startsWith("{")) { 
_db._setinformation(ba,_result);};
// Delayed, so home reads the tables after setInformation has filled them (it yields once first).
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"gotoHome");
return "";
}
public String  _retrofit_onerror(String _job,int _error) throws Exception{
_gotohome();
return "";
}
public String  _gotohome() throws Exception{
// main's own home instance, as RestartApp builds it, so updateNames can reach it.
main.mostCurrent._acthome._initialize(ba,_act);
main.mostCurrent._acthome._showvisible();
_closevisible();
return "";
}
public String  _closed() throws Exception{
return "";
}
public String  _resume() throws Exception{
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
