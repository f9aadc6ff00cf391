package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A screen held in a Panel that lists the posts of one home_list entry. It loads the posts page by
 * page from the server and slides its toolbar up as the list scrolls down.
 */
public class morepost extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * htSubs is shared by every instance and is filled from this class by the first instance to
     * initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA for this instance is built only once; after that, Class_Globals runs and resets every
     * field. Initialize therefore calls this before it assigns anything.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.nortavan.safiran.morepost");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode Class_Globals is called by reflection; otherwise it is raised as an event.
        // Either path runs _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.nortavan.safiran.morepost.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _act = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelactivity = null;
public String _pagename = "";
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public rotateloadingwrapper.rotateLoadingWrapper _progress = null;
public com.aghajari.rv.Amir_RecyclerView _recycler = null;
/**
 * List holds the posts loaded so far, in reply order, each a Map from the JSON. Its size gives the
 * item count and the next request's limit.
 */
public anywheresoftware.b4a.objects.collections.List _list = null;
public ir.aghajari.retrofitglide.Amir_Glide _glide = null;
/**
 * Home_List_ID is the home_list id whose posts are shown. It is sent with every request.
 */
public int _home_list_id = 0;
public aghajari.retrofit.Retrofit _retrofit = null;
/**
 * anim drives the toolbar's translationY from 0 to minus its height. Nothing here starts it; the
 * scroll handlers only seek it by setting CurrentPlayTime.
 */
public com.nineoldandroids_b4a.animation.ObjectAnimator _anim = null;
/**
 * animtime is the play position of anim in ms, kept within 0..anim.Duration. At 0 the toolbar is
 * fully shown, at Duration it is pushed up by its whole height, and values in between move it part
 * way.
 */
public float _animtime = 0f;
private boolean _loading = false;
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
 * Back is disabled before closing, so a second tap while the panel closes cannot run Closevisible
 * again. Nothing in this class enables it again.
 */
public String  _back_click() throws Exception{
 //BA.debugLineNum = 86;BA.debugLine="Private Sub Back_Click";
 //BA.debugLineNum = 87;BA.debugLine="Back.Enabled=False";
_back.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 88;BA.debugLine="Closevisible";
_closevisible();
 //BA.debugLineNum = 89;BA.debugLine="End Sub";
return "";
}
/**
 * Resets all fields to fresh wrappers. It runs from innerInitialize, before Initialize assigns Act
 * and Home_List_ID.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 22;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 24;BA.debugLine="Private Act As Panel";
_act = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 25;BA.debugLine="Private PanelActivity As Panel";
_panelactivity = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 26;BA.debugLine="Private PageName As String=\"MorePost\"";
_pagename = "MorePost";
 //BA.debugLineNum = 27;BA.debugLine="Private Toolbar As Panel";
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 28;BA.debugLine="Private Back As Label";
_back = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 29;BA.debugLine="Private Progress As RotateLoading";
_progress = new rotateloadingwrapper.rotateLoadingWrapper();
 //BA.debugLineNum = 30;BA.debugLine="Private Recycler As Amir_RecyclerView";
_recycler = new com.aghajari.rv.Amir_RecyclerView();
 //BA.debugLineNum = 31;BA.debugLine="Private List As List";
_list = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 32;BA.debugLine="Private Glide As Amir_Glide";
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
 //BA.debugLineNum = 33;BA.debugLine="Private Home_List_ID As Int";
_home_list_id = 0;
 //BA.debugLineNum = 34;BA.debugLine="Private Retrofit As Retrofit";
_retrofit = new aghajari.retrofit.Retrofit();
 //BA.debugLineNum = 35;BA.debugLine="Private anim As Animator";
_anim = new com.nineoldandroids_b4a.animation.ObjectAnimator();
 //BA.debugLineNum = 36;BA.debugLine="Private animtime As Float";
_animtime = 0f;
 //BA.debugLineNum = 38;BA.debugLine="End Sub";
return "";
}
public String  _closedrawer() throws Exception{
 //BA.debugLineNum = 91;BA.debugLine="Public Sub Closedrawer";
 //BA.debugLineNum = 92;BA.debugLine="Manageactivitys.Closeactivitydrawer(PanelActivity";
_manageactivitys._closeactivitydrawer(ba,_panelactivity);
 //BA.debugLineNum = 93;BA.debugLine="End Sub";
return "";
}
/**
 * An empty hook; nothing in this class calls it.
 */
public String  _closed() throws Exception{
 //BA.debugLineNum = 95;BA.debugLine="Public Sub Closed";
 //BA.debugLineNum = 97;BA.debugLine="End Sub";
return "";
}
/**
 * Back_Click closes the screen through this method.
 */
