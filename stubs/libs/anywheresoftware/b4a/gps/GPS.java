// Stand-in for the B4A GPS library: the GPS provider's state through android.location.LocationManager.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class GPS {
	/**
	 * Ignores EventName; unlike B4A's GPS, this stub raises no events.
	 */
	public void Initialize(String EventName) {
	}

	public boolean getGPSEnabled() {
		return ((LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public Intent getLocationSettingsIntent() {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}
}
