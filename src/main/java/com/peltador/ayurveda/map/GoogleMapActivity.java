/*
 * Shows hospitals as markers on a Google map and opens a hospital's detail screen from a marker's
 * info window. When a connection is present, onCreate queues a Volley GET for the hospital list
 * and then loads the map. The response goes through parseJSON, which fills hospitals and places
 * one marker for each entry with numeric coordinates. Each marker title packs the name and the
 * gallery image name. The info window adapter splits the title to show the name and load the
 * picture, and the click listener uses the name part to find the matching entry in hospitals. The
 * progress dialog pd stays up from the request until success, error or destroy.
 */
package com.peltador.ayurveda.map;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.connection.ConnectionDetector;
import com.peltador.ayurveda.hospital.HospitalDetailActivity;
import com.peltador.ayurveda.imagecache.BitmapLruCache;
import com.peltador.ayurveda.model.HospitalModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class GoogleMapActivity extends BaseActivity {
	
	private ProgressDialog pd;
	private RequestQueue mRequestQueue;
	private ArrayList<HospitalModel> hospitals;
	private Boolean isInternetPresent = false;
	private LayoutInflater lf;
	private ImageLoader imageLoader;
	private int length;
	private ConnectionDetector cd;
	private String TAG = getClass().getSimpleName();
	/**
	 * The gallery file name taken from a marker title is appended to this base when the info
	 * window picture is loaded.
	 */
	private static final String IMAGE_URL = "http://host.example/aurveda/hospital_img/";
	
	String s;
	
	LatLng HAMBURG = new LatLng(53.558, 9.927);
	/**
	 * Set by initilizeMap and used by parseJSON to add markers; it stays null if loading the map
	 * failed.
	 */
	private GoogleMap googleMap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because window features can only be requested
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map_layout);
		cd = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();
		// When offline, nothing is fetched and the map is not loaded; hospitals, pd and
		// mRequestQueue stay null.
		if (isInternetPresent) {
			lf = LayoutInflater.from(this);
			hospitals = new ArrayList<HospitalModel>();
			get_UI();
			mRequestQueue = Volley.newRequestQueue(this);
			String url = "http://host.example/aurveda/hosp_fetch.php?";
			pd = ProgressDialog.show(this, "", "Please Wait...");
			// Volley delivers both callbacks on the main thread, so they run only after onCreate
			// returns, by which time initilizeMap has had its chance to set googleMap.
			JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET, url,
					null, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							parseJSON(response);
							// The dialog is dismissed only after parsing, so it stays up while
							// markers are being added.
							pd.dismiss();
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
							// Network failures and bodies that do not parse as JSON both arrive
							// here with the same message.
							showAlertDialog(GoogleMapActivity.this, "No Items Found",
									"Sorry no items found", false);
						}
					});
			mRequestQueue.add(jr);
			

			// Any exception from loading the map is swallowed and googleMap stays null; onResume
			// then tries again.
			try {
				// Loading map
				initilizeMap();

				 

			} catch (Exception e) {
				
			}
		} else {
			showAlertDialog(GoogleMapActivity.this, "No Internet Connection",
					"You don't have internet connection.", false);
		}
	}
	/**
	 * getFragmentManager needs API 11, hence the target annotation.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	 private void initilizeMap() {
        // The map is fetched only while the field is null, so later calls, such as from onResume,
        // keep the existing instance.
        if (googleMap == null) {
            googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
                    .getMap();
             
        }
    }
	@Override
    protected void onResume() {
        super.onResume();
        // The lookup is retried each time the screen returns, which matters if the first attempt
        // left googleMap null.
        initilizeMap();
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Offline, neither the queue nor the dialog was made.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
			// pd exists whenever the queue does, since both are made in the same online branch of
			// onCreate.
			pd.dismiss();
		}
	}
	
	private void get_UI() {
	
	}
	@SuppressWarnings("deprecation")
	private void parseJSON(JSONObject json) {
		// Any exception, for example a response without a HospitalDetails object, stops the loop
		// silently; hospitals and markers already added stay.
		try {
			JSONArray array = json.getJSONObject("HospitalDetails")
					.getJSONArray("details");
			length = array.length();
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				// A hospital without numeric coordinates has no place on the map; the rest still do.
				if (Double.isNaN(object.optDouble("latti")) || Double.isNaN(object.optDouble("longi"))) {
					continue;
				}
				HospitalModel nm = new HospitalModel();
				nm.setId(object.optString("id"));
				nm.setName(object.optString("name"));
				nm.setPlace(object.optString("place"));
				nm.setDistrict(object.optString("district"));
				nm.setPhone(object.optString("phone"));
				nm.setState(object.optString("state"));
				nm.setPin(object.optString("pin"));
				nm.setNearby_airport(object.optString("nearby_airport"));
				nm.setNearby_railway(object.optString("nearby_railway"));
				nm.setNearby_bus(object.optString("nearby_bus"));
				// Coordinates are stored as the raw strings, and the detail screen later receives
				// them unchanged.
				nm.setLatti(object.optString("latti"));
				nm.setLongi(object.optString("longi"));
				nm.setTreatments(object.optString("treatments"));
				nm.setGallery(object.optString("gallery"));
				nm.setWebsite(object.optString("website"));
				hospitals.add(nm);
				
				// optDouble already accepted these values, so parsing the same strings here
				// succeeds; a JSON number 9.5 comes back from optString as "9.5".
				Double lat = Double.valueOf(object.optString("latti"));
				Double lng = Double.valueOf(object.optString("longi"));
				
				// the title carries "name-gallery" so the info window can split it back
				googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).
		                title(object.optString("name")+"-"+object.optString("gallery")));
				
				
				// The camera goes to a fixed point at zoom 8 rather than to the markers. This call
				// and the two listener setters below run once for each kept hospital, and each
				// call replaces the previous one.
				googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(9.591567, 76.522153),8));
		        googleMap.setInfoWindowAdapter(new InfoWindowAdapter() {
		            @Override
		            public View getInfoWindow(Marker marker) {
		                // Returning null makes the map keep its default frame and ask
		                // getInfoContents for the inner view.
		                return null;
		            }
		            @Override
		            public View getInfoContents(Marker marker) {
		                // Inflate the layouts for the info window, title and snippet.
		                View infoWindow = getLayoutInflater().inflate(
		                        R.layout.balloonrow, null);

		                TextView tvName = (TextView) infoWindow.findViewById(R.id.textViewballoon);
		                ImageView im=(ImageView) infoWindow.findViewById(R.id.imageViewballoon);
		                // The title is split at its last hyphen: "Green-Valley-gv.jpg" gives
		                // "Green-Valley" and "gv.jpg", and "Green Valley-" gives "Green Valley" and "".
		                String[] sArray = marker.getTitle().split("-(?=[^-]*$)", -1);
		                // The loader fetches through the activity's mRequestQueue, the same queue
		                // that onDestroy stops.
		                imageLoader=new ImageLoader(mRequestQueue,new BitmapLruCache(
										BitmapLruCache.getDefaultLruCacheSize()));
		                // R.drawable.loading is shown until the image arrives, and netconnectionno
		                // if the download fails; a title with an empty gallery part requests
		                // IMAGE_URL alone.
		                imageLoader.get(IMAGE_URL+sArray[1],ImageLoader.getImageListener(im,
		                		R.drawable.loading,R.drawable.netconnectionno));
		                tvName.setText(sArray[0]);
		                return infoWindow;
		            }
		        });
		        
		        googleMap.setOnInfoWindowClickListener(new OnInfoWindowClickListener() {
		        	
		        	@Override
		        	public void onInfoWindowClick(Marker marker) {
		        		
		        		String[] sArray = marker.getTitle().split("-(?=[^-]*$)", -1);
		        		// The first hospital whose trimmed name equals the marker's name part gets its
		        		// detail screen.
		        		for (int k = 0; k <hospitals.size(); k++) 
		                {
		        		
		        			if (hospitals.get(k).getName().trim().equals(sArray[0].trim())) 
		        			{
												// Every field of the matched hospital is copied as a
												// string, and the gallery name goes under the key
												// "image".
												Bundle b = new Bundle();
												b.putString("name", hospitals.get(k).getName());
												b.putString("image", hospitals.get(k).getGallery());
												b.putString("phone", hospitals.get(k).getPhone());
												b.putString("place", hospitals.get(k).getPlace());
												b.putString("district", hospitals.get(k).getDistrict());
												b.putString("state", hospitals.get(k).getState());
												b.putString("pin", hospitals.get(k).getPin());
												b.putString("nearby_airport", hospitals.get(k).getNearby_airport());
												b.putString("nearby_railway", hospitals.get(k).getNearby_railway());
												b.putString("nearby_bus", hospitals.get(k).getNearby_bus());
												b.putString("latti", hospitals.get(k).getLatti());
												b.putString("longi", hospitals.get(k).getLongi());
												b.putString("treatments", hospitals.get(k).getTreatments());
												b.putString("website", hospitals.get(k).getWebsite());
												
												Intent intent = new Intent(GoogleMapActivity.this,HospitalDetailActivity.class);
												intent.putExtras(b);
												// Request code 0 brings control back through
												// onActivityResult, which plays the reverse slide.
												startActivityForResult(intent, 0);
												overridePendingTransition(R.anim.right_in, R.anim.left_out);
												// The loop stops at the first match, so hospitals
												// that share a name all open the first one in the
												// list.
												break;
								
		        			}

		                }
					}
		        	
					});
			}

			
			 
			
		}catch (Exception e) {
		
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		// The slide plays in the opposite direction to the one used when the detail screen was
		// opened.
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}
	
}
