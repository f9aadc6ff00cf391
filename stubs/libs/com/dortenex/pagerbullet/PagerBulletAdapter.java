// Stand-in for the PagerBullet B4A library's adapter type, which PagerBullet1.Initialize hands to PagerBullet.setAdapter:
// the pages a program adds, in order.
package com.dortenex.pagerbullet;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;

public class PagerBulletAdapter extends PagerAdapter {
	private final ArrayList<View> pages = new ArrayList<View>();

	public void AddPage(View page) {
		pages.add(page);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
