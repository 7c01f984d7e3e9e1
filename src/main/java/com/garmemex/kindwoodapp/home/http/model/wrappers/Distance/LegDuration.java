/*
 * Gson model of a leg's travel time. HomePresenter splits the text on spaces, so "12 mins" reaches
 * the card as the parts "12" and "mins".
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers.Distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Travel time of a route leg: text for display, value in seconds.
 */
public class LegDuration implements Serializable {

    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Stays null when the reply has no value key.
     */
    @SerializedName("value")
    @Expose
    private Integer value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
