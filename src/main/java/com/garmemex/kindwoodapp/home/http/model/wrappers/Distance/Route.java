/*
 * Gson model of one route, made of its legs and its overview polyline. HomePresenter accepts a
 * route only when it has at least one leg and a polyline, and it reads just the first leg.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One route of a directions reply.
 */
public class Route implements Serializable {

    /**
     * An empty or null list sends the card back to the stored distance.
     */
    @SerializedName("legs")
    @Expose
    private List<Leg> legs;
    @SerializedName("overview_polyline")
    @Expose
    private OverviewPolyline overviewPolyline;

    public List<Leg> getLegs() {
        return legs;
    }

    public void setLegs(List<Leg> legs) {
        this.legs = legs;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }

    public void setOverviewPolyline(OverviewPolyline overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }
}
