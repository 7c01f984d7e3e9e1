package com.garmemex.kindwoodapp.classified.http.model.wrappers.classifiedMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the boards filtered by id, each with its mobile cards. The whole wrapper is
 * also stored as JSON in tbl_classified_cards.
 */
public class ClassifiedMobileCardsWrapper {

    /**
     * These keys are also the JSON stored in tbl_classified_cards; renaming one stops stored rows
     * from reading back.
     */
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
