/*
 * Contract through which the sehar/iftar presenter drives its screen. It toggles progress and the
 * empty state, hands entry lists to the all-entries and my-request adapters, pushes calendar
 * events and shows a message.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.contracts;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;

import java.util.List;

public interface View {

    void showProgressBar();

    void hideProgressBar();

    void hideNoData();

    void setAllProgramsAdapter(List<SeharOIftarSuccess> seharOIftarList);

    void setMyRequestAdapter(List<SeharOIftarSuccess> seharOIftarList);

    void setMyRequestList(List<SeharOIftarSuccess> seharOIftarList);

    void addEventInCompactCalendarView(List<Event> events);

    void showMessage(String message);

}
