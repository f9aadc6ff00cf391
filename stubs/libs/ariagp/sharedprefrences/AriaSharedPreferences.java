// Stand-in for the AriaSharedPreferences library: a named android SharedPreferences file.
package ariagp.sharedprefrences;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class AriaSharedPreferences {
	private SharedPreferences prefs;

	public void Initialize(String name) {
		prefs = BA.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String GetString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public void SaveString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public int GetInt(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	public void SaveInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public void Delete(String key) {
		prefs.edit().remove(key).commit();
	}
}
