/*
 * Hosts the prayer timings screen with a today tab and a monthly tab. onCreate binds the views and
 * listeners. onResume reads an intent flag and, when monthly data is expected, creates the service
 * and presenter, shows today's dates and asks the service to check the stored months. The
 * PrayerTimingsView callbacks then receive the month list, today's entry and the Friday entry, and
 * build the two RecyclerView adapters. Tab changes go to the presenter, which toggles header views
 * this activity owns, and the arrow buttons flip between adhan and iqamah times by rebuilding the
 * monthly adapter.
 */
package com.garmemex.kindwoodapp.prayertimings.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.settings.view.SettingsActivity;
import com.garmemex.kindwoodapp.prayertimings.adapters.MonthlyPrayerTimingsAdapter;
import com.garmemex.kindwoodapp.prayertimings.adapters.TodayPrayerTimingsAdapter;
import com.garmemex.kindwoodapp.prayertimings.contracts.Presenter;
import com.garmemex.kindwoodapp.prayertimings.contracts.View;
import com.garmemex.kindwoodapp.prayertimings.presenter.PrayerTimingsPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.services.prayertimings.PrayerTimingsPresenterService;
import com.garmemex.kindwoodapp.services.prayertimings.PrayerTimingsServiceImpl;
import com.garmemex.kindwoodapp.services.prayertimings.contracts.PrayerTimingsView;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.garmemex.kindwoodapp.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.ArrayList;
import java.util.List;

