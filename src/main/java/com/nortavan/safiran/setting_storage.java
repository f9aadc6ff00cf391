/*
 * Builds and runs a storage settings page. The page is a full-screen panel, hidden at first, added
 * to a parent panel; it holds a header and a scroll view with two rows. One row shows the combined
 * size of three storage folders, and the other shows whether storage write permission is granted.
 * Initialize must run first: it creates the views, then queues getSizeFolders with CallSubDelayed,
 * which reaches this class through callSub. Clearing storage goes through a confirmation dialog,
 * then removes the download records and every non-splash file in the same three folders. The
 * progress spinner is shared by the size scan and the clear flow.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance owns its own panel tree, but the sub lookup table below is static and shared by
 * all instances.
 */
public class setting_storage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled from the first instance's class on its first initialization and reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance. The class_globals step after the if runs on every
     * call, so a second initialize replaces every view field with a fresh, uninitialized wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.setting_storage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.setting_storage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _act = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public anywheresoftware.b4a.objects.PanelWrapper _header = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
    /**
     * Row whose title and description the permission check rewrites after the user answers.
     */
    public com.nortavan.safiran.mysubs._itemlistrowobject _itempermissionstorage = null;
    /**
     * Row whose title carries the measured size and is reset to zero after a confirmed clear.
     */
    public com.nortavan.safiran.mysubs._itemlistrowobject _itemstorage = null;
    /**
     * Spinner started and stopped by both getsizefolders and the clear flow.
     */
    public rotateloadingwrapper.rotateLoadingWrapper _progresssearch = null;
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
 * Goes straight to the confirmation dialog, while item_click shows only a message box for the same
 * clear_memory tag.
 */
public String  _arrowclear_memory_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("055705601","clear_memory",0);
_clear_cache_click();
return "";
}
/**
 * Hides the page by delegating to closevisible.
 */
public String  _back_click() throws Exception{
_closevisible();
return "";
}
/**
 * Returns the byte total under a folder. An empty listing leaves the sum at 0. For example, a
 * folder with file a (100 bytes) and sub-folder b holding c (50 bytes) returns 50 from the
 * recursive call, plus whatever File.Size reports for b, plus 100.
 */
public long  _calcsize(String _folder) throws Exception{
long _sumfilesize = 0L;
anywheresoftware.b4a.objects.collections.List _flst = null;
String _filename = "";
_sumfilesize = (long) (0);
_flst = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
{
final anywheresoftware.b4a.BA.IterableList group2 = _flst;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_filename = BA.ObjectToString(group2.Get(index2));
// sub-folders are counted recursively; every entry also adds its own size
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folder,_filename)) { 
_sumfilesize = (long) (_sumfilesize+_calcsize(anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_filename)));
 };
_sumfilesize = (long) (_sumfilesize+anywheresoftware.b4a.keywords.Common.File.Size(_folder,_filename));
 }
};
return _sumfilesize;
}
/**
 * Starts the permission flow, which returns control to the caller as soon as it reaches the wait.
 */
public void  _check() throws Exception{
ResumableSub_check rsub = new ResumableSub_check(this);
rsub.resume(ba, null);
}
/**
 * State machine: state 0 requests and suspends, 7 reads the answer, 1 branches, 3 or 5 rewrite the
 * row texts, and 6 ends.
 */
public static class ResumableSub_check extends BA.ResumableSub {
public ResumableSub_check(com.nortavan.safiran.setting_storage parent) {
this.parent = parent;
}
com.nortavan.safiran.setting_storage parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    switch (state) {
        case -1:
return;

case 0:
this.state = 1;
// The answer arrives through the activity_permissionresult event. result[0] holds the permission
// name and result[1] holds the granted flag.
com.nortavan.safiran.main._rp.CheckAndRequest(ba,"android.permission.WRITE_EXTERNAL_STORAGE");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", ba, this, null);
// The next resume enters state 7, so the answer is read before the branch in state 1.
this.state = 7;
return;
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("055902211",BA.ObjectToString(_result),0);
if (true) break;

case 1:
this.state = 6;
// Granted leads to state 3 and the access texts; refused leads to state 5 and the no-access texts.
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._itempermissionstorage.title.setText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"access_permission")));
parent._itempermissionstorage.Descriptipn.setText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"access_memory")));
 if (true) break;

