/*
 * Walks the settings page reached from the profile tab's gear glyph. Each row opens its page or an
 * external link, the language row brings the app back in Arabic, the notification switch keeps its
 * state across reopening, and the storage page measures and clears the shared folder and asks for
 * storage permission. back() presses back and waits up to 3000 ms for a text of the closed page to
 * go. opened() reads the next intent the app started as its action and data.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Settings page and its rows, notification preferences, storage page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** First launch to home, then the profile tab's gear. */
	private void toSettings() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		host.click("پروفایل");
		host.click("\ue8b8");
		assertTrue(host.untilShown("مدیریت حافظه"));
	}

	private void back(String gone) {
		host.back();
		assertTrue(host.until(() -> host.find(gone) == null, 3000));
	}

	private String opened() {
		Intent i = shadowOf(host.app()).getNextStartedActivity();
		// Returns null when no activity was started, so comparing it with an expected action and
		// link fails.
		return i == null ? null : i.getAction() + " " + i.getDataString();
	}

	/** The switches shown, in drawing order. */
	private static List<SwitchCompat> switches(View v, List<SwitchCompat> out) {
		// Only shown switches are collected, in depth-first order, so the indexes count the
		// visible page's switches.
		if (v instanceof SwitchCompat && v.isShown())
			out.add((SwitchCompat) v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			switches(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	@Test
	public void settingsRowsOpenTheirPagesLinksAndLanguage() throws Exception {
		toSettings();
		// the icon font draws the back arrow (not a box)
		assertTrue(host.find("\ue5c4").getPaint().hasGlyph("\ue5c4"));
		host.click("اعلان‌ها");
		assertTrue(host.untilShown("نمایش اعلان‌ها"));
		back("نمایش اعلان‌ها");
		host.click("موقعیت مکانی");
		assertTrue(host.untilShown("تنظیمات موقعیت زنده"));
		back("تنظیمات موقعیت زنده");
		host.click("مدیریت حافظه");
		assertTrue(host.untilShown("فایل‌های موقت"));
		back("فایل‌های موقت");
		host.click("قوانین و حریم خصوصی");
		// Links are compared with the constants in api, not with literals.
		assertEquals(Intent.ACTION_VIEW + " " + api._privacypage, opened());
		// Opening an external link leaves settings on top, so this back closes the settings page
		// itself.
		back("مدیریت حافظه");
		// the side menu's links
		MenuTest.openMenu(host, "درباره ما");
		MenuTest.pick(host, "تماس با ما", "درباره ما");
		assertEquals(Intent.ACTION_VIEW + " " + api._callus, opened());
		MenuTest.openMenu(host, "درباره ما");
		MenuTest.pick(host, "درباره ما", "درباره ما");
		assertEquals(Intent.ACTION_VIEW + " " + api._aboutus, opened());
		// the language row: pick Arabic, and the app comes back in Arabic
		host.click("\ue8b8");
		host.click("زبان");
		host.click("عربي");
		host.click("تأیید");
		assertTrue(host.untilShown("الرئيسية"));
	}

	@Test
	public void notificationSwitchIsSavedAndReadBack() throws Exception {
		toSettings();
		host.click("اعلان‌ها");
		assertTrue(host.untilShown("نمایش اعلان‌ها"));
		// Index 0 is the show-notifications switch, which starts on.
		SwitchCompat notif = switches(host.root(), new ArrayList<>()).get(0);
		assertTrue(notif.isChecked());
		host.tap(notif);
		back("نمایش اعلان‌ها");
		host.click("اعلان‌ها");
		assertTrue(host.untilShown("نمایش اعلان‌ها"));
		List<SwitchCompat> reopened = switches(host.root(), new ArrayList<>());
		assertFalse(reopened.get(0).isChecked());
		// The third switch is still on, so the tap changed only the first.
		assertTrue(reopened.get(2).isChecked());
	}

	@Test
	public void storagePageShowsClearsCacheAndAsksPermission() throws Exception {
		toSettings();
		File cached = new File(starter._shared(), "cached.jpg");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			// Three megabytes of zeros in the shared folder give the storage page a size to show.
			out.write(new byte[3 * 1024 * 1024]);
		}
		host.click("مدیریت حافظه");
		assertTrue(host.untilShown("مگابایت)"));
		String size = host.find("مگابایت)").getText().toString();
		host.click("\ue16c");
		host.click("انصراف");
		assertTrue(cached.exists());
		// Cancelling keeps the file and leaves the temp-files row text as it was.
		assertEquals(size, host.find("فایل‌های موقت").getText().toString());
		host.click("\ue16c");
		host.click("حذف");
		assertFalse(cached.exists());
		// After deletion the row reads 0 MB.
		assertTrue(host.untilShown("(0 MB)"));
		// storage permission: denied asks, granted shows access
		host.click("دسترسی داده نشده");
		// Without the permission, the first click requests WRITE_EXTERNAL_STORAGE.
		assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(host.controller.get()).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(host.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
		// Once the permission is granted, the same row reports access.
		host.click("دسترسی داده نشده");
		assertTrue(host.untilShown("برنامه به حافظه دسترسی دارد."));
	}
}
