// Stand-in for the B4A runtime's MediaPlayer over android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	/** Raises <event>_Complete when playback reaches the end. */
	public void Initialize2(final BA ba, String EventName) {
		final String eventName = EventName.toLowerCase(BA.cul);
		final MediaPlayer mp = new MediaPlayer();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer p) {
				ba.raiseEvent(mp, eventName + "_complete");
			}
		});
		setObject(mp);
	}

	public void Load(String Dir, String FileName) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		if (Dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(FileName);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else if (Dir.equals("ContentDir"))
			mp.setDataSource(BA.applicationContext, Uri.parse(FileName));
		else
			mp.setDataSource(File.Combine(Dir, FileName));
		mp.prepare();
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		getObject().pause();
	}

	public void Release() {
		getObject().release();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	public int getDuration() {
		return getObject().getDuration();
	}

	public int getPosition() {
		return getObject().getCurrentPosition();
	}

	public void setPosition(int Position) {
		getObject().seekTo(Position);
	}
}
