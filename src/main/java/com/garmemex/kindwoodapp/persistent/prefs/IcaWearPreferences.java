/*
 * Wraps the app's default SharedPreferences for login status, a new-notification flag, the auth
 * token, a polygon string, user and mosque coordinates, the mosque name and a notification topic.
 * Every accessor looks up the default preferences through the context captured at construction, so
 * all instances share one store, and a value written through one instance is read back by another.
 * Setters use apply, which updates the in-memory values at once and writes to disk in the
 * background. Missing booleans read as false and missing strings read as null.
 */
package com.garmemex.kindwoodapp.persistent.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmemex.kindwoodapp.services.context.ContextService;

public class IcaWearPreferences {

    /**
     * Taken from ContextService once, in the constructor; every accessor uses it to fetch the
     * default preferences.
     */
    private Context context;

    public IcaWearPreferences() {
        this.context = ContextService.getInstance().getContext();
    }


    public boolean isLoggedIn() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // False when the key was never written, so a fresh install reads as logged out.
        return sp.getBoolean("user_status", false);
    }

    public void setUserLoggedIn(boolean b) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("user_status", b);
        // apply updates memory at once, so an isLoggedIn call right after this sees the new value;
        // the disk write is asynchronous and reports no failure.
        ed.apply();
    }

    public void setNotificationStatus(boolean status){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("new_notification_key", status);
        ed.apply();
    }

    public boolean getNotificationStatus() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // False until setNotificationStatus has stored a value.
        return sp.getBoolean("new_notification_key", false);
    }


    public void setTokenInPref(String authToken) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("user_token", authToken);
        ed.apply();
    }



    public String getTokenFromPref() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Null when no token has been stored, so callers must handle a missing token.
        return sp.getString("user_token", null);
    }


    public String getPolygonPoint(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The polygon is stored as one opaque string; null when never set.
        return sp.getString("polygon_key", null);
    }

    public void setPolygonPoint(String polygon){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("polygon_key", polygon);
        ed.apply();
    }

    public String getUserLat(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Coordinates are stored and returned as strings, with null when unset.
        return sp.getString("user_lat_key", null);
    }

    public void setUserLat(String user_lat_key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("user_lat_key", user_lat_key);
        ed.apply();
    }

    public String getUserLng(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("user_lng_key", null);
    }

    public void setUserLng(String user_lng_key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("user_lng_key", user_lng_key);
        ed.apply();
    }

    public String getMasjidLat(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the same key that setMasjidLat writes; any other reader must use this exact
        // spelling.
        return sp.getString("majid_lat_key", null);
    }

    public void setMasjidLat(String majid_lat_key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("majid_lat_key", majid_lat_key);
        ed.apply();
    }

    public String getMasjidLng(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("masjid_lng_key", null);
    }

    public void setMasjidLng(String masjid_lng_key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("masjid_lng_key", masjid_lng_key);
        ed.apply();
    }

    public String getMasjidName(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("masjid_name_key", null);
    }

    public void setMasjidName(String masjid_name_key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("masjid_name_key", masjid_name_key);
        ed.apply();
    }


    public void setNotificationTopic(String topic) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("notification_topic_key", topic);
        ed.apply();
    }

    public String getNotificationTopic() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Null until setNotificationTopic has stored a topic.
        return sp.getString("notification_topic_key", null);
    }
}
