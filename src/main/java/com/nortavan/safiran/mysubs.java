/*
 * Static helpers shared by the app's screens. They build settings-style rows, section separators,
 * toggles, headers and list cards inside container panels, and they set backgrounds, fonts and
 * text sizes. Other helpers validate names and e-mails, format sizes and durations, classify file
 * extensions, start view/share intents and load images through Glide. The row builders share one
 * layout rule: each new row goes at the bottom of the container's last child, then the container
 * grows to end 20dip below it, so rows must be added in display order to a panel that holds only
 * rows. Colours and fonts come from theme's static getters and file URIs from starter._provider.
 * The helpers also call each other: _additemlist uses _unicodeescape to pick an icon font,
 * _setlabeltextsize to fit glyphs and _create_objects_itemlist to package its result.
 */
package com.nortavan.safiran;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import ir.aghajari.retrofitglide.Amir_Glide;

/**
 * Every helper is static and takes the caller's BA first; helpers with no real result return an
 * empty string.
 */
public class mysubs {
	/**
	 * Single instance kept for module plumbing; none of the static methods in this class read it.
	 */
	private static mysubs mostCurrent = new mysubs();
	/**
	 * These module reference fields are declared null and never assigned in this class; the
	 * helpers reach other modules only through static members such as theme's getters and
	 * starter._provider.
	 */
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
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

