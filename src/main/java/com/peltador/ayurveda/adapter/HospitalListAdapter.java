/*
 * Binds a list of HospitalModel entries to rows that show a name, place, phone and remote image.
 * getView inflates hospitallist_row only when no recycled view is passed in, caching the four
 * child views in a ViewHolder set as the row's tag. On every call it refreshes the texts from the
 * model at that position and asks the ImageFetcher for IMAGE_URL plus the model's gallery value.
 * The constructor keeps the given list itself and reads it on each call.
 */
package com.peltador.ayurveda.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.imageloader.ImageFetcher;
import com.peltador.ayurveda.model.HospitalModel;

import java.util.ArrayList;

public class HospitalListAdapter extends BaseAdapter {

	public Activity context;
	public LayoutInflater inflater;
	private ArrayList<HospitalModel> hospitals;

	/** The Constant IMAGE_URL. */
	private static final String IMAGE_URL = "http://projects.example/aurveda/hospital_img/";

	private ImageLoader imageLoader;
	private RequestQueue mRequestQueue;
	private ImageFetcher mImageFetcher;

	public HospitalListAdapter(Activity context, ArrayList<HospitalModel> hospitals,
			ImageFetcher mImageFetcher) {

		this.mImageFetcher = mImageFetcher;
		this.context = context;
		this.hospitals = hospitals;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		// The size is read at call time, so the count follows the current contents of the stored
		// list.
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		ViewHolder holder;
		// Only a fresh row pays for inflation and the four findViewById lookups; a recycled row
		// reuses the holder from its tag.
		if (convertView == null) {

			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.hospitallist_row, null);
			holder.imgViewLogo = (ImageView) vi.findViewById(R.id.hospimage);
			holder.txtViewname = (TextView) vi.findViewById(R.id.hospname);
			holder.txtViewplace = (TextView) vi.findViewById(R.id.hospplace);
			holder.txtViewphone = (TextView) vi.findViewById(R.id.hospph);

			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// Concatenating with an empty string converts each value to a String, so a null value
		// shows as the word null.
		holder.txtViewname.setText("" + hospitals.get(position).getName());
		holder.txtViewplace.setText("" + hospitals.get(position).getPlace());
		holder.txtViewphone.setText("" + hospitals.get(position).getPhone());

		// Example: a gallery value of h1.png requests IMAGE_URL followed by h1.png into the row's
		// ImageView.
		mImageFetcher.loadImage(IMAGE_URL + hospitals.get(position).getGallery(),holder.imgViewLogo);

		return vi;
	}

	public static class ViewHolder {

		ImageView imgViewLogo;
		TextView txtViewname, txtViewplace, txtViewphone;

	}

}
