/*
 * Exercises the search tab through its bar, whose first child sends the query and whose second
 * opens the category filter dialog. The first test adds twelve text posts so that results span
 * more than one page of ten, then checks paging, the empty-result message and a media filter. The
 * second test checks that unchecking a category by its box leaves it out of the filter sent.
 * filter() opens the dialog, expands a parent category, clicks a leaf and applies, waiting for the
 * dialog to close.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search posts, page through the results, "not found", and filter by categories. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private Host host;
	/**
	 * The search bar's layout, set once the search tab is open. Its children are reached by index.
	 */
	private ViewGroup bar;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void searchPagesShowsNotFoundAndFilters() throws Exception {
		host = Host.start(true);
		// Twelve posts exceed one page of ten results, so reaching the oldest one needs a second
		// request.
		for (int i = 1; i <= 12; i++)
			host.backend.addPost(3, "text", "پست " + i, "");
		LaunchTest.toHome(host);
		host.click("جستجو");
		// the search bar: search, filter and clear buttons, then the field
		bar = (ViewGroup) host.find("جستجو ...").getParent();

		host.type("جستجو ...", "پست");
		host.tap(bar.getChildAt(0));
		assertTrue(host.untilShown("پست 12"));
		assertEquals("پست", host.backend.lastRequest("search.php").field("search"));
		// Scrolls from the newest result down to the oldest, which only a further page brings.
		assertTrue(HomeFeedTest.scrollUntilShown(host, "پست 12", "پست 1"));
		assertTrue(host.backend.requests("search.php").stream().anyMatch(r -> r.field("limit").equals("10")));

		host.type("پست", "ناموجود");
		host.tap(bar.getChildAt(0));
		assertTrue(host.untilShown("نتیجه‌ای پیدا نشد."));

		filter("رسانه", "ویدیو");
		host.type("ناموجود", "گزارش");
		host.tap(bar.getChildAt(0));
		assertTrue(host.until(() -> HomeFeedTest.listShowing(host.root(), "گزارش تصویری بازار") != null, 15000));
		String filter = host.backend.lastRequest("search.php").field("filter");
		// The regex accepts ["1"], ["1","1"] and so on, and nothing else. The failure message is
		// the filter as sent.
		assertTrue(filter, filter.matches("\\[\"1\"(,\"1\")*]"));
		// The list that shows the video report must not hold the text post.
		assertFalse(HomeFeedTest.has(HomeFeedTest.listShowing(host.root(), "گزارش تصویری بازار"), "گزارش هفته"));
	}

	@Test
	public void categoryUncheckedByItsBoxLeavesTheFilter() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		host.click("جستجو");
		bar = (ViewGroup) host.find("جستجو ...").getParent();
		filter("رسانه", "ویدیو");
		host.tap(bar.getChildAt(1));
		assertTrue(host.untilShown("فیلتر دسته‌بندی‌ها"));
		host.click("رسانه");
		assertTrue(host.untilShown("ویدیو"));
		// The leaf's checkbox is the first child of its row, and tapping it unchecks what filter()
		// checked.
		host.tap(((ViewGroup) host.find("ویدیو").getParent()).getChildAt(0));
		host.click("اعمال فیلتر");
		assertTrue(host.until(() -> host.find("فیلتر دسته‌بندی‌ها") == null, 5000));
		host.type("جستجو ...", "گزارش");
		host.tap(bar.getChildAt(0));
		assertTrue(host.until(() -> host.backend.lastRequest("search.php") != null, 15000));
		// With the only category unchecked, the request carries an empty array.
		assertEquals("[]", host.backend.lastRequest("search.php").field("filter"));
	}

	private void filter(String parent, String leaf) {
		host.tap(bar.getChildAt(1));
		assertTrue(host.untilShown("فیلتر دسته‌بندی‌ها"));
		host.click(parent);
		assertTrue(host.untilShown(leaf));
		host.click(leaf);
		host.click("اعمال فیلتر");
		assertTrue(host.until(() -> host.find("فیلتر دسته‌بندی‌ها") == null, 5000));
	}
}
