/*
 * Drives the app under Robolectric through a Host to open posts from the home list and check what
 * each post page shows, plays or launches. The static helpers read the page stack in
 * main._listpages, whose last entry is the page on top. open waits until that entry's tag is an
 * instance of the expected page class, and close waits until the popped view has left the
 * hierarchy. Each test starts its own host, and the @After method stops it.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Open a post of each type from a home list, each view reported to view_post.php; the picture full screen and as wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class PostViewTest {
	/**
	 * Started anew by each test and stopped after it by stop().
	 */
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** The page on top of the app's page stack. */
	static Object top() {
		// The stack's last element is the top page's root view, and its tag holds the page object
		// that open and close compare against a class.
		return ((View) main._listpages.Get(main._listpages.getSize() - 1)).getTag();
	}

	/** Taps the card (or row) that shows title and waits for the page it opens. */
	static <T> T open(Host host, String title, Class<T> page) {
		host.click(title);
		// Polls for up to 5000 ms, with the title as the failure message so that a miss names the
		// card.
		assertTrue(title, host.until(() -> page.isInstance(top()), 5000));
		return page.cast(top());
	}

	/** The back key, then waits until the top page has gone. */
	static void close(Host host) {
		// Taken before back, so the wait checks that this very view has been detached, not
		// whatever page is now on top.
		View v = (View) main._listpages.Get(main._listpages.getSize() - 1);
		host.back();
		assertTrue(host.until(() -> v.getParent() == null, 5000));
	}

	/** Whether the page's panel holds a view showing exactly text. */
	static boolean shows(anywheresoftware.b4a.objects.ViewWrapper<?> page, String text) {
		return shows((View) page.getObject(), text);
	}

	/**
	 * Depth-first search: a TextView matches only when its whole text equals text (contentEquals,
	 * not contains), and a ViewGroup matches if any descendant does. Any other view gives false.
	 */
	static boolean shows(View v, String text) {
		if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()))
			return true;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				if (shows(((android.view.ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	static void tap(Host host, anywheresoftware.b4a.objects.ViewWrapper<?> v) {
		host.tap((View) v.getObject());
	}

	private void viewed(int id, int before) {
		// The backend's view counter must reach exactly one more than before within 10000 ms, so a
		// missing report or an extra one fails. For example, viewed(1, 41) waits for post 1 to
		// read 42.
		boolean seen = host.until(() -> host.backend.post(id).views == before + 1, 10000);
		// On failure the message lists the view_post.php requests received and the texts on
		// screen.
		assertTrue("view of " + id + " " + host.backend.requests("view_post.php") + host.texts(), seen);
	}

	@Test
	public void opensEachTypeAndReportsTheView() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);

		// The second argument of each viewed call is the count the post has before this test opens
		// it, and each post type opens its own page class.
		open(host, "طلوع آفتاب در کویر", showpostimage.class);
		assertTrue(host.untilShown("1 لایک شده"));
		viewed(1, 41);
		close(host);

		open(host, "باغ ارم شیراز", showpostimage2.class);
		assertTrue(host.untilShown("باغی تاریخی با درختان سرو"));
		viewed(2, 17);
		close(host);

		open(host, "گزارش هفته", showposttext.class);
		assertTrue(host.untilShown("این هفته نشست کتاب‌خوانی"));
		viewed(3, 8);
		close(host);

		open(host, "راهنمای سفر", showpostpdf.class);
		viewed(5, 12);
		host.click("دانلود PDF");
		assertTrue(host.untilShown("باز کردن"));
		host.click("باز کردن");
		// Opening the download hands it to another app: the next started intent must be
		// ACTION_VIEW with the PDF MIME type and a content URI ending in the post's file name.
		Intent view = shadowOf(host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals("content", view.getData().getScheme());
		assertTrue(view.getData().getPath().endsWith("pdf5.pdf"));
		close(host);

		showpostsound sound = open(host, "شعرخوانی", showpostsound.class);
		viewed(6, 9);
		VideoView vv = sound._videoview.getObject();
		ShadowVideoView player = shadowOf(vv);
		assertTrue(player.getVideoURIString().endsWith("post6_media.wav"));
		// the device has read the stream: 5 s long, ready to play
		player.setDuration(5000);
		// Calling the prepared listener by hand lets the page react to a ready stream, and it must
		// start playback without any tap.
		player.getOnPreparedListener().onPrepared(null);
		host.idle();
		assertTrue(vv.isPlaying());
		// The toggle pauses and then resumes, so two taps bring the player back to playing.
		tap(host, sound._toggleplay);
		assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
		tap(host, sound._toggleplay);
		assertTrue(vv.isPlaying());
		// Tapping the seek bar must move playback into the 2000–3000 ms window of the 5000 ms clip
		// and set the time label to 00:02.
		tap(host, sound._seekbar);
		assertTrue(vv.getCurrentPosition() > 2000 && vv.getCurrentPosition() < 3000);
		assertTrue(host.untilShown("00:02"));
		close(host);

		showpostvideo video = open(host, "گزارش تصویری بازار", showpostvideo.class);
		viewed(8, 22);
		// The video page must start its player on its own within 5000 ms.
		assertTrue(host.until(() -> video._player1.getIsPlaying(), 5000));
		close(host);
	}

	/**
	 * Depth-first search that returns the first ImageView with a click listener, or null if there
	 * is none. It finds the tappable picture on the image post page.
	 */
	private static View clickableImage(View v) {
		if (v instanceof android.widget.ImageView && v.hasOnClickListeners())
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View found = clickableImage(((android.view.ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** The device's wallpaper service: Robolectric's own shadow needs an SDK 36 class and fails to load on 35. */
	@Implements(WallpaperManager.class)
	public static class Wallpaper {
		/**
		 * Static, so the test can read the last bitmap handed to the wallpaper manager.
		 */
		static android.graphics.Bitmap set;

		@Implementation
		protected int setBitmap(android.graphics.Bitmap bitmap, android.graphics.Rect crop, boolean backup, int which) {
			set = bitmap;
			// WallpaperManager.setBitmap treats a non-zero id as success.
			return 1;
		}
	}

	@Test
	@Config(shadows = Wallpaper.class)
	public void pictureFullScreenAndAsWallpaper() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		showpostimage2 p = open(host, "باغ ارم شیراز", showpostimage2.class);
		// Tapping the picture opens showimage, which fetches the full image file from the backend.
		// Two closes then return to the home list.
		host.tap(clickableImage((View) p._panelactivity.getObject()));
		assertTrue(host.until(() -> top() instanceof showimage, 5000));
		assertTrue(host.until(() -> host.backend.lastRequest("post2_media.png") != null, 5000));
		close(host);
		close(host);

		showpostimage sunrise = open(host, "طلوع آفتاب در کویر", showpostimage.class);
		// First the wallpaper is set from the online post.
		setWallpaper();
		// the saved post, from the downloads page
		DownloadsTest.save(host, sunrise._pnldownload);
		close(host);
		LoginTest.logIn(host, "09120000001");
		host.click("دانلودها");
		open(host, "طلوع آفتاب در کویر", showpostimage.class);
		// Cleared so that the second setWallpaper proves the saved copy, opened from the downloads
		// page, also sets a wallpaper.
		Wallpaper.set = null;
		ShadowToast.reset();
		setWallpaper();
	}

	private void setWallpaper() {
		// Taps the icon-font glyph, then the row that sets the wallpaper.
		host.click("\ue5d4");
		host.click("تنظیم به عنوان تصویر زمینه");
		// Success is judged both by the toast text and by the shadow having received a bitmap with
		// a non-zero width.
		assertTrue(host.until(() -> "عملیات با موفقیت انجام شد!".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(Wallpaper.set != null && Wallpaper.set.getWidth() > 0);
	}
}
