// Stand-in for the Amir RecyclerView B4A library's utilities.
package com.aghajari.rv;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class Amir_RVUtils {
	/** Height of text laid out at the TextView's width (its layout width when set), with its paddings. */
	public int GetTextHeight(TextView tv, CharSequence text) {
		ViewGroup.LayoutParams lp = tv.getLayoutParams();
		int width = (lp != null && lp.width > 0 ? lp.width : tv.getWidth()) - tv.getPaddingLeft() - tv.getPaddingRight();
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), Math.max(width, 0))
				.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier()).setIncludePad(tv.getIncludeFontPadding()).build();
		return layout.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
	}
}
