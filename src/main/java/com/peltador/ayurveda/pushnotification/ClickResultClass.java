package com.peltador.ayurveda.pushnotification;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.peltador.ayurveda.R;
import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.imagecache.BitmapLruCache;

/**
 * Opened from the push notification: shows the picture of the stored ad; the close button deletes
 * that message and closes the screen.
 */
public class ClickResultClass extends BaseActivity {

	private static final String IMAGE_URL = "http://projects.vendor.example/pushnotificationnew/ads/";

	private RequestQueue mRequestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_notification);
		final SqliteHelperClass sqliteHelper = new SqliteHelperClass(this);
		final String message = sqliteHelper.getMessage();
		// The message is "1,title,text,code,image", as GCMIntentService stored it; the picture is
		// the image name plus ".jpg", as in the notification.
		mRequestQueue = Volley.newRequestQueue(this);
		ImageLoader imageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
				BitmapLruCache.getDefaultLruCacheSize()));
		imageLoader.get(IMAGE_URL + message.split(",")[4] + ".jpg", ImageLoader.getImageListener(
				(ImageView) findViewById(R.id.noti_ads_image), R.drawable.loading, R.drawable.loading));
		findViewById(R.id.noti_ads_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sqliteHelper.deleteMessage(message);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRequestQueue.stop();
	}
}
