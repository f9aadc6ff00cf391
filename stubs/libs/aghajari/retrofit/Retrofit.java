// Stand-in for the Amir Retrofit B4A library: HTTP calls on a background thread (HttpURLConnection),
// with the results raised on the main thread as EventName_onNext(Amir_ResponseBody) /
// EventName_onError(message, code), and downloads as EventName_onProgress / EventName_onSucess.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Retrofit {
	static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "Retrofit");
		t.setDaemon(true);
		return t;
	});
	private static final int[] running = {0};
	BA ba;
	Builder builder = new Builder();

	public void Initialize3(BA ba) {
		this.ba = ba;
	}

	public void Initialize(BA ba, Builder builder) {
		this.ba = ba;
		this.builder = builder;
	}

	public RequestBodyCreate getRB() {
		return new RequestBodyCreate();
	}

	/** POSTs the map as url-encoded form fields. */
	public Amir_RetrofitRequest Post(String eventName, String url, Map<?, ?> fields) {
		final byte[] body = encode(fields).getBytes(StandardCharsets.UTF_8);
		return start(eventName, url, "POST", "application/x-www-form-urlencoded", body.length, out -> out.write(body), null);
	}

	/** GETs the url with the map appended as query fields. */
	public Amir_RetrofitRequest Get(String eventName, String url, Map<?, ?> query) {
		String q = encode(query);
		return start(eventName, q.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + q, "GET", null, 0, null, null);
	}

	/** POSTs the parts made by RequestBodyCreate as multipart/form-data. */
	public Amir_RetrofitRequest PostMultipart(String eventName, String url, final List<?> parts) {
		final String boundary = "----Retrofit" + System.nanoTime();
		return start(eventName, url, "POST", "multipart/form-data; boundary=" + boundary, -1, out -> {
			for (Object p : parts)
				((RequestBodyCreate.Part) p).writeTo(out, boundary);
			out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		}, null);
	}

	/** Saves the url's last path segment in the app's external "DownLoads" folder. */
	public Amir_RetrofitRequest Download(String eventName, String url) {
		File dir = ba.context.getExternalFilesDir("DownLoads");
		return start(eventName, url, "GET", null, 0, null, new File(dir, url.substring(url.lastIndexOf('/') + 1)));
	}

	interface BodyWriter {
		void write(OutputStream out) throws IOException;
	}

	static String encode(Map<?, ?> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
		}
		return sb.toString();
	}

	private Amir_RetrofitRequest start(String eventName, final String url, final String method, final String contentType,
			final long length, final BodyWriter writer, final File target) {
		final String ev = eventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest request = new Amir_RetrofitRequest();
		final Builder b = builder;
		final Runnable task = () -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(new URL(b.baseUrl.isEmpty() ? url : b.baseUrl), url).openConnection();
				request.connection = c;
				c.setConnectTimeout(b.connectTimeout);
				c.setReadTimeout(b.readTimeout);
				c.setRequestMethod(method);
				for (Map.Entry<String, String> h : b.headers.entrySet())
					c.setRequestProperty(h.getKey(), h.getValue());
				if (writer != null) {
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", contentType);
					if (length < 0)
						c.setChunkedStreamingMode(0);
					else
						c.setFixedLengthStreamingMode(length);
					try (OutputStream out = c.getOutputStream()) {
						writer.write(out);
					}
				}
				int code = c.getResponseCode();
				if (code < 200 || code > 299) {
					raise(request, ev + "_onerror", "HTTP " + code + " " + c.getResponseMessage(), code);
					return;
				}
				if (target == null) {
					try (InputStream in = c.getInputStream()) {
						raise(request, ev + "_onnext", new Amir_ResponseBody(in.readAllBytes()));
					}
					return;
				}
				long total = c.getContentLengthLong(), done = 0;
				int last = -1;
				byte[] buf = new byte[8192];
				try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target)) {
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
						done += n;
						int percent = total > 0 ? (int) (done * 100 / total) : 0;
						if (percent != last) {
							last = percent;
							raise(request, ev + "_onprogress", url, percent, done, total);
						}
					}
				}
				if (last != 100)
					raise(request, ev + "_onprogress", url, 100, done, done);
				raise(request, ev + "_onsucess", url, target.getParent() + "/", target.getName(), target.length());
			} catch (Exception e) {
				raise(request, ev + "_onerror", e.getMessage() == null ? e.toString() : e.getMessage(), 0);
			}
		};
		synchronized (running) {
			running[0]++;
		}
		executor.execute(() -> {
			try {
				task.run();
			} finally {
				synchronized (running) {
					running[0]--;
					running.notifyAll();
				}
			}
		});
		return request;
	}

	/** Waits up to ms until no request is in flight: the runtime's crash handler, so a report sent from Application_Error leaves before the process ends. */
	public static void awaitIdle(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		synchronized (running) {
			while (running[0] > 0 && System.currentTimeMillis() < end)
				running.wait(Math.max(1, end - System.currentTimeMillis()));
		}
	}

	private void raise(final Amir_RetrofitRequest request, final String event, final Object... args) {
		if (!request.unsubscribed)
			ba.raiseEventFromDifferentThread(this, null, 0, event, false, args);
	}
}
