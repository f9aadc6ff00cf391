/*
 * Builds a bottom tab bar inside a caller-supplied panel: _initialize adds a rounded indicator
 * panel as child 0, and each _addtab call appends an item panel holding an icon and a label, then
 * spaces all items into equal slots from right to left. Item panels carry zero-based position
 * tags, and a click reaches _item_click, which either opens a login dialog (position 3 while not
 * logged in) or calls _gotoposition. _gotoposition resets every item to the inactive colors,
 * highlights the chosen one, slides the indicator under it and delivers <eventname>_onItemSelected
 * to the callback. The color setters store the new value and repaint existing items. _initialize
 * must run before _addtab, because _addtab sizes items from the indicator.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ae_bottomnavigation extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflection map from sub name to Method; it is static, so it is loaded from this class on the
     * first innerInitialize and handed to every later instance's BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then runs _class_globals to reset every
     * field to its default; _initialize calls it before assigning any field, so the defaults never
     * overwrite the caller's values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.ae_bottomnavigation");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // When the shell-mode runtime check is true, _class_globals is invoked by reflection;
        // otherwise it is raised as the class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.nortavan.safiran.ae_bottomnavigation.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
    }

 
            public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix of the event raised on _mcallback; _gotoposition appends _onItemSelected to it.
 */
public String _meventname = "";
public Object _mcallback = null;
/**
 * Caller-supplied container: child 0 is the indicator, and children 1..n are the tab items in the
 * order they were added.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
/**
 * Inactive colors (_textcolor, _iconcolor) go to every item on each _gotoposition; the active ones
 * go only to the selected item.
 */
public int _textcolor = 0;
public int _indicatorcolor = 0;
public int _iconcolor = 0;
public int _textcoloractive = 0;
public int _iconcoloractive = 0;
public int _radiusindicator = 0;
public int _paddingvertical = 0;
/**
 * Rounded panel that marks the selected item; its top, width and height also serve as the bounds
 * of every new item in _addtab.
 */
public anywheresoftware.b4a.objects.PanelWrapper _indicator = null;
public b4a.example.dateutils _dateutils = null;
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
 * Appends one tab. The item panel takes the indicator's current bounds, so with the 50dip
 * indicator from _initialize each item is 50dip wide and as tall as the bar minus the vertical
 * padding.
 */
public String  _addtab(anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon,String _title) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bg = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
int _last = 0;
float _v = 0f;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _l = null;
anywheresoftware.b4a.objects.PanelWrapper _i1 = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The event prefix "Item" routes this panel's clicks to _item_click.
_p.Initialize(ba,"Item");
_mbase.AddView((android.view.View)(_p.getObject()),(int) (0),_indicator.getTop(),_indicator.getWidth(),_indicator.getHeight());
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
// The icon is a square half the item width, centered horizontally at a quarter of the width and
// 5dip from the top; for example, a 50dip item gets a 25dip icon about 12dip from its left edge.
_p.AddView((android.view.View)(_iv.getObject()),(int) (_p.getWidth()*0.25),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_p.getWidth()*0.5),(int) (_p.getWidth()*0.5));
_bg = _icon;
// The icon goes in as the view background, not its image, because _changecolordrawable tints
// getBackground().
_iv.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
_changecolordrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iv.getObject()))),_iconcolor);
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_txt.Initialize(ba,"");
// The label sits 2dip below the icon with 2dip side margins; its height starts as the full item
// height and the next line trims it to the space left below the icon.
_p.AddView((android.view.View)(_txt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_iv.getTop()+_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_p.getHeight());
_txt.setHeight((int) (_p.getHeight()-_txt.getTop()));
_txt.setTextColor(_textcolor);
_txt.setTypeface((android.graphics.Typeface)(_font.getObject()));
_txt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The size is fitted to a fixed sample string rather than the title, so equal-sized labels end
// with the same text size whatever each title's length, then scaled to 80%.
_setlabeltextsize(_txt,"آیتم شماره 1",(float) (0.8));
_txt.setText(BA.ObjectToCharSequence(_title));
// An empty title makes a placeholder item that cannot be clicked but still takes a slot.
if ((_title).equals("")) { 
_p.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
// index 0 is the indicator, so the first item gets tag 0
_p.setTag((Object)(_mbase.getNumberOfViews()-2));
// _last is the item count and _v the slot width; for example, a 300px bar with 3 items gives 100px
// slots.
_last = (int) (_mbase.getNumberOfViews()-1);
_v = (float) (_mbase.getWidth()/(double)_last);
_p.setLeft((int) (_v));
// items are laid out from right to left
{
final int step20 = 1;
final int limit20 = _last;
for (_i = (int) (1) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_l = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mbase.GetView(_i).getObject()));
_i1 = _l;
// Centers item i in slot _last-i+1, counted from the left, using the new panel's width for every
// item. With _v=100 and 50px items, item 1 gets left 3*100-25-50=225 (center 250, the rightmost
// slot) and item 3 gets left 25 (center 50).
_i1.setLeft((int) ((_last-(_i-1))*_v-_p.getWidth()/(double)2-_v/(double)2));
 }
};
// After every _addtab, the indicator's left edge moves to item 1, the first tab added; colors are
// not changed and no event is raised.
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mbase.GetView((int) (1)).getObject()));
_indicator.setLeft(_p.getLeft());
return "";
}
/**
 * Applies a color filter in SRC_IN mode to the view's background drawable, keeping the drawable's
 * alpha shape while replacing its colors with _color. The view must already have a background, as
 * the icons from _addtab do.
 */
