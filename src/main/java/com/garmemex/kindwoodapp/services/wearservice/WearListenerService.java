/*
 * Runs on the watch, receiving Wearable Data Layer updates from the paired phone and copying them
 * into IcaWearPreferences. Each changed data item at path "/count" carries the token, polygon,
 * masjid and user coordinates, masjid name and notification topic, which are saved one by one,
 * followed by a signed-in flag derived from the token. Deleted items and incoming messages are
 * received but not acted on.
 */
package com.garmemex.kindwoodapp.services.wearservice;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.garmemex.kindwoodapp.persistent.prefs.IcaWearPreferences;
import com.garmemex.kindwoodapp.utilities.Applog;

public class WearListenerService extends WearableListenerService {

    private IcaWearPreferences icaWearPreferences;

    public WearListenerService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Preferences are created in onCreate because the system builds the service through its
        // no-argument constructor; onDataChanged relies on this field being set.
        icaWearPreferences = new IcaWearPreferences();

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {

        for (DataEvent event : dataEventBuffer) {

            // Only changed items are handled; the buffer may hold several events, each checked on
            // its own.
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                DataItem item = event.getDataItem();
                // compareTo returning 0 means an exact path match, so any other path is skipped.
                if (item.getUri().getPath().compareTo("/count") == 0) {
                    // Every key is read and stored even when absent; DataMap.getString returns
                    // null for a missing key, and that null is passed on to the preference setter.
                    DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();

                    icaWearPreferences.setTokenInPref(dataMap.getString("key_wear_token"));
                    icaWearPreferences.setPolygonPoint(dataMap.getString("key_wear_polygon"));
                    icaWearPreferences.setMasjidLat(dataMap.getString("key_wear_masjid_lat"));
                    icaWearPreferences.setMasjidLng(dataMap.getString("key_wear_masjid_lng"));
                    icaWearPreferences.setUserLat(dataMap.getString("key_wear_user_lat"));
                    icaWearPreferences.setUserLng(dataMap.getString("key_wear_user_lng"));
                    icaWearPreferences.setMasjidName(dataMap.getString("key_wear_masjid_name"));
                    icaWearPreferences.setNotificationTopic(dataMap.getString("key_notification_topic"));
                    // "1" is what the phone's sign-in screen sends: no user is signed in there.
                    icaWearPreferences.setUserLoggedIn(dataMap.getString("key_wear_token") != null && !dataMap.getString("key_wear_token").equals("1"));

                    // Only location data is logged; the token and notification topic are not.
                    Applog.debug("WearListenerService Polygon", dataMap.getString("key_wear_polygon"));
                    Applog.debug("WearListenerService MLatitude", dataMap.getString("key_wear_masjid_lat"));
                    Applog.debug("WearListenerService MLongitude", dataMap.getString("key_wear_masjid_lng"));
                    Applog.debug("WearListenerService User Latitude", dataMap.getString("key_wear_user_lat"));
                    Applog.debug("WearListenerService User Longitude", dataMap.getString("key_wear_user_lng"));

                }
            } else if (event.getType() == DataEvent.TYPE_DELETED) {
                // DataItem deleted
            }
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

    }
}
