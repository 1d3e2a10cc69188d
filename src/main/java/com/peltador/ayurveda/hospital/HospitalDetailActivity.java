/*
 * Shows one hospital's details: a Google map with a marker at its coordinates, and a frame below
 * it that switches between a location-details tab and a nearby-transport tab. onCreate copies the
 * hospital's strings from the launching intent's extras into fields. onResume and the shared
 * button listener then pack subsets of those fields into argument bundles for the LocationDetails
 * and NearbyServices fragments. The map is looked up once by initilizeMap and kept in googleMap
 * across resumes, and onResume relies on onCreate having filled the fields first.
 */
package com.peltador.ayurveda.hospital;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.connection.ConnectionDetector;
import com.peltador.ayurveda.fragments.LocationDetails;
import com.peltador.ayurveda.fragments.NearbyServices;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HospitalDetailActivity extends BaseActivity{
	private GoogleMap googleMap;
	private String latti,longi,image,name,phone,place,district,state,pin,nearby_airport,nearby_railway,nearby_bus,treatment;
	private Button  mNearBy,mLocation;
	private String website;
	// flag for Internet connection status
	private Boolean isInternetPresent = false;
	// Connection detector class
	private ConnectionDetector cd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hospitaldetail_layout);

		// Whether a connection is present only decides between setting up the map and buttons or
		// showing the alert; the extras below are read in both cases.
		cd = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet(); 
		if(isInternetPresent){
			try {
				initilizeMap();
			} catch (Exception e) {
				e.printStackTrace();
			}
			get_UI();
			set_UI();
		}else{
			showAlertDialog(HospitalDetailActivity.this, "No Internet Connection",
					"You don't have internet connection.", false);
		}
		// These keys match the bundle built in HospitalListActivity's item click, where the
		// treatment key is plural ("treatments"), unlike the "treatment" extra that the list
		// screen itself reads.
		Bundle b= getIntent().getExtras();
		treatment=b.getString("treatments");
		image=b.getString("image");
		name=b.getString("name");
		phone=b.getString("phone");
		place=b.getString("place");
		district=b.getString("district");
		state=b.getString("state");
		pin=b.getString("pin");
		nearby_airport=b.getString("nearby_airport");
		nearby_railway=b.getString("nearby_railway");
		nearby_bus=b.getString("nearby_bus");
		// onResume parses latti and longi with Double.valueOf; a hospital without them gets no marker.
		latti=b.getString("latti");
		longi=b.getString("longi");
		website=b.getString("website");

		try {
			// Loading map
			initilizeMap();

		} catch (Exception e) {
			e.printStackTrace();
		}
		get_UI();
		set_UI();
	}
	/**
	 * function to load map. If map is not created it will create it for you
	 * */ 
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initilizeMap() {
		// The fragment lookup happens only while googleMap is null, so the calls from onCreate and
		// every onResume reuse one map; if getMap returns null, the toast shows and the next call
		// tries again.
		if (googleMap == null) {
			googleMap = ((MapFragment) getFragmentManager().findFragmentById(
					R.id.maphosp)).getMap();

			// check if map is created successfully or not
			if (googleMap == null) {
				Toast.makeText(getApplicationContext(),
						"Sorry! unable to create maps", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		initilizeMap();
		if (googleMap != null) {
			// onResume runs after onCreate, so the coordinate fields are already filled here. The
			// marker of an earlier resume is cleared first.
			googleMap.clear();
			try {
				googleMap.addMarker(new MarkerOptions()
				.position(new LatLng(Double.valueOf(latti),Double.valueOf(longi)))
				.title(name)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.mapmarker)));

				// Zoom level 6 centres a region-wide view on the same point as the marker.
				googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(Double.valueOf(latti),Double.valueOf(longi)), 6));
			} catch (NumberFormatException e) {
				// No coordinates: the details show without a marker.
			}
		}

		View fragmentview=findViewById(R.id.frame);
		// The default tab is the location details, so set_UI marks mLocation as pressed. A tab
		// already in the frame, as on a later resume, stays.
		if(fragmentview!=null && getFragmentManager().findFragmentById(R.id.frame)==null){
			Bundle bundle = new Bundle();
			bundle.putString("image", image);
			bundle.putString("name", name);
			bundle.putString("phone", phone);
			bundle.putString("place", place);
			bundle.putString("district", district);
			bundle.putString("state", state);
			bundle.putString("pin", pin);
			bundle.putString("website", website);
			FragmentManager fmgr = getFragmentManager();
			final FragmentTransaction ftfirst = fmgr.beginTransaction();
			LocationDetails loc=new LocationDetails();
			loc.setArguments(bundle);

			ftfirst.add(R.id.frame,loc);
			ftfirst.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ftfirst.commit();
		}


	}
	private void get_UI() {
		mNearBy=(Button) findViewById(R.id.buttonnearby);
		mLocation=(Button) findViewById(R.id.buttonlocation);
	}

	/**
	 * Must run after get_UI, since it dereferences both buttons. The backgrounds mark the location
	 * tab as pressed, matching the LocationDetails fragment that onResume adds by default.
	 */
	private void set_UI() {
		//adding click listeners to buttons
		mNearBy.setOnClickListener(onClick);
		mLocation.setOnClickListener(onClick);


		mLocation.setBackgroundResource(R.drawable.buttonpress);
		mNearBy.setBackgroundResource(R.drawable.button);
	}

	/**
	 * One listener serves both buttons and tells them apart by view identity. Each click swaps the
	 * pressed background and replaces the frame's content with a new fragment, so only one tab
	 * sits in the frame; tapping the active tab again rebuilds it.
	 */
	OnClickListener onClick = new OnClickListener() {
		@Override
		public void onClick(View v) {

			if(mNearBy==v){
				mNearBy.setBackgroundResource(R.drawable.buttonpress);
				mLocation.setBackgroundResource(R.drawable.button);
				// The nearby tab receives only the three transport strings.
				Bundle bundle = new Bundle();
				bundle.putString("nearby_airport", nearby_airport);
				bundle.putString("nearby_railway", nearby_railway);
				bundle.putString("nearby_bus", nearby_bus);
				FragmentManager fmgr = getFragmentManager();
				final FragmentTransaction ftfirst = fmgr.beginTransaction();
				NearbyServices nb=new NearbyServices();
				nb.setArguments(bundle);

				ftfirst.replace(R.id.frame,nb);
				ftfirst.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ftfirst.commit();
			}else if(mLocation==v){
				mLocation.setBackgroundResource(R.drawable.buttonpress);
				mNearBy.setBackgroundResource(R.drawable.button);

				// These are the same eight keys as onResume's default bundle, so the two must be
				// changed together.
				Bundle bundle = new Bundle();
				bundle.putString("image", image);
				bundle.putString("name", name);
				bundle.putString("phone", phone);
				bundle.putString("place", place);
				bundle.putString("district", district);
				bundle.putString("state", state);
				bundle.putString("pin", pin);
				bundle.putString("website", website);
				FragmentManager fmgr = getFragmentManager();
				final FragmentTransaction ftfirst = fmgr.beginTransaction();
				LocationDetails loc=new LocationDetails();
				loc.setArguments(bundle);

				ftfirst.replace(R.id.frame,loc);
				ftfirst.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ftfirst.commit();

			}

		}
	};
}
