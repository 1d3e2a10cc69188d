/*
 * Feeds a ViewPager whose pages are inflated ImageViews. Volley fetches each page's picture by
 * appending its name to a fixed folder, and an in-memory LRU cache holds the bitmaps already
 * fetched. The adapter owns its request queue, and stop() ends it.
 */
package com.peltador.ayurveda.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.imagecache.BitmapLruCache;

/**
 * One page per gallery picture name, loaded from the folder that GalleryAdapter uses.
 */
public class ViewPagerAdapter extends PagerAdapter {

	/**
	 * Names are appended unencoded, so each must already be a valid path segment.
	 */
	private static final String IMAGE_URL = "http://projects.example/aurveda/treatment_gallery/";

	private final Activity context;
	private final String[] name;
	private final RequestQueue requestQueue;
	private final ImageLoader imageLoader;

	public ViewPagerAdapter(Activity context, String[] name) {
		this.context = context;
		this.name = name;
		// Each adapter starts its own queue and worker threads, which run until stop().
		requestQueue = Volley.newRequestQueue(context);
		imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(
				BitmapLruCache.getDefaultLruCacheSize()));
	}

	/** Ends the downloads' threads; GalleryView calls it when it closes. */
	public void stop() {
		requestQueue.stop();
	}

	@Override
	public int getCount() {
		return name.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = (ImageView) context.getLayoutInflater().inflate(R.layout.viewpager_item,
				container, false);
		// The loading drawable serves both as the placeholder and as the image on error.
		imageLoader.get(IMAGE_URL + name[position], ImageLoader.getImageListener(page,
				R.drawable.loading, R.drawable.loading));
		// The page must be in the container before returning; destroyItem removes this same view.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
