/*
 * Keeps the app's local SQLite file db.db in the internal directory, with four tables: category,
 * post_groups, home_list and downloads. Every method shares the static connection _sql, so
 * _process_globals must create it and _initialize must open it before any query runs.
 * setInformation drives a refresh: it empties the three server-fed tables, yields once, then
 * parses a JSON payload and hands each section present to the user module, to files, or to the add
 * methods. Downloads live apart from that refresh and are added, listed and deleted by id on their
 * own.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.BA;

public class db {
   /**
    * Static instance through which the resumable sub reaches sibling modules such as _user;
    * because the field is static, parent.mostCurrent resolves even though setinformation passes
    * null as parent.
    */
   private static db mostCurrent = new db();
      /**
       * Single connection used by every query here; it is null until _process_globals creates it
       * and unusable until _initialize opens it.
       */
      public static anywheresoftware.b4a.sql.SQL _sql = null;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public com.nortavan.safiran.firebasemessaging _firebasemessaging = null;
public com.nortavan.safiran.mediavoice _mediavoice = null;
public com.nortavan.safiran.select_file _select_file = null;
public com.nortavan.safiran.tracker _tracker = null;
public com.nortavan.safiran.updatepost _updatepost = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
/**
 * A code module has no instance to hand out, so asking for one always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Appends one row per element, each element being a map whose id, icon, title, parent and type
 * keys fill the five columns; a missing key is inserted as null. Rows are appended rather than
 * replaced, so repeated calls without clearing leave duplicates.
 */
public static java.lang.String  _add_category(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list_category) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
int _i = 0;
if (_list_category.IsInitialized()) { 
{
final int step2 = 1;
// Size is read once; an empty list gives a limit of -1, so the loop body never runs. For 3
// elements the limit is 2 and i takes 0, 1 and 2.
final int limit2 = (int) (_list_category.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_map = new anywheresoftware.b4a.objects.collections.Map();
// The freshly created map is discarded at once, replaced by a wrapper around the list element
// itself.
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list_category.Get(_i)));
_sql.ExecNonQuery2("INSERT INTO category(id,icon,title,parent,type) VALUES (?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_map.Get((Object)("id"))),(Object)(_map.Get((Object)("icon"))),(Object)(_map.Get((Object)("title"))),(Object)(_map.Get((Object)("parent"))),(Object)(_map.Get((Object)("type")))}));
 }
};
 }else 
{ 
if (_list_category==null) { 
_sql.ExecNonQuery("DELETE FROM category");
 }};
return "";
}
/**
 * Same pattern as _add_category, filling the four post_groups columns from the id, key_group,
 * name_group_fa and name_group_ar keys of each element.
 */
public static java.lang.String  _add_groups(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list_groups) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
int _i = 0;
if (_list_groups.IsInitialized()) { 
{
final int step2 = 1;
final int limit2 = (int) (_list_groups.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list_groups.Get(_i)));
_sql.ExecNonQuery2("INSERT INTO post_groups(id,key_group,name_group_fa,name_group_ar) VALUES (?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_map.Get((Object)("id"))),(Object)(_map.Get((Object)("key_group"))),(Object)(_map.Get((Object)("name_group_fa"))),(Object)(_map.Get((Object)("name_group_ar")))}));
 }
};
 }else 
{ 
if (_list_groups==null) { 
_sql.ExecNonQuery("DELETE FROM post_groups");
 }};
return "";
}
/**
 * Stores each home section as one row with its id, title and type. An element whose map or nested
 * list is not initialized is skipped, so no row is written for it.
 */
public static java.lang.String  _add_queryhomelist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _query) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
int _i = 0;
if (_query.IsInitialized()) { 
{
final int step2 = 1;
final int limit2 = (int) (_query.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_query.Get(_i)));
if (_map.IsInitialized()) { 
_list = new anywheresoftware.b4a.objects.collections.List();
_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map.Get((Object)("list"))));
if (_list.IsInitialized()) { 
// The nested list is stored as a JSON string
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// Initialize2 is the list form, so the text stored is a JSON array; an element with id 1 and list
// [a, b] yields a row whose json column holds that two-item array.
_json.Initialize2(_list);
_sql.ExecNonQuery2("INSERT INTO home_list(id,title,type,json) VALUES (?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_map.Get((Object)("id"))),(Object)(_map.Get((Object)("title"))),(Object)(_map.Get((Object)("type"))),(Object)(_json.ToString())}));
 };
 };
 }
};
 }else 
{ 
if (_query==null) { 
_sql.ExecNonQuery("DELETE FROM home_list");
 }};
