/*
 * Builds a full-screen language picker on a parent panel and moves on to the app once the server
 * has answered. `_initialize` lays out a logo, a title, a scroll list with one row per language
 * and a Next button. `_item_click` moves the tick to the tapped row and saves that row's tag under
 * "language". `_btnnext_click` posts the user's credentials, locale and app version through
 * Retrofit. The reply is handled by `ResumableSub_Retrofit_onNext`, which may show an update
 * dialog before `gotoApp` opens the intro page, while `_retrofit_onerror` chooses between offline
 * mode and exiting. `_initialize` must run before `showVisible`, `showDrawer` or any click.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

/**
 * A page object rather than an activity: it draws into a panel it is given, and `callSub` lets
 * delayed calls reach two of its subs by name.
 */
public class selectlanguage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub lookup table; only the first instance to initialize
     * fills it from its own class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA once, then runs `_class_globals` to build the view wrappers. In
     * shell mode it does this by reflection, otherwise by raising the "class_globals" event. Each
     * field below is unusable until this has run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.selectlanguage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.nortavan.safiran.selectlanguage.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The parent panel passed to `_initialize`; the page panel is added to it, and `gotoApp` adds the
 * intro page to the same parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
/**
 * Created with the event prefix "btnNext" in `_initialize`, so a tap lands in `_btnnext_click`.
 */
public anywheresoftware.b4a.objects.LabelWrapper _btnnext = null;
/**
 * A single label shared by all rows; selecting a row only changes its top, so just one row is ever
 * marked.
 */
public anywheresoftware.b4a.objects.LabelWrapper _tick = null;
public aghajari.retrofit.Retrofit _retrofit = null;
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
/**
 * Shows a progress dialog that the user cannot cancel and posts a form with five fields to the
 * information endpoint. Because the Retrofit object was given the event name "Retrofit", the reply
 * arrives in `_retrofit_onnext` or `_retrofit_onerror`. The dialog is hidden in the first step of
 * the `onNext` handler.
 */
public String  _btnnext_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"please-wait")).getObject()),anywheresoftware.b4a.keywords.Common.False);
_retrofit.Post("Retrofit",api._baseurl+api._information_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("Contact"),(Object)(user._usercontact(ba)),(Object)("Password"),(Object)(user._userpassword(ba)),(Object)("locale"),(Object)(theme._getlanguage(ba)),(Object)("app_verName"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionName())}).getObject()));
return "";
}
/**
 * Run from `innerInitialize`, before `_initialize` adds any of these wrappers to the layout.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "SelectLanguage";
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_btnnext = new anywheresoftware.b4a.objects.LabelWrapper();
_tick = new anywheresoftware.b4a.objects.LabelWrapper();
_retrofit = new aghajari.retrofit.Retrofit();
return "";
}
/**
 * Both close helpers hand the page panel to `manageactivitys`, which decides how it is hidden.
 */
