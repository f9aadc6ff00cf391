// Stand-in for the B4A runtime's Msgbox: keeps the progress dialog so it is closed when the activity pauses.
package anywheresoftware.b4a;

import android.app.ProgressDialog;

@SuppressWarnings("deprecation")
public class Msgbox {
	public static boolean isDismissing;
	public static ProgressDialog progressDialog;

	public static void dismiss(boolean includeProgress) {
		if (includeProgress && progressDialog != null) {
			if (progressDialog.isShowing())
				progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
