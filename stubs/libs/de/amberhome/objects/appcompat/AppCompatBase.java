// Stand-in for the AppCompat B4A library's AppCompatBase helpers.
package de.amberhome.objects.appcompat;

import android.util.TypedValue;
import android.view.View;
import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/** Gives the view the theme's (borderless) selectable-item ripple, drawn over its background. */
	public void SetClickEffect(BA ba, View view, boolean borderless) {
		TypedValue v = new TypedValue();
		view.getContext().getTheme().resolveAttribute(borderless ? android.R.attr.selectableItemBackgroundBorderless
				: android.R.attr.selectableItemBackground, v, true);
		view.setForeground(view.getContext().getDrawable(v.resourceId));
	}

	public void SetElevation(View view, float elevation) {
		view.setElevation(elevation);
	}
}
