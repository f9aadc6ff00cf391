/*
 * Drives a recycler-style list of chat messages. The adapter set up in _initialize raises RV_
 * events back into this class. _rv_oncreateviewholder builds one row layout per view type, and
 * _rv_onbindviewholder fills it from the _msgs entry at that index of _data. The oncreate methods
 * add a row's children in a fixed order (friend rows: avatar, bubble, time panel, then caption for
 * locations; own rows: bubble, time panel, then caption), and the onbind methods read them back by
 * those indexes, so a create method and its bind method must change together. Bound rows and some
 * bubbles carry their message as a tag; the click, play and seek handlers climb from the sender
 * view to that tag and forward the event to the target object with CallSubDelayed.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class chatadapter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name to method table shared by every instance of this class. The first instance fills it
     * by reflection, and later instances hand the stored table to their BA, so the class is
     * scanned only once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only while ba is still null, so repeat calls keep the same
     * context. It then always runs class_globals, which resets every field to a fresh starting
     * value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.chatadapter");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell-mode runtime checks, _class_globals is called through reflection with a single
        // null argument. Otherwise it is raised as the class_globals event on the BA. Both paths
        // end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.nortavan.safiran.chatadapter.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Adapter handed out by _getadapter. It only raises the RV_ callbacks below once _initialize
     * has given it the "RV" prefix.
     */
    public com.aghajari.rv.Amir_RVAdapter _madapter = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _activityobject = null;
/**
 * Avatar side length: 32dip converted to pixels in _class_globals. Friend rows start their bubble
 * this width plus 24dip from the left, so with 32dip the bubble starts at 56dip.
 */
public int _avatarsize = 0;
/**
 * Messages shown by the list, each a chatutils _msgs, read by index for the count, the view type
 * and binding. No method here adds to it, so the owner fills it and notifies the adapter.
 */
public anywheresoftware.b4a.objects.collections.List _data = null;
/**
 * Object that receives the forwarded events by sub name: Chat_Click, Chat_LongClick,
 * FileAttach_Click, pnlLocation_Click and PlayVoice_Click.
 */
public Object _targetact = null;
public anywheresoftware.b4a.objects.collections.List _lstmap = null;
/**
 * Shared drawable wrapper. Most create methods and _onbindlog replace it with a new wrapper before
 * using it. _initialize, _oncreatefriendlocation and the live branch of _onbindfriendlocation
 * re-Initialize the existing wrapper instead.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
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
 * Resource-ready callback for the image loader. It tries to wrap the loaded result as an animated
 * drawable, and only when that succeeds does it log the frame count and set the loop count. It
 * returns false on every path.
 */
public boolean  _amir_onresourceready(Object Result,Object Target,String DataSource,boolean IsFirstResource) throws Exception{
ir.aghajari.retrofitglide.Amir_GlidGifDrawable gif = null;
gif = new ir.aghajari.retrofitglide.Amir_GlidGifDrawable();
// Animated results are limited to a single loop
if (gif.Initialize((android.graphics.drawable.Drawable)((Result)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("030932995",BA.NumberToString(gif.getFrameCount()),0);
gif.setLoopCount((int) (1));
 };
return false;
}
/**
 * Fills a time panel built by _createtimeviews. Child 0 is always the time label. Child 1 is read
 * only for own messages, and only panels created with _createtimeviews(True) contain it, so the
 * panel must come from a row of the same side as _content.IsMyMessage.
 */
public String  _bindtimeviews(anywheresoftware.b4a.objects.PanelWrapper _panel,com.nortavan.safiran.chatutils._msgs _content) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _time = null;
anywheresoftware.b4a.objects.LabelWrapper _seen = null;
_time = new anywheresoftware.b4a.objects.LabelWrapper();
_time = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_time, (android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
// Text comes from chatutils' formatting of _content.Time. The label is then resized to the
// measured text width and height, so the later layout steps can size the whole panel from it.
_time.setText(BA.ObjectToCharSequence(_chatutils._calculatetime(ba,_content.Time)));
_time.setWidth((int) (_chatutils._textwidth(ba,_time)));
_time.setHeight(_chatutils._textheight(ba,_time));
// Friend messages skip this block: the time label keeps top 0 and the panel height equals the text
// height.
if (_content.IsMyMessage) { 
_seen = new anywheresoftware.b4a.objects.LabelWrapper();
_seen = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_seen, (android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
// Seen messages get the theme colour with one glyph, and unseen ones get the secondary text colour
// with another. Both are drawn in the icon font set on this label in _createtimeviews.
if (_content.Seen) { 
_seen.setTextColor(_chatutils._uithemecolor);
_seen.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe877))));
 }else {
_seen.setTextColor(_chatutils._uisecoundrytextcolor);
_seen.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe876))));
 };
