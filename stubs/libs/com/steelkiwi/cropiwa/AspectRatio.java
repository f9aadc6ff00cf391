// Stand-in for CropIwa (not served): the crop area's aspect ratio; IMG_SRC takes the image's own.
package com.steelkiwi.cropiwa;

public class AspectRatio {
	public static final AspectRatio IMG_SRC = new AspectRatio(-1, -1);
	private final int width, height;

	public AspectRatio(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
