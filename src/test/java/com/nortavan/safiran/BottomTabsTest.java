package com.nortavan.safiran;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 bottom tabs, with the login gate on Messages. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabsTest {
	private Host host;

	@After
	public void stop() {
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
		assertTrue(host.backend.lastRequest("/chats").headers.get("authorization").startsWith("Bearer "));
	}
}