// The seen mark sits above the time text
_seen.setLeft((int) (_time.getWidth()-_seen.getWidth()));
_seen.setTop((int) (0));
// Moves the time below the mark with a 4dip gap. With the 18dip mark from _createtimeviews, the
// time top becomes 18 + 4 = 22dip.
_time.setTop((int) (_seen.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
// The panel wraps its contents: its width is the time label's width and its height reaches the
// time label's bottom edge. For an own message with 16dip text that is 22 + 16 = 38dip. The bind
// methods read this size to place the panel beside the bubble.
_panel.setWidth(_time.getWidth());
_panel.setHeight((int) (_time.getTop()+_time.getHeight()));
return "";
}
/**
 * Replaces each field with a fresh, uninitialised wrapper. Because innerInitialize runs this on
 * every _initialize call, previous list contents and the previous adapter are dropped at that
 * point.
 */
public String  _class_globals() throws Exception{
_madapter = new com.aghajari.rv.Amir_RVAdapter();
_activityobject = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// 32dip converted to pixels for the current screen density.
_avatarsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
_data = new anywheresoftware.b4a.objects.collections.List();
_targetact = new Object();
_lstmap = new anywheresoftware.b4a.objects.collections.List();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Builds the empty time panel added to every row. The time label is added first so it is child 0,
 * and for own messages the seen label is added second as child 1; _bindtimeviews relies on both
 * indexes. Every size is zero except the seen label's 18dip square, because binding sets the real
 * sizes from the text.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createtimeviews(boolean _me2) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _time = null;
anywheresoftware.b4a.objects.LabelWrapper _seen = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_time = new anywheresoftware.b4a.objects.LabelWrapper();
_time.Initialize(ba,"");
// Time label starts at zero size and position and is sized per message in _bindtimeviews.
_p.AddView((android.view.View)(_time.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_time.setTextColor(_chatutils._uisecoundrytextcolor);
_time.setTypeface(_theme._getfontmain(ba).getObject());
_time.setTextSize((float) (12));
// Own messages also get a seen mark
if (_me2) { 
_seen = new anywheresoftware.b4a.objects.LabelWrapper();
_seen.Initialize(ba,"");
// Seen label gets a fixed 18dip square. _bindtimeviews uses its height to offset the time label
// below it.
_p.AddView((android.view.View)(_seen.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_seen.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_seen.setTextSize((float) (20));
_seen.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
 };
return _p;
}
/**
 * Click handler for bubbles created with the "file" event name. Sender is the clicked bubble,
 * whose tag was set to the row's _msgs during binding. The message is forwarded to the target's
 * FileAttach_Click after the current event returns.
 */
public String  _file_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.keywords.Common.LogImpl("031064065","file_Click",0);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_p, (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_targetact,"FileAttach_Click",(Object)(_p.getTag()));
return "";
}
/**
 * Returns the adapter to attach to the list view. It is only usable after _initialize, because
 * _class_globals leaves it uninitialised.
 */
public com.aghajari.rv.Amir_RVAdapter  _getadapter() throws Exception{
return _madapter;
}
/**
 * Must run before any other method. innerInitialize creates ba and resets every field through
 * _class_globals, so the lines after it initialise the fresh wrappers. Calling them first would
 * have their work wiped by that reset.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,Object TargetAct) throws Exception{
innerInitialize(ba);
// Stored so every forwarded event reaches this target object by sub name.
_targetact = TargetAct;
_data.Initialize();
_lstmap.Initialize();
// Event prefix "RV" routes the adapter's callbacks to the _rv_ methods of this class. The
// adapter's LOOP_NEVER constant is passed as its loop mode.
_madapter.Initialize(this.ba,"RV",_madapter.LOOP_NEVER);
// Pre-initialises the shared drawable with the theme colour and a 15dip radius. Most create
// methods later replace it; _oncreatefriendlocation reuses it.
_cd.Initialize(_chatutils._uithemecolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
return "";
}
/**
 * Binds a friend file row built by _oncreatefriendfile: row child 0 is the avatar, 1 the bubble, 2
 * the time panel, and the name label is child 1 inside the bubble. The bubble keeps its fixed
 * creation size; only text, avatar and positions change.
 */
public String  _onbindfriendfile(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgfile _msg,com.nortavan.safiran.chatutils._msgs _content) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
ir.aghajari.retrofitglide.Amir_Glide _glideconn = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_image, (android.widget.ImageView)(_p.GetView((int) (0)).getObject()));
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (2)).getObject()));
_bindtimeviews(_timepanel,_content);
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_name, (android.widget.TextView)(_bubble.GetView((int) (1)).getObject()));
// The avatar is loaded only when a sender record exists and is initialised; otherwise the avatar
// view is not touched in this binding.
if (_content.MsgSender != null && _content.MsgSender.IsInitialized) { 
_glideconn = new ir.aghajari.retrofitglide.Amir_Glide();
_glideconn.Initializer(ba).Default();
// The avatar is circle-cropped. The chatutils placeholder drawable, also cropped, is requested as
// its thumbnail and shows until the image arrives.
_glideconn.Load(_content.MsgSender.Image).Apply(_glideconn.getRO().CircleCrop()).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject())).Apply(_glideconn.getRO().CircleCrop())).Into(_image.getObject());
 };
// Shows the part of the file type before the first "/": "application/pdf" gives "application". A
// type without "/" is shown whole.
_name.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split("/",_msg.typeFile)[(int) (0)]));
// Bottom-aligns the avatar with the bubble, 2dip above its lower edge. With bubble top 8dip,
// height 75dip and a 32dip avatar, the avatar top is 8 + 75 - 32 - 2 = 49dip.
_image.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_image.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Time panel sits 12dip to the right of the bubble; the next line bottom-aligns it 2dip above the
// bubble's lower edge, using the size set by _bindtimeviews.
_timepanel.setLeft((int) (_bubble.getLeft()+_bubble.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Row height repeats the bubble's top margin below it: a top of 8dip and a height of 75dip give
// 8*2 + 75 = 91dip.
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
// The tag lets _file_click find the message from the clicked bubble.
_bubble.setTag((Object)(_content));
return "";
}
/**
 * Friend image row. The bubble and inner image start at zero size in _oncreatefriendimage and are
 * sized here from the image message.
 */
public String  _onbindfriendimage(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgimage _content,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
ir.aghajari.retrofitglide.Amir_Glide _glideconn = null;
int[] size = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_image, (android.widget.ImageView)(_p.GetView((int) (0)).getObject()));
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (2)).getObject()));
// Time panel is bound before the layout steps, because its width and height are read when placing
// it.
_bindtimeviews(_timepanel,_msg);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img, (android.widget.ImageView)(_bubble.GetView((int) (0)).getObject()));
_glideconn = new ir.aghajari.retrofitglide.Amir_Glide();
_glideconn.Initializer(ba).Default();
// The message image goes into the inner image view uncropped, with the chatutils placeholder as
// its thumbnail, unlike the circle-cropped avatar.
_glideconn.Load(_content.Image).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject()))).Into(_img.getObject());
// Avatar is loaded only for an initialised sender, reusing the loader created above.
if (_msg.MsgSender != null && _msg.MsgSender.IsInitialized) { 
_glideconn.Load(_msg.MsgSender.Image).Apply(_glideconn.getRO().CircleCrop()).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject())).Apply(_glideconn.getRO().CircleCrop())).Into(_image.getObject());
 };
// chatutils returns the display size as [width, height]. The bubble adds the inner view's 1dip
// offset on each side, so a 200x150dip image gives a 202x152dip bubble.
size = _chatutils._getimagesize(ba,_content);
_img.setWidth(size[(int) (0)]);
_img.setHeight(size[(int) (1)]);
_bubble.setWidth((int) (size[(int) (0)]+_img.getLeft()*2));
_bubble.setHeight((int) (size[(int) (1)]+_img.getTop()*2));
// Avatar and time panel are placed only after the bubble is sized, because both positions are
// derived from its bottom and right edges.
_image.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_image.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_timepanel.setLeft((int) (_bubble.getLeft()+_bubble.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Same height rule as the other friend rows: twice the bubble top plus its height.
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
return "";
}
/**
 * Friend location row. The map image is bubble child 0, and the caption is row child 3, placed
 * over the bubble's bottom strip. The bubble's "pnlLoc" event leads to _pnlloc_click.
 */
public String  _onbindfriendlocation(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msglocation _content,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _caption = null;
ir.aghajari.retrofitglide.Amir_Glide _glideconn = null;
int[] size = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_image, (android.widget.ImageView)(_p.GetView((int) (0)).getObject()));
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (2)).getObject()));
// Time panel is bound first so its size is ready for placement at the end.
_bindtimeviews(_timepanel,_msg);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img, (android.widget.ImageView)(_bubble.GetView((int) (0)).getObject()));
_caption = new anywheresoftware.b4a.objects.LabelWrapper();
_caption = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_caption, (android.widget.TextView)(_p.GetView((int) (3)).getObject()));
// Live locations re-Initialize the shared drawable with the friend-location colour and the theme
// radius and apply it. Other locations leave the bubble background unchanged in this binding.
if (_content.live) { 
_cd.Initialize(_chatutils._uifriendmsglocationbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 };
_glideconn = new ir.aghajari.retrofitglide.Amir_Glide();
_glideconn.Initializer(ba).Default();
// The map image is loaded into the inner view with the placeholder thumbnail, uncropped.
_glideconn.Load(_content.Image).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject()))).Into(_img.getObject());
if (_msg.MsgSender != null && _msg.MsgSender.IsInitialized) { 
_glideconn.Load(_msg.MsgSender.Image).Apply(_glideconn.getRO().CircleCrop()).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject())).Apply(_glideconn.getRO().CircleCrop())).Into(_image.getObject());
 };
