// Stand-in for the pinchzoomandmove library: two fingers scale the view between the minimum and maximum
// scale, one finger moves it while zoomed; with the limit area on, the view keeps covering its own frame.
package dominex.example;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class pinchzoomandmove {
	private View view;
	private float minScale, maxScale, lastX, lastY;
	private boolean limitArea;

	public String _initialize(BA ba, ConcreteViewWrapper v, String eventName, String unused, float minScale, float maxScale,
			float unused2, boolean enabled, Object callback) {
		view = v.getObject();
		this.minScale = minScale;
		this.maxScale = maxScale;
		if (!enabled)
			return "";
		final ScaleGestureDetector detector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				float s = Math.max(pinchzoomandmove.this.minScale, Math.min(pinchzoomandmove.this.maxScale, view.getScaleX() * d.getScaleFactor()));
				view.setScaleX(s);
				view.setScaleY(s);
				limit();
				return true;
			}
		});
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				detector.onTouchEvent(e);
				if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && !detector.isInProgress()) {
					view.setTranslationX(view.getTranslationX() + e.getRawX() - lastX);
					view.setTranslationY(view.getTranslationY() + e.getRawY() - lastY);
					limit();
				}
				lastX = e.getRawX();
				lastY = e.getRawY();
				return true;
			}
		});
		return "";
	}

	public String _setlimitarea(boolean limit) {
		limitArea = limit;
		limit();
		return "";
	}

	private void limit() {
		if (!limitArea)
			return;
		float mx = view.getWidth() * (view.getScaleX() - 1) / 2, my = view.getHeight() * (view.getScaleY() - 1) / 2;
		view.setTranslationX(Math.max(-mx, Math.min(mx, view.getTranslationX())));
		view.setTranslationY(Math.max(-my, Math.min(my, view.getTranslationY())));
	}
}
