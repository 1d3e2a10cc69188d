package com.peltador.ayurveda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import backend.StubBackend;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under Robolectric against the stub backend, which the proxy setting points to. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static StubBackend backend;

	@Before
	public void pointAppAtBackend() throws Exception {
		if (backend == null) {
			backend = new StubBackend(new File("stubs/backend"), 0);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
	}

	/** Makes every request fail, as with the backend down. */
	protected static void failRequests() {
		System.setProperty("http.proxyPort", "1");
	}

	@After
	public void restoreProxy() {
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
	}

	/** Runs the main looper, its clock with real time, until condition holds; for at most 10 s. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	/** Starts the screen that from started last, after checking that it is of type. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits until view shows a picture of the given colour, as the stub backend serves them. */
	protected static void waitForPicture(final ImageView view, final int color) throws Exception {
		waitFor(() -> {
			if (!(view.getDrawable() instanceof BitmapDrawable)) {
				return false;
			}
			Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
			int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			// JPEG may move a channel by a step or two.
			for (int shift = 0; shift < 24; shift += 8) {
				if (Math.abs((pixel >> shift & 0xFF) - (color >> shift & 0xFF)) > 8) {
					return false;
				}
			}
			return true;
		});
	}
}
