// Stand-in for the B4A Audio library's AudioStreamer: PCM recording through AudioRecord and playback through AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.util.concurrent.LinkedBlockingQueue;

import anywheresoftware.b4a.BA;

public class AudioStreamer {
	private static final byte[] END = new byte[0], STOP = new byte[0];
	private BA ba;
	private String eventName;
	private int sampleRate, channelIn, channelOut, encoding, volumeChannel, bytesPerSecond;
	private int recordBufferSize, playerBufferSize;
	private volatile AudioRecord recorder;
	private LinkedBlockingQueue<byte[]> queue;

	/** Raises <event>_RecordBuffer (Buffer() As Byte) while recording and <event>_PlaybackComplete after Write(Null) has played. */
	public void Initialize(BA ba, String EventName, int SampleRate, boolean Mono, int BitsPerSample, int VolumeChannel) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		sampleRate = SampleRate;
		volumeChannel = VolumeChannel;
		channelIn = Mono ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
		channelOut = Mono ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
		encoding = BitsPerSample == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
		bytesPerSecond = SampleRate * (Mono ? 1 : 2) * BitsPerSample / 8;
		recordBufferSize = AudioRecord.getMinBufferSize(SampleRate, channelIn, encoding);
		playerBufferSize = AudioTrack.getMinBufferSize(SampleRate, channelOut, encoding);
	}

	public int getPlayerBufferSize() {
		return playerBufferSize;
	}

	/**
	 * Returns nothing in this stub, while the B4A Audio library's StartRecording returns a Boolean
	 * telling whether recording started.
	 */
	public void StartRecording() {
		final AudioRecord rec = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelIn, encoding, recordBufferSize);
		rec.startRecording();
		recorder = rec;
		new Thread() {
			public void run() {
				long start = System.nanoTime(), total = 0;
				while (recorder == rec) {
					byte[] buffer = new byte[recordBufferSize];
					int n = rec.read(buffer, 0, buffer.length);
					if (n <= 0)
						break;
					byte[] b = n == buffer.length ? buffer : java.util.Arrays.copyOf(buffer, n);
					ba.raiseEventFromDifferentThread(AudioStreamer.this, null, 0, eventName + "_recordbuffer", false, new Object[] {b});
					// audio arrives at the sample rate
					total += n;
					long ahead = total * 1000 / bytesPerSecond - (System.nanoTime() - start) / 1000000;
					if (ahead > 0)
						try {
							Thread.sleep(ahead);
						} catch (InterruptedException e) {
							break;
						}
				}
				rec.stop();
				rec.release();
			}
		}.start();
	}

	public void StopRecording() {
		recorder = null;
	}

	/**
	 * Returns nothing in this stub, while the library's StartPlaying returns a Boolean telling
	 * whether playback started.
	 */
	public void StartPlaying() {
		final AudioTrack track = new AudioTrack(volumeChannel, sampleRate, channelOut, encoding, playerBufferSize, AudioTrack.MODE_STREAM);
		final LinkedBlockingQueue<byte[]> q = new LinkedBlockingQueue<byte[]>();
		queue = q;
		track.play();
		new Thread() {
			public void run() {
				try {
					while (true) {
						byte[] b = q.take();
						if (b == STOP)
							break;
						if (b == END) {
							ba.raiseEventFromDifferentThread(AudioStreamer.this, null, 0, eventName + "_playbackcomplete", false, null);
							break;
						}
						track.write(b, 0, b.length);
					}
				} catch (InterruptedException e) {
				}
				track.stop();
				track.release();
			}
		}.start();
	}

	/** Queues a buffer for playback; Null marks the end of the data. */
	public boolean Write(byte[] Data) {
		return queue.offer(Data == null ? END : Data);
	}

	public void StopPlaying() {
		if (queue != null)
			queue.offer(STOP);
	}
}
