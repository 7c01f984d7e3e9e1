/*
 * Holds a promotion attachment's url and filename, filled by Gson from the "url" and "filename"
 * keys; the accessors only read and write the two strings, which stay null when a key is missing.
 */
package com.garmemex.kindwoodapp.promotions.https.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image attached to a promotion.
 */
public class Attachment {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("filename")
    @Expose
    private String filename;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
