/*
 * Lists the hospitals that offer one treatment. onCreate reads the treatment name, sets up an
 * ImageFetcher with a cache for thumbnails and binds a HospitalListAdapter to the hospitals list.
 * It then issues a Volley GET whose response parseJSON appends to that list. Tapping a row copies
 * that hospital's fields into extras for HospitalDetailActivity. The gallery and advantages icons
 * open sibling screens for the same treatment and finish this one, while the lifecycle methods
 * pause, flush and close the image cache and stop the request queue.
 */
package com.peltador.ayurveda.hospital;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.adapter.HospitalListAdapter;
import com.peltador.ayurveda.gallery.GalleryActivity;
import com.peltador.ayurveda.imageloader.ImageCache;
import com.peltador.ayurveda.imageloader.ImageFetcher;
import com.peltador.ayurveda.imageloader.Utils;
import com.peltador.ayurveda.model.HospitalModel;
import com.peltador.ayurveda.treatments.TreatmentAdvantagesActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalListActivity extends FragmentActivity {

	private String TAG = this.getClass().getSimpleName();

	private ArrayList<HospitalModel> hospitals;
	private ListView mListView;
	private HospitalListAdapter va;
	private ImageFetcher mImageFetcher;
	private ProgressDialog pd;
	private RequestQueue mRequestQueue;
	private TextView mTreatName;
	private ImageView mAvaliable,mGallery,mAdvantages;
	private LayoutInflater lf;
	private String treatment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hospitallist_layout);

		// A missing extras bundle is caught here, which leaves treatment null for both the title
		// and the query.
		try {
			Bundle b= getIntent().getExtras();
			treatment=b.getString("treatment");

		} catch (Exception e) {
			e.printStackTrace();
		}   

		//Init Cache
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(HospitalListActivity.this, "thumbs");
		cacheParams.setMemCacheSizePercent(0.25f);

		// The ImageFetcher
		mImageFetcher =new ImageFetcher(HospitalListActivity.this, 200);
		mImageFetcher.setLoadingImage(R.drawable.ic_launcher);
		mImageFetcher.addImageCache(this.getSupportFragmentManager(), cacheParams);


		lf = LayoutInflater.from(this);
		hospitals=new ArrayList<HospitalModel>();
		// hospitals starts empty; parseJSON fills it later and notifies va after each add.
		va=new HospitalListAdapter(HospitalListActivity.this,hospitals,mImageFetcher);

		get_UI();
		set_UI();

		//Init Volley
		mRequestQueue = Volley.newRequestQueue(HospitalListActivity.this);

		// The treatment is URI-encoded so that a name with spaces or reserved characters stays a
		// single query value; for example, a space becomes %20.
		String url="http://api.hospital-listing.example/aurveda/fetch_hospital.php?treatment="+Uri.encode(treatment);
		// Either Volley listener dismisses this dialog, and onDestroy dismisses it again.
		pd=ProgressDialog.show(HospitalListActivity.this, "","Please Wait...");

		// Volley delivers both callbacks on the main thread, so the adapter can be notified
		// directly. The error path only dismisses the dialog, which leaves the list empty.
		final JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET, url, null, 
				new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				parseJSON(response);
				va.notifyDataSetChanged();
				pd.dismiss();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (pd.isShowing()) {
					pd.dismiss();
				}

			}
		});

		mRequestQueue.add(jr);

	}

	private void get_UI() {

		mListView = (ListView)findViewById(R.id.hospitallist_layoutlistview);
		mTreatName=(TextView) findViewById(R.id.hospitallstlayouttreatname);
		mAvaliable=(ImageView) findViewById(R.id.availablehospitals);
		mGallery=(ImageView) findViewById(R.id.gallerytrat);
		mAdvantages=(ImageView) findViewById(R.id.advanteges);


	}

	private void set_UI() {

		mTreatName.setText(treatment);
		mListView.setAdapter(va);

		mListView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view,
					int scrollState) {
				// During a fling, image work pauses only when Utils.hasHoneycomb() is false; any
				// other scroll state resumes it.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					if (!Utils.hasHoneycomb()) {
						mImageFetcher.setPauseWork(true);
					}

				} else {
					mImageFetcher.setPauseWork(false);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {


			}
		});
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Every field that HospitalDetailActivity reads travels as a string extra,
				// coordinates included, and that screen parses them later.
				Bundle bundle = new Bundle();
				// The clicked position indexes hospitals directly, so the adapter must
				// show hospitals in the same order.
				bundle.putString("name", hospitals.get(position).getName());
				bundle.putString("image", hospitals.get(position).getGallery());
				bundle.putString("phone", hospitals.get(position).getPhone());
				bundle.putString("place", hospitals.get(position).getPlace());
				bundle.putString("district", hospitals.get(position).getDistrict());
				bundle.putString("state", hospitals.get(position).getState());
				bundle.putString("pin", hospitals.get(position).getPin());
				bundle.putString("nearby_airport", hospitals.get(position).getNearby_airport());
				bundle.putString("nearby_railway", hospitals.get(position).getNearby_railway());
				bundle.putString("nearby_bus", hospitals.get(position).getNearby_bus());
				bundle.putString("latti", hospitals.get(position).getLatti());
				bundle.putString("longi", hospitals.get(position).getLongi());
				bundle.putString("treatments", hospitals.get(position).getTreatments());
				bundle.putString("website", hospitals.get(position).getWebsite());

				Intent i = new Intent(HospitalListActivity.this,HospitalDetailActivity.class);
				i.putExtras(bundle);
				// Request code 0 exists only so that onActivityResult runs on return and plays the
				// reverse slide animation.
				startActivityForResult(i, 0);
				overridePendingTransition(R.anim.right_in,R.anim.left_out);
			}
		});

		mAvaliable.setOnClickListener(onclicklistner);
		mGallery.setOnClickListener(onclicklistner);
		mAdvantages.setOnClickListener(onclicklistner);

		// The hospital-list icon starts pressed because this screen is the hospital-list tab.
		mAvaliable.setImageResource(R.drawable.hospitalpress);
	}
	/**
	 * The three icons act as tabs: the gallery and advantages screens replace this one through
	 * finish() with no transition animation, and they receive the same "treatment" key.
	 */
	OnClickListener onclicklistner=new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mAvaliable == v){
				// already showing the hospital list
			}else if(mGallery == v){
				Bundle bundle = new Bundle();
				bundle.putString("treatment", treatment);
				Intent i = new Intent(HospitalListActivity.this,GalleryActivity.class);
				i.putExtras(bundle);
				startActivity(i);
				overridePendingTransition(0,0);
				finish();
			}else if(mAdvantages == v){
				Bundle bundle = new Bundle();
				bundle.putString("treatment", treatment);
				Intent i = new Intent(HospitalListActivity.this,TreatmentAdvantagesActivity.class);
				i.putExtras(bundle);
				startActivity(i);
				overridePendingTransition(0,0);
				finish();
			}
		}
	};


	private void parseJSON(JSONObject json) {
		try{

			// The response must have the shape {"aurveeda":{"detailes":[...]}}. Any exception is
			// swallowed, so a malformed item stops the loop and only the hospitals already added
			// stay listed.
			JSONArray items = json.getJSONObject("aurveeda").getJSONArray("detailes");

			for (int i=0;i<items.length();i++){
				JSONObject item = items.getJSONObject(i);
				HospitalModel nm=new HospitalModel();
				// optString returns an empty string for an absent key, so a hospital without
				// "latti" or "longi" passes "" on, and the detail screen then shows no marker.
				nm.setId(item.optString("id"));
				nm.setName(item.optString("name"));
				nm.setPhone(item.optString("phone"));
				nm.setPlace(item.optString("place"));
				nm.setDistrict(item.optString("district"));
				nm.setState(item.optString("state"));
				nm.setPin(item.optString("pin"));
				nm.setNearby_airport(item.optString("nearby_airport"));
				nm.setNearby_railway(item.optString("nearby_railway"));
				nm.setNearby_bus(item.optString("nearby_bus"));
				nm.setLatti(item.optString("latti"));
				nm.setLongi(item.optString("longi"));
				nm.setTreatments(item.optString("treatments"));
				nm.setGallery(item.optString("gallery"));
				nm.setWebsite(item.optString("website"));
				hospitals.add(nm);
				va.notifyDataSetChanged();
			}

		}catch(Exception e){}

	}
	@Override
	public void onResume() {
		super.onResume();
		// This undoes onPause's early-exit flag, so thumbnails load again when the screen returns.
		mImageFetcher.setExitTasksEarly(false);
		va.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		mImageFetcher.setPauseWork(false);
		// While the screen is hidden, pending image work ends early and the cache is flushed
		// before a possible kill.
		mImageFetcher.setExitTasksEarly(true);
		mImageFetcher.flushCache();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mImageFetcher.closeCache();
		// Stopping the queue halts Volley's dispatchers, so requests still queued after the screen
		// is destroyed are not processed.
		mRequestQueue.stop();
		pd.dismiss();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		overridePendingTransition(R.anim.left_in,R.anim.right_out);

	}
}
