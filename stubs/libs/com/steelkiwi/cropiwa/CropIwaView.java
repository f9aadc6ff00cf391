// Stand-in for CropIwa's CropIwaView (CropIwa is not served): shows an image under a fixed crop area of the overlay's
// aspect ratio, lets the user drag the image, and crop() writes the region under the area to the save config's Uri.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.config.InitialPosition;
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropIwaView extends View {
	private final CropIwaImageViewConfig imageConfig = CropIwaImageViewConfig.createDefault();
	private final CropIwaOverlayConfig overlayConfig;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap image;
	/** The image's place on screen: left, top and scale. */
	private float imageLeft, imageTop, imageScale = -1, lastX, lastY;
	private RectF cropArea;
	private ErrorListener errorListener;
	private CropSaveCompleteListener saveListener;

	public interface ErrorListener {
		void onError(Throwable e);
	}

	public interface CropSaveCompleteListener {
		void onCroppedRegionSaved(Uri bitmapUri);
	}

	public CropIwaView(Context context) {
		super(context);
		overlayConfig = CropIwaOverlayConfig.createDefault(context);
		Runnable redraw = new Runnable() {
			public void run() {
				imageScale = -1;
				invalidate();
			}
		};
		imageConfig.setOnApply(redraw);
		overlayConfig.setOnApply(redraw);
	}

	public CropIwaOverlayConfig configureOverlay() {
		return overlayConfig;
	}

	public CropIwaImageViewConfig configureImage() {
		return imageConfig;
	}

	public void setErrorListener(ErrorListener l) {
		errorListener = l;
	}

	public void setCropSaveCompleteListener(CropSaveCompleteListener l) {
		saveListener = l;
	}

	public void setImageUri(Uri uri) {
		try {
			InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContext().getContentResolver().openInputStream(uri);
			try {
				setImage(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			errorListener.onError(e);
		}
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
		imageScale = -1;
		invalidate();
	}

	/**
	 * Places the image in the view (fitting it for CENTER_INSIDE, covering the view for CENTER_CROP) and the crop area: the
	 * largest rectangle of the overlay's aspect ratio inside the visible image, centered.
	 */
	private void placeImage() {
		float margin = 16 * getResources().getDisplayMetrics().density;
		RectF avail = new RectF(margin, margin, getWidth() - margin, getHeight() - margin);
		float sx = avail.width() / image.getWidth(), sy = avail.height() / image.getHeight();
		// Only the initial position is read here. The config's scale, min and max scale and
		// scale-enabled flag are ignored, so the image never zooms, unlike CropIwa, which lets the
		// user pinch to zoom within those limits.
		imageScale = imageConfig.getImageInitialPosition() == InitialPosition.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
		imageLeft = avail.centerX() - image.getWidth() * imageScale / 2;
		imageTop = avail.centerY() - image.getHeight() * imageScale / 2;
		RectF visible = new RectF(imageLeft, imageTop, imageLeft + image.getWidth() * imageScale, imageTop + image.getHeight() * imageScale);
		visible.intersect(avail);
		AspectRatio r = overlayConfig.getAspectRatio();
		float ratio = r == AspectRatio.IMG_SRC ? image.getWidth() / (float) image.getHeight() : r.getWidth() / (float) r.getHeight();
		float w = visible.width(), h = visible.height();
		if (w / h > ratio)
			w = h * ratio;
		else
			h = w / ratio;
		// The crop area stays fixed once placed. The overlay's dynamic crop and min width and
		// height are never read, so the user cannot resize the area, unlike CropIwa's dynamic
		// crop, which lets its corners be dragged.
		cropArea = new RectF(visible.centerX() - w / 2, visible.centerY() - h / 2, visible.centerX() + w / 2, visible.centerY() + h / 2);
	}

	@Override
	protected void onDraw(Canvas c) {
		if (image == null || getWidth() == 0)
			return;
		if (imageScale < 0)
			placeImage();
		RectF crop = cropArea;
		c.drawBitmap(image, null, new RectF(imageLeft, imageTop, imageLeft + image.getWidth() * imageScale, imageTop + image.getHeight() * imageScale), null);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(overlayConfig.getOverlayColor());
		c.drawRect(0, 0, getWidth(), crop.top, paint);
		c.drawRect(0, crop.bottom, getWidth(), getHeight(), paint);
		c.drawRect(0, crop.top, crop.left, crop.bottom, paint);
		c.drawRect(crop.right, crop.top, getWidth(), crop.bottom, paint);
		paint.setStyle(Paint.Style.STROKE);
		if (overlayConfig.shouldDrawGrid()) {
			paint.setColor(overlayConfig.getGridColor());
			paint.setStrokeWidth(overlayConfig.getGridStrokeWidth());
			for (int i = 1; i < 3; i++) {
				c.drawLine(crop.left + crop.width() * i / 3, crop.top, crop.left + crop.width() * i / 3, crop.bottom, paint);
				c.drawLine(crop.left, crop.top + crop.height() * i / 3, crop.right, crop.top + crop.height() * i / 3, paint);
			}
		}
		paint.setColor(overlayConfig.getBorderColor());
		paint.setStrokeWidth(overlayConfig.getBorderStrokeWidth());
		overlayConfig.getCropShape().drawBorder(c, crop, paint);
		paint.setColor(overlayConfig.getCornerColor());
		paint.setStrokeWidth(overlayConfig.getCornerStrokeWidth());
		float k = Math.min(crop.width(), crop.height()) / 8;
		for (float[] p : new float[][] {{crop.left, crop.top, 1, 1}, {crop.right, crop.top, -1, 1}, {crop.left, crop.bottom, 1, -1}, {crop.right, crop.bottom, -1, -1}}) {
			c.drawLine(p[0], p[1], p[0] + k * p[2], p[1], paint);
			c.drawLine(p[0], p[1], p[0], p[1] + k * p[3], paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (image == null || !imageConfig.isImageTranslationEnabled())
			return false;
		if (e.getActionMasked() == MotionEvent.ACTION_MOVE && imageScale > 0) {
			// the image keeps covering the crop area
			imageLeft = Math.max(cropArea.right - image.getWidth() * imageScale, Math.min(cropArea.left, imageLeft + e.getX() - lastX));
			imageTop = Math.max(cropArea.bottom - image.getHeight() * imageScale, Math.min(cropArea.top, imageTop + e.getY() - lastY));
			invalidate();
		}
		lastX = e.getX();
		lastY = e.getY();
		return true;
	}

	/** Saves the part of the image under the crop area on a worker thread; the listeners and receivers hear of it. */
	public void crop(final CropIwaSaveConfig config) {
		if (imageScale < 0)
			placeImage();
		RectF crop = cropArea;
		final Rect region = new Rect(Math.round((crop.left - imageLeft) / imageScale), Math.round((crop.top - imageTop) / imageScale),
				Math.round((crop.right - imageLeft) / imageScale), Math.round((crop.bottom - imageTop) / imageScale));
		final Bitmap source = image;
		new Thread() {
			public void run() {
				Throwable error = null;
				try {
					region.intersect(0, 0, source.getWidth(), source.getHeight());
					Bitmap b = Bitmap.createBitmap(source, region.left, region.top, region.width(), region.height());
					if (config.width > 0 && config.height > 0) {
						float s = Math.min(config.width / (float) b.getWidth(), config.height / (float) b.getHeight());
						b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * s)), Math.max(1, Math.round(b.getHeight() * s)), true);
					}
					Uri u = config.dstUri;
					OutputStream out = "file".equals(u.getScheme()) ? new FileOutputStream(u.getPath()) : getContext().getContentResolver().openOutputStream(u);
					try {
						b.compress(config.compressFormat, config.quality, out);
					} finally {
						out.close();
					}
				} catch (Exception e) {
					error = e;
				}
				final Throwable failure = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (failure == null)
							saveListener.onCroppedRegionSaved(config.dstUri);
						else
							errorListener.onError(failure);
						CropIwaResultReceiver.onCropCompleted(getContext(), config.dstUri, failure);
					}
				});
			}
		}.start();
	}
}
