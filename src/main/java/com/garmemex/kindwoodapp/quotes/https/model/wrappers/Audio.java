package com.garmemex.kindwoodapp.quotes.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Audio of a collection item: a remote url or the name of a bundled asset (without ".mp3").
 */
public class Audio implements Serializable {

    /**
     * Serializable because it is a field of Dua, which travels as an extra; a missing key leaves
     * its field null.
     */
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
