/*
 * Screen operations the presenter drives: progress indicator, messages, filling the schedule list,
 * and switching between the list and its empty-state text.
 */
package com.garmemex.kindwoodapp.ramadantimetable.contracts;

import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleSuccess;

import java.util.List;

public interface View {

    void showProgressBar();

    void hideProgressBar();

    void showMessage(String errorMessage);

    void setRamadanScheduleAdapter(List<RamadanScheduleSuccess> ramadanScheduleSuccessList);

    void setVisibilityOfRamadanScheduleRecyclerView(int ramadanScheduleRecyclerviewVisibility, int noRamadanScheduleTextViewVisibility);
}
