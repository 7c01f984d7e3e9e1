package com.garmemex.kindwoodapp.masjidservices.http.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GET services/enabled, also used to hand the cached services around.
 */
public class MasjidServicesEnt {

    /**
     * Null when the body has no "success" key; callers receive that null, not an empty list.
     */
    @SerializedName("success")
    @Expose
    private List<Success> success = null;

    public List<Success> getSuccess() {
        return success;
    }

    public void setSuccess(List<Success> success) {
        this.success = success;
    }
}
