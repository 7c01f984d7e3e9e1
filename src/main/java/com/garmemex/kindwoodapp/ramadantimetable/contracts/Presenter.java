/*
 * Receives the outcome of the schedule request, either a list of days or an error text.
 */
package com.garmemex.kindwoodapp.ramadantimetable.contracts;

import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

public interface Presenter {

    void onRamadanScheduleAPISuccess(List<RamadanScheduleSuccess> ramadanScheduleSuccessList);

    void onRamadanScheduleAPIFailure(String errorMessage);

    void checkRamadanScheduleDB();
}
