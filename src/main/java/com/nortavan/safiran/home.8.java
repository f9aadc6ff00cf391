package com.nortavan.safiran;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;

public class home extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public PanelWrapper _panelactivity = null;
	public ae_bottomnavigation _bn = null;
	public ACSwitchCompatWrapper _tffilter = null;
	public XmlLayoutBuilder _xml = null;
	public LabelWrapper _nameprofile = null;
	public LabelWrapper _lblprofile = null;
	public main _main = null;
	public theme _theme = null;
	public tracker _tracker = null;
	public user _user = null;

	public String _setbuttonsearchview(PanelWrapper _panelview, String _mname, int _w, int _h, int _l, int _t, String _name, int _color) throws Exception {
		PanelWrapper _panelbutton = new PanelWrapper();
		_panelbutton.Initialize(ba, _mname);
		// The button is added before the icon so its width and height are already set; with _w =
		// _h = 100 the icon is placed at 25,25 and is 50 square.
		_panelview.AddView(_panelbutton.getObject(), _w, _h, _l, _t);
		mysubs._setstatelistdrawable(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _panelbutton.getObject()),
				mysubs._getcolordrawable(ba, Common.Colors.Transparent, Common.DipToCurrent(100), 0, 0),
				mysubs._getcolordrawable(ba, theme._placeholderitemlistcolor(ba), Common.DipToCurrent(5), 0, 0),
				mysubs._getcolordrawable(ba, Common.Colors.Transparent, Common.DipToCurrent(100), 0, 0),
				0.0F);
		ImageViewWrapper _iconview = new ImageViewWrapper();
		_iconview.Initialize(ba, "");
		// Icon centred in the button, half its size
		_panelbutton.AddView(_iconview.getObject(), (int) (_panelbutton.getWidth() * 0.25), (int) (_panelbutton.getHeight() * 0.25),
				(int) (_panelbutton.getWidth() * 0.5), (int) (_panelbutton.getHeight() * 0.5));
		_iconview.setBackground(_xml.GetDrawable(_name));
		mysubs._changecolordrawable(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iconview.getObject()),
				_color);
		return "";
	}

	public String _setmenu(PanelWrapper _panelview) throws Exception {
		ButtonWrapper _b = new ButtonWrapper();
		_b.Initialize(ba, "Menu");
		// A square button as tall as the panel, set against the right edge: a 56 px panel on a
		// 1080 px screen gives left 1024.
		_panelview.AddView(_b.getObject(), Common.PerXToCurrent(100.0F, ba) - _panelview.getHeight(), Common.DipToCurrent(0),
				_panelview.getHeight(), _panelview.getHeight());
		_b.setColor(Common.Colors.Transparent);
		ImageViewWrapper _iconview = new ImageViewWrapper();
		_iconview.Initialize(ba, "");
		// Both offsets use the width, which is correct only because the button is square; for 56
		// px the icon sits 14 px in and is 28 px square.
		_panelview.AddView(_iconview.getObject(), (int) (_b.getLeft() + _b.getWidth() * 0.25), (int) (_b.getTop() + _b.getWidth() * 0.25),
				(int) (_b.getWidth() - _b.getWidth() * 0.5), (int) (_b.getHeight() - _b.getWidth() * 0.5));
		_iconview.setBackground(_xml.GetDrawable("menu1"));
		mysubs._changecolordrawable(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iconview.getObject()),
				theme._toolbartextcolorwhitetheme(ba));
		_iconview.setGravity(Common.Gravity.FILL);
		mysubs._seteffect(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _b.getObject()),
				true);
		return "";
	}

	public String _setting_click() throws Exception {
		settings _actsetting = new settings();
		_actsetting._initialize(ba, _panelactivity);
		_actsetting._showvisible();
		return "";
	}

	public String _showdrawer() throws Exception {
		manageactivitys._openactivitydrawer(ba, _panelactivity);
		// _opened runs only after the page is opened, here and in _showvisible.
		_opened();
		return "";
	}

	public String _showmessage(String _message) throws Exception {
		MaterialDialogBuilderWrapper _builder = new MaterialDialogBuilderWrapper();
		_builder.Initialize(ba, "message");
		_builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, _message)));
		_builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
		// Because the dialog can be neither cancelled nor closed by an outside tap, the close
		// button is the only way to dismiss it.
		_builder.CanceledOnTouchOutside(false);
		_builder.Cancelable(false);
		// Mode 1 picks the light dialog theme; any other value picks dark.
		if (theme._modetheme(ba) == 1) {
			_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
		} else {
			_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
		}
		_builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "close")));
		_builder.Show();
		return "";
	}

	public void _showmessagelogin(String _message) throws Exception {
		// Returns as soon as the dialog is shown; the caller never waits for the button press.
		ResumableSub_showMessageLogin rsub = new ResumableSub_showMessageLogin(this, _message);
		rsub.resume(ba, null);
	}

	public String _showvisible() throws Exception {
		manageactivitys._openactivityvisible(ba, _panelactivity);
		_opened();
		return "";
	}

	public String _tffilter_checkedchange(boolean checked) throws Exception {
		// The switch's own state is read rather than the event argument, and it is copied into the
		// global filter flag.
		if (_tffilter.getChecked()) {
			datafilter._enable = true;
		} else {
			datafilter._enable = false;
		}
		return "";
	}

	public String _update_name_profile() throws Exception {
		// The literal text "null" counts as missing. The family name may be empty, but the given
		// name may not.
		if (user._username(ba) != null && user._username(ba).length() > 0 && user._userfamily(ba) != null
				&& !user._username(ba).equals("null") && !user._userfamily(ba).equals("null")) {
			_lblprofile.setText(BA.ObjectToCharSequence(user._username(ba).trim() + " " + user._userfamily(ba).trim()));
			mysubs._setoptionlabel(ba, _lblprofile, theme._getfontmain(ba), Common.Gravity.CENTER, theme._backgroundtextcolor(ba), Common.Gravity.CENTER);
		} else {
			_lblprofile.setText(BA.ObjectToCharSequence(theme._getstring(ba, "op")));
			mysubs._setoptionlabel(ba, _lblprofile, theme._getfontmainbold(ba), Common.Gravity.CENTER, -55513, Common.Gravity.CENTER);
		}
		return "";
	}

	public String _updatenameprofile() throws Exception {
		if (user._username(ba) != null && user._username(ba).length() > 0 && user._userfamily(ba) != null
				&& !user._username(ba).equals("null") && !user._userfamily(ba).equals("null")) {
			mysubs._setlabeltextsize(ba, _nameprofile, user._username(ba) + " " + user._userfamily(ba), 0.9F);
			// Gravity flags are separate bits, so adding BOTTOM and RIGHT gives the same result as
			// combining them with OR.
			mysubs._setoptionlabel(ba, _nameprofile, theme._getfontmain(ba), 14, theme._backgroundtextcolor(ba), Common.Gravity.BOTTOM + Common.Gravity.RIGHT);
		} else {
			// A missing profile shows the "op" text in bold, with a fixed colour instead of the
			// theme colour.
			mysubs._setlabeltextsize(ba, _nameprofile, theme._getstring(ba, "op"), 0.9F);
			mysubs._setoptionlabel(ba, _nameprofile, theme._getfontmainbold(ba), 14, -55513, Common.Gravity.BOTTOM + Common.Gravity.RIGHT);
		}
		return "";
	}

	@Override
	public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
		// The sender is stored before dispatch so the called sub can read it through Sender.
		BA.senderHolder.set(_sender);
		// LOADMESSAGES is the only name this class answers; any other name returns SubNotFound.
		if (BA.fastSubCompare(_sub, "LOADMESSAGES")) {
			return _loadmessages();
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String _closed() throws Exception {
		return "";
	}

	// Event target for Wait For in ResumableSub_ItemProfile_Click
	public void _dialogexit_buttonpressed(MaterialDialogWrapper _d, String _action) throws Exception {
	}

	// Event target for Wait For in ResumableSub_showMessageLogin
	public void _login_buttonpressed(MaterialDialogWrapper _d, String _action) throws Exception {
	}

	public String _panelactivity_click() throws Exception {
		return "";
	}

	/**
	 * Holds the dialog and its result between resumes, since locals would not survive across the
	 * Wait For.
	 */
	public static class ResumableSub_showMessageLogin extends BA.ResumableSub {
		MaterialDialogBuilderWrapper _builder = null;
		MaterialDialogWrapper _dialog = null;
		String _action = "";
		home parent;
		String _message;

		public ResumableSub_showMessageLogin(home parent, String _message) {
			this.parent = parent;
			this._message = _message;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each pass runs one state and sets the next; only a Wait For or state -1 leaves the
			// loop, so a state left without reassignment would spin forever.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_builder = new MaterialDialogBuilderWrapper();
						_builder.Initialize(ba, "login");
						_builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, _message)));
						_builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
						_builder.CanceledOnTouchOutside(false);
						_builder.Cancelable(false);
						break;

					case 1:
						this.state = 8;
						if (theme._modetheme(ba) == 1) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						break;

					case 3:
						this.state = 8;
						_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
						break;

					case 5:
						this.state = 8;
						_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
						break;

					case 8:
						this.state = 9;
						_builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "close")));
						_builder.NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "profile")));
						_builder.Show();
						// The state is set to 13 after this call and before returning, so the
						// button event resumes at 13 with the dialog in result[0] and the action
						// in result[1].
						Common.WaitFor("login_buttonpressed", ba, this, null);
						this.state = 13;
						return;

					case 13:
						this.state = 9;
						_dialog = (MaterialDialogWrapper) result[0];
						_action = (String) result[1];
						break;

					case 9:
						this.state = 12;
						// Any action other than negative, including the positive close, falls
						// through to the end with no effect.
						if (_action.equals(MaterialDialogBuilderWrapper.ACTION_NEGATIVE)) {
							this.state = 11;
						}
						break;

					case 11:
						this.state = 12;
						// Position 4 of the bottom navigation is where the profile button sends
						// the user.
						parent._bn._gotoposition(4);
						break;

					case 12:
						this.state = -1;
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * Handles profile menu items; each field keeps its value across the exit dialog's Wait For.
	 */
	public static class ResumableSub_ItemProfile_Click extends BA.ResumableSub {
		ConcreteViewWrapper _item = null;
		String _tag = "";
		profile _actprofile = null;
		markedpost _actmarkedpost = null;
		sendpost _actsendpost = null;
		myposts _actmyposts = null;
		settings _actmysetting = null;
		downloads _actdownloads = null;
		MaterialDialogBuilderWrapper _builder = null;
		MaterialDialogWrapper _dialog = null;
		String _action = "";
		home parent;

		public ResumableSub_ItemProfile_Click(home parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_item = new ConcreteViewWrapper();
						// The clicked item is taken from the event sender, which callers must set;
						// its tag string picks the page.
						_item = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(ba));
						_tag = BA.ObjectToString(_item.getTag());
						break;

					case 1:
						// State 34 is the default, so an unknown or empty tag ends the sub without
						// opening anything.
						this.state = 34;
						if (_tag.equals("profile")) {
							this.state = 3;
						} else if (_tag.equals("mark")) {
							this.state = 5;
						} else if (_tag.equals("send-post")) {
							this.state = 7;
						} else if (_tag.equals("my-post")) {
							this.state = 15;
						} else if (_tag.equals("my-setting")) {
							this.state = 17;
						} else if (_tag.equals("downloads")) {
							this.state = 19;
						} else if (_tag.equals("exit")) {
							this.state = 21;
						}
						break;

					case 3:
						this.state = 34;
						_actprofile = new profile();
						_actprofile._initialize(ba, parent._panelactivity);
						_actprofile._showvisible();
						break;

					case 5:
						this.state = 34;
						_actmarkedpost = new markedpost();
						_actmarkedpost._initialize(ba, parent._panelactivity);
						_actmarkedpost._showvisible();
						break;

					case 7:
						this.state = 8;
						break;

					case 8:
						// Sending a post needs a complete profile
						this.state = 13;
						// Complete means both name parts are non-null, non-empty and not the
						// literal text "null". This is stricter than the profile label checks,
						// which accept an empty family name.
						if (user._username(ba) != null && user._userfamily(ba) != null
								&& !user._username(ba).equals("") && !user._userfamily(ba).equals("")
								&& !user._username(ba).equals("null") && !user._userfamily(ba).equals("null")) {
							this.state = 12;
						} else {
							this.state = 10;
						}
						break;

					case 10:
						this.state = 13;
						// With no complete profile, a login prompt is shown instead of the
						// send-post page.
						parent._showmessagelogin("null-profile");
						break;

					case 12:
						this.state = 13;
						_actsendpost = new sendpost();
						_actsendpost._initialize(ba, parent._panelactivity);
						_actsendpost._showvisible();
						break;

					case 13:
						this.state = 34;
						break;

					case 15:
						this.state = 34;
						_actmyposts = new myposts();
						_actmyposts._initialize(ba, parent._panelactivity);
						_actmyposts._showvisible();
						break;

					case 17:
						this.state = 34;
						_actmysetting = new settings();
						_actmysetting._initialize(ba, parent._panelactivity);
						_actmysetting._showvisible();
						break;

					case 19:
						this.state = 34;
						_actdownloads = new downloads();
						_actdownloads._initialize(ba, parent._panelactivity);
						_actdownloads._showvisible();
						break;

					case 21:
						this.state = 22;
						_builder = new MaterialDialogBuilderWrapper();
						_builder.Initialize(ba, "DialogExit");
						_builder.Content(BA.ObjectToCharSequence(theme._getstring(ba, "q-exit-user")));
						_builder.Typeface(theme._getfontmain(ba).getObject(), theme._getfontmain(ba).getObject());
						_builder.CanceledOnTouchOutside(false);
						_builder.Cancelable(false);
						break;

					case 22:
						this.state = 29;
						if (theme._modetheme(ba) == 1) {
							this.state = 24;
						} else {
							this.state = 26;
						}
						break;

					case 24:
						this.state = 29;
						_builder.Theme(MaterialDialogBuilderWrapper.THEME_LIGHT);
						break;

					case 26:
						this.state = 29;
						_builder.Theme(MaterialDialogBuilderWrapper.THEME_DARK);
						break;

					case 29:
						this.state = 30;
						_builder.PositiveText(BA.ObjectToCharSequence(theme._getstring(ba, "exit")))
								.NegativeText(BA.ObjectToCharSequence(theme._getstring(ba, "cancel")));
						_builder.Show();
						// Resumes at 35 with the dialog and the action string from the DialogExit
						// buttons.
						Common.WaitFor("dialogexit_buttonpressed", ba, this, null);
						this.state = 35;
						return;

					case 35:
						this.state = 30;
						_dialog = (MaterialDialogWrapper) result[0];
						_action = (String) result[1];
						break;

					case 30:
						this.state = 33;
						// Only the positive exit button logs out; cancel leaves the session and
						// tracker running.
						if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
							this.state = 32;
						}
						break;

					case 32:
						this.state = 33;
						// Logout comes first, then the profile page and drawer are rebuilt and the
						// tracker service is stopped.
						user._userlogout(ba);
						parent._initializepageprofile();
						Common.CallSubNew(ba, main.getObject(), "ReserDrawer");
						Common.StopService(ba, tracker.getObject());
						break;

					case 33:
						this.state = 34;
						break;

					case 34:
						this.state = -1;
						break;

					default:
						break;
				}
			}
		}
	}
}
