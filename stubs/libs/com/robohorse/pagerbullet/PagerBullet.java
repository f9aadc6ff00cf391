// Stand-in for the PagerBullet library: an androidx ViewPager with a row of page dots under it, or
// "page/count" text once there are more pages than the text separator offset.
package com.robohorse.pagerbullet;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerBullet extends FrameLayout {
	private final ViewPager pager;
	private final TextView bullets;
	private int normalColor = 0x80FFFFFF, selectedColor = 0xFFFFFFFF, textSeparatorOffset = 8;

	public PagerBullet(Context context) {
		super(context);
		pager = new ViewPager(context);
		pager.setId(generateViewId());
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		bullets = new TextView(context);
		bullets.setGravity(Gravity.CENTER);
		addView(bullets, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateBullets();
			}
		});
	}

	public void setAdapter(PagerAdapter adapter) {
		pager.setAdapter(adapter);
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				updateBullets();
			}
		});
		updateBullets();
	}

	public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pager.addOnPageChangeListener(listener);
	}

	public void setIndicatorTintColorScheme(int normal, int selected) {
		normalColor = normal;
		selectedColor = selected;
		updateBullets();
	}

	public void setCurrentItem(int item) {
		pager.setCurrentItem(item);
	}

	/** Above this many pages the indicator shows "page/count" instead of dots. */
	public void setTextSeparatorOffset(int offset) {
		textSeparatorOffset = offset;
		updateBullets();
	}

	private void updateBullets() {
		int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount(), current = pager.getCurrentItem();
		SpannableStringBuilder s = new SpannableStringBuilder();
		if (count > textSeparatorOffset) {
			s.append(String.valueOf(current + 1)).append('/').append(String.valueOf(count));
			s.setSpan(new ForegroundColorSpan(selectedColor), 0, s.length(), 0);
		} else
			for (int i = 0; i < count; i++) {
				s.append(i == current ? " \u25CF " : " \u2022 ");
				s.setSpan(new ForegroundColorSpan(i == current ? selectedColor : normalColor), s.length() - 3, s.length(), 0);
			}
		bullets.setText(s);
	}
}