public String  _closevisible() throws Exception{
 //BA.debugLineNum = 83;BA.debugLine="Public Sub Closevisible";
 //BA.debugLineNum = 84;BA.debugLine="Manageactivitys.Closeactivityvisible(PanelActivit";
_manageactivitys._closeactivityvisible(ba,_panelactivity);
 //BA.debugLineNum = 85;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the screen inside Main_Panel and requests the first page. PanelActivity fills Main_Panel,
 * starts hidden and carries this instance in its Tag. Toolbar is added first because the title,
 * Back, Progress and anim all read Toolbar.Height. The toolbar is 55dip high, set at -1dip,-1dip
 * and 2dip wider than the screen, so it overhangs both sides by 1dip. With H the toolbar height,
 * Back fills 0..H, Progress is an (H-10dip) square at x = H, 5dip from the top, and the title runs
 * from 2H to 15dip before the right edge. For H = 55 on a 360-wide screen, that puts Back at 0-55,
 * Progress at 55-100 and the title at 110 with width 362-110-15 = 237. The Recycler covers the
 * toolbar's area and is added after it; the toolbar's 3dip elevation keeps it drawn on top.
 * anim.Duration is set to the toolbar height in pixels, so a 110 px toolbar gets 110 ms of play
 * time. Retrofit is initialized before requestlist(0) because that call posts through it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _main_panel,int _id) throws Exception{
innerInitialize(_ba);
// title lives only in this method. Its text is the title column of the home_list row whose id was
// passed in.
anywheresoftware.b4a.objects.LabelWrapper _title = null;
 //BA.debugLineNum = 44;BA.debugLine="Public Sub Initialize(Main_Panel As Panel,id As In";
 //BA.debugLineNum = 45;BA.debugLine="Act=Main_Panel";
_act = _main_panel;
 //BA.debugLineNum = 46;BA.debugLine="Home_List_ID=id";
_home_list_id = _id;
 //BA.debugLineNum = 47;BA.debugLine="PanelActivity.Initialize(\"PanelActivity\")";
_panelactivity.Initialize(ba,"PanelActivity");
 //BA.debugLineNum = 48;BA.debugLine="Act.AddView(PanelActivity,0,0,100%x,100%y)";
_act.AddView((android.view.View)(_panelactivity.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 49;BA.debugLine="PanelActivity.Color=Theme.BackgroundColor";
_panelactivity.setColor(_theme._backgroundcolor(ba));
 //BA.debugLineNum = 50;BA.debugLine="PanelActivity.Tag=Me";
_panelactivity.setTag(this);
 //BA.debugLineNum = 51;BA.debugLine="PanelActivity.Visible=False";
_panelactivity.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 52;BA.debugLine="PanelActivity.Elevation=5dip";
_panelactivity.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 //BA.debugLineNum = 54;BA.debugLine="Glide.Initializer.Default";
_glide.Initializer(ba).Default();
 //BA.debugLineNum = 55;BA.debugLine="List.Initialize";
_list.Initialize();
 //BA.debugLineNum = 56;BA.debugLine="Toolbar.Initialize(\"\")";
_toolbar.Initialize(ba,"");
 //BA.debugLineNum = 57;BA.debugLine="PanelActivity.AddView(Toolbar,-1dip,-1dip,100%x+2";
_panelactivity.AddView((android.view.View)(_toolbar.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
 //BA.debugLineNum = 58;BA.debugLine="Toolbar.Color=Colors.Transparent";
_toolbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLineNum = 59;BA.debugLine="mysubs.setcolordrawable(Toolbar,Theme.Toolbarcolo";
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toolbar.getObject()))),_theme._toolbarcolor(ba),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_theme._toolbarcolor(ba),0);
 //BA.debugLineNum = 60;BA.debugLine="Toolbar.Elevation=3dip";
_toolbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 //BA.debugLineNum = 61;BA.debugLine="Dim title As Label";
_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 62;BA.debugLine="title.Initialize(\"\")";
_title.Initialize(ba,"");
 //BA.debugLineNum = 63;BA.debugLine="Toolbar.AddView(title,Toolbar.Height*2,0,Toolbar.";
_toolbar.AddView((android.view.View)(_title.getObject()),(int) (_toolbar.getHeight()*2),(int) (0),(int) (_toolbar.getWidth()-_toolbar.getHeight()*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_toolbar.getHeight());
 //BA.debugLineNum = 64;BA.debugLine="mysubs.setoptionlabel(title,Theme.getfontmainbold";
_mysubs._setoptionlabel(ba,_title,_theme._getfontmainbold(ba),(float) (16),_theme._secendcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 //BA.debugLineNum = 65;BA.debugLine="title.Text=db.getsingleresult(\"SELECT title FROM";
_title.setText(BA.ObjectToCharSequence(_db._getsingleresult(ba,"SELECT title FROM home_list WHERE id="+BA.NumberToString(_id))));
 //BA.debugLineNum = 66;BA.debugLine="Back.Initialize(\"Back\")";
_back.Initialize(ba,"Back");
 //BA.debugLineNum = 67;BA.debugLine="Toolbar.AddView(Back,0,0,Toolbar.Height,Toolbar.H";
_toolbar.AddView((android.view.View)(_back.getObject()),(int) (0),(int) (0),_toolbar.getHeight(),_toolbar.getHeight());
 //BA.debugLineNum = 68;BA.debugLine="mysubs.setoptionlabel(Back,Typeface.MATERIALICONS";
_mysubs._setoptionlabel(ba,_back,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))),(float) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLineNum = 69;BA.debugLine="mysubs.setlabeltextsize(Back,Chr(0xE5C4),0.45)";
_mysubs._setlabeltextsize(ba,_back,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))),(float) (0.45));
 //BA.debugLineNum = 70;BA.debugLine="Progress.Initialize(\"\")";
_progress.Initialize(ba,"");
 //BA.debugLineNum = 71;BA.debugLine="Toolbar.AddView(Progress,Toolbar.Height,5dip,Tool";
