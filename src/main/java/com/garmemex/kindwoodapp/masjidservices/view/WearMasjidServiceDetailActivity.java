/*
 * Shows the title and description of one service passed in the launching intent under the key
 * serviceItem. onCreate looks up the two text views, then reads the extra and fills the views
 * through setUIData only when the extra is present. Without the extra, the views keep their layout
 * text.
 */
package com.garmemex.kindwoodapp.masjidservices.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.WearBaseActivity;
import com.garmemex.kindwoodapp.masjidservices.contracts.Detail.DetailView;
import com.garmemex.kindwoodapp.masjidservices.http.models.wrappers.Success;

public class WearMasjidServiceDetailActivity extends WearBaseActivity implements DetailView, View.OnClickListener {

    private TextView nameTextView, detailTextView;
    private Success serviceItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masjid_service_detail);
        initViews();
        setListeners();

        // This key must match the one written by
        // WearMasjidServicesActivity.navigateToServiceDetail.
        serviceItem = (Success) getIntent().getSerializableExtra("serviceItem");
        if (serviceItem != null) {
            setUIData();
        }
    }

    private void initViews() {
        nameTextView = findViewById(R.id.name_TextView);
        detailTextView = findViewById(R.id.detail_TextView);
    }

    @Override
    public void setUIData() {
        // A null title or description leaves that view's existing text, while an empty description
        // shows the no-description string instead of a blank area.
        if (serviceItem.getTitle() != null) {
            nameTextView.setText(serviceItem.getTitle());
        }
        if (serviceItem.getDescription() != null) {
            if (!serviceItem.getDescription().equals("")) {
                detailTextView.setText(serviceItem.getDescription());
            } else {
                detailTextView.setText(getResources().getString(R.string.no_desc_found));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Finishes the activity when the clicked view has the home id.
        if (view.getId() == android.R.id.home) {
            finish();
        }
    }

    private void setListeners() {
    }
}
