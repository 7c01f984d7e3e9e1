/*
 * Gson holder for the POST ask-imam response; its single "success" object is parsed into the
 * Success type of this same package and is null if the key is missing.
 */
package com.garmemex.kindwoodapp.askimam.https.models.wrappers.writequestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST ask-imam: the stored question echoed back.
 */
public class AskImamWriteQuestionEnt {

    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
