/*
 * Gson model of a directions reply, extended with the two ends of the route. Gson fills routes and
 * status from the JSON keys named in @SerializedName. HomePresenter then copies the masjid name
 * and both coordinate pairs onto the object before passing it to the location card. Every nested
 * type is Serializable too, which Java serialization requires of each object reached through the
 * fields.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Directions reply. The masjid and user fields are not part of the reply: the app fills them in
 * and hands the whole object to the map screen and the watch.
 */
public class DistanceGoogleWrapper implements Serializable {

    /**
     * HomePresenter reads only the first route, and checks it for legs and a polyline before using
     * it.
     */
    @SerializedName("routes")
    @Expose
    private List<Route> routes;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Coordinates are kept as the strings split from the "lat,lng" request text, not as numbers.
     */
    private String masjidLat;
    private String masjidLng;
    private String masjidName;
    private String userLat;
    private String userLng;

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMasjidLat() {
        return masjidLat;
    }

    public void setMasjidLat(String masjidLat) {
        this.masjidLat = masjidLat;
    }

    public String getMasjidLng() {
        return masjidLng;
    }

    public void setMasjidLng(String masjidLng) {
        this.masjidLng = masjidLng;
    }

    public String getMasjidName() {
        return masjidName;
    }

    public void setMasjidName(String masjidName) {
        this.masjidName = masjidName;
    }

    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getUserLng() {
        return userLng;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }
}
