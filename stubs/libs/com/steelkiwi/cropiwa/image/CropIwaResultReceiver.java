// Stand-in for CropIwa (not served): receives the broadcast CropIwaView sends when a crop is saved or fails.
package com.steelkiwi.cropiwa.image;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

public class CropIwaResultReceiver extends BroadcastReceiver {
	public static final String ACTION_CROP_COMPLETED = "cropIwa_action_crop_completed";
	private Listener listener;

	public interface Listener {
		void onCropSuccess(Uri croppedUri);

		void onCropFailed(Throwable e);
	}

	public static void onCropCompleted(Context context, Uri croppedUri, Throwable error) {
		Intent i = new Intent(ACTION_CROP_COMPLETED).setPackage(context.getPackageName());
		i.putExtra("uri", croppedUri);
		i.putExtra("error", error);
		context.sendBroadcast(i);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void register(Context context) {
		context.registerReceiver(this, new IntentFilter(ACTION_CROP_COMPLETED), Context.RECEIVER_NOT_EXPORTED);
	}

	public void unregister(Context context) {
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Throwable error = (Throwable) intent.getSerializableExtra("error");
		// With no listener set this stub throws a NullPointerException; CropIwa's receiver checks
		// for a null listener and then ignores the result.
		if (error == null)
			listener.onCropSuccess((Uri) intent.getParcelableExtra("uri"));
		else
			listener.onCropFailed(error);
	}
}
