/*
 * Drives the app through Host against its fake backend. It taps each bottom tab and waits for a
 * text that only that page shows; Messages shows a login request while the user is a guest. After
 * login it checks that the chat list loads and that its request carries a Bearer token, then taps
 * home's rising "+" to reach the send-post page, which asks for a media file first.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bottom tabs, with the login gate on Messages, and the send button over them. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabsTest {
	private Host host;

	@After
	public void stop() {
		// Stopping the host after each test keeps one app and backend from leaking into the next
		// test.
		host.stop();
	}

	@Test
	public void tabsSwitchPagesAndMessagesNeedsLogin() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		host.click("جستجو");
		assertTrue(host.untilShown("جستجو ..."));
		host.click("پیام‌ها");
		assertTrue(host.untilShown("برای استفاده از این بخش ابتدا وارد حساب خود شوید."));
		host.click("پروفایل");
		assertTrue(host.untilShown("دریافت کد"));
		host.click("خانه");
		assertTrue(host.untilShown("تازه‌ها"));
		LoginTest.logIn(host, "09120000001");
		host.click("پیام‌ها");
		assertTrue(host.untilShown("عکس‌های باغ ارم عالی بود"));
		assertTrue(host.find("تحریریه سفیران") != null);
		// Only the /chats request made after login is checked for the token.
		assertTrue(host.backend.lastRequest("/chats").headers.get("authorization").startsWith("Bearer "));
		// the round "+" (home's only picture with a click) that rises over the bar opens the send-post page
		for (int i = 0; i < main._listpages.getSize(); i++)
			if (((View) main._listpages.Get(i)).getTag() instanceof home) {
				// The home page object is found through the tag of each view in main._listpages;
				// the children of its _panelactivity are then searched for a clickable ImageView.
				ViewGroup page = ((home) ((View) main._listpages.Get(i)).getTag())._panelactivity.getObject();
				for (int j = 0; j < page.getChildCount(); j++)
					if (page.getChildAt(j) instanceof ImageView && page.getChildAt(j).hasOnClickListeners())
						host.tap(page.getChildAt(j));
			}
		assertTrue(host.untilShown("لطفاً ابتدا یک فایل چندرسانه‌ای اضافه کنید."));
	}
}
