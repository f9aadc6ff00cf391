/*
 * Builds a hidden full-screen settings page inside a host panel and fills a scroll view with
 * tappable rows, each carrying a string tag. _initialize must run first: it sets up the runtime
 * context, which creates the view wrappers, then lays out the header, the scroll view and five
 * rows through _additemlist. A tap on any row reaches _item_click, which routes on the row's tag
 * to a sub-page, a custom tab or a sub on main. _showvisible, _showdrawer and the close methods
 * hand _panelactivity to manageactivitys for showing and hiding, and _showmessagelogin runs a
 * separate modal dialog as a resumable state machine.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class settings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; filled once, by the first instance that runs
     * innerInitialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the runtime context once per instance and reads the class's subs by reflection only
     * while the shared table is still null, so later instances reuse it. It then runs
     * _class_globals, by reflection in shell mode and as an event otherwise; the wrappers that
     * _initialize uses are created there, so they stay null without this call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.settings");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
             
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", settings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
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
 * Keeps the locals of _showmessagelogin alive across the wait for the dialog's button event;
 * resume is entered again with the event arguments in result.
 */
public static class ResumableSub_showMessageLogin extends BA.ResumableSub {
public ResumableSub_showMessageLogin(com.nortavan.safiran.settings parent,String _message) {
this.parent = parent;
this._message = _message;
}
com.nortavan.safiran.settings parent;
String _message;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

// Shows the login dialog and waits until one of its buttons is pressed
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the step for the current state; 'if (true) break' leaves the switch and loops
    // on to the next state, while return either suspends until the awaited event or, at state -1,
    // ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The "login" event prefix must match the "login_buttonpressed" name given to WaitFor, or the wait
// never resumes.
_builder.Initialize(ba,"login");
_builder.Content(BA.ObjectToCharSequence(parent._theme._getstring(ba,_message)));
_builder.Typeface(parent._theme._getfontmain(ba).getObject(),parent._theme._getfontmain(ba).getObject());
// With both flags off, the dialog can only be closed through its buttons.
_builder.CanceledOnTouchOutside(parent.__c.False);
_builder.Cancelable(parent.__c.False);
if (true) break;

case 1:
//if
this.state = 8;
// Mode 1 picks the light dialog theme; any other value, including 0, picks dark.
if (parent._theme._modetheme(ba)==1) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 8;
_builder.Theme(_builder.THEME_LIGHT);
 if (true) break;

case 5:
this.state = 8;
_builder.Theme(_builder.THEME_DARK);
 if (true) break;

case 8:
this.state = 9;
;
_builder.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"close")));
_builder.NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"profile")));
_builder.Show();
// Registers this object as waiting for the button event and returns; the runtime calls resume
// again later, which continues at state 13.
parent.__c.WaitFor("login_buttonpressed", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 9;
// result holds the event's two arguments in order: the dialog first, then the pressed action
// string.
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 9:
//if
this.state = 12;
if ((_action).equals(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.ACTION_NEGATIVE)){
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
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
 * Appends one 60dip row below the last view in the scroll panel, with a right-aligned title, a
 * bottom divider, a small badge label at the left and, when _icon is non-empty, an icon at the
 * right end.
 */
public String  _additemlist(String _title,String _icon,Object _tag) throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _lable = null;
anywheresoftware.b4a.objects.LabelWrapper _line = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefacetemp = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
de.amberhome.objects.appcompat.AppCompatBase _cls = null;
// The first row sits 20dip from the top; later rows start at the bottom edge of the last child, so
// rows stack with no gap, e.g. the second at 20 + 60 = 80dip.
_top = __c.DipToCurrent((int) (20));
if (_sv.getPanel().getNumberOfViews()>0) { 
_v = _sv.getPanel().GetView((int) (_sv.getPanel().getNumberOfViews()-1));
_top = (int) (_v.getTop()+_v.getHeight());
 };
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// The "Item" prefix sends taps on every row to _item_click.
_panel.Initialize(ba,"Item");
_sv.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_top,_sv.getPanel().getWidth(),__c.DipToCurrent((int) (60)));
// The tag is the only value _item_click reads to decide what to open.
_panel.setTag(_tag);
_lable = new anywheresoftware.b4a.objects.LabelWrapper();
_lable.Initialize(ba,"");
// Starts at 20dip and ends 55dip short of the right edge, clear of the icon, which begins at 100%x
// − 44dip.
_panel.AddView((android.view.View)(_lable.getObject()),__c.DipToCurrent((int) (20)),(int) (0),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (75)),_panel.getHeight());
_mysubs._setoptionlabel(ba,_lable,_theme._getfontmain(ba),(int) (15),_theme._backgroundtextcolor(ba),__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);
_lable.setText(BA.ObjectToCharSequence(_title));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
// One dip tall at the row's bottom edge, inset 20dip from each side.
_panel.AddView((android.view.View)(_line.getObject()),__c.DipToCurrent((int) (20)),(int) (_panel.getHeight()-__c.DipToCurrent((int) (1))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (1)));
_line.setColor(_theme._linecolor(ba));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_panel.AddView((android.view.View)(_lbl2.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (12)),__c.DipToCurrent((int) (32)),__c.DipToCurrent((int) (32)));
// Vertically centres the badge, replacing the 12dip top: (60dip − 32dip) / 2 = 14dip.
_lbl2.setTop((int) ((_panel.getHeight()-_lbl2.getHeight())/(double)2));
_typefacetemp = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_typefacetemp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_typefacetemp, anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
// Badge text uses the theme text color passed through _maketransparent with 110.
_mysubs._setoptionlabel(ba,_lbl2,_typefacetemp,(int) (14),_mysubs._maketransparent(ba,_theme._backgroundtextcolor(ba),(int) (110)),__c.Gravity.CENTER_HORIZONTAL+__c.Gravity.CENTER_VERTICAL);
_mysubs._setlabeltextsize(ba,_lbl2,BA.ObjectToString(__c.Chr((int) (0xf104))),(float) (0.5));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl2.getObject()))),(int) (0x1a6d6d6d),__c.DipToCurrent((int) (6)),(int) (0),(int) (0),(float) (0));
// Null and empty icons both skip the icon label entirely.
if ((_icon== null)== false && (_icon).equals("") == false) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
// Right-aligned with the divider's end: 20dip + (100%x − 40dip) − 24dip = 100%x − 44dip.
_panel.AddView((android.view.View)(_lbl.getObject()),(int) (_line.getLeft()+_line.getWidth()-__c.DipToCurrent((int) (24))),__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (24)),__c.DipToCurrent((int) (24)));
{
_typefacetemp = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
};
// pick the icon font from the escaped first character
if (_mysubs._unicodeescape(ba,_icon).toLowerCase().startsWith("\\uf")) { 
_typefacetemp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
 }else if(_mysubs._unicodeescape(ba,_icon).toLowerCase().startsWith("\\ue")) { 
_typefacetemp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
 }else {
_typefacetemp = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
 };
