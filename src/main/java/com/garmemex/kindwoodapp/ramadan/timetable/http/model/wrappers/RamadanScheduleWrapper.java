/*
 * Top-level Gson body of the ramadan/year response. The JSON success array becomes this list,
 * which stays null when the key is absent, and RamadanScheduleCallBack forwards it unchanged.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers;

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
