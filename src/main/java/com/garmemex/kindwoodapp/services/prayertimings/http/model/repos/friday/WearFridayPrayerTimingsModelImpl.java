/*
 * Adapts the FridayModel contract to the watch database helper, turning each call into exactly one
 * WearDBHelper operation.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday;

import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.friday.FridayModel;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;

/**
 * Friday timings storage backed by WearDBHelper, the watch's database; callers use it as a single-record
 * store, deleting before each insert.
 */
public class WearFridayPrayerTimingsModelImpl implements FridayModel {

    private WearDBHelper firdayPrayerTimingsRepo;

    public WearFridayPrayerTimingsModelImpl() {
        // The helper comes from getInstance, so every model built here uses the same instance.
        firdayPrayerTimingsRepo = WearDBHelper.getInstance();
    }

    @Override
    public void insertFridayPrayerTimingsInDB(FridayPrayerTimingsDao prayerTimingsDao) {
        // Only the success payload is stored, not the DAO wrapper around it.
        firdayPrayerTimingsRepo.insertFridayPrayerTimings(prayerTimingsDao.getSuccess());
    }

    @Override
    public FridayPrayerTimingsDao getFridayPrayerTimingsFromDB() {

        // Reads the whole Friday table, with no selection or ordering arguments.
        return firdayPrayerTimingsRepo.getFridayPrayerTimingsData("tbl_friday_prayer_timings", null, null, null);
    }


    @Override
    public void deleteFridayPrayerTimingsFromDB() {
        firdayPrayerTimingsRepo.deleteFridayPrayerTimingsData();
    }
}
