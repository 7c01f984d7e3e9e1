/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * WearNotificationsActivity when tapped. onMessageReceived acts only on messages with a
 * notification payload while the preferences report a logged-in user; it sets the notification
 * status flag and builds the notification. generateExpireNotification prepares the tap intent,
 * creates the channel on Android O and later, and posts the notification under an id from
 * NotificationID. The channel id string must be the same in the channel and in the builder, or
 * Android O and later will not show the notification.
 */
package com.garmemex.kindwoodapp.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.notifications.view.WearNotificationsActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaWearPreferences;
import com.garmemex.kindwoodapp.services.context.ContextService;

public class MyWearFirebaseMessagingService extends FirebaseMessagingService {

    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;
    private IcaWearPreferences icaPreferences;
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static int NOTIFICATION_ID = 1;
    private static final String TAG = "MJ";
    private NotificationStatus notificationStatus;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A new preferences object is made for each message, and the login check reads it at that
        // moment.
        icaPreferences = new IcaWearPreferences();

        // Only the sender is logged, at error level; the title and body are not written to the
        // log.
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // A message with a notification payload sets the notification status flag and raises the
        // notification when a user is logged in; data-only messages are just logged.
        if (remoteMessage.getNotification() != null && icaPreferences.isLoggedIn()) {
            icaPreferences.setNotificationStatus(true);
            generateExpireNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage);
        }
    }

    private void generateExpireNotification(String title, String message, RemoteMessage remoteMessage) {
        Bundle bundle = new Bundle();
        // This extra travels inside the intent to WearNotificationsActivity.
        bundle.putString("key_notifications", "value_notifications");

        Intent intent = new Intent(ContextService.getInstance().getContext(), WearNotificationsActivity.class);
        intent.putExtras(bundle);
        // CLEAR_TOP removes the activities above an existing instance of the target instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they share one
        // PendingIntent whose extras each new notification overwrites. The extras are always the
        // same, so every tap opens the same screen.
        PendingIntent resultIntent = PendingIntent.getActivity(ContextService.getInstance().getContext(), 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so repeating this for each message is harmless.
            NotificationChannel channel = new NotificationChannel("my_channel_id_01", "My Notifications", NotificationManager.IMPORTANCE_MAX);

            // Configure the notification channel.
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{});
            channel.enableVibration(true);

            notificationManager.createNotificationChannel(channel);
        }


        NotificationCompat.Builder notificationBuilder;

        // The builder's channel id must equal the one created above.
        notificationBuilder = new NotificationCompat.Builder(this, "my_channel_id_01");

        notificationBuilder.setSmallIcon(R.drawable.notification_icon_push)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(4)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.notification_icon_push)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(resultIntent);

        // notify replaces any shown notification with the same id, so the value from
        // NotificationID decides whether this one is added alongside the others or replaces an
        // earlier one.
        int id = NotificationID.getID();

        notificationManager.notify(id, notificationBuilder.build());

    }

    public void setListenerNotification(NotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }


}
