package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedTemplate;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one medium of a card: an image, a video, or text held in its custom properties.
 */
public class Medium {

    /**
     * Only name has a setter; url, mime type and custom properties are set only by Gson.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("mime_type")
    private String mimeType;
    @SerializedName("custom_properties")
    private CustomProperties customProperties;

    /**
     * How long the pager shows this medium; set once its content is known. Not part of the JSON.
     */
    public transient long delayMillis;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public CustomProperties getCustomProperties() {
        return customProperties;
    }
}