public String  _changecolordrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _s,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_s.getBackground()));
_jo.RunMethod("setColorFilter",new Object[]{(Object)(_color),(Object)("SRC_IN")});
return "";
}
/**
 * Defaults, run by innerInitialize on each _initialize call; radius and padding are converted from
 * dip to pixels here, and the fresh _mbase is replaced by the caller's panel right afterwards.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_indicatorcolor = (int) (0xffeceefd);
_iconcolor = (int) (0xffa0a5a8);
_textcoloractive = (int) (0xff343645);
_iconcoloractive = (int) (0xff343645);
_radiusindicator = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
_paddingvertical = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_indicator = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Selects the item at zero-based position _i, which is child _i+1 of _mbase; _i must lie in
 * 0..count-1.
 */
public String  _gotoposition(int _i) throws Exception{
int _last = 0;
anywheresoftware.b4a.objects.PanelWrapper _l = null;
int _v = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_last = (int) (_mbase.getNumberOfViews()-1);
// reset all items to the inactive colors
{
final int step3 = 1;
final int limit3 = _last;
for (_v = (int) (1) ; (step3 > 0 && _v <= limit3) || (step3 < 0 && _v >= limit3); _v = ((int)(0 + _v + step3)) ) {
_l = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mbase.GetView(_v).getObject()));
// Each item panel's child 0 is the icon and child 1 the label, matching the add order in _addtab.
_im = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_l.GetView((int) (0)).getObject()));
_txt = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_l.GetView((int) (1)).getObject()));
_txt.setTextColor(_textcolor);
_changecolordrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_iconcolor);
 }
};
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mbase.GetView((int) (_i+1)).getObject()));
// Slides the indicator over 200 ms to the selected item's exact bounds.
_indicator.SetLayoutAnimated((int) (200),_p.getLeft(),_p.getTop(),_p.getWidth(),_p.getHeight());
_im = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (0)).getObject()));
_txt = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_txt.setTextColor(_textcoloractive);
_changecolordrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_iconcoloractive);
// CallSubDelayed2 posts the <eventname>_onItemSelected call with _i to the callback instead of
// running it now, so it runs after this sub returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mcallback,_meventname+"_onItemSelected",(Object)(_i));
return "";
}
/**
 * Must be called first: it resets the field defaults, stores the callback target and event prefix,
 * and adds the indicator to _ftabbar as child 0. _ftabbar's height must already be set, because
 * the indicator is that height minus two paddings; for example, a 60dip bar gets a 52dip indicator
 * at top 4dip.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.PanelWrapper _ftabbar) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_mbase = _ftabbar;
_indicator.Initialize(ba,"");
_mbase.AddView((android.view.View)(_indicator.getObject()),(int) (0),_paddingvertical,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_mbase.getHeight()-_paddingvertical*2);
// Indicator background: _indicatorcolor with _radiusindicator corners, no border and no elevation.
_setcolordrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_indicator.getObject()))),_indicatorcolor,_radiusindicator,(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(float) (0));
return "";
}
/**
 * Click handler for every item panel; Sender is the clicked panel, and its tag is the zero-based
 * position set in _addtab.
 */
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _position = 0;
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_position = (int) (BA.ObjectToNumber(_p.getTag()));
// Position 3, the fourth tab, needs a login; without one the login dialog opens and the current
// selection stays as it is.
if (_position==3 && user._islogin(ba)==anywheresoftware.b4a.keywords.Common.False) { 
_showmessagelogin();
 }else {
_gotoposition((int) (BA.ObjectToNumber(_p.getTag())));
 };
