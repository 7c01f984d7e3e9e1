/*
 * Gson holder for the "image" object nested in an Imam; url is null when the key is absent.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Picture of an imam.
 */
public class Image {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
