// Stand-in for the TeamEight Justify library: justifies a label's text (Android's inter-word justification).
package ir.TeamEight.Justify;

import android.graphics.text.LineBreaker;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class teameightjustify {

	public String _initialize(BA ba) {
		return "";
	}

	/** Turns on justification for the label and gives back the text to set on it; the flags and factor change nothing here. */
	public CharSequence _vv3(ConcreteViewWrapper view, String text, boolean flag1, float factor, boolean flag2) {
		if (view.getObject() instanceof TextView)
			((TextView) view.getObject()).setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
		return text;
	}
}
