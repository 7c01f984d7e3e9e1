package com.garmemex.kindwoodapp.commons.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.garmemex.kindwoodapp.persistent.prefs.IcaWearPreferences;
import com.garmemex.kindwoodapp.utilities.UIUtility;

/**
 * Parent of every watch screen: holds the watch's preferences and the navigation, progress and message helpers,
 * and while in front listens to the phone's data items, storing the "/count" item as WearListenerService does.
 */
public class WearBaseActivity extends WearableActivity implements DataClient.OnDataChangedListener {

    protected IcaWearPreferences preferences = new IcaWearPreferences();

    /**
     * Starts the given screen; finishCurrent also closes this one.
     */
    public <T> void changeActivity(Class<T> activity, boolean finishCurrent) {
        changeActivity(activity, null, finishCurrent);
    }

    /**
     * Starts the given screen with the extras; finishCurrent also closes this one.
     */
    public <T> void changeActivity(Class<T> activity, Bundle extras, boolean finishCurrent) {
        Intent intent = new Intent(this, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    public void showProgressBar(View progressView) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar(View progressView) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    public void showErrorMessage(String message) {
        UIUtility.showToast(this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data items are listened to only while this screen is in front.
        Wearable.getDataClient(this).addListener(this);
    }

    @Override
    protected void onPause() {
        // Removed before super.onPause so no event arrives once the screen is paused.
        Wearable.getDataClient(this).removeListener(this);
        super.onPause();
    }

    @Override
    public void onDataChanged(@NonNull DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            // Only changed "/count" items are read; deleted items and other paths are ignored.
            if (event.getType() == DataEvent.TYPE_CHANGED && "/count".equals(event.getDataItem().getUri().getPath())) {
                DataMap dataMap = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
                String token = dataMap.getString("key_wear_token");
                // The token is stored even when it is null or "1".
                preferences.setTokenInPref(token);
                // "1" is what the phone's sign-in screen sends: no user is signed in there
                preferences.setUserLoggedIn(token != null && !token.equals("1"));
                // DataMap.getString gives null for a missing key, so an absent entry overwrites
                // the stored value with null.
                preferences.setPolygonPoint(dataMap.getString("key_wear_polygon"));
                preferences.setMasjidLat(dataMap.getString("key_wear_masjid_lat"));
                preferences.setMasjidLng(dataMap.getString("key_wear_masjid_lng"));
                preferences.setUserLat(dataMap.getString("key_wear_user_lat"));
                preferences.setUserLng(dataMap.getString("key_wear_user_lng"));
                preferences.setMasjidName(dataMap.getString("key_wear_masjid_name"));
                preferences.setNotificationTopic(dataMap.getString("key_notification_topic"));
            }
        }
    }
}
