// Stand-in for the B4A Html library (Martin Pearman): android.text.Html.
package uk.co.martinpearman.b4a.text;

import android.text.Spanned;

public class Html {

	public Spanned FromHtml(String source) {
		return android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY);
	}
}
