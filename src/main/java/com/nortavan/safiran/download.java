/*
 * Downloads the media file at _linkmedia into the shared folder from starter._shared and uses
 * Material dialogs for confirmation and progress. _download asks for confirmation. A positive
 * press there, or a call to _direct_download, starts the Retrofit download keyed DownloadMedia and
 * shows a non-cancelable progress dialog. Progress events store the percentage in _progress1 and
 * run changeProgress, which updates the bar and dismisses it at the maximum. On success the file
 * is copied into the shared folder and opened. _initialize must run first, since it builds ba,
 * sets the link and initializes Retrofit.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class download extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by all instances, filled by reflection only when the first
     * instance initializes.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built once per instance, but class globals below run on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.download");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls _class_globals reflectively, and other runs raise the class_globals
        // event. Either way the fields are reset, including the link.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.nortavan.safiran.download.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Only values starting with http start a download in the confirm path. The last slash-separated
 * segment becomes _filename.
 */
public String _linkmedia = "";
public aghajari.retrofit.Retrofit _retrofit = null;
/**
 * Each Download call replaces this handle, and the progress dialog's button unsubscribes whichever
 * request is current.
 */
public aghajari.retrofit.Amir_RetrofitRequest _request = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
public de.amberhome.materialdialogs.MaterialDialogWrapper _progressdialog = null;
public int _progress1 = 0;
public String _filename = "";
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
 * Each progress event starts a separate changeProgress run with its own _value.
 */
public void  _changeprogress() throws Exception{
ResumableSub_changeProgress rsub = new ResumableSub_changeProgress(this);
rsub.resume(ba, null);
}
// State machine: each case is one step; Sleep suspends and resumes at the next state.
public static class ResumableSub_changeProgress extends BA.ResumableSub {
public ResumableSub_changeProgress(com.nortavan.safiran.download parent) {
this.parent = parent;
}
com.nortavan.safiran.download parent;
int _value = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _value stays 0 unless the link starts with http, so a non-http link sets the bar back to zero.
_value = (int) (0);
if (true) break;

case 1:
this.state = 4;
if (parent._linkmedia.startsWith("http")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_value = (int) (_value+parent._progress1);
 if (true) break;

case 4:
this.state = 5;
;
// setCurrentProgress immediately overwrites the increment, so the bar ends at _value. For example,
// _progress1 = 42 shows 42.
parent._progressdialog.IncrementProgress((int) (1));
parent._progressdialog.setCurrentProgress(_value);
if (true) break;

case 5:
this.state = 8;
// The dialog is dismissed only when _value exactly equals the maximum, which is 100 from
// Progress2. Any other value goes to state 8 and ends.
if (_value==parent._progressdialog.getMaxProgress()) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// Sleep keeps this sub and returns. After 100 ms, resume enters state 9, which dismisses the
// dialog and then passes through state 8 to -1.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 9;
return;
case 9:
this.state = 8;
parent._progressdialog.Dismiss();
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Creates fresh Retrofit, request and dialog objects and clears the link, file name and progress.
 */
public String  _class_globals() throws Exception{
_linkmedia = "";
_retrofit = new aghajari.retrofit.Retrofit();
_request = new aghajari.retrofit.Amir_RetrofitRequest();
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_progressdialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
_progress1 = (int) (0);
_filename = "";
return "";
}
/**
 * Only the positive button acts. For an http link it starts a download whose events reach the
 * handlers prefixed downloadmedia, then shows a 0-100 progress dialog whose single button,
 * labelled cancel, raises DialogDownload events.
 */
public String  _confirmdownload_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper dialog,String Action) throws Exception{
if ((Action).equals(dialog.ACTION_POSITIVE)) { 
if (_linkmedia.startsWith("http")) { 
_request = _retrofit.Download("DownloadMedia",_linkmedia);
 };
_builder.Initialize(ba,"DialogDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"wait-download")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
_builder.Progress2(anywheresoftware.b4a.keywords.Common.False,(int) (100),anywheresoftware.b4a.keywords.Common.True);
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
// Theme mode 1 selects the light theme, and any other value selects dark.
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
// The shown dialog is kept so changeProgress can update and dismiss it.
_progressdialog = _builder.Show();
_progressdialog.setCurrentProgress((int) (0));
 };
return "";
}
/**
 * The positive button of the progress dialog carries the cancel label, so pressing it unsubscribes
 * the current request.
 */
public String  _dialogdownload_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper dialog,String Action) throws Exception{
if ((Action).equals(dialog.ACTION_POSITIVE)) { 
_request.Unsubscribe();
 };
return "";
}
/**
 * Skips confirmation. It returns true without downloading when the file already exists in the
 * shared folder. Otherwise it starts the download, shows the same progress dialog and returns
 * false, and it does not test for an http prefix.
 */
public boolean  _direct_download() throws Exception{
// the file name is the last segment of the link
String[] _parts = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_linkmedia);
// For x/y/a.mp4 the split gives three parts, so _filename is a.mp4. Only the existence check and
// the log use it.
_filename = _parts[_parts.length-1];
anywheresoftware.b4a.keywords.Common.LogImpl("034865155",_filename,anywheresoftware.b4a.keywords.Common.Colors.Cyan);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._shared(),_filename)==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
_request = _retrofit.Download("DownloadMedia",_linkmedia);
_builder.Initialize(ba,"DialogDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"wait-download")));
_builder.ContentGravity(_builder.GRAVITY_CENTER);
_builder.Progress2(anywheresoftware.b4a.keywords.Common.False,(int) (100),anywheresoftware.b4a.keywords.Common.True);
_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_progressdialog = _builder.Show();
_progressdialog.setCurrentProgress((int) (0));
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Uses a local builder, leaving the _builder field for the progress dialog. An existing file gets
 * only a downloaded message with a negative yes button, so no download can start. Otherwise the
 * download and cancel buttons lead to _confirmdownload_buttonpressed.
 */
public String  _download() throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder = null;
_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_builder.Initialize(ba,"ConfirmDownload");
_builder.Typeface((android.graphics.Typeface)(_theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(_theme._getfontmain(ba).getObject()));
if (_theme._modetheme(ba)==1) { 
_builder.Theme(_builder.THEME_LIGHT);
 }else {
_builder.Theme(_builder.THEME_DARK);
 };
// the file name is the last segment of the link
String[] _parts = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_linkmedia);
_filename = _parts[_parts.length-1];
anywheresoftware.b4a.keywords.Common.LogImpl("034930696",_filename,anywheresoftware.b4a.keywords.Common.Colors.Cyan);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_starter._shared(),_filename)==anywheresoftware.b4a.keywords.Common.True) { 
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"downloaded")));
_builder.NegativeText(BA.ObjectToCharSequence(_theme._getstring(ba,"yes")));
_builder.Show();
 }else {
_builder.Content(BA.ObjectToCharSequence(_theme._getstring(ba,"q-download")));
_builder.PositiveText(BA.ObjectToCharSequence(_theme._getstring(ba,"download"))).NegativeText(BA.ObjectToCharSequence(_theme._getstring(ba,"cancel")));
_builder.Show();
 };
