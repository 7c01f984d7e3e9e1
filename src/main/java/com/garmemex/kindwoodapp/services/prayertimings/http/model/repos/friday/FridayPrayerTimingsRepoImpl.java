/*
 * Maps the base repository operations for Friday timings onto the shared DBHelper singleton,
 * unwrapping the DAO on insert and naming the Friday table on reads.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.friday;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;

import java.util.List;

public class FridayPrayerTimingsRepoImpl implements BaseRepo<FridayPrayerTimingsDao> {

    @Override
    public void add(FridayPrayerTimingsDao fridayPrayerTimingsDao) {
        // Only the inner success record is stored, so a DAO whose success is null passes null to
        // the helper; the DAO object itself is not persisted.
        DBHelper.getInstance().insertFridayPrayerTimings(fridayPrayerTimingsDao.getSuccess());
    }

    @Override
    public void update(FridayPrayerTimingsDao fridayPrayerTimingsDao) {

    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteFridayPrayerTimingsData();
    }

    @Override
    public void deleteQuery(String[] selectionArgs, String selection, String[] whereArgs) {

    }

    @Override
    public FridayPrayerTimingsDao queryWithoutList(String[] selectionArgs, String selection, String[] whereArgs) {
        // The table name is fixed here and the three filter arrays are passed through unchanged,
        // letting callers narrow the read.
        return DBHelper.getInstance().getFridayPrayerTimingsData("tbl_friday_prayer_timings", selectionArgs, selection, whereArgs);
    }

    @Override
    public List<FridayPrayerTimingsDao> query(String[] selectionArgs, String selection, String[] whereArgs) {
        return null;
    }

    @Override
    public List<FridayPrayerTimingsDao> queryAll() {
        return null;
    }
}
