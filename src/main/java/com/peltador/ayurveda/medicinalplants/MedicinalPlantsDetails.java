/*
 * Shows one medicinal plant's name, description, uses and picture, all taken from the launching
 * intent's extras. The two text blocks scroll inside their views and use a font bundled in assets.
 * The picture is fetched through a Volley request queue, which is stopped when the screen is
 * destroyed.
 */
package com.peltador.ayurveda.medicinalplants;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.imagecache.BitmapLruCache;
import com.peltador.ayurveda.util.Webservice;

public class MedicinalPlantsDetails extends BaseActivity{
	
	private String plantsname;
	private String plantsimage;
	private String plantsdetails;
	private String plantsuses;
	private TextView mDetails;
	private TextView mTitle;
	private TextView mUses;
	private ImageView mImagePlants;
	private RequestQueue mRequestQueue;
	private ImageLoader imageLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.medicinaldetails);
		// The extras must be present, because an intent without them fails here; the keys are the
		// ones MedicinePlants puts in.
		Bundle bundle = getIntent().getExtras();
		plantsname = bundle.getString("name");
		plantsimage = bundle.getString("image");
		plantsdetails = bundle.getString("details");
		plantsuses = bundle.getString("uses");
		
		
		mDetails = (TextView) findViewById(R.id.plantdetails);
		mUses = (TextView) findViewById(R.id.plantuses);
		mTitle = (TextView) findViewById(R.id.textViewdatailtitle);
		
		// Each text view scrolls its own content when the text is longer than the view.
		mDetails.setMovementMethod(new ScrollingMovementMethod());
		mUses.setMovementMethod(new ScrollingMovementMethod());
		mDetails.setText(plantsdetails);
		mUses.setText(plantsuses);
		// The font is read from assets at runtime, so the file must ship under assets/fonts.
		Typeface typeface_details = Typeface.createFromAsset(getAssets(),"fonts/VIJAYA.TTF");
		
		mDetails.setTypeface(typeface_details);
		mUses.setTypeface(typeface_details);
				
		mTitle.setText(plantsname);
		
		mImagePlants = (ImageView) findViewById(R.id.imageViewplants);
		mRequestQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(mRequestQueue,
			              new BitmapLruCache(BitmapLruCache.getDefaultLruCacheSize()));
		// The image name is appended to Webservice.plantsimage, and the loading drawable is shown
		// both while waiting and if the download fails.
		imageLoader.get(Webservice.plantsimage+plantsimage, ImageLoader.getImageListener(
					mImagePlants, R.drawable.loading, R.drawable.loading));
		
				
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the queue drops any image request still pending.
		mRequestQueue.stop();
	}
	
	 
}
