/*
 * Gson maps one album object onto these fields, and maps the media array onto Medium objects from
 * the home wrappers. Every number is boxed, so a key missing from the JSON, or a row read back
 * without it, leaves null. Unboxing that null into an int throws NullPointerException.
 */
package com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers;

import com.garmemex.kindwoodapp.home.http.model.wrappers.Medium;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One album with its media; the medium whose collection name is "cover" is the album cover, the
 * ones named "images" are its pictures.
 */
public class Success {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Read from the order key and only stored here; this class does no sorting.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    /**
     * Read from images_count; nothing here ties it to the size of the media list.
     */
    @SerializedName("images_count")
    @Expose
    private Integer imagesCount;
    /**
     * Null when the response has no media array, so callers looking for the cover or the images
     * must handle that before looping.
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getImagesCount() {
        return imagesCount;
    }

    public void setImagesCount(Integer imagesCount) {
        this.imagesCount = imagesCount;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }
}
