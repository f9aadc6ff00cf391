// Stand-in for the B4A StringUtils library: measures the height of text laid out in a TextView.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
		int width = textView.getWidth() > 0 || textView.getLayoutParams() == null ? textView.getWidth() : textView.getLayoutParams().width;
		width -= textView.getPaddingLeft() + textView.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), Math.max(0, width))
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
				.setIncludePad(textView.getIncludeFontPadding()).build().getHeight();
	}
}
