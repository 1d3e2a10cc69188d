/*
 * Shows disease names fetched as JSON through Volley. Remedies are kept in a parallel list, index
 * for index, so a tapped row can pass both strings to the detail screen. Volley delivers the
 * response on the main thread; parsing appends to both lists and then refreshes the adapter.
 */
package com.peltador.ayurveda.tips;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.util.Webservice;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the diseases of the tips from Webservice.tips; a tap opens that tip's remedies.
 */
public class TipsActivity extends BaseActivity {

	private ListView mListView;
	private ArrayAdapter<String> mAdapter;
	/**
	 * Backs the adapter directly, so rows appear once items are added here and the adapter is
	 * notified.
	 */
	private ArrayList<String> mDiseases = new ArrayList<String>();
	/**
	 * Must stay the same length as mDiseases, with entry i being the remedies for disease i.
	 */
	private ArrayList<String> mRemedies = new ArrayList<String>();
	private RequestQueue mRequestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tips_layout);
		mListView = (ListView) findViewById(R.id.tips_layout_listView);
		mAdapter = new ArrayAdapter<String>(this, R.layout.tips_list_row, R.id.tips_list_row_name,
				mDiseases);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The same position indexes both lists, which works only while they stay aligned.
				bundle.putString("diseases", mDiseases.get(position));
				bundle.putString("remedies", mRemedies.get(position));
				navigate().toTipsDetailsActivity(bundle);
			}
		});

		// Without an error listener, a failed request leaves the list empty.
		mRequestQueue = Volley.newRequestQueue(this);
		mRequestQueue.add(new JsonObjectRequest(Request.Method.GET, Webservice.tips,
				null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						parseJSON(response);
					}
				}, null));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the queue's worker threads when the screen closes.
		mRequestQueue.stop();
	}

	// The response is shaped as {"TipsDetails":{"details":[{"diseases":..,"remedies":..}]}}; a
	// missing key ends parsing, keeping the tips read so far.
	private void parseJSON(JSONObject json) {
		try {
			JSONArray array = json.getJSONObject("TipsDetails").getJSONArray("details");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				// Remedies are read before anything is added, so an item lacking either key throws
				// before either list grows. The two lists stay the same length.
				String remedies = item.getString("remedies");
				mDiseases.add(item.getString("diseases"));
				mRemedies.add(remedies);
			}
		} catch (Exception e) {
		}
		// Runs even after a parse error, so tips read before the failure still appear.
		mAdapter.notifyDataSetChanged();
	}
}
