/*
 * Logs in and, from the profile tab, checks that each row opens a page showing a known text. It
 * also checks that the exit row logs out after a confirmation, and that editing the family name
 * and picking an avatar update the backend's user 1. The opens helper pairs each row with a text
 * only its page shows, then presses back and waits for that text to go, so the next row is clicked
 * from the profile tab again.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Profile tab: each row opens its page, exit logs out; edit the name and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	private void opens(String row, String shows) {
		host.click(row);
		assertTrue(row, host.untilShown(shows));
		host.back();
		// Waiting for the text to vanish keeps the next click from landing on the page that is
		// closing.
		assertTrue(row, host.until(() -> host.find(shows) == null, 5000));
	}

	@Test
	public void rowsOpenTheirPagesAndExitLogsOut() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		opens("ارسال پست", "لطفاً ابتدا یک فایل چندرسانه‌ای اضافه کنید.");
		opens("پست‌های من", "در انتظار بررسی");
		opens("تنظیمات", "مدیریت حافظه");
		opens("نشان‌شده‌ها", "باغ ارم شیراز");
		opens("دانلودها", "هنوز چیزی دانلود نکرده‌اید.");
		opens("پروفایل من", "مرد");
		host.click("خروج از حساب");
		assertTrue(host.untilShown("آیا می‌خواهید از حساب خود خارج شوید؟"));
		host.click("خروج");
		assertTrue(host.untilShown("دریافت کد"));
		// After logout the login page's button shows and the profile row is gone.
		assertTrue(host.find("پروفایل من") == null);
	}

	@Test
	public void editNameAndAvatar() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("پروفایل من");
		assertTrue(host.untilShown("احمدی"));
		// Only the family field is replaced, so the full name checked later keeps the first name.
		host.type("احمدی", "کریمی");
		// the avatar: the user picks a picture in the chooser the app opened
		host.tap(((android.view.ViewGroup) host.find("کریمی").getParent()).getChildAt(0));
		// The file is written after the tap but before the result is delivered, since the app
		// reads it only once receiveResult hands it the URI.
		File pic = new File(host.app().getCacheDir(), "me.png");
		try (FileOutputStream out = new FileOutputStream(pic)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Activity a = host.controller.get();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
		// Delivers the file's URI as the chooser's OK result.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
		host.click("تأیید");
		// The edit page has closed once its gender text is gone.
		assertTrue(host.until(() -> host.find("مرد") == null, 10000));
		host.click("پروفایل");
		assertTrue(host.untilShown("سارا کریمی"));
		assertEquals("کریمی", host.backend.user(1).family);
		// The backend names the stored avatar after the user id, so user 1's file starts with
		// avatar1_. The stored name is the failure message.
		assertTrue(host.backend.user(1).avatar, host.backend.user(1).avatar.startsWith("avatar1_"));
	}
}
