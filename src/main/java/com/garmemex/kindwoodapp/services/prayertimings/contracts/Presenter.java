/*
 * A narrower contract with only the two load triggers and their failure handlers, without success
 * callbacks.
 */
package com.garmemex.kindwoodapp.services.prayertimings.contracts;

public interface Presenter {
    void checkPrayerTimingsMonthsDB();

    void onPrayerTimingsAPIFailure(String failureMsg);

    void checkFridayPrayerTimingsMonthsDB();

    void onFridayPrayerTimingsAPIFailure(String failureMsg);
}
