/*
 * Shared constants: four fixed integer result codes, plus a mutable static flag that UrlMatchUtil
 * reads to choose an image host.
 */
package net;

public class Cons {
	//==================================================================标识
	public final static int LOGINUSER_SUCCESS = 1002;// 登录成功
	public final static int CREATUSER_SUCCESS = 1001;// 注册成功
	public final static int SHOW_SUCCESS = 555;
	public final static int SHOW_ERROR = 444;
	public static boolean WIFI_CONNECT = false;
}
