// Stand-in for the rootsoft LocationManager B4A library: location updates from android.location.LocationManager.
package com.rootsoft.locationmanager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class LocationManager1 {
	private BA ba;
	private String eventName;
	private LocationManager lm;
	private final LocationListener listener = new LocationListener() {
		public void onLocationChanged(Location l) {
			ba.raiseEvent(LocationManager1.this, eventName + "_locationchanged", l.getLongitude(), l.getLatitude(), l.getAltitude(),
					l.getAccuracy(), l.getBearing(), l.getProvider(), l.getSpeed(), l.getTime());
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};

	/** Raises <event>_LocationChanged (Longitude, Latitude, Altitude, Accuracy, Bearing, Provider, Speed, Time). */
	public void Initialize(BA ba, String EventName) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		lm = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestGPSLocation() {
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
	}

	public void requestMobileLocation() {
		lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
	}
}
