/*
 * Shows one treatment's detail page loaded from a backend over Volley. onCreate checks
 * connectivity, reads the treatment name and image name from the intent, looks up the views and
 * sends a GET request. Its success callback runs parseJSON, then set_UI, then dismisses the
 * progress dialog, so set_UI sees whatever parseJSON left in the shared fields. set_UI fills the
 * title, description, advantage list and picture and wires the icons, whose listener opens the
 * hospital list or gallery for the same treatment and closes this page. Without a connection only
 * an alert is shown and no views are filled.
 */
package com.peltador.ayurveda.treatments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.adapter.TreatmentAdvantageAdapter;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.connection.ConnectionDetector;
import com.peltador.ayurveda.gallery.GalleryActivity;
import com.peltador.ayurveda.hospital.HospitalListActivity;
import com.peltador.ayurveda.imagecache.BitmapLruCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TreatmentAdvantagesActivity extends BaseActivity {

    private ArrayList<String> arrNews;
    private String TAG = getClass().getSimpleName();
    private ListView mListview;
    private RequestQueue mRequestQueue;
    private LayoutInflater lf;
    private ProgressDialog pd;
    /**
     * Advantage strings for the list, set only by parseJSON, either from the split text or as an
     * empty array.
     */
    private String[] data;
    private TreatmentAdvantageAdapter va;
    private TextView mTreatmentTitle,mTreatmentDetail;
    private ImageView mTreatmentimage,mAvaliable,mGallery,mAdvantages;
    private String treatment_description,treatment_advantage,treatmentimage;
    private ImageLoader imageLoader;
    private String treatment;
    private ConnectionDetector cd;
    private Boolean isInternetPresent = false;
    /**
     * Base address that the image file name from the intent is appended to in set_UI.
     */
    private String imageurl="http://backend.example/aurveda/ayurveda_img/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.treatmentsdatages_layout);
        cd = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked once at creation; a connection lost later reaches the request's
        // error callback instead.
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            Bundle bundle=getIntent().getExtras();
            treatment=bundle.getString("treatment");
            treatmentimage=bundle.getString("image");
            lf = LayoutInflater.from(this);
            arrNews = new ArrayList<String>();
            get_UI();
            mRequestQueue = Volley.newRequestQueue(this);
            // Uri.encode escapes spaces and other reserved characters in the name, so "Abhyanga
            // Massage" is sent as Abhyanga%20Massage in the query.
            String url = "http://backend.example/aurveda/fetch_treatment_detailes.php?treatment="+ Uri.encode(treatment);
            // The dialog stays up until one of the two callbacks dismisses it or the page is
            // destroyed.
            pd = ProgressDialog.show(this, "", "Please Wait...");
            JsonObjectRequest jr = new JsonObjectRequest(Request.Method.GET, url,
                    null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    parseJSON(response);
                    set_UI();
                    // va exists only once set_UI has created it, so this call must come after
                    // set_UI.
                    va.notifyDataSetChanged();
                    pd.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error path shows the same alert text that parseJSON uses for a malformed
                    // reply, so the user sees one message for both cases.
                    if (pd.isShowing())
                        pd.dismiss();
                    showAlertDialog(TreatmentAdvantagesActivity.this, "No items found",
                            "Sorry no items found", false);
                }
            });
            mRequestQueue.add(jr);
        } else {
            showAlertDialog(TreatmentAdvantagesActivity.this, "No Internet Connection",
                    "You don't have internet connection.", false);
        }

    }


    private void get_UI(){
        mListview=(ListView)findViewById(R.id.treatadvantlist);
        mTreatmentTitle=(TextView)findViewById(R.id.treatadvanttitl);
        mTreatmentDetail=(TextView)findViewById(R.id.treatadvantdescription);
        mTreatmentimage=(ImageView)findViewById(R.id.treatadvantimage);
        mAvaliable=(ImageView)findViewById(R.id.availablehospitals);
        mGallery=(ImageView)findViewById(R.id.gallerytrat);
        mAdvantages=(ImageView)findViewById(R.id.advanteges);
    }

    private void set_UI(){
        // data holds the pieces split from treatment_advantage, or none if parsing failed.
        va=new TreatmentAdvantageAdapter(TreatmentAdvantagesActivity.this,data);
        mListview.setAdapter(va);
        mTreatmentTitle.setText(treatment);
        mTreatmentDetail.setText(treatment_description);
        mTreatmentDetail.setMovementMethod(new ScrollingMovementMethod());
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/VIJAYA.TTF");
        mTreatmentDetail.setTypeface(font);
        // The page's own queue, made in onCreate, also loads the picture.
        imageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
                BitmapLruCache.getDefaultLruCacheSize()));
        // The loading drawable is used both while the picture is fetched and when fetching fails,
        // so a failed download leaves the placeholder in place.
        imageLoader.get(imageurl + treatmentimage,
                ImageLoader.getImageListener(mTreatmentimage, R.drawable.loading,
                        R.drawable.loading));
        mAvaliable.setOnClickListener(onclicklistner);
        mGallery.setOnClickListener(onclicklistner);
        mAdvantages.setOnClickListener(onclicklistner);
        // Of the three icons, only the advantages icon is switched to the detailpress image here.
        mAdvantages.setImageResource(R.drawable.detailpress);
    }

    private void parseJSON(JSONObject json) {
        // Any missing key or an empty array stops parsing at that point and shows the alert; the
        // list is then empty, other fields not yet reached keep their earlier values, and set_UI
        // still runs afterwards.
        try {
            JSONObject js = json.getJSONObject("Treatment");
            JSONArray array = js.getJSONArray("detailes");
            // Only the first entry of detailes is read; any further entries are ignored.
            JSONObject item = array.getJSONObject(0);
            treatment_description= item.getString("treatment_description");
            treatment_advantage=item.getString("treatment_advantage");
            // Each hyphen starts a new list row: "Calms mind-Improves sleep" gives two items, a
            // leading hyphen gives an empty first item, and text with no hyphen gives a single
            // item.
            data=treatment_advantage.split("-");
        } catch (Exception e) {
            data = new String[0];
            showAlertDialog(TreatmentAdvantagesActivity.this, "No items found",
                    "Sorry no items found", false);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Offline, neither the queue nor the dialog was made.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            // pd is created together with the queue, so it is non-null whenever this branch runs.
            pd.dismiss();
        }
    }

    //to pass the values to next activity
    View.OnClickListener onclicklistner=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views are compared by identity because one listener instance serves all three icons.
            if(mAvaliable==v){
                Bundle b=new Bundle();
                b.putString("treatment",treatment);
                Intent i=new Intent(getApplicationContext(),HospitalListActivity.class);
                i.putExtras(b);
                startActivity(i);
                // Passing 0, 0 turns off the transition animation, and finish removes this page
                // from the back stack, so Back does not return to it.
                overridePendingTransition(0, 0);
                finish();
            }else if(mGallery == v){
                Bundle bundle = new Bundle();
                bundle.putString("treatment",treatment);
                Intent intent =new Intent(getApplicationContext(), GalleryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        }
    };
}
