/*
 * Gson-mapped container for a response whose "success" array becomes a list of MonthsAmaalSuccess
 * items; the list stays null until it is set or filled in by deserialization.
 */
package com.garmemex.kindwoodapp.monthsamaal.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthsAmaalWrapper {
    @SerializedName("success")
    @Expose
    private List<MonthsAmaalSuccess> success = null;


    public List<MonthsAmaalSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<MonthsAmaalSuccess> success) {
        this.success = success;
    }


}
