// Stand-in for the B4A runtime's CSBuilder: builds a styled CharSequence; each style call opens a span that
// Pop / PopAll close over the text appended meanwhile. Clickable raises <event>_click(tag).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(new Object[] {span, getObject().length()});
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder Typeface(Typeface typeface) {
		return push(new TypefaceSpan(typeface));
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	public CSBuilder BackgroundColor(int color) {
		return push(new BackgroundColorSpan(color));
	}

	public CSBuilder Underline() {
		return push(new UnderlineSpan());
	}

	public CSBuilder Clickable(final BA ba, String EventName, final Object Tag) {
		final String event = EventName.toLowerCase(BA.cul) + "_click";
		return push(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ba.raiseEvent(widget, event, Tag);
			}
		});
	}

	/** An outer style comes first (higher priority), so the styles opened inside it draw over it. */
	public CSBuilder Pop() {
		Object[] s = open.remove(open.size() - 1);
		getObject().setSpan(s[0], (Integer) s[1], getObject().length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | (255 - open.size()) << Spanned.SPAN_PRIORITY_SHIFT);
		return this;
	}

	public CSBuilder PopAll() {
		while (!open.isEmpty())
			Pop();
		return this;
	}

	public void EnableClickEvents(TextView label) {
		label.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
