/*
 * Checks the helpers BaseActivity gives every screen, using a LaunchActivity as the BaseActivity:
 * a toast, an alert with its title, message and OK button, the no-network alert, a list dialog,
 * and how ConnectionDetector reads the active network.
 */
package com.peltador.ayurveda.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.peltador.ayurveda.AppTest;
import com.peltador.ayurveda.LaunchActivity;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.connection.ConnectionDetector;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreenHelpersTest extends AppTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets a freshly set-up screen.
	 */
	private final BaseActivity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();

	@Test
	public void toastAndDialogsShowWhatTheyAreGiven() {
		screen.popToast("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());

		screen.showAlertDialog(screen, "No Items Found", "Sorry no items found", false);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Items Found", shadowOf(alert).getTitle());
		assertEquals("Sorry no items found", shadowOf(alert).getMessage());
		assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		screen.dialogAlert();
		// dialogAlert is given no text; its message comes from the no_network_connection_toast
		// string resource.
		assertEquals(screen.getString(R.string.no_network_connection_toast),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		screen.dialogList(new ArrayList<String>(Arrays.asList("Kottayam", "Thrissur")));
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		// The list dialog shows the given strings in order, one row per string.
		assertEquals(2, list.getListView().getAdapter().getCount());
		assertEquals("Thrissur", list.getListView().getAdapter().getItem(1));
	}

	@Test
	public void connectionDetectorFollowsTheActiveNetwork() {
		ConnectionDetector detector = new ConnectionDetector(screen);
		assertTrue(detector.isConnectingToInternet());
		// Robolectric starts with a connected active network, which the assertTrue above relies
		// on; setting it to null makes isConnectingToInternet return false.
		shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(detector.isConnectingToInternet());
	}
}
