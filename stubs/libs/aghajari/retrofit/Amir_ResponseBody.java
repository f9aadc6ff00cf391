// Stand-in for the Amir Retrofit B4A library's response body, as the onNext events pass it.
package aghajari.retrofit;

import java.nio.charset.StandardCharsets;

public class Amir_ResponseBody {
	final byte[] bytes;

	Amir_ResponseBody(byte[] bytes) {
		this.bytes = bytes;
	}

	public String getString() {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
