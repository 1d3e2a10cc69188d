package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push service's client library (GCM): hands the push service's broadcasts to the
 * app's GCMIntentService, as on the device.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(intent).setClassName(context,
				context.getPackageName() + ".GCMIntentService"));
	}
}