	public static Object getObject() {
		// A code module has no wrapped object, so this call throws in every case.
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Appends one 60dip option row and returns handles to its views. content.Descriptipn and
	 * content.matrialIconLeftArrow must be non-null because equals is called on them;
	 * _itemlistrowcontent.Initialize sets both to empty strings. The row panel uses the 'Item'
	 * event prefix and carries content.tagEvent as its tag, so one shared handler can tell rows
	 * apart by tag.
	 */
	public static _itemlistrowobject _additemlist(BA ba, _itemlistrowcontent _content) throws Exception {
		// The first row starts 20dip down. Later rows start at the bottom of the last child, which
		// is the previous row because rows are added straight to content.panel. Example: a last
		// row at top 80 with height 60 puts the new row at 140.
		int _y = Common.DipToCurrent(20);
		if (_content.panel.getNumberOfViews() > 0) {
			ConcreteViewWrapper _last = _content.panel.GetView(_content.panel.getNumberOfViews() - 1);
			_y = _last.getTop() + _last.getHeight();
		}
		PanelWrapper _item = new PanelWrapper();
		_item.Initialize(ba, "Item");
		// The row spans the full panel width at a fixed 60dip; the child positions below read
		// _item.getHeight(), which returns this height.
		_content.panel.AddView(_item.getObject(), 0, _y, _content.panel.getWidth(), Common.DipToCurrent(60));
		_item.setTag(_content.tagEvent);

		LabelWrapper _arrow = new LabelWrapper();
		// The arrow gets its own event prefix, 'Arrow' followed by the tag, so arrow taps raise
		// events separate from the row's.
		_arrow.Initialize(ba, "Arrow" + BA.ObjectToString(_content.tagEvent));
		_item.AddView(_arrow.getObject(), Common.DipToCurrent(20), Common.DipToCurrent(12), Common.DipToCurrent(32),
				Common.DipToCurrent(32));
		// Centres the 32dip arrow vertically: (60 - 32) / 2 = 14dip from the top, replacing the
		// 12dip passed to AddView.
		_arrow.setTop((int) ((_item.getHeight() - _arrow.getHeight()) / 2.0));
		TypefaceWrapper _arrowfont;
		if (_unicodeescape(ba, _content.matrialIconLeftArrow).toLowerCase().startsWith("\\uf")) {
			_arrowfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
					TypefaceWrapper.getFONTAWESOME());
		} else if (_unicodeescape(ba, _content.matrialIconLeftArrow).toLowerCase().startsWith("\\ue")) {
			_arrowfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
					TypefaceWrapper.getMATERIALICONS());
		} else {
			_arrowfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
					TypefaceWrapper.getFONTAWESOME());
		}
		// Arrow colour is the theme text colour with its alpha capped at 110 by _maketransparent.
		int _arrowcolor = _maketransparent(ba, theme._backgroundtextcolor(ba), 110);
		_setoptionlabel(ba, _arrow, _arrowfont, 14, _arrowcolor, Gravity.CENTER);
		// An empty arrow string falls back to Chr(61700). Either way the glyph is first fitted to
		// the 32dip label and then scaled to half that size.
		if (_content.matrialIconLeftArrow.equals("")) {
			_setlabeltextsize(ba, _arrow, BA.ObjectToString(Common.Chr(61700)), 0.5F);
		} else {
			_setlabeltextsize(ba, _arrow, _content.matrialIconLeftArrow, 0.5F);
		}
		// The arrow gets a 6dip rounded background with no border and no elevation.
		_setcolordrawable(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) _arrow.getObject()), 443379053, Common.DipToCurrent(6), 0, 0, 0.0F);

		LabelWrapper _title = new LabelWrapper();
		_title.Initialize(ba, "");
		// The title runs from 20dip to 100%x minus 75dip and takes the top half of the row; the
		// no-description branch below stretches it.
		_item.AddView(_title.getObject(), Common.DipToCurrent(20), 0,
				Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(75), (int) (_item.getHeight() / 2.0));
		_setoptionlabel(ba, _title, theme._getfontmain(ba), 15, theme._backgroundtextcolor(ba),
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		_title.setText(BA.ObjectToCharSequence(_content.title));

		LabelWrapper _description;
		// The description is optional. When present it fills the bottom half, starting 5dip right
		// of the arrow. When empty, the title takes the full 60dip so its text centres vertically
		// in the row.
		if (!_content.Descriptipn.equals("")) {
			_description = new LabelWrapper();
			_description.Initialize(ba, "");
			_item.AddView(_description.getObject(), _arrow.getLeft() + _arrow.getWidth() + Common.DipToCurrent(5),
					_title.getHeight(), Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(120),
					(int) (_item.getHeight() / 2.0));
			_setoptionlabel(ba, _description, theme._getfontmain(ba), 12, theme._backgroundtextcolorlight(ba),
					Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			_description.setText(BA.ObjectToCharSequence(_content.Descriptipn));
		} else {
			_title.setHeight(_item.getHeight());
			_description = null;
		}

		LabelWrapper _line = new LabelWrapper();
		_line.Initialize(ba, "");
		// 1dip divider along the row's bottom edge, inset 20dip on each side; the icon below is
		// aligned to its right end.
		_item.AddView(_line.getObject(), Common.DipToCurrent(20), _item.getHeight() - Common.DipToCurrent(1),
				Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(40), Common.DipToCurrent(1));
		_line.setColor(theme._linecolor(ba));

		LabelWrapper _icon;
		// The right-hand icon is added only when matrialIcon is non-null and non-empty; it is a
		// 24dip square ending at the divider's right edge.
		if (_content.matrialIcon != null && !_content.matrialIcon.equals("")) {
			_icon = new LabelWrapper();
			_icon.Initialize(ba, "");
			_item.AddView(_icon.getObject(), _line.getLeft() + _line.getWidth() - Common.DipToCurrent(24),
					Common.DipToCurrent(4), Common.DipToCurrent(24), Common.DipToCurrent(24));
			TypefaceWrapper _iconfont;
			if (_unicodeescape(ba, _content.matrialIcon).toLowerCase().startsWith("\\uf")) {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.getFONTAWESOME());
			} else if (_unicodeescape(ba, _content.matrialIcon).toLowerCase().startsWith("\\ue")) {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.getMATERIALICONS());
			} else {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.DEFAULT);
			}
			_setoptionlabel(ba, _icon, _iconfont, 20, theme._backgroundtextcolor(ba), Gravity.CENTER);
			_icon.setText(BA.ObjectToCharSequence(_content.matrialIcon));
			// Re-centres the 24dip icon vertically: (60 - 24) / 2 = 18dip.
			_icon.setTop((int) ((_item.getHeight() - _icon.getHeight()) / 2.0));
		} else {
			_icon = null;
		}
		// Grows the container to end 20dip below this row. The next call measures from the row
		// itself, not from this padding. Example: a row at 140 with height 60 sets the panel
		// height to 220.
		_content.panel.setHeight(_item.getTop() + _item.getHeight() + Common.DipToCurrent(20));
		// Touch feedback goes on the whole row panel rather than on individual labels.
		new AppCompatBase().SetClickEffect(ba, _item.getObject(), false);
		// Description and icon stay null in the returned object when they were not created above.
		return _create_objects_itemlist(ba, _item, _title, _description, _icon, _content.tagEvent, _arrow);
	}

	/**
	 * Adds a 25dip section header row tinted with colorbgitemseprate. Unlike _additemlist, the
	 * first one starts at 0 rather than 20dip, and later ones overlap the previous child by 2dip.
	 */
	public static String _additemseprate(BA ba, PanelWrapper _panel, String _title, String _matrialicon,
			Object _tagevent) throws Exception {
		int _y = Common.DipToCurrent(0);
		if (_panel.getNumberOfViews() > 0) {
			ConcreteViewWrapper _last = _panel.GetView(_panel.getNumberOfViews() - 1);
			// Example: a previous row at top 80 with height 60 gives y = 138, tucking the
			// separator 2dip up under that row.
			_y = _last.getTop() + _last.getHeight() - Common.DipToCurrent(2);
		}
		PanelWrapper _item = new PanelWrapper();
		_item.Initialize(ba, "Item");
		_panel.AddView(_item.getObject(), 0, _y, _panel.getWidth(), Common.DipToCurrent(25));
		_item.setTag(_tagevent);
		_item.setColor(theme._colorbgitemseprate(ba));

		LabelWrapper _lbltitle = new LabelWrapper();
		_lbltitle.Initialize(ba, "");
		_item.AddView(_lbltitle.getObject(), Common.DipToCurrent(20), 0,
				Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(75), _item.getHeight());
		_setoptionlabel(ba, _lbltitle, theme._getfontmain(ba), 13, theme._backgroundtextcolorlight(ba),
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		_lbltitle.setText(BA.ObjectToCharSequence(_title));

		LabelWrapper _lblline = new LabelWrapper();
		_lblline.Initialize(ba, "");
		// The divider is placed the same way as in _additemlist and anchors the icon's horizontal
		// position.
		_item.AddView(_lblline.getObject(), Common.DipToCurrent(20), _item.getHeight() - Common.DipToCurrent(1),
				Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(40), Common.DipToCurrent(1));

		// The literal text 'null' counts as a missing icon here, as do null and the empty string.
		if (_matrialicon != null && !_matrialicon.equals("") && !_matrialicon.equals("null")) {
			LabelWrapper _lblicon = new LabelWrapper();
			_lblicon.Initialize(ba, "");
			_item.AddView(_lblicon.getObject(), _lblline.getLeft() + _lblline.getWidth() - Common.DipToCurrent(24),
					Common.DipToCurrent(4), Common.DipToCurrent(24), Common.DipToCurrent(24));
			TypefaceWrapper _iconfont;
			if (_unicodeescape(ba, _matrialicon).toLowerCase().startsWith("\\uf")) {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.getFONTAWESOME());
			} else if (_unicodeescape(ba, _matrialicon).toLowerCase().startsWith("\\ue")) {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.getMATERIALICONS());
			} else {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.DEFAULT);
			}
			_setoptionlabel(ba, _lblicon, _iconfont, 20, theme._backgroundtextcolor(ba), Gravity.CENTER);
			_lblicon.setText(BA.ObjectToCharSequence(_matrialicon));
			_lblicon.setTop((int) ((_item.getHeight() - _lblicon.getHeight()) / 2.0));
		} else {
			// Without an icon the title widens to 100%x minus 40dip, reaching the divider's right
			// end.
			_lbltitle.setWidth(Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(40));
		}
		// Same 20dip padding rule as the other builders; the next row is placed from this row's
		// bottom, not the padded height.
		_panel.setHeight(_item.getTop() + _item.getHeight() + Common.DipToCurrent(20));
		return "";
	}

	/**
	 * Uses the same stacking rules as _additemlist (20dip before the first row, then the previous
	 * child's bottom), but the left control is a SwitchCompat. The switch's event prefix is the
	 * tag converted to a string. _description must be non-null. The switch is returned so the
	 * caller can read or change its state.
	 */
	public static ACSwitchCompatWrapper _additemtogglebtn(BA ba, PanelWrapper _panel, String _title,
			String _description, String _matrialicon, Object _tagevent) throws Exception {
		int _y = Common.DipToCurrent(20);
		if (_panel.getNumberOfViews() > 0) {
			ConcreteViewWrapper _last = _panel.GetView(_panel.getNumberOfViews() - 1);
			_y = _last.getTop() + _last.getHeight();
		}
		PanelWrapper _item = new PanelWrapper();
		_item.Initialize(ba, "Item");
		_panel.AddView(_item.getObject(), 0, _y, _panel.getWidth(), Common.DipToCurrent(60));
		_item.setTag(_tagevent);

		ACSwitchCompatWrapper _toggle = new ACSwitchCompatWrapper();
		_toggle.Initialize(ba, BA.ObjectToString(_tagevent));
		_item.AddView(_toggle.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(12),
				Common.DipToCurrent(60), Common.DipToCurrent(32));
		// Every toggle starts checked, so a caller with a stored state must set it after this
		// returns.
		_toggle.setChecked(true);

		LabelWrapper _line = new LabelWrapper();
		_line.Initialize(ba, "");
		_item.AddView(_line.getObject(), Common.DipToCurrent(20), _item.getHeight() - Common.DipToCurrent(1),
				Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(40), Common.DipToCurrent(1));
		_line.setColor(theme._linecolor(ba));

		LabelWrapper _lbltitle = new LabelWrapper();
		_lbltitle.Initialize(ba, "");
		_item.AddView(_lbltitle.getObject(), Common.DipToCurrent(20), 0,
				Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(75), (int) (_item.getHeight() / 2.0));
		_setoptionlabel(ba, _lbltitle, theme._getfontmain(ba), 15, theme._backgroundtextcolor(ba),
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		_lbltitle.setText(BA.ObjectToCharSequence(_title));

		if (!_description.equals("")) {
			LabelWrapper _lbldescription = new LabelWrapper();
			_lbldescription.Initialize(ba, "");
			// The description starts 5dip right of the switch (10 + 60 + 5 = 75dip) and is
			// narrower, 100%x minus 130dip, to keep clear of the switch.
			_item.AddView(_lbldescription.getObject(),
					_toggle.getLeft() + _toggle.getWidth() + Common.DipToCurrent(5), _lbltitle.getHeight(),
					Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(130), (int) (_item.getHeight() / 2.0));
			_setoptionlabel(ba, _lbldescription, theme._getfontmain(ba), 12, theme._backgroundtextcolorlight(ba),
					Gravity.TOP | Gravity.RIGHT);
			_lbldescription.setText(BA.ObjectToCharSequence(_description));
			// Switches the description to a single-line scrolling marquee after a short delay; see
			// ResumableSub_MarqueeTextView.
			_marqueetextview(ba, _lbldescription);
		} else {
			_lbltitle.setHeight(_item.getHeight());
		}

		// Only null and empty are filtered here, so the text 'null' would be rendered as an icon.
		if (_matrialicon != null && !_matrialicon.equals("")) {
			LabelWrapper _lblicon = new LabelWrapper();
			_lblicon.Initialize(ba, "");
			_item.AddView(_lblicon.getObject(), _line.getLeft() + _line.getWidth() - Common.DipToCurrent(24),
					Common.DipToCurrent(4), Common.DipToCurrent(24), Common.DipToCurrent(24));
			TypefaceWrapper _iconfont;
			if (_unicodeescape(ba, _matrialicon).toLowerCase().startsWith("\\uf")) {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.getFONTAWESOME());
			} else if (_unicodeescape(ba, _matrialicon).toLowerCase().startsWith("\\ue")) {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.getMATERIALICONS());
			} else {
				_iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
						TypefaceWrapper.DEFAULT);
			}
			_setoptionlabel(ba, _lblicon, _iconfont, 20, theme._backgroundtextcolor(ba), Gravity.CENTER);
			_lblicon.setText(BA.ObjectToCharSequence(_matrialicon));
			_lblicon.setTop((int) ((_item.getHeight() - _lblicon.getHeight()) / 2.0));
		}
		_panel.setHeight(_item.getTop() + _item.getHeight() + Common.DipToCurrent(20));
		new AppCompatBase().SetClickEffect(ba, _item.getObject(), false);
		return _toggle;
	}

	/**
	 * Sums file sizes under _path; a path that is not a directory gives 0. Subdirectories are
	 * walked by recursion, and each entry's own File.Size is added as well. A subdirectory
	 * therefore contributes its recursive total plus the size the file system reports for the
	 * directory entry.
	 */
	public static long _calcsize(BA ba, String _path, boolean _recursive) throws Exception {
		long _size = 0L;
		if (File.IsDirectory("", _path)) {
			// ListFiles returns bare names, so each one is joined with _path before recursing and
			// before reading its size.
			BA.IterableList _files = File.ListFiles(_path);
			int _count = _files.getSize();
			for (int _i = 0; _i < _count; _i++) {
				String _f = BA.ObjectToString(_files.Get(_i));
				if (_recursive) {
					if (File.IsDirectory(_path, _f)) {
						_size += _calcsize(ba, File.Combine(_path, _f), _recursive);
					}
				}
				_size += File.Size(_path, _f);
			}
		}
		return _size;
	}

	/**
	 * Applies an SRC_IN colour filter to the view's current background drawable, so its shape and
	 * alpha are kept while the colour is replaced. The view must already have a background.
	 */
	public static String _changecolordrawable(BA ba, ConcreteViewWrapper _im, int _color) throws Exception {
		((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _im.getBackground()))
				.RunMethod("setColorFilter", new Object[]{_color, "SRC_IN"});
		return "";
	}

	/**
	 * Applies the theme's main typeface over the whole text; PopAll closes the open span so the
	 * style covers the text end to end.
	 */
	public static CSBuilder _changefont(BA ba, String _text) throws Exception {
		CSBuilder _cs = new CSBuilder();
		_cs.Initialize().Typeface(theme._getfontmain(ba).getObject()).Append(BA.ObjectToCharSequence(_text)).PopAll();
		return _cs;
	}

	/**
	 * Validates a user name in a fixed order and returns on the first failure: length, reserved
	 * words, forbidden characters, then a whole-word list. A name that passes every check comes
	 * back with isProblem false and empty problem and message.
	 */
	public static _checkwords _check_words(BA ba, String _word) throws Exception {
		_checkwords _chk = new _checkwords();
		_chk.Initialize();
		_chk.isProblem = false;
		// Names of zero or one character go straight to the 'Incorrect name' result and skip all
		// list checks.
		if (_word.length() > 1) {
			List _ls = new List();
			_ls.Initialize();
			// Reserved words are matched as case-sensitive substrings, so 'myadmin' is rejected
			// but 'Admin' passes this step.
			_ls.AddAll(Common.ArrayToList(new String[]{"admin", "application", "support",
					"\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc", "\u0627\u062f\u0645\u06cc\u0646",
					"\u0628\u0631\u0646\u0627\u0645\u0647", "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646",
					"\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646"}));
			int _count = _ls.getSize();
			for (int _i = 0; _i < _count; _i++) {
				if (_word.contains(BA.ObjectToString(_ls.Get(_i)))) {
					_chk.isProblem = true;
					_chk.problem = "admin_words";
					_chk.message = "unallowable_name";
					return _chk;
				}
			}
			_ls.Clear();
			// Any of these punctuation characters anywhere in the name rejects it; for example,
			// 'john.doe' fails on '.'.
			_ls.AddAll(Common.ArrayToList(new String[]{"@", "#", "!", "*", "&", "^", "%", "$", "-", "=", "+", "~", "`",
					"'", "]", "[", "(", ")", "{", "}", ",", ".", "/", "\\", "?", "<", ">", ":", ";", "|"}));
			_count = _ls.getSize();
			for (int _i = 0; _i < _count; _i++) {
				if (_word.contains(BA.ObjectToString(_ls.Get(_i)))) {
					_chk.isProblem = true;
					_chk.problem = "forbidden_letters";
					_chk.message = "forbidden_letters";
					return _chk;
				}
			}
			// The lowercased name is compared for exact equality with each of the 54 literals.
			// switchObjectToInt returns the index of the first equal one, or -1 when none match.
			// Only a full match reaches the shared case block; a name that merely contains one of
			// these words passes.
			switch (BA.switchObjectToInt(_word.toLowerCase(), "fuck", "\u06a9\u06cc\u0631", "\u06a9\u0633", "kir", "kos",
					"\u0633\u06af", "\u06af\u0631\u0628\u0647", "\u0639\u0648\u0636\u06cc", "\u062d\u0631\u0648\u0645",
					"\u062d\u0631\u0627\u0645", "\u062a\u062e\u0645 \u0633\u06af", "\u06a9\u064c\u0633",
					"\u0631\u06cc\u062f", "\u062d\u0631\u0627\u0645 \u0632\u0627\u062f\u0647",
					"\u062d\u0631\u0648\u0645 \u0632\u0627\u062f\u0647", "shut up", "holy shit", "shit", "piss off",
					"bastard", "bitch", "jerk", "asshole", "bozo", "mofo", "daft", "farter", "\u0686\u0631\u062a",
					"\u062e\u0637\u0627", "\u0641\u0627\u062d\u0634\u0647", "\u0627\u0633\u06a9\u0644",
					"\u06af\u0648\u0632\u0648", "\u062c\u0646\u062f\u0647", "\u0645\u0631\u062a\u06cc\u06a9\u0647",
					"\u0632\u0631", "\u067e\u0634\u0645\u0627\u0645", "\u06af\u0648\u0634\u0648",
					"\u06af\u0645 \u0634\u0648", "\u0645\u0627\u062f\u0631 \u0628\u062e\u0637\u0627", "\u0627\u0646",
					"\u0627\u064e\u0646", "\u06af\u0647", "\u06af\u064c\u0647", "\u0633\u0648\u0631\u0627\u062e",
					"\u0633\u0648\u0633\u06a9", "\u0636\u062f", "\u0645\u06af\u0633", "\u0645\u0645\u0647",
					"\u0645\u064e\u0645\u0650\u0647", "\u0644\u0627\u0634", "\u0644\u0627\u0634\u06cc", " ",
					"\u0645\u0631\u062a\u0627\u0632", "\u067e\u0634\u0647")) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
				case 49:
				case 50:
				case 51:
				case 52:
				case 53:
					// All 54 indices lead to the same rejection result.
					_chk.isProblem = true;
					_chk.problem = "Silly_words";
					_chk.message = "silly_name";
					return _chk;
				default:
					break;
			}
		} else {
			_chk.isProblem = true;
			_chk.problem = "Incorrect name";
			_chk.message = "Incorrect_name";
		}
		return _chk;
	}

	public static boolean _checkemail(BA ba, String _email) throws Exception {
		return Regex.IsMatch("^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$",
				_email);
	}

	public static String _commanumbersplit(BA ba, String _number) throws Exception {
		// Strips existing commas, parses the text as a double and reformats it with grouping and
		// no fraction digits, so '1234567' and '1,234,567' both become '1,234,567'. Non-numeric
		// text throws NumberFormatException.
		return Common.NumberFormat(Double.parseDouble(_number.replace(",", "")), 0, 0);
	}

	/**
	 * Decodes up to _len bytes as UTF-8 and stops at the first zero byte: [65, 66, 0, 67] with
	 * _len 4 gives 'AB'. _len must not exceed the array length.
	 */
	public static String _convertbytestostring(BA ba, byte[] _data, int _len) throws Exception {
		for (int _i = 0; _i <= _len - 1; _i++) {
			if (_data[_i] == 0) {
				return Common.BytesToString(_data, 0, _i, "UTF8");
			}
		}
		return Common.BytesToString(_data, 0, _len, "UTF8");
	}

	public static String _convertlocatetoen(BA ba) throws Exception {
		JavaObject _locale = new JavaObject();
		// Replaces the JVM-wide default Locale with Locale.US. This affects all later
		// locale-dependent formatting and parsing in the process, not just this module.
		_locale.InitializeStatic("java.util.Locale").RunMethod("setDefault", new Object[]{_locale.GetField("US")});
		return "";
	}

	/**
	 * Splits a millisecond count into hours, minutes and seconds with two-digit padding, showing
	 * hours only when non-zero. Example: 3,725,000 ms gives h 1, m 2, s 5, so '01:02:05'; 65,000
	 * ms gives '01:05'.
	 */
	public static String _convertmillisecondstostring(BA ba, long _total_duration) throws Exception {
		// The int cast truncates the double quotient, which floors it for non-negative durations.
		int _h = (int) (_total_duration / (double) DateTime.TicksPerHour);
		int _m = (int) ((_total_duration % DateTime.TicksPerHour) / (double) DateTime.TicksPerMinute);
		int _s = (int) ((_total_duration % DateTime.TicksPerMinute) / (double) DateTime.TicksPerSecond);
		if (_h > 0) {
			return Common.SmartStringFormatter("2.0", _h) + ":" + Common.SmartStringFormatter("2.0", _m) + ":"
					+ Common.SmartStringFormatter("2.0", _s);
		}
		return Common.SmartStringFormatter("2.0", _m) + ":" + Common.SmartStringFormatter("2.0", _s);
	}

	/**
	 * Packs the row's view handles into one object. Initialize runs first to mark it initialized,
	 * then every field is overwritten with the arguments, nulls included.
	 */
	public static _itemlistrowobject _create_objects_itemlist(BA ba, PanelWrapper _panel_addto, LabelWrapper _title,
			LabelWrapper _descriptipn, LabelWrapper _matrialicon, Object _tagevent,
			LabelWrapper _matrialiconleftarrow) throws Exception {
		_itemlistrowobject _z = new _itemlistrowobject();
		_z.Initialize();
		_z.panel = _panel_addto;
		_z.title = _title;
		_z.Descriptipn = _descriptipn;
		_z.matrialIcon = _matrialicon;
		_z.tagEvent = _tagevent;
		_z.matrialIconLeftArrow = _matrialiconleftarrow;
		return _z;
	}

	/**
	 * Builds the input record for _additemlist. Passing null for _descriptipn or
	 * _matrialiconleftarrow would make _additemlist throw, since it calls equals on both.
	 */
	public static _itemlistrowcontent _create_variable_itemlist(BA ba, PanelWrapper _panel_addto, String _title,
			String _descriptipn, String _matrialicon, Object _tagevent, String _matrialiconleftarrow)
			throws Exception {
		_itemlistrowcontent _z = new _itemlistrowcontent();
		_z.Initialize();
		_z.panel = _panel_addto;
		_z.title = _title;
		_z.Descriptipn = _descriptipn;
		_z.matrialIcon = _matrialicon;
		_z.tagEvent = _tagevent;
		_z.matrialIconLeftArrow = _matrialiconleftarrow;
		return _z;
	}

	/**
	 * Adds a 55dip toolbar-coloured header to the top of _parent, with a title label and a square
	 * 'Back' label at the left edge, and returns the header panel.
	 */
	public static PanelWrapper _createheader(BA ba, PanelWrapper _parent, String _title, int _gravity)
			throws Exception {
		PanelWrapper _header = new PanelWrapper();
		_header.Initialize(ba, "");
		// The header sits 1dip outside the parent on the left, top and right and is 2dip wider
		// than the screen, so those sides of its 1dip border fall outside the visible area.
		_parent.AddView(_header.getObject(), -Common.DipToCurrent(1), -Common.DipToCurrent(1),
				Common.PerXToCurrent(100.0F, ba) + Common.DipToCurrent(2), Common.DipToCurrent(55));
		_header.setColor(Colors.Transparent);
		// Fill and border both use the toolbar colour with no radius; elevation is passed as 0
		// here and set separately just below.
		_setcolordrawable(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) _header.getObject()),
				theme._toolbarcolor(ba), 0, Common.DipToCurrent(1), theme._toolbarcolor(ba), 0.0F);
		_header.setElevation(Common.DipToCurrent(3));

		LabelWrapper _lbltitle = new LabelWrapper();
		_lbltitle.Initialize(ba, "");
		_header.AddView(_lbltitle.getObject(), Common.DipToCurrent(15), 0,
				_header.getWidth() - Common.DipToCurrent(30), _header.getHeight());
		_setoptionlabel(ba, _lbltitle, theme._getfontmainbold(ba), 16, theme._secendcolor(ba), _gravity);
		// _title is used as a lookup key for theme._getstring rather than shown directly.
		_lbltitle.setText(BA.ObjectToCharSequence(theme._getstring(ba, _title)));

		LabelWrapper _back = new LabelWrapper();
		_back.Initialize(ba, "Back");
		// The back label is a square whose side equals the header height.
		_header.AddView(_back.getObject(), 0, 0, _header.getHeight(), _header.getHeight());
		TypefaceWrapper _iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
				TypefaceWrapper.getMATERIALICONS());
		// A text size of 0 is only a starting value; _setlabeltextsize then fits Chr(58820) to the
		// label and scales the result to 45%.
		_setoptionlabel(ba, _back, _iconfont, 0, Colors.White, Gravity.CENTER);
		_setlabeltextsize(ba, _back, BA.ObjectToString(Common.Chr(58820)), 0.45F);
		return _header;
	}

	public static String _disablescrollbar(BA ba, ScrollViewWrapper _sv) throws Exception {
		Reflection _r = new Reflection();
		_r.Target = _sv.getObject();
		// Reflection's RunMethod2 takes the argument as text plus a type name; 'java.lang.boolean'
		// names the primitive parameter of the target method.
		_r.RunMethod2("setVerticalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
		return "";
	}

	public static String _disablescrollbarh(BA ba, HorizontalScrollViewWrapper _hsv) throws Exception {
		Reflection _r = new Reflection();
		_r.Target = _hsv.getObject();
		// Horizontal counterpart of _disablescrollbar, using the same string-plus-type-name call.
		_r.RunMethod2("setHorizontalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
		return "";
	}

	public static String _fa2en(BA ba, String _myvalue) throws Exception {
		// Replaces each of the ten characters in the literal with the digit equal to its position,
		// so position 0 becomes '0' and position 9 becomes '9'. All other characters pass through
		// unchanged.
		for (int _i = 0; _i <= 9; _i++) {
			_myvalue = _myvalue.replace("\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".substring(_i, _i + 1),
					BA.NumberToString(_i));
		}
		return _myvalue;
	}

	/**
	 * Picks the unit as floor(log base 1024 of |bytes|) and formats the value with up to three
	 * decimals. For example, 1536 gives unit 1 and '1.5 KB', and 500 gives unit 0 and '500 Byte'.
	 */
	public static String _format_file_size(BA ba, float _bytes) throws Exception {
		String[] _units = {" Byte", " KB", " MB", " GB", " TB", " PB", " EB", " ZB", " YB"};
		// Zero is handled first because its logarithm is undefined.
		if (_bytes == 0.0F) {
			return "0 Byte";
		}
		// The sign is dropped, so -2048 prints as '2 KB'. A non-zero magnitude below 1 gives unit
		// -1 and an ArrayIndexOutOfBoundsException.
		double _size = (float) Common.Abs(_bytes);
		int _unit = (int) Common.Floor(Common.Logarithm(_size, 1024.0));
		return Common.NumberFormat(_size / Common.Power(1024.0, _unit), 1, 3) + _units[_unit];
	}

	public static String _get_pasvand(BA ba, String _filename) throws Exception {
		// Dots become '@' so one split separates them, which means an '@' already in the name is
		// also a separator. 'photo.JPG' gives 'jpg', 'a@b' gives 'b', and a name with neither
		// comes back whole in lower case.
		_filename = _filename.replace(".", "@");
		String[] _s = Regex.Split("@", _filename);
		return _s[_s.length - 1].toLowerCase();
	}

	public static String _get_pasvand_file(BA ba, String _filename) throws Exception {
		_filename = _filename.replace(".", "@");
		String[] _s = Regex.Split("@", _filename);
		if (_s.length > 0) {
			// The extension is lowercased before matching. Indices 0-4 are images, 5-8 video, 9-11
			// audio, 12 is pdf and 13-15 are text documents. These category strings are the ones
			// _open_file switches on.
			switch (BA.switchObjectToInt(_s[_s.length - 1].toLowerCase(), "jpg", "png", "jpeg", "bmp", "tif", "mp4",
					"mkv", "avi", "mov", "wav", "mp3", "ogg", "pdf", "doc", "docx", "txt")) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					return "Picture";
				case 5:
				case 6:
				case 7:
				case 8:
					return "video";
				case 9:
				case 10:
				case 11:
					return "sound";
				case 12:
					return "book";
				case 13:
				case 14:
				case 15:
					return "word";
				default:
					// Extensions outside the list return the string conversion of Common.Null.
					return BA.ObjectToString(Common.Null);
			}
		}
		return BA.ObjectToString(Common.Null);
	}

	public static String _get_randomname(BA ba) throws Exception {
		// Tokens are taken from this space-separated list, and both letters and digits can repeat.
		String[] _chars = Regex.Split(" ",
				"q 1 w 2 e 3 r 4 t 5 y 6 u 7 i 8 o 9 p 0 a 1 s 2 d 3 f 4 g 5 h 6 j 7 k 8 l 9 z 0 x 9 c 8 a 7 v 6 b 5 n 4 m 3");
		// Logs the first token once, then the growing name on every loop pass.
		Common.LogImpl("015466498", _chars[0], 0);
		// Rnd excludes its upper bound, so _len is 10 to 19; the inclusive loop then appends _len
		// + 1 tokens, giving 11 to 20 in total.
		int _len = Common.Rnd(10, 20);
		String _name = "";
		for (int _i = 0; _i <= _len; _i++) {
			_name = _name + _chars[Common.Rnd(0, _chars.length - 1)];
			Common.LogImpl("015466503", _name, 0);
		}
		// The current time in milliseconds is appended after the random part.
		return _name + BA.NumberToString(DateTime.getNow());
	}

	public static ColorDrawable _getcolordrawable(BA ba, int _color, int _radius, int _borderthickness,
			int _bordercolor) throws Exception {
		ColorDrawable _background = new ColorDrawable();
		// Arguments map to fill colour, corner radius, border width and border colour, in that
		// order.
		_background.Initialize2(_color, _radius, _borderthickness, _bordercolor);
		return _background;
	}

	public static String _identifylang(BA ba, String _name) throws Exception {
		// Classifies only the first character of _name, by its code value.
		int _k = Common.Asc(BA.ObjectToChar(_name));
		// switchObjectToInt(true, ...) returns the index of the first condition that is true. The
		// ranges are therefore tested in order and the earliest match wins; for example, a code of
		// 65 gives index 0. When no range matches the result is -1, which reaches the default
		// 'Unknown'.
		int _block = BA.switchObjectToInt(true, _k >= 0 && _k <= 127, _k >= 128 && _k <= 255,
				_k >= 256 && _k <= 383, _k >= 384 && _k <= 591, _k >= 592 && _k <= 687, _k >= 688 && _k <= 767,
				_k >= 768 && _k <= 879, _k >= 880 && _k <= 1023, _k >= 1024 && _k <= 1279, _k >= 1280 && _k <= 1327,
				_k >= 1328 && _k <= 1423, _k >= 1424 && _k <= 1535, _k >= 1536 && _k <= 1791, _k >= 1792 && _k <= 1871,
				_k >= 1872 && _k <= 1919, _k >= 1920 && _k <= 1983, _k >= 1984 && _k <= 2303, _k >= 2304 && _k <= 2431,
				_k >= 2432 && _k <= 2559, _k >= 2560 && _k <= 2687, _k >= 2688 && _k <= 2815, _k >= 2816 && _k <= 2943,
				_k >= 2944 && _k <= 3071, _k >= 3072 && _k <= 3199, _k >= 3200 && _k <= 3327, _k >= 3328 && _k <= 3455,
				_k >= 3456 && _k <= 3583, _k >= 3584 && _k <= 3711, _k >= 3712 && _k <= 3839, _k >= 3840 && _k <= 4095,
				_k >= 4096 && _k <= 4255, _k >= 4256 && _k <= 4351, _k >= 4352 && _k <= 4607, _k >= 4608 && _k <= 4991,
				_k >= 4992 && _k <= 5023, _k >= 5024 && _k <= 5119, _k >= 5120 && _k <= 5759, _k >= 5760 && _k <= 5791,
				_k >= 5792 && _k <= 5887, _k >= 5888 && _k <= 5919, _k >= 5920 && _k <= 5951, _k >= 5952 && _k <= 5983,
				_k >= 5984 && _k <= 6015, _k >= 6016 && _k <= 6143, _k >= 6144 && _k <= 6319, _k >= 6320 && _k <= 6399,
				_k >= 6400 && _k <= 6479, _k >= 6480 && _k <= 6527, _k >= 6528 && _k <= 6623, _k >= 6624 && _k <= 6655,
				_k >= 6656 && _k <= 7423, _k >= 7424 && _k <= 7551, _k >= 7552 && _k <= 7679, _k >= 7680 && _k <= 7935,
				_k >= 7936 && _k <= 8191, _k >= 8192 && _k <= 8303, _k >= 8304 && _k <= 8351, _k >= 8352 && _k <= 8399,
				_k >= 8400 && _k <= 8447, _k >= 8448 && _k <= 8527, _k >= 8528 && _k <= 8591, _k >= 8592 && _k <= 8703,
				_k >= 8704 && _k <= 8959, _k >= 8960 && _k <= 9215, _k >= 9216 && _k <= 9279, _k >= 9280 && _k <= 9311,
				_k >= 9312 && _k <= 9471, _k >= 9472 && _k <= 9599, _k >= 9600 && _k <= 9631, _k >= 9632 && _k <= 9727,
				_k >= 9728 && _k <= 9983, _k >= 9984 && _k <= 10175, _k >= 10176 && _k <= 10223, _k >= 10224 && _k <= 10239,
				_k >= 10240 && _k <= 10495, _k >= 10496 && _k <= 10623, _k >= 10624 && _k <= 10751, _k >= 10752 && _k <= 11007,
				_k >= 11008 && _k <= 11263, _k >= 11264 && _k <= 11903, _k >= 11904 && _k <= 12031, _k >= 12032 && _k <= 12255,
				_k >= 12256 && _k <= 12015, _k >= 12272 && _k <= 12287, _k >= 12288 && _k <= 12351, _k >= 12352 && _k <= 12447,
				_k >= 12448 && _k <= 12543, _k >= 12544 && _k <= 12591, _k >= 12592 && _k <= 12687, _k >= 12688 && _k <= 12703,
				_k >= 12704 && _k <= 12735, _k >= 12736 && _k <= 12783, _k >= 12784 && _k <= 12799, _k >= 12800 && _k <= 13055,
				_k >= 13056 && _k <= 13311, _k >= 13312 && _k <= 19903, _k >= 19904 && _k <= 19967, _k >= 19968 && _k <= 40879,
				_k >= 40880 && _k <= 40959, _k >= 40960 && _k <= 42127, _k >= 42128 && _k <= 42191, _k >= 42192 && _k <= 44031,
				_k >= 44032 && _k <= 55215, _k >= 55216 && _k <= 55295, _k >= 55296 && _k <= 56319, _k >= 56320 && _k <= 57343,
				_k >= 57344 && _k <= 63743, _k >= 63744 && _k <= 64255, _k >= 64256 && _k <= 64335, _k >= 64336 && _k <= 65023,
				_k >= 65024 && _k <= 65039, _k >= 65040 && _k <= 65055, _k >= 65056 && _k <= 65071, _k >= 65072 && _k <= 65103,
				_k >= 65104 && _k <= 65135, _k >= 65136 && _k <= 65279, _k >= 65280 && _k <= 65519, _k >= 65520 && _k <= 65535,
				_k >= 65536 && _k <= 65663, _k >= 65664 && _k <= 65791, _k >= 65792 && _k <= 65855, _k >= 65856 && _k <= 66303,
				_k >= 66304 && _k <= 66351, _k >= 66352 && _k <= 66383, _k >= 66432 && _k <= 66463, _k >= 66560 && _k <= 66639,
				_k >= 66640 && _k <= 66687, _k >= 66688 && _k <= 66735, _k >= 66736 && _k <= 67583, _k >= 67584 && _k <= 67647,
				_k >= 67648 && _k <= 118783, _k >= 118784 && _k <= 119039, _k >= 119040 && _k <= 119295,
				_k >= 119296 && _k <= 119551, _k >= 119552 && _k <= 119647, _k >= 119648 && _k <= 119807,
				_k >= 119808 && _k <= 120831, _k >= 120832 && _k <= 131071, _k >= 131072 && _k <= 173791,
				_k >= 173792 && _k <= 194559, _k >= 194560 && _k <= 195103, _k >= 195248 && _k <= 917503,
				_k >= 917504 && _k <= 917631, _k >= 917632 && _k <= 917759, _k >= 917760 && _k <= 917999,
				_k >= 918000 && _k <= 983039, _k >= 983040 && _k <= 1048573, _k >= 1048574 && _k <= 1048575,
				_k >= 1048576 && _k <= 1114109);
		// This value survives only for indices 141, 143, 145 and 147, whose case breaks without
		// assigning a label.
		String _lname = "Unused";
		switch (_block) {
			case 0:
				_lname = "English /Basic Latin";
				break;
			case 1:
				_lname = "C1 Controls and Latin-1 Supplement";
				break;
			case 2:
				_lname = "English / Latin Extended-A";
				break;
			case 3:
				_lname = "English / Latin Extended-B";
				break;
			case 4:
				_lname = "IPA Extensions";
				break;
			case 5:
				_lname = "Spacing Modifier Letters";
				break;
			case 6:
				_lname = "Combining Diacritical Marks";
				break;
			case 7:
				_lname = "Greek/Coptic";
				break;
			case 8:
				_lname = "Cyrillic";
				break;
			case 9:
				_lname = "Cyrillic Supplement";
				break;
			case 10:
				_lname = "Armenian";
				break;
			case 11:
				_lname = "Hebrew";
				break;
			case 12:
				_lname = "Arabic / Urdu / Persian";
				break;
			case 13:
				_lname = "Syriac";
				break;
			case 14:
			// Every index in this group maps to 'Undefined'.
			case 16:
			case 34:
			case 45:
			case 48:
			case 50:
			case 52:
			case 79:
			case 82:
			case 91:
			case 98:
			case 101:
			case 103:
			case 111:
			case 121:
			case 128:
			case 130:
			case 133:
			case 135:
			case 137:
			case 139:
				_lname = "Undefined";
				break;
			case 15:
				_lname = "Thaana";
				break;
			case 17:
				_lname = "Hindi / Devanagari";
				break;
			case 18:
				_lname = "Bengali/Assamese";
				break;
			case 19:
				_lname = "Gurmukhi";
				break;
			case 20:
				_lname = "Gujarati";
				break;
			case 21:
				_lname = "Oriya";
				break;
			case 22:
				_lname = "Tamil";
				break;
			case 23:
				_lname = "Telugu";
				break;
			case 24:
				_lname = "Kannada";
				break;
			case 25:
				_lname = "Malayalam";
				break;
			case 26:
				_lname = "Sinhala";
				break;
			case 27:
				_lname = "Thai";
				break;
			case 28:
				_lname = "Lao";
				break;
			case 29:
				_lname = "Tibetan";
				break;
			case 30:
				_lname = "Myanmar";
				break;
			case 31:
				_lname = "Georgian";
				break;
			case 32:
				_lname = "Hangul Jamo";
				break;
			case 33:
				_lname = "Ethiopic";
				break;
			case 35:
				_lname = "Cherokee";
				break;
			case 36:
				_lname = "Unified Canadian Aboriginal Syllabics";
				break;
			case 37:
				_lname = "Ogham";
				break;
			case 38:
				_lname = "Runic";
				break;
			case 39:
				_lname = "Tagalog";
				break;
			case 40:
				_lname = "Hanunoo";
				break;
			case 41:
				_lname = "Buhid";
				break;
			case 42:
				_lname = "Tagbanwa";
				break;
			case 43:
				_lname = "Khmer";
				break;
			case 44:
				_lname = "Mongolian";
				break;
			case 46:
				_lname = "Limbu";
				break;
			case 47:
				_lname = "Tai Le";
				break;
			case 49:
				_lname = "Khmer Symbols";
				break;
			case 51:
				_lname = "Phonetic Extensions";
				break;
			case 53:
				_lname = "English / Latin Extended Additional";
				break;
			case 54:
				_lname = "Greek Extended";
				break;
			case 55:
				_lname = "General Punctuation";
				break;
			case 56:
				_lname = "Superscripts and Subscripts";
				break;
			case 57:
				_lname = "Currency Symbols";
				break;
			case 58:
				_lname = "Combining Diacritical Marks for Symbols";
				break;
			case 59:
				_lname = "Letterlike Symbols";
				break;
			case 60:
				_lname = "Number Forms";
				break;
			case 61:
				_lname = "Arrows";
				break;
			case 62:
				_lname = "Mathematical Operators";
				break;
			case 63:
				_lname = "Miscellaneous Technical";
				break;
			case 64:
				_lname = "Control Pictures";
				break;
			case 65:
				_lname = "Optical Character Recognition";
				break;
			case 66:
				_lname = "Enclosed Alphanumerics";
				break;
			case 67:
				_lname = "Box Drawing";
				break;
			case 68:
				_lname = "Block Elements";
				break;
			case 69:
				_lname = "Geometric Shapes";
				break;
			case 70:
				_lname = "Miscellaneous Symbols";
				break;
			case 71:
				_lname = "Dingbats";
				break;
			case 72:
				_lname = "Miscellaneous Mathematical Symbols-A";
				break;
			case 73:
				_lname = "Supplemental Arrows-A";
				break;
			case 74:
				_lname = "Braille Patterns";
				break;
			case 75:
				_lname = "Supplemental Arrows-B";
				break;
			case 76:
				_lname = "Miscellaneous Mathematical Symbols-B";
				break;
			case 77:
				_lname = "Supplemental Mathematical Operators";
				break;
			case 78:
				_lname = "Miscellaneous Symbols and Arrows";
				break;
			case 80:
				_lname = "CJK Radicals Supplement";
				break;
			case 81:
				_lname = "Kangxi Radicals";
				break;
			case 83:
				_lname = "Ideographic Description Characters";
				break;
			case 84:
				_lname = "CJK Symbols and Punctuation";
				break;
			case 85:
				_lname = "Hiragana";
				break;
			case 86:
				_lname = "Katakana";
				break;
			case 87:
				_lname = "Bopomofo";
				break;
			case 88:
				_lname = "Hangul Compatibility Jamo";
				break;
			case 89:
				_lname = "Kanbun (Kunten)";
				break;
			case 90:
				_lname = "Bopomofo Extended";
				break;
			case 92:
				_lname = "Katakana Phonetic Extensions";
				break;
			case 93:
				_lname = "Enclosed CJK Letters and Months";
				break;
			case 94:
				_lname = "CJK Compatibility";
				break;
			case 95:
				_lname = "CJK Unified Ideographs Extension A";
				break;
			case 96:
				_lname = "Yijing Hexagram Symbols";
				break;
			case 97:
				_lname = "CJK Unified Ideographs";
				break;
			case 99:
				_lname = "Yi Syllables";
				break;
			case 100:
				_lname = "Yi Radicals";
				break;
			case 102:
				_lname = "Hangul Syllables";
				break;
			case 104:
				_lname = "High Surrogate Area";
				break;
			case 105:
				_lname = "Low Surrogate Area";
				break;
			case 106:
				_lname = "Private Use Area";
				break;
			case 107:
				_lname = "CJK Compatibility Ideographs";
				break;
			case 108:
				_lname = "Alphabetic Presentation Forms";
				break;
			case 109:
				_lname = "Arabic Presentation Forms-A";
				break;
			case 110:
				_lname = "Variation Selectors";
				break;
			case 112:
				_lname = "Combining Half Marks";
				break;
			case 113:
				_lname = "CJK Compatibility Forms";
				break;
			case 114:
				_lname = "Small Form Variants";
				break;
			case 115:
				_lname = "Arabic Presentation Forms-B";
				break;
			case 116:
				_lname = "Halfwidth and Fullwidth Forms";
				break;
			case 117:
				_lname = "Specials";
				break;
			case 118:
				_lname = "Linear B Syllabary";
				break;
			case 119:
				_lname = "Linear B Ideograms";
				break;
			case 120:
				_lname = "Aegean Numbers";
				break;
			case 122:
				_lname = "Old Italic";
				break;
			case 123:
				_lname = "Gothic";
				break;
			case 124:
				_lname = "Ugaritic";
				break;
			case 125:
				_lname = "Deseret";
				break;
			case 126:
				_lname = "Shavian";
				break;
			case 127:
				_lname = "Osmanya";
				break;
			case 129:
				_lname = "Cypriot Syllabary";
				break;
			case 131:
				_lname = "Byzantine Musical Symbols";
				break;
			case 132:
				_lname = "Musical Symbols";
				break;
			case 134:
				_lname = "Tai Xuan Jing Symbols";
				break;
			case 136:
				_lname = "Mathematical Alphanumeric Symbols";
				break;
			case 138:
				_lname = "CJK Unified Ideographs Extension B";
				break;
			case 140:
				_lname = "CJK Compatibility Ideographs Supplement";
				break;
			case 141:
			case 143:
			case 145:
			case 147:
				break;
			case 142:
				_lname = "Tags";
				break;
			case 144:
				_lname = "Variation Selectors Supplement";
				break;
			case 146:
				_lname = "Supplementary Private Use Area-A";
				break;
			case 148:
				_lname = "0xSupplementary Private Use Area0x-B";
				break;
			default:
				_lname = "Unknown";
				break;
		}
		return _lname;
	}

	public static String _linksupport(BA ba, LabelWrapper _label) throws Exception {
		Reflection _r = new Reflection();
		// Linkify's addLinks is static, so the created object serves only as the reflection
		// target.
		_r.Target = _r.CreateObject("android.text.util.Linkify");
		// 15 = Linkify.ALL
		_r.RunMethod4("addLinks", new Object[]{_label.getObject(), 15},
				new String[]{"android.widget.TextView", "java.lang.int"});
		return "";
	}

	/**
	 * Loads _url into the ImageView through Glide, center-cropping first and then rounding the
	 * corners by _radius. Glide is initialized with the process-level BA when the caller has one,
	 * otherwise with the given BA; the activity-starting helpers below make the same choice.
	 */
	public static String _loadimagewithglide(BA ba, ImageViewWrapper _img, String _url, int _radius)
			throws Exception {
		Amir_Glide _gl = new Amir_Glide();
		_gl.Initializer(ba.processBA != null ? ba.processBA : ba).Default();
		_gl.Load(_url).Apply(_gl.getRO().Transform(_gl.getRO().TR.CenterCrop().RoundedCorners(_radius, 0)))
				.Into(_img.getObject());
		return "";
	}

	public static String _loadimagewithglidebitmap(BA ba, ImageViewWrapper _img,
			CanvasWrapper.BitmapWrapper _bitmap, int _radius) throws Exception {
		// Same pipeline as _loadimagewithglide, but the source is an in-memory bitmap instead of a
		// URL.
		Amir_Glide _gl = new Amir_Glide();
		_gl.Initializer(ba.processBA != null ? ba.processBA : ba).Default();
		_gl.Load(_bitmap.getObject())
				.Apply(_gl.getRO().Transform(_gl.getRO().TR.CenterCrop().RoundedCorners(_radius, 0)))
				.Into(_img.getObject());
		return "";
	}

	public static String _loadimagewithglidecolordrawable(BA ba, ImageViewWrapper _img, String _url, int _radius,
			int _fillcolor) throws Exception {
		Amir_Glide _gl = new Amir_Glide();
		_gl.Initializer(ba.processBA != null ? ba.processBA : ba).Default();
		// Adds a Tint transform after rounding, which recolours the loaded image with _fillcolor.
		_gl.Load(_url).Apply(_gl.getRO().Transform(_gl.getRO().TR.CenterCrop().RoundedCorners(_radius, 0).Tint(_fillcolor)))
				.Into(_img.getObject());
		return "";
	}

	/**
	 * Masks the color's alpha channel with the given alpha (0-255).
	 */
	public static int _maketransparent(BA ba, int _color, int _alpha) throws Exception {
		// Alpha can only be lowered, because the mask is ANDed. Colour 0xFF336699 with alpha 110
		// (0x6E) gives the mask 0x6EFFFFFF and the result 0x6E336699, while a colour whose alpha
		// is 0x40 stays at 0x40.
		return Bit.And(_color, Bit.Or(0x00FFFFFF, Bit.ShiftLeft(_alpha, 24)));
	}

	public static void _marqueetextview(BA ba, LabelWrapper _label) throws Exception {
		// Starts the resumable sub and returns at once; the marquee turns on only after the 10 ms
		// sleep, on a later pass of the message loop.
		new ResumableSub_MarqueeTextView(null, ba, _label).resume(ba.processBA != null ? ba.processBA : ba, null);
	}

	/**
	 * Returns false without doing anything when the file is missing. Otherwise it builds an
	 * ACTION_VIEW intent whose data URI comes from starter._provider using only _filename.
	 * _address is therefore used just for the existence check, and the provider must resolve the
	 * bare name to the same file.
	 */
	public static boolean _open_file(BA ba, String _address, String _filename) throws Exception {
		if (File.Exists(_address, _filename)) {
			String _type = _get_pasvand_file(ba, _filename);
			IntentWrapper _i = new IntentWrapper();
			_i.Initialize(IntentWrapper.ACTION_VIEW, "");
			starter._provider._setfileuriasintentdata(_i, _filename);
			// Targets the platform resolver activity by component name instead of letting the
			// intent resolve on its own.
			_i.SetComponent("android/com.android.internal.app.ResolverActivity");
			Common.LogImpl("014942218", _type, 0);
			if (_type == null || _type.equals(BA.ObjectToString(Common.Null))) {
				_i.SetType("*/*");
			}
			switch (BA.switchObjectToInt(_type, "Picture", "video", "sound", "book", "word")) {
				case 0:
					_i.SetType("image/*");
					break;
				case 1:
					_i.SetType("video/*");
					break;
				case 2:
					_i.SetType("audio/*");
					break;
				case 3:
					_i.SetType("application/pdf");
					break;
				case 4:
					_i.SetType("text/plain");
					break;
			}
			// Uses the process-level BA when present so the activity can be started from a
			// non-activity caller.
			Common.StartActivity(ba.processBA != null ? ba.processBA : ba, _i.getObject());
			return true;
		}
		return false;
	}

	public static String _openbrowser(BA ba, String _url) throws Exception {
		IntentWrapper _i = new IntentWrapper();
		_i.Initialize(IntentWrapper.ACTION_VIEW, _url);
		// Opens _url in whatever app handles an ACTION_VIEW of that URI.
		Common.StartActivity(ba.processBA != null ? ba.processBA : ba, _i.getObject());
		return "";
	}

	/**
	 * Renders the activity's whole view hierarchy into a bitmap, then copies the panel's rectangle
	 * from it onto the ImageView, scaled to the ImageView's size.
	 */
	public static String _panelcapture(BA ba, PanelWrapper _panel, ImageViewWrapper _imagev) throws Exception {
		Reflection _r = new Reflection();
		Reflection _r2 = new Reflection();
		CanvasWrapper.BitmapWrapper _b1 = new CanvasWrapper.BitmapWrapper();
		CanvasWrapper _c1 = new CanvasWrapper();
		_r.Target = _r.GetActivityBA(ba.processBA != null ? ba.processBA : ba);
		// Reads the field vg of the activity BA; that object is what draws itself into the bitmap
		// below.
		_r.Target = _r.GetField("vg");
		// The bitmap only needs to reach the panel's right and bottom edges. A panel at left 10,
		// top 20, sized 100 by 50 gives a 110 by 70 bitmap and a source rectangle of (10, 20, 110,
		// 70). These coordinates are relative to the panel's parent, so the crop lines up only
		// when that parent sits at the root's origin.
		_b1.InitializeMutable(_panel.getLeft() + _panel.getWidth(), _panel.getTop() + _panel.getHeight());
		_c1.Initialize2(_b1.getObject());
		_r2.Target = _c1;
		// Pulls the underlying android.graphics.Canvas out of the wrapper's canvas field so the
		// view can draw into it.
		_r2.Target = _r2.GetField("canvas");
		_r.RunMethod4("draw", new Object[]{_r2.Target}, new String[]{"android.graphics.Canvas"});
		CanvasWrapper _c2 = new CanvasWrapper();
		_c2.Initialize(_imagev.getObject());
		CanvasWrapper.RectWrapper _fromr = new CanvasWrapper.RectWrapper();
		_fromr.Initialize(_panel.getLeft(), _panel.getTop(), _panel.getLeft() + _panel.getWidth(),
				_panel.getTop() + _panel.getHeight());
		CanvasWrapper.RectWrapper _tor = new CanvasWrapper.RectWrapper();
		_tor.Initialize(0, 0, _imagev.getWidth(), _imagev.getHeight());
		_c2.DrawBitmap(_b1.getObject(), _fromr.getObject(), _tor.getObject());
		_imagev.Invalidate();
		return "";
	}

	public static boolean _renameto(BA ba, String _fromdir, String _file, String _todir, String _new_filename)
			throws Exception {
		JavaObject _f1 = new JavaObject();
		JavaObject _f2 = new JavaObject();
		_f1.InitializeNewInstance("java.io.File", new Object[]{_fromdir, _file});
		_f2.InitializeNewInstance("java.io.File", new Object[]{_todir, _new_filename});
		// Returns java.io.File.renameTo's result; a rename that cannot be done gives false rather
		// than an exception.
		return BA.ObjectToBoolean(_f1.RunMethod("renameTo", new Object[]{_f2.getObject()}));
	}

	public static long _servertime_to_parstimelong(BA ba, String _time) throws Exception {
		// Expects a date part and a time part separated by one space, with the date fields
		// separated by hyphens. The fields are rejoined with slashes and parsed together with the
		// time part, so DateTime.DateFormat and TimeFormat must match that field order. Missing
		// parts throw ArrayIndexOutOfBoundsException.
		String[] _temp = Regex.Split(" ", _time);
		String[] _date = Regex.Split("-", _temp[0]);
		return DateTime.DateTimeParse(_date[0] + "/" + _date[1] + "/" + _date[2], _temp[1]);
	}

	/**
	 * Gives the view a rounded ColorDrawable background and, when _elevation is positive, an
	 * elevation; otherwise the view's current elevation is left as it was.
	 */
	public static String _setcolordrawable(BA ba, ConcreteViewWrapper _im, int _color, int _radius, int _thickness,
			int _bordercolor, float _elevation) throws Exception {
		ColorDrawable _bg = new ColorDrawable();
		AppCompatBase _m = new AppCompatBase();
		// On SDK 22 and below, a view with elevation and no border gets a 1dip border in its fill
		// colour instead of none. Every other combination behaves the same on all SDK versions.
		if (Phone.getSdkVersion() <= 22) {
			if (_elevation > 0.0F && _thickness == 0) {
				_bg.Initialize2(_color, _radius, Common.DipToCurrent(1), _color);
				_m.SetElevation(_im.getObject(), _elevation);
			} else {
				_bg.Initialize2(_color, _radius, _thickness, _bordercolor);
				if (_elevation > 0.0F) {
					_m.SetElevation(_im.getObject(), _elevation);
				}
			}
		} else {
			_bg.Initialize2(_color, _radius, _thickness, _bordercolor);
			if (_elevation > 0.0F) {
				_m.SetElevation(_im.getObject(), _elevation);
			}
		}
		_im.setBackground(_bg.getObject());
		return "";
	}

	public static String _setcolorgradientleftright(BA ba, ConcreteViewWrapper _im, int[] _color, float _radius,
			float _elevation) throws Exception {
		GradientDrawable _bg = new GradientDrawable();
		// Colours run left to right in array order; the corner radius is applied equally to all
		// four corners.
		_bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
				"LEFT_RIGHT"), _color);
		_bg.setCornerRadius(_radius);
		if (_elevation > 0.0F) {
			new AppCompatBase().SetElevation(_im.getObject(), _elevation);
		}
		_im.setBackground(_bg.getObject());
		return "";
	}

	public static String _setcolorgradienttopbottom(BA ba, ConcreteViewWrapper _im, int[] _color, float _radius,
			float _elevation) throws Exception {
		GradientDrawable _bg = new GradientDrawable();
		// Top-to-bottom counterpart of _setcolorgradientleftright, with the same radius and
		// elevation handling.
		_bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
				"TOP_BOTTOM"), _color);
		_bg.setCornerRadius(_radius);
		if (_elevation > 0.0F) {
			new AppCompatBase().SetElevation(_im.getObject(), _elevation);
		}
		_im.setBackground(_bg.getObject());
		return "";
	}

	public static String _seteffect(BA ba, ConcreteViewWrapper _v, boolean _is) throws Exception {
		// The row builders above pass false here, so callers using this helper can choose the
		// other mode.
		new AppCompatBase().SetClickEffect(ba, _v.getObject(), _is);
		return "";
	}

	public static String _setellipsize(BA ba, LabelWrapper _lbl, int _max, String _endt) throws Exception {
		Reflection _reflect = new Reflection();
		_reflect.Target = _lbl.getObject();
		// Caps the label at _max lines. _endt must be a TextUtils.TruncateAt constant name such as
		// 'END' for the second call.
		_reflect.RunMethod2("setMaxLines", BA.NumberToString(_max), "java.lang.int");
		_reflect.RunMethod2("setEllipsize", _endt, "android.text.TextUtils$TruncateAt");
		return "";
	}

	public static String _setheightlabel(BA ba, LabelWrapper _lbl) throws Exception {
		// Measures the label's current text at its current width, so the label needs its final
		// width and font before this is called.
		_lbl.setHeight(new StringUtils()
				.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_lbl.getText())));
		return "";
	}

	/**
	 * Turns _panelv into a 115dip card slot: an inset clickable card with an icon on the right, a
	 * one-line name and a status area of two or three lines. Only layout and styling happen here;
	 * no real name or status text is set.
	 */
	public static String _setitemlist(BA ba, PanelWrapper _panelv, String _event) throws Exception {
		_panelv.setWidth(Common.PerXToCurrent(100.0F, ba));
		_panelv.setHeight(Common.DipToCurrent(115));
		PanelWrapper _panel = new PanelWrapper();
		_panel.Initialize(ba, _event);
		// The card is inset 15dip left and right and 7dip from the top, and is 100dip tall inside
		// the 115dip slot, leaving 8dip below.
		_panelv.AddView(_panel.getObject(), Common.DipToCurrent(15), Common.DipToCurrent(7),
				Common.PerXToCurrent(100.0F, ba) - Common.DipToCurrent(30), Common.DipToCurrent(100));
		ConcreteViewWrapper _panelview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
				new ConcreteViewWrapper(), (View) _panel.getObject());
		// The disabled state is fully transparent. Pressed and normal use 10dip rounded fills with
		// a 1dip border of the same colour, and the card gets 3dip elevation.
		ColorDrawable _disabled = _getcolordrawable(ba, 0, 0, 0, 0);
		ColorDrawable _pressed = _getcolordrawable(ba, theme._itempressedlistcolor(ba), Common.DipToCurrent(10),
				Common.DipToCurrent(1), theme._itempressedlistcolor(ba));
		ColorDrawable _normal = _getcolordrawable(ba, theme._itemlistcolor(ba), Common.DipToCurrent(10),
				Common.DipToCurrent(1), theme._itemlistcolor(ba));
		_setstatelistdrawable(ba, _panelview, _disabled, _pressed, _normal, Common.DipToCurrent(3));

		ImageViewWrapper _icon = new ImageViewWrapper();
		_icon.Initialize(ba, "");
		// The icon is a square inset 8dip from the card's top and right. For a card 330 wide and
		// 100 high it sits at left 238, top 8, with side 84.
		_panel.AddView(_icon.getObject(), _panel.getWidth() - _panel.getHeight() + Common.DipToCurrent(8),
				Common.DipToCurrent(8), _panel.getHeight() - Common.DipToCurrent(16),
				_panel.getHeight() - Common.DipToCurrent(16));
		_icon.setTag(Common.Null);

		LabelWrapper _name = new LabelWrapper();
		_name.Initialize(ba, "");
		// The name runs from 8dip to 18dip short of the icon. Its height starts at 0 and is
		// replaced by the measured height once font and single-line ellipsizing are set.
		_panel.AddView(_name.getObject(), Common.DipToCurrent(8), _icon.getTop(),
				_icon.getLeft() - Common.DipToCurrent(18), 0);
		_setoptionlabel(ba, _name, theme._getfontmainbold(ba), 14, theme._backgroundtextcolor(ba), Gravity.RIGHT);
		_setellipsize(ba, _name, 1, "END");
		_setheightlabel(ba, _name);

		LabelWrapper _status = new LabelWrapper();
		_status.Initialize(ba, "");
		_panel.AddView(_status.getObject(), _name.getLeft(), _name.getTop() + _name.getHeight(),
				_name.getWidth(), 0);
		_setoptionlabel(ba, _status, theme._getfontmain(ba), 13, theme._backgroundtextcolor(ba), Gravity.RIGHT);
		// Three-line placeholder text so the measured height equals three lines in this font.
		_status.setText(BA.ObjectToCharSequence("\n\n"));
		_setheightlabel(ba, _status);
		// If three lines would overflow the icon's height below the name, the status is capped at
		// two lines, otherwise at three, with an ellipsis at the end in both cases.
		if (_status.getHeight() > _icon.getHeight() - _name.getHeight()) {
			_setellipsize(ba, _status, 2, "END");
		} else {
			_setellipsize(ba, _status, 3, "END");
		}
		return "";
	}

	/**
	 * Adjusts the text size in halving steps until the text fits the label height, then scales it.
	 */
	public static String _setlabeltextsize(BA ba, LabelWrapper _lbl, String _icon, float _scale) throws Exception {
		// Worked pass for a label too short for size 25: the first step of 12.5 shrinks the size
		// to 12.5, the next step of 6.25 grows it to 18.75 if the text then fits, and each step is
		// half the previous one. Each measurement reflects the size set on the previous pass. The
		// loop ends once the step is at most 0.5 and the last measured height fits. The label must
		// already have its height.
		StringUtils _s = new StringUtils();
		_lbl.setText(BA.ObjectToCharSequence(_icon));
		_lbl.setTextSize(25.0F);
		float _lastsize = _lbl.getTextSize();
		int _h = _s.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_icon));
		while (_lastsize > 0.5F || _h > _lbl.getHeight()) {
			_lastsize = (float) (_lastsize / 2.0);
			_h = _s.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_icon));
			if (_h > _lbl.getHeight()) {
				_lbl.setTextSize(_lbl.getTextSize() - _lastsize);
			} else {
				_lbl.setTextSize(_lbl.getTextSize() + _lastsize);
			}
		}
		// _scale is applied to the fitted size, so 0.5 gives half the size that just fitted.
		_lbl.setTextSize(_lbl.getTextSize() * _scale);
		return "";
	}

	public static String _setoptionbutton(BA ba, ButtonWrapper _b, TypefaceWrapper _s, float _z, int _c, int _g,
			boolean _singleline, int[] _padding) throws Exception {
		_b.setTypeface(_s.getObject());
		_b.setTextSize(_z);
		_b.setGravity(_g);
		_b.setTextColor(_c);
		// _padding is handed to setPadding as one array of four values.
		_b.setPadding(_padding);
		_b.setSingleLine(_singleline);
		return "";
	}

	/**
	 * Like _setoptionbutton, plus hint colour _c2 and an input type. setInputType comes after
	 * setSingleLine because Android's setSingleLine adjusts the input type's multi-line flag; this
	 * order keeps _inputtype as given.
	 */
	public static String _setoptionedittext(BA ba, EditTextWrapper _edt, TypefaceWrapper _s, int _inputtype, int _z,
			int _c, int _c2, int _g, boolean _singleline, int[] _padding) throws Exception {
		_edt.setTypeface(_s.getObject());
		_edt.setTextSize(_z);
		_edt.setGravity(_g);
		_edt.setTextColor(_c);
		_edt.setHintColor(_c2);
		_edt.setPadding(_padding);
		_edt.setSingleLine(_singleline);
		_edt.setInputType(_inputtype);
		return "";
	}

	public static String _setoptionlabel(BA ba, LabelWrapper _tl1, TypefaceWrapper _s, float _z, int _c, int _g)
			throws Exception {
		_tl1.setTypeface(_s.getObject());
		// Text size is in the label's usual text-size units; every row builder above styles its
		// labels through this helper.
		_tl1.setTextSize(_z);
		_tl1.setGravity(_g);
		_tl1.setTextColor(_c);
		return "";
	}

	public static String _setrotationy(BA ba, ConcreteViewWrapper _lbl, float _degrees) throws Exception {
		((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject()))
				.RunMethod("setRotation", new Object[]{_degrees});
		return "";
	}

	/**
	 * Android uses the first state entry that matches, so order matters: disabled first, pressed
	 * second and the catch-all last. Adding the catch-all earlier would hide the other two.
	 */
	public static String _setstatelistdrawable(BA ba, ConcreteViewWrapper _im, ColorDrawable _enable,
			ColorDrawable _press, ColorDrawable _normal, float _elevation) throws Exception {
		AppCompatBase _m = new AppCompatBase();
		StateListDrawable _sl = new StateListDrawable();
		_sl.Initialize();
		// The negated attribute matches when the view is not enabled.
		_sl.AddState(-android.R.attr.state_enabled, _enable.getObject());
		_sl.AddState(android.R.attr.state_pressed, _press.getObject());
		_sl.AddCatchAllState(_normal.getObject());
		if (_elevation > 0.0F) {
			_m.SetElevation(_im.getObject(), _elevation);
		}
		_im.setBackground(_sl.getObject());
		return "";
	}

	public static String _settextshadow(BA ba, ConcreteViewWrapper _view, float _radius, float _dx, float _dy,
			int _color) throws Exception {
		Reflection _r = new Reflection();
		_r.Target = _view.getObject();
		// Calls setShadowLayer by reflection, so _view must be a TextView-based view such as a
		// label; a radius of 0 removes the shadow.
		_r.RunMethod4("setShadowLayer", new Object[]{_radius, _dx, _dy, _color},
				new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
		return "";
	}

	public static String _share_pdf(BA ba, String _address) throws Exception {
		IntentWrapper _ir = new IntentWrapper();
		_ir.Initialize(IntentWrapper.ACTION_SEND, "");
		_ir.SetType("application/pdf");
		// The stream extra carries the content URI that starter._provider builds for _address.
		_ir.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri(_address));
		// Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read that content
		// URI.
		_ir.setFlags(1);
		Common.StartActivity(ba.processBA != null ? ba.processBA : ba, _ir.getObject());
		return "";
	}

	public static String _unicodeescape(BA ba, String _str) throws Exception {
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		_sb.Initialize();
		for (int _i = 0; _i <= _str.length() - 1; _i++) {
			String _hr = Bit.ToHexString(Common.Asc(_str.charAt(_i)));
			_sb.Append("\\u");
			// Pads to four digits; more than four cannot occur because Asc of a Java char is at
			// most 0xFFFF.
			for (int _e = 1; _e <= 4 - _hr.length(); _e++) {
				_sb.Append("0");
			}
			_sb.Append(_hr);
		}
		return _sb.ToString();
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	/**
	 * State machine behind _marqueetextview. State 0 configures the label and suspends for 10 ms,
	 * state 1 runs when Sleep resumes it, and -1 ends it.
	 */
	public static class ResumableSub_MarqueeTextView extends BA.ResumableSub {
		/**
		 * Holds the label as a JavaObject for the calls the label wrapper does not expose.
		 */
		JavaObject _jo = null;
		/**
		 * Stays null when started from _marqueetextview; the steps below never use it.
		 */
		mysubs parent;
		BA _ba;
		LabelWrapper _label;

		public ResumableSub_MarqueeTextView(mysubs parent, BA ba, LabelWrapper label) {
			this.parent = parent;
			_ba = ba;
			_label = label;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = -1;
						_label.setSingleLine(true);
						_label.setEllipsize("MARQUEE");
						// Sleep registers this sub to be resumed. Returning right after hands
						// control back to the message loop, and state 1 is picked up on the next
						// resume.
						Common.Sleep(_ba, this, 10);
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _label.getObject());
						// A TextView marquee scrolls only while the view is selected, so
						// setSelected(true) starts it; setFreezesText(false) keeps the text out of
						// saved view state.
						_jo.RunMethod("setSelected", new Object[]{true});
						_jo.RunMethod("setFreezesText", new Object[]{false});
						// break returns to the loop, which then sees state -1 and exits.
						break;
				}
			}
		}
	}

	/**
	 * View handles for one row built by _additemlist; Descriptipn and matrialIcon are null when
	 * the row was built without them.
	 */
	public static class _itemlistrowobject {
		public LabelWrapper Descriptipn;
		public boolean IsInitialized;
		public LabelWrapper matrialIcon;
		public LabelWrapper matrialIconLeftArrow;
		public PanelWrapper panel;
		public Object tagEvent;
		public LabelWrapper title;

		/**
		 * Fills every field with fresh empty wrappers and marks the object initialized;
		 * _create_objects_itemlist then overwrites them all.
		 */
		public void Initialize() {
			IsInitialized = true;
			panel = new PanelWrapper();
			title = new LabelWrapper();
			Descriptipn = new LabelWrapper();
			matrialIcon = new LabelWrapper();
			tagEvent = new Object();
			matrialIconLeftArrow = new LabelWrapper();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * String inputs for _additemlist, where matrialIcon and matrialIconLeftArrow hold icon glyph
	 * text.
	 */
	public static class _itemlistrowcontent {
		public String Descriptipn;
		public boolean IsInitialized;
		public String matrialIcon;
		public String matrialIconLeftArrow;
		public PanelWrapper panel;
		public Object tagEvent;
		public String title;

		/**
		 * All strings start empty, so a default record passes the equals checks in _additemlist
		 * and produces a row with no description or icon.
		 */
		public void Initialize() {
			IsInitialized = true;
			panel = new PanelWrapper();
			title = "";
			Descriptipn = "";
			matrialIcon = "";
			tagEvent = new Object();
			matrialIconLeftArrow = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Result of _check_words: isProblem tells whether the name was rejected, and problem and
	 * message are fixed codes set together with it.
	 */
	public static class _checkwords {
		public boolean IsInitialized;
		public boolean isProblem;
		public String message;
		public String problem;

		/**
		 * The defaults describe an accepted name, which _check_words returns unchanged when every
		 * check passes.
		 */
		public void Initialize() {
			IsInitialized = true;
			isProblem = false;
			problem = "";
			message = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
}
