// Stand-in for the B4A GPS library's Location over android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
	public void Initialize() {
		setObject(new Location(""));
	}

	public double getLatitude() {
		return getObject().getLatitude();
	}

	public void setLatitude(double value) {
		getObject().setLatitude(value);
	}

	public double getLongitude() {
		return getObject().getLongitude();
	}

	public void setLongitude(double value) {
		getObject().setLongitude(value);
	}
}
