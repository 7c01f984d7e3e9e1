/*
 * Holds the single Friday timings record that passes between the Friday model, its repository and
 * the database helper; success stays null until set.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.daos;

import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;

public class FridayPrayerTimingsDao {

    private FridayPrayerTimingsSuccess success;

    public FridayPrayerTimingsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(FridayPrayerTimingsSuccess success) {
        this.success = success;
    }
}
