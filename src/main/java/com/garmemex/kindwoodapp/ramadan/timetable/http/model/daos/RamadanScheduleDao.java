/*
 * Holder for a list of schedule entries, the unit RamadanScheduleRepoImpl stores and returns;
 * DBHelper builds one when reading.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.http.model.daos;

import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

public class RamadanScheduleDao {
    private List<RamadanScheduleSuccess> success;

    public List<RamadanScheduleSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<RamadanScheduleSuccess> success) {
        this.success = success;
    }
}