return "";
}
/**
 * Mutates the caller's post map by adding media_link, icon and both file sizes, then stores the
 * whole map as JSON under the given type; the row id comes from the autoincrement key.
 */
public static java.lang.String  _adddownload(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _post,String _type,String _icon,String _media_link,long _iconfilesize,long _mediafilesize) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsong = null;
anywheresoftware.b4a.keywords.Common.LogImpl("034275329",_media_link,0);
_post.Put((Object)("media_link"),(Object)(_media_link));
_post.Put((Object)("icon"),(Object)(_icon));
_post.Put((Object)("iconFileSize"),(Object)(_iconfilesize));
_post.Put((Object)("mediaFileSize"),(Object)(_mediafilesize));
_jsong = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsong.Initialize(_post);
_execnonquery2(_ba,"INSERT INTO downloads(type,json) VALUES (?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_type),(Object)(_jsong.ToString())}));
return "";
}
/**
 * Plain CREATE TABLE fails in SQLite when the table already exists, which is why callers check
 * existence first or only run these on a new file.
 */
public static java.lang.String  _cearte_tcategory(anywheresoftware.b4a.BA _ba) throws Exception{
_sql.ExecNonQuery("CREATE TABLE category (id INTEGER,icon TEXT,title TEXT,parent INTEGER,type TEXT)");
return "";
}
public static java.lang.String  _cearte_tdownloads(anywheresoftware.b4a.BA _ba) throws Exception{
// The only table with an autoincrement primary key; that id is what _deletedownload matches and
// what _getdownloads exposes as Did.
_sql.ExecNonQuery("CREATE TABLE downloads (id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,json TEXT)");
return "";
}
public static java.lang.String  _cearte_thome_list(anywheresoftware.b4a.BA _ba) throws Exception{
_sql.ExecNonQuery("CREATE TABLE home_list (id INTEGER,title TEXT,type INTEGER,json TEXT)");
return "";
}
public static java.lang.String  _cearte_tpost_groups(anywheresoftware.b4a.BA _ba) throws Exception{
_sql.ExecNonQuery("CREATE TABLE post_groups (id INTEGER,key_group TEXT,name_group_fa TEXT,name_group_ar TEXT)");
return "";
}
/**
 * Creates only the tables that are missing, so an existing file lacking any of the four gains it
 * without touching the others. The return value is false on every path.
 */
public static boolean  _check_tables(anywheresoftware.b4a.BA _ba) throws Exception{
if (_checktableexists(_ba,"category")==false) { 
_cearte_tcategory(_ba);};
if (_checktableexists(_ba,"post_groups")==false) { 
_cearte_tpost_groups(_ba);};
if (_checktableexists(_ba,"home_list")==false) { 
_cearte_thome_list(_ba);};
if (_checktableexists(_ba,"downloads")==false) { 
_cearte_tdownloads(_ba);};
return false;
}
public static boolean  _checktableexists(anywheresoftware.b4a.BA _ba,String _tablename) throws Exception{
// count(*) comes back as text; any value other than "0" means the table exists, so "1" gives true.
return (_sql.ExecQuerySingleResult2("SELECT count(*) FROM sqlite_master WHERE type='table' AND name =?",new String[]{_tablename}).equals(anywheresoftware.b4a.keywords.Common.NumberToString(0))==false);
}
/**
 * Empties only the three tables fed by the server payload; downloads keep their rows. Each
 * existence check keeps a DELETE from failing on an absent table.
 */
