/*
 * Turns each incoming FCM message that has a data payload into a posted notification, then
 * schedules a MyJobService job through FirebaseJobDispatcher. The tap target comes from the "key"
 * data field: handleNotiClick stores the chosen activity class in the shared mClass field, and
 * callNotificationNew reads it right after to build the tap intent, so the two must run in that
 * order. On API 26 and up the notification goes to a channel that createChannel registers before
 * each post. Every notification uses ID 0 and request code 0, so a new message replaces the
 * notification and tap intent of the one before.
 */
package com.melnovik.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melnovik.R;
import com.melnovik.activity.BookedEventDetailsActivity;
import com.melnovik.activity.DiscountCardAddDetailsActivity;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.GiftCardActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.OfferDetailActivity;
import com.melnovik.model.NotificationParseModel;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Only callNotification reads and writes this. It lives as long as the service instance, so a
     * value can carry over from an earlier message.
     */
    private String mTitle = "";
    /**
     * Null until handleNotiClick runs; it is reassigned on every message before the tap intent is
     * built.
     */
    private Class<?> mClass;
    private Intent intent;
    /**
     * Filled by callNotification with the message's name, key and target_id after it posts.
     */
    private NotificationParseModel parseModel = new NotificationParseModel();
    /**
     * Cached by getManager and overwritten by callNotificationNew on each post.
     */
    private NotificationManager manager;
    /**
     * Names the channel made in createChannel and is passed to each builder, so the two must stay
     * equal for notifications to land in that channel.
     */
    public static final String ANDROID_CHANNEL_ID = "com.melnovik.firebase.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";


    /**
     * Called when message is received.
     * @param message remote message.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Only messages with data fields post a notification here; a notification-only message is
        // just logged below.
        if (message.getData().size() > 0) {
            Log.e("MyFirebaseMsgService", "Message data payload: " + message.getData());
            Log.e("MyFirebaseMsgService", "Message data payload: " + message.getData().get("title"));
            Log.e("MyFirebaseMsgService", "Message data payload: " + message.getData().get("msg"));
            callNotificationNew(message);
        }

        Log.d(TAG, "From: " + message.getFrom());

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {

            Log.d(TAG, "Message data payload: " + message.getData());

            // Every data message also schedules one job, right after its notification is posted.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + message.getNotification().getBody());
        } else {
            Log.d(TAG, "Message Notification Body: NULL");
        }
    }

    /**
     * Reads the data fields "name", "key", "target_id", "title" and "msg". Absent fields come back
     * as null extras or text rather than stopping the post.
     */
    private void callNotificationNew(RemoteMessage message){

        // Must run first, because the next line builds the intent from the mClass it sets.
        handleNotiClick(message);
        intent = new Intent(this, mClass);
        // NEW_TASK together with CLEAR_TASK removes the app's existing task, so the target
        // activity opens as the root of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The same target_id goes out under each extra name a target activity reads ("id",
        // "booking_id", "product_id", "offer_id", "gift_card_id").
        intent.putExtra("header_text", message.getData().get("name"));
        intent.putExtra("value", message.getData().get("key"));
        intent.putExtra("id", message.getData().get("target_id"));
        intent.putExtra("booking_id", message.getData().get("target_id"));
        intent.putExtra("product_id", message.getData().get("target_id"));
        intent.putExtra("offer_id", message.getData().get("target_id"));
        intent.putExtra("gift_card_id", message.getData().get("target_id"));

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message,
        // replacing its extras with the newest message's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Notification channels exist only from API 26, which is why createChannel carries
        // @RequiresApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setChannelId(ANDROID_CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(message.getData().get("title"))
                .setContentText(message.getData().get("msg"))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        // notify with the fixed ID 0 replaces whatever notification this code posted before.
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(0, builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(){
        NotificationChannel channel;
        channel = new NotificationChannel(ANDROID_CHANNEL_ID,
                ANDROID_CHANNEL_NAME,NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(Color.GREEN);
        // PRIVATE hides the notification's content on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(channel);
    }

    /**
     * Fetches the system service only on first use and keeps it in the manager field.
     */
    private NotificationManager getManager() {
        if(manager == null)
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        return manager;
    }

    /**
     * The two-argument Notification.Builder constructor takes the channel ID and exists only from
     * API 26.
     */
    public Notification.Builder getAndroidChannelNotification(String title, String body){
        Notification.Builder notification;
            notification = new Notification.Builder(getApplicationContext(),ANDROID_CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(android.R.drawable.stat_notify_more)
                    .setAutoCancel(true);
        return notification;
    }

    /**
     * Notification handle on click.
     */
    private void handleNotiClick(RemoteMessage message){

        // A switch on a null String throws NullPointerException, so a missing key skips the switch
        // and falls back to HomeActivity.
        if(message.getData().get("key") != null &&
                message.getData().get("key") != null){
            switch (message.getData().get("key")){
                // Several keys share a screen: "occasion", "category" and any unknown key open
                // HomeActivity, and "giftcard" and "bar" both open GiftCardActivity.
                case "product":
                    mClass = EventDetailActivity.class;
                    break;

                case "occasion":
                    mClass = HomeActivity.class;
                    break;

                case "giftcard":
                    mClass = GiftCardActivity.class;
                    break;

                case "discountcard":
                    mClass = DiscountCardAddDetailsActivity.class;
                    break;

                case "category":
                    mClass = HomeActivity.class;
                    break;

                case "promocode":
                    mClass = OfferDetailActivity.class;
                    break;

                case "booking":
                    mClass = BookedEventDetailsActivity.class;
                    break;

                case "bar":
                    mClass = GiftCardActivity.class;
                    break;

                default:
                    mClass = HomeActivity.class;
                    break;

            }
        }else
            mClass = HomeActivity.class;
    }

    /**
     * The title falls back to "Melnovik" when the notification part has no title. Without a
     * notification part, mTitle keeps its previous value, which starts out empty.
     */
    private void callNotification(RemoteMessage message){
        if (message.getNotification() != null) {
            if (message.getNotification().getTitle() != null) {
                mTitle = message.getNotification().getTitle();
            } else {
                mTitle = "Melnovik";
            }
        }

        // Unlike callNotificationNew, this always opens HomeActivity, passes only the "id" form of
        // target_id and sets no channel ID.
        intent = new Intent(this,HomeActivity.class);
        intent.putExtra("header_text", message.getData().get("name"));
        intent.putExtra("value", message.getData().get("key"));
        intent.putExtra("id", message.getData().get("target_id"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(mTitle)
                .setContentText(message.getNotification().getBody())
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(0, builder.build());
        // The model is filled after the notification has been posted.
        parseModel.setName(message.getData().get("name"));
        parseModel.setKey(message.getData().get("key"));
        parseModel.setTarget_id(message.getData().get("target_id"));

    }

    /**
     * Each call makes a new dispatcher and schedules a job that runs MyJobService under the tag
     * "my-job-tag", using the builder's default trigger and constraints.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }


    /**
     * FLAG_ONE_SHOT lets the tap intent fire only once. The title is always "FCM Message".
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle("FCM Message")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
