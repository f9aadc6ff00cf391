// Stand-in for the B4A StyleSpan wrapper (Martin Pearman).
package uk.co.martinpearman.b4a.text.style;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StyleSpan extends AbsObjectWrapper<android.text.style.StyleSpan> {
}