case 5:
this.state = 6;
parent._itempermissionstorage.title.setText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"disabled_permission")));
parent._itempermissionstorage.Descriptipn.setText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"notaccess_memory")));
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Only creates wrapper objects. Each view still needs its own Initialize in initialize or
 * init_progress before use.
 */
public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.PanelWrapper();
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
_pagename = "Storage_setting";
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_itempermissionstorage = new com.nortavan.safiran.mysubs._itemlistrowobject();
_itemstorage = new com.nortavan.safiran.mysubs._itemlistrowobject();
_progresssearch = new rotateloadingwrapper.rotateLoadingWrapper();
return "";
}
/**
 * Starts the confirm-and-clear flow; it returns once the dialog is shown.
 */
public void  _clear_cache_click() throws Exception{
ResumableSub_clear_cache_Click rsub = new ResumableSub_clear_cache_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_clear_cache_Click extends BA.ResumableSub {
public ResumableSub_clear_cache_Click(com.nortavan.safiran.setting_storage parent) {
this.parent = parent;
}
com.nortavan.safiran.setting_storage parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _confirmdownload = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";
anywheresoftware.b4a.objects.collections.List _listdownloaded = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The spinner keeps turning while the dialog is open. It stops only in state 12, which both the
// delete and the cancel paths reach.
parent._progresssearch.start();
_confirmdownload = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The event prefix ConfirmAllDelete matches the confirmalldelete_buttonpressed name that the flow
// waits for below.
_confirmdownload.Initialize(ba,"ConfirmAllDelete");
_confirmdownload.Typeface((android.graphics.Typeface)(com.nortavan.safiran.theme._getfontmain(ba).getObject()),(android.graphics.Typeface)(com.nortavan.safiran.theme._getfontmain(ba).getObject()));
if (true) break;

case 1:
this.state = 8;
// Theme mode 1 gives a light dialog; any other value gives a dark one.
if (com.nortavan.safiran.theme._modetheme(ba)==1) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 8;
_confirmdownload.Theme(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.THEME_LIGHT);
 if (true) break;

case 5:
this.state = 8;
_confirmdownload.Theme(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.THEME_DARK);
 if (true) break;

case 8:
this.state = 9;
_confirmdownload.Content(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"all_post_delete")));
_confirmdownload.PositiveText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"delete"))).NegativeText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"cancel")));
_confirmdownload.Show();
// Suspends until a button is pressed. result[0] is the dialog and result[1] is the action string.
anywheresoftware.b4a.keywords.Common.WaitFor("confirmalldelete_buttonpressed", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 9;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 9:
this.state = 12;
// Only the positive action deletes. A negative or any other action goes straight to state 12.
if ((_action).equals(de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE)) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// Download records are removed from the database first, then a fresh list is filled from it, then
// files on disk are deleted.
com.nortavan.safiran.db._deletedownloads(ba);
_listdownloaded = new anywheresoftware.b4a.objects.collections.List();
_listdownloaded.Initialize();
com.nortavan.safiran.db._getdownloads(ba,_listdownloaded);
parent._deleteotherfiles();
// The title is set to a fixed zero text without scanning the folders again.
parent._itemstorage.title.setText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"temporary_memory")+" (0 MB)"));
 if (true) break;

case 12:
this.state = -1;
parent._progresssearch.stop();
if (true) break;
}
}
}
}
/**
 * Slides the page panel out through the shared activity manager.
 */
public String  _closedrawer() throws Exception{
com.nortavan.safiran.manageactivitys._closeactivitydrawer(ba,_panelactivity);
return "";
}
/**
 * Hides the page panel through the shared activity manager.
 */
public String  _closevisible() throws Exception{
com.nortavan.safiran.manageactivitys._closeactivityvisible(ba,_panelactivity);
return "";
}
public String  _closed() throws Exception{
return "";
}
/**
 * Empty body; the button result is consumed by the wait inside the clear flow.
 */
