package com.garmemex.kindwoodapp.drawer.gallery.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Album list returned by albums?include=media, and also the holder of rows read back from
 * tbl_gallery.
 */
public class GalleryWrapper {
    @SerializedName("success")
    @Expose
    private List<Success> success;

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
