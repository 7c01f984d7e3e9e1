package com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The image attachment of a volunteer service; only its URL is kept.
 */
public class Image implements Serializable {
    /**
     * Gson leaves this null when the attachment has no "url" key.
     */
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