public static java.lang.String  _clearonlinedatabase(anywheresoftware.b4a.BA _ba) throws Exception{
if (_checktableexists(_ba,"post_groups")) { 
_sql.ExecNonQuery("DELETE FROM post_groups");
 };
if (_checktableexists(_ba,"category")) { 
_sql.ExecNonQuery("DELETE FROM category");
 };
if (_checktableexists(_ba,"home_list")) { 
_sql.ExecNonQuery("DELETE FROM home_list");
 };
return "";
}
public static java.lang.String  _deletedownload(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
// The id is embedded as quoted text, yet still matches the integer key because SQLite applies the
// column's integer affinity to the text operand.
_sql.ExecNonQuery(("DELETE FROM downloads WHERE id = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_id),"")+"'"));
return "";
}
public static java.lang.String  _deletedownloads(anywheresoftware.b4a.BA _ba) throws Exception{
_sql.ExecNonQuery("DELETE FROM downloads");
return "";
}
/**
 * Thin pass-throughs to the shared connection, so other modules can run arbitrary statements
 * without holding _sql themselves.
 */
public static java.lang.String  _execnonquery(anywheresoftware.b4a.BA _ba,String _query) throws Exception{
_sql.ExecNonQuery(_query);
return "";
}
public static java.lang.String  _execnonquery2(anywheresoftware.b4a.BA _ba,String _str,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
_sql.ExecNonQuery2(_str,_list);
return "";
}
/**
 * Returns the child categories of the given parent; the caller owns the cursor and must close it.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getcategories(anywheresoftware.b4a.BA _ba,int _parent_id) throws Exception{
return _getcursor(_ba,"SELECT * FROM category WHERE parent="+anywheresoftware.b4a.keywords.Common.NumberToString(_parent_id));
}
/**
 * ExecQuerySingleResult returns the first column of the first row, or null when no category has
 * that id; the group-name lookups below behave the same way.
 */
public static java.lang.String  _getcategoryname(anywheresoftware.b4a.BA _ba,int _category_id) throws Exception{
return _getsingleresult(_ba,"SELECT title FROM category WHERE id="+anywheresoftware.b4a.keywords.Common.NumberToString(_category_id));
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getcursor(anywheresoftware.b4a.BA _ba,String _query) throws Exception{
return (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery(_query));
}
/**
 * Fills the caller's list, which must already be initialized, with one decoded map per download,
 * newest first because ids only grow.
 */
public static java.lang.String  _getdownloads(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c = _getcursor(_ba,"SELECT * FROM downloads ORDER BY id DESC");
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_map = new anywheresoftware.b4a.objects.collections.Map();
{
final int step3 = 1;
final int limit3 = (int) (_c.getRowCount()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
// The cursor must be positioned on a row before GetString can read from it.
_c.setPosition(_i);
_json.Initialize(_c.GetString("json"));
_map.Initialize();
// The map set up just above is replaced by the parser's result, so each list entry is a separate
// map rather than one reused object.
_map = _json.NextObject();
// Row id is added so the entry can be deleted later
_map.Put((Object)("Did"),(Object)(_c.GetString("id")));
_list.Add(_map.getObject());
 }
};
// The cursor is closed here because it never leaves this method.
_c.Close();
return "";
}
public static java.lang.String  _getgroupsname_ar(anywheresoftware.b4a.BA _ba,int _group_id) throws Exception{
return _getsingleresult(_ba,"SELECT name_group_ar FROM post_groups WHERE id="+anywheresoftware.b4a.keywords.Common.NumberToString(_group_id));
}
public static java.lang.String  _getgroupsname_fa(anywheresoftware.b4a.BA _ba,int _group_id) throws Exception{
return _getsingleresult(_ba,"SELECT name_group_fa FROM post_groups WHERE id="+anywheresoftware.b4a.keywords.Common.NumberToString(_group_id));
}
public static java.lang.String  _getgroupsname_key(anywheresoftware.b4a.BA _ba,int _group_id) throws Exception{
return _getsingleresult(_ba,"SELECT key_group FROM post_groups WHERE id="+anywheresoftware.b4a.keywords.Common.NumberToString(_group_id));
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _gethomelist(anywheresoftware.b4a.BA _ba) throws Exception{
return _getcursor(_ba,"SELECT * FROM home_list");
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getpost_groups(anywheresoftware.b4a.BA _ba) throws Exception{
return _getcursor(_ba,"SELECT * FROM post_groups");
}
public static java.lang.String  _getsingleresult(anywheresoftware.b4a.BA _ba,String _query) throws Exception{
return _sql.ExecQuerySingleResult(_query);
}
/**
 * An existing file is opened without the create flag and then checked for missing tables; a new
 * file is created and all four tables are built unconditionally.
 */
public static java.lang.String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"db.db")) { 
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"db.db",anywheresoftware.b4a.keywords.Common.False);
// _check_tables is called for its side effect of creating missing tables; only its constant false
// result ends up in the log.
anywheresoftware.b4a.keywords.Common.LogImpl("032964611",BA.ObjectToString(_check_tables(_ba)),0);
 }else {
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"db.db",anywheresoftware.b4a.keywords.Common.True);
_cearte_tcategory(_ba);
_cearte_tpost_groups(_ba);
_cearte_thome_list(_ba);
_cearte_tdownloads(_ba);
 };
return "";
}
/**
 * Creates the SQL object that _initialize later opens; without this, _sql stays null.
 */
