package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Categories: drill down with the breadcrumb, back up, list a category's posts. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void drillDownListPostsAndBackUp() throws Exception {
		host = Host.start(true);
		// the category's oldest posts, with and without a description
		PostListsTest.notes(host, 3, "video");
		LaunchTest.toHome(host);
		MenuTest.openMenu(host, "درباره ما");
		MenuTest.pick(host, "دسته‌بندی‌ها", "درباره ما");
		assertTrue(host.untilShown("اخبار و کتاب"));
		host.click("رسانه");
		assertTrue(host.untilShown("همه پست‌های رسانه"));
		assertTrue(host.texts().contains("رسانه  \uf104"));
		host.click("ویدیو");
		assertTrue(host.untilShown("خلاصه بازی"));
		// Opening a leaf category sends only that category's id, "1".
		assertEquals("1", host.backend.lastRequest("post_category.php").field("category_id"));
		assertTrue(host.texts().contains("ویدیو  \uf104"));
		PostListsTest.titlesFitDownToOldest(host, "خلاصه بازی");
		host.back();
		assertTrue(host.until(() -> host.find("خلاصه بازی") == null, 5000));
		host.click("همه پست‌های رسانه");
		assertTrue(host.untilShown("خلاصه بازی"));
		// The "all posts of" entry sends every child id joined with "&": here 1, 2 and 3 give
		// "1&2&3".
		assertEquals("1&2&3", host.backend.lastRequest("post_category.php").field("category_id"));
		host.back();
		// The first back leaves the post list and the second leaves the category level, returning
		// to the top categories.
		host.back();
		assertTrue(host.until(() -> host.find("همه پست‌های رسانه") == null, 5000));
		assertTrue(host.find("اخبار و کتاب") != null);
		assertTrue(!host.texts().contains("رسانه  \uf104"));
	}
}
