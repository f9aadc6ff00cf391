/*
 * Keeps the signed-in user's profile, two block lists and two on/off switches in files under the
 * internal directory, and the access token and login status in main._sp. The profile is a map in
 * the file "user", whose existence alone is what _islogin tests. The getters reread that file on
 * each call and return "" when signed out. Block lists are B4XSerializator-encoded lists of ids in
 * "listBlockNotify" and "listBlockUser", each read, scanned in order and rewritten whole. Both
 * switches share the "statusNotify" map under "status_all" and "tracker".
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class user {
/**
 * Instance through which the static subs reach main._sp and main._market.
 */
private static user mostCurrent = new user();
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
public datafilter _datafilter = null;
public db _db = null;
public firebasemessaging _firebasemessaging = null;
public mediavoice _mediavoice = null;
public select_file _select_file = null;
public tracker _tracker = null;
public updatepost _updatepost = null;
public uploadpost _uploadpost = null;

/**
 * Throws on every call.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}

	/**
	 * True when _user_id is in the "listBlockNotify" list. If the file is missing, the list stays
	 * uninitialized and the result is false without a scan. For example, with stored [5, 12] and
	 * id 12, the loop matches at index 1.
	 */
	public static boolean _check_blocknotify(anywheresoftware.b4a.BA _ba,int _user_id) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _dn = null;
anywheresoftware.b4a.objects.collections.List _list_block = null;
_dn = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_list_block = new anywheresoftware.b4a.objects.collections.List();
if (_is_lstblocknotify(_ba)) { 
_list_block = (anywheresoftware.b4a.objects.collections.List) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_dn.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockNotify")))));
 };
if (_list_block.IsInitialized()) { 
{
final int step4 = 1;
final int limit4 = (int) (_list_block.getSize()-1);
// Each stored entry is converted to int before comparing. An empty list gives limit -1, so the
// loop body never runs.
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if (_user_id==(int)(BA.ObjectToNumber(_list_block.Get(_i)))) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Same check as _check_blocknotify, against the "listBlockUser" file.
 */
public static boolean _check_blockuser(anywheresoftware.b4a.BA _ba,int _user_id) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _dn = null;
anywheresoftware.b4a.objects.collections.List _list_block = null;
_dn = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_list_block = new anywheresoftware.b4a.objects.collections.List();
if (_is_lstblockuser(_ba)) { 
_list_block = (anywheresoftware.b4a.objects.collections.List) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_dn.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockUser")))));
 };
if (_list_block.IsInitialized()) { 
{
final int step4 = 1;
final int limit4 = (int) (_list_block.getSize()-1);
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if (_user_id==(int)(BA.ObjectToNumber(_list_block.Get(_i)))) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Returns the stored "status_all" value, defaulting to true when the file or key is missing. The
 * default goes into the local map only and nothing is written, so the file is unchanged.
 */
public static boolean _get_status_notify(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _not = null;
_not = new anywheresoftware.b4a.objects.collections.Map();
_not.Initialize();
if (_is_status_notify(_ba)) { 
_not = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"statusNotify"));
 };
if (_not.ContainsKey((Object)("status_all"))) { 
return BA.ObjectToBoolean(_not.Get((Object)("status_all")));
 }else {
_not.Put((Object)("status_all"),(Object)(anywheresoftware.b4a.keywords.Common.True));
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Reads the "tracker" key from the same "statusNotify" file as the notify switch.
 */
public static boolean _get_status_tracker(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _not = null;
_not = new anywheresoftware.b4a.objects.collections.Map();
_not.Initialize();
if (_is_status_notify(_ba)) { 
_not = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"statusNotify"));
 };
if (_not.ContainsKey((Object)("tracker"))) { 
return BA.ObjectToBoolean(_not.Get((Object)("tracker")));
 }else {
// Tracking defaults to on and the default is saved
_not.Put((Object)("tracker"),(Object)(anywheresoftware.b4a.keywords.Common.True));
// The whole local map is written, so a stored "status_all" value is kept alongside the new
// default.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"statusNotify",_not);
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * True only when "listBlockNotify" exists; the check readers use before decoding it.
 */
public static boolean _is_lstblocknotify(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockNotify")) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * True only when "listBlockUser" exists.
 */
public static boolean _is_lstblockuser(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockUser")) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * True only when the shared "statusNotify" map file exists.
 */
public static boolean _is_status_notify(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"statusNotify")) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Login state means the "user" profile file exists; the "status_user" value in main._sp is not
 * consulted.
 */
public static boolean _islogin(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user")) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
// Returns whether the per-market marker file exists, creating it when it does not
public static boolean _isnazar(anywheresoftware.b4a.BA _ba) throws Exception{
// The file name adds main._market to "nazar", so market "abc" uses "nazarabc". The first call
// writes it and returns false, and later calls return true.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nazar"+mostCurrent._main._market)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nazar"+mostCurrent._main._market,"nazar"+mostCurrent._main._market);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Adds _user_id to "listBlockNotify", creating the list when the file is missing. An id already
 * present returns early without rewriting, so the list never holds duplicates.
 */
public static String _set_blocknotify(anywheresoftware.b4a.BA _ba,int _user_id) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _dn = null;
anywheresoftware.b4a.objects.collections.List _list_block = null;
_dn = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_list_block = new anywheresoftware.b4a.objects.collections.List();
if (_is_lstblocknotify(_ba)) { 
_list_block = (anywheresoftware.b4a.objects.collections.List) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_dn.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockNotify")))));
 };
if (_list_block.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_list_block.Initialize();};
{
final int step4 = 1;
final int limit4 = (int) (_list_block.getSize()-1);
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if (_user_id==(int)(BA.ObjectToNumber(_list_block.Get(_i)))) { 
return "";
 };
 }
};
// The whole list is serialized and replaces the file.
_list_block.Add((Object)(_user_id));
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockNotify",_dn.ConvertObjectToBytes(_list_block.getObject()));
return "";
}
/**
 * Same add-if-absent logic as _set_blocknotify, for "listBlockUser".
 */
public static String _set_blockuser(anywheresoftware.b4a.BA _ba,int _user_id) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _dn = null;
anywheresoftware.b4a.objects.collections.List _list_block = null;
_dn = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_list_block = new anywheresoftware.b4a.objects.collections.List();
if (_is_lstblockuser(_ba)) { 
_list_block = (anywheresoftware.b4a.objects.collections.List) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_dn.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockUser")))));
 };
if (_list_block.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_list_block.Initialize();};
{
final int step4 = 1;
final int limit4 = (int) (_list_block.getSize()-1);
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if (_user_id==(int)(BA.ObjectToNumber(_list_block.Get(_i)))) { 
return "";
 };
 }
};
_list_block.Add((Object)(_user_id));
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockUser",_dn.ConvertObjectToBytes(_list_block.getObject()));
return "";
}
/**
 * Sets only "tracker" and writes the map back, keeping "status_all" if it was stored.
 */
public static String _set_status_tracker(anywheresoftware.b4a.BA _ba,boolean _status) throws Exception{
anywheresoftware.b4a.objects.collections.Map _n = null;
_n = new anywheresoftware.b4a.objects.collections.Map();
_n.Initialize();
// Keep the other settings stored in the same file
if (_is_status_notify(_ba)) { 
_n = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"statusNotify"));
 };
_n.Put((Object)("tracker"),(Object)(_status));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"statusNotify",_n);
return "";
}
/**
 * Removes the first entry equal to _user_id from "listBlockNotify". When the file is missing it
 * returns without writing.
 */
