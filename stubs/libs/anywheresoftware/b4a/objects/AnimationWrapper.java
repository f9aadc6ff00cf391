// Stand-in for the B4A runtime's AnimationWrapper: an android.view.animation.Animation raising
// <event>_animationend when it ends.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {

	private void init(final BA ba, String EventName, Animation a) {
		final String event = EventName.toLowerCase(BA.cul) + "_animationend";
		a.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				ba.raiseEvent(animation, event);
			}
		});
		setObject(a);
	}

	public void InitializeTranslate(BA ba, String EventName, float FromDX, float FromDY, float ToDX, float ToDY) {
		init(ba, EventName, new TranslateAnimation(FromDX, ToDX, FromDY, ToDY));
	}

	/**
	 * Unlike B4A, which scales around the given View's centre, this stub ignores View and pivots
	 * on the centre of whichever view the animation is started on.
	 */
	public void InitializeScaleCenter(BA ba, String EventName, float FromX, float FromY, float ToX, float ToY, View View) {
		init(ba, EventName, new ScaleAnimation(FromX, ToX, FromY, ToY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void setRepeatCount(int count) {
		getObject().setRepeatCount(count);
	}

	public void setRepeatMode(int mode) {
		getObject().setRepeatMode(mode);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}

	public void Stop(View view) {
		view.clearAnimation();
	}
}