_toolbar.AddView((android.view.View)(_progress.getObject()),_toolbar.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_toolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_toolbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 //BA.debugLineNum = 72;BA.debugLine="Progress.CircleWidth=3";
_progress.setCircleWidth((int) (3));
 //BA.debugLineNum = 73;BA.debugLine="Progress.ShadowColor=Colors.Transparent";
_progress.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLineNum = 74;BA.debugLine="Progress.CircleColor=Theme.Secendcolor";
_progress.setCircleColor(_theme._secendcolor(ba));
 //BA.debugLineNum = 75;BA.debugLine="Progress.ShadowPosition=0";
_progress.setShadowPosition((int) (0));
 //BA.debugLineNum = 76;BA.debugLine="Progress.FadeInTime=300";
_progress.setFadeInTime((long) (300));
 //BA.debugLineNum = 77;BA.debugLine="Progress.FadeOutTime=300";
_progress.setFadeOutTime((long) (300));
 //BA.debugLineNum = 78;BA.debugLine="Recycler.Initializer(\"Recycler\").ListView.Vertica";
_recycler.Initializer(ba,"Recycler").ListView().Vertical().Build();
 //BA.debugLineNum = 79;BA.debugLine="PanelActivity.AddView(Recycler.Object,0,0,100%x,P";
_panelactivity.AddView((android.view.View)(_recycler.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_panelactivity.getHeight());
 //BA.debugLineNum = 80;BA.debugLine="Recycler.ItemOffsetsListener(True)";
_recycler.ItemOffsetsListener(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 81;BA.debugLine="Recycler.ScrollSettings.OverScrollMode=Recycler.S";
_recycler.getScrollSettings().setOverScrollMode(_recycler.getScrollSettings().OVER_SCROLL_NEVER);
 //BA.debugLineNum = 82;BA.debugLine="anim.InitializeFloat(Toolbar,\"translationY\",0,-To";
_anim.InitializeFloat(ba,_toolbar.getObject(),"translationY",(float) (0),(float) (-_toolbar.getHeight()),"anim_header");
 //BA.debugLineNum = 83;BA.debugLine="anim.Duration=Toolbar.Height";
_anim.setDuration((long) (_toolbar.getHeight()));
 //BA.debugLineNum = 84;BA.debugLine="animtime=anim.CurrentPlayTime";
_animtime = (float) (_anim.getCurrentPlayTime());
 //BA.debugLineNum = 85;BA.debugLine="Recycler.DefaultAdapter";
_recycler.DefaultAdapter();
 //BA.debugLineNum = 87;BA.debugLine="Retrofit.Initialize3";
_retrofit.Initialize3(ba);
 //BA.debugLineNum = 88;BA.debugLine="requestlist(0)";
_requestlist((int) (0));
 //BA.debugLineNum = 90;BA.debugLine="End Sub";
return "";
}
/**
 * Opens the viewer for the tapped row. Sender is the row panel whose Tag is the post Map. The type
 * is compared lowercased; types other than image, video, sound, text and pdf open nothing.
 */
public String  _itempost_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
anywheresoftware.b4a.objects.collections.Map _post = null;
com.nortavan.safiran.showpostimage2 _imagep = null;
com.nortavan.safiran.showpostimage _image = null;
com.nortavan.safiran.showpostvideo _video = null;
com.nortavan.safiran.showpostsound _sound = null;
com.nortavan.safiran.showposttext _text = null;
com.nortavan.safiran.showpostpdf _pdf = null;
String _des = "";
 //BA.debugLineNum = 194;BA.debugLine="Private Sub ItemPost_Click";
 //BA.debugLineNum = 195;BA.debugLine="Dim Sender As View=Sender";
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sender = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
 //BA.debugLineNum = 196;BA.debugLine="Dim Post As Map=Sender.Tag";
_post = new anywheresoftware.b4a.objects.collections.Map();
_post = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_sender.getTag())));
 //BA.debugLineNum = 197;BA.debugLine="Select Post.Get(\"type\").As(String).ToLowerCase";
