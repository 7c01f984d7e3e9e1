/*
 * Adapts the generic BaseRepo interface to the Ramadan schedule table by forwarding insert, read
 * and delete-all calls to the WearDBHelper singleton. Here a DAO is one wrapper around the whole
 * list of schedule days, not a single row.
 */
package com.garmemex.kindwoodapp.ramadantimetable.http.model.repos;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.WearDBHelper;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.daos.RamadanScheduleDao;

import java.util.List;

/**
 * The RamadanScheduleRepoImpl class is repository class of ramadan schedule.
 */
public class RamadanScheduleRepoImpl implements BaseRepo<RamadanScheduleDao> {

    @Override
    public void add(RamadanScheduleDao ramadanScheduleDao) {
        // Only the wrapped list reaches the database; the DAO is unwrapped before the insert.
        WearDBHelper.getInstance().insertRamadanSchedule(ramadanScheduleDao.getSuccess());
    }

    @Override
    public void update(RamadanScheduleDao data) {

    }

    @Override
    public List<RamadanScheduleDao> query(String[] columns, String selection, String[] selectionArgs) {
        return null;
    }

    @Override
    public RamadanScheduleDao queryWithoutList(String[] columns, String selection, String[] selectionArgs) {
        // The table name is fixed here, so callers supply only the columns and a where clause with
        // its arguments. The helper returns one DAO instead of a list.
        return WearDBHelper.getInstance().getRamadanScheduleData("tbl_ramadan_schedule", columns, selection, selectionArgs);
    }

    @Override
    public List<RamadanScheduleDao> queryAll() {
        return null;
    }

    @Override
    public void deleteAll() {
        WearDBHelper.getInstance().deleteRamadanScheduleData();
    }

    @Override
    public void deleteQuery(String[] columns, String selection, String[] selectionArgs) {

    }

}
