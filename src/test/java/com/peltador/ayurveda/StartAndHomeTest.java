/*
 * Checks the start flow: SplashActivity opens LaunchActivity only after three seconds and only if
 * it is still open, and each home entry starts its own screen. The delay is measured with the wall
 * clock, so the test waits out the real three seconds.
 */
package com.peltador.ayurveda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.peltador.ayurveda.about.AboutActivity;
import com.peltador.ayurveda.map.GoogleMapActivity;
import com.peltador.ayurveda.tips.TipsActivity;
import com.peltador.ayurveda.treatments.TreatmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartAndHomeTest extends AppTest {

	@Test
	public void splashOpensTheHomeScreenAfterThreeSecondsAndFinishes() throws Exception {
		long start = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
		// The time is measured from before the splash was built, so a start that came too early
		// would fail here.
		assertTrue(System.currentTimeMillis() - start >= 3000);
		LaunchActivity home = next(splash, LaunchActivity.class);
		for (int id : new int[] { R.id.launch_layout_about, R.id.launch_layout_treatments,
				R.id.launch_layout_maps, R.id.launch_layout_tips }) {
			// These labels are only printed, not asserted, so their text is left to the layout.
			System.out.println("Home screen entry: " + ((Button) home.findViewById(id)).getText());
		}
	}

	@Test
	public void leavingTheSplashWithinItsThreeSecondsOpensNothing() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Pausing, stopping and destroying the splash before the delay ends must cancel the
		// pending start.
		splash.pause().stop().destroy();
		// Sleeping past the three seconds and then idling the main looper runs anything still
		// posted, so a start that was not cancelled would show up below.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void homeEntriesOpenTheirScreens() {
		// Each click starts an activity, and getNextStartedActivity removes that intent as it
		// reads it, so each assertion sees only the intent from the click just before it.
		LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		home.findViewById(R.id.launch_layout_about).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.launch_layout_treatments).performClick();
		assertEquals(TreatmentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.launch_layout_maps).performClick();
		assertEquals(GoogleMapActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.launch_layout_tips).performClick();
		assertEquals(TipsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
