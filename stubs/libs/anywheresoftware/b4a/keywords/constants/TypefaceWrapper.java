// Stand-in for the B4A runtime's Typeface keyword: fonts from the assets and the built-in icon fonts.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

	public static Typeface LoadFromAssets(String fileName) {
		Typeface tf = loaded.get(fileName);
		if (tf == null) {
			tf = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
			loaded.put(fileName, tf);
		}
		return tf;
	}

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}

	public static Typeface getMATERIALICONS() {
		return LoadFromAssets("materialicons.ttf");
	}

	public static Typeface getFONTAWESOME() {
		return LoadFromAssets("fontawesome.ttf");
	}
}