// The caption gets a fixed 35dip height before sizing, because the bubble height below includes
// it.
_caption.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// The display size comes from the location's own width and height through getimagesize2, as
// [width, height].
size = _chatutils._getimagesize2(ba,_content.Width,_content.Height);
_img.setWidth(size[(int) (0)]);
_img.setHeight(size[(int) (1)]);
_bubble.setWidth((int) (size[(int) (0)]+_img.getLeft()*2));
// The bubble holds the image, its 1dip margins and the caption: a 200x120dip map gives a bubble of
// 202 by 120 + 2 + 35 = 157dip.
_bubble.setHeight((int) (size[(int) (1)]+_img.getTop()*2+_caption.getHeight()));
_image.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_image.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The caption takes the bubble's width and left edge, and its top is the bubble bottom minus
// 35dip, so it covers the bubble's last strip.
_caption.setWidth(_bubble.getWidth());
_caption.setLeft(_bubble.getLeft());
_caption.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_caption.getHeight()));
// Caption text comes from theme strings keyed "live_location" or "location".
if (_content.live) { 
_caption.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"live_location")));
 }else {
_caption.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"location")));
 };
// The tag is read by _pnlloc_click when this bubble is clicked.
_bubble.setTag((Object)(_msg));
// Time panel is placed 12dip right of the bubble and bottom-aligned 2dip above it, after the
// bubble has its final size.
_timepanel.setLeft((int) (_bubble.getLeft()+_bubble.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
return "";
}
/**
 * Friend text row. The text label sits 12dip inside the bubble, as added in _oncreatefriendtext.
 */
public String  _onbindfriendtext(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgtext _content,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
ir.aghajari.retrofitglide.Amir_Glide _glideconn = null;
int[] size = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_image, (android.widget.ImageView)(_p.GetView((int) (0)).getObject()));
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (2)).getObject()));
_bindtimeviews(_timepanel,_msg);
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_text, (android.widget.TextView)(_bubble.GetView((int) (0)).getObject()));
// Text is set before measuring, because getmessagessize sizes the label from its current text.
_text.setText(BA.ObjectToCharSequence(_content.Text));
if (_msg.MsgSender != null && _msg.MsgSender.IsInitialized) { 
_glideconn = new ir.aghajari.retrofitglide.Amir_Glide();
_glideconn.Initializer(ba).Default();
_glideconn.Load(_msg.MsgSender.Image).Apply(_glideconn.getRO().CircleCrop()).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject())).Apply(_glideconn.getRO().CircleCrop())).Into(_image.getObject());
 };
// chatutils returns the measured text size as [width, height]. The bubble adds the label's 12dip
// offset on both sides, so a 100x40dip text gives a 124x64dip bubble.
size = _chatutils._getmessagessize(ba,_text);
_bubble.setWidth((int) (size[(int) (0)]+_text.getLeft()*2));
_bubble.setHeight((int) (size[(int) (1)]+_text.getTop()*2));
// Avatar and time panel are aligned to the bubble's new bottom edge, 2dip above it.
_image.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_image.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_timepanel.setLeft((int) (_bubble.getLeft()+_bubble.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Row height is twice the 8dip bubble top plus the bubble height: 16 + 64 = 80dip in the example
// above.
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
return "";
}
/**
 * Friend voice row. The bubble keeps its fixed 230x75dip creation size; binding only sets the play
 * glyph and duration text. Inside the bubble, the play label is child 0, the seekbar child 1 and
 * the duration child 2.
 */
public String  _onbindfriendvoice(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgvoice _content,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _playvoice = null;
anywheresoftware.b4a.objects.LabelWrapper _duration = null;
ir.aghajari.retrofitglide.Amir_Glide _glideconn = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_image, (android.widget.ImageView)(_p.GetView((int) (0)).getObject()));
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (2)).getObject()));
_bindtimeviews(_timepanel,_msg);
_playvoice = new anywheresoftware.b4a.objects.LabelWrapper();
_playvoice = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_playvoice, (android.widget.TextView)(_bubble.GetView((int) (0)).getObject()));
_duration = new anywheresoftware.b4a.objects.LabelWrapper();
_duration = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_duration, (android.widget.TextView)(_bubble.GetView((int) (2)).getObject()));
if (_msg.MsgSender != null && _msg.MsgSender.IsInitialized) { 
_glideconn = new ir.aghajari.retrofitglide.Amir_Glide();
_glideconn.Initializer(ba).Default();
_glideconn.Load(_msg.MsgSender.Image).Apply(_glideconn.getRO().CircleCrop()).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject())).Apply(_glideconn.getRO().CircleCrop())).Into(_image.getObject());
 };
// Sizes the duration label's text through mysubs, using the sample "00:00" and the factor 0.75.
_mysubs._setlabeltextsize(ba,_duration,"00:00",(float) (0.75));
// The voice currently playing shows the pause icon and the playback position
if (_mediavoice._isplaying(ba) && _mediavoice._medianame.equals(_content.Voice.substring(_content.Voice.lastIndexOf("/")+1))) { 
_playvoice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe034))));
// A playing row shows the player's current position, formatted by mysubs.
_duration.setText(BA.ObjectToCharSequence(_mysubs._convertmillisecondstostring(ba,_mediavoice._position(ba))));
 }else {
_playvoice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe037))));
// Duration is stored in seconds and converted to milliseconds for formatting: 12.5 gives 12500.
_duration.setText(BA.ObjectToCharSequence(_mysubs._convertmillisecondstostring(ba,(long) (_content.Duration*1000.0))));
 };
