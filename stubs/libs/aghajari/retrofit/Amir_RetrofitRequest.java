// Stand-in for the Amir Retrofit B4A library's running request: Unsubscribe stops it and drops its events.
package aghajari.retrofit;

import java.net.HttpURLConnection;

public class Amir_RetrofitRequest {
	volatile boolean unsubscribed;
	volatile HttpURLConnection connection;

	public void Unsubscribe() {
		unsubscribed = true;
		HttpURLConnection c = connection;
		if (c != null)
			c.disconnect();
	}
}
