// Stand-in for CropIwa (not served): where and how the cropped region is saved.
package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropIwaSaveConfig {
	public Uri dstUri;
	public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
	public int quality = 90, width = -1, height = -1;

	public static class Builder {
		private final CropIwaSaveConfig config = new CropIwaSaveConfig();

		public Builder(Uri dstUri) {
			config.dstUri = dstUri;
		}

		public Builder saveToFile(Uri dstUri) {
			config.dstUri = dstUri;
			return this;
		}

		public Builder setCompressFormat(Bitmap.CompressFormat format) {
			config.compressFormat = format;
			return this;
		}

		public Builder setQuality(int quality) {
			config.quality = quality;
			return this;
		}

		/** Largest output size; the region is scaled to fit it. */
		public Builder setSize(int width, int height) {
			config.width = width;
			config.height = height;
			return this;
		}

		public CropIwaSaveConfig build() {
			CropIwaSaveConfig c = new CropIwaSaveConfig();
			c.dstUri = config.dstUri;
			c.compressFormat = config.compressFormat;
			c.quality = config.quality;
			c.width = config.width;
			c.height = config.height;
			return c;
		}
	}
}