// Avatar and time panel are aligned to the fixed bubble, 2dip above its bottom edge.
_image.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_image.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_timepanel.setLeft((int) (_bubble.getLeft()+_bubble.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// With the creation sizes this is 8*2 + 75 = 91dip.
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
return "";
}
/**
 * Log row: a single centred label with a pill-shaped light-grey background, sized to its text. The
 * row height has a 48dip floor.
 */
public String  _onbindlog(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msglog _content) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _text = null;
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_text, (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_text.setText(BA.ObjectToCharSequence(_content.Text));
// The label is the text width plus 24dip and the text height plus 8dip. Its centred gravity leaves
// 12dip sideways and 4dip vertical space per side.
_text.setWidth((int) (_chatutils._textwidth(ba,_text)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
_text.setHeight((int) (_chatutils._textheight(ba,_text)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
// Centres the label horizontally: its left is half the screen width minus half the label width.
_text.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-_text.getWidth()/(double)2));
// The row is the label height plus 24dip, but at least 48dip. A measured text height of 10dip
// gives a 18dip label and max(42, 48) = 48dip; 20dip gives a 28dip label and max(52, 48) = 52dip.
_p.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_text.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)))));
// Centres the label vertically in the row just sized.
_text.setTop((int) (_p.getHeight()/(double)2-_text.getHeight()/(double)2));
// A new wrapper per binding gives each log row its own background. Its radius equals the row
// height, which exceeds half the label height, so both ends are fully rounded.
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,_p.getHeight());
_text.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Binds rows of the unknown content type with the own-file layout: child 0 bubble, child 1 time
 * panel, name label child 1 in the bubble. It is chosen for every unknown message regardless of
 * IsMyMessage, matching the single _oncreatemy layout for that type.
 */
public String  _onbindmy(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgfile _msg,com.nortavan.safiran.chatutils._msgs _content) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_bindtimeviews(_timepanel,_content);
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_name, (android.widget.TextView)(_bubble.GetView((int) (1)).getObject()));
// Shows the part of typeFile before the first "/", or the whole value when there is none.
_name.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split("/",_msg.typeFile)[(int) (0)]));
// Right-aligns the bubble 12dip from the screen edge: a 360dip-wide screen and the 230dip bubble
// give 360 - 12 - 230 = 118dip.
_bubble.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-_bubble.getWidth()));
// The time panel sits 12dip left of the bubble: a 40dip-wide panel gives 118 - 40 - 12 = 66dip.
_timepanel.setLeft((int) (_bubble.getLeft()-_timepanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Row height is twice the 8dip bubble top plus the 75dip bubble: 91dip.
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
// The tag lets _file_click find the message from the bubble.
_bubble.setTag((Object)(_content));
return "";
}
/**
 * Own file row with the same steps as _onbindmy: the file-type label, then right alignment, time
 * placement and the bubble tag for _file_click.
 */
public String  _onbindmyfile(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgfile _msg,com.nortavan.safiran.chatutils._msgs _content) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_bindtimeviews(_timepanel,_content);
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_name, (android.widget.TextView)(_bubble.GetView((int) (1)).getObject()));
_name.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split("/",_msg.typeFile)[(int) (0)]));
_bubble.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-_bubble.getWidth()));
_timepanel.setLeft((int) (_bubble.getLeft()-_timepanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
_bubble.setTag((Object)(_content));
return "";
}
/**
 * Own image row: no avatar, so the bubble is row child 0 and the time panel child 1.
 */
public String  _onbindmyimage(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgimage _content,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
ir.aghajari.retrofitglide.Amir_Glide _glideconn = null;
int[] size = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_bindtimeviews(_timepanel,_msg);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img, (android.widget.ImageView)(_bubble.GetView((int) (0)).getObject()));
_glideconn = new ir.aghajari.retrofitglide.Amir_Glide();
_glideconn.Initializer(ba).Default();
// The image is loaded uncropped into the inner view with the chatutils placeholder as thumbnail.
_glideconn.Load(_content.Image).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject()))).Into(_img.getObject());
// The bubble is the image size plus the 1dip inset on each side, e.g. 200x150dip gives 202x152dip.
size = _chatutils._getimagesize(ba,_content);
_img.setWidth(size[(int) (0)]);
_img.setHeight(size[(int) (1)]);
_bubble.setWidth((int) (size[(int) (0)]+_img.getLeft()*2));
_bubble.setHeight((int) (size[(int) (1)]+_img.getTop()*2));
// The left edge is computed from the bubble width just set, so this step must follow the sizing
// lines.
_bubble.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-_bubble.getWidth()));
// Time panel 12dip left of the bubble, bottom-aligned 2dip above it.
_timepanel.setLeft((int) (_bubble.getLeft()-_timepanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
return "";
}
/**
 * Own location row: the bubble is row child 0 wrapped as a B4XView, the time panel child 1 and the
 * caption child 2; inside the bubble, the map image is child 0 and the pin child 1.
 */
public String  _onbindmylocation(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msglocation _content,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _caption = null;
int[] size = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pin = null;
ir.aghajari.retrofitglide.Amir_Glide _glideconn = null;
_caption = new anywheresoftware.b4a.objects.LabelWrapper();
_caption = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_caption, (android.widget.TextView)(_p.GetView((int) (2)).getObject()));
_bubble = new anywheresoftware.b4a.objects.B4XViewWrapper();
_bubble = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (Object)((_p.GetView((int) (0)).getObject())));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_bindtimeviews(_timepanel,_msg);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img, (android.widget.ImageView)(_bubble.GetView((int) (0)).getObject()));
_pin = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pin = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_pin, (android.widget.ImageView)(_bubble.GetView((int) (1)).getObject()));
_glideconn = new ir.aghajari.retrofitglide.Amir_Glide();
_glideconn.Initializer(ba).Default();
_glideconn.Load(_content.Image).ThumbnailRequest(_glideconn.Load((android.graphics.drawable.Drawable)(_chatutils._thumbdrawable(ba).getObject()))).Into(_img.getObject());
// Live locations recolour the bubble with the own-location colour, a zero-width border and the
// theme radius. Other locations keep the colour set earlier.
if (_content.live) { 
_bubble.SetColorAndBorder(_chatutils._uimymsglocationbackgroundcolor,(int) (0),(int) (0),_chatutils._uiradius);
 };
// A fixed 35dip caption height is set before sizing, because the bubble height includes it.
_caption.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
size = _chatutils._getimagesize2(ba,_content.Width,_content.Height);
_img.setWidth(size[(int) (0)]);
_img.setHeight(size[(int) (1)]);
_bubble.setWidth((int) (size[(int) (0)]+_img.getLeft()*2));
// For a 200x120dip map the bubble is 202 by 120 + 2 + 35 = 157dip.
_bubble.setHeight((int) (size[(int) (1)]+_img.getTop()*2+_caption.getHeight()));
// Right-aligned 12dip from the screen edge, using the width just computed.
_bubble.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-_bubble.getWidth()));
// The caption covers the bubble's bottom 35dip strip with the same width and left edge.
_caption.setWidth(_bubble.getWidth());
_caption.setLeft(_bubble.getLeft());
_caption.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_caption.getHeight()));
if (_content.live) { 
_caption.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"live_location")));
 }else {
_caption.setText(BA.ObjectToCharSequence(_theme._getstring(ba,"location")));
 };