public static String _set_unblocknotify(anywheresoftware.b4a.BA _ba,int _user_id) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _dn = null;
anywheresoftware.b4a.objects.collections.List _list_block = null;
_dn = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_list_block = new anywheresoftware.b4a.objects.collections.List();
if (_is_lstblocknotify(_ba)) { 
_list_block = (anywheresoftware.b4a.objects.collections.List) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_dn.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockNotify")))));
 };
if (_list_block.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
{
final int step4 = 1;
final int limit4 = (int) (_list_block.getSize()-1);
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
int _blocked_id = (int)(BA.ObjectToNumber(_list_block.Get(_i)));
if (_user_id==_blocked_id) { 
// IndexOf finds the first equal boxed value, which is the entry just matched; break stops the scan
// because removing shifts later indexes.
_list_block.RemoveAt(_list_block.IndexOf((Object)(_blocked_id)));
break;
 };
 }
};
// The list is rewritten even when no entry matched.
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockNotify",_dn.ConvertObjectToBytes(_list_block.getObject()));
return "";
}
/**
 * Same removal as _set_unblocknotify, against "listBlockUser".
 */
public static String _set_unblockuser(anywheresoftware.b4a.BA _ba,int _user_id) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _dn = null;
anywheresoftware.b4a.objects.collections.List _list_block = null;
_dn = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_list_block = new anywheresoftware.b4a.objects.collections.List();
if (_is_lstblockuser(_ba)) { 
_list_block = (anywheresoftware.b4a.objects.collections.List) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_dn.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockUser")))));
 };
