/*
 * Gson model of the encoded line of a whole route. HomePresenter treats a route without this
 * object as no route and shows the stored distance instead.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Encoded polyline of a whole route.
 */
public class OverviewPolyline implements Serializable {

    @SerializedName("points")
    @Expose
    private String points;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
