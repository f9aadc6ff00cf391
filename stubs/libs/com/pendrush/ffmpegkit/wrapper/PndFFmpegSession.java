// Stand-in for the pendrush FFmpegKit B4A wrapper (FFmpegKit is not served): one command run and its result.
package com.pendrush.ffmpegkit.wrapper;

public class PndFFmpegSession {
	final String command;
	volatile String state = "CREATED", output = "";
	volatile boolean cancelled;
	long duration;

	PndFFmpegSession(String command) {
		this.command = command;
	}

	public String getCommand() {
		return command;
	}

	/** CREATED, RUNNING, COMPLETED or FAILED. */
	public String getSessionState() {
		return state;
	}

	/** Run time in milliseconds. */
	public long getDuration() {
		return duration;
	}

	/** The session's output: for a media information session, the ffprobe JSON. */
	public String getOutput() {
		return output;
	}
}
