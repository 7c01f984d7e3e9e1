/*
 * Receives the schedule request outcome from RamadanScheduleCallBack, either the entry list or a
 * message string. It also checks the stored schedule and opens a detail dialog for one entry.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.contracts;

import android.content.Context;

import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

public interface Presenter {
    void checkRamadanScheduleDB();

    void showRamadanDetailDialog(Context context, int ramadan, String arg, List<RamadanScheduleSuccess> ramadanScheduleList);

    void onRamadanScheduleAPISuccess(List<RamadanScheduleSuccess> successList);

    void onRamadanScheduleAPIFailure(String errMsg);
}
