/*
 * Hosts the Ramadan timetable screen and implements the View contract that
 * RamadanSchedulePresenter drives. Views are looked up, and a new presenter is created, in onStart
 * rather than onCreate. So each time the screen becomes visible again, the cache is reread and,
 * when online, the schedule is requested afresh. The activity keeps its own copy of the rows for
 * the adapter, and it changes visibility and the progress bar only when the presenter asks.
 */
package com.garmemex.kindwoodapp.ramadantimetable.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.ramadantimetable.adapter.RamadanScheduleAdapter;
import com.garmemex.kindwoodapp.ramadantimetable.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadantimetable.contracts.View;
import com.garmemex.kindwoodapp.ramadantimetable.http.model.wrappers.RamadanScheduleSuccess;
import com.garmemex.kindwoodapp.ramadantimetable.presenter.RamadanSchedulePresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RamadanActivity extends WearBaseActivity implements View {

    private RecyclerView ramadanScheduleRecyclerView;
    private TextView noDataTextView;
    private FrameLayout progressbarFrameLayout;
    /**
     * Owned by the activity and handed to the adapter; it is refilled in place and never replaced.
     */
    private List<RamadanScheduleSuccess> ramadanScheduleSuccessList = new ArrayList<>();
    private RamadanScheduleAdapter ramadanScheduleAdapter;
    private Presenter ramadanPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. The views are bound in onStart before the presenter runs,
        // because the presenter calls straight back into them.
        setContentView(R.layout.activity_ramadan);
    }

    private void intiViews() {
        ramadanScheduleRecyclerView = findViewById(R.id.ramadan_schedule_RecyclerView);
        // onStart runs on every return to the screen: the divider is added once.
        if (ramadanScheduleRecyclerView.getItemDecorationCount() == 0) {
            ramadanScheduleRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        }

        noDataTextView = findViewById(R.id.no_data_TextView);

        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        intiViews();
        setListeners();
        ramadanPresenter = new RamadanSchedulePresenter(this);
        ramadanPresenter.checkRamadanScheduleDB();
    }

    private void setListeners() {

    }

    @Override
    public void showMessage(String failureMessage) {
        showErrorMessage(failureMessage);
    }

    @Override
    public void setRamadanScheduleAdapter(List<RamadanScheduleSuccess> ramadanScheduleSuccessList) {
        // Each call installs a fresh layout manager and adapter, so the cached load and the later
        // API result each rebuild the list instead of adding to it.
        ramadanScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(ContextService.getInstance().getContext()));
        // Clearing first and then copying the elements means the adapter's list is a separate
        // object from the list the presenter passes in.
        this.ramadanScheduleSuccessList.clear();
        this.ramadanScheduleSuccessList.addAll(ramadanScheduleSuccessList);
        ramadanScheduleAdapter = new RamadanScheduleAdapter(ContextService.getInstance().getContext(), this.ramadanScheduleSuccessList);
        ramadanScheduleRecyclerView.setAdapter(ramadanScheduleAdapter);
    }

    @Override
    public void setVisibilityOfRamadanScheduleRecyclerView(int recyclerViewVisibility, int noDataTextViewVisibility) {
        ramadanScheduleRecyclerView.setVisibility(recyclerViewVisibility);
        noDataTextView.setVisibility(noDataTextViewVisibility);
    }

    @Override
    public void showProgressBar() {
        // Delegates to the base activity's helper, using the overlay layout found in intiViews.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }
}
