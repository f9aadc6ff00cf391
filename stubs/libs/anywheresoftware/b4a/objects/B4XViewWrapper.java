// Stand-in for the B4A runtime's B4XViewWrapper (XUI): a thin view over any View, with XUI and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends ViewWrapper<View> {

	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public B4XViewWrapper GetView(int index) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(((ViewGroup) getObject()).getChildAt(index));
		return w;
	}

	public void SetBitmap(Bitmap bitmap) {
		((ImageView) getObject()).setImageBitmap(bitmap);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setStroke(borderWidth, borderColor);
		g.setCornerRadius(cornerRadius);
		getObject().setBackground(g);
	}

	public static class XUI {
		public B4XViewWrapper CreatePanel(BA ba, String EventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, EventName);
			B4XViewWrapper w = new B4XViewWrapper();
			w.setObject(p.getObject());
			return w;
		}

		public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
			B4XBitmapWrapper b = new B4XBitmapWrapper();
			b.setObject(Common.LoadBitmap(dir, fileName).getObject());
			return b;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
			B4XBitmapWrapper b = new B4XBitmapWrapper();
			b.setObject(Bitmap.createBitmap(getObject(), left, top, width, height));
			return b;
		}

		public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
			if (keepAspectRatio) {
				float s = Math.min((float) width / getWidth(), (float) height / getHeight());
				width = Math.max(1, Math.round(getWidth() * s));
				height = Math.max(1, Math.round(getHeight() * s));
			}
			B4XBitmapWrapper b = new B4XBitmapWrapper();
			b.setObject(Bitmap.createScaledBitmap(getObject(), width, height, true));
			return b;
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
