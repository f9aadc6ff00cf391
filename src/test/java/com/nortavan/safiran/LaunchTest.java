package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** First launch and later launch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** The first launch, as a user goes through it: Persian, intro, home. */
	static void toHome(Host host) throws Exception {
		host.launch();
		assertTrue(host.untilShown("عربي"));
		host.click("فارسی");
		host.click("بعدی");
		assertTrue("intro", host.untilShown("\ue315"));
		for (int i = 0; i < 3; i++)
			host.click("\ue315");
		host.click("\ue5ca");
		assertTrue("home", host.untilShown("خانه"));
	}

	@Test
	public void firstLaunchStoresAppInfoAndReachesHome() throws Exception {
		host = Host.start(true);
		// a list whose posts are not published yet comes with no post
		host.backend.addHomeList(5, 1, "به‌زودی", 10, 11);
		toHome(host);
		assertTrue(host.untilShown("به‌زودی"));
		assertEquals("fa", host.backend.lastRequest("information.php").field("locale"));
		File db = new File(host.app().getFilesDir(), "db.db");
		try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
			assertTrue(android.database.DatabaseUtils.queryNumEntries(sql, "home_list") > 0);
			assertTrue(android.database.DatabaseUtils.queryNumEntries(sql, "category") > 0);
		}
	}

	@Test
	public void laterLaunchRefreshesStoredDataOrGoesHomeFromItOffline() throws Exception {
		host = Host.start(true);
		toHome(host);
		// a new user who leaves the name page without a name
		LoginTest.logIn(host, "09120000077");
		host.back();
		host.backend.addHomeList(5, 1, "برگزیده", 2);
		host.relaunch();
		assertTrue(host.untilShown("برگزیده"));
		assertTrue(host.find("عربي") == null);
		assertEquals("09120000077", host.backend.lastRequest("information.php").field("Contact"));
		host.kill();
		host.backend.stop();
		host.launch();
		assertTrue(host.untilShown("برگزیده"));
	}
}
