/*
 * Full-screen pager over gallery images. onCreate takes the image array and starting position from
 * the intent extras, as GalleryActivity's grid click handler puts them, sets a ViewPagerAdapter
 * and jumps to that page. With no connection it shows an alert instead and leaves the pager unset,
 * so onDestroy skips stopping the adapter.
 */
package com.peltador.ayurveda.gallery;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.peltador.ayurveda.R;
import com.peltador.ayurveda.adapter.ViewPagerAdapter;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.connection.ConnectionDetector;

public class GalleryView extends BaseActivity {
	ViewPager viewPager;
	PagerAdapter adapter;
	String data[];
	private Boolean isInternetPresent = false;
	private ConnectionDetector cd;
	int position = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.galleryview);
		cd = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {

			Bundle bundle = getIntent().getExtras();
			data = bundle.getStringArray("image");
			position = bundle.getInt("position");
			viewPager = (ViewPager) findViewById(R.id.pager);
			adapter = new ViewPagerAdapter(this, data);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(position);

		} else {
			showAlertDialog(GalleryView.this, "No Internet Connection",
					"You don't have internet connection.", false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Offline, no pager was set up.
		if (adapter != null) {
			((ViewPagerAdapter) adapter).stop();
		}
	}
}
