/*
 * Gson target for both endpoints' JSON body: the "success" array becomes the entry list, which
 * stays null when the key is absent.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SeharoIftarWrapper
 */
public class SeharOIftarWrapper {

    @SerializedName("success")
    @Expose
    private List<SeharOIftarSuccess> success = null;

    public List<SeharOIftarSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<SeharOIftarSuccess> success) {
        this.success = success;
    }

}