switch (BA.switchObjectToInt(BA.ObjectToString(_post.Get((Object)("type"))).toLowerCase(),"image","video","sound","text","pdf")) {
// An image post whose description is non-empty and not the text "null" opens showpostimage2;
// otherwise it opens showpostimage. Every viewer gets PanelActivity as its parent.
case 0: {
 //BA.debugLineNum = 198;BA.debugLine="Dim Des As String=Post.Get(\"des\")";
_des = BA.ObjectToString(_post.Get((Object)("des")));
 //BA.debugLineNum = 199;BA.debugLine="If Des.Length>0 And Des.Equals(\"null\")=False An";
if (_des.length()>0 && _des.equals("null")==anywheresoftware.b4a.keywords.Common.False && _des!= null) {
 //BA.debugLineNum = 200;BA.debugLine="Dim ImageP As showpostimage2";
_imagep = new com.nortavan.safiran.showpostimage2();
 //BA.debugLineNum = 201;BA.debugLine="ImageP.Initialize(PanelActivity,Post,False,Fal";
_imagep._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 202;BA.debugLine="ImageP.Showvisible";
_imagep._showvisible();
 }else {
 //BA.debugLineNum = 204;BA.debugLine="Dim Image As showpostimage";
_image = new com.nortavan.safiran.showpostimage();
 //BA.debugLineNum = 205;BA.debugLine="Image.Initialize(PanelActivity,Post,False,Fals";
_image._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 206;BA.debugLine="Image.Showvisible";
_image._showvisible();
 };
break;
}
case 1: {
 //BA.debugLineNum = 208;BA.debugLine="Dim Video As showpostvideo";
_video = new com.nortavan.safiran.showpostvideo();
 //BA.debugLineNum = 209;BA.debugLine="Video.Initialize(PanelActivity,Post,False,False";
_video._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 210;BA.debugLine="Video.Showvisible";
_video._showvisible();
 break;
}
case 2: {
 //BA.debugLineNum = 212;BA.debugLine="Dim Sound As showpostsound";
_sound = new com.nortavan.safiran.showpostsound();
 //BA.debugLineNum = 213;BA.debugLine="Sound.Initialize(PanelActivity,Post,False,False";
_sound._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 214;BA.debugLine="Sound.Showvisible";
_sound._showvisible();
 break;
}
case 3: {
 //BA.debugLineNum = 216;BA.debugLine="Dim Text As showposttext";
_text = new com.nortavan.safiran.showposttext();
 //BA.debugLineNum = 217;BA.debugLine="Text.Initialize(PanelActivity,Post,False,False)";
_text._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 218;BA.debugLine="Text.Showvisible";
_text._showvisible();
 break;
}
case 4: {
 //BA.debugLineNum = 220;BA.debugLine="Dim PDF As showpostpdf";
_pdf = new com.nortavan.safiran.showpostpdf();
 //BA.debugLineNum = 221;BA.debugLine="PDF.Initialize(PanelActivity,Post,False,False)";
_pdf._initialize(ba,_panelactivity,_post,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 222;BA.debugLine="PDF.Showvisible";
_pdf._showvisible();
 break;
}
}
;
 //BA.debugLineNum = 226;BA.debugLine="End Sub";
return "";
}
/**
 * Fills one row from list0(Position). It relies on Layout's first child being a panel whose
 * children 0, 1 and 2 are the ImageView, the title Label and the description Label; any other
 * order fails the casts. The icon is only loaded when its URL starts with "http", and it is
 * center-cropped with 10dip rounded corners.
 */
public String  _loaditemlist(anywheresoftware.b4a.objects.PanelWrapper _layout,int _position,anywheresoftware.b4a.objects.collections.List _list0) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.PanelWrapper _x = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _des = null;
String _icon_url = "";
anywheresoftware.b4a.objects.LabelWrapper _type = null;
// hut is the side of the square type badge, 26% of the icon width. The badge sits 5dip in from the
// icon's right edge and 10dip from the top of X. For a 200 px icon at density 2, hut is 52 and the
// badge's left is Icon.Left+200-62 = Icon.Left+138.
float _hut = 0f;
 //BA.debugLineNum = 162;BA.debugLine="Private Sub LoadItemList(Layout As Panel,Position";
 //BA.debugLineNum = 163;BA.debugLine="Dim Item=List.Get(Position)As Map";
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list0.Get(_position))));
 //BA.debugLineNum = 164;BA.debugLine="Dim X As Panel=Layout.GetView(0)";
_x = new anywheresoftware.b4a.objects.PanelWrapper();
// X gets the post Map as its Tag, which is how ItemPost_Click finds the post for a tapped row.
_x = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_layout.GetView((int) (0)).getObject())));
 //BA.debugLineNum = 165;BA.debugLine="Dim Icon As ImageView=X.GetView(0)";
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_x.GetView((int) (0)).getObject())));
 //BA.debugLineNum = 166;BA.debugLine="Dim Title As Label=X.GetView(1)";
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_x.GetView((int) (1)).getObject())));
 //BA.debugLineNum = 167;BA.debugLine="Dim Des As Label=X.GetView(2)";
_des = new anywheresoftware.b4a.objects.LabelWrapper();
_des = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_x.GetView((int) (2)).getObject())));
 //BA.debugLineNum = 168;BA.debugLine="X.Tag=Item";
_x.setTag((Object)(_item.getObject()));
 //BA.debugLineNum = 169;BA.debugLine="Dim Icon_Url As String=Item.Get(\"icon\")";
_icon_url = BA.ObjectToString(_item.Get((Object)("icon")));
 //BA.debugLineNum = 170;BA.debugLine="If Icon_Url.StartsWith(\"http\") Then";
if (_icon_url.startsWith("http")) { 
 //BA.debugLineNum = 171;BA.debugLine="Glide.Load(Icon_Url).Apply(Glide.RO.Transform(Gl";
_glide.Load(_icon_url).Apply((_glide.getRO()).Transform((_glide.getRO().TR).CenterCrop().RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)))).Into((android.widget.ImageView)(_icon.getObject()));
 }else {
_icon.getObject().setImageDrawable(null);
 };
 //BA.debugLineNum = 173;BA.debugLine="Dim Type As Label";
_type = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 174;BA.debugLine="Type.Initialize(\"\")";
_type.Initialize(ba,"");
_type.setTag((Object)("posttype"));
 //BA.debugLineNum = 175;BA.debugLine="mysubs.setcolordrawable(Type,0xAB1C1C1C,7dip,0,0,0";
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_type.getObject()))),(int) (0xab1c1c1c),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),(int) (0),0,(float) (0));
 //BA.debugLineNum = 176;BA.debugLine="mysubs.setoptionlabel(Type,Typeface.MATERIALICONS";
