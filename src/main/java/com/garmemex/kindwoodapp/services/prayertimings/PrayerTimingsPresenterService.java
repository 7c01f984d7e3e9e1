/*
 * Contract for a presenter that loads monthly and Friday prayer timings. Each check method starts
 * a load, and each success or failure method receives the network reply for the load started
 * before it.
 */
package com.garmemex.kindwoodapp.services.prayertimings;

import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.List;

public interface PrayerTimingsPresenterService {
    void checkPrayerTimingsMonthsDB();

    void getCurrentPrayerTimings(List<PrayerTimingsSuccess> prayerTimings);

    void onPrayerTimingsAPISuccess(List<PrayerTimingsSuccess> body);

    void onPrayerTimingsAPIFailure(String failureMsg);

    void checkFridayPrayerTimingsMonthsDB();

    void onFridayPrayerTimingsAPISuccess(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess);

    void onFridayPrayerTimingsAPIFailure(String failureMsg);
}
