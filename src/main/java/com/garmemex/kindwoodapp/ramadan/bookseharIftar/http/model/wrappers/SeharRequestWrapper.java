/*
 * Gson model for the booking reply, holding the object under the JSON key "success"; Expose keeps
 * it under Gson's exposure filtering.
 */
package com.garmemex.kindwoodapp.ramadan.bookseharIftar.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeharRequestWrapper {

    @Expose
    @SerializedName("success")
    private RequestSeharSuccess success;

    public RequestSeharSuccess getSuccess() {
        return success;
    }

    public void setSuccess(RequestSeharSuccess seharSuccess) {
        this.success = seharSuccess;
    }

}