// The tag is read by _pnlloc_click when the bubble is clicked.
_bubble.setTag((Object)(_msg));
_timepanel.setLeft((int) (_bubble.getLeft()-_timepanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// This row adds half the caption height: top 8, bubble 157 and caption 35 give 16 + 157 + 17.5 =
// 190.5, cast to 190.
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()+_caption.getHeight()/(double)2));
return "";
}
/**
 * Own text row: the text label is bubble child 0, 12dip inside the bubble.
 */
public String  _onbindmytext(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgtext _content,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
int[] size = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_bindtimeviews(_timepanel,_msg);
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_text, (android.widget.TextView)(_bubble.GetView((int) (0)).getObject()));
_text.setText(BA.ObjectToCharSequence(_content.Text));
// Measured [width, height] of the label after its text is set; the bubble adds 12dip per side.
size = _chatutils._getmessagessize(ba,_text);
_bubble.setWidth((int) (size[(int) (0)]+_text.getLeft()*2));
_bubble.setHeight((int) (size[(int) (1)]+_text.getTop()*2));
// Right alignment uses the new bubble width, so it follows the sizing lines.
_bubble.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-_bubble.getWidth()));
_timepanel.setLeft((int) (_bubble.getLeft()-_timepanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Row height is twice the 8dip bubble top plus the bubble height.
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
return "";
}
/**
 * Own voice row. The bubble keeps its fixed 230x75dip size; binding sets the play glyph and
 * duration text, then places the bubble and time panel.
 */
public String  _onbindmyvoice(anywheresoftware.b4a.objects.PanelWrapper _p,com.nortavan.safiran.chatutils._msgvoice _content,com.nortavan.safiran.chatutils._msgs _msg) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _timepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _playvoice = null;
anywheresoftware.b4a.objects.LabelWrapper _duration = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_timepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_timepanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_timepanel, (android.view.ViewGroup)(_p.GetView((int) (1)).getObject()));
_bindtimeviews(_timepanel,_msg);
_playvoice = new anywheresoftware.b4a.objects.LabelWrapper();
_playvoice = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_playvoice, (android.widget.TextView)(_bubble.GetView((int) (0)).getObject()));
_duration = new anywheresoftware.b4a.objects.LabelWrapper();
_duration = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_duration, (android.widget.TextView)(_bubble.GetView((int) (2)).getObject()));
// Sizes the duration label's text through mysubs with the sample "00:00" and the factor 0.75.
_mysubs._setlabeltextsize(ba,_duration,"00:00",(float) (0.75));
// The voice currently playing shows the pause icon and the playback position
if (_mediavoice._isplaying(ba) && _mediavoice._medianame.equals(_content.Voice.substring(_content.Voice.lastIndexOf("/")+1))) { 
_playvoice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe034))));
_duration.setText(BA.ObjectToCharSequence(_mysubs._convertmillisecondstostring(ba,_mediavoice._position(ba))));
 }else {
_playvoice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe037))));
// Seconds to milliseconds: 12.5 becomes 12500.
_duration.setText(BA.ObjectToCharSequence(_mysubs._convertmillisecondstostring(ba,(long) (_content.Duration*1000.0))));
 };
// Right-aligned: 360dip screen minus 12 minus 230 gives 118dip.
_bubble.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-_bubble.getWidth()));
_timepanel.setLeft((int) (_bubble.getLeft()-_timepanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_timepanel.setTop((int) (_bubble.getTop()+_bubble.getHeight()-_timepanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_p.setHeight((int) (_bubble.getTop()*2+_bubble.getHeight()));
return "";
}
/**
 * Builds a friend file row. Children are added in the order avatar, bubble, time panel, giving the
 * indexes 0, 1 and 2 that _onbindfriendfile reads.
 */
public String  _oncreatefriendfile(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.LabelWrapper _file = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(ba,"");
// Avatar 12dip from the left at top 0; binding moves it down to the bubble's bottom.
_p.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),_avatarsize,_avatarsize);
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"file");
// Bubble at 32 + 24 = 56dip from the left, 8dip from the top, with a fixed 230x75dip size. The
// "file" event name routes its clicks to _file_click.
_p.AddView((android.view.View)(_bubble.getObject()),(int) (_avatarsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_file = new anywheresoftware.b4a.objects.LabelWrapper();
_file.Initialize(ba,"");
_bubble.AddView((android.view.View)(_file.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// A 100dip radius on the 45dip icon label makes its white background a circle.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_file.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
// The icon label uses the icon font at size 24, coloured with the own-message colour taken
// statically from chatutils.
_mysubs._setoptionlabel(ba,_file,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))),(int) (24),chatutils._uimymsgbackgroundcolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_file.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe226))));
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(ba,"name");
// The name label starts 8dip right of the icon, at 15 + 45 + 8 = 68dip, with the icon's top and
// height. It is named "name" for events.
_bubble.AddView((android.view.View)(_name.getObject()),(int) (_file.getLeft()+_file.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_file.getTop(),(int) (_bubble.getWidth()-(_file.getLeft()+_file.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)))),_file.getHeight());
// Name text uses the label's current typeface, the theme text size and the own-message colour,
// left-aligned and vertically centred.
_mysubs._setoptionlabel(ba,_name,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_name.getTypeface()))),_chatutils._uitextsize,_chatutils._uimymsgbackgroundcolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// A time panel without a seen mark is added last as child 2.
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.False).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// New drawable with the friend colour and theme radius for the bubble.
_cd.Initialize(_chatutils._uifriendmsgbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// chatutils clips the bubble's children to its rounded outline.
_chatutils._setcliptooutline(ba,_bubble);
return "";
}
/**
 * Builds a friend image row: avatar child 0, bubble child 1, time panel child 2. The bubble and
 * image start at zero size and are sized during binding.
 */
public String  _oncreatefriendimage(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(ba,"");
_p.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),_avatarsize,_avatarsize);
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (_avatarsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),(int) (0));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
// The 1dip inset is the margin that binding adds twice to the bubble size.
_bubble.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0),(int) (0));
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.False).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_chatutils._uifriendmsgbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_chatutils._setcliptooutline(ba,_bubble);
return "";
}
/**
 * Builds a friend location row. The bubble uses the "pnlLoc" event so its clicks reach
 * _pnlloc_click.
 */
public String  _oncreatefriendlocation(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _caption = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(ba,"");
_p.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),_avatarsize,_avatarsize);
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"pnlLoc");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (_avatarsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),(int) (0));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
// The map image starts at zero size with a 1dip inset, sized during binding.
_bubble.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0),(int) (0));
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.False).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_caption = new anywheresoftware.b4a.objects.LabelWrapper();
_caption.Initialize(ba,"");
_caption.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
_caption.setTextColor(_chatutils._uitextcolor);
_caption.setTextSize((float) (_chatutils._uitextsize-2));
_caption.setTypeface(_theme._getfontmain(ba).getObject());
_caption.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))});
// The caption is added to the row rather than the bubble, as child 3, so binding can overlay it on
// the bubble's bottom. Padding is 10, 8, 10 and 6dip, with bottom gravity.
_p.AddView((android.view.View)(_caption.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0));
// This re-Initializes the shared wrapper instead of creating a new one.
_cd.Initialize(_chatutils._uifriendmsgbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Clips the bubble's children to its rounded outline.
_chatutils._setcliptooutline(ba,_bubble);
return "";
}
/**
 * Builds a friend text row: avatar child 0, bubble child 1, time panel child 2, with the text
 * label 12dip inside the bubble.
 */
