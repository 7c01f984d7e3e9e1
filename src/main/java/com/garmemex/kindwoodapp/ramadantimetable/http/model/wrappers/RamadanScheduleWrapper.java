/*
 * The top-level Gson model for the schedule response: the JSON array under the "success" key
 * becomes the list of daily entries, and it stays null when that key is absent.
 */
package com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RamadanScheduleWrapper {

    @SerializedName("success")
    @Expose
    private List<RamadanScheduleSuccess> success = null;

    public List<RamadanScheduleSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<RamadanScheduleSuccess> success) {
        this.success = success;
    }

}
