/*
 * Gson holder for a masjid's "other_properties" object. Both values are plain strings passed
 * through unchanged, and either is null when its key is absent, so callers check before using the
 * video URL or the key.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Extra masjid properties.
 */
public class OtherProperties {

    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("google_api_key")
    @Expose
    private String googleApiKey;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGoogleApiKey() {
        return googleApiKey;
    }

    public void setGoogleApiKey(String googleApiKey) {
        this.googleApiKey = googleApiKey;
    }
}
