// Stand-in for the AppCompat B4A library's ACSwitchCompat: androidx SwitchCompat raising EventName_CheckedChange(checked).
package de.amberhome.objects.appcompat;

import androidx.appcompat.widget.SwitchCompat;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACSwitchCompatWrapper extends ViewWrapper<SwitchCompat> {
	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new SwitchCompat(ba.context));
		super.innerInitialize(ba, eventName, true);
		getObject().setOnCheckedChangeListener((button, checked) -> ba.raiseEvent(getObject(), eventName + "_checkedchange", checked));
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}
