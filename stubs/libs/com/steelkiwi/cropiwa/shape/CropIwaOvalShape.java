// Stand-in for CropIwa (not served): an oval crop area (drawn; the saved region stays rectangular).
package com.steelkiwi.cropiwa.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public class CropIwaOvalShape extends CropIwaShape {
	public CropIwaOvalShape(CropIwaOverlayConfig config) {
		super(config);
	}

	public void drawBorder(Canvas canvas, RectF cropBounds, Paint paint) {
		canvas.drawOval(cropBounds, paint);
	}
}
