// Stand-in for CropIwa (not served): where the image starts relative to the crop area.
package com.steelkiwi.cropiwa.config;

public enum InitialPosition {
	/** The image covers the crop area. */
	CENTER_CROP,
	/** The whole image fits in the crop area. */
	CENTER_INSIDE
}
