/*
 * Hosts a two-tab screen that lists entry categories in one RecyclerView and swaps between a daily
 * adapter and a "Human Rights" adapter as tabs change. onCreate binds the views and listeners and
 * then creates the presenter. Each onResume asks the presenter to reload the JSON, which feeds
 * both adapters, and then re-attaches the adapter for the remembered tab. Picking a category
 * forwards it to SunnahListingActivity.
 */
package com.garmemex.kindwoodapp.sunnah.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.sunnah.adapter.SunnahCategoriesAdapter;
import com.garmemex.kindwoodapp.sunnah.contracts.Presenter;
import com.garmemex.kindwoodapp.sunnah.contracts.View;
import com.garmemex.kindwoodapp.sunnah.model.wrapper.SunnahCategoryEnt;
import com.garmemex.kindwoodapp.sunnah.presenter.SunnahPresenter;

import java.util.List;

public class SunnahActivity extends BaseActivity implements
        View, TabLayout.OnTabSelectedListener {

    private Toolbar sunnah_toolbar;
    private RecyclerView sunnahRecyclerView;

    private TabLayout sunnah_TabLayout;
    private SunnahCategoriesAdapter dailySunnahAdapter;
    private SunnahCategoriesAdapter humanRightsAdapter;
    private Presenter sunnahPresenter;
    /**
     * Index of the last selected tab, where 0 means daily and any other value means human rights.
     * onResume reads it to restore that tab's list.
     */
    private int selectedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunnah);
        initViews();
        setListener();
        // Nothing is loaded here; onResume does the loading, so returning to this screen reloads
        // the data as well.
        sunnahPresenter = new SunnahPresenter(this);
    }

    private void setListener() {
        sunnah_TabLayout.addOnTabSelectedListener(this);
        sunnah_toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    private void initViews() {
        sunnah_toolbar = findViewById(R.id.sunnah_toolbar);
        sunnahRecyclerView = findViewById(R.id.sunnah_RecyclerView);
        sunnah_TabLayout = findViewById(R.id.sunnah_TabLayout);
        // If the support action bar comes back null, the exception is printed and the screen goes
        // on with the default title display.
        try {
            setSupportActionBar(sunnah_toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload leaves the daily adapter attached last, so the branch below restores the
        // user's tab. Passing null means reuse the existing adapter rather than supply new data.
        sunnahPresenter.loadDataFromJson();
        if(selectedPos == 0) {
            setDailySunnahAdapter(null);
        } else {
            setHumanRightsAdapter(null);
        }
    }

    @Override
    public void showMessage(String defaultMSG) {
        Toast.makeText(this, defaultMSG, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setDailySunnahAdapter(List<SunnahCategoryEnt> sunnahCategoryEntList) {
        // The adapter is built only from the first non-null list. Every later call, with or
        // without a list, reuses that instance and just refreshes and re-attaches it.
        if(dailySunnahAdapter == null && sunnahCategoryEntList != null) {
         dailySunnahAdapter = new SunnahCategoriesAdapter(
                 this,
                 sunnahCategoryEntList,
                 preferences.getColorPrimary(),
                 this,
                 null
         );
        }
        dailySunnahAdapter.notifyDataSetChanged();
        sunnahRecyclerView.setAdapter(dailySunnahAdapter);
        sunnahRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setHumanRightsAdapter(List<SunnahCategoryEnt> sunnahCategoryEntList) {
        // Same build-once rule as the daily adapter, kept in its own field so each tab keeps its
        // own adapter.
        if(humanRightsAdapter == null && sunnahCategoryEntList != null) {
            humanRightsAdapter = new SunnahCategoriesAdapter(
                    this,
                    sunnahCategoryEntList,
                    preferences.getColorPrimary(),
                    this,
                    null
            );
        }
        humanRightsAdapter.notifyDataSetChanged();
        sunnahRecyclerView.setAdapter(humanRightsAdapter);
        sunnahRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void navigateToCategoryItems(SunnahCategoryEnt sunnahCategoryEnt) {
        // Categories without an entry list are ignored. The Bundle key must match the key
        // SunnahListingActivity reads from its intent.
        if(sunnahCategoryEnt.getSunnahList() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sunnahCategoryEnt", sunnahCategoryEnt);
            changeActivity(SunnahListingActivity.class, bundle, false);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stored before switching so that onResume can show the same tab when the screen returns.
        selectedPos = tab.getPosition();
        if(tab.getPosition() == 0) {
            setDailySunnahAdapter(null);
        } else {
            setHumanRightsAdapter(null);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
