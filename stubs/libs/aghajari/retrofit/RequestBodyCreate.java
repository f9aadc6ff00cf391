// Stand-in for the Amir Retrofit B4A library's RequestBodyCreate: the parts of a multipart form.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class RequestBodyCreate {

	/** A file body; with a BA it raises EventName_onProgressUpdate(percent, total, loaded) while it is sent. */
	public static class Body {
		final String mime;
		final File file;
		BA ba;
		String eventName;
		int bufferSize = 8192;

		Body(String mime, File file) {
			this.mime = mime;
			this.file = file;
		}

		void writeTo(OutputStream out) throws IOException {
			long total = file.length(), loaded = 0;
			int last = -1;
			byte[] buf = new byte[bufferSize];
			try (InputStream in = new FileInputStream(file)) {
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
					loaded += n;
					int percent = (int) (loaded * 100 / Math.max(total, 1));
					if (ba != null && percent != last) {
						last = percent;
						ba.raiseEventFromDifferentThread(null, null, 0, eventName + "_onprogressupdate", false,
								new Object[] {(float) percent, (float) total, (float) loaded});
					}
				}
			}
		}
	}

	/** One form part: a field value, or a file body with its file name. */
	public static class Part {
		final String name, value, fileName;
		final Body body;

		Part(String name, String value, String fileName, Body body) {
			this.name = name;
			this.value = value;
			this.fileName = fileName;
			this.body = body;
		}

		void writeTo(OutputStream out, String boundary) throws IOException {
			String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
					+ (body == null ? "\r\n\r\n" : "; filename=\"" + fileName + "\"\r\nContent-Type: " + body.mime + "\r\n\r\n");
			out.write(head.getBytes(StandardCharsets.UTF_8));
			if (body == null)
				out.write(value.getBytes(StandardCharsets.UTF_8));
			else
				body.writeTo(out);
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
	}

	public Part WithPartFormData(String name, String value) {
		return new Part(name, value, null, null);
	}

	public Part WithPartFormData2(String name, String fileName, Body body) {
		return new Part(name, null, fileName, body);
	}

	public Body WithFile(String mime, String dir, String fileName) {
		return new Body(mime, new File(dir, fileName));
	}

	public Body WithProgressRequestBodyObservable(BA ba, String eventName, String mime, String dir, String fileName, int bufferSize) {
		Body b = new Body(mime, new File(dir, fileName));
		b.ba = ba;
		b.eventName = eventName.toLowerCase(BA.cul);
		b.bufferSize = bufferSize;
		return b;
	}
}
