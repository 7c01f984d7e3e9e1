package com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday;

import com.garmemex.kindwoodapp.services.prayertimings.contracts.friday.FridayModel;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;

/**
 * Friday timings storage backed by FridayPrayerTimingsRepoImpl; callers use it as a single-record
 * store, deleting before each insert.
 */
public class WearFridayPrayerTimingsModelImpl implements FridayModel {

    private FridayPrayerTimingsRepoImpl firdayPrayerTimingsRepo;

    public WearFridayPrayerTimingsModelImpl() {
        firdayPrayerTimingsRepo = new FridayPrayerTimingsRepoImpl();
    }

    @Override
    public void insertFridayPrayerTimingsInDB(FridayPrayerTimingsDao prayerTimingsDao) {
        firdayPrayerTimingsRepo.add(prayerTimingsDao);
    }

    @Override
    public FridayPrayerTimingsDao getFridayPrayerTimingsFromDB() {

        // With all arguments null, a single DAO is returned, or whatever the repo yields when
        // empty; callers null-check this result.
        return firdayPrayerTimingsRepo.queryWithoutList(null, null, null);
    }


    @Override
    public void deleteFridayPrayerTimingsFromDB() {
        firdayPrayerTimingsRepo.deleteAll();
    }
}