public String  _closedrawer() throws Exception{
manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
public String  _closed() throws Exception{
return "";
}
public String  _closevisible() throws Exception{
manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
/**
 * Left empty: the update dialog's button press is consumed by the `WaitFor` inside
 * `ResumableSub_Retrofit_onNext` instead.
 */
public void  _dialogupdate_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Creates the intro page on the same parent panel and shows it before hiding this page, so the
 * parent never shows an empty screen between the two. It is invoked through `CallSubDelayed`,
 * which `callSub` routes by name.
 */
public String  _gotoapp() throws Exception{
com.nortavan.safiran.intro _object = null;
_object = new com.nortavan.safiran.intro();
_object._initialize(ba,_act);
_object._showvisible();
_closevisible();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.collections.List _listdata = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mdata = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _line = null;
// The page panel fills the parent, carries this object as its tag, and stays hidden until
// `_showvisible` or `_showdrawer` opens it.
_act = _parent;
_panelactivity.Initialize(ba,"PanelActivity");
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(theme._backgroundcolor(ba));
_panelactivity.setTag(this);
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_glide.Initializer(ba).Default();
// app icon, horizontally centered above the title
_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_logo.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_logo.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)));
// Centers a view whose width is fixed at 140dip. For example, on a screen 360dip wide, left = (360
// - 140) / 2 = 110dip.
_logo.setLeft((int) ((double) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_logo.getWidth())/2.0));
_logo.setBitmap(anywheresoftware.b4a.keywords.B4AApplication.getIcon().getObject());
_logo.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.FILL);
_title.Initialize(ba,"");
// The title keeps a 20dip margin on each side and starts 50dip below the logo. It is added with
// zero height, and `_setheightlabel` then sizes it to its text.
_panelactivity.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+_logo.getTop()+_logo.getHeight()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0));
mysubs._setoptionlabel(ba,_title,theme._getfontmain(ba),18,theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
_title.setText(BA.ObjectToCharSequence(theme._strings(ba,"select-language-fa")));
mysubs._setheightlabel(ba,_title);
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scroll.Initialize(ba,(int) (0));
_panelactivity.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (_title.getTop()+_title.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
// The scroll list ends 80dip above the bottom of the screen. That leaves room for the Next button,
// which is 45dip tall and placed 65dip from the bottom.
_scroll.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_scroll.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
_listdata = new anywheresoftware.b4a.objects.collections.List();
_listdata.Initialize();
// Each entry holds a display name and a tag; `_item_click` saves the tag as the chosen language.
_listdata.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("name"),(Object)("\u0641\u0627\u0631\u0633\u06cc"),(Object)("tag"),(Object)("fa")}).getObject());
_listdata.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("name"),(Object)("\u0639\u0631\u0628\u064a"),(Object)("tag"),(Object)("ar")}).getObject());
{
final double step41 = 1;
final double limit41 = (int) (_listdata.getSize()-1);
// Runs `_i` from 0 to size - 1, which is 0 and 1 for the two entries. Each row is a 50dip panel at
// `_i` × 50dip, so the second row starts at 50dip. The panel's event prefix "Item" sends taps to
// `_item_click`, and the entry's map is stored in its tag.
for (_i = (int)(0); (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = (int) (((double)(_i) + step41) )) {
_mdata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listdata.Get(_i)));
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"Item");
_scroll.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_panel.setTag((Object)(_mdata.getObject()));
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(ba,"");
_panel.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_panel.getHeight());
mysubs._setoptionlabel(ba,_name,theme._getfontmain(ba),14,theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.constants.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.constants.Gravity.RIGHT);
_name.setText(BA.ObjectToCharSequence(_mdata.Get((Object)("name"))));
// Draws a 1dip divider at the bottom of every row except the last, aligned with the name label.
if (_i<_listdata.getSize()-1) { 
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
_panel.AddView((android.view.View)(_line.getObject()),_name.getLeft(),(int) (_panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_name.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(theme._linecolor(ba));
 };
// Updated on every pass, so after the loop the inner scroll panel ends at the bottom of the last
// row; with two rows that is 100dip.
_scroll.getPanel().setHeight((int) (_panel.getTop()+_panel.getHeight()));
 }
};
_tick.Initialize(ba,"");
// Sizes the tick from `_panel`, the last row built by the loop, so the list must have at least one
// entry. With top 0 it starts on the first row.
_scroll.getPanel().AddView((android.view.View)(_tick.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),_panel.getHeight(),_panel.getHeight());
// The tick is left-aligned, while names are right-aligned, so the two do not overlap within a row.
mysubs._setoptionlabel(ba,_tick,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()),14,theme._secendcolor(ba),anywheresoftware.b4a.keywords.constants.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.constants.Gravity.LEFT);
// FontAwesome check mark glyph
mysubs._setlabeltextsize(ba,_tick,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c))),(float) (0.5));
_btnnext.Initialize(ba,"btnNext");
_panelactivity.AddView((android.view.View)(_btnnext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnnext.getObject()))),theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mysubs._setoptionlabel(ba,_btnnext,theme._getfontmainbold(ba),15,anywheresoftware.b4a.keywords.constants.Colors.White,anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
mysubs._setlabeltextsize(ba,_btnnext,"\u0641\u0627\u0631\u0633\u06cc",(float) (0.55));
_btnnext.setText(BA.ObjectToCharSequence(theme._getstring(ba,"next")));
// Initialized last; `_btnnext_click` relies on it being ready.
_retrofit.Initialize3(ba);
return "";
}
/**
 * `Sender` is the row panel that was tapped, and its tag is the map set in `_initialize`. The tick
 * takes the row's top; since rows are placed in scroll coordinates, the tick stays on the row
 * while scrolling. The language is saved before the title and button are given new text and the
 * main font.
 */
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _panel = null;
anywheresoftware.b4a.objects.collections.Map _mdata = null;
_panel = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_mdata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_panel.getTag()));
_tick.setTop(_panel.getTop());
main._sp.SaveString("language",BA.ObjectToString(_mdata.Get((Object)("tag"))));
_title.setText(BA.ObjectToCharSequence(theme._getstring(ba,"select-language")));
_title.setTypeface((android.graphics.Typeface)(theme._getfontmain(ba).getObject()));
_btnnext.setText(BA.ObjectToCharSequence(theme._getstring(ba,"next")));
_btnnext.setTypeface((android.graphics.Typeface)(theme._getfontmain(ba).getObject()));
return "";
}
/**
 * Called by both show methods after the panel opens; it records "Language" as the current status,
 * while `_retrofit_onerror` only allows offline use when the status is "Home".
 */
