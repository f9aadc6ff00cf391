// Stand-in for the B4A runtime's B4XCanvas: draws into a bitmap shown as the view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XCanvas {
	private View view;
	private Bitmap bitmap;
	private Canvas canvas;

	public void Initialize(B4XViewWrapper view) {
		this.view = view.getObject();
		bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		this.view.setBackground(new BitmapDrawable(this.view.getResources(), bitmap));
	}

	public RectF getTargetRect() {
		return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.getObject());
	}

	public void RemoveClip() {
		canvas.restore();
	}

	public void DrawBitmap(Bitmap bmp, RectF dest) {
		canvas.drawBitmap(bmp, null, dest, null);
	}

	public void Invalidate() {
		view.invalidate();
	}

	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
		b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
		return b;
	}

	public void Release() {
		canvas = null;
	}

	public static class B4XPath extends AbsObjectWrapper<Path> {
		public B4XPath InitializeOval(RectF rect) {
			Path p = new Path();
			p.addOval(rect, Path.Direction.CW);
			setObject(p);
			return this;
		}
	}
}
