/*
 * Drives push registration and messages through GCMIntentService as the device would: a broadcast
 * reaches the app's receiver, which starts the service, and runStartedService then builds and runs
 * that service on the started intent. Registration is checked against backend.registrations and
 * the id GCMRegistrar stores. Messages under the "price" extra are checked against the posted
 * notification, the SqliteHelperClass store and the ad screen ClickResultClass. The order of steps
 * matters: the main looper is idled first, so the broadcast is dispatched and the service start is
 * recorded before it is read.
 */
package com.peltador.ayurveda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.gcm.GCMRegistrar;
import com.peltador.ayurveda.pushnotification.ClickResultClass;
import com.peltador.ayurveda.pushnotification.SqliteHelperClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app
			.getSystemService(Context.NOTIFICATION_SERVICE);

	/** Runs GCMIntentService on the intent that the push receiver started it with; returns that. */
	private Intent runStartedService() {
		// Idling the main looper dispatches pending broadcasts and posted work; without it the
		// receiver may not have run yet, and getNextStartedService would find nothing.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// Runs the service on the exact intent the receiver started it with, using no flags and
		// start id 1.
		Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1);
		return started;
	}

	/** Hands intent to GCMIntentService as the device does: broadcast to the app's push receiver. */
	private void deliver(Intent intent) {
		// setPackage makes the broadcast explicit to this app, so only its own receiver gets it.
		app.sendBroadcast(intent.setPackage(app.getPackageName()));
		runStartedService();
	}

	/** Registers from the home screen; returns the id the backend was given. */
	private String registerFromHome() throws Exception {
		Robolectric.buildActivity(LaunchActivity.class).setup();
		// The home screen starts the service with a registration intent, and its registration_id
		// extra is the id the backend should get; the backend may record it after this returns, so
		// the test waits for it.
		String id = runStartedService().getStringExtra("registration_id");
		waitFor(() -> backend.registrations.containsKey(id));
		assertEquals(id, GCMRegistrar.getRegistrationId(app));
		return id;
	}

	@Test
	public void homeRegistersWithThePushServerAndUnregistrationRemovesTheId() throws Exception {
		String id = registerFromHome();
		// With no Google account on the device, the app sends "no email" in the email field.
		assertEquals("no email", backend.registrations.get(id));

		// A REGISTRATION intent with an unregistered extra makes the service ask the backend to
		// drop the id, and it leaves the stored id as an empty string.
		deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "x"));
		waitFor(() -> !backend.registrations.containsKey(id));
		assertEquals("", GCMRegistrar.getRegistrationId(app));
	}

	@Test
	public void registrationSendsTheDevicesGoogleAccount() throws Exception {
		shadowOf(AccountManager.get(app)).addAccount(new Account("ravi@example.com", "com.google"));
		assertEquals("ravi@example.com", backend.registrations.get(registerFromHome()));
	}

	@Test
	public void messageIsStoredAndShownAsABigPictureNotification() throws Exception {
		// The message is comma-separated: field 1 is the flag, and fields 2 and 3 become the title
		// and text; the whole string is stored unchanged.
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("price", "1,Title,Text,7,ad1"));
		waitFor(() -> shadowOf(notifications).size() == 1);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Text", notification.extras.getString(Notification.EXTRA_TEXT));
		ImageView picture = new ImageView(app);
		// The big picture travels as a Bitmap in the notification extras, so putting it in an
		// ImageView lets waitForPicture check it like any other picture.
		picture.setImageBitmap(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
		waitForPicture(picture, 0xE91E63);
		assertEquals("1,Title,Text,7,ad1", new SqliteHelperClass(app).getMessage());
	}

	@Test
	public void messageNotMarkedOneOrShortOfFieldsIsNeitherStoredNorShown() {
		// Both cases call onMessage directly, without a broadcast: the first has a leading 0, and
		// the second has only two fields.
		for (String message : new String[] { "0,Title,Text,7,ad1", "1,Half price today" }) {
			new GCMIntentService().onMessage(app, new Intent().putExtra("price", message));
			// An empty string from getMessage means nothing was stored.
			assertEquals("", new SqliteHelperClass(app).getMessage());
			assertEquals(0, shadowOf(notifications).size());
		}
	}

	@Test
	public void tappingTheNotificationShowsTheAdAndCloseRemovesIt() throws Exception {
		new GCMIntentService().onMessage(app, new Intent().putExtra("price", "1,Offer,Half price,7,ad1"));
		waitFor(() -> shadowOf(notifications).size() == 1);
		PendingIntent tap = shadowOf(notifications).getAllNotifications().get(0).contentIntent;
		// getSavedIntents gives the stack of intents the PendingIntent would start, from first to
		// last.
		Intent[] stack = shadowOf(tap).getSavedIntents();
		// Back from the ad leads to the home screen.
		assertEquals(LaunchActivity.class.getName(), stack[0].getComponent().getClassName());
		// The last intent in the stack is the screen that is actually shown on tap.
		Intent opened = stack[stack.length - 1];
		assertEquals(ClickResultClass.class.getName(), opened.getComponent().getClassName());
		ClickResultClass ad = Robolectric.buildActivity(ClickResultClass.class, opened).setup().get();
		waitForPicture((ImageView) ad.findViewById(R.id.noti_ads_image), 0xE91E63);

		// Closing the ad finishes the screen and also clears the stored message.
		ad.findViewById(R.id.noti_ads_close).performClick();
		assertTrue(ad.isFinishing());
		assertEquals("", new SqliteHelperClass(app).getMessage());
	}
}
