// Stand-in for the AHMaterialDialogs B4A library's dialog: a shown android.app.AlertDialog with its progress bar.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.widget.ProgressBar;
import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
	public static final String ACTION_POSITIVE = "POSITIVE", ACTION_NEGATIVE = "NEGATIVE";
	ProgressBar progress;

	public void Dismiss() {
		getObject().dismiss();
	}

	public int getMaxProgress() {
		return progress.getMax();
	}

	public void setCurrentProgress(int value) {
		progress.setProgress(value);
	}

	public void IncrementProgress(int by) {
		progress.incrementProgressBy(by);
	}
}
