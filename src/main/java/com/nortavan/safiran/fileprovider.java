/*
 * Produces content URIs for files in a folder inside the app's internal storage, so other apps can
 * open them. _initialize sets and creates that folder and must run before the other methods, which
 * build paths from _sharedfolder. _getfileuri resolves a name in the folder through FileProvider,
 * with an authority formed from the package name. _setfileuriasintentdata puts that URI on an
 * intent and grants read access to it.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Shares files of the internal "shared" folder with other apps through content:// URIs of
 * androidx FileProvider (authority "<package>.provider", path "shared/" in res/xml/provider_paths).
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.nortavan.safiran.fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Absolute path of the shared folder; it stays empty until _initialize runs.
 */
public String _sharedfolder = "";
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
_sharedfolder = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The folder must match <files-path path="shared/"> of provider_paths.xml.
_sharedfolder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
// mkdirs creates any missing parents and only returns false if the folder already exists, so
// calling _initialize again does nothing here.
new java.io.File(_sharedfolder).mkdirs();
return "";
}
/**
 * The content:// URI (android.net.Uri) of a bare file name in the shared folder.
 */
public Object  _getfileuri(String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _cont = null;
anywheresoftware.b4j.object.JavaObject _file = null;
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_cont = new anywheresoftware.b4j.object.JavaObject();
// The context comes from the BA, because getUriForFile requires one.
_cont.InitializeContext(ba);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
_file = new anywheresoftware.b4j.object.JavaObject();
// The name is resolved relative to the shared folder, so a name containing subfolders gives a
// nested path under it.
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_sharedfolder),(Object)(_filename)});
// getUriForFile throws IllegalArgumentException for a file outside the configured paths, and that
// exception passes to the caller.
return _fileprovider.RunMethod("getUriForFile",new Object[]{(Object)(_cont.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_file.getObject())});
}
/**
 * Sets the intent data to the file's URI and lets the receiving app read it.
 */
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _intent,String _filename) throws Exception{
android.content.Intent _i = (android.content.Intent)(_intent.getObject());
_i.setData((android.net.Uri)(_getfileuri(_filename)));
// addFlags combines the grant with the flags already on the intent, so earlier flags stay set.
_i.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for Sender() lookups and reports every sub as not found here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
