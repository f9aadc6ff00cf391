// Stand-in for the AHViewPager B4A library's view: androidx ViewPager raising EventName_PageChanged(position).
package de.amberhome.viewpager;

import android.content.Context;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
	static class Pager extends ViewPager {
		boolean pagingEnabled = true;

		Pager(Context context) {
			super(context);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			return pagingEnabled && super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			return pagingEnabled && super.onTouchEvent(ev);
		}
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Pager(ba.context));
		super.innerInitialize(ba, eventName, true);
		getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				ba.raiseEvent(getObject(), eventName + "_pagechanged", position);
			}
		});
	}

	public void setPageContainer(AHPageContainer container) {
		getObject().setAdapter(container.getObject());
	}

	public void setPagingEnabled(boolean enabled) {
		((Pager) getObject()).pagingEnabled = enabled;
	}

	public void GotoPage(int page, boolean smooth) {
		getObject().setCurrentItem(page, smooth);
	}

	public int getCurrentPage() {
		return getObject().getCurrentItem();
	}
}
