/*
 * Implements the Model contract by passing each call to a RamadanScheduleRepoImpl, which in turn
 * calls the WearDBHelper database singleton. Nothing is cached at this level.
 */
package com.garmemex.kindwoodapp.ramadantimetable.http.model.repos;

import com.garmemex.kindwoodapp.ramadantimetable.contracts.Model;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

/**
 * The RamadanScheduleModelImpl class is implementation class of the ramadan schedule Model.
 * In this class we have used RamadanScheduleRepoImpl to communicate with DB.
 */
public class RamadanScheduleModelImpl implements Model {

    private RamadanScheduleRepoImpl ramadanScheduleRepo = new RamadanScheduleRepoImpl();

    @Override
    public void insertRamadanScheduleInDB(RamadanScheduleDao ramadanScheduleDao) {
        ramadanScheduleRepo.add(ramadanScheduleDao);
    }

    @Override
    public RamadanScheduleDao getRamadanScheduleFromDB() {
        // Passes no columns, selection or arguments, so the helper is given no filter.
        return ramadanScheduleRepo.queryWithoutList(null, null, null);
    }

    @Override
    public void deleteRamadanScheduleFromDB() {
        ramadanScheduleRepo.deleteAll();
    }

    @Override
    public List<RamadanScheduleSuccess> getQayamByDate(String date) {
        // Filters on the date column. Concatenating with an empty string turns a null date into
        // the text "null" instead of a null argument.
        return ramadanScheduleRepo.queryWithoutList(null, "date = ?", new String[] { "" + date}).getSuccess();
    }

}
