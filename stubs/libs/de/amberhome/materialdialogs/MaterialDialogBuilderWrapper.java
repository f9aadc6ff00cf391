// Stand-in for the AHMaterialDialogs B4A library's builder, on android.app.AlertDialog. Raises
// EventName_ButtonPressed(dialog, action), EventName_ItemSelected(dialog, position, text) and
// EventName_SingleChoiceItemSelected(dialog, position, text).
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
	public static final String ACTION_POSITIVE = MaterialDialogWrapper.ACTION_POSITIVE, ACTION_NEGATIVE = MaterialDialogWrapper.ACTION_NEGATIVE;
	public static final int THEME_LIGHT = 0, THEME_DARK = 1;
	public static final int GRAVITY_CENTER = Gravity.CENTER, GRAVITY_END = Gravity.END;

	private BA ba;
	private String eventName;
	private CharSequence title, content, positive, negative;
	private CharSequence[] items;
	private int contentGravity = Gravity.START, itemsGravity = Gravity.START, theme = THEME_LIGHT;
	private Integer positiveColor, itemsColor;
	private Typeface titleFont, contentFont;
	private boolean cancelable = true, canceledOnTouchOutside = true, itemsCallback, progress;
	private int singleChoice = -2, progressMax;

	public MaterialDialogBuilderWrapper Initialize(BA ba, String EventName) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		return this;
	}

	public MaterialDialogBuilderWrapper Title(CharSequence text) {
		title = text;
		return this;
	}

	public MaterialDialogBuilderWrapper Content(CharSequence text) {
		content = text;
		return this;
	}

	public MaterialDialogBuilderWrapper ContentGravity(int gravity) {
		contentGravity = gravity;
		return this;
	}

	/** title: title and buttons; content: content and items. */
	public MaterialDialogBuilderWrapper Typeface(Typeface title, Typeface content) {
		titleFont = title;
		contentFont = content;
		return this;
	}

	public MaterialDialogBuilderWrapper Cancelable(boolean value) {
		cancelable = value;
		return this;
	}

	public MaterialDialogBuilderWrapper CanceledOnTouchOutside(boolean value) {
		canceledOnTouchOutside = value;
		return this;
	}

	public MaterialDialogBuilderWrapper Theme(int theme) {
		this.theme = theme;
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
		positive = text;
		return this;
	}

	public MaterialDialogBuilderWrapper NegativeText(CharSequence text) {
		negative = text;
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveColor(int color) {
		positiveColor = color;
		return this;
	}

	public MaterialDialogBuilderWrapper Items(CharSequence[] items) {
		this.items = items;
		return this;
	}

	public MaterialDialogBuilderWrapper ItemsColor(int color) {
		itemsColor = color;
		return this;
	}

	public MaterialDialogBuilderWrapper ItemsGravity(int gravity) {
		itemsGravity = gravity;
		return this;
	}

	/** A tap on an item raises ItemSelected and closes the dialog. */
	public MaterialDialogBuilderWrapper ItemsCallback() {
		itemsCallback = true;
		return this;
	}

	/** Radio items, starting at selected; the positive button raises SingleChoiceItemSelected. */
	public MaterialDialogBuilderWrapper ItemsCallbackSingleChoice(int selected) {
		singleChoice = selected;
		return this;
	}

	/** A horizontal progress bar from 0 to max under the content. */
	public MaterialDialogBuilderWrapper Progress2(boolean indeterminate, int max, boolean showMinMax) {
		// This stub ignores indeterminate and showMinMax, so the bar always runs from 0 to max.
		// The library's builder shows an indeterminate bar when indeterminate is True and prints
		// min/max labels when showMinMax is True.
		progress = true;
		progressMax = max;
		return this;
	}

	public MaterialDialogWrapper Show() {
		final MaterialDialogWrapper dialog = new MaterialDialogWrapper();
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context, theme == THEME_DARK
				? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
		Context ctx = b.getContext();
		if (title != null) {
			TextView t = text(ctx, title, titleFont, Gravity.START);
			t.setTextSize(20);
			b.setCustomTitle(t);
		}
		if (content != null || progress) {
			LinearLayout body = new LinearLayout(ctx);
			body.setOrientation(LinearLayout.VERTICAL);
			if (content != null)
				body.addView(text(ctx, content, contentFont, contentGravity));
			if (progress) {
				dialog.progress = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
				dialog.progress.setMax(progressMax);
				body.addView(dialog.progress);
			}
			b.setView(body);
		}
		final int[] checked = {singleChoice};
		if (items != null) {
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(ctx, singleChoice >= -1
					? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, items) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView v = (TextView) super.getView(position, convertView, parent);
					v.setGravity(itemsGravity | Gravity.CENTER_VERTICAL);
					if (itemsColor != null)
						v.setTextColor(itemsColor);
					if (contentFont != null)
						v.setTypeface(contentFont);
					return v;
				}
			};
			if (singleChoice >= -1)
				b.setSingleChoiceItems(adapter, singleChoice, (d, which) -> checked[0] = which);
			else
				b.setAdapter(adapter, (d, which) -> {
					if (itemsCallback)
						raise(dialog, "_itemselected", dialog, which, String.valueOf(items[which]));
				});
		}
		if (positive != null)
			b.setPositiveButton(positive, (d, which) -> {
				if (singleChoice >= -1)
					raise(dialog, "_singlechoiceitemselected", dialog, checked[0], checked[0] < 0 ? "" : String.valueOf(items[checked[0]]));
				raise(dialog, "_buttonpressed", dialog, ACTION_POSITIVE);
			});
		if (negative != null)
			b.setNegativeButton(negative, (d, which) -> raise(dialog, "_buttonpressed", dialog, ACTION_NEGATIVE));
		b.setCancelable(cancelable);
		AlertDialog d = b.create();
		d.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setObject(d);
		d.show();
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			if (d.getButton(which) != null && titleFont != null)
				d.getButton(which).setTypeface(titleFont);
		}
		if (positiveColor != null)
			d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
		return dialog;
	}

	private TextView text(Context ctx, CharSequence s, Typeface font, int gravity) {
		TextView t = new TextView(ctx);
		int pad = (int) (20 * ctx.getResources().getDisplayMetrics().density);
		t.setPadding(pad, pad, pad, pad / 2);
		t.setText(s);
		t.setTextSize(16);
		t.setGravity(gravity);
		if (font != null)
			t.setTypeface(font);
		return t;
	}

	private void raise(MaterialDialogWrapper dialog, String event, Object... args) {
		ba.raiseEvent(dialog.getObject(), eventName + event, args);
	}
}
