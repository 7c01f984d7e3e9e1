/*
 * Gson model of one slider entry. HomePresenter stores the entries in the local database before it
 * trims their media to the device's rendition.
 */
package com.garmemex.kindwoodapp.home.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One home slider entry: url is the link opened on tap, media holds the images to show.
 */
public class Success {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("masjid_id")
    @Expose
    private Integer masjidId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Kept as the server sends it; no shown code checks its form.
     */
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * HomePresenter may replace this list with a one-item list holding the matching rendition. It
     * changes this same object rather than a copy.
     */
    @SerializedName("media")
    @Expose
    private List<Medium> media;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMasjidId() {
        return masjidId;
    }

    public void setMasjidId(Integer masjidId) {
        this.masjidId = masjidId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }
}
