/*
 * Callbacks through which the presenter pushes monthly, today's and Friday timings and their
 * availability flags into a screen. The abstract methods carry data, while the empty defaults let
 * a screen ignore notifications it has no use for.
 */
package com.garmemex.kindwoodapp.services.prayertimings.contracts;

import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.List;

public interface PrayerTimingsView {
    void dataStatusMonthly(boolean value);

    void setPrayerTimingsAdapter(List<PrayerTimingsSuccess> successV2);

    void setDailyPrayerTimingsAdapter();

    /**
     * Empty by default, and never called by the presenter in this package.
     */
    default void setTodayEngAndIslDates(String s, String islamicDate) {
    }

    void setPrayerTimingsToday(PrayerTimingsSuccess prayerTimingsFajar);

    void dataStatusFriday(boolean present);

    void setFridayPrayerTimingsAdapter(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess);

    // Screens that show their own loading and empty states (the watch screen) override these.
    default void showProgressBar() {
    }

    default void hideProgressBar() {
    }

    default void showNoData() {
    }

    default void hideNoData() {
    }

    default void showMessage(String message) {
    }
}
