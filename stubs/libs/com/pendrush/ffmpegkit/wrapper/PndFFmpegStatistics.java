// Stand-in for the pendrush FFmpegKit B4A wrapper (FFmpegKit is not served): progress of a running session.
package com.pendrush.ffmpegkit.wrapper;

public class PndFFmpegStatistics {
	private final int time;
	private final long size;
	private final double bitrate;

	PndFFmpegStatistics(int time, long size, double bitrate) {
		this.time = time;
		this.size = size;
		this.bitrate = bitrate;
	}

	/** Media time processed so far, in milliseconds. */
	public int getTime() {
		return time;
	}

	/** Bytes written so far. */
	public long getSize() {
		return size;
	}

	/** kbit/s. */
	public double getBitrate() {
		return bitrate;
	}
}
