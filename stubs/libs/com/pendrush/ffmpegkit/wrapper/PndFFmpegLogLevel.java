// Stand-in for the pendrush FFmpegKit B4A wrapper (FFmpegKit is not served): the log levels.
package com.pendrush.ffmpegkit.wrapper;

public class PndFFmpegLogLevel {
	public final int LOG_LEVEL_VERBOSE = 40;
}