public String  _oncreatefriendtext(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(ba,"");
_p.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),_avatarsize,_avatarsize);
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (_avatarsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),(int) (0));
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text.Initialize(ba,"");
_text.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_text.setTextColor(_chatutils._uitextcolor);
_text.setTextSize((float) (_chatutils._uitextsize));
_text.setTypeface(_theme._getfontmain(ba).getObject());
// Zero-size label with a 12dip offset; binding sizes the bubble as the text plus 12dip on each
// side.
_bubble.AddView((android.view.View)(_text.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),(int) (0));
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.False).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Radius 0 here; chatutils then sets per-corner radii, with False for friend rows and True in
// _oncreatemytext.
_cd.Initialize(_chatutils._uifriendmsgbackgroundcolor,(int) (0));
_chatutils._setcornerradii(ba,_cd,anywheresoftware.b4a.keywords.Common.False);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Builds a friend voice row: avatar, then a fixed 230x75dip bubble at 56dip by 8dip, then the time
 * panel. Inside the bubble the play label is child 0, the seekbar child 1 and the duration child
 * 2, the indexes _onbindfriendvoice reads.
 */
public String  _oncreatefriendvoice(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.LabelWrapper _playvoice = null;
anywheresoftware.b4a.objects.SeekBarWrapper _seekbar = null;
anywheresoftware.b4a.objects.LabelWrapper _duration = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(ba,"");
_p.AddView((android.view.View)(_image.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),_avatarsize,_avatarsize);
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (_avatarsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_playvoice = new anywheresoftware.b4a.objects.LabelWrapper();
// The "PlayVoice" event name reaches _playvoice_click through callSub.
_playvoice.Initialize(ba,"PlayVoice");
_bubble.AddView((android.view.View)(_playvoice.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// A 100dip radius on the 45dip label gives a circular own-message-coloured background.
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_playvoice.getObject()))),_chatutils._uimymsgbackgroundcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionlabel(ba,_playvoice,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))),(int) (30),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Starting glyph; binding replaces it according to the playback state.
_playvoice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe037))));
_seekbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
_seekbar.Initialize(ba,"SeekBar");
// The seekbar starts right of the play label at 15 + 45 = 60dip and is vertically centred on it:
// 15 + 45/2 - 40/2 = 17.5dip. Its width is 200 - (60 + 20) = 120dip and its height 40dip.
_bubble.AddView((android.view.View)(_seekbar.getObject()),(int) (_playvoice.getLeft()+_playvoice.getWidth()),(int) (_playvoice.getTop()+_playvoice.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))-(_playvoice.getLeft()+_playvoice.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_seekbar.setValue((int) (0));
// The 0..200 range matches the divisor of 200 in _seekbar_valuechanged.
_seekbar.setMax((int) (200));
_duration = new anywheresoftware.b4a.objects.LabelWrapper();
_duration.Initialize(ba,"");
// The duration label fills the rest: left 60 + 120 = 180dip, width 230 - 180 - 5 = 45dip, at the
// seekbar's top and height.
_bubble.AddView((android.view.View)(_duration.getObject()),(int) (_seekbar.getLeft()+_seekbar.getWidth()),_seekbar.getTop(),(int) (_bubble.getWidth()-(_seekbar.getLeft()+_seekbar.getWidth())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mysubs._setoptionlabel(ba,_duration,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT))),(int) (12),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// Friend time panel without a seen mark, added last.
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.False).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_chatutils._uifriendmsgbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_chatutils._setcliptooutline(ba,_bubble);
return "";
}
/**
 * Builds a log row: one centred white label as child 0, with a 48dip starting height and zero
 * width. _onbindlog sets its size, position and background.
 */
public String  _oncreatelog(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _text = null;
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text.Initialize(ba,"");
_text.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_text.setTextSize((float) (_chatutils._uitextsize));
_text.setTypeface(_theme._getfontmain(ba).getObject());
_p.AddView((android.view.View)(_text.getObject()),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
return "";
}
/**
 * Builds the row used for the unknown content type, with the same children as _oncreatemyfile:
 * bubble child 0 with "file" events, then the time panel with a seen mark.
 */
public String  _oncreatemy(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.LabelWrapper _file = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"file");
// The bubble starts at left 0 with a fixed 230x75dip size; binding right-aligns it.
_p.AddView((android.view.View)(_bubble.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_file = new anywheresoftware.b4a.objects.LabelWrapper();
_file.Initialize(ba,"");
_bubble.AddView((android.view.View)(_file.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_file.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionlabel(ba,_file,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))),(int) (24),chatutils._uimymsgbackgroundcolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_file.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe226))));
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(ba,"name");
// Name label at 15 + 45 + 8 = 68dip from the bubble's left.
_bubble.AddView((android.view.View)(_name.getObject()),(int) (_file.getLeft()+_file.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_file.getTop(),(int) (_bubble.getWidth()-(_file.getLeft()+_file.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)))),_file.getHeight());
_mysubs._setoptionlabel(ba,_name,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_name.getTypeface()))),_chatutils._uitextsize,_chatutils._uimytextcolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// Own rows get the time panel with the seen mark.
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.True).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_chatutils._uimymsgbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_chatutils._setcliptooutline(ba,_bubble);
return "";
}
/**
 * Builds an own file row. The bubble uses the "file" event for _file_click; children are the
 * bubble and the time panel with a seen mark.
 */
public String  _oncreatemyfile(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.LabelWrapper _file = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"file");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_file = new anywheresoftware.b4a.objects.LabelWrapper();
_file.Initialize(ba,"");
_bubble.AddView((android.view.View)(_file.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_file.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
_mysubs._setoptionlabel(ba,_file,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))),(int) (24),chatutils._uimymsgbackgroundcolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_file.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe226))));
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(ba,"name");
// Name label at 68dip, matching the icon's top and height.
_bubble.AddView((android.view.View)(_name.getObject()),(int) (_file.getLeft()+_file.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_file.getTop(),(int) (_bubble.getWidth()-(_file.getLeft()+_file.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)))),_file.getHeight());
_mysubs._setoptionlabel(ba,_name,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_name.getTypeface()))),_chatutils._uitextsize,_chatutils._uimytextcolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.True).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_chatutils._uimymsgbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_chatutils._setcliptooutline(ba,_bubble);
return "";
}
/**
 * Builds an own image row. The bubble starts as a half-screen-wide square, but _onbindmyimage
 * replaces its size from the image.
 */
