// Stand-in for the B4A ExoPlayer library (ExoPlayer is not served): the player on android.media.MediaPlayer, prepared
// asynchronously like ExoPlayer, with play, pause and seek remembered until it is ready.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	private boolean prepared, playWhenReady;
	private long pendingPosition = -1;

	/** Raises <event>_Complete when playback reaches the end. */
	public void Initialize(final BA ba, String EventName) {
		final String eventName = EventName.toLowerCase(BA.cul);
		MediaPlayer mp = new MediaPlayer();
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer p) {
				prepared = true;
				if (pendingPosition >= 0)
					p.seekTo((int) pendingPosition);
				pendingPosition = -1;
				if (playWhenReady)
					p.start();
			}
		});
		// Only _Complete is raised here, never the library's _Ready or _Error. With no error
		// listener set, Android's MediaPlayer calls this completion listener after a playback
		// error, so a failure also reaches the app as _Complete.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer p) {
				playWhenReady = false;
				ba.raiseEvent(SimpleExoPlayerWrapper.this, eventName + "_complete");
			}
		});
		setObject(mp);
	}

	public Object CreateFileSource(String Dir, String FileName) {
		return Uri.fromFile(new File(Dir, FileName));
	}

	public Object CreateUriSource(String Uri) {
		return android.net.Uri.parse(Uri);
	}

	public void Prepare(Object Source) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		prepared = false;
		mp.setDataSource(BA.applicationContext, (Uri) Source);
		mp.prepareAsync();
	}

	public void Play() {
		playWhenReady = true;
		if (prepared)
			getObject().start();
	}

	public void Pause() {
		playWhenReady = false;
		if (prepared)
			getObject().pause();
	}

	public void Release() {
		prepared = false;
		getObject().release();
	}

	public boolean getIsPlaying() {
		return prepared && getObject().isPlaying();
	}

	public long getPosition() {
		return prepared ? getObject().getCurrentPosition() : Math.max(0, pendingPosition);
	}

	public void setPosition(long Position) {
		if (prepared)
			getObject().seekTo((int) Position);
		else
			pendingPosition = Position;
	}
}
