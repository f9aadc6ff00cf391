// Stand-in for CropIwa (not served): how the image sits and moves under the crop area.
package com.steelkiwi.cropiwa.config;

public class CropIwaImageViewConfig {
	private float minScale = 0.7f, maxScale = 3f, scale = -1;
	private boolean imageScaleEnabled = true, imageTranslationEnabled = true;
	private InitialPosition imageInitialPosition = InitialPosition.CENTER_INSIDE;
	private Runnable onApply;

	public static CropIwaImageViewConfig createDefault() {
		return new CropIwaImageViewConfig();
	}

	/**
	 * Runs only the one Runnable given to setOnApply, or nothing if none was set; CropIwa instead
	 * notifies every listener added with addConfigChangeListener.
	 */
	public void apply() {
		if (onApply != null)
			onApply.run();
	}

	public float getMaxScale() {
		return maxScale;
	}

	public float getMinScale() {
		return minScale;
	}

	public boolean isImageScaleEnabled() {
		return imageScaleEnabled;
	}

	public boolean isImageTranslationEnabled() {
		return imageTranslationEnabled;
	}

	public InitialPosition getImageInitialPosition() {
		return imageInitialPosition;
	}

	public float getScale() {
		return scale;
	}

	public void setMinScale(float minScale) {
		this.minScale = minScale;
	}

	public void setMaxScale(float maxScale) {
		this.maxScale = maxScale;
	}

	public void setImageScaleEnabled(boolean imageScaleEnabled) {
		this.imageScaleEnabled = imageScaleEnabled;
	}

	public void setImageTranslationEnabled(boolean imageTranslationEnabled) {
		this.imageTranslationEnabled = imageTranslationEnabled;
	}

	public void setImageInitialPosition(InitialPosition imageInitialPosition) {
		this.imageInitialPosition = imageInitialPosition;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setOnApply(Runnable onApply) {
		this.onApply = onApply;
	}
}
