// Stand-in for the smm CustomTabs B4A library: opens the URL in the browser with an ACTION_VIEW intent.
package smm.customtabs;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class CustomTabs {
	private BA ba;

	public void Initialize(BA ba, String EventName) {
		this.ba = ba;
	}

	public void chromeCustomTab(String Url) {
		ba.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
	}
}
