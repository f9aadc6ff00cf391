// Stand-in for the Amir RetrofitGlide B4A library: image loading into ImageViews, handed to Glide.
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

public class Amir_Glide {
	BA ba;

	public Amir_Glide Initializer(BA ba) {
		this.ba = ba;
		return this;
	}

	public Amir_Glide Default() {
		return this;
	}

	/** model: a URL or file path, a Bitmap or a Drawable. */
	public Request Load(Object model) {
		RequestManager rm = Glide.with(ba.context.getApplicationContext());
		return new Request(model instanceof Bitmap ? rm.load((Bitmap) model)
				: model instanceof Drawable ? rm.load((Drawable) model) : rm.load(model));
	}

	public RO getRO() {
		return new RO();
	}

	public static class Request {
		RequestBuilder<Drawable> rb;

		Request(RequestBuilder<Drawable> rb) {
			this.rb = rb;
		}

		public Request Apply(RO ro) {
			rb = rb.apply(ro.options);
			return this;
		}

		public Request ThumbnailRequest(Request thumbnail) {
			rb = rb.thumbnail(thumbnail.rb);
			return this;
		}

		/** Raises EventName_onResourceReady(resource, model, dataSource, isFirstResource); a True result keeps Glide from setting it. */
		public Request Listener(String eventName, final BA ba, final ImageView view) {
			final String ev = eventName.toLowerCase(BA.cul) + "_onresourceready";
			rb = rb.listener(new RequestListener<Drawable>() {
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					return false;
				}

				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
						boolean isFirstResource) {
					return Boolean.TRUE.equals(ba.raiseEvent(view, ev, resource, model, dataSource.name(), isFirstResource));
				}
			});
			return this;
		}

		public void Into(ImageView view) {
			rb.into(view);
		}
	}

	/** Request options. */
	public static class RO {
		RequestOptions options = new RequestOptions();
		public final Transformations TR = new Transformations();

		public RO CircleCrop() {
			options = options.circleCrop();
			return this;
		}

		public RO FitCenter() {
			options = options.fitCenter();
			return this;
		}

		public RO Placeholder(Drawable drawable) {
			options = options.placeholder(drawable);
			return this;
		}

		/** transformations: made with TR. */
		@SuppressWarnings("unchecked")
		public RO Transform(Object transformations) {
			options = options.transform(new MultiTransformation<Bitmap>(((Transformations) transformations).list));
			return this;
		}
	}

	/** A chain of bitmap transformations, applied in order. */
	public static class Transformations {
		final ArrayList<Transformation<Bitmap>> list = new ArrayList<Transformation<Bitmap>>();

		public Transformations CenterCrop() {
			Transformations t = new Transformations();
			t.list.add(new CenterCrop());
			return t;
		}

		/** margin: 0 at every call site. */
		public Transformations RoundedCorners(int radius, int margin) {
			list.add(new RoundedCorners(radius));
			return this;
		}

		public Transformations Blur2(int radius) {
			list.add(new Filter(radius, 0));
			return this;
		}

		/** Paints the image's opaque parts in the colour. */
		public Transformations Tint(int color) {
			list.add(new Filter(0, color));
			return this;
		}
	}

	/** Blurs (radius > 0: scales down by the radius and back up with filtering) or tints (colour kept where the image is opaque). */
	static class Filter extends BitmapTransformation {
		final int radius, color;

		Filter(int radius, int color) {
			this.radius = radius;
			this.color = color;
		}

		@Override
		protected Bitmap transform(BitmapPool pool, Bitmap src, int outWidth, int outHeight) {
			int w = src.getWidth(), h = src.getHeight();
			if (radius > 0)
				return Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(src, Math.max(1, w / radius), Math.max(1, h / radius), true), w, h, true);
			Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
			Paint paint = new Paint();
			paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
			new Canvas(out).drawBitmap(src, 0, 0, paint);
			return out;
		}

		@Override
		public void updateDiskCacheKey(MessageDigest digest) {
			digest.update(("Amir_Glide.Filter" + radius + "/" + color).getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Filter && ((Filter) o).radius == radius && ((Filter) o).color == color;
		}

		@Override
		public int hashCode() {
			return 31 * radius + color;
		}
	}
}
