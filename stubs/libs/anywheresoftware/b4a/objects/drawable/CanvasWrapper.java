// Stand-in for the B4A runtime's CanvasWrapper, with BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
	public Canvas canvas;
	private Bitmap bitmap;

	/** Draws on a bitmap of the view's size that becomes the view's background. */
	public void Initialize(View view) {
		bitmap = Bitmap.createBitmap(Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().width > 0
				? view.getLayoutParams().width : view.getWidth()), Math.max(1, view.getLayoutParams() != null
				&& view.getLayoutParams().height > 0 ? view.getLayoutParams().height : view.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}

	public void Initialize2(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
	}

	public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
		canvas.drawBitmap(bmp, src, dest, null);
	}

	/** Text size in sp, as the labels give it. */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, BA.applicationContext.getResources().getDisplayMetrics()));
		return p.measureText(text);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws java.io.IOException {
			setObject(anywheresoftware.b4a.keywords.Common.LoadBitmap(dir, fileName).getObject());
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public void setLeft(int v) {
			getObject().left = v;
		}

		public void setTop(int v) {
			getObject().top = v;
		}

		public void setRight(int v) {
			getObject().right = v;
		}
	}
}
