package xw.hh.readbook_m0001;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// 升级服务器由本机的 HttpServer 代替：JVM 的 http 代理指向它
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	static final String APK_URL = "http://updates.example/szjbook.apk";
	static final byte[] APK = { 'P', 'K', 3, 4, 0, 1, 2 };

	HttpServer server;
	String version = "4#" + APK_URL;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals("/myhost/myappdata/szjbook/v.txt") ? version.getBytes("UTF-8")
					: path.equals("/szjbook.apk") ? APK : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	// 等后台线程结束，再处理主线程的消息
	static void waitForWorkers() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("Thread-")) {
				t.join(5000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	Index start() throws InterruptedException {
		Index index = Robolectric.buildActivity(Index.class).setup().get();
		waitForWorkers();
		return index;
	}

	@Test
	public void intoOpensPicturesAndRecordsEntry() throws Exception {
		Index index = start();
		assertEquals("mh001_into", ShadowLog.getLogsForTag("GiveeTools").get(0).msg);
		index.findViewById(R.id.into).performClick();
		assertEquals(Index_nologin_View.class.getName(),
				shadowOf(index).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newVersionOffersUpdateThatOpensItsAddress() throws Exception {
		version = "5#" + APK_URL;
		Index index = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本，升级？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(index).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(APK_URL, view.getDataString());
	}

	@Test
	public void sameVersionOrNoAnswerOffersNothing() throws Exception {
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		server.stop(0);
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void loadFetchesPackageAndHandsItToInstaller() throws Exception {
		Index index = start();
		index.appupdateurl = APK_URL;
		index.APPload();
		waitForWorkers();
		File file = index.getFileStreamPath("szjbook.apk");
		assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
		Intent install = shadowOf(index).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(file), install.getData());
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		Index index = start();
		index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(index.isFinishing());

		index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(index.isFinishing());
		assertEquals("mh001_appout", ShadowLog.getLogsForTag("GiveeTools").get(1).msg);
	}
}
