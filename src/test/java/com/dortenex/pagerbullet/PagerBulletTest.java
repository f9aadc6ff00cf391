/*
 * Checks the PagerBullet control the way a compiled B4A class would use it, inside a Robolectric
 * activity. Example builds three label pages, adds the control with grey and white bullets and
 * records the page reported to pb_OnPageChanged. The test then calls GotoPage and checks the
 * ViewPager, the recorded page, which pages are attached, and the bullet text with its colour
 * spans.
 */
package com.dortenex.pagerbullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;

/** PagerBullet in a B4A program, paging with its bullets. */
@RunWith(RobolectricTestRunner.class)
public class PagerBulletTest {
	/** What a B4A class using the control compiles to: three pages, grey/white bullets, Sub pb_OnPageChanged. */
	public static class Example {
		public BA ba;
		public PagerBullet1 _pb = new PagerBullet1();
		public LabelWrapper[] _pages = new LabelWrapper[3];
		public int _changedto = -1;

		public void _initialize(BA parent) {
			ba = new BA(parent, this, null, Example.class.getName());
			// Loading the subs lets the "pb" event prefix find _pb_onpagechanged by its lowercased
			// name.
			ba.loadHtSubs(Example.class);
			PagerBulletAdapter adp = new PagerBulletAdapter();
			for (int i = 0; i < 3; i++) {
				_pages[i] = new LabelWrapper();
				_pages[i].Initialize(ba, "");
				_pages[i].setText("page " + i);
				adp.AddPage(_pages[i].getObject());
			}
			_pb.Initialize(ba, adp, "pb");
			// The first colour paints the other bullets and the second paints the current one:
			// after GotoPage(2), the first bullet is 0xFF888888 and the third is 0xFFFFFFFF.
			_pb.setDotsColor(0xFF888888, 0xFFFFFFFF);
			_pb.AddToParent(ba.vg, 0, 0, 300, 400);
		}

		public void _pb_onpagechanged(int page) {
			_changedto = page;
		}
	}

	@Test
	public void goesToAPageAndTheBulletsAndTheSubFollow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout layout = new BALayout(activity);
		activity.setContentView(layout);
		BA activityBA = new BA(activity, layout, null, "com.dortenex.pagerbullet", Example.class.getName());
		// The BA is marked as not paused before any event is raised, so the page-changed event
		// raised by GotoPage can reach the sub.
		activityBA.setActivityPaused(false);
		Example ex = new Example();
		ex._initialize(activityBA);
		// Runs the work posted to the main looper, so the pager has laid out and attached its
		// first pages before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup pb = (ViewGroup) ex._pb.getObject();
		ViewPager pager = (ViewPager) pb.getChildAt(0);
		TextView bullets = (TextView) pb.getChildAt(1);
		// ViewPager keeps by default only one page on each side of the current one, so at page 0
		// the third label has no parent yet.
		assertEquals(pager, ex._pages[0].getObject().getParent());
		assertNull(ex._pages[2].getObject().getParent());
		// Each bullet takes three characters, a space on each side, so three bullets make a
		// nine-character string; the current page shows the filled glyph.
		assertEquals(" \u25CF  \u2022  \u2022 ", bullets.getText().toString());

		ex._pb.GotoPage(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(2, ex._changedto);
		assertEquals(pager, ex._pages[2].getObject().getParent());
		assertEquals(" \u2022  \u2022  \u25CF ", bullets.getText().toString());
		Spanned s = (Spanned) bullets.getText();
		// With three characters per bullet, range 0–3 is the first bullet and range 6–9 is the
		// third, the current one.
		assertEquals(0xFF888888, s.getSpans(0, 3, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(0xFFFFFFFF, s.getSpans(6, 9, ForegroundColorSpan.class)[0].getForegroundColor());
	}
}
