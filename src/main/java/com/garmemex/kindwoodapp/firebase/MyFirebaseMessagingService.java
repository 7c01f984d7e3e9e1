/*
 * Turns incoming Firebase push messages into system notifications. onMessageReceived acts only
 * when the message carries a notification payload and IcaPreferences reports a logged-in user. It
 * then sets the stored notification status, tells any registered NotificationStatus listener on
 * the main thread, and calls generateExpireNotification. That method builds a HomeActivity intent
 * carrying the data payload's notification_type, wraps it in a PendingIntent under a fresh id,
 * creates the channel on Android O and later, and posts the notification under the same id. The
 * listener lives in a static field set through setListenerNotification, so every instance of the
 * service shares it.
 */
package com.garmemex.kindwoodapp.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.services.context.ContextService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MJ";
    private IcaPreferences icaPreferences;
    public static final String PUSH_NOTIFICATION = "pushNotification";
    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;
    public static int NOTIFICATION_ID = 1;
    /**
     * Static, so a listener registered on any instance is seen by the instance the system creates
     * for each message; null until registered.
     */
    private static NotificationStatus notificationStatus;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        icaPreferences = new IcaPreferences();
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        // Data-only messages with no notification payload, and messages arriving while logged out,
        // are dropped: no flag is set and nothing is shown.
        if (remoteMessage.getNotification() != null && icaPreferences.isLoggedIn()) {
            icaPreferences.setNotificationStatus(true);
            if (notificationStatus != null) {
                // Firebase calls onMessageReceived off the main thread, so the callback is posted
                // to the main looper to let the listener update views.
                new Handler(Looper.getMainLooper()).post(notificationStatus::setNotificationStatus);
            }
            generateExpireNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(),remoteMessage);

        }
    }

    private void generateExpireNotification(String title, String body, RemoteMessage remoteMessage) {
        Intent notificationIntent = new Intent(ContextService.getInstance().getContext(),
                HomeActivity.class);
        // If HomeActivity is already in the task, CLEAR_TOP finishes the activities above it
        // instead of stacking a new copy on top.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("isFromNotification",true);
        // Null when the data payload has no notification_type key, so the receiving activity must
        // handle a missing type.
        notificationIntent.putExtra("notificationType",remoteMessage.getData().get("notification_type"));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A fresh id per message keeps earlier notifications on screen rather than replacing them;
        // as the request code it gives each one a PendingIntent with its own extras.
        int notificationId = NotificationID.getID();
        // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with the same
        // request code, so a reused id still carries this message's type.
        PendingIntent pendingIntent = PendingIntent.getActivity(ContextService.getInstance().getContext(),notificationId,
                notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        // Every message uses the same channel id; creating a channel that already exists performs
        // no operation, so the importance and light settings below take effect only the first
        // time.
        String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";
        // Channels exist only from API 26; on older versions the builder ignores the channel id,
        // and the priority and sound set below apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Here we are creating notification channel
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_MAX);
            // Configure the notification channel.
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true).setWhen(System.currentTimeMillis())
                .setPriority(4)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.notification_icon_push)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * The open Home screen, told on the main thread when a push arrives. Kept for the class, as the
     * system creates its own instance of this service.
     */
    public void setListenerNotification(NotificationStatus notificationStatus) {
        // Writes the static field, so passing null clears the listener for every instance and
        // later pushes skip the main-thread callback.
        this.notificationStatus = notificationStatus;
    }

}
