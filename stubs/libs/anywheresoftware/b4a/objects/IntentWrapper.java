// Stand-in for the B4A runtime's Intent wrapper over android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_SEND = Intent.ACTION_SEND;
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public static final String EXTRA_TEXT = Intent.EXTRA_TEXT;

	public void Initialize(String Action, String Uri) {
		Intent i = new Intent(Action);
		if (Uri != null && Uri.length() > 0)
			i.setData(android.net.Uri.parse(Uri));
		setObject(i);
	}

	public void SetType(String Type) {
		getObject().setDataAndType(getObject().getData(), Type);
	}

	public void PutExtra(String Name, Object Value) {
		Intent i = getObject();
		if (Value instanceof Parcelable)
			i.putExtra(Name, (Parcelable) Value);
		else if (Value instanceof Integer)
			i.putExtra(Name, (Integer) Value);
		else if (Value instanceof Long)
			i.putExtra(Name, (Long) Value);
		else if (Value instanceof Double)
			i.putExtra(Name, (Double) Value);
		else if (Value instanceof Boolean)
			i.putExtra(Name, (Boolean) Value);
		else
			i.putExtra(Name, String.valueOf(Value));
	}

	public boolean HasExtra(String Name) {
		return getObject().hasExtra(Name);
	}

	public void WrapAsIntentChooser(String Title) {
		setObject(Intent.createChooser(getObject(), Title));
	}

	public void setFlags(int Flags) {
		getObject().setFlags(Flags);
	}

	public String getAction() {
		return getObject().getAction();
	}

	/** Component as "package/class". */
	public void SetComponent(String Component) {
		getObject().setComponent(ComponentName.unflattenFromString(Component));
	}
}
