/*
 * Lists medicinal plants fetched from the server, filters them by typed text and opens a detail
 * screen for a tapped row. onCreate wires up the views, the image fetcher and the adapter, and
 * then callingVolley requests the data. parsingMethod fills _PlantsModels, which the adapter
 * shares, and switches the screen between the loader, the list and the no-item text. Row clicks
 * read from the adapter's filtered contentList, so positions match the rows shown. The image
 * fetcher is paused, resumed, flushed and closed in step with scrolling and the activity
 * lifecycle.
 */
package com.peltador.ayurveda.medicinalplants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.about.AboutActivity;
import com.peltador.ayurveda.imageloader.ImageCache;
import com.peltador.ayurveda.imageloader.ImageFetcher;
import com.peltador.ayurveda.imageloader.Utils;
import com.peltador.ayurveda.util.Webservice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicinePlants extends FragmentActivity {

	private ListView mListView;
	private Button mButtonHistory;
	private Button mButtonPlants;
	private EditText mSearchEditText;
	private TextView mNoItemTextView;
	private LinearLayout mProgressLinearLayout;
	private RequestQueue mRequestQueue;
	private MedicinePlantsAdapter mPlantsAdapter;
	private ArrayList<MedicinePlantsModel> _PlantsModels = new ArrayList<MedicinePlantsModel>();
	
	// image fetcher
	private ImageFetcher mImageFetcher;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Utils.enableStrictMode();
		// This is called before setContentView, as window features must be.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.medicinal_layout);
		// The cache parameters are named thumbs and use 0.25 as the memory cache share; they must
		// be set before addImageCache receives them.
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this,"thumbs");
		cacheParams.setMemCacheSizePercent(0.25f);
		mImageFetcher = new ImageFetcher(this, 200);
		mImageFetcher.setLoadingImage(R.drawable.ic_launcher);
		mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);
		
		// Referencing
		mButtonHistory = (Button) findViewById(R.id.buhistory);
		mButtonPlants = (Button) findViewById(R.id.buplants);
		mListView = (ListView) findViewById(R.id.medicinal_layout_listView);
		mSearchEditText = (EditText) findViewById(R.id.medicinal_layout_et_search);
		mNoItemTextView = (TextView) findViewById(R.id.medicinal_layout_tv_no_item);
		mProgressLinearLayout = (LinearLayout) findViewById(R.id.medicinal_layout_ll_loader);
		
		// list view adapter
		mPlantsAdapter = new MedicinePlantsAdapter(this, _PlantsModels,mImageFetcher);
		mListView.setAdapter(mPlantsAdapter);
		
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView absListView,int scrollState) {
				// During a fling, image work is paused only before Honeycomb, and any other scroll
				// state resumes it.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					if (!Utils.hasHoneycomb()) {
						mImageFetcher.setPauseWork(true);}
				} else {
					mImageFetcher.setPauseWork(false);
						}

			}public void onScroll(AbsListView absListView,int firstVisibleItem, int visibleItemCount, int totalItemCount){}

			 });
		
		// history button on click listener action
		mButtonHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(MedicinePlants.this,AboutActivity.class);
	      		startActivity(i);
	      		overridePendingTransition(0, 0);
	      		// Finishing makes the about screen replace this one, and the 0, 0 transition
	      		// switches screens without animation.
	      		finish();
			}
		});

		// addtextchangelistener on search edittext
		mSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// The list is filtered on every keystroke, and the adapter's filter decides what
				// contentList holds afterwards.
				mPlantsAdapter.getFilter().filter(s);
			}});
		
		// item-click listener on ListView 
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				HideKeyboard();
				// The position is the adapter's, so rows are read from the adapter's
				// contentList, not from _PlantsModels.
				final List<MedicinePlantsModel> checkList = MedicinePlantsAdapter.contentList;
				Bundle b = new Bundle();
				b.putString("name", checkList.get(position).getName());
				b.putString("image", checkList.get(position).getImage());
				b.putString("details", checkList.get(position).getDetails());
				b.putString("uses", checkList.get(position).getUses());
				Intent intent = new Intent(MedicinePlants.this,MedicinalPlantsDetails.class);
				intent.putExtras(b);
				startActivityForResult(intent, 0);
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}});
		
		
		// fire volley to load data
		callingVolley();
		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
		
	}
	
	// this method is to fire a volley request to fetch the data
	private void callingVolley() {
		// Only the loader is shown until the response or an error decides what comes next.
		mProgressLinearLayout.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
		mNoItemTextView.setVisibility(View.GONE);
		// The queue is kept in mRequestQueue so that onDestroy can stop it.
		mRequestQueue = Volley.newRequestQueue(this);
		// With a null request body, this constructor sends a GET.
		JsonObjectRequest req = new JsonObjectRequest(Webservice.plants,null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						parsingMethod(response);
						}},new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								// A failed request hides the list and shows the no-item text.
								mProgressLinearLayout.setVisibility(View.GONE);
								mListView.setVisibility(View.GONE);
								mNoItemTextView.setVisibility(View.VISIBLE);}});
		// The timeout is 20000 ms with one retry and a multiplier of 1.0. Volley adds timeout
		// times multiplier before the retry, so the retry waits 40000 ms.
		req.setRetryPolicy(new DefaultRetryPolicy(20000,1,1.0f));
		mRequestQueue.add(req);
	
	} 
		
		// this is to parse the response in json
		private void parsingMethod(JSONObject response)	{
			
			// Any exception jumps to the catch, including a key missing from one entry, since
			// getString throws. Entries added before that point stay in _PlantsModels, but the
			// list is hidden.
			try{
				JSONObject jsonObject = response.getJSONObject("AddressDetails");
				JSONArray jsonArray = jsonObject.getJSONArray("details");
				
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					
					MedicinePlantsModel mPlantsModel = new MedicinePlantsModel(jsonObject2.getString("name"),
									jsonObject2.getString("scientific"),jsonObject2.getString("english"),
									jsonObject2.getString("details"),jsonObject2.getString("image"),
									jsonObject2.getString("uses"));
						_PlantsModels.add(mPlantsModel);
						
						// notifying adapter to update data on UI
						mProgressLinearLayout.setVisibility(View.GONE);
						mListView.setVisibility(View.VISIBLE);
						mNoItemTextView.setVisibility(View.GONE);
						mPlantsAdapter.notifyDataSetChanged();
					}
					// An empty list shows the no-item text, as a failure does.
					if (jsonArray.length() == 0) {
						mProgressLinearLayout.setVisibility(View.GONE);
						mNoItemTextView.setVisibility(View.VISIBLE);
					}
				
		
				}catch(Exception e){
					mProgressLinearLayout.setVisibility(View.GONE);
					mListView.setVisibility(View.GONE);
					mNoItemTextView.setVisibility(View.VISIBLE);
				}
			
			}
		
		
		// hide keyboard if visible
		private void HideKeyboard() {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The search field's window token is used, so this closes the keyboard that was opened
			// for searching.
			imm.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
		}
		
		  @Override
		    public void onResume() {
		        super.onResume();
		        // This undoes the setExitTasksEarly(true) from onPause, and the notify redraws the
		        // rows so their images are requested again.
		        mImageFetcher.setExitTasksEarly(false);
		        mPlantsAdapter.notifyDataSetChanged();
		    }

		    @Override
		    public void onPause() {
		        super.onPause();
		        // While the screen is hidden, any fling pause is cleared, pending image tasks are
		        // told to exit early and the cache is flushed.
		        mImageFetcher.setPauseWork(false);
		        mImageFetcher.setExitTasksEarly(true);
		        mImageFetcher.flushCache();
		    }

		    @Override
		    public void onDestroy() {
		        super.onDestroy();
		        // mRequestQueue is always set here, because onCreate calls callingVolley.
		        mImageFetcher.closeCache();
		        mRequestQueue.stop();
		    }

}
