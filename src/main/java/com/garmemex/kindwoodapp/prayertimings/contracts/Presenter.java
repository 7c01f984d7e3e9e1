/*
 * Contract the prayer timings screen uses to drive its layout. The screen hands in its own views
 * and flags, and the implementation switches visibility, header texts and colours between the
 * today and monthly modes. It also works out today's displayed dates.
 */
package com.garmemex.kindwoodapp.prayertimings.contracts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.List;

public interface Presenter {

    /**
     * Shows the monthly layout when data exists and otherwise the no-data layout, keeping the two
     * mutually exclusive.
     */
    void setVisibilityOfMonthlyLayout(boolean isMonthlyData, LinearLayout monthlyPrayerLayout, LinearLayout noDataLayout);

    /**
     * Tab position 0 selects the today layout; the header views passed in are reused as column
     * headers in both modes.
     */
    void setLayoutOnTabSelection(int tabPosition, RecyclerView todayPrayerRecyclerView, TextView prayerTextView,
                                 android.view.View prayerView, TextView adhanTextView, android.view.View adhanView,
                                 TextView iqamahTextView, List<PrayerTimingsSuccess> prayerTimingsMonthlySuccessList,
                                 TextView prayerMonthlyTextTab, android.view.View prayerMonthlyViewTab, TextView adhanMonthlyTextViewTab,
                                 TextView todayDateTextView, TextView todayIslamicDateTextView, LinearLayout todayHeaderLayout,
                                 LinearLayout subHeaderLayout, android.view.View adhanMonthlyView, TextView iqamahMonthlyTextView,
                                 RecyclerView todayPrayerRecyclerViewTab, LinearLayout monthlyPrayerLayout,
                                 ImageView left_ImageView, TextView adhan_prayer_timing_TextView, ImageView right_ImageView, boolean isAdhan);

    void prepareTodaysDates();

    void setVisibilityOfTodayLayout(boolean isDailyTimings, int todayHeaderVisibility, int logoPrayTVisibility,
                                    LinearLayout todayHeaderLayout, LinearLayout logoPrayTimingsLayout);
}
