package com.garmemex.kindwoodapp.askimam.https.models.wrappers.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the question lists (by category, my questions, FAQs); "success" stays null when the
 * key is absent.
 */
public class AskImamQuestionsEnt {

    /**
     * Three endpoints share this shape. A null or missing key leaves the list null.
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
