// Stands in for RemoteIntent of the wearable support library (com.google.android.wearable.intent, which no registry
// serves): hands an intent to the watch's companion app, which opens it on the paired phone and reports
// RESULT_OK or RESULT_FAILED to the receiver.
package com.google.android.wearable.intent;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

public final class RemoteIntent {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;

    private RemoteIntent() {
    }

    /**
     * Sends one broadcast limited to the companion package, with the intent and receiver as
     * extras. Nothing here calls resultReceiver, so a result arrives only if the companion app
     * answers.
     */
    public static void startRemoteActivity(Context context, Intent intent, ResultReceiver resultReceiver) {
        context.sendBroadcast(new Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
                .setPackage("com.google.android.wearable.app")
                .putExtra("com.google.android.wearable.intent.extra.INTENT", intent)
                .putExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER", resultReceiver));
    }
}
