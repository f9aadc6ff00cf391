// Stand-in for the pendrush FFmpegKit B4A wrapper. FFmpegKit is a native media engine that is not served: here media
// information comes from MediaMetadataRetriever, a command whose output is an image writes the frame at -ss, and any
// other command copies its first input to the output file it names (no re-encoding, no filters).
package com.pendrush.ffmpegkit.wrapper;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

public class FFMpegKitWrap {
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	private static final ArrayList<PndFFmpegSession> sessions = new ArrayList<PndFFmpegSession>();
	private BA ba;
	private String eventName;
	private int logLevel;

	/** Raises <event>_MediaInfoSessionComplete (Session), <event>_SessionComplete (Session) and <event>_Statistics (Statistics). */
	public void Initialize(BA ba, String EventName) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
	}

	public void setLogLevel(int Level) {
		logLevel = Level;
	}

	public void GetMediaInformationAsync(final String Path) {
		final PndFFmpegSession s = add("-v error -hide_banner -print_format json -show_format -show_streams -i " + Path);
		run(s, "_mediainfosessioncomplete", new Work() {
			public boolean run() throws Exception {
				s.output = mediaInformation(Path);
				return true;
			}
		});
	}

	public void ExecuteAsync(String Command) {
		final PndFFmpegSession s = add(Command);
		final java.util.List<String> args = split(Command);
		run(s, "_sessioncomplete", new Work() {
			public boolean run() throws Exception {
				String input = args.get(args.indexOf("-i") + 1), output = args.get(args.size() - 1);
				String ext = output.substring(output.lastIndexOf('.') + 1).toLowerCase(BA.cul);
				if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png"))
					return writeFrame(input, args.contains("-ss") ? args.get(args.indexOf("-ss") + 1) : "0", output, ext);
				return copy(s, input, output);
			}
		});
	}

	public void CancelAll() {
		synchronized (sessions) {
			// Only copy checks this flag, between buffers, so a cancelled copy ends FAILED with a
			// partial output file. Media information and frame sessions run to the end, unlike
			// FFmpegKit's cancel, which stops running sessions.
			for (PndFFmpegSession s : sessions)
				s.cancelled = true;
		}
	}

	public void ClearSessions() {
		synchronized (sessions) {
			sessions.clear();
		}
	}

	private interface Work {
		boolean run() throws Exception;
	}

	private PndFFmpegSession add(String command) {
		PndFFmpegSession s = new PndFFmpegSession(command);
		synchronized (sessions) {
			sessions.add(s);
		}
		return s;
	}

	private void run(final PndFFmpegSession s, final String event, final Work work) {
		executor.execute(new Runnable() {
			public void run() {
				long start = SystemClock.uptimeMillis();
				s.state = "RUNNING";
				boolean ok;
				try {
					ok = work.run();
				} catch (Exception e) {
					s.output = s.output + e;
					ok = false;
				}
				s.duration = SystemClock.uptimeMillis() - start;
				s.state = ok ? "COMPLETED" : "FAILED";
				ba.raiseEventFromDifferentThread(FFMpegKitWrap.this, null, 0, eventName + event, false, new Object[] {s});
			}
		});
	}

	private static String mediaInformation(String path) throws Exception {
		MediaMetadataRetriever r = new MediaMetadataRetriever();
		try {
			r.setDataSource(path);
			String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			String duration = BA.NumberToString(Long.parseLong(ms) / 1000.0);
			JSONArray streams = new JSONArray();
			// Streams get only index, codec type, duration and pixel size, and format only
			// filename, duration and size, unlike ffprobe's JSON, which also gives codec names,
			// bit rates and more.
			if ("yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)))
				streams.put(new JSONObject().put("index", streams.length()).put("codec_type", "video").put("duration", duration)
						.put("width", Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)))
						.put("height", Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))));
			if ("yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)))
				streams.put(new JSONObject().put("index", streams.length()).put("codec_type", "audio").put("duration", duration));
			JSONObject format = new JSONObject().put("filename", path).put("duration", duration).put("size", String.valueOf(new java.io.File(path).length()));
			return new JSONObject().put("streams", streams).put("format", format).toString();
		} finally {
			r.release();
		}
	}

	private static boolean writeFrame(String input, String time, String output, String ext) throws Exception {
		long us = (long) (timeSeconds(time) * 1000000);
		MediaMetadataRetriever r = new MediaMetadataRetriever();
		Bitmap b;
		try {
			r.setDataSource(input);
			// OPTION_CLOSEST_SYNC takes the nearest sync frame, which can lie before or after -ss,
			// unlike ffmpeg, which decodes to the exact time.
			b = r.getFrameAtTime(us, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		} finally {
			r.release();
		}
		if (b == null)
			return false;
		OutputStream out = new FileOutputStream(output);
		try {
			b.compress(ext.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
		return true;
	}

	/** "hh:mm:ss.xx" or seconds. */
	private static double timeSeconds(String time) {
		double t = 0;
		for (String part : time.split(":"))
			t = t * 60 + Double.parseDouble(part);
		return t;
	}

	private boolean copy(PndFFmpegSession s, String input, String output) throws Exception {
		long total = new java.io.File(input).length(), durationMs = 0;
		MediaMetadataRetriever r = new MediaMetadataRetriever();
		try {
			r.setDataSource(input);
			String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			if (ms != null)
				durationMs = Long.parseLong(ms);
		} finally {
			r.release();
		}
		InputStream in = new FileInputStream(input);
		OutputStream out = new FileOutputStream(output);
		try {
			byte[] buffer = new byte[256 * 1024];
			long done = 0;
			int n;
			while ((n = in.read(buffer)) > 0) {
				if (s.cancelled)
					return false;
				out.write(buffer, 0, n);
				done += n;
				// Time and bitrate are estimated from the share of bytes copied, not reported by
				// an encoder as in FFmpegKit: 5 MB of a 10 MB, 60000 ms file gives time 30000.
				int time = (int) (total == 0 ? durationMs : durationMs * done / total);
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_statistics", false,
						new Object[] {new PndFFmpegStatistics(time, done, time == 0 ? 0 : done * 8.0 / time)});
			}
		} finally {
			in.close();
			out.close();
		}
		return true;
	}

	/** Splits a command line into arguments, keeping quoted parts together. */
	private static java.util.List<String> split(String command) {
		ArrayList<String> args = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		boolean quoted = false, any = false;
		for (char c : command.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
				any = true;
			} else if (c == ' ' && !quoted) {
				if (any)
					args.add(sb.toString());
				sb.setLength(0);
				any = false;
			} else {
				sb.append(c);
				any = true;
			}
		}
		if (any)
			args.add(sb.toString());
		return args;
	}
}
