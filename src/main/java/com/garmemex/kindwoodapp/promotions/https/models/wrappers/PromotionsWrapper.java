package com.garmemex.kindwoodapp.promotions.https.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level body of the promotions response; the groups sit under the "success" key.
 */
public class PromotionsWrapper {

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
