// Stand-in for the B4A ClickableSpan wrapper (Martin Pearman): a span drawn in the given color that raises
// <event>_click when tapped.
package uk.co.martinpearman.b4a.text.style;

import android.text.TextPaint;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ClickableSpan extends AbsObjectWrapper<android.text.style.ClickableSpan> {

	public void Initialize(final BA ba, String EventName, final int color, final boolean underline) {
		final String event = EventName.toLowerCase(BA.cul) + "_click";
		setObject(new android.text.style.ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ba.raiseEvent(this, event);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(color);
				ds.setUnderlineText(underline);
			}
		});
	}
}
