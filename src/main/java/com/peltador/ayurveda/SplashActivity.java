package com.peltador.ayurveda;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.peltador.ayurveda.base.BaseActivity;
import com.peltador.ayurveda.pushnotification.SqliteHelperClass;
import com.startapp.android.publish.StartAppAd;

public class SplashActivity extends BaseActivity
{
  private Thread background;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.splash_layout);

    // Constructed only for its constructor's side effects; the reference is not kept.
    new SqliteHelperClass(this);

    StartAppAd.showSlider(this);

    // After 3 seconds this starts LaunchActivity and finishes the splash, so Back does not return
    // to it. Closing the splash before then interrupts the wait, so nothing is started.
    background = new Thread() {
      public void run() {
        try {
          sleep(3000L);
          Intent i = new Intent(getBaseContext(), LaunchActivity.class);
          startActivity(i);

          finish();
        }
        catch (Exception e)
        {
        }
      }
    };
    background.start();
  }

  protected void onDestroy() {
    super.onDestroy();
    background.interrupt();
  }
}
