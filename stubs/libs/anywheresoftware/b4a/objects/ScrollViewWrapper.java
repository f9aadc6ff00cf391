// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView holding one panel of the given
// height; raises <event>_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

	public void Initialize(BA ba, int Height) {
		Initialize2(ba, Height, "");
	}

	public void Initialize2(BA ba, int Height, String EventName) {
		innerInitialize(ba, EventName.toLowerCase(BA.cul), false);
		getPanel().setHeight(Height);
	}

	@Override
	public void Initialize(BA ba, String EventName) {
		Initialize2(ba, 0, EventName);
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new Scroll(ba.context, ba, eventName));
			getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		}
		super.innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}

	/** Applied again after the first layout when the view has no size yet. */
	public void setScrollPosition(final int position) {
		final View v = getObject();
		v.scrollTo(0, position);
		if (!v.isLaidOut())
			v.post(() -> v.scrollTo(0, position));
	}

	/** Gives the inner panel the height set on it rather than the height of its children. */
	static class Scroll extends ScrollView {
		final BA ba;
		final String eventName;

		Scroll(Context context, BA ba, String eventName) {
			super(context);
			this.ba = ba;
			this.eventName = eventName;
		}

		@Override
		protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width),
					MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			if (ba.subExists(eventName + "_scrollchanged"))
				ba.raiseEvent(this, eventName + "_scrollchanged", t);
		}
	}
}
