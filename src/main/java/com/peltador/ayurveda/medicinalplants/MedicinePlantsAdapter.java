/*
 * Shows a list of plant records as rows with the name, English name, scientific name and an image,
 * and narrows the list by a case-insensitive substring match on the name. The constructor sets one
 * list as the shown list, as the unfiltered source and as a static field. The filter works from
 * the source list; publishing a result replaces both the shown list and the static field, then
 * redraws the list. Each row's image is fetched from a base web path plus the item's image name.
 */
package com.peltador.ayurveda.medicinalplants;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltador.ayurveda.R;
import com.peltador.ayurveda.imageloader.ImageFetcher;
import com.peltador.ayurveda.util.Webservice;

import java.util.ArrayList;
import java.util.List;

public class MedicinePlantsAdapter extends BaseAdapter implements Filterable{

	public Activity context;
	public LayoutInflater inflater;
	private ImageFetcher mImageFetcher;

	/**
	 * getCount and getView read nameList, which each filter publish replaces, while initialList
	 * keeps the constructor's list so every filter starts from the full set.
	 */
	private ArrayList<MedicinePlantsModel> nameList;
	private ArrayList<MedicinePlantsModel> initialList;
	private ValueFilter valueFilter;
	/**
	 * Static, so it is reassigned by every new adapter and every filter result and holds whichever
	 * list was set last.
	 */
	public static List<MedicinePlantsModel> contentList = new ArrayList<MedicinePlantsModel>();



	public MedicinePlantsAdapter(Activity a, ArrayList<MedicinePlantsModel> list,ImageFetcher mImageFetcher) {
		context = a;
		this.mImageFetcher=mImageFetcher;
		nameList=list;
		initialList = list;
		contentList=list;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return nameList.size();
	}
	public Object getItem(int position) {
		return null;
	}
	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View vi = convertView;
		ViewHolder holder;
		// A new row is inflated with its child views cached in a ViewHolder tag, and recycled rows
		// reuse it; every field is set again below so a recycled row shows no stale text.
		if (convertView == null) {
			holder=new ViewHolder();
			vi = inflater.inflate(R.layout.plants_row, null);
			holder.imgViewLogo = (ImageView)vi.findViewById(R.id.plants_row_image);
			holder. txtViewname = (TextView)vi.findViewById(R.id.plants_row_name);
			holder. txtViewenglish = (TextView)vi.findViewById(R.id.plants_row_english);
			holder. txtViewscientific = (TextView)vi.findViewById(R.id.plants_row_scientific);
			vi.setTag(holder);
		}
		else{
			holder=(ViewHolder)vi.getTag();
		}
		// Prefixing with "" turns a null field into the text "null" instead of throwing.
		holder. txtViewname
		.setText(""+nameList.get(position).getName());

		holder. txtViewenglish
		.setText(""+nameList.get(position).getEnglish());

		holder. txtViewscientific
		.setText(""+nameList.get(position).getScientific());


		// The image URL is Webservice.plantsimage followed by the item's image name, and the
		// fetcher sets the result on the row's image view.
		mImageFetcher.loadImage(Webservice.plantsimage+nameList.get(position).getImage(), holder.imgViewLogo);
		return vi;}

	public Filter getFilter() {
		// The filter is created on first request and reused afterwards.
		if(valueFilter==null) {
			valueFilter=new ValueFilter();
		}
		return valueFilter;
	}



	private class ValueFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results=new FilterResults();
			// Both sides are uppercased, so "tul" matches "Tulsi" ("TUL" is in "TULSI"); a null or
			// empty constraint returns the initial list object itself, not a copy.
			if(constraint!=null && constraint.length()>0) {
				ArrayList<MedicinePlantsModel> filterList=new ArrayList<MedicinePlantsModel>();
				for(int i=0;i<initialList.size();i++) {
					if((initialList.get(i).getName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
						// Each match is rebuilt as a new model from the source item's getters, so
						// the filtered list holds separate objects.
						MedicinePlantsModel plant=new MedicinePlantsModel(
								initialList.get(i).getName(),initialList.get(i).getScientific(),initialList.get(i).getEnglish(),initialList.get(i).getDetails(),initialList.get(i).getImage(),initialList.get(i).getUses()
								);
						filterList.add(plant);
					}
				}
				results.count=filterList.size();
				results.values=filterList;
			}
			else {
				results.count=initialList.size();
				results.values=initialList;
			}
			return results;
		}
		@Override
		protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
			// performFiltering always stores an ArrayList in values, so this cast matches what it
			// receives.
			nameList=(ArrayList<MedicinePlantsModel>)results.values;

			contentList=nameList;
			notifyDataSetChanged();
		}
	}

	public static class ViewHolder{

		ImageView imgViewLogo;
		TextView txtViewname,txtViewenglish,txtViewscientific;

	}
}
