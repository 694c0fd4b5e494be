/*
 * Robolectric tests check that the hive-ships screen (opened as screen 10) downloads its video
 * through an HTTP proxy on a local port, shows a progress dialog, saves the file as hiveship.mp4
 * and plays that saved copy. Each test gets a fresh free port and the JVM proxy properties in the
 * @Before method; the @After method clears them and destroys any server process. A test starts one
 * of three setups: a separate server process, a one-connection socket server that holds back half
 * the video until a latch is released, or no server, which forces the error dialog. downloaded()
 * polls until the latest dialog is no longer a showing progress dialog.
 */
package com.priretro.tabs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;

import com.priretro.MainActivity;
import com.priretro.R;
import com.priretro.TestScreens;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Runs the video server's stand-in, stubs/VideoServer.java, as its own process, and points the
 * app's proxy setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHiveShipsTest {

	/**
	 * Chosen fresh for each test; the proxy properties and whichever server the test starts both
	 * use it.
	 */
	int port;
	/**
	 * Null until startServer runs, so stopServer destroys it only when set; the slow server runs
	 * as a thread and is not held here.
	 */
	Process server;

	@Before
	public void proxyToThisMachine() throws Exception {
		// Port 0 asks the system for a free port; the socket is closed at once so a server can
		// bind it.
		ServerSocket free = new ServerSocket(0);
		port = free.getLocalPort();
		free.close();
		// Requests made through Java's standard proxy settings then go to the local port, whatever
		// host the URL names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stopServer() {
		// Cleared so that later tests do not inherit this test's port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.destroy();
		}
	}

	void startServer() throws Exception {
		// Launches the server source with the same JDK as the tests; the relative path needs the
		// project root as the working directory, and inheritIO sends its output to the test log.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/VideoServer.java", String.valueOf(port))
				.inheritIO().start();
		// Polls up to 300 times at 100 ms, about 30 seconds; the first successful connect means
		// the server is listening.
		for (int i = 0; i < 300; i++) {
			try {
				new Socket("127.0.0.1", port).close();
				return;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		throw new AssertionError("VideoServer did not start");
	}

	/** Serves the video's first half at once and the rest when rest is counted down. */
	void startSlowServer(final CountDownLatch rest) throws Exception {
		// The whole expected file, later compared byte for byte with the saved copy.
		final byte[] video = Files.readAllBytes(Paths.get("stubs/videos/mp4/oryx_hive_ships.mp4"));
		// Bound before this method returns, so the app's request cannot arrive before something is
		// listening; it accepts one connection only.
		final ServerSocket listener = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try (ServerSocket closing = listener; Socket client = listener.accept()) {
				BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
				// Skips the request headers up to the blank line that ends them.
				while (!request.readLine().isEmpty()) {
				}
				OutputStream response = client.getOutputStream();
				// Content-Length announces the full size, so after the first half the client still
				// expects more.
				response.write(("HTTP/1.1 200 OK\r\nContent-Length: " + video.length + "\r\n\r\n").getBytes());
				// For a 1001-byte file this sends 500 bytes now and 1001 - 500 = 501 later, so odd
				// lengths are covered.
				response.write(video, 0, video.length / 2);
				// Flushed so the half really reaches the app before the thread blocks on the
				// latch.
				response.flush();
				rest.await();
				response.write(video, video.length / 2, video.length - video.length / 2);
			} catch (Exception e) {
				// Thrown on this thread only, so it does not fail the test by itself; the test's
				// own assertions do.
				throw new RuntimeException(e);
			}
		}).start();
	}

	/** Waits for the download to end and returns the dialog shown last. */
	Dialog downloaded() throws Exception {
		// Up to 200 rounds of 50 ms, about 10 seconds, idling between sleeps; on timeout the
		// still-showing progress dialog is returned and callers' isShowing checks fail.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& ShadowDialog.getLatestDialog().isShowing(); i++) {
			Thread.sleep(50);
			TestScreens.idle();
		}
		return ShadowDialog.getLatestDialog();
	}

	File saved() {
		return RuntimeEnvironment.getApplication().getFileStreamPath("hiveship.mp4");
	}

	void assertPlaysSavedFile(MainActivity activity) {
		ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoViewHiveShips));
		// The view's URI must be the local file, not the download URL, and START shows playback
		// began.
		assertEquals(Uri.fromFile(saved()).toString(), video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void downloadsOnceThenPlaysTheSavedFile() throws Exception {
		startServer();
		MainActivity activity = TestScreens.start();
		TestScreens.open(activity, 10);
		// The progress dialog is already showing right after the screen opens.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Downloading video...", shadowOf(progress).getMessage().toString());
		assertFalse(downloaded().isShowing());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/videos/mp4/oryx_hive_ships.mp4")), Files.readAllBytes(saved().toPath()));
		assertPlaysSavedFile(activity);

		// waitFor makes sure the server is gone, so reopening the tab via screen 0 can succeed
		// only from the saved file.
		server.destroy();
		server.waitFor();
		TestScreens.open(activity, 0);
		TestScreens.open(activity, 10);
		assertFalse(downloaded().isShowing());
		assertPlaysSavedFile(activity);
	}

	@Test
	public void serverDownOffersRetryAndLeavesNoFile() throws Exception {
		// No server is started, so connections to the proxy port fail.
		MainActivity activity = TestScreens.start();
		TestScreens.open(activity, 10);
		AlertDialog error = (AlertDialog) downloaded();
		assertTrue(error.isShowing());
		String message = ((TextView) error.findViewById(android.R.id.message)).getText().toString();
		assertTrue(message, message.startsWith("Could not download video. ["));
		// The positive button is Cancel; the negative button is the retry, clicked below once a
		// server is up.
		assertEquals("Cancel", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertFalse(saved().exists());

		startServer();
		error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestScreens.idle();
		assertFalse(downloaded().isShowing());
		assertTrue(saved().exists());
		assertPlaysSavedFile(activity);
	}

	@Test
	public void aDownloadUnderWayIsNotTheVideoYetAndATurnOfTheDeviceStillPlaysIt() throws Exception {
		// Held at one until the test lets the second half of the video go.
		CountDownLatch rest = new CountDownLatch(1);
		startSlowServer(rest);
		// The controller is kept so the activity can be recreated as on a device rotation.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		TestScreens.open(controller.get(), 10);
		Dialog progress = ShadowDialog.getLatestDialog();
		// Half the video is in; were the app stopped now, no file may pass for the whole video
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			// About one second of checks while only half the data has arrived: hiveship.mp4 must
			// not exist yet.
			assertFalse(saved().exists());
		}
		// After recreation the old progress dialog must be gone, yet the download must still
		// finish and play in the new instance.
		controller.recreate();
		TestScreens.idle();
		assertFalse(progress.isShowing());
		rest.countDown();
		assertFalse(downloaded().isShowing());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/videos/mp4/oryx_hive_ships.mp4")), Files.readAllBytes(saved().toPath()));
		assertPlaysSavedFile(controller.get());
	}
}
