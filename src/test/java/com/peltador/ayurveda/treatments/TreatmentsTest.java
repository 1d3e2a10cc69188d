/*
 * Checks the treatment screens: TreatmentActivity's grid of four treatments;
 * TreatmentAdvantagesActivity with its list, description, picture, hospital and gallery buttons,
 * and its alerts on a failed request or when offline; and GalleryActivity, whose pictures open
 * GalleryView's pager. treatment() builds the intent each screen reads, with the name under
 * "treatment" and a picture file under "image". layOut() gives a grid a 480x800 area so it creates
 * its cells.
 */
package com.peltador.ayurveda.treatments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltador.ayurveda.AppTest;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.gallery.GalleryActivity;
import com.peltador.ayurveda.gallery.GalleryView;
import com.peltador.ayurveda.hospital.HospitalListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class TreatmentsTest extends AppTest {

	private static Intent treatment(String name, String image) {
		// A null image gives a null "image" extra, which the gallery test uses.
		return new Intent().putExtra("treatment", name).putExtra("image", image);
	}

	private static void layOut(GridView grid) {
		// Without measure and layout the grid has no children, and getChildAt returns null.
		grid.measure(0, 0);
		grid.layout(0, 0, 480, 800);
	}

	@Test
	public void gridShowsTheTreatmentsAndATapOpensItsAdvantages() throws Exception {
		TreatmentActivity treatments = Robolectric.buildActivity(TreatmentActivity.class).setup().get();
		GridView grid = (GridView) treatments.findViewById(R.id.treatment_layout_gridView);
		waitFor(() -> grid.getAdapter().getCount() == 4);
		layOut(grid);
		// Cell 1 holds Abhyanga.
		assertEquals("Abhyanga", ((TextView) grid.getChildAt(1).findViewById(R.id.treatment_row_textView)).getText());
		waitForPicture((ImageView) grid.getChildAt(1).findViewById(R.id.treatment_row_imageView), 0x009688);
		// Tapping cell 2 passes Shirodhara's name and picture on as extras.
		grid.performItemClick(null, 2, 0);
		Intent opened = shadowOf(treatments).getNextStartedActivity();
		assertEquals(TreatmentAdvantagesActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Shirodhara", opened.getStringExtra("treatment"));
		assertEquals("shirodhara.jpg", opened.getStringExtra("image"));
	}

	@Test
	public void advantagesShowTheTreatmentAndItsTabsCarryItOn() throws Exception {
		// The name's space is sent encoded.
		TreatmentAdvantagesActivity advantages = Robolectric.buildActivity(TreatmentAdvantagesActivity.class,
				treatment("Kati Vasti", "abhyanga.jpg")).setup().get();
		ListView list = (ListView) advantages.findViewById(R.id.treatadvantlist);
		// The adapter is set only when the response arrives, so the test waits for it.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Strengthens the spine", list.getAdapter().getItem(1));
		assertEquals("Kati Vasti", ((TextView) advantages.findViewById(R.id.treatadvanttitl)).getText().toString());
		assertEquals("Warm medicated oil kept on the lower back in a ring of dough.",
				((TextView) advantages.findViewById(R.id.treatadvantdescription)).getText().toString());
		waitForPicture((ImageView) advantages.findViewById(R.id.treatadvantimage), 0x009688);

		// Both buttons pass the treatment name on as the treatment extra.
		advantages.findViewById(R.id.availablehospitals).performClick();
		assertEquals("Kati Vasti", next(advantages, HospitalListActivity.class).getIntent().getStringExtra("treatment"));
		advantages.findViewById(R.id.gallerytrat).performClick();
		assertEquals("Kati Vasti", next(advantages, GalleryActivity.class).getIntent().getStringExtra("treatment"));
	}

	@Test
	public void advantagesAlertOnAFailedRequestAndWhenOffline() throws Exception {
		failRequests();
		Robolectric.buildActivity(TreatmentAdvantagesActivity.class, treatment("Abhyanga", "abhyanga.jpg")).setup();
		// After a failed request the screen shows a "No items found" alert.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No items found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the alert appears during setup, so the test reads it without
		// waiting.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.buildActivity(TreatmentAdvantagesActivity.class, treatment("Abhyanga", "abhyanga.jpg")).setup();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection", shadowOf(alert).getTitle());
	}

	@Test
	public void galleryShowsTheTreatmentsPicturesAndATapOpensThePagerThere() throws Exception {
		// Closing the screen while it loads, as turning it does, closes its loading dialog too.
		ActivityController<GalleryActivity> turned = Robolectric.buildActivity(GalleryActivity.class,
				treatment("Panchakarma", null)).create();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Destroying the screen must also dismiss its dialog.
		turned.pause().stop().destroy();
		assertFalse(loading.isShowing());

		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
				treatment("Panchakarma", null)).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.treatment_layout_gridView);
		waitFor(() -> grid.getAdapter() != null);
		// Panchakarma has two pictures.
		assertEquals(2, grid.getAdapter().getCount());
		layOut(grid);
		// The grid's cells are the ImageViews themselves.
		waitForPicture((ImageView) grid.getChildAt(1), 0x7986CB);

		// Tapping picture 1 opens the pager at item 1 with the whole list of pictures.
		grid.performItemClick(null, 1, 0);
		GalleryView view = next(gallery, GalleryView.class);
		assertArrayEquals(new String[] { "panchakarma1.jpg", "panchakarma2.jpg" },
				view.getIntent().getStringArrayExtra("image"));
		ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		pager.measure(0, 0);
		pager.layout(0, 0, 480, 800);
		// The pager adds the page it opens at first.
		waitForPicture((ImageView) pager.getChildAt(0), 0x7986CB);
	}
}
