/*
 * Binds a list of PlantsModel entries to rows showing three name fields and an image. getView
 * inflates plants_row only when no recycled view is passed in and stores the looked-up views in a
 * ViewHolder tag. It then fills the texts from the model at that position and asks the
 * ImageFetcher for the image. The image's base URL comes from Webservice.plantsimage, not from a
 * constant in this class.
 */
package com.peltador.ayurveda.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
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
import com.peltador.ayurveda.model.PlantsModel;
import com.peltador.ayurveda.util.Webservice;

import java.util.ArrayList;

public class PlantsAdapter extends BaseAdapter {

	public FragmentActivity context;
	public LayoutInflater inflater;
	private ArrayList<PlantsModel> plants;

	private ImageLoader imageLoader;
	private RequestQueue mRequestQueue;
	private ImageFetcher mImageFetcher;

	/**
	 * The inflater is looked up from the context right away, so the context must not be null; the
	 * fetcher is kept for getView.
	 */
	public PlantsAdapter(FragmentActivity _context, ArrayList<PlantsModel> plants,  ImageFetcher mImageFetcher) {
		this.context = _context;
		this.plants = plants;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mImageFetcher=mImageFetcher;
	}
	  public static class ViewHolder {

		 ImageView imgViewLogo;
		 TextView txtViewname,txtViewenglish,txtViewscientific;


	 }

	 @Override
	public int getCount() {

		// The count is read from the stored list on each call, so an empty list shows no rows.
		return plants.size();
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
		// A null convertView means a new row is inflated and its four views looked up once;
		// recycled rows take the holder from their tag.
		if (convertView == null) {

			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.plants_row, null);
			holder.imgViewLogo = (ImageView) vi.findViewById(R.id.plants_row_image);
			holder.txtViewname=(TextView)vi.findViewById(R.id.plants_row_name);
			holder.txtViewenglish=(TextView)vi.findViewById(R.id.plants_row_english);
			holder.txtViewscientific=(TextView)vi.findViewById(R.id.plants_row_scientific);


			vi.setTag(holder);

		} else {

			holder = (ViewHolder) vi.getTag();

		}


		// The empty-string prefix turns each value into a String, so a null field displays as
		// null.
		holder.txtViewname.setText("" + plants.get(position).getPlantsname());
		holder.txtViewenglish.setText("" + plants.get(position).getEnglish());
		holder.txtViewscientific.setText("" + plants.get(position).getScientific());

		// Example: an image value p.jpg requests Webservice.plantsimage followed by p.jpg.
		mImageFetcher.loadImage(Webservice.plantsimage + plants.get(position).getImage(), holder.imgViewLogo);
		return vi;
	}
}
