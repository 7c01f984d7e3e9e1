/*
 * Gson model of one mobile card. The card type and featured flag are read through
 * getOtherProperties, and its media list through getMedia.
 */
package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile;

import com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedTemplate.Medium;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one mobile card: its media and its properties (featured flag, card type).
 */
public class MobileCard {

    @SerializedName("other_properties")
    @Expose
    private OtherProperties_ otherProperties;
    /**
     * Medium objects carry a transient delayMillis that Gson neither reads nor writes, so it is 0
     * until set after parsing.
     */
    @SerializedName("media")
    @Expose
    private List<Medium> media;

    public OtherProperties_ getOtherProperties() {
        return otherProperties;
    }

    public void setOtherProperties(OtherProperties_ otherProperties) {
        this.otherProperties = otherProperties;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }
}
