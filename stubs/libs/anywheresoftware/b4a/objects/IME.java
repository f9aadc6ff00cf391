// Stand-in for the B4A IME library: soft keyboard through InputMethodManager and the activity's height changes.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String EventName) {
		eventName = EventName.toLowerCase(BA.cul);
	}

	/** Raises <event>_HeightChanged(NewHeight, OldHeight) when the activity's content area changes height (keyboard shown or hidden). */
	public void AddHeightChangedEvent(final BA ba) {
		View content = ba.activity.findViewById(android.R.id.content);
		content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (b - t != ob - ot)
					ba.raiseEventFromUI(IME.this, eventName + "_heightchanged", b - t, ob - ot);
			}
		});
	}

	public void HideKeyboard(BA ba) {
		View v = ba.activity.getWindow().getDecorView();
		((InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void ShowKeyboard(View View) {
		View.requestFocus();
		((InputMethodManager) View.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(View, InputMethodManager.SHOW_FORCED);
	}
}
