/*
 * Holds the picture's url as Gson maps it from the "url" key. Being Serializable lets it be
 * Java-serialized along with an object that holds it.
 */
package com.garmemex.kindwoodapp.masjidservices.http.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Large service picture shown behind the detail screen.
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
