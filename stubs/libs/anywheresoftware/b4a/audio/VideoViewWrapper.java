// Stand-in for the B4A Audio library's VideoView over android.widget.VideoView.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
	/** Raises <event>_Complete when playback reaches the end. */
	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new VideoView(ba.context));
		super.innerInitialize(ba, eventName, true);
		getObject().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				ba.raiseEvent(getObject(), eventName + "_complete");
			}
		});
	}

	/** Dir "http" takes FileName as a URL. */
	public void LoadVideo(String Dir, String FileName) {
		if (Dir.equals("http"))
			getObject().setVideoURI(Uri.parse(FileName));
		else
			getObject().setVideoPath(File.Combine(Dir, FileName));
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		getObject().pause();
	}

	public void Stop() {
		getObject().stopPlayback();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	public int getPosition() {
		return getObject().getCurrentPosition();
	}

	public void setPosition(int Position) {
		getObject().seekTo(Position);
	}

	public int getDuration() {
		return getObject().getDuration();
	}
}
