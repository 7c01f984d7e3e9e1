package com.garmemex.kindwoodapp.ramadantimetable.http.model.daos;

import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

/**
 * The RamadanScheduleDao class is data access object for ramadan schedule.
 */
public class RamadanScheduleDao {

    /**
     * Holds the same "success" list that the API wrapper returns, in the form that is stored in
     * the database.
     */
    private List<RamadanScheduleSuccess> success;

    public List<RamadanScheduleSuccess> getSuccess() {
        return success;
    }

    public void setSuccess(List<RamadanScheduleSuccess> success) {
        this.success = success;
    }
}
