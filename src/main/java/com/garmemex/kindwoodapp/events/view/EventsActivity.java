/*
 * Lists events, first from the presenter's local copy and then from the network when one is
 * available. Each onResume starts both steps in that order; when offline it hides the progress
 * overlay itself. The presenter answers through setAdapter, which either rebuilds the list or
 * shows the no-data view. A row click maps its position back into the stored list and opens
 * EventDetailActivity with that event serialized under "eventItem". Android views are written
 * fully qualified because View here names the events contract.
 */
package com.garmemex.kindwoodapp.events.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.events.adapters.EventsListAdapter;
import com.garmemex.kindwoodapp.events.contracts.Presenter;
import com.garmemex.kindwoodapp.events.contracts.View;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success;
import com.garmemex.kindwoodapp.events.presenter.EventsPresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class EventsActivity extends BaseActivity implements View, android.view.View.OnClickListener, CustomItemClickListener {

    private Toolbar eventsToolbar  ; 
    private RecyclerView eventsRecyclerView ;
    private LinearLayout no_data_LinearLayout ;
    private FrameLayout progressbarFrameLayout ;
    private ImageView noDataImageView ;
    private TextView noDataTextView;
    private Presenter masjidServicePresenter  ;
    /**
     * Holds the list last passed to setAdapter with rows, so click positions index the same items
     * the adapter shows; an empty result leaves it unchanged.
     */
    private List<Success> eventList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        initViews();
        setListener();
        masjidServicePresenter = new EventsPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume refills the list from local data, for example when returning
        // from the detail screen, before any network refresh.
        this.masjidServicePresenter.getEventsFromLocal();
        // Offline, only local data is shown, so the progress overlay is hidden here because no
        // network request is made.
        if(UIUtility.isNetworkAvailable()==true){
            this.masjidServicePresenter.getEvents();
        }else{
            hideProgressBar();
        }
    }

    private void setListener(){
        this.eventsToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                EventsActivity.this.finish();
            }
        });
    }

    private void initViews(){
        this.eventsToolbar = findViewById(R.id.events_Toolbar) ;
        this.eventsRecyclerView = findViewById(R.id.events_RecyclerView) ;
        this.no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout) ;
        this.progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout) ;
        this.noDataImageView = findViewById(R.id.no_data_ImageView);
        this.noDataTextView = findViewById(R.id.no_data_TextView);
        // A null action bar is caught and logged, leaving the toolbar without action bar handling
        // instead of crashing.
        try {
            setSupportActionBar(eventsToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()){
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void navigateToEventDetail(Success item) {
        Bundle bundle = new Bundle() ;
        // The key must match the one EventDetailActivity reads in onCreate.
        bundle.putSerializable("eventItem" , item);
        changeActivity(EventDetailActivity.class,bundle,false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
    public void setAdapter(List<Success> list) {
        // An empty list shows the no-data view alone: the previous rows are taken away.
        if(list.size() > 0){
            this.eventList = list;
            // Layout manager and adapter are rebuilt on every call, so each presenter result
            // replaces the rows outright.
            this.eventsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the primary color from preferences and this activity as its row
            // click listener.
            EventsListAdapter eventsListAdapter = new EventsListAdapter(this, list, this.preferences.getColorPrimary(), this);
            this.eventsRecyclerView.setAdapter(eventsListAdapter);
            this.no_data_LinearLayout.setVisibility(android.view.View.GONE);
        }else{
            this.eventsRecyclerView.setAdapter(null);
            this.no_data_LinearLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void hideNoData() {
        this.no_data_LinearLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        // The position comes from the adapter built on eventList, so both refer to the same list.
        this.navigateToEventDetail(this.eventList.get(position));
    }
}
