// Stand-in for the nineoldandroids B4A wrapper's ObjectAnimator, done on android.animation.ObjectAnimator.
package com.nineoldandroids_b4a.animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ObjectAnimator extends AbsObjectWrapper<android.animation.ObjectAnimator> {

	public void InitializeFloat(BA ba, Object target, String propertyName, float from, float to, String EventName) {
		setObject(android.animation.ObjectAnimator.ofFloat(target, propertyName, from, to));
	}

	public long getDuration() {
		return getObject().getDuration();
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public long getCurrentPlayTime() {
		return getObject().getCurrentPlayTime();
	}

	public void setCurrentPlayTime(long playTime) {
		getObject().setCurrentPlayTime(playTime);
	}
}
