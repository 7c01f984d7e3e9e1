/*
 * Friday timings model that forwards insert, read and delete calls to a repository it creates in
 * its constructor; it keeps no other state.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday;

import com.garmemex.kindwoodapp.services.prayertimings.contracts.friday.FridayModel;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;

public class FridayPrayerTimingsModelImpl implements FridayModel {

    private FridayPrayerTimingsRepoImpl firdayPrayerTimingsRepo;

    // Constructor
    public FridayPrayerTimingsModelImpl() {
        this.firdayPrayerTimingsRepo = new FridayPrayerTimingsRepoImpl();
    }

    @Override
    public void insertFridayPrayerTimingsInDB(FridayPrayerTimingsDao fridayPrayerTimingsDao) {
        firdayPrayerTimingsRepo.add(fridayPrayerTimingsDao);
    }

    @Override
    public FridayPrayerTimingsDao getFridayPrayerTimingsFromDB() {
        // All three filter arguments are null, so the read applies no selection and relies on how
        // the database helper handles an unfiltered query on the Friday table.
        return firdayPrayerTimingsRepo.queryWithoutList(null, null, null);
    }

    @Override
    public void deleteFridayPrayerTimingsFromDB() {
        firdayPrayerTimingsRepo.deleteAll();
    }
}
