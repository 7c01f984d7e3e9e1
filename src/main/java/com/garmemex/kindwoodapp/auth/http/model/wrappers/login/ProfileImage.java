package com.garmemex.kindwoodapp.auth.http.model.wrappers.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile picture attachment of a user: its attachment id and public url.
 */
public class ProfileImage {

    /**
     * Attachment id, boxed, so it is null when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Null when absent; check it before loading the picture.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
