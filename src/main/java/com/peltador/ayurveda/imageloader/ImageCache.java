package com.peltador.ayurveda.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.peltador.ayurveda.imagecache.BitmapLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * ImageFetcher's two caches: decoded bitmaps in memory, and the downloaded files in a folder of the
 * app's cache directory. New downloads wait in memory until flush() writes them to that folder.
 */
public class ImageCache {

	private static final String TAG = "ImageCache";
	private final BitmapLruCache memoryCache;
	private final File diskCacheDir;
	private final Map<String, byte[]> pendingWrites = new HashMap<String, byte[]>();

	ImageCache(ImageCacheParams params) {
		memoryCache = new BitmapLruCache(params.memCacheSize);
		diskCacheDir = params.diskCacheDir;
	}

	Bitmap getFromMemory(String url) {
		return memoryCache.get(url);
	}

	void addToMemory(String url, Bitmap bitmap) {
		memoryCache.put(url, bitmap);
	}

	/** The downloaded file of url, waiting or on disk; null when neither holds it. */
	synchronized byte[] getData(String url) throws IOException {
		byte[] data = pendingWrites.get(url);
		File file = fileFor(url);
		if (data == null && file.exists()) {
			InputStream in = new FileInputStream(file);
			try {
				data = read(in);
			} finally {
				in.close();
			}
		}
		return data;
	}

	synchronized void addData(String url, byte[] data) {
		pendingWrites.put(url, data);
	}

	/** Writes the waiting downloads to the disk folder. */
	synchronized void flush() {
		diskCacheDir.mkdirs();
		for (Map.Entry<String, byte[]> entry : pendingWrites.entrySet()) {
			try {
				FileOutputStream out = new FileOutputStream(fileFor(entry.getKey()));
				try {
					out.write(entry.getValue());
				} finally {
					out.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "Could not write " + entry.getKey(), e);
			}
		}
		pendingWrites.clear();
	}

	/** Flushes, then empties the memory cache; the disk folder stays for the next screen. */
	void close() {
		flush();
		memoryCache.evictAll();
	}

	private File fileFor(String url) throws IOException {
		return new File(diskCacheDir, URLEncoder.encode(url, "UTF-8"));
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	public static class ImageCacheParams {
		/** In kilobytes. */
		int memCacheSize = 5 * 1024;
		final File diskCacheDir;

		public ImageCacheParams(Context context, String diskCacheDirectoryName) {
			diskCacheDir = new File(context.getCacheDir(), diskCacheDirectoryName);
		}

		/** Gives the memory cache this share of the memory the app may use, 0.25f for a quarter. */
		public void setMemCacheSizePercent(float percent) {
			memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
		}
	}
}
