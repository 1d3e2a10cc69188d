/*
 * Checks how ImageFetcher controls its work, using a loading image and a disk cache folder named
 * thumbs. While setPauseWork is on, a load stays on the loading image until it is switched off.
 * flushCache makes the disk folder appear with one file. After setExitTasksEarly, a new load keeps
 * the loading image.
 */
package com.peltador.ayurveda.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.peltador.ayurveda.AppTest;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.util.Webservice;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImageFetcherTest extends AppTest {

	private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	private final ImageFetcher fetcher = new ImageFetcher(activity, 200);
	private final File diskCache = new File(activity.getCacheDir(), "thumbs");

	private ImageView startLoad(String picture) throws Exception {
		ImageView view = new ImageView(activity);
		fetcher.loadImage(Webservice.plantsimage + picture, view);
		// The sleep and an always-true waitFor give a load time to finish before the view is
		// checked, so a load that was held or dropped still shows the loading image afterwards.
		Thread.sleep(300);
		waitFor(() -> true);
		return view;
	}

	private boolean showsLoadingImage(ImageView view) {
		// The loading image is recognised only by its bitmap width of 72 pixels.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 72;
	}

	@Test
	public void pauseHoldsLoadsExitDropsThemAndFlushWritesTheDiskCache() throws Exception {
		fetcher.setLoadingImage(R.drawable.ic_launcher);
		fetcher.addImageCache(activity.getSupportFragmentManager(),
				new ImageCache.ImageCacheParams(activity, "thumbs"));

		fetcher.setPauseWork(true);
		ImageView held = startLoad("neem.jpg");
		assertTrue(showsLoadingImage(held));
		fetcher.setPauseWork(false);
		waitForPicture(held, 0x8BC34A);

		// The thumbs folder does not exist until the cache is flushed.
		assertFalse(diskCache.exists());
		fetcher.flushCache();
		assertEquals(1, diskCache.list().length);

		fetcher.setExitTasksEarly(true);
		assertTrue(showsLoadingImage(startLoad("tulsi.jpg")));
	}
}
