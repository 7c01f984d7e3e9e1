/*
 * One leg of a route as Gson maps it, holding its length and travel time. HomePresenter uses the
 * text of both for the first leg and treats a missing one as no route.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One leg of a route.
 */
public class Leg implements Serializable {

    @SerializedName("distance")
    @Expose
    private LegDistance distance;
    @SerializedName("duration")
    @Expose
    private LegDuration duration;

    public LegDistance getDistance() {
        return distance;
    }

    public void setDistance(LegDistance distance) {
        this.distance = distance;
    }

    public LegDuration getDuration() {
        return duration;
    }

    public void setDuration(LegDuration duration) {
        this.duration = duration;
    }
}
