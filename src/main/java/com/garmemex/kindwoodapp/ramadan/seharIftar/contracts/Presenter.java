/*
 * Contract for the sehar/iftar presenter. It loads all entries, or one user's entries, from local
 * storage or from the API, and receives the API's success and failure callbacks for each. It also
 * styles the calendar with a colour, filters entries by a chosen date and turns entry lists into
 * calendar events.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.contracts;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;

import java.util.Date;
import java.util.List;

public interface Presenter {

    void geAllSeharOIftarDataFromLocal();

    void getMySeharOIftarDataFromLocal(int userId);

    void getAllSeharOIftarDataFromAPI();

    void getMySeharOIftarDataFromAPI();

    void onAllSehroIftarAPISuccess(List<SeharOIftarSuccess> apiSeharOIftarList);

    void onAllSeharOIftarAPIFailure(String message);

    void onMySehroIftarAPISuccess(List<SeharOIftarSuccess> apiMySeharOIftarList);

    void onMYSeharOIftarAPIFailure(String message);

    void setCalendarProperties(CompactCalendarView mySehrOIftar, String colorPrimary);

    void fetchDataOnSpecificDate(Boolean isAllSehars, Date date);

    void collectEventFromDate(List<SeharOIftarSuccess> mSeharIftarList);


}
