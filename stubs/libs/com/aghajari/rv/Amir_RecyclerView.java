// Stand-in for the Amir RecyclerView B4A library's view, on androidx RecyclerView with a LinearLayoutManager
// (and a PagerSnapHelper in ViewPager mode). Raises EventName_onScrolled(dx, dy), _onScrollStateChanged(state),
// _onScrolledToStart, _onScrolledToEnd, _onPageChanging(old, new) and _GetItemOffsets(rect, itemView, position).
package com.aghajari.rv;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@SuppressWarnings("rawtypes")
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
	public static final int SCROLL_STATE_IDLE = RecyclerView.SCROLL_STATE_IDLE;
	private boolean itemOffsets = true;
	private PagerSnapHelper snap;

	public Builder Initializer(BA ba, String EventName) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		return new Builder();
	}

	public class Builder {
		private boolean pager, horizontal, rtl, fixedSize, stackFromEnd;

		public Builder ListView() {
			return this;
		}

		public Builder ViewPager() {
			pager = true;
			return this;
		}

		public Builder Horizontal() {
			horizontal = true;
			return this;
		}

		public Builder Vertical() {
			horizontal = false;
			return this;
		}

		/** Items from right to left, whatever the app's layout direction. */
		public Builder ForceRTL(boolean value) {
			rtl = value;
			return this;
		}

		public Builder FixableListView(boolean value) {
			fixedSize = value;
			return this;
		}

		public Builder StackFromEnd(boolean value) {
			stackFromEnd = value;
			return this;
		}

		public void Build() {
			final RecyclerView rv = new RecyclerView(ba.context);
			final LinearLayoutManager lm = new LinearLayoutManager(ba.context, horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, horizontal && rtl);
			lm.setStackFromEnd(stackFromEnd);
			rv.setLayoutManager(lm);
			rv.setHasFixedSize(fixedSize);
			if (pager) {
				snap = new PagerSnapHelper();
				snap.attachToRecyclerView(rv);
			}
			rv.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					if (itemOffsets)
						ba.raiseEvent2(rv, true, eventName + "_getitemoffsets", false,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.RectWrapper(), outRect), view, parent.getChildAdapterPosition(view));
				}
			});
			rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
				private int page = -1;

				@Override
				public void onScrolled(RecyclerView r, int dx, int dy) {
					ba.raiseEvent(rv, eventName + "_onscrolled", dx, dy);
					int d = horizontal ? dx : dy;
					if (d > 0 && !canScroll(1))
						ba.raiseEvent(rv, eventName + "_onscrolledtoend");
					else if (d < 0 && !canScroll(-1))
						ba.raiseEvent(rv, eventName + "_onscrolledtostart");
				}

				private boolean canScroll(int direction) {
					return horizontal ? rv.canScrollHorizontally(direction) : rv.canScrollVertically(direction);
				}

				@Override
				public void onScrollStateChanged(RecyclerView r, int newState) {
					if (snap != null && newState != SCROLL_STATE_IDLE && page < 0)
						page = currentPage();
					else if (snap != null && newState == SCROLL_STATE_IDLE) {
						int now = currentPage();
						if (page >= 0 && now != page)
							ba.raiseEvent(rv, eventName + "_onpagechanging", page, now);
						page = -1;
					}
					ba.raiseEvent(rv, eventName + "_onscrollstatechanged", newState);
				}
			});
			setObject(rv);
		}
	}

	private int currentPage() {
		View v = snap.findSnapView(getObject().getLayoutManager());
		return v == null ? 0 : getObject().getChildAdapterPosition(v);
	}

	public void DefaultAdapter() {
		Amir_RVAdapter a = new Amir_RVAdapter();
		a.Initialize(ba, eventName, Amir_RVAdapter.LOOP_NEVER);
		setAdapter(a.getObject());
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		getObject().setAdapter(adapter);
	}

	public Amir_RVAdapter getAdapter2() {
		return (Amir_RVAdapter) AbsObjectWrapper.ConvertToWrapper(new Amir_RVAdapter(), getObject().getAdapter());
	}

	public ViewPagerHelper AsViewPager() {
		return new ViewPagerHelper();
	}

	public class ViewPagerHelper {
		public int getCurrentPage() {
			return currentPage();
		}
	}

	public void SmoothScrollToPosition(int position) {
		getObject().smoothScrollToPosition(position);
	}

	public void ScrollToPosition(int position) {
		getObject().scrollToPosition(position);
	}

	/** Adapter position of the item under the centre of the list, or -1. */
	public int getCenterItemPosition() {
		View v = getObject().findChildViewUnder(getObject().getWidth() / 2f, getObject().getHeight() / 2f);
		return v == null ? RecyclerView.NO_POSITION : getObject().getChildAdapterPosition(v);
	}

	public int ComputeScrollOffset(boolean horizontal) {
		return horizontal ? getObject().computeHorizontalScrollOffset() : getObject().computeVerticalScrollOffset();
	}

	/** Turns EventName_GetItemOffsets on or off (on by default). */
	public void ItemOffsetsListener(boolean enabled) {
		itemOffsets = enabled;
		getObject().invalidateItemDecorations();
	}

	public void setScrollingTouchSlop(int slopConstant) {
		getObject().setScrollingTouchSlop(slopConstant);
	}

	public ScrollSettings getScrollSettings() {
		return new ScrollSettings();
	}

	public class ScrollSettings {
		public final int OVER_SCROLL_NEVER = View.OVER_SCROLL_NEVER;

		public void setOverScrollMode(int mode) {
			getObject().setOverScrollMode(mode);
		}
	}
}
