/*
 * BaseRepo for the Ramadan schedule, backed by the DBHelper singleton. add, queryWithoutList and
 * deleteAll reach the database. Reads always target tbl_ramadan_schedule, and columns, filter and
 * arguments pass through unchanged.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.http.model.repos;

import com.garmemex.kindwoodapp.commons.data.BaseRepo;
import com.garmemex.kindwoodapp.persistent.db.DBHelper;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.daos.RamadanScheduleDao;

import java.util.List;

public class RamadanScheduleRepoImpl implements BaseRepo<RamadanScheduleDao> {

    @Override
    public void add(RamadanScheduleDao object) {
        // Only the DAO's entry list is handed to DBHelper; object itself must not be null.
        DBHelper.getInstance().insertRamadanSchedule(object.getSuccess());
    }

    @Override
    public List<RamadanScheduleDao> query(String[] columns, String whereClause, String[] whereArgs) {
        return null;
    }

    @Override
    public RamadanScheduleDao queryWithoutList(String[] columns, String whereClause, String[] whereArgs) {
        // Returns one DAO built by DBHelper, not a list, which is what RamadanScheduleModelImpl
        // expects.
        return DBHelper.getInstance().getRamadanScheduleData("tbl_ramadan_schedule", columns, whereClause,
                whereArgs);
    }

    @Override
    public List<RamadanScheduleDao> queryAll() {

        return null;
    }

    @Override
    public void update(RamadanScheduleDao object) {

    }

    @Override
    public void deleteAll() {
        // Clears the stored schedule through DBHelper without any filter.
        DBHelper.getInstance().deleteRamadanScheduleData();
    }

    @Override
    public void deleteQuery(String[] columns, String whereClause, String[] whereArgs) {

    }
}
