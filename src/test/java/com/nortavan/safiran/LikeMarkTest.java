/*
 * Checks like, mark and report on a seeded post opened as a showpostimage. A guest's like is
 * refused with a toast and no request, while the user logged in as 09120000001 counts as user 1 in
 * the backend's likes, marks and reports. The mark state is read from the mark panel's tag: 1 for
 * marked and 0 for not. Reports go through a confirmation dialog, and a failed report must close
 * its wait.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Like and unlike, mark, unmark and the marked list, report a post: a guest is asked to log in first. */
@RunWith(RobolectricTestRunner.class)
public class LikeMarkTest {
	/**
	 * The title of post 1, whose likes and marks the tests read.
	 */
	private static final String SUNRISE = "طلوع آفتاب در کویر";
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/**
	 * Sets host, logs in, returns to home and opens the post.
	 */
	private showpostimage loggedInOnSunrise() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("خانه");
		return PostViewTest.open(host, SUNRISE, showpostimage.class);
	}

	@Test
	public void guestIsAskedToLogInThenLikesAndUnlikes() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		showpostimage p = PostViewTest.open(host, SUNRISE, showpostimage.class);
		PostViewTest.tap(host, p._pnllike);
		assertEquals("برای استفاده از این بخش ابتدا وارد حساب خود شوید.", ShadowToast.getTextOfLatestToast());
		// No like.php request at all, so the toast is the only effect of a guest's tap.
		assertTrue(host.backend.requests("like.php").isEmpty());
		PostViewTest.close(host);

		LoginTest.logIn(host, "09120000001");
		host.click("خانه");
		p = PostViewTest.open(host, SUNRISE, showpostimage.class);
		// The seeded count is 1, and it rises to 2 with a like and drops back with an unlike.
		assertTrue(host.untilShown("1 لایک شده"));
		PostViewTest.tap(host, p._pnllike);
		assertTrue(host.untilShown("2 لایک شده"));
		assertTrue(host.backend.post(1).likes.contains(1));
		PostViewTest.tap(host, p._pnllike);
		assertTrue(host.untilShown("1 لایک شده"));
		assertFalse(host.backend.post(1).likes.contains(1));
	}

	@Test
	public void markedPostIsListedUntilUnmarked() throws Exception {
		showpostimage p = loggedInOnSunrise();
		PostViewTest.tap(host, p._pnlmark);
		// Integer.valueOf(1).equals handles a null tag while the mark request is still pending.
		assertTrue(host.until(() -> Integer.valueOf(1).equals(p._pnlmark.getTag()), 5000));
		assertTrue(host.backend.post(1).marks.contains(1));
		PostViewTest.close(host);

		host.click("پروفایل");
		host.click("نشان‌شده‌ها");
		// The list still shows another marked post, so after the unmark it is not left empty.
		assertTrue(host.untilShown("باغ ارم شیراز"));
		PostListsTest.asksNoMore(host, "get_post_marked.php");
		showpostimage again = PostViewTest.open(host, SUNRISE, showpostimage.class);
		assertEquals(1, again._pnlmark.getTag());
		PostViewTest.tap(host, again._pnlmark);
		assertTrue(host.until(() -> Integer.valueOf(0).equals(again._pnlmark.getTag()), 5000));
		assertFalse(host.backend.post(1).marks.contains(1));
		PostViewTest.close(host);
		// One close for the post view, one for the marked list, back to the profile.
		PostViewTest.close(host);

		host.click("نشان‌شده‌ها");
		assertTrue(host.untilShown("باغ ارم شیراز"));
		// top() is the reopened marked list, which must no longer list the unmarked post.
		assertFalse(PostViewTest.shows(((markedpost) PostViewTest.top())._panelactivity, SUNRISE));
	}

	@Test
	public void reportAfterConfirmation() throws Exception {
		showpostimage p = loggedInOnSunrise();
		host.click("گزارش تخلف");
		assertTrue(host.untilShown("آیا می‌خواهید این پست را به عنوان محتوای نامناسب گزارش کنید؟"));
		host.click("انصراف");
		// Cancelling the confirmation sends no Report_post request.
		assertTrue(host.backend.requests("Report_post.php").isEmpty());
		host.click("گزارش تخلف");
		assertTrue(host.untilShown("تأیید"));
		host.click("تأیید");
		assertTrue(host.until(() -> "گزارش شما ثبت شد.".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(1, host.backend.reports.size());
		assertEquals(1, host.backend.reports.get(0).reporterId);
		// The report holds the reporter, user 1, and the post's owner, user 3.
		assertEquals(3, host.backend.reports.get(0).ownerId);
	}

	@Test
	public void failedReportClosesTheWaitAndSaysSo() throws Exception {
		loggedInOnSunrise();
		host.backend.stop();
		host.click("گزارش تخلف");
		host.click("تأیید");
		assertTrue(host.until(() -> "اتصال به اینترنت برقرار نیست.".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// After the error toast, the wait text must be gone.
		assertTrue(host.find("لطفاً صبر کنید...") == null);
	}
}
