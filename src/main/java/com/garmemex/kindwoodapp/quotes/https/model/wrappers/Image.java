/*
 * Holds the url of a collection item's image, filled by Gson from the "url" key; it is
 * Serializable so a Dua carrying it can be serialized whole.
 */
package com.garmemex.kindwoodapp.quotes.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Image of a collection item.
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
