package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper.LatLng;
import anywheresoftware.b4a.objects.MapFragmentWrapper.MapView;
import anywheresoftware.b4a.objects.MapFragmentWrapper.Marker;
import server.Backend;

/** Pick a location on the map, view a shared or live location, GPS and permission prompts and the live location switch. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
	private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	private LocationManager lm() {
		return (LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
	}

	/** The device gets a fix here. */
	private void here(double lat, double lng) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setTime(System.currentTimeMillis());
		shadowOf(lm()).simulateLocation(l);
		host.idle();
	}

	/** Logged in, with the GPS permission given. */
	private void loggedInWithGps() throws Exception {
		host = Host.start(true);
		shadowOf(host.app()).grantPermissions(FINE);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
	}

	/** Logged in at lat, lng, in the chat with Ali, its attach sheet open. */
	private void attachSheetWithAliAt(double lat, double lng) throws Exception {
		loggedInWithGps();
		here(lat, lng);
		host.click("پیام‌ها");
		assertTrue(host.untilShown("علی رضایی"));
		host.click("علی رضایی");
		host.click("\ue226");
	}

	/** The map drawn on top. */
	private MapView map() {
		List<View> maps = new ArrayList<>();
		collect(host.root(), MapView.class, maps);
		return maps.isEmpty() ? null : (MapView) maps.get(maps.size() - 1);
	}

	private static void collect(View v, Class<?> cls, List<View> out) {
		if (!v.isShown())
			return;
		if (cls.isInstance(v))
			out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), cls, out);
	}

	/** What the map keeps (markers, polylines, a polyline's points). */
	@SuppressWarnings("unchecked")
	private static <T> List<T> field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (List<T>) f.get(o);
	}

	private static List<Marker> markers(MapView map) throws Exception {
		return field(map, "markers");
	}

	private static LatLng target(MapView map) {
		MapFragmentWrapper.GoogleMapWrapper g = new MapFragmentWrapper.GoogleMapWrapper();
		g.setObject(map);
		return g.getCameraPosition().getObject().target;
	}

	/** A finger drags the map by (dx, dy) px. */
	private void drag(MapView map, float dx, float dy) {
		float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}};
		for (int[] s : steps) {
			MotionEvent e = MotionEvent.obtain(t, t, s[0], x + dx * s[1], y + dy * s[1], 0);
			map.dispatchTouchEvent(e);
			e.recycle();
		}
		host.idle();
	}

	@Test
	public void pointPickedOnTheMapGoesBackToTheNewPostWithItsSnapshot() throws Exception {
		loggedInWithGps();
		// GPS on and the permission given: the login stops and starts the tracker, which keeps running
		assertNotNull(tracker.mostCurrent);
		here(35.70, 51.40);
		host.click("ارسال پست");
		assertTrue(host.untilShown("انتخاب روی نقشه"));
		host.backend.clearRequests();
		host.click("انتخاب روی نقشه");
		assertTrue(host.untilShown("همین‌جا"));
		// the map goes to the device's fix, which the tracker sends to the server
		assertTrue(host.until(() -> host.backend.lastRequest("location.php") != null, 10000));
		Backend.Req sent = host.backend.lastRequest("location.php");
		assertEquals(35.70, Double.parseDouble(sent.field("lat")), 1e-6);
		assertEquals(51.40, Double.parseDouble(sent.field("lon")), 1e-6);
		MapView map = map();
		assertEquals(35.70, target(map).latitude, 1e-6);
		// the user drags the map, so the pin in the middle points elsewhere, and picks that point
		drag(map, -120, 80);
		LatLng picked = target(map);
		assertTrue(picked.longitude > 51.40 && picked.latitude > 35.70);
		File png = new File(new File(host.app().getFilesDir(), "shared"), "map.png");
		png.delete();
		host.click("همین‌جا");
		assertEquals(1, markers(map).size());
		assertEquals(picked.latitude, markers(map).get(0).position.latitude, 1e-9);
		assertTrue(host.until(() -> png.exists(), 5000));
		Bitmap shot = BitmapFactory.decodeFile(png.getPath());
		int w = host.root().getWidth();
		assertEquals(Math.round(w * 0.6), shot.getWidth(), 1);
		// back on the new post, its location row shows the picked point
		assertTrue(host.until(() -> host.find("همین‌جا") == null, 5000));
		assertEquals(picked.latitude, starter._l.getLatitude(), 1e-9);
		assertEquals(picked.longitude, starter._l.getLongitude(), 1e-9);
		assertTrue(host.until(() -> {
			try {
				MapView row = map();
				return row != map && markers(row).size() == 1 && Math.abs(markers(row).get(0).position.longitude - picked.longitude) < 1e-9;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, 5000));
	}

	/** Fault (maplocation): the page closed before its snapshot was written, so the chat uploaded a missing map.png. */
	@Test
	public void livePointSharedInTheChatGoesOutWithItsMapSnapshot() throws Exception {
		attachSheetWithAliAt(35.70, 51.40);
		host.click("موقعیت زنده");
		host.click("اجازه می‌دهم");
		assertTrue(host.untilShown("همین‌جا"));
		assertTrue(host.until(() -> Math.abs(target(map()).latitude - 35.70) < 1e-9, 10000));
		host.click("همین‌جا");
		assertTrue(host.until(() -> host.backend.messages.stream().anyMatch(m -> m.from == 1 && m.text.startsWith("@^Live_Location?^@")), 10000));
		Backend.Message sent = host.backend.messages.stream().filter(m -> m.from == 1 && m.text.startsWith("@^Live_Location?^@")).findFirst().get();
		assertEquals(2, sent.to);
		assertEquals("@^Live_Location?^@35.7@51.4", sent.text);
		String url = (String) sent.attachments.get(0).get("url");
		byte[] png = host.backend.file(url.substring(url.lastIndexOf('/') + 1));
		assertEquals(Math.round(host.root().getWidth() * 0.6), BitmapFactory.decodeByteArray(png, 0, png.length).getWidth(), 1);
		// the chat has set the longitude to 0: the tracker's next alarm sends no half position
		host.backend.clearRequests();
		android.app.AlarmManager am = (android.app.AlarmManager) host.app().getSystemService(Context.ALARM_SERVICE);
		shadowOf(am).fireAlarm(shadowOf(am).peekNextScheduledAlarm());
		host.until(() -> false, 1000);
		assertTrue(host.backend.requests("location.php").isEmpty());
		// a plain point, from the sheet's location item (the sheet is still open)
		host.click("موقعیت مکانی");
		assertTrue(host.untilShown("همین‌جا"));
		assertTrue(host.until(() -> Math.abs(target(map()).longitude - 51.40) < 1e-9, 10000));
		host.click("همین‌جا");
		assertTrue(host.until(() -> host.backend.messages.stream().anyMatch(m -> m.from == 1 && m.text.equals("@^Location^@35.7@51.4")), 10000));
	}

	@Test
	public void pointWestOfGreenwichGoesOutInTheChat() throws Exception {
		attachSheetWithAliAt(40.71, -74.0);
		host.click("موقعیت مکانی");
		assertTrue(host.untilShown("همین‌جا"));
		assertTrue(host.until(() -> Math.abs(target(map()).longitude + 74.0) < 1e-9, 10000));
		host.click("همین‌جا");
		assertTrue(host.until(() -> host.backend.messages.stream().anyMatch(m -> m.from == 1 && m.text.equals("@^Location^@40.71@-74")), 10000));
	}

	private static Map<String, Object> attachment(String url) {
		return Map.of("type", "location", "url", url, "width", 300, "height", 200, "name", "map.png", "size", 1000);
	}

	/** The map bubble of the chat message with this caption, once the chat shows it. */
	private View bubble(String caption) {
		List<View> labels = new ArrayList<>();
		collect(host.root(), android.widget.TextView.class, labels);
		for (View c : labels)
			if (((android.widget.TextView) c).getText().toString().equals(caption) && ((ViewGroup) c.getParent()).getChildCount() > 3
					&& ((ViewGroup) c.getParent()).getChildAt(1).getTag() instanceof chatutils._msgs)
				return ((ViewGroup) c.getParent()).getChildAt(1);
		return null;
	}

	/** Taps the map in the chat bubble over this caption. */
	private void tapBubble(String caption) {
		assertTrue(caption, host.until(() -> bubble(caption) != null, 15000));
		host.tap(bubble(caption));
		host.idle();
	}

	@Test
	public void sharedLocationAndLiveTrailOpenFromTheChat() throws Exception {
		host = Host.start(true);
		shadowOf(host.app()).grantPermissions(FINE);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		String url = host.backend.putFile("shot.png", out.toByteArray());
		host.backend.addMessage(2, 1, "@^Location^@35.6892@51.389").attachments.add(attachment(url));
		host.backend.addMessage(2, 1, "@^Live_Location?^@35.701@51.4003").attachments.add(attachment(url));
		host.backend.addMessage(3, 1, "@^Live_Location?^@35.6@51.3").attachments.add(attachment(url));
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("پیام‌ها");
		assertTrue(host.untilShown("علی رضایی"));
		host.click("علی رضایی");
		// the shared point: a marker there, the camera on it
		tapBubble("موقعیت مکانی");
		assertTrue(host.untilShown("نمایش موقعیت"));
		MapView map = map();
		assertEquals(35.6892, target(map).latitude, 1e-9);
		assertEquals(1, markers(map).size());
		assertEquals(51.389, markers(map).get(0).position.longitude, 1e-9);
		host.click("بازگشت");
		assertTrue(host.until(() -> host.find("نمایش موقعیت") == null, 5000));
		// the sender's live trail, from the server: the oldest points first, the newest last and marked as so many minutes ago
		tapBubble("موقعیت زنده");
		assertTrue(host.until(() -> host.backend.lastRequest("get_last_location.php") != null, 5000));
		assertEquals("2", host.backend.lastRequest("get_last_location.php").field("senderID"));
		MapView live = map();
		assertTrue(host.until(() -> {
			try {
				return markers(live).size() == 3;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, 10000));
		// drawn once: the reply's call to Ready finds nothing more to draw
		host.until(() -> false, 2500);
		List<Marker> ms = markers(live);
		assertEquals(3, ms.size());
		assertEquals(51.4003, ms.get(2).position.longitude, 1e-9);
		assertEquals("5دقیقه:", ms.get(2).title);
		List<Object> lines = field(live, "polylines");
		assertEquals(1, lines.size());
		List<LatLng> points = field(lines.get(0), "points");
		assertEquals(3, points.size());
		assertEquals(51.388, points.get(0).longitude, 1e-9);
		assertEquals(51.4003, points.get(2).longitude, 1e-9);
		assertEquals(35.701, target(live).latitude, 1e-9);
		// a user with no recorded position: the app says so
		host.click("بازگشت");
		host.back();
		host.click("تحریریه سفیران");
		tapBubble("موقعیت زنده");
		assertTrue(host.untilShown("هنوز موقعیتی از این کاربر ثبت نشده است."));
	}

	/** The location settings' live location switch. */
	private SwitchCompat liveSwitch() {
		List<View> switches = new ArrayList<>();
		collect(host.root(), SwitchCompat.class, switches);
		return (SwitchCompat) switches.get(switches.size() - 1);
	}

	@Test
	public void gpsAndPermissionPromptsThenTheLiveLocationSwitchStopsAndStartsTheTracker() throws Exception {
		host = Host.start(true);
		shadowOf(lm()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		// GPS is off: the prompt opens the location settings, where the user turns it on
		assertTrue(host.untilShown("مکان‌یاب (GPS) خاموش است؛ لطفاً آن را روشن کنید."));
		host.click("روشن کردن GPS");
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host.app()).getNextStartedActivity().getAction());
		shadowOf(lm()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		host.controller.pause().resume();
		host.idle();
		// back in the app: why it needs the location, then the system's prompt
		assertTrue(host.untilShown("اجازه دسترسی به موقعیت مکانی داده نشده است؛ لطفاً آن را فعال کنید."));
		host.click("بستن");
		assertEquals(FINE, shadowOf(host.controller.get()).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(host.app()).grantPermissions(FINE);
		host.controller.get().onRequestPermissionsResult(1, new String[] {FINE}, new int[] {0});
		host.idle();
		assertNotNull(tracker.mostCurrent);
		here(35.70, 51.40);
		assertEquals(35.70, starter._l.getLatitude(), 1e-9);
		// the location settings: permission and GPS shown as given, live location on
		host.click("\ue8b8");
		host.click("موقعیت مکانی");
		assertTrue(host.untilShown("دسترسی داده شده"));
		assertNotNull(host.find("مکان‌یاب (GPS) روشن است."));
		SwitchCompat live = liveSwitch();
		assertTrue(live.isChecked());
		host.tap(live);
		assertNull(tracker.mostCurrent);
		host.backend.clearRequests();
		host.tap(live);
		assertNotNull(tracker.mostCurrent);
		assertTrue(host.until(() -> host.backend.lastRequest("location.php") != null, 10000));
		assertEquals(51.40, Double.parseDouble(host.backend.lastRequest("location.php").field("lon")), 1e-6);
	}

	@Test
	public void refusedPermissionIsExplainedThenAskedAgainByTheLocationSettings() throws Exception {
		host = Host.start(true);
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		assertTrue(host.untilShown("اجازه دسترسی به موقعیت مکانی داده نشده است؛ لطفاً آن را فعال کنید."));
		host.click("بستن");
		host.controller.get().onRequestPermissionsResult(1, new String[] {FINE}, new int[] {-1});
		host.idle();
		// refused: why it is needed, and the way to the app's system settings; no tracker
		assertTrue(host.untilShown("برای ارسال پست، دسترسی به موقعیت مکانی لازم است. لطفاً اجازه دهید."));
		host.click("اجازه می‌دهم");
		Intent opened = shadowOf(host.app()).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
		assertEquals("package:com.nortavan.safiran", opened.getDataString());
		assertNull(tracker.mostCurrent);
		// the location settings ask again and show the answer
		Object asked = shadowOf(host.controller.get()).getLastRequestedPermission();
		host.click("\ue8b8");
		host.click("موقعیت مکانی");
		assertTrue(host.untilShown("دسترسی داده نشده"));
		assertNotSame(asked, shadowOf(host.controller.get()).getLastRequestedPermission());
		shadowOf(host.app()).grantPermissions(FINE);
		host.controller.get().onRequestPermissionsResult(1, new String[] {FINE}, new int[] {0});
		assertTrue(host.untilShown("دسترسی داده شده"));
	}

	/** The tracker keeps to the switch, though the map page hands it every fix. */
	@Test
	public void withLiveLocationOffTheMapsFixIsNotSent() throws Exception {
		loggedInWithGps();
		host.click("\ue8b8");
		host.click("موقعیت مکانی");
		assertTrue(host.untilShown("دسترسی داده شده"));
		host.tap(liveSwitch());
		host.back();
		host.back();
		here(35.70, 51.40);
		host.backend.clearRequests();
		assertTrue(host.untilShown("ارسال پست"));
		host.click("ارسال پست");
		assertTrue(host.untilShown("انتخاب روی نقشه"));
		host.click("انتخاب روی نقشه");
		assertTrue(host.untilShown("همین‌جا"));
		assertTrue(host.until(() -> Math.abs(target(map()).latitude - 35.70) < 1e-9, 10000));
		host.until(() -> false, 1000);
		assertTrue(host.backend.requests("location.php").isEmpty());
	}
}