_mysubs._setoptionlabel(ba,_type,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))),(float) (14),_theme._backgroundtextcolor(ba),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLineNum = 177;BA.debugLine="If Item.ContainsKey(\"type\") Then";
if (_item.ContainsKey((Object)("type"))) { 
 //BA.debugLineNum = 178;BA.debugLine="Select Item.Get(\"type\").As(String).ToLowerCase";
switch (BA.switchObjectToInt(BA.ObjectToString(_item.Get((Object)("type"))).toLowerCase(),"pdf","text","video","image","sound")) {
// The type is matched lowercased. Posts with no type or an unknown type still get the badge, just
// with no text.
case 0: {
 //BA.debugLineNum = 179;BA.debugLine="Type.Text=Chr(0xE415)";
_type.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe415))));
 break;
}
case 1: {
 //BA.debugLineNum = 181;BA.debugLine="Type.Text=Chr(0xE873)";
_type.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe873))));
 break;
}
case 2: {
 //BA.debugLineNum = 183;BA.debugLine="Type.Text=Chr(0xE639)";
_type.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe639))));
 break;
}
case 3: {
 //BA.debugLineNum = 185;BA.debugLine="Type.Text=Chr(0xE3F4)";
_type.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3f4))));
 break;
}
case 4: {
 //BA.debugLineNum = 187;BA.debugLine="Type.Text=Chr(0xE030)";
_type.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe030))));
 break;
}
}
// Line breaks in the description become spaces. A description equal to the text "null" is blanked,
// and the title takes over its height, with up to two lines ending in an ellipsis. Binding the
// last row requests the next page, with limit equal to the current list size.
;
 };
 //BA.debugLineNum = 190;BA.debugLine="Dim hut As Float=Icon.Width*0.26";
_hut = (float) (_icon.getWidth()*0.26);
for (int i = _x.getNumberOfViews()-1; i >= 0; i--) {
if ("posttype".equals(_x.GetView(i).getTag())) _x.GetView(i).RemoveView();
}
 //BA.debugLineNum = 191;BA.debugLine="X.AddView(Type,Icon.Left+Icon.Width-(hut+5dip),10";
_x.AddView((android.view.View)(_type.getObject()),(int) (_icon.getLeft()+_icon.getWidth()-(_hut+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_hut),(int) (_hut));
 //BA.debugLineNum = 193;BA.debugLine="Title.Text=Item.Get(\"title\")";
_title.setText(BA.ObjectToCharSequence(_item.Get((Object)("title"))));
 //BA.debugLineNum = 194;BA.debugLine="Des.Text=Item.Get(\"des\")";
_des.setText(BA.ObjectToCharSequence(_item.Get((Object)("des"))));
 //BA.debugLineNum = 195;BA.debugLine="Des.Text=Des.Text.Replace(CRLF,\" \")";
_des.setText(BA.ObjectToCharSequence(_des.getText().replace(anywheresoftware.b4a.keywords.Common.CRLF," ")));
 //BA.debugLineNum = 196;BA.debugLine="If Des.Text.Equals(\"null\") Then";
if (_des.getText().equals("null")) { 
 //BA.debugLineNum = 197;BA.debugLine="Des.Text=\"\"";
_des.setText(BA.ObjectToCharSequence(""));
 //BA.debugLineNum = 198;BA.debugLine="Title.Height=Des.Top+Des.Height-Title.Top";
_title.setHeight((int) (_des.getTop()+_des.getHeight()-_title.getTop()));
 //BA.debugLineNum = 199;BA.debugLine="mysubs.setellipsize(Title,2,\"END\")";
_mysubs._setellipsize(ba,_title,(int) (2),"END");
 }else {
// A recycled row gets back the title's one line.
_title.setHeight((int) (_des.getTop()-_title.getTop()));
_mysubs._setellipsize(ba,_title,(int) (1),"END");
 };
 //BA.debugLineNum = 201;BA.debugLine="If Position=List.Size-1 Then";
if (_position==_list0.getSize()-1 && !_loading) { 
 //BA.debugLineNum = 202;BA.debugLine="requestlist(List.Size)";
_requestlist(_list0.getSize());
 };
 //BA.debugLineNum = 204;BA.debugLine="End Sub";
return "";
}
/**
 * An empty hook, called after Showdrawer and Showvisible.
 */
public String  _opened() throws Exception{
 //BA.debugLineNum = 99;BA.debugLine="Public Sub Opened";
 //BA.debugLineNum = 101;BA.debugLine="End Sub";
return "";
}
public String  _panelactivity_click() throws Exception{
 //BA.debugLineNum = 103;BA.debugLine="Private Sub PanelActivity_Click";
 //BA.debugLineNum = 105;BA.debugLine="End Sub";
return "";
}
/**
 * The item count follows List.Size, so new rows appear only after Retrofit_onNext appends them and
 * notifies the adapter.
 */
public int  _recycler_getitemcount() throws Exception{
 //BA.debugLineNum = 127;BA.debugLine="Private Sub Recycler_GetItemCount As Int";
 //BA.debugLineNum = 128;BA.debugLine="Return List.Size";
if (true) return _list.getSize();
 //BA.debugLineNum = 129;BA.debugLine="End Sub";
return 0;
}
/**
 * Only the first row gets a top gap of 55dip, the toolbar height, so it starts below the toolbar
 * that overlaps the Recycler's top.
 */
public String  _recycler_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _offsets,Object _item,int _position) throws Exception{
 //BA.debugLineNum = 131;BA.debugLine="Private Sub Recycler_GetItemOffsets(Offsets As Rec";
 //BA.debugLineNum = 132;BA.debugLine="If Position=0 Then";
if (_position==0) { 
 //BA.debugLineNum = 133;BA.debugLine="Offsets.Top=55dip";
_offsets.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
 };
 //BA.debugLineNum = 135;BA.debugLine="End Sub";
return "";
}
/**
 * Rows are bound from List, so a row and a click on it see the same Map.
 */
