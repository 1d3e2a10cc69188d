/*
 * Shows a grid of gallery images for one treatment, fetched over the network. onCreate sets up an
 * image fetcher with a cache, wires the grid and three tab buttons, then sends a Volley GET for
 * the treatment's gallery JSON while a progress dialog is shown. The response goes to parseJSON,
 * which splits a comma-separated image list into data and builds the GalleryAdapter; a grid tap
 * passes data and the tapped position to GalleryView. With no connection all of this is skipped
 * and the layout gets no listeners.
 */
package com.peltador.ayurveda.gallery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.adapter.GalleryAdapter;
import com.peltador.ayurveda.connection.ConnectionDetector;
import com.peltador.ayurveda.hospital.HospitalListActivity;
import com.peltador.ayurveda.imageloader.ImageCache;
import com.peltador.ayurveda.imageloader.ImageFetcher;
import com.peltador.ayurveda.imageloader.Utils;
import com.peltador.ayurveda.toaster.Toaster;
import com.peltador.ayurveda.treatments.TreatmentAdvantagesActivity;

import org.json.JSONObject;

public class GalleryActivity extends FragmentActivity {

	private String TAG = getClass().getSimpleName();
	private GridView mGridview;
	private ImageView mAvaliable, mGallery, mAdvantages;
	private RequestQueue mRequestQueue;
	private ConnectionDetector cd;
	private ImageFetcher mImageFetcher;
	private GalleryAdapter va;
	private ProgressDialog pd;
	/**
	 * Handed to GalleryAdapter when parseJSON builds it; onResponse only changes it after
	 * parseJSON returns, so the adapter receives the value held at that moment.
	 */
	private Boolean flag = false;
	private String treatment;
	private String treatment_name, treatment_image;
	private Boolean isInternetPresent = false;
	/**
	 * Filled by parseJSON, e.g. "a.jpg,b.jpg" becomes {"a.jpg", "b.jpg"}; the grid click handler
	 * passes this array to GalleryView.
	 */
	private String[] data;
	private LayoutInflater lf;
	private TextView gallerytitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.treatments_layout);
		cd = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();

		if (isInternetPresent) {
			ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "thumbs");
			cacheParams.setMemCacheSizePercent(0.25f);
			final int longestSide = 200;
			mImageFetcher = new ImageFetcher(this, longestSide);
			mImageFetcher.setLoadingImage(R.drawable.ic_launcher);
			// Uses getSupportFragmentManager, which is available because this class extends
			// FragmentActivity.
			mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);

			lf = LayoutInflater.from(this);
			// The caller must supply a "treatment" extra; with no extras at all getExtras()
			// returns null and this line throws.
			treatment = getIntent().getExtras().getString("treatment");
			// get_UI must run first, since set_UI attaches listeners to the views it finds.
			get_UI();
			set_UI();
			mRequestQueue = Volley.newRequestQueue(this);
			// Uri.encode keeps spaces and symbols in the name from breaking the query, e.g.
			// "Abhyanga Swedana" is sent as "Abhyanga%20Swedana".
			String url = "http://projects.example/aurveda/treatment_gallery.php?treatment="
					+ Uri.encode(treatment);
			// Shown before the request is queued so both handlers have a dialog to dismiss.
			pd = ProgressDialog.show(this, "", "Please Wait...");
			JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET, url, null,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {

							parseJSON(response);
							// va stays null when parseJSON fails, so the notify only runs once an
							// adapter exists.
							if (va != null) {
								va.notifyDataSetChanged();
							}
							pd.dismiss();
							if (pd.isShowing()) {
								flag = true;
							}

						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {

							// A failed request leaves the grid without an adapter and shows no
							// message.
							if (pd.isShowing()) {
								pd.dismiss();
							}

						}
					});

			mRequestQueue.add(jr);

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Offline, neither the queue nor the dialog was made.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
			// pd is never null here, because it is made in the same online branch as the queue;
			// this also closes a dialog still open if the activity ends before a reply.
			pd.dismiss();
		}
	}

	private void get_UI() {

		mGridview = (GridView) findViewById(R.id.treatment_layout_gridView);
		mAvaliable = (ImageView) findViewById(R.id.availablehospitals);
		mGallery = (ImageView) findViewById(R.id.gallerytrat);
		mAdvantages = (ImageView) findViewById(R.id.advanteges);
		gallerytitle = (TextView) findViewById(R.id.gallerytitle);

	}

	private void set_UI() {
		gallerytitle.setText("Gallery");

		mGridview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Pause fetcher to ensure smoother scrolling when flinging
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					// Before Honeycomb pause image loading on scroll to help
					// with performance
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

		// position is the tapped cell's index, sent with the whole array so GalleryView starts on
		// that image.
		mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				bundle.putStringArray("image", data);
				bundle.putInt("position", position);
				Intent i = new Intent(GalleryActivity.this,
						GalleryView.class);
				i.putExtras(bundle);
				startActivity(i);
			}
		});

		mAvaliable.setOnClickListener(onclicklistner);
		mGallery.setOnClickListener(onclicklistner);
		mAdvantages.setOnClickListener(onclicklistner);

		// Marks the gallery tab as selected, since this screen is the gallery.
		mGallery.setImageResource(R.drawable.gallerypress);

	}

	/**
	 * Tabs are matched by identity. Hospitals and advantages each open their screen with the same
	 * treatment extra, then finish this one with no animation so the tabs swap in place; the
	 * gallery tab does nothing because this is already the gallery.
	 */
	View.OnClickListener onclicklistner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (mAvaliable == v) {
				Bundle bundle = new Bundle();
				bundle.putString("treatment", treatment);
				Intent i = new Intent(GalleryActivity.this,
						HospitalListActivity.class);
				i.putExtras(bundle);
				startActivity(i);
				overridePendingTransition(0, 0);
				finish();
			} else if (mGallery == v) {

			} else if (mAdvantages == v) {
				Bundle bundle = new Bundle();
				bundle.putString("treatment", treatment);
				Intent i = new Intent(GalleryActivity.this,
						TreatmentAdvantagesActivity.class);
				i.putExtras(bundle);
				startActivity(i);
				overridePendingTransition(0, 0);
				finish();
			}

		}
	};

	private void parseJSON(JSONObject json) {

		// Any missing key, empty "detailes" array or wrong type leaves the grid empty and says
		// so.
		try {
			// Expects {"Treatment_gallery":{"detailes":[{"name":...,"img_name":"a.jpg,b.jpg"}]}}
			// and reads only the first entry of detailes.
			JSONObject jsonobject = json.getJSONObject("Treatment_gallery")
					.getJSONArray("detailes").getJSONObject(0);
			treatment_name = jsonobject.getString("name");
			treatment_image = jsonobject.getString("img_name");
			data = treatment_image.split(",");

			va = new GalleryAdapter(GalleryActivity.this, data, flag,mImageFetcher);

			mGridview.setAdapter(va);

		} catch (Exception E) {
			new Toaster(GalleryActivity.this).popToast("No items found");
		}

	}

}
