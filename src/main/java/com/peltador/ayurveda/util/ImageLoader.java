package com.peltador.ayurveda.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a picture; the caller runs it off the main thread.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	/** The picture at url, or null when it cannot be had. */
	public Bitmap getBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w("ImageLoader", "Could not load " + url, e);
			return null;
		}
	}
}