public String  _opened() throws Exception{
main._sp.SaveString("Status","Language");
return "";
}
public String  _panelactivity_click() throws Exception{
return "";
}
public String  _retrofit_onerror(String _job,int _error) throws Exception{
// offline mode is only allowed once the user has reached home and a local database exists
if (main._sp.GetString("Status","").equals("Home")) { 
// Both the stored status and the local database file are required; if either is missing, the
// no-internet path is taken.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"db.db")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"ofline-mode")).getObject()),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"gotoApp");
// Returns so that the exit request below is not also queued after `gotoApp`.
if (true) return "";
 };
 };
// Any other failure shows a toast and asks `main` to exit the application.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(main.getObject()),"Exit_Application");
return "";
}
/**
 * Wraps the response in a resumable sub; resuming with null starts it at state 0.
 */
public void  _retrofit_onnext(final aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
ResumableSub_Retrofit_onNext rsub = new ResumableSub_Retrofit_onNext(this,_response);
rsub.resume(ba, null);
}
public String  _resume() throws Exception{
return "";
}
/**
 * Each case sets the next state and then leaves the switch, so the loop walks the steps in order
 * until state -1. At state 23 the method returns while it waits for the dialog, and the next
 * `resume` call continues at state 43.
 */
public static class ResumableSub_Retrofit_onNext extends BA.ResumableSub {
public ResumableSub_Retrofit_onNext(com.nortavan.safiran.selectlanguage parent,aghajari.retrofit.Amir_ResponseBody _response) {
this.parent = parent;
this._response = _response;
}
com.nortavan.safiran.selectlanguage parent;
aghajari.retrofit.Amir_ResponseBody _response;
String _result = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _update = null;
int _version_code = 0;
String _link = "";
int _mandatory = 0;
MaterialDialogBuilderWrapper _builder = null;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The body is read once here and reused by every later step.
_result = _response.getString();
if (true) break;

case 1:
state = 42;
// Only a body starting with "{" is parsed; anything else jumps to state 42 and ends, leaving this
// page on screen.
if (_result.startsWith("{")) { 
state = 3;
}if (true) break;

case 3:
state = 4;
// Stores the raw response before parsing it.
parent._db._setinformation(ba,_result);
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_result);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _json.NextObject();
if (true) break;

case 4:
state = 41;
// Without an "update" entry, state 40 goes straight to `gotoApp`.
if (_map.ContainsKey((Object)("update"))) { 
state = 6;
}else {
state = 40;
}if (true) break;

