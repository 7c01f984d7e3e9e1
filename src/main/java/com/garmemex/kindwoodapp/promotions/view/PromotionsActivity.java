/*
 * Screen that lists promotions and serves as the View driven by PromotionsPresenter. onCreate
 * shows cached promotions first, then fetches fresh ones only when the network is available.
 * Without a network it hides the progress bar that an empty cache would have shown. setAdapter
 * flattens each promotion into rows for PromotionsParentAdapter: its Local entries, or else its
 * Super entries wrapped in a single placeholder Local.
 */
package com.garmemex.kindwoodapp.promotions.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.promotions.adapter.PromotionsParentAdapter;
import com.garmemex.kindwoodapp.promotions.contracts.View;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Local;
import com.garmemex.kindwoodapp.promotions.https.models.wrappers.Success;
import com.garmemex.kindwoodapp.promotions.presenter.PromotionsPresenter;
import com.garmemex.kindwoodapp.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

public class PromotionsActivity extends BaseActivity implements View {

    private PromotionsPresenter promotionsPresenter;

    private FrameLayout progressbarFrameLayout;
    private LinearLayout no_data_LinearLayout;
    private RecyclerView promotions_RecyclerView;
    private ImageView noDataImageView;
    private Toolbar promotionsToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);
        // Views must be bound before the presenter is created, because the presenter's first call
        // already touches the progress bar and the list.
        initViews();
        setListener();

        promotionsPresenter = new PromotionsPresenter(this);
        // Cached data is shown before the network call, so the list is filled even when the fetch
        // later fails.
        promotionsPresenter.getPromotionsFromLocal();

        if (UIUtility.isNetworkAvailable()) {
            promotionsPresenter.getPromotions();
        } else {
            // Offline, this undoes the spinner that an empty cache would have shown, leaving an
            // empty screen instead of endless progress.
            hideProgressBar();
        }
    }

    private void setListener() {
        promotionsToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
    }


    private void initViews() {
        promotionsToolbar = findViewById(R.id.promotions_Toolbar);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);
        promotions_RecyclerView = findViewById(R.id.promotions_RecyclerView);
        noDataImageView=findViewById(R.id.no_data_ImageView);

        // getSupportActionBar can return null, and the catch keeps that from crashing onCreate.
        try {
            setSupportActionBar(promotionsToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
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
        // Delegates to the BaseActivity helper, passing this screen's overlay frame.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void setAdapter(List<Success> promotions) {

        // A null or empty list takes any existing rows away and shows the no-data layout.
        if (promotions != null && promotions.size() > 0) {

            List<Local> promotionsLocalList = new ArrayList<Local>();

            for (int index = 0; index < promotions.size(); index++) {

                // An empty Local or Super list is replaced by null, so the selection below only
                // needs a null test.
                if (promotions.get(index).getLocal() != null) {
                    if (promotions.get(index).getLocal().size() <= 0) {
                        promotions.get(index).setLocal(null);
                    }
                }

                if (promotions.get(index).getSuper() != null) {
                    if (promotions.get(index).getSuper().size() <= 0) {
                        promotions.get(index).setSuper(null);
                    }
                }

                // Local wins over Super. For example, Local=[a,b] adds two rows and ignores Super,
                // while Local=[] with Super=[s1,s2] adds one Local row that carries both Super
                // items.
                if (promotions.get(index).getLocal() != null) {
                    promotionsLocalList.addAll(promotions.get(index).getLocal());
                } else if (promotions.get(index).getSuper() != null) {
                    Local tempLocal = new Local();
                    tempLocal.setSuper(promotions.get(index).getSuper());
                    promotionsLocalList.add(tempLocal);
                }

            }

            // A new adapter and layout manager are installed on every call, so each refresh
            // rebuilds the whole list.
            PromotionsParentAdapter promotionsParentAdapter = new PromotionsParentAdapter(this, promotionsLocalList);
            this.promotions_RecyclerView.setAdapter(promotionsParentAdapter);
            this.promotions_RecyclerView.setLayoutManager(new LinearLayoutManager(this));

            no_data_LinearLayout.setVisibility(android.view.View.GONE);
        } else {
            // A null or empty list clears the existing rows before the no-data layout is shown.
            this.promotions_RecyclerView.setAdapter(null);
            no_data_LinearLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void hideNoData() {
        // Called when a fetch starts, so an earlier empty-state message does not linger under the
        // incoming results.
        no_data_LinearLayout.setVisibility(android.view.View.GONE);
    }

}