public String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
 //BA.debugLineNum = 137;BA.debugLine="Private Sub Recycler_OnBindViewHolder(ItemView As";
 //BA.debugLineNum = 138;BA.debugLine="LoadItemList(ItemView,Position,List)";
_loaditemlist(_itemview,_position,_list);
 //BA.debugLineNum = 139;BA.debugLine="End Sub";
return "";
}
/**
 * Rows are built by mysubs.setitemlist with the "ItemPost" prefix, so taps on them reach
 * ItemPost_Click.
 */
public String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
 //BA.debugLineNum = 141;BA.debugLine="Private Sub Recycler_OnCreateViewHolder(ItemView A";
 //BA.debugLineNum = 142;BA.debugLine="mysubs.setitemlist(ItemView,\"ItemPost\")";
_mysubs._setitemlist(ba,_itemview,"ItemPost");
 //BA.debugLineNum = 143;BA.debugLine="End Sub";
return "";
}
/**
 * Scrolling down (Dy > 0) advances the play time and hides the toolbar; scrolling up does the
 * reverse. Dy is divided by 1.2, so 12 px of scroll moves animtime by 10. The result is clamped to
 * 0..Duration before seeking. The else branch only re-clamps and does not seek.
 */
public String  _recycler_onscrolled(int _dx,int _dy) throws Exception{
 //BA.debugLineNum = 145;BA.debugLine="Private Sub Recycler_OnScrolled(Dx As Int, Dy As";
 //BA.debugLineNum = 146;BA.debugLine="If animtime<=anim.Duration And animtime>=0 Then";
if (_animtime<=_anim.getDuration() && _animtime>=0) { 
 //BA.debugLineNum = 147;BA.debugLine="If Dy>0 Then";
if (_dy>0) { 
 //BA.debugLineNum = 148;BA.debugLine="animtime=animtime+Abs(Dy/1.2)";
_animtime = (float) (_animtime+anywheresoftware.b4a.keywords.Common.Abs(_dy/(double)1.2));
 }else {
 //BA.debugLineNum = 150;BA.debugLine="animtime=animtime-Abs(Dy/1.2)";
_animtime = (float) (_animtime-anywheresoftware.b4a.keywords.Common.Abs(_dy/(double)1.2));
 };
 //BA.debugLineNum = 152;BA.debugLine="If animtime>anim.Duration Then animtime=anim.Dura";
if (_animtime>_anim.getDuration()) { 
// The clamp keeps the seek from going past the end of the animation.
_animtime = (float) (_anim.getDuration());};
 //BA.debugLineNum = 153;BA.debugLine="If animtime<0 Then animtime=0";
if (_animtime<0) { 
// The clamp keeps the seek from going before the start, so the toolbar never moves below its
// resting place.
_animtime = 0;};
 //BA.debugLineNum = 154;BA.debugLine="anim.CurrentPlayTime=animtime";
_anim.setCurrentPlayTime((long) (_animtime));
 }else {
 //BA.debugLineNum = 156;BA.debugLine="If animtime>anim.Duration Then animtime=anim.Dura";
if (_animtime>_anim.getDuration()) { 
_animtime = (float) (_anim.getDuration());};
 //BA.debugLineNum = 157;BA.debugLine="If animtime<0 Then animtime=0";
if (_animtime<0) { 
_animtime = 0;};
 };
 //BA.debugLineNum = 159;BA.debugLine="End Sub";
return "";
}
/**
 * Each state change starts its own resumable instance, and all of them step the same animtime
 * field.
 */
public void  _recycler_onscrollstatechanged(int _newstate) throws Exception{
ResumableSub_Recycler_onScrollStateChanged rsub = new ResumableSub_Recycler_onScrollStateChanged(this,_newstate);
rsub.resume(ba, null);
}
/**
 * Recycler_onScrollStateChanged is run as a state machine so that Sleep(0) can return to the
 * message loop. Each case is one step, and state holds the step where resume continues. After a
 * Sleep, execution comes back at state 51, 52 or 53.
 */