case 6:
state = 7;
_update = new anywheresoftware.b4a.objects.collections.Map();
_update = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get((Object)("update"))));
_version_code = (int) (BA.ObjectToNumber(_update.Get((Object)("version_code"))));
_link = BA.ObjectToString(_update.Get((Object)("link")));
_mandatory = (int) (BA.ObjectToNumber(_update.Get((Object)("mandatory"))));
if (true) break;

case 7:
state = 38;
// Compares the server's `version_code` with the installed one. For example, 12 against an
// installed 11 shows the update dialog, while 11 or lower goes to `gotoApp` through state 37.
if (_version_code>anywheresoftware.b4a.keywords.Common.Application.getVersionCode()) { 
state = 9;
}else {
state = 37;
}if (true) break;

case 9:
state = 10;
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"DialogUpdate");
_builder.Title(BA.ObjectToCharSequence(parent._theme._getstring(ba,"update")));
_builder.Content(BA.ObjectToCharSequence(parent._theme._getstring(ba,"text-update")));
_builder.Typeface((android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(parent._theme._getfontmain(ba).getObject()));
_builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 10:
state = 17;
// A theme mode of 1 gives a light dialog; any other value gives a dark one.
if (parent._theme._modetheme(ba)==1) { 
state = 12;
}else {
state = 14;
}if (true) break;

case 12:
state = 17;
_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
 if (true) break;

case 14:
state = 17;
_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
 if (true) break;

case 17:
state = 18;
;
// Together with `CanceledOnTouchOutside(False)`, this means the dialog can only be closed with one
// of its buttons.
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 18:
state = 23;
// When `mandatory` is 0, the negative button continues into the app; any other value turns it into
// an exit button.
if (_mandatory==0) { 
state = 20;
}else {
state = 22;
}if (true) break;

case 20:
state = 23;
_builder.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"instal"))).NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"login")));
 if (true) break;

case 22:
state = 23;
_builder.PositiveText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"instal"))).NegativeText(BA.ObjectToCharSequence(parent._theme._getstring(ba,"exit")));
 if (true) break;

case 23:
state = 24;
;
_builder.Show();
// Suspends until the "DialogUpdate" builder raises `ButtonPressed`. Its arguments, the dialog and
// the action, come back in `result` at state 43.
anywheresoftware.b4a.keywords.Common.WaitFor("dialogupdate_buttonpressed", ba, this, null);
this.state = 43;
return;
case 43:
this.state = 24;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 24:
state = 35;
// The positive button only opens the link; neither `gotoApp` nor exit follows, so this page stays
// open.
if ((_action).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
state = 26;
}else {
state = 28;
}if (true) break;

case 26:
state = 35;
parent._mysubs._openbrowser(ba,_link);
 if (true) break;

case 28:
state = 29;
if (true) break;

case 29:
state = 34;
// For every other action, optional updates go on to `gotoApp` and mandatory ones ask `main` to
// exit.
if (_mandatory==0) { 
state = 31;
}else {
state = 33;
}if (true) break;

case 31:
state = 34;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"gotoApp");
 if (true) break;

case 33:
state = 34;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(parent._main.getObject()),"Exit_Application");
 if (true) break;

case 34:
state = 35;
;
 if (true) break;

case 35:
state = 38;
;
 if (true) break;

case 37:
state = 38;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"gotoApp");
 if (true) break;

case 38:
state = 41;
;
 if (true) break;

case 40:
state = 41;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"gotoApp");
 if (true) break;

case 41:
state = 42;
;
 if (true) break;

case 42:
state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _showdrawer() throws Exception{
manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
public String  _showvisible() throws Exception{
manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}

/**
 * Dispatches the subs named in `CallSubDelayed` calls. It stores the sender first so that `Sender`
 * works inside them. Only GOTOAPP and RETROFIT_ONERROR are handled; any other name returns
 * `SubNotFound`.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GOTOAPP"))
	return _gotoapp();
if (BA.fastSubCompare(sub, "RETROFIT_ONERROR"))
	return _retrofit_onerror((String) args[0], ((Number)args[1]).intValue());
return BA.SubDelegator.SubNotFound;
}
}
