/*
 * Fulfils the prayer-timings Model contract on the watch by passing every read, delete and insert
 * to the WearDBHelper singleton; reads come from the tbl_prayer_monthly table.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month;

import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.Model;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;

/**
 * The watch's cache of the month's prayer timings, in WearDBHelper.
 */
public class WearPrayerTimingsModelImpl implements Model {

    @Override
    public PrayerTimingsDao getPrayerTimingsFromDB() {
        return WearDBHelper.getInstance().getPrayerTimingsData("tbl_prayer_monthly", null, null, null);
    }

    @Override
    public void deletePrayerTimingsFromDB() {
        WearDBHelper.getInstance().deletePrayerTimingsData();
    }

    @Override
    public void insertPrayerTimingsInDB(PrayerTimingsDao prayerTimingsDao) {
        // Only the success part of the DAO is stored, and a null prayerTimingsDao throws here.
        WearDBHelper.getInstance().insertPrayerTimings(prayerTimingsDao.getSuccess());
    }
}
