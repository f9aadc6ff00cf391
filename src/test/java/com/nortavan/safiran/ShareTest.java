/*
 * Opens side-menu rows and checks the intent each one starts. These are a chooser wrapping an
 * image share with the app's text and a content URI from the app's provider, bazaar intents to
 * rate the app and to list other apps, and ACTION_VIEW for three web pages. fromMenu opens the
 * menu, picks a row and polls for up to 5000 ms for the next started intent, which it returns.
 * Each intent is taken off the queue, so later rows see only their own.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Share the app, rate it, other apps and the web pages, from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	private Intent fromMenu(String row) {
		MenuTest.openMenu(host, "درباره ما");
		MenuTest.pick(host, row, "درباره ما");
		Intent[] started = new Intent[1];
		// A one-element array lets the lambda hand the intent out, since a lambda cannot assign a
		// local variable.
		assertTrue(row, host.until(() -> (started[0] = shadowOf(host.app()).getNextStartedActivity()) != null, 5000));
		return started[0];
	}

	@Test
	public void shareRateAndLinksStartTheirIntents() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		Intent chooser = fromMenu("معرفی به دوستان");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("سفیران رسانه اربعین"));
		Uri pic = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", pic.getScheme());
		assertEquals("com.nortavan.safiran.provider", pic.getAuthority());
		// The shared picture must exist in files/shared as SharePic.jpg and must not be empty.
		assertTrue(new File(host.app().getFilesDir(), "shared/SharePic.jpg").length() > 0);

		Intent rate = fromMenu("ثبت نظر");
		assertEquals(Intent.ACTION_EDIT, rate.getAction());
		assertEquals("bazaar://details?id=com.nortavan.safiran", rate.getDataString());
		Intent others = fromMenu("برنامه‌های دیگر");
		assertEquals(Intent.ACTION_VIEW, others.getAction());
		assertEquals("bazaar://collection?slug=by_author&aid=000000000000", others.getDataString());

		// The call-out link comes from the backend's call data, so the expected URL follows
		// whatever the server holds.
		String[][] links = {{"فراخوان", host.backend.call.get("link-fa")}, {"تماس با ما", "https://news-portal.example/contact"},
				{"درباره ما", "https://news-portal.example/about"}};
		for (String[] link : links) {
			Intent view = fromMenu(link[0]);
			assertEquals(link[0], Intent.ACTION_VIEW, view.getAction());
			assertEquals(link[0], link[1], view.getDataString());
		}
	}
}
