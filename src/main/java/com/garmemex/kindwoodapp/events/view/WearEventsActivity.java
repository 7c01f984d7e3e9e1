/*
 * Lists events in a RecyclerView and opens the detail screen for a tapped row. The activity is the
 * View for WearEventsPresenter. onStart first shows any cached events, then, if the network is up,
 * asks the presenter for fresh ones; the presenter's callbacks come back through setAdapter,
 * showNoData, showMessage and the progress-bar methods. eventList keeps the list bound to the
 * current adapter, so a click position can be mapped to its item.
 */
package com.garmemex.kindwoodapp.events.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.events.adapters.WearEventsListAdapter;
import com.garmemex.kindwoodapp.events.contracts.Presenter;
import com.garmemex.kindwoodapp.events.contracts.View;
import com.garmemex.kindwoodapp.events.https.models.wrappers.eventlist.Success;
import com.garmemex.kindwoodapp.events.presenter.WearEventsPresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomWearItemClickListener;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.SimpleDividerItemDecoration;

import java.util.List;

public class WearEventsActivity extends WearBaseActivity implements View, android.view.View.OnClickListener, CustomWearItemClickListener {
    private RecyclerView eventsRecyclerView;
    private Presenter masjidServicePresenter;
    private RelativeLayout noDataLayout;
    private FrameLayout progressbarFrameLayout;
    private List<Success> eventList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        initViews();
        setListener();
        // The presenter is created after initViews because its callbacks write into the views
        // bound there.
        masjidServicePresenter = new WearEventsPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cached data goes first: a non-empty cache fills the list, and an empty one shows the
        // progress bar until the network result comes.
        masjidServicePresenter.getEventsFromLocal();
        if (UIUtility.isNetworkAvailable()) {
            masjidServicePresenter.getEvents();
        } else {
            // Without a network, this hides the progress bar that getEventsFromLocal may have just
            // shown for an empty cache.
            hideProgressBar();
        }
    }

    private void setListener() {

    }

    private void initViews() {
        noDataLayout = findViewById(R.id.no_data_Layout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        eventsRecyclerView = findViewById(R.id.events_RecyclerView);
        // The divider and layout manager are attached once here; setAdapter only swaps the
        // adapter.
        eventsRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void navigateToEventDetail(Success success) {
        Bundle bundle = new Bundle();
        // "eventItem" must match the key that WearEventDetailActivity reads with
        // getSerializableExtra.
        bundle.putSerializable("eventItem", success);
        changeActivity(WearEventDetailActivity.class, bundle, false);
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
    public void setAdapter(List<Success> list) {
        // An empty list takes the old rows away and shows the no-data view.
        if (list.size() > 0) {
            // eventList changes only for a non-empty list. After an empty one it still holds the
            // old items, but with the adapter removed no row clicks can reach onItemClick.
            eventList = list;
            // Each call builds a new adapter instead of updating the existing one, so the list is
            // fully rebound.
            WearEventsListAdapter adapter = new WearEventsListAdapter(this, list, this);
            eventsRecyclerView.setAdapter(adapter);
            noDataLayout.setVisibility(android.view.View.GONE);
        } else {
            eventsRecyclerView.setAdapter(null);
            noDataLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void hideNoData() {
        noDataLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showNoData() {
        noDataLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        // The position indexes eventList, the same list the adapter was built from, so row n opens
        // item n.
        navigateToEventDetail(eventList.get(position));
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == android.R.id.home)
            finish();
    }
}
