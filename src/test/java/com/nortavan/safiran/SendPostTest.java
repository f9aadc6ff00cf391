/*
 * Sends one post per media kind through the app's post editor and checks what the backend stores.
 * Before launch, loggedInHome writes a stored login for user 1, grants storage and location
 * permissions, simulates a GPS fix at 35.7, 51.4, gives media a 3000 ms length and installs Picker
 * to answer file picks. The helpers follow the editor's order: addMedia picks the file, describe
 * waits for the location and fills title and description, and chooseAndSend picks group and tag,
 * sends, and finds the new post by title. The last two tests cover a cancelled upload and a
 * stopped backend.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import server.Backend;

/** Send a post: one test per kind of media, each to the server's new post; the edit page's full-screen video preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendPostTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** Logged in as a user with a full profile (the stored login), storage and location allowed, the device at a place: home. */
	static Host loggedInHome() throws Exception {
		Host host = Host.start(true);
		Backend.User u = host.backend.user(1);
		Properties login = new Properties();
		// The login goes into a properties file named user in the app's files dir, written before
		// LaunchTest.toHome starts the app.
		login.setProperty("id", "" + u.id);
		login.setProperty("contact", u.contact);
		login.setProperty("password", u.password);
		login.setProperty("name", u.name);
		login.setProperty("family", u.family);
		try (FileOutputStream out = new FileOutputStream(new File(host.app().getFilesDir(), "user"))) {
			login.store(out, null);
		}
		shadowOf(host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_FINE_LOCATION);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(35.7);
		here.setLongitude(51.4);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		// Every media source reports 3000 ms and no preparation delay, so players the editor
		// creates can prepare.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		// Installed before launch, so the pick in addMedia can be answered.
		Picker.install();
		LaunchTest.toHome(host);
		return host;
	}

	private void open() throws Exception {
		host = loggedInHome();
		host.click("پروفایل");
		host.click("ارسال پست");
	}

	static byte[] jpeg(int w, int h) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A blank ARGB bitmap compressed at quality 90 gives real JPEG bytes of the given size,
		// for example an 800 by 600 photo.
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	private void addMedia(String name, byte[] data) throws Exception {
		// Clicking the empty editor's prompt opens the chooser, which Picker answers with this
		// name and data.
		host.click("لطفاً ابتدا یک فایل چندرسانه‌ای اضافه کنید.");
		Picker.answer(host, name, data);
	}

	/** Next to the title and description page, and on past it. */
	private void describe(String title, String des) {
		// The post's coordinates come from starter._l, so the first step waits for the simulated
		// fix before moving on.
		assertTrue("location", host.until(() -> starter._l.getLatitude() == 35.7, 5000));
		host.click("بعدی");
		host.type("عنوان...", title);
		// An empty des leaves the field untouched, which lets the video test reach the
		// missing-description check.
		if (!des.isEmpty())
			host.type("توضیحات...", des);
		host.click("بعدی");
	}

	/** The group chosen from the list, and one tag. */
	private void chooseGroupAndTag() {
		host.click("موضوع");
		host.click("فرهنگی");
		EditText tags = (EditText) host.find("برچسب...");
		tags.setText("سفر نوروز");
		// The done action turns the typed words into one tag, sent as #سفر_نوروز with the space
		// made an underscore.
		tags.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	/** Group and tag, then send: the result dialog, and the server's new post. */
	private Backend.Post chooseAndSend(String title, String des) throws Exception {
		chooseGroupAndTag();
		host.click("ارسال پست");
		assertTrue(host.until(() -> host.find("پست شما ارسال شد") != null, 20000));
		// The new post is found by title among all backend posts, and a null result fails the next
		// assert.
		Backend.Post p = host.backend.posts.values().stream().filter(x -> x.title.equals(title)).findFirst().orElse(null);
		assertNotNull(p);
		assertEquals(des, p.des);
		// The cultural group row must arrive as group id 2.
		assertEquals(2, p.groupsId);
		assertEquals("#سفر_نوروز", p.tags);
		assertEquals(35.7, p.lat, 1e-6);
		assertEquals(51.4, p.lng, 1e-6);
		// Every media kind also uploads a cover icon that the backend keeps.
		assertNotNull(host.backend.file(p.icon));
		return p;
	}

	@Test
	public void imagePostIsCroppedAndUploadedWithProgress() throws Exception {
		open();
		addMedia("photo.jpg", jpeg(800, 600));
		host.click("\ue5ca");
		describe("غروب دریا", "");
		// no group: its message, and nothing is sent
		host.click("ارسال پست");
		// Without a group the toast explains why, and no add_post_user.php request is made.
		assertEquals("لطفاً موضوع پست را انتخاب کنید.", ShadowToast.getTextOfLatestToast());
		assertTrue(host.backend.requests("add_post_user.php").isEmpty());
		Backend.Post p = chooseAndSend("غروب دریا", "");
		assertEquals(2, p.categoryId);
		assertTrue(p.media.endsWith("image.photo.jpg"));
		Notification n = uploadpost._notification.getObject();
		// The upload notification must end at 100 percent progress, and nothing may remain posted
		// under notification id 2.
		assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS));
		assertNull(shadowOf((NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2));
	}

	@Test
	public void videoPostIsConvertedPreviewedAndUploadedWithItsThumbnail() throws Exception {
		open();
		// Metadata and a frame at 1 s are registered for the path the picked video is copied to,
		// before the pick happens.
		String copy = new File(host.app().getFilesDir(), "shared/clip.mp4").getPath();
		ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
		ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
		ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
		ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
		ShadowMediaMetadataRetriever.addFrame(copy, 1000000, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
		addMedia("clip.mp4", "a video".getBytes(StandardCharsets.UTF_8));
		// The cover dialog shows once the thumbnail has been made from that frame, which can take
		// up to 20000 ms.
		assertTrue(host.until(() -> host.find("کاور پست") != null, 20000));
		host.click("بستن");
		host.click("\ue5ca");
		// the edit page's preview: the converted video full screen, and back
		host.click("\ue5d0");
		assertTrue(host.untilShown("\ue5d1"));
		host.click("\ue5d1");
		// a video needs a description
		describe("بازار شب", "");
		// The second click on next inside describe is refused, so the description is typed and
		// next is pressed again.
		assertEquals("لطفاً توضیحات پست را بنویسید.", ShadowToast.getTextOfLatestToast());
		host.type("توضیحات...", "گشتی در بازار");
		host.click("بعدی");
		Backend.Post p = chooseAndSend("بازار شب", "گشتی در بازار");
		assertEquals("video", p.type);
		// The backend keeps the media under a name ending in a kind prefix plus the picked file's
		// name, for example file2.clip.mp4 for a video.
		assertTrue(p.media.endsWith("file2.clip.mp4"));
	}

	@Test
	public void voicePostIsUploadedWithACover() throws Exception {
		open();
		addMedia("talk.mp3", "ID3 a voice".getBytes(StandardCharsets.UTF_8));
		describe("گفت‌وگو", "گفت‌وگویی کوتاه");
		Backend.Post p = chooseAndSend("گفت‌وگو", "گفت‌وگویی کوتاه");
		assertEquals("sound", p.type);
		// Sound files are stored with the Voice. prefix.
		assertTrue(p.media.endsWith("Voice.talk.mp3"));
	}

	@Test
	public void pdfPostIsUploadedWithACoverThenASecondPost() throws Exception {
		open();
		addMedia("guide.pdf", "%PDF-1.4 a file".getBytes(StandardCharsets.UTF_8));
		describe("راهنما", "راهنمای کوتاه");
		Backend.Post p = chooseAndSend("راهنما", "راهنمای کوتاه");
		assertEquals("pdf", p.type);
		assertTrue(p.media.endsWith("Asset.guide.pdf"));
		// the next post's page goes to the background and back
		host.click("بستن");
		host.click("ارسال پست");
		host.controller.pause().resume();
		// Lets the resumed page settle before the next pick.
		host.idle();
		addMedia("map.pdf", "%PDF-1.4 a map".getBytes(StandardCharsets.UTF_8));
		describe("نقشه", "نقشه شهر");
		assertTrue(chooseAndSend("نقشه", "نقشه شهر").media.endsWith("Asset.map.pdf"));
	}

	@Test
	public void cancelledUploadIsNotReportedAsSent() throws Exception {
		open();
		addMedia("guide.pdf", "%PDF-1.4 a file".getBytes(StandardCharsets.UTF_8));
		describe("راهنما", "راهنمای کوتاه");
		chooseGroupAndTag();
		// the server holds its answer until the user has cancelled
		synchronized (host.backend) {
			// Clicked while holding the backend's monitor, so the server's answer stays back until
			// the cancel below has been clicked.
			host.click("ارسال پست");
			assertTrue(host.until(() -> host.backend.lastRequest("add_post_user.php") != null, 20000));
			host.click("انصراف");
		}
		// This three-second wait must run out, because the sent dialog must never appear, and the
		// upload page's mostCurrent must be cleared.
		assertFalse(host.until(() -> host.find("پست شما ارسال شد") != null, 3000));
		assertNull(uploadpost.mostCurrent);
	}

	@Test
	public void failedUploadClosesTheProgressAndSaysSo() throws Exception {
		open();
		addMedia("guide.pdf", "%PDF-1.4 a file".getBytes(StandardCharsets.UTF_8));
		describe("راهنما", "راهنمای کوتاه");
		chooseGroupAndTag();
		// With the backend stopped the upload fails: the no-connection toast shows and the
		// progress dialog must be gone.
		host.backend.stop();
		host.click("ارسال پست");
		assertTrue(host.until(() -> "اتصال به اینترنت برقرار نیست.".equals(ShadowToast.getTextOfLatestToast()), 20000));
		assertNull(host.find("در حال ارسال پست"));
	}
}
