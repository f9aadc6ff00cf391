/*
 * Checks saving posts for offline use. save taps a post's download button, confirms, and waits
 * until a new progress dialog has shown and closed. Tests check that sharing needs the saved file,
 * that a saved post is not downloaded twice, that saved posts open offline without refetching
 * files, and that deleting one entry or all removes files from the app's "DownLoads" folder.
 * Progress dialogs are counted from every dialog shown so far, so a dialog that closed before the
 * check still counts.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Share a post's file, save posts for offline use, the downloads list, open one offline, delete one and all. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
	private static final String SUNRISE = "طلوع آفتاب در کویر", GARDEN = "باغ ارم شیراز";
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	private File downloads() {
		// Saved files are expected in the app's external files folder "DownLoads"; the tests check
		// file names there.
		return host.app().getExternalFilesDir("DownLoads");
	}

	/** Files fetched from the server so far. */
	private long files() {
		// Counts requests under /files/, which shows whether opening a saved post fetched
		// anything.
		return host.backend.requests().stream().filter(r -> r.path.startsWith("/files/")).count();
	}

	/** The total size that the downloads page shows. */
	private static String totalSize() {
		// Only valid while the downloads page is on top, since it casts the top activity.
		return ((downloads) PostViewTest.top())._toolbarsizeallfile.getText();
	}

	/** How many download progress dialogs have shown so far. */
	private static long progressShown() {
		return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
				.filter(d -> PostViewTest.shows(d.getWindow().getDecorView(), "در حال دانلود، لطفاً صبر کنید...")).count();
	}

	/** The download button of the open post, then "download", until the progress dialog has gone. */
	static void save(Host host, anywheresoftware.b4a.objects.PanelWrapper button) {
		PostViewTest.tap(host, button);
		assertTrue(host.untilShown("این فایل دانلود شود؟"));
		long before = progressShown();
		host.click("دانلود");
		// the progress shows (a small file may be in before a finger lifts), then goes
		assertTrue(host.until(() -> progressShown() > before, 10000));
		assertTrue(host.until(() -> host.find("در حال دانلود، لطفاً صبر کنید...") == null, 10000));
	}

	@Test
	public void shareNeedsTheSavedFile() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		showpostimage p = PostViewTest.open(host, SUNRISE, showpostimage.class);
		PostViewTest.tap(host, p._pnlshare);
		assertTrue(host.untilShown("برای اشتراک‌گذاری، ابتدا محتوا را دانلود کنید."));
		host.click("بستن");
		save(host, p._pnldownload);
		PostViewTest.tap(host, p._pnlshare);
		Intent chooser = shadowOf(host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(SUNRISE));
		Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", file.getScheme());
		assertTrue(file.getPath().endsWith("bigImg1.jpg"));
		assertTrue(host.app().getContentResolver().openInputStream(file).read() >= 0);
	}

	@Test
	public void textPostSavedOnceAndPdfPostReadOffline() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("خانه");
		showposttext t = PostViewTest.open(host, "گزارش هفته", showposttext.class);
		save(host, t._pnldownload);
		PostViewTest.tap(host, t._pnldownload);
		// A second download tap reports that the file is already saved.
		assertTrue(host.untilShown("این فایل قبلاً دانلود شده است."));
		host.click("باشه");
		PostViewTest.close(host);
		save(host, PostViewTest.open(host, "راهنمای سفر", showpostpdf.class)._pnldownload);
		PostViewTest.close(host);

		host.click("پروفایل");
		host.click("دانلودها");
		// With the backend stopped, the PDF must open from the saved copy: "باز کردن" starts
		// ACTION_VIEW on pdf5.pdf.
		host.backend.stop();
		PostViewTest.open(host, "راهنمای سفر", showpostpdf.class);
		host.click("باز کردن");
		Intent view = shadowOf(host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getData().getPath().endsWith("pdf5.pdf"));
	}

	@Test
	public void postSavedWithNoIconLeavesOthersToDownload() throws Exception {
		host = Host.start(true);
		// Post 6 gets an empty icon; saving it must not keep the next post from being saved.
		host.backend.post(6).icon = "";
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("خانه");
		save(host, PostViewTest.open(host, "شعرخوانی", showpostsound.class)._pnldownload);
		PostViewTest.close(host);
		save(host, PostViewTest.open(host, "راهنمای سفر", showpostpdf.class)._pnldownload);
	}

	@Test
	public void saveOpenOfflineDeleteOneThenAll() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("خانه");
		showpostimage p = PostViewTest.open(host, SUNRISE, showpostimage.class);
		save(host, p._pnldownload);
		PostViewTest.tap(host, p._pnldownload);
		assertTrue(host.untilShown("این فایل قبلاً دانلود شده است."));
		host.click("باشه");
		PostViewTest.close(host);
		save(host, PostViewTest.open(host, GARDEN, showpostimage2.class)._pnldownload);
		PostViewTest.close(host);

		host.click("پروفایل");
		host.click("دانلودها");
		assertTrue(host.untilShown(GARDEN));
		assertTrue(host.untilShown(SUNRISE));
		long fetched = files();
		PostViewTest.open(host, SUNRISE, showpostimage.class);
		// Opening the saved post still raises its view count to 43 on the server, but the file
		// count stays the same, so the image comes from the saved copy.
		assertTrue(host.until(() -> host.backend.post(1).views == 43, 5000));
		assertEquals(fetched, files());
		PostViewTest.close(host);

		String both = totalSize();
		View row = host.find(GARDEN);
		while (!row.isLongClickable())
			row = (View) row.getParent();
		row.performLongClick();
		assertTrue(host.untilShown("این مورد از دانلودها حذف شود؟"));
		host.click("حذف");
		assertTrue(host.until(() -> !PostViewTest.shows(((downloads) PostViewTest.top())._panelactivity, GARDEN), 5000));
		// Deleting one entry removes that post's icon and image files.
		assertFalse(new File(downloads(), "post2_icon.png").exists());
		assertFalse(new File(downloads(), "img2.jpg").exists());
		// the total now counts one post, as the page counts it when it opens again
		String one = totalSize();
		assertNotEquals(both, one);
		PostViewTest.close(host);
		host.click("دانلودها");
		assertTrue(host.untilShown(SUNRISE));
		assertEquals(one, totalSize());

		host.click("\ue16c");
		assertTrue(host.untilShown("همه فایل‌ها حذف شوند؟"));
		host.click("انصراف");
		assertTrue(host.until(() -> host.find("همه فایل‌ها حذف شوند؟") == null, 5000));
		assertTrue(new File(downloads(), "bigImg1.jpg").exists());
		host.click("\ue16c");
		assertTrue(host.untilShown("همه فایل‌ها حذف شوند؟"));
		host.click("حذف");
		assertTrue(host.untilShown("هنوز چیزی دانلود نکرده‌اید."));
		assertFalse(new File(downloads(), "bigImg1.jpg").exists());
	}
}
