// Stand-in for the B4A runtime's CustomViewWrapper: lets a designer custom view take its base panel's place.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {

	/** Puts view where the base panel is (same parent, index and layout params) and removes the base. */
	public static void replaceBaseWithView(PanelWrapper base, View view) {
		ViewGroup parent = (ViewGroup) base.getObject().getParent();
		int index = parent.indexOfChild(base.getObject());
		ViewGroup.LayoutParams lp = base.getObject().getLayoutParams();
		parent.removeViewAt(index);
		parent.addView(view, index, lp);
	}
}
