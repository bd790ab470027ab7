/*
 * Two helpers: one reads a whole stream into a UTF-8 string, the other records a named event by
 * logging it under the tag GiveeTools, which the tests read back.
 */
package xw.hh.readbook_m0001.about;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GiveeTools {

	// 读出数据流的全部文字（UTF-8），原样返回
	public static String convertStreamToString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		while ((len = is.read(buf)) != -1) {
			out.write(buf, 0, len);
		}
		// The caller's stream is closed here once it is fully read.
		is.close();
		// Bytes are decoded only at the end, so multi-byte characters split across 1024-byte reads
		// stay intact.
		return out.toString("UTF-8");
	}

	// 统计事件。Givee 统计服务不在本应用内：此处为替身，只把事件名写入日志
	public static void GV_intoTJ(Context context, String event) {
		Log.i("GiveeTools", event);
	}
}
