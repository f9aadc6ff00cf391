// Stand-in for the B4A runtime's EditTextWrapper: an EditText raising <event>_textchanged(old, new),
// <event>_enterpressed and <event>_focuschanged(hasFocus).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new EditText(ba.context));
			getObject().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		}
		super.innerInitialize(ba, eventName, true);
		final EditText et = getObject();
		if (ba.subExists(eventName + "_textchanged"))
			et.addTextChangedListener(new TextWatcher() {
				String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
				}
			});
		if (ba.subExists(eventName + "_enterpressed"))
			et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
						return true;
					ba.raiseEvent(et, eventName + "_enterpressed");
					return false;
				}
			});
		if (ba.subExists(eventName + "_focuschanged"))
			et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					ba.raiseEvent(et, eventName + "_focuschanged", hasFocus);
				}
			});
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public String getHint() {
		return String.valueOf(getObject().getHint());
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public int getInputType() {
		return getObject().getInputType();
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void setForceDoneButton(boolean value) {
		getObject().setImeOptions(value ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
	}

	/** Single line without wrapping when false. */
	public void setWrap(boolean wrap) {
		getObject().setHorizontallyScrolling(!wrap);
	}
}
