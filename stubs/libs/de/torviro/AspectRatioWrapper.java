// Stand-in for the AspectRatio wrapper of the torviro CropIwa B4A library (missing from the repo beside its other wrappers).
package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.steelkiwi.cropiwa.AspectRatio;

public class AspectRatioWrapper extends AbsObjectWrapper<AspectRatio> {
	public void Initialize(BA ba, int Width, int Height) {
		setObject(new AspectRatio(Width, Height));
	}
}
