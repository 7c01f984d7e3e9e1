/*
 * Holds the string keys under which IcaPreferences stores each setting in one shared preferences
 * file. It is the key text, not the constant name, that persists, so changing a value leaves data
 * saved under the old text unreadable through the new one.
 */
package com.garmemex.kindwoodapp.persistent.prefs;

public interface Preferences {
    /**
     * Each key must always be written with the same value type, because SharedPreferences throws
     * ClassCastException when an entry is read as a type other than the one stored.
     */
    String USER_STATUS = "user_status";
    /**
     * Holds a String, not a boolean, as written by IcaPreferences.setIsKilometer.
     */
    String IS_KILOMETER = "is_kilometer";
    String NEW_NOTIFICATION_KEY = "new_notification_key";
    /**
     * Holds an int, read with a default of -3.
     */
    String KEY_HIJRI_DAY = "key_hijri_day";

    String KEY_ENCRYPTION = "encryption_key";
    String POLYGON_POINT_KEY = "polygon_key";
    /**
     * Has the same text as POLYGON_POINT_KEY, so both constants address one stored entry, and a
     * write through either one replaces the other.
     */
    String MASJID_COO_KEY = "polygon_key";
    String MASJID_COORDINATES_KEY = "masjid_coordinates_key";
    String MASJID_SELECTION_STATUS = "masjid_selection_status";
    String DESTINATION_DISTANCE_KEY = "destination_distance_key";
    String DESTINATION_TIME_KEY = "destination_time_key";
    String IS_IQAMAH_NOTIFICATION_SCHEDULED = "is_iqamah_notification_scheduled";
    String LAST_SAVED_IQAMA_DATE = "last_saved_iqamah_date";
    String NOTIFICATION_TOPIC_KEY = "notification_topic_key";
    String PRAYER_NOTIFICATIONS_ENABLED = "prayer_notifications_enabled";
    String VIDEO_AUTOPLAY = "video_autoplay";
    String COLOR_PRIMARY_KEY = "color_primary_key";
    String COLOR_ACCENT_KEY = "color_accent_key";
    String COLOR_STATUS_BAR_KEY = "color_status_bar_key";
    String COLOR_THEME_STATUS_KEY = "color_theme_status_key";
    String UPDATE_BUILD_STATUS_KEY = "update_build_status_key";
    String UPDATE_BUILD_KEY = "update_build_key";
    String UPDATE_BUILD_KEY_SYSTEM = "update_build_key_system";
    String DONATION_LINK = "donation_link";
    String MAGAZINE_LINK = "magazine_link";
    String MEMBERSHIP_SIGNUP_DESCRIPTION = "membership_signup_description";
    String PRIVACY_AND_POLICY = "privacy_and_policy";
    String RAMADAN_ENABLE_BEFORE_DAYS = "ramadan_enable_before_days";
    String SEHR_AFTAR_ENABLE = "sehr_aftar_enable";
    String TERMS_AND_CONDITION = "terms_and_condition";
    String SOCIAL_FACEBOOK = "social_facebook";
    String SOCIAL_TWITTER = "social_twitter";
    String SOCIAL_INSTAGRAM = "social_instagram";
    String SOCIAL_LINKEDIN = "social_linkedin";
    String SOCIAL_PINTEREST = "social_pinterest";
    String SOCIAL_YOUTUBE = "social_youtube";
    String API_KEY = "api_key";
    String IS_GUEST_LOGIN = "is_guest_login";
    /**
     * The five adhan keys hold int codes from PrayerAlarmSetting, while the iqamah keys below hold
     * booleans.
     */
    String FAJR_ADHAN_SETTING = "FAJR_ADHAN_SETTING";
    String DHUR_ADHAN_SETTING = "DHUR_ADHAN_SETTING";
    String ASR_ADHAN_SETTING = "ASR_ADHAN_SETTING";
    String MAGHRIB_ADHAN_SETTING = "MAGHRIB_ADHAN_SETTING";
    String ISHA_ADHAN_SETTING = "ISHA_ADHAN_SETTING";
    String FAJR_IQAMAH_SETTING = "FAJR_IQAMAH_SETTING";
    String DHUR_IQAMAH_SETTING = "DHUR_IQAMAH_SETTING";
    String ASR_IQAMAH_SETTING = "ASR_IQAMAH_SETTING";
    String MAGHRIB_IQAMAH_SETTING = "MAGHRIB_IQAMAH_SETTING";
    String ISHA_IQAMAH_SETTING = "ISHA_IQAMAH_SETTING";
    /**
     * Holds an int count of minutes, read back with a default of 15.
     */
    String PRIOR_IQAMAH_NOTIFICATION = "PRIOR_IQAMAH_NOTIFICATION";
}
