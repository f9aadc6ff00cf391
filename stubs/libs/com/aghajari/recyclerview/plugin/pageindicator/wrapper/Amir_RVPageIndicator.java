// Stand-in for the Amir RecyclerView B4A library's page indicator plugin: a row of dots under a paging
// RecyclerView, the dot of the page in the middle of the list drawn in the selected colour.
package com.aghajari.recyclerview.plugin.pageindicator.wrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Amir_RVPageIndicator extends ViewWrapper<View> {
	/** The view is as wide as this many dots, whatever the page count, so it can be placed before it is attached. */
	static final int SLOTS = 5;
	private float scale = 1;
	private int defaultColor = 0xFF888888, selectedColor = 0xFF000000;
	private Dots dots;

	public Amir_RVPageIndicator Initializer(BA ba) {
		this.ba = ba;
		return this;
	}

	public Amir_RVPageIndicator DotSizeScale(float scale) {
		this.scale = scale;
		return this;
	}

	public Amir_RVPageIndicator DefaultColor(int color) {
		defaultColor = color;
		return this;
	}

	public Amir_RVPageIndicator SelectedColor(int color) {
		selectedColor = color;
		return this;
	}

	public void Build() {
		dots = new Dots(ba.context);
		setObject(dots);
	}

	public int MeasureWidth() {
		return SLOTS * dots.slot();
	}

	public int MeasureHeight() {
		return dots.slot();
	}

	public void AttachToRecyclerView(RecyclerView rv) {
		dots.rv = rv;
		rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView r, int dx, int dy) {
				dots.invalidate();
			}
		});
		dots.invalidate();
	}

	class Dots extends View {
		RecyclerView rv;
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Dots(Context context) {
			super(context);
		}

		int slot() {
			return Math.round(12 * scale * getResources().getDisplayMetrics().density);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			setMeasuredDimension(MeasureWidth(), MeasureHeight());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (rv == null || rv.getAdapter() == null)
				return;
			int n = rv.getAdapter().getItemCount(), slot = slot();
			View centre = rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
			int selected = centre == null ? 0 : rv.getChildAdapterPosition(centre);
			float left = (getWidth() - n * slot) / 2f;
			for (int i = 0; i < n; i++) {
				paint.setColor(i == selected ? selectedColor : defaultColor);
				canvas.drawCircle(left + slot * (i + 0.5f), getHeight() / 2f, slot / 4f, paint);
			}
		}
	}
}
