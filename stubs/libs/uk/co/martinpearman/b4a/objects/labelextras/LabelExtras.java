// Stand-in for the B4A LabelExtras library (Martin Pearman).
package uk.co.martinpearman.b4a.objects.labelextras;

import android.text.method.MovementMethod;
import android.widget.TextView;

public class LabelExtras {

	public void SetMovementMethod(TextView label, MovementMethod method) {
		label.setMovementMethod(method);
	}
}
