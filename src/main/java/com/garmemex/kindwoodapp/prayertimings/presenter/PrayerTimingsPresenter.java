/*
 * Switches the prayer timings screen between its today and monthly modes by toggling the
 * visibility, header texts and background colour of views the activity passes into each call. It
 * also formats today's Gregorian and Islamic dates for display. setLayoutOnTabSelection is the
 * entry point for tab changes and routes to one of two layout helpers. The monthly helper
 * re-labels the today header columns instead of using separate views, so the today helper must
 * restore those labels and visibilities. The only view reference kept is the PrayerTimingsView
 * that receives the dates, and the Hijri difference is read from IcaPreferences.
 */
package com.garmemex.kindwoodapp.prayertimings.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.prayertimings.contracts.Presenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.PrayerTimingsPresenterService;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.PrayerTimingsView;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.IslamicDate;

import java.util.List;

public class PrayerTimingsPresenter implements Presenter {
    /**
     * Receives the formatted dates from prepareTodaysDates; it is supplied once, in the
     * constructor.
     */
    private PrayerTimingsView prayerTimingsView;
    private boolean isFriday = false;
    /**
     * Supplies the Hijri difference handed to the Islamic date calculation in prepareTodaysDates.
     */
    IcaPreferences preferences;
    private PrayerTimingsPresenterService prayerTimingsPresenterService;

    public PrayerTimingsPresenter(PrayerTimingsView prayerTimingsView) {
        this.prayerTimingsView = prayerTimingsView;
        this.preferences = new IcaPreferences();
    }

    /**
     * Puts the screen into monthly mode by reusing the shared header row. The prayer and iqamah
     * column labels become INVISIBLE, which keeps their space, while the adhan column shows the
     * month and year of the first entry. The today list and header become GONE and the monthly
     * layout becomes visible. isAdhan only picks the switcher label.
     */
    void showMonthlyTimingsLayout(List<PrayerTimingsSuccess> prayerTimingsMonthlySuccessList,
                                  TextView prayerMonthlyTextView, View prayerMonthlyView, TextView adhanMonthlyTextView,
                                  LinearLayout todayHeaderLayout, LinearLayout subHeaderLayout, View adhanMonthlyView,
                                  TextView iqamahMonthlyTextView, RecyclerView todayPrayerRecyclerView,
                                  LinearLayout monthlyPrayerLayout, ImageView left_ImageView,
                                  TextView adhan_prayer_timing_TextView, ImageView right_ImageView, boolean isAdhan) {
        // The label follows the activity's current adhan/iqamah choice, the same flag the activity
        // builds the monthly adapter with.
        if( isAdhan ) {
            adhan_prayer_timing_TextView.setText(ContextService.getInstance().getContext()
                    .getString(R.string.adhan_timing));
        } else {
            adhan_prayer_timing_TextView.setText(ContextService.getInstance().getContext()
                    .getString(R.string.iqamah_timing));
        }

        prayerMonthlyTextView.setVisibility(View.INVISIBLE);
        prayerMonthlyView.setVisibility(View.INVISIBLE);
        // With an empty list the adhan header keeps its previous text. Otherwise the first entry's
        // date, stored as yyyy-MM-dd hh:mm:ss, is reformatted to MMMM yyyy, i.e. full month name
        // and four-digit year.
        if( prayerTimingsMonthlySuccessList.size() > 0 ) {
            adhanMonthlyTextView.setText(DateUtil.getFormattedDate(prayerTimingsMonthlySuccessList.get(0).getDate(), "yyyy-MM-dd hh:mm:ss", "MMMM yyyy"));
        }
        // Monthly mode gets its own sub-header colour; showTodayTimingsLayout puts back the gray
        // one.
        subHeaderLayout.setBackgroundColor(ContextService.getInstance().getContext()
                .getResources().getColor(R.color.colorPrayerTimingMonth));
        adhanMonthlyView.setVisibility(View.INVISIBLE);
        iqamahMonthlyTextView.setVisibility(View.INVISIBLE);
        todayPrayerRecyclerView.setVisibility(View.GONE);
        monthlyPrayerLayout.setVisibility(View.VISIBLE);
        todayHeaderLayout.setVisibility(View.GONE);
    }

