/*
 * Checks how hospitals reach the user: the list for one treatment, the markers on the
 * all-hospitals map with their info windows, and the detail screen with its map and its tabs. The
 * list is filtered by the treatment extra. Both a row tap and an info-window tap start
 * HospitalDetailActivity, and the hospital's fields travel as string extras such as latti and
 * nearby_airport. The map helper looks up the MapFragment by id, so the activity must be set up
 * first to attach it.
 */
package com.peltador.ayurveda.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.peltador.ayurveda.AppTest;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.map.GoogleMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HospitalsTest extends AppTest {

	/**
	 * Reads the text of the TextView with this id under parent; throws NullPointerException if no
	 * such view exists.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static GoogleMap map(android.app.Activity activity, int id) {
		return ((MapFragment) activity.getFragmentManager().findFragmentById(id)).getMap();
	}

	@Test
	public void listShowsOnlyTheTreatmentsHospitalsAndATapOpensOne() throws Exception {
		HospitalListActivity hospitals = Robolectric.buildActivity(HospitalListActivity.class,
				new Intent().putExtra("treatment", "Abhyanga")).setup().get();
		ListView list = (ListView) hospitals.findViewById(R.id.hospitallist_layoutlistview);
		// Abhyanga has two hospitals, and the rows arrive only when the request returns, so the
		// test waits for both.
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Measuring and laying out in a 480x800 area makes the ListView create its rows; without
		// it getChildAt(1) would return null.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		View row = list.getChildAt(1);
		assertEquals("Anantha Ayurveda Centre", text(row, R.id.hospname));
		assertEquals("Thiruvananthapuram", text(row, R.id.hospplace));
		assertEquals("0471 2470003", text(row, R.id.hospph));
		waitForPicture((ImageView) row.findViewById(R.id.hospimage), 0x2196F3);

		// Position 1 with no view fires the list's item click for the second hospital.
		list.performItemClick(null, 1, 0);
		Intent opened = shadowOf(hospitals).getNextStartedActivity();
		assertEquals(HospitalDetailActivity.class.getName(), opened.getComponent().getClassName());
		// Coordinates are passed as strings, not as doubles.
		assertEquals("8.524139", opened.getStringExtra("latti"));
		assertEquals("Trivandrum International Airport, 6 km", opened.getStringExtra("nearby_airport"));
	}

	@Test
	public void mapMarksEachHospitalAndItsInfoWindowOpensIt() throws Exception {
		GoogleMapActivity mapScreen = Robolectric.buildActivity(GoogleMapActivity.class).setup().get();
		GoogleMap map = map(mapScreen, R.id.map);
		// The hospital without coordinates has no marker; those after it still have theirs.
		waitFor(() -> map.getMarkers().size() == 5);
		// Index 1 is the second marker added: markers follow the record order, skipping the
		// hospital that has no coordinates.
		Marker thrissur = map.getMarkers().get(1);
		// The latitude is parsed from the record's string, so a 1e-9 tolerance is enough.
		assertEquals(10.527642, thrissur.getPosition().latitude, 1e-9);
		assertEquals(76.214435, thrissur.getPosition().longitude, 1e-9);
		// showInfoWindow returns the view built for this marker, so its name and picture can be
		// read from it.
		View window = map.showInfoWindow(thrissur);
		assertEquals("Vadakkumnathan Vaidyasala", text(window, R.id.textViewballoon));
		waitForPicture((ImageView) window.findViewById(R.id.imageViewballoon), 0xFF9800);

		// Clicking the info window opens that hospital's details.
		map.clickInfoWindow(thrissur);
		HospitalDetailActivity detail = next(mapScreen, HospitalDetailActivity.class);
		assertEquals("Vadakkumnathan Vaidyasala", text(detail.findViewById(R.id.frame), R.id.texthospname));

		// A name inside another's, with no gallery, opens only its own hospital.
		Marker vaidyasala = map.getMarkers().get(3);
		assertEquals("Vaidyasala", text(map.showInfoWindow(vaidyasala), R.id.textViewballoon));
		map.clickInfoWindow(vaidyasala);
		assertEquals("Vaidyasala", shadowOf(mapScreen).getNextStartedActivity().getStringExtra("name"));
		// Only one activity was started; the hospital whose name contains "Vaidyasala" would have
		// shown up here as a second intent.
		assertNull(shadowOf(mapScreen).getNextStartedActivity());
		View hyphened = map.showInfoWindow(map.getMarkers().get(4));
		assertEquals("Sree-Dhanwantari Ayurveda Hospital", text(hyphened, R.id.textViewballoon));
		// A name with a hyphen still gets its picture.
		waitForPicture((ImageView) hyphened.findViewById(R.id.imageViewballoon), 0x2196F3);
	}

	@Test
	public void detailsMarkTheHospitalAndTheTabsSwapLocationAndNearby() throws Exception {
		HospitalListActivity hospitals = Robolectric.buildActivity(HospitalListActivity.class,
				new Intent().putExtra("treatment", "Panchakarma")).setup().get();
		ListView list = (ListView) hospitals.findViewById(R.id.hospitallist_layoutlistview);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Row 0 of the Panchakarma list is Meenachil Ayurveda Hospital.
		list.performItemClick(null, 0, 0);
		ActivityController<HospitalDetailActivity> controller = Robolectric.buildActivity(
				HospitalDetailActivity.class, shadowOf(hospitals).getNextStartedActivity()).setup();
		HospitalDetailActivity detail = controller.get();

		GoogleMap map = map(detail, R.id.maphosp);
		Marker marker = map.getMarkers().get(0);
		assertEquals("Meenachil Ayurveda Hospital", marker.getTitle());
		assertEquals(9.591567, marker.getPosition().latitude, 1e-9);
		assertEquals(76.522153, marker.getPosition().longitude, 1e-9);
		// The camera is centred on the hospital's marker.
		assertEquals(9.591567, map.getCamera().target.latitude, 1e-9);
		View frame = detail.findViewById(R.id.frame);
		assertEquals("Kottayam", text(frame, R.id.texthospdistrict));
		assertEquals("686001", text(frame, R.id.texthosppin));

		// The nearby tab replaces the frame's location views with airport, railway and bus station
		// views.
		detail.findViewById(R.id.buttonnearby).performClick();
		waitFor(() -> frame.findViewById(R.id.textViewairport) != null);
		assertEquals("Cochin International Airport, 80 km", text(frame, R.id.textViewairport));
		assertEquals("Kottayam Railway Station, 2 km", text(frame, R.id.textViewrailway));
		assertEquals("Kottayam KSRTC Bus Station, 1 km", text(frame, R.id.textViewbusstation));
		// Leaving and coming back keeps the chosen tab and the one marker.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// After resume the frame still shows the nearby tab, since the location name view is
		// absent.
		assertNull(frame.findViewById(R.id.texthospname));
		// Resuming does not add a second marker.
		assertEquals(1, map.getMarkers().size());
		detail.findViewById(R.id.buttonlocation).performClick();
		waitFor(() -> frame.findViewById(R.id.texthospname) != null);
	}

	@Test
	public void hospitalWithoutCoordinatesShowsItsDetailsWithNoMarker() throws Exception {
		HospitalListActivity hospitals = Robolectric.buildActivity(HospitalListActivity.class,
				new Intent().putExtra("treatment", "Kati Vasti")).setup().get();
		ListView list = (ListView) hospitals.findViewById(R.id.hospitallist_layoutlistview);
		// Kati Vasti has three hospitals, and row 0 is the one without coordinates.
		waitFor(() -> list.getAdapter().getCount() == 3);
		list.performItemClick(null, 0, 0);
		HospitalDetailActivity detail = next(hospitals, HospitalDetailActivity.class);
		assertEquals("Kati Vasti Clinic", text(detail.findViewById(R.id.frame), R.id.texthospname));
		// With no coordinates there is no marker, yet the details are still shown.
		assertEquals(0, map(detail, R.id.maphosp).getMarkers().size());
	}
}
