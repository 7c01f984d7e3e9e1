/*
 * Top-level Gson shape of the Friday timings response: one object under the success key, which the
 * Friday callback unwraps for the presenter.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FridayPrayerTimingsWrapper {

    @Expose
    @SerializedName("success")
    private FridayPrayerTimingsSuccess success = null;

    public FridayPrayerTimingsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(FridayPrayerTimingsSuccess success) {
        this.success = success;
    }
}