public static java.lang.String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Returns after the first step of the sub, once the tables are cleared and Sleep(0) has been
 * scheduled; parsing and storing run on a later resume, on processBA when one exists.
 */
public static void  _setinformation(final anywheresoftware.b4a.BA _ba,String _strjson) throws Exception{
ResumableSub_setInformation rsub = new ResumableSub_setInformation(null,_ba,_strjson);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
// Clears the online tables, yields once, then stores each section of the JSON payload
public static class ResumableSub_setInformation extends BA.ResumableSub {
/**
 * The constructor only stores its arguments; no work happens until resume is called.
 */
public ResumableSub_setInformation(com.nortavan.safiran.db parent,anywheresoftware.b4a.BA _ba,String _strjson) {
this.parent = parent;
this._ba = _ba;
this._strjson = _strjson;
}
com.nortavan.safiran.db parent;
anywheresoftware.b4a.BA _ba;
String _strjson;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _map = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each pass runs the case for the current state; a return suspends the sub until it is
    // resumed, while a break loops back to run the next state immediately.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_clearonlinedatabase(_ba);
// Sleep(0) lets the message loop run once; state 22 is set after it so the next resume continues
// with parsing instead of clearing again.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (0));
this.state = 22;
return;
case 22:
this.state = 1;
;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_strjson);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _json.NextObject();
// With state 1 already set, this break falls through to the user check on the same pass.
if (true) break;

case 1:
//if
this.state = 6;
// Every payload ends in either a login with the user map or a logout, so a payload without a user
// key signs the user out.
if (_map.ContainsKey((Object)("user"))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._user._userlogin(_ba,(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get((Object)("user")))));
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._user._userlogout(_ba);
 if (true) break;

case 6:
//if
this.state = 9;
if (_map.ContainsKey((Object)("music"))) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
// The music value is written as text to a file named music in the internal directory, overwriting
// any earlier value.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"music",BA.ObjectToString(_map.Get((Object)("music"))));
 if (true) break;

case 9:
//if
this.state = 12;
if (_map.ContainsKey((Object)("call"))) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// The call section is saved as a map file named call, replacing the previous one.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"call",(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get((Object)("call")))));
 if (true) break;

case 12:
//if
this.state = 15;
// Because state 0 already emptied these tables, inserted rows become their whole content, and a
// section missing from the payload leaves its table empty.
if (_map.ContainsKey((Object)("category"))) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_add_category(_ba,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map.Get((Object)("category")))));
 if (true) break;

case 15:
//if
this.state = 18;
if (_map.ContainsKey((Object)("post_groups"))) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_add_groups(_ba,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map.Get((Object)("post_groups")))));
 if (true) break;

case 18:
//if
this.state = 21;
if (_map.ContainsKey((Object)("home_list"))) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_add_queryhomelist(_ba,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map.Get((Object)("home_list")))));
 if (true) break;

case 21:
// State -1 makes the next loop pass return, ending the sub for good.
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
