package com.nortavan.safiran;

import static org.junit.Assert.*;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ZzSocketScratch2Test {
	@Test
	public void chat() throws Exception {
		Host host = Host.start(true);
		Backend b = host.backend;
		Backend.User me = b.user(1);
		Properties p = new Properties();
		p.setProperty("id", "1"); p.setProperty("contact", me.contact); p.setProperty("password", me.password);
		try (FileOutputStream o = new FileOutputStream(new File(host.app().getFilesDir(), "user"))) { p.store(o, null); }
		host.app().getSharedPreferences("SP", Context.MODE_PRIVATE).edit().putString("access_token", me.token).putString("status_user", "login").putString("Status", "Home").putString("language", "fa").commit();
		host.launch();
		host.until(() -> false, 4000);
		System.out.println("SCREEN1 " + host.texts());
		host.click("فارسی");
		host.click("بعدی");
		host.until(() -> false, 3000);
		System.out.println("SCREEN1b " + host.texts());
		for (int i = 0; i < 6 && host.find("پیام‌ها") == null; i++) { if (host.find("بعدی") != null) host.click("بعدی"); else if (host.find("شروع") != null) host.click("شروع"); host.until(() -> false, 1500); System.out.println("SCREENi " + host.texts()); }
		host.click("پیام‌ها");
		host.until(() -> false, 3000);
		System.out.println("SCREEN2 " + host.texts());
		host.click("علی رضایی");
		host.until(() -> false, 3000);
		System.out.println("SCREEN3 " + host.texts() + " online=" + b.online(1) + " target=" + socketchat._targetchatid);
		b.send(2, 1, "live hello", null);
		assertTrue("shown", host.untilShown("live hello"));
		Backend.Message live = b.messages.get(b.messages.size() - 1);
		assertTrue("seen receipt", host.until(() -> b.message(live.id).seen, 5000));
		host.type("پیام...", "my reply");
		System.out.println("SCREEN4 " + host.texts());
		host.screenshot("target/zz-chat.png");
		host.stop();
	}
}
