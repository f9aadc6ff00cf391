// Stand-in for the B4A LinkMovementMethod wrapper (Martin Pearman).
package uk.co.martinpearman.b4a.text.method;

import android.text.method.MovementMethod;

public class LinkMovementMethod {

	public MovementMethod GetInstance() {
		return android.text.method.LinkMovementMethod.getInstance();
	}
}
