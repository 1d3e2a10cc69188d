package com.peltador.ayurveda.imageloader;

import android.os.Build;
import android.os.StrictMode;

import com.peltador.ayurveda.BuildConfig;

public class Utils {

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * In debug builds, logs disk and network work on the main thread and leaked objects; it only
	 * logs, so the app keeps running.
	 */
	public static void enableStrictMode() {
		if (BuildConfig.DEBUG) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll()
					.penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog()
					.build());
		}
	}
}
