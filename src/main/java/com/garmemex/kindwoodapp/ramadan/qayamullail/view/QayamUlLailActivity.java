/*
 * Shows a month calendar of Ramadan night-prayer schedules, with two tabs and a detail card for
 * the chosen day. onCreate finds the views and wires the calendar, tab and toolbar listeners.
 * onResume builds a new presenter, loads cached data and, when online, calls the API. The
 * presenter answers through the View callbacks, which mark calendar events, fill the card, switch
 * no-data visibility and keep the list. Tab and day selections both go to
 * presenter.fetchDataOfQayam with the current isTahajud flag and the last clicked date.
 */
package com.garmemex.kindwoodapp.ramadan.qayamullail.view;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.ramadan.qayamullail.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.qayamullail.contracts.View;
import com.garmemex.kindwoodapp.ramadan.qayamullail.presenter.QayamPresenter;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.garmemex.kindwoodapp.utilities.DateUtil;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QayamUlLailActivity extends BaseActivity implements View, CompactCalendarView.CompactCalendarViewListener, TabLayout.OnTabSelectedListener {
    private Presenter presenter;
    private Toolbar qayamToolbar;
    private TabLayout qayamTabLayout;
    private ScrollView qayamScrollView;
    private LinearLayout calendarViewLayout;
    private TextView monthNameTextView;
    private TextView namazTitleTextView;
    private CompactCalendarView qayamCompactCalendarView;
    private CardView rowCardView;
    private TextView dateTextView;
    private LinearLayout qayamDetailsLayout;
    private ImageView noDataImageView;
    private TextView imamNameTextView;
    private TextView imamTitleTextView;
    private TextView namazTimeTextView;
    private TextView taraweehTitleTextView;
    private TextView recitationTextView;
    private android.view.View qayamView;
    private LinearLayout noDataLinearLayout;
    private RamadanScheduleSuccess ramadanScheduleSuccess;
    /**
     * False while tab 0 is selected and true for any other tab; sent with every fetch so a day
     * click keeps the current tab.
     */
    private Boolean isTahajud = false;
    /**
     * Starts empty and is replaced as a whole by saveQayamUlLailData.
     */
    private List<RamadanScheduleSuccess> successList = new ArrayList<>();
    /**
     * Null until the first day click, so a tab switch before any click passes null as the date to
     * the presenter.
     */
    private Date dateClicked;
    private Boolean isonDayClick = false;
    private FrameLayout progressbarFrameLayout;
    private LinearLayout rowLinearLayout;
    private LinearLayout forScrollLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qayam_ul_lail);
        initViews();
        setListeners();
        // The month label starts from the calendar's first visible month; onMonthScroll keeps it
        // in step while paging.
        monthNameTextView.setText(getMonthAndCalendar(qayamCompactCalendarView.getFirstDayOfCurrentMonth()));
        qayamCompactCalendarView.setCurrentDayTextColor(Color.parseColor("#FFFFFF"));
    }

    //init views
    private void initViews() {
        qayamToolbar = findViewById(R.id.qayam_Toolbar);
        qayamTabLayout = findViewById(R.id.qayam_TabLayout);
        qayamScrollView = findViewById(R.id.qayam_ScrollView);
        forScrollLayout = findViewById(R.id.for_scroll_Layout);
        calendarViewLayout = findViewById(R.id.calendarView_Layout);
        monthNameTextView = findViewById(R.id.month_name_TextView);
        namazTitleTextView = findViewById(R.id.namaz_title_TextView);
        qayamCompactCalendarView = findViewById(R.id.qayam_compactCalendarView);
        rowCardView = findViewById(R.id.row_CardView);
        dateTextView = findViewById(R.id.date_TextView);
        imamNameTextView = findViewById(R.id.imam_name_TextView);
        imamTitleTextView = findViewById(R.id.Imam_title_TextView);
        namazTimeTextView = findViewById(R.id.namaz_time_TextView);
        taraweehTitleTextView = findViewById(R.id.taraweeh_title_TextView);
        recitationTextView = findViewById(R.id.recitation_TextView);
        qayamDetailsLayout = findViewById(R.id.qayam_details_Layout);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        qayamView = findViewById(R.id.qayam_View);
        noDataLinearLayout = findViewById(R.id.no_data_LinearLayout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        // If getSupportActionBar returns null, the NullPointerException is printed and setup
        // carries on with the default title still shown.
        try {
            setSupportActionBar(qayamToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        qayamCompactCalendarView.setListener(this);
        qayamTabLayout.addOnTabSelectedListener(this);
        // The toolbar navigation icon closes this screen.
        qayamToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    private void getSaherOIftarData() {
        //local
        presenter.getQayamFromLocal();


        //api
        if (UIUtility.isNetworkAvailable()) {
            presenter.qayamUlLailAPI();
        } else {
            // Offline, no API call is started here, so the progress bar is hidden at this point
            // instead.
            hideProgressBar();
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Both branches refetch for the same dateClicked; only the flag differs, so switching tabs
        // redraws the current day for the other prayer.
        if (tab.getPosition() == 0) {
            isTahajud = false;
            presenter.fetchDataOfQayam(isTahajud, dateClicked);
        } else {
            isTahajud = true;
            presenter.fetchDataOfQayam(isTahajud, dateClicked);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDayClick(Date dateClicked) {
        fetchAndSetDate(dateClicked);
    }

    private void fetchAndSetDate(Date dateClicked) {
        isonDayClick = true;
        // The presenter receives the parameter directly, so it does not matter that the field is
        // updated after this call.
        presenter.fetchDataOfQayam(isTahajud, dateClicked);
        this.dateClicked = dateClicked;
        setDateOnCard(dateClicked);
    }

    @Override
    public void setDateOnCard(Date dateOnClick) {
        // Gives the full weekday, two-digit day, full month name and four-digit year, in the
        // device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        dateTextView.setText(sdf.format(dateOnClick));
    }

    @Override
    public void onMonthScroll(Date firstDayOfNewMonth) {
        monthNameTextView.setText(getMonthAndCalendar(firstDayOfNewMonth));
    }

    @Override
    public void hideNoData() {
        noDataLinearLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showMessage(String message) {
        UIUtility.showToast(QayamUlLailActivity.this, message);
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    /**
     * One visibility goes to all six detail labels and the other to the no-data layout, so callers
     * can show either the details or the empty state.
     */
    @Override
    public void setQayamUlLailDetailsVis(int qayamDataVis, int noDataImageVis) {
        imamTitleTextView.setVisibility(qayamDataVis);
        imamNameTextView.setVisibility(qayamDataVis);
        namazTitleTextView.setVisibility(qayamDataVis);
        namazTimeTextView.setVisibility(qayamDataVis);
        taraweehTitleTextView.setVisibility(qayamDataVis);
        recitationTextView.setVisibility(qayamDataVis);
        noDataLinearLayout.setVisibility(noDataImageVis);
    }

    @Override
    public void addEventInCompactCalendarView(List<Event> events) {
        // Old markers are cleared first, so reloading on each onResume does not stack duplicate
        // events on the calendar.
        qayamCompactCalendarView.removeAllEvents();
        for (Event event : events) {
            qayamCompactCalendarView.addEvent(event);
        }
    }

    @Override
    public void setTaraweehData(List<RamadanScheduleSuccess> qayamUlLailList) {
        // Only the first element is shown, and an empty list throws IndexOutOfBoundsException. The
        // stored time is turned into 12-hour form: "21:30:00" read as "HH:mm:ss" becomes "09:30
        // PM" as "hh:mm aa".
        ramadanScheduleSuccess = qayamUlLailList.get(0);
        dateTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccess.getDate(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy"));
        imamNameTextView.setText(ramadanScheduleSuccess.getImam());
        namazTimeTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccess.getTaraweehTime(), "HH:mm:ss", "hh:mm aa"));
        namazTitleTextView.setText(R.string.namaz_taraweeh_will);
        // Fills the two placeholders of the string resource with the starting and ending juzz.
        recitationTextView.setText(getString(R.string.taraweeh_from_to, ramadanScheduleSuccess.getTaraweehJuzzFrom(), ramadanScheduleSuccess.getTaraweehJuzzTo()));
    }

    @Override
    public void setTahajudData(List<RamadanScheduleSuccess> qayamUlLailList) {
        ramadanScheduleSuccess = qayamUlLailList.get(0);
        dateTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccess.getDate(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy"));
        // An empty imam name shows the not_specified text instead of a blank label.
        if (!ramadanScheduleSuccess.getTahajjudImam().equals("")) {
            imamNameTextView.setText(ramadanScheduleSuccess.getTahajjudImam());
        }else{
            imamNameTextView.setText(R.string.not_specified);
        }
        namazTimeTextView.setText(DateUtil.getFormattedDate(ramadanScheduleSuccess.getTahajudTime(), "HH:mm:ss", "hh:mm aa"));
        namazTitleTextView.setText(R.string.namaz_tahajud_started_at);
        // INVISIBLE keeps the space these labels use. setTaraweehData never sets them visible
        // again, so they only come back through setQayamUlLailDetailsVis.
        recitationTextView.setVisibility(android.view.View.INVISIBLE);
        taraweehTitleTextView.setVisibility(android.view.View.INVISIBLE);

    }

    @Override
    public void setVisibilityOfRamadanScheduleRecyclerView(int visibility) {
        // This sets the no-data layout, not a list.
        noDataLinearLayout.setVisibility(visibility);
    }

    @Override
    public void saveQayamUlLailData(List<RamadanScheduleSuccess> qayamUlLailList) {
        successList = qayamUlLailList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is created on every resume, and data is reloaded each time the screen
        // returns to the foreground.
        presenter = new QayamPresenter(QayamUlLailActivity.this);
        getSaherOIftarData();
    }

    private String getMonthAndCalendar(Date dateMonth) {
        // Full month name and year, matching the calendar page shown.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
        return dateFormat.format(dateMonth);
    }
}
