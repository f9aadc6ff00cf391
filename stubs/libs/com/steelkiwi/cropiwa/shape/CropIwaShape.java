// Stand-in for CropIwa (not served): the outline of the crop area.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public abstract class CropIwaShape {
	protected final CropIwaOverlayConfig config;

	public CropIwaShape(CropIwaOverlayConfig config) {
		this.config = config;
	}

	public abstract void drawBorder(Canvas canvas, RectF cropBounds, Paint paint);
}
