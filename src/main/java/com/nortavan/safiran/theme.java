/*
 * Supplies the app's colors and typefaces from one static module. Each color getter reads the
 * saved ModeTheme integer through _modetheme, which reads main._sp. It returns one value when
 * that integer is 0 and another otherwise. _changetheme writes the same key, so every later getter
 * call sees the new palette without a restart. Font getters return typefaces that _process_globals
 * loads, so it must run first or they return null. Language comes from the "language" preference,
 * defaulting to "fa".
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import b4a.example.dateutils;

public class theme {
	private static theme mostCurrent = new theme();
    public static TypefaceWrapper _font_iransansmobileparsi = null;
    public static TypefaceWrapper _fontbold_iransansmobileparsi = null;
    public static TypefaceWrapper _font_kordi = null;
    public static TypefaceWrapper _fontbold_kordi = null;
    public static TypefaceWrapper _font_aseman = null;
    /**
     * Filled only by _process_globals with six colors; null before that runs.
     */
    public static int[] _coloravatar = null;
    public static anywheresoftware.b4a.objects.collections.Map _stringstable = null;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public mysubs _mysubs = null;
    public manageactivitys _manageactivitys = null;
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
     * Every member is static, so there is no module instance to hand out and the call always
     * throws.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
 
	/**
	 * Colors are 0xAARRGGBB ints; the ff alpha makes both choices opaque, e.g. 0xff2b2b2b in mode
	 * 0 and 0xffefefef otherwise.
	 */
	public static int _backgroundcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff2b2b2b;
}else {
_t = 0xffefefef;
};
return _t;
}
public static int _backgroundedittextcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff393939;
}else {
_t = 0xffd7d7d7;
};
return _t;
}
public static int _backgroundtextcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xffeaeaea;
}else {
_t = Common.Colors.Gray;
};
return _t;
}
public static int _backgroundtextcolorlight(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xffbcbcbc;
}else {
_t = Common.Colors.DarkGray;
};
return _t;
}
public static int _backgroundtextcolorwiththeme(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = Common.Colors.White;
}else {
_t = 0xffe39e4a;
};
return _t;
}
public static int _backgroundtoolscolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff141414;
}else {
_t = 0xffcdcdcd;
};
return _t;
}
/**
 * The same blue, RGB(0,132,204), comes back whatever mode is saved; only its pressed variant below
 * differs.
 */
public static int _buttoncolor(BA ba) throws Exception{
int _t = 0;
_modetheme(ba);
_t = Common.Colors.RGB(0,132,204);
return _t;
}
public static int _buttoncolorpressed(BA ba) throws Exception{
int _t = 0;
_modetheme(ba);
_t = Common.Colors.RGB(1,122,187);
return _t;
}
public static int _buttontextcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = Common.Colors.White;
}else {
_t = Common.Colors.White;
};
return _t;
}
/**
 * Only 1 is stored as 1; any other argument, such as 2 or -1, saves 0, so _modetheme only ever
 * reads back 0 or 1 from this method. The empty string return carries no meaning.
 */
public static String  _changetheme(BA ba,int _typetheme) throws Exception{
if (_typetheme == 1) { 
main._sp.SaveInt("ModeTheme",1);
}else {
main._sp.SaveInt("ModeTheme",0);
};
return "";
}
public static int _chatedittextcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff171717;
}else {
_t = Common.Colors.White;
};
return _t;
}
public static int _chatedittexttextcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = Common.Colors.White;
}else {
_t = Common.Colors.DarkGray;
};
return _t;
}
public static int _chattoolbarcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff171717;
}else {
_t = 0xff171717;
};
return _t;
}
public static int _chattoolbartextcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = Common.Colors.White;
}else {
_t = Common.Colors.White;
};
return _t;
}
public static int _colorbgitemseprate(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff171717;
}else {
_t = 0xffdddddd;
};
return _t;
}
public static int _colorheadermenu(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff171717;
}else {
_t = 0xff171717;
};
return _t;
}
public static int _colormenu(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff393939;
}else {
_t = Common.Colors.White;
};
return _t;
}
/**
 * All three branches return the same regular typeface, so the language never changes the result
 * here.
 */
public static TypefaceWrapper  _getfontmain(BA ba) throws Exception{
TypefaceWrapper _t = null;
if (_getlanguage(ba).equals("ar")) { 
_t =_font_iransansmobileparsi;
}else if(_getlanguage(ba).equals("ku")) { 
_t =_font_iransansmobileparsi ;
}else {
_t =_font_iransansmobileparsi;
};
return _t;
}
public static TypefaceWrapper  _getfontmainbold(BA ba) throws Exception{
TypefaceWrapper _t = null;
if (_getlanguage(ba).equals("ar")) { 
_t =_fontbold_iransansmobileparsi;
}else if(_getlanguage(ba).equals("ku")) { 
_t =_fontbold_iransansmobileparsi;
}else {
_t =_fontbold_iransansmobileparsi;
};
return _t;
}
/**
 * Both branches return the same typeface, so the "fa" check does not change the result.
 */
