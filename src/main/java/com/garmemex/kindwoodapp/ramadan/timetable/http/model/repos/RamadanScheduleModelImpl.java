/*
 * Implements Model by handing each call to a RamadanScheduleRepoImpl it creates itself. Both reads
 * use queryWithoutList, which returns one RamadanScheduleDao. With no filter that gives the whole
 * stored schedule. With a date filter, only that DAO's success list is returned.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.http.model.repos;

import com.garmemex.kindwoodapp.ramadan.timetable.contracts.Model;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

public class RamadanScheduleModelImpl implements Model {
    private RamadanScheduleRepoImpl ramadanScheduleRepo;

    public RamadanScheduleModelImpl() {
        ramadanScheduleRepo = new RamadanScheduleRepoImpl();
    }

    @Override
    public void insertRamadanScheduleInDB(RamadanScheduleDao scheduleDao) {
        ramadanScheduleRepo.add(scheduleDao);
    }


    @Override
    public RamadanScheduleDao getRamadanScheduleFromDB() {
        // Null columns and filter read every stored row.
        return ramadanScheduleRepo.queryWithoutList(null, null, null);
    }

    @Override
    public void deleteRamadanScheduleFromDB() {
        ramadanScheduleRepo.deleteAll();
    }


    @Override
    public List<RamadanScheduleSuccess> getQayamByDate(String date) {

        String whereClause = "date = ?";
        // The empty-string concatenation turns a null date into the text null, so a null date is
        // never bound as an argument.
        String[] whereArgs = new String[]{"" + date};

        return ramadanScheduleRepo.queryWithoutList(null, whereClause,
                whereArgs).getSuccess();
    }
}
