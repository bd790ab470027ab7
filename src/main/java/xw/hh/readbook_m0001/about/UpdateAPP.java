/*
 * Downloads a package into the app's files directory, named after the URL's last path segment,
 * then asks the system to open it as a package archive. Any exception along the way is printed and
 * the install request is skipped.
 */
package xw.hh.readbook_m0001.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.UrlConnectionUtil;

public class UpdateAPP {

	Context context;

	public UpdateAPP(Context context) {
		this.context = context;
	}

	// 下载安装包到应用的文件里，再交给系统安装程序
	@SuppressWarnings("deprecation")
	public void load(String url) {
		try {
			// For an address ending in /szjbook.apk, the stored file is szjbook.apk.
			String name = Uri.parse(url).getLastPathSegment();
			InputStream in = UrlConnectionUtil.getRequest(url);
			FileOutputStream out = context.openFileOutput(name, Context.MODE_WORLD_READABLE);
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			out.close();
			in.close();
			File file = context.getFileStreamPath(name);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// NEW_TASK lets the request start even when the context is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
