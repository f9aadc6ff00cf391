// Stand-in for the image compressor library behind Alimo_ImageCompress: scales the image to fit the configured size and
// lowers the quality until the file is within compressSize KB, with Bitmap.compress, on a worker thread.
package utils.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.bean.ImageConfig;

public class CompressImageTask {
	private static final CompressImageTask instance = new CompressImageTask();
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private volatile int running;

	public interface OnImageResult {
		void startCompress();

		void resultFileSucceed(File file, String pText);

		void resultFileError();
	}

	public static CompressImageTask get() {
		return instance;
	}

	public synchronized void compressImage(Context context, final ImageConfig config, final OnImageResult listener) {
		running++;
		executor.execute(new Runnable() {
			public void run() {
				listener.startCompress();
				try {
					File source = new File(config.imagePath);
					long before = source.length();
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(config.imagePath, o);
					o.inJustDecodeBounds = false;
					o.inPreferredConfig = config.config;
					o.inSampleSize = 1;
					while (o.outWidth / (o.inSampleSize * 2) >= config.compressWidth && o.outHeight / (o.inSampleSize * 2) >= config.compressHeight)
						o.inSampleSize *= 2;
					Bitmap b = BitmapFactory.decodeFile(config.imagePath, o);
					float scale = Math.min(1f, Math.min(config.compressWidth / (float) b.getWidth(), config.compressHeight / (float) b.getHeight()));
					if (scale < 1)
						b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * scale)), Math.max(1, Math.round(b.getHeight() * scale)), true);
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					int quality = 100;
					do {
						bytes.reset();
						b.compress(config.format, quality, bytes);
						quality -= 10;
					} while (bytes.size() > config.compressSize * 1024 && quality > 0);
					File target = new File(config.outputPath);
					FileOutputStream out = new FileOutputStream(target);
					try {
						bytes.writeTo(out);
					} finally {
						out.close();
					}
					listener.resultFileSucceed(target, before / 1024 + "KB -> " + target.length() / 1024 + "KB");
				} catch (Exception e) {
					listener.resultFileError();
				} finally {
					synchronized (CompressImageTask.this) {
						running--;
					}
				}
			}
		});
	}

	public synchronized boolean isCompressImage() {
		return running > 0;
	}

	/** Drops the compressions that have not started yet and stops the running one's thread. */
	public synchronized void deathCompress() {
		running -= executor.shutdownNow().size();
		executor = Executors.newSingleThreadExecutor();
	}
}
