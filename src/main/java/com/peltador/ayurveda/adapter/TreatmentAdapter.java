/*
 * Binds a list of TreatmentModel entries to rows showing a treatment name and a remote image.
 * getView inflates treatment_row only when no recycled view is passed in and keeps the image and
 * text views in a ViewHolder stored as the row's tag. Each call sets the name and asks the shared
 * ImageFetcher for IMAGE_URL plus the model's image value.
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
import com.peltador.ayurveda.model.TreatmentModel;

import java.util.ArrayList;

public class TreatmentAdapter extends BaseAdapter {

	public Activity context;
	public LayoutInflater inflater;
	private ArrayList<TreatmentModel> treatments;

	/** The Constant IMAGE_URL. */
	private static final String IMAGE_URL = "http://projects.example/aurveda/ayurveda_img/";

	private ImageLoader imageLoader;
	private RequestQueue mRequestQueue;
	private ImageFetcher mImageFetcher;

	public TreatmentAdapter(Activity context, ArrayList<TreatmentModel> treatments, ImageFetcher mImageFetcher) {
		this.mImageFetcher = mImageFetcher;
		this.context = context;
		this.treatments = treatments;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		// The size is taken from the stored list at call time.
		return treatments.size();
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
		// Inflation and view lookup happen only for new rows; recycled rows reuse the tagged
		// holder.
		if (convertView == null) {

			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.treatment_row, null);
			holder.imgViewLogo = (ImageView) vi.findViewById(R.id.treatment_row_imageView);
			holder.txtViewname = (TextView) vi.findViewById(R.id.treatment_row_textView);
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// Prefixing with an empty string makes the value a String, so a null name shows as null.
		holder.txtViewname.setText("" + treatments.get(position).getTreatmentname());
		// Example: an image value t.png requests IMAGE_URL followed by t.png into the row's
		// ImageView.
		mImageFetcher.loadImage(IMAGE_URL + treatments.get(position).getTreatmentimage(),holder.imgViewLogo);
		return vi;
	}

	public static class ViewHolder {

		ImageView imgViewLogo;
		TextView txtViewname;

	}

}
