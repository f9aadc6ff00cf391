/*
 * Drives the app's login screen through a Host, whose backend records each request and hands out
 * the code it sent for a contact, so no test has to read the code from the screen. Other tests
 * call logIn once they reach home. The test here walks through three rejected inputs, a wrong
 * code, an expired code and a second login by e-mail.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with a phone number or an e-mail and the code the server sends; the checks and the change of contact. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** From home: the profile tab, the contact, then the code the server sent; waits for "my profile" (a row, or the name page of a new user). */
	static void logIn(Host host, String contact) {
		host.click("پروفایل");
		host.type("ایمیل یا شماره موبایل", contact);
		host.click("دریافت کد");
		assertTrue(host.untilShown("- - - - -"));
		host.type("- - - - -", host.backend.code(contact));
		assertTrue(host.untilShown("پروفایل من"));
	}

	/**
	 * The test waits until the message is gone, so the next lookup cannot hit the closing dialog.
	 */
	private void showsAndClose(String message) {
		assertTrue(message, host.untilShown(message));
		host.click("بستن");
		assertTrue(host.until(() -> host.find(message) == null, 5000));
	}

	@Test
	public void logInWithCodeAfterBadContactWrongAndExpiredCode() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		host.click("پروفایل");
		String[][] bad = {{"0912", "شماره موبایل باید ۱۱ رقم باشد."}, {"abc", "لطفاً ایمیل یا شماره موبایل درستی وارد کنید."},
				{"12345678901", "شماره موبایل باید با ۰۹ شروع شود."}};
		for (String[] b : bad) {
			host.type("ایمیل یا شماره موبایل", b[0]);
			host.click("دریافت کد");
			showsAndClose(b[1]);
			// After the error, the field holds the bad text and is found by it; clearing it lets
			// the next round find the field by its hint again.
			host.type(b[0], "");
		}
		// All three were stopped on the device: login.php saw no request.
		assertTrue(host.backend.requests("login.php").isEmpty());

		host.type("ایمیل یا شماره موبایل", "09120000001");
		host.click("دریافت کد");
		assertTrue(host.untilShown("کد تأییدی را که برایتان فرستاده شد وارد کنید."));
		assertEquals("phone", host.backend.lastRequest("login.php").field("Type"));
		String code = host.backend.code("09120000001");
		// The wrong code always differs from the real one: if the real code is 99999, 99998 is
		// used.
		String wrong = code.equals("99999") ? "99998" : "99999";
		host.type("- - - - -", wrong);
		showsAndClose("کد واردشده اشتباه است.");
		// Moves the backend clock one second past the code's lifetime, so typing the right code
		// now gets the expired message instead of a login.
		host.backend.advance(host.backend.codeTtlMs + 1000);
		host.type(wrong, code);
		showsAndClose("کد منقضی شده است. دوباره کد بگیرید.");

		host.click("ایمیل یا شماره را اشتباه وارد کرده‌اید؟");
		assertTrue(host.untilShown("دریافت کد"));
		host.type("ایمیل یا شماره موبایل", "news@news-portal.example");
		host.click("دریافت کد");
		assertTrue(host.untilShown("- - - - -"));
		assertEquals("email", host.backend.lastRequest("login.php").field("Type"));
		host.type("- - - - -", host.backend.code("news@news-portal.example"));
		assertTrue(host.untilShown("تحریریه سفیران"));
		assertTrue(host.find("خروج از حساب") != null);
	}
}
