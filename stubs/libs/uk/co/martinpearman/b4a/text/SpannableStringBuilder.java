// Stand-in for the B4A SpannableStringBuilder library (Martin Pearman): android.text.SpannableStringBuilder.
package uk.co.martinpearman.b4a.text;

import anywheresoftware.b4a.AbsObjectWrapper;
import uk.co.martinpearman.b4a.text.style.StyleSpan;

public class SpannableStringBuilder extends AbsObjectWrapper<android.text.SpannableStringBuilder> {

	public void Initialize(CharSequence text) {
		setObject(new android.text.SpannableStringBuilder(text));
	}

	public int getLength() {
		return getObject().length();
	}

	public StyleSpan[] GetStyleSpans(int start, int end) {
		android.text.style.StyleSpan[] spans = getObject().getSpans(start, end, android.text.style.StyleSpan.class);
		StyleSpan[] out = new StyleSpan[spans.length];
		for (int i = 0; i < spans.length; i++) {
			out[i] = new StyleSpan();
			out[i].setObject(spans[i]);
		}
		return out;
	}

	public int GetSpanStart(Object span) {
		return getObject().getSpanStart(span);
	}

	public int GetSpanEnd(Object span) {
		return getObject().getSpanEnd(span);
	}

	public int GetSpanFlags(Object span) {
		return getObject().getSpanFlags(span);
	}

	public void SetSpan(Object span, int start, int end, int flags) {
		getObject().setSpan(span, start, end, flags);
	}
}