if (_list_block.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
{
final int step4 = 1;
final int limit4 = (int) (_list_block.getSize()-1);
for (int _i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
int _blocked_id = (int)(BA.ObjectToNumber(_list_block.Get(_i)));
if (_user_id==_blocked_id) { 
_list_block.RemoveAt(_list_block.IndexOf((Object)(_blocked_id)));
break;
 };
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listBlockUser",_dn.ConvertObjectToBytes(_list_block.getObject()));
return "";
}
public static String _setaccesstoken(anywheresoftware.b4a.BA _ba,String _token) throws Exception{
// The token goes to main._sp, not the profile file; _usertoken reads it back and _userlogout
// deletes it.
mostCurrent._main._sp.SaveString("access_token",_token);
return "";
}
/**
 * Sets only "status_all" and writes the map back, keeping "tracker" if stored.
 */
public static String _setstatus_notify(anywheresoftware.b4a.BA _ba,boolean _status) throws Exception{
anywheresoftware.b4a.objects.collections.Map _n = null;
_n = new anywheresoftware.b4a.objects.collections.Map();
_n.Initialize();
// Keep the other settings stored in the same file
if (_is_status_notify(_ba)) { 
_n = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"statusNotify"));
 };
_n.Put((Object)("status_all"),(Object)(_status));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"statusNotify",_n);
return "";
}
/**
 * Returns "" when signed out or when the profile's "age" is null.
 */
public static String _userage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _user = null;
if (_islogin(_ba)) { 
_user = new anywheresoftware.b4a.objects.collections.Map();
_user = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user"));
if (_user.Get((Object)("age"))== null) { 
return "";};
return BA.ObjectToString(_user.Get((Object)("age")));
 }else {
return "";
 }
}
/**
 * Unlike _userage, there is no null check on the value before conversion.
 */
public static String _useravatar(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _user = null;
if (_islogin(_ba)) { 
_user = new anywheresoftware.b4a.objects.collections.Map();
_user = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user"));
return BA.ObjectToString(_user.Get((Object)("avatar")));
 }else {
return "";
 }
}
public static String _usercontact(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _user = null;
if (_islogin(_ba)) { 
_user = new anywheresoftware.b4a.objects.collections.Map();
_user = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user"));
return BA.ObjectToString(_user.Get((Object)("contact")));
 }else {
return "";
 }
}
public static String _userfamily(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _user = null;
if (_islogin(_ba)) { 
_user = new anywheresoftware.b4a.objects.collections.Map();
_user = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user"));
if (_user.Get((Object)("family"))== null) { 
return "";};
return BA.ObjectToString(_user.Get((Object)("family")));
 }else {
return "";
 }
}
public static String _usergender(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _user = null;
if (_islogin(_ba)) { 
_user = new anywheresoftware.b4a.objects.collections.Map();
_user = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user"));
return BA.ObjectToString(_user.Get((Object)("gender")));
 }else {
return "";
 }
}
/**
 * Reads the profile without checking _islogin, so call it only while a "user" file exists.
 */
public static int _userid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _user = null;
_user = new anywheresoftware.b4a.objects.collections.Map();
_user = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user"));
return (int) (BA.ObjectToNumber(_user.Get((Object)("id"))));
}
/**
 * Replaces any previous profile with the given map and records "login" under "status_user".
 */
public static String _userlogin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _user) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user",_user);
mostCurrent._main._sp.SaveString("status_user","login");
return "";
}
/**
 * Deletes the profile, marks the user as "guest" and removes "access_token" and "Contact". Block
 * lists and "statusNotify" are kept.
 */
public static String _userlogout(anywheresoftware.b4a.BA _ba) throws Exception{
if (_islogin(_ba)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user");};
mostCurrent._main._sp.SaveString("status_user","guest");
mostCurrent._main._sp.Delete("access_token");
mostCurrent._main._sp.Delete("Contact");
return "";
}
/**
 * Returns "" when signed out, when the "name" key is absent, or when its value is null.
 */
public static String _username(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _user = null;
if (_islogin(_ba)) { 
_user = new anywheresoftware.b4a.objects.collections.Map();
_user = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user"));
if (_user.ContainsKey((Object)("name"))) { 
if (_user.Get((Object)("name"))== null) { 
return "";};
return BA.ObjectToString(_user.Get((Object)("name")));
 }else {
return "";
 }
 }else {
return "";
 }
}
public static String _userpassword(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _user = null;
if (_islogin(_ba)) { 
_user = new anywheresoftware.b4a.objects.collections.Map();
_user = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user"));
return BA.ObjectToString(_user.Get((Object)("password")));
 }else {
return "";
 }
}
/**
 * The token comes from main._sp rather than the profile file, with "" as the default when it was
 * never saved.
 */
public static String _usertoken(anywheresoftware.b4a.BA _ba) throws Exception{
if (_islogin(_ba)) { 
return mostCurrent._main._sp.GetString("access_token","");
 }else {
return "";
 }
}
/**
 * Has no process globals to reset.
 */
public static String _process_globals() throws Exception{
return "";
}
}
