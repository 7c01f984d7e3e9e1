/*
 * Hosts the Ramadan options list screen. onCreate inflates the layout, binds the toolbar and list,
 * wires back navigation, attaches the adapter and then builds the presenter. A tap on a row sends
 * its position to the presenter. The presenter calls back into moveToAnotherActivity, which hands
 * the class to BaseActivity.changeActivity.
 */
package com.garmemex.kindwoodapp.ramadan.ramadanoptions.view;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.adapter.RamadanOptionsAdapter;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.contracts.Presenter;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.contracts.View;
import com.garmemex.kindwoodapp.ramadan.ramadanoptions.presenter.RamadanOptionsPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.CustomItemClickListener;

public class RamadanOptionsActivity extends BaseActivity implements View {

    private RecyclerView ramadanOptionsRecyclerView;
    private Toolbar ramadanOptionsToolbar;
    private Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramadan_options);
        initViews();
        setListener();
        setAdapter();
        // Created after the adapter is attached, but row clicks are only handled after onCreate
        // returns, so the field is set before any tap reaches it.
        presenter = new RamadanOptionsPresenter(this);
    }

    /**
     * Used to initialize views
     */
    private void initViews() {
        ramadanOptionsToolbar = findViewById(R.id.ramadan_options_Toolbar);
        ramadanOptionsRecyclerView = findViewById(R.id.ramadan_options_RecyclerView);
        try {
            // getSupportActionBar() can return null; the catch keeps a missing bar from crashing
            // onCreate, and only the title hiding is skipped.
            setSupportActionBar(ramadanOptionsToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Be used to perform click listener
     */
    private void setListener() {
        ramadanOptionsToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Tapping the toolbar navigation icon closes this screen and returns to the
                // activity below it.
                finish();
            }
        });
    }

    /**
     * Be used to set adapter on recyclerview
     */
    private void setAdapter() {
        ramadanOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the context held by ContextService and the primary colour from the
        // preferences field inherited from BaseActivity; each click forwards the row position
        // unchanged.
        ramadanOptionsRecyclerView.setAdapter(new RamadanOptionsAdapter(ContextService.getInstance().getContext(), preferences.getColorPrimary(), new CustomItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                presenter.checkPositionNumber(position);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public <T> void moveToAnotherActivity(Class<T> clazz) {
        // Every destination chosen by the presenter opens through this one call with the same
        // false flag.
        changeActivity(clazz, false);
    }
}
