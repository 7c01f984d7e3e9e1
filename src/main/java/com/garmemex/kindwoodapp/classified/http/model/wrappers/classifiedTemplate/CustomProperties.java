/*
 * Read-only Gson mapping of five keys: with no setters, values come only from deserialization, and
 * the two publish times are plain Objects holding whatever generic form Gson gives them.
 */
package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedTemplate;

import com.google.gson.annotations.SerializedName;

public class CustomProperties {

    /**
     * A missing is_enable key leaves this false.
     */
    @SerializedName("is_enable")
    private boolean isEnable;
    @SerializedName("un_publish_at")
    private Object unPublishAt;
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;
    @SerializedName("publish_at")
    private Object publishAt;

    public boolean isIsEnable() {
        return isEnable;
    }

    public Object getUnPublishAt() {
        return unPublishAt;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public Object getPublishAt() {
        return publishAt;
    }
}
