/*
 * Checks that matchUrl leaves the mobile image host unchanged when Cons.WIFI_CONNECT is false and
 * switches it to the wifi host when true.
 */
package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlMatchUtilTest {

	@Test
	public void rewritesToWifiOrMobileHost() {
		try {
			Cons.WIFI_CONNECT = false;
			assertEquals("http://img-m.poco.cn/a/b.jpg", UrlMatchUtil.matchUrl("http://img-m.poco.cn/a/b.jpg"));
			Cons.WIFI_CONNECT = true;
			assertEquals("http://img-wifi.poco.cn/a/b.jpg", UrlMatchUtil.matchUrl("http://img-m.poco.cn/a/b.jpg"));
		} finally {
			// Resets the shared static flag so that later tests see false.
			Cons.WIFI_CONNECT = false;
		}
	}
}
