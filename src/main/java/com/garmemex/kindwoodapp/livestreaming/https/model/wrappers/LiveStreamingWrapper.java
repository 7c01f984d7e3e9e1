/*
 * Gson-mapped holder for the JSON "success" array of live streaming entries; the list stays null
 * until Gson fills it or the setter runs.
 */
package com.garmemex.kindwoodapp.livestreaming.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStreamingWrapper {

    @SerializedName("success")
    @Expose
    private List<LiveStreamingSuccess> success = null;

    public List<LiveStreamingSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<LiveStreamingSuccess> success) {
        this.success = success;
    }
}
