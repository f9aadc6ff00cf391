// Stand-in for the B4A runtime's ViewWrapper: the base of every view wrapper. Position and size live in the
// view's BALayout.LayoutParams; click and long click are raised as <event>_click / <event>_longclick.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	public void Initialize(BA ba, String EventName) {
		innerInitialize(ba, EventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses create their view here (unless keepOldObject), then call super to wire the events. */
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		final View v = getObject();
		if (v.getId() == View.NO_ID)
			v.setId(++lastId);
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(v, eventName + "_longclick");
					return true;
				}
			});
	}

	/** The view's layout params; a view not added anywhere yet gets BALayout params. */
	protected ViewGroup.LayoutParams params() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(p);
		}
		return p;
	}

	protected void layoutChanged() {
		getObject().requestLayout();
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public int getWidth() {
		return size(getObject(), true);
	}

	public int getHeight() {
		return size(getObject(), false);
	}

	/** The size set on the view; one that fills its parent (a scroll view's panel) and isn't laid out yet has the parent's. */
	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int set = p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : width ? p.width : p.height;
		if (set >= 0)
			return set;
		int laid = width ? v.getWidth() : v.getHeight();
		return laid == 0 && set == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View ? size((View) v.getParent(), width) : laid;
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams p = params();
		if (p instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) p).left = left;
		layoutChanged();
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams p = params();
		if (p instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) p).top = top;
		layoutChanged();
	}

	public void setWidth(int width) {
		params().width = width;
		layoutChanged();
	}

	public void setHeight(int height) {
		params().height = height;
		layoutChanged();
	}

	/** Left and top apply inside a BALayout; other parents place the view themselves. */
	public void SetLayout(int left, int top, int width, int height) {
		ViewGroup.LayoutParams p = params();
		if (p instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) p).left = left;
			((BALayout.LayoutParams) p).top = top;
		}
		p.width = width;
		p.height = height;
		layoutChanged();
	}

	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		if (duration <= 0) {
			SetLayout(left, top, width, height);
			return;
		}
		final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
		ValueAnimator a = ValueAnimator.ofFloat(0, 1);
		a.setDuration(duration);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = animation.getAnimatedFraction();
				SetLayout(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f), Math.round(w0 + (width - w0) * f),
						Math.round(h0 + (height - h0) * f));
			}
		});
		a.start();
	}

	public void SetVisibleAnimated(int duration, final boolean visible) {
		final View v = getObject();
		v.animate().cancel();
		if (duration <= 0 || !v.isAttachedToWindow()) {
			v.setAlpha(1);
			setVisible(visible);
		} else if (visible) {
			if (v.getVisibility() != View.VISIBLE)
				v.setAlpha(0);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1).setDuration(duration);
		} else
			v.animate().alpha(0).setDuration(duration).withEndAction(new Runnable() {
				public void run() {
					v.setVisibility(View.GONE);
					v.setAlpha(1);
				}
			});
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	/** A rounded background keeps its corners and border (on a copy, as drawables may be shared). */
	public void setColor(int color) {
		Drawable d = getObject().getBackground();
		if (d instanceof android.graphics.drawable.GradientDrawable) {
			d = d.getConstantState().newDrawable().mutate();
			((android.graphics.drawable.GradientDrawable) d).setColor(color);
			getObject().setBackground(d);
		} else
			getObject().setBackground(new ColorDrawable(color));
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getParent() {
		return getObject().getParent();
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public float getElevation() {
		return getObject().getElevation();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void BringToFront() {
		getObject().bringToFront();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).invalidate();
	}

	public void SendToBack() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v.getParent();
			g.removeView(v);
			g.addView(v, 0);
		}
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
