/*
 * Shows today's adhan and iqamah times and up to three Friday prayer slots on a wear screen.
 * Loading is driven by WearPrayerTimingsServiceImpl, which is created in onStart with this
 * activity as its PrayerTimingsView and then asked to check its monthly database. Data returns
 * through the view callbacks: setPrayerTimingsAdapter passes a non-empty month list back to the
 * service to pick the current timings, while setPrayerTimingsToday and
 * setFridayPrayerTimingsAdapter store their results. Both of those redraw through
 * setAzanIqamahTime, but only once Friday data is present. The presenter built in onCreate only
 * holds a view reference.
 */
package com.garmemex.kindwoodapp.prayertimings.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.prayertimings.contracts.Presenter;
import com.garmemex.kindwoodapp.prayertimings.contracts.View;
import com.garmemex.kindwoodapp.prayertimings.presenter.WearPrayerTimingsPresenter;
import com.garmemex.kindwoodapp.services.prayertimings.PrayerTimingsPresenterService;
import com.garmemex.kindwoodapp.services.prayertimings.WearPrayerTimingsServiceImpl;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.PrayerTimingsView;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class WearPrayerTimingsActivity extends WearBaseActivity implements View, PrayerTimingsView {


    // UI references.
    private LinearLayout timingsLayout;
    private Presenter presenter;
    /**
     * Created anew in onStart; setPrayerTimingsAdapter calls through it, so that callback needs
     * onStart to have run first.
     */
    private PrayerTimingsPresenterService prayerTimingsPresenterService;
    private ProgressBar loginProgressBar;
    private FrameLayout progressbarFrameLayout;
    private TextView fastDateTextView, fajrAdhanTextView, fajrIqamahTextView, duhrAdhanTextView, duhrIqamahTextView,
            asrAdhanTextView, asrIqamahTextView, maghribAdhanTextView, maghribIqamahTextView, ishaAdhanTextView,
            ishaIqamahTextView, fridayAdhanOneTextView, fridayIqamahOneTextView, fridayAdhanTwoTextView, fridayIqamahTwoTextView,
            fridayAdhanThreeTextView, fridayIqamahThreeTextView;
    private LinearLayout fridayOneLayout, fridayTwoLayout, fridayThreeLayout;
    private RelativeLayout noDataLayout;
    private Presenter prayerTimingsPresenter;
    /**
     * Starts as an empty instance rather than null, so setAzanIqamahTime never dereferences a null
     * field when Friday data arrives first.
     */
    private PrayerTimingsSuccess prayerTimingsToday = new PrayerTimingsSuccess();
    /**
     * Holds at most one entry, because setFridayPrayerTimingsAdapter clears it before adding;
     * whether it is empty tells if Friday data has arrived.
     */
    private List<FridayPrayerTimingsSuccess> fridayPrayerTimingsSuccessList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_prayer_timing);
        initView();

        // The presenter only keeps a reference to this view; data loading starts in onStart
        // instead.
        presenter = new WearPrayerTimingsPresenter(this);

    }


    @Override
    public void setPrayerTimingsAdapter(List<PrayerTimingsSuccess> prayerTimingsSuccessList) {
        // An empty month list leaves the screen unchanged; a non-empty one goes back to the
        // service to pick the current timings.
        if (prayerTimingsSuccessList.size() > 0) {
            prayerTimingsPresenterService.getCurrentPrayerTimings(prayerTimingsSuccessList);
        }
    }

    @Override
    public void setDailyPrayerTimingsAdapter() {

    }

    @Override
    public void setFridayPrayerTimingsAdapter(FridayPrayerTimingsSuccess prayerTimingsSuccess) {
        // Replacing rather than appending keeps index 0 as the latest Friday data, which is the
        // entry setAzanIqamahTime reads.
        fridayPrayerTimingsSuccessList.clear();
        fridayPrayerTimingsSuccessList.add(prayerTimingsSuccess);
        // Daily and Friday times are both drawn here; if today's times arrive later they are
        // drawn again at that point.
        setAzanIqamahTime();
    }

    @Override
    public void setPrayerTimingsToday(PrayerTimingsSuccess prayerTimingsSuccess) {
        prayerTimingsToday = prayerTimingsSuccess;
        // setAzanIqamahTime reads index 0 of the Friday list, so drawing waits until Friday data
        // has arrived; the stored value is drawn at that point.
        if (!fridayPrayerTimingsSuccessList.isEmpty()) {
            setAzanIqamahTime();
        }
    }

    @Override
    public void dataStatusMonthly(boolean status) {

    }

    @Override
    public void dataStatusFriday(boolean status) {

    }


    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);

    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);

    }

    @Override
    public void hideNoData() {
        // showNoData toggles the same two layouts the other way.
        noDataLayout.setVisibility(android.view.View.GONE);
        timingsLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showNoData() {
        noDataLayout.setVisibility(android.view.View.VISIBLE);
        timingsLayout.setVisibility(android.view.View.GONE);
    }

    private void initView() {

        fastDateTextView = findViewById(R.id.fast_date_TextView);
        fajrAdhanTextView = findViewById(R.id.fajr_adhan_TextView);
        fajrIqamahTextView = findViewById(R.id.fajr_iqamah_TextView);
        duhrAdhanTextView = findViewById(R.id.duhr_adhan_TextView);
        duhrIqamahTextView = findViewById(R.id.duhr_iqamah_TextView);
        asrAdhanTextView = findViewById(R.id.asr_adhan_TextView);
        asrIqamahTextView = findViewById(R.id.asr_iqamah_TextView);
        maghribAdhanTextView = findViewById(R.id.maghrib_adhan_TextView);
        maghribIqamahTextView = findViewById(R.id.maghrib_iqamah_TextView);
        ishaAdhanTextView = findViewById(R.id.isha_adhan_TextView);
        ishaIqamahTextView = findViewById(R.id.isha_iqamah_TextView);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        loginProgressBar = findViewById(R.id.login_ProgressBar);

        fridayOneLayout = findViewById(R.id.friday_one_Layout);
        fridayAdhanOneTextView = findViewById(R.id.friday_adhan_one_TextView);
        fridayIqamahOneTextView = findViewById(R.id.friday_iqamah_one_TextView);
        fridayTwoLayout = findViewById(R.id.friday_two_Layout);
        fridayAdhanTwoTextView = findViewById(R.id.friday_adhan_two_TextView);
        fridayIqamahTwoTextView = findViewById(R.id.friday_iqamah_two_TextView);
        fridayThreeLayout = findViewById(R.id.friday_three_Layout);
        fridayAdhanThreeTextView = findViewById(R.id.friday_adhan_three_TextView);
        fridayIqamahThreeTextView = findViewById(R.id.friday_iqamah_three_TextView);
        noDataLayout = findViewById(R.id.no_data_Layout);
        timingsLayout = findViewById(R.id.timings_Layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new service on every start, with this activity as its PrayerTimingsView, so returning
        // to the screen reloads from the monthly database check.
        prayerTimingsPresenterService = new WearPrayerTimingsServiceImpl(this);
        prayerTimingsPresenterService.checkPrayerTimingsMonthsDB();
    }

    private void setAzanIqamahTime() {

        // Made visible on every draw, even if showNoData hid it earlier.
        timingsLayout.setVisibility(android.view.View.VISIBLE);
        // Each time goes from an HH:mm:ss string to hh:mm aa, that is, from 24-hour to 12-hour
        // with an AM/PM marker; in SimpleDateFormat terms 13:05:00 becomes 01:05 PM.
        fajrAdhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getFajrA(), "HH:mm:ss", "hh:mm aa"));
        fajrIqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getFajrI(), "HH:mm:ss", "hh:mm aa"));

        duhrAdhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getDahurA(), "HH:mm:ss", "hh:mm aa"));
        duhrIqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getDahurI(), "HH:mm:ss", "hh:mm aa"));

        asrAdhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getAsarA(), "HH:mm:ss", "hh:mm aa"));
        asrIqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getAsarI(), "HH:mm:ss", "hh:mm aa"));

        maghribAdhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getMagribA(), "HH:mm:ss", "hh:mm aa"));
        maghribIqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getMagribI(), "HH:mm:ss", "hh:mm aa"));

        ishaAdhanTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getIshaA(), "HH:mm:ss", "hh:mm aa"));
        ishaIqamahTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getIshaI(), "HH:mm:ss", "hh:mm aa"));

        // The first and second Friday rows are only shown when a first adhan time exists; the
        // third row only when a third adhan time exists.
        if (fridayPrayerTimingsSuccessList.get(0).getAdhanTime1() != null) {
            // The Friday rows are only ever made visible here, never hidden, so once shown they
            // stay shown across later redraws in this activity.
            fridayOneLayout.setVisibility(android.view.View.VISIBLE);
            fridayTwoLayout.setVisibility(android.view.View.VISIBLE);
            fridayAdhanOneTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getAdhanTime1(), "HH:mm:ss", "hh:mm aa"));
            fridayIqamahOneTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getIqamaTime1(), "HH:mm:ss", "hh:mm aa"));
            fridayAdhanTwoTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getAdhanTime2(), "HH:mm:ss", "hh:mm aa"));
            fridayIqamahTwoTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getIqamaTime2(), "HH:mm:ss", "hh:mm aa"));

            // The third slot is optional; without a third adhan time, the third row keeps whatever
            // visibility it already had.
            if (fridayPrayerTimingsSuccessList.get(0).getAdhanTime3() != null) {
                fridayThreeLayout.setVisibility(android.view.View.VISIBLE);
                fridayAdhanThreeTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getAdhanTime3(), "HH:mm:ss", "hh:mm aa"));
                fridayIqamahThreeTextView.setText(DateUtil.getFormattedDate(fridayPrayerTimingsSuccessList.get(0).getIqamaTime3(), "HH:mm:ss", "hh:mm aa"));
            }
        }
    }
}
