/*
 * Holds the list of daily timing records for a month, as handed to and returned from the monthly
 * repository and database helper.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.daos;

import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.List;

public class PrayerTimingsDao {
    private List<PrayerTimingsSuccess> success;

    public List<PrayerTimingsSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<PrayerTimingsSuccess> success) {
        this.success = success;
    }
}