public String  _oncreatemyimage(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
// 1dip inset, zero size; sized during binding.
_bubble.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0),(int) (0));
// Time panel with a seen mark, child 1.
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.True).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_chatutils._uifriendmsgbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_chatutils._setcliptooutline(ba,_bubble);
return "";
}
/**
 * Builds an own location row. The bubble is made through XUI with the "pnlLoc" event and added as
 * child 0, the time panel as child 1 and the caption as child 2.
 */
public String  _oncreatemylocation(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _bubble = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pin = null;
anywheresoftware.b4a.objects.LabelWrapper _caption = null;
_bubble = _xui.CreatePanel(ba,"pnlLoc");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),(int) (0));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pin = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_pin.Initialize(ba,"");
// Image and pin are added in that order, becoming bubble children 0 and 1 as read by
// _onbindmylocation.
_bubble.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0),(int) (0));
_bubble.AddView((android.view.View)(_pin.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0),(int) (0));
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.True).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_caption = new anywheresoftware.b4a.objects.LabelWrapper();
_caption.Initialize(ba,"");
_caption.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
_caption.setTextColor(_chatutils._uimytextcolor);
_caption.setTextSize((float) (_chatutils._uitextsize-2));
_caption.setTypeface(_theme._getfontmain(ba).getObject());
_caption.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))});
// The caption goes on the row, not the bubble, so binding can overlay it on the bubble's bottom.
_p.AddView((android.view.View)(_caption.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0));
// The bubble colour is set with a zero-width border and the theme radius, without the shared
// drawable.
_bubble.SetColorAndBorder(_chatutils._uimymsgbackgroundcolor,(int) (0),(int) (0),_chatutils._uiradius);
// The same bubble view is wrapped as a panel for the chatutils clipping helper.
_chatutils._setcliptooutline(ba,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_bubble.getObject()))));
return "";
}
/**
 * Builds an own text row: bubble child 0 with the text label 12dip inside, then the time panel
 * with a seen mark.
 */
public String  _oncreatemytext(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),(int) (0));
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text.Initialize(ba,"");
_text.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_text.setTextColor(_chatutils._uimytextcolor);
_text.setTextSize((float) (_chatutils._uitextsize));
_text.setTypeface(_theme._getfontmain(ba).getObject());
_bubble.AddView((android.view.View)(_text.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),(int) (0));
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.True).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Radius 0 here; chatutils sets per-corner radii with True for own rows.
_cd.Initialize(_chatutils._uimymsgbackgroundcolor,(int) (0));
_chatutils._setcornerradii(ba,_cd,anywheresoftware.b4a.keywords.Common.True);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Builds an own voice row with the same inner layout as the friend version, bubble at left 0 so
 * binding can right-align it: play label, seekbar and duration as bubble children 0, 1 and 2.
 */
public String  _oncreatemyvoice(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.LabelWrapper _playvoice = null;
anywheresoftware.b4a.objects.SeekBarWrapper _seekbar = null;
anywheresoftware.b4a.objects.LabelWrapper _duration = null;
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble.Initialize(ba,"");
_p.AddView((android.view.View)(_bubble.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_playvoice = new anywheresoftware.b4a.objects.LabelWrapper();
_playvoice.Initialize(ba,"PlayVoice");
_bubble.AddView((android.view.View)(_playvoice.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_mysubs._setcolordrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_playvoice.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0),(int) (0),(float) (0));
// The play icon uses the own-message colour on a white circle, the reverse of the friend row.
_mysubs._setoptionlabel(ba,_playvoice,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))),(int) (30),_chatutils._uimymsgbackgroundcolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_playvoice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) 0xe037))));
_seekbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
_seekbar.Initialize(ba,"SeekBar");
// 60dip left, 17.5dip top, 120dip wide: the same arithmetic as _oncreatefriendvoice.
_bubble.AddView((android.view.View)(_seekbar.getObject()),(int) (_playvoice.getLeft()+_playvoice.getWidth()),(int) (_playvoice.getTop()+_playvoice.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))-(_playvoice.getLeft()+_playvoice.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_seekbar.setValue((int) (0));
_seekbar.setMax((int) (200));
_duration = new anywheresoftware.b4a.objects.LabelWrapper();
_duration.Initialize(ba,"");
// Duration at 180dip and 45dip wide, in white text.
_bubble.AddView((android.view.View)(_duration.getObject()),(int) (_seekbar.getLeft()+_seekbar.getWidth()),_seekbar.getTop(),(int) (_bubble.getWidth()-(_seekbar.getLeft()+_seekbar.getWidth())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mysubs._setoptionlabel(ba,_duration,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT))),(int) (12),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_p.AddView((android.view.View)(_createtimeviews(anywheresoftware.b4a.keywords.Common.True).getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_chatutils._uimymsgbackgroundcolor,_chatutils._uiradius);
_bubble.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_chatutils._setcliptooutline(ba,_bubble);
return "";
}
/**
 * Handler for the play label in voice rows. Sender is the label; its parent is the bubble, and the
 * bubble's parent is the row, for both own and friend voice rows.
 */
public String  _playvoice_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _icon = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_icon = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_icon, (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_icon.getParent()));
// The row panel holding the bubble carries the message as its tag
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_row, (android.view.ViewGroup)(_bubble.getParent()));
// The row and its message are forwarded to the target's PlayVoice_Click after the current event
// returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_targetact,"PlayVoice_Click",(Object)(_row),_row.getTag());
return "";
}
/**
 * Click handler for location bubbles named "pnlLoc". Sender is the bubble, whose tag holds the
 * _msgs set during binding, and that message is forwarded to pnlLocation_Click.
 */
public String  _pnlloc_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_p, (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_targetact,"pnlLocation_Click",(Object)(_p.getTag()));
return "";
}
/**
 * Item count is simply the size of _data.
 */
public int  _rv_getitemcount() throws Exception{
return _data.getSize();
}
/**
 * chatutils encodes side and content type into one view type, which _rv_oncreateviewholder
 * decodes.
 */
public int  _rv_getitemviewtype(int _index) throws Exception{
return _chatutils._getmessageviewtype(ba,(com.nortavan.safiran.chatutils._msgs)(_data.Get(_index)));
}
/**
 * Binds a recycled row to the message at _index. The panel's children were built by the create
 * method chosen for that row's view type.
 */
