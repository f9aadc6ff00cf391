/*
 * Exercises the chat screens as user 1 (phone 09120000001) against Host's fake backend. Tests
 * cover list paging, unread badges and search; a conversation's older pages, live messages and
 * seen marks; sending text, voice, images, files and camera photos; playing audio and opening
 * attachments; and deleting, blocking and muting. openAli is the shared setup for tests that need
 * an open conversation with user 2. The other helpers find the list that holds a text, fake a
 * finger press, and read the newest attachment user 1 sent.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat list, a conversation, sending, playing and managing messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** The list that shows text. */
	private androidx.recyclerview.widget.RecyclerView listOf(String text) {
		View v = host.find(text);
		// Walks up from the view showing the text until it reaches a RecyclerView; the text must
		// sit inside a list, or the walk runs out of parents and fails.
		while (!(v instanceof androidx.recyclerview.widget.RecyclerView))
			v = (View) v.getParent();
		return (androidx.recyclerview.widget.RecyclerView) v;
	}

	/** A finger going down (or up) on the middle of v. */
	private void press(View v, int action) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long t = android.os.SystemClock.uptimeMillis();
		// The event lands on v's centre in window coordinates and is dispatched from the root, so
		// it takes the normal touch path down to v.
		android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
		host.root().dispatchTouchEvent(e);
		e.recycle();
		host.idle();
	}

	private void openAli() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("پیام‌ها");
		assertTrue(host.untilShown("علی رضایی"));
		host.click("علی رضایی");
		assertTrue(host.untilShown("سلام، ممنون"));
		// Waits until the backend sees user 1 online, so messages the backend pushes later reach
		// the open conversation.
		assertTrue(host.until(() -> host.backend.online(1), 15000));
	}

	/** The round search button at the left of the messages toolbar. */
	private void clickSearchButton() {
		ViewGroup bar = (ViewGroup) host.find("در میان گفتگوهای خود جستجو کنید").getParent();
		// The search hint's parent is the search bar, and the toolbar is the first child of the
		// bar's parent. Of the toolbar's clickable children, the one with the smallest left edge
		// is picked.
		ViewGroup toolbar = (ViewGroup) ((ViewGroup) bar.getParent()).getChildAt(0);
		View button = null;
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View v = toolbar.getChildAt(i);
			if (v.hasOnClickListeners() && (button == null || v.getLeft() < button.getLeft()))
				button = v;
		}
		host.tap(button);
	}

	@Test
	public void chatListPagesBadgesAndSearch() throws Exception {
		host = Host.start(true);
		for (int i = 0; i < 20; i++) {
			server.Backend.User u = new server.Backend.User();
			u.id = 100 + i;
			u.contact = "0912100" + (1000 + i);
			u.name = "کاربر" + i;
			host.backend.users.put(u.id, u);
			// Adds 20 chats, each one message to user 1, aged i+1 days (3_600_000 ms × 24 is one
			// day), so user 0's message is one day old and user 19's is twenty. With the two
			// seeded chats, the list reaches 22 rows once page 2 arrives.
			host.backend.addMessage(u.id, 1, "پیام " + i).createdAt -= 3_600_000L * 24 * (i + 1);
		}
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("پیام‌ها");
		assertTrue(host.untilShown("عکس‌های باغ ارم عالی بود"));
		assertTrue(host.find("علی رضایی") != null);
		// The "1" is an unread-count badge.
		assertTrue(host.texts().contains("1"));
		androidx.recyclerview.widget.RecyclerView list = listOf("علی رضایی");
		// Scrolling far past the end makes the list ask for page 2.
		list.scrollBy(0, 100000);
		assertTrue(host.until(() -> host.backend.lastRequest("/chats").query.contains("page=2"), 15000));
		assertTrue(host.until(() -> list.getAdapter().getItemCount() == 22, 15000));

		clickSearchButton();
		TextView field = host.find("جستجو ...");
		host.type("جستجو ...", "علی");
		// The search is sent by the done action of the field's editor.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(host.until(() -> host.find("تحریریه سفیران") == null && host.find("علی رضایی") != null, 15000));
		// the row shows below the search bar (the guest's layout had the list under it)
		View bar = (View) host.find("در میان گفتگوهای خود جستجو کنید").getParent();
		int[] barAt = new int[2], rowAt = new int[2];
		bar.getLocationInWindow(barAt);
		host.find("علی رضایی").getLocationInWindow(rowAt);
		// The row's top edge must be at or below the search bar's bottom edge.
		assertTrue(rowAt[1] >= barAt[1] + bar.getHeight());
		assertEquals("علی", host.backend.lastRequest("/chats/search").field("s"));
		// a name with a space goes out whole
		host.type("علی", "علی رضایی");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(host.until(() -> "علی رضایی".equals(host.backend.lastRequest("/chats/search").field("s")), 15000));
		assertTrue(host.untilShown("علی رضایی"));
	}

	@Test
	public void openChatOlderPagesLiveMessageAndSeen() throws Exception {
		host = Host.start(true);
		for (int i = 0; i < 25; i++)
			host.backend.addMessage(2, 1, "قدیمی " + i).createdAt -= 3_600_000L * 24 * (30 - i);
		// An unseen message from user 1; its id is kept so the backend can mark it seen later.
		int mine = host.backend.addMessage(1, 2, "دیده نشده").id;
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("پیام‌ها");
		assertTrue(host.untilShown("علی رضایی"));
		host.click("علی رضایی");
		assertTrue(host.untilShown("دیده نشده"));
		assertTrue(host.find("عکس‌های باغ ارم عالی بود") != null);
		assertTrue(host.texts().contains("\ue876"));
		androidx.recyclerview.widget.RecyclerView list = listOf("دیده نشده");
		int shown = list.getAdapter().getItemCount();
		// Scrolling to the top loads the conversation's page 2, which brings the count to 29.
		list.scrollBy(0, -100000);
		assertTrue(host.until(() -> host.backend.lastRequest("/messages").query.contains("page=2"), 15000));
		assertTrue(host.until(() -> list.getAdapter().getItemCount() == 29, 15000));

		assertTrue(host.until(() -> host.backend.online(1), 15000));
		server.Backend.Message m = host.backend.send(2, 1, "تازه رسید", null);
		assertTrue(host.untilShown("تازه رسید"));
		// A message that arrives while the chat is open must be shown and reported back as seen
		// within 5 s.
		assertTrue(host.until(() -> host.backend.message(m.id).seen, 5000));

		host.backend.seen(2, mine);
		host.back();
		host.click("علی رضایی");
		assertTrue(host.untilShown("دیده نشده"));
		assertTrue(host.until(() -> !host.texts().contains("\ue876"), 15000));
	}

	@Test
	public void sendText() throws Exception {
		openAli();
		// Leading and trailing spaces are trimmed before sending; afterwards the field can again
		// be found by its hint text.
		host.type("پیام...", "  سلام از من ");
		host.tap(host.find("\ue163"));
		assertTrue(host.untilShown("سلام از من"));
		server.Backend.Message m = host.backend.messages.get(host.backend.messages.size() - 1);
		assertEquals(1, m.from);
		assertEquals(2, m.to);
		assertEquals("سلام از من", m.text);
		assertTrue(host.find("پیام...") != null);
	}

	@Test
	public void playAndPauseVoice() throws Exception {
		openAli();
		String url = host.backend.putFile("voice2_0.wav", new byte[4000]);
		// A voice attachment of 4000 zero bytes that declares a 60-second duration, served from
		// the backend's file store.
		host.backend.send(2, 1, "", java.util.List.of(new java.util.HashMap<>(java.util.Map.of("type", "audio/wav", "url", url, "name", "voice2_0.wav", "duration", 60, "size", 4000))));
		assertTrue(host.untilShown("\ue037"));
		host.click("\ue037");
		assertTrue(host.until(() -> host.backend.lastRequest("voice2_0.wav") != null, 15000));
		// A condition that is always false just lets the app run for one second.
		host.until(() -> false, 1000);
		host.click("\ue037");
		assertTrue(host.untilShown("\ue034"));
		host.click("\ue034");
		assertTrue(host.until(() -> host.find("\ue034") == null, 5000));
		// played to its end, the row shows the play glyph again
		host.click("\ue037");
		assertTrue(host.untilShown("\ue034"));
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
		assertTrue(host.until(() -> host.find("\ue034") == null && host.find("\ue037") != null, 5000));
	}

	@Test
	public void openFileAttachment() throws Exception {
		openAli();
		String url = host.backend.putFile("report.pdf", "%PDF-1.4".getBytes());
		// The eight bytes of "%PDF-1.4" match the declared size 8. Tapping the row's type text
		// downloads the file and then starts an ACTION_VIEW activity.
		host.backend.send(2, 1, "", java.util.List.of(new java.util.HashMap<>(java.util.Map.of("type", "application/pdf", "url", url, "name", "report.pdf", "size", 8))));
		assertTrue(host.untilShown("application"));
		host.click("application");
		assertTrue(host.until(() -> host.backend.lastRequest("report.pdf") != null, 15000));
		assertTrue(host.until(() -> {
			android.content.Intent i = org.robolectric.Shadows.shadowOf(host.app()).peekNextStartedActivity();
			return i != null && android.content.Intent.ACTION_VIEW.equals(i.getAction());
		}, 15000));
	}

	/** The newest message's first attachment once it is one of mine. */
	private java.util.Map<String, Object> sentAttachment() {
		server.Backend.Message m = host.backend.messages.get(host.backend.messages.size() - 1);
		// Returns null unless the newest message is from user 1 and has at least one attachment.
		return m.from == 1 && !m.attachments.isEmpty() ? m.attachments.get(0) : null;
	}

	@Test
	public void sendCroppedImageFileAndPhoto() throws Exception {
		openAli();
		Picker.install();
		// Both the picker stub and the storage permission are needed before the gallery and file
		// choices go ahead.
		org.robolectric.Shadows.shadowOf(host.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
		int before = host.backend.messages.size();
		host.click("\ue226");
		host.click("گالری");
		Picker.answer(host, "garden.jpg", SendPostTest.jpeg(800, 600));
		host.click("\ue5ca");
		assertTrue(host.until(() -> sentAttachment() != null && String.valueOf(sentAttachment().get("type")).startsWith("image"), 15000));

		host.click("\ue226");
		host.click("فایل");
		Picker.answer(host, "notes.pdf", "%PDF-1.4".getBytes());
		assertTrue(host.until(() -> sentAttachment() != null && String.valueOf(sentAttachment().get("name")).contains("notes.pdf"), 15000));

		host.click("\ue226");
		host.click("دوربین");
		android.app.Activity a = host.controller.get();
		android.content.Intent capture = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
		android.net.Uri out = capture.getParcelableExtra("output");
		// The camera is started with an output Uri whose last segment starts with "image2_". The
		// test writes a 640×480 JPEG there and returns RESULT_OK, as a camera app would.
		assertTrue(out.toString(), out.getLastPathSegment().startsWith("image2_"));
		try (java.io.OutputStream o = host.app().getContentResolver().openOutputStream(out)) {
			o.write(SendPostTest.jpeg(640, 480));
		}
		org.robolectric.Shadows.shadowOf(a).receiveResult(capture, android.app.Activity.RESULT_OK, new android.content.Intent());
		// The gallery image, the file and the photo each add one message, hence before + 3.
		assertTrue(host.until(() -> host.backend.messages.size() == before + 3 && String.valueOf(sentAttachment().get("type")).startsWith("image"), 15000));
	}

	@Test
	public void failedAttachmentClosesTheWaitAndSaysSo() throws Exception {
		openAli();
		Picker.install();
		org.robolectric.Shadows.shadowOf(host.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
		// With the backend stopped, the upload fails: the test expects the no-connection toast and
		// no leftover progress dialog.
		host.backend.stop();
		host.click("\ue226");
		host.click("فایل");
		Picker.answer(host, "notes.pdf", "%PDF-1.4".getBytes());
		assertTrue(host.until(() -> "اتصال به اینترنت برقرار نیست.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20000));
		assertNull(host.find("در حال دانلود، لطفاً صبر کنید..."));
	}

	@Test
	public void deleteOwnBlockUnblockAndMute() throws Exception {
		openAli();
		host.hold(host.find("سلام، ممنون"));
		host.click("\ue872");
		assertTrue(host.until(() -> host.backend.message(2) == null, 15000));
		assertNull(host.find("سلام، ممنون"));

		host.click("علی رضایی");
		host.click("مسدود کردن");
		// The first tap opens the block prompt and the second confirms it; unblocking works the
		// same way.
		host.click("مسدود کردن");
		assertTrue(host.until(() -> host.backend.blocked(1, 2), 15000));
		assertTrue(host.untilShown("رفع مسدودی"));
		host.click("رفع مسدودی");
		host.click("رفع مسدودی");
		assertTrue(host.until(() -> !host.backend.blocked(1, 2), 15000));

		ViewGroup p = (ViewGroup) host.find("اعلان‌ها").getParent();
		android.widget.CompoundButton sw = null;
		for (int i = 0; i < p.getChildCount(); i++)
			if (p.getChildAt(i) instanceof android.widget.CompoundButton)
				sw = (android.widget.CompoundButton) p.getChildAt(i);
		assertTrue(sw.isChecked());
		host.tap(sw);
		assertTrue(!sw.isChecked());
		host.back();
		android.app.NotificationManager nm = (android.app.NotificationManager) host.app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		host.backend.send(2, 1, "بی‌صدا", null);
		host.backend.send(3, 1, "با صدا", null);
		// Messages from the muted user 2 and the unmuted user 3 both arrive, but only one
		// notification may appear; the extra second of waiting makes sure no second one follows.
		assertTrue(host.until(() -> org.robolectric.Shadows.shadowOf(nm).getAllNotifications().size() == 1, 15000));
		host.until(() -> false, 1000);
		assertEquals(1, org.robolectric.Shadows.shadowOf(nm).getAllNotifications().size());
		// the chat list takes both while the app runs
		assertTrue(host.find("بی‌صدا") != null && host.find("با صدا") != null);
	}

	@Test
	public void chatWithABlockedContactComesBackAfterAPause() throws Exception {
		openAli();
		host.click("علی رضایی");
		host.click("مسدود کردن");
		host.click("مسدود کردن");
		assertTrue(host.until(() -> host.backend.blocked(1, 2), 15000));
		// Presses back on each poll until the chat activity is no longer on top.
		assertTrue(host.until(() -> {
			if (!(PostViewTest.top() instanceof chat))
				return true;
			host.back();
			return false;
		}, 10000));
		PostViewTest.open(host, "علی رضایی", chat.class);
		host.controller.pause().resume();
		host.idle();
		assertTrue(PostViewTest.top() instanceof chat);
		assertTrue(host.untilShown("رفع مسدودی"));
		assertNull(host.find("\ue029"));
	}

	@Test
	public void recordAndSendVoice() throws Exception {
		openAli();
		org.robolectric.Shadows.shadowOf(host.app()).grantPermissions("android.permission.RECORD_AUDIO");
		View mic = host.find("\ue029");
		press(mic, android.view.MotionEvent.ACTION_DOWN);
		// The record control is held for 1.5 s before release, with RECORD_AUDIO granted first;
		// the newest message must then carry an audio attachment.
		host.until(() -> false, 1500);
		press(mic, android.view.MotionEvent.ACTION_UP);
		host.tap(host.find("\ue163"));
		assertTrue(host.until(() -> {
			server.Backend.Message m = host.backend.messages.get(host.backend.messages.size() - 1);
			return m.from == 1 && !m.attachments.isEmpty() && String.valueOf(m.attachments.get(0).get("type")).startsWith("audio");
		}, 15000));
	}
}