_mysubs._setoptionlabel(ba,_lbl,_typefacetemp,(int) (20),_theme._backgroundtextcolor(ba),__c.Gravity.CENTER_HORIZONTAL+__c.Gravity.CENTER_VERTICAL);
_lbl.setText(BA.ObjectToCharSequence(_icon));
// Centres the 24dip icon in the 60dip row, at (60 − 24) / 2 = 18dip.
_lbl.setTop((int) ((_panel.getHeight()-_lbl.getHeight())/(double)2));
 };
// Grows the scroll content to the new row's bottom plus 20dip so every row can be scrolled into
// view; after the first row that is 20 + 60 + 20 = 100dip.
_sv.getPanel().setHeight((int) (_panel.getTop()+_panel.getHeight()+__c.DipToCurrent((int) (20))));
_cls = new de.amberhome.objects.appcompat.AppCompatBase();
_cls.SetClickEffect(ba,(android.view.View)(_panel.getObject()),__c.False);
return "";
}
public String  _back_click() throws Exception{
_closevisible();
return "";
}
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "Setting";
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_ime = new anywheresoftware.b4a.objects.IME();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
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
 * Must be the first call on a new instance, because innerInitialize creates the wrappers used
 * below; the page stays hidden until _showvisible or _showdrawer.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _act) throws Exception{
innerInitialize(_ba);
_ime.Initialize("");
this._act = _act;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(_theme._backgroundcolor(ba));
_panelactivity.setTag(this);
// Starts hidden; manageactivitys shows it when the page is opened.
_panelactivity.setVisible(__c.False);
_panelactivity.setElevation((float) (__c.DipToCurrent((int) (5))));
_header = _mysubs._createheader(ba,_panelactivity,"setting",__c.Gravity.CENTER_VERTICAL+__c.Gravity.CENTER_HORIZONTAL);
// Scroll content starts at full screen height; each _additemlist call then resizes it to fit the
// rows.
_sv.Initialize(ba,__c.PerYToCurrent((float) (100),ba));
// Placed below the header and sized to the remaining height, 100%y minus the header height.
_panelactivity.AddView((android.view.View)(_sv.getObject()),(int) (0),_header.getHeight(),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_header.getHeight()));
// Each third argument is the row tag that _item_click matches; titles come from theme strings, and
// the privacy row's tag "privecy" differs from its string key.
_additemlist(_theme._getstring(ba,"notif"),BA.ObjectToString(__c.Chr((int) (0xe7f4))),"notif");
_additemlist(_theme._getstring(ba,"location"),BA.ObjectToString(__c.Chr((int) (0xe55c))),"location");
_additemlist(_theme._getstring(ba,"storage_manage"),BA.ObjectToString(__c.Chr((int) (0xe1c2))),"storage_manage");
_additemlist(_theme._getstring(ba,"language"),BA.ObjectToString(__c.Chr((int) (0xe894))),"language");
_additemlist(_theme._getstring(ba,"privecy_message_part2"),BA.ObjectToString(__c.Chr((int) (0xe32a))),"privecy");
return "";
}
/**
 * Reads the tag of the tapped row through Sender and opens the matching target; a tag with no
 * branch does nothing.
 */
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
String _tag = "";
smm.customtabs.CustomTabs _custom = null;
com.nortavan.safiran.nofit_settitng _nofit_settitng = null;
com.nortavan.safiran.location_setting _location_setting = null;
com.nortavan.safiran.setting_storage _setting_storage = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(__c.Sender(ba)));
_tag = BA.ObjectToString(_v.getTag());
if ((_tag).equals("notif")) { 
// Each tap builds a new sub-page instance inside _panelactivity and shows it at once.
_nofit_settitng = new com.nortavan.safiran.nofit_settitng();
_nofit_settitng._initialize(ba,_panelactivity);
_nofit_settitng._showvisible();
 }else if((_tag).equals("location")) { 
_location_setting = new com.nortavan.safiran.location_setting();
_location_setting._initialize(ba,_panelactivity);
_location_setting._showvisible();
 }else if((_tag).equals("privecy")) { 
_custom = new smm.customtabs.CustomTabs();
_custom.Initialize(ba,"");
// Opens the URL held in _api._privacypage in a custom tab.
_custom.chromeCustomTab(_api._privacypage);
 }else if((_tag).equals("storage_manage")) { 
_setting_storage = new com.nortavan.safiran.setting_storage();
_setting_storage._initialize(ba,_panelactivity);
_setting_storage._showvisible();
 }else if((_tag).equals("language")) { 
// Runs main's selectLanguage sub by name, on main's object rather than on this page.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"selectLanguage");
 };
return "";
}
public String  _showdrawer() throws Exception{
// Both open paths call _opened once manageactivitys has shown the panel.
_manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Starts the dialog state machine with no result; the call returns as soon as the dialog is shown,
 * not when a button is pressed.
 */
public void  _showmessagelogin(String _message) throws Exception{
ResumableSub_showMessageLogin rsub = new ResumableSub_showMessageLogin(this,_message);
rsub.resume(ba, null);
}
public String  _showvisible() throws Exception{
_manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
public String  _closed() throws Exception{
return "";
}
public void  _login_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public String  _opened() throws Exception{
return "";
}
public String  _resume() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender so that Sender(ba) in handlers such as _item_click can return the tapped
// view, then reports SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
