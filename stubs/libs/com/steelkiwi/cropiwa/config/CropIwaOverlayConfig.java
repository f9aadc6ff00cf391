// Stand-in for CropIwa (not served): how the crop area is drawn and shaped.
package com.steelkiwi.cropiwa.config;

import android.content.Context;
import android.graphics.Color;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;

public class CropIwaOverlayConfig {
	private int overlayColor = 0x99000000, borderColor = Color.WHITE, cornerColor = Color.WHITE, gridColor = 0x80FFFFFF;
	private int borderStrokeWidth, cornerStrokeWidth, gridStrokeWidth, minWidth, minHeight;
	private AspectRatio aspectRatio = new AspectRatio(1, 1);
	private boolean shouldDrawGrid = true, dynamicCrop = true;
	private CropIwaShape cropShape;
	private Runnable onApply;

	public static CropIwaOverlayConfig createDefault(Context context) {
		CropIwaOverlayConfig c = new CropIwaOverlayConfig();
		float d = context.getResources().getDisplayMetrics().density;
		c.borderStrokeWidth = Math.round(3 * d);
		c.cornerStrokeWidth = Math.round(5 * d);
		c.gridStrokeWidth = Math.round(d);
		c.minWidth = c.minHeight = Math.round(40 * d);
		c.cropShape = new CropIwaRectShape(c);
		return c;
	}

	/**
	 * Runs only the one Runnable given to setOnApply, or nothing if none was set; CropIwa instead
	 * notifies every listener added with addConfigChangeListener.
	 */
	public void apply() {
		if (onApply != null)
			onApply.run();
	}

	public void setOnApply(Runnable onApply) {
		this.onApply = onApply;
	}

	public void setDynamicCrop(boolean dynamicCrop) {
		this.dynamicCrop = dynamicCrop;
	}

	public void setCropShape(CropIwaShape cropShape) {
		this.cropShape = cropShape;
	}

	public void setCornerStrokeWidth(int cornerStrokeWidth) {
		this.cornerStrokeWidth = cornerStrokeWidth;
	}

	public void setCornerColor(int cornerColor) {
		this.cornerColor = cornerColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public void setBorderStrokeWidth(int borderStrokeWidth) {
		this.borderStrokeWidth = borderStrokeWidth;
	}

	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}

	public void setGridStrokeWidth(int gridStrokeWidth) {
		this.gridStrokeWidth = gridStrokeWidth;
	}

	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public void setOverlayColor(int overlayColor) {
		this.overlayColor = overlayColor;
	}

	public void setShouldDrawGrid(boolean shouldDrawGrid) {
		this.shouldDrawGrid = shouldDrawGrid;
	}

	public void setAspectRatio(AspectRatio aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public int getCornerColor() {
		return cornerColor;
	}

	public int getCornerStrokeWidth() {
		return cornerStrokeWidth;
	}

	public CropIwaShape getCropShape() {
		return cropShape;
	}

	public int getGridColor() {
		return gridColor;
	}

	public int getGridStrokeWidth() {
		return gridStrokeWidth;
	}

	public int getMinHeight() {
		return minHeight;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public int getOverlayColor() {
		return overlayColor;
	}

	public boolean isDynamicCrop() {
		return dynamicCrop;
	}

	public boolean shouldDrawGrid() {
		return shouldDrawGrid;
	}

	public AspectRatio getAspectRatio() {
		return aspectRatio;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getBorderStrokeWidth() {
		return borderStrokeWidth;
	}
}
