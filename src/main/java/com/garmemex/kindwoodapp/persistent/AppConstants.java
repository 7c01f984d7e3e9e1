/*
 * Shared constants: a default mosque name and coordinates, app and platform identifiers, the
 * package name of the maps app, a debug flag, and key strings for notification and wear values.
 */
package com.garmemex.kindwoodapp.persistent;

public interface AppConstants {

    // default mosque name and its latitude / longitude

    String masjid_name = "Example Masjid";
    /**
     * Coordinates are kept as strings, matching the String-based coordinate setters in
     * IcaWearPreferences.
     */
    String masjid_lat = "30.1251788";
    String masjid_lng = "-95.46956920000002";


    /**
     * Identifier strings, typed as String even where the value is numeric.
     */
    String APP = "0";
    String PLATFORM = "android";
    String GOOGLE_MAP_PACKAGE_NAME= "com.google.android.apps.maps";
    boolean DEBUG = true;
    String KEY_NOTIFICATIONS = "key_notifications";

    String VALUE_NOTIFICATIONS = "value_notifications";

    String KEY_NOTIFICATION_TOPIC = "key_notification_topic";

    String KEY_WEAR_COUNT = "key_wear_count";

    String KEY_WEAR_TOKEN = "key_wear_token";

    String KEY_WEAR_POLYGON = "key_wear_polygon";

    String KEY_WEAR_USER_LAT = "key_wear_user_lat";

    String KEY_WEAR_USER_LNG = "key_wear_user_lng";

    String KEY_WEAR_MASJID_LAT = "key_wear_masjid_lat";

    String KEY_WEAR_MASJID_LNG = "key_wear_masjid_lng";

    String KEY_WEAR_MASJID_NAME = "key_wear_masjid_name";
}
