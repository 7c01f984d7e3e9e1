/*
 * Contract for the locally stored Ramadan schedule: save, load or clear it, and look up the
 * entries for one date string.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.contracts;

import com.garmemex.kindwoodapp.ramadan.timetable.http.model.daos.RamadanScheduleDao;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

public interface Model {
    void insertRamadanScheduleInDB(RamadanScheduleDao scheduleDao);
    RamadanScheduleDao getRamadanScheduleFromDB();
    void deleteRamadanScheduleFromDB();
    List<RamadanScheduleSuccess> getQayamByDate(String date);
}
