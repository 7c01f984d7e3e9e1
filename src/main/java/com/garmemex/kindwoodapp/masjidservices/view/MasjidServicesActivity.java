/*
 * Lists the masjid's services and opens a service's detail screen when a row is tapped. onCreate
 * creates MasjidServicePresenter, shows any cached list first, then asks for a fresh list when the
 * network is up. The presenter answers through this activity's View methods, and setAdapter builds
 * a new RecyclerView adapter each time a non-empty list arrives. servicesList holds the list that
 * adapter was built from, so item clicks map row positions back to Success objects.
 */
package com.garmemex.kindwoodapp.masjidservices.view;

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
import com.garmemex.kindwoodapp.masjidservices.adapters.MasjidServicesListAdapter;
import com.garmemex.kindwoodapp.masjidservices.contracts.Presenter;
import com.garmemex.kindwoodapp.masjidservices.contracts.View;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;
import com.garmemex.kindwoodapp.masjidservices.presenter.MasjidServicePresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class MasjidServicesActivity extends BaseActivity implements View, android.view.View.OnClickListener, CustomItemClickListener {

    private Toolbar masjidServicesToolbar;
    private RecyclerView masjidServicesRecyclerView;
    private Presenter masjidServicePresenter;
    private FrameLayout progressbarFrameLayout;
    private TextView noDataTextView;
    private ImageView noDataImageView;
    private LinearLayout no_data_LinearLayout;
    private List<Success> servicesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masjid_services);
        initViews();
        setListener();
        masjidServicePresenter = new MasjidServicePresenter(MasjidServicesActivity.this);
        // The cache is read before the network call so rows appear at once. With an empty cache
        // this call shows the progress bar.
        masjidServicePresenter.getMasjidServicesFromLocal();
        if(UIUtility.isNetworkAvailable()){
        masjidServicePresenter.getMasjidServices();
        } else {
            // Offline, no request runs whose callback would hide the progress bar an empty cache
            // turned on, so it is hidden here.
            hideProgressBar();
        }
    }

    private void setListener() {
        masjidServicesToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    private void initViews() {
        masjidServicesToolbar = findViewById(R.id.masjid_services_Toolbar);
        masjidServicesRecyclerView = findViewById(R.id.masjid_services_RecyclerView);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        noDataImageView = findViewById(R.id.no_data_ImageView);
        noDataTextView = findViewById(R.id.no_data_TextView);
        // A NullPointerException while setting the toolbar as action bar is printed, and onCreate
        // carries on.
        try {
            setSupportActionBar(masjidServicesToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ignored) {
            ignored.printStackTrace();
        }
    }

    public void navigateToServiceDetail(Success item) {
        Bundle bundle = new Bundle();
        // The item goes as a Serializable under "serviceItem", the key MasjidServiceDetailActivity
        // reads.
        bundle.putSerializable("serviceItem", item);
        changeActivity(MasjidServiceDetailActivity.class, bundle,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void setAdapter(List<Success> successList) {
        // An empty list takes the old rows away and shows the no-data view.
        if (successList.size() > 0) {
            // servicesList changes only here, together with a new adapter built from the same
            // list, so click positions index the list on screen. Example: a cached list of 3 rows
            // replaced by a fetched list of 5 makes position 4 valid.
            servicesList = successList;
            masjidServicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            MasjidServicesListAdapter masjidServicesListAdapter = new MasjidServicesListAdapter(this,successList,preferences.getColorPrimary(),this);
            masjidServicesRecyclerView.setAdapter(masjidServicesListAdapter);
            no_data_LinearLayout.setVisibility(android.view.View.GONE);
        } else {
            masjidServicesRecyclerView.setAdapter(null);
            no_data_LinearLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void hideNoData() {
        no_data_LinearLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case android.R.id.home:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(android.view.View v, int position) {
        // The position refers to servicesList, the list last passed to setAdapter while non-empty.
        navigateToServiceDetail(servicesList.get(position));
    }
}
