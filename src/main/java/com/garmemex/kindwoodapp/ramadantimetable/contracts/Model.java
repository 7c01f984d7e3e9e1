/*
 * Persistence contract for the Ramadan schedule: store a schedule wrapper, read it back whole or
 * filtered by date, and clear it.
 */
package com.garmemex.kindwoodapp.ramadantimetable.contracts;

import com.garmemex.kindwoodapp.ramadantimetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

public interface Model {

    public void insertRamadanScheduleInDB(RamadanScheduleDao ramadanScheduleDao);

    public RamadanScheduleDao getRamadanScheduleFromDB();

    public void deleteRamadanScheduleFromDB();

    public List<RamadanScheduleSuccess> getQayamByDate(String date);
}
