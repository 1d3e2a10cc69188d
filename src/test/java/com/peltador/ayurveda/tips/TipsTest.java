/*
 * Checks the tips screens: TipsActivity lists three diseases from the backend, and a tap opens
 * TipsDetailsActivity with that disease's remedies in a custom typeface. After a failed request
 * the list stays empty.
 */
package com.peltador.ayurveda.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import com.peltador.ayurveda.AppTest;
import com.peltador.ayurveda.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TipsTest extends AppTest {

	@Test
	public void tipsListTheDiseasesAndATapShowsItsRemedies() throws Exception {
		TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
		ListView list = (ListView) tips.findViewById(R.id.tips_layout_listView);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// The adapter's items are the disease names as plain strings.
		assertEquals("Indigestion", list.getAdapter().getItem(1));
		list.performItemClick(null, 1, 0);
		TipsDetailsActivity details = next(tips, TipsDetailsActivity.class);
		assertEquals("Indigestion", ((TextView) details.findViewById(R.id.tipdetails_layout_diseases)).getText().toString());
		TextView remedies = (TextView) details.findViewById(R.id.tipsdetails_layout_remedies);
		assertEquals("Chew a pinch of ajwain with a little salt after meals.", remedies.getText().toString());
		assertNotEquals(Typeface.DEFAULT, remedies.getTypeface());
	}

	@Test
	public void failedRequestLeavesTheListEmpty() throws Exception {
		failRequests();
		TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
		// On failure nothing appears that the test could wait for, so it sleeps and then lets
		// posted work run before reading the count.
		Thread.sleep(500);
		waitFor(() -> true);
		assertEquals(0, ((ListView) tips.findViewById(R.id.tips_layout_listView)).getAdapter().getCount());
	}
}
