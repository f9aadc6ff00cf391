package com.nortavan.safiran;

import anywheresoftware.b4a.BA;

/**
 * A static code module. It reads file details from a content URI and keeps the results in
 * process-wide fields.
 */
public class select_file {
/**
 * Gives the static subs access to the module references, such as mysubs.
 */
private static select_file mostCurrent = new select_file();
public static String _lbmimetype = "";
public static String _lbname = "";
public static String _lbsize = "";
public static String _txtdbcolumns = "";
/**
 * The last SEND intent that was accepted. It is compared against new intents so the same intent is
 * not handled twice.
 */
public static anywheresoftware.b4a.objects.IntentWrapper _oldintent = null;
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
public com.nortavan.safiran.db _db = null;
public com.nortavan.safiran.firebasemessaging _firebasemessaging = null;
public com.nortavan.safiran.mediavoice _mediavoice = null;
public com.nortavan.safiran.tracker _tracker = null;
public com.nortavan.safiran.updatepost _updatepost = null;
public com.nortavan.safiran.uploadpost _uploadpost = null;
public com.nortavan.safiran.user _user = null;
/**
 * Returns the named column of the first row for the URI. It returns "" when there are no rows or
 * no column has exactly that name; the match is case-sensitive. Query errors are not caught here.
 */
public static String  _getfileinfobyindex(anywheresoftware.b4a.BA _ba,String _filecol,String _uri) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _fileuri = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String _result = "";
String _idstr = "";
int _i = 0;
 //BA.debugLineNum = 115;BA.debugLine="Private Sub getFileInfoByIndex(fileCol As String,";
 //BA.debugLineNum = 116;BA.debugLine="Private cursor As Cursor";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 118;BA.debugLine="Private fileUri As Uri";
_fileuri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
 //BA.debugLineNum = 119;BA.debugLine="Private cr As ContentResolver";
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
 //BA.debugLineNum = 120;BA.debugLine="Private result As String";
_result = "";
 //BA.debugLineNum = 121;BA.debugLine="cr.Initialize(\"\")";
_cr.Initialize("");
 //BA.debugLineNum = 122;BA.debugLine="If uri.StartsWith(\"content://media/\") Then 'gme";
if (_uri.startsWith("content://media/")) { 
 //BA.debugLineNum = 123;BA.debugLine="Dim idStr As String = uri.SubString(uri.LastInd";
_idstr = _uri.substring((int) (_uri.lastIndexOf("/")+1));
 //BA.debugLineNum = 125;BA.debugLine="fileUri.Parse(uri)";
_fileuri.Parse(_uri);
 //BA.debugLineNum = 126;BA.debugLine="cursor = cr.Query(fileUri, Null, \"_id = ?\", Arr";
_cursor = _cr.Query(_fileuri,(String[]) (anywheresoftware.b4a.keywords.Common.Null),"_id = ?",new String[]{_idstr},BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 127;BA.debugLine="cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLineNum = 128;BA.debugLine="If cursor.RowCount <> 0 Then";
if (_cursor.getRowCount()!=0) { 
 //BA.debugLineNum = 129;BA.debugLine="For i = 0 To cursor.ColumnCount - 1";
{
// The column count is read once, before the loop. A zero-column cursor gives a limit of -1, so the
// body never runs.
final int step11 = 1;
final int limit11 = (int) (_cursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
 //BA.debugLineNum = 130;BA.debugLine="If cursor.GetColumnName(i) <> Null AND cursor.G";
if (_cursor.GetColumnName(_i)!= null && _cursor.GetColumnName(_i).equals(_filecol)) { 
 //BA.debugLineNum = 131;BA.debugLine="result = cursor.GetString2(i)";
_result = _cursor.GetString2(_i);
 //BA.debugLineNum = 132;BA.debugLine="Exit";
if (true) break;
 };
 }
};
 };
 }else {
 //BA.debugLineNum = 136;BA.debugLine="fileUri.Parse(uri)";
_fileuri.Parse(_uri);
 //BA.debugLineNum = 137;BA.debugLine="cursor = cr.Query(fileUri, Null, Null, Null, Nu";
_cursor = _cr.Query(_fileuri,(String[]) (anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(String[]) (anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 138;BA.debugLine="cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLineNum = 139;BA.debugLine="If cursor.RowCount <> 0 Then";
if (_cursor.getRowCount()!=0) { 
 //BA.debugLineNum = 140;BA.debugLine="For i = 0 To cursor.ColumnCount - 1";
{
// Same scan as the media branch. The first column whose name matches wins.
final int step21 = 1;
final int limit21 = (int) (_cursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
 //BA.debugLineNum = 141;BA.debugLine="If cursor.GetColumnName(i) <> Null AND cursor.G";
if (_cursor.GetColumnName(_i)!= null && _cursor.GetColumnName(_i).equals(_filecol)) { 
 //BA.debugLineNum = 142;BA.debugLine="result = cursor.GetString2(i)";
_result = _cursor.GetString2(_i);
 //BA.debugLineNum = 143;BA.debugLine="Exit";
if (true) break;
 };
 }
};
 };
 };
 //BA.debugLineNum = 147;BA.debugLine="cursor.Close";
_cursor.Close();
 //BA.debugLineNum = 148;BA.debugLine="Return result";
if (true) return _result;
 //BA.debugLineNum = 149;BA.debugLine="End Sub";
return "";
}
/**
 * True only for an initialized SEND intent that differs from the last one accepted. IsInitialized
 * is tested first, so an unset intent never reaches getAction.
 */
public static boolean  _isrelevantintent(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
 //BA.debugLineNum = 109;BA.debugLine="Public Sub IsRelevantIntent (In As Intent) As Boo";
 //BA.debugLineNum = 110;BA.debugLine="If In.IsInitialized And oldIntent <> In And In.Ac";
if (_in.IsInitialized() && _in.equals(_oldintent) == false && "android.intent.action.SEND".equals(_in.getAction())) { 
 //BA.debugLineNum = 111;BA.debugLine="oldIntent = In";
_oldintent = _in;
 //BA.debugLineNum = 112;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLineNum = 114;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 115;BA.debugLine="End Sub";
return false;
}
/**
 * Resets every shared field. This is the only place txtdbcolumns is cleared.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 31;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 37;BA.debugLine="Dim lbmimetype As String";
_lbmimetype = "";
 //BA.debugLineNum = 38;BA.debugLine="Private lbname As String";
_lbname = "";
 //BA.debugLineNum = 39;BA.debugLine="Private lbsize As String";
_lbsize = "";
 //BA.debugLineNum = 41;BA.debugLine="Private txtdbcolumns As String";
_txtdbcolumns = "";
 //BA.debugLineNum = 43;BA.debugLine="Private oldIntent As Intent 'ignore";
_oldintent = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLineNum = 44;BA.debugLine="End Sub";
return "";
}
/**
 * Appends one line per named column, such as CRLF + "Index: 0 Col: _id". The text builds up across
 * calls instead of being replaced.
 */
public static String  _showcolums(anywheresoftware.b4a.BA _ba,String _uri) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _fileuri = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
int _i = 0;
 //BA.debugLineNum = 151;BA.debugLine="Private Sub ShowColums(Uri As String)";
 //BA.debugLineNum = 152;BA.debugLine="Private cursor As Cursor";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 153;BA.debugLine="Private fileUri As Uri";
_fileuri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
 //BA.debugLineNum = 154;BA.debugLine="Private cr As ContentResolver";
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
 //BA.debugLineNum = 155;BA.debugLine="cr.Initialize(\"\")";
_cr.Initialize("");
 //BA.debugLineNum = 156;BA.debugLine="fileUri.Parse(Uri)";
_fileuri.Parse(_uri);
 //BA.debugLineNum = 157;BA.debugLine="cursor = cr.Query(fileUri, Null, Null, Null, Null";
_cursor = _cr.Query(_fileuri,(String[]) (anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(String[]) (anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 158;BA.debugLine="cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLineNum = 159;BA.debugLine="For i = 0 To cursor.ColumnCount - 1";
{
// Columns with a null name are skipped, but their index still counts.
final int step5 = 1;
final int limit5 = (int) (_cursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
 //BA.debugLineNum = 160;BA.debugLine="If cursor.GetColumnName(i) <> Null Then";
if (_cursor.GetColumnName(_i)!= null) { 
 //BA.debugLineNum = 161;BA.debugLine="txtdbcolumns = txtdbcolumns & CRLF & \"Index: \" &";
_txtdbcolumns = _txtdbcolumns+anywheresoftware.b4a.keywords.Common.CRLF+"Index: "+BA.NumberToString(_i)+" Col: "+_cursor.GetColumnName(_i);
 };
 }
};
 //BA.debugLineNum = 163;BA.debugLine="cursor.Close";
_cursor.Close();
 //BA.debugLineNum = 164;BA.debugLine="End Sub";
return "";
}
/**
 * Fills lbname, lbmimetype and lbsize. Each has its own try, so one failing lookup does not stop
 * the others. A failure stores "error" and records the exception.
 */
public static String  _showinfo(anywheresoftware.b4a.BA _ba,String _uri) throws Exception{
 //BA.debugLineNum = 97;BA.debugLine="Public Sub ShowInfo (uri As String)";
 //BA.debugLineNum = 98;BA.debugLine="Try";
try { //BA.debugLineNum = 99;BA.debugLine="lbname = getFileInfoByIndex(\"_display_name\", uri";
// A missing display name gives "", not "error".
_lbname = _getfileinfobyindex(_ba,"_display_name",_uri);
 //BA.debugLineNum = 100;BA.debugLine="If mysubs.identifylang(lbname).Contains(\"Persian";
if (mostCurrent._mysubs._identifylang(_ba,_lbname).contains("Persian")) { 
 //BA.debugLineNum = 101;BA.debugLine="lbname = mysubs.get_randomname & \".\" & mysubs.";
_lbname = mostCurrent._mysubs._get_randomname(_ba)+"."+mostCurrent._mysubs._get_pasvand(_ba,_lbname);
 };
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8); //BA.debugLineNum = 104;BA.debugLine="lbname = \"error\"";
// When the lookup throws, lbname becomes "error" instead of the partial result.
_lbname = "error";
 };
 //BA.debugLineNum = 106;BA.debugLine="Try";
try { //BA.debugLineNum = 107;BA.debugLine="lbmimetype = getFileInfoByIndex(\"mime_type\", uri)";
// MIME type as reported by the provider, or "" when there is no such column.
_lbmimetype = _getfileinfobyindex(_ba,"mime_type",_uri);
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12); //BA.debugLineNum = 109;BA.debugLine="lbmimetype = \"error\"";
_lbmimetype = "error";
 };
 //BA.debugLineNum = 111;BA.debugLine="Try";
try { //BA.debugLineNum = 112;BA.debugLine="lbsize = getFileInfoByIndex(\"_size\", uri) : lbsi";
// The size is kept as the provider's text, not parsed into a number.
_lbsize = _getfileinfobyindex(_ba,"_size",_uri);
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16); //BA.debugLineNum = 112;BA.debugLine="lbsize = getFileInfoByIndex(\"_size\", uri) : lbsi";
_lbsize = "error";
 };
 //BA.debugLineNum = 113;BA.debugLine="End Sub";
return "";
}
/**
 * Code modules have no instance object, so any call to this method throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
}
