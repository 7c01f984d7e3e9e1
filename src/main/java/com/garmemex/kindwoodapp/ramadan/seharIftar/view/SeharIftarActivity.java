/*
 * Shows the Sehar and Iftar entries on a calendar and a two-tab list, while SeharOIftarPresenter
 * does the loading and calls back into the View methods here. The activity keeps four pieces of
 * shared state: the open tab, the tapped day, and the last whole lists of all programs and of the
 * user's own requests. A whole list from the presenter is stored, but shown only if its tab is
 * open. Day-filtered lists are shown but never stored, so a later tab switch without a day can
 * redraw from the stored lists.
 */
package com.garmemex.kindwoodapp.ramadan.seharIftar.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.ramadan.seharIftar.adapter.SaherOIftarDaysAdapter;
import com.garmemex.kindwoodapp.ramadan.seharIftar.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.seharIftar.contracts.View;
import com.garmemex.kindwoodapp.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;
import com.garmemex.kindwoodapp.ramadan.seharIftar.presenter.SeharOIftarPresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sehar and Iftar programs of the masjid. Tab 0 lists the approved programs of everyone, tab 1 the
 * current user's own requests with their status. The calendar marks the days that have entries,
 * and tapping a day narrows the open tab's list to that day.
 */
public class SeharIftarActivity extends BaseActivity implements View, CompactCalendarView.CompactCalendarViewListener, TabLayout.OnTabSelectedListener {

    private Toolbar seharIftarToolbar;
    private TabLayout seharIftarTabLayout;
    private TextView monthNameTextView;
    private CompactCalendarView seharIftarCalendarView;
    private RecyclerView seharIftarRecyclerView;
    private LinearLayout noDataLinearLayout;
    private FrameLayout progressbarFrameLayout;

