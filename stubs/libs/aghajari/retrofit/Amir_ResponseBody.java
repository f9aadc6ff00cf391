// Stand-in for the Amir Retrofit B4A library's response body, as the onNext events pass it.
package aghajari.retrofit;

import java.nio.charset.StandardCharsets;

public class Amir_ResponseBody {
	final byte[] bytes;
	final int code;

	Amir_ResponseBody(byte[] bytes, int code) {
		this.bytes = bytes;
		this.code = code;
	}

	public String getString() {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
