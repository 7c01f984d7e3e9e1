/*
 * Gson holder for a masjid's "big_image" object, with url and mime kept as raw strings; no parsing
 * happens here, and either may be null when its key is absent.
 */
package com.garmemex.kindwoodapp.changeislamiccenter.http.models.wrappers.masjiddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Masjid cover media; mime tells an image from a video.
 */
public class BigImage {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("mime")
    @Expose
    private String mime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
