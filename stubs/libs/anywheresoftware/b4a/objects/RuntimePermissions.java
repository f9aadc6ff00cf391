// Stand-in for the B4A RuntimePermissions library: checks and requests dangerous permissions through the activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
	public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

	public boolean Check(String Permission) {
		return BA.applicationContext.checkSelfPermission(Permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * A granted permission raises Activity_PermissionResult (Permission, True) on ba right away (posted). Otherwise the
	 * activity asks the user, and its onRequestPermissionsResult raises the event with the answer.
	 */
	public void CheckAndRequest(BA ba, String Permission) {
		if (Check(Permission)) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {Permission, true});
			return;
		}
		BA aba = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		Activity a = ba.activity != null ? ba.activity : aba.activity;
		a.requestPermissions(new String[] {Permission}, 1);
	}

	public String GetSafeDirDefaultExternal(String Subfolder) {
		return BA.applicationContext.getExternalFilesDir(Subfolder).toString();
	}
}
