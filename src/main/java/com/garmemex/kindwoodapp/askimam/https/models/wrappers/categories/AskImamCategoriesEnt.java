package com.garmemex.kindwoodapp.askimam.https.models.wrappers.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GET ask-imam-category; "success" stays null when the key is absent.
 */
public class AskImamCategoriesEnt {

    /**
     * A JSON null or a missing key leaves the list null, so check it before iterating.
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