return "";
}
/**
 * Replaces the view's background with a rounded ColorDrawable and sets elevation when _elv>0. On
 * SDK 22 and lower, an elevated view without a border gets a 1dip border in its own fill color;
 * every other case uses the border arguments as given.
 */
public String  _setcolordrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _s,int _clr,int _rad,int _bordwidth,int _bordclr,float _elv) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _a = null;
de.amberhome.objects.appcompat.AppCompatBase _appcompat = null;
anywheresoftware.b4a.phone.Phone _phone = null;
_a = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
_phone = new anywheresoftware.b4a.phone.Phone();
if (_phone.getSdkVersion()<=22) { 
if (_elv>0 && _bordwidth==0) { 
_a.Initialize2(_clr,_rad,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_clr);
_appcompat.SetElevation((android.view.View)(_s.getObject()),_elv);
 }else {
_a.Initialize2(_clr,_rad,_bordwidth,_bordclr);
if (_elv>0) { 
_appcompat.SetElevation((android.view.View)(_s.getObject()),_elv);
 };
 };
 }else {
_a.Initialize2(_clr,_rad,_bordwidth,_bordclr);
if (_elv>0) { 
_appcompat.SetElevation((android.view.View)(_s.getObject()),_elv);
 };
 };
_s.setBackground((android.graphics.drawable.Drawable)(_a.getObject()));
return "";
}
/**
 * Repaints the indicator with _color but, unlike _setindicatorcolor, leaves _indicatorcolor
 * unchanged.
 */
public String  _setcolorindicator(int _color) throws Exception{
_setcolordrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_indicator.getObject()))),_color,_radiusindicator,(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(float) (0));
return "";
}
/**
 * Stores the new inactive icon color and applies it to every item's icon, the selected one
 * included, which keeps that color until the next _gotoposition.
 */
public String  _seticoncolor(int _clr) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
anywheresoftware.b4a.objects.PanelWrapper _l = null;
int _last = 0;
int _i = 0;
_iconcolor = _clr;
// A single wrapper is reused and repointed at each item's icon with setObject.
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_last = (int) (_mbase.getNumberOfViews()-1);
{
final int step7 = 1;
final int limit7 = _last;
for (_i = (int) (1) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_l = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mbase.GetView(_i).getObject()));
_im.setObject((android.widget.ImageView)(_l.GetView((int) (0)).getObject()));
_changecolordrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_im.getObject()))),_iconcolor);
 }
};
return "";
}
/**
 * Stores the color in _indicatorcolor and repaints the indicator with it.
 */
public String  _setindicatorcolor(int _color) throws Exception{
_indicatorcolor = _color;
_setcolordrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_indicator.getObject()))),_color,_radiusindicator,(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(float) (0));
return "";
}
/**
 * Searches for the largest text size at which _txt fits the label's height, starting from 40 with
 * steps that halve each round, then multiplies the result by _scale. The label keeps _txt as its
 * text, so callers set the real text afterwards.
 */
