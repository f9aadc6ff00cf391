/*
 * Builds a full-screen form for the signed-in user's profile, filled from the values held by user.
 * _initialize lays out the avatar, three text fields, two gender labels and the save button down a
 * scroll view, tracking the top of the next row as it goes. Tapping the avatar opens a content
 * chooser. Its result copies the image into the shared folder and sets _nameimage. Save posts the
 * fields, plus that file when one is set, as multipart form data under the "RetrofitProfile"
 * event. Both reply handlers hide the progress dialog that Save opened.
 */
package com.nortavan.safiran;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page that edits the user's name, family, age, gender and avatar. Save posts them to
 * edit_profile.php, and the user map that comes back replaces the stored one.
 */
public class profile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance and filled from this class's methods on the first innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _act = null;
    public PanelWrapper _panelactivity = null;
    public String _pagename = "";
    public PanelWrapper _toolbar = null;
    public LabelWrapper _back = null;
    public ScrollViewWrapper _scrollview = null;
    public ImageViewWrapper _imgavatar = null;
    public EditTextWrapper _edtname = null;
    public EditTextWrapper _edtfamily = null;
    public EditTextWrapper _edtage = null;
    public LabelWrapper _lblmale = null;
    public LabelWrapper _lblfemale = null;
    public ButtonWrapper _btnsave = null;
    /**
     * The "ChooserImage" event name set in _initialize routes the picked file to
     * _chooserimage_result.
     */
    public Phone.ContentChooser _c1 = null;
    public Retrofit _retrofit = null;
    /**
     * Holds only "male", "female" or "", because _setgender is the only place that sets it after
     * class_globals.
     */
    public String _gender = "";
    /**
     * Empty until an image is picked; then the name of the file under starter._shared() that Save
     * attaches.
     */
    public String _nameimage = "";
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
    public user _user = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, and class_globals then resets every field to fresh
        // wrappers and empty strings.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.safiran.profile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", profile.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _back_click() throws Exception {
        // Disabling the label first stops repeated taps from closing the page more than once.
        _back.setEnabled(false);
        _closevisible();
        return "";
    }

    /**
     * Checks the name and family, then sends the fields and, when one was picked, the avatar file.
     */
    public String _btnsave_click() throws Exception {
        // The fields are trimmed, so a name of only spaces counts as empty. Age and gender may be
        // left blank.
        if (_edtname.getText().trim().length() == 0 || _edtfamily.getText().trim().length() == 0) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "null-profile"))
                    .getObject()), false);
            return "";
        }
        List _files = new List();
        _files.Initialize();
        // Each part is a form field; the pass and stored credentials go with the edited values.
        _files.Add(_retrofit.getRB().WithPartFormData("pass", "YOUR_API_PASS"));
        _files.Add(_retrofit.getRB().WithPartFormData("name", _edtname.getText().trim()));
        _files.Add(_retrofit.getRB().WithPartFormData("family", _edtfamily.getText().trim()));
        // The age text passes through mysubs._fa2en before it is sent.
        _files.Add(_retrofit.getRB().WithPartFormData("age", mysubs._fa2en(ba, _edtage.getText().trim())));
        // Sent as "" when no gender is selected.
        _files.Add(_retrofit.getRB().WithPartFormData("gender", _gender));
        _files.Add(_retrofit.getRB().WithPartFormData("Contact", user._usercontact(ba)));
        _files.Add(_retrofit.getRB().WithPartFormData("Password", user._userpassword(ba)));
        // Set only after a pick made on this page, so the stored avatar stays when none was
        // chosen.
        if (_nameimage.length() > 0) {
            _files.Add(_retrofit.getRB().WithPartFormData2("avatar", _nameimage,
                    _retrofit.getRB().WithFile("image/*", starter._shared(), _nameimage)));
        }
        // The false makes the dialog not cancellable; only the two reply handlers hide it.
        Common.ProgressDialogShow2(ba,
                BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "please-wait")).getObject()), false);
        // The "RetrofitProfile" prefix routes the reply to _retrofitprofile_onnext or
        // _retrofitprofile_onerror.
        _retrofit.PostMultipart("RetrofitProfile", api._baseurl + api._editprofile_php,
                (java.util.List) _files.getObject());
        return "";
    }

    public String _changeavatar_click() throws Exception {
        // The chooser is limited to images.
        _c1.Show(ba, "image/*", "Select an image");
        return "";
    }

    /**
     * The picked image is copied to the shared folder, which the upload reads, and shown at once.
     */
    public String _chooserimage_result(boolean _success, String _dir, String _filename) throws Exception {
        if (_success) {
            // The name is fixed, so each pick overwrites the same file whatever the source's
            // format.
            _nameimage = "avatar.jpg";
            File.Copy(_dir, _filename, starter._shared(), _nameimage);
            // The copy, not the source file, is loaded, with corners rounded to 25dip.
            mysubs._loadimagewithglidebitmap(ba, _imgavatar, Common.LoadBitmap(starter._shared(), _nameimage),
                    Common.DipToCurrent(25));
        }
        return "";
    }

    public String _class_globals() throws Exception {
        _act = new PanelWrapper();
        _panelactivity = new PanelWrapper();
        _pagename = "Profile";
        _toolbar = new PanelWrapper();
        _back = new LabelWrapper();
        _scrollview = new ScrollViewWrapper();
        _imgavatar = new ImageViewWrapper();
        _edtname = new EditTextWrapper();
        _edtfamily = new EditTextWrapper();
        _edtage = new EditTextWrapper();
        _lblmale = new LabelWrapper();
        _lblfemale = new LabelWrapper();
        _btnsave = new ButtonWrapper();
        _c1 = new Phone.ContentChooser();
        _retrofit = new Retrofit();
        _gender = "";
        _nameimage = "";
        return "";
    }

    public String _closevisible() throws Exception {
        manageactivitys._closeactivityvisible(ba, _panelactivity);
        return "";
    }

    public String _gender_click() throws Exception {
        // Both gender labels share the "Gender" event. The sender's tag, "male" or "female", says
        // which one was tapped.
        LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(ba));
        _setgender(BA.ObjectToString(_l.getTag()));
        return "";
    }

    /**
     * Builds the page from the stored user map: avatar, name, family and age fields, the two
     * gender choices and the save button.
     */
    public String _initialize(BA _ba, PanelWrapper _act1) throws Exception {
        innerInitialize(_ba);
        _act = _act1;
        _panelactivity.Initialize(ba, "PanelActivity");
        _act.AddView(_panelactivity.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _panelactivity.setColor(theme._backgroundcolor(ba));
        _panelactivity.setTag(this);
        _panelactivity.setVisible(false);
        _panelactivity.setElevation(Common.DipToCurrent(5));
        // Must be initialized before the avatar can be tapped.
        _c1.Initialize("ChooserImage");
        _retrofit.Initialize3(ba);
        _toolbar.Initialize(ba, "");
        _panelactivity.AddView(_toolbar.getObject(), -Common.DipToCurrent(1), -Common.DipToCurrent(1),
                Common.PerXToCurrent(100.0F, ba) + Common.DipToCurrent(2), Common.DipToCurrent(55));
        _toolbar.setColor(theme._toolbarcolor(ba));
        LabelWrapper _title = new LabelWrapper();
        _title.Initialize(ba, "");
        // The title starts one toolbar height in, after the back label; this page has no spinner.
        _toolbar.AddView(_title.getObject(), _toolbar.getHeight(), 0,
                _toolbar.getWidth() - _toolbar.getHeight() - Common.DipToCurrent(15), _toolbar.getHeight());
        mysubs._setoptionlabel(ba, _title, theme._getfontmain(ba), 16, theme._secendcolor(ba), 21);
        _title.setText(BA.ObjectToCharSequence(theme._getstring(ba, "my-profile")));
        _back.Initialize(ba, "Back");
        _toolbar.AddView(_back.getObject(), 0, 0, _toolbar.getHeight(), _toolbar.getHeight());
        mysubs._setoptionlabel(ba, _back,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.getMATERIALICONS()), 0, -1, 17);
        mysubs._setlabeltextsize(ba, _back, BA.ObjectToString(Common.Chr(58820)), 0.45F);
        // The inner panel starts at full screen height and is fitted to the form at the end of
        // _initialize.
        _scrollview.Initialize(ba, Common.PerYToCurrent(100.0F, ba));
        _panelactivity.AddView(_scrollview.getObject(), 0, _toolbar.getHeight(), Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba) - _toolbar.getHeight());
        mysubs._disablescrollbar(ba, _scrollview);
        PanelWrapper _pic = new PanelWrapper();
        _pic.Initialize(ba, "ChangeAvatar");
        // The 120dip avatar box is centred: its left edge is half the screen width minus 60dip.
        _scrollview.getPanel().AddView(_pic.getObject(), Common.PerXToCurrent(50.0F, ba) - Common.DipToCurrent(60),
                Common.DipToCurrent(30), Common.DipToCurrent(120), Common.DipToCurrent(120));
        mysubs._setcolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pic.getObject()), Common.Colors.White, Common.DipToCurrent(25), Common.DipToCurrent(1),
                Common.Colors.White, Common.DipToCurrent(4));
        _imgavatar.Initialize(ba, "");
        // The image sits 6dip inside the white frame on every side.
        _pic.AddView(_imgavatar.getObject(), Common.DipToCurrent(6), Common.DipToCurrent(6),
                _pic.getWidth() - Common.DipToCurrent(12), _pic.getHeight() - Common.DipToCurrent(12));
        // A stored http URL is loaded from the web; any other value shows the bundled avatar.png.
        if (user._useravatar(ba).startsWith("http")) {
            mysubs._loadimagewithglide(ba, _imgavatar, user._useravatar(ba), Common.DipToCurrent(25));
        } else {
            mysubs._loadimagewithglidebitmap(ba, _imgavatar, Common.LoadBitmap(File.getDirAssets(), "avatar.png"),
                    Common.DipToCurrent(25));
        }
        // The first field starts 30dip below the avatar: 30 + 120 + 30 = 180dip from the top of
        // the scroll content.
        int _top = _pic.getTop() + _pic.getHeight() + Common.DipToCurrent(30);
        // Each field adds 50dip plus a 15dip gap, so name is at 180dip, family at 245dip, age at
        // 310dip and the gender row at 375dip.
        _top = _addedittext(_edtname, "name", user._username(ba), 1, _top);
        _top = _addedittext(_edtfamily, "family", user._userfamily(ba), 1, _top);
        _top = _addedittext(_edtage, "age", user._userage(ba), 2, _top);
        _lblfemale.Initialize(ba, "Gender");
        _lblfemale.setTag("female");
        _lblfemale.setText(BA.ObjectToCharSequence(theme._getstring(ba, "female")));
        // Half of the width left after a 20dip margin on each side and a 10dip gap. On a 360dip
        // screen each label is 155dip wide.
        _scrollview.getPanel().AddView(_lblfemale.getObject(), Common.DipToCurrent(20), _top,
                (int) ((Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(50)) / 2.0), Common.DipToCurrent(45));
        _lblmale.Initialize(ba, "Gender");
        _lblmale.setTag("male");
        _lblmale.setText(BA.ObjectToCharSequence(theme._getstring(ba, "male")));
        _scrollview.getPanel().AddView(_lblmale.getObject(),
                _lblfemale.getLeft() + _lblfemale.getWidth() + Common.DipToCurrent(10), _top, _lblfemale.getWidth(),
                _lblfemale.getHeight());
        mysubs._setoptionlabel(ba, _lblfemale, theme._getfontmain(ba), 15, theme._backgroundtextcolor(ba), 17);
        mysubs._setoptionlabel(ba, _lblmale, theme._getfontmain(ba), 15, theme._backgroundtextcolor(ba), 17);
        // The stored value selects a label; any other value leaves both unselected.
        _setgender(user._usergender(ba));
        _btnsave.Initialize(ba, "btnSave");
        // The button goes 30dip below the gender row and spans the width minus the two 20dip
        // margins.
        _scrollview.getPanel().AddView(_btnsave.getObject(), Common.DipToCurrent(20),
                _lblfemale.getTop() + _lblfemale.getHeight() + Common.DipToCurrent(30),
                Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(40), Common.DipToCurrent(50));
        mysubs._setoptionbutton(ba, _btnsave, theme._getfontmain(ba), 14, theme._buttontextcolor(ba), 17, true,
                new int[]{0, 0, 0, 0});
        // The first two drawables use the pressed colour and the last uses the normal button
        // colour, all with 7dip corners.
        mysubs._setstatelistdrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _btnsave.getObject()),
                mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0),
                mysubs._getcolordrawable(ba, theme._buttoncolorpressed(ba), Common.DipToCurrent(7), 0, 0),
                mysubs._getcolordrawable(ba, theme._buttoncolor(ba), Common.DipToCurrent(7), 0, 0), 0.0F);
        _btnsave.setText(BA.ObjectToCharSequence(theme._getstring(ba, "ok")));
        // Fitting the panel to the button's bottom plus 30dip limits scrolling to the form itself.
        _scrollview.getPanel().setHeight(_btnsave.getTop() + _btnsave.getHeight() + Common.DipToCurrent(30));
        return "";
    }

    /**
     * Adds one 50dip field at _top with the string key as hint and returns the top of the next
     * row. A stored "null" shows as empty.
     */
    public int _addedittext(EditTextWrapper _edt, String _hint, String _value, int _inputtype, int _top) throws Exception {
        // No event name is given, so the field raises no events; its text is read only on Save.
        _edt.Initialize(ba, "");
        _scrollview.getPanel().AddView(_edt.getObject(), Common.DipToCurrent(20), _top,
                Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(40), Common.DipToCurrent(50));
        mysubs._setcolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _edt.getObject()), theme._backgroundedittextcolor(ba), Common.DipToCurrent(7), 0, 0, 0.0F);
        mysubs._setoptionedittext(ba, _edt, theme._getfontmain(ba), _inputtype, 16, theme._backgroundtextcolor(ba),
                Common.Colors.Gray, 21, true, new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
        _edt.setHint(theme._getstring(ba, _hint));
        // A stored value of "null" leaves the field empty so the hint shows.
        if (!_value.equals("null")) {
            _edt.setText(BA.ObjectToCharSequence(_value));
        }
        // Example: with _top at 180dip the field ends at 230dip, and 245dip is returned.
        return _edt.getTop() + _edt.getHeight() + Common.DipToCurrent(15);
    }

    public String _retrofitprofile_onerror(String _errormessage, int _statuscode) throws Exception {
        // The dialog opened by Save is hidden before the toast, and the form keeps its values.
        Common.ProgressDialogHide();
        Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba, theme._getstring(ba, "no-internet"))
                .getObject()), false);
        return "";
    }

    /**
     * A JSON object is the updated user: it is stored as the login map and this page closes (the
     * page below rebuilds its profile part on resume), then the drawer and the names are
     * refreshed. "no support image" means the avatar file was refused.
     */
    public String _retrofitprofile_onnext(Amir_ResponseBody _response) throws Exception {
        Common.ProgressDialogHide();
        String _datas = _response.getString();
        // Only a reply starting with "{" is treated as the updated user.
        if (_datas.startsWith("{")) {
            JSONParser _parser = new JSONParser();
            _parser.Initialize(_datas);
            Map _mp = _parser.NextObject();
            // The new map is stored before the page closes, so anything read after this sees the
            // new values.
            user._userlogin(ba, _mp);
            _closevisible();
            // Both subs are called on main by name.
            Common.CallSubNew(ba, main.getObject(), "ReserDrawer");
            Common.CallSubNew(ba, main.getObject(), "updateNames");
        } else if (_datas.contains("no support image")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mysubs._changefont(ba,
                    theme._getstring(ba, "no-support-image")).getObject()), false);
        }
        return "";
    }

    /**
     * Marks the chosen gender label with the button colour. Any other value leaves both unmarked.
     */
    public String _setgender(String _g) throws Exception {
        // Anything other than "male" or "female" is stored as "".
        _gender = _g.equals("male") || _g.equals("female") ? _g : "";
        mysubs._setcolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lblmale.getObject()), _gender.equals("male") ? theme._buttoncolor(ba)
                : theme._backgroundedittextcolor(ba), Common.DipToCurrent(7), 0, 0, 0.0F);
        mysubs._setcolordrawable(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lblfemale.getObject()), _gender.equals("female") ? theme._buttoncolor(ba)
                : theme._backgroundedittextcolor(ba), Common.DipToCurrent(7), 0, 0, 0.0F);
        return "";
    }

    public String _showvisible() throws Exception {
        // manageactivitys shows the panel, then the empty _opened hook runs.
        manageactivitys._openactivityvisible(ba, _panelactivity);
        _opened();
        return "";
    }

    public String _closed() throws Exception {
        return "";
    }

    public String _opened() throws Exception {
        return "";
    }

    public String _panelactivity_click() throws Exception {
        // Taps on the page background stop here and change nothing.
        return "";
    }

    public String _resume() throws Exception {
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // This class handles no sub here, so every sub name is reported as not handled.
        return BA.SubDelegator.SubNotFound;
    }
}