return "";
}
/**
 * Byte counts are ignored, and only the percentage drives the bar.
 */
public String  _downloadmedia_onprogress(String Key,int Progress,long BytesLoaded,long TotalBytes) throws Exception{
_progress1 = Progress;
_changeprogress();
return "";
}
public void  _downloadmedia_onsucess(String Key,String FileDir,String FileName,long TotalBytes) throws Exception{
ResumableSub_DownloadMedia_onSucess rsub = new ResumableSub_DownloadMedia_onSucess(this,Key,FileDir,FileName,TotalBytes);
rsub.resume(ba, null);
}
// Copies the downloaded file to the shared folder, waits briefly, then opens it.
public static class ResumableSub_DownloadMedia_onSucess extends BA.ResumableSub {
public ResumableSub_DownloadMedia_onSucess(com.nortavan.safiran.download parent,String _key,String _filedir,String _filename,long _totalbytes) {
this.parent = parent;
this._key = _key;
this._filedir = _filedir;
this._filename = _filename;
this._totalbytes = _totalbytes;
}
com.nortavan.safiran.download parent;
String _key;
String _filedir;
String _filename;
long _totalbytes;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Uses the callback's FileName, which shadows the parent's _filename, as both source and target
// name.
parent.__c.File.Copy(_filedir,_filename,parent._starter._shared(),_filename);
// After 300 ms, resume enters state 1 and opens the copied file through mysubs._open_file.
parent.__c.Sleep(ba,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
parent._mysubs._open_file(ba,parent._starter._shared(),_filename);
if (true) break;
            }
        }
    }
}
/**
 * The link is assigned after innerInitialize because class globals reset it to empty.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _linkmedia1) throws Exception{
innerInitialize(_ba);
_linkmedia = _linkmedia1;
_retrofit.Initialize3(ba);
return "";
}
/**
 * Records the sender and always returns SubNotFound, dispatching no sub here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
