// Stand-in for the B4A GoogleMaps library. Google Maps is a renderer and a service: here the map is a plain View that keeps
// the camera, markers, polylines and the device's location (android.location) that the code sets, draws them on a
// Canvas in Web Mercator around the camera, pans on drag and raises the Ready, Click and MarkerClick events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.collections.List;

public class MapFragmentWrapper extends AbsObjectWrapper<MapFragmentWrapper.MapView> implements Common.DesignerCustomView {
	private BA ba;
	private String eventName;

	/** Adds the map to Parent, filling it; raises <event>_Ready once it is on screen. */
	public void Initialize(BA ba, String EventName, ViewGroup Parent) {
		MapView v = new MapView(ba, EventName.toLowerCase(BA.cul));
		Parent.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setObject(v);
	}

	/** From a layout: the map fills the designer's base panel. */
	public void _initialize(BA ba, Object activityClass, String EventName) {
		this.ba = ba;
		eventName = EventName;
	}

	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		Initialize(ba, eventName, base.getObject());
	}

	/**
	 * Always gives true in this stub, without looking at the device, unlike the library, which
	 * reports whether Google Play services are present.
	 */
	public boolean IsGooglePlayServicesAvailable(BA ba) {
		return true;
	}

	public GoogleMapWrapper GetMap() {
		GoogleMapWrapper g = new GoogleMapWrapper();
		g.setObject(getObject());
		return g;
	}

	public static class LatLng {
		public final double latitude, longitude;

		public LatLng(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}
	}

	public static class CameraPosition {
		public final LatLng target;
		public final float zoom;

		public CameraPosition(LatLng target, float zoom) {
			this.target = target;
			this.zoom = zoom;
		}
	}

	public static class Marker {
		final MapView map;
		public final LatLng position;
		public final String title;
		public final float hue;
		String snippet = "";
		boolean infoWindowShown;

		Marker(MapView map, LatLng position, String title, float hue) {
			this.map = map;
			this.position = position;
			this.title = title;
			this.hue = hue;
		}
	}

	public static class Polyline {
		MapView map;
		int color = Color.BLACK;
		float width = 10;
		boolean geodesic;
		java.util.List<LatLng> points = new ArrayList<LatLng>();
	}

	/** Only scroll gestures (panning) act on this map. */
	public static class UiSettings {
		boolean scroll = true, zoom = true, tilt = true, rotate = true, zoomControls, myLocationButton;

		public void setScrollGesturesEnabled(boolean Enabled) {
			scroll = Enabled;
		}

		public void setZoomGesturesEnabled(boolean Enabled) {
			zoom = Enabled;
		}

		public void setTiltGesturesEnabled(boolean Enabled) {
			tilt = Enabled;
		}

		public void setRotateGesturesEnabled(boolean Enabled) {
			rotate = Enabled;
		}

		public void setAllGesturesEnabled(boolean Enabled) {
			scroll = zoom = tilt = rotate = Enabled;
		}

		/**
		 * Only stores the flag in this stub; the map draws no zoom controls and, at 374, no
		 * my-location button, unlike Google Maps.
		 */
		public void setZoomControlsEnabled(boolean Enabled) {
			zoomControls = Enabled;
		}

		public void setMyLocationButtonEnabled(boolean Enabled) {
			myLocationButton = Enabled;
		}
	}

	/** The map: camera, overlays and the device's location; draws itself and takes touches. */
	public static class MapView extends View {
		private final BA ba;
		private final String eventName;
		final ArrayList<Marker> markers = new ArrayList<Marker>();
		final ArrayList<Polyline> polylines = new ArrayList<Polyline>();
		final UiSettings ui = new UiSettings();
		CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
		Location myLocation;
		boolean trafficEnabled, indoorEnabled;
		private LocationListener locationListener;
		private boolean ready;
		private float downX, downY, lastX, lastY;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final float density;

		MapView(BA ba, String eventName) {
			super(ba.context);
			this.ba = ba;
			this.eventName = eventName;
			density = getResources().getDisplayMetrics().density;
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			if (!ready) {
				ready = true;
				ba.raiseEventFromUI(this, eventName + "_ready");
			}
		}

		private double worldSize() {
			return 256 * density * Math.pow(2, camera.zoom);
		}

		private double worldX(double lng) {
			return (lng + 180) / 360 * worldSize();
		}

		private double worldY(double lat) {
			double s = Math.sin(Math.toRadians(lat));
			return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize();
		}

		float screenX(LatLng p) {
			return (float) (getWidth() / 2.0 + worldX(p.longitude) - worldX(camera.target.longitude));
		}

		float screenY(LatLng p) {
			return (float) (getHeight() / 2.0 + worldY(p.latitude) - worldY(camera.target.latitude));
		}

		LatLng fromScreen(float x, float y) {
			double wx = worldX(camera.target.longitude) + x - getWidth() / 2.0, wy = worldY(camera.target.latitude) + y - getHeight() / 2.0;
			double lng = wx / worldSize() * 360 - 180;
			double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize()))));
			return new LatLng(lat, lng);
		}

		/**
		 * Only stores the flag in this stub, like setIndoorEnabled below; onDraw draws no traffic
		 * or indoor layers, unlike Google Maps.
		 */
		public void setTrafficEnabled(boolean enabled) {
			trafficEnabled = enabled;
		}

		public void setIndoorEnabled(boolean enabled) {
			indoorEnabled = enabled;
		}

		void moveCamera(CameraPosition c) {
			camera = c;
			invalidate();
		}

		void setMyLocationEnabled(boolean enabled) {
			LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
			if (locationListener != null)
				lm.removeUpdates(locationListener);
			locationListener = null;
			if (!enabled) {
				myLocation = null;
				invalidate();
				return;
			}
			locationListener = new LocationListener() {
				public void onLocationChanged(Location l) {
					myLocation = l;
					invalidate();
				}
			};
			for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
				Location last = lm.getLastKnownLocation(provider);
				if (last != null && (myLocation == null || last.getTime() > myLocation.getTime()))
					myLocation = last;
				lm.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
			}
			invalidate();
		}

		@Override
		protected void onDraw(Canvas c) {
			c.drawColor(0xFFEDEAE2);
			// tile edges, so the map shows where it moves
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			paint.setColor(0xFFD8D4CA);
			float tile = 256 * density, x0 = (float) ((getWidth() / 2.0 - worldX(camera.target.longitude)) % tile), y0 = (float) ((getHeight() / 2.0 - worldY(camera.target.latitude)) % tile);
			for (float x = x0; x < getWidth(); x += tile)
				c.drawLine(x, 0, x, getHeight(), paint);
			for (float y = y0; y < getHeight(); y += tile)
				c.drawLine(0, y, getWidth(), y, paint);
			paint.setStrokeCap(Paint.Cap.ROUND);
			for (Polyline line : polylines) {
				paint.setColor(line.color);
				paint.setStrokeWidth(line.width);
				for (int i = 1; i < line.points.size(); i++)
					c.drawLine(screenX(line.points.get(i - 1)), screenY(line.points.get(i - 1)), screenX(line.points.get(i)), screenY(line.points.get(i)), paint);
			}
			paint.setTextSize(12 * density);
			for (Marker m : markers) {
				float x = screenX(m.position), y = screenY(m.position);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.HSVToColor(new float[] {m.hue, 1, 1}));
				c.drawCircle(x, y - 12 * density, 8 * density, paint);
				c.drawLine(x, y - 4 * density, x, y, paint);
				if (m.infoWindowShown) {
					paint.setColor(Color.BLACK);
					c.drawText(m.title, x - paint.measureText(m.title) / 2, y - 26 * density, paint);
					if (m.snippet.length() > 0)
						c.drawText(m.snippet, x - paint.measureText(m.snippet) / 2, y - 40 * density, paint);
				}
			}
			if (myLocation != null) {
				LatLng p = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.WHITE);
				c.drawCircle(screenX(p), screenY(p), 9 * density, paint);
				paint.setColor(0xFF4285F4);
				c.drawCircle(screenX(p), screenY(p), 7 * density, paint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = e.getX();
				downY = lastY = e.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (ui.scroll) {
					moveCamera(new CameraPosition(fromScreen(getWidth() / 2f - (e.getX() - lastX), getHeight() / 2f - (e.getY() - lastY)), camera.zoom));
					lastX = e.getX();
					lastY = e.getY();
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (Math.abs(e.getX() - downX) < 10 * density && Math.abs(e.getY() - downY) < 10 * density)
					tap(e.getX(), e.getY());
				return true;
			}
			return false;
		}

		private void tap(float x, float y) {
			for (int i = markers.size() - 1; i >= 0; i--) {
				Marker m = markers.get(i);
				if (Math.hypot(screenX(m.position) - x, screenY(m.position) - 12 * density - y) < 24 * density) {
					MarkerWrapper mw = new MarkerWrapper();
					mw.setObject(m);
					// A handler that returns anything but True gets the info window shown, but the
					// camera stays where it is, unlike Google Maps, where an unconsumed marker
					// click also moves the camera to center the marker.
					if (!Boolean.TRUE.equals(ba.raiseEvent(this, eventName + "_markerclick", mw)))
						mw.setInfoWindowShown(true);
					return;
				}
			}
			LatLngWrapper p = new LatLngWrapper();
			p.setObject(fromScreen(x, y));
			ba.raiseEvent(this, eventName + "_click", p);
		}

		/** GoogleMap.snapshot(GoogleMap.SnapshotReadyCallback): the callback gets the map drawn into a bitmap. */
		public void snapshot(final Object callback) {
			post(new Runnable() {
				public void run() {
					Bitmap b = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
					draw(new Canvas(b));
					try {
						for (Class<?> i : callback.getClass().getInterfaces())
							if (i.getSimpleName().equals("SnapshotReadyCallback"))
								i.getMethod("onSnapshotReady", Bitmap.class).invoke(callback, b);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			});
		}
	}

	public static class GoogleMapWrapper extends AbsObjectWrapper<MapView> {
		public void MoveCamera(CameraPosition Camera) {
			getObject().moveCamera(Camera);
		}

		/**
		 * Jumps to Camera at once, the same as MoveCamera, unlike GoogleMap.animateCamera, which
		 * moves the camera there over an animation.
		 */
		public void AnimateCamera(CameraPosition Camera) {
			getObject().moveCamera(Camera);
		}

		public CameraPositionWrapper getCameraPosition() {
			CameraPositionWrapper c = new CameraPositionWrapper();
			c.setObject(getObject().camera);
			return c;
		}

		public MarkerWrapper AddMarker(double Lat, double Lon, String Title) {
			return AddMarker2(Lat, Lon, Title, 0);
		}

		public MarkerWrapper AddMarker2(double Lat, double Lon, String Title, float Hue) {
			Marker m = new Marker(getObject(), new LatLng(Lat, Lon), Title, Hue);
			getObject().markers.add(m);
			getObject().invalidate();
			MarkerWrapper w = new MarkerWrapper();
			w.setObject(m);
			return w;
		}

		public PolylineWrapper AddPolyline() {
			Polyline p = new Polyline();
			p.map = getObject();
			getObject().polylines.add(p);
			getObject().invalidate();
			PolylineWrapper w = new PolylineWrapper();
			w.setObject(p);
			return w;
		}

		public UiSettings GetUiSettings() {
			return getObject().ui;
		}

		public void setMyLocationEnabled(boolean Enabled) {
			getObject().setMyLocationEnabled(Enabled);
		}

		/** The device's last location; not initialized until the map has a fix. */
		public LocationWrapper getMyLocation() {
			LocationWrapper l = new LocationWrapper();
			l.setObject(getObject().myLocation);
			return l;
		}
	}

	public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
		public void Initialize(double Lat, double Lng, float Zoom) {
			setObject(new CameraPosition(new LatLng(Lat, Lng), Zoom));
		}

		public LatLngWrapper getTarget() {
			LatLngWrapper l = new LatLngWrapper();
			l.setObject(getObject().target);
			return l;
		}
	}

	public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
		public void Initialize(double Latitude, double Longitude) {
			setObject(new LatLng(Latitude, Longitude));
		}

		public double getLatitude() {
			return getObject().latitude;
		}

		public double getLongitude() {
			return getObject().longitude;
		}
	}

	public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
		public void setSnippet(String Snippet) {
			getObject().snippet = Snippet;
			getObject().map.invalidate();
		}

		public void setInfoWindowShown(boolean Shown) {
			getObject().infoWindowShown = Shown;
			getObject().map.invalidate();
		}
	}

	public static class PolylineWrapper extends AbsObjectWrapper<Polyline> {
		public void setColor(int Color) {
			getObject().color = Color;
			invalidate();
		}

		public void setWidth(float Width) {
			getObject().width = Width;
			invalidate();
		}

		/**
		 * Only stored in this stub: onDraw joins the points with straight screen lines either way,
		 * unlike Google Maps, where a geodesic polyline follows great-circle arcs.
		 */
		public void setGeodesic(boolean Geodesic) {
			getObject().geodesic = Geodesic;
		}

		/** Points: a List of LatLng. */
		public void setPoints(List Points) {
			getObject().points = new ArrayList<LatLng>();
			for (Object o : Points.getObject())
				getObject().points.add((LatLng) o);
			invalidate();
		}

		private void invalidate() {
			getObject().map.invalidate();
		}
	}
}
