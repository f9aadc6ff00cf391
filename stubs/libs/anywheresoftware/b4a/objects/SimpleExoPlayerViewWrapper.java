// Stand-in for the B4A ExoPlayer library's player view (ExoPlayer is not served): a FrameLayout with a SurfaceView that
// shows the SimpleExoPlayerWrapper stand-in's android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<FrameLayout> {
	private SurfaceView surface;
	private String resizeMode = "FIT";
	private int videoWidth, videoHeight;

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new FrameLayout(ba.context) {
				@Override
				protected void onSizeChanged(int w, int h, int oldw, int oldh) {
					super.onSizeChanged(w, h, oldw, oldh);
					post(new Runnable() {
						public void run() {
							fit();
						}
					});
				}
			});
		surface = new SurfaceView(ba.context);
		getObject().addView(surface, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
		super.innerInitialize(ba, eventName, true);
	}

	public void setPlayer(SimpleExoPlayerWrapper Player) {
		final MediaPlayer mp = Player.getObject();
		mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			public void onVideoSizeChanged(MediaPlayer p, int width, int height) {
				videoWidth = width;
				videoHeight = height;
				fit();
			}
		});
		if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid())
			mp.setDisplay(surface.getHolder());
		surface.getHolder().addCallback(new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder holder) {
				mp.setDisplay(holder);
			}

			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			public void surfaceDestroyed(SurfaceHolder holder) {
				mp.setDisplay(null);
			}
		});
	}

	/** FIT keeps the whole video visible; FILL stretches it over the view. */
	public void setResizeMode(String Mode) {
		resizeMode = Mode;
		fit();
	}

	private void fit() {
		int w = getObject().getWidth(), h = getObject().getHeight();
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surface.getLayoutParams();
		// Every mode other than FIT, the library's ZOOM, FIXED_WIDTH and FIXED_HEIGHT included,
		// stretches the video over the whole view here.
		if (resizeMode.equals("FIT") && videoWidth > 0 && w > 0 && h > 0) {
			float s = Math.min(w / (float) videoWidth, h / (float) videoHeight);
			lp.width = Math.round(videoWidth * s);
			lp.height = Math.round(videoHeight * s);
		} else
			lp.width = lp.height = -1;
		surface.setLayoutParams(lp);
	}
}
