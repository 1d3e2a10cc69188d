/*
 * Shows treatments in a grid. A Volley request fetches them as JSON, and parseJSON fills the
 * treatments list that the adapter reads. Pictures come through an ImageFetcher, handed to the
 * adapter, whose cache lives in a retained fragment. The lifecycle methods steer the fetcher:
 * onResume lets loads deliver again, onPause drops unfinished loads and writes pending downloads
 * to disk, and onDestroy empties the memory cache and stops the request queue.
 */
package com.peltador.ayurveda.treatments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.adapter.TreatmentAdapter;
import com.peltador.ayurveda.imageloader.ImageCache;
import com.peltador.ayurveda.imageloader.ImageFetcher;
import com.peltador.ayurveda.model.TreatmentModel;
import com.peltador.ayurveda.navigator.Navigator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the treatments from fetch_treatment.php as a grid with their pictures; a tap opens that
 * treatment's advantages.
 */
public class TreatmentActivity extends FragmentActivity {

	private ArrayList<TreatmentModel> treatments = new ArrayList<TreatmentModel>();
	private TreatmentAdapter va;
	private ImageFetcher mImageFetcher;
	private RequestQueue mRequestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.treatments_layout);

		// The disk folder is "thumbs" under the app's cache directory. These params build the
		// cache only the first time; when the retained fragment already holds a cache, that cache
		// is reused.
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "thumbs");
		// This becomes a quarter of the app's maximum memory, in kilobytes; with 64 MB, 0.25 ×
		// 67108864 / 1024 = 16384 KB.
		cacheParams.setMemCacheSizePercent(0.25f);
		// The fetcher halves a picture while its longer side over twice the sample size is still
		// at least 200. For 1000×600, the sample size goes 1→2→4 and stops at 1000/8 = 125, so the
		// picture decodes at 250×150.
		mImageFetcher = new ImageFetcher(this, 200);
		mImageFetcher.setLoadingImage(R.drawable.ic_launcher);
		// Must run before any loadImage call, which reads the cache without a null check.
		mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);

		((TextView) findViewById(R.id.gallerytitle)).setText("Treatments");
		// The tabs belong to the screens of one treatment; none is chosen here yet.
		((View) findViewById(R.id.advanteges).getParent()).setVisibility(View.GONE);
		GridView gridview = (GridView) findViewById(R.id.treatment_layout_gridView);
		va = new TreatmentAdapter(this, treatments, mImageFetcher);
		gridview.setAdapter(va);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// position indexes the same treatments list that the adapter shows.
				bundle.putString("treatment", treatments.get(position).getTreatmentname());
				bundle.putString("image", treatments.get(position).getTreatmentimage());
				new Navigator(TreatmentActivity.this).toTreatmentAdvantagesActivity(bundle);
			}
		});

		// Without an error listener, a failed request leaves the grid empty.
		mRequestQueue = Volley.newRequestQueue(this);
		mRequestQueue.add(new JsonObjectRequest(Request.Method.GET,
				"http://backend.example/aurveda/fetch_treatment.php?", null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						parseJSON(response);
					}
				}, null));
	}

	// The response is shaped as {"Treatments":{"detailes":[{"name":..,"image":..}]}}; a missing
	// key ends parsing, keeping the treatments read so far.
	private void parseJSON(JSONObject json) {
		try {
			// Keys are matched exactly as written, so they must agree with the service's response.
			JSONArray array = json.getJSONObject("Treatments").getJSONArray("detailes");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				TreatmentModel model = new TreatmentModel();
				model.setTreatmentname(item.getString("name"));
				model.setTreatmentimage(item.getString("image"));
				treatments.add(model);
			}
		} catch (Exception e) {
		}
		// Runs even after a parse error, so treatments read before it still appear.
		va.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Undoes onPause's flag so new loads can set their pictures again; the redraw binds the
		// grid's cells again.
		mImageFetcher.setExitTasksEarly(false);
		va.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Wakes any load waiting on the pause so it can see the exit flag and end, rather than
		// stay blocked.
		mImageFetcher.setPauseWork(false);
		mImageFetcher.setExitTasksEarly(true);
		// Writes downloads still waiting in memory to the disk folder before the screen goes to
		// the background.
		mImageFetcher.flushCache();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closing flushes once more and evicts the in-memory bitmaps; the disk files stay.
		mImageFetcher.closeCache();
		mRequestQueue.stop();
	}
}