public class PrayerTimingsActivity extends BaseActivity implements View, TabLayout.OnTabSelectedListener,
        PrayerTimingsView, android.view.View.OnClickListener {

    private Toolbar prayerTimingsToolbar;

    private TabLayout prayerTimingsTabLayout;
    private LinearLayout todayHeaderLayout;
    private TextView prayerTextView;
    private android.view.View prayerView;
    private TextView adhanTextView;
    private android.view.View adhanView;
    private TextView iqamahTextView;
    private RecyclerView todayPrayerRecyclerView;
    private TodayPrayerTimingsAdapter todayPrayerTimingsAdapter;
    private LinearLayout monthlyPrayerLayout;
    private RecyclerView monthlyPrayerRecyclerView;
    private TextView dayMonthlyTextView;
    private TextView fajrMonthlyTextView;
    private TextView duhrMonthlyTextView;
    private TextView asrMonthlyTextView;
    private TextView magribMonthlyTextView;
    private TextView ishamonthlyTextView;
    private LinearLayout subHeaderLayout;
    private TextView todayDateTextView;
    private TextView todayIslamicDateTextView;
    private LinearLayout noDataLayout;
    private ImageView noDataImageView;
    private TextView noDataTextView;
    private MonthlyPrayerTimingsAdapter monthlyPrayerTimingsAdapter;

    /**
     * Kept as one instance and refilled in place by setPrayerTimingsAdapter; the monthly adapter
     * and the presenter both receive this same list.
     */
    private List<PrayerTimingsSuccess> prayerTimingsMonthlySuccessList = new ArrayList<>();
    /**
     * Holds at most one entry, the latest Friday timings, or none when null was received.
     */
    private List<FridayPrayerTimingsSuccess> fridayPrayerTimingsSuccessList = new ArrayList<>();

    private Presenter prayerTimingsPresenter;
    /**
     * Starts as an empty object rather than null, so setDailyPrayerTimingsAdapter can test its
     * getAsarA value before real data arrives.
     */
    private PrayerTimingsSuccess prayerTimingsToday = new PrayerTimingsSuccess();
    private android.view.View viewFajr;
    private android.view.View viewDuhr;
    private android.view.View viewAsr;
    private android.view.View viewMaghrib;
    private android.view.View viewIsha;
    private ImageView left_ImageView;
    private ImageView right_ImageView;
    private TextView adhan_prayer_timing_TextView;
    private boolean isFriday = false;
    /**
     * Whether monthly mode is active. onResume sets it from the intent extra and dataStatusMonthly
     * from the data status; onTabSelected delegates to the presenter only while it is true.
     */
    private boolean isMonthly = true;
    private PrayerTimingsPresenterService prayerTimingsPresenterService;
    /**
     * Selects adhan (true) or iqamah (false) times for the monthly adapter and the switcher label;
     * it starts on adhan.
     */
    private boolean isAdhan = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before listeners are attached, because setListeners dereferences the
        // fields that initViews fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_timings);
        initViews();
        setListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.prayer_timings_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for any other item leaves it to the default menu handling.
        if( item.getItemId() == R.id.settings_shortcut ) {
            changeActivity(SettingsActivity.class, false);
            return true;
        }
        return false;
    }

    private void initViews() {
        prayerTimingsTabLayout = findViewById(R.id.prayer_timings_TabLayout);
        todayHeaderLayout = findViewById(R.id.today_header_Layout);
        subHeaderLayout = findViewById(R.id.sub_header_Layout);
        prayerTextView = findViewById(R.id.prayer_TextView);
        prayerView = (android.view.View) findViewById(R.id.prayer_View);
        adhanTextView = findViewById(R.id.adhan_TextView);
        todayDateTextView = findViewById(R.id.today_date_TextView);
        todayIslamicDateTextView = findViewById(R.id.today_islamic_date_TextView);
        adhanView = (android.view.View) findViewById(R.id.adhan_View);
        iqamahTextView = findViewById(R.id.iqamah_TextView);
        todayPrayerRecyclerView = findViewById(R.id.today_prayer_RecyclerView);
        monthlyPrayerLayout = findViewById(R.id.monthly_prayer_Layout);
        noDataLayout = findViewById(R.id.no_data_Layout);
        monthlyPrayerRecyclerView = findViewById(R.id.monthly_prayer_RecyclerView);
        prayerTimingsToolbar = findViewById(R.id.prayer_timings_Toolbar);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        dayMonthlyTextView = findViewById(R.id.day_monthly_TextView);
        fajrMonthlyTextView = findViewById(R.id.fajr_monthly_TextView);
        duhrMonthlyTextView = findViewById(R.id.duhr_monthly_TextView);
        asrMonthlyTextView = findViewById(R.id.asr_monthly_TextView);
        magribMonthlyTextView = findViewById(R.id.magrib_monthly_TextView);
        ishamonthlyTextView = findViewById(R.id.isha_monthly_TextView);
        viewFajr = (android.view.View) findViewById(R.id.view_fajr);
        viewDuhr = (android.view.View) findViewById(R.id.view_duhr);
        viewAsr = (android.view.View) findViewById(R.id.view_asr);
        viewMaghrib = (android.view.View) findViewById(R.id.view_maghrib);
        viewIsha = (android.view.View) findViewById(R.id.view_isha);
        left_ImageView = findViewById(R.id.left_ImageView);
        right_ImageView = findViewById(R.id.right_ImageView);
        adhan_prayer_timing_TextView = findViewById(R.id.adhan_prayer_timing_TextView);

        // getSupportActionBar can return null. The NullPointerException is caught and printed so
        // the screen still opens, only without the title being hidden.
        try {
            setSupportActionBar(prayerTimingsToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The activity itself handles tab changes and both arrow clicks, and the toolbar navigation
     * button closes the screen.
     */
    private void setListeners() {
        prayerTimingsTabLayout.addOnTabSelectedListener(this);

        left_ImageView.setOnClickListener(this);
        right_ImageView.setOnClickListener(this);

        prayerTimingsToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    /**
     * Callback with the month's timings. It copies them into the shared list and attaches a fresh
     * adapter built with the current isAdhan flag. For a non-empty list it asks the service for
     * the current day's timings; for an empty list it shows the no-data layout and hides both
     * lists. It relies on prayerTimingsPresenterService, which onResume creates only in monthly
     * mode.
     */
    @Override
    public void setPrayerTimingsAdapter(List<PrayerTimingsSuccess> prayerTimingsSuccessList) {
        prayerTimingsMonthlySuccessList.clear();
        prayerTimingsMonthlySuccessList.addAll(prayerTimingsSuccessList);
        monthlyPrayerRecyclerView.setLayoutManager(new LinearLayoutManager(ContextService.getInstance().getContext()));
        monthlyPrayerTimingsAdapter = new MonthlyPrayerTimingsAdapter(ContextService.getInstance().getContext(),
                isAdhan, prayerTimingsMonthlySuccessList);
        monthlyPrayerRecyclerView.setAdapter(monthlyPrayerTimingsAdapter);

        prayerTimingsToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        if( prayerTimingsSuccessList.size() > 0 ) {
            prayerTimingsPresenterService.getCurrentPrayerTimings(prayerTimingsSuccessList);
        } else {
            noDataLayout.setVisibility(android.view.View.VISIBLE);
            monthlyPrayerRecyclerView.setVisibility(android.view.View.GONE);
            todayPrayerRecyclerView.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * A null argument empties the Friday list, and either way the daily adapter is rebuilt so it
     * does not keep an old Friday entry. That rebuild happens only if today's entry was already
     * stored through setPrayerTimingsToday.
     */
    @Override
    public void setFridayPrayerTimingsAdapter(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        fridayPrayerTimingsSuccessList.clear();
        if (fridayPrayerTimingsSuccess != null) {
            fridayPrayerTimingsSuccessList.add(fridayPrayerTimingsSuccess);
        }
        setDailyPrayerTimingsAdapter();
    }

    @Override
    public void setPrayerTimingsToday(PrayerTimingsSuccess prayerTimingsToday) {
        this.prayerTimingsToday = prayerTimingsToday;
    }

    @Override
    public void dataStatusMonthly(boolean isMonthlyData) {
        // if true, show monthly layout. If false, show no data layout with no data image
        prayerTimingsPresenter.setVisibilityOfMonthlyLayout(isMonthlyData, monthlyPrayerLayout, noDataLayout);
        // Recording the status here means that after a false status, tab changes no longer switch
        // layouts.
        isMonthly = isMonthlyData;
    }

    @Override
    public void dataStatusFriday(boolean isFridayData) {
        // Friday data does not decide the monthly layout: the monthly status alone shows or hides it.
    }

    @Override
    public void setTodayEngAndIslDates(String engDate, String islamicDate) {
        todayDateTextView.setText(engDate);
        todayIslamicDateTextView.setText(islamicDate);
    }

    @Override
    public void setDailyPrayerTimingsAdapter() {
        // set the adapter only when the PrayerTimingsToday is initialized.
        if( prayerTimingsToday.getAsarA() != null ) {
            todayPrayerRecyclerView.setLayoutManager(new LinearLayoutManager(ContextService.getInstance().getContext()));
            todayPrayerTimingsAdapter = new TodayPrayerTimingsAdapter(
                    ContextService.getInstance().getContext(), preferences.getColorPrimary(),
                    prayerTimingsToday, fridayPrayerTimingsSuccessList);
            todayPrayerRecyclerView.setAdapter(todayPrayerTimingsAdapter);
        }
    }

    /**
     * Runs on every resume, so the service and presenter are recreated and the stored months
     * checked again each time the screen returns. A missing extra counts as monthly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isMonthly = getIntent().getBooleanExtra("key_bundle_prayer", true);
        // true to show monthly prayer times, false to show the "No data" screen.

        if( isMonthly ) {
            // Initialize the presenter service and presenter
            prayerTimingsPresenterService = new PrayerTimingsServiceImpl(this);
            // The presenter must exist before prepareTodaysDates and before any tab selection,
            // since both use it.
            prayerTimingsPresenter = new PrayerTimingsPresenter(this);
            // Set the values of dates to "today" textviews
            prayerTimingsPresenter.prepareTodaysDates();

            // Started only once the presenter and today's dates are ready.
            prayerTimingsPresenterService.checkPrayerTimingsMonthsDB();
        } else {
            // Without monthly data the today header, sub-header and list are hidden and only the
            // no-data layout shows. prayerTimingsPresenter is not created on this path, which is
            // why onTabSelected checks isMonthly first.
            todayHeaderLayout.setVisibility(android.view.View.GONE);
            subHeaderLayout.setVisibility(android.view.View.GONE);
            todayPrayerRecyclerView.setVisibility(android.view.View.GONE);
            noDataLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if( isMonthly ) {
            // The same header views fill both the today and the monthly parameter slots. The
            // current isAdhan is passed so the switcher label matches the monthly adapter.
            prayerTimingsPresenter.setLayoutOnTabSelection(tab.getPosition(), todayPrayerRecyclerView, prayerTextView,
                    prayerView, adhanTextView, adhanView, iqamahTextView, prayerTimingsMonthlySuccessList,
                    prayerTextView, prayerView, adhanTextView, todayDateTextView, todayIslamicDateTextView,
                    todayHeaderLayout, subHeaderLayout, adhanView, iqamahTextView, todayPrayerRecyclerView,
                    monthlyPrayerLayout, left_ImageView, adhan_prayer_timing_TextView, right_ImageView, isAdhan);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(android.view.View v) {
        // Both arrows do the same thing: flip isAdhan, relabel the switcher and attach a new
        // monthly adapter, because here the flag reaches the adapter only through its constructor.
        // From the start state, one click gives iqamah times and a second click gives adhan times
        // again.
        switch (v.getId()) {
            case R.id.left_ImageView:
                isAdhan = !isAdhan;
                if( isAdhan ) {
                    adhan_prayer_timing_TextView.setText(ContextService.getInstance().getContext().getString(R.string.adhan_timing));
                } else {
                    adhan_prayer_timing_TextView.setText(ContextService.getInstance().getContext().getString(R.string.iqamah_timing));
                }
                monthlyPrayerTimingsAdapter = new MonthlyPrayerTimingsAdapter(ContextService.getInstance().getContext(),
                        isAdhan, prayerTimingsMonthlySuccessList);
                monthlyPrayerRecyclerView.setAdapter(monthlyPrayerTimingsAdapter);

                break;
            case R.id.right_ImageView:
                isAdhan = !isAdhan;
                if( isAdhan ) {
                    adhan_prayer_timing_TextView.setText(ContextService.getInstance().getContext().getString(R.string.adhan_timing));
                } else {
                    adhan_prayer_timing_TextView.setText(ContextService.getInstance().getContext().getString(R.string.iqamah_timing));
                }
                monthlyPrayerTimingsAdapter = new MonthlyPrayerTimingsAdapter(ContextService.getInstance().getContext(),
                        isAdhan, prayerTimingsMonthlySuccessList);
                monthlyPrayerRecyclerView.setAdapter(monthlyPrayerTimingsAdapter);

                break;
        }
    }
}
