/*
 * Edits the user's own post and checks what the backend stores. Each test logs in through
 * SendPostTest.loggedInHome, opens the post's edit form with a long press on its row in the
 * profile's own-post list, changes the form and sends it. The tests cover changed text, category,
 * picture and place; a picture sent without a crop; a send that fails; a send cancelled while the
 * reply is held back; and a video added to a video post. The host each test builds is stopped
 * after it.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;

import server.Backend;

/** Edit an own post from my posts, sent through updatepost (the full-screen video preview is in SendPostTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPostTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** My posts, and a long press on the row of the post. */
	private void edit(String title) {
		host.click("پروفایل");
		host.click("پست‌های من");
		assertTrue(host.untilShown(title));
		PostListsTest.asksNoMore(host, "get_my_post.php");
		// hold keeps the finger down for twice the long-press timeout, so the row takes a long
		// click rather than a tap; the next step expects the edit form this opens.
		host.hold(host.find(title));
	}

	@Test
	public void ownPostIsEditedFromMyPosts() throws Exception {
		host = SendPostTest.loggedInHome();
		edit("باغ ارم شیراز");
		// type finds each field by its current text (or its hint when empty), so the old title,
		// description and tags are the keys, and the category label must show the stored category
		// first.
		assertTrue(host.untilShown("دسته‌بندی‌ها : تصویر"));
		host.type("باغ ارم شیراز", "باغ ارم در بهار");
		host.type("باغی تاریخی با درختان سرو و حوض‌های بلند؛ بهار بهترین فصل دیدار از آن است.", "باغی تاریخی در شیراز");
		host.type("#شیراز#طبیعت", "#شیراز#بهار");
		// Opening the category chooser, picking a group and then an item is what moves categoryId
		// to 5 below.
		host.click("دسته‌بندی‌ها : تصویر");
		host.click("اخبار و کتاب");
		host.click("مقاله");
		assertTrue(host.untilShown("دسته‌بندی‌ها : مقاله"));
		// the picture above the title: pick one and crop it
		ViewGroup form = (ViewGroup) host.find("باغ ارم در بهار").getParent();
		host.tap(((ViewGroup) form.getChildAt(0)).getChildAt(0));
		Picker.answer(host, "garden.jpg", SendPostTest.jpeg(800, 600));
		// The same glyph button that pictureLeftUncroppedIsSent waits for and then leaves with
		// back.
		host.click("\ue5ca");
		host.click("انتخاب موقعیت");
		assertTrue(host.untilShown("همین‌جا"));
		host.click("همین‌جا");
		// The coordinates shown here are the ones the backend must receive, compared below within
		// 1e-6.
		assertTrue(host.untilShown("35.7 , 51.4"));
		host.click("ارسال پست");
		// Twenty seconds, since the send uploads a picture; until returns false on timeout and the
		// assertion fails.
		assertTrue(host.until(() -> host.find("پست شما ارسال شد") != null, 20000));
		Backend.Post p = host.backend.post(2);
		assertEquals("باغ ارم در بهار", p.title);
		assertEquals("باغی تاریخی در شیراز", p.des);
		assertEquals("#شیراز#بهار", p.tags);
		assertEquals(5, p.categoryId);
		// A stored icon other than the seeded file name shows that a new picture was uploaded.
		assertNotEquals("post2_icon.png", p.icon);
		assertEquals(35.7, p.lat, 1e-6);
		assertEquals(51.4, p.lng, 1e-6);
	}

	@Test
	public void pictureLeftUncroppedIsSent() throws Exception {
		host = SendPostTest.loggedInHome();
		edit("باغ ارم شیراز");
		assertTrue(host.untilShown("دسته‌بندی‌ها : تصویر"));
		ViewGroup form = (ViewGroup) host.find("باغ ارم شیراز").getParent();
		host.tap(((ViewGroup) form.getChildAt(0)).getChildAt(0));
		Picker.answer(host, "garden.jpg", SendPostTest.jpeg(800, 600));
		// Waiting for the glyph button makes sure back leaves the crop screen and not the edit
		// form.
		assertTrue(host.untilShown("\ue5ca"));
		host.back();
		host.click("ارسال پست");
		assertTrue(host.until(() -> host.find("پست شما ارسال شد") != null, 20000));
		assertNotEquals("post2_icon.png", host.backend.post(2).icon);
	}

	@Test
	public void failedSendClosesTheProgressAndSaysSo() throws Exception {
		host = SendPostTest.loggedInHome();
		edit("باغ ارم شیراز");
		assertTrue(host.untilShown("دسته‌بندی‌ها : تصویر"));
		// Stopped only after the form has loaded, so just the send meets a dead connection.
		host.backend.stop();
		host.click("ارسال پست");
		assertTrue(host.until(() -> "اتصال به اینترنت برقرار نیست.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20000));
		// The progress text must be gone within five seconds of the error toast.
		assertTrue(host.until(() -> host.find("در حال ارسال پست، لطفاً صبر کنید...") == null, 5000));
	}

	@Test
	public void cancelledSendIsNotReportedAsSent() throws Exception {
		host = SendPostTest.loggedInHome();
		edit("باغ ارم شیراز");
		assertTrue(host.untilShown("دسته‌بندی‌ها : تصویر"));
		// the server holds its answer until the user has cancelled
		synchronized (host.backend) {
			host.click("ارسال پست");
			// Cancelling only after the request has reached the backend tests a send already in
			// flight.
			assertTrue(host.until(() -> host.backend.lastRequest("edit_post_user2.php") != null, 20000));
			host.click("انصراف");
		}
		// With the reply released, three seconds pass without the sent message, and the form stays
		// open.
		assertFalse(host.until(() -> host.find("پست شما ارسال شد") != null, 3000));
		assertTrue(host.find("دسته‌بندی‌ها : تصویر") != null);
	}

	@Test
	public void videoAddedToAnEditIsConvertedAndSent() throws Exception {
		host = SendPostTest.loggedInHome();
		// A video post for user 1, whose row the edit below long-presses.
		Backend.Post clip = host.backend.addPost(1, "video", "کلیپ سفر", "سفری کوتاه");
		String copy = new File(host.app().getExternalFilesDir("files"), "file.mp4").getPath();
		// The metadata is registered for the path of file.mp4 under the external files folder:
		// 3000 ms long, with video, 640 by 360.
		ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
		ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
		ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
		ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
		edit("کلیپ سفر");
		host.click("افزودن فایل");
		Picker.answer(host, "trip.mp4", "a video".getBytes(StandardCharsets.UTF_8));
		assertTrue(host.until(() -> host.find("در حال فشرده‌سازی ویدیو") == null, 20000));
		host.click("ارسال پست");
		assertTrue(host.until(() -> host.find("پست شما ارسال شد") != null, 20000));
		// The stored media ends in file2.mp4, not the file.mp4 the metadata was registered for.
		assertTrue(host.backend.post(clip.id).media.endsWith("file2.mp4"));
	}
}