public static class ResumableSub_Recycler_onScrollStateChanged extends BA.ResumableSub {
public ResumableSub_Recycler_onScrollStateChanged(com.nortavan.safiran.morepost parent,int _newstate) {
this.parent = parent;
this._newstate = _newstate;
}
com.nortavan.safiran.morepost parent;
int _newstate;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
state = 1;
 //BA.debugLineNum = 112;BA.debugLine="If NewState==Recycler.SCROLL_STATE_IDLE Then";
if (true) break;

case 1:
//if
state = 50;
// The toolbar only snaps once scrolling has stopped; other states leave it where
// Recycler_OnScrolled put it.
if (_newstate==parent._recycler.SCROLL_STATE_IDLE) { 
state = 3;
}if (true) break;

case 3:
//C
state = 4;
 //BA.debugLineNum = 113;BA.debugLine="If Recycler.ComputeScrollOffset>48dip Then";
if (true) break;

case 4:
//if
state = 49;
// Past 48dip of scroll offset, the toolbar snaps to whichever end is nearer. Within 48dip of the
// top (state 38) it is always brought fully back, so the first rows are never left under a
// half-hidden bar.
if (parent._recycler.ComputeScrollOffset(parent.__c.False)>parent.__c.DipToCurrent((int) (48))) { 
state = 6;
}else {
state = 38;
}if (true) break;

case 6:
//C
state = 7;
 //BA.debugLineNum = 114;BA.debugLine="If animtime>0 And animtime<anim.Duration Then";
if (true) break;

case 7:
//if
state = 36;
// Nothing is snapped when animtime is already 0 (fully shown) or Duration (fully hidden).
if (parent._animtime>0 && parent._animtime<parent._anim.getDuration()) { 
state = 9;
}if (true) break;

case 9:
//C
state = 10;
 //BA.debugLineNum = 115;BA.debugLine="If animtime<anim.Duration/2 Then";
if (true) break;

case 10:
//if
state = 35;
// If less than half of the duration is played, the toolbar slides back to 0; otherwise it slides
// on to Duration. With Duration 110 and animtime 70 it moves toward 110 in steps of 4, which takes
// 10 passes.
if (parent._animtime<parent._anim.getDuration()/(double)2) { 
state = 12;
}else {
state = 24;
}if (true) break;

case 12:
//C
state = 13;
 //BA.debugLineNum = 116;BA.debugLine="Do While animtime>0";
if (true) break;

case 13:
//do while
state = 22;
// Each pass moves 4 ms of play time, seeks anim and sleeps, so every step gets its own frame. The
// clamp keeps the last step at exactly 0.
while (parent._animtime>0) {
state = 15;
if (true) break;
}
if (true) break;

case 15:
//C
state = 16;
 //BA.debugLineNum = 117;BA.debugLine="animtime=animtime-4";
parent._animtime = (float) (parent._animtime-4);
 //BA.debugLineNum = 118;BA.debugLine="If animtime<0 Then animtime=0";
if (true) break;

case 16:
//if
state = 21;
if (parent._animtime<0) { 
state = 18;
}if (true) break;

case 18:
//C
state = 21;
parent._animtime = (float) (0);
if (true) break;

case 21:
//C
state = 13;
 //BA.debugLineNum = 119;BA.debugLine="anim.CurrentPlayTime=animtime";
parent._anim.setCurrentPlayTime((long) (parent._animtime));
 //BA.debugLineNum = 120;BA.debugLine="Sleep(0)";
parent.__c.Sleep(ba,this,(int) (0));
// Sleep(0) returns here and later resumes at state 51, which goes back to the loop test.
this.state = 51;
return;
case 51:
//C
this.state = 13;
;
 if (true) break;
if (true) break;

case 22:
//C
state = 35;
;
 if (true) break;

case 24:
//C
state = 25;
 //BA.debugLineNum = 123;BA.debugLine="Do While animtime<anim.Duration";
if (true) break;

case 25:
//do while
state = 34;
// This mirrors the loop above, hiding the toolbar in 4 ms steps until animtime reaches Duration.
while (parent._animtime<parent._anim.getDuration()) {
state = 27;
if (true) break;
}
if (true) break;

case 27:
//C
state = 28;
 //BA.debugLineNum = 124;BA.debugLine="animtime=animtime+4";
parent._animtime = (float) (parent._animtime+4);
 //BA.debugLineNum = 125;BA.debugLine="If animtime>anim.Duration Then animtime=anim.Du";
if (true) break;

case 28:
//if
state = 33;
if (parent._animtime>parent._anim.getDuration()) { 
state = 30;
}if (true) break;

case 30:
//C
state = 33;
parent._animtime = (float) (parent._anim.getDuration());
if (true) break;

case 33:
//C
state = 25;
 //BA.debugLineNum = 126;BA.debugLine="anim.CurrentPlayTime=animtime";
parent._anim.setCurrentPlayTime((long) (parent._animtime));
 //BA.debugLineNum = 127;BA.debugLine="Sleep(0)";
parent.__c.Sleep(ba,this,(int) (0));
this.state = 52;
return;
case 52:
//C
this.state = 25;
;
 if (true) break;
if (true) break;

case 34:
//C
state = 35;
;
 if (true) break;

case 35:
//C
state = 36;
;
 if (true) break;

case 36:
//C
state = 49;
;
 if (true) break;

case 38:
//C
state = 39;
 //BA.debugLineNum = 131;BA.debugLine="Do While animtime>0";
if (true) break;

case 39:
//do while
state = 48;
// Near the top of the list the toolbar is always revealed fully, again in 4 ms steps.
while (parent._animtime>0) {
state = 41;
if (true) break;
}
if (true) break;

case 41:
//C
state = 42;
 //BA.debugLineNum = 132;BA.debugLine="animtime=animtime-4";
parent._animtime = (float) (parent._animtime-4);
 //BA.debugLineNum = 133;BA.debugLine="If animtime<0 Then animtime=0";
if (true) break;

case 42:
//if
state = 47;
if (parent._animtime<0) { 
state = 44;
}if (true) break;

case 44:
//C
state = 47;
parent._animtime = (float) (0);
if (true) break;

case 47:
//C
state = 39;
 //BA.debugLineNum = 134;BA.debugLine="anim.CurrentPlayTime=animtime";
parent._anim.setCurrentPlayTime((long) (parent._animtime));
 //BA.debugLineNum = 135;BA.debugLine="Sleep(0)";
parent.__c.Sleep(ba,this,(int) (0));
this.state = 53;
return;
case 53:
//C
this.state = 39;
;
 if (true) break;
if (true) break;

case 48:
//C
state = 49;
;
 if (true) break;

case 49:
//C
state = 50;
;
 if (true) break;

case 50:
//C
state = -1;
;
 //BA.debugLineNum = 137;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Starts the spinner and posts the request. limit carries how many posts are already loaded: 0 for
 * the first page, then List.Size. It is sent together with home_list_id, the user's contact and
 * password, and the language. The reply arrives in Retrofit_onNext or Retrofit_onError under the
 * "Retrofit" event prefix.
 */
public String  _requestlist(int _limit) throws Exception{
 //BA.debugLineNum = 158;BA.debugLine="Private Sub requestlist(limit As Int)";
 //BA.debugLineNum = 159;BA.debugLine="Progress.start";
_progress.start();
_loading = true;
 //BA.debugLineNum = 160;BA.debugLine="Retrofit.Post(\"Retrofit\",api.Baseurl&api.Getpost_";
_retrofit.Post("Retrofit",_api._baseurl+_api._getpost_php,(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("pass"),(Object)("YOUR_API_PASS"),(Object)("home_list_id"),(Object)(_home_list_id),(Object)("limit"),(Object)(_limit),(Object)("Contact"),(Object)(_user._usercontact(ba)),(Object)("Password"),(Object)(_user._userpassword(ba)),(Object)("locale"),(Object)(_theme._getlanguage(ba))})).getObject());
 //BA.debugLineNum = 161;BA.debugLine="End Sub";