public void  _confirmalldelete_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Empty body; the permission result is consumed by the wait inside the check flow.
 */
public void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Clears the shared folder, the default external DownLoads folder and the default external files
 * folder, in that order. Each listing is copied into temp and then walked by index.
 */
public String  _deleteotherfiles() throws Exception{
anywheresoftware.b4a.objects.collections.List _temp = null;
int _i = 0;
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
_temp.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(com.nortavan.safiran.starter._shared()));
// every file except the splash images is removed
{
final int step4 = 1;
// The limit is size minus one, so an empty folder gives -1 and the loop body never runs.
final int limit4 = (int) (_temp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// The prefix test is applied after lowercasing, so Splash_1.png is kept and photo.jpg is deleted.
if (BA.ObjectToString(_temp.Get(_i)).toLowerCase().startsWith("splash")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Delete(com.nortavan.safiran.starter._shared(),BA.ObjectToString(_temp.Get(_i)));
 };
 }
};
// Re-initializing empties temp so the next folder's listing does not include the previous names.
_temp.Initialize();
_temp.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(com.nortavan.safiran.main._rp.GetSafeDirDefaultExternal("DownLoads")));
{
final int step12 = 1;
final int limit12 = (int) (_temp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
if (BA.ObjectToString(_temp.Get(_i)).toLowerCase().startsWith("splash")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Delete(com.nortavan.safiran.main._rp.GetSafeDirDefaultExternal("DownLoads"),BA.ObjectToString(_temp.Get(_i)));
 };
 }
};
_temp.Initialize();
_temp.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(com.nortavan.safiran.main._rp.GetSafeDirDefaultExternal("files")));
{
final int step19 = 1;
final int limit19 = (int) (_temp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
if (BA.ObjectToString(_temp.Get(_i)).toLowerCase().startsWith("splash")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Delete(com.nortavan.safiran.main._rp.GetSafeDirDefaultExternal("files"),BA.ObjectToString(_temp.Get(_i)));
 };
 }
};
return "";
}
/**
 * Measures the same three folders that deleteotherfiles clears and writes the total into the
 * storage row title. The scan runs synchronously, between the spinner start and stop.
 */
public String  _getsizefolders() throws Exception{
long _size = 0L;
_progresssearch.start();
// Each folder is summed recursively by calcsize, so nested files count toward the total.
_size = (long) (_calcsize(com.nortavan.safiran.starter._shared())+_calcsize(com.nortavan.safiran.main._rp.GetSafeDirDefaultExternal("DownLoads"))+_calcsize(com.nortavan.safiran.main._rp.GetSafeDirDefaultExternal("files")));
// For the fa language, the MB, KB and GB suffixes from the size formatter are swapped for other
// text before display.
if (com.nortavan.safiran.theme._getlanguage(ba).equals("fa")) { 
_itemstorage.title.setText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"temporary_memory")+" ("+com.nortavan.safiran.mysubs._format_file_size(ba,_size).replace("MB","مگابایت").replace("KB","کیلوبایت").replace("GB","گیگابایت")+")"));
 }else {
_itemstorage.title.setText(BA.ObjectToCharSequence(com.nortavan.safiran.theme._getstring(ba,"temporary_memory")+" ("+com.nortavan.safiran.mysubs._format_file_size(ba,_size)+")"));
 };
_progresssearch.stop();
anywheresoftware.b4a.keywords.Common.LogImpl("055509004",com.nortavan.safiran.mysubs._format_file_size(ba,_size),0);
return "";
}
/**
 * Sets up the shared spinner with a 2-wide circle, no shadow and 300 ms fades. Its position and
 * square size are taken from the page panel's height.
 */
