/*
 * Builds and animates a slide-in menu. _initialize creates a dimmed full-screen backdrop with the
 * menu panel parked past the right edge, and _reset fills the menu with a header and rows.
 * _openmenu rebuilds the menu, then slides the panel in by its own width while the backdrop fades
 * in; _closemenu slides it back out. Every row shares the event prefix Item, so _item_click reads
 * the tapped row's tag and forwards it after closing. The panels exist only after _initialize, so
 * every other method needs it to run first.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Side menu sliding in from the right edge over the whole activity: a header with the user (or
 * the app name) and one row per item. A row click closes the menu and raises
 * <eventname>_ItemClick(item) on the module given to _initialize.
 */
public class drawer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is built once per instance, and the static sub table is loaded only by the
            // first instance.
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.drawer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.nortavan.safiran.drawer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Event prefix for the target module; _item_click appends _ItemClick to it.
 */
public String _meventname = "";
public Object _mmodule = null;
/**
 * Translucent full-screen backdrop and parent of _pnlmenu, hidden until the menu opens.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
/**
 * Set by _openmenu and cleared by _closemenu. It tracks the requested state, not the progress of
 * the animation.
 */
public boolean _menuopen = false;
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
_meventname = "";
_mmodule = new Object();
_pnlback = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_menuopen = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,Object _module) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mmodule = _module;
// Added to the activity itself, above _startapp, so RestartApp (which empties _startapp) keeps it.
_pnlback.Initialize(ba,"pnlBack");
main.mostCurrent._activity.AddView((android.view.View)(_pnlback.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// 0x80000000 is black at half alpha, which dims the content behind the menu.
_pnlback.setColor((int) (0x80000000));
_pnlback.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The pnlMenu prefix routes taps on the menu's own background to the empty _pnlmenu_click rather
// than _pnlback_click, so those taps do not close it.
_pnlmenu.Initialize(ba,"pnlMenu");
// The menu waits just off the right edge.
_pnlback.AddView((android.view.View)(_pnlmenu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// Builds the rows once here, so the panel has content before it is first opened.
_reset();
return "";
}
/**
 * Rebuilds the header and the rows for the current login state.
 */
public String  _reset() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _header = null;
anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _contact = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
anywheresoftware.b4a.objects.LabelWrapper _line = null;
String[] _item = null;
int _i = 0;
// Clearing first lets _reset run again and again without stacking duplicate headers or rows.
_pnlmenu.RemoveAllViews();
_pnlmenu.setColor(theme._colormenu(ba));
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_header.Initialize(ba,"");
// The header is 150 dip high, and the scroll view below takes the remaining height.
_pnlmenu.AddView((android.view.View)(_header.getObject()),(int) (0),(int) (0),_pnlmenu.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_header.setColor(theme._colorheadermenu(ba));
_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_logo.Initialize(ba,"");
// The logo is a 60 dip square placed 20 dip from the right edge and 20 dip from the top: its left
// is header width minus 80 dip.
_header.AddView((android.view.View)(_logo.getObject()),(int) (_header.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_logo.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject());
_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(ba,"");
// The name label starts at 85 dip, just below the logo's bottom at 80 dip, with a 10 dip inset on
// each side.
_header.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_header.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mysubs._setoptionlabel(ba,_name,theme._getfontmainbold(ba),15,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_contact = new anywheresoftware.b4a.objects.LabelWrapper();
_contact.Initialize(ba,"");
// The contact label sits directly under the name label, with the same left edge and width.
_header.AddView((android.view.View)(_contact.getObject()),_name.getLeft(),(int) (_name.getTop()+_name.getHeight()),_name.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mysubs._setoptionlabel(ba,_contact,theme._getfontmain(ba),13,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
// Each entry is {item raised to main, string key}. Messages, SendPost and Marked need a login.
_items.Add((Object)(new String[]{"Home","home"}));
_items.Add((Object)(new String[]{"Category","category"}));
// A logged-in user gets four extra rows where a logged-out user gets only the login row. The list
// therefore holds 15 rows when logged in and 12 when logged out.
if (user._islogin(ba)) { 
// Same test as home's profile name: a missing or "null" name asks to complete the profile.
if (user._username(ba).length()>0 && (user._username(ba)).equals("null")==false && (user._userfamily(ba)).equals("null")==false) { 
_name.setText(BA.ObjectToCharSequence(user._username(ba).trim()+" "+user._userfamily(ba).trim()));
 }else {
_name.setText(BA.ObjectToCharSequence(theme._getstring(ba,"op")));
 };
// The contact line is filled only when logged in; otherwise the new label stays empty.
_contact.setText(BA.ObjectToCharSequence(user._usercontact(ba)));
_items.Add((Object)(new String[]{"Profile","my-profile"}));
_items.Add((Object)(new String[]{"Messages","messages"}));
_items.Add((Object)(new String[]{"SendPost","send-post"}));
_items.Add((Object)(new String[]{"Marked","marked"}));
 }else {
_name.setText(BA.ObjectToCharSequence(theme._getstring(ba,"name-app")));
// Uses the same Profile item id as a logged-in user, but labelled with the login string.
_items.Add((Object)(new String[]{"Profile","login"}));
 };
_items.Add((Object)(new String[]{"Downloads","downloads"}));
_items.Add((Object)(new String[]{"MySetting","setting"}));
_items.Add((Object)(new String[]{"ChangeLanguage","language"}));
_items.Add((Object)(new String[]{"call","call"}));
_items.Add((Object)(new String[]{"Share","share-app"}));
_items.Add((Object)(new String[]{"Nasar","nazar"}));
_items.Add((Object)(new String[]{"OtherApps","other-apps"}));
_items.Add((Object)(new String[]{"CallMe","call-me"}));
_items.Add((Object)(new String[]{"AboutUs","about-us"}));
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel starts with height 0 and grows in the loop below as rows are added.
_scroll.Initialize(ba,(int) (0));
_pnlmenu.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (_header.getTop()+_header.getHeight()),_pnlmenu.getWidth(),(int) (_pnlmenu.getHeight()-_header.getHeight()));
{
final double step1 = 1;
// The upper bound is inclusive: with 12 items, _i runs from 0 to 11.
final double limit1 = (int) (_items.getSize()-1);
for (_i = (int)(0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = (int) (((double)(_i) + step1) )) {
_item = (String[])(_items.Get(_i));
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(ba,"Item");
// Each row is 50 dip high and placed by its index, so row 3 starts at 150 dip.
_scroll.getPanel().AddView((android.view.View)(_row.getObject()),(int) (0),(int) (_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_pnlmenu.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The tag holds the item id (the first element), not the label. The click handler forwards this
// id.
_row.setTag((Object)(_item[(int) (0)]));
mysubs._seteffect(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_row.getObject())),anywheresoftware.b4a.keywords.Common.True);
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text.Initialize(ba,"");
_row.AddView((android.view.View)(_text.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),_row.getHeight());
mysubs._setoptionlabel(ba,_text,theme._getfontmain(ba),14,theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The label comes from the string key (the second element) through theme, so it follows the
// current language.
_text.setText(BA.ObjectToCharSequence(theme._getstring(ba,_item[(int) (1)])));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(ba,"");
// A 1 dip divider along the row's bottom, indented like the text.
_row.AddView((android.view.View)(_line.getObject()),_text.getLeft(),(int) (_row.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_text.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(theme._linecolor(ba));
// The inner height is raised to the last row's bottom on each pass, so after 12 rows it is 600
// dip.
_scroll.getPanel().setHeight((int) (_row.getTop()+_row.getHeight()));
 }
};
return "";
}
public boolean  _isopen() throws Exception{
return _menuopen;
}
public String  _openmenu() throws Exception{
// Rebuilt on each opening, so the rows follow a language change (RestartApp keeps this panel).
_reset();
_menuopen = anywheresoftware.b4a.keywords.Common.True;
// The backdrop fades in over _animationvisible, while the slide below uses _animationtimedrawer.
_pnlback.SetVisibleAnimated(manageactivitys._animationvisible,anywheresoftware.b4a.keywords.Common.True);
// Target left is screen width minus menu width, which is 25% of the width when the menu is 75%
// wide.
_pnlmenu.SetLayoutAnimated(manageactivitys._animationtimedrawer,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_pnlmenu.getWidth()),(int) (0),_pnlmenu.getWidth(),_pnlmenu.getHeight());
return "";
}
public String  _closemenu() throws Exception{
_menuopen = anywheresoftware.b4a.keywords.Common.False;
_pnlback.SetVisibleAnimated(manageactivitys._animationtimedrawer,anywheresoftware.b4a.keywords.Common.False);
// Moves the menu back to a left of 100% of the width, its off-screen starting place.
_pnlmenu.SetLayoutAnimated(manageactivitys._animationtimedrawer,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0),_pnlmenu.getWidth(),_pnlmenu.getHeight());
return "";
}
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _row = null;
// Sender is the row panel that raised Item_Click; only its tag is needed.
_row = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_closemenu();
// Delayed call: the target sub runs after this event returns, with the item id string as its one
// argument.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mmodule,_meventname+"_ItemClick",(Object)(BA.ObjectToString(_row.getTag())));
return "";
}
public String  _pnlback_click() throws Exception{
// A tap on the dimmed area outside the menu closes it.
_closemenu();
return "";
}
public String  _pnlmenu_click() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for Sender() lookups and reports every sub as not found here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
