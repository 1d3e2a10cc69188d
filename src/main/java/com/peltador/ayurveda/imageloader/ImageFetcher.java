package com.peltador.ayurveda.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads pictures by URL into ImageViews off the main thread, scaled down towards the given size,
 * through an ImageCache. The view shows the loading image meanwhile.
 */
public class ImageFetcher {

	private static final String TAG = "ImageFetcher";
	private static final String CACHE_FRAGMENT_TAG = "ImageFetcher.cache";
	private final Context context;
	private final int imageSize;
	private Bitmap loadingBitmap;
	private ImageCache imageCache;
	private volatile boolean exitTasksEarly = false;
	private boolean pauseWork = false;
	private final Object pauseWorkLock = new Object();
	// The URL each view waits for, so an older load into a recycled row is dropped; main thread only.
	private final Map<ImageView, String> wantedUrls = new WeakHashMap<ImageView, String>();

	public ImageFetcher(Context context, int imageSize) {
		this.context = context;
		this.imageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * Takes the cache that a retained fragment of fragmentManager keeps, so that it outlives a
	 * configuration change; the first call makes it from cacheParams.
	 */
	public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
		RetainFragment fragment = (RetainFragment) fragmentManager.findFragmentByTag(CACHE_FRAGMENT_TAG);
		if (fragment == null) {
			fragment = new RetainFragment();
			fragmentManager.beginTransaction().add(fragment, CACHE_FRAGMENT_TAG).commitAllowingStateLoss();
		}
		if (fragment.cache == null) {
			fragment.cache = new ImageCache(cacheParams);
		}
		imageCache = fragment.cache;
	}

	public void loadImage(String url, ImageView imageView) {
		wantedUrls.put(imageView, url);
		Bitmap bitmap = imageCache.getFromMemory(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageBitmap(loadingBitmap);
		new LoadTask(url, imageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/** While true, loads wait before they start. */
	public void setPauseWork(boolean pauseWork) {
		synchronized (pauseWorkLock) {
			this.pauseWork = pauseWork;
			if (!pauseWork) {
				pauseWorkLock.notifyAll();
			}
		}
	}

	/** While true, loads that have not finished are dropped. */
	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
	}

	public void flushCache() {
		imageCache.flush();
	}

	public void closeCache() {
		imageCache.close();
	}

	private Bitmap decode(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		// Halves until one more halving would make the longer side smaller than imageSize.
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= imageSize) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	private class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		private final String url;
		private final ImageView imageView;

		LoadTask(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			synchronized (pauseWorkLock) {
				while (pauseWork) {
					try {
						pauseWorkLock.wait();
					} catch (InterruptedException e) {
						return null;
					}
				}
			}
			if (exitTasksEarly) {
				return null;
			}
			try {
				byte[] data = imageCache.getData(url);
				if (data == null) {
					InputStream in = new URL(url).openStream();
					try {
						data = ImageCache.read(in);
					} finally {
						in.close();
					}
					imageCache.addData(url, data);
				}
				Bitmap bitmap = decode(data);
				if (bitmap != null) {
					imageCache.addToMemory(url, bitmap);
				}
				return bitmap;
			} catch (IOException e) {
				Log.w(TAG, "Could not load " + url, e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null && !exitTasksEarly && url.equals(wantedUrls.get(imageView))) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}

	/** Keeps the cache across configuration changes. */
	public static class RetainFragment extends Fragment {
		ImageCache cache;

		public RetainFragment() {
			setRetainInstance(true);
		}
	}
}
