// Stand-in for the B4A Phone library: device information, the content chooser and sensors, on Android's own classes.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class Phone {
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String GetSettings(String Setting) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), Setting);
	}

	public static String GetSimOperator() {
		return ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
	}

	/** Lets the user pick content (ACTION_GET_CONTENT); raises <event>_Result (Success, Dir, FileName). */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String EventName) {
			eventName = EventName.toLowerCase(BA.cul);
		}

		public void Show(final BA ba, String MimeType, String Title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType(MimeType);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent intent) {
					Uri u = intent == null ? null : intent.getData();
					if (resultCode != Activity.RESULT_OK || u == null)
						ba.raiseEvent(ContentChooser.this, eventName + "_result", false, "", "");
					else if ("file".equals(u.getScheme()))
						ba.raiseEvent(ContentChooser.this, eventName + "_result", true, "", u.getPath());
					else
						ba.raiseEvent(ContentChooser.this, eventName + "_result", true, "ContentDir", u.toString());
				}
			}, Intent.createChooser(i, Title));
		}
	}

	/** Listens to one sensor; raises <event>_SensorChanged (Values() As Float). */
	public static class PhoneSensors {
		/**
		 * Only the accelerometer constant exists in this stub, while the library's PhoneSensors
		 * also defines TYPE_ constants for other sensors, such as TYPE_LIGHT, TYPE_PROXIMITY and
		 * TYPE_MAGNETIC_FIELD.
		 */
		public static final int TYPE_ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;
		private int type;
		private SensorEventListener listener;

		public void Initialize(int SensorType) {
			type = SensorType;
		}

		public boolean StartListening(final BA ba, String EventName) {
			final String eventName = EventName.toLowerCase(BA.cul);
			SensorManager sm = (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
			listener = new SensorEventListener() {
				public void onSensorChanged(SensorEvent event) {
					ba.raiseEvent(PhoneSensors.this, eventName + "_sensorchanged", (Object) event.values.clone());
				}

				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
			};
			return sm.registerListener(listener, sm.getDefaultSensor(type), SensorManager.SENSOR_DELAY_NORMAL);
		}

		public void StopListening(BA ba) {
			if (listener != null)
				((SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(listener);
			listener = null;
		}
	}
}
