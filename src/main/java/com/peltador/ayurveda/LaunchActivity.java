/*
 * Builds the home screen and starts push registration. Four tiles share one click listener that
 * routes by view id: three go through BaseActivity's navigate(), and the maps tile starts
 * GoogleMapActivity with an explicit Intent and a slide animation. During creation it also asks
 * GCM for a registration id when the device has none stored.
 */
package com.peltador.ayurveda;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.gcm.GCMRegistrar;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.map.GoogleMapActivity;
import com.peltador.ayurveda.pushnotification.CommonUtilities;

/**
 * The home screen: opens About, Treatments, the hospitals map and Tips, and registers the device
 * for push messages.
 */
public class LaunchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.launch_layout);
		findViewById(R.id.launch_layout_about).setOnClickListener(onClick);
		findViewById(R.id.launch_layout_treatments).setOnClickListener(onClick);
		findViewById(R.id.launch_layout_maps).setOnClickListener(onClick);
		findViewById(R.id.launch_layout_tips).setOnClickListener(onClick);

		// An empty id means no registration yet; the answer reaches GCMIntentService.onRegistered.
		if (GCMRegistrar.getRegistrationId(this).equals("")) {
			GCMRegistrar.register(this, CommonUtilities.SENDER_ID);
		}
	}

	/**
	 * This is a field initializer, so the listener exists before onCreate hands it to the tiles;
	 * an id the switch does not list is ignored.
	 */
	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.launch_layout_about:
				navigate().toAboutActivity();
				break;
			case R.id.launch_layout_treatments:
				navigate().toTreatmentsActivity();
				break;
			case R.id.launch_layout_maps:
				startActivity(new Intent(LaunchActivity.this, GoogleMapActivity.class));
				// Set right after startActivity, so the map slides in from the right in place of
				// the default transition.
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
				break;
			case R.id.launch_layout_tips:
				navigate().toTipsActivity();
				break;
			}
		}
	};
}
