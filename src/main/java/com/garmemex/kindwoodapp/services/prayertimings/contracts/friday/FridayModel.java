/*
 * Storage contract for the single Friday prayer-timings record, matching the monthly Model: read,
 * delete, insert.
 */
package com.garmemex.kindwoodapp.services.prayertimings.contracts.friday;

import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;

public interface FridayModel {
    FridayPrayerTimingsDao getFridayPrayerTimingsFromDB();

    void deleteFridayPrayerTimingsFromDB();

    void insertFridayPrayerTimingsInDB(FridayPrayerTimingsDao fridayPrayerTimingsV2Example);
}
