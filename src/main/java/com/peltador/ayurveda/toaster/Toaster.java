/*
 * Wraps an activity so callers can show a short toast of a given message in one call.
 */
package com.peltador.ayurveda.toaster;

import android.app.Activity;
import android.widget.Toast;

public class Toaster {
	private final Activity activity;

	public Toaster(Activity activity) {
		this.activity = activity;
	}

	public void popToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
