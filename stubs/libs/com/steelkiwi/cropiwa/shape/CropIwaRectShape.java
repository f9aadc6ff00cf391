// Stand-in for CropIwa (not served): a rectangular crop area.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public class CropIwaRectShape extends CropIwaShape {
	public CropIwaRectShape(CropIwaOverlayConfig config) {
		super(config);
	}

	public void drawBorder(Canvas canvas, RectF cropBounds, Paint paint) {
		canvas.drawRect(cropBounds, paint);
	}
}
