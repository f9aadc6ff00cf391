// Stand-in for the image compressor library behind Alimo_ImageCompress: what to compress, where to, and the limits.
package utils.bean;

import android.graphics.Bitmap;

public class ImageConfig {
	public String imagePath, outputPath;
	/** Largest output in KB. */
	public int compressSize;
	public int compressWidth, compressHeight;
	public Bitmap.Config config;
	public Bitmap.CompressFormat format;

	public static ImageConfig getDefaultConfig(String imagePath, String outputPath) {
		ImageConfig c = new ImageConfig();
		c.imagePath = imagePath;
		c.outputPath = outputPath;
		c.compressSize = 150;
		c.compressWidth = 720;
		c.compressHeight = 1280;
		c.config = Bitmap.Config.ARGB_8888;
		c.format = Bitmap.CompressFormat.JPEG;
		return c;
	}
}