public static TypefaceWrapper  _getfontsecend(BA ba) throws Exception{
TypefaceWrapper _t = null;
if (_getlanguage(ba).equals("fa")) { 
_t =_font_aseman;
}else {
_t =_font_aseman;
};
return _t;
}
public static String _getlanguage(BA ba) throws Exception{
// Read fresh on every call, so a saved change applies to the next lookup; "fa" is returned when
// nothing has been stored.
return main._sp.GetString("language","fa");
}
// Looks up a localized string by key, suffixed with the current language code.
public static String _getstring(BA ba,String _key) throws Exception{
// For example, key "title" with language "ku" becomes "title-ku" before being passed to _strings.
return _strings(ba,_key + "-" + _getlanguage(ba));
}
public static int _itemlistcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff393939;
}else {
_t = Common.Colors.White;
};
return _t;
}
public static int _itempressedlistcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff2e2e2e;
}else {
_t = 0xffe2e2e2;
};
return _t;
}
public static int _linecolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
// The divider is derived from _backgroundtextcolor passed with 80 to mysubs._maketransparent. So
// it starts from 0xffeaeaea in mode 0 and from Colors.Gray otherwise. Both branches share the same
// expression.
_t = mysubs._maketransparent(ba,_backgroundtextcolor(ba),80);
}else {
_t = mysubs._maketransparent(ba,_backgroundtextcolor(ba),80);
};
return _t;
}
// 0 selects the dark palette, any other value the light one.
public static int _modetheme(BA ba) throws Exception{
// With no saved value the default 0 is returned, so the first launch uses the mode-0 palette.
return main._sp.GetInt("ModeTheme",0);
}

public static int  _placeholderitemlistcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff393939;
}else {
_t = 0xffe7e7e7;
};
return _t;
}

/**
 * Both _font_ fields and _font_aseman are read from the app's assets. Each bold variant is built
 * by TypefaceWrapper.CreateNew from its regular typeface's object with style 1. So each bold line
 * must stay after the regular load it reads from.
 */
public static String _process_globals() throws Exception{
_font_iransansmobileparsi = new TypefaceWrapper();
_font_iransansmobileparsi = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("sans.ttf"));
_fontbold_iransansmobileparsi = new TypefaceWrapper();
_fontbold_iransansmobileparsi = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(_font_iransansmobileparsi.getObject(), 1));
_font_kordi = new TypefaceWrapper();
_font_kordi = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("kHiwa.ttf"));
_fontbold_kordi = new TypefaceWrapper();
_fontbold_kordi = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(_font_kordi.getObject(), 1));
_font_aseman = new TypefaceWrapper();
_font_aseman = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("g.aseman.ttf"));
// These are ARGB ints written in decimal; they are negative because the alpha byte has its top bit
// set.
_coloravatar = new int[]{-2390469,-10245547,-3453049,-12351303,-8821311,-2276012};
return "";
}
/**
 * Both search view colors are fixed regardless of mode: 0xff010101 background and white text.
 */
public static int _searchviewcolor(BA ba) throws Exception{
int _t = 0;
_modetheme(ba);
_t = 0xff010101;
return _t;
}
public static int _searchviewtextcolor(BA ba) throws Exception{
int _t = 0;
_modetheme(ba);
_t = Common.Colors.White;
return _t;
}
/**
 * The accent 0xffd8af60 is the same in both modes.
 */
public static int _secendcolor(BA ba) throws Exception{
int _t = 0;
_modetheme(ba);
_t = 0xffd8af60;
return _t;
}
public static String _strings(BA ba,String _key) throws Exception{
// The table is read from assets on the first lookup; a key missing from it comes back as is.
if (_stringstable == null) { 
_stringstable = Common.File.ReadMap(Common.File.getDirAssets(),"strings.txt");
};
if (_stringstable.ContainsKey((Object)(_key))) { 
return BA.ObjectToString(_stringstable.Get((Object)(_key)));
};
return _key;
}
public static int _tabitemactivecolor(BA ba) throws Exception{
int _t = 0;
_modetheme(ba);
_t = 0xffd8af60;
return _t;
}
public static int _toolbarcolor(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff171717;
}else {
_t = 0xff171717;
};
return _t;
}
public static int _toolbarcolorlight(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = 0xff222222;
}else {
_t = 0xfffafafa;
};
return _t;
}
public static int _toolbartextcolorwhitetheme(BA ba) throws Exception{
int _t = 0;
if (_modetheme(ba)== 0) { 
_t = Common.Colors.White;
}else {
_t = Common.Colors.White;
};
return _t;
}
}
