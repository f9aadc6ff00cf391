// Stand-in for the B4A ContentResolver library: queries through android.content.ContentResolver.
package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
	/**
	 * EventName is ignored here; the real library names its async events with it.
	 */
	public void Initialize(String EventName) {
	}

	public SQL.CursorWrapper Query(UriWrapper Uri, String[] Projection, String Selection, String[] SelectionArgs, String SortOrder) {
		SQL.CursorWrapper c = new SQL.CursorWrapper();
		c.setObject(BA.applicationContext.getContentResolver().query(Uri.getObject(), Projection, Selection, SelectionArgs, SortOrder));
		return c;
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String Uri) {
			setObject(android.net.Uri.parse(Uri));
		}
	}
}
