/*
 * Shows a list of volunteer services and hands the one the user taps back to the activity that
 * started this one. onCreate builds the presenter and asks it for the local list first, then for
 * the remote list only when the network is available; otherwise it hides the progress bar straight
 * away. The presenter answers through the view callbacks, chiefly setAdapter, which binds a
 * non-empty list to the RecyclerView and keeps it in servicesList. onItemClick reads servicesList
 * by the tapped position, puts that item in a result Intent and closes the activity.
 */
package com.garmemex.kindwoodapp.drawer.volunteersignup.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.volunteersignup.adapter.VolunteerServicesListAdapter;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice.InterPresenterVolunteerService;
import com.garmemex.kindwoodapp.drawer.volunteersignup.contracts.volunteerservice.InterViewVolunteerService;
import com.garmemex.kindwoodapp.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;
import com.garmemex.kindwoodapp.drawer.volunteersignup.presenter.VolunteerServicesPresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class VolunteerServicesActivity extends BaseActivity implements InterViewVolunteerService, View.OnClickListener , CustomItemClickListener {

    private Toolbar masjidServicesToolbar;
    private RecyclerView   masjidServicesRecyclerView;
    private LinearLayout no_data_LinearLayout;
    private FrameLayout progressbarFrameLayout;
    /**
     * Set only by setAdapter when a non-empty list arrives; onItemClick indexes into it, so it has
     * to be the same list the adapter is showing.
     */
    private List<Success> servicesList;



    private InterPresenterVolunteerService interPresenterVolunteerService;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_services);

        initViews();
        setListener();

        interPresenterVolunteerService = new VolunteerServicesPresenter(this);
        // The local request is made every time, before and regardless of the connectivity check,
        // so without a network it is the only source of rows.
        interPresenterVolunteerService.getMasjidServicesFromLocal();
        if (UIUtility.isNetworkAvailable()){
            interPresenterVolunteerService.getMasjidServices();
        }else{
            hideProgressBar();
        }



    }

    private void setListener() {

        masjidServicesToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViews() {



        masjidServicesToolbar = findViewById(R.id.masjid_services_Toolbar);
        masjidServicesRecyclerView = findViewById(R.id.masjid_services_RecyclerView);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);



        // getSupportActionBar can return null; the catch keeps that from crashing onCreate, and
        // the title setting is then skipped.
        try {
            setSupportActionBar(masjidServicesToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void showMessage(String message) {
        Toast.makeText(VolunteerServicesActivity.this, message, Toast.LENGTH_SHORT).show();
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
    public void setAdapter(List<Success> servicesList) {
        // An empty list only reveals the no-data layout; any adapter and servicesList from an
        // earlier non-empty call stay in place.
        if (servicesList.size() > 0){
            this.servicesList = servicesList;
            masjidServicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The activity is passed as the item click listener, so row taps come back to
            // onItemClick with the row's position; rows also get the primary colour from
            // preferences.
            VolunteerServicesListAdapter adapter = new VolunteerServicesListAdapter(this, servicesList, preferences.getColorPrimary(), this  );
            masjidServicesRecyclerView.setAdapter(adapter);
            no_data_LinearLayout.setVisibility(View.GONE);
        }else {
            no_data_LinearLayout.setVisibility(View.VISIBLE);
        }



    }

    @Override
    public void hideNoData() {
        no_data_LinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == android.R.id.home) finish();
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent();
        // The position from the adapter matches servicesList because both come from the same
        // setAdapter call; the caller reads the extra back with getSerializableExtra.
        intent.putExtra("result" , servicesList.get(position)); //"result" is used to easily extract the chosen item at startActivityForResult.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
