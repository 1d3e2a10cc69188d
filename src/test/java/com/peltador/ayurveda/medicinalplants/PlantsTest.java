/*
 * Checks the medicinal plants screens: AboutActivity's article and its button to the plants list,
 * MedicinePlants' list with pictures and search by name, MedicinalPlantsDetails' text and picture,
 * Volley threads ending when the details close, and the no-item state after a failed request.
 * list() waits for all four plants and lays the rows out, so a test can read rows and pictures
 * right after calling it.
 */
package com.peltador.ayurveda.medicinalplants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltador.ayurveda.AppTest;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.about.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlantsTest extends AppTest {

	private ListView list(MedicinePlants plants) throws Exception {
		ListView list = (ListView) plants.findViewById(R.id.medicinal_layout_listView);
		// The list is usable only once it is shown and holds all four plants.
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 4);
		// Lays the rows out, so that they load their pictures.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		return list;
	}

	@Test
	public void aboutShowsTheArticleInItsFontAndOpensThePlants() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		TextView text = (TextView) about.findViewById(R.id.about_layout_text);
		assertTrue(text.getText().toString().contains("Five Great Elements"));
		// The article uses a custom typeface rather than the default.
		assertNotEquals(Typeface.DEFAULT, text.getTypeface());
		about.findViewById(R.id.buttonplants).performClick();
		// Opening the plants list also finishes the about screen.
		assertTrue(about.isFinishing());
		next(about, MedicinePlants.class);
	}

	@Test
	public void listShowsThePlantsWithPicturesAndSearchNarrowsItByName() throws Exception {
		MedicinePlants plants = Robolectric.buildActivity(MedicinePlants.class).setup().get();
		ListView list = list(plants);
		View row = list.getChildAt(0);
		assertEquals("Tulsi", ((TextView) row.findViewById(R.id.plants_row_name)).getText());
		assertEquals("Holy basil", ((TextView) row.findViewById(R.id.plants_row_english)).getText());
		waitForPicture((ImageView) row.findViewById(R.id.plants_row_image), 0x4CAF50);

		EditText search = (EditText) plants.findViewById(R.id.medicinal_layout_et_search);
		// The mixed-case "nEE" still narrows the list to Neem, so the search ignores case.
		search.setText("nEE");
		waitFor(() -> list.getAdapter().getCount() == 1);
		// A tap opens the plant at that place of the narrowed list.
		list.performItemClick(null, 0, 0);
		MedicinalPlantsDetails details = next(plants, MedicinalPlantsDetails.class);
		assertEquals("Neem", ((TextView) details.findViewById(R.id.textViewdatailtitle)).getText());
		// Clearing the search brings back all four plants.
		search.setText("");
		waitFor(() -> list.getAdapter().getCount() == 4);

		plants.findViewById(R.id.buhistory).performClick();
		next(plants, AboutActivity.class);
	}

	@Test
	public void detailsShowNameDetailsUsesAndPicture() throws Exception {
		MedicinePlants plants = Robolectric.buildActivity(MedicinePlants.class).setup().get();
		// Position 2 is Ashwagandha.
		list(plants).performItemClick(null, 2, 0);
		MedicinalPlantsDetails details = next(plants, MedicinalPlantsDetails.class);
		assertEquals("Ashwagandha", ((TextView) details.findViewById(R.id.textViewdatailtitle)).getText());
		assertEquals("A small shrub with yellow flowers and red fruit.",
				((TextView) details.findViewById(R.id.plantdetails)).getText().toString());
		assertEquals("The root is given as a tonic for strength.",
				((TextView) details.findViewById(R.id.plantuses)).getText().toString());
		waitForPicture((ImageView) details.findViewById(R.id.imageViewplants), 0x795548);
	}

	@Test
	public void closingTheDetailsEndsTheirDownloadThreads() throws Exception {
		// Counts the Volley threads before opening, so threads left by other tests are not counted
		// against this one.
		int before = volleyThreads();
		Robolectric.buildActivity(MedicinalPlantsDetails.class, new Intent().putExtra("name", "Neem")
				.putExtra("image", "neem.jpg")).setup().pause().stop().destroy();
		// Passes once the count is back to the starting number or lower.
		waitFor(() -> volleyThreads() <= before);
	}

	private static int volleyThreads() {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Threads are matched by the package of their class, so only Volley's threads are
			// counted.
			count += thread.getClass().getName().startsWith("com.android.volley.") ? 1 : 0;
		}
		return count;
	}

	@Test
	public void failedRequestHidesTheListAndShowsNoItem() throws Exception {
		// failRequests is called before the screen is built, so its very first request fails.
		failRequests();
		MedicinePlants plants = Robolectric.buildActivity(MedicinePlants.class).setup().get();
		View noItem = plants.findViewById(R.id.medicinal_layout_tv_no_item);
		waitFor(() -> noItem.getVisibility() == View.VISIBLE);
		// On failure both the list and the loader are hidden.
		assertEquals(View.GONE, plants.findViewById(R.id.medicinal_layout_listView).getVisibility());
		assertEquals(View.GONE, plants.findViewById(R.id.medicinal_layout_ll_loader).getVisibility());
	}
}
