package com.peltador.ayurveda.pushnotification;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Tells the push server, at CommonUtilities.SERVER_URL, which registration ids to send to. Network
 * work: the caller runs it off the main thread.
 */
public final class ServerUtilities {

	/** Adds regId, under the device's account, to the ids the server sends to. */
	public static void register(Context context, String account, String regId) {
		post("regId=" + encode(regId) + "&email=" + encode(account));
	}

	/** Removes regId from the ids the server sends to. */
	public static void unregister(Context context, String regId) {
		post("regId=" + encode(regId) + "&unregister=true");
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	private static void post(String body) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(CommonUtilities.SERVER_URL)
					.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				Log.e(CommonUtilities.TAG, "Post failed with error code " + status);
			}
			conn.disconnect();
		} catch (IOException e) {
			Log.e(CommonUtilities.TAG, "Post failed", e);
		}
	}
}
