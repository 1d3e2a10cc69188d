/*
 * Holds constants for push notifications: the sender ID, the registration server URL, a log tag,
 * and the broadcast action name and extra key used to pass a displayed message.
 */
package com.peltador.ayurveda.pushnotification;

public final class CommonUtilities {
	
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	static final String SERVER_URL = "http://projects.example/pushnotificationnew/register.php";

	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "Example GCM";

	public static final String DISPLAY_MESSAGE_ACTION =
			"com.thecrew.apkextractor.DISPLAY_MESSAGE";

	public static final String EXTRA_MESSAGE = "message";

}
