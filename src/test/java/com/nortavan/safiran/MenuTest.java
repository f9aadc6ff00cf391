/*
 * Works the side menu through Host. openMenu taps the toolbar button by position and waits for the
 * menu's last row to show, and pick taps a row and waits for that row to go. The tests use them to
 * switch tabs, open pages, go back down the page stack until the activity finishes, and change the
 * language. Both helpers rely on a row that shows only while the menu is open, so the caller
 * passes that row's text in the current language.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Side menu, back key, language from the menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** Taps the menu button at the right end of the page's toolbar and waits for the menu's last row. */
	static void openMenu(Host host, String lastRow) {
		// 27 dp in pixels, so the tap lands d in from the top and the right edge; at density 2 it
		// is 54 px.
		int d = (int) (27 * host.app().getResources().getDisplayMetrics().density);
		host.tap(host.root().getWidth() - d, d);
		assertTrue("menu", host.untilShown(lastRow));
	}

	/** Clicks a row of the open menu and waits until the menu has slid away. */
	static void pick(Host host, String row, String lastRow) {
		host.click(row);
		assertTrue("menu closed", host.until(() -> host.find(lastRow) == null, 5000));
	}

	@Test
	public void sideMenuOpensEachPage() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		// These rows switch tabs on home rather than opening a page, so there is nothing to go
		// back from.
		String[][] tabs = {{"ورود", "دریافت کد"}, {"خانه", "تازه‌ها"}};
		for (String[] item : tabs) {
			openMenu(host, "درباره ما");
			pick(host, item[0], "درباره ما");
			assertTrue(item[0], host.untilShown(item[1]));
		}
		assertTrue(host.find("دریافت کد") == null);
		// Each page opens over home, so back must remove it before the next round opens the menu.
		String[][] pages = {{"دانلودها", "هنوز چیزی دانلود نکرده‌اید."}, {"تنظیمات", "مدیریت حافظه"}};
		for (String[] item : pages) {
			openMenu(host, "درباره ما");
			pick(host, item[0], "درباره ما");
			assertTrue(item[0], host.untilShown(item[1]));
			host.back();
			assertTrue(item[0], host.until(() -> host.find(item[1]) == null, 5000));
		}
	}

	@Test
	public void backClosesMenuThenPagesThenExits() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		openMenu(host, "درباره ما");
		// With the menu open, the first back closes only the menu.
		host.back();
		assertTrue(host.until(() -> host.find("درباره ما") == null, 5000));
		openMenu(host, "درباره ما");
		pick(host, "تنظیمات", "درباره ما");
		host.click("اعلان‌ها");
		assertTrue(host.untilShown("نمایش اعلان‌ها"));
		host.back();
		assertTrue(host.until(() -> host.find("نمایش اعلان‌ها") == null, 5000));
		assertTrue(host.find("مدیریت حافظه") != null);
		host.back();
		assertTrue(host.until(() -> host.find("مدیریت حافظه") == null, 5000));
		assertTrue(host.find("تازه‌ها") != null);
		// The stack is empty again but the activity stays; one more back finishes it.
		assertTrue(!host.controller.get().isFinishing());
		host.back();
		assertTrue(host.until(() -> host.controller.get().isFinishing(), 5000));
	}

	@Test
	public void languageFromMenuRestartsInArabic() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		openMenu(host, "درباره ما");
		pick(host, "زبان", "درباره ما");
		// Choosing Arabic and confirming rebuilds the screens: home's label is now Arabic, and the
		// menu's last row must be given in Arabic as well.
		host.click("عربي");
		host.click("تأیید");
		assertTrue(host.untilShown("الرئيسية"));
		assertTrue(host.find("خانه") == null);
		openMenu(host, "من نحن");
	}
}
