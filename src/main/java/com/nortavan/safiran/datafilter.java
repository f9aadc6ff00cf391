/*
 * Holds two shared lists, a source list _l and a final list _l2, and copies items between them.
 * _applyfilter replaces the final list's contents with the source list's items unchanged, and
 * _formatlist copies them the other way. _list and _listfinal return the live lists, so callers
 * change the shared state directly. _process_globals must create both wrappers first, because
 * every method calls IsInitialized on them and would fail on null.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class datafilter {
private static datafilter mostCurrent = new datafilter();
    
    public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 
   public static List _l = null;
public static List _l2 = null;
public static boolean _enable = false;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public mysubs _mysubs = null;
public manageactivitys _manageactivitys = null;
public theme _theme = null;
public api _api = null;
public socketchat _socketchat = null;
public starter _starter = null;
public chatutils _chatutils = null;
public db _db = null;
public firebasemessaging _firebasemessaging = null;
public mediavoice _mediavoice = null;
public select_file _select_file = null;
public tracker _tracker = null;
public updatepost _updatepost = null;
public uploadpost _uploadpost = null;
public user _user = null;
/**
 * Initializes either list if needed before copying, so the method also works on lists that were
 * never initialized.
 */
public static String  _applyfilter(BA _ba) throws Exception{
if (_l.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l.Initialize();};
if (_l2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l2.Initialize();};
// copies the source list into the final list
_l2.Clear();
_l2.AddAll(_l);
return "";
}
public static String  _formatlist(BA _ba) throws Exception{
if (_l.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l.Initialize();};
if (_l2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l2.Initialize();};
// restores the source list from the final list
_l.Clear();
_l.AddAll(_l2);
return "";
}
/**
 * Returns the field itself, so anything added by the caller becomes the source for the next
 * _applyfilter.
 */
public static anywheresoftware.b4a.objects.collections.List  _list(BA _ba) throws Exception{
if (_l.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l.Initialize();};
return _l;
}
public static anywheresoftware.b4a.objects.collections.List  _listfinal(BA _ba) throws Exception{
if (_l2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l2.Initialize();};
return _l2;
}
/**
 * _enable is only ever set to false here.
 */
public static String  _process_globals() throws Exception{
_l = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_enable = false;
return "";
}
}
