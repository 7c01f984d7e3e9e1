/*
 * Screen operations a presenter drives: showing or hiding progress, giving the entry list to an
 * adapter, setting two visibility values, and showing a message.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.contracts;

import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

public interface View {

    void showProgressBar();

    void hideProgressBar();


    void setRamadanScheduleAdapter(List<RamadanScheduleSuccess> successList);

    void setVisibilityOfRamadanScheduleRecyclerView(int recyclerView, int tvRamadanSchedule);

    void showMessage(String msg);
}
