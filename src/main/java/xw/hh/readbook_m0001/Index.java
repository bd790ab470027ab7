/*
 * Shows the entry screen, opens the main view when the into layout is tapped, and checks for an
 * update in the background. The worker thread reads a "version#address" text, and if it differs
 * from the version passed in, it stores the address in appupdateurl and sends message 0. The
 * handler then shows the upgrade dialog on the main thread. Confirming that dialog opens the
 * stored address through an ACTION_VIEW intent. Back is intercepted to ask before finishing.
 */
package xw.hh.readbook_m0001;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.util.Date;

import net.UrlConnectionUtil;

import xw.hh.readbook_m0001.about.GiveeTools;
import xw.hh.readbook_m0001.about.UpdateAPP;

public class Index extends Activity {

	LinearLayout into;
	String appupdateurl;

	/**
	 * Created on the main thread, so message 0 sent from the update thread runs updateAPP where
	 * dialogs may be shown.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				updateAPP();
				break;
			default:
				break;
			}

		}
	};

	// 后台经 https 读取服务器上的版本号（格式：版本#下载地址），与当前版本不同且下载地址为 https 则提示升级
	public void APPupdate(final Context context, final Handler handler,
			final String version) {
		// Network reading runs on its own thread, off the main thread, so startup is never
		// blocked.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Date d = new Date();
				@SuppressWarnings("unused")
				String now = (d.getMonth() + 1) + "-" + d.getDay() + "-"
						+ d.getHours() + ":" + d.getMinutes() + ":"
						+ d.getSeconds();
				try {
					InputStream inputStream = UrlConnectionUtil
							.getRequest("https://updates.example/myhost/myappdata/szjbook/v.txt");
					String mess = GiveeTools.convertStreamToString(inputStream);
					String[] ss = mess.split("#");
					// Text without '#' makes ss[1] throw, which the catch below absorbs, so no
					// dialog appears.
					if (!ss[0].equals(version) && ss[1].startsWith("https://")) {
						// Set before the message is sent, so the handler and dialog read the new
						// address.
						appupdateurl = ss[1];
						handler.sendEmptyMessage(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void APPload() {
		new Thread(new Runnable() {
			public void run() {
				UpdateAPP up = new UpdateAPP(Index.this);
				up.load(appupdateurl);
			}
		}).start();
	}

	public void updateAPP() {
		new AlertDialog.Builder(this).setMessage("发现新版本，升级？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Hands the address to whatever app handles ACTION_VIEW for it; nothing is
						// downloaded here.
						Uri uri = Uri.parse(appupdateurl);
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(it);
					}
				}).setNegativeButton("取消", null).create().show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GiveeTools.GV_intoTJ(Index.this, "mh001_into");
		setContentView(R.layout.index);
		into = (LinearLayout) findViewById(R.id.into);
		into.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Index.this, Index_nologin_View.class));
			}
		});
		// "4" is the version string compared with the first field of the fetched text.
		APPupdate(this, handler, "4");
	}

	public void out() {
		new AlertDialog.Builder(this).setMessage("是否退出？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						GiveeTools.GV_intoTJ(Index.this,
								"mh001_appout");
						finish();
					}
				}).setNegativeButton("取消", null).create().show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean change = false;
		// Back is consumed (true) and only the dialog's confirm button finishes the activity;
		// other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			out();

			change = true;
		} else {
			change = super.onKeyDown(keyCode, event);
		}
		return change;
	}

}
