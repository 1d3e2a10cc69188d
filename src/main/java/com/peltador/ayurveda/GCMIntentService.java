/*
 * Handles GCM callbacks: registration sends the first Google account name, or "no email", with the
 * registration id to ServerUtilities, and each message's "price" extra goes to
 * generateNotification. generateNotification saves an accepted message through SqliteHelperClass
 * and then starts a CreateNotification task, which builds and posts a big-picture notification off
 * the main thread. The static mContext and imageLoader are shared state: generateNotification sets
 * them before it starts the task, and the task reads them.
 */
package com.peltador.ayurveda;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.peltador.ayurveda.pushnotification.ClickResultClass;
import com.peltador.ayurveda.pushnotification.CommonUtilities;
import com.peltador.ayurveda.pushnotification.ServerUtilities;
import com.peltador.ayurveda.pushnotification.SqliteHelperClass;
import com.peltador.ayurveda.util.ImageLoader;

/**
 * Handles GCM callbacks. A push message is a comma-separated string, and only messages of at least
 * five fields whose first field is "1" are stored and shown.
 */
public class GCMIntentService extends GCMBaseIntentService
{
  private static final String TAG = "GCMIntentService";
  /**
   * Reset on every message, so a running task uses whatever context the latest message came with.
   */
  private static Context mContext;
  private static NotificationManager mNotificationManager;
  /**
   * Replaced by a new ImageLoader on each message, always before the task that reads it is
   * started.
   */
  private static ImageLoader imageLoader;
  private static final String IMAGE_URL = "http://projects.vendor.example/pushnotificationnew/ads/";

  public GCMIntentService()
  {
    super(CommonUtilities.SENDER_ID);
  }

  protected void onRegistered(Context context, String registrationId)
  {
    Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
    String account;

    // When several Google accounts exist, only the first one's name is reported.
    if (accounts.length > 0)
    {
      account = accounts[0].name;
    }
    else
    {
      account = "no email";
    }

    ServerUtilities.register(context, account, registrationId);
  }

  protected void onUnregistered(Context context, String registrationId)
  {
    ServerUtilities.unregister(context, registrationId);
  }

  protected void onMessage(Context context, Intent intent)
  {
    // The whole comma-separated payload is carried in the "price" extra.
    String message = intent.getExtras().getString("price");
    generateNotification(context, message);
  }

  protected void onDeletedMessages(Context context, int total)
  {
  }

  public void onError(Context context, String errorId)
  {
  }

  protected boolean onRecoverableError(Context context, String errorId)
  {
    return super.onRecoverableError(context, errorId);
  }

  private static void generateNotification(Context context, String message)
  {
    mContext = context;
    imageLoader = new ImageLoader(mContext);
    try
    {
      // A null message throws here, and the catch logs it, so nothing is stored or shown.
      String identificationString = message.split(",")[0];
      // Java's split drops trailing empty fields, so "1,a,b,c," counts as four fields and is
      // rejected, while "1,a,b,c,d" passes.
      if (identificationString.equalsIgnoreCase("1") && message.split(",").length > 4)
      {
        SqliteHelperClass mSqliteHelperClass = new SqliteHelperClass(context);
        // The message is stored before the task starts, so it stays saved even if the notification
        // is never shown.
        mSqliteHelperClass.insertMessage(message);
        new CreateNotification(message).execute();
      }
    }
    catch (Exception e)
    {
      Log.e(TAG, "Push message not stored: " + message, e);
    }
  }

  public static class CreateNotification extends AsyncTask<Void, Void, Void>
  {
    private String messageString = "";

    public CreateNotification(String message) {
      this.messageString = message;
    }

    protected Void doInBackground(Void... params) {
      // The length check adds a second rule: "1,a,b,c,d" is only nine characters, so it is stored
      // but produces no notification.
      String[] messageToParse = messageString.split(",");
      // Fields 1 to 4 are title, text, request code and image name. For example,
      // "1,Hi,Offer,7,ad3" gives the image URL IMAGE_URL + "ad3.jpg".
      if ((messageString.length() > 10) && (messageToParse[0].equalsIgnoreCase("1")))
      {
        String title = messageToParse[1];
        String text = messageToParse[2];
        String requestCode = messageToParse[3];
        String image = messageToParse[4];

        mNotificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The image name from field 4 gets ".jpg" appended, and the bitmap is requested here on
        // the background thread.
        Bitmap remote_picture = imageLoader.getBitmap(IMAGE_URL + image + ".jpg");
        NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();

        notiStyle.setBigContentTitle(title);

        notiStyle.setSummaryText(text);

        notiStyle.bigPicture(remote_picture);

        Intent resultIntent = new Intent(mContext, ClickResultClass.class);
        // The request code stays a string and is read by ClickResultClass when the user taps.
        resultIntent.putExtra("requestCode", requestCode);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // Back from ClickResultClass leads to its declared parent activity rather than out of the
        // app.
        stackBuilder.addParentStack(ClickResultClass.class);
        stackBuilder.addNextIntent(resultIntent);

        // With a fixed request code of 0 and FLAG_UPDATE_CURRENT, each new notification rewrites
        // the extras of the earlier PendingIntent, so an older tap would open with the latest
        // requestCode.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification noti = new NotificationCompat.Builder(mContext)
          .setSmallIcon(R.drawable.ic_stat_bell)
          .setAutoCancel(true)
          .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher))
          .setContentIntent(resultPendingIntent)
          .addAction(R.drawable.ic_stat_download, "Download", resultPendingIntent)
          .setContentTitle(title)
          .setContentText(text).setStyle(notiStyle).build();

        noti.defaults |= Notification.DEFAULT_LIGHTS;
        noti.defaults |= Notification.DEFAULT_VIBRATE;
        noti.defaults |= Notification.DEFAULT_SOUND;
        noti.flags |= Notification.FLAG_AUTO_CANCEL;

        // Notification id 0 is fixed, so each new message replaces the notification already shown.
        mNotificationManager.notify(0, noti);
      }

      return null;
    }
  }
}
