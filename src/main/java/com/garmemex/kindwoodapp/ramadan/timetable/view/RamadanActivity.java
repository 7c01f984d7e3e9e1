/*
 * Screen that shows the Ramadan schedule list and carries out the View contract that the presenter
 * drives. onCreate only sets the layout; view lookup, listeners, presenter creation and the
 * schedule load all happen in onResume, so every return to the screen builds a new presenter and
 * loads the data again. The activity keeps its own list of rows, which both the adapter and the
 * row-click dialog read, so a tapped position always refers to the row that is displayed.
 */
package com.garmemex.kindwoodapp.ramadan.timetable.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.ramadan.timetable.adapter.RamadanScheduleAdapter;
import com.garmemex.kindwoodapp.ramadan.timetable.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.timetable.contracts.View;
import com.garmemex.kindwoodapp.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.garmemex.kindwoodapp.ramadan.timetable.presenter.RamadanSchedulePresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RamadanActivity extends BaseActivity implements View {
    private RecyclerView ramadanScheduleRecyclerView;
    private TextView noDataTextView;
    private TextView dayTextView;
    private TextView dateTextView;
    private TextView suhoorTextView;
    private TextView iftarTextView;
    private TextView taraweehTextView;
    private android.view.View dayView;
    private android.view.View dateView;
    private android.view.View suhoorView;
    private android.view.View iftarView;
    private Toolbar ramadanToolbar;
    private FrameLayout progressbarFrameLayout;
    private Presenter ramadanPresenter;
    private RamadanScheduleAdapter ramadanScheduleAdapter;
    /**
     * Filled in place by setRamadanScheduleAdapter; the adapter and the click handler both read
     * this same list instance.
     */
    private List<RamadanScheduleSuccess> ramadanScheduleSuccessList = new ArrayList<>();
    private ImageView noDataImageView;
    private LinearLayout noDataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramadan);
    }

    /**
     * Must run before the presenter calls any view method, because those methods use the fields
     * set here.
     */
    private void intiViews() {
        ramadanScheduleRecyclerView = findViewById(R.id.ramadan_schedule_RecyclerView);
        noDataTextView = findViewById(R.id.no_data_TextView);
        ramadanToolbar = findViewById(R.id.ramadan_Toolbar);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        dayTextView = findViewById(R.id.day_TextView);
        dateTextView = findViewById(R.id.date_TextView);
        suhoorTextView = findViewById(R.id.suhoor_TextView);
        iftarTextView = findViewById(R.id.iftar_TextView);
        taraweehTextView = findViewById(R.id.taraweeh_TextView);
        dayView = findViewById(R.id.day_View);
        dateView = findViewById(R.id.date_View);
        suhoorView = findViewById(R.id.suhoor_View);
        iftarView = findViewById(R.id.iftar_View);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        noDataLayout = findViewById(R.id.no_data_Layout);

        // If the support action bar is null, the exception is caught and logged, and the toolbar
        // stays without its title setting.
        try{
            setSupportActionBar(ramadanToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch(NullPointerException npe){
            npe.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views and listeners are bound before the presenter is created, because
        // checkRamadanScheduleDB calls back into this view at once.
        intiViews();
        setListeners();
        ramadanPresenter = new RamadanSchedulePresenter(this);
        ramadanPresenter.checkRamadanScheduleDB();
    }

    private void setListeners() {
        ramadanToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        UIUtility.showToast(this, message);
    }

    @Override
    public void setRamadanScheduleAdapter(List<RamadanScheduleSuccess> ramadanScheduleSuccessList) {
        // Each call builds a new layout manager and adapter, so successive presenter updates
        // replace the list completely.
        ramadanScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(ContextService.getInstance().getContext()));
        // Clears and then copies into the activity's own list, so the caller's list object is not
        // kept; an empty input leaves an empty list.
        this.ramadanScheduleSuccessList.clear();
        this.ramadanScheduleSuccessList.addAll(ramadanScheduleSuccessList);
        ramadanScheduleAdapter = new RamadanScheduleAdapter(ContextService.getInstance().getContext(),
                this.ramadanScheduleSuccessList,
                preferences.getColorPrimary(),
                new CustomItemClickListener() {
                    @Override
                    public void onItemClick(android.view.View view, int position) {
                        // Passes the activity's list, so the position from the adapter indexes the
                        // same rows the dialog reads.
                        ramadanPresenter.showRamadanDetailDialog(RamadanActivity.this, position, preferences.getColorPrimary(), RamadanActivity.this.ramadanScheduleSuccessList);
                    }
                });

        ramadanScheduleRecyclerView.setAdapter(ramadanScheduleAdapter);
    }

    @Override
    public void setVisibilityOfRamadanScheduleRecyclerView(int recyclerViewVisibility, int noDataTextViewVisibility) {
        ramadanScheduleRecyclerView.setVisibility(recyclerViewVisibility);
        // The second argument controls the whole no-data layout, which holds both the no-data text
        // and the image.
        noDataLayout.setVisibility(noDataTextViewVisibility);
    }

    @Override
    public void showProgressBar() {
        // Delegates to BaseActivity with this screen's progress frame; the presenter calls this
        // only when nothing is stored yet.
        super.showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar(progressbarFrameLayout);
    }
}
