/*
 * Monthly timings model that forwards insert, read and delete calls to a PrayerTimingsRepoImpl
 * created in its constructor, keeping no other state.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month;

import com.garmemex.kindwoodapp.services.prayertimings.contracts.Model;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;

public class PrayerTimingsModelImpl implements Model {

    private PrayerTimingsRepoImpl prayerTimingsRepo;

    // Constructor
    public PrayerTimingsModelImpl() {
        this.prayerTimingsRepo = new PrayerTimingsRepoImpl();
    }

    @Override
    public void insertPrayerTimingsInDB(PrayerTimingsDao prayerTimingsDao) {
        prayerTimingsRepo.add(prayerTimingsDao);
    }

    @Override
    public PrayerTimingsDao getPrayerTimingsFromDB() {
        // No selection or arguments are given, so the read covers the monthly table as the
        // database helper handles an unfiltered query.
        return prayerTimingsRepo.queryWithoutList(null, null, null);
    }

    @Override
    public void deletePrayerTimingsFromDB() {
        prayerTimingsRepo.deleteAll();
    }
}