    private Presenter presenter;
    /**
     * 0 matches the tab TabLayout selects first. setAllProgramsAdapter and setMyRequestAdapter
     * check this value to decide whether their list is shown at all.
     */
    private int currentTabPos = 0;
    /**
     * Null until a day is tapped; while null each tab shows its whole list.
     */
    private Date selectedDate;
    /**
     * These start empty rather than null, so showList and the tab switch can run before any data
     * has arrived.
     */
    private List<SeharOIftarSuccess> allProgramsList = new ArrayList<>();
    private List<SeharOIftarSuccess> myRequestsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sehar_iftar);
        initViews();
        setListeners();
        monthNameTextView.setText(getMonthAndYear(seharIftarCalendarView.getFirstDayOfCurrentMonth()));

        presenter = new SeharOIftarPresenter(this);
        presenter.setCalendarProperties(seharIftarCalendarView, preferences.getColorPrimary());

        // Stored programs show first; the "all" request then also fetches the user's own ones.
        presenter.geAllSeharOIftarDataFromLocal();
        // Offline, only stored data is shown. If nothing has reached allProgramsList yet, showing
        // the empty list switches to the no-data layout instead of leaving a blank screen.
        if (UIUtility.isNetworkAvailable()) {
            presenter.getAllSeharOIftarDataFromAPI();
        } else {
            hideProgressBar();
            if (allProgramsList.isEmpty()) {
                showList(allProgramsList, true);
            }
        }
    }

    private void initViews() {
        seharIftarToolbar = findViewById(R.id.sehar_iftar_Toolbar);
        seharIftarTabLayout = findViewById(R.id.sehar_iftar_TabLayout);
        monthNameTextView = findViewById(R.id.month_name_TextView);
        seharIftarCalendarView = findViewById(R.id.sehar_iftar_compactCalendarView);
        seharIftarRecyclerView = findViewById(R.id.sehar_iftar_RecyclerView);
        noDataLinearLayout = findViewById(R.id.no_data_LinearLayout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        seharIftarRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // getSupportActionBar() can return null; the catch lets the screen open anyway, with the
        // toolbar title left visible.
        try {
            setSupportActionBar(seharIftarToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        seharIftarToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        seharIftarCalendarView.setListener(this);
        seharIftarTabLayout.addOnTabSelectedListener(this);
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
        noDataLinearLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setAllProgramsAdapter(List<SeharOIftarSuccess> seharOIftarList) {
        // A null list from the presenter is treated as empty so that showList can take its size.
        if (seharOIftarList == null) {
            seharOIftarList = new ArrayList<>();
        }
        // A whole list (no day picked) is kept for tab switches and marks the calendar.
        if (selectedDate == null) {
            allProgramsList = seharOIftarList;
            if (currentTabPos == 0) {
                presenter.collectEventFromDate(allProgramsList);
            }
        }
        if (currentTabPos == 0) {
            showList(seharOIftarList, true);
        }
    }

    @Override
    public void setMyRequestAdapter(List<SeharOIftarSuccess> seharOIftarList) {
        // Shows the given list only on tab 1 and, unlike setMyRequestList, stores nothing.
        if (currentTabPos == 1) {
            showList(seharOIftarList != null ? seharOIftarList : new ArrayList<SeharOIftarSuccess>(), false);
        }
    }

    @Override
    public void setMyRequestList(List<SeharOIftarSuccess> seharOIftarList) {
        myRequestsList = seharOIftarList != null ? seharOIftarList : new ArrayList<SeharOIftarSuccess>();
        if (currentTabPos == 1) {
            if (selectedDate == null) {
                showList(myRequestsList, false);
                presenter.collectEventFromDate(myRequestsList);
            } else {
                presenter.fetchDataOnSpecificDate(true, selectedDate);
            }
        }
    }

    @Override
    public void addEventInCompactCalendarView(List<Event> events) {
        // Clearing first stops marks from the other tab's list, or from an older load, piling up
        // on the calendar.
        seharIftarCalendarView.removeAllEvents();
        seharIftarCalendarView.addEvents(events);
    }

    @Override
    public void showMessage(String message) {
        UIUtility.showToast(this, message);
    }

    private void showList(List<SeharOIftarSuccess> list, boolean isShowAll) {
        // A new adapter is built on every call; isShowAll is true for tab 0 and false for the
        // user's own requests.
        seharIftarRecyclerView.setAdapter(new SaherOIftarDaysAdapter(this, list, preferences.getColorPrimary(), isShowAll));
        // After this, exactly one of the list and the no-data layout is visible, depending on
        // whether the list is empty.
        if (list.size() > 0) {
            seharIftarRecyclerView.setVisibility(android.view.View.VISIBLE);
            noDataLinearLayout.setVisibility(android.view.View.GONE);
        } else {
            seharIftarRecyclerView.setVisibility(android.view.View.GONE);
            noDataLinearLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onDayClick(Date dateClicked) {
        // selectedDate is assigned only here, so after the first tap every tab switch filters by
        // the last tapped day.
        selectedDate = dateClicked;
        // true asks the presenter for the user's own entries on that day.
        presenter.fetchDataOnSpecificDate(currentTabPos == 1, dateClicked);
    }

    @Override
    public void onMonthScroll(Date firstDayOfNewMonth) {
        // Only the label follows the month; the calendar marks are left as they are.
        monthNameTextView.setText(getMonthAndYear(firstDayOfNewMonth));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentTabPos = tab.getPosition();
        // With a day tapped, the presenter fetches again for the new tab. Otherwise the stored
        // whole list of that tab is shown and its entries become the calendar marks.
        if (selectedDate != null) {
            presenter.fetchDataOnSpecificDate(currentTabPos == 1, selectedDate);
        } else if (currentTabPos == 1) {
            showList(myRequestsList, false);
            presenter.collectEventFromDate(myRequestsList);
        } else {
            showList(allProgramsList, true);
            presenter.collectEventFromDate(allProgramsList);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private String getMonthAndYear(Date date) {
        // Gives the full month name and a four-digit year in the device's default locale, since no
        // Locale is passed.
        return new SimpleDateFormat("MMMM yyyy").format(date);
    }
}