public String  _init_progress() throws Exception{
_progresssearch.Initialize(ba,"");
_panelactivity.AddView((android.view.View)(_progresssearch.getObject()),(int) (_panelactivity.getHeight()*2),(int) (0),_panelactivity.getHeight(),_panelactivity.getHeight());
_progresssearch.setCircleWidth((int) (2));
_progresssearch.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_progresssearch.setCircleColor(com.nortavan.safiran.theme._secendcolor(ba));
_progresssearch.setShadowPosition((int) (0));
_progresssearch.setFadeInTime((long) (300));
_progresssearch.setFadeOutTime((long) (300));
// The scroll view was added before this call, so bringing the spinner to front keeps it drawn
// above the rows.
_progresssearch.BringToFront();
return "";
}
/**
 * Order matters: innerInitialize must run before any view uses ba, the header must exist before
 * the scroll view is placed under it, and the rows need the scroll view's panel.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _nav) throws Exception{
innerInitialize(_ba);
_act = _nav;
_panelactivity.Initialize(ba,"PanelActivity");
// Full-screen child of the given parent. It stays invisible until showvisible or showdrawer opens
// it.
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panelactivity.setColor(com.nortavan.safiran.theme._backgroundcolor(ba));
// The tag holds this instance, so code that only has the panel can reach the page object.
_panelactivity.setTag((Object)(this));
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_header = com.nortavan.safiran.mysubs._createheader(ba,_panelactivity,"storage_manage",anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sv.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The scroll view sits under the header, and its height is the screen height minus the header
// height.
_panelactivity.AddView((android.view.View)(_sv.getObject()),(int) (0),_header.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_header.getHeight()));
_init_progress();
// These placeholder objects are replaced by the values that additemlist returns just below.
_itemstorage.Initialize();
_itempermissionstorage.Initialize();
// The row is tagged clear_memory, which item_click matches to show the clearing message.
_itemstorage = com.nortavan.safiran.mysubs._additemlist(ba,com.nortavan.safiran.mysubs._create_variable_itemlist(ba,_sv.getPanel(),com.nortavan.safiran.theme._getstring(ba,"temporary_memory"),com.nortavan.safiran.theme._getstring(ba,"get_desc"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xe1c2)),"clear_memory",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xe16c))));
com.nortavan.safiran.mysubs._additemseprate(ba,_sv.getPanel(),com.nortavan.safiran.theme._getstring(ba,"permission"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"");
// The row is tagged permission, which item_click matches to start the permission check.
_itempermissionstorage = com.nortavan.safiran.mysubs._additemlist(ba,com.nortavan.safiran.mysubs._create_variable_itemlist(ba,_sv.getPanel(),com.nortavan.safiran.theme._getstring(ba,"disabled_permission"),com.nortavan.safiran.theme._getstring(ba,"per-gps"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xe32a)),"permission",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xe5d5))));
// Delayed so the folder scan runs after initialize returns. It arrives through the GETSIZEFOLDERS
// branch of callSub.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"getSizeFolders");
return "";
}
/**
 * Dispatches on the tag of the clicked view. A clear_memory tag asks main to show a message box
 * with the desc_clear_memory key, a permission tag runs the check, and any other tag does nothing.
 */
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
String _tag = "";
_view = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_view.getTag());
if ((_tag).equals("clear_memory")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(com.nortavan.safiran.main.getObject()),"showMessageBox","desc_clear_memory");
 }else if((_tag).equals("permission")) { 
_check();
 };
return "";
}
public String  _opened() throws Exception{
return "";
}
public String  _resume() throws Exception{
return "";
}
/**
 * Opens the page as a drawer, then calls the empty opened hook.
 */
public String  _showdrawer() throws Exception{
com.nortavan.safiran.manageactivitys._openactivitydrawer(ba,_panelactivity);
_opened();
return "";
}
/**
 * Opens the page as a visible panel, then calls the empty opened hook.
 */
public String  _showvisible() throws Exception{
com.nortavan.safiran.manageactivitys._openactivityvisible(ba,_panelactivity);
_opened();
return "";
}
/**
 * Stores the sender for Sender lookups, then handles only getSizeFolders directly; every other
 * name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETSIZEFOLDERS"))
	return _getsizefolders();
return BA.SubDelegator.SubNotFound;
}
}
