/*
 * Reacts to Firebase instance-ID token refreshes: onTokenRefresh reads the current token from
 * FirebaseInstanceId, logs it, hands it to storeRegIdInPref, and sets callOfDeviceToken to true
 * only when the token is non-null and non-empty.
 */
package com.garmemex.kindwoodapp.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();
boolean callOfDeviceToken;
@Override
public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
Log.i("testing", "Refreshed token: " + refreshedToken);
        storeRegIdInPref(refreshedToken);
        if(refreshedToken != null && !refreshedToken.isEmpty()) {
        callOfDeviceToken = true;

        }

                }

private void storeRegIdInPref(String token) {
        }

        }
