// Stand-in for the B4A FirebaseNotifications library (firebase-messaging is not served): an in-process push channel that
// hands a message to the app's firebasemessaging service the way FCM does, by starting it with the message.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {
	static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

	/**
	 * Sends a data message to this device as FCM would: topic is a topic the app subscribed to, or null for a message
	 * addressed to this device's token. Starts the firebasemessaging service with the message and returns true, or
	 * returns false when the device is not subscribed to the topic.
	 */
	public static synchronized boolean deliver(String topic, java.util.Map<String, String> data) {
		if (topic != null && !prefs().getStringSet("topics", new HashSet<String>()).contains(topic))
			return false;
		Bundle b = new Bundle();
		for (java.util.Map.Entry<String, String> e : data.entrySet())
			b.putString(e.getKey(), e.getValue());
		Context c = BA.applicationContext;
		Intent i = new Intent(ACTION).setClassName(c, c.getPackageName() + ".firebasemessaging");
		i.putExtra("from", topic == null ? token() : "/topics/" + topic).putExtra("data", b);
		c.startService(i);
		return true;
	}

	/** The install's FCM state: its token and the topics it subscribed to. */
	private static SharedPreferences prefs() {
		return BA.applicationContext.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
	}

	static synchronized String token() {
		SharedPreferences p = prefs();
		String t = p.getString("token", null);
		if (t == null) {
			t = UUID.randomUUID().toString();
			p.edit().putString("token", t).commit();
		}
		return t;
	}

	public static class FirebaseMessageWrapper {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String EventName) {
			this.ba = ba;
			eventName = EventName.toLowerCase(BA.cul);
		}

		/** Raises <event>_MessageArrived (Message As RemoteMessage) when the intent carries a message; returns whether it did. */
		public boolean HandleIntent(Intent Intent) {
			if (Intent == null || !ACTION.equals(Intent.getAction()))
				return false;
			RemoteMessageWrapper rm = new RemoteMessageWrapper();
			rm.setObject(Intent.getExtras());
			ba.raiseEvent(null, eventName + "_messagearrived", rm);
			return true;
		}

		public void SubscribeToTopic(String Topic) {
			synchronized (FirebaseNotificationsService.class) {
				Set<String> topics = new HashSet<String>(prefs().getStringSet("topics", new HashSet<String>()));
				topics.add(Topic);
				prefs().edit().putStringSet("topics", topics).commit();
			}
		}

		public String getToken() {
			return token();
		}
	}

	public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
		public Map GetData() {
			Bundle data = getObject().getBundle("data");
			Map m = new Map();
			m.Initialize();
			for (String k : data.keySet())
				m.Put(k, data.getString(k));
			return m;
		}
	}
}
