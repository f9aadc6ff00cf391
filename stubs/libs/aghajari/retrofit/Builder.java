// Stand-in for the Amir Retrofit B4A library's Builder: base URL, headers and timeouts for a Retrofit.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;
import java.util.LinkedHashMap;
import java.util.Map;

public class Builder {
	String baseUrl = "";
	final Map<String, String> headers = new LinkedHashMap<String, String>();
	int connectTimeout = 10000, readTimeout = 10000;

	public Builder Initialize(BA ba) {
		return this;
	}

	public Builder baseUrl(String url) {
		baseUrl = url;
		return this;
	}

	/** The headers given to addHeader go on every request, whatever the mode. */
	public Builder HeaderRuntime(String mode) {
		return this;
	}

	public Builder addHeader(Map<?, ?> map) {
		for (Map.Entry<?, ?> e : map.entrySet())
			headers.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		return this;
	}

	public Builder connectTimeout(long ms) {
		connectTimeout = (int) ms;
		return this;
	}

	public Builder writeTimeout(long ms) {
		return this;
	}

	public Builder readTimeout(long ms) {
		readTimeout = (int) ms;
		return this;
	}
}
