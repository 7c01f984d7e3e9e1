/*
 * Cancels a posted notification when its Dismiss action fires. NotificationReceiver builds the
 * service intent with the notification id as an extra and an action made of ACTION_DISMISS
 * followed by that id. This service reads the id back and cancels that notification.
 */
package com.garmemex.kindwoodapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

public class BigTextIntentService extends IntentService {
    private static final String TAG = "BigTextService";

    public static final String ACTION_DISMISS =
            "com.islamiccenterapps.naif.services.action.DISMISS";

    public BigTextIntentService() {
        super("BigTextIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent(): " + intent);

        if (intent != null) {
            final String action = intent.getAction();
            int notificationId = (int) intent.getExtras().get(NotificationReceiver.NOTIFICATION_KEY);
            // The check uses contains rather than equals because the action has the id appended to
            // ACTION_DISMISS, for example ACTION_DISMISS + "7" for notification 7.
            if (action.contains(ACTION_DISMISS)) {
                handleActionDismiss(notificationId);
            }

        }
    }

    private void handleActionDismiss(int notificationId) {
        Log.d(TAG, "handleActionDismiss()");
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
        notificationManagerCompat.cancel(notificationId);
    }
}
