/*
 * Storage contract for the single monthly prayer-timings record: read it, delete it, or insert
 * one.
 */
package com.garmemex.kindwoodapp.services.prayertimings.contracts;

import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;

public interface Model {
    PrayerTimingsDao getPrayerTimingsFromDB();

    void deletePrayerTimingsFromDB();

    void insertPrayerTimingsInDB(PrayerTimingsDao prayerTimingsV2Example);
}
