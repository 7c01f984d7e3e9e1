// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (removed from Firebase, served in
// no version): a plain Service whose subclasses are told about a new instance-id token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /**
     * Called when the instance-id token changes; subclasses read the new token from
     * FirebaseInstanceId.
     */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
