// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a HorizontalScrollView holding one panel of
// the given width; raises <event>_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {

	public void Initialize(BA ba, int Width, String EventName) {
		innerInitialize(ba, EventName.toLowerCase(BA.cul), false);
		getPanel().setWidth(Width);
	}

	@Override
	public void Initialize(BA ba, String EventName) {
		Initialize(ba, 0, EventName);
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new Scroll(ba.context, ba, eventName));
			getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		super.innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public int getScrollPosition() {
		return getObject().getScrollX();
	}

	/** Applied again after the first layout when the view has no size yet. */
	public void setScrollPosition(final int position) {
		final View v = getObject();
		v.scrollTo(position, 0);
		if (!v.isLaidOut())
			v.post(() -> v.scrollTo(position, 0));
	}

	/** Gives the inner panel the width set on it rather than the width of its children. */
	static class Scroll extends HorizontalScrollView {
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
			child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
					getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height));
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			if (ba.subExists(eventName + "_scrollchanged"))
				ba.raiseEvent(this, eventName + "_scrollchanged", l);
		}
	}
}
