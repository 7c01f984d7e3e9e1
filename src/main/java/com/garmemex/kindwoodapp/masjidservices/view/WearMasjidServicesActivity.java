/*
 * Lists masjid services on a Wear curved list and opens a detail screen for a tapped entry.
 * onCreate creates the presenter and shows any cached list straight away. It starts a network
 * refresh only when online, and otherwise hides the progress bar. The presenter drives the screen
 * through setAdapter, the progress bar methods and the no-data methods. Row taps arrive in
 * onItemClick, which looks up the entry in servicesList.
 */
package com.garmemex.kindwoodapp.masjidservices.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.masjidservices.adapters.WearMasjidServicesListAdapter;
import com.garmemex.kindwoodapp.masjidservices.contracts.Presenter;
import com.garmemex.kindwoodapp.masjidservices.contracts.View;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;
import com.garmemex.kindwoodapp.masjidservices.presenter.WearMasjidServicePresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomWearItemClickListener;

import java.util.List;

public class WearMasjidServicesActivity extends WearBaseActivity implements View, android.view.View.OnClickListener, CustomWearItemClickListener {

    private WearableRecyclerView masjidServicesRecyclerView;
    private LinearLayout noDataLayout;
    private FrameLayout progressbarFrameLayout;
    private Presenter masjidServicePresenter;
    private List<Success> servicesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masjid_services);
        initViews();
        setListener();

        masjidServicePresenter = new WearMasjidServicePresenter(this);
        // Local data loads first so a cached list shows before the network replies, and with
        // nothing cached this turns on the progress bar.
        masjidServicePresenter.getMasjidServicesFromLocal();

        // The offline branch hides the progress bar that an empty cache turned on, so it does not
        // keep spinning with no request pending.
        if (UIUtility.isNetworkAvailable())
            masjidServicePresenter.getMasjidServices();
        else
            hideProgressBar();
    }

    private void initViews() {
        masjidServicesRecyclerView = findViewById(R.id.masjid_services_WearableRecyclerView);
        noDataLayout = findViewById(R.id.no_data_Layout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);

        // Edge centring lets the first and last rows scroll to the middle of a round screen.
        masjidServicesRecyclerView.setEdgeItemsCenteringEnabled(true);
        masjidServicesRecyclerView.setLayoutManager(new WearableLinearLayoutManager(this));



    }

    private void setListener() {

    }


    @Override
    public void navigateToServiceDetail(Success serviceItem) {
        Bundle bundle = new Bundle();
        // The entry travels as a Serializable extra under serviceItem, the same key the detail
        // activity reads.
        bundle.putSerializable("serviceItem", serviceItem);
        changeActivity(WearMasjidServiceDetailActivity.class, bundle, false);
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
    public void setAdapter(List<Success> success) {
        // servicesList is replaced only when a non-empty list arrives. After a failure, the
        // previous list stays in servicesList while the list view is hidden.
        if (success != null && success.size() > 0) {
            servicesList = success;
            // Each call builds a fresh adapter, with this activity as the row click listener.
            WearMasjidServicesListAdapter masjidServicesListAdapter = new WearMasjidServicesListAdapter(WearMasjidServicesActivity.this, success, this);
            masjidServicesRecyclerView.setAdapter(masjidServicesListAdapter);
            hideNoData();
            masjidServicesRecyclerView.setVisibility(android.view.View.VISIBLE);
        } else {
            showNoData();
            masjidServicesRecyclerView.setVisibility(android.view.View.GONE);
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
    public void onClick(android.view.View view) {
        if (view.getId() == android.R.id.home) {
            finish();
        }
    }

    @Override
    public void onItemClick(android.view.View v, int position) {
        // position comes from the adapter built on this same list, so it indexes the entry that
        // was tapped.
        Success serviceItem = servicesList.get(position);
        navigateToServiceDetail(serviceItem);
    }
}