public String  _setlabeltextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt,float _scale) throws Exception{
float _ts = 0f;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _height = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextSize((float) (40));
_ts = _lbl.getTextSize();
_height = _su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
// halve the step each round, shrinking or growing the text size until it fits the label height
while (_ts>0.5 || _height>_lbl.getHeight()) {
// Steps run 20, 10, 5, 2.5, 1.25 and so on; a step is subtracted when the text measured at the
// current size is taller than the label and added otherwise, for example 40 too tall gives 20, and
// 20 fitting gives 30.
_ts = (float) (_ts/(double)2);
_height = _su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt));
if (_height>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_ts));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_ts));
 };
 }
// A _scale below 1 leaves a margin; _addtab passes 0.8.
_lbl.setTextSize((float) (_lbl.getTextSize()*_scale));
return "";
}
/**
 * Stores the new inactive text color and applies it to every item's label, the selected one
 * included.
 */
public String  _settextcolor(int _clr) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.PanelWrapper _l = null;
int _last = 0;
int _i = 0;
_textcolor = _clr;
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_last = (int) (_mbase.getNumberOfViews()-1);
{
final int step7 = 1;
final int limit7 = _last;
for (_i = (int) (1) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_l = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mbase.GetView(_i).getObject()));
_txt.setObject((android.widget.TextView)(_l.GetView((int) (1)).getObject()));
_txt.setTextColor(_textcolor);
 }
};
return "";
}
/**
 * Shows a one-button dialog with the localized string for key _text; it ignores back presses and
 * outside touches, so only its close button dismisses it, and this sub returns without waiting.
 */
public String  _showmessage(String _text) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"");
_builder.Content(BA.ObjectToCharSequence(theme._getstring(ba,_text)));
_builder.Typeface((android.graphics.Typeface)(theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(theme._getfontmain(ba).getObject()));
_builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
// Theme mode 1 picks the light dialog theme; any other value picks dark.
if (theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba,"close")));
_builder.Show();
return "";
}
/**
 * Starts the login prompt as a resumable sub; this call returns as soon as the sub suspends at its
 * WaitFor, before any button is pressed.
 */
public void  _showmessagelogin() throws Exception{
ResumableSub_showMessageLogin rsub = new ResumableSub_showMessageLogin(this);
rsub.resume(ba, null);
}
// state machine that shows the login dialog and waits for its button press
public static class ResumableSub_showMessageLogin extends BA.ResumableSub {
public ResumableSub_showMessageLogin(ae_bottomnavigation parent) {
this.parent = parent;
}
ae_bottomnavigation parent;
/**
 * The sub's locals are fields so they survive between resume calls.
 */
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch, and the loop then runs that
    // state, until a return suspends or ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The event prefix "login" makes the dialog raise login_buttonpressed, which the WaitFor below
// waits for.
_builder.Initialize(ba,"login");
_builder.Content(BA.ObjectToCharSequence(theme._getstring(ba,"no-login")));
_builder.Typeface((android.graphics.Typeface)(theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(theme._getfontmain(ba).getObject()));
_builder.CanceledOnTouchOutside(parent.__c.False);
_builder.Cancelable(parent.__c.False);
if (true) break;

case 1:
this.state = 8;
if (theme._modetheme(ba)==1) { 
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
_builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba,"close")));
_builder.NegativeText(BA.ObjectToCharSequence(theme._getstring(ba,"profile")));
_builder.Show();
// Registers this sub for login_buttonpressed and returns; resume is called again in state 13 with
// the dialog and the pressed action in result.
anywheresoftware.b4a.keywords.Common.WaitFor("login_buttonpressed", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 9;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
 if (true) break;

case 9:
this.state = 12;
// The negative "profile" button jumps to position 4 by calling _gotoposition directly, skipping
// _item_click's login check; the close button just ends the sub.
if (_action.equals(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.ACTION_NEGATIVE)) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._gotoposition((int) (4));
 if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Records the sender so Sender(ba) in _item_click can return the clicked panel, then returns
 * SubNotFound for every name.
 */
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty target for the login dialog's button event; the waiting ResumableSub_showMessageLogin
 * receives the dialog and action itself.
 */
public void  _login_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
}
