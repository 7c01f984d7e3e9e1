package com.garmemex.kindwoodapp.quotes.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level body of the collection response; the three lists sit under "success".
 */
public class LearnIslamWrapper {

    @SerializedName("success")
    @Expose
    private Success success;

    /**
     * There is no setter; the value comes only from Gson and is null without a "success" key.
     */
    public Success getSuccess() {
        return success;
    }
}