public String  _rv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
com.nortavan.safiran.chatutils._msgs _content = null;
// Rows whose type matched no create branch have no children; returning early keeps binding from
// reading missing views.
if (_p.getNumberOfViews()==0) { 
return "";};
_content = (com.nortavan.safiran.chatutils._msgs)(_data.Get(_index));
// The row tag must be set before the click, play and seek handlers run, because they read the
// message from it.
_p.setTag((Object)(_content));
// switchObjectToInt returns the position of the matching constant in the list, not its value: log
// 0, text 1, image 2, video 3, voice 4, location 5, file 6, unknown 7, and -1 for no match.
// Position 3 has no case, so video rows stay unbound.
switch (BA.switchObjectToInt(_chatutils._getcontentviewtype(ba,_content.Content),_chatutils._type_log,_chatutils._type_text,_chatutils._type_image,_chatutils._type_video,_chatutils._type_voice,_chatutils._type_location,_chatutils._type_file,_chatutils._type_unknown)) {
case 0: {
_onbindlog(_p,(com.nortavan.safiran.chatutils._msglog)(_content.Content));
 break; }
case 1: {
// Own and friend rows have different child orders, so the bind method must match the side used at
// creation.
if (_content.IsMyMessage) { 
_onbindmytext(_p,(com.nortavan.safiran.chatutils._msgtext)(_content.Content),_content);
 }else {
_onbindfriendtext(_p,(com.nortavan.safiran.chatutils._msgtext)(_content.Content),_content);
 };
 break; }
case 2: {
if (_content.IsMyMessage) { 
_onbindmyimage(_p,(com.nortavan.safiran.chatutils._msgimage)(_content.Content),_content);
 }else {
_onbindfriendimage(_p,(com.nortavan.safiran.chatutils._msgimage)(_content.Content),_content);
 };
 break; }
case 4: {
if (_content.IsMyMessage) { 
_onbindmyvoice(_p,(com.nortavan.safiran.chatutils._msgvoice)(_content.Content),_content);
 }else {
_onbindfriendvoice(_p,(com.nortavan.safiran.chatutils._msgvoice)(_content.Content),_content);
 };
 break; }
case 5: {
if (_content.IsMyMessage) { 
_onbindmylocation(_p,(com.nortavan.safiran.chatutils._msglocation)(_content.Content),_content);
 }else {
_onbindfriendlocation(_p,(com.nortavan.safiran.chatutils._msglocation)(_content.Content),_content);
 };
 break; }
case 6: {
if (_content.IsMyMessage) { 
_onbindmyfile(_p,(com.nortavan.safiran.chatutils._msgfile)(_content.Content),_content);
 }else {
_onbindfriendfile(_p,(com.nortavan.safiran.chatutils._msgfile)(_content.Content),_content);
 };
 break; }
case 7: {
// The unknown type is bound with the own-file layout for both sides.
_onbindmy(_p,(com.nortavan.safiran.chatutils._msgfile)(_content.Content),_content);
 break; }
}
return "";
}
/**
 * Builds the children of a new row for a view type produced by _rv_getitemviewtype.
 */
public String  _rv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _viewtype) throws Exception{
boolean _m = false;
// Even non-negative view types are friend messages and map to the content type below them; other types are own messages
_m = (_viewtype%2==0 && _viewtype>=0);
// Friend types are shifted down by one to their content type. A view type of 6 is friend and
// matched as 5; a view type of 5 is own and matched as 5 unchanged; -2 is treated as own.
_viewtype = (int) ((_m?_viewtype-1:_viewtype));
// The same position mapping as in _rv_onbindviewholder. Position 3 (video) and unmatched types add
// no children, which the bind guard relies on.
switch (BA.switchObjectToInt(_viewtype,_chatutils._type_log,_chatutils._type_text,_chatutils._type_image,_chatutils._type_video,_chatutils._type_voice,_chatutils._type_location,_chatutils._type_file,_chatutils._type_unknown)) {
case 0: {
_oncreatelog(_p);
 break; }
case 1: {
if (!_m) { 
_oncreatemytext(_p);
 }else {
_oncreatefriendtext(_p);
 };
 break; }
case 2: {
if (!_m) { 
_oncreatemyimage(_p);
 }else {
_oncreatefriendimage(_p);
 };
 break; }
case 4: {
if (!_m) { 
_oncreatemyvoice(_p);
 }else {
_oncreatefriendvoice(_p);
 };
 break; }
case 5: {
if (!_m) { 
_oncreatemylocation(_p);
 }else {
_oncreatefriendlocation(_p);
 };
 break; }
case 6: {
if (!_m) { 
_oncreatemyfile(_p);
 }else {
_oncreatefriendfile(_p);
 };
 break; }
case 7: {
// The unknown type always gets the own-file layout.
_oncreatemy(_p);
 break; }
}
return "";
}
/**
 * Forwards the clicked row panel and its index to the target's Chat_Click after the current event
 * returns.
 */
public String  _rv_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
com.nortavan.safiran.chatutils._msgs _content = null;
_content = (com.nortavan.safiran.chatutils._msgs)(_p.getTag());
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_targetact,"Chat_Click",(Object)(_p),_index);
return "";
}
/**
 * Forwards the long-clicked row and its index to Chat_LongClick in the same way.
 */
public String  _rv_onitemlongclick(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
com.nortavan.safiran.chatutils._msgs _content = null;
_content = (com.nortavan.safiran.chatutils._msgs)(_p.getTag());
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_targetact,"Chat_LongClick",(Object)(_p),_index);
return "";
}
/**
 * Seeks the player when the user drags a voice row's seekbar.
 */
public String  _seekbar_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.SeekBarWrapper _s = null;
anywheresoftware.b4a.objects.PanelWrapper _bubble = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
com.nortavan.safiran.chatutils._msgs _content = null;
com.nortavan.safiran.chatutils._msgvoice _voice = null;
// Value changes made by code rather than by the user return at once.
if (!_userchanged) { 
return "";};
_s = new anywheresoftware.b4a.objects.SeekBarWrapper();
// Sender is the seekbar; its parent is the bubble, and the bubble's parent is the row whose tag
// holds the _msgs.
_s = (anywheresoftware.b4a.objects.SeekBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_s, (android.widget.SeekBar)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_bubble = new anywheresoftware.b4a.objects.PanelWrapper();
_bubble = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_bubble, (android.view.ViewGroup)(_s.getParent()));
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_row, (android.view.ViewGroup)(_bubble.getParent()));
_content = (com.nortavan.safiran.chatutils._msgs)(_row.getTag());
_voice = (com.nortavan.safiran.chatutils._msgvoice)(_content.Content);
// Seeking only applies to the voice loaded in the player; the bar ranges over 0..200
if (_mediavoice._medianame.equals(_voice.Voice.substring(_voice.Voice.lastIndexOf("/")+1))) { 
// The bar value becomes a share of the media duration: with a 60000ms duration and value 50 the
// position is 60000 * 50/200 = 15000ms.
_mediavoice._media.setPosition((int) (_mediavoice._duration(ba)*(_value/(double)200)));
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender so Sender(ba) inside the handler returns the view that raised the event.
BA.senderHolder.set(sender);
// The method names are compared through fastSubCompare, here against the upper-case name.
if (BA.fastSubCompare(method, "PLAYVOICE_CLICK"))
	return _playvoice_click();
// Any other name returns the SubNotFound marker.
return BA.SubDelegator.SubNotFound;
}
}
