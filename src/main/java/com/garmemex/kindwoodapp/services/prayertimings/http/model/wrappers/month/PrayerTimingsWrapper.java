/*
 * Top-level Gson model for the month response: the JSON array under "success" becomes a list of
 * per-day records, or stays null if absent.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrayerTimingsWrapper
{

    @SerializedName("success")
    @Expose
    private List<PrayerTimingsSuccess> success = null;

    public List<PrayerTimingsSuccess> getSuccess()
    {
        return success;
    }

    public void setSuccess(List<PrayerTimingsSuccess> success)
    {
        this.success = success;
    }

}
