/*
 * Opens a GET connection to the given address and returns the response body stream, which the
 * caller reads and closes.
 */
package net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlConnectionUtil {

	// GET 请求，返回服务器应答的数据流
	public static InputStream getRequest(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		return conn.getInputStream();
	}
}
