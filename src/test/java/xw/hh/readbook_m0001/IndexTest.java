/*
 * Drives the Index activity under Robolectric against a local HTTPS server that plays the update
 * host, serving a version answer from the per-test version field and the package bytes from APK. A
 * certificate is made once per class. Before each test the server and a proxy tunnel start;
 * afterwards the proxy properties are cleared and the default socket factory is put back. start()
 * builds Index and waits for its worker threads and main-looper messages, so network results are
 * visible to the assertions.
 */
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

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// 升级服务器由本机的 HttpsServer 代替（证书由 keytool 临时生成并被信任）：JVM 的 https 代理是本机的隧道，把连接转给它。
// JVM 的 TLS 与 Conscrypt 提供者不相容，故关掉 Conscrypt
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IndexTest {

	/**
	 * The host matches the certificate's CN and SAN, so hostname checks pass once the proxy
	 * delivers the request to the local server.
	 */
	static final String APK_URL = "https://updates.example/szjbook.apk";
	/**
	 * Served at /szjbook.apk; the download test compares the saved file with these bytes one by
	 * one.
	 */
	static final byte[] APK = { 'P', 'K', 3, 4, 0, 1, 2 };

	static SSLContext tls;
	HttpsServer server;
	ServerSocket tunnel;
	/**
	 * Taken when each test instance is created, so stopServer can put the JVM-wide factory back.
	 */
	SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
	/**
	 * Version answer as number#address; tests change it before start(). With the default 4 no
	 * dialog is expected, while 5 with the https address expects one.
	 */
	String version = "4#" + APK_URL;

	@BeforeClass
	public static void makeCertificate() throws Exception {
		// Only a unique path is wanted, so the empty file is deleted and keytool creates the
		// keystore itself.
		File store = File.createTempFile("updates", ".p12");
		store.delete();
		// Generates an RSA key pair with a self-signed certificate for updates.example into a
		// PKCS12 store.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-keyalg", "RSA", "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example",
				"-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret").inheritIO().start();
		// Setup fails if keytool exits with a non-zero status.
		assertEquals(0, keytool.waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12", "SunJSSE");
		try (InputStream in = new FileInputStream(store)) {
			keys.load(in, "secret".toCharArray());
		}
		store.delete();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(keys, "secret".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
		// The same keystore is the trust store, so clients using this context accept the
		// self-signed certificate.
		tmf.init(keys);
		tls = SSLContext.getInstance("TLS", "SunJSSE");
		tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
	}

	@Before
	public void startServer() throws Exception {
		// Port 0 picks a free port, read back in connect through getAddress.
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Only these two paths answer; any other path gets 404 with no body, as length -1
			// means.
			byte[] body = path.equals("/myhost/myappdata/szjbook/v.txt") ? version.getBytes("UTF-8")
					: path.equals("/szjbook.apk") ? APK : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		// Plain socket on a free port that acts as the HTTPS proxy.
		tunnel = new ServerSocket(0);
		// Named tunnel, like the pipe threads, so waitForWorkers, which joins only Thread-N names,
		// does not wait on them.
		new Thread(this::connect, "tunnel").start();
		// HttpsURLConnection instances created after this use this factory and trust the generated
		// certificate.
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		// With these properties, every https URL opened in the JVM goes through the tunnel
		// whatever its host.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
	}

	// 应答 CONNECT 后双向转发到 HttpsServer
	void connect() {
		// Loops until tunnel.close() in stopServer makes accept throw, which ends the thread
		// quietly.
		try {
			while (true) {
				Socket client = tunnel.accept();
				InputStream in = client.getInputStream();
				// Reads one byte at a time, shifting the last four into an int, until they equal
				// CR LF CR LF, the end of the CONNECT headers, or the stream ends. Bytes after
				// that stay in the stream for the pipe.
				for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) != -1; last = last << 8 | c) {
				}
				// After this reply, the client runs TLS straight through to the server.
				client.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes("US-ASCII"));
				Socket target = new Socket("127.0.0.1", server.getAddress().getPort());
				// Two pump threads per connection, one for each direction, so the loop returns to
				// accept at once.
				pipe(in, target.getOutputStream());
				pipe(target.getInputStream(), client.getOutputStream());
			}
		} catch (Exception closed) {
		}
	}

	static void pipe(InputStream from, OutputStream to) {
		new Thread(() -> {
			try {
				// Copies until end of stream, then closes the other side so its peer sees the end;
				// any error just ends the thread.
				from.transferTo(to);
				to.close();
			} catch (Exception closed) {
			}
		}, "tunnel").start();
	}

	@After
	public void stopServer() throws Exception {
		// Clears rather than restores, so no later test class goes through the proxy.
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
		// Closing the socket stops the connect loop.
		tunnel.close();
		server.stop(0);
	}

	// 等后台线程结束，再处理主线程的消息
	static void waitForWorkers() throws InterruptedException {
		// Joins each thread that still has the default Java name Thread-N, for up to 5 seconds
		// each.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("Thread-")) {
				t.join(5000);
			}
		}
		// Then runs the messages those threads posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Index start() throws InterruptedException {
		// setup() takes the activity through create, start and resume.
		Index index = Robolectric.buildActivity(Index.class).setup().get();
		waitForWorkers();
		return index;
	}

	@Test
	public void intoOpensPicturesAndRecordsEntry() throws Exception {
		Index index = start();
		// The first GiveeTools entry is the event recorded when Index starts.
		assertEquals("mh001_into", ShadowLog.getLogsForTag("GiveeTools").get(0).msg);
		index.findViewById(R.id.into).performClick();
		assertEquals(Index_nologin_View.class.getName(),
				shadowOf(index).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newVersionOffersUpdateThatOpensItsAddress() throws Exception {
		// A higher number than the default 4, with an https address, should bring up the update
		// prompt.
		version = "5#" + APK_URL;
		Index index = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本，升级？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(index).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// A positive answer is expected to open the package address itself, not download it.
		assertEquals(APK_URL, view.getDataString());
	}

	@Test
	public void sameVersionPlainLinkOrNoAnswerOffersNothing() throws Exception {
		start();
		// The default answer 4 expects no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A newer number with a plain http address still expects no dialog.
		version = "5#http://updates.example/szjbook.apk";
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With the tunnel closed, the version request cannot connect; start() must still succeed
		// with no dialog.
		tunnel.close();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void loadFetchesPackageAndHandsItToInstaller() throws Exception {
		Index index = start();
		// Sets the address directly, skipping the version check and the dialog.
		index.appupdateurl = APK_URL;
		index.APPload();
		waitForWorkers();
		// The file name comes from the URL's last path segment, in the app's files directory.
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
		// The negative button keeps the activity open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(index.isFinishing());

		index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(index.isFinishing());
		// The second entry, after the start event, is the exit event.
		assertEquals("mh001_appout", ShadowLog.getLogsForTag("GiveeTools").get(1).msg);
	}
}
