/*
 * Checks the reports the app sends to crashReport.php. On launch it sends one with OpenApp as the
 * stack trace, and an exception thrown on a thread of its own sends one carrying the message and
 * trace. For a logged-in user, the reports carry the contact and an empty Password field. The last
 * test hands a push message on the general topic to FirebaseNotificationsService and checks the
 * B4A log lines it leaves. report() reads the backend's latest request to that endpoint, so each
 * check sees the newest report.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import server.Backend;

/** Open-app and crash reports, push messages. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	private Backend.Req report() {
		return host.backend.lastRequest("crashReport.php");
	}

	@Test
	public void launchSendsOpenAppReport() throws Exception {
		host = Host.start(true);
		host.launch();
		assertTrue(host.until(() -> report() != null, 5000));
		assertEquals("OpenApp", report().field("StackTrace"));
	}

	@Test
	public void uncaughtErrorSendsCrashReport() throws Exception {
		host = Host.start(true);
		host.launch();
		assertTrue(host.until(() -> report() != null, 5000));
		// An uncaught exception on a new thread goes to the default uncaught-exception handler.
		// That handler must send the report before join returns, because the asserts that follow
		// do not wait.
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("broken in a worker");
		});
		worker.start();
		worker.join();
		assertEquals("broken in a worker", report().field("errorMessage"));
		assertTrue(report().field("StackTrace").contains("java.lang.IllegalStateException: broken in a worker"));
	}

	@Test
	public void reportsOfALoggedInUserCarryNoPassword() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		// Cleared so that the wait below sees the report from the relaunch, not the one from the
		// first start.
		host.backend.clearRequests();
		host.relaunch();
		assertTrue(host.until(() -> report() != null, 5000));
		assertEquals("09120000001", report().field("Contact"));
		// The field is present in the report but empty, even with a stored login.
		assertEquals("", report().field("Password"));
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("broken after a login");
		});
		worker.start();
		worker.join();
		assertEquals("broken after a login", report().field("errorMessage"));
		assertEquals("09120000001", report().field("Contact"));
		assertEquals("", report().field("Password"));
	}

	@Test
	public void pushMessageOnGeneralIsLogged() throws Exception {
		host = Host.start(true);
		host.launch();
		// Retried for up to 5000 ms until deliver returns true after launch.
		assertTrue(host.until(() -> FirebaseNotificationsService.deliver("general", java.util.Map.of("title", "خبر تازه")), 5000));
		host.idle();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Message arrived")));
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("Message data:") && l.msg.contains("title=خبر تازه")));
	}
}
