// Stand-in for the AHViewPager B4A library's page container: the pages of an AHViewPager, as a PagerAdapter.
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class AHPageContainer extends AbsObjectWrapper<PagerAdapter> {
	private final ArrayList<View> pages = new ArrayList<View>();

	public void Initialize(BA ba) {
		setObject(new PagerAdapter() {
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
		});
	}

	/**
	 * This stub drops the title, so pages have no titles, unlike AHPageContainer, which keeps them
	 * for tab strips.
	 */
	public void AddPage(View page, String title) {
		pages.add(page);
		getObject().notifyDataSetChanged();
	}
}
