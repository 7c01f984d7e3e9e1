/*
 * Gives typed getters and setters over the app's default SharedPreferences file for login and
 * guest state, notification and prayer-alarm options, theme colours, links, text content and other
 * settings. Every method looks up the default SharedPreferences for the one context held by the
 * instance and reads or writes a single key named in Preferences. Instances cache no values, so
 * any number of them see the same data. Writes go through apply(), which updates the in-memory map
 * at once and saves to disk in the background. Reads return a fixed default whenever a key has
 * never been written.
 */
package com.garmemex.kindwoodapp.persistent.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.garmemex.kindwoodapp.services.context.ContextService;

public class IcaPreferences {
    /**
     * Read once, when the instance is built, so a later change to what ContextService returns is
     * not seen by this instance; each method fetches the preferences through it again instead of
     * keeping a SharedPreferences field.
     */
    private Context mContext = ContextService.getInstance().getContext();

    /**
     * False until setUserLoggedIn(true) has been called; this flag lives under USER_STATUS,
     * separate from the guest flag under IS_GUEST_LOGIN, so nothing here stops both from being
     * true at the same time.
     */
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean(Preferences.USER_STATUS, false);
    }

    /**
     * apply() returns before the value reaches disk, but a read straight afterwards, from any
     * instance, already sees the new value because the in-memory map is updated first.
     */
    public void setUserLoggedIn(boolean isLoggedIn) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Preferences.USER_STATUS, isLoggedIn);
        editor.apply();
    }

    /**
     * The isLoggedIn argument is stored under NEW_NOTIFICATION_KEY, not USER_STATUS, so calling
     * this does not change what isLoggedIn() returns.
     */
    public void setNotificationStatus(boolean isLoggedIn) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Preferences.NEW_NOTIFICATION_KEY, isLoggedIn);
        editor.apply();
    }

    /**
     * Returns false when nothing has been stored under NEW_NOTIFICATION_KEY.
     */
    public boolean getNotificationStatus() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean(Preferences.NEW_NOTIFICATION_KEY, false);
    }

    /**
     * Returns null, not an empty string, until a value is stored, so callers must handle null; the
     * key text is shared with Preferences.MASJID_COO_KEY, so anything written under that constant
     * is read here too.
     */
    public String getPolygonPoint() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.POLYGON_POINT_KEY, null);
    }

    /**
     * Passing null makes the editor remove the entry, after which getPolygonPoint returns its null
     * default again; the same holds for every String setter in this class.
     */
    public void setPolygonPoint(String polygonPoint) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.POLYGON_POINT_KEY, polygonPoint);
        editor.apply();
    }

    /**
     * Kept as plain text with no parsing or unit conversion here; callers decide the format when
     * writing and must parse it when reading.
     */
    public void setDestinationDistance(String destinationDistance) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.DESTINATION_DISTANCE_KEY, destinationDistance);
        editor.apply();
    }

    /**
     * Returns null when no distance has been stored.
     */
    public String getDestinationDistance() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.DESTINATION_DISTANCE_KEY, null);
    }

    /**
     * Stored as text exactly as given, like the distance above, with no time parsing here.
     */
    public void setDestinationTime(String destinationTime) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.DESTINATION_TIME_KEY, destinationTime);
        editor.apply();
    }

    /**
     * Returns null when no time has been stored.
     */
    public String getDestinationTime() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.DESTINATION_TIME_KEY, null);
    }

    /**
     * Records whether the iqamah notification alarm is scheduled; the flag only changes when this
     * method is called, not when any alarm fires or is cancelled.
     */
    public void setIqamaNotificationAlarmScheduled(boolean isScheduled) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Preferences.IS_IQAMAH_NOTIFICATION_SCHEDULED, isScheduled);
        editor.apply();
    }

    /**
     * The primitive from getBoolean is boxed on return, so the result is never null despite the
     * Boolean type; it is false when unset.
     */
    public Boolean getIqamaNotificationAlarmScheduled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean(Preferences.IS_IQAMAH_NOTIFICATION_SCHEDULED, false);
    }

    /**
     * Returns the date text exactly as setLastIqamahStoredDate stored it, with no date parsing
     * here; null means no date has been stored yet.
     */
    public String getLastIqamahStoredDate() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.LAST_SAVED_IQAMA_DATE, null);
    }

    /**
     * The string is stored as given; comparisons against it only work if every caller writes the
     * same date format.
     */
    public void setLastIqamahStoredDate(String date) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.LAST_SAVED_IQAMA_DATE, date);
        editor.apply();
    }

    /**
     * Stored and returned as an ordinary string entry, exactly as given.
     */
    public void setEncryptionKey(String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.KEY_ENCRYPTION, key);
        editor.apply();
    }

    /**
     * Returns null until setEncryptionKey has stored a value.
     */
    public String getEncryptionKey() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.KEY_ENCRYPTION, null);
    }

    /**
     * A single flag under PRAYER_NOTIFICATIONS_ENABLED; the per-prayer iqamah and adhan settings
     * further down use their own keys and are not changed by it.
     */
    public void setIqamaNotificationEnabled(boolean isEnabled) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Preferences.PRAYER_NOTIFICATIONS_ENABLED, isEnabled);
        editor.apply();
    }

    /**
     * Defaults to true, unlike most flags here, so these notifications count as enabled until a
     * false value is stored.
     */
    public Boolean getIqamaNotificationEnabled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean(Preferences.PRAYER_NOTIFICATIONS_ENABLED, true);
    }

    /**
     * Saved with the same asynchronous apply() as the other setters.
     */
    public void setVideoAutoplayEnabled(boolean isVideoAutoplayEnabled) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Preferences.VIDEO_AUTOPLAY, isVideoAutoplayEnabled);
        editor.apply();
    }

    /**
     * Defaults to true, so autoplay reads as enabled until a false value is stored.
     */
    public Boolean getVideoAutoplayEnabled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean(Preferences.VIDEO_AUTOPLAY, true);
    }

    /**
     * The unit choice is kept as a String rather than a boolean, so readers compare text and must
     * agree with writers on the exact values used.
     */
    public void setIsKilometer(String isKilometer) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.IS_KILOMETER, isKilometer);
        editor.apply();
    }

    /**
     * Returns the stored String, or null when no unit choice has been stored.
     */
    public String isKilometer() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.IS_KILOMETER, null);
    }

    /**
     * Stored as given; null removes the entry.
     */
    public void setNotificationTopic(String topic) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.NOTIFICATION_TOPIC_KEY, topic);
        editor.apply();
    }

    /**
     * Returns null when no topic has been stored.
     */
    public String getNotificationTopic() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.NOTIFICATION_TOPIC_KEY, null);
    }

    /**
     * The colour is kept as text with no parsing or validation here; callers must convert it and
     * supply their own fallback.
     */
    public void setColorPrimary(String primaryColor) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.COLOR_PRIMARY_KEY, primaryColor);
        editor.apply();
    }

    /**
     * Returns null until a primary colour has been stored.
     */
    public String getColorPrimary() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.COLOR_PRIMARY_KEY, null);
    }

    /**
     * Same storage as the primary colour, under its own key.
     */
    public void setColorAccent(String accentColor) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.COLOR_ACCENT_KEY, accentColor);
        editor.apply();
    }

    /**
     * Returns null until an accent colour has been stored.
     */
    public String getColorAccent() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.COLOR_ACCENT_KEY, null);
    }

    /**
     * Same text storage as the other colours; nothing here checks the format.
     */
    public void setStatusBarColor(String statusBarColor) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.COLOR_STATUS_BAR_KEY, statusBarColor);
        editor.apply();
    }

    /**
     * Returns null until a status-bar colour has been stored.
     */
    public String getStatusBarColor() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.COLOR_STATUS_BAR_KEY, null);
    }

    /**
     * The int passed as statusBarColor is stored under KEY_HIJRI_DAY; no colour is involved and no
     * range is checked.
     */
    public void setHijriDiff(int statusBarColor) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(Preferences.KEY_HIJRI_DAY, statusBarColor);
        editor.apply();
    }

    /**
     * Returns -3 when nothing has been stored, so an unset entry reads differently from a stored
     * 0.
     */
    public int getHijriDiff() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getInt(Preferences.KEY_HIJRI_DAY, -3);
    }

    /**
     * Stored as a boolean under COLOR_THEME_STATUS_KEY, separate from the colour strings above.
     */
    public void setThemeStatus(boolean themeStatus) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Preferences.COLOR_THEME_STATUS_KEY, themeStatus);
        editor.apply();
    }

    /**
     * Returns false when no theme status has been stored.
     */
    public boolean getThemeStatus() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean(Preferences.COLOR_THEME_STATUS_KEY, false);
    }

    /**
     * Stored under UPDATE_BUILD_KEY; the similarly named UPDATE_BUILD_STATUS_KEY and
     * UPDATE_BUILD_KEY_SYSTEM keys are not touched by this class.
     */
    public void setBuildNumberLater(boolean later) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Preferences.UPDATE_BUILD_KEY, later);
        editor.apply();
    }

    /**
     * Defaults to true, so with nothing stored the flag reads as set.
     */
    public boolean getBuildNumberLater() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean(Preferences.UPDATE_BUILD_KEY, true);
    }

    /**
     * Stored as given, with no check that the text is a well-formed link.
     */
    public void setDonationLink(String link) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.DONATION_LINK, link);
        editor.apply();
    }

    /**
     * Returns null when no donation link has been stored.
     */
    public String getDonationLink() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.DONATION_LINK, null);
    }

    /**
     * Stored as given, like the donation link.
     */
    public void setMagazineLink(String link) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.MAGAZINE_LINK, link);
        editor.apply();
    }

    /**
     * Returns null when no magazine link has been stored.
     */
    public String getMagazineLink() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.MAGAZINE_LINK, null);
    }

    /**
     * The description text is stored unchanged.
     */
    public void setMembershipSignupDesc(String description) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.MEMBERSHIP_SIGNUP_DESCRIPTION, description);
        editor.apply();
    }

    /**
     * Returns null when no description has been stored.
     */
    public String getMembershipSignupDesc() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.MEMBERSHIP_SIGNUP_DESCRIPTION, null);
    }

    /**
     * The argument named statusBarColor is stored as the privacy-policy text under
     * PRIVACY_AND_POLICY; it has no effect on the status-bar colour entry.
     */
    public void setPrivacyPolicy(String statusBarColor) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.PRIVACY_AND_POLICY, statusBarColor);
        editor.apply();
    }

    /**
     * Returns null until policy text has been stored, unlike getTermsConditions, which falls back
     * to an empty string.
     */
    public String getPrivacyPolicy() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.PRIVACY_AND_POLICY, null);
    }

    /**
     * Any int is accepted, including negative numbers, since no range is enforced here.
     */
    public void setRamadanEnableBeforeDays(int days) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(Preferences.RAMADAN_ENABLE_BEFORE_DAYS, days);
        editor.apply();
    }

    /**
     * Returns 0 when nothing has been stored.
     */
    public int getRamadanEnableBeforeDays() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getInt(Preferences.RAMADAN_ENABLE_BEFORE_DAYS, 0);
    }

    /**
     * Kept as an int rather than a boolean; no range is enforced, so callers must agree on which
     * numbers mean on and off.
     */
    public void setSehrAftarEnable(int enabled) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(Preferences.SEHR_AFTAR_ENABLE, enabled);
        editor.apply();
    }

    /**
     * Returns 0 when nothing has been stored.
     */
    public int getSehrAftarEnable() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getInt(Preferences.SEHR_AFTAR_ENABLE, 0);
    }

    /**
     * The text is stored unchanged; null removes the entry.
     */
    public void setTermsConditions(String termsAndConditions) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.TERMS_AND_CONDITION, termsAndConditions);
        editor.apply();
    }

    /**
     * Falls back to an empty string rather than null, so callers need no null check; the social
     * links and the API key below follow the same rule.
     */
    public String getTermsConditions() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.TERMS_AND_CONDITION, "");
    }

    /**
     * Each social link gets its own key and is stored as given; a null argument removes that
     * entry, so its getter returns an empty string again.
     */
    public void setSocialFacebook(String url) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.SOCIAL_FACEBOOK, url);
        editor.apply();
    }

    /**
     * Returns an empty string when no link has been stored.
     */
    public String getSocialFacebook() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.SOCIAL_FACEBOOK, "");
    }

    /**
     * Same storage as the other social links.
     */
    public void setSocialTwitter(String url) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.SOCIAL_TWITTER, url);
        editor.apply();
    }

    public String getSocialTwitter() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.SOCIAL_TWITTER, "");
    }

    /**
     * Same storage as the other social links.
     */
    public void setSocialInsta(String url) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.SOCIAL_INSTAGRAM, url);
        editor.apply();
    }

    public String getSocialInsta() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.SOCIAL_INSTAGRAM, "");
    }

    /**
     * Same storage as the other social links.
     */
    public void setSocialLinkedIn(String url) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.SOCIAL_LINKEDIN, url);
        editor.apply();
    }

    public String getSocialLinkedIn() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.SOCIAL_LINKEDIN, "");
    }

    /**
     * Same storage as the other social links.
     */
    public void setSocialPinterest(String url) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.SOCIAL_PINTEREST, url);
        editor.apply();
    }

    public String getSocialPinterest() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.SOCIAL_PINTEREST, "");
    }

    /**
     * Same storage as the other social links.
     */
    public void setSocialYoutube(String url) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.SOCIAL_YOUTUBE, url);
        editor.apply();
    }

    public String getSocialYoutube() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.SOCIAL_YOUTUBE, "");
    }

    /**
     * The key is stored as an ordinary string entry, exactly as given.
     */
    public void setApiKey(String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Preferences.API_KEY, key);
        editor.apply();
    }

    /**
     * Returns an empty string when no key has been stored; because a null put removes the entry,
     * this getter never returns null.
     */
    public String getApiKey() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(Preferences.API_KEY, "");
    }

    /**
     * Returns false when no guest flag has been stored.
     */
    public boolean isGuestLogin() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(Preferences.IS_GUEST_LOGIN, false);
    }

    /**
     * Chains edit, put and apply in one expression; the save is asynchronous, as with the other
     * setters.
     */
    public void setGuestLogin(boolean isGuestLogin) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putBoolean(Preferences.IS_GUEST_LOGIN, isGuestLogin).apply();
    }

    /**
     * Reads the stored int code and maps it back through PrayerAlarmSetting.valueOf(int); with
     * nothing stored, the default code 0 maps to DEFAULT, and a stored 2 maps to SHORT_ADHAN. A
     * stored code with no matching constant yields null rather than an exception.
     */
    public PrayerAlarmSetting getFajrAdhanSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return PrayerAlarmSetting.valueOf(sharedPref.getInt(Preferences.FAJR_ADHAN_SETTING, PrayerAlarmSetting.DEFAULT.getValue()));
    }

    /**
     * Stores the enum's int code, not its name, so renaming a constant keeps saved data readable
     * while changing its code does not; a null setting throws NullPointerException on getValue().
     */
    public void setFajrAdhanSetting(PrayerAlarmSetting setting) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putInt(Preferences.FAJR_ADHAN_SETTING, setting.getValue()).apply();
    }

    /**
     * Pairs with setDhurAdhanSetting; both use the DHUR_ADHAN_SETTING key even though the method
     * names are spelled differently.
     */
    public PrayerAlarmSetting getDuhrAdhanSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return PrayerAlarmSetting.valueOf(sharedPref.getInt(Preferences.DHUR_ADHAN_SETTING, PrayerAlarmSetting.DEFAULT.getValue()));
    }

    /**
     * Writes the code read back by getDuhrAdhanSetting.
     */
    public void setDhurAdhanSetting(PrayerAlarmSetting setting) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putInt(Preferences.DHUR_ADHAN_SETTING, setting.getValue()).apply();
    }

    /**
     * Same code mapping and DEFAULT fallback as the Fajr getter.
     */
    public PrayerAlarmSetting getAsrAdhanSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return PrayerAlarmSetting.valueOf(sharedPref.getInt(Preferences.ASR_ADHAN_SETTING, PrayerAlarmSetting.DEFAULT.getValue()));
    }

    public void setAsrAdhanSetting(PrayerAlarmSetting setting) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putInt(Preferences.ASR_ADHAN_SETTING, setting.getValue()).apply();
    }

    /**
     * Same code mapping and DEFAULT fallback as the Fajr getter.
     */
    public PrayerAlarmSetting getMaghribAdhanSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return PrayerAlarmSetting.valueOf(sharedPref.getInt(Preferences.MAGHRIB_ADHAN_SETTING, PrayerAlarmSetting.DEFAULT.getValue()));
    }

    public void setMaghribAdhanSetting(PrayerAlarmSetting setting) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putInt(Preferences.MAGHRIB_ADHAN_SETTING, setting.getValue()).apply();
    }

    /**
     * Same code mapping and DEFAULT fallback as the Fajr getter.
     */
    public PrayerAlarmSetting getIshaAdhanSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return PrayerAlarmSetting.valueOf(sharedPref.getInt(Preferences.ISHA_ADHAN_SETTING, PrayerAlarmSetting.DEFAULT.getValue()));
    }

    /**
     * Stores the int code of the setting, as the other adhan setters do.
     */
    public void setIshaAdhanSetting(PrayerAlarmSetting setting) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putInt(Preferences.ISHA_ADHAN_SETTING, setting.getValue()).apply();
    }

    /**
     * The per-prayer iqamah flags are plain booleans that default to false; this getter pairs with
     * setFajrIqamahSetting, which writes the same key despite the different spelling.
     */
    public boolean getFajrIqamaSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(Preferences.FAJR_IQAMAH_SETTING, false);
    }

    /**
     * Writes the flag read by getFajrIqamaSetting.
     */
    public void setFajrIqamahSetting(boolean enabled) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putBoolean(Preferences.FAJR_IQAMAH_SETTING, enabled).apply();
    }

    /**
     * Pairs with setDuhrIqamahSetting; both use DHUR_IQAMAH_SETTING.
     */
    public boolean getDuhrIqamaSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(Preferences.DHUR_IQAMAH_SETTING, false);
    }

    public void setDuhrIqamahSetting(boolean enabled) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putBoolean(Preferences.DHUR_IQAMAH_SETTING, enabled).apply();
    }

    /**
     * Returns false when no flag has been stored.
     */
    public boolean getAsrIqamaSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(Preferences.ASR_IQAMAH_SETTING, false);
    }

    public void setAsrIqamahSetting(boolean enabled) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putBoolean(Preferences.ASR_IQAMAH_SETTING, enabled).apply();
    }

    /**
     * Returns false when no flag has been stored.
     */
    public boolean getMaghribIqamaSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(Preferences.MAGHRIB_IQAMAH_SETTING, false);
    }

    public void setMaghribIqamahSetting(boolean enabled) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putBoolean(Preferences.MAGHRIB_IQAMAH_SETTING, enabled).apply();
    }

    /**
     * Returns false when no flag has been stored.
     */
    public boolean getIshaIqamaSetting() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(Preferences.ISHA_IQAMAH_SETTING, false);
    }

    public void setIshaIqamahSetting(boolean enabled) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPref.edit().putBoolean(Preferences.ISHA_IQAMAH_SETTING, enabled).apply();
    }

    /**
     * Returns 15 when nothing has been stored; no bounds are applied, so a zero or negative count
     * comes back exactly as it was stored.
     */
    public int getPriorIqamanNotification() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getInt(Preferences.PRIOR_IQAMAH_NOTIFICATION, 15);
    }

    /**
     * Stores the minutes value unchanged under PRIOR_IQAMAH_NOTIFICATION.
     */
    public void setPriorIqamanNotification(int minutes) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(Preferences.PRIOR_IQAMAH_NOTIFICATION, minutes);
        editor.apply();
    }
}
