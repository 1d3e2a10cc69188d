/*
 * Feeds a list with one image per entry of a string array, and fetches each image from a fixed
 * base URL with the entry appended as the file name. getView inflates a row only when no recycled
 * view is passed in. It keeps the row's ImageView in a ViewHolder stored as the view's tag, then
 * hands the URL and that ImageView to the shared ImageFetcher.
 */
package com.peltador.ayurveda.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.imageloader.ImageFetcher;

public class GalleryAdapter extends BaseAdapter {

	public Activity context;
	public LayoutInflater inflater;
	private String[] name;
	private Boolean flag;

	/** The Constant IMAGE_URL. */
	private static final String IMAGE_URL = "http://projects.example/aurveda/treatment_gallery/";

	private ImageLoader imageLoader;
	private RequestQueue mRequestQueue;
	private ImageFetcher mImageFetcher;

	/**
	 * The inflater is taken from the activity once here and reused for every row.
	 */
	public GalleryAdapter(Activity context, String[] name, Boolean flag,
			ImageFetcher mImageFetcher) {
		this.mImageFetcher = mImageFetcher;
		this.context = context;
		this.name = name;
		this.flag = flag;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		// The row count is the array length, so an empty array shows no rows.
		return name.length;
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
		// A null convertView means the list has no row to recycle, so a new one is inflated;
		// otherwise the tagged holder avoids repeating findViewById.
		if (convertView == null) {

			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.gallerysrow, null);
			holder.imgViewLogo = (ImageView) vi
					.findViewById(R.id.imageViewgallery);
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// The load is issued on every bind, recycled rows included. Example: an entry a.jpg
		// requests IMAGE_URL followed by a.jpg.
		mImageFetcher.loadImage(IMAGE_URL + name[position],
				holder.imgViewLogo);

		return vi;
	}

	public static class ViewHolder {

		ImageView imgViewLogo;
		ProgressBar progress;

	}

}
