package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push service's client library (GCM), with the registration calls the app makes.
 * Here the device's push service is played too: a registration is answered with a new id,
 * broadcast to the app as the service does.
 */
public final class GCMRegistrar {

	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String PROPERTY_REG_ID = "regId";

	/** This device's registration id, "" without one. */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString(PROPERTY_REG_ID, "");
	}

	/** Asks for a registration; the answer reaches the app's GCMIntentService.onRegistered. */
	public static void register(Context context, String... senderIds) {
		context.sendBroadcast(new Intent(REGISTRATION).setPackage(context.getPackageName())
				.addCategory(context.getPackageName())
				.putExtra("registration_id", UUID.randomUUID().toString()));
	}

	static void setRegistrationId(Context context, String regId) {
		preferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}
}
