/*
 * Receives refreshed Firebase instance tokens: it logs the refresh without the token value, passes
 * the token to storeRegIdInPref, and sets callOfDeviceToken when the token is not empty.
 */
package com.garmemex.kindwoodapp.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyWearFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyWearFirebaseInstanceIDService.class.getSimpleName();
    boolean callOfDeviceToken;

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i("testing", "Refreshed token received");

        storeRegIdInPref(refreshedToken);

        // A null or empty token leaves the flag as it was, false on a new instance.
        if (refreshedToken != null && !refreshedToken.isEmpty()) {
            callOfDeviceToken = true;
        }

    }

    private void storeRegIdInPref(String token) {
    }
}
