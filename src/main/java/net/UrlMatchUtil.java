/*
 * Rewrites an image address so that it points at one of two hosts, chosen from the global
 * Cons.WIFI_CONNECT flag.
 */
package net;

/**
 * 
 * @ClassName: UrlMatchUtil
 * @Description: 图片路径转换
 * 
 */

public class UrlMatchUtil {

	public static String matchUrl(String url_str) {
		String imgurl;
		// Every occurrence of the else-branch host prefix is removed, not only a leading one; an
		// address without it stays whole and later gets a host prepended in front of it.
		String urlnew = url_str.replace("http://img-m.poco.cn/", "");
		// With the flag false, an address on that host comes back unchanged: the prefix is
		// stripped and then put back.
		if (Cons.WIFI_CONNECT) {
			imgurl = "http://img-wifi.poco.cn/";
		} else {
			imgurl = "http://img-m.poco.cn/";
		}
		
		return imgurl + urlnew;
	}
}
