/*
 * Maps base repository operations for monthly timings onto the shared DBHelper singleton, storing
 * the DAO's list of daily records and reading from the monthly table.
 */
package com.garmemex.kindwoodapp.services.prayertimings.http.model.repos.month;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.daos.PrayerTimingsDao;

import java.util.List;

public class PrayerTimingsRepoImpl implements BaseRepo<PrayerTimingsDao> {

    @Override
    public void add(PrayerTimingsDao prayerTimingsDao) {
        // The whole success list is handed over in one call; a DAO with a null list passes null to
        // the helper.
        DBHelper.getInstance().insertPrayerTimings(prayerTimingsDao.getSuccess());
    }

    @Override
    public void update(PrayerTimingsDao prayerTimingsDao) {

    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deletePrayerTimingsData();
    }

    @Override
    public void deleteQuery(String[] selectionArgs, String selection, String[] whereArgs) {

    }

    @Override
    public PrayerTimingsDao queryWithoutList(String[] selectionArgs, String selection, String[] whereArgs) {
        // The monthly table name is fixed here while the filter arrays pass straight through.
        return DBHelper.getInstance().getPrayerTimingsData("tbl_prayer_monthly", selectionArgs, selection, whereArgs);
    }

    @Override
    public List<PrayerTimingsDao> query(String[] selectionArgs, String selection, String[] whereArgs) {
        return null;
    }

    @Override
    public List<PrayerTimingsDao> queryAll() {
        return null;
    }
}
