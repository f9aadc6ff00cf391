// Stand-in for Martin Pearman's GoogleMapsExtras B4A library, on the MapFragmentWrapper stand-in map (which has no traffic
// or indoor data to show; the layers are only switched).
package uk.co.martinpearman.b4a.googlemapsextras;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

public class GoogleMapsExtras {
	public void SetIndoorEnabled(MapFragmentWrapper.MapView GoogleMap1, boolean Enabled) {
		GoogleMap1.setIndoorEnabled(Enabled);
	}

	public void SetTrafficEnabled(MapFragmentWrapper.MapView GoogleMap1, boolean Enabled) {
		GoogleMap1.setTrafficEnabled(Enabled);
	}
}
