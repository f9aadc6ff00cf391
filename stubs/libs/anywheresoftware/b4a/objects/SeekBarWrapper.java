// Stand-in for the B4A runtime's SeekBarWrapper: Value, Max and <event>_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new SeekBar(ba.context));
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_valuechanged"))
			getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					ba.raiseEvent(seekBar, eventName + "_valuechanged", progress, fromUser);
				}

				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
	}

	public int getValue() {
		return getObject().getProgress();
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}

	public int getMax() {
		return getObject().getMax();
	}

	public void setMax(int max) {
		getObject().setMax(max);
	}
}
