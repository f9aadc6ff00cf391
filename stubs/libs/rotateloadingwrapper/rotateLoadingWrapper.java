// Stand-in for the RotateLoading B4A library: a spinner shown between start and stop, here an indeterminate
// android ProgressBar (which draws its own ring, so width and shadow settings have nothing to change).
package rotateloadingwrapper;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class rotateLoadingWrapper extends ViewWrapper<ProgressBar> {
	private long fadeIn, fadeOut;

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new ProgressBar(ba.context));
			getObject().setIndeterminate(true);
			getObject().setVisibility(View.INVISIBLE);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void setCircleColor(int color) {
		getObject().setIndeterminateTintList(ColorStateList.valueOf(color));
	}

	public void setCircleWidth(int width) {
	}

	public void setShadowColor(int color) {
	}

	public void setShadowPosition(int position) {
	}

	public void setFadeInTime(long time) {
		fadeIn = time;
	}

	public void setFadeOutTime(long time) {
		fadeOut = time;
	}

	public void start() {
		ProgressBar p = getObject();
		p.animate().cancel();
		p.setVisibility(View.VISIBLE);
		if (fadeIn > 0 && p.isAttachedToWindow()) {
			p.setAlpha(0);
			p.animate().alpha(1).setDuration(fadeIn);
		} else
			p.setAlpha(1);
	}

	public void stop() {
		final ProgressBar p = getObject();
		p.animate().cancel();
		if (fadeOut > 0 && p.isAttachedToWindow())
			p.animate().alpha(0).setDuration(fadeOut).withEndAction(new Runnable() {
				public void run() {
					p.setVisibility(View.INVISIBLE);
				}
			});
		else
			p.setVisibility(View.INVISIBLE);
	}
}
