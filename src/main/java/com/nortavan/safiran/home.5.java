package com.nortavan.safiran;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import de.amberhome.viewpager.AHViewPager;

import ir.aghajari.retrofitglide.Amir_Glide;

import rotateloadingwrapper.rotateLoadingWrapper;

public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public AHViewPager _vp = null;
    public PanelWrapper _pageprofile = null;
    public ScrollViewWrapper _panelprofile = null;
    public EditTextWrapper _edittextlogin = null;
    public ButtonWrapper _btnlogin = null;
    public rotateLoadingWrapper _progresslogin = null;
    public Amir_Glide _glide = null;
    public LabelWrapper _lblprofile = null;

    public String _initializepageprofile() throws Exception {
        // The page is rebuilt from scratch on every call. Without this, a second call would stack
        // a new toolbar and profile panel over the old ones.
        _pageprofile.RemoveAllViews();

        // toolbar
        final anywheresoftware.b4a.objects.PanelWrapper toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
        toolbar.Initialize(ba, "");
        _pageprofile.AddView((android.view.View) toolbar.getObject(), 0, 0, Common.PerXToCurrent(100f, ba), Common.DipToCurrent(55));
        toolbar.setColor(Common.Colors.Transparent);
        mysubs._setcolordrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (toolbar.getObject())), theme._toolbarcolor(ba), Common.DipToCurrent(0), Common.DipToCurrent(1), theme._toolbarcolor(ba), Common.DipToCurrent(3));
        final anywheresoftware.b4a.objects.LabelWrapper lb = new anywheresoftware.b4a.objects.LabelWrapper();
        lb.Initialize(ba, "");
        toolbar.AddView((android.view.View) (lb.getObject()), 0, 0, Common.PerXToCurrent(100f, ba), toolbar.getHeight());
        mysubs._setoptionlabel(ba, lb, theme._getfontsecend(ba), 14, theme._toolbartextcolorwhitetheme(ba), Common.Gravity.CENTER);
        mysubs._setlabeltextsize(ba, lb, theme._getstring(ba, "profile"), 0.55f);
        final anywheresoftware.b4a.objects.LabelWrapper setting = new anywheresoftware.b4a.objects.LabelWrapper();
        setting.Initialize(ba, "setting");
        // The settings icon is a square whose side equals the toolbar height, at the left edge. It
        // is added after the title label, so it sits above it and gets the touches there.
        toolbar.AddView((android.view.View) (setting.getObject()), 0, 0, toolbar.getHeight(), toolbar.getHeight());
        mysubs._setoptionlabel(ba, setting, (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), Common.Typeface.getMATERIALICONS()), 19, theme._toolbartextcolorwhitetheme(ba), Common.Gravity.CENTER);
        setting.setText(BA.ObjectToCharSequence((char) (0xe8b8)));
        _setmenu(toolbar);

        // panelprofile
        _panelprofile.Initialize(ba, _vp.getHeight() - toolbar.getHeight());
        _pageprofile.AddView((View) (_panelprofile.getObject()), Common.DipToCurrent(0), toolbar.getHeight(), _vp.getWidth(), _vp.getHeight() - toolbar.getHeight());
        final PanelWrapper p_pic = new PanelWrapper();
        p_pic.Initialize(ba, "ChangeAvatar");
        // The 120dip square is centred by moving it 60dip left of mid-screen. For example, on a
        // 360dip-wide screen the left edge is 180 - 60 = 120dip.
        _panelprofile.getPanel().AddView((View) (p_pic.getObject()), Common.PerXToCurrent(50, ba) - Common.DipToCurrent(60), Common.DipToCurrent(80), Common.DipToCurrent(120), Common.DipToCurrent(120));
        mysubs._setcolordrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (p_pic.getObject())), Common.Colors.White, Common.DipToCurrent(25), Common.DipToCurrent(1), Common.Colors.White, Common.DipToCurrent(4));
        final ImageViewWrapper img_pic = new ImageViewWrapper();
        img_pic.Initialize(ba, "");
        // The image is inset 6dip on every side, so 12dip comes off each dimension, giving 108 x
        // 108dip.
        p_pic.AddView((View) (img_pic.getObject()), Common.DipToCurrent(6), Common.DipToCurrent(6), p_pic.getWidth() - Common.DipToCurrent(12), p_pic.getHeight() - Common.DipToCurrent(12));
        _glide.Load((android.graphics.Bitmap) (Common.LoadBitmap(File.getDirAssets(), ("avatar.png")).getObject())).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(Common.DipToCurrent(25), 0))).Into((android.widget.ImageView) (img_pic.getObject()));
        _lblprofile.Initialize(ba, "");
        // The height starts at 0 and is fitted to the text later by _setheightlabel. The top works
        // out to 80 + 120 + 20 = 220dip.
        _panelprofile.getPanel().AddView((View) (_lblprofile.getObject()), Common.DipToCurrent(15), p_pic.getTop() + p_pic.getHeight() + Common.DipToCurrent(20), Common.PerXToCurrent(100f, ba) - Common.DipToCurrent(30), 0);
        mysubs._setoptionlabel(ba, _lblprofile, theme._getfontmain(ba), 17, theme._backgroundtextcolor(ba), Common.Gravity.CENTER);
        mysubs._disablescrollbar(ba, _panelprofile);
        if (user._islogin(ba)) {
            _update_name_profile();
            mysubs._setheightlabel(ba, _lblprofile);
            if (user._useravatar(ba).startsWith("http")) {
                mysubs._loadimagewithglide(ba, img_pic, user._useravatar(ba), Common.DipToCurrent(25));
            }
            _additemprofile(theme._getstring(ba, "my-profile"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_user.png"))), "profile");
            _additemprofile(theme._getstring(ba, "send-post"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_plus_1.png"))), "send-post");
            _additemprofile(theme._getstring(ba, "my-post"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_writing.png"))), "my-post");
            _additemprofile(theme._getstring(ba, "setting"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_settings.png"))), "my-setting");
            _additemprofile(theme._getstring(ba, "marked"), (Common.LoadBitmap(Common.File.getDirAssets(), ("mark.png"))), "mark");
            _additemprofile(theme._getstring(ba, "downloads"), (Common.LoadBitmap(Common.File.getDirAssets(), ("ic_download.png"))), "downloads");
            _additemprofile(theme._getstring(ba, "exit-user"), (Common.LoadBitmap(Common.File.getDirAssets(), ("logout.png"))), "exit");
            Common.StartService(ba, socketchat.getObject());
            // This flag makes the GPS permission request run only while it is still false. After
            // the first logged-in build it is not asked again.
            if (!main._showmessage) {
                Common.CallSubNew(ba, main.getObject(), "getPermissionGPS");
                main._showmessage = true;
            }
        } else {
            // The login field is created for every status that is not logged in. A status other
            // than "guest" or "code" gets this field with no label text, no button and no spinner.
            _edittextlogin.Initialize(ba, "EditTextLogin");
            _panelprofile.getPanel().AddView((View) (_edittextlogin.getObject()), Common.DipToCurrent(20), _lblprofile.getTop() + _lblprofile.getHeight() + Common.DipToCurrent(20), Common.PerXToCurrent(100f, ba) - Common.DipToCurrent(40), Common.DipToCurrent(50));
            mysubs._setcolordrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_edittextlogin.getObject())), theme._backgroundedittextcolor(ba), Common.DipToCurrent(7), 0, 0, 0);
            mysubs._setoptionedittext(ba, _edittextlogin, theme._getfontmain(ba), 1, 16, theme._backgroundtextcolor(ba), Common.Colors.Gray, Common.Gravity.LEFT + Common.Gravity.CENTER_VERTICAL, true, new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
            // A missing "status_user" key counts as "guest".
            final String _sp = main._sp.GetString(("status_user"), "guest");
            if (_sp.equals("guest")) {
                _lblprofile.setText(BA.ObjectToCharSequence(theme._getstring(ba, "enter-email")));
                mysubs._setheightlabel(ba, _lblprofile);
                _edittextlogin.setTop(_lblprofile.getTop() + _lblprofile.getHeight() + Common.DipToCurrent(20));
                _edittextlogin.setHint(theme._getstring(ba, "enter-ep"));
                _btnlogin.Initialize(ba, "btnLogin");
                _panelprofile.getPanel().AddView((View) (_btnlogin.getObject()), _edittextlogin.getLeft(), _edittextlogin.getTop() + _edittextlogin.getHeight() + Common.DipToCurrent(15), _edittextlogin.getWidth(), _edittextlogin.getHeight());
                mysubs._setoptionbutton(ba, _btnlogin, theme._getfontmain(ba), 14, theme._buttontextcolor(ba), Common.Gravity.CENTER, true, new int[]{0, 0, 0, 0});
                mysubs._setstatelistdrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_btnlogin.getObject())), mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0), mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0), mysubs._getcolordrawable(ba, theme._buttoncolor(ba), Common.DipToCurrent(7), 0, 0), 0);
                _btnlogin.setText(BA.ObjectToCharSequence(theme._getstring(ba, "get-code")));
                final anywheresoftware.b4a.objects.LabelWrapper lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
                lb1.Initialize(ba, "lblsec");
                _panelprofile.getPanel().AddView((View) (lb1.getObject()), Common.DipToCurrent(15), _btnlogin.getTop() + _btnlogin.getHeight() + Common.DipToCurrent(10), Common.PerXToCurrent(100f, ba) - Common.DipToCurrent(30), Common.DipToCurrent(30));
                mysubs._setoptionlabel(ba, lb1, theme._getfontmain(ba), 14, theme._buttontextcolor(ba), Common.Gravity.CENTER);
                anywheresoftware.b4a.objects.CSBuilder CSB = new anywheresoftware.b4a.objects.CSBuilder();
                CSB.Initialize().Append(BA.ObjectToCharSequence(theme._getstring(ba, "privecy_Message_Part1") + " "));
                // The three Pops close Clickable, Color and Underline, so only Part2 is
                // underlined, coloured and clickable. A click raises the "cs" event with the value
                // "secret".
                CSB.Underline().Color(theme._buttoncolor(ba)).Clickable(ba, ("cs"), ("secret")).Append(BA.ObjectToCharSequence(theme._getstring(ba, "privecy_Message_Part2"))).Pop().Pop().Pop();
                CSB.Append(BA.ObjectToCharSequence(" " + theme._getstring(ba, "privecy_Message_Part3"))).PopAll();
                // The clickable span does not receive touches unless click events are enabled on
                // this label.
                CSB.EnableClickEvents(lb1.getObject());
                lb1.setText(BA.ObjectToCharSequence(CSB.getObject()));
                lb1.BringToFront();
                _progresslogin.Initialize(ba, "");
                // The spinner sits inside the right end of the input: its left edge is 45dip in
                // from the field's right edge. A 40dip square with a 5dip top offset is vertically
                // centred in the 50dip-tall field.
                _panelprofile.getPanel().AddView((View) (_progresslogin.getObject()), _edittextlogin.getLeft() + _edittextlogin.getWidth() - Common.DipToCurrent(45), _edittextlogin.getTop() + Common.DipToCurrent(5), Common.DipToCurrent(40), Common.DipToCurrent(40));
                _progresslogin.setCircleWidth(2);
                _progresslogin.setShadowColor(Common.Colors.Transparent);
                _progresslogin.setCircleColor(theme._secendcolor(ba));
                _progresslogin.setShadowPosition(0);
                _progresslogin.setFadeInTime(300);
                _progresslogin.setFadeOutTime(300);
                // The scroll content ends 200dip below the privacy text, which leaves extra scroll
                // room under the last view.
                _panelprofile.getPanel().setHeight(lb1.getTop() + lb1.getHeight() + Common.DipToCurrent(200));
            } else if (_sp.equals("code")) {
                _lblprofile.setText(BA.ObjectToCharSequence(theme._getstring(ba, "enter-code")));
                mysubs._setheightlabel(ba, _lblprofile);
                _edittextlogin.setTop(_lblprofile.getTop() + _lblprofile.getHeight() + Common.DipToCurrent(20));
                _edittextlogin.setGravity(Common.Gravity.CENTER);
                // numeric input
                _edittextlogin.setInputType(2);
                _edittextlogin.setHint("- - - - -");
                _edittextlogin.setPadding(new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
                // The same button field gets a different event name here than in the guest branch.
                // Taps in this state go to the btnCode handlers, not btnLogin.
                _btnlogin.Initialize(ba, "btnCode");
                _panelprofile.getPanel().AddView((View) (_btnlogin.getObject()), _edittextlogin.getLeft(), _edittextlogin.getTop() + _edittextlogin.getHeight() + Common.DipToCurrent(15), _edittextlogin.getWidth(), _edittextlogin.getHeight());
                mysubs._setoptionbutton(ba, _btnlogin, theme._getfontmain(ba), 14, theme._buttontextcolor(ba), Common.Gravity.CENTER, true, new int[]{0, 0, 0, 0});
                mysubs._setstatelistdrawable(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_btnlogin.getObject())), mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0), mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0), mysubs._getcolordrawable(ba, theme._buttoncolor(ba), Common.DipToCurrent(7), 0, 0), 0);
                _btnlogin.setText(BA.ObjectToCharSequence(theme._getstring(ba, "send-code")));
                _progresslogin.Initialize(ba, "");
                _panelprofile.getPanel().AddView((View) (_progresslogin.getObject()), _edittextlogin.getLeft() + _edittextlogin.getWidth() - Common.DipToCurrent(45), _edittextlogin.getTop() + Common.DipToCurrent(5), Common.DipToCurrent(40), Common.DipToCurrent(40));
                _progresslogin.setCircleWidth(2);
                _progresslogin.setShadowColor(Common.Colors.Transparent);
                _progresslogin.setCircleColor(theme._secendcolor(ba));
                _progresslogin.setShadowPosition(0);
                _progresslogin.setFadeInTime(300);
                _progresslogin.setFadeOutTime(300);
                final anywheresoftware.b4a.objects.LabelWrapper lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
                lb1.Initialize(ba, "changeContact");
                _panelprofile.getPanel().AddView((View) (lb1.getObject()), _btnlogin.getLeft(), _btnlogin.getTop() + _btnlogin.getHeight() + Common.DipToCurrent(20), _btnlogin.getWidth(), Common.DipToCurrent(40));
                mysubs._setoptionlabel(ba, lb1, theme._getfontmain(ba), 15, theme._secendcolor(ba), Common.Gravity.CENTER);
                lb1.setText(BA.ObjectToCharSequence(theme._getstring(ba, "wrong-email")));
                mysubs._setheightlabel(ba, lb1);
                // In this state the scroll content ends 20dip below the change-contact label.
                _panelprofile.getPanel().setHeight(lb1.getTop() + lb1.getHeight() + Common.DipToCurrent(20));
            }
        }
        return "";
    }
}