    /**
     * Undoes each change the monthly helper makes to the shared header. It shows the today list,
     * the header and all three column labels again, and restores the plain adhan label in place of
     * the month and year. It leaves the monthly layout alone; the caller hides it.
     */
    private void showTodayTimingsLayout(LinearLayout subHeaderLayout, List<PrayerTimingsSuccess> prayerTimingsMonthlySuccessList,
                                        RecyclerView todayPrayerRecyclerView, TextView prayerMonthlyTextView,
                                        View prayerMonthlyView, TextView todayDateTextView,
                                        TextView todayIslamicDateTextView, LinearLayout todayHeaderLayout,
                                        TextView adhanMonthlyTextView, View adhanMonthlyView,
                                        TextView iqamahMonthlyTextView) {
        todayPrayerRecyclerView.setVisibility(View.VISIBLE);
        prayerMonthlyTextView.setVisibility(View.VISIBLE);
        prayerMonthlyView.setVisibility(View.VISIBLE);
        adhanMonthlyTextView.setText(ContextService.getInstance().getContext().getString(R.string.adhan));
        todayHeaderLayout.setVisibility(View.VISIBLE);
        subHeaderLayout.setBackgroundColor(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorGrayRamadan));
        adhanMonthlyView.setVisibility(View.VISIBLE);
        iqamahMonthlyTextView.setVisibility(View.VISIBLE);

    }


    /**
     * Position 0 is the today tab and any other position the monthly tab, so a third tab would
     * also show the monthly layout.
     */
    @Override
    public void setLayoutOnTabSelection(int tabPosition, RecyclerView todayPrayerRecyclerView, TextView prayerTextView,
                                        View prayerView, TextView adhanTextView, View adhanView,
                                        TextView iqamahTextView, List<PrayerTimingsSuccess> prayerTimingsMonthlySuccessList,
                                        TextView prayerMonthlyTextTab, View prayerMonthlyViewTab,
                                        TextView adhanMonthlyTextViewTab, TextView todayDateTextView, TextView todayIslamicDateTextView,
                                        LinearLayout todayHeaderLayout, LinearLayout subHeaderLayout, View adhanMonthlyView,
                                        TextView iqamahMonthlyTextView, RecyclerView todayPrayerRecyclerViewTab,
                                        LinearLayout monthlyPrayerLayout, ImageView left_ImageView,
                                        TextView adhan_prayer_timing_TextView, ImageView right_ImageView, boolean isAdhan) {
        if( tabPosition == 0 ) {
            showTodayTimingsLayout(subHeaderLayout, prayerTimingsMonthlySuccessList, todayPrayerRecyclerView, prayerTextView,
                    prayerView, todayDateTextView, todayIslamicDateTextView, todayHeaderLayout, adhanTextView, adhanView,
                    iqamahTextView);
            // The today helper does not touch the monthly layout, so it is hidden here to keep the
            // two modes exclusive.
            monthlyPrayerLayout.setVisibility(View.GONE);
        } else {
            showMonthlyTimingsLayout(prayerTimingsMonthlySuccessList, prayerTextView, prayerView,
                    adhanTextView, todayHeaderLayout, subHeaderLayout, adhanView,
                    iqamahTextView, todayPrayerRecyclerView, monthlyPrayerLayout,
                    left_ImageView, adhan_prayer_timing_TextView, right_ImageView, isAdhan);
        }
    }

    /**
     * After this call exactly one of the monthly layout and the no-data layout is visible.
     */
    @Override
    public void setVisibilityOfMonthlyLayout(boolean isMonthlyData, LinearLayout monthlyPrayerLayout, LinearLayout noDataLayout) {
        if( isMonthlyData ) {
            monthlyPrayerLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            monthlyPrayerLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds both date strings and pushes them to the view in one call. The current date is
     * fetched as text in the same pattern it is then parsed with, and reformatted to dd MMMM,
     * yyyy. The Islamic string joins day, month name and year with two spaces and then a comma, so
     * day 5 of a month named M in year Y reads "5  M, Y".
     */
    @Override
    public void prepareTodaysDates() {
        IslamicDate islamicDate = DateUtil.getCurrentIslamicDate(ContextService.getInstance().getContext(),
                preferences.getHijriDiff());

        String currentDateandTime = DateUtil.getCurrentDate("yyyy-MM-dd hh:mm:ss");
        String formattedDate = DateUtil.getFormattedDate(currentDateandTime, "yyyy-MM-dd hh:mm:ss", "dd MMMM, yyyy");

        String islamicDateStr = islamicDate.getDay() + "  " + islamicDate.getMonthName() + ", " + islamicDate.getYear();
        prayerTimingsView.setTodayEngAndIslDates(formattedDate, islamicDateStr);
    }

    /**
     * Daily timings show the today header and hide the logo layout; otherwise the reverse.
     */
    @Override
    public void setVisibilityOfTodayLayout(boolean isDailyTimings, int todayHeaderVisibility,
                                           int logoPrayTVisibility, LinearLayout todayHeaderLayout,
                                           LinearLayout logoPrayTimingsLayout) {
        if (isDailyTimings) {
            todayHeaderLayout.setVisibility(View.VISIBLE);
            logoPrayTimingsLayout.setVisibility(View.GONE);
        } else {
            todayHeaderLayout.setVisibility(View.GONE);
            logoPrayTimingsLayout.setVisibility(View.VISIBLE);
        }
    }
}
