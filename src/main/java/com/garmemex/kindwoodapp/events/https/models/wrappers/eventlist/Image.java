/*
 * Gson fills url from the "url" key and leaves it null when the key is missing. It is Serializable
 * so it can travel inside the Serializable event.
 */
package com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Event picture; only its URL is kept (tbl_events.image).
 */
public class Image implements Serializable {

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
