package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the StartApp ad service, which is not rebuilt here: the app's calls are accepted and
 * no ad is shown.
 */
public class StartAppAd {

	public static void init(Context context, String developerId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}
}