return "";
}
/**
 * Any failure stops the spinner and shows the localized "no-internet" text. List is left
 * unchanged, so binding the last row again sends the same request.
 */
public String  _retrofit_onerror(String _error,int _code) throws Exception{
 //BA.debugLineNum = 211;BA.debugLine="Sub Retrofit_onError(Error As String,ResponseCode";
 //BA.debugLineNum = 212;BA.debugLine="Progress.stop";
_progress.stop();
_loading = false;
 //BA.debugLineNum = 213;BA.debugLine="ToastMessageShow(mysubs.changefont(Theme.getstrin";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mysubs._changefont(ba,_theme._getstring(ba,"no-internet")).getObject()),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 214;BA.debugLine="End Sub";
return "";
}
/**
 * Only a reply starting with "[" is parsed. Its elements are appended after the current posts and
 * the whole adapter is refreshed. Any other reply just stops the spinner and changes nothing, and
 * an empty array adds no rows.
 */
public String  _retrofit_onnext(aghajari.retrofit.Amir_ResponseBody _value) throws Exception{
String _response = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
 //BA.debugLineNum = 216;BA.debugLine="Sub Retrofit_onNext(Value As Amir_ResponseBody)";
 //BA.debugLineNum = 217;BA.debugLine="Progress.stop";
_progress.stop();
_loading = false;
 //BA.debugLineNum = 219;BA.debugLine="Dim Response As String=Value.getString";
_response = _value.getString();
 //BA.debugLineNum = 221;BA.debugLine="If Response.StartsWith(\"[\") Then";
if (_response.startsWith("[")) { 
 //BA.debugLineNum = 222;BA.debugLine="Dim Parser As JSONParser";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLineNum = 223;BA.debugLine="Parser.Initialize(Response)";
_parser.Initialize(_response);
 //BA.debugLineNum = 224;BA.debugLine="List.AddAllAt(List.Size,Parser.NextArray)";
_list.AddAllAt(_list.getSize(),_parser.NextArray());
 //BA.debugLineNum = 225;BA.debugLine="Recycler.Adapter2.NotifyDataSetChanged";
_recycler.getAdapter2().NotifyDataSetChanged();
 };
 //BA.debugLineNum = 227;BA.debugLine="End Sub";
return "";
}
/**
 * Opens PanelActivity through Manageactivitys, then calls Opened.
 */
public String  _showdrawer() throws Exception{
 //BA.debugLineNum = 69;BA.debugLine="Public Sub Showdrawer";
 //BA.debugLineNum = 70;BA.debugLine="Manageactivitys.Openactivitydrawer(PanelActivity)";
_manageactivitys._openactivitydrawer(ba,_panelactivity);
 //BA.debugLineNum = 71;BA.debugLine="Opened";
_opened();
 //BA.debugLineNum = 72;BA.debugLine="End Sub";
return "";
}
/**
 * Opens PanelActivity through Manageactivitys, then calls Opened.
 */
public String  _showvisible() throws Exception{
 //BA.debugLineNum = 76;BA.debugLine="Public Sub Showvisible";
 //BA.debugLineNum = 77;BA.debugLine="Manageactivitys.Openactivityvisible(PanelActivity";
_manageactivitys._openactivityvisible(ba,_panelactivity);
 //BA.debugLineNum = 78;BA.debugLine="Opened";
_opened();
 //BA.debugLineNum = 79;BA.debugLine="End Sub";
return "";
}
public String  _resume() throws Exception{
 //BA.debugLineNum = 107;BA.debugLine="Sub Resume";
 //BA.debugLineNum = 109;BA.debugLine="End Sub";
return "";
}
/**
 * Dispatches the two Retrofit events by name. The sender is stored first so Sender works inside
 * the handlers. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "RETROFIT_ONERROR"))
	return _retrofit_onerror((String) args[0], ((Number)args[1]).intValue());
if (BA.fastSubCompare(sub, "RETROFIT_ONNEXT"))
	return _retrofit_onnext((aghajari.retrofit.Amir_ResponseBody) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
