// Stand-in for the Amir RetrofitGlide B4A library's GIF drawable wrapper, on Glide's GifDrawable.
package ir.aghajari.retrofitglide;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class Amir_GlidGifDrawable extends AbsObjectWrapper<GifDrawable> {
	/** Returns False when the drawable is not an animated GIF. */
	public boolean Initialize(Drawable drawable) {
		setObject(drawable instanceof GifDrawable ? (GifDrawable) drawable : null);
		return IsInitialized();
	}

	public int getFrameCount() {
		return getObject().getFrameCount();
	}

	public void setLoopCount(int count) {
		getObject().setLoopCount(count);
	}
}
